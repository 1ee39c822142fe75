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

    public SimpleBaseBinding(Object _bindingComponent, View _root, LinearLayout root) {
        super(_root, 0, _bindingComponent);
        // Stored as root2 so it does not clash with the root view name.
        this.root2 = root;
    }
}
