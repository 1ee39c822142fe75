/*
 * Shows the outcome of a failed device registration. The constructor sets up lazy access to a
 * RegisterMainViewModel. onCreateView inflates fragment_registration_fail, checks its required
 * views, and reads the RegisterData held in the ViewModel's registerResultView. The data's
 * errorCode picks the icon, the title string and whether the device details block is shown, and
 * the detail texts are filled only when it is. The two buttons get their listeners last and the
 * root is returned. A result must already be stored before the view is created, or checkNotNull
 * throws.
 */
package com.lorsara.telrotra.Registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import com.lorsara.telrotra.R;

import databinding.DeviceInfoBinding;
import app.binding.ViewRefs;
import app.network.ClickHandler;
import app.listeners2.ClickRouter;
import app.registration.RegisterData;
import app.registration.RegisterMainViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import util.ViewFinder;

import my.util.EzmUtils;

public final class RegistrationResultFailFragment extends Fragment {
    /**
     * Set once in the constructor. The ViewModel itself is only resolved on the first getValue
     * call, which happens inside onCreateView, and later calls reuse that instance.
     */
    public final ViewModelLazy viewModel;
    /**
     * Null until onCreateView's lookups succeed; afterwards every view access below goes through
     * it.
     */
    public ViewRefs binding;

    public static final int ZERO = 0;
    
    public RegistrationResultFailFragment() {
        // Reflection.getOrCreateKotlinClass turns the Java class into the Kotlin class object that
        // the lazy factory takes. Each of the three supplier objects is given this fragment.
        this.viewModel = ViewFinder.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RegisterMainViewModel.class), new ViewModelStoreSupplier(this), new CreationExtrasSupplier(this), new ViewModelFactorySupplier(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_registration_fail, container, false);

