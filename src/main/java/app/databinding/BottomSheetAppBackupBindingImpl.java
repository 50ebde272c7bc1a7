/*
 * Finds the nineteen id-tagged views of the app backup bottom sheet and passes them to the parent
 * constructor. mapBindings fills a twenty-slot array with the root at slot 0. The ids are mapped
 * row by row, four slots each: a layout, an icon, a label and a divider. The app detail row comes
 * last and has no divider. The layout has no includes and no observed fields, so the dirty-flag
 * methods only track whether a first, empty bind is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BottomSheetAppBackupBindingImpl extends BottomSheetAppBackupBinding {

    /**
     * No included layouts, so mapBindings only looks up views by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // For example, the backup row takes slots 1 to 4 (layout, icon, label, divider) and the
        // share row slots 5 to 8. The app detail row ends at 17 to 19, giving 19 ids plus the
        // root, which is the 20 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.melrarel.appbackup.R.id.layoutBackup, 1);
        sViewsWithIds.put(com.melrarel.appbackup.R.id.ivBackup, 2);
        sViewsWithIds.put(com.melrarel.appbackup.R.id.tvBackup, 3);
        sViewsWithIds.put(com.melrarel.appbackup.R.id.divider1, 4);
        sViewsWithIds.put(com.melrarel.appbackup.R.id.layoutShare, 5);
        sViewsWithIds.put(com.melrarel.appbackup.R.id.ivShare, 6);
        sViewsWithIds.put(com.melrarel.appbackup.R.id.tvShare, 7);
        sViewsWithIds.put(com.melrarel.appbackup.R.id.divider2, 8);
        sViewsWithIds.put(com.melrarel.appbackup.R.id.layoutCloudBackup, 9);
        sViewsWithIds.put(com.melrarel.appbackup.R.id.ivCloudBackup, 10);
        sViewsWithIds.put(com.melrarel.appbackup.R.id.tvCloudBackup, 11);
        sViewsWithIds.put(com.melrarel.appbackup.R.id.dividerCloudBackup, 12);
        sViewsWithIds.put(com.melrarel.appbackup.R.id.layoutUninstall, 13);
        sViewsWithIds.put(com.melrarel.appbackup.R.id.ivUninstall, 14);
        sViewsWithIds.put(com.melrarel.appbackup.R.id.tvUninstall, 15);
        sViewsWithIds.put(com.melrarel.appbackup.R.id.divider4, 16);
        sViewsWithIds.put(com.melrarel.appbackup.R.id.layoutAppDetail, 17);
        sViewsWithIds.put(com.melrarel.appbackup.R.id.ivAppDetail, 18);
        sViewsWithIds.put(com.melrarel.appbackup.R.id.tvAppDetail, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BottomSheetAppBackupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 must cover the highest slot index used below (19) plus one, or the casts
        // that read the array would fail.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private BottomSheetAppBackupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed. Each cast picks a slot from the id table.
        // For example, divider1 at slot 4 becomes dividerBackup and divider4 at slot 16 becomes
        // dividerUninstall, so field names and ids do not match one for one.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is kept as a ConstraintLayout and its tag is cleared after mapping; the cast
        // fails if the layout root is a different type.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so binding only clears the pending bit that
            // invalidateAll set.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only one bit exists, and setting it makes hasPendingBindings true until the next
            // executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because the local field count is 0, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
