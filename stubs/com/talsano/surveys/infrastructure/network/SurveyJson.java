// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.infrastructure.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.talsano.surveys.entities.SurveyFormSurveyPoint;
import com.talsano.surveys.entities.SurveyNpsSurveyPoint;
import com.talsano.surveys.entities.SurveyPoint;
import com.talsano.surveys.entities.SurveyQuestionSurveyPoint;

/** Reads each survey point as the class its "type" names. */
final class SurveyJson {
    static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(SurveyPoint.class, (JsonDeserializer<SurveyPoint>) (json, typeOfT, context) -> {
                JsonObject object = json.getAsJsonObject();
                String type = object.has("type") ? object.get("type").getAsString() : "";
                Class<? extends SurveyPoint> kind = "nps".equals(type) ? SurveyNpsSurveyPoint.class
                        : "form".equals(type) ? SurveyFormSurveyPoint.class : SurveyQuestionSurveyPoint.class;
                return context.deserialize(json, kind);
            })
            .create();

    private SurveyJson() {
    }
}
