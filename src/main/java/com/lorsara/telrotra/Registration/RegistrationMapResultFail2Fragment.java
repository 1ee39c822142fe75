/*
 * Builds the view for a registration map result screen from
 * fragment_registration_map_result_fail2. It checks a fixed chain of child views and throws a
 * NullPointerException naming the first one that is missing. Otherwise it stores the root and
 * every looked-up view in an ItemPortBinding. Only the done button gets a click listener here; the
 * other views are kept in the binding with no further setup. The binding field stays null until
 * the whole chain has succeeded.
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

import app.binding.ItemPortBinding;
import app.listeners2.ClickDispatcher2;
import kotlin.jvm.internal.Intrinsics;
import util.ViewFinder;

public final class RegistrationMapResultFail2Fragment extends Fragment {
    /**
     * Holds the root and all thirteen child views, passed in the order they are checked; it is
     * assigned once for each successful onCreateView call.
     */
    public ItemPortBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws right away when inflater is null, naming the parameter in the message.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false keeps the view unattached; container only provides layout parameters and
        // the fragment framework attaches the returned root.
        View view = inflater.inflate(R.layout.fragment_registration_map_result_fail2, container, false);
        // missingId tracks the ID currently being looked up, so the exception at the end names the first
        // view that is missing.
        int missingId = R.id.btn_done;
        // A null result at any step skips all inner blocks and falls through to the exception with
        // missingId still naming that step; for example, if iv_success is absent, the message
        // names iv_success even though the seven views before it were found.
        Button btnDone = (Button) ViewFinder.findChildViewById(missingId, view);
        if (btnDone != null) {
            missingId = R.id.divider;
            View divider = ViewFinder.findChildViewById(missingId, view);
            if (divider != null) {
                missingId = R.id.divider2;
                View divider2 = ViewFinder.findChildViewById(missingId, view);
                if (divider2 != null) {
                    missingId = R.id.iv_fail;
                    ImageView ivFail = (ImageView) ViewFinder.findChildViewById(missingId, view);
                    if (ivFail != null) {
                        missingId = R.id.iv_m1;
                        ImageView ivM1 = (ImageView) ViewFinder.findChildViewById(missingId, view);
                        if (ivM1 != null) {
                            missingId = R.id.iv_m2;
                            ImageView ivM2 = (ImageView) ViewFinder.findChildViewById(missingId, view);
                            if (ivM2 != null) {
                                missingId = R.id.iv_success;
                                ImageView ivSuccess = (ImageView) ViewFinder.findChildViewById(missingId, view);
                                if (ivSuccess != null) {
                                    missingId = R.id.next;
                                    TextView next = (TextView) ViewFinder.findChildViewById(missingId, view);
                                    if (next != null) {
                                        missingId = R.id.tv_instruction;
                                        TextView tvInstruction = (TextView) ViewFinder.findChildViewById(missingId, view);
                                        if (tvInstruction != null) {
                                            missingId = R.id.tv_m1;
                                            TextView tvM1 = (TextView) ViewFinder.findChildViewById(missingId, view);
                                            if (tvM1 != null) {
                                                missingId = R.id.tv_m2;
                                                TextView tvM2 = (TextView) ViewFinder.findChildViewById(missingId, view);
                                                if (tvM2 != null) {
                                                    missingId = R.id.tv_title1;
                                                    TextView tvTitle1 = (TextView) ViewFinder.findChildViewById(missingId, view);
                                                    if (tvTitle1 != null) {
                                                        missingId = R.id.tv_title2;
                                                        TextView tvTitle2 = (TextView) ViewFinder.findChildViewById(missingId, view);
                                                        if (tvTitle2 != null) {
                                                            // The root cast requires the layout's top element to
                                                            // be a ConstraintLayout. The arguments must follow
                                                            // ItemPortBinding's constructor order; swapping two
                                                            // views of the same type, such as tvM1 and tvM2,
                                                            // would still compile but bind the wrong views.
                                                            this.binding = new ItemPortBinding((ConstraintLayout) view, btnDone, divider, divider2, ivFail, ivM1, ivM2, ivSuccess, next, tvInstruction, tvM1, tvM2, tvTitle1, tvTitle2);

                                                            // ClickDispatcher2 is built from the number 12 and
                                                            // this fragment and is the only listener this screen
                                                            // sets.
                                                            btnDone.setOnClickListener(new ClickDispatcher2(12, this));

                                                            ItemPortBinding itemPortBinding = this.binding;
                                                            // binding was set just above, so this throws only if
                                                            // the field was cleared in between;
                                                            // throwUninitializedPropertyAccessException always
                                                            // throws, which makes throw null unreachable.
                                                            if (itemPortBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            // getRoot hands back the inflated view that was
                                                            // passed to the constructor, and that view is what
                                                            // the method returns.
                                                            ConstraintLayout root = itemPortBinding.getRoot();
                                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                            return root;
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
        // Reached only after a failed lookup, when missingId still holds that view's ID;
        // getResourceName turns it into a readable name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final int ZERO = 0;
    
}
