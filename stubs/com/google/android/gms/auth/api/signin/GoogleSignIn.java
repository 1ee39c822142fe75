// Stand-in for Play services' GoogleSignIn: reads the sign-in result from the intent that answers GoogleSignInClient's sign-in intent.
// A result carries "idToken" (and optionally "email", "displayName") on success, or "statusCode" on failure; no result means cancelled.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        if (data == null) {
            source.setException(new ApiException(new Status(GoogleSignInStatusCodes.INTERNAL_ERROR)));
        } else if (data.hasExtra("statusCode")) {
            int code = data.getIntExtra("statusCode", GoogleSignInStatusCodes.SIGN_IN_FAILED);
            source.setException(new ApiException(new Status(code, GoogleSignInStatusCodes.getStatusCodeString(code))));
        } else if (data.getStringExtra("idToken") == null && data.getStringExtra("email") == null) {
            source.setException(new ApiException(new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
        } else {
            source.setResult(new GoogleSignInAccount(data.getStringExtra("idToken"), data.getStringExtra("email"),
                    data.getStringExtra("displayName")));
        }
        return source.getTask();
    }
}
