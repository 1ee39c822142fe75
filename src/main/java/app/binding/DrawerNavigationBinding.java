/*
 * Holds the views of a navigation drawer screen, including a nested toolbar binding, for
 * subclasses that attach a DashboardNavigator through setPresenter. Most fields come from
 * constructor arguments, and several are second names for the same views. Four fields are looked
 * up by id in the root, so they are null when the root has no view with that id. The generic
 * variable and field-change paths are turned off, so nothing here updates views by itself.
 */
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

public abstract class DrawerNavigationBinding extends ViewDataBinding {

	public final LinearLayout supportContainer;
	public final ImageView avatarImage;
	public final DrawerLayout drawerLayout;
	public final LinearLayout alertsContainer;
	public final LinearLayout webViewContainer;
	public final LinearLayout aboutContainer;
	public final LinearLayout networkSettingsContainer;
	public final NavigationView navigationView;
	public final ImageView secondAvatarImage;
	public final LinearLayout adminUsersContainer;
	public final TextView titleText;
	public final MainActivityBindingBase toolbarBinding;
	public final TextView userEmailText;
	public final TextView userNameText;
	public final ConstraintLayout accountContainer;
	public final TextView versionText;
	// The navigator and the activity read these views under these names.
	public final ImageView roleBadge;
	public final TextView subtitleView;
	public final ImageView networkButton;
	// Read by app.dashboard.UserProfileResultListener under these names.
	public final TextView userEmail, userIcon, userName;
	public final View companyOnlyView;
	/**
	 * The only mutable field; implementations of setPresenter store the navigator here.
	 */
	public DashboardNavigator navigator;

	public DrawerNavigationBinding(Object component, View root, MainActivityBindingBase toolbarBinding, DrawerLayout drawerLayout, NavigationView navigationView, TextView titleText, ImageView avatarImage, LinearLayout aboutContainer, LinearLayout alertsContainer, LinearLayout adminUsersContainer, LinearLayout networkSettingsContainer, LinearLayout webViewContainer, LinearLayout supportContainer, ConstraintLayout accountContainer, TextView userNameText, TextView userEmailText, ImageView secondAvatarImage, TextView versionText) {
		// The third argument reserves one local observable field slot, unlike the other base
		// classes here, which pass 0. onFieldChange still ignores every change.
		super(component, root, 1);
		// Tags the root view with this binding before any field is assigned.
		setRootTag(root);
		this.toolbarBinding = toolbarBinding;
		this.drawerLayout = drawerLayout;
		this.navigationView = navigationView;
		this.titleText = titleText;
		this.avatarImage = avatarImage;
		this.aboutContainer = aboutContainer;
		this.alertsContainer = alertsContainer;
		this.adminUsersContainer = adminUsersContainer;
		this.networkSettingsContainer = networkSettingsContainer;
		this.webViewContainer = webViewContainer;
		this.supportContainer = supportContainer;
		this.accountContainer = accountContainer;
		this.userNameText = userNameText;
		this.userEmailText = userEmailText;
		this.secondAvatarImage = secondAvatarImage;
		this.versionText = versionText;
		// roleBadge, subtitleView and networkButton are the same objects as secondAvatarImage,
		// titleText and avatarImage, so a change made through one name shows under the other.
		this.roleBadge = secondAvatarImage;
		this.subtitleView = titleText;
		this.networkButton = avatarImage;
		// These three results are assigned to TextView fields, so a view with one of these ids
		// that is not a TextView fails with a ClassCastException. companyOnlyView accepts any
		// View.
		this.userEmail = root.findViewById(com.lorsara.telrotra.R.id.tv_email);
		this.userIcon = root.findViewById(com.lorsara.telrotra.R.id.tv_usericon);
		this.userName = root.findViewById(com.lorsara.telrotra.R.id.tv_name);
		this.companyOnlyView = root.findViewById(com.lorsara.telrotra.R.id.tv_role);
	}

	public abstract void setPresenter(DashboardNavigator navigator);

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
