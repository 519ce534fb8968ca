/*
 * Declares the login contract: checking login state, storing a user with its refresh token, and
 * logging out.
 */
package com.dranolio.core.user.auth

import com.dranolio.core.user.auth.model.RefreshToken
import com.dranolio.core.user.profile.model.CoreUser

interface LoginManager : Logoutable {

    fun isLoggedIn(): Boolean

    /**
     * Sets user and credentials.
     */
    fun setUserCredentials(user: CoreUser, refreshToken: RefreshToken)
}
