/*
 * Click handler shared by two controls of a TrafficShapingFragment, with kind choosing the action:
 * 0 leaves the advanced client limit view for the common one, and any other value expands or
 * collapses the common table. Both paths hide the keyboard before changing any views.
 */
package app.ssid;

import android.os.Handler;
import android.view.View;

import popup.KeyboardHideTask;

public final class AdvancedToggleClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final TrafficShapingFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (kind) {
        case 0: {
            TrafficShapingFragment trafficShapingFragment = this.fragment;
            int defaultValue = TrafficShapingFragment.ZERO;
            trafficShapingFragment.hideKeyboard();
            trafficShapingFragment.clientAdvancedLayout.setVisibility(View.GONE);
            trafficShapingFragment.clientCommonLayout.setVisibility(View.VISIBLE);

            // The common field is filled from maxLimit of the advanced download and upload texts,
            // so values typed in advanced mode carry over; the advanced fields keep their own
            // text.
            String max = String.valueOf(trafficShapingFragment.maxLimit(
                    trafficShapingFragment.clientDownloadAdvancedEdit.getEditableText().toString(),
                    trafficShapingFragment.clientUploadAdvancedEdit.getEditableText().toString()));

            trafficShapingFragment.clientCommonEdit.setText(max);
            return;
        }
        default: {
            TrafficShapingFragment trafficShapingFragment = this.fragment;
            int defaultValue = TrafficShapingFragment.ZERO;
            trafficShapingFragment.hideKeyboard();
            // The table's current visibility decides the direction, and the icon rotation follows
            // it: 90 when collapsed, -90 when expanded.
            if (trafficShapingFragment.commonTableLayout.getVisibility() == View.VISIBLE) {
                trafficShapingFragment.commonTableLayout.setVisibility(View.GONE);
                trafficShapingFragment.commonImage.setRotation(90.0f);
            } else {
                trafficShapingFragment.commonTableLayout.setVisibility(View.VISIBLE);
                trafficShapingFragment.commonImage.setRotation(-90.0f);
                // Only when expanding, a KeyboardHideTask for the fragment is posted to run 200 ms
                // later on the calling thread's Looper.
                new Handler().postDelayed(new KeyboardHideTask(16, trafficShapingFragment), 200L);
            }
            return;
        }
        }
    }

    public AdvancedToggleClickListener(TrafficShapingFragment trafficShapingFragment, int kind) {
        this.kind = kind;
        this.fragment = trafficShapingFragment;
    }
}
