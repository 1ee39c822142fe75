/*
 * Shows and edits the user profile through a data-bound UserProfileEditor. The profile comes from
 * the cached network info when present. Otherwise the screen finds a live dashboard among the
 * application's weak activity references, registers itself in the dashboard's listener list and
 * starts the dashboard's profile task if there is no usable one; the result then arrives through
 * onUserProfileLoaded. onCreate also starts the network-list and notification-setting tasks on the
 * static handler. Back leaves edit mode before it leaves the screen.
 */
package com.lorsara.telrotra.NetworkTab.UserProfile;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import base.BaseActivity;
import app.binding.WanSettingsBinding;
import app.dashboard.UserProfileResultListener;
import app.dialogs.DeleteAccountDialog;
import app.dialogs.RegularDialog;
import app.profile.tasks.LogoutTask;
import app.profile.tasks.NetworkListListener;
import app.profile.tasks.NetworkListTask;
import app.profile.tasks.NotificationSettingCallback;
import app.profile.tasks.NotificationSettingTask;
import app.profile.tasks.StatusCodeListener;
import app.ui.adapter.UserProfileEditor;

import com.lorsara.telrotra.EzmApplication;
import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.UserProfile;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import my.data.NetworkComponent;
import my.util.EzmAsyncTask;
import my.util.EzmUtils;

public class UserProfileActivity extends BaseActivity implements UserProfileEditor.ProfileHost, DashboardActivity.UserProfileListener {
    public final static Handler handler = new Handler();
    public EzmAsyncTask profileTask = null;
    public NetworkComponent networkInfo;
    public UserProfileEditor profileController;
    public DeleteAccountDialog profileHolder;
    public PickerDialog dashboardSsidDetail;
    public RegularDialog profileBinder;

    @Override
    public final void onUserProfileLoaded(UserProfile newUserProfile) {
        // After the toast, null is still passed on to bindProfile.
        if(newUserProfile == null)
            Toast.makeText(this, "Cannot get user profile, please check your network.", Toast.LENGTH_SHORT).show();
        profileController.bindProfile(newUserProfile);
    }

    @Override
    public final void onActivityResult(int request, int result, Intent resultIntent) {
        // Only request 1000 with result 10001 and PARAM_IS_LOGOUT set to true triggers logout,
        // which first cancels all notifications; any other result goes to super.
        if(request == 1000 && result == 10001 && resultIntent != null && resultIntent.getBooleanExtra("PARAM_IS_LOGOUT", false)) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancelAll();
            LogoutTask l = new LogoutTask(this, handler, new StatusCodeListener());
        } else {
            super.onActivityResult(request, result, resultIntent);
        }
    }

    @Override
    public final void onBackPressed() {
        UserProfileEditor exitProgress = profileController;
        // A back press while editing rebinds the stored profile, which discards the edits, and
        // leaves edit mode; only a back press outside edit mode closes the screen.
        if(exitProgress.editing) {
            exitProgress.bindProfile(exitProgress.profile);
            exitProgress.setEditMode(false);
        } else
            super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        WanSettingsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_user_profile);
        // The restart intent is handed back unchanged to the caller.
        if(getIntent().getBooleanExtra("restart", false)) {
            // The caller receives RESULT_OK together with the same intent that started this
            // screen.
            setResult(RESULT_OK, getIntent());
        }
        networkInfo = EzmUtils.getNetworkIDInfo();

        // The editor gets this activity as its host and the binding, and is also set as the
        // layout's view model.
        binding.setViewModel(profileController = new UserProfileEditor(this, binding, this));

        UserProfile u = networkInfo.getMUserProfile();
        if(u != null) {
            profileController.bindProfile(u);
        } else {
            // Look up a live dashboard, dropping references to destroyed activities on the way
            Activity dashboardActivity = null;
            synchronized (EzmApplication.activityRefs) {
                List deadRefs = null;
                Iterator iterator = EzmApplication.activityRefs.iterator();
                // One pass both collects dead references and stops at the first live,
                // non-finishing DashboardActivity. Because of the break, references after that
                // match are not checked.
                while (iterator.hasNext()) {
                    Reference reference = (WeakReference) iterator.next();
                    Activity candidate = (Activity) reference.get();
                    if (candidate == null || candidate.isDestroyed()) {
                        if (deadRefs == null) {
                            deadRefs = new ArrayList<>();
                        }
                        deadRefs.add(reference);
                        continue;
                    }
                    // The match is made by simple class name, which makes the cast to
                    // DashboardActivity further down valid.
                    if (candidate.getClass().getSimpleName().equals("DashboardActivity") && !candidate.isFinishing()) {
                        dashboardActivity = candidate;
                        break;
                    }
                }
                if (deadRefs != null) {
                    for (Object reference : deadRefs) {
                        // Dead references are removed only after iteration ends, so the list is
                        // never changed while it is being iterated.
                        EzmApplication.activityRefs.remove(reference);
                    }
                }
            }
            if (dashboardActivity != null) {
                DashboardActivity dashboard = (DashboardActivity) dashboardActivity;
                // Register for the profile result, dropping listeners that are gone
                synchronized (dashboard.statisticsLock) {
                    List staleRefs = null;
                    Iterator iterator = dashboard.statisticsLock.iterator();
                    // Stale listeners are pruned before this screen adds itself, so the list does
                    // not keep growing with dead entries. The weak reference keeps this
                    // registration from holding the activity alive.
                    while (iterator.hasNext()) {
                        Reference reference = (WeakReference) iterator.next();
                        if (reference.get() == null) {
                            if (staleRefs == null) {
                                staleRefs = new ArrayList<>();
                            }
                            staleRefs.add(reference);
                        }
                    }
                    if (staleRefs != null) {
                        for (Object reference : staleRefs) {
                            dashboard.statisticsLock.remove(reference);
                        }
                    }
                    dashboard.statisticsLock.add(new WeakReference<>(this));
                }
                EzmAsyncTask task = dashboard.userProfileTask;
                // A new fetch starts only when there is no task or it was cancelled; a running or
                // finished task is left as it is.
                if (task == null || task.isCanceled()) {
                    dashboard.userProfileTask = EzmUtils.getUserProfile(DashboardActivity.mainHandler, new UserProfileResultListener(dashboard));
                }
            }
        }
        profileController.setLoading(true);
        NetworkListListener l = new NetworkListListener(this);
        NetworkListTask t = new NetworkListTask(handler, l);
        // Only this task is stored in profileTask, so onStop cancels only this one.
        profileTask = new NotificationSettingTask(this, handler, new NotificationSettingCallback(this));
        profileController.setLoading(true);
    }
    @Override
    public final void onStop() {
        super.onStop();
        if(isFinishing()) {
            // When finishing, the stored task is cancelled whatever its state, and all pending
            // work on the shared handler is removed.
            if(profileTask != null) {
                profileTask.cancel();
            }
            handler.removeCallbacksAndMessages(null);
        }
    }
}
