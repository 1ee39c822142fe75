// Stand-in for the Facebook SDK's LoginConfiguration: requested permissions, a nonce and a fresh PKCE code verifier.
package com.facebook.login;

import java.security.SecureRandom;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class LoginConfiguration {
    private static final String VERIFIER_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~";

    private final Set<String> permissions;
    private final String nonce;
    private final String codeVerifier;

    public LoginConfiguration(Collection<String> permissions) {
        Set<String> set = new HashSet<>(permissions == null ? Collections.emptySet() : permissions);
        set.add("openid");
        this.permissions = Collections.unmodifiableSet(set);
        this.nonce = UUID.randomUUID().toString();
        SecureRandom random = new SecureRandom();
        StringBuilder verifier = new StringBuilder();
        // The verifier is always 64 characters here, where the SDK picks a random length from 43
        // to 128.
        for (int i = 0; i < 64; i++) {
            verifier.append(VERIFIER_CHARS.charAt(random.nextInt(VERIFIER_CHARS.length())));
        }
        this.codeVerifier = verifier.toString();
    }

    public Set<String> getPermissions() {
        return permissions;
    }

    public String getNonce() {
        return nonce;
    }

    public String getCodeVerifier() {
        return codeVerifier;
    }
}
