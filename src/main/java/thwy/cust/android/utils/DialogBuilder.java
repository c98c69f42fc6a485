/*
 * One instance makes one dialog: the first call of any method inflates the layout with every part
 * hidden, and each setter shows the part it fills. negativeSet and positiveSet record which
 * buttons were given; show reads them to add the default 确定 button and decide on the divider line.
 * Calling show again reuses the same dialog with everything set before.
 */
package thwy.cust.android.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import app.databinding.AlertDialogBinding;

/**
 * A confirm dialog on the alert_dialog layout: a title, a message, and up to two buttons
 * (negative on the left, positive on the right, a line between them when both are shown). A
 * button click runs its listener, if any, and closes the dialog. Shown with no button set, the
 * dialog gets one "确定" button that only closes it.
 *
 * The set-up calls (builder, create, init, setup, prepare, initLayout, initStyle, setDefaults,
 * setStyled) all make the dialog; the setters make it too when none was called.
 */
public class DialogBuilder {
    private final Context context;
    /**
     * dialog and binding are null until builder runs and are always created together.
     */
    private Dialog dialog;
    private AlertDialogBinding binding;
    /**
     * Once set, these flags are never cleared.
     */
    private boolean negativeSet;
    private boolean positiveSet;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder builder() {
        // The null check makes every set-up call after the first a no-op, so repeated calls
        // neither re-inflate nor lose earlier settings.
        if (binding == null) {
            binding = AlertDialogBinding.inflate(LayoutInflater.from(context));
            binding.titleText.setVisibility(View.GONE);
            binding.messageEdit.setVisibility(View.GONE);
            binding.negButton.setVisibility(View.GONE);
            binding.posButton.setVisibility(View.GONE);
            binding.lineImage.setVisibility(View.GONE);
            dialog = new Dialog(context);
            // requestWindowFeature has to come before setContentView, or Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(binding.getRoot());
        }
        return this;
    }

    public DialogBuilder create() {
        return builder();
    }

    public DialogBuilder init() {
        return builder();
    }

    public DialogBuilder setup() {
        return builder();
    }

    public DialogBuilder prepare() {
        return builder();
    }

    public DialogBuilder initLayout() {
        return builder();
    }

    public DialogBuilder initStyle() {
        return builder();
    }

    public DialogBuilder setDefaults() {
        return builder();
    }

    public DialogBuilder setStyled() {
        return builder();
    }

    /**
     * Back and a touch outside close the dialog.
     */
    public DialogBuilder setCancelable() {
        builder();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return this;
    }

    /**
     * An empty title hides the title line.
     */
    public DialogBuilder setTitle(String title) {
        builder();
        binding.titleText.setText(title);
        // null and "" both hide the title.
        binding.titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public DialogBuilder setMessage(String message) {
        builder();
        binding.messageEdit.setText(message);
        binding.messageEdit.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }

    public DialogBuilder setMsg(String message) {
        return setMessage(message);
    }

    public DialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
        return setNegativeButton(text, 0, listener);
    }

    /**
     * colorRes is a colour resource for the button text; a value that names no resource (0, or
     * the DialogInterface constants some callers pass) keeps the layout's colour.
     */
    public DialogBuilder setNegativeButton(String text, @ColorRes int colorRes, View.OnClickListener listener) {
        builder();
        negativeSet = true;
        setButton(binding.negButton, text, colorRes, listener);
        return this;
    }

    public DialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
        return setPositiveButton(text, 0, listener);
    }

    public DialogBuilder setPositiveButton(String text, @ColorRes int colorRes, View.OnClickListener listener) {
        builder();
        positiveSet = true;
        setButton(binding.posButton, text, colorRes, listener);
        return this;
    }

    public DialogBuilder setCancelButton(String text, View.OnClickListener listener) {
        return setNegativeButton(text, listener);
    }

    public DialogBuilder setConfirmButton(String text, View.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    public DialogBuilder setConfirmButton(String text, @ColorRes int colorRes, View.OnClickListener listener) {
        return setPositiveButton(text, colorRes, listener);
    }

    public DialogBuilder setNeutralButton(String text, View.OnClickListener listener) {
        // Uses the positive slot, so it replaces any positive button already set.
        return setPositiveButton(text, listener);
    }

    /**
     * The first button added is the negative one, the next the positive one.
     */
    public DialogBuilder addButton(String text, View.OnClickListener listener) {
        return addButton(text, 0, listener);
    }

    public DialogBuilder addButton(String text, @ColorRes int colorRes, View.OnClickListener listener) {
        // Example: addButton("取消") then addButton("确定") fills left then right; a third call
        // replaces the positive button's text and listener.
        return negativeSet ? setPositiveButton(text, colorRes, listener) : setNegativeButton(text, colorRes, listener);
    }

    public void show() {
        builder();
        if (!negativeSet && !positiveSet) {
            // This default has no listener, so a click only closes the dialog.
            setPositiveButton("确定", null);
        }
        binding.lineImage.setVisibility(negativeSet && positiveSet ? View.VISIBLE : View.GONE);
        dialog.show();
    }

    private void setButton(Button button, String text, int colorRes, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        // Resource ids are positive, so 0 and the negative DialogInterface button constants keep
        // the layout's text colour.
        if (colorRes > 0) {
            button.setTextColor(ContextCompat.getColor(context, colorRes));
        }
        // Each call replaces the click listener; the caller's listener runs before dismiss, so it
        // can still read the dialog's views.
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
    }
}
