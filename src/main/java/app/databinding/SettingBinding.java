/*
 * Exposes one setting row: a container with a title and a description text. Unlike the bottom
 * sheet bindings, it inflates the row itself, and the caller picks the parent and whether the row
 * is attached to it, which suits adding several rows to one list.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrarel.appbackup.R;

public abstract class SettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  protected SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView descriptionText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component through, keeping the caller's parent and attach choice
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated row is added to root. When false, root only supplies
    // layout parameters and the caller adds the row. A null root gives a detached row.
    return (SettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_setting, root, attachToRoot, component);
  }
}
