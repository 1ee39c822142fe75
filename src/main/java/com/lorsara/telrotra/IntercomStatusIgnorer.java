/*
 * Implements the Intercom status callback with empty success and failure handlers, so every
 * outcome is discarded.
 */
package com.lorsara.telrotra;

import io.intercom.android.sdk.IntercomError;
import io.intercom.android.sdk.IntercomStatusCallback;

public final class IntercomStatusIgnorer implements IntercomStatusCallback {

    @Override
    public final void onFailure(IntercomError intercomError) {
    }

    @Override
    public final void onSuccess() {
    }
}
