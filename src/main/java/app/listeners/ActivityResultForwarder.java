package app.listeners;

import android.content.Intent;

/**
 * Passes activity results to the owner with null in place of a callback.
 */
public final class ActivityResultForwarder implements r8.d_2.a_2 {
    public final LoginManager owner;

    public ActivityResultForwarder(LoginManager owner) {
        this.owner = owner;
    }

    @Override
    public void a(int requestCode, Intent data) {
        LoginManager owner = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.onActivityResult(requestCode, data, null);
    }
}
