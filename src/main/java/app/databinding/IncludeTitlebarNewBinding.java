/*
 * Binds the include_titlebar_new layout: three views are found through a small id map and stored
 * in fields. The constructor then points several extra public names at those same three objects,
 * so code using any of the names reaches one shared set of views. Construction, inflation and tag
 * checking follow the same path as the other bindings in this package. mapBindings fills a 4-slot
 * array, fields are cast from it, and a lock-guarded dirty flag marks the single pending rebind,
 * which executeBindings clears.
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
import android.widget.RelativeLayout;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;
import thwy.cust.android.view.font.CustomTitleTextView;

/**
 * Holds no state beyond the view references and the dirty flag.
 */
public class IncludeTitlebarNewBinding extends ViewDataBinding {
    /**
     * Null: the title bar layout includes no other bound layouts.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Three entries, for slots 1 to 3. Slot 0 is the root and has no entry.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final CustomNormalTextView tvRetry;
    @NonNull
    public final CustomTitleTextView tvTitle;
    @NonNull
    public final ImageView tvTitleLeft;
    /** Names the screens use for the same three views: the back icon, the side text and the title. */
    @NonNull
    public final ImageView back, backButton, btnBack, ivBack;
    @NonNull
    public final CustomNormalTextView backText, sideText, tvRight;
    @NonNull
    public final CustomTitleTextView title, titleText, titleBarText;
    /**
     * Private. Callers reach the root RelativeLayout through getRoot().
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Set to -1 at construction, then 0x1 by invalidateAll, and cleared to 0 by executeBindings.
     */
    private long mDirtyFlags;

    public IncludeTitlebarNewBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 4 covers the root plus the three mapped views at indices 1, 2 and 3.
        final Object[] bindings = mapBindings(bindingComponent, root,
                4, includedLayouts, viewIdMap);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvRetry = (CustomNormalTextView) bindings[2];
        // Slot 3's id comes from the library's R class, as set in the static block.
        this.tvTitle = (CustomTitleTextView) bindings[3];
        this.tvTitleLeft = (ImageView) bindings[1];
        // Chained assignment runs right to left, so all four names end up holding the same
        // ImageView as tvTitleLeft. Setting a listener through one name affects them all.
        this.back = this.backButton = this.btnBack = this.ivBack = this.tvTitleLeft;
        // The three text aliases all hold tvRetry's view, so tvRight and sideText are the retry
        // view, not a separate one.
        this.backText = this.sideText = this.tvRight = this.tvRetry;
        // Must come after tvTitle is assigned, or all three aliases would be null.
        this.title = this.titleText = this.titleBarText = this.tvTitle;
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings zeroes the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is accepted and nothing is kept.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroes the flags under the lock. There are no bound expressions to evaluate.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered in the constructor, so no change needs a rebind.
        return false;
    }
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_title_left, 1);
        viewIdMap.put(R.id.tv_retry, 2);
        // Uses the library's R class for tv_title, so the title view must carry that id for slot 3
        // to be filled.
        viewIdMap.put(com.xys.libzxing.R.id.tv_title, 3);
    }
    @NonNull
    public static IncludeTitlebarNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeTitlebarNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<IncludeTitlebarNewBinding>inflate(inflater, thwy.cust.android.R.layout.include_titlebar_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IncludeTitlebarNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeTitlebarNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the tag.
        return bind(inflater.inflate(thwy.cust.android.R.layout.include_titlebar_new, null, false), bindingComponent);
    }
    @NonNull
    public static IncludeTitlebarNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeTitlebarNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view missing the include_titlebar_new marker, or with a null tag, causes a
        // RuntimeException.
        if (!"layout/include_titlebar_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeTitlebarNewBinding(bindingComponent, view);
    }
}
