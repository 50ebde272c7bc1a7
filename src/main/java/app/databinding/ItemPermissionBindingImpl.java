/*
 * Binds one permission row. The two variables are granted (id 1) and permissionInfo (id 4). Each
 * setter stores its value, sets its dirty bit and requests a rebind. executeBindings then updates
 * only the texts whose bits are set. Bit 0x1 is granted, 0x2 is permissionInfo and 0x4 is a full
 * invalidation. The mask 0x5 therefore means "granted or everything", and 0x6 means
 * "permissionInfo or everything". For example, setGranted(true) leaves the bits at 0x1, which
 * passes 0x5 but not 0x6, so only the status text is rewritten.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrarel.appbackup.R;

public class ItemPermissionBindingImpl extends ItemPermissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, matched by tag because there is no id map: the root is 0, the label is 1
        // and the status is 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.permissionLabel.setTag(null);
        this.permissionStatus.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidation bit is set; both texts pass their masks on the next
                // run.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that the variable does not belong to this
        // layout.
        if (1 == variableId) {
            setGranted((java.lang.Boolean) variable);
        }
        else if (4 == variableId) {
            setPermissionInfo((model.PermissionInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGranted(@Nullable java.lang.Boolean Granted) {
        this.mGranted = Granted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told under the same id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setPermissionInfo(@Nullable model.PermissionInfo PermissionInfo) {
        this.mPermissionInfo = PermissionInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared together under the lock. A setter called during the
            // run therefore schedules another run rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean granted = mGranted;
        model.PermissionInfo permissionInfo = mPermissionInfo;
        java.lang.String permissionInfoLabel = null;
        java.lang.String grantedText = null;

        // A null granted value unboxes to false, so it shows the "not granted" string.
        if ((dirtyFlags & 0x5L) != 0) {
                // read granted
                grantedText = getRoot().getContext().getString(ViewDataBinding.safeUnbox(granted)
                        ? R.string.permission_granted : R.string.permission_not_granted);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null permissionInfo leaves the label as null, which clears the label's text.
                if (permissionInfo != null) {
                    // read permissionInfo.label
                    permissionInfoLabel = permissionInfo.getLabel();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.permissionLabel, permissionInfoLabel);
        }
        // The status is written only under its own mask, so a label-only change leaves it as it
        // is.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.permissionStatus, grantedText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): granted
        flag 1 (0x2L): permissionInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
