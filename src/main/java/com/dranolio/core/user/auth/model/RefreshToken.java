/*
 * Holds a refresh token string; instances come only from create, and Gson reads and writes the
 * value under refresh_token.
 */
package com.dranolio.core.user.auth.model;

import com.google.gson.annotations.SerializedName;

public final class RefreshToken {
    /**
     * Compared by reference in the interceptor, so another create("") result does not count as
     * EMPTY.
     */
    public static final RefreshToken EMPTY = create("");

    @SerializedName("refresh_token")
    private String mToken;

    private RefreshToken(String token) {
        this.mToken = token;
    }

    public static RefreshToken create(String token) {
        return new RefreshToken(token);
    }

    public String getToken() {
        return mToken;
    }
}
