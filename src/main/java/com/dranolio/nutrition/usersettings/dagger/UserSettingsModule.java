/*
 * Supplies the user-settings objects to Dagger. An authorized Retrofit becomes the UserStatusApi,
 * which both the change listener and the manager receive. The manager also gets the listener and
 * the preferences helper, so syncUserSettings can attach one to the other. None of the methods
 * carry a scope, so Dagger calls them for every injection and each manager gets its own listener
 * and API instance.
 */
package com.dranolio.nutrition.usersettings.dagger;

import android.content.Context;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;

import de.devland.esperandro.Esperandro;

import com.dranolio.api.Authorized;
import com.dranolio.core.user.userstatus.RetrofitUserStatusApi;
import com.dranolio.core.user.userstatus.interfaces.UserStatusApi;
import com.dranolio.nutrition.core.BaseApplication;
import com.dranolio.nutrition.tools.DevicePreferencesHelper;
import com.dranolio.nutrition.usersettings.UserSettingsManager;
import com.dranolio.nutrition.usersettings.UserSettingsPreferenceChangeListener;
import com.dranolio.nutrition.usersettings.UserSettingsPreferencesHelper;
import com.dranolio.nutrition.util.network.NetworkManager;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class UserSettingsModule {

    @Provides
    protected UserStatusApi provideUserSettingsApi(@Authorized Retrofit retrofit) {
        // Only the Retrofit marked @Authorized satisfies this parameter, so every status call goes
        // through that client.
        return new RetrofitUserStatusApi(retrofit);
    }

    @Provides
    protected UserSettingsManager provideUserSettingsManager(Context context,
                                                             UserStatusApi userStatusApi,
                                                             DevicePreferencesHelper devicePreferencesHelper,
                                                             UserSettingsPreferencesHelper userSettingsPreferencesHelper,
                                                             OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        return new UserSettingsManager(context, userStatusApi, devicePreferencesHelper, userSettingsPreferencesHelper, onSharedPreferenceChangeListener);
    }

    @Provides
    protected OnSharedPreferenceChangeListener provideUserSettingsPreferenceChangeListener(UserStatusApi userStatusApi, Context context, NetworkManager networkManager) {
        return new UserSettingsPreferenceChangeListener(userStatusApi, context, networkManager);
    }

    @Provides
    protected UserSettingsPreferencesHelper provideUserSettingsPreferencesHelper(BaseApplication application) {
        // The helper is looked up rather than constructed.
        return Esperandro.getPreferences(UserSettingsPreferencesHelper.class, application);
    }
}
