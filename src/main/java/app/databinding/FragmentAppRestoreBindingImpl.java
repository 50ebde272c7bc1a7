/*
 * Wires the restore screen's views with no data expressions. The root and six id'd views are
 * mapped into a seven-slot array, cast and handed to the parent constructor. The dirty flag only
 * records that a first pass is owed. executeBindings clears it without touching any view, and
 * setVariable takes no real variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrarel.appbackup.R;

public class FragmentAppRestoreBindingImpl extends FragmentAppRestoreBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots run 1 recycler, 2 progress layout, 3 progress bar, 4 button layout, 5 permission
        // button, 6 no-APK text view, with 0 as the root. Seven slots in all match the count
        // passed to mapBindings.
        sViewsWithIds.put(R.id.appRecyclerView, 1);
        sViewsWithIds.put(R.id.progress_layout, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.layoutButton, 4);
        sViewsWithIds.put(R.id.btnPermission, 5);
        sViewsWithIds.put(R.id.tvNoApk, 6);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentAppRestoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAppRestoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 4 both hold LinearLayouts. Swapping their indices here would compile but put
        // the progress container into buttonLayout.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only one used; it stays set until executeBindings runs.
                mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag, all bits set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
