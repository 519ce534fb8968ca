/*
 * Wraps an email address so Gson serializes it as {"password_reset": {"email": email}}, the same
 * inner shape as ResendConfirmationRequest under another key.
 */
package com.dranolio.core.user.auth.model;

import com.google.gson.annotations.SerializedName;

public class UserPasswordResetRequest {

    @SerializedName("password_reset")
    Content mContent;

    public UserPasswordResetRequest(String email) {
        mContent = new Content();
        mContent.email = email;
    }

    private static class Content {
        @SerializedName("email")
        String email;
    }
}
