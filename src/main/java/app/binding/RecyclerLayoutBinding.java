/*
 * Base for bindings of a screen built from a header, a content area, a footer and a RecyclerView.
 * It tags the root, keeps those four views and leaves refreshBindings for subclasses to define.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
	public static final int LAYOUT_FLAG = 0;
	public final LinearLayout footerLayout;
	public final ConstraintLayout headerLayout;
	public final RecyclerView recyclerView;

	/**
	 * Callers must pass the header ConstraintLayout before the content one. Both have the same
	 * type, so a swap would still compile and give each field the other view.
	 */
	public RecyclerLayoutBinding(Object component, View root, ConstraintLayout headerLayout, ConstraintLayout contentLayout, LinearLayout footerLayout, RecyclerView recyclerView) {
		super(component, root, 0);
		setRootTag(root);
		this.headerLayout = headerLayout;
		this.contentLayout = contentLayout;
		this.footerLayout = footerLayout;
		this.recyclerView = recyclerView;
	}

	public final ConstraintLayout contentLayout;
	public abstract void refreshBindings();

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
