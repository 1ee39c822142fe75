/*
 * Shows and edits one SSID profile across five tabbed fragments: wireless, bandwidth limit,
 * captive portal, splash page and schedule. The profile JSON either arrives in the intent or is
 * looked up by SSID name when the screen was opened from a notification. initTabs builds every
 * fragment from the same arguments, then loadSsidDetails fetches the profile from the cloud and
 * pushes it to each fragment that has been added. The Save button's visibility is the
 * unsaved-changes flag: leaving a tab or pressing back while it shows brings up a save-or-discard
 * dialog. The fragments call back through the listener interfaces to save, manage radius plans,
 * load splash templates and pair Facebook Wi-Fi, and each cloud call runs in an EzmAsyncTask
 * behind a loading overlay that blocks touches.
 */
package com.lorsara.telrotra.OrgTab;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.CaptivePortalFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PlanListAdapter;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.ScheduleFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.WirelessSettingsFragment;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SplashPageTemplate;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import app.ssid.SplashPageFragment;
import app.ssid.SsidDetailPresenter;
import app.ssid.SsidDetailView;
import app.ssid.TrafficShapingFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.listeners2.ClickDispatcher2;

import app.fragment.strict.ActionRunnable;

import my.view.NonSwipeableViewPager;
import my.data.NetworkComponent;
import my.util.EzmAsyncTask;
import my.util.EzmConfigs;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

import app.network.ClickHandler;
import app.network.SsidListTask;
import app.network.SsidLookupListener;
import app.network.SsidUpdateListener;
import app.network.SsidDetailTask;
import app.network.TabDiscardListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.RegularDialog;

import app.net.ui.FragmentListAdapter;

import base.BaseActivity;

import androidx.browser.customtabs.CustomTabsIntent;

import androidx.core.content.ContextCompat;

/**
 * Acts as the single callback target for all five tab fragments, so any fragment's request ends up
 * in this activity's cloud calls and shared state.
 */
public class OrgTabSSIDDetail extends BaseActivity implements SsidDetailPresenter, WirelessSettingsFragment.OnWirelessListener, TrafficShapingFragment.OnTrafficFragmentListener, CaptivePortalFragment.CaptivePortalListener, SplashPageFragment.SplashPageListener, ScheduleFragment.ScheduleFragmentListener {

    /**
     * Built while the activity is created, so it uses that thread's looper. It is passed to every
     * EzmAsyncTask here and runs the delayed Save reset in initTabs.
     */
    public final Handler handler = new Handler();

    public ConstraintLayout loadingLayout;
    public ConstraintLayout backLayout;
    public TextView titleView;
    public TextView saveView;

    public TabLayout tabLayout;

    public NonSwipeableViewPager viewPager;

    /**
     * Reassigned each time an unsaved-changes prompt is shown, whether from back navigation or a
     * tab switch.
     */
    public RegularDialog unsavedDialog;

    public RegularDialog secondaryDialog;

    /**
     * The org, hv and network ids come from the intent and are sent with every cloud request.
     * ssidId is set only once initTabs has parsed the profile.
     */
    public String orgId;
    public String hvId;
    public String networkId;
    public String networkName;
    public String ssidId;

    /**
     * True when the screen was opened from a notification. Leaving the screen then opens the
     * dashboard explicitly, and the SSID is looked up by name instead of being read from the
     * intent.
     */
    public boolean notificationDirect = false;

    public boolean isAdmin = false;

    public boolean isOrgApProfessional = false;

    /**
     * Replaced with the fresh server copy on every successful load. Each fragment also keeps its
     * own copy, and the captive portal code edits that copy.
     */
    public SsidDetails ssidDetails; // ssidId에 해당하는 Ssid Data를 저장
    public final ArrayList pendingItems = new ArrayList();
    public final HashMap templateMap = new HashMap();
    public final ArrayList radiusPlans = new ArrayList();
    /**
     * Holds the five tab fragments in tab order, and the indexes used here depend on that order: 0
     * wireless, 1 bandwidth, 2 captive portal, 3 splash page, 4 schedule.
     */
    public final ArrayList fragmentList = new ArrayList();

    public static final int DEFAULT_TAB_INDEX = 0; //  OrgTab pager 기본값

    /**
     * While set, the next successful reload or error dialog moves the pager and re-attaches
     * tabSelectedListener, which the unsaved-changes prompt had detached.
     */
    public boolean pendingTabChange = false;
    /**
     * Sends the next loadSsidDetails result down the Facebook Wi-Fi branch instead of refreshing
     * every fragment. It is cleared on both success and failure.
     */
    public boolean facebookAuthPending = false;

    /**
     * Checked on resume and after a successful save. When it is true, the activity leaves for the
     * dashboard instead of reloading.
     */
    public boolean hasChanges = false;

    /**
     * currentTab is the tab just left and is written by onTabUnselected. previousTab is the tab
     * just chosen and is written by onTabSelected. TabLayout reports the unselect before the
     * select, so both are current by the time onTabSelected runs.
     */
    public int currentTab = 0;
    public int previousTab = 0;
    /**
     * Limits how many times onSplashChanged asks again after an empty template list; it is reset
     * to 2 once templates arrive or the retries run out.
     */
    public int retryCount = 2;

    //////////////////////////////////////////////////////////////////////////////////////////////
    // LifeCycle
    //////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pan mode moves the window instead of resizing it when the keyboard opens, so the tab
        // pages keep their height.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_org_tab_ssiddetail);

