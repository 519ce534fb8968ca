/*
 * Gson deserializer that turns a buy-page location string into a RemoteBuyPageLocation. Five known
 * strings map to their fixed objects, and any other string is kept in an Other wrapper that
 * carries the raw text.
 */
package com.dranolio.api.gson.adapters

import com.dranolio.api.apimodel.RemoteBuyPageLocation.CoachTab
import com.dranolio.api.apimodel.RemoteBuyPageLocation.FirstWorkoutGuided
import com.dranolio.api.apimodel.RemoteBuyPageLocation.FirstWorkoutUnguided
import com.dranolio.api.apimodel.RemoteBuyPageLocation.GettingStarted
import com.dranolio.api.apimodel.RemoteBuyPageLocation.Impulse
import com.dranolio.api.apimodel.RemoteBuyPageLocation.Other
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal val remoteBuyPageLocationDeserializer =
    JsonDeserializer { json: JsonElement, _: Type, _: JsonDeserializationContext ->
        val value = json.asString
        // Branches are checked top to bottom with exact, case-sensitive equality. An unknown
        // string never throws: a value equal to none of the five apiValues becomes Other(value),
        // so callers can still read it.
        when (value) {
            Impulse.apiValue -> Impulse
            CoachTab.apiValue -> CoachTab
            FirstWorkoutGuided.apiValue -> FirstWorkoutGuided
            FirstWorkoutUnguided.apiValue -> FirstWorkoutUnguided
            GettingStarted.apiValue -> GettingStarted
            else -> Other(value)
        }
    }
