/*
 * Holds the parsed reply of a token refresh, whose values sit under a nested "auth" object; every
 * getter reads through that object, so each assumes "auth" was present in the body.
 */
package com.dranolio.core.user.auth.model;

import com.google.gson.annotations.SerializedName;

public class RefreshResponse {

    @SerializedName("auth")
    private Auth mAuth;

    public long getExpires() {
        return mAuth.mExpires;
    }

    public String getIdToken() {
        return mAuth.mAuthToken;
    }

    public String getRefreshToken() {
        return mAuth.mRefreshToken;
    }

    private static class Auth {
        @SerializedName("id_token")
        private String mAuthToken;

        @SuppressWarnings("unused")
        @SerializedName("temporary_password")
        private Boolean mTemporaryPassword;

        /**
         * Boxed, so a missing expires_in stays null until getExpires unboxes it into a long.
         */
        @SerializedName("expires_in")
        private Long mExpires;

        @SerializedName("refresh_token")
        private String mRefreshToken;
    }
}
