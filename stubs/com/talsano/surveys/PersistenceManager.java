// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys;

import android.content.Context;
import android.content.SharedPreferences;

import com.talsano.surveys.entities.Survey;
import com.talsano.surveys.helpers.Observable;
import com.talsano.surveys.traits.UserTrait;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Surveys and traits in memory; the ids of surveys already shown in preferences. */
public class PersistenceManager {
    private static final String KEY_SEEN = "seen_survey_ids";
    private final SharedPreferences preferences;
    private final Observable<List<Survey>> surveys = new Observable<List<Survey>>(new ArrayList<Survey>());
    private final Observable<List<UserTrait>> traits = new Observable<List<UserTrait>>(new ArrayList<UserTrait>());
    private final Observable<Set<String>> seenSurveys;

    public PersistenceManager(Context context) {
        preferences = context.getSharedPreferences("talsano_surveys", Context.MODE_PRIVATE);
        seenSurveys = new Observable<>(loadSeenSurveyIds());
    }

    public Observable<List<Survey>> observeSurveys() {
        return surveys;
    }

    public void saveSurveys(List<Survey> list) {
        surveys.setValue(new ArrayList<>(list));
    }

    public Set<String> loadSeenSurveyIds() {
        return new HashSet<>(preferences.getStringSet(KEY_SEEN, new HashSet<String>()));
    }

    public void addSeenSurvey(String surveyId) {
        Set<String> seen = loadSeenSurveyIds();
        seen.add(surveyId);
        preferences.edit().putStringSet(KEY_SEEN, seen).apply();
        seenSurveys.setValue(seen);
    }

    public Observable<Set<String>> observeSeenSurveys() {
        return seenSurveys;
    }

    public Observable<List<UserTrait>> observeTraits() {
        return traits;
    }

    /** A trait replaces the one of the same name. */
    public void saveTraits(List<UserTrait> newTraits) {
        List<UserTrait> merged = new ArrayList<>();
        for (UserTrait old : traits.getValue()) {
            boolean replaced = false;
            for (UserTrait trait : newTraits) replaced |= trait.name.equals(old.name);
            if (!replaced) merged.add(old);
        }
        merged.addAll(newTraits);
        traits.setValue(merged);
    }
}
