// Stand-in for the Facebook SDK's FacebookRequestError: why a Graph API call failed.
package com.facebook;

public final class FacebookRequestError {
    private final String errorMessage;

    public FacebookRequestError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
