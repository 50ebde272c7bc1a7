/*
 * Declares typed handles for an item with an icon, a title and a subtitle, plus an AppInfo
 * variable. A subclass supplies setAppInfo and decides how the model reaches these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import model.AppInfo;

public abstract class ImageTextItemBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Holds the model last given to setAppInfo, for the subclass to read when binding.
   */
  protected AppInfo mAppInfo;

  protected ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView iconView, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setAppInfo(AppInfo appInfo);
}
