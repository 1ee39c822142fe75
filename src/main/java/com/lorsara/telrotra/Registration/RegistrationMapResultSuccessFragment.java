/*
 * Builds the view for fragment_registration_map_result_success. It checks six child views in order
 * and throws a NullPointerException naming the first one that is missing. Otherwise it wraps five
 * of them, together with the root, in a CalendarBinding. The title image is only checked for
 * presence and is not kept. Only the done button gets a click listener before the binding's root
 * is returned.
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

import app.binding.CalendarBinding;
import app.listeners2.ClickDispatcher;
import kotlin.jvm.internal.Intrinsics;
import util.ViewFinder;

public final class RegistrationMapResultSuccessFragment extends Fragment {
    public CalendarBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_registration_map_result_success, container, false);

        // missingId tracks the ID being looked up, so the exception at the end names the first missing
        // view.
        int missingId = R.id.btn_done;
        // The cast makes sure btn_done is a Button and throws ClassCastException if it is not.
        // Keeping it as a View is enough because only setOnClickListener is called on it.
        View btnDone = (Button) ViewFinder.findChildViewById(missingId, view);

        if (btnDone != null) {
            missingId = R.id.divider;
            View divider = ViewFinder.findChildViewById(missingId, view);

            if (divider != null) {
                missingId = R.id.iv_title;
                // The iv_title result is only compared with null and then dropped, so a missing
                // title image still stops inflation.
                if ((ImageView) ViewFinder.findChildViewById(missingId, view) != null) {
                    missingId = R.id.next;
                    TextView next = (TextView) ViewFinder.findChildViewById(missingId, view);

                    if (next != null) {
                        missingId = R.id.tv_skip;
                        TextView tvSkip = (TextView) ViewFinder.findChildViewById(missingId, view);

                        if (tvSkip != null) {
                            missingId = R.id.tv_title;
                            TextView tvTitle = (TextView) ViewFinder.findChildViewById(missingId, view);

                            if (tvTitle != null) {
                                // The root cast requires the layout's top element to be a
                                // ConstraintLayout. The views are passed in the order done button,
                                // divider, next, skip, title.
                                this.binding = new CalendarBinding((ConstraintLayout) view, btnDone, divider, next, tvSkip, tvTitle, 3);

                                // The done button gets a ClickDispatcher built from the number 9
                                // and this fragment.
                                btnDone.setOnClickListener(new ClickDispatcher(9, this));

                                CalendarBinding calendarBinding = this.binding;

                                // Same guard as in the sibling fragments, written with the
                                // branches swapped: the root is returned when binding is set, and
                                // an exception naming binding is thrown when it is not.
                                if (calendarBinding != null) {
                                    ConstraintLayout constraintLayout = calendarBinding.getRoot();
                                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                    return constraintLayout;
                                }
                                else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only a failed lookup reaches this point, so missingId names the missing view in the
        // exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final int ZERO = 0;
}
