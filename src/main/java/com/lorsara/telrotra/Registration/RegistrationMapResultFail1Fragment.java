/*
 * Builds the view for a registration map result screen: onCreateView inflates
 * fragment_registration_map_result_fail1, looks up a fixed chain of child views, and throws a
 * NullPointerException naming the first one that is missing. Only when every lookup succeeds does
 * it build a TwoTextBinding, store it in the binding field, and attach listeners to the retry
 * button and to the binding's two texts. The binding field therefore stays null until onCreateView
 * has got past the whole chain. Everything after that assignment reaches the two texts and the
 * root through the field rather than through the local views.
 */
package com.lorsara.telrotra.Registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.lorsara.telrotra.R;

import app.binding.TwoTextBinding;
import app.listeners2.ActionClickListener;
import app.listeners2.ClickRouter;
import app.registration.LedIndicatorClickListener;
import kotlin.jvm.internal.Intrinsics;
import util.ViewFinder;

public final class RegistrationMapResultFail1Fragment extends Fragment {
    /**
     * Assigned in onCreateView once all lookups succeed; the constructor call receives the root,
     * the retry button, tv_discover and tv_later in that order.
     */
    public TwoTextBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws at once if inflater is null, with a message naming the parameter, before any
        // inflation is attempted.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so container only supplies layout parameters; the fragment
        // framework adds the returned view itself, and attaching it here as well would leave it
        // with a parent when the framework tries to add it.
        View view = inflater.inflate(R.layout.fragment_registration_map_result_fail1, container, false);
        // missingId always holds the ID of the view being looked up, so if a lookup returns null, the
        // exception after the chain names that exact view. Views such as the divider, icons and
        // message texts are only checked for presence; the binding keeps just the root, the retry
        // button and two texts.
        int missingId = R.id.btn_retry;
        Button btnRetry = (Button) ViewFinder.findChildViewById(missingId, view);
        if (btnRetry != null) {
            missingId = R.id.cl_detail;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(missingId, view);
            if (constraintLayout != null) {
                missingId = R.id.divider;
                View divider = ViewFinder.findChildViewById(missingId, view);
                if (divider != null) {
                    missingId = R.id.iv_m1;
                    ImageView ivM1 = (ImageView) ViewFinder.findChildViewById(missingId, view);
                    if (ivM1 != null) {
                        missingId = R.id.iv_m2;
                        ImageView ivM2 = (ImageView) ViewFinder.findChildViewById(missingId, view);
                        if (ivM2 != null) {
                            missingId = R.id.iv_m3;
                            ImageView ivM3 = (ImageView) ViewFinder.findChildViewById(missingId, view);
                            if (ivM3 != null) {
                                missingId = R.id.iv_title;
                                ImageView ivTitle = (ImageView) ViewFinder.findChildViewById(missingId, view);
                                if (ivTitle != null) {
                                    missingId = R.id.message;
                                    TextView message = (TextView) ViewFinder.findChildViewById(missingId, view);
                                    if (message != null) {
                                        missingId = R.id.title;
                                        TextView title = (TextView) ViewFinder.findChildViewById(missingId, view);
                                        if (title != null) {
                                            missingId = R.id.tv_discover;
                                            TextView tvDiscover = (TextView) ViewFinder.findChildViewById(missingId, view);
                                            if (tvDiscover != null) {
                                                missingId = R.id.tv_later;
                                                TextView tvLater = (TextView) ViewFinder.findChildViewById(missingId, view);
                                                if (tvLater != null) {
                                                    missingId = R.id.tv_m1;
                                                    TextView tvM1 = (TextView) ViewFinder.findChildViewById(missingId, view);
                                                    if (tvM1 != null) {
                                                        missingId = R.id.tv_m2;
                                                        TextView tvM2 = (TextView) ViewFinder.findChildViewById(missingId, view);
                                                        if (tvM2 != null) {
                                                            missingId = R.id.tv_m3;
                                                            TextView tvM3 = (TextView) ViewFinder.findChildViewById(missingId, view);
                                                            if (tvM3 != null) {
                                                                missingId = R.id.tv_title;
                                                                TextView tvTitle = (TextView) ViewFinder.findChildViewById(missingId, view);
                                                                if (tvTitle != null) {
                                                                    // The inflated root is cast to ConstraintLayout, so
                                                                    // the layout's top element must be one; otherwise a
                                                                    // ClassCastException is thrown here, before any
                                                                    // listener is set.
                                                                    TwoTextBinding twoTextBinding = new TwoTextBinding((ConstraintLayout) view, btnRetry, tvDiscover, tvLater);
                                                                    this.binding = twoTextBinding;

                                                                    Fragment ui = this;
                                                                    // The retry button gets a ClickRouter built from the
                                                                    // number 8 and this fragment;
                                                                    // RegistrationResultFailFragment builds the same
                                                                    // class with 9.
                                                                    btnRetry.setOnClickListener(new ClickRouter(8, ui));

                                                                    LedIndicatorClickListener tvDiscoverClicker = new LedIndicatorClickListener();
                                                                    // LedIndicatorClickListener is created with no
                                                                    // arguments, so nothing from this fragment is handed
                                                                    // to it here.
                                                                    twoTextBinding.firstText.setOnClickListener(tvDiscoverClicker);

                                                                    // ActionClickListener is built from the number 16
                                                                    // and this fragment and goes on the binding's
                                                                    // secondText.
                                                                    ActionClickListener actionClickListener = new ActionClickListener(16, ui);
                                                                    TwoTextBinding twoTextBinding2 = this.binding;
                                                                    // binding was assigned a few lines above, so this
                                                                    // branch is taken only if the field was cleared in
                                                                    // between; throwUninitializedPropertyAccessException
                                                                    // always throws, so the throw null after it is never
                                                                    // reached.
                                                                    if (twoTextBinding2 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    twoTextBinding2.secondText.setOnClickListener(actionClickListener);


                                                                    TwoTextBinding twoTextBinding3 = this.binding;
                                                                    if (twoTextBinding3 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    // The root kept by the binding is the view inflated
                                                                    // above, so the method returns that same view.
                                                                    ConstraintLayout constraintLayout2 = twoTextBinding3.root;
                                                                    // Throws if the root is null, so onCreateView never
                                                                    // returns null from this path.
                                                                    Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.root");
                                                                    return constraintLayout2;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup in the chain returned null. getResourceName turns the numeric
        // ID in missingId into a name of the form package:id/entry.
        String resourceName = view.getResources().getResourceName(missingId);
        // Inflation of this fragment stops here; the inflated view is dropped and this call leaves
        // binding unassigned.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final int ZERO = 0;
    
}
