/*
 * A plain holder with no logic of its own; data is a public field, the rest go through accessors.
 * A new item starts unchecked, not bold, with no icon (iconRes -1) and toggled by a tap anywhere
 * on the row.
 */
package thwy.cust.android.utils;

/**
 * One row of a BaseCheckableAdapter: a title with an optional icon and price text, its checked
 * state, and the object it stands for in data.
 */
public class CheckableItem {

    /**
     * The object the row stands for (e.g. a bill); may be null.
     */
    public Object data;

    private String title;
    /**
     * Kept as display text; nothing here parses or formats it.
     */
    private String price;
    /**
     * A drawable resource, or -1 for no icon.
     */
    private int iconRes = -1;
    private boolean bold;
    /**
     * Whether a tap on the whole row toggles it, not only a tap on its checkbox.
     */
    private boolean clickable = true;
    /**
     * Nothing in this class toggles it; its owner calls setChecked.
     */
    private boolean checked;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
