/*
 * Reflects the list of selected ports on the cable test screen. The count label is made visible
 * and set to the list size followed by the ItemsSelected text, and the run button is dimmed and
 * disabled while nothing is selected.
 */
package app.switches.ui;

import android.view.View;
import android.widget.TextView;

import com.lorsara.telrotra.R;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchCableTestActivity;

import java.util.List;

import app.binding.SwitchCableTestBinding;

public final class SelectionCountUpdate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SwitchCableTestActivity cableTestActivity;

    public SelectionCountUpdate(SwitchCableTestActivity activity) {
        super(1);
        this.cableTestActivity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        List selectedPorts = (List) obj;

        SwitchCableTestBinding binding = this.cableTestActivity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView selectedText = binding.selectedCountText;
        // The label is shown on every update, including when the count is zero.
        selectedText.setVisibility(View.VISIBLE);

        binding = this.cableTestActivity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView selectedText2 = binding.selectedCountText;
        StringBuilder sb = new StringBuilder();

        // For example, three selected ports give "3 " followed by the ItemsSelected string.
        sb.append(selectedPorts.size());
        sb.append(' ');
        sb.append(this.cableTestActivity.getText(R.string.ItemsSelected));

        selectedText2.setText(sb.toString());

        SwitchCableTestActivity activity = this.cableTestActivity;
        // An empty list is the only case that blocks the run button here.
        boolean hasSelection = !selectedPorts.isEmpty();
        SwitchCableTestBinding binding2 = activity.binding;
        if (binding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The button has half opacity with no selection and full opacity with one or more.
        // CableTestStateUpdate also sets the button's enabled state, so whichever update runs last
        // wins.
        binding2.runButton.setAlpha(hasSelection ? 1.0f : 0.5f);

        SwitchCableTestBinding binding3 = activity.binding;
        if (binding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.runButton.setEnabled(hasSelection);

        return kotlin.Unit.INSTANCE;
    }
}
