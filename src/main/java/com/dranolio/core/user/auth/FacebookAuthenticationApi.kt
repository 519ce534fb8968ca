/*
 * Facebook access-token contract: login and register exchange a token for a LoginResponse or a new
 * CoreUser, while connect and disconnect only complete.
 */
package com.dranolio.core.user.auth

import com.dranolio.core.user.auth.model.LoginResponse
import com.dranolio.core.user.profile.model.CoreUser

import io.reactivex.Completable
import io.reactivex.Single

interface FacebookAuthenticationApi {
    fun login(accessToken: String): Single<LoginResponse>

    fun register(accessToken: String): Single<CoreUser>

    fun connect(accessToken: String): Completable
    fun disconnect(): Completable
}
