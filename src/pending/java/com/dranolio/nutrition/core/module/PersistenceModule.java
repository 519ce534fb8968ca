package com.dranolio.nutrition.core.module;

import android.content.Context;
import android.content.SharedPreferences;

import c5.a_2;

import com.dranolio.nutrition.core.BaseApplication;
import com.dranolio.nutrition.messages.MessagesStorage;
import com.dranolio.nutrition.messages.SharedPrefsMessagesStorage;
import com.dranolio.nutrition.tools.DevicePreferencesHelper;
import com.dranolio.nutrition.util.SharedPreferenceManager;
import com.dranolio.nutrition.util.UserDataStorage;

import g6.b_2;

public class PersistenceModule {

  @b_2
  protected SharedPreferences provideSharedPreferences(BaseApplication application) {
    // The file name keys the stored data, so changing it starts from an empty preferences file.
    // MODE_PRIVATE limits access to this app.
    return application.getSharedPreferences("preferences.dranolio.nutrition", Context.MODE_PRIVATE);
  }

  @b_2
  protected UserDataStorage provideUserDataStorage(SharedPreferenceManager sharedPreferenceManager) {
    // Returns the given manager itself, so UserDataStorage and SharedPreferenceManager callers
    // reach the same object.
    return sharedPreferenceManager;
  }

  @b_2
  protected DevicePreferencesHelper provideDevicePreferences(BaseApplication application) {
    // The cast fails with ClassCastException if a_2.a yields another type.
    return (DevicePreferencesHelper) a_2.a(application, DevicePreferencesHelper.class);
  }

  @b_2
  protected MessagesStorage provideMessagesDataStorage(SharedPrefsMessagesStorage sharedPrefsMessagesStorage) {
    return sharedPrefsMessagesStorage;
  }

}
