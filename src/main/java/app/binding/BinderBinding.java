package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import my.binder.DevicePortPanel;

/**
 * Base binding for the device port panel. It holds the icon and the left and right column layouts.
 */
public abstract class BinderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutRight;

  // The port panel's names: the legend arrow and the legend rows of a switch (ll_info) and of
  // other switch types (ll_info_ext).
  public final ImageView arrowIcon;

  public final LinearLayout switchPoeContainer;

  public final LinearLayout defaultPoeContainer;

  public DevicePortPanel viewModel;

  /**
   * Passing zero means no observable fields are tracked; only the three views are stored.
   */
  public BinderBinding(Object _bindingComponent, View _root,
      ImageView ivIcon, LinearLayout layoutLeft, LinearLayout layoutRight) {
    super(_bindingComponent, _root, 0);
    setRootTag(_root);
    this.ivIcon = ivIcon;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.arrowIcon = ivIcon;
    this.switchPoeContainer = layoutLeft;
    this.defaultPoeContainer = layoutRight;
  }

  public abstract void setViewModel(@Nullable DevicePortPanel viewModel);

    // No observable fields or variables are bound through the generic paths.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
