package app.listeners;

import android.content.Intent;

import com.lorsara.telrotra.Login.Activity_Login;

/**
 * Passes activity results to the owner together with the callback given at construction.
 */
public final class LoginActivityResultForwarder implements r8.d_2.a_2 {
    public final LoginManager owner;
    public final d8.m_2 callback;

    public LoginActivityResultForwarder(LoginManager owner, Activity_Login.LoginResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void a(int requestCode, Intent data) {
        LoginManager owner = this.owner;
        d8.m_2 callback = this.callback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.onActivityResult(requestCode, data, callback);
    }
}
