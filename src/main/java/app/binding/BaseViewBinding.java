package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Passes the root view and binding component to ViewDataBinding, with a fixed 0 between them.
 */
public abstract class BaseViewBinding extends ViewDataBinding {
  public BaseViewBinding(Object bindingComponent, View root) {
    super(root, 0, bindingComponent);
  }
}