        // i first holds the ID of the view under lookup, so a failed lookup reports that view.
        // After the chain it is reused for the title string resource.
        int i = R.id.bt_back;
        Button btBack = (Button) ViewFinder.findChildViewById(i, view);
        if (btBack != null) {
            i = R.id.btn_retry;
            Button btnRetry = (Button) ViewFinder.findChildViewById(i, view);
            if (btnRetry != null) {
                i = R.id.div_info;
                View divInfo = ViewFinder.findChildViewById(i, view);
                if (divInfo != null) {
                    // The included block is wrapped in a DeviceInfoBinding; the code below reaches
                    // its image, title, info layout and detail texts through the binding's data
                    // field.
                    DeviceInfoBinding divInfoBinding = DeviceInfoBinding.bind(divInfo);
                    i = R.id.error_text;
                    TextView errorText = (TextView) ViewFinder.findChildViewById(i, view);
                    if (errorText != null) {
                        i = R.id.error_text2;
                        TextView errorText2 = (TextView) ViewFinder.findChildViewById(i, view);
                        if (errorText2 != null) {
                            // ViewRefs receives the root, both buttons, the device info binding
                            // and the two error texts; the root cast requires the layout's top
                            // element to be a ConstraintLayout.
                            this.binding = new ViewRefs((ConstraintLayout) view, btBack, btnRetry, divInfoBinding, errorText, errorText2, 1);
                            Object value = ((RegisterMainViewModel) this.viewModel.getValue()).registerResultView.getValue();
                            // checkNotNull throws a NullPointerException when the value read is
                            // null, so this fragment needs a RegisterData already stored in
                            // registerResultView.
                            Intrinsics.checkNotNull(value);
                            RegisterData registerData = (RegisterData) value;
                            int errorCode = registerData.errorCode;
                            // Device details are hidden for the unexisting-device and generic failure cases
                            boolean showDetails = true;
                            // This starting icon survives only for code 98 and for code 100 with a
                            // non-switch type; every other branch replaces it.
                            int iconRes = R.drawable.ic_wrong_gateway;
                            // Worked cases: 98 keeps ic_wrong_gateway with Exceed_Gateway_Limit
                            // and shows details. 100 with the Switch tag gives ic_wrong_switch
                            // with OnboardingWrongDeviceType. 101 gives img_registerinvalid and
                            // hides details. Any value outside 97 to 102, such as 0, gives
                            // img_registerfailed with RegisterFailedTitle and also hides details.
                            switch (errorCode) {
                                case 97:
                                    iconRes = R.drawable.ic_wrong_type;
                                    i = R.string.Device_Not_Supported;
                                    break;
                                case 98:
                                    i = R.string.Exceed_Gateway_Limit;
                                    break;
                                case 99:
                                    iconRes = R.drawable.ic_wrong_ap;
                                    i = R.string.Wrong_AP_model;
                                    break;
                                case 100:
                                    String type = registerData.type;
                                    // Intrinsics.areEqual also accepts a null type, which then
                                    // counts as not equal and keeps the gateway icon.
                                    if (Intrinsics.areEqual(type, EzmUtils.InventoryType.Switch.getTag())) {
                                        iconRes = R.drawable.ic_wrong_switch;
                                    }
                                    i = R.string.OnboardingWrongDeviceType;
                                    break;
                                case 101:
                                    iconRes = R.drawable.img_registerinvalid;
                                    i = R.string.RegisterUnexistingTitle;
                                    showDetails = false;
                                    break;
                                case 102:
                                    iconRes = R.drawable.img_registered;
                                    i = R.string.Registered_Already;
                                    break;
                                default:
                                    iconRes = R.drawable.img_registerfailed;
                                    i = R.string.RegisterFailedTitle;
                                    showDetails = false;
                                    break;
                            }
                            ViewRefs viewRefs = this.binding;
                            if (viewRefs == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((ImageView) ((DeviceInfoBinding) viewRefs.data).image).setImageDrawable(requireContext().getDrawable(iconRes));
                            ViewRefs viewRefs2 = this.binding;
                            if (viewRefs2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((TextView) ((DeviceInfoBinding) viewRefs2.data).titleText).setText(getString(i));
                            ViewRefs viewRefs3 = this.binding;
                            if (viewRefs3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((TextView) viewRefs3.thirdView).setText(registerData.error);
                            ViewRefs viewRefs4 = this.binding;
                            if (viewRefs4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((TextView) viewRefs4.fourthView).setVisibility(registerData.errorCode == 97 ? View.VISIBLE : View.GONE);

                            // When showDetails is false these texts are never set, so they keep
                            // whatever the layout gives them while their block is hidden.
                            if (showDetails) {
                                ViewRefs viewRefs5 = this.binding;
                                if (viewRefs5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((DeviceInfoBinding) viewRefs5.data).modelNumberText.setText(EzmUtils.modelnumber_convert(registerData.model));
                                ViewRefs viewRefs6 = this.binding;
                                if (viewRefs6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((DeviceInfoBinding) viewRefs6.data).modelText.setText(registerData.model);
                                ViewRefs viewRefs7 = this.binding;
                                if (viewRefs7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((DeviceInfoBinding) viewRefs7.data).macText.setText(registerData.mac);
                                ViewRefs viewRefs8 = this.binding;
                                if (viewRefs8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((DeviceInfoBinding) viewRefs8.data).serialNumberText.setText(registerData.serialNumber);

                                String deviceType = registerData.type;
                                ViewRefs viewRefs9 = this.binding;
                                if (viewRefs9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((DeviceInfoBinding) viewRefs9.data).typeText.setText(getString(Intrinsics.areEqual(deviceType, EzmUtils.InventoryType.AP.getTag()) ? R.string.Access_Point :
                                        Intrinsics.areEqual(deviceType, EzmUtils.InventoryType.Switch.getTag()) ? R.string.Switch :
                                        Intrinsics.areEqual(deviceType, EzmUtils.InventoryType.Gateway.getTag()) ? R.string.Device_Gateway :
                                        R.string.FitController));
                            }

                            ViewRefs viewRefs10 = this.binding;
                            if (viewRefs10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((LinearLayout) ((DeviceInfoBinding) viewRefs10.data).infoLayout).setVisibility(showDetails ? View.VISIBLE : View.GONE);


                            ViewRefs viewRefs11 = this.binding;
                            if (viewRefs11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((Button) viewRefs11.secondView).setOnClickListener(new ClickRouter(9, this));

                            ViewRefs viewRefs12 = this.binding;
                            if (viewRefs12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((Button) viewRefs12.firstView).setOnClickListener(new ClickHandler(8, this));

                            ViewRefs viewRefs13 = this.binding;
                            if (viewRefs13 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ConstraintLayout root2;
                            // Both branches return layoutRoot, so the tag stored in ViewRefs does
                            // not change the returned view.
                            switch (viewRefs13.tag){
                                case 0:
                                    root2 = viewRefs13.layoutRoot;
                                    break;
                                default:
                                    root2 = viewRefs13.layoutRoot;
                                    break;
                            }
                            Intrinsics.checkNotNullExpressionValue(root2, "binding.root");
                            return root2;
                        }
                    }
                }
            }
        }

        // Reached only from a failed lookup, so i still holds a view ID here and never the string
        // ID chosen in the switch.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
