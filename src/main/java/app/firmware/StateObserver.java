/*
 * Reacts to any value from the observed LiveData by hiding the loading overlay, then branching on
 * the view model's upgrading flag. The value itself is never read. While upgrading, it clears the
 * activity's loading state and calls finishWithResult. Otherwise it launches SwitchApSettingLoader
 * and GatewaySettingLoader as two separate coroutines on the IO dispatcher in the view model's
 * scope, to reload the firmware info and the firmware setting.
 */
package app.firmware;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelKt;

import databinding.FwUpgradeBindingHolder;

import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.NetworkFwUpgradeAdvanceActivity;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.NetworkFwUpgradeAdvanceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class StateObserver extends Lambda implements Function1, androidx.lifecycle.Observer {
    // LiveData hands each value to invoke.
    @Override
    public void onChanged(Object value) {
        invoke(value);
    }

    public final NetworkFwUpgradeAdvanceActivity activity;

    public StateObserver(NetworkFwUpgradeAdvanceActivity host_activity) {
        super(1);
        activity = host_activity;
    }

    @Override
    public Object invoke(Object value) {
        NetworkFwUpgradeAdvanceActivity host = activity;
        FwUpgradeBindingHolder binding = activity.binding;

        // INVISIBLE hides the overlay but keeps its space in the layout, unlike GONE.
        binding.clLoading.setVisibility(View.INVISIBLE);
        // After an upgrade the result is handled, otherwise both firmware settings are reloaded
        if (host.getViewModel().upgrading) {
            host.setLoading(false);
            host.finishWithResult();
        }else {
            NetworkFwUpgradeAdvanceViewModel viewModel = host.getViewModel();
            CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            // The two loads run concurrently and are not awaited. Both set the same loading flag
            // and draw on the same retryCount.
            BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, new SwitchApSettingLoader(viewModel, null));
            NetworkFwUpgradeAdvanceViewModel gatewayViewModel = host.getViewModel();
            // Both launches use viewModelScope, so they are bound to the view model's lifetime
            // rather than the activity's.
            BuildersKt.launch(ViewModelKt.getViewModelScope(gatewayViewModel), dispatcher, CoroutineStart.DEFAULT, new GatewaySettingLoader(gatewayViewModel, null));
        }

        return Unit.INSTANCE;
    }
}
