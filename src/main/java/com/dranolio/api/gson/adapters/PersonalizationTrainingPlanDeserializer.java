/*
 * Dispatches Gson deserialization between the personalization screen adapter (selector 0) and the
 * training plan goal adapter (any other selector), forwarding the element, requested Type and
 * context and returning the delegate's result as is.
 */
package com.dranolio.api.gson.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class PersonalizationTrainingPlanDeserializer implements JsonDeserializer {
    // Selects which adapter function handles the element.
    public final int type;

    /**
     * No range check is made here; the value matters only as 0 versus not 0.
     */
    public PersonalizationTrainingPlanDeserializer(int type) {
        this.type = type;
    }

    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        switch (this.type) {
            case 0:
                return PersonalizationScreenAdaptersKt.getPersonalizationScreenDeserializer().deserialize(jsonElement, type, jsonDeserializationContext);
            default:
                return TrainingPlanAdaptersKt.getTrainingPlanGoalDeserializer().deserialize(jsonElement, type, jsonDeserializationContext);
        }
    }
}
