/*
 * Builds this screen's view binding by hand and relays results for requestCreateNetwork to its own
 * caller. onCreate inflates the layout, looks up six child views in a fixed order, and wires the
 * next and cancel clicks once all six are found. onActivityResult passes RESULT_OK back to the
 * caller. A cancel is passed back only when the returned intent carries the close extra; otherwise
 * this screen stays open.
 */
package com.lorsara.telrotra;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;

import app.listeners2.ClickDispatcher;
import app.listeners2.ClickRouter;

import util.ViewFinder;

import ui.ActivitySetUpNewNetworkBinding;

public final class SetUpNewNetworkActivity extends BaseActivity {

    /**
     * Request code 800, matched in onActivityResult; results for any other code go to the
     * superclass.
     */
    public final int requestCreateNetwork;

    public ActivitySetUpNewNetworkBinding binding;

    public SetUpNewNetworkActivity() {
        requestCreateNetwork = 800;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the flag already holds while the base class's onCreate
        // runs.
        edgeToEdgeEnabled = true;
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_set_up_new_network, null, false);

        // Each lookup records its id so a missing view can be reported below.
        int viewId = R.id.btn_next;
        // The lookups stop at the first null, so viewId always names the first missing view; for
        // example, if the icon is absent, the message names R.id.icon's resource.
        Button button = (Button) ViewFinder.findChildViewById(viewId, view);
        if (button != null) {
            viewId = R.id.icon;
            ImageView icon = (ImageView) ViewFinder.findChildViewById(viewId, view);
            if (icon != null) {
                viewId = R.id.toolbar;
                ConstraintLayout c = (ConstraintLayout) ViewFinder.findChildViewById(viewId, view);
                if (c != null) {
                    viewId = R.id.tv_cancel;
                    TextView textView_cancel = (TextView) ViewFinder.findChildViewById(viewId, view);
                    if (textView_cancel != null) {
                        viewId = R.id.tv_message;
                        TextView textView_message = (TextView) ViewFinder.findChildViewById(viewId, view);
                        if (textView_message != null) {
                            viewId = R.id.tv_title;
                            TextView textView_title = (TextView) ViewFinder.findChildViewById(viewId, view);
                            if (textView_title != null) {
                                // The inflated root itself must be a ConstraintLayout; otherwise
                                // the cast throws ClassCastException.
                                ConstraintLayout rootView = (ConstraintLayout) view;
                                binding = new ActivitySetUpNewNetworkBinding(rootView, button, icon, c, textView_cancel, textView_message, textView_title, 2);

                                // Content is set only after every view is found, so a failed
                                // lookup throws before anything is shown.
                                setContentView(rootView);

                                setupToolbar((ConstraintLayout) binding.toolbar, true);

                                // next button click.
                                ((Button) binding.nextButton).setOnClickListener(new ClickDispatcher(10, this));

                                // cancel click.
                                ((TextView) binding.cancelView).setOnClickListener(new ClickRouter(10, this));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded id into its
        // full resource name for the NullPointerException message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(viewId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == requestCreateNetwork) {
            // A successful creation is passed straight back as this activity's result, and the
            // screen finishes.
            if (resultCode == RESULT_OK) {
                setResult(resultCode);
            } else {
                // A non-OK result closes this screen only when data carries the close extra, and
                // that intent is forwarded with RESULT_CANCELED. Without the extra, the method
                // returns and the screen stays open.
                if (data != null && data.hasExtra("close")) {
                    setResult(RESULT_CANCELED, data);
                } else {
                    return;
                }
            }
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
