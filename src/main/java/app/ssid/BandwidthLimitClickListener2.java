/*
 * Handles two buttons on the bandwidth-limit screen, chosen by the action code given at
 * construction. Action 0 closes the screen through the activity's back handling. Any other code
 * toggles the advanced section open or closed and turns the expand icon to match. Each read of the
 * activity's binding is checked, and an unset binding throws Kotlin's uninitialized-property error
 * instead of failing later with a null pointer.
 */
package app.ssid;

import android.view.View;

import app.binding.ActivityBandwidthLimitBinding;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailBandwidthLimitActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BandwidthLimitClickListener2 implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 means back, and every other value means the advanced-section
     * toggle.
     */
    public final int clickAction;
    public final SSIDDetailBandwidthLimitActivity activity;
    @Override
    public final void onClick(View v) {
        switch (this.clickAction) {
            case 0:
                int n = SSIDDetailBandwidthLimitActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // This goes through onBackPressed rather than finish, so any back handling the
                // activity defines also runs for this button.
                activity.onBackPressed();
                return;
            default:
                int n2 = SSIDDetailBandwidthLimitActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel();
                final ActivityBandwidthLimitBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The current visibility sets the direction. VISIBLE collapses the section and
                // puts the icon at 0 degrees. Anything else, INVISIBLE or GONE, expands it and
                // turns the icon 180 degrees.
                if (binding.advancedSection.getVisibility() == View.VISIBLE) {
                    final ActivityBandwidthLimitBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // GONE takes the section out of layout, so the rows below it move up instead
                    // of leaving a blank gap.
                    binding2.advancedSection.setVisibility(View.GONE);
                    final ActivityBandwidthLimitBinding binding3 = activity.binding;
                    if (binding3 != null) {
                        binding3.expandIcon.setRotation(0.0f);
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                else {
                    final ActivityBandwidthLimitBinding binding4 = activity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding4.advancedSection.setVisibility(View.VISIBLE);
                    final ActivityBandwidthLimitBinding binding5 = activity.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding5.expandIcon.setRotation(180.0f);
                    final ActivityBandwidthLimitBinding binding6 = activity.binding;
                    if (binding6 != null) {
                        // Only the expand path posts this task, built from the activity. It runs
                        // on the toggle row's handler 200 ms later, after the current click has
                        // finished rather than inside it.
                        binding6.toggleRow.postDelayed(new androidx.activity.PostedTaskRunnable(21, activity), 200L);
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
        }
    }

    /**
     * The activity is held for as long as the listener lives, and every branch reads its binding
     * at click time.
     */
    public BandwidthLimitClickListener2(SSIDDetailBandwidthLimitActivity activity, int clickAction) {
        this.clickAction = clickAction;
        this.activity = activity;
    }
}