        setupToolbar(findViewById(R.id.toolbar), true);

        loadingLayout = findViewById(R.id.cl_loading);
        backLayout = findViewById(R.id.cl_back);
        titleView = findViewById(R.id.tv_title);
        saveView = findViewById(R.id.tv_save);
        tabLayout = findViewById(R.id.tab);
        viewPager = findViewById(R.id.view_pager);

        backLayout.setOnClickListener(v -> onBackPressed());
        // Save is wired through ClickHandler; the same button is clicked programmatically by the
        // back-navigation dialog.
        saveView.setOnClickListener(new ClickHandler(1, this));

        tabLayout.addOnTabSelectedListener(tabSelectedListener); // 탭 클릭 이벤트(탭 클릭시 해당 탭으로 이동, 저장되지 않은 상태면 저장되지 않음 대화상자 출력)

        // Only pager-to-strip syncing is added here; strip-to-pager moves go through
        // tabSelectedListener, which can refuse them while changes are unsaved.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout)); // 탭과 viewpager 연결.


        Intent intent = getIntent();

        hvId = intent.getStringExtra("hvId");
        orgId = intent.getStringExtra("orgId");
        networkId = intent.getStringExtra("networkId");

        networkName = intent.getStringExtra("network_name");

        // Both flags are read once at creation and later returned by isValid and isEditing.
        NetworkComponent networkIDInfo = EzmUtils.getNetworkIDInfo();
        isOrgApProfessional = networkIDInfo.isOrgApProfessional();
        isAdmin = networkIDInfo.isAdmin();

        notificationDirect = intent.getBooleanExtra("notificationDirect", false);

        String ssidName = intent.getStringExtra("ssid");

        titleView.setText(ssidName);

        // The overlay stays up until the first loadSsidDetails call or the name lookup finishes.
        setLoading(true); // 로딩

        retryCount = 2; // 재시도 횟수 초기화

