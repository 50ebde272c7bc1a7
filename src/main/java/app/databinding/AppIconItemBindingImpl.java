/*
 * Binds an AppInfo's name into an icon-and-name item layout. The constructor maps the inflated
 * views into an array, hands them to the parent and marks a full rebind as owed. setAppInfo stores
 * the model and sets bit 0x1. executeBindings later takes and clears the bits under the lock, then
 * writes the name into the text view. Only the name is bound; the icon view is passed to the
 * parent but never written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import model.AppInfo;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrarel.appbackup.R;

public class AppIconItemBindingImpl extends AppIconItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the icon has an id entry, at slot 2. The name view (slot 1) and the root (slot 0)
        // are mapped without one, so each index must match the casts in the private constructor.
        sViewsWithIds.put(R.id.app_icon, 2);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AppIconItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppIconItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the name view's tag once it has been mapped into the array.
        this.nameText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Setting 0x2 here makes the first pass bind the name even if setAppInfo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAppInfo(AppInfo appInfo) {
        this.mAppInfo = appInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notify observers that the bound app info changed
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock before mAppInfo is read. A setAppInfo that
            // arrives during the pass therefore sets fresh bits and schedules another pass instead
            // of being lost.
            mDirtyFlags = 0;
        }
        AppInfo appInfo = mAppInfo;
        java.lang.String appInfoName = null;

        // Mask 0x3 fires on either bit. For example, a fresh binding followed by setAppInfo gives
        // 0x2 | 0x1 = 0x3, which is handled in one pass. With a null model, appInfoName stays null
        // and null is passed to the text view.
        if ((dirtyFlags & 0x3L) != 0) {
                if (appInfo != null) {
                    appInfoName = appInfo.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, appInfoName);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is routed to setAppInfo, and any other id returns false. A value under id 3 that is
        // not an AppInfo throws ClassCastException at the cast.
        if (3 == variableId) {
            setAppInfo((model.AppInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and a field change never
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flags: bit 0 (0x1L) app info changed, bit 1 (0x2L) full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
