/*
 * Gives typed access to the app detail screen's views: an included toolbar, a permission list and
 * a progress bar. Callers get an instance from inflate, and a subclass fills the final fields from
 * the views it finds in the inflated layout, so all three are set once and never replaced.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrarel.appbackup.R;

public abstract class AppDetailBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RecyclerView permissionRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The subclass passes the views it has mapped, and _localFieldCount tells the base class how
   * many observed fields to track.
   */
  protected AppDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbar, RecyclerView permissionRecyclerView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.permissionRecyclerView = permissionRecyclerView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static AppDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached and the
    // caller must add it to a container itself.
    return (AppDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_detail, null, false, component);
  }
}