        // With no profile JSON in a notification intent, the SSID is found by its name. Otherwise
        // the intent's JSON builds the tabs straight away.
        if (notificationDirect) {
            setLoading(true); // 로딩

            new SsidListTask(this, handler, new SsidLookupListener(this, ssidName)); // SSID 이름으로 조회 작업을 시작한다.
        } else {
            initTabs(intent.getStringExtra("KEY_PARAM_SSID_DATA")); // 파라미터로 받은 SsidDetails json data 파싱, 탭그룹 설정하기.
        }
    }

    /**
     * Returning from the Facebook Wi-Fi browser tab lands here. If the captive portal page still
     * shows Facebook Wi-Fi switched on, the profile is fetched again with facebookAuthPending set,
     * so that only the pairing fields on that page are updated.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (hasChanges) { // 변경사항이 있으면 종료
            exitToDashboard();
        } else if (getCurrentFragment() instanceof CaptivePortalFragment) {
            CaptivePortalFragment fragment = (CaptivePortalFragment) getCurrentFragment();

            if (fragment.captivePortalSwitch.isChecked() && "facebook_wifi".equals(fragment.ssidDetails.captive_portal.auth_type)) { // 페이스북 와이파이가 켜져 있음
                setLoading(true);

                loadSsidDetails(); // 서버에서 ssid detail을 다시 읽어온다.

                facebookAuthPending = true;
            }
        }
    }

    /**
     * FLAG_NOT_TOUCHABLE blocks touches but not the back key, so back is ignored here while the
     * overlay is up. A visible Save button means unsaved edits: the dialog's Save clicks the real
     * Save button and Discard leaves.
     */
    @Override
    public void onBackPressed() {
        if (loadingLayout.getVisibility() == View.VISIBLE) {
            return;
        }

        if (saveView.getVisibility() == View.VISIBLE) {
            unsavedDialog = new RegularDialog(this,
                    getString(R.string.UnsavedTitle),
                    getString(R.string.UnsavedMessage),
                    getString(R.string.Save), (View.OnClickListener) view -> saveView.performClick(),
                    getString(R.string.Discard), v -> exitToDashboard()
            );

            unsavedDialog.show();
        } else {
            exitToDashboard();
        }
    }

    /**
     * Must run once per activity: it appends tabs and fragments without clearing them, and it sets
     * ssidId, which every later cloud call uses. Each fragment receives the same ids and the raw
     * profile JSON as arguments.
     */
    public final void initTabs(String ssidDataStr) {
        // SSID Detail Data
        ssidDetails = new Gson().fromJson(ssidDataStr, SsidDetails.class); // Object로 변환한다.

        ssidId = ssidDetails.id; // SSID ID를 저장한다.

        ////////////////////////////////////////////////////////////////////////////////////////////
        // Tab Layout setup
        ////////////////////////////////////////////////////////////////////////////////////////////

        // Wireless Tab
        TabLayout.Tab wirelessTab = tabLayout.newTab();
        wirelessTab.setText(getResources().getString(R.string.Wireless));
        tabLayout.addTab(wirelessTab);

        //Traffic Tab
        TabLayout.Tab trafficTab = tabLayout.newTab();
        trafficTab.setText(getResources().getString(R.string.Bandwidth_Limit));
        tabLayout.addTab(trafficTab);

        // CaptivePortal Tab
        TabLayout.Tab captivePortalTab = tabLayout.newTab();
        captivePortalTab.setText(getResources().getString(R.string.Captive_Portal));
        tabLayout.addTab(captivePortalTab);

        // Splash Page Tab
        TabLayout.Tab splashPageTab = tabLayout.newTab();
        splashPageTab.setText(getResources().getString(R.string.Splash_Page));
        tabLayout.addTab(splashPageTab);

        // Schedule Tab
        TabLayout.Tab scheduleTab = tabLayout.newTab();
        scheduleTab.setText(getResources().getString(R.string.WiFi_Schedule));
        tabLayout.addTab(scheduleTab);

        ////////////////////////////////////////////////////////////////////////////////////////////
        // Tab Setup with Fragments
        ////////////////////////////////////////////////////////////////////////////////////////////

        // Wireless Fragment
        Fragment wirelessFragment = new WirelessSettingsFragment();
        Bundle wirelessArgs = new Bundle();
        wirelessArgs.putString("orgId", orgId);
        wirelessArgs.putString("hvId", hvId);
        wirelessArgs.putString("networkId", networkId);
        wirelessArgs.putString("KEY_PARAM_SSID_DATA", ssidDataStr);
        wirelessFragment.setArguments(wirelessArgs);
        fragmentList.add(wirelessFragment);

        // Traffic Shaping Fragment
        Fragment trafficFragment = new TrafficShapingFragment();
        Bundle trafficArgs = new Bundle();
        trafficArgs.putString("orgId", orgId);
        trafficArgs.putString("hvId", hvId);
        trafficArgs.putString("networkId", networkId);
        trafficArgs.putString("KEY_PARAM_SSID_DATA", ssidDataStr);
        trafficFragment.setArguments(trafficArgs);
        fragmentList.add(trafficFragment);

        // Captive Portal Fragment
        Fragment captivePortalFragment = new CaptivePortalFragment();
        Bundle captivePortalArgs = new Bundle();
        captivePortalArgs.putString("orgId", orgId);
        captivePortalArgs.putString("hvId", hvId);
        captivePortalArgs.putString("networkId", networkId);
        captivePortalArgs.putString("KEY_PARAM_SSID_DATA", ssidDataStr);
        captivePortalFragment.setArguments(captivePortalArgs);
        fragmentList.add(captivePortalFragment);

        // SplashPage Fragment
        Fragment splashPageFragment = new SplashPageFragment();
        Bundle splashPageArgs = new Bundle();
        splashPageArgs.putString("orgId", orgId);
        splashPageArgs.putString("hvId", hvId);
        splashPageArgs.putString("networkId", networkId);
        splashPageArgs.putString("KEY_PARAM_SSID_DATA", ssidDataStr);
        splashPageFragment.setArguments(splashPageArgs);
        fragmentList.add(splashPageFragment);

        // Schedule Fragment
        Fragment scheduleFragment = new ScheduleFragment();
        Bundle scheduleArgs = new Bundle();
        scheduleArgs.putString("orgId", orgId);
        scheduleArgs.putString("hvId", hvId);
        scheduleArgs.putString("networkId", networkId);
        scheduleArgs.putString("KEY_PARAM_SSID_DATA", ssidDataStr);
        scheduleFragment.setArguments(scheduleArgs);
        fragmentList.add(scheduleFragment);

        // The offscreen limit equals the page count (5), so every fragment stays alive and keeps
        // its edits while the user moves between tabs.
        FragmentListAdapter pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragmentList);

        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());

        viewPager.setAdapter(pagerAdapter);

        viewPager.setCurrentItem(DEFAULT_TAB_INDEX);

        // The intent JSON fills the pages first; the fresh server copy replaces it when this load
        // succeeds.
        loadSsidDetails(); // 서버에서 ssid 정보를 비동기로 가져오기

        // Clears the dirty flag half a second after setup, so the screen starts with Save hidden.
        handler.postDelayed(() -> setDirty(false), 500); // 0.5초 후 저장 버튼을 숨긴다.
    }

    /**
     * Returns null before initTabs has set an adapter. The fragment comes from the adapter's list
     * and may not be attached yet, so callers check isAdded.
     */
    public final Fragment getFragment(int tabIndex) {
        FragmentListAdapter adapter = (FragmentListAdapter) viewPager.getAdapter();

        return adapter == null ? null : adapter.getItem(tabIndex);
    }

    /**
     * Any failure gives null instead of an exception, for example when there is no adapter yet or
     * no tab is selected (position -1).
     */
    public final Fragment getCurrentFragment() {
        int currentTab = tabLayout.getSelectedTabPosition();

        try {
            return ((FragmentListAdapter) viewPager.getAdapter()).getItem(currentTab);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * From a notification there is no previous screen in this task, so the dashboard is opened
     * with the network ids and the SSID notification tag before this screen finishes.
     */
    public final void exitToDashboard() {
        if (notificationDirect) {
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.putExtra("hvId", hvId);
            intent.putExtra("orgId", orgId);
            intent.putExtra("networkId", networkId);
            intent.putExtra("name", networkName);
            intent.putExtra("app_destination", EzmUtils.NotificationType.SSID.getTag());
            startActivity(intent);
        }

        finish();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Load SsidDetails
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public final void loadSsidDetails() {
        // Fetches the SSID profile for the stored ids and parses it into SsidDetails. The result
        // takes one of two paths: a Facebook-only update when facebookAuthPending is set, or a
        // full refresh of every added fragment. Both paths hide the overlay only after the UI has
        // been updated.
        EzmAsyncTask.EzmCloudTaskResultListener resultListener = new EzmAsyncTask.EzmCloudTaskResultListener() {
            @Override
            public void onSuccess(Object o) {
                SsidDetails result = (SsidDetails) o;
                ssidDetails = result; // 새로운 SsidDetails

                // The Facebook branch patches only the pairing fields on the captive portal page,
                // so other unsaved edits on that page are kept.
                if (facebookAuthPending) { // 페이스북 와이파이 용
                    facebookAuthPending = false;

                    Fragment fragment = getCurrentFragment();
                    if (fragment instanceof CaptivePortalFragment) {
                        CaptivePortalFragment captivePortalFragment = (CaptivePortalFragment) fragment;
                        Boolean isFacebookWiFiPaired = result.captive_portal.isFacebookWiFiPaired;
                        String facebookWifiPageName = result.captive_portal.facebookWifiPageName;
                        String facebookWifiLinkPage = result.captive_portal.facebookWifiLinkPage;

                        // Null pairing status is treated as unpaired. When paired, an empty page
                        // name shows the generic paired message without the logo.
                        if (isFacebookWiFiPaired != null) {
                            captivePortalFragment.ssidDetails.captive_portal.isFacebookWiFiPaired = isFacebookWiFiPaired; // 페이스북 인증 여부
                            captivePortalFragment.updateFacebookButtons(isFacebookWiFiPaired);

                            captivePortalFragment.ssidDetails.captive_portal.facebookWifiPageName = facebookWifiPageName; // 페이스북 페이지 이름
                            if (isFacebookWiFiPaired) { // 페이스북 와이파이를 짝지음.
                                if (facebookWifiPageName == null || facebookWifiPageName.isEmpty()) {
                                    captivePortalFragment.facebookLogo.setVisibility(View.GONE);
                                    captivePortalFragment.facebookPageName.setText(captivePortalFragment.requireContext().getString(R.string.FacebookWiFiPairedMessage));
                                } else {
                                    captivePortalFragment.facebookLogo.setVisibility(View.VISIBLE);
                                    captivePortalFragment.facebookPageName.setText(facebookWifiPageName);
                                }
                            }

                            captivePortalFragment.ssidDetails.captive_portal.facebookWifiLinkPage = facebookWifiLinkPage; // 페이스북 링크 페이지
                        } else {
                            captivePortalFragment.ssidDetails.captive_portal.isFacebookWiFiPaired = false;
                            captivePortalFragment.updateFacebookButtons(false);
                        }

                        setLoading(false);
                    }

                    // The splash page fragment (index 3) also receives the new profile, since its
                    // content depends on the captive portal settings.
                    Fragment fragment2 = getFragment(3);

                    Objects.requireNonNull(fragment2);

                    ((SsidDetailView) fragment2).showDetails(result);
                } else {
                    // Only fragments already attached get the data. A profile without an id takes
                    // the stored ssidId, so later saves still target this SSID.
                    if (viewPager.getAdapter() != null) {
                        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) { // 추가된 fragment마다 새 정보를 전달
                            Fragment fragment = getFragment(i);

                            if (fragment != null && fragment.isAdded()) {
                                if (fragment instanceof SsidDetailView) {
                                    if (result.id == null) result.id = ssidId;

                                    ((SsidDetailView) fragment).showDetails(result);
                                } else {
                                    throw new RuntimeException(fragment.toString() + " must implement OnWirelessListener");
                                }
                            }
                        }
                    }

                    // A successful reload drops unsaved edits, so Save is hidden. If a tab switch
                    // was held back by the unsaved prompt, the pager now moves to the tab the user
                    // asked for.
                    if (saveView.getVisibility() == View.VISIBLE) {
                        saveView.setVisibility(View.INVISIBLE);

                        if (pendingTabChange) {
                            pendingTabChange = false;

                            // The pager moves before the listener is re-attached, so the strip
                            // update from the page change listener does not trigger
                            // tabSelectedListener again.
                            viewPager.setCurrentItem(previousTab);

                            tabLayout.addOnTabSelectedListener(tabSelectedListener);
                        }

                    }

                    setLoading(false);
                }
            }

            @Override
            public void onFailure(EzmAsyncTask.EzmTaskError error) {
                // A failed Facebook refresh only clears its flag. A failed normal reload also
                // hides Save, which discards the dirty state.
                if (facebookAuthPending) {
                    facebookAuthPending = false;
                } else {
                    saveView.setVisibility(View.INVISIBLE);
                }

                setLoading(false);
            }
        };

        new EzmAsyncTask(handler, resultListener) {
            @Override
            public Object getResult() throws Exception {
                return EzmGsonUtils.parseJsonResult(SsidDetails.class, EzmUtils.getEzmClient().getSsidProfile(orgId, hvId, networkId, ssidId));
            }

            @Override
            public void setFinish() {

            }
        };
    }

    /**
     * Hands fragments this activity's list instance, so every caller shares the same one.
     */
    @Override
    public ArrayList getSsidTypes() {
        return radiusPlans;
    }

    @Override
    public HashMap getVlanPoolMap() {
        return templateMap;
    }

    /**
     * Writes the message into the toolbar title, where it replaces the SSID name.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showMessage(final String message) {
        titleView.setText(message);
    }

    /**
     * Flags the intent as updated and returns it as the activity result, then reloads from the
     * server.
     */
    @Override
    public void refresh() {
        Intent i = getIntent();
        i.putExtra("KEY_PARAM_IS_UPDATE", true); // 현재 액티비티로 넘어 올 때 사용한 인텐트를 가져와서
        setResult(100001, i);
        setLoading(true);

        loadSsidDetails();
    }

    /**
     * Marks the result as updated like refresh, but hands the follow-up to SsidDetailTask and
     * SsidUpdateListener instead of a plain reload.
     */
    @Override
    public void onSsidUpdated() {
        Intent i = getIntent();
        i.putExtra("KEY_PARAM_IS_UPDATE", true);
        setResult(100001, i);
        setLoading(true);

        new SsidDetailTask(this, handler, new SsidUpdateListener(this));
    }

    /** Opens the plan picker for the captive portal page, as its own "add plan" link does. */
    @Override
    public void onAddPlanRequested() {
        Fragment fragment = getCurrentFragment();
        new com.lorsara.telrotra.NwDashboard.SSIDDetail.PlanDialog(this, new app.callbacks.HtMode24MenuClickListener(8, fragment)).dialog.show();
    }

    /** The walled garden list is read from its field when the page saves; a change marks the form dirty. */
    @Override
    public void onWallGardenChanged(String wallGarden) {
        setDirty(true);
    }

    /** The Wireless tab's confirmed "Delete SSID" deletes this SSID profile. */
    @Override
    public void refreshSsid() {
        onSsidUpdated();
    }

    /**
     * Editing is allowed only for admins, as read from the network info in onCreate.
     */
    @Override
    public boolean isEditing() {
        return isAdmin;
    }

    /**
     * The plan is appended locally before the cloud call, and the reply's id is attached to
     * whatever entry is last, so no other plan may be appended in between. The current tab must be
     * the captive portal page, or the cast fails.
     */
    @Override
    public void onPlanSelected(SsidDetails.EngeniusRadiusPlan plan) {
        setLoading(true);
        ((CaptivePortalFragment) getCurrentFragment()).ssidDetails.engenius_radius_plans.add(plan); // the reply's id goes to this last plan

        new EzmAsyncTask(handler, new EzmAsyncTask.EzmCloudTaskResultListener() {
            @Override
            public void onSuccess(Object o) {
                JSONObject result = (JSONObject) o;
                Fragment fragment2 = getCurrentFragment();

                if (fragment2 instanceof CaptivePortalFragment) {
                    try {
                        CaptivePortalFragment captivePortalFragment = (CaptivePortalFragment) fragment2;

                        // An unparseable reply becomes an empty JSONObject in getResult, so
                        // getString throws JSONException here and the profile is reloaded.
                        String id = result.getString("id");

                        List<SsidDetails.EngeniusRadiusPlan> radiusPlanList = captivePortalFragment.ssidDetails.engenius_radius_plans;

                        radiusPlanList.get(radiusPlanList.size() - 1).id = id; // 마지막 플랜에 id 설정

                        // Keeps the fragment's serialized argument in step with its edited details
                        // after the id is filled in.
                        captivePortalFragment.authArgument = new Gson().toJson(captivePortalFragment.ssidDetails); // json 문자열로 바꾸기

                        // 리스트 컨트롤 관련 화면 업데이트
                        PlanListAdapter tempAdapter = captivePortalFragment.planAdapter;

                        // The adapter's list is cleared and refilled in place, or created if
                        // missing, and then shows exactly the fragment's plans.
                        ArrayList plans = tempAdapter.plans;

                        if (plans == null) {
                            tempAdapter.plans = new ArrayList();
                        } else {
                            plans.clear();
                        }

                        tempAdapter.plans.addAll(radiusPlanList);

                        tempAdapter.notifyDataSetChanged();

                        setLoading(false);
                    } catch (JSONException e) {
                        e.printStackTrace();

                        retryLoad(OrgTabSSIDDetail.this);
                    }
                }
            }

            // Any failure reloads the whole profile, which replaces the locally appended plan with
            // the server's list.
            @Override
            public void onFailure(EzmAsyncTask.EzmTaskError error) {
                retryLoad(OrgTabSSIDDetail.this);
            }
        }) { // 클라우드에서 결과 가져오기
            @Override
            public Object getResult() throws Exception {
                // The server reply is turned into an org.json object; a malformed reply falls back
                // to an empty object instead of failing the task.
                JsonElement element = EzmUtils.getEzmClient().createRadiusPlan(orgId, hvId, networkId, ssidId, plan);
                JSONObject result;

                try { // json형식으로 반환.
                    result = new JSONObject(element.toString());
                } catch (JSONException e) {
                    result = new JSONObject();
                }

                return result;
            }

            @Override
            public void setFinish() {

            }

        };

    }

    /** A plan deleted from the captive portal's list is deleted in the cloud too. */
    @Override
    public void onPlanRemoved(String planId) {
        // Only the cloud delete runs here; success does nothing further, and failure reloads the
        // profile so the list matches the server again.
        new EzmAsyncTask(handler, new EzmAsyncTask.EzmCloudTaskResultListener() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onFailure(EzmAsyncTask.EzmTaskError error) {
                retryLoad(OrgTabSSIDDetail.this);
            }
        }) {
            @Override
            public Object getResult() throws Exception {
                return EzmUtils.getEzmClient().deleteRadiusPlan(orgId, hvId, networkId, ssidId, planId);
            }

            @Override
            public void setFinish() {
            }
        };
    }

    /**
     * Controls strip-to-pager navigation. It is detached while the unsaved prompt is open, and
     * re-attached by loadSsidDetails or showErrorDialog once pendingTabChange has been handled.
     */
    public final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        // Example: on tab 0 with unsaved edits, the user taps tab 2. currentTab is 0, tabPosition
        // keeps the old previousTab and previousTab becomes 2. With the listener removed, tab 0 is
        // selected again without another callback, and the dialog offers Save or Discard with the
        // old position.
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            final int tabPosition = previousTab;

            previousTab = tab.getPosition(); // tab에 해당하는 position을 저장

            if (saveView.getVisibility() == View.VISIBLE) { // 저장되지 않은 변경사항이 있음. 이전 탭을 다시 선택하고 unsaved dialog를 보여준다.
                // This removes every tab-selected listener, so selecting the tab again below does
                // not call back into this method.
                tabLayout.clearOnTabSelectedListeners();

                TabLayout.Tab tabToModify = tabLayout.getTabAt(currentTab);

                Objects.requireNonNull(tabToModify);

                tabToModify.select();

                unsavedDialog = new RegularDialog(OrgTabSSIDDetail.this, getString(R.string.UnsavedTitle),
                        getString(R.string.UnsavedMessage),
                        getString(R.string.Save), new ClickDispatcher2(8, OrgTabSSIDDetail.this),
                        getString(R.string.Discard), new TabDiscardListener(OrgTabSSIDDetail.this, tabPosition)
                );

                unsavedDialog.show();
            } else { // 선택한 탭으로 이동
                // With nothing unsaved, the pager simply follows the strip.
                viewPager.setCurrentItem(previousTab); // viewPager도 같이 바꾸기

                Fragment fragment = getFragment(currentTab);
            }
        }

        // Runs before onTabSelected. It records the tab being left and notifies its fragment
        // through onSaved. Every attached fragment must implement SsidDetailView, or the cast
        // throws.
        @Override
        public void onTabUnselected(TabLayout.Tab tab) { // 떠나는 탭의 fragment에 알림

            currentTab = tab.getPosition(); // 떠나는 tab에 해당하는 위치

            Fragment fragment = getFragment(currentTab);

            if (fragment != null && fragment.isAdded()) {
                SsidDetailView ssidDetailView = (SsidDetailView) fragment;

                ssidDetailView.onSaved();
            }

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Used where the task's own getResult already delivers the data, so the listener ignores both
     * outcomes.
     */
    public static final class NoOpResultListener implements EzmAsyncTask.EzmCloudTaskResultListener {
        // 템플릿 조회 결과는 사용하지 않는다.
        @Override
        public void onSuccess(Object result) {
        }

        @Override
        public void onFailure(EzmAsyncTask.EzmTaskError error) {
        }
    }

    /**
     * Reports the org's AP professional flag, read once in onCreate.
     */
    @Override
    public boolean isValid() {
        return isOrgApProfessional;
    }

    /**
     * Groups the splash page templates by their "type" field. An empty result triggers a new
     * request, and at most retryCount such repeats happen: with 2, one initial call and two
     * retries, after which the count resets and the possibly empty map is still delivered. Results
     * reach the splash fragment through a main-looper post, not through the listener.
     */
    @Override
    public void onSplashChanged() {
        new EzmAsyncTask(handler, new NoOpResultListener()) {
            @Override
            public Object getResult() throws Exception {
                JsonElement root = EzmUtils.getEzmClient().listSsidSplashPageTemplates(orgId, hvId, networkId, ssidId);
                HashMap<String, List<SplashPageTemplate>> resultMap = new HashMap<>();

                JsonObject rootObj = root.getAsJsonObject();

                JsonArray jsonArray = rootObj.getAsJsonArray("templates");

                for (int i = 0; i < jsonArray.size(); i++) {
                    JsonObject o = jsonArray.get(i).getAsJsonObject();

                    String type = o.get("type").getAsString();

                    List<SplashPageTemplate> list = null;

                    // A type seen for the first time, or mapped to null, gets a fresh list, so
                    // every template lands in the list for its type.
                    if (resultMap.containsKey(type) && resultMap.get(type) != null) {
                        list = resultMap.get(type);
                    } else {
                        list = new ArrayList<>();
                        resultMap.put(type, list);
                    }

                    if (list != null) {
                        list.add(new Gson().fromJson(o.toString(), SplashPageTemplate.class));
                    }
                }

                // Each retry starts a whole new task, and the current task still returns its own
                // (empty) response.
                if (resultMap.isEmpty() && retryCount > 0) { // 템플릿이 없으면 다시 요청
                    retryCount--;

                    onSplashChanged();
                } else {
                    retryCount = 2;

                    Fragment fragment = getFragment(3);

                    // Only the splash page fragment at index 3 receives the map, and only if it is
                    // attached; the ActionRunnable posted to the main looper does the hand-off.
                    if (fragment instanceof SplashPageFragment && fragment.isAdded()) {
                        new Handler(Looper.getMainLooper()).post(new ActionRunnable(8, fragment, resultMap));
                    }
                }

                return root.toString();
            }

            @Override
            public void setFinish() {

            }
        };
    }

    /**
     * Success just hides the overlay. Failure reloads the profile, which replaces the page's state
     * with the server's copy.
     */
    @Override
    public void onSplashUrlChanged(String url) {
        setLoading(true);

        new EzmAsyncTask(handler, new EzmAsyncTask.EzmCloudTaskResultListener() {
            @Override
            public void onSuccess(Object o) {
                setLoading(false);
            }

            @Override
            public void onFailure(EzmAsyncTask.EzmTaskError error) {
                retryLoad(OrgTabSSIDDetail.this);
            }
        }) {
            @Override
            public Object getResult() throws Exception {
                // Only the captive portal's external splash URL is sent, so the update carries
                // nothing from the other tabs.
                SsidDetails details = new SsidDetails();
                details.captive_portal = new SsidDetails.CaptivePortal();
                details.captive_portal.external_splash_url = url;
                // The front-desk argument is null, so no front-desk link goes with this update.
                JsonElement element = EzmUtils.getEzmClient().updateSsidProfile(orgId, hvId, networkId, ssidId, null, details);
                JSONObject result;

                try {
                    result = new JSONObject(element.toString());
                } catch (JSONException e) {
                    result = new JSONObject();
                }

                return result;
            }

            @Override
            public void setFinish() {

            }
        };
    }

    /**
     * Saves the given details and flags the intent as updated for the caller. A reply code other
     * than 200 shows the server's detailed_message, or an empty message. A 200 reply that carries
     * a Facebook auth URL opens that URL and reloads. Otherwise the activity reloads, or leaves
     * when the hasChanges field is set.
     */
    @Override
    public void showSsid(SsidDetails ssidDetails) {
        Intent i = getIntent();
        i.putExtra("KEY_PARAM_IS_UPDATE", true);

        setResult(0x186A1, i);

        setLoading(true);

        new EzmAsyncTask(handler, new EzmAsyncTask.EzmCloudTaskResultListener() {
            @Override
            public void onSuccess(Object o) {
                JSONObject result = (JSONObject) o;
                try {
                    // A malformed reply has already become an empty JSONObject, so getInt("code")
                    // throws and the catch reloads the profile.
                    if (result.getInt("code") != 200) { // 실패
                        String message = result.has("detailed_message") ? result.getString("detailed_message") : "";

                        showErrorDialog(OrgTabSSIDDetail.this, message);
                    } else {
                        // A returned auth URL means pairing must be finished in the browser: the
                        // page is marked unpaired, the URL is stored and then opened, and onResume
                        // checks the pairing again when the user comes back.
                        if (result.has("facebook_wifi_auth_url")) {
                            String facebook_wifi_auth_url = result.getString("facebook_wifi_auth_url");

                            if (getCurrentFragment() instanceof CaptivePortalFragment) {
                                CaptivePortalFragment captivePortalFragment = (CaptivePortalFragment) getCurrentFragment();

                                captivePortalFragment.ssidDetails.captive_portal.isFacebookWiFiPaired = false;
                                captivePortalFragment.updateFacebookButtons(false);
                                captivePortalFragment.ssidDetails.captive_portal.facebookWifiAuthUrl = facebook_wifi_auth_url;
                            }

                            openUrl(facebook_wifi_auth_url); // 페이스북 와이파이 인증 페이지 열기

                            loadSsidDetails();
                        } else if (!hasChanges) {
                            loadSsidDetails();
                        } else { // 변경사항이 있으면 종료
                            saveView.setVisibility(View.INVISIBLE);
                            setLoading(false);
                            exitToDashboard();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                    loadSsidDetails();
                }
            }

            @Override
            public void onFailure(EzmAsyncTask.EzmTaskError error) {
                // If even the error dialog fails, a reload at least brings back the loading
                // overlay and the server state.
                try {
                    showErrorDialog(OrgTabSSIDDetail.this, error.detailed_message);
                } catch (Exception e) {
                    e.printStackTrace();

                    loadSsidDetails();
                }
            }
        }) {
            @Override
            public Object getResult() throws Exception {
                String frontDeskUrl = null;

                // A front-desk link is sent when the frontdesk notification flag is true either in
                // the activity's loaded details or in the details being saved. For example,
                // network n1 and SSID s1 give the cloud URL followed by
                // /frontdesk?networkid=n1&ssidid=s1. Otherwise null is sent.
                if ((OrgTabSSIDDetail.this.ssidDetails.captive_portal != null && OrgTabSSIDDetail.this.ssidDetails.captive_portal.is_send_frontdesk_notification != null && OrgTabSSIDDetail.this.ssidDetails.captive_portal.is_send_frontdesk_notification) || (ssidDetails.captive_portal != null && ssidDetails.captive_portal.is_send_frontdesk_notification != null && ssidDetails.captive_portal.is_send_frontdesk_notification)) {
                    frontDeskUrl = EzmConfigs.getCloudUrl() + "/frontdesk?" + "networkid=" + networkId + "&" + "ssidid=" + ssidId;
                }

                JsonElement element = EzmUtils.getEzmClient().updateSsidProfile(orgId, hvId, networkId, ssidId, frontDeskUrl, ssidDetails);
                JSONObject result;

                try {
                    result = new JSONObject(element.toString());
                } catch (JSONException e) {
                    result = new JSONObject();
                }

                return result;
            }

            @Override
            public void setFinish() {

            }
        };
    }

    /**
     * The overlay also sets FLAG_NOT_TOUCHABLE on the window, so no edits or tab taps get through
     * while a request runs. Every branch that starts a request has to end with setLoading(false)
     * or a further reload.
     */
    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            loadingLayout.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            loadingLayout.setVisibility(View.INVISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Sends a partial profile that only enables the captive portal with the given auth type
     * string. facebookAuthPending is set first, so the reload that follows the save takes the
     * Facebook-only path.
     */
    @Override
    public void onAuthUrlChanged(String ssidAuthUrl) {
        facebookAuthPending = true;

        SsidDetails ssidDetails = new SsidDetails();

        ssidDetails.captive_portal = new SsidDetails.CaptivePortal();

        ssidDetails.captive_portal.is_enable = true;

        ssidDetails.captive_portal.auth_type = ssidAuthUrl;

        showSsid(ssidDetails);
    }

    /**
     * The Save button's visibility is the only dirty flag; hasChanges() reads it back, as do
     * onBackPressed and the tab listener.
     */
    @Override
    public void setDirty(boolean dirty) {
        if (dirty) {
            saveView.setVisibility(View.VISIBLE);
        } else {
            saveView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean hasChanges() {
        return saveView.getVisibility() == View.VISIBLE;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Dialog Handling
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public static void showErrorDialog(OrgTabSSIDDetail activity, String error) {

        // Hides the overlay before showing the error. If a tab switch was waiting, the pager goes
        // back to the tab that was left, because the save failed and its edits stay there.
        activity.setLoading(false);

        RegularDialog dialog = new RegularDialog(activity, activity.getString(R.string.Note), error, activity.getString(R.string.OK));

        dialog.setCancelable(true);

        dialog.show();

        if (activity.pendingTabChange) {
            activity.pendingTabChange = false;

            activity.viewPager.setCurrentItem(activity.currentTab);

            activity.tabLayout.addOnTabSelectedListener(activity.tabSelectedListener);
        }
    }

    /**
     * Puts the overlay back up and reloads, so the screen falls back to the server's copy after a
     * failed plan or splash call.
     */
    public static void retryLoad(OrgTabSSIDDetail activity) {
        activity.setLoading(true);

        activity.loadSsidDetails();
    }

    /**
     * Mirrors the last value passed to setSmartTvMode.
     */
    public boolean tabsLocked = false;

    /**
     * The TabLayout's first child is taken as the container of the tab views. Every tab after the
     * first is made unclickable and drawn at half opacity while the mode is on, and is restored
     * when it is off. Example: true locks tabs 1 to 4, leaving only Wireless usable.
     */
    @Override
    public void setSmartTvMode(boolean isSmartTv) {
        ViewGroup tabLinear = (LinearLayout) tabLayout.getChildAt(0); // 탭 뷰들을 담고 있는 컨테이너

        tabsLocked = isSmartTv;

        for (int i = 1; i < tabLinear.getChildCount(); i++) { // 첫 번째를 제외한 탭을 잠그고 흐리게 표시
            tabLinear.getChildAt(i).setClickable(!tabsLocked);

            tabLinear.getChildAt(i).setAlpha(isSmartTv ? 0.5f : 1.0f);
        }
    }

    /**
     * A 200 reply with an auth URL marks the captive portal page unpaired and keeps the URL for
     * pairing again; this casts the current tab, so it must be the captive portal page. Every
     * outcome hides the overlay.
     */
    @Override
    public void onUnpairFacebookWiFi() {
        setLoading(true);

        new EzmAsyncTask(handler, new EzmAsyncTask.EzmCloudTaskResultListener() {


            @Override
            public void onSuccess(Object o) {
                JSONObject jsonObject = (JSONObject) o;

                try {
                    if (jsonObject.getInt("code") == 200 && jsonObject.has("facebook_wifi_auth_url")) {
                        CaptivePortalFragment captivePortalFragment = (CaptivePortalFragment) getCurrentFragment();

                        String facebookWifiAuthUrl = jsonObject.getString("facebook_wifi_auth_url");

                        captivePortalFragment.ssidDetails.captive_portal.isFacebookWiFiPaired = false;
                        captivePortalFragment.updateFacebookButtons(false);
                        captivePortalFragment.ssidDetails.captive_portal.facebookWifiAuthUrl = facebookWifiAuthUrl;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                    loadSsidDetails();
                }

                setLoading(false);
            }

            @Override
            public void onFailure(EzmAsyncTask.EzmTaskError error) {
                setLoading(false);
            }
        }) {
            @Override
            public Object getResult() throws Exception {
                JsonElement element = EzmUtils.getEzmClient().unpairFacebookWifi(orgId, hvId, networkId, ssidId);
                JSONObject result;

                try {
                    result = new JSONObject(element.toString());
                } catch (JSONException e) {
                    result = new JSONObject();
                }

                return result;
            }

            @Override
            public void setFinish() {

            }
        };
    }

    /**
     * Opens the URL in a Custom Tab, using the app's toolbar color for both the toolbar and the
     * navigation bar.
     */
    @Override
    public void openUrl(String url) { // 툴바 색을 지정한 브라우저 탭으로 url을 연다.
        // OR-ing with 0xff000000 forces full alpha, for example 0x00336699 becomes 0xFF336699, so
        // the browser bars are always opaque.
        Integer navigationBarColor = ContextCompat.getColor(this, R.color.background_tool_bar) | 0xff000000;
        Integer toolbarColor = ContextCompat.getColor(this, R.color.background_tool_bar) | 0xff000000;

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        Bundle colorBundle = new Bundle();
        if (toolbarColor != null) {
            colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        if (navigationBarColor != null) {
            colorBundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", navigationBarColor);
        }
        builder.setDefaultColorSchemeParams(new androidx.browser.customtabs.CustomTabColorSchemeParams.Builder().setToolbarColor(toolbarColor).setNavigationBarColor(navigationBarColor).build());

        CustomTabsIntent browserIntent = builder.build();
        // The URL is set on the tab's intent and launched directly, so the browser opens it
        // without a separate launchUrl call.
        browserIntent.intent.setData(Uri.parse(url));
        ContextCompat.startActivity(this, browserIntent.intent, null);
    }

    public JSONArray pendingJson = new JSONArray();


}
