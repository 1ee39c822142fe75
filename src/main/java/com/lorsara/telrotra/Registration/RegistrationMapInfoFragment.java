/*
 * Inflates the map info registration screen and checks that six views exist. It keeps only the
 * root, the done button and the tv_skip text in a SimpleTextBinding. Clicks on the button and on
 * the binding's textView go to handlers that each receive this fragment.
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

import app.binding.SimpleTextBinding;
import app.network.ClickHandler;
import app.listeners2.ActionClickListener;
import util.ViewFinder;

import com.lorsara.telrotra.R;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationMapInfoFragment extends Fragment {
    public static final int STATIC_INIT = 0;
    /**
     * Assigned in onCreateView after all six lookups succeed; each later read checks it for null
     * and throws an UninitializedPropertyAccessException naming "binding".
     */
    public SimpleTextBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The lookups run in order and missingId tracks the ID being checked. The divider, iv_title, next
        // and tv_title views must be present, but only btn_done and tv_skip are kept in the
        // binding.
        View viewInflate = inflater.inflate(R.layout.fragment_registration_map_info, container, false);
        int missingId = R.id.btn_done;
        Button button = (Button) ViewFinder.requireViewById(missingId, viewInflate);
        if (button != null) {
            missingId = R.id.divider;
            View viewRequireViewById = ViewFinder.requireViewById(missingId, viewInflate);
            if (viewRequireViewById != null) {
                missingId = R.id.iv_title;
                ImageView imageView = (ImageView) ViewFinder.requireViewById(missingId, viewInflate);
                if (imageView != null) {
                    missingId = R.id.next;
                    TextView textView = (TextView) ViewFinder.requireViewById(missingId, viewInflate);
                    if (textView != null) {
                        missingId = R.id.tv_skip;
                        TextView textView2 = (TextView) ViewFinder.requireViewById(missingId, viewInflate);
                        if (textView2 != null) {
                            missingId = R.id.tv_title;
                            TextView textView3 = (TextView) ViewFinder.requireViewById(missingId, viewInflate);
                            if (textView3 != null) {
                                // The root must be a ConstraintLayout for this cast. textView2 is
                                // the tv_skip view, and the other found views are not stored.
                                this.binding = new SimpleTextBinding((ConstraintLayout) viewInflate, button, textView2);
                                // The done button and, below, the binding's textView each get a
                                // listener built with this fragment and a number; what that number
                                // selects is decided inside those listener classes.
                                button.setOnClickListener(new ClickHandler(7, this));
                                SimpleTextBinding simpleTextBinding = this.binding;
                                if (simpleTextBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                simpleTextBinding.textView.setOnClickListener(new ActionClickListener(15, this));
                                SimpleTextBinding simpleTextBinding2 = this.binding;
                                if (simpleTextBinding2 != null) {
                                    return simpleTextBinding2.root;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds that view's ID, for
        // example R.id.next if the next text is missing, and getResourceName turns it into the
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }
}
