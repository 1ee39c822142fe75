/*
 * Screen that lists the smart cast devices of an SSID and reports back how many there are.
 * onCreate reads ids and a JSON SSID detail string from the intent extras and builds the view
 * model. It then wires LiveData observers, fragment results and click listeners, and seeds the
 * device list by parsing that JSON. The two lazy values build the edit and add dialogs from the
 * ids set in onCreate, so they must not be resolved before those ids exist. Back navigation
 * returns the device count with a result code chosen by hasChanges.
 */
package app.ssid;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerLayoutBinding;
import app.dashboard.ClickDispatcher;
import app.dashboard.ViewClickListener;
import app.net.ui.BundleKeys;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.net.ui.SmartCastAddDialog;
import app.net.ui.SmartCastEditDialog;
import app.ui.adapter.NetworkProfileViewModel;
import app.ui.adapter.SmartCastAdapter;
import com.google.gson.Gson;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import java.util.List;
import java.util.Objects;

import base.BaseActivity;
import factory.ViewModelType;

public final class SmartCastActivity extends BaseActivity {
    /**
     * Result code sent when nothing changed; it equals Activity.RESULT_CANCELED, which is 0.
     */
    public static final int RESULT_NONE = 0;
    public RecyclerLayoutBinding binding;
    /**
     * Picks the result code on back navigation: -1, which is Activity.RESULT_OK, when true, and
     * RESULT_NONE otherwise.
     */
    public boolean hasChanges;
    public String hvId;
    public String networkId;
    public String orgId;
    public String profileId;
    public NetworkProfileViewModel viewModel;
    /**
     * Built on first access and captures whatever ids are set at that moment; Lazy runs the
     * provider at most once.
     */
    public final Lazy primaryViewModel = LazyKt.lazy(new PrimaryViewModelProvider());
    public final Lazy secondaryViewModel = LazyKt.lazy(new SecondaryViewModelProvider());
    /**
     * Raw JSON of the SSID details from the intent, parsed once at the end of onCreate.
     */
    public String ssidDetail;
    public SmartCastAdapter mAdapter;

    final class PrimaryViewModelProvider extends Lambda implements Function0 {
        public PrimaryViewModelProvider() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            String org = SmartCastActivity.this.orgId;
            String hv = SmartCastActivity.this.hvId;
            String network = SmartCastActivity.this.networkId;
            String profile = SmartCastActivity.this.profileId;

