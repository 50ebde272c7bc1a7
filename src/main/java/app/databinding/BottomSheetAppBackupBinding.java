/*
 * Exposes the views of the app backup bottom sheet. It has five action rows (backup, share, cloud
 * backup, uninstall and app detail), each with a row layout, an icon and a label, plus four
 * dividers. bind attaches to a view that already shows this layout rather than inflating one, and
 * the returned object's final fields point at that view's children.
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

public abstract class BottomSheetAppBackupBinding extends ViewDataBinding {
  @NonNull
  public final View dividerBackup;

  @NonNull
  public final View dividerShare;

  @NonNull
  public final View dividerUninstall;

  @NonNull
  public final View dividerCloudBackup;

  @NonNull
  public final ImageView appDetailIcon;

  @NonNull
  public final ImageView backupIcon;

  @NonNull
  public final ImageView cloudBackupIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView uninstallIcon;

  @NonNull
  public final LinearLayout appDetailLayout;

  @NonNull
  public final LinearLayout backupLayout;

  @NonNull
  public final LinearLayout cloudBackupLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout uninstallLayout;

  @NonNull
  public final TextView appDetailText;

  @NonNull
  public final TextView backupText;

  @NonNull
  public final TextView cloudBackupText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView uninstallText;

  /**
   * The argument order is fixed: dividers, then icons, then row layouts, then labels, each group
   * in the same row order. Many arguments share a type, so a misordered call compiles but assigns
   * the wrong views.
   */
  protected BottomSheetAppBackupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerBackup, View dividerShare, View dividerUninstall, View dividerCloudBackup,
      ImageView appDetailIcon, ImageView backupIcon, ImageView cloudBackupIcon, ImageView shareIcon,
      ImageView uninstallIcon, LinearLayout appDetailLayout, LinearLayout backupLayout,
      LinearLayout cloudBackupLayout, LinearLayout shareLayout, LinearLayout uninstallLayout,
      TextView appDetailText, TextView backupText, TextView cloudBackupText, TextView shareText,
      TextView uninstallText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerBackup = dividerBackup;
    this.dividerShare = dividerShare;
    this.dividerUninstall = dividerUninstall;
    this.dividerCloudBackup = dividerCloudBackup;
    this.appDetailIcon = appDetailIcon;
    this.backupIcon = backupIcon;
    this.cloudBackupIcon = cloudBackupIcon;
    this.shareIcon = shareIcon;
    this.uninstallIcon = uninstallIcon;
    this.appDetailLayout = appDetailLayout;
    this.backupLayout = backupLayout;
    this.cloudBackupLayout = cloudBackupLayout;
    this.shareLayout = shareLayout;
    this.uninstallLayout = uninstallLayout;
    this.appDetailText = appDetailText;
    this.backupText = backupText;
    this.cloudBackupText = cloudBackupText;
    this.shareText = shareText;
    this.uninstallText = uninstallText;
  }

  public static BottomSheetAppBackupBinding bind(@NonNull View view) {
    // Passes the default binding component, so callers that do not set one can use this shorter
    // form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetAppBackupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built for the view. The cast assumes the view
    // really shows the app backup bottom sheet layout.
    return (BottomSheetAppBackupBinding)ViewDataBinding.bind(component, view, R.layout.view_bottomsheet_appbackup);
  }
}
