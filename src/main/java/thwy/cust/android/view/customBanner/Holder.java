/*
 * Both methods take a Context, so an implementation can inflate its layout and load resources for
 * the item.
 */
package thwy.cust.android.view.customBanner;

import android.content.Context;
import android.view.View;

/**
 * One banner page: createView makes the page's view once, UpdateUI shows the item at position on
 * it.
 */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
