/*
 * Holds the dashboard header's five menu icons and two text views as public fields for a subclass,
 * and leaves attaching a DashboardNavigator to setViewModel. The generic observable-field and
 * variable paths always report false, so nothing is bound through them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.adapter.DashboardNavigator;

public abstract class DashboardBaseBinding extends ViewDataBinding {
    /**
     * Not set here. It stays null until setViewModel stores a navigator, and DashboardBinding4
     * reads it on each click.
     */
    public DashboardNavigator viewModel;
    public final ImageView menuIconOne;
    public final ImageView menuIconTwo;
    public final ImageView menuIconThree;
    public final ImageView menuIconFour;
    public final ImageView menuIconFive;
    public final TextView serverText;
    public final TextView titleText;

    public DashboardBaseBinding(Object bindingComponent, View view, ImageView menuIconOne, ImageView menuIconTwo, ImageView menuIconThree, ImageView menuIconFour, ImageView menuIconFive, TextView serverText, TextView titleText) {
        // Zero locally observed fields, matching onFieldChange always returning false.
        super(bindingComponent, view, 0);
        setRootTag(view);
        this.menuIconOne = menuIconOne;
        this.menuIconTwo = menuIconTwo;
        this.menuIconThree = menuIconThree;
        this.menuIconFour = menuIconFour;
        this.menuIconFive = menuIconFive;
        this.serverText = serverText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(DashboardNavigator viewModel);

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
