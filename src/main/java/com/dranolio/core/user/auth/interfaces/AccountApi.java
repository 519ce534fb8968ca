package com.dranolio.core.user.auth.interfaces;

import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.core.user.profile.model.Gender;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Deprecated account operations: registration by email or by Facebook token, plus two email-based
 * requests.
 */
@Deprecated
public interface AccountApi {

    /**
     * Registers with email and password.
     *
     * @return User object upon successful registration
     */
    Single<CoreUser> registerWithEmail(
            String email,
            String password,
            String first_name,
            String last_name,
            Gender gender,
            boolean newsletter);

    /**
     * Registers with a Facebook token.
     *
     * @return User object upon successful registration
     */
    Single<CoreUser> registerWithFacebook(String facebook_token, boolean newsletter);

    /**
     * Like resendConfirmationEmail, this takes the address as base64Email, not as the plain email
     * that registration uses.
     */
    Completable resetPassword(String base64Email);

    Completable resendConfirmationEmail(String base64Email);
}
