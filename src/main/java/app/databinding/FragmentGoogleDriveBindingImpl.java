/*
 * Wires the Google Drive screen's views with no data expressions. The constructor maps the root
 * and seven id'd views into an eight-slot array, casts each to its handle type and hands them to
 * the parent, then marks a pass as owed. executeBindings only clears that mark, and no field or
 * variable changes are tracked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrarel.appbackup.R;

public class FragmentGoogleDriveBindingImpl extends FragmentGoogleDriveBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots run 1 login text, 2 cloud recycler view, 3 progress layout, 4 loader, 5 button
        // layout, 6 sign-in button, 7 no-APK text, with 0 as the root. Eight slots match the count
        // passed to mapBindings.
        sViewsWithIds.put(R.id.tvDriveLoginName, 1);
        sViewsWithIds.put(R.id.cloudRecyclerView, 2);
        sViewsWithIds.put(R.id.progress_layout, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.layoutButton, 5);
        sViewsWithIds.put(R.id.btnSignIn, 6);
        sViewsWithIds.put(R.id.tvNoApk, 7);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentGoogleDriveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentGoogleDriveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must equal the slot given to that view's id above. A mismatched index
        // fails at run time with ClassCastException, or silently swaps the two LinearLayouts.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.tuyenmonkey.mkloader.MKLoader) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.melrarel.appbackup.view.view.HTMLTextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, so one call here leaves hasPendingBindings true until the
                // next pass.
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
        // Any variable id is reported as set, and the value is dropped.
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
