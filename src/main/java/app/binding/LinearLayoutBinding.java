package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding whose root view is a LinearLayout, exposed as rootLayout.
 */
public abstract class LinearLayoutBinding extends ViewDataBinding {

	public final LinearLayout rootLayout;

	public LinearLayoutBinding(Object component, View root, LinearLayout rootLayout) {
		super(root, 0, component);
		this.rootLayout = rootLayout;
	}
}
