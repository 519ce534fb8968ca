/*
 * Gson deserializer that maps a training-plan goal string to GainMuscle, GetFit or LoseWeight by
 * exact apiValue, or otherwise to Other holding the raw string.
 */
package com.dranolio.api.gson.adapters

import com.dranolio.api.apimodel.TrainingPlanGoal.GainMuscle
import com.dranolio.api.apimodel.TrainingPlanGoal.GetFit
import com.dranolio.api.apimodel.TrainingPlanGoal.LoseWeight
import com.dranolio.api.apimodel.TrainingPlanGoal.Other
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal val trainingPlanGoalDeserializer =
    JsonDeserializer { json: JsonElement, _: Type, _: JsonDeserializationContext ->
        return@JsonDeserializer when (val value = json.asString) {
            GainMuscle.apiValue -> GainMuscle
            GetFit.apiValue -> GetFit
            LoseWeight.apiValue -> LoseWeight
            else -> Other(value)
        }
    }
