// Stand-in for Play services' GoogleSignInAccount: the signed-in Google account (ID token, e-mail, name).
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    public final String idToken;
    public final String email;
    public final String displayName;

    public GoogleSignInAccount(String idToken, String email, String displayName) {
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
    }
}
