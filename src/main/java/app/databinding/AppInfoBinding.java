/*
 * Declares the views of an app information layout, along with two bound variables: an app detail
 * item and a show-details flag. The views are an icon, a label, version, size, category, target
 * SDK, paths, install and update times, a permission text, a pie chart view and a divider. A
 * subclass supplies every view through the constructor and must implement both setters, which are
 * how callers hand the variables in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import az.plainpie.PieView;

public abstract class AppInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView installationTime;

  @NonNull
  public final TextView appSize;

  @NonNull
  public final TextView permissionList;

  @NonNull
  public final TextView appPath;

  @NonNull
  public final PieView pieView;

  @NonNull
  public final TextView appCategory;

  @NonNull
  public final TextView updateTime;

  @NonNull
  public final TextView appTargetSdk;

  @NonNull
  public final TextView versionCode;

  @NonNull
  public final TextView appSourcePath;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final TextView appLabel;

  /**
   * Protected, so a subclass can read the current item while binding; it is null until something
   * assigns it.
   */
  protected model.AppDetailItem mAppInfo;

  /**
   * Boxed Boolean, so besides true and false it can also be null, which is its starting value.
   */
  protected Boolean mShowDetails;

  /**
   * All fourteen views arrive in one fixed order. Several share the TextView type, so swapping two
   * arguments would still compile but wire the wrong views to the fields.
   */
  protected AppInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, View divider, TextView installationTime, TextView appSize,
      TextView permissionList, TextView appPath, PieView pieView, TextView appCategory,
      TextView updateTime, TextView appTargetSdk, TextView versionCode, TextView appSourcePath,
      TextView versionName, TextView appLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.divider = divider;
    this.installationTime = installationTime;
    this.appSize = appSize;
    this.permissionList = permissionList;
    this.appPath = appPath;
    this.pieView = pieView;
    this.appCategory = appCategory;
    this.updateTime = updateTime;
    this.appTargetSdk = appTargetSdk;
    this.versionCode = versionCode;
    this.appSourcePath = appSourcePath;
    this.versionName = versionName;
    this.appLabel = appLabel;
  }

  /**
   * Accepts null, so an implementation has to cope with an unset flag as well as true or false.
   */
  public abstract void setShowDetails(@Nullable Boolean showDetails);

  public abstract void setAppInfo(@Nullable model.AppDetailItem appInfo);
}
