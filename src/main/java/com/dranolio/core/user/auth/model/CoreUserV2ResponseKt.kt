/*
 * Turns the response into LoginResponse, throwing IllegalStateException when authentication is
 * null.
 */
package com.dranolio.core.user.auth.model

internal fun CoreUserV2Response.toLoginResponse(): LoginResponse {
    return LoginResponse(
        user = coreUser.toCoreUser(),
        auth = checkNotNull(auth) { "Authentication data is absent after login" }
    )
}
