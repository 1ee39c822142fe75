package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.adapter.DashboardNavigator;

import com.google.android.material.navigation.NavigationView;

/**
 * Base binding for the navigation drawer: menu rows, a user info header, a version label and an
 * included toolbar binding.
 */
public abstract class DrawerNavigationBinding extends ViewDataBinding {

	public final LinearLayout aboutItem;
	public final ImageView avatarImage;
	public final DrawerLayout drawerLayout;
	public final LinearLayout filterItem;
	public final LinearLayout helpItem;
	public final LinearLayout homeItem;
	public final LinearLayout logoutItem;
	public final NavigationView navigationView;
	public final ImageView secondAvatarImage;
	public final LinearLayout settingsItem;
	public final TextView titleText;
	/**
	 * Nested binding for the included toolbar layout; it is a binding, not a view.
	 */
	public final MainActivityBindingBase toolbarBinding;
	public final TextView userEmailText;
	public final TextView userNameText;
	public final ConstraintLayout userInfoLayout;
	public final TextView versionText;
	/**
	 * The only mutable field; implementations of setViewModel store the navigator here.
	 */
	public DashboardNavigator viewModel;

	public DrawerNavigationBinding(Object component, View root, MainActivityBindingBase toolbarBinding, DrawerLayout drawerLayout, NavigationView navigationView, TextView titleText, ImageView avatarImage, LinearLayout homeItem, LinearLayout filterItem, LinearLayout settingsItem, LinearLayout logoutItem, LinearLayout helpItem, LinearLayout aboutItem, ConstraintLayout userInfoLayout, TextView userNameText, TextView userEmailText, ImageView secondAvatarImage, TextView versionText) {
		// Passes 1 where the other base bindings here pass 0.
		super(component, root, 1);
		setRootTag(root);
		this.toolbarBinding = toolbarBinding;
		this.drawerLayout = drawerLayout;
		this.navigationView = navigationView;
		this.titleText = titleText;
		this.avatarImage = avatarImage;
		this.homeItem = homeItem;
		this.filterItem = filterItem;
		this.settingsItem = settingsItem;
		this.logoutItem = logoutItem;
		this.helpItem = helpItem;
		this.aboutItem = aboutItem;
		this.userInfoLayout = userInfoLayout;
		this.userNameText = userNameText;
		this.userEmailText = userEmailText;
		this.secondAvatarImage = secondAvatarImage;
		this.versionText = versionText;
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
