/*
 * Holds the dashboard layout's views and its included toolbar binding for the concrete binding,
 * which passes them in through the constructor and implements setViewModel. The generic variable
 * and field paths are closed off, so setViewModel is the only way to set the model.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.adapter.DashboardNavigator;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainActivityBindingBase extends ViewDataBinding {
    public final BottomNavigationView bottomNavigation;
    public final RelativeLayout container;
    public final ViewPager2 viewPager;
    public final DashboardBaseBinding toolBarBinding;
    // The dashboard activity reads the included toolbar under this name.
    public final DashboardBaseBinding contentBinding;
    public DashboardNavigator viewModel;

    public MainActivityBindingBase(Object component, View v, BottomNavigationView bottomNavigation,
                                            RelativeLayout container,
                                            ViewPager2 viewPager,
                                            DashboardBaseBinding toolBarBinding) {
        // The 1 is the number of observable field slots the base binding allocates.
        super(component, v, 1);
        // Tags the root view with this binding.
        setRootTag(v);
        this.bottomNavigation = bottomNavigation;
        this.container = container;
        this.viewPager = viewPager;
        this.toolBarBinding = toolBarBinding;
        // contentBinding and toolBarBinding are the same object, so state set through one name is
        // visible through the other.
        this.contentBinding = toolBarBinding;
    }

    public abstract void setViewModel(DashboardNavigator v);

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
