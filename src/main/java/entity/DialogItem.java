/*
 * A serializable value object for one line of text. Its equality, hash and toString all follow
 * that text, so a preselected item built separately still matches an option in NexusDialogBuilder.
 */
package entity;

import java.io.Serializable;

/**
 * 选择列表项: one entry of a pick list (dialog.NexusDialogBuilder), made from the text it shows.
 * The text is the field "value", which is the field name the dialog is told to show. Two items
 * with the same text are equal.
 */
public class DialogItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * May be null. equals, hashCode and toString all handle that case.
     */
    private String value;

    public DialogItem(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DialogItem)) {
            return false;
        }
        String other = ((DialogItem) o).value;
        // Two items whose values are both null are equal.
        return value == null ? other == null : value.equals(other);
    }

    @Override
    public int hashCode() {
        // Kept in step with equals: equal texts give the same hash, and null gives 0.
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        // Gives "" for null, so a label never reads "null".
        return value == null ? "" : value;
    }
}
