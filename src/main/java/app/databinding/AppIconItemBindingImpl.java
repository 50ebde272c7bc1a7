package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import model.AppInfo;
import adapters.TextBindingAdapter;

import com.melrarel.appbackup.R;

public class AppIconItemBindingImpl extends AppIconItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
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
        this.nameText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        t();
    }

    @Override
    public void t() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        z();
    }

    @Override
    public boolean r() {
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
        a(3);
        super.z();
    }

    @Override
    protected void i() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppInfo appInfo = mAppInfo;
        java.lang.String appInfoName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (appInfo != null) {
                    appInfoName = appInfo.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.nameText, appInfoName);
        }
    }
    // dirty flags: bit 0 (0x1L) app info changed, bit 1 (0x2L) full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
