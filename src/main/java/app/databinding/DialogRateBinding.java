/*
 * Exposes the rating dialog's never text, later button and star bar as typed fields, with no
 * bindable variables. The static bind methods attach to a view already inflated from the
 * dialog_rate layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melrarel.appbackup.R;

public abstract class DialogRateBinding extends ViewDataBinding {
  public final TextView neverText;

  public final Button laterButton;

  public final RatingBar starsBar;

  protected DialogRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView neverText, Button laterButton, RatingBar starsBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.neverText = neverText;
    this.laterButton = laterButton;
    this.starsBar = starsBar;
  }

  public static DialogRateBinding bind(View view) {
    // Delegates to the two-argument form, using the default component from DataBindingUtil.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRateBinding bind(View view, Object component) {
    // Passes this layout's id to the generic bind and casts the result to this type.
    return (DialogRateBinding)bind(component, view, R.layout.dialog_rate);
  }
}
