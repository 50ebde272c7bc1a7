/*
 * Holds typed handles for the Google Drive screen: a sign-in button and its container, a recycler
 * view, a loader inside its layout, an HTMLTextView and a plain text view. No variables are
 * declared. bind attaches to a view inflated from fragment_google_drive and casts the result to
 * this type.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrarel.appbackup.R;
import com.melrarel.appbackup.view.view.HTMLTextView;
import com.tuyenmonkey.mkloader.MKLoader;

public abstract class FragmentGoogleDriveBinding extends ViewDataBinding {
  public final Button signInButton;

  public final RecyclerView cloudRecyclerView;

  public final LinearLayout buttonLayout;

  /**
   * This handle is an MKLoader rather than a platform ProgressBar, so code written against
   * ProgressBar methods will not compile against it.
   */
  public final MKLoader progressBar;

  public final LinearLayout progressLayout;

  public final HTMLTextView driveLoginText;

  public final TextView noApkText;

  /**
   * The parameter order must match the casts in the subclass constructor. Two parameters are
   * LinearLayouts and could be swapped without a compile error.
   */
  protected FragmentGoogleDriveBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       Button signInButton, RecyclerView cloudRecyclerView,
                                       LinearLayout buttonLayout, MKLoader progressBar,
                                       LinearLayout progressLayout, HTMLTextView driveLoginText,
                                       TextView noApkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signInButton = signInButton;
    this.cloudRecyclerView = cloudRecyclerView;
    this.buttonLayout = buttonLayout;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.driveLoginText = driveLoginText;
    this.noApkText = noApkText;
  }

  public static FragmentGoogleDriveBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoogleDriveBinding bind(View view, Object component) {
    return (FragmentGoogleDriveBinding)bind(component, view, R.layout.fragment_google_drive);
  }
}
