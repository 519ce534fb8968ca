/*
 * Supplies application-wide objects from the one BaseApplication passed to the constructor: that
 * application itself, as Context and as BaseApplication, and managers and helpers built from other
 * supplied dependencies. Most methods just construct one implementation class from their
 * arguments. provideDrawerData is the only one that branches, assembling the navigation drawer
 * entries from the user's coach and assessment state. The generated factory in this package calls
 * provideAppEventsLogger and rejects a null result.
 */
package com.dranolio.nutrition.core.module;

import android.content.Context;

import com.dranolio.core.tracking.EventConfig;
import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.core.util.AppSource;
import com.dranolio.core.util.PackageUtils;
import com.dranolio.feature.rateapp.RateAppManager;
import com.dranolio.nutrition.rateapp.DefaultRateAppManager;
import com.dranolio.nutrition.tools.DevicePreferencesHelper;
import com.dranolio.nutrition.usersettings.UserSettingsPreferencesHelper;
import com.dranolio.nutrition.util.network.NetworkManager;
import com.dranolio.feature.appupdate.AppUpdateManager;
import com.dranolio.feature.appupdate.AppUpdatePersister;
import com.dranolio.feature.appupdate.DefaultAppUpdateManager;
import com.dranolio.feature.appupdate.SharedPrefsAppUpdatePersister;
import com.dranolio.feature.sharedlogin.SharedLoginRequests;
import com.dranolio.feature.sharedlogin.SharedLoginRequestsImpl;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.assessment2.Assess2Activity;
import com.dranolio.nutrition.cookbook.CookbookActivity;
import com.dranolio.nutrition.core.AppFlowController;
import com.dranolio.nutrition.core.BaseApplication;
import com.dranolio.nutrition.dashboard.CoachMainActivity;
import com.dranolio.nutrition.messages.MessagesOverviewActivity;
import com.dranolio.nutrition.messages.webservice.MessagesDataManager;
import com.dranolio.nutrition.navigation.DrawerData;
import com.dranolio.nutrition.profile.ProfileActivity;
import com.dranolio.nutrition.purchase.IapBuyingPageActivity;
import com.dranolio.nutrition.settings.SettingsActivity;
import com.dranolio.nutrition.shoppinglist.ShoppingListActivity;
import com.dranolio.nutrition.user.NutritionUserRepository;
import com.dranolio.nutrition.usersettings.UserSettingsManager;
import com.dranolio.nutrition.util.SharedPreferenceManager;
import com.google.gson.Gson;

import javax.inject.Singleton;

import com.facebook.appevents.AppEventsLogger;

import java.util.ArrayList;

import retrofit2.Retrofit;

public class ApplicationModule {
    private BaseApplication application;

    public ApplicationModule(BaseApplication application) {
        this.application = application;
    }

    @Singleton
    protected Context provideContext() {
        // Returns the same object as provideBaseApplication, so Context and BaseApplication
        // requests resolve to one instance.
        return application;
    }

    @Singleton
    protected BaseApplication provideBaseApplication() {
        return application;
    }

    @Singleton
    protected AppUpdateManager providesAppUpdateManager(final Retrofit retrofit, final AppSource
            appSource, final AppUpdatePersister appUpdatePersister, final Context context) {
        // The constructor takes context before the persister, an order that differs from this
        // method's parameters.
        return new DefaultAppUpdateManager(retrofit, appSource, context, appUpdatePersister);
    }

    @Singleton
    protected AppUpdatePersister providesAppUpdatePersister(Context context) {
        return new SharedPrefsAppUpdatePersister(context);
    }

