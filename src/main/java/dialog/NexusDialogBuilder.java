/*
 * Builds an AlertDialog over any list of beans. The setters only store state. build() works out
 * every option's label and starting check once. The dialog's click handlers then collect the
 * chosen options and pass them to the listener through report. Each setter returns the builder, so
 * calls can be chained in any order before build().
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A pick-list dialog over any list of beans. Each option is shown by the value of one of its
 * fields, named with setDictionaryName/setField ("DictionaryName" for NexusBean, "value" for
 * DialogItem): the bean's getter for that name is read, else the field itself, else toString().
 *
 * Single choice (the default) reports the tapped option at once and closes; multiple choice shows
 * check boxes and reports the checked options, in list order, when 确定 is pressed. Options in
 * the selected list (the same object, or one shown by the same text) start checked.
 *
 * Both sets of names the screens use are here: create/with, setOptions/setSource,
 * setDictionaryName/setField, setListener/setOnConfirmListener.
 */
public class NexusDialogBuilder {

    private final Context context;
    /**
     * Never null: setOptions and setSelected swap a null list for an empty one.
     */
    private List<?> options = new ArrayList<>();
    private List<?> selected = new ArrayList<>();
    /**
     * When null or empty, options are shown by toString().
     */
    private String fieldName;
    /**
     * False means single choice.
     */
    private boolean multiple;
    /**
     * Stored with its type erased; report hands it the options unchanged. Its T must therefore be
     * a type every option has.
     */
    private SelectListener<?> listener;
    /**
     * When null, the dialog has no title.
     */
    private String title;

    private NexusDialogBuilder(Context context) {
        this.context = context;
    }

    public static NexusDialogBuilder create(Context context) {
        return new NexusDialogBuilder(context);
    }

    public static NexusDialogBuilder with(Context context) {
        return create(context);
    }

    public NexusDialogBuilder setOptions(List<?> options) {
        this.options = options == null ? new ArrayList<>() : options;
        return this;
    }

    public NexusDialogBuilder setSource(List<?> source) {
        return setOptions(source);
    }

    public NexusDialogBuilder setSelected(List<?> selected) {
        this.selected = selected == null ? new ArrayList<>() : selected;
        return this;
    }

    public NexusDialogBuilder setDictionaryName(String fieldName) {
        this.fieldName = fieldName;
        return this;
    }

    public NexusDialogBuilder setField(String fieldName) {
        return setDictionaryName(fieldName);
    }

    public NexusDialogBuilder setMultiple(boolean multiple) {
        this.multiple = multiple;
        return this;
    }

    public NexusDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public <T> NexusDialogBuilder setListener(SelectListener<T> listener) {
        this.listener = listener;
        return this;
    }

    public <T> NexusDialogBuilder setOnConfirmListener(SelectListener<T> listener) {
        return setListener(listener);
    }

    public AlertDialog build() {
        // Labels and starting checks are worked out once here. The click handlers later read
        // options by the same indices.
        final int size = options.size();
        final String[] labels = new String[size];
        final boolean[] checked = new boolean[size];
        int firstChecked = -1;
        for (int i = 0; i < size; i++) {
            labels[i] = label(options.get(i));
            checked[i] = isSelected(options.get(i), labels[i]);
            // For example, with options A, B, C and selected [B, C], checked is {false, true,
            // true} and firstChecked is 1. In single mode that index is the preselected item, and
            // -1 means nothing is preselected.
            if (checked[i] && firstChecked < 0) {
                firstChecked = i;
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        if (multiple) {
            builder.setMultiChoiceItems(labels, checked, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                    // This is the same array given to setMultiChoiceItems, so it follows each box
                    // as it is ticked, ready for 确定.
                    checked[which] = isChecked;
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Checked options are gathered by index, so the result keeps list order
                    // whatever order the boxes were ticked in.
                    List<Object> result = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        if (checked[i]) {
                            result.add(options.get(i));
                        }
                    }
                    report(result);
                }
            });
            // 取消, like closing the dialog, reports nothing.
            builder.setNegativeButton("取消", null);
        } else {
            // Single mode has no buttons: a tap reports a one-item list straight away.
            builder.setSingleChoiceItems(labels, firstChecked, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    List<Object> result = new ArrayList<>();
                    result.add(options.get(which));
                    // The dialog is closed before the listener runs, so whatever the listener
                    // opens appears with this dialog already gone.
                    dialog.dismiss();
                    report(result);
                }
            });
        }
        builder.setCancelable(true);
        return builder.create();
    }

    @SuppressWarnings("unchecked")
    private void report(List<Object> result) {
        // Without a listener, the choice is dropped.
        if (listener != null) {
            ((SelectListener<Object>) listener).onSelected(result);
        }
    }

    private boolean isSelected(Object option, String label) {
        for (Object s : selected) {
            // An option counts as selected when it matches a selected item by identity, by equals,
            // or by the same label. For example, a separately built DialogItem("A") matches the
            // option DialogItem("A") through equals.
            if (s == option || (s != null && (s.equals(option) || label.equals(label(s))))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The text an option is shown by: its named getter, else its named field, else toString().
     */
    private String label(Object option) {
        if (option == null) {
            return "";
        }
        if (fieldName != null && fieldName.length() > 0) {
            // For example, "DictionaryName" gives getDictionaryName and "value" gives getValue.
            String getter = "get" + Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1);
            try {
                // getMethod finds only public methods, inherited ones included. A missing or
                // failing getter falls through to the field search.
                Method method = option.getClass().getMethod(getter);
                return text(method.invoke(option));
            } catch (Exception ignored) {
                // no such getter: try the field
            }
            // getDeclaredField sees only one class's own fields, so the search climbs superclasses
            // until getSuperclass returns null.
            for (Class<?> c = option.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Field field = c.getDeclaredField(fieldName);
                    // Lets private fields such as DialogItem.value be read.
                    field.setAccessible(true);
                    return text(field.get(option));
                } catch (NoSuchFieldException e) {
                    // look in the superclass
                } catch (IllegalAccessException e) {
                    // An access failure stops the search and falls back to toString().
                    break;
                }
            }
        }
        // Reached when there is no field name, or when neither the getter nor the field was found.
        return option.toString();
    }

    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }

    public interface SelectListener<T> {
        void onSelected(List<T> list);
    }
}
