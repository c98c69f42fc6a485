/*
 * Gives typed access to the close button, the rating bar and the submit button of
 * R.layout.pop_evaluate_opinion. The static inflate overloads and bind all reach the constructor,
 * which maps the views into a four-slot array, copies them into the fields and marks the binding
 * dirty. No variables or observed fields exist, so a rebind pass only clears mDirtyFlags back to
 * zero.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomTitleTextView;

/**
 * Binds pop_evaluate_opinion, the rating popup: close button, rating bar and submit button.
 */
public class PopEvaluateOpinionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The constructor indexes slot numbers 1 to 3 below; slot 0 is the root.
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.rating_bar, 2);
        sViewsWithIds.put(R.id.btn_submit, 3);
    }

    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final CustomTitleTextView btnSubmit;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits start set, so the binding counts as dirty until the constructor's invalidateAll
     * narrows the value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PopEvaluateOpinionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange never has a field to report.
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three ids, numbered as set above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks, so binding this same view again throws.
        this.rootLayout.setTag(null);
        this.btnClose = (ImageView) bindings[1];
        // btnSubmit reads slot 3 and ratingBar reads slot 2, matching the puts rather than the
        // order of the fields.
        this.btnSubmit = (CustomTitleTextView) bindings[3];
        this.ratingBar = (RatingBar) bindings[2];
        // Ties this binding to the root view so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Runs after all fields are set, since it schedules the rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass rather than running it; several calls before it runs lead to one
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock shared with invalidateAll and executeBindings, because a long is
            // not guaranteed to be written atomically.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables; every id is reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reset to zero under the lock, so hasPendingBindings is false after a pass until the
            // next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PopEvaluateOpinionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopEvaluateOpinionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the popup root is added to root; with false, root only supplies
        // its layout params.
        return (PopEvaluateOpinionBinding) DataBindingUtil.<PopEvaluateOpinionBinding>inflate(inflater, R.layout.pop_evaluate_opinion, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PopEvaluateOpinionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopEvaluateOpinionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.pop_evaluate_opinion, null, false), bindingComponent);
    }

    @NonNull
    public static PopEvaluateOpinionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopEvaluateOpinionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from pop_evaluate_opinion carries this tag; any other view throws.
        if (!"layout/pop_evaluate_opinion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopEvaluateOpinionBinding(bindingComponent, view);
    }
}
