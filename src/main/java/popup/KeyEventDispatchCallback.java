/*
 * Adapts a ConfirmDialogBase to KeyDispatch.Receiver: each key event passed to
 * superDispatchKeyEvent goes to the dialog's dispatchKey, and its result is returned unchanged.
 */
package popup;

import android.view.KeyEvent;

import viewsupport.KeyDispatch;

public final class KeyEventDispatchCallback implements KeyDispatch.Receiver {
    public final ConfirmDialogBase delegate;

    public KeyEventDispatchCallback(ConfirmDialogBase delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return delegate.dispatchKey(keyEvent);
    }
}
