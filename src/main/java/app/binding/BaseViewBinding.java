package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Passes the root view and binding component to ViewDataBinding, with a fixed 0 between them.
 */
public abstract class BaseViewBinding extends ViewDataBinding {
  public BaseViewBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
  }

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
