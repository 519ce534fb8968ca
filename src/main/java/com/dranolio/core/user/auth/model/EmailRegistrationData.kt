package com.dranolio.core.user.auth.model

/**
 * Object with data required to register a user.
 */
public data class EmailRegistrationData(
        val firstName: String,
        val lastName: String,
        val email: String,
        val password: String
)
