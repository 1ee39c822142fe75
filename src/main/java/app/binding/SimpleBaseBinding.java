package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings whose layout is a single LinearLayout root.
 */
public abstract class SimpleBaseBinding extends ViewDataBinding {

    public static final int defaultValue = 0;

    public final LinearLayout root2;

    // The name the signup binding reads the same root layout under.
    public final LinearLayout rootLayout;

    public SimpleBaseBinding(Object _bindingComponent, View _root, LinearLayout root) {
        super(_bindingComponent, _root, 0);
        setRootTag(_root);
        // Stored as root2 so it does not clash with the root view name.
        this.root2 = root;
        this.rootLayout = root;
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
