/*
 * Shows notification settings as a two-page pager: network subscriptions at index 0 and app
 * notifications at index 1. A static task, posting through the static handler, loads the profile.
 * applyProfile writes that profile into both fragments: the app-notification switch and one
 * checked state per network. Edits show the save button through setModified, and onStop cancels
 * the task only when the screen is finishing or being recreated.
 */
package com.lorsara.telrotra.NetworkTab.Notification;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NotificationSettingProfile;

import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;

import app.clicks.ClickDispatcher;
import app.clicks.ClickHandler;

import my.data.NetworkComponent;
import my.util.EzmAsyncTask;

import app.ui.adapter.NetworkSelectAdapter;


import app.dialogs.RegularDialog;

import app.signup.ClickRouter;

import sh.NetworkSubscriptionFragment;
import sh.NotificationFragment;
import sh.NotificationSettingTask;
import notifications.NotificationSettingCallback;
import sh.PageChangeListener;

import app.net.ui.FragmentListAdapter;

public class NotificationSettingActivity extends BaseActivity {
    /**
     * Created once when the class loads and shared by every instance; onStop drops its pending
     * messages.
     */
    public static final Handler handler = new Handler();
    /**
     * Non-null while a load belongs to some instance; onCreate starts a new load only when this is
     * null.
     */
    public static EzmAsyncTask asyncTask = null;
    public static EzmAsyncTask saveTask = null;
    /**
     * Index of the selected page; 0 is subscriptions and 1 is notifications, matching the pager
     * order.
     */
    public int currentTab = 0;
    public ConstraintLayout backLayout;
    public TextView titleView;
    public ViewPager settingsPager;

    public TextView networkSubscriptionTab;
    public TextView notificationsTab;
    public View networkSubscriptionIndicator;
    public View notificationsIndicator;
    public ConstraintLayout loadingLayout;

    public TextView saveButton;
    /**
     * Mirrors the save button's visibility so that setSaveVisible can skip calls that would not
     * change it.
     */
    public boolean saveVisible = false;
    public NetworkSubscriptionFragment networkSubscriptionFragment;
    public NotificationFragment notificationFragment;

    private NotificationSettingProfile notificationSettingProfile = new NotificationSettingProfile();

    /**
     * A null profile shows a failure dialog and changes neither fragment.
     */
    public static void applyProfile(NotificationSettingActivity activity, NotificationSettingProfile profile) {
        if (profile == null) {
            String title = activity.getString(R.string.OperationFailTitle);
            String message = activity.getString(R.string.OperationFailMessage);
            String ok = activity.getString(R.string.OK);
            RegularDialog dialog = new RegularDialog(activity, title, message, ok);
            dialog.show();
            return;
        }

        NotificationFragment notifications = activity.notificationFragment;
        notifications.appNotificationSwitch.setEnabled(true);
        notifications.appNotificationSwitch.setChecked(profile.is_app_notification);

        NetworkSelectAdapter adapter = activity.networkSubscriptionFragment.adapter;
        List<String> unsubList = profile.unsubscription_network_ids;

        // checkedStates is cleared and then rebuilt only when the list is non-null; with a null
        // list it stays empty.
        adapter.checkedStates.clear();

        if (unsubList != null) {
            // Example: networks [A, B, C] with unsubscribed [B] give checkedStates [true, false,
            // true], and B is removed from pendingItems.
            adapter.pendingItems.addAll(unsubList);
            for (int i = 0; i < adapter.networks.size(); i++) {
                NetworkComponent network = adapter.networks.get(i);
                boolean found = false;
                for (String networkId : adapter.pendingItems) {
                    if (network.getId().equals(networkId)) {
                        // The loop breaks right after removing, so the for-each never moves on
                        // over the changed list.
                        adapter.pendingItems.remove(networkId);
                        found = true;
                        break;
                    }
                }
                // A network is checked when it is not in the unsubscription list.
                adapter.checkedStates.add(!found);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_notification_setting);
        setupToolbar(findViewById(R.id.toolbar), true);

        titleView = findViewById(R.id.tv_title);
        backLayout = findViewById(R.id.cl_back);
        saveButton = findViewById(R.id.tv_save);

        settingsPager = findViewById(R.id.pg_settings);

        networkSubscriptionTab = findViewById(R.id.tv_network_subscription);
        notificationsTab = findViewById(R.id.tv_notifications);

        networkSubscriptionIndicator = findViewById(R.id.v_network_subscription);
        notificationsIndicator = findViewById(R.id.v_notifications);

        loadingLayout = findViewById(R.id.cl_loading);

        backLayout.setOnClickListener(new ClickDispatcher(6, this));
        saveButton.setOnClickListener(new app.util.ClickHandler(9, this));

        findViewById(R.id.layout_network_subscription).setOnClickListener(new ClickRouter(9, this));
        findViewById(R.id.layout_notifications).setOnClickListener(new ClickHandler(7, this));

        ArrayList<Fragment> pages = new ArrayList<>();

        // A recreated screen keeps the pages the fragment manager restored under the pager's tags,
        // as the pager shows those rather than new ones.
        networkSubscriptionFragment = (NetworkSubscriptionFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pg_settings + ":0");
        // A fresh fragment is created only when no restored page carries the tag.
        if (networkSubscriptionFragment == null) networkSubscriptionFragment = new NetworkSubscriptionFragment();
        networkSubscriptionFragment.setArguments(new Bundle());

        notificationFragment = (NotificationFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pg_settings + ":1");
        if (notificationFragment == null) notificationFragment = new NotificationFragment();
        notificationFragment.setArguments(new Bundle());

        pages.add(networkSubscriptionFragment);
        pages.add(notificationFragment);

        // Pages are added in tab order, so the pager positions match the tags and selectTab's
        // cases.
        FragmentListAdapter pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), pages);
        settingsPager.setAdapter(pagerAdapter);
        // Clearing first leaves PageChangeListener as the only listener reacting to page swipes.
        settingsPager.clearOnPageChangeListeners();
        settingsPager.addOnPageChangeListener(new PageChangeListener(this));

