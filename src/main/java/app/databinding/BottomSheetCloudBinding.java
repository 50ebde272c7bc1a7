/*
 * Exposes the views of the cloud bottom sheet: download and delete row layouts, install and share
 * icons with their labels, and one divider. bind attaches to a view that already shows this layout
 * and returns a binding whose final fields point at its children.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrarel.appbackup.R;

public abstract class BottomSheetCloudBinding extends ViewDataBinding {
  @NonNull
  public final View dividerInstall;

  @NonNull
  public final ImageView installIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final TextView installText;

  @NonNull
  public final TextView shareText;

  /**
   * Arguments come in a fixed order by type, and the two ImageView and two TextView arguments can
   * be swapped silently if a caller misorders them.
   */
  protected BottomSheetCloudBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerInstall, ImageView installIcon, ImageView shareIcon, LinearLayout deleteLayout,
      LinearLayout downloadLayout, TextView installText, TextView shareText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerInstall = dividerInstall;
    this.installIcon = installIcon;
    this.shareIcon = shareIcon;
    this.deleteLayout = deleteLayout;
    this.downloadLayout = downloadLayout;
    this.installText = installText;
    this.shareText = shareText;
  }

  public static BottomSheetCloudBinding bind(@NonNull View view) {
    // Uses the default binding component, so the single-argument form is enough when no custom
    // component is set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetCloudBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class for the view, and the cast assumes the view shows
    // the cloud bottom sheet layout.
    return (BottomSheetCloudBinding)ViewDataBinding.bind(component, view, R.layout.view_bottomsheet_cloud);
  }
}
