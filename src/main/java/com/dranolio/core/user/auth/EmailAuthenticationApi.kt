/*
 * Contract for email and password accounts: login yields a LoginResponse, register returns the
 * created CoreUser with an optional gender, and the two email requests only report completion or
 * failure.
 */
package com.dranolio.core.user.auth

import com.dranolio.core.user.auth.model.EmailRegistrationData
import com.dranolio.core.user.auth.model.LoginResponse
import com.dranolio.core.user.profile.model.CoreUser
import com.dranolio.core.user.profile.model.Gender

import io.reactivex.Completable
import io.reactivex.Single

interface EmailAuthenticationApi {
    fun login(email: String, password: String): Single<LoginResponse>

    fun register(userData: EmailRegistrationData, gender: Gender?): Single<CoreUser>

    fun resendConfirmationEmail(email: String): Completable

    fun resetPassword(email: String): Completable
}
