/*
 * All three constructors only hand their arguments to TextView, so XML attributes, styles and
 * default styles apply to it just as they would to a plain TextView.
 */
package thwy.cust.android.view.font;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's text view for body text. It shows text in the system font; the code names no font
 * file, so none is loaded.
 */
public class CustomNormalTextView extends TextView {

    public CustomNormalTextView(Context context) {
        super(context);
    }

    public CustomNormalTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNormalTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
