/*
 * Declares typed handles for a card item showing an icon, a badge text, a name and a version text,
 * plus an AppInfo variable. The concrete subclass decides how a new AppInfo reaches those views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import model.AppInfo;

public abstract class ImageTextDetailItemBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView badgeText;

  public final TextView nameText;

  public final TextView versionText;

  /**
   * Written by the subclass's setAppInfo and read during its binding pass.
   */
  protected AppInfo mAppInfo;

  protected ImageTextDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ImageView iconView, TextView badgeText, TextView nameText,
                                       TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.badgeText = badgeText;
    this.nameText = nameText;
    this.versionText = versionText;
  }

  public abstract void setAppInfo(AppInfo appInfo);
}
