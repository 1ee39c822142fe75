/*
 * Handles clicks for two screens, choosing between them by kind. With kind 0 it selects the
 * General Wi-Fi type on a WifiTypeDialog. With any other kind it disables the clicked view, stores
 * the trimmed host text on the trace-route view model, and launches TraceRouteCoroutine on the IO
 * dispatcher within that view model's scope.
 */
package app.net.ui;

import androidx.lifecycle.ViewModelKt;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SwitchTraceRouteFragment;

import my.util.EzmUtils;

import app.binding.LayoutRefs;

import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;


import app.connectivity.TraceRouteCoroutine;
import app.connectivity.TracerouteViewModel;

/**
 * One click listener for two unrelated targets. The int given at construction picks the behaviour,
 * and target must be of the matching type.
 */
public final class DispatchClick implements View.OnClickListener {
    public final Object target;
    public final int kind;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                WifiTypeDialog dialog = (WifiTypeDialog) this.target;
                dialog.setWifiType(EzmUtils.WifiType.General);
                return;
            // Every kind other than 0 takes this branch and casts target to
            // SwitchTraceRouteFragment.
            default:
                SwitchTraceRouteFragment traceRouteFragment = (SwitchTraceRouteFragment) this.target;
                int traceRouteId = SwitchTraceRouteFragment.TRACE_ROUTE_ID;
                // The clicked view is disabled before the trace starts, so further taps on it do
                // nothing until something enables it again.
                v.setEnabled(false);
                TracerouteViewModel viewModel = traceRouteFragment.getViewModel();
                LayoutRefs binding = traceRouteFragment.binding;
                Editable editableText = ((EditText) binding.header).getEditableText();
                String host = StringsKt.trim(editableText).toString();
                // The host is stored on the view model before the launch. The coroutine is handed
                // only the view model and a null second argument.
                viewModel.hostInput.setValue(host);
                TracerouteViewModel viewModel2 = traceRouteFragment.getViewModel();
                // Dispatchers.getIO() moves the work off the main thread. The view model scope
                // ties the job to the view model's lifetime.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new TraceRouteCoroutine(viewModel2, null));
                return;
        }
    }

    public DispatchClick(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
