/*
 * Forwards an activity result to the stored LoginManager's onActivityResult together with the
 * stored FacebookCallback, which is passed as the third argument alongside the request code and
 * intent.
 */
package app.listeners;

import android.content.Intent;

import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

public final class LoginActivityResultForwarder implements CallbackManagerImpl.Callback {
    public final LoginManager owner;
    public final FacebookCallback<LoginResult> callback;

    public LoginActivityResultForwarder(LoginManager owner, FacebookCallback<LoginResult> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        LoginManager owner = this.owner;
        FacebookCallback<LoginResult> callback = this.callback;
        // A null owner throws NullPointerException here. The callback is not checked and goes
        // through even when null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.onActivityResult(requestCode, data, callback);
    }
}
