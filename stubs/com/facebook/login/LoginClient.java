// Stand-in for the Facebook SDK's LoginClient: its Request (what a login asks for, handed to FacebookActivity) and Result codes.
package com.facebook.login;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Unlike the SDK's LoginClient, which is a Parcelable object that runs the login handlers, this
 * stub cannot be created and only carries the nested Request and Result types.
 */
public final class LoginClient {
    private LoginClient() {
    }

    /**
     * Unlike the SDK's Result, which holds the token, error and extras of a finished login, this
     * stub keeps only the codes.
     */
    public static final class Result {
        public enum Code {
            SUCCESS, CANCEL, ERROR
        }
    }

    /**
     * Request keeps the SDK's constructor but has getters only for behaviour, permissions,
     * audience, auth id and target app. The SDK also exposes the application id, auth type, nonce
     * and PKCE values, which here are only written into the parcel.
     */
    public static final class Request implements Parcelable {
        private final LoginBehavior loginBehavior;
        private final Set<String> permissions;
        private final DefaultAudience defaultAudience;
        private final String authType;
        private final String applicationId;
        private final String authId;
        private final LoginTargetApp loginTargetApp;
        private final String nonce;
        private final String codeVerifier;
        private final String codeChallenge;
        private final CodeChallengeMethod codeChallengeMethod;
        private boolean isRerequest;
        private String messengerPageId;
        private boolean resetMessengerState;
        private boolean isFamilyLogin;
        private boolean shouldSkipAccountDeduplication;

        public Request(LoginBehavior loginBehavior, Set<String> permissions, DefaultAudience defaultAudience,
                String authType, String applicationId, String authId, LoginTargetApp loginTargetApp, String nonce,
                String codeVerifier, String codeChallenge, CodeChallengeMethod codeChallengeMethod) {
            this.loginBehavior = loginBehavior;
            this.permissions = permissions == null ? new HashSet<>() : permissions;
            this.defaultAudience = defaultAudience;
            this.authType = authType;
            this.applicationId = applicationId;
            this.authId = authId;
            this.loginTargetApp = loginTargetApp;
            this.nonce = nonce;
            this.codeVerifier = codeVerifier;
            this.codeChallenge = codeChallenge;
            this.codeChallengeMethod = codeChallengeMethod;
        }

        public LoginBehavior getLoginBehavior() {
            return loginBehavior;
        }

        public Set<String> getPermissions() {
            return permissions;
        }

        public DefaultAudience getDefaultAudience() {
            return defaultAudience;
        }

        public String getAuthId() {
            return authId;
        }

        public LoginTargetApp getLoginTargetApp() {
            return loginTargetApp;
        }

        public boolean isRerequest() {
            return isRerequest;
        }

        public void setRerequest(boolean isRerequest) {
            this.isRerequest = isRerequest;
        }

        public void setMessengerPageId(String messengerPageId) {
            this.messengerPageId = messengerPageId;
        }

        public void setResetMessengerState(boolean resetMessengerState) {
            this.resetMessengerState = resetMessengerState;
        }

        public boolean isFamilyLogin() {
            return isFamilyLogin;
        }

        public void setFamilyLogin(boolean isFamilyLogin) {
            this.isFamilyLogin = isFamilyLogin;
        }

        public void setShouldSkipAccountDeduplication(boolean shouldSkipAccountDeduplication) {
            this.shouldSkipAccountDeduplication = shouldSkipAccountDeduplication;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(loginBehavior == null ? null : loginBehavior.name());
            dest.writeStringList(new ArrayList<>(permissions));
            dest.writeString(defaultAudience == null ? null : defaultAudience.name());
            dest.writeString(authType);
            dest.writeString(applicationId);
            dest.writeString(authId);
            dest.writeString(loginTargetApp == null ? null : loginTargetApp.name());
            dest.writeString(nonce);
            dest.writeString(codeVerifier);
            dest.writeString(codeChallenge);
            dest.writeString(codeChallengeMethod == null ? null : codeChallengeMethod.name());
            dest.writeInt(isRerequest ? 1 : 0);
            dest.writeString(messengerPageId);
            dest.writeInt(resetMessengerState ? 1 : 0);
            dest.writeInt(isFamilyLogin ? 1 : 0);
            dest.writeInt(shouldSkipAccountDeduplication ? 1 : 0);
        }

        public static final Creator<Request> CREATOR = new Creator<Request>() {
            @Override
            public Request createFromParcel(Parcel in) {
                String behavior = in.readString();
                ArrayList<String> perms = new ArrayList<>();
                in.readStringList(perms);
                String audience = in.readString();
                String authType = in.readString();
                String applicationId = in.readString();
                String authId = in.readString();
                String target = in.readString();
                String nonce = in.readString();
                String verifier = in.readString();
                String challenge = in.readString();
                String method = in.readString();
                Request request = new Request(behavior == null ? null : LoginBehavior.valueOf(behavior),
                        new HashSet<>(perms), audience == null ? null : DefaultAudience.valueOf(audience), authType,
                        applicationId, authId, target == null ? null : LoginTargetApp.valueOf(target), nonce, verifier,
                        challenge, method == null ? null : CodeChallengeMethod.valueOf(method));
                request.isRerequest = in.readInt() != 0;
                request.messengerPageId = in.readString();
                request.resetMessengerState = in.readInt() != 0;
                request.isFamilyLogin = in.readInt() != 0;
                request.shouldSkipAccountDeduplication = in.readInt() != 0;
                return request;
            }

            @Override
            public Request[] newArray(int size) {
                return new Request[size];
            }
        };
    }
}
