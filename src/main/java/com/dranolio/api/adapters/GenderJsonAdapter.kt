/*
 * Moshi adapter between Gender and its API string.
 */
package com.dranolio.api.adapters

import com.dranolio.api.apimodel.Gender
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class GenderJsonAdapter {

    /**
     * Reads "f" and "w" as FEMALE and any other string as NEUTRAL, so "w" is written back as "f".
     */
    @FromJson
    fun deserialize(genderString: String): Gender = when (genderString) {
        "m" -> Gender.MALE
        "f", "w" -> Gender.FEMALE
        else -> Gender.NEUTRAL
    }

    @ToJson
    fun serialize(gender: Gender): String = gender.apiValue
}
