/*
 * Shows the details of a device found during registration and lets the user name it. It reads the
 * registration result from the activity-scoped RegisterMainViewModel, fills the device info panel
 * from it, and seeds DeviceInputViewModel with the device model. That second view model lives in
 * this fragment's own store and is built by a factory that copies the org, hv and parent ids from
 * the first one. So the registration view model must already hold a result when onCreateView runs,
 * or creating the view throws. Every LiveData observer is tied to the view lifecycle, and binding
 * is valid only after onCreateView succeeds.
 */
package com.lorsara.telrotra.Registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import com.lorsara.telrotra.R;

import databinding.DeviceInfoBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.listeners2.ClickDispatcher2;
import app.registration.DeviceInputViewModel;
import app.registration.LoadingStateObserver;
import app.registration.NavigateOnResultObserver;
import app.registration.RegisterData;
import app.registration.RegisterMainViewModel;
import app.registration.SerialNumberSetter;

import text.StringFormatter;

import util.ViewFinder;


import my.util.EzmUtils;
import my.view.CustomEditText;

import viewbinding.FragmentRegistrationBinding;

public final class RegistrationDeviceFragment extends Fragment {

    public static final int DEFAULT_DEVICE_PAGE = 0;

    /**
     * Set only in onCreateView; every read below throws UninitializedPropertyAccessException while
     * it is still null.
     */
    public FragmentRegistrationBinding binding;
    /**
     * Taken from the host activity's store, extras and factory, so it is the same
     * RegisterMainViewModel that RegisterMainViewFragment gets when both run in one activity.
     */
    public final ViewModelLazy registrationViewModel = ViewFinder.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RegisterMainViewModel.class), new DeviceViewModelStoreSupplier(this), new DeviceCreationExtrasSupplier(this), new DeviceViewModelFactorySupplier(this));
    /**
     * Assigned in the constructor because its suppliers need this instance and one owner lazy
     * shared between them; it is scoped to this fragment, not the activity.
     */
    public final ViewModelLazy deviceViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // missingId always holds the id being looked up, so the exception at the end names the first
        // view that was missing.
        int missingId = R.id.btn_ok;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_registration, container, false);
        Button btnOk = (Button) ViewFinder.findChildViewById(R.id.btn_ok, inflate);
        if (btnOk != null) {
            missingId = R.id.cl_device_name;
            ConstraintLayout clDeviceName = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_device_name, inflate);
            if (clDeviceName != null) {
                missingId = R.id.div_info;
                View divInfo = ViewFinder.findChildViewById(R.id.div_info, inflate);
                if (divInfo != null) {
                    // The div_info view gets its own DeviceInfoBinding, whose text fields are
                    // filled from the registration result further down.
                    DeviceInfoBinding bind = DeviceInfoBinding.bind(divInfo);
                    missingId = R.id.et_device_name;
                    CustomEditText etDeviceName = (CustomEditText) ViewFinder.findChildViewById(R.id.et_device_name, inflate);
                    if (etDeviceName != null) {
                        missingId = R.id.pb_loading;
                        ProgressBar pbLoading = (ProgressBar) ViewFinder.findChildViewById(R.id.pb_loading, inflate);
                        if (pbLoading != null) {
                            missingId = R.id.title_name;
                            TextView tvTitleName = (TextView) ViewFinder.findChildViewById(R.id.title_name, inflate);
                            if (tvTitleName != null) {
                                // Created only once all six lookups have succeeded.
                                this.binding = new FragmentRegistrationBinding((ConstraintLayout) inflate, btnOk, clDeviceName, bind, etDeviceName, pbLoading, tvTitleName, 2);
                                btnOk.setOnClickListener(new ClickDispatcher2(10, this));
                                // Each of the three device view-model LiveData fields gets a
                                // handler bound to this fragment, wrapped in DeviceObserverWrapper
                                // and tied to the view lifecycle, so the handlers are dropped when
                                // the view is destroyed.
                                getDeviceViewModel().serial.observe(getViewLifecycleOwner(), new DeviceObserverWrapper(new SerialNumberSetter(this)));
                                getDeviceViewModel().validInput.observe(getViewLifecycleOwner(), new DeviceObserverWrapper(new LoadingStateObserver(this)));
                                getDeviceViewModel().busy.observe(getViewLifecycleOwner(), new DeviceObserverWrapper(new NavigateOnResultObserver(this)));

                                FragmentRegistrationBinding binding = this.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                CustomEditText customEditText = binding.deviceNameInput;
                                // The Enter string is used as a format pattern, and the
                                // device-name string is its single argument for the name input's
                                // hint.
                                String string = getString(R.string.Enter);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.Enter)");
                                Object[] objArr = {getString(R.string.device_name)};
                                StringFormatter.setFormattedHint(objArr, objArr.length, string, "format(format, *args)", customEditText);

                                FragmentRegistrationBinding binding2 = this.binding;
                                if (binding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // With no parent id the button reads Next; with one set it reads
                                // Register_Device.
                                binding2.confirmButton.setText(getString(getRegistrationViewModel().parentId == null ? R.string.Next : R.string.Register_Device));

                                // checkNotNull throws when registerResultView has no value yet, so
                                // this screen may only be shown after a RegisterData has been set
                                // there.
                                Object registerResult = getRegistrationViewModel().registerResultView.getValue();
                                Intrinsics.checkNotNull(registerResult);
                                RegisterData value = (RegisterData) registerResult;

                                int i11 = RegisterMainActivity.STABILITY;
                                // A null model becomes the empty string only for trySetSerial; the
                                // text views below still receive value.model unchanged.
                                String model = value.model;
                                if (model == null) {
                                    model = "";
                                }
                                getDeviceViewModel().trySetSerial(model);

                                FragmentRegistrationBinding binding3 = this.binding;
                                if (binding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The model-number field shows EzmUtils.modelnumber_convert of the
                                // model, while modelText below shows the raw model.
                                binding3.deviceInfo.modelNumberText.setText(EzmUtils.modelnumber_convert(value.model));

                                FragmentRegistrationBinding binding4 = this.binding;
                                if (binding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding4.deviceInfo.modelText.setText(value.model);

                                FragmentRegistrationBinding binding5 = this.binding;
                                if (binding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding5.deviceInfo.macText.setText(value.mac);

                                FragmentRegistrationBinding binding6 = this.binding;
                                if (binding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding6.deviceInfo.serialNumberText.setText(value.serialNumber);

                                FragmentRegistrationBinding binding7 = this.binding;
                                if (binding7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView textView = binding7.deviceInfo.typeText;
                                String type = value.type;
                                // Intrinsics.areEqual accepts null, so a null or unmatched type
                                // falls through both tag checks to Device_Gateway; for example, a
                                // type equal to the Switch tag shows R.string.Switch.
                                textView.setText(getString(Intrinsics.areEqual(type, EzmUtils.InventoryType.AP.getTag()) ? R.string.Access_Point :
                                        Intrinsics.areEqual(type, EzmUtils.InventoryType.Switch.getTag()) ? R.string.Switch : R.string.Device_Gateway));

                                FragmentRegistrationBinding binding8 = this.binding;
                                if (binding8 != null) {
                                    ConstraintLayout constraintLayout = binding8.getRoot();
                                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                    return constraintLayout;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        // Reached when a lookup returns null, with missingId naming that view; for example,
        // without et_device_name the message names R.id.et_device_name.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Field initializers run before this body, so registrationViewModel already exists here. The
     * owner lazy uses LazyThreadSafetyMode.NONE, so it is computed once without locking and must
     * be read from one thread. The store and extras suppliers share it, so both see the same
     * owner, this fragment.
     */
    public RegistrationDeviceFragment() {
        ViewModelFactoryLambda factoryLambda = new ViewModelFactoryLambda();
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerViewModelStoreSupplier(fragmentSupplier));
        deviceViewModel = ViewFinder.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DeviceInputViewModel.class), new OwnerStoreSupplier(ownerLazy), new OwnerCreationExtrasSupplier(ownerLazy), factoryLambda);
    }

    /**
     * The first call resolves the activity-scoped view model, so the fragment must be attached to
     * an activity by then.
     */
    public final RegisterMainViewModel getRegistrationViewModel() {
        return (RegisterMainViewModel) registrationViewModel.getValue();
    }

    /**
     * The first call finds or creates DeviceInputViewModel; creating it runs
     * ViewModelFactoryLambda, which also resolves the registration view model.
     */
    public final DeviceInputViewModel getDeviceViewModel() {
        return (DeviceInputViewModel) deviceViewModel.getValue();
    }

    /**
     * An inner class, so it reads the enclosing fragment's registration view model when the
     * factory is requested, not when the fragment is constructed. It copies the application and
     * the org, hv and parent ids from that view model into a RegistrationViewModelFactory of the
     * basic type.
     */
    final class ViewModelFactoryLambda extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            RegistrationDeviceFragment fragment = RegistrationDeviceFragment.this;
            int page = RegistrationDeviceFragment.DEFAULT_DEVICE_PAGE;
            String orgId = fragment.getRegistrationViewModel().orgId;
            String hvId = RegistrationDeviceFragment.this.getRegistrationViewModel().hvId;
            String parentId = RegistrationDeviceFragment.this.getRegistrationViewModel().parentId;
            return new RegistrationViewModelFactory(RegistrationType.BasicType.INSTANCE, RegistrationDeviceFragment.this.getRegistrationViewModel().application, orgId, hvId, parentId, null, 96);
        }

        public ViewModelFactoryLambda() {
            super(0);
        }
    }
}
