/*
 * Each constructor does nothing beyond calling the matching TextView constructor, so in a layout
 * it looks and behaves the same as a TextView given the same attributes.
 */
package thwy.cust.android.view.font;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's text view for titles and buttons. It shows text in the system font; the code names
 * no font file, so none is loaded.
 */
public class CustomTitleTextView extends TextView {

    public CustomTitleTextView(Context context) {
        super(context);
    }

    public CustomTitleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTitleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
