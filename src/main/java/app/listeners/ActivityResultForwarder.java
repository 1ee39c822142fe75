/*
 * Forwards an activity result to the stored LoginManager's onActivityResult and passes null as the
 * callback argument, so no FacebookCallback goes with it.
 */
package app.listeners;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;

public final class ActivityResultForwarder implements CallbackManagerImpl.Callback {
    public final LoginManager owner;

    public ActivityResultForwarder(LoginManager owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        LoginManager owner = this.owner;
        // A null owner throws NullPointerException here, before the call below is reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.onActivityResult(requestCode, data, null);
    }
}
