/*
 * Holds the registration in progress: the user data, whether sign-up goes through Facebook, and
 * the newsletter choice. The values are kept in memory and written through to
 * RegistrationPreferences, and the constructor reads all three back from there. User data is
 * stored as Gson JSON. Each setter writes the preference first and then the field, and clear wipes
 * the preferences and resets the fields to defaults.
 */
package com.dranolio.nutrition.register;

import android.content.Context;

import com.dranolio.nutrition.common.models.UserData;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

@javax.inject.Singleton
public class LoginAndRegisterRepository {

    private Gson gson;
    private UserData userData;
    private RegistrationPreferences registrationPreferences;
    private boolean isFacebookUser = false;
    private boolean newsletterEnabled = false;

    public LoginAndRegisterRepository(Context context, Gson gson) {
        this.gson = gson;
        this.registrationPreferences = de.devland.esperandro.Esperandro.getPreferences(RegistrationPreferences.class, context);

        newsletterEnabled = registrationPreferences.newsLetterEnabled();
        isFacebookUser = registrationPreferences.facebookUser();

        loadUserData();
    }

    private void loadUserData() {
        String userDataJson = registrationPreferences.userData();
        // When the stored JSON is empty, parsing is skipped, and userData stays null until
        // setUserData or clear is called.
        if (!userDataJson.equals("")) {
            try {
                userData = gson.fromJson(userDataJson, UserData.class);
            } catch (JsonSyntaxException e) {
                // A malformed stored value is only logged, so construction still succeeds and the
                // repository starts without user data.
                timber.log.Timber.w(e);
            }
        }
    }

    public void clear() {
        registrationPreferences.clear();
        // Resets to an empty built UserData rather than null, so getUserData returns an object
        // after clear.
        userData = UserData.builder().build();
        isFacebookUser = false;
        newsletterEnabled = false;
    }

    public UserData getUserData() {
        return userData;
    }

    public boolean hasValidUser() {
        // False both when nothing was loaded and when the loaded data fails its own validity
        // check.
        return userData != null && userData.isValid();
    }

    public boolean isFacebookUser() {
        return isFacebookUser;
    }

    public boolean isNewsletterEnabled() {
        return newsletterEnabled;
    }

    public void setIsFacebookUser(boolean isFacebookUser) {
        registrationPreferences.facebookUser(isFacebookUser);
        this.isFacebookUser = isFacebookUser;
    }

    public void setNewsletterEnabled(boolean newsletterEnabled) {
        registrationPreferences.newsLetterEnabled(newsletterEnabled);
        this.newsletterEnabled = newsletterEnabled;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
        registrationPreferences.userData(gson.toJson(userData));
    }

}
