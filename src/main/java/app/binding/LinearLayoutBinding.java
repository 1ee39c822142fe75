/*
 * Base for bindings whose root is a single LinearLayout. It tags the root with the binding, keeps
 * the layout in rootLayout and reserves no local observable fields, so subclasses drive every
 * update themselves.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBinding extends ViewDataBinding {

	public final LinearLayout rootLayout;

	public LinearLayoutBinding(Object component, View root, LinearLayout rootLayout) {
		super(component, root, 0);
		setRootTag(root);
		this.rootLayout = rootLayout;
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
