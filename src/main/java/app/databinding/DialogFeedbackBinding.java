/*
 * Exposes the feedback dialog's title text, input field and submit button. bind attaches to a view
 * that already shows the dialog layout, so the caller inflates the view first and then reads or
 * sets the input through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrarel.appbackup.R;

public abstract class DialogFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText feedbackInput;

  protected DialogFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Button submitButton, EditText feedbackInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.feedbackInput = feedbackInput;
  }

  public static DialogFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the given view was inflated from the feedback dialog layout, since that
    // layout id chooses the binding class.
    return (DialogFeedbackBinding)ViewDataBinding.bind(component, view, R.layout.dialog_feedback);
  }
}
