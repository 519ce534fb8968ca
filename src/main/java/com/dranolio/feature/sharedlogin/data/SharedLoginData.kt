/*
 * Holds the user and refresh token received from the counterpart app's provider. Both are
 * non-null.
 */
package com.dranolio.feature.sharedlogin.data

import com.dranolio.core.user.auth.model.RefreshToken
import com.dranolio.core.user.profile.model.CoreUser

data class SharedLoginData(
    val sharedUser: CoreUser,
    val sharedRefreshToken: RefreshToken
)
