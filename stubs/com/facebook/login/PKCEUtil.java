// Stand-in for the Facebook SDK's PKCEUtil: the PKCE code challenge of a code verifier (S256: URL-safe Base64 of its SHA-256, unpadded).
package com.facebook.login;

import android.util.Base64;

import com.facebook.FacebookException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Follows the SDK's challenge rules, but the SDK class also makes and checks code verifiers, which
 * this stub leaves out.
 */
public final class PKCEUtil {
    private PKCEUtil() {
    }

    public static String generateCodeChallenge(String codeVerifier, CodeChallengeMethod method) {
        if (codeVerifier == null || codeVerifier.length() < 43 || codeVerifier.length() > 128
                || !codeVerifier.matches("[A-Za-z0-9\\-._~]+")) {
            throw new FacebookException("Invalid Code Verifier.");
        }
        if (method == CodeChallengeMethod.PLAIN) {
            return codeVerifier;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(codeVerifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new FacebookException(e.getMessage());
        }
    }
}
