/*
 * Exposes the views of the restore bottom sheet: three action rows (install, share and delete),
 * each with a row layout, an icon and a label, plus two dividers. bind attaches to a view that
 * already shows this layout, and the returned binding's final fields point at its children.
 * Nothing here inflates a view or holds bound variables.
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

public abstract class BottomSheetRestoreBinding extends ViewDataBinding {
  @NonNull
  public final View dividerInstall;

  @NonNull
  public final View dividerShare;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView installIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout installLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView installText;

  @NonNull
  public final TextView shareText;

  /**
   * The order is dividers, icons, layouts, then labels, with install, share and delete keeping the
   * same position inside each typed group. Same-typed arguments swapped by mistake would compile
   * and bind the wrong views.
   */
  protected BottomSheetRestoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerInstall, View dividerShare, ImageView deleteIcon, ImageView installIcon,
      ImageView shareIcon, LinearLayout deleteLayout, LinearLayout installLayout,
      LinearLayout shareLayout, TextView deleteText, TextView installText, TextView shareText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerInstall = dividerInstall;
    this.dividerShare = dividerShare;
    this.deleteIcon = deleteIcon;
    this.installIcon = installIcon;
    this.shareIcon = shareIcon;
    this.deleteLayout = deleteLayout;
    this.installLayout = installLayout;
    this.shareLayout = shareLayout;
    this.deleteText = deleteText;
    this.installText = installText;
    this.shareText = shareText;
  }

  public static BottomSheetRestoreBinding bind(@NonNull View view) {
    // Passes the default binding component, which lets callers use the single-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetRestoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class built for the view, and the cast assumes the view
    // shows the restore bottom sheet layout.
    return (BottomSheetRestoreBinding)ViewDataBinding.bind(component, view, R.layout.view_bottomsheet_restore);
  }
}