    /**
     * Not @Singleton, so the list is rebuilt on each request and reflects the current coach
     * and assessment state.
     */
    protected ArrayList<DrawerData> provideDrawerData(Context context,
            NutritionUserRepository nutritionUserRepository) {
        ArrayList<DrawerData> drawerDataList = new ArrayList<>();

        DrawerData drawerCoach = new DrawerData(R.drawable.icn_logo_dranolio, application.getString(R.string.fl_and_nut_drawer_coach), true);
        // Unlike every other entry, the coach entry carries three intents, stored under keys 1, 2
        // and 3 rather than passed to the constructor.
        drawerCoach.addIntent(1, Assess2Activity.getIntent(context));
        drawerCoach.addIntent(2, IapBuyingPageActivity.getIntent(context));
        drawerCoach.addIntent(3, CoachMainActivity.getIntent(context));
        // Only the coach entry is marked selected here; no other entry gets a selection call.
        drawerCoach.setIsSelected(true);
        drawerDataList.add(drawerCoach);

        // Messages are added only when the user is a coach user and has also completed the
        // assessment; a coach user still mid-assessment gets five entries (coach, cookbook,
        // shopping list, profile, settings) instead of six.
        if (nutritionUserRepository.isCoachUser() && nutritionUserRepository.isAssessmentComplete()) {
            DrawerData drawerMessage = new DrawerData(R.drawable.ic_coach_msg, context.getString(R.string.fl_and_nut_menu_action_message), false,
                    MessagesOverviewActivity.getIntent(context));
            drawerDataList.add(drawerMessage);
        }

        // The remaining entries are always appended in this order, after the coach entry and the
        // optional messages entry.
        DrawerData drawerCookbook = new DrawerData(R.drawable.icn_buckets, context.getString(R.string.fl_and_nut_drawer_buckets), false, CookbookActivity.newIntent(context));
        drawerDataList.add(drawerCookbook);

        DrawerData drawerShopping = new DrawerData(R.drawable.icn_shopping_list, application.getString(R.string.fl_and_nut_drawer_shopping_list), false, ShoppingListActivity.getIntent(context));
        drawerDataList.add(drawerShopping);

        DrawerData profileData = new DrawerData(R.drawable.icn_profile_female_active, application.getString(R.string.fl_and_nut_drawer_profile), false, ProfileActivity.getIntent(context));
        drawerDataList.add(profileData);

        DrawerData drawerSettings = new DrawerData(R.drawable.icn_settings, application.getString(R.string.fl_and_nut_drawer_settings), false, SettingsActivity.getIntent(context));
        drawerDataList.add(drawerSettings);

        return drawerDataList;
    }

    protected AppFlowController providesAppFlowController(NutritionUserRepository nutritionUserRepository, SharedPreferenceManager sharedPreferenceManager, UserSettingsManager userSettingsManager, MessagesDataManager messagesDataManager,
                                                          CoreUserManager coreUserManager) {

        // Builds a new controller on every call; the method keeps no reference to it.
        return new AppFlowController(nutritionUserRepository, sharedPreferenceManager, userSettingsManager, messagesDataManager, coreUserManager);
    }

    @Singleton
    protected AppEventsLogger provideAppEventsLogger(Context context) {
        // The app id is read from a string resource, so it comes from build resources rather than
        // from code.
        return AppEventsLogger.newLogger(context, context.getString(R.string.facebook_nutrition_app_id));
    }

    @Singleton
    protected SharedLoginRequests provideSharedLoginRequests(Context context, Gson gson) {
        // Passes the application context and a fixed package-name string; calling
        // getApplicationContext keeps the object from holding a shorter-lived context if one is
        // ever passed in.
        return new SharedLoginRequestsImpl(context.getApplicationContext(), "com.dranolio.nutrition", gson);
    }

    protected RateAppManager provideRateAppManager(DevicePreferencesHelper devicePrefs, PackageUtils packageUtils,
            NetworkManager networkManager, UserSettingsPreferencesHelper userSettingsPreferencesHelper) {
        // Like providesAppFlowController, this method is not marked @Singleton and builds a new
        // manager on each call.
        return new DefaultRateAppManager(devicePrefs, packageUtils, networkManager, userSettingsPreferencesHelper);
    }

    @Singleton
    public EventConfig provideEventConfig() {
        // Only AppSource supplies a value here; the string and the number are literals that change
        // only when this line is edited.
        return new EventConfig(AppSource.NUTRITION.apiValue, "1.27.15", 170212);
    }
}
