// Stand-in for Play services' GoogleSignInOptions: the options a Google sign-in asks for (scopes, server client id ...), in the field form the app's code reads.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GoogleSignInOptions {
    public static final Scope BASE_SCOPE = new Scope("email");
    public static final Scope EXTRA_SCOPE = new Scope("openid");
    public static final Scope FULL_SCOPE = new Scope("https://www.googleapis.com/auth/games");
    public static final Scope LITE_SCOPE = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final GoogleSignInOptions DEFAULT_SIGN_IN;

    static {
        ArrayList<Scope> scopes = new ArrayList<>();
        scopes.add(EXTRA_SCOPE);
        scopes.add(new Scope("profile"));
        DEFAULT_SIGN_IN = new GoogleSignInOptions(3, scopes, null, false, false, false, null, null,
                new HashMap<>(), null);
    }

    public final int version;
    public final ArrayList<Scope> scopes;
    public final Account account;
    public final boolean idTokenRequested;
    public final boolean serverAuthCodeRequested;
    public final boolean forceCodeForRefreshToken;
    public final String serverClientId;
    public final String hostedDomain;
    public final ArrayList<Object> extensions;
    public final String logSessionId;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, Map<Integer, Object> extensions, String logSessionId) {
        this.version = version;
        this.scopes = scopes;
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.extensions = new ArrayList<>(extensions.values());
        this.logSessionId = logSessionId;
    }

    /**
     * Keys each extension by its list index, so three extensions give keys 0, 1 and 2; Play
     * services keys each extension by its type instead. A null list gives an empty map.
     */
    public static HashMap<Integer, Object> extensionsToMap(List<Object> extensions) {
        HashMap<Integer, Object> map = new HashMap<>();
        if (extensions != null) {
            for (int i = 0; i < extensions.size(); i++) {
                map.put(i, extensions.get(i));
            }
        }
        return map;
    }
}
