/*
 * Binds an app-detail model and a show-details flag onto the app info layout's views. Each setter
 * stores its value, sets a dirty bit under the object lock and asks for a rebind. executeBindings
 * later takes and clears those bits and writes only the values they cover. The constructor maps
 * the inflated tree into 15 slots, passes the views to the superclass, clears the lookup tags and
 * calls invalidateAll so the first pass fills every view. Bit 0x1 tracks the model, 0x2 the flag
 * and 0x4 a full invalidation; the model feeds six views and the flag only sets the path view's
 * visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrarel.appbackup.R;

public class AppInfoBindingImpl extends AppInfoBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps resource ids of views that carry no binding expression to their slots 8 to 14; slot
        // 0 is the root and slots 1 to 7 are the seven views that receive values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.version_name, 8);
        sViewsWithIds.put(R.id.version_code, 9);
        sViewsWithIds.put(R.id.installation_time, 10);
        sViewsWithIds.put(R.id.update_time, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.pieView, 13);
        sViewsWithIds.put(R.id.permission_list, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AppInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover the root, the seven bound views and the seven id-only views; mapBindings
        // walks the tree from root to fill the array, which the private constructor then casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AppInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding watches, which is why onFieldChange
        // has no cases; each cast must match the view's type in the layout or a ClassCastException
        // is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (az.plainpie.PieView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the lookup tag on each view that receives a value, and on the root, once
        // mapBindings has located them.
        this.appIcon.setTag(null);
        this.appSize.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appPath.setTag(null);
        this.appCategory.setTag(null);
        this.appTargetSdk.setTag(null);
        this.appSourcePath.setTag(null);
        this.appLabel.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4, so the first pass writes both the model
        // values and the visibility.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter running during this pass sets
        // fresh bits that cause another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        model.AppDetailItem appInfo = mAppInfo;
        java.lang.Boolean showDetails = mShowDetails;
        java.lang.String appInfoCategory = null;
        java.lang.String appInfoLabel = null;
        boolean showDetailsBoolean = false;
        java.lang.String appInfoSize = null;
        java.lang.String appInfoSourcePath = null;
        java.lang.String appInfoTargetSdk = null;
        android.graphics.drawable.Drawable appInfoIcon = null;
        int showDetailsVisibility = 0;

        // Mask 0x5 means the model changed or everything was invalidated; with a null model each
        // local stays null and is still written to its view below.
        if ((dirtyFlags & 0x5L) != 0) {



                if (appInfo != null) {
                    // read appInfo.category
                    appInfoCategory = appInfo.getCategory();
                    // read appInfo.label
                    appInfoLabel = appInfo.getLabel();
                    // read appInfo.icon
                    appInfoIcon = appInfo.getIcon();
                    // read appInfo.size
                    appInfoSize = appInfo.getSize();
                    // read appInfo.sourcePath
                    appInfoSourcePath = appInfo.getSourcePath();
                    // read appInfo.targetSdk
                    appInfoTargetSdk = appInfo.getTargetSdk();
                }
        }
        // Mask 0x6 means the flag changed or everything was invalidated; safeUnbox turns a null
        // Boolean into false, so null hides the path view.
        if ((dirtyFlags & 0x6L) != 0) {



                // read showDetails
                showDetailsBoolean = ViewDataBinding.safeUnbox(showDetails);
            if((dirtyFlags & 0x6L) != 0) {
                if(showDetailsBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                        // Example: showDetails true gives VISIBLE; false or null gives GONE, which
                        // also frees the view's space in the layout.
                        showDetailsVisibility = (showDetailsBoolean) ? View.VISIBLE : View.GONE;
        }

        // Example: after only setAppInfo the snapshot is 0x1, so these six views update and the
        // visibility block is skipped; after invalidateAll it is 0x4 and both blocks run.
        if ((dirtyFlags & 0x5L) != 0) {
            app.ui.UiExtensionsKt.loadImage(this.appIcon, appInfoIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appSize, appInfoSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCategory, appInfoCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appTargetSdk, appInfoTargetSdk);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appSourcePath, appInfoSourcePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appLabel, appInfoLabel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.appPath.setVisibility(showDetailsVisibility);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 2 is showDetails and 3 is appInfo; any other id returns false to tell the caller this
        // binding has no such variable, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setShowDetails((java.lang.Boolean) variable);
        }
        else if (3 == variableId) {
            setAppInfo((model.AppDetailItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever calls for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appInfo
        flag 1 (0x2L): showDetails
        flag 2 (0x4L): null
        flag 3 (0x8L): showDetails is false
        flag 4 (0x10L): showDetails is true
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x4 alone already selects every block in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings snapshot clears
            // the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setShowDetails(@Nullable java.lang.Boolean ShowDetails) {
        // The value is stored before its bit is set, so a pass that sees the bit also reads this
        // value; listeners for property 2 are notified and the views change only in the later
        // pass.
        this.mShowDetails = ShowDetails;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setAppInfo(@Nullable model.AppDetailItem AppInfo) {
        // Same order as setShowDetails with bit 0x1 and property 3; a null model is accepted and
        // writes null to the six model-driven views on the next pass.
        this.mAppInfo = AppInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
