/*
 * Wraps a Facebook access token in a nested object so Gson serializes it as {"facebook_user":
 * {"access_token": token}}, filled once by the constructor.
 */
package com.dranolio.core.user.auth.model;

import com.google.gson.annotations.SerializedName;

public class ConnectFacebookRequest {

    @SerializedName("facebook_user")
    Content mContent;

    public ConnectFacebookRequest(String accessToken) {
        mContent = new Content();

        mContent.mAccessToken = accessToken;
    }

    @SuppressWarnings("unused")
    private static class Content {
        @SerializedName("access_token")
        String mAccessToken;
    }

}
