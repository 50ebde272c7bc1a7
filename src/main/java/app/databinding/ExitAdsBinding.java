/*
 * Holds the single container layout of the exit ads view; there is no bind or inflate here, so a
 * subclass must be created some other way.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ExitAdsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adsContainer;

  protected ExitAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsContainer = adsContainer;
  }
}
