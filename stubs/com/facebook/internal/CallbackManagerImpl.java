// Stand-in for the Facebook SDK's CallbackManagerImpl: activity-result callbacks by request code, per activity and process-wide.
package com.facebook.internal;

import android.content.Intent;

import java.util.HashMap;

public final class CallbackManagerImpl {
    public static final Object LOCK = new Object();
    /** Process-wide callbacks, read and written under LOCK. */
    public static final HashMap<Integer, Callback> staticCallbacks = new HashMap<>();

    /** This manager's callbacks. */
    public final HashMap<Integer, Callback> callbacks = new HashMap<>();

    public interface Callback {
        void onActivityResult(int resultCode, Intent data);
    }

    public enum RequestCodeOffset {
        Login(0),
        Share(1),
        Message(2);

        private static final int FACEBOOK_REQUEST_CODE_BASE = 0xface;

        private final int offset;

        RequestCodeOffset(int offset) {
            this.offset = offset;
        }

        public int toRequestCode() {
            return FACEBOOK_REQUEST_CODE_BASE + offset;
        }
    }
}