        // Keep every page alive
        settingsPager.setOffscreenPageLimit(settingsPager.getAdapter().getCount());

        // On a new instance currentTab is still 0 from its initializer, so the screen opens on
        // subscriptions.
        settingsPager.setCurrentItem(currentTab);
        selectTab(currentTab);

        titleView.setText(getText(R.string.Notification_Settings));

        setSaveVisible(false);

        // asyncTask is static; a screen that finishes or is recreated cancels and clears it on
        // stop, so the next instance starts a fresh load.
        if (asyncTask == null) {
            // The task gets the shared handler and a callback bound to this instance, and the
            // loading overlay is shown only when a new load starts.
            asyncTask = new NotificationSettingTask(this, handler, new NotificationSettingCallback(this));
            setLoading(true);
        }
    }

    /**
     * A value other than 0 or 1 leaves the colors and indicators unchanged but is still stored in
     * currentTab.
     */
    public final void selectTab(int tab) {
        switch (tab) {
            case 0: {
                networkSubscriptionTab.setTextColor(androidx.core.content.ContextCompat.getColor(this.getBaseContext(), R.color.colorPrimary));
                notificationsTab.setTextColor(androidx.core.content.ContextCompat.getColor(this.getBaseContext(), R.color.textColorGrey));
                networkSubscriptionIndicator.setVisibility(View.VISIBLE);
                notificationsIndicator.setVisibility(View.INVISIBLE);
                break;
            }
            case 1: {
                networkSubscriptionTab.setTextColor(androidx.core.content.ContextCompat.getColor(this.getBaseContext(), R.color.textColorGrey));
                notificationsTab.setTextColor(androidx.core.content.ContextCompat.getColor(this.getBaseContext(), R.color.colorPrimary));
                networkSubscriptionIndicator.setVisibility(View.INVISIBLE);
                notificationsIndicator.setVisibility(View.VISIBLE);
                break;
            }
        }

        currentTab = tab;
    }

    public final void setSaveVisible(boolean isVisible) {
        if (isVisible != saveVisible) {
            saveVisible = isVisible;
            saveButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A modified setting shows the save button, and an unmodified one hides it.
     */
    public final void setModified(boolean modified) {
        setSaveVisible(modified);
    }

    public final void setLoading(boolean loading) {
        loadingLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Cleanup runs only when the screen is finishing or being recreated, not when it is merely
        // stopped. It cancels the task, clears it so the next screen starts a fresh one, and drops
        // every pending handler message.
        if (isFinishing() || isChangingConfigurations()) {
            if (asyncTask != null) {
                asyncTask.cancel();
                asyncTask = null;
                handler.removeCallbacksAndMessages(null);
            }
        }
    }
}
