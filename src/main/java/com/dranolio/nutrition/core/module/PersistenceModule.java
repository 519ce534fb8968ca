/*
 * Declares the storage bindings: a private SharedPreferences file, a device preferences helper
 * built by Esperandro, and two methods that return an injected implementation under its interface
 * type. Every method is marked @Singleton, and the two interface bindings add no behaviour of
 * their own.
 */
package com.dranolio.nutrition.core.module;

import android.content.Context;
import android.content.SharedPreferences;

import de.devland.esperandro.Esperandro;

import com.dranolio.nutrition.core.BaseApplication;
import com.dranolio.nutrition.messages.MessagesStorage;
import com.dranolio.nutrition.messages.SharedPrefsMessagesStorage;
import com.dranolio.nutrition.tools.DevicePreferencesHelper;
import com.dranolio.nutrition.util.SharedPreferenceManager;
import com.dranolio.nutrition.util.UserDataStorage;

import javax.inject.Singleton;

public class PersistenceModule {

  @Singleton
  protected SharedPreferences provideSharedPreferences(BaseApplication application) {
    // MODE_PRIVATE limits the file to the calling app, and asking again with the same name opens
    // the same file.
    return application.getSharedPreferences("preferences.dranolio.nutrition", Context.MODE_PRIVATE);
  }

  @Singleton
  protected UserDataStorage provideUserDataStorage(SharedPreferenceManager sharedPreferenceManager) {
    // Returns the argument itself with no wrapper, so the UserDataStorage result is the very
    // SharedPreferenceManager passed in.
    return sharedPreferenceManager;
  }

  @Singleton
  protected DevicePreferencesHelper provideDevicePreferences(BaseApplication application) {
    return Esperandro.getPreferences(DevicePreferencesHelper.class, application);
  }

  @Singleton
  protected MessagesStorage provideMessagesDataStorage(SharedPrefsMessagesStorage sharedPrefsMessagesStorage) {
    return sharedPrefsMessagesStorage;
  }

}
