/*
 * Shows and edits one device type's firmware-upgrade settings: a release channel and a weekly time
 * slot. onAttach requires the host context to implement FwUpgradeCallback, and onCreate reads the
 * device type and admin flag from the arguments that Factory.newInstance sets. onCreateView looks
 * up every view, builds the binding, sets up the horizontal week adapter and, for admins only, the
 * edit listeners, then calls refresh if networkFw is already set. bindFwData copies the matching
 * per-device setting into fwSetting, shows its version and the first enabled period's hours, and
 * feeds those hours to the view model. getFwSetting later writes the adapter's day flags and the
 * view model's hours back into that same periods array.
 */
package com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.FirmwareUpgradeWeekAdapter;


import app.binding.FwUpgradeBinding;

import app.clicks.ClickDispatcher;
import app.clicks.ClickHandler;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkFW;

import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentViewModelLazyKt;

import factory.NetworkFactory;

import app.firmware.ConfirmListener;
import app.firmware.FwUpgradeCallback;
import app.firmware.ValuePickerListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import my.data.NetworkComponent;
import my.util.EzmUtils;

import kotlin.collections.ArraysKt;

import app.network.settings.FwUpgradeViewModel;

import app.signup.ClickRouter;

public final class FwAdvanceVersionFragment extends Fragment implements FwUpgradeHost {
    /**
     * Null until bindFwData runs; isUpgrading and getFwSetting assert it non-null, so they need a
     * successful bind first.
     */
    public NetworkFW.FWSetting fwSetting;
    /**
     * Set in onCreate from the arguments. Any value other than AP or SWITCH, null included, makes
     * bindFwData read tempGwSetting.
     */
    public DeviceType fragmentType;
    /**
     * Non-null only between onAttach and onDetach.
     */
    public FwUpgradeCallback callback;
    public FwUpgradeBinding binding;
    public FirmwareUpgradeWeekAdapter adapter;
    /**
     * Public and set from outside; refresh binds it and throws if it is still null.
     */
    public NetworkFW networkFw;
    public boolean isSenaoUser;
    /**
     * Read in onCreate; it decides which listeners onCreateView attaches, which views it hides and
     * whether the week adapter is read-only.
     */
    public boolean isAdmin;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Maps a shown label back to its key by comparing it with the localized labels in the order
     * Alpha, Pre_alpha, Beta, Previous_Stable. Any other text falls back to "release", including
     * the Stable label, "--" or an empty string. For example, the text of R.string.Beta gives
     * "beta". For the five known keys it reverses localizeVersion.
     */
    public final String toVersionKey(String value) {
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // requireContext throws if the fragment is not attached.
        return Intrinsics.areEqual(context.getString(R.string.Alpha), value) ? "alpha" : (Intrinsics.areEqual(context.getString(R.string.Pre_alpha), value) ? "pre-alpha" : (Intrinsics.areEqual(context.getString(R.string.Beta), value) ? "beta" : (Intrinsics.areEqual(context.getString(R.string.Previous_Stable), value) ? "previous_release" : "release")));
    }

    /**
     * Turns a stored key into its localized label. Null becomes an empty string, matching is
     * case-sensitive, and an unknown key is returned unchanged. For example, "release" gives the
     * Stable label, while "Release" stays "Release".
     */
    public final String localizeVersion(String value) {
        if(value == null){
            value = "";
        }else {
            switch (value) {
                case "alpha":
                    value = requireContext().getString(R.string.Alpha);
                    break;
                case "beta":
                    value = requireContext().getString(R.string.Beta);
                    break;
                case "release":
                    value = requireContext().getString(R.string.Stable);
                    break;
                case "pre-alpha":
                    value = requireContext().getString(R.string.Pre_alpha);
                    break;
                case "previous_release":
                    value = requireContext().getString(R.string.Previous_Stable);
                    break;
            }
        }
        return value;
    }

    /**
     * The first call resolves FwUpgradeViewModel through viewModelLazy from this fragment's
     * ViewModelStore, so later calls return the same instance.
     */
    public final FwUpgradeViewModel getViewModel() {
        return (FwUpgradeViewModel)viewModelLazy.getValue();
    }

