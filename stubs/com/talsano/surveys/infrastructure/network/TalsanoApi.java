// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.infrastructure.network;

import com.google.gson.reflect.TypeToken;
import com.talsano.surveys.entities.Survey;
import com.talsano.surveys.entities.SurveyAnswer;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Loads the surveys as JSON from the configured server and posts the collected answers back. */
public class TalsanoApi {
    private final OkHttpClient client = new OkHttpClient();
    private final String baseUrl;

    public TalsanoApi(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public List<Survey> loadSurveys() throws IOException {
        return SurveyJson.GSON.fromJson(call(new Request.Builder().url(baseUrl + "surveys").build()),
                new TypeToken<List<Survey>>() { }.getType());
    }

    public void sendAnswers(String surveyId, Map<Long, List<SurveyAnswer>> answers) throws IOException {
        RequestBody body = RequestBody.create(SurveyJson.GSON.toJson(answers), MediaType.get("application/json"));
        call(new Request.Builder().url(baseUrl + "surveys/" + surveyId + "/answers").post(body).build());
    }

    private String call(Request request) throws IOException {
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + request.url());
            return response.body().string();
        }
    }
}
