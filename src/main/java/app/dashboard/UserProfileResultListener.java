/*
 * Applies a loaded user profile to the dashboard. It stores the profile on the activity's network
 * object, fills the navigation header's email, initials and name, and shows the company-only view
 * for company emails. It then updates the Intercom user and notifies each registered profile
 * listener. Both success and failure end by clearing userProfileTask.
 */
package app.dashboard;

import android.view.View;

import com.lorsara.telrotra.EzmApplication;
import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.util.ezmcloud.model.UserProfile;

import app.ui.adapter.DashboardNavigator;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;

public final class UserProfileResultListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final DashboardActivity activity;

    public UserProfileResultListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public final void onSuccess(Object result) {
        UserProfile profile = (UserProfile) result;
        this.activity.network.setMUserProfile(profile);

        DashboardNavigator navigator = this.activity.presenter;
        navigator.getClass();

        // A null profile skips the header text but still flows into the company check, the
        // Intercom update and the listener calls below.
        if (profile != null) {
            // An empty or missing email leaves the previous email text in place.
            if (!(profile.getEmail() == null || profile.getEmail().isEmpty())) {
                navigator.binding.userEmail.setText(profile.getEmail());
            }

            String givenName = profile.getGivenName();
            String familyName = "";
            String firstName;
            if (givenName == null) {
                firstName = "";
            } else {
                firstName = profile.getGivenName();
            }

            if (profile.getFamilyName() != null) {
                familyName = profile.getFamilyName();
            }

            navigator.binding.userIcon.setText(EzmUtils.getIconUserName(firstName, familyName));

            String displayName;
            // Example: given "A" and family "B" gives "A B"; no given name gives "B"; given "A"
            // with no family name gives "A " with a trailing space.
            if (!firstName.isEmpty()) {
                displayName = firstName + " " + familyName;
            } else {
                displayName = familyName;
            }
            navigator.binding.userName.setText(displayName);
        }

        DashboardNavigator navigator2 = this.activity.presenter;
        navigator2.getClass();

        boolean isCompanyEmail = EzmApplication.IntercomHelper.isCompanyEmail(profile);
        navigator2.binding.companyOnlyView.setVisibility(isCompanyEmail ? View.VISIBLE : View.GONE);

        DashboardActivity dashboard = this.activity;
        dashboard.getClass();
        EzmApplication.IntercomHelper.updateIntercomUser(dashboard, profile);

        DashboardActivity dashboard2 = this.activity;
        // The loop runs while holding statisticsLock's monitor. References whose listener has been
        // garbage-collected return null and are skipped.
        synchronized (dashboard2.statisticsLock) {
            for (WeakReference statistics : (ArrayList<WeakReference>) dashboard2.statisticsLock ) {
                DashboardActivity.UserProfileListener userProfileListener = (DashboardActivity.UserProfileListener) statistics.get();
                if (userProfileListener == null) {
                    continue;
                }
                userProfileListener.onUserProfileLoaded(profile);
            }
        }

        this.activity.userProfileTask = null;
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError error) {
        this.activity.userProfileTask = null;
    }
}
