/*
 * Handles confirm on the SmartCast add dialog by reloading the list. It sets the view model's
 * loading flag, then launches SmartCastListLoader in the view model's scope on the IO dispatcher.
 */
package app.ssid;

import androidx.lifecycle.ViewModelKt;
import app.net.ui.SmartCastAddDialog;
import app.ui.adapter.NetworkProfileViewModel;
import app.ui.adapter.SmartCastListLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

public final class RetryClickListener implements SmartCastAddDialog.OnConfirmListener {
    public final SmartCastActivity activity;

    public RetryClickListener(SmartCastActivity smartCastActivity) {
        this.activity = smartCastActivity;
    }

    @Override // app.net.ui.SmartCastAddDialog.OnConfirmListener
    public final void onConfirm() {
        NetworkProfileViewModel viewModel = this.activity.viewModel;
        // viewModel is late-initialized on the activity; confirming before it is assigned throws.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // setValue must run on the main thread, as a UI callback does; it is set before launch, so
        // observers see loading before the load begins.
        viewModel._loading.setValue(Boolean.TRUE);
        // Launched in viewModelScope, so the load is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SmartCastListLoader(viewModel, null));
    }
}
