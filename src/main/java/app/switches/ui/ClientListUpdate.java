/*
 * Applies a new list of cable test results to SwitchCableTestActivity. The empty view follows
 * whether the list is empty. When the view model reports a subscription or results exist, the
 * result area is shown, stamped with the current date and filled through the CableTestAdapter.
 */
package app.switches.ui;

import android.view.View;
import android.widget.TextView;

import com.lorsara.telrotra.R;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchCableTestActivity;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import my.util.EzmUtils;

import app.binding.SwitchCableTestBinding;

import app.ui.adapter.CableTestAdapter;

public final class ClientListUpdate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SwitchCableTestActivity cableTestActivity;

    public ClientListUpdate(SwitchCableTestActivity activity) {
        super(1);
        this.cableTestActivity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        List clients = (List) obj;

        // Show/hide the empty view
        SwitchCableTestBinding binding = this.cableTestActivity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.emptyView.setVisibility(clients.isEmpty() ? View.VISIBLE : View.GONE);

        SwitchCableTestActivity activity = this.cableTestActivity;
        // When there is no subscription and the list is empty, the result area, the date text and
        // the adapter all keep their previous state.
        if (activity.getViewModel().getSubscribed() || !clients.isEmpty()) {
            binding = activity.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.resultContainer.setVisibility(View.VISIBLE);

            binding = this.cableTestActivity.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = binding.lastUpdatedText;

            StringBuilder sb = new StringBuilder();
            String text2 = this.cableTestActivity.getString(R.string.Last_Updated);
            sb.append(text2);
            sb.append(' ');
            // The current time is divided by 1000 into whole seconds, so 12,345 ms becomes 12. The
            // date is then formatted in the device's default time zone as yyyy/MM/dd.
            long likely_date = Calendar.getInstance().getTimeInMillis() / 1000;
            sb.append(EzmUtils.convertSecondToDateString(likely_date, TimeZone.getDefault(), "yyyy/MM/dd"));

            textView.setText(sb.toString());

            CableTestAdapter standard = this.cableTestActivity.mAdapter;
            // The adapter must be set before results arrive; otherwise
            // UninitializedPropertyAccessException is thrown after the views above have already
            // changed.
            if (standard == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            standard.submitList(clients);
        }

        return kotlin.Unit.INSTANCE;
    }
}
