/*
 * Abstract binding for a list item that holds a checkbox and its container, binding no variables
 * or observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding2 extends ViewDataBinding {
    public final AppCompatCheckBox checkBox;
    public final LinearLayout container;

    public ListItemBinding2(Object component, View root, AppCompatCheckBox checkBox, LinearLayout container) {
        // 0 is the number of observed local fields, which matches onFieldChange always returning
        // false.
        super(component, root, 0);
        // Tags the root so the binding can be found from its view.
        setRootTag(root);
        this.checkBox = checkBox;
        this.container = container;
    }

    // No observable fields or variables are bound through the generic paths.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returning false tells callers that no variable ID is accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
