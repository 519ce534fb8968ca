/*
 * Wraps an email address so Gson serializes it as {"resend_confirmation": {"email": email}} for
 * the resend-confirmation request.
 */
package com.dranolio.core.user.auth.model;

import com.google.gson.annotations.SerializedName;

public class ResendConfirmationRequest {

    @SerializedName("resend_confirmation")
    Content mContent;

    public ResendConfirmationRequest(String email) {
        mContent = new Content();
        mContent.email = email;

    }

    private static class Content {
        @SerializedName("email")
        String email;
    }
}
