/*
 * Wraps a Google ID token so Gson serializes it as {"google_user": {"token": idToken}}, set once
 * by the constructor.
 */
package com.dranolio.core.user.auth.model;

import com.google.gson.annotations.SerializedName;

public class ConnectGoogleRequest {
    @SerializedName("google_user")
    Content content;

    public ConnectGoogleRequest(String idToken) {
        this.content = new Content();

        this.content.token = idToken;
    }

    @SuppressWarnings("unused")
    private static class Content {
        @SerializedName("token")
        String token;
    }
}