    /**
     * Opens an hour picker for the start or end view. The limit given to buildHourList is the
     * opposite bound: the start picker passes viewModel.endHour and the end picker passes
     * viewModel.startHour. These values come from parseHour during bindFwData.
     */
    public final void showTimePicker(boolean isStart) {
        TextView timeView;
        if (isStart) {
            timeView = binding.tvStartTime;
        } else {
            timeView = binding.tvEndTime;
        }

        Intrinsics.checkNotNullExpressionValue(timeView, "if (isStart) binding.tvS\u2026me else binding.tvEndTime");
        FwUpgradeViewModel viewModel = this.getViewModel();
        int minHourInt = isStart ? viewModel.endHour : viewModel.startHour;
        getViewModel();
        String[] items = FwUpgradeViewModel.buildHourList(minHourInt, isStart).toArray(new String[0]);
        Context context = this.requireContext();
        // The listener gets the target view, the item list and isStart so it can write the picked
        // value back to the right side.
        ValuePickerListener pickerListener = new ValuePickerListener(timeView, items, isStart, this, 0);
        PickerDialog dialog = new PickerDialog(context, pickerListener, items);
        // The dialog preselects whatever text the target view currently shows.
        dialog.showWithSelection(timeView.getText().toString());
    }

    /**
     * Pushes the fetched settings into the view model and the screen. Any exception inside, such
     * as a null periods array or a null isEnable, is only printed. Steps already done stay applied
     * and the rest are skipped.
     */
    public final void bindFwData(NetworkFW data) {

        try {
            FwUpgradeViewModel viewModel = this.getViewModel();
            // postValue may be called from any thread; observers receive the new data and the
            // cleared error later, on the main thread.
            viewModel.fwSettings.postValue(data);
            viewModel.errorMessage.postValue("");


            NetworkFW.FWSetting fwSetting2;
            // The device type decides which of the three per-device settings becomes the source
            // for the version and periods.
            if (this.fragmentType == DeviceType.AP) {
                fwSetting2 = new NetworkFW.FWSetting(data.apSetting);
            } else if (this.fragmentType == DeviceType.SWITCH) {
                fwSetting2 = new NetworkFW.FWSetting(data.switchSetting);
            } else {
                fwSetting2 = new NetworkFW.FWSetting(data.tempGwSetting);
            }

            this.fwSetting = fwSetting2;
            // The "--" placeholders remain when periods is null or no period is enabled, and they
            // are also what parseHour receives in that case.
            String startTime = "--";
            String endTime = "--";
            NetworkFW.Period[] periods = fwSetting2.periods;
            if (periods != null) {
                // The first enabled period supplies the shown time slot
                NetworkFW.Period enabledPeriod = null;
                // The scan stops at the first match. For flags false, true, true, the second
                // period's times are shown.
                for (NetworkFW.Period period : periods) {
                    Boolean isEnable = period.isEnable;
                    // A null isEnable throws here; the outer catch absorbs it and the screen stays
                    // partly bound.
                    Intrinsics.checkNotNullExpressionValue(isEnable, "it.isEnable");
                    if (isEnable) {
                        enabledPeriod = period;
                        break;
                    }
                }

                if (enabledPeriod != null) {
                    startTime = enabledPeriod.startTime;
                    Intrinsics.checkNotNullExpressionValue(startTime, "it.startTime");
                    endTime = enabledPeriod.endTime;
                    Intrinsics.checkNotNullExpressionValue(endTime, "it.endTime");
                }
            }

            TextView tvVersion = binding.tvVersion;
            NetworkFW.FWSetting fwSetting3 = this.fwSetting;
            Intrinsics.checkNotNull(fwSetting3);
            tvVersion.setText(localizeVersion(fwSetting3.version));
            binding.tvStartTime.setText(startTime);
            binding.tvEndTime.setText(endTime);
            // Start and end are parsed separately, flagged true and false. showTimePicker later
            // reads the resulting startHour and endHour.
            getViewModel().parseHour(startTime, true);
            getViewModel().parseHour(endTime, false);
            FirmwareUpgradeWeekAdapter weekAdapter = this.adapter;

            fwSetting3 = this.fwSetting;
            Intrinsics.checkNotNull(fwSetting3);
            NetworkFW.Period[] settingPeriods = fwSetting3.periods;
            // A null periods array throws here, so the adapter keeps its previous periods.
            Intrinsics.checkNotNullExpressionValue(settingPeriods, "mSetting!!.periods");
            // The adapter builds its enabledFlags from these periods; isAutoUpgrade and
            // getFwSetting read those flags.
            weekAdapter.setPeriods(ArraysKt.toList(settingPeriods));

            // Scans for an enabled day; the result is not used
            boolean[] enabledFlags = this.adapter.enabledFlags;
            for (int i = 0; i < enabledFlags.length && !enabledFlags[i]; i++) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final boolean isUpgrading() {
        // True when the chosen label, mapped back to a key, differs from the stored version. For
        // example, stored "beta" shown as the Beta label gives "beta", so the result is false. A
        // stored key outside the five known ones is shown unchanged, maps back to "release", and
        // so counts as different.
        String version = this.toVersionKey(binding.tvVersion.getText().toString());
        NetworkFW.FWSetting setting = this.fwSetting;
        Intrinsics.checkNotNull(setting);
        return !Intrinsics.areEqual(version , setting.version) ;
    }

    @Override
    public final boolean isAutoUpgrade() {
        // True as soon as any day is enabled; an empty flag array yields false.
        boolean[] enabledFlags = this.adapter.enabledFlags;

        for (int i = 0; i < enabledFlags.length; i++) {
            if (enabledFlags[i]) {
                return true;
            }
        }

        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The false argument leaves attaching the root to the container to the fragment manager.
        View rootView = inflater.inflate(R.layout.fragment_network_fw_upgrade, container, false);
        // Id of the view being looked up, reported when it is missing
        int missingId;
        // Every lookup first records its id in missingId, so a break out of this labeled block
        // reaches the throw below with the id of the view that was not found.
        findViews:
        {
            missingId = R.id.cl_loading;
            ConstraintLayout clLoading = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_loading);
            if (clLoading == null) {
                break findViews;
            }
            missingId = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, R.id.divider1);
            if (divider1 == null) {
                break findViews;
            }
            missingId = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, R.id.divider2);
            if (divider2 == null) {
                break findViews;
            }
            missingId = R.id.divider3;
            View divider3 = ViewBindings.findChildViewById(rootView, R.id.divider3);
            if (divider3 == null) {
                break findViews;
            }
            missingId = R.id.divider_version;
            View dividerVersion = ViewBindings.findChildViewById(rootView, R.id.divider_version);
            if (dividerVersion == null) {
                break findViews;
            }
            missingId = R.id.end_time;
            TextView endTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.end_time);
            if (endTime == null) {
                break findViews;
            }
            missingId = R.id.iv_version;
            ImageView ivVersion = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_version);
            if (ivVersion == null) {
                break findViews;
            }

            // The cast requires the layout's root to be a ConstraintLayout; otherwise a
            // ClassCastException is thrown.
            ConstraintLayout root = (ConstraintLayout) rootView;

            missingId = R.id.message1;
            TextView message1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.message1);
            if (message1 == null) {
                break findViews;
            }
            missingId = R.id.message2;
            TextView message2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.message2);
            if (message2 == null) {
                break findViews;
            }
            missingId = R.id.preferred_day;
            TextView preferredDay = (TextView) ViewBindings.findChildViewById(rootView, R.id.preferred_day);
            if (preferredDay == null) {
                break findViews;
            }
            missingId = R.id.rv;
            RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv);
            if (rv == null) {
                break findViews;
            }
            missingId = R.id.start_time;
            TextView startTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.start_time);
            if (startTime == null) {
                break findViews;
            }
            missingId = R.id.time_slot;
            TextView timeSlot = (TextView) ViewBindings.findChildViewById(rootView, R.id.time_slot);
            if (timeSlot == null) {
                break findViews;
            }
            missingId = R.id.tv_detail;
            TextView tvDetail = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_detail);
            if (tvDetail == null) {
                break findViews;
            }
            missingId = R.id.tv_end_time;
            TextView tvEndTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_end_time);
            if (tvEndTime == null) {
                break findViews;
            }
            missingId = R.id.tv_start_time;
            TextView tvStartTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_start_time);
            if (tvStartTime == null) {
                break findViews;
            }
            missingId = R.id.tv_upgrade_now;
            TextView tvUpgradeNow = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_upgrade_now);
            if (tvUpgradeNow == null) {
                break findViews;
            }
            missingId = R.id.tv_version;
            TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_version);
            if (tvVersion == null) {
                break findViews;
            }
            missingId = R.id.version;
            TextView version = (TextView) ViewBindings.findChildViewById(rootView, R.id.version);
            if (version == null) {
                break findViews;
            }

            // The arguments are positional and must match the FwUpgradeBinding constructor's
            // order; root is passed twice.
            this.binding = new FwUpgradeBinding(

                    root,clLoading,divider1,divider2,divider3,dividerVersion,endTime,ivVersion,root,
                        message1, message2, preferredDay,rv,startTime,timeSlot,tvDetail,tvEndTime,
                    tvStartTime, tvUpgradeNow,tvVersion,version);

            this.isSenaoUser = EzmUtils.getNetworkIDInfo().isSenaoUser();
            // The adapter gets a ConfirmListener that holds this fragment.
            ConfirmListener confirmListener = new ConfirmListener(this);

            this.adapter = new FirmwareUpgradeWeekAdapter(confirmListener);
            FirmwareUpgradeWeekAdapter adapter2 = this.adapter;
            RecyclerView recyclerView = this.binding.rv;
            recyclerView.setAdapter(adapter2);
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the item order
            // unreversed.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), 0, false);
            recyclerView.setLayoutManager(linearLayoutManager);


            // Upgrade-now is wired for every user, not only admins.
            binding.tvUpgradeNow.setOnClickListener(new app.signup.ClickHandler(4, this));

            // Non-admins get no listeners on the version, detail or time views, so those values
            // stay read-only for them.
            if(isAdmin) {

                FwAdvanceVersionFragment upFW = this;
                ClickHandler versionClickListener = new ClickHandler(6, upFW);

                binding.tvVersion.setOnClickListener(versionClickListener);
                binding.ivVersion.setOnClickListener(versionClickListener);
                // Detail lists the releases of the chosen version.
                binding.tvDetail.setOnClickListener(new ClickRouter(5, this));
                binding.tvStartTime.setOnClickListener(new ClickDispatcher(3, this));
                binding.tvEndTime.setOnClickListener(new app.util.ClickHandler(6, this));


            }
            binding.tvDetail.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
            binding.ivVersion.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
            // readOnly is set only after the adapter exists, and before any periods are bound
            // through refresh.
            adapter.readOnly = !isAdmin;
            // Settings that the host handed on before the pager made this page are shown now.
            if (networkFw != null) {
                refresh();
            }
            ConstraintLayout bindingRoot = this.binding.root;
            Intrinsics.checkNotNullExpressionValue(bindingRoot, "binding.root");
            return bindingRoot;
        }
        // getResourceName turns the recorded id into its resource name for the message.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
    /**
     * Assigned once in the constructor; the view model itself is not created until getViewModel
     * first reads it.
     */
    public final ViewModelLazy viewModelLazy;



    @Override
    public final String getVersion() {
        // Returns the key for the label now shown, using the same "release" fallback as
        // toVersionKey.
        return this.toVersionKey(binding.tvVersion.getText().toString());
    }

    @Override
    public final NetworkFW.FWSetting getFwSetting() {
        // Builds the setting to send. It overwrites each period's isEnable in fwSetting's own
        // periods array, matched by index to the adapter's flags. Enabled days all get the same
        // start and end from the view model's formatHour; disabled days keep their old times. For
        // flags false, true, period 0 is disabled and period 1 gets both formatted hours. The
        // periods array must be at least as long as enabledFlags, or indexing throws.
        String version = this.toVersionKey(binding.tvVersion.getText().toString());
        boolean[] enabledFlags = adapter.enabledFlags;
        NetworkFW.FWSetting setting = this.fwSetting;
        Intrinsics.checkNotNull(setting);
        NetworkFW.Period[] periods = setting.periods;
        int index = 0;

        for (boolean isEnable : enabledFlags) {
            NetworkFW.Period period = periods[index];
            ++index;
            period.isEnable = isEnable;
            if (isEnable) {
                period.startTime = getViewModel().formatHour(true);
                period.endTime = getViewModel().formatHour(false);
            }
        }

        Intrinsics.checkNotNullExpressionValue(periods, "array");
        // The (Boolean) null cast picks the constructor overload; the version and the periods
        // array follow.
        return new NetworkFW.FWSetting((Boolean)null, version, periods);
    }

    @Override
    public final void refresh() {

        // Throws if networkFw was never set; otherwise rebinds the whole screen from it.
        NetworkFW data = this.networkFw;
        Intrinsics.checkNotNull(data);
        this.bindFwData(data);
    }

    @Override
    public final DeviceType getDeviceType() {
        // Throws if onCreate has not yet read the type from the arguments.
        DeviceType type = this.fragmentType;
        Intrinsics.checkNotNull(type);
        return type;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The host activity must implement FwUpgradeCallback, or attaching fails with a
        // RuntimeException.
        if (context instanceof FwUpgradeCallback) {
            this.callback = (FwUpgradeCallback)context;
        } else {
            throw new RuntimeException(context + " must implement OnFWUpgradeCallback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Both keys come from Factory.newInstance. A missing isAdmin reads as false through
            // getBoolean.
            if (this.getArguments() == null) {
                throw new IllegalStateException("KEY_PARAM".toString());
            } else {
                this.fragmentType = (DeviceType)this.requireArguments().get("fragmentType");
                this.isAdmin = this.requireArguments().getBoolean("isAdmin");

            }
        } catch (Exception e) {
            // Any failure while reading the arguments, missing arguments included, is rethrown as
            // an IllegalArgumentException with an empty message.
            throw new IllegalArgumentException("");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment holds no reference to the activity.
        this.callback = null;
    }

    public FwAdvanceVersionFragment() {

        // Runs only when the view model is first created. It reads the network ids and the
        // application at that moment, so getViewModel needs the fragment attached to an activity,
        // because requireActivity throws otherwise.
        Function0 factoryProducer = new Function0() {
                    @Override
                    public final Object invoke() {

                        NetworkComponent networkIDInfo = EzmUtils.getNetworkIDInfo();
                        NetworkFactory.Config.Default config = NetworkFactory.Config.Default.INSTANCE;
                        Application application = FwAdvanceVersionFragment.this.requireActivity().getApplication();

                        Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
                        return new NetworkFactory(
                                config, application, networkIDInfo.getOrgId(), networkIDInfo.getHvId(), networkIDInfo.getId());
                    }
                };

        final Function0 ownerProducer = new Function0() {
                    @Override
                    public final Object invoke() {
                        return FwAdvanceVersionFragment.this;
                    }
                };

        // The owner is this fragment, resolved lazily with no locking.
        final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
                    @Override
                    public final Object invoke() {
                        return (ViewModelStoreOwner) ownerProducer.invoke();
                    }
                });

        this.viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(FwUpgradeViewModel.class),
                new Function0() {
                    @Override
                    public final Object invoke() {
                        return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
                    }
                },
                new Function0() {
                    // Uses the owner's default creation extras when it offers them, and
                    // CreationExtras.Empty otherwise.
                    @Override
                    public final Object invoke() {
                        CreationExtras extras = null;
                        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
                        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)storeOwner : null;
                        if (factoryOwner != null) {
                            extras = factoryOwner.getDefaultViewModelCreationExtras();
                            if (extras != null) {
                                return extras;
                            }
                        }

                        extras = CreationExtras.Empty.INSTANCE;
                        return extras;
                    }
                }, factoryProducer);
    }

    /**
     * Same as Factory.newInstance, reachable from Kotlin as FwAdvanceVersionFragment.newInstance.
     */
    public static FwAdvanceVersionFragment newInstance(DeviceType deviceType, boolean isAdmin) {
        return Factory.newInstance(deviceType, isAdmin);
    }

    /**
     * Passed through the arguments with putSerializable, which works because enums are
     * Serializable.
     */
    public static enum DeviceType {
        SWITCH,
        AP,
        GATEWAY
    }

    public static final class Factory {

        /**
         * The arguments must be set before the fragment is added, since onCreate reads both keys
         * from them.
         */
        public static FwAdvanceVersionFragment newInstance(DeviceType fragmentType, boolean isAdmin) {
            FwAdvanceVersionFragment fragment = new FwAdvanceVersionFragment();
            Bundle args = new Bundle();

            args.putSerializable("fragmentType", fragmentType);
            args.putBoolean("isAdmin", isAdmin);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