            SmartCastActivity smartCastActivity = SmartCastActivity.this;
            return new SmartCastEditDialog(org, hv, network, profile, new LoadingTaskCallback(smartCastActivity));
        }
    }

    final class SecondaryViewModelProvider extends Lambda implements Function0 {
        public SecondaryViewModelProvider() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            String org = SmartCastActivity.this.orgId;
            String hv = SmartCastActivity.this.hvId;
            String network = SmartCastActivity.this.networkId;
            String profile = SmartCastActivity.this.profileId;

            SmartCastActivity smartCastActivity = SmartCastActivity.this;
            return new SmartCastAddDialog(org, hv, network, profile, new RetryClickListener(smartCastActivity));
        }
    }

    @Override
    public final void onBackPressed() {
        int i;
        Intent intent = new Intent();

        if (this.hasChanges) {
            i = -1;
        } else {
            i = RESULT_NONE;
        }

        // Hands the current smart cast device count back to the caller.
        List list = (List) viewModel.smartCastInfosLiveData.getValue();
        // When the list has never been posted, the extra is null rather than 0.
        Intent putExtra = intent.putExtra("KEY_PARAM_SMART_CAST_COUNT", list != null ? Integer.valueOf(list.size()) : null);
        setResult(i, putExtra);
        // setResult must come before super.onBackPressed(), which finishes the activity and
        // delivers the result.
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without attaching to a parent, so the root can be handed to setContentView.
        RecyclerLayoutBinding inflatedBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_smart_cast, null, false);
        binding = inflatedBinding;
        setContentView(inflatedBinding.getRoot());
        Intent intent = getIntent();

        // Each id is read from the extras on its own and defaults to the empty string when the
        // bundle or key is missing, so after this block none is null; with no intent they all stay
        // null.
        if (intent != null) {
            Bundle extras = intent.getExtras();
            String hvIdValue = null;

            if (extras != null) {
                hvIdValue = extras.getString("hvId");
            }

            if (hvIdValue == null) {
                hvIdValue = "";
            }

            hvId = hvIdValue;
            Bundle networkExtras = intent.getExtras();
            String networkIdValue = null;
            if (networkExtras != null) {
                networkIdValue = networkExtras.getString("networkId");
            }
            if (networkIdValue == null) {
                networkIdValue = "";
            }
            networkId = networkIdValue;
            Bundle orgExtras = intent.getExtras();
            String orgIdValue = null;
            if (orgExtras != null) {
                orgIdValue = orgExtras.getString("orgId");
            }
            if (orgIdValue == null) {
                orgIdValue = "";
            }
            orgId = orgIdValue;
            Bundle profileExtras = intent.getExtras();
            String profileIdValue = null;
            if (profileExtras != null) {
                profileIdValue = profileExtras.getString("profileId");
            }
            if (profileIdValue == null) {
                profileIdValue = "";
            }
            profileId = profileIdValue;
            Bundle ssidExtras = intent.getExtras();
            String ssidValue = null;

            if (ssidExtras != null) {
                ssidValue = ssidExtras.getString("KEY_PARAM_SSID");
            }

            if (ssidValue == null) {
                ssidValue = "";
            }
            this.ssidDetail = ssidValue;
        }
        // The type is fixed to Standard, so the plain NetworkProfileViewModel constructor is the
        // branch taken. Any type other than the two listed throws. Because the view model is made
        // with new rather than through a ViewModelProvider, each onCreate gets a fresh instance.
        ViewModelType.Standard type = ViewModelType.Standard.INSTANCE;
        Application application = getApplication();
        String org = this.orgId;
        String hv = this.hvId;
        String network = this.networkId;
        String profile = this.profileId;
        ViewModel createdViewModel;
        if (Objects.equals(type, ViewModelType.Standard.INSTANCE)) {
            createdViewModel = new NetworkProfileViewModel(org, hv, network, profile);
        } else {
            if (!Objects.equals(type, ViewModelType.WithApplication.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            createdViewModel = new SmartCastViewModel(application, org, hv, network, profile);
        }

        viewModel = (NetworkProfileViewModel) createdViewModel;
        // The lifecycle owner lets LiveData-bound views in the layout follow this activity's
        // lifecycle.
        binding.setLifecycleOwner(this);
        binding.refreshBindings();

        // Both observers are tied to this activity's lifecycle; they hand loading changes and each
        // new device list to callbacks holding this activity.
        viewModel.loading.observe(this, new LiveDataObserver(new ProgressVisibilityCallback(this)));
        viewModel.smartCastInfosLiveData.observe(this, new LiveDataObserver(new AdapterListSubmitter(this)));
        // The edit sheet posts its delete and rename to this activity's fragment manager.
        getSupportFragmentManager().setFragmentResultListener(BundleKeys.KEY_DELETE_SMART_CAST, this, new SmartCastEditResultListener(this));
        getSupportFragmentManager().setFragmentResultListener(BundleKeys.KEY_USE_SMART_CAST, this, new SmartCastEditResultListener(this));

        binding.headerLayout.setOnClickListener(new ClickDispatcher(11, this));
        binding.footerLayout.setOnClickListener(new ViewClickListener(8, this));
        // The adapter must exist before the recycler view is set up below and before the first
        // list arrives from the post at the end.
        this.mAdapter = new SmartCastAdapter(new SmartCastListener(this));

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recyclerView.setAdapter(this.mAdapter);
        Gson gson = new Gson();
        // Posting the parsed device list triggers the list observer registered above. postValue
        // delivers it on the main thread after onCreate returns.
        viewModel._smartCastInfos.postValue(gson.fromJson(this.ssidDetail, SsidDetails.class).smartCastDeviceList);
    }
}
