/*
 * Data binding for the settings screen. It holds the included toolbar's binding and the
 * LinearLayout that rows are added to. Views are found once by mapBindings, and the toolbar is
 * registered as a contained binding. The constructor ends with invalidateAll to schedule a first
 * bind. With no variables of its own, a bind only clears its dirty flags and runs the toolbar
 * binding's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrarel.appbackup.R;

public class ActivitySettingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 the root, 1 the toolbar include, 2 settingsList. The include entry says
        // root slot 0 contains the toolbar layout, whose binding goes in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // settingsList has an id but no expression. It is listed here so mapBindings puts it in
        // slot 2.
        sViewsWithIds.put(R.id.settingsList, 2);
    }
    // views
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final LinearLayout settingsList;

    public ActivitySettingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a three-element array by those slot
        // numbers.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, number 0, which is the included toolbar binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        this.toolbar = (app.databinding.ToolbarBinding) bindings[1];
        this.settingsList = (android.widget.LinearLayout) bindings[2];
        ((View) bindings[0]).setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 1 (0x2) stands for invalidate-all, as the flag map at the end shows. Flag 0
            // stays clear.
            dirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full rebind also reaches the included layout.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as well. Own flags of 0 with a dirty toolbar still
        // return true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so every id is reported as not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar. Other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((app.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(app.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Field id 0 means the toolbar object as a whole changed. Setting flag 0 (0x1) and
        // returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before binding, so a change made during the
            // toolbar's bind marks this binding dirty again.
            dirtyFlags = 0;
        }
        // The only work here is running the toolbar's pending bindings.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root can be handed to setContentView.
        return (ActivitySettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false, DataBindingUtil.getDefaultComponent());
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
