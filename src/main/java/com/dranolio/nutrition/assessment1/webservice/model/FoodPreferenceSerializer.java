/*
 * Gson serializer that writes a FoodPreferencesInput as a flat JSON object of fourteen boolean
 * keys, one per food flag. Each value is read through the input's getter and negated. Because the
 * object is built by hand, keys come only from these lines and not from annotations on the input
 * class.
 */
package com.dranolio.nutrition.assessment1.webservice.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

public class FoodPreferenceSerializer implements JsonSerializer<FoodPreferencesInput> {

    @Override
    public JsonElement serialize(FoodPreferencesInput src, Type typeOfSrc,
            JsonSerializationContext context) {
        // A flag that is true locally is written as false, e.g. beef true gives "beef": false. A
        // flag added to the input is left out of the JSON until it gets a line here.
        JsonObject object = new JsonObject();
        object.addProperty("beef", reverse(src.getBeef()));
        object.addProperty("celery", reverse(src.getCelery()));
        object.addProperty("chicken", reverse(src.getChicken()));
        object.addProperty("eggs", reverse(src.getEggs()));
        object.addProperty("fish", reverse(src.getFish()));
        object.addProperty("fructose", reverse(src.getFructose()));
        object.addProperty("gluten", reverse(src.getGluten()));
        object.addProperty("histamine", reverse(src.getHistamine()));
        object.addProperty("lactose", reverse(src.getLactose()));
        object.addProperty("nuts", reverse(src.getNuts()));
        object.addProperty("peanuts", reverse(src.getPeanuts()));
        object.addProperty("pork", reverse(src.getPork()));
        object.addProperty("seafood", reverse(src.getSeafood()));
        object.addProperty("soy", reverse(src.getSoy()));

        return object;
    }

    // Each preference is sent as the inverse of its local flag
    private boolean reverse(AtomicBoolean atomicBoolean) {
        return !atomicBoolean.get();
    }
}
