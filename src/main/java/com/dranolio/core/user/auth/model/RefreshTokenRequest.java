/*
 * Body of a refresh call: Gson serializes the user id and refresh token as {"user_id": ...,
 * "refresh_token": ...}.
 */
package com.dranolio.core.user.auth.model;

import com.google.gson.annotations.SerializedName;

public class RefreshTokenRequest {
    @SerializedName("user_id")
    private int mUserId;

    @SerializedName("refresh_token")
    private String mRefreshToken;

    public RefreshTokenRequest(int userId, String refreshToken) {
        this.mUserId = userId;
        this.mRefreshToken = refreshToken;
    }
}
