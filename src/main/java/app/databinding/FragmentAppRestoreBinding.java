/*
 * Holds typed handles for the restore screen: a recycler view, a button and its container layout,
 * a progress bar and its container, and a text view. No variables are declared, so the class only
 * carries views. bind attaches to a view inflated from fragment_app_restore.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrarel.appbackup.R;

public abstract class FragmentAppRestoreBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final Button permissionButton;

  public final LinearLayout buttonLayout;

  public final ProgressBar progressBar;

  public final LinearLayout progressLayout;

  public final TextView noApkText;

  /**
   * The parameter order must match the casts in the subclass constructor. Two parameters are
   * LinearLayouts, so swapping them would still compile but assign the wrong view.
   */
  protected FragmentAppRestoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      RecyclerView recyclerView, Button permissionButton,
                                      LinearLayout buttonLayout, ProgressBar progressBar,
                                      LinearLayout progressLayout, TextView noApkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.permissionButton = permissionButton;
    this.buttonLayout = buttonLayout;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.noApkText = noApkText;
  }

  public static FragmentAppRestoreBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppRestoreBinding bind(View view, Object component) {
    return (FragmentAppRestoreBinding)bind(component, view, R.layout.fragment_app_restore);
  }
}
