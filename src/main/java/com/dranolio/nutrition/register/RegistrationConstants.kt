/*
 * Holds the key string for the login and register repository.
 */
package com.dranolio.nutrition.register

object RegistrationConstants {
    const val KEY_LOGIN_AND_REGISTER_REPOSITORY = "KEY_LOGIN_AND_REGISTER_REPOSITORY"
}
