// Stand-in for the Facebook SDK's CodeChallengeMethod enum (PKCE code challenge method).
package com.facebook.login;

public enum CodeChallengeMethod {
    S256, PLAIN
}
