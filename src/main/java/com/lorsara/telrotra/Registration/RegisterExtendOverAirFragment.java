/*
 * Builds the view for one registration screen. onCreateView inflates
 * fragment_register_extend_over_air, looks up seven required children, wraps them in a
 * SevenChildBinding and gives the done button a click listener that receives this fragment. The
 * constructor hands ViewFinder.createViewModelLazy the RegisterMainViewModel class plus the three
 * activity-scoped getters for store, creation extras and factory. These resolve to the same store
 * RegisterMainActivity uses. A missing child stops inflation with a NullPointerException naming
 * that view's resource.
 */
package com.lorsara.telrotra.Registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.SevenChildBinding;
import com.lorsara.telrotra.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import util.ViewFinder;

import app.listeners2.ActionClickListener;

import app.registration.RegisterMainViewModel;

public final class RegisterExtendOverAirFragment extends Fragment {
    public static final int STABILITY = 0;
    public SevenChildBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_register_extend_over_air, container, false);
        // id always holds the child currently being looked up, so the exception after the nested
        // checks names the first missing one; e.g. if iv_scan is absent, the lookups stop with id
        // equal to R.id.iv_scan.
        int id = R.id.btn_done;
        View doneButton = (Button) ViewFinder.findChildViewById(R.id.btn_done, view);
        if (doneButton != null) {
            id = R.id.divider;
            View divider = ViewFinder.findChildViewById(R.id.divider, view);
            if (divider != null) {
                id = R.id.iv_m1;
                ImageView deviceImage = (ImageView) ViewFinder.findChildViewById(R.id.iv_m1, view);
                if (deviceImage != null) {
                    id = R.id.iv_scan;
                    ImageView scanImage = (ImageView) ViewFinder.findChildViewById(R.id.iv_scan, view);
                    if (scanImage != null) {
                        id = R.id.next;
                        TextView nextText = (TextView) ViewFinder.findChildViewById(R.id.next, view);
                        if (nextText != null) {
                            id = R.id.pb_loading;
                            ProgressBar loadingBar = (ProgressBar) ViewFinder.findChildViewById(R.id.pb_loading, view);
                            if (loadingBar != null) {
                                id = R.id.tv_m1;
                                TextView deviceText = (TextView) ViewFinder.findChildViewById(R.id.tv_m1, view);
                                if (deviceText != null) {
                                    // The root is cast to ConstraintLayout, so the layout's root
                                    // element must be a ConstraintLayout or this throws
                                    // ClassCastException.
                                    this.binding = new SevenChildBinding((ConstraintLayout) view,
                                            doneButton, divider, deviceImage, scanImage, nextText, loadingBar, deviceText, 2);
                                    doneButton.setOnClickListener(new ActionClickListener(11, this));
                                    SevenChildBinding fragmentRegisterExtendOverAirBinding = this.binding;
                                    // This check cannot fire right after the assignment above; it
                                    // would throw only if binding were read before being set.
                                    if (fragmentRegisterExtendOverAirBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ConstraintLayout root = fragmentRegisterExtendOverAirBinding.getRoot();
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the recorded id into the
        // full resource name used in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The getters passed here call requireActivity, so they fail if the view model is resolved
     * while the fragment is detached.
     */
    public RegisterExtendOverAirFragment() {
        // binds to the activity's shared view model; the lazy itself is not kept
        ViewFinder.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RegisterMainViewModel.class),
                new ActivityViewModelStoreGetter(this),
                new ActivityCreationExtrasGetter(this),
                new ActivityViewModelFactoryGetter(this));
    }
}
