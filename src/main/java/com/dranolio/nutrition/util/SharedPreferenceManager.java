/*
 * Persists the user's profile, assessment, athlete data and claims as Gson JSON strings in
 * SharedPreferences, plus an onboarding flag. All writes go through one lazily created Editor that
 * is kept and reused, so every apply() also commits whatever else was queued on it. A receiver
 * registered at construction clears profile, athlete and assessment data whenever the device
 * locale changes. Claims and the onboarding flag are kept.
 */
package com.dranolio.nutrition.util;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentOutput;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAthleteOutput;
import com.dranolio.nutrition.core.BaseApplication;
import com.dranolio.nutrition.user.subscription.ClaimResponse;
import com.google.gson.Gson;

import javax.inject.Singleton;

@Singleton
public class SharedPreferenceManager implements UserDataStorage {

    private static final String USER_PROFILE = "USER_PROFILE";
    private static final String USER_ASSESSMENT = "USER_ASSESSMENT";
    private static final String USER_ATHLETE = "USER_ATHLETE";
    private static final String USER_CLAIMS = "USER_CLAIMS";
    private static final String USER_LEARNED_APP_VIA_ONBOARDING_KEY = "USER_LEARNED_APP_VIA_ONBOARDING";
    private static final String EMPTY_STRING = "";
    private final SharedPreferences sharedPreferences;
    private Gson gson;
    /**
     * Cached by getEditor and never reset, so removals queued by deleteUserData stay pending on it
     * until some apply() runs.
     */
    private SharedPreferences.Editor editor;

    public SharedPreferenceManager(SharedPreferences sharedPreferences, BaseApplication application, Gson gson) {
        this.sharedPreferences = sharedPreferences;
        this.gson = gson;
        // The receiver field is already set here because field initializers run before the
        // constructor body, so locale-change cleanup is active from construction on.
        application.registerReceiver(myReceiver, new IntentFilter(Intent.ACTION_LOCALE_CHANGED));
    }

    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            deleteUserData().apply();
        }
    };

    /**
     * Only queues removals on the shared editor and returns this so callers can chain apply().
     * Nothing is written until apply runs.
     */
    private SharedPreferenceManager deleteUserData() {
        getEditor().remove(USER_PROFILE);
        getEditor().remove(USER_ATHLETE);
        getEditor().remove(USER_ASSESSMENT);
        return this;
    }

    /**
     * The lint suppression is needed because the editor is handed back without being applied, and
     * callers must apply it.
     */
    @SuppressLint("CommitPrefEdits")
    private SharedPreferences.Editor getEditor() {
        if (editor == null) {
            editor = sharedPreferences.edit();
        }
        return editor;
    }

    public void apply() {
        getEditor().apply();
    }

    public void deleteAllLoginRelatedValues() {
        deleteUserData().apply();
    }

    /**
     * Defaults to false when the flag was never written.
     */
    public boolean hasUserLearnedAppViaOnboarding() {
        return sharedPreferences.getBoolean(USER_LEARNED_APP_VIA_ONBOARDING_KEY, false);
    }

    @Override
    public NutritionAssessmentOutput readAssessment() {
        // Reads the stored JSON and lets Gson map it onto NutritionAssessmentOutput. The other
        // read methods follow the same pattern with their own key and type.
        return gson.fromJson(sharedPreferences.getString(USER_ASSESSMENT, EMPTY_STRING), NutritionAssessmentOutput.class);
    }

    @Override
    public NutritionAthleteOutput readAthlete() {
        return gson.fromJson(sharedPreferences.getString(USER_ATHLETE, EMPTY_STRING), NutritionAthleteOutput.class);
    }

    @Override
    public ClaimResponse readClaims() {
        return gson.fromJson(sharedPreferences.getString(USER_CLAIMS, EMPTY_STRING), ClaimResponse.class);
    }

    @Override
    public CoreUser readUserProfile() {
        return gson.fromJson(sharedPreferences.getString(USER_PROFILE, EMPTY_STRING), CoreUser.class);
    }

    public void userLearnedAppViaOnboarding() {
        // apply() updates the in-memory preferences at once, but the disk write happens
        // asynchronously.
        getEditor().putBoolean(USER_LEARNED_APP_VIA_ONBOARDING_KEY, true).apply();
    }

    @Override
    public void writeAssessment(NutritionAssessmentOutput output) {
        getEditor().putString(USER_ASSESSMENT, gson.toJson(output)).apply();
    }

    @Override
    public void writeAthlete(NutritionAthleteOutput output) {
        getEditor().putString(USER_ATHLETE, gson.toJson(output)).apply();
    }

    @Override
    public void writeClaims(ClaimResponse claimResponse) {
        getEditor().putString(USER_CLAIMS, gson.toJson(claimResponse)).apply();
    }

    @Override
    public void writeUserProfile(CoreUser user) {
        getEditor().putString(USER_PROFILE, gson.toJson(user)).apply();
    }
}
