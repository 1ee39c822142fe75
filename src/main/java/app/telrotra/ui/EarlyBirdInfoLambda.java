/*
 * Fills the support screen's plan details from an EarlyBirdInfo. When the view model's eligibility
 * result is exactly TRUE, the device count, start date and expiry date go into the primary
 * section; otherwise they go into the secondary section, which also shows or hides the early-bird
 * layout. Every date uses the view model's time zone and the "MMMM dd, yyyy" pattern. The
 * activity's binding must be set before invoke runs, because each read that finds it null throws
 * UninitializedPropertyAccessException.
 */
package app.telrotra.ui;

import android.view.View;
import android.widget.TextView;

import com.lorsara.telrotra.NetworkTab.SupportActivity;

import java.util.TimeZone;

import my.data.EarlyBirdInfo;
import my.util.EzmUtils;

import app.binding.SupportActivityBinding;

public final class EarlyBirdInfoLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SupportActivity activity;

    public EarlyBirdInfoLambda(SupportActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        EarlyBirdInfo info = (EarlyBirdInfo) o;
        // The view model's time zone, not the device default, governs every date shown by this
        // function.
        final TimeZone deviceTime = this.activity.getViewModel().timeZone;
        // The expiry counts from the campaign start when it is set and later than the creation time.
        final long baseTimeSeconds = info.getEarlybird_campaign_start() != -1 && info
                .getEarlybird_campaign_start() > info.getCreateTime() ? info
                .getEarlybird_campaign_start() : info.getCreateTime();

        // textView holds whichever expire-date view the branch picks, so one setText at the end
        // serves both sections.
        TextView textView = null;
        // areEqual against Boolean.TRUE treats a null and a false eligibility value alike: both
        // choose the secondary section.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.activity.getViewModel().eligibilityResult.getValue(), Boolean.TRUE)) {
            SupportActivityBinding binding = this.activity.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.primaryDeviceCountText.setText(
                    String.valueOf(info.getCurrentDeviceCount()));
            SupportActivityBinding binding2 = this.activity.binding;
            if (binding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.primaryStartDateText.setText(
                    EzmUtils.convertSecondToDateString(info.getCreateTime(), deviceTime,
                            "MMMM dd, yyyy"));
            SupportActivityBinding binding3 = this.activity.binding;
            if (binding3 != null) {
                textView = binding3.primaryExpireDateText;
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            SupportActivityBinding binding = this.activity.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Only the secondary path toggles the early-bird layout; the primary path leaves its
            // visibility unchanged.
            binding.earlyBirdLayout.setVisibility(
                    info.is_earlybird_view_display() ? View.VISIBLE : View.GONE);
            SupportActivityBinding binding2 = this.activity.binding;
            if (binding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.secondaryDeviceCountText.setText(
                    String.valueOf(info.getCurrentDeviceCount()));
            SupportActivityBinding binding3 = this.activity.binding;
            if (binding3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding3.secondaryStartDateText.setText(
                    EzmUtils.convertSecondToDateString(info.getCreateTime(), deviceTime,
                            "MMMM dd, yyyy"));
            SupportActivityBinding binding4 = this.activity.binding;
            if (binding4 != null) {
                textView = binding4.secondaryExpireDateText;
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }

        // Expiry is the base time plus getExpireInterval, in the same units as getCreateTime. For
        // example, a campaign start of 1000 and a create time of 800 give a base of 1000, so an
        // interval of 500 yields 1500. A start of -1, or one not after the create time, falls back
        // to 800 and yields 1300.
        textView.setText(EzmUtils.convertSecondToDateString(baseTimeSeconds + info.getExpireInterval(), deviceTime, "MMMM dd, yyyy"));
        return kotlin.Unit.INSTANCE;
    }
}
