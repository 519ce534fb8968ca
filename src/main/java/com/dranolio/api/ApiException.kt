package com.dranolio.api

/** Generic API exception */
class ApiException(
    /** A HTTP status code. */
    val httpResponseCode: Int,

    val errors: Map<String, Map<String, String>> = emptyMap()
) : Exception() {
    /**
     * Includes both the status code and the nested error map, so either can be logged.
     */
    override fun toString(): String {
        return "Api exception, code: $httpResponseCode, errors: $errors"
    }
}
