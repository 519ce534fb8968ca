/*
 * Wraps an email in a User so Gson nests it under "user".
 */
package com.dranolio.core.user.profile.model

import com.google.gson.annotations.SerializedName

data class ChangeEmailRequest(@SerializedName("user") val user: User) {
    constructor(email: String): this(User(email))
}
