/*
 * Wraps an InputConnection so that IME content commits reach a CallbackDispatcher first. On API 25
 * and up the platform content info is wrapped in InputContentCompat, and the wrapped connection
 * gets the commit only when the dispatcher reports it unhandled.
 */
package app.syromex;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final RegisterViewModelImpl dispatcher;

    public ContentInputConnection(InputConnection connection, CallbackDispatcher dispatcher) {
        // Passing false makes the wrapper immutable, so its delegate connection stays fixed.
        super(connection, false);
        this.dispatcher = dispatcher;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        InputContentCompat contentInfo = inputContentInfo == null ? null : Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 ? new InputContentCompat(new InputContentCompat.Api25Impl(inputContentInfo)) : null;
        return ((CallbackDispatcher) this.dispatcher).handleCommitContent(contentInfo, flags, bundle) || super.commitContent(inputContentInfo, flags, bundle);
    }
}
