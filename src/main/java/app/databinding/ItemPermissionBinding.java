/*
 * Abstract binding for one permission row. It holds a label and a status text view plus two
 * variables, the permission and whether it is granted, which a subclass stores through the
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import model.PermissionInfo;

public abstract class ItemPermissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView permissionLabel;

  @NonNull
  public final TextView permissionStatus;

  /**
   * A Boolean object, so the value can be null as well as true or false.
   */
  protected Boolean mGranted;

  protected PermissionInfo mPermissionInfo;

  protected ItemPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView permissionLabel, TextView permissionStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.permissionLabel = permissionLabel;
    this.permissionStatus = permissionStatus;
  }

  public abstract void setGranted(@Nullable Boolean granted);

  public abstract void setPermissionInfo(@Nullable PermissionInfo permissionInfo);
}
