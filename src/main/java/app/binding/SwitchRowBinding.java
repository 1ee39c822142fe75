/*
 * Abstract data-binding holder for six views: a container View, an ImageView, a LinearLayout, a
 * SwitchCompat and two TextViews. Subclasses must still supply executeBindings, hasPendingBindings
 * and invalidateAll.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchRowBinding extends ViewDataBinding {

    public final View container;
    public final ImageView icon;
    public final LinearLayout row;
    public final SwitchCompat toggle;
    public final TextView label;
    public final TextView summary;

    public SwitchRowBinding(Object _bindingComponent, View _root,
            View container, ImageView icon, LinearLayout row, SwitchCompat toggle,
            TextView label, TextView summary) {
        // The 0 tells ViewDataBinding there are no observable local fields to track, which is
        // consistent with onFieldChange never reporting a change.
        super(_bindingComponent, _root, 0);
        // setRootTag attaches this binding to _root so it can be found from that view.
        setRootTag(_root);
        this.container = container;
        this.icon = icon;
        this.row = row;
        this.toggle = toggle;
        this.label = label;
        this.summary = summary;
    }

    // No observable fields or variables are bound through the generic paths.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false reports every variable id as unhandled.
        return false;
    }
}
