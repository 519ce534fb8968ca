/*
 * Pairs the logged-in CoreUser with its Auth data.
 */
package com.dranolio.core.user.auth.model

import com.dranolio.core.user.profile.model.CoreUser

data class LoginResponse(
    val user: CoreUser,
    val auth: Auth
)
