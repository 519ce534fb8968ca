/*
 * Stores the signed-in user and the refresh token as two Gson JSON strings in a private
 * SharedPreferences file, and reads them back as one credentials pair. save and load both refuse
 * the EMPTY user or EMPTY token. load returns null unless both entries deserialize, so a cleared
 * or half-filled store yields no credentials.
 */
package com.dranolio.core.user.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranolio.core.user.auth.interfaces.CredentialsPersister;
import com.dranolio.core.user.auth.model.RefreshToken;
import com.dranolio.core.user.profile.model.CoreUser;
import com.google.gson.Gson;

import timber.log.Timber;

public class SharedPrefsCredentialsPersister implements CredentialsPersister {

    /**
     * Both keys live in the same preferences file, and clear and save change them together in one
     * editor so they stay a pair.
     */
    private static final String USER_KEY = "CoreUser";
    private static final String AUTH_KEY = "RefreshToken";

    private final Gson mGson;
    private final SharedPreferences mSharedPreferences;

    public SharedPrefsCredentialsPersister(Context appContext, Gson gson) {
        mGson = gson;
        // MODE_PRIVATE limits the file to this app, and every instance built with the same name
        // shares the same underlying preferences.
        mSharedPreferences = appContext.getSharedPreferences("CoreUserManager", Context.MODE_PRIVATE);
    }

    @Override public void clear() {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // load right after clear already finds both keys missing and returns null.
        mSharedPreferences.edit()
                .remove(USER_KEY)
                .remove(AUTH_KEY)
                .apply();
    }

    @Override
    public CorePersistedCredentials load() {
        final String userjson = mSharedPreferences.getString(USER_KEY, null);
        // Gson returns null for a null string, which is how a missing key becomes a null user
        // here.
        final CoreUser user = mGson.fromJson(userjson, CoreUser.class);
        final String refreshTokenJson = mSharedPreferences.getString(AUTH_KEY, null);
        final RefreshToken refreshToken = mGson.fromJson(refreshTokenJson, RefreshToken.class);
        // Either part missing, for example a stored token with no stored user, makes the whole
        // load return null.
        if (user == null || refreshToken == null) {
            return null;
        }
        if (user == CoreUser.EMPTY_USER || refreshToken == RefreshToken.EMPTY) {
            // just making sure this never loads empty credentials
            Timber.d("Attempt to load empty credentials");
            return null;
        }
        return CorePersistedCredentials.create(user, refreshToken);
    }

    @Override
    public void save(CorePersistedCredentials credentials) {
        if (credentials.getUser() == CoreUser.EMPTY_USER || credentials.getRefreshToken() == RefreshToken.EMPTY) {
            // just making sure this never saves empty credentials
            Timber.d("Attempt to save empty credentials");
            return;
        }
        // Serialized with the injected Gson, so load needs a Gson with the same type adapters to
        // read these strings back.
        final String userjson = mGson.toJson(credentials.getUser());
        final String refreshTokenJson = mGson.toJson(credentials.getRefreshToken());
        mSharedPreferences.edit()
                .putString(USER_KEY, userjson)
                .putString(AUTH_KEY, refreshTokenJson)
                .apply();
    }
}
