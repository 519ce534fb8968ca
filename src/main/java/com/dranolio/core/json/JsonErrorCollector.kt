package com.dranolio.core.json

import com.squareup.moshi.JsonReader

/**
 * Collects the problems that a generated Moshi adapter finds in one object, so that the adapter can
 * report every null or missing required property together (one line each) instead of the first only.
 */
object JsonErrorCollector {

    /** Adds the report of a required property whose key never appeared in the object. */
    @JvmStatic
    fun missingProperty(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<String>): Set<String> =
        errors + describe("Required value", propertyName, jsonName, "missing", reader)

    /** Adds the report of a non-null property that was given as null. */
    @JvmStatic
    fun unexpectedNull(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<String>): Set<String> =
        errors + describe("Non-null value", propertyName, jsonName, "was null", reader)

    private fun describe(kind: String, propertyName: String, jsonName: String, what: String, reader: JsonReader): String {
        val name = if (jsonName == propertyName) "'$propertyName'" else "'$propertyName' (JSON name '$jsonName')"
        return "$kind $name $what at ${reader.path}"
    }
}
