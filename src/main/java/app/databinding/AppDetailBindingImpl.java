/*
 * Finds the app detail layout's views and binds the included toolbar as a child binding.
 * mapBindings fills a four-slot array: slot 0 is the root, slot 1 the toolbar binding, and slots 2
 * and 3 the list and progress bar. A long of dirty bits records pending work. invalidateAll and
 * toolbar changes set bits, executeBindings clears them and forwards to the toolbar, and
 * hasPendingBindings reports either side as pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrarel.appbackup.R;

public class AppDetailBindingImpl extends AppDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The capacity of 4 matches the slot count given to mapBindings. setIncludes says the view
        // in slot 0 holds an include tagged "toolbar" that uses the toolbar layout and fills slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0, new String[] {"toolbar"},
            new int[] {1}, new int[] {R.layout.toolbar});
        // Views found by id land in the slot given here, so the permission list fills slot 2 and
        // the progress bar slot 3, which the private constructor reads back.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.permissionRecyclerView, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AppDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the toolbar is observed as field 0, which
        // onFieldChange routes to onChangeToolbar.
        super(bindingComponent, root, 1
            , (app.databinding.ToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the toolbar binding to this one, so the toolbar is treated as part of this binding
        // rather than a separate one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // The field initializer has already set every bit; this resets the flags to 0x2 and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the toolbar is bound. A change that sets
            // a bit during the toolbar pass therefore stays pending and is not lost.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    @Override
    public boolean hasPendingBindings() {
        // The lock guards only the read of dirtyFlags. The toolbar check runs outside it, so a
        // true result can come from either binding.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so any earlier toolbar bit is dropped. The toolbar is
            // invalidated directly on the next line anyway.
            dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((app.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(app.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only field id 0 marks this binding dirty. For example, after invalidateAll (0x2) a
        // field-0 change gives 0x2 | 0x1 = 0x3, and any other id returns false with the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
