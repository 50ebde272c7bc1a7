/*
 * Holds typed handles for a screen's recycler view, its progress bar and the layout around that
 * bar, with no bindable variables. Callers get an instance by passing a view inflated from
 * fragment_app_back to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrarel.appbackup.R;

public abstract class FragmentAppBackBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final ProgressBar progressBar;

  public final LinearLayout progressLayout;

  protected FragmentAppBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   RecyclerView recyclerView, ProgressBar progressBar,
                                   LinearLayout progressLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
  }

  public static FragmentAppBackBinding bind(View view) {
    // Delegates to the two-argument form, using the default component from DataBindingUtil.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppBackBinding bind(View view, Object component) {
    // Passes this layout's id to the generic bind and casts the result to this type.
    return (FragmentAppBackBinding)bind(component, view, R.layout.fragment_app_back);
  }
}
