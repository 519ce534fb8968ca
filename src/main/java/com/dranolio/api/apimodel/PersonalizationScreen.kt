/*
 * Personalization screens, with the API string for each held in apiValue.
 */
package com.dranolio.api.apimodel

enum class PersonalizationScreen constructor(val apiValue: String) {
    WELCOME_SCREEN("welcome"),
    BUYING_SCREEN("buying"),
    USP_BUYING_SCREEN("usp_buying")
}
