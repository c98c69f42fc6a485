/*
 * Any screen component can hand back the activity it serves through this getter.
 */
package thwy.cust.android.ui.Base;

import android.app.Activity;

/**
 * What every per-screen component exposes: the activity it was built for.
 */
public interface BaseComponent {
    Activity getActivity();
}
