/*
 * Binds an AppInfo into a card showing icon, badge, name and subtitle. None of the views has an id
 * entry, so all five are located by mapping and then have their tags cleared. setAppInfo stores
 * the model and sets bit 0x1, while invalidateAll sets 0x2. On the next pass, executeBindings
 * takes and clears the bits under the lock and reads the four model values once. It then writes
 * the image, the badge visibility and both texts together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import model.AppInfo;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.UiExtensionsKt;

public class ImageTextDetailItemBindingImpl extends ImageTextDetailItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With a null id map, every slot comes from mapping: 0 is the card root, 1 the icon, 2 the
     * name, 3 the subtitle and 4 the badge.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final androidx.cardview.widget.CardView rootCard;

    public ImageTextDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ImageTextDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Each mapped view's tag is cleared after mapping.
        this.iconView.setTag(null);
        this.badgeText.setTag(null);
        this.nameText.setTag(null);
        this.versionText.setTag(null);
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the first pass to write all four views even if no AppInfo is ever
                // set.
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
            // Taking and clearing the bits together under the lock lets a concurrent setAppInfo
            // set new bits for a later pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppInfo appInfo = mAppInfo;
        boolean appInfoHasBadge = false;
        java.lang.String appInfoName = null;
        java.lang.String appInfoSubtitle = null;
        int badgeTextVisibility = 0;
        android.graphics.drawable.Drawable appInfoIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, the name, subtitle and icon stay null and hasBadge stays
                // false. The pass then hides the badge and hands nulls to the image and text
                // setters.
                if (appInfo != null) {
                    appInfoName = appInfo.getName();
                    appInfoSubtitle = appInfo.getSubtitle();
                    appInfoHasBadge = appInfo.hasBadge();
                    appInfoIcon = appInfo.getIcon();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(appInfoHasBadge) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // The badge is shown or hidden from hasBadge. For example, a model with a badge
                // yields VISIBLE, while one without a badge, or a null model, yields GONE.
                badgeTextVisibility = ((appInfoHasBadge)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The drawable, which may be null, goes to the loadImage helper in UiExtensionsKt
            // rather than straight to the ImageView.
            UiExtensionsKt.loadImage(this.iconView, appInfoIcon);
            this.badgeText.setVisibility(badgeTextVisibility);
            TextViewBindingAdapter.setText(this.nameText, appInfoName);
            TextViewBindingAdapter.setText(this.versionText, appInfoSubtitle);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is routed to setAppInfo, and any other id returns false. A non-AppInfo value under
        // id 3 fails at the cast.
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
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flags: bit 0 (0x1L) app info changed, bit 1 (0x2L) full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
