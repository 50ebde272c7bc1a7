/*
 * Declares typed handles for an item layout's icon and name views, plus an AppInfo variable. The
 * concrete subclass fills in the handles and decides how setting the variable updates the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import model.AppInfo;

public abstract class AppIconItemBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView nameText;

  protected AppInfo mAppInfo;

  protected AppIconItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView iconView, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.nameText = nameText;
  }

  public abstract void setAppInfo(AppInfo appInfo);
}
