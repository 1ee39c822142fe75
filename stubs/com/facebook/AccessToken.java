// Stand-in for the Facebook SDK's AccessToken: the token a Facebook login hands back, and the current one.
package com.facebook;

import java.util.Date;

public final class AccessToken {
    /** The expiry of a token that does not expire. */
    public static final Date MAX_DATE = new Date(Long.MAX_VALUE);

    private static AccessToken current;

    private final String token;
    private final String userId;
    private final Date expires;

    public AccessToken(String token, String userId, Date expires) {
        this.token = token;
        this.userId = userId;
        this.expires = expires;
    }

    public String getToken() {
        return token;
    }

    public boolean isExpired() {
        return expires != null && new Date().after(expires);
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    public static synchronized void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public static synchronized boolean isCurrentAccessTokenActive() {
        return current != null && !current.isExpired();
    }
}
