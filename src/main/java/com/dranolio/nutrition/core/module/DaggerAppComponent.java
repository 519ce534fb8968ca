/*
 * Builds and holds the nutrition app's dependency graph using Dagger runtime classes. The Builder
 * gathers module objects and fills in a default for every optional one. AppComponentImpl's
 * initialize then turns the modules into a web of Provider fields, wrapping most in DoubleCheck so
 * each yields one shared instance for the component's lifetime. Activities, fragments, adapters
 * and some presenters call the inject methods, which read those providers and also build fresh
 * presenters on every call. The plus methods and the payment factory create child components that
 * keep their own per-instance providers but draw app-wide objects from the parent's fields.
 * initialize must assign each provider before a later step passes it on, and the one cycle,
 * through the user status API, is closed with a DelegateFactory.
 */
package com.dranolio.nutrition.core.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranolio.core.tracking.EventConfig;
import com.dranolio.core.tracking.DranolioTracker;
import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.core.tracking.DranolioTracking_Factory;
import com.dranolio.core.tracking.TrackingExecutor;
import com.dranolio.core.tracking.TrackingRestrictions;
import com.dranolio.core.tracking.misc.Index1EventHelper;
import com.dranolio.core.user.auth.InMemoryTokenManager_Factory;
import com.dranolio.core.user.auth.RetrofitAccountApi;
import com.dranolio.core.user.auth.RetrofitCoreUserManager;
import com.dranolio.core.user.auth.RetrofitCoreUserManager_Factory;
import com.dranolio.core.user.auth.SharedPrefsCredentialsPersister;
import com.dranolio.core.user.auth.SharedPrefsCredentialsPersister_Factory;
import com.dranolio.core.user.auth.interfaces.AccountApi;
import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.core.user.auth.interfaces.CredentialsPersister;
import com.dranolio.core.user.auth.interfaces.LogoutCallback;
import com.dranolio.core.user.auth.interfaces.TokenManager;
import com.dranolio.core.user.auth.network.AuthenticationInterceptor;
import com.dranolio.core.user.profile.RetrofitProfileApi;
import com.dranolio.core.user.profile.RetrofitProfileApi_Factory;
import com.dranolio.core.user.profile.interfaces.ProfileApi;
import com.dranolio.core.user.userstatus.interfaces.UserStatusApi;
import com.dranolio.core.util.AppSource;
import com.dranolio.core.util.Ticker;
import com.dranolio.core.util.network.DranolioApiExceptionFunc;
import com.dranolio.domain.payment.BillingClientAppLifecycleDelegate;
import com.dranolio.domain.payment.BillingClientConnectorImpl;
import com.dranolio.domain.payment.BillingClientConnectorImpl_Factory;
import com.dranolio.domain.payment.dagger.PaymentComponent;
import com.dranolio.domain.payment.utils.BaseStoreBillingClient;
import com.dranolio.domain.payment.utils.GoogleBillingClient;
import com.dranolio.domain.payment.utils.GoogleBillingClient_Factory;
import com.dranolio.domain.payment.utils.HiddenPurchaseActivity;
import com.dranolio.domain.payment.utils.HiddenPurchaseActivity_MembersInjector;
import com.dranolio.feature.appupdate.AppUpdateMVP;
import com.dranolio.feature.appupdate.AppUpdateManager;
import com.dranolio.feature.appupdate.AppUpdatePersister;
import com.dranolio.feature.appupdate.view.AppUpdateActivity;
import com.dranolio.feature.appupdate.view.AppUpdateActivity_MembersInjector;
import com.dranolio.feature.sharedlogin.SharedLoginRequests;
import com.dranolio.feature.sharedlogin.contentprovider.SharedLoginProvider;
import com.dranolio.feature.sharedlogin.contentprovider.SharedLoginProvider_MembersInjector;
import com.dranolio.nutrition.InlineErrorPresenter;
import com.dranolio.nutrition.InlineLoadingPresenter;
import com.dranolio.nutrition.SplashScreen;
import com.dranolio.nutrition.SplashScreen_MembersInjector;
import com.dranolio.nutrition.assessment1.Assess1Activity;
import com.dranolio.nutrition.assessment1.Assess1ActivityFragment;
import com.dranolio.nutrition.assessment1.Assess1ActivityFragment_MembersInjector;
import com.dranolio.nutrition.assessment1.Assess1Activity_MembersInjector;
import com.dranolio.nutrition.assessment1.Assess1Food1Fragment;
import com.dranolio.nutrition.assessment1.Assess1Food1Fragment_MembersInjector;
import com.dranolio.nutrition.assessment1.Assess1Food2and3Fragment;
import com.dranolio.nutrition.assessment1.Assess1Food2and3Fragment_MembersInjector;
import com.dranolio.nutrition.assessment1.Assess1GoalFragment;
import com.dranolio.nutrition.assessment1.Assess1GoalFragment_MembersInjector;
import com.dranolio.nutrition.assessment1.Assess1OriginFragment;
import com.dranolio.nutrition.assessment1.Assess1OriginFragment_MembersInjector;
import com.dranolio.nutrition.assessment1.Assess1PersonalFragment;
import com.dranolio.nutrition.assessment1.Assess1PersonalFragment_MembersInjector;
import com.dranolio.nutrition.assessment1.Assess1Presenter;
import com.dranolio.nutrition.assessment1.Assess1SummaryFragment;
import com.dranolio.nutrition.assessment1.AssessmentAnswersManager;
import com.dranolio.nutrition.assessment1.AssessmentAnswersManager_Factory;
import com.dranolio.nutrition.assessment1.webservice.AssessmentDataManager;
import com.dranolio.nutrition.assessment1.webservice.AssessmentDataManager_Factory;
import com.dranolio.nutrition.assessment1.webservice.AssessmentRestController;
import com.dranolio.nutrition.assessment2.Assess2Activity;
import com.dranolio.nutrition.assessment2.Assess2Activity_MembersInjector;
import com.dranolio.nutrition.assessment2.Assess2EndActivity;
import com.dranolio.nutrition.assessment2.Assess2EndActivity_MembersInjector;
import com.dranolio.nutrition.assessment2.Assess2Presenter;
import com.dranolio.nutrition.assessment2.Assess2StartFragment;
import com.dranolio.nutrition.assessment2.Assess2StartFragment_MembersInjector;
import com.dranolio.nutrition.bucketfamilies.BucketFamiliesActivity;
import com.dranolio.nutrition.bucketfamilies.BucketFamiliesActivity_MembersInjector;
import com.dranolio.nutrition.bucketfamilies.BucketFamiliesPresenter;
import com.dranolio.nutrition.bucketfamilies.BucketFamilyDetailActivity;
import com.dranolio.nutrition.bucketfamilies.BucketFamilyDetailActivity_MembersInjector;
import com.dranolio.nutrition.bucketfamilies.BucketFamilyDetailPresenter;
import com.dranolio.nutrition.bucketfamilies.BucketFamilyDetailsAdapter;
import com.dranolio.nutrition.bucketfamilies.OnboardingActivity;
import com.dranolio.nutrition.bucketfamilies.OnboardingController;
import com.dranolio.nutrition.bucketfamilies.RecipeFilterActivity;
import com.dranolio.nutrition.bucketfamilies.RecipeFilterActivity_MembersInjector;
import com.dranolio.nutrition.bucketfamilies.RecipeFilterPresenter;
import com.dranolio.nutrition.bucketfamilies.RecipeListAdapter_MembersInjector;
import com.dranolio.nutrition.coach.recipeselector.AddRecipeButton;
import com.dranolio.nutrition.coach.recipeselector.AddRecipeButtonComponent;
import com.dranolio.nutrition.coach.recipeselector.AddRecipeButtonModule;
import com.dranolio.nutrition.coach.recipeselector.AddRecipeButtonModule_ProvideModelFactory;
import com.dranolio.nutrition.coach.recipeselector.AddRecipeButtonModule_ProvidePresenterFactory;
import com.dranolio.nutrition.coach.recipeselector.AddRecipeButton_MembersInjector;
import com.dranolio.nutrition.coach.recipeselector.RecipeSelectorActivity;
import com.dranolio.nutrition.coach.recipeselector.RecipeSelectorActivity_MembersInjector;
import com.dranolio.nutrition.coach.recipeselector.RecipeSelectorComponent;
import com.dranolio.nutrition.coach.recipeselector.RecipeSelectorModule;
import com.dranolio.nutrition.coach.recipeselector.RecipeSelectorModule_ProvideModelFactory;
import com.dranolio.nutrition.coach.recipeselector.RecipeSelectorModule_ProvidePresenterFactory;
import com.dranolio.nutrition.coach.recipeselector.RecipeSelectorMvp;
import com.dranolio.nutrition.cookbook.CookbookActivity;
import com.dranolio.nutrition.cookbook.CookbookActivity_MembersInjector;
import com.dranolio.nutrition.cookbook.CookbookComponent;
import com.dranolio.nutrition.cookbook.CookbookModule;
import com.dranolio.nutrition.cookbook.CookbookModule_ProvideModelFactory;
import com.dranolio.nutrition.cookbook.CookbookModule_ProvidePresenterFactory;
import com.dranolio.nutrition.cookbook.CookbookMvp;
import com.dranolio.nutrition.cookbook.network.CookbookManager;
import com.dranolio.nutrition.core.AppFlowController;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.core.BaseApplication;
import com.dranolio.nutrition.core.BaseApplication_MembersInjector;
import com.dranolio.nutrition.core.error.network.NutritionApiExceptionFunc;
import com.dranolio.nutrition.core.module.webservice.NutritionWebserviceModule;
import com.dranolio.nutrition.core.module.webservice.NutritionWebserviceModule_ProvideAssessment1RestControllerFactory;
import com.dranolio.nutrition.core.module.webservice.NutritionWebserviceModule_ProvideCookbookManagerFactory;
import com.dranolio.nutrition.core.module.webservice.NutritionWebserviceModule_ProvideDashboardApiFactory;
import com.dranolio.nutrition.core.module.webservice.NutritionWebserviceModule_ProvideExerciseRestControllerFactory;
import com.dranolio.nutrition.core.module.webservice.NutritionWebserviceModule_ProvideDranolioApiExceptionFuncFactory;
import com.dranolio.nutrition.core.module.webservice.NutritionWebserviceModule_ProvideLoggingRestControllerFactory;
import com.dranolio.nutrition.core.module.webservice.NutritionWebserviceModule_ProvideMessagesRestControllerFactory;
import com.dranolio.nutrition.core.module.webservice.NutritionWebserviceModule_ProvideNutritionApiExceptionFuncFactory;
import com.dranolio.nutrition.core.module.webservice.NutritionWebserviceModule_ProvideProfileRestControllerFactory;
import com.dranolio.nutrition.core.module.webservice.NutritionWebserviceModule_ProvideRecipeRestControllerFactory;
import com.dranolio.nutrition.core.module.webservice.RetrofitModule;
import com.dranolio.nutrition.core.module.webservice.RetrofitModule_EmptyInterceptorsSetFactory;
import com.dranolio.nutrition.core.module.webservice.RetrofitModule_ProvideAppSourceFactory;
import com.dranolio.nutrition.core.module.webservice.RetrofitModule_ProvideAuthorizedOkHttpClientFactory;
import com.dranolio.nutrition.core.module.webservice.RetrofitModule_ProvideAuthorizedRetrofitFactory;
import com.dranolio.nutrition.core.module.webservice.RetrofitModule_ProvideDefaultHeaderInterceptorFactory;
import com.dranolio.nutrition.core.module.webservice.RetrofitModule_ProvideGsonFactory;
import com.dranolio.nutrition.core.module.webservice.RetrofitModule_ProvideHttpCacheFactory;
import com.dranolio.nutrition.core.module.webservice.RetrofitModule_ProvideHttpLoggingInterceptorFactory;
import com.dranolio.nutrition.core.module.webservice.RetrofitModule_ProvideLocaleFactory;
import com.dranolio.nutrition.core.module.webservice.RetrofitModule_ProvideOkHttpClientFactory;
import com.dranolio.nutrition.core.module.webservice.RetrofitModule_ProvidePicassoFactory;
import com.dranolio.nutrition.core.module.webservice.RetrofitModule_ProvideRetrofitFactory;
import com.dranolio.nutrition.core.module.webservice.RetrofitModule_ProvideUnitSystemInterceptorFactory;
import com.dranolio.nutrition.core.module.webservice.UserWebserviceModule;
import com.dranolio.nutrition.core.module.webservice.UserWebserviceModule_ProvideClaimRestControllerFactory;
import com.dranolio.nutrition.core.module.webservice.UserWebserviceModule_ProvidePurchaseRestControllerFactory;
import com.dranolio.nutrition.core.module.webservice.UserWebserviceModule_ProvideShoppingListRestControllerFactory;
import com.dranolio.nutrition.dashboard.CoachMainActivity;
import com.dranolio.nutrition.dashboard.CoachMainActivity_MembersInjector;
import com.dranolio.nutrition.dashboard.CoachMainPresenter;
import com.dranolio.nutrition.dashboard.TimeToolbarPresenter;
import com.dranolio.nutrition.dashboard.UserBucketDetailActivity;
import com.dranolio.nutrition.dashboard.UserBucketDetailActivity_MembersInjector;
import com.dranolio.nutrition.dashboard.UserBucketDetailPageAdapter;
import com.dranolio.nutrition.dashboard.UserBucketDetailPresenter;
import com.dranolio.nutrition.dashboard.exercise.AddExerciseActivity;
import com.dranolio.nutrition.dashboard.exercise.AddExerciseActivity_MembersInjector;
import com.dranolio.nutrition.dashboard.exercise.AddExercisePresenter;
import com.dranolio.nutrition.dashboard.exercise.AddExerciseStateController;
import com.dranolio.nutrition.dashboard.exercise.ExerciseActionController;
import com.dranolio.nutrition.dashboard.exercise.webservice.ExerciseDataManager;
import com.dranolio.nutrition.dashboard.exercise.webservice.ExerciseDataManager_Factory;
import com.dranolio.nutrition.dashboard.exercise.webservice.ExerciseRestController;
import com.dranolio.nutrition.dashboard.webservice.DashboardApi;
import com.dranolio.nutrition.dashboard.webservice.DashboardDataManager;
import com.dranolio.nutrition.dashboard.webservice.DashboardDataManager_Factory;
import com.dranolio.nutrition.data.DbModule_ProvideOpenHelperFactory;
import com.dranolio.nutrition.data.NutritionDataBase;
import com.dranolio.nutrition.data.NutritionDataBase_Factory;
import com.dranolio.nutrition.login.EmailLoginController;
import com.dranolio.nutrition.login.LoginForgotPWActivity;
import com.dranolio.nutrition.login.LoginForgotPWActivity_MembersInjector;
import com.dranolio.nutrition.login.LoginForgotPwPresenter;
import com.dranolio.nutrition.login.LoginSelectActivity;
import com.dranolio.nutrition.login.LoginSelectActivity_MembersInjector;
import com.dranolio.nutrition.login.LoginSelectPresenter;
import com.dranolio.nutrition.login.LoginStartActivity;
import com.dranolio.nutrition.login.LoginStartActivity_MembersInjector;
import com.dranolio.nutrition.login.LoginStartBackgroundAdapter;
import com.dranolio.nutrition.login.LoginStartBackgroundAdapter_MembersInjector;
import com.dranolio.nutrition.login.LoginStartPresenter;
import com.dranolio.nutrition.login.LoginStartPresenter_Factory;
import com.dranolio.nutrition.messages.MessagesOverviewActivity;
import com.dranolio.nutrition.messages.MessagesOverviewActivity_MembersInjector;
import com.dranolio.nutrition.messages.MessagesOverviewPresenter;
import com.dranolio.nutrition.messages.MessagesStorage;
import com.dranolio.nutrition.messages.SharedPrefsMessagesStorage;
import com.dranolio.nutrition.messages.SharedPrefsMessagesStorage_Factory;
import com.dranolio.nutrition.messages.webservice.MessagesApi;
import com.dranolio.nutrition.messages.webservice.MessagesDataManager;
import com.dranolio.nutrition.messages.webservice.MessagesDataManager_Factory;
import com.dranolio.nutrition.navigation.DrawerData;
import com.dranolio.nutrition.navigation.DrawerPresenter;
import com.dranolio.nutrition.navigation.NavigationActivity_MembersInjector;
import com.dranolio.nutrition.profile.ProfileActivity;
import com.dranolio.nutrition.profile.ProfileActivity_MembersInjector;
import com.dranolio.nutrition.profile.ProfileAdapter;
import com.dranolio.nutrition.profile.ProfileAdapter_MembersInjector;
import com.dranolio.nutrition.profile.ProfileAppBarPresenter;
import com.dranolio.nutrition.profile.webservice.ProfileDataManager;
import com.dranolio.nutrition.profile.webservice.ProfileDataManager_Factory;
import com.dranolio.nutrition.profile.webservice.ProfileRestController;
import com.dranolio.nutrition.profile.weighin.WeighInActivity;
import com.dranolio.nutrition.profile.weighin.WeighInActivity_MembersInjector;
import com.dranolio.nutrition.profile.weighin.WeighInComponent;
import com.dranolio.nutrition.profile.weighin.WeighInModule;
import com.dranolio.nutrition.profile.weighin.WeighInModule_ProvideModelFactory;
import com.dranolio.nutrition.profile.weighin.WeighInModule_ProvidePresenterFactory;
import com.dranolio.nutrition.profile.weighin.WeighInMvp;
import com.dranolio.nutrition.purchase.CoachStartActivity;
import com.dranolio.nutrition.purchase.CoachStartActivity_MembersInjector;
import com.dranolio.nutrition.purchase.CoachStartPresenter;
import com.dranolio.nutrition.purchase.IabButtonPresenter;
import com.dranolio.nutrition.purchase.IapBuyingPageActivity;
import com.dranolio.nutrition.purchase.IapBuyingPageActivity_MembersInjector;
import com.dranolio.nutrition.purchase.IapBuyingPagePresenter;
import com.dranolio.nutrition.purchase.PurchaseManager;
import com.dranolio.nutrition.purchase.PurchaseManager_Factory;
import com.dranolio.nutrition.purchase.webservice.PurchaseDataManager;
import com.dranolio.nutrition.purchase.webservice.PurchaseDataManager_Factory;
import com.dranolio.nutrition.purchase.webservice.PurchaseRestController;
import com.dranolio.nutrition.recipe.details.RecipeDetailsActivity;
import com.dranolio.nutrition.recipe.details.RecipeDetailsActivity_MembersInjector;
import com.dranolio.nutrition.recipe.details.RecipeDetailsPresenter;
import com.dranolio.nutrition.recipe.details.presenter.AddShoppingListPresenter;
import com.dranolio.nutrition.recipe.details.presenter.AddShoppingListPresenter_MembersInjector;
import com.dranolio.nutrition.recipe.details.presenter.LoggingButtonPresenter;
import com.dranolio.nutrition.recipe.details.presenter.LoggingButtonPresenter_MembersInjector;
import com.dranolio.nutrition.recipe.details.webservice.LoggingDataManager;
import com.dranolio.nutrition.recipe.details.webservice.LoggingDataManager_Factory;
import com.dranolio.nutrition.recipe.details.webservice.LoggingRestController;
import com.dranolio.nutrition.recipe.webservice.RecipeApi;
import com.dranolio.nutrition.recipe.webservice.RecipeDataManager;
import com.dranolio.nutrition.recipe.webservice.RecipeDataManager_Factory;
import com.dranolio.nutrition.register.ChangeEmailActivity;
import com.dranolio.nutrition.register.ChangeEmailActivity_MembersInjector;
import com.dranolio.nutrition.register.ChangeEmailPresenter;
import com.dranolio.nutrition.register.ConfirmEmailActivity;
import com.dranolio.nutrition.register.ConfirmEmailActivity_MembersInjector;
import com.dranolio.nutrition.register.ConfirmEmailPresenter;
import com.dranolio.nutrition.register.LoginAndRegisterRepository;
import com.dranolio.nutrition.register.LoginAndRegisterRepository_Factory;
import com.dranolio.nutrition.register.RegisterNewsletterConfActivity;
import com.dranolio.nutrition.register.RegisterNewsletterConfActivity_MembersInjector;
import com.dranolio.nutrition.register.RegisterNewsletterConfPresenter;
import com.dranolio.nutrition.register.RegisterSelectActivity;
import com.dranolio.nutrition.register.RegisterSelectActivity_MembersInjector;
import com.dranolio.nutrition.register.RegisterSelectPresenter;
import com.dranolio.nutrition.register.RegisterTCAgreementActivity;
import com.dranolio.nutrition.register.RegisterTCAgreementActivity_MembersInjector;
import com.dranolio.nutrition.register.RegisterTCAgreementPresenter;
import com.dranolio.nutrition.register.RegisterTermsPresenter;
import com.dranolio.nutrition.register.UserInfoInputPresenter;
import com.dranolio.nutrition.settings.SettingsActivity;
import com.dranolio.nutrition.settings.SettingsActivity_MembersInjector;
import com.dranolio.nutrition.settings.SettingsAssessmentActivity;
import com.dranolio.nutrition.settings.SettingsAssessmentActivity_MembersInjector;
import com.dranolio.nutrition.settings.SettingsChangeActivityActivity;
import com.dranolio.nutrition.settings.SettingsChangeActivityActivity_MembersInjector;
import com.dranolio.nutrition.settings.SettingsChangeGoalActivity;
import com.dranolio.nutrition.settings.SettingsChangeGoalActivity_MembersInjector;
import com.dranolio.nutrition.settings.SettingsCoachActivity;
import com.dranolio.nutrition.settings.SettingsCoachActivity_MembersInjector;
import com.dranolio.nutrition.settings.SettingsCoachPresenter;
import com.dranolio.nutrition.settings.SettingsFoodActivity;
import com.dranolio.nutrition.settings.SettingsFoodActivity_MembersInjector;
import com.dranolio.nutrition.settings.SettingsFoodChangeActivity;
import com.dranolio.nutrition.settings.SettingsFoodChangeActivity_MembersInjector;
import com.dranolio.nutrition.settings.SettingsFoodChangePresenter;
import com.dranolio.nutrition.settings.SettingsFoodPresenter;
import com.dranolio.nutrition.settings.SettingsPersonalDataActivity;
import com.dranolio.nutrition.settings.SettingsPersonalDataActivity_MembersInjector;
import com.dranolio.nutrition.settings.SettingsPersonalDataController;
import com.dranolio.nutrition.settings.SettingsPersonalDataPresenter;
import com.dranolio.nutrition.settings.SettingsPresenter;
import com.dranolio.nutrition.settings.SettingsPresenter_Factory;
import com.dranolio.nutrition.sharedlogin.dagger.SharedLoginComponent;
import com.dranolio.nutrition.sharedlogin.dagger.SharedLoginModule;
import com.dranolio.nutrition.shoppinglist.ShoppingListActivity;
import com.dranolio.nutrition.shoppinglist.ShoppingListActivity_MembersInjector;
import com.dranolio.nutrition.shoppinglist.ShoppingListRecipesActivity;
import com.dranolio.nutrition.shoppinglist.ShoppingListRecipesActivity_MembersInjector;
import com.dranolio.nutrition.shoppinglist.common.AddToShoppingListMvp;
import com.dranolio.nutrition.shoppinglist.common.AddToShoppingListPresenterFactory;
import com.dranolio.nutrition.shoppinglist.common.ShoppingListAddUndoModel;
import com.dranolio.nutrition.shoppinglist.common.ShoppingListAddUndoModule;
import com.dranolio.nutrition.shoppinglist.common.ShoppingListAddUndoModule_ProvideAddSlModelFactory;
import com.dranolio.nutrition.shoppinglist.common.ShoppingListAddUndoModule_ProvideModelFactory;
import com.dranolio.nutrition.shoppinglist.common.ShoppingListAddUndoModule_ProvideUndoSlModelFactory;
import com.dranolio.nutrition.shoppinglist.common.ShoppingListAddUndoModule_ProvideUndoSlPresenterFactory;
import com.dranolio.nutrition.shoppinglist.common.UndoAddToShoppingListMvp;
import com.dranolio.nutrition.shoppinglist.presenter.ShoppingListPresenter;
import com.dranolio.nutrition.shoppinglist.presenter.ShoppingListRecipePresenter;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListDataManager;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListDataManager_Factory;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListRestController;
import com.dranolio.nutrition.tools.DevicePreferencesHelper;
import com.dranolio.nutrition.tracking.AppLifecycleEventsTracker;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.tracking.InAppTracker_Factory;
import com.dranolio.nutrition.updateapp.dagger.AppUpdateComponent;
import com.dranolio.nutrition.updateapp.dagger.AppUpdateModule;
import com.dranolio.nutrition.updateapp.dagger.AppUpdateModule_ProvideAppUpdatePresenterFactory;
import com.dranolio.nutrition.user.NutritionUserRepository;
import com.dranolio.nutrition.user.NutritionUserRepository_Factory;
import com.dranolio.nutrition.user.subscription.ClaimDataManager;
import com.dranolio.nutrition.user.subscription.ClaimDataManager_Factory;
import com.dranolio.nutrition.user.subscription.ClaimRestController;
import com.dranolio.nutrition.usersettings.UserSettingsManager;
import com.dranolio.nutrition.usersettings.UserSettingsPreferencesHelper;
import com.dranolio.nutrition.usersettings.dagger.UserSettingsModule;
import com.dranolio.nutrition.usersettings.dagger.UserSettingsModule_ProvideUserSettingsApiFactory;
import com.dranolio.nutrition.usersettings.dagger.UserSettingsModule_ProvideUserSettingsManagerFactory;
import com.dranolio.nutrition.usersettings.dagger.UserSettingsModule_ProvideUserSettingsPreferenceChangeListenerFactory;
import com.dranolio.nutrition.usersettings.dagger.UserSettingsModule_ProvideUserSettingsPreferencesHelperFactory;
import com.dranolio.nutrition.util.SharedPreferenceManager;
import com.dranolio.nutrition.util.SharedPreferenceManager_Factory;
import com.dranolio.nutrition.util.UserDataStorage;
import com.dranolio.nutrition.util.network.NetworkManager;
import com.dranolio.nutrition.util.network.NetworkManager_Factory;
import com.dranolio.nutrition.webview.WebViewActivity;
import com.dranolio.nutrition.webview.WebViewActivity_MembersInjector;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import okhttp3.OkHttpClient;
import okhttp3.Cache;
import okhttp3.Interceptor;

import javax.inject.Provider;

import com.facebook.appevents.AppEventsLogger;

import java.util.ArrayList;
import java.util.Set;

import android.arch.persistence.db.SupportSQLiteOpenHelper;

import retrofit2.Retrofit;

/**
 * Callers reach the graph only through builder(), and all state lives in the nested classes below.
 * The outer class is never instantiated, because its only constructor is private and nothing in
 * this class calls it.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {}

  /**
   * Returns a new Builder on every call with all nine module slots empty, so two builders never
   * share configuration or module objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the module objects for AppComponentImpl. Only ApplicationModule must be supplied.
   * Each of the other eight is replaced in build() by a no-argument instance when left unset, so a
   * caller can pass a differently configured module for any of them.
   */
  public static final class Builder {
    /**
     * Stays null until applicationModule(...) is called. build() refuses to continue while it is
     * still null, because it constructs no default for this module.
     */
    private ApplicationModule applicationModule;
    private NutritionWebserviceModule nutritionWebserviceModule;
    private RetrofitModule retrofitModule;
    private UserWebserviceModule userWebserviceModule;
    private EnvironmentConfigModule environmentConfigModule;
    private TrackingModule trackingModule;
    private PersistenceModule persistenceModule;
    private UserSettingsModule userSettingsModule;
    private CoreUserModule coreUserModule;

    private Builder() {}

    /**
     * Each setter rejects null at once with a NullPointerException naming the module, so the error
     * appears at the faulty call rather than inside build(). Calling a setter again replaces the
     * earlier module, and the builder is returned for chaining.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }

    /**
     * Optional, like the seven setters after it: if it is never called, build() creates a plain
     * new NutritionWebserviceModule() and hands that to the component.
     */
    public Builder nutritionWebserviceModule(NutritionWebserviceModule nutritionWebserviceModule) {
      if (nutritionWebserviceModule == null) {
        throw new NullPointerException("nutritionWebserviceModule");
      }
      this.nutritionWebserviceModule = nutritionWebserviceModule;
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      if (retrofitModule == null) {
        throw new NullPointerException("retrofitModule");
      }
      this.retrofitModule = retrofitModule;
      return this;
    }

    public Builder userWebserviceModule(UserWebserviceModule userWebserviceModule) {
      if (userWebserviceModule == null) {
        throw new NullPointerException("userWebserviceModule");
      }
      this.userWebserviceModule = userWebserviceModule;
      return this;
    }

    public Builder environmentConfigModule(EnvironmentConfigModule environmentConfigModule) {
      if (environmentConfigModule == null) {
        throw new NullPointerException("environmentConfigModule");
      }
      this.environmentConfigModule = environmentConfigModule;
      return this;
    }

    public Builder trackingModule(TrackingModule trackingModule) {
      if (trackingModule == null) {
        throw new NullPointerException("trackingModule");
      }
      this.trackingModule = trackingModule;
      return this;
    }

    public Builder persistenceModule(PersistenceModule persistenceModule) {
      if (persistenceModule == null) {
        throw new NullPointerException("persistenceModule");
      }
      this.persistenceModule = persistenceModule;
      return this;
    }

    public Builder userSettingsModule(UserSettingsModule userSettingsModule) {
      if (userSettingsModule == null) {
        throw new NullPointerException("userSettingsModule");
      }
      this.userSettingsModule = userSettingsModule;
      return this;
    }

    public Builder coreUserModule(CoreUserModule coreUserModule) {
      if (coreUserModule == null) {
        throw new NullPointerException("coreUserModule");
      }
      this.coreUserModule = coreUserModule;
      return this;
    }

    /**
     * Validates and completes the configuration, then constructs the component. Example:
     * builder().applicationModule(m).build() passes m plus eight freshly constructed default
     * modules. builder().build() throws IllegalStateException whose message is ApplicationModule's
     * canonical class name followed by " must be set".
     */
    public AppComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Defaults are written back into the builder fields. A second build() on the same builder
      // therefore reuses these module objects instead of constructing new ones, but it still
      // returns a separate AppComponentImpl with its own, unshared providers.
      if (nutritionWebserviceModule == null) {
        this.nutritionWebserviceModule = new NutritionWebserviceModule();
      }
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (userWebserviceModule == null) {
        this.userWebserviceModule = new UserWebserviceModule();
      }
      if (environmentConfigModule == null) {
        this.environmentConfigModule = new EnvironmentConfigModule();
      }
      if (trackingModule == null) {
        this.trackingModule = new TrackingModule();
      }
      if (persistenceModule == null) {
        this.persistenceModule = new PersistenceModule();
      }
      if (userSettingsModule == null) {
        this.userSettingsModule = new UserSettingsModule();
      }
      if (coreUserModule == null) {
        this.coreUserModule = new CoreUserModule();
      }
      // The AppComponentImpl constructor runs initialize to completion before it returns. The
      // component handed back therefore has every provider field assigned and can serve inject
      // calls and accessors at once.
      return new AppComponentImpl(
          applicationModule,
          nutritionWebserviceModule,
          retrofitModule,
          userWebserviceModule,
          environmentConfigModule,
          trackingModule,
          persistenceModule,
          userSettingsModule,
          coreUserModule);
    }
  }

  /**
   * Handed out by googlePaymentManagerInjector(). It keeps only the parent component, so every
   * PaymentComponent it creates reads the parent's providers rather than owning any.
   */
  private static final class PaymentComponentFactory implements PaymentComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PaymentComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PaymentComponent create() {
      // Returns a new PaymentComponentImpl on every call. That class holds no providers of its
      // own, so all instances inject the same parent-cached objects.
      return new PaymentComponentImpl(appComponentImpl);
    }
  }

  /**
   * Child component for the hidden purchase activity. It has no initialize step and depends only
   * on the parent's googleBillingClientProvider.
   */
  private static final class PaymentComponentImpl implements PaymentComponent {
    private final AppComponentImpl appComponentImpl;

    private final PaymentComponentImpl paymentComponentImpl = this;

    private PaymentComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Sets the store billing client from the parent's DoubleCheck-wrapped provider. The activity
     * therefore receives the same cached GoogleBillingClient instance that the parent supplies
     * through that field elsewhere.
     */
    private HiddenPurchaseActivity injectHiddenPurchaseActivity(HiddenPurchaseActivity instance) {
      HiddenPurchaseActivity_MembersInjector.injectStoreBillingClient(
          instance,
          (BaseStoreBillingClient) appComponentImpl.googleBillingClientProvider.get());
      return instance;
    }

    @Override
    public void inject(HiddenPurchaseActivity activity) {
      injectHiddenPurchaseActivity(activity);
    }
  }

  /**
   * Child component created by AppComponentImpl.plus(AddRecipeButtonModule). Its model and
   * presenter are cached per child instance: buttons injected through one instance share a
   * presenter, while each plus() call starts a fresh model and presenter pair.
   */
  private static final class AddRecipeButtonComponentImpl implements AddRecipeButtonComponent {
    private final AppComponentImpl appComponentImpl;

    private final AddRecipeButtonComponentImpl addRecipeButtonComponentImpl = this;

    private Provider provideModelProvider;

    private Provider providePresenterProvider;

    private AddRecipeButtonComponentImpl(
        AppComponentImpl appComponentImpl, AddRecipeButtonModule addRecipeButtonModuleParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(addRecipeButtonModuleParam);
    }

    /**
     * Order matters here. The model provider must be assigned before the presenter factory is
     * created, because create() receives the current value of provideModelProvider; swapping the
     * two statements would pass null. The model reads the parent's single DashboardDataManager,
     * and the presenter reads the parent's single DranolioTracking.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AddRecipeButtonModule addRecipeButtonModuleParam) {
      this.provideModelProvider =
          dagger.internal.DoubleCheck.provider(
              AddRecipeButtonModule_ProvideModelFactory.create(
                  addRecipeButtonModuleParam, appComponentImpl.dashboardDataManagerProvider));

      this.providePresenterProvider =
          dagger.internal.DoubleCheck.provider(
              AddRecipeButtonModule_ProvidePresenterFactory.create(
                  addRecipeButtonModuleParam,
                  provideModelProvider,
                  appComponentImpl.dranolioTrackingProvider));
    }

    /**
     * Only the presenter is injected. The first get() builds the model and presenter, and later
     * injections through the same child return the cached presenter.
     */
    private AddRecipeButton injectAddRecipeButton(AddRecipeButton instance) {
      AddRecipeButton_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(AddRecipeButton addRecipeButton) {
      injectAddRecipeButton(addRecipeButton);
    }
  }

  /**
   * Child component for the cookbook screen, created by plus(CookbookModule,
   * ShoppingListAddUndoModule). Besides the cookbook model and presenter, it owns the
   * add-to-shopping-list and undo pieces, all cached per child instance.
   */
  private static final class CookbookComponentImpl implements CookbookComponent {
    private final AppComponentImpl appComponentImpl;

    private final CookbookComponentImpl cookbookComponentImpl = this;

    private Provider<CookbookMvp.Model> provideModelProvider;

    private Provider<CookbookMvp.Presenter> providePresenterProvider;

    /**
     * One ShoppingListAddUndoModel per child component. The undo model and the add model are both
     * built from this provider, so within one child they are built from the same instance.
     */
    private Provider<ShoppingListAddUndoModel> shoppingListAddUndoModelProvider;

    private Provider<AddToShoppingListMvp.Model> provideAddSlModelProvider;

    private Provider<UndoAddToShoppingListMvp.Model> provideUndoSlModelProvider;

    private Provider<UndoAddToShoppingListMvp.Presenter> provideUndoSlPresenterProvider;

    /**
     * Keeps only the parent. The two module arguments are consumed by initialize and not stored in
     * fields.
     */
    private CookbookComponentImpl(
        AppComponentImpl appComponentImpl,
        CookbookModule cookbookModuleParam,
        ShoppingListAddUndoModule shoppingListAddUndoModuleParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(cookbookModuleParam, shoppingListAddUndoModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final CookbookModule cookbookModuleParam,
        final ShoppingListAddUndoModule shoppingListAddUndoModuleParam) {
      // The cookbook model is built on the parent's cached CookbookManager, which reaches the
      // server through the authorized Retrofit and the Nutrition error mapper.
      this.provideModelProvider =
          dagger.internal.DoubleCheck.provider(
              CookbookModule_ProvideModelFactory.create(
                  cookbookModuleParam, appComponentImpl.provideCookbookManagerProvider));

      this.providePresenterProvider =
          dagger.internal.DoubleCheck.provider(
              CookbookModule_ProvidePresenterFactory.create(
                  cookbookModuleParam, provideModelProvider));

      // Assigned before the undo and add models, because both factories below take this field's
      // value. If it were still null at that point, they would receive null.
      this.shoppingListAddUndoModelProvider =
          dagger.internal.DoubleCheck.provider(
              ShoppingListAddUndoModule_ProvideModelFactory.create(
                  shoppingListAddUndoModuleParam,
                  appComponentImpl.shoppingListDataManagerProvider));

      this.provideUndoSlModelProvider =
          dagger.internal.DoubleCheck.provider(
              ShoppingListAddUndoModule_ProvideUndoSlModelFactory.create(
                  shoppingListAddUndoModuleParam,
                  shoppingListAddUndoModelProvider));

      // The undo presenter depends only on the undo model. It is cached, so the activity and any
      // later injection through this child receive one presenter.
      this.provideUndoSlPresenterProvider =
          dagger.internal.DoubleCheck.provider(
              ShoppingListAddUndoModule_ProvideUndoSlPresenterFactory.create(
                  shoppingListAddUndoModuleParam,
                  provideUndoSlModelProvider));

      // Created last, but it still reads the shared model provider. This completes the link: the
      // add model and the undo presenter's model come from the same ShoppingListAddUndoModel
      // instance of this child.
      this.provideAddSlModelProvider =
          dagger.internal.DoubleCheck.provider(
              ShoppingListAddUndoModule_ProvideAddSlModelFactory.create(
                  shoppingListAddUndoModuleParam, shoppingListAddUndoModelProvider));
    }

    /**
     * Builds a new AddToShoppingListPresenterFactory on each call. It receives providers rather
     * than instances: the child's cached add model and the parent's app-wide DranolioTracking.
     */
    private AddToShoppingListPresenterFactory addToShoppingListPresenterFactory() {
      return new AddToShoppingListPresenterFactory(
          provideAddSlModelProvider, appComponentImpl.dranolioTrackingProvider);
    }

    /**
     * Members are set from the most general type down: the two BaseActivity members, then the two
     * NavigationActivity members, then the cookbook-specific ones. The drawer presenter and the
     * presenter factory are new objects on each injection. The tracker, user manager, update
     * manager and user repository are the parent's single instances.
     */
    private CookbookActivity injectCookbookActivity(CookbookActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, appComponentImpl.inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, appComponentImpl.provideRetrofitCoreUserManagerProvider.get());
      NavigationActivity_MembersInjector.injectDrawerPresenter(
          instance, appComponentImpl.drawerPresenter());
      NavigationActivity_MembersInjector.injectAppUpdateManager(
          instance, appComponentImpl.providesAppUpdateManagerProvider.get());
      CookbookActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      CookbookActivity_MembersInjector.injectUndoSlPresenter(
          instance, provideUndoSlPresenterProvider.get());
      CookbookActivity_MembersInjector.injectAddSlPresenterFactory(
          instance, addToShoppingListPresenterFactory());
      CookbookActivity_MembersInjector.injectUserData(
          instance, appComponentImpl.nutritionUserRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(CookbookActivity activity) {
      injectCookbookActivity(activity);
    }
  }

  /**
   * Child component for the weigh-in screen. Its model is built on the parent's single
   * AssessmentDataManager, and both model and presenter are cached per child instance.
   */
  private static final class WeighInComponentImpl implements WeighInComponent {
    private final AppComponentImpl appComponentImpl;

    private final WeighInComponentImpl weighInComponentImpl = this;

    private Provider<WeighInMvp.Model> provideModelProvider;

    private Provider<WeighInMvp.Presenter> providePresenterProvider;

    private WeighInComponentImpl(AppComponentImpl appComponentImpl, WeighInModule weighInModuleParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(weighInModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WeighInModule weighInModuleParam) {
      // Model before presenter, for the same reason as in the other child components: the
      // presenter factory captures provideModelProvider's value at the moment create() is called.
      this.provideModelProvider =
          dagger.internal.DoubleCheck.provider(
              WeighInModule_ProvideModelFactory.create(
                  weighInModuleParam, appComponentImpl.assessmentDataManagerProvider));

      this.providePresenterProvider =
          dagger.internal.DoubleCheck.provider(
              WeighInModule_ProvidePresenterFactory.create(
                  weighInModuleParam, provideModelProvider));
    }

    /**
     * WeighInActivity receives only the BaseActivity pair and its presenter, with no navigation
     * drawer or update manager members.
     */
    private WeighInActivity injectWeighInActivity(WeighInActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, appComponentImpl.inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, appComponentImpl.provideRetrofitCoreUserManagerProvider.get());
      WeighInActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WeighInActivity activity) {
      injectWeighInActivity(activity);
    }
  }

  /**
   * Child component for the shared-login content provider. It needs nothing beyond the parent's
   * cached Gson.
   */
  private static final class SharedLoginComponentImpl implements SharedLoginComponent {
    private final AppComponentImpl appComponentImpl;

    private final SharedLoginComponentImpl sharedLoginComponentImpl = this;

    /**
     * The SharedLoginModule argument is accepted to match the plus signature, but it is neither
     * read nor stored here.
     */
    private SharedLoginComponentImpl(
        AppComponentImpl appComponentImpl,
        SharedLoginModule sharedLoginModuleParam) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Injects the parent's cached Gson, the same provideGsonProvider instance that is also passed
     * to the Retrofit builders and the SharedPreferences-based storage bindings.
     */
    private SharedLoginProvider injectSharedLoginProvider(SharedLoginProvider instance) {
      SharedLoginProvider_MembersInjector.injectGson(instance, appComponentImpl.provideGsonProvider.get());
      return instance;
    }

    @Override
    public void inject(SharedLoginProvider provider) {
      injectSharedLoginProvider(provider);
    }
  }

  /**
   * The presenter is built from the parent's dranolioTrackingProvider and
   * provideEventConfigProvider. Both are assigned in the parent's initialize, which finishes
   * before plus() can be called.
   */
  private static final class AppUpdateComponentImpl implements AppUpdateComponent {
    private final AppComponentImpl appComponentImpl;

    private final AppUpdateComponentImpl appUpdateComponentImpl = this;

    /**
     * Cached per child. Each plus(AppUpdateModule) call yields its own presenter, and injections
     * through one child share it.
     */
    private Provider<AppUpdateMVP.Presenter> provideAppUpdatePresenterProvider;

    private AppUpdateComponentImpl(
        AppComponentImpl appComponentImpl, AppUpdateModule appUpdateModuleParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(appUpdateModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppUpdateModule appUpdateModuleParam) {
      this.provideAppUpdatePresenterProvider =
          dagger.internal.DoubleCheck.provider(
              AppUpdateModule_ProvideAppUpdatePresenterFactory.create(
                  appUpdateModuleParam,
                  appComponentImpl.dranolioTrackingProvider,
                  appComponentImpl.provideEventConfigProvider));
    }

    /**
     * Only the presenter is set. Through this component the activity receives no BaseActivity
     * tracker or user manager.
     */
    private AppUpdateActivity injectAppUpdateActivity(AppUpdateActivity instance) {
      AppUpdateActivity_MembersInjector.injectPresenter(
          instance, provideAppUpdatePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(AppUpdateActivity appUpdateActivity) {
      injectAppUpdateActivity(appUpdateActivity);
    }
  }

  /**
   * Child component for the recipe selector. It mirrors CookbookComponentImpl, except that its
   * model is built on the parent's DashboardDataManager and the activity receives no navigation
   * drawer members.
   */
  private static final class RecipeSelectorComponentImpl implements RecipeSelectorComponent {
    private final AppComponentImpl appComponentImpl;

    private final RecipeSelectorComponentImpl recipeSelectorComponentImpl = this;

    private Provider<RecipeSelectorMvp.Model> provideModelProvider;

    private Provider<RecipeSelectorMvp.Presenter> providePresenterProvider;

    private Provider<ShoppingListAddUndoModel> shoppingListAddUndoModelProvider;

    private Provider<AddToShoppingListMvp.Model> provideAddSlModelProvider;

    private Provider<UndoAddToShoppingListMvp.Model> provideUndoSlModelProvider;

    private Provider<UndoAddToShoppingListMvp.Presenter> provideUndoSlPresenterProvider;

    private RecipeSelectorComponentImpl(
        AppComponentImpl appComponentImpl,
        RecipeSelectorModule recipeSelectorModuleParam,
        ShoppingListAddUndoModule shoppingListAddUndoModuleParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(recipeSelectorModuleParam, shoppingListAddUndoModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final RecipeSelectorModule recipeSelectorModuleParam,
        final ShoppingListAddUndoModule shoppingListAddUndoModuleParam) {
      // Reads the parent's single DashboardDataManager, the same cached instance that
      // AddRecipeButtonComponentImpl and CoachMainPresenter receive.
      this.provideModelProvider =
          dagger.internal.DoubleCheck.provider(
              RecipeSelectorModule_ProvideModelFactory.create(
                  recipeSelectorModuleParam, appComponentImpl.dashboardDataManagerProvider));

      this.providePresenterProvider =
          dagger.internal.DoubleCheck.provider(
              RecipeSelectorModule_ProvidePresenterFactory.create(
                  recipeSelectorModuleParam, provideModelProvider));

      // Shared source for the undo and add models below, so it must be assigned first. Each
      // RecipeSelectorComponentImpl has its own instance, separate from any cookbook child's.
      this.shoppingListAddUndoModelProvider =
          dagger.internal.DoubleCheck.provider(
              ShoppingListAddUndoModule_ProvideModelFactory.create(
                  shoppingListAddUndoModuleParam,
                  appComponentImpl.shoppingListDataManagerProvider));

      this.provideUndoSlModelProvider =
          dagger.internal.DoubleCheck.provider(
              ShoppingListAddUndoModule_ProvideUndoSlModelFactory.create(
                  shoppingListAddUndoModuleParam,
                  shoppingListAddUndoModelProvider));

      this.provideUndoSlPresenterProvider =
          dagger.internal.DoubleCheck.provider(
              ShoppingListAddUndoModule_ProvideUndoSlPresenterFactory.create(
                  shoppingListAddUndoModuleParam,
                  provideUndoSlModelProvider));

      this.provideAddSlModelProvider =
          dagger.internal.DoubleCheck.provider(
              ShoppingListAddUndoModule_ProvideAddSlModelFactory.create(
                  shoppingListAddUndoModuleParam, shoppingListAddUndoModelProvider));
    }

    /**
     * New factory per injection. It carries the child's cached add-model provider and the parent's
     * tracking provider.
     */
    private AddToShoppingListPresenterFactory addToShoppingListPresenterFactory() {
      return new AddToShoppingListPresenterFactory(
          provideAddSlModelProvider, appComponentImpl.dranolioTrackingProvider);
    }

    /**
     * Sets the BaseActivity pair first, then the presenter, the undo presenter and the
     * add-presenter factory. The last two both rest on this child's shared undo/add model.
     */
    private RecipeSelectorActivity injectRecipeSelectorActivity(RecipeSelectorActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, appComponentImpl.inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, appComponentImpl.provideRetrofitCoreUserManagerProvider.get());
      RecipeSelectorActivity_MembersInjector.injectPresenter(
          instance, providePresenterProvider.get());
      RecipeSelectorActivity_MembersInjector.injectUndoSlPresenter(
          instance, provideUndoSlPresenterProvider.get());
      RecipeSelectorActivity_MembersInjector.injectAddSlPresenterFactory(
          instance, addToShoppingListPresenterFactory());
      return instance;
    }

    @Override
    public void inject(RecipeSelectorActivity activity) {
      injectRecipeSelectorActivity(activity);
    }
  }

  /**
   * Root component. initialize assigns its provider fields once, and after construction they are
   * only read. DoubleCheck-wrapped providers give one instance for the component's lifetime.
   * Unwrapped ones run their binding again on every get(), and most of them are consumed by a
   * cached provider. Private helper methods assemble uncached presenters and controllers on
   * demand.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Only these four modules are kept after construction, because helper methods such as
     * accountApi(), profileApi(), endpointConfig(), retrofit(), authorizedRetrofit(),
     * arrayListOfDrawerData() and appFlowController() call module methods directly at injection
     * time. The other five modules are used only inside initialize.
     */
    private final ApplicationModule applicationModule;

    private final CoreUserModule coreUserModule;

    private final RetrofitModule retrofitModule;

    private final EnvironmentConfigModule environmentConfigModule;

    private final AppComponentImpl appComponentImpl = this;

    /**
     * Cached application object. application() returns it, and the persistence, tracking, database
     * and user-settings helper bindings are built from it.
     */
    private Provider<BaseApplication> provideBaseApplicationProvider;

    private Provider<Tracker> provideTrackerProvider;

    /**
     * Three DranolioTracker bindings (Google, AppsFlyer, Firebase) share this type. They are
     * combined only through setOfDranolioTrackerProvider.
     */
    private Provider<DranolioTracker> provideGoogleTrackerProvider;

    private Provider<Index1EventHelper> provideIndex1HelperProvider;

    private Provider<DranolioTracker> provideAppsFlyerTrackerProvider;

    private Provider<DranolioTracker> provideFirebaseTrackerProvider;

    /**
     * Produces the Set handed to DranolioTracking. initialize builds it from the three single
     * tracker providers.
     */
    private Provider<Set<DranolioTracker>> setOfDranolioTrackerProvider;

    private Provider<TrackingExecutor> provideExecutorProvider;

    /**
     * Not cached: each get() asks TrackingModule again. Its only consumer is the cached
     * DranolioTracking.
     */
    private Provider<TrackingRestrictions> purchaseTrackingEnabledProvider;

    /**
     * App-wide tracking facade, cached. Many presenters, adapters, controllers and child
     * components read it.
     */
    private Provider<DranolioTracking> dranolioTrackingProvider;

    private Provider<Ticker> provideTickerProvider;

    /**
     * The credentials persister, ticker, token manager, auth service and logout callback together
     * feed the authentication interceptor of the authorized HTTP client.
     */
    private Provider<CredentialsPersister> provideCredentialsPersisterProvider;

    private Provider<TokenManager> provideTokenManagerProvider;

    private Provider<AuthenticationInterceptor.AuthenticationService> provideAuthServiceProvider;

    private Provider<LogoutCallback> provideLogoutCallbackProvider;

    private Provider<Interceptor> provideAuthInterceptorProvider;

    private Provider<Set<Interceptor>> authorizedInterceptorsSetOfInterceptorProvider;

    private Provider<RetrofitProfileApi> retrofitProfileApiProvider;

    private Provider<ProfileApi> provideProfileApiProvider;

    /**
     * Unwrapped factory whose only consumer is provideRetrofitCoreUserManagerProvider, which
     * caches the module's result. The user manager therefore exists once, even though this factory
     * itself constructs on every get().
     */
    private Provider<RetrofitCoreUserManager> retrofitCoreUserManagerProvider;

    private Provider<CoreUserManager> provideRetrofitCoreUserManagerProvider;

    private Provider<LoginAndRegisterRepository> loginAndRegisterRepositoryProvider;

    private Provider<DashboardApi> provideDashboardApiProvider;

    private Provider<DashboardDataManager> dashboardDataManagerProvider;

    /**
     * Cached database open helper. It feeds the single NutritionDataBase that the shopping list
     * data manager and ShoppingListPresenter use.
     */
    private Provider<SupportSQLiteOpenHelper> provideOpenHelperProvider;

    private Provider<ShoppingListRestController> provideShoppingListRestControllerProvider;

    private Provider<NutritionDataBase> nutritionDataBaseProvider;

    private Provider<ShoppingListDataManager> shoppingListDataManagerProvider;

    private Provider<Context> provideContextProvider;

    private Provider<DevicePreferencesHelper> provideDevicePreferencesProvider;

    private Provider<InAppTracker> inAppTrackerProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<SharedLoginRequests> provideSharedLoginRequestsProvider;

    private Provider<ProfileDataManager> profileDataManagerProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<PurchaseRestController> providePurchaseRestControllerProvider;

    private Provider<PurchaseDataManager> purchaseDataManagerProvider;

    private Provider<GoogleBillingClient> googleBillingClientProvider;

    private Provider<PurchaseManager> purchaseManagerProvider;

    private Provider<BillingClientConnectorImpl> billingClientConnectorImplProvider;

    private Provider<SharedPrefsMessagesStorage> sharedPrefsMessagesStorageProvider;

    private Provider<SharedPrefsCredentialsPersister> sharedPrefsCredentialsPersisterProvider;

    private Provider<MessagesStorage> provideMessagesDataStorageProvider;

    private Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

    /**
     * Holds a DelegateFactory until late in initialize. The user settings listener and manager
     * receive this field before its real provider exists.
     */
    private Provider<UserStatusApi> provideUserSettingsApiProvider;

    private Provider<NetworkManager> networkManagerProvider;

    private Provider<SharedPreferences.OnSharedPreferenceChangeListener> provideUserSettingsPreferenceChangeListenerProvider;

    private Provider<UserSettingsPreferencesHelper> provideUserSettingsPreferencesHelperProvider;

    /**
     * Sets for the plain OkHttp client: the network interceptors come from three single bindings,
     * and the regular interceptors come from one collection binding.
     */
    private Provider<Set<Interceptor>> networkInterceptorsSetOfInterceptorProvider;

    private Provider<Set<Interceptor>> interceptorsSetOfInterceptorProvider;

    private Provider<Cache> provideHttpCacheProvider;

    /**
     * Client that adds the authentication interceptor set and the HTTP cache to the plain client.
     * Most feature REST controllers reach the server through it.
     */
    private Provider<OkHttpClient> provideAuthorizedOkHttpClientProvider;

    private Provider<String> provideLocaleProvider;

    private Provider<AppSource> provideAppSourceProvider;

    /**
     * Unwrapped endpoint provider shared by both Retrofit providers. endpointConfig() calls the
     * same module method directly for the Retrofits built by helpers.
     */
    private Provider<EndpointConfig> provideEndpointConfigProvider;

    private Provider<EventConfig> provideEventConfigProvider;

    private Provider<Interceptor> provideDefaultHeaderInterceptorProvider;

    private Provider<Interceptor> provideUnitSystemInterceptorProvider;

    private Provider<Interceptor> provideHttpLoggingInterceptorProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Two Retrofit variants: this one on the plain client, used for login, account, error mapping
     * and app update calls, and provideAuthorizedRetrofitProvider on the authorized client, used
     * for the feature REST controllers. Neither is cached.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<DranolioApiExceptionFunc> provideDranolioApiExceptionFuncProvider;

    private Provider<Retrofit> provideAuthorizedRetrofitProvider;

    private Provider<ExerciseRestController> provideExerciseRestControllerProvider;

    private Provider<ExerciseDataManager> exerciseDataManagerProvider;

    private Provider<Picasso> providePicassoProvider;

    private Provider<AssessmentRestController> provideAssessment1RestControllerProvider;

    private Provider<UserDataStorage> provideUserDataStorageProvider;

    private Provider<AssessmentDataManager> assessmentDataManagerProvider;

    private Provider<ClaimRestController> provideClaimRestControllerProvider;

    private Provider<ClaimDataManager> claimDataManagerProvider;

    /**
     * Central user repository, cached. Many activities, fragments, presenters and controllers read
     * it, including the drawer items.
     */
    private Provider<NutritionUserRepository> nutritionUserRepositoryProvider;

    private Provider<UserSettingsManager> provideUserSettingsManagerProvider;

    private Provider<MessagesApi> provideMessagesRestControllerProvider;

    private Provider<NutritionApiExceptionFunc> provideNutritionApiExceptionFuncProvider;

    private Provider<MessagesDataManager> messagesDataManagerProvider;

    private Provider<AssessmentAnswersManager> assessmentAnswersManagerProvider;

    private Provider<AppUpdatePersister> providesAppUpdatePersisterProvider;

    /**
     * Cached app update manager. Every NavigationActivity subclass injected here receives it, and
     * DrawerPresenter does too.
     */
    private Provider<AppUpdateManager> providesAppUpdateManagerProvider;

    private Provider<AppEventsLogger> provideAppEventsLoggerProvider;

    private Provider<RecipeApi> provideRecipeRestControllerProvider;

    private Provider<RecipeDataManager> recipeDataManagerProvider;

    private Provider<LoggingRestController> provideLoggingRestControllerProvider;

    private Provider<LoggingDataManager> loggingDataManagerProvider;

    private Provider<ProfileRestController> provideProfileRestControllerProvider;

    private Provider<CookbookManager> provideCookbookManagerProvider;

    /**
     * Stores the four modules needed later, then wires every provider. No get() runs during this,
     * so constructing the component calls no module provide method and builds none of the bound
     * objects.
     */
    private AppComponentImpl(
        ApplicationModule applicationModuleParam,
        NutritionWebserviceModule nutritionWebserviceModuleParam,
        RetrofitModule retrofitModuleParam,
        UserWebserviceModule userWebserviceModuleParam,
        EnvironmentConfigModule environmentConfigModuleParam,
        TrackingModule trackingModuleParam,
        PersistenceModule persistenceModuleParam,
        UserSettingsModule userSettingsModuleParam,
        CoreUserModule coreUserModuleParam) {
      this.coreUserModule = coreUserModuleParam;
      this.retrofitModule = retrofitModuleParam;
      this.environmentConfigModule = environmentConfigModuleParam;
      this.applicationModule = applicationModuleParam;

      initialize(
          applicationModuleParam,
          nutritionWebserviceModuleParam,
          retrofitModuleParam,
          userWebserviceModuleParam,
          environmentConfigModuleParam,
          trackingModuleParam,
          persistenceModuleParam,
          userSettingsModuleParam,
          coreUserModuleParam);
    }

    /**
     * Builds a new DrawerPresenter on each call, with a freshly built drawer item list. The
     * repository, Picasso, messages data manager and update manager are the cached instances, so
     * every navigation screen has its own drawer presenter over shared data.
     */
    private DrawerPresenter drawerPresenter() {
      return new DrawerPresenter(
          arrayListOfDrawerData(),
          nutritionUserRepositoryProvider.get(),
          providePicassoProvider.get(),
          messagesDataManagerProvider.get(),
          providesAppUpdateManagerProvider.get());
    }

    /**
     * New on each call. Only coachMainPresenter() uses it, passing it the cached InAppTracker.
     */
    private TimeToolbarPresenter timeToolbarPresenter() {
      return new TimeToolbarPresenter(inAppTrackerProvider.get());
    }

    /**
     * Adapter injection sets only Picasso, the cached instance built from the application Context.
     */
    private LoginStartBackgroundAdapter injectLoginStartBackgroundAdapter(
        LoginStartBackgroundAdapter instance) {
      LoginStartBackgroundAdapter_MembersInjector.injectPicasso(
          instance, providePicassoProvider.get());
      return instance;
    }

    /**
     * WebViewActivity is injected without BaseActivity members: it gets only the cached in-app
     * tracker and network manager.
     */
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      WebViewActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      WebViewActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
      return instance;
    }

    /**
     * Trace for CoachMainActivity: this creates one CoachMainPresenter plus a new
     * TimeToolbarPresenter and a new ExerciseActionController. The presenter and the toolbar
     * presenter both receive the same cached InAppTracker. The controller receives the cached
     * NutritionUserRepository, and the dashboard data manager is the cached one.
     */
    private CoachMainPresenter coachMainPresenter() {
      return new CoachMainPresenter(
          dashboardDataManagerProvider.get(),
          timeToolbarPresenter(),
          inAppTrackerProvider.get(),
          exerciseActionController());
    }

    /**
     * Navigation screen: the BaseActivity pair, the drawer presenter and update manager, then a
     * new button presenter and a new page presenter on each injection.
     */
    private IapBuyingPageActivity injectIapBuyingPageActivity(
        IapBuyingPageActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      NavigationActivity_MembersInjector.injectDrawerPresenter(
          instance, drawerPresenter());
      NavigationActivity_MembersInjector.injectAppUpdateManager(
          instance, providesAppUpdateManagerProvider.get());
      IapBuyingPageActivity_MembersInjector.injectButtonPresenter(
          instance, iabButtonPresenter());
      IapBuyingPageActivity_MembersInjector.injectPresenter(
          instance, iapBuyingPagePresenter());
      return instance;
    }

    /**
     * New IabButtonPresenter per call. It combines the single PurchaseManager, which is built over
     * the cached GoogleBillingClient, with the purchase data manager, the Facebook AppEventsLogger
     * and DranolioTracking.
     */
    private IabButtonPresenter iabButtonPresenter() {
      return new IabButtonPresenter(
          purchaseManagerProvider.get(),
          purchaseDataManagerProvider.get(),
          provideAppEventsLoggerProvider.get(),
          dranolioTrackingProvider.get());
    }

    /**
     * Uses RecipeListAdapter's members injector, so this adapter and UserBucketDetailPageAdapter
     * receive the same two members: the cached shopping list data manager and tracking.
     */
    private BucketFamilyDetailsAdapter injectBucketFamilyDetailsAdapter(
        BucketFamilyDetailsAdapter instance) {
      RecipeListAdapter_MembersInjector.injectShoppingListDataManager(
          instance, shoppingListDataManagerProvider.get());
      RecipeListAdapter_MembersInjector.injectDranolioTracking(
          instance, dranolioTrackingProvider.get());
      return instance;
    }

    /**
     * Navigation screen whose own presenter is new per injection. It is built from the messages
     * data manager, the repository and UserDataStorage, all cached.
     */
    private MessagesOverviewActivity injectMessagesOverviewActivity(
        MessagesOverviewActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      NavigationActivity_MembersInjector.injectDrawerPresenter(
          instance, drawerPresenter());
      NavigationActivity_MembersInjector.injectAppUpdateManager(
          instance, providesAppUpdateManagerProvider.get());
      MessagesOverviewActivity_MembersInjector.injectPresenter(
          instance, messagesOverviewPresenter());
      return instance;
    }

    /**
     * Gets a new LoginStartPresenter on each injection, built by messagesOverview-style
     * composition through LoginStartPresenter_Factory.newInstance. Like the other login and
     * register screens, it has no drawer members.
     */
    private LoginStartActivity injectLoginStartActivity(LoginStartActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      LoginStartActivity_MembersInjector.injectPresenter(instance, loginStartPresenter());
      return instance;
    }

    /**
     * New AddExercisePresenter each time, with a new AddExerciseStateController, so two activity
     * instances never share a state controller object. The exercise data manager and tracker are
     * cached.
     */
    private AddExerciseActivity injectAddExerciseActivity(AddExerciseActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      AddExerciseActivity_MembersInjector.injectPresenter(instance, addExercisePresenter());
      return instance;
    }

    /**
     * Detail presenter built new from the cached recipe and shopping list data managers. The same
     * pair is also used by bucketFamiliesPresenter's sibling screens.
     */
    private BucketFamilyDetailActivity injectBucketFamilyDetailActivity(
        BucketFamilyDetailActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      BucketFamilyDetailActivity_MembersInjector.injectPresenter(
          instance, bucketFamilyDetailPresenter());
      return instance;
    }

    /**
     * Food settings screen. Its presenter wraps the cached AssessmentDataManager and is rebuilt on
     * every injection.
     */
    private SettingsFoodActivity injectSettingsFoodActivity(SettingsFoodActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      SettingsFoodActivity_MembersInjector.injectPresenter(instance, settingsFoodPresenter());
      return instance;
    }

    /**
     * Presenter chain built per injection: the presenter takes the repository, Picasso and a new
     * SettingsPersonalDataController, which in turn takes a new ProfileApi and the cached
     * assessment data manager.
     */
    private SettingsPersonalDataActivity injectSettingsPersonalDataActivity(
        SettingsPersonalDataActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      SettingsPersonalDataActivity_MembersInjector.injectPresenter(
          instance, settingsPersonalDataPresenter());
      return instance;
    }

    /**
     * Presenter that receives field injection instead of constructor arguments: the logging and
     * shopping list data managers plus tracking, all cached.
     */
    private LoggingButtonPresenter injectLoggingButtonPresenter(
        LoggingButtonPresenter instance) {
      LoggingButtonPresenter_MembersInjector.injectLoggingDataManager(
          instance, loggingDataManagerProvider.get());
      LoggingButtonPresenter_MembersInjector.injectShoppingListDataManager(
          instance, shoppingListDataManagerProvider.get());
      LoggingButtonPresenter_MembersInjector.injectDranolioTracking(
          instance, dranolioTrackingProvider.get());
      return instance;
    }

    /**
     * Navigation screen with a new Assess2Presenter. SettingsAssessmentActivity uses the same
     * presenter type but gets its own instance.
     */
    private Assess2Activity injectAssess2Activity(Assess2Activity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      NavigationActivity_MembersInjector.injectDrawerPresenter(
          instance, drawerPresenter());
      NavigationActivity_MembersInjector.injectAppUpdateManager(
          instance, providesAppUpdateManagerProvider.get());
      Assess2Activity_MembersInjector.injectPresenter(instance, assess2Presenter());
      return instance;
    }

    /**
     * Filter screen with a new RecipeFilterPresenter over the cached AssessmentDataManager.
     */
    private RecipeFilterActivity injectRecipeFilterActivity(RecipeFilterActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      RecipeFilterActivity_MembersInjector.injectPresenter(instance, recipeFilterPresenter());
      return instance;
    }

    /**
     * Has no presenter: only the cached NutritionUserRepository is set after the BaseActivity
     * pair.
     */
    private SettingsChangeActivityActivity injectSettingsChangeActivityActivity(
        SettingsChangeActivityActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      SettingsChangeActivityActivity_MembersInjector.injectNutritionUserRepository(
          instance, nutritionUserRepositoryProvider.get());
      return instance;
    }

    /**
     * Sets the cached AssessmentDataManager and repository directly on the activity, again with no
     * presenter object.
     */
    private SettingsChangeGoalActivity injectSettingsChangeGoalActivity(
        SettingsChangeGoalActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      SettingsChangeGoalActivity_MembersInjector.injectAssessmentDataManager(
          instance, assessmentDataManagerProvider.get());
      SettingsChangeGoalActivity_MembersInjector.injectNutritionUserRepository(
          instance, nutritionUserRepositoryProvider.get());
      return instance;
    }

    /**
     * Fragment injection sets five members, all cached: the assessment data manager, the
     * assessment REST controller itself, the in-app tracker, the user repository and the
     * assessment answers manager.
     */
    private Assess1GoalFragment injectAssess1GoalFragment(Assess1GoalFragment instance) {
      Assess1GoalFragment_MembersInjector.injectAssessmentDataManager(
          instance, assessmentDataManagerProvider.get());
      Assess1GoalFragment_MembersInjector.injectAssessmentRestController(
          instance, provideAssessment1RestControllerProvider.get());
      Assess1GoalFragment_MembersInjector.injectInAppTracker(instance, inAppTrackerProvider.get());
      Assess1GoalFragment_MembersInjector.injectNutritionUserRepository(
          instance, nutritionUserRepositoryProvider.get());
      Assess1GoalFragment_MembersInjector.injectAnswersManager(
          instance, assessmentAnswersManagerProvider.get());
      return instance;
    }

    /**
     * The presenter built here wraps a freshly assembled AccountApi, so each forgot-password
     * screen has its own account API object.
     */
    private LoginForgotPWActivity injectLoginForgotPWActivity(LoginForgotPWActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      LoginForgotPWActivity_MembersInjector.injectPresenter(
          instance, loginForgotPwPresenter());
      return instance;
    }

    /**
     * Navigation screen that also receives a new OnboardingController and a new
     * BucketFamiliesPresenter. The controller reads the cached SharedPreferenceManager.
     */
    private BucketFamiliesActivity injectBucketFamiliesActivity(
        BucketFamiliesActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      NavigationActivity_MembersInjector.injectDrawerPresenter(
          instance, drawerPresenter());
      NavigationActivity_MembersInjector.injectAppUpdateManager(
          instance, providesAppUpdateManagerProvider.get());
      BucketFamiliesActivity_MembersInjector.injectOnboardingController(
          instance, onboardingController());
      BucketFamiliesActivity_MembersInjector.injectPresenter(
          instance, bucketFamiliesPresenter());
      return instance;
    }

    /**
     * Confirm-email screen whose presenter gets its own EmailLoginController, and with it another
     * AccountApi chain.
     */
    private ConfirmEmailActivity injectConfirmEmailActivity(ConfirmEmailActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      ConfirmEmailActivity_MembersInjector.injectPresenter(instance, confirmEmailPresenter());
      return instance;
    }

    /**
     * Only the cached repository is set on this fragment.
     */
    private Assess2StartFragment injectAssess2StartFragment(Assess2StartFragment instance) {
      Assess2StartFragment_MembersInjector.injectUserRepository(
          instance, nutritionUserRepositoryProvider.get());
      return instance;
    }

    /**
     * New RecipeDetailsPresenter per injection, over the cached RecipeDataManager.
     */
    private RecipeDetailsActivity injectRecipeDetailsActivity(RecipeDetailsActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      RecipeDetailsActivity_MembersInjector.injectPresenter(
          instance, recipeDetailsPresenter());
      return instance;
    }

    /**
     * Register screen whose presenter is composed of further new presenters; see
     * registerSelectPresenter().
     */
    private RegisterSelectActivity injectRegisterSelectActivity(
        RegisterSelectActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      RegisterSelectActivity_MembersInjector.injectPresenter(
          instance, registerSelectPresenter());
      return instance;
    }

    private SettingsAssessmentActivity injectSettingsAssessmentActivity(
        SettingsAssessmentActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      // SettingsAssessmentActivity is given an Assess2Presenter, the same presenter type
      // Assess2Activity uses, but as a separate new instance.
      SettingsAssessmentActivity_MembersInjector.injectPresenter(instance, assess2Presenter());
      return instance;
    }

    private UserBucketDetailPageAdapter injectUserBucketDetailPageAdapter(
        UserBucketDetailPageAdapter instance) {
      RecipeListAdapter_MembersInjector.injectShoppingListDataManager(
          instance, shoppingListDataManagerProvider.get());
      RecipeListAdapter_MembersInjector.injectDranolioTracking(
          instance, dranolioTrackingProvider.get());
      return instance;
    }

    /**
     * Login select screen. Its presenter receives the cached repository, user manager and
     * tracking, plus a new EmailLoginController.
     */
    private LoginSelectActivity injectLoginSelectActivity(LoginSelectActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      LoginSelectActivity_MembersInjector.injectLoginSelectPresenter(
          instance, loginSelectPresenter());
      return instance;
    }

    /**
     * Assembles a new ShoppingListPresenter with new inline error and loading presenters, the
     * cached data manager and repository, and the single NutritionDataBase.
     */
    private ShoppingListPresenter shoppingListPresenter() {
      return new ShoppingListPresenter(
          shoppingListDataManagerProvider.get(),
          nutritionUserRepositoryProvider.get(),
          new InlineErrorPresenter(),
          new InlineLoadingPresenter(),
          nutritionDataBaseProvider.get());
    }

    /**
     * Fragment gets three cached members: the repository, the assessment data manager and the
     * answers manager, which itself depends on the first two.
     */
    private Assess1ActivityFragment injectAssess1ActivityFragment(
        Assess1ActivityFragment instance) {
      Assess1ActivityFragment_MembersInjector.injectNutritionUserRepository(
          instance, nutritionUserRepositoryProvider.get());
      Assess1ActivityFragment_MembersInjector.injectAssessmentDataManager(
          instance, assessmentDataManagerProvider.get());
      Assess1ActivityFragment_MembersInjector.injectAnswersManager(
          instance, assessmentAnswersManagerProvider.get());
      return instance;
    }

    /**
     * Change-email screen. Its presenter pairs the cached repository with its own AccountApi.
     */
    private ChangeEmailActivity injectChangeEmailActivity(ChangeEmailActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      ChangeEmailActivity_MembersInjector.injectPresenter(instance, changeEmailPresenter());
      return instance;
    }

    /**
     * Adapter receives only the cached LoggingDataManager, the same one LoggingButtonPresenter
     * gets.
     */
    private ProfileAdapter injectProfileAdapter(ProfileAdapter instance) {
      ProfileAdapter_MembersInjector.injectLoggingDataManager(
          instance, loggingDataManagerProvider.get());
      return instance;
    }

    /**
     * Navigation screen with a new CoachStartPresenter over the cached AssessmentDataManager.
     */
    private CoachStartActivity injectCoachStartActivity(CoachStartActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      NavigationActivity_MembersInjector.injectDrawerPresenter(
          instance, drawerPresenter());
      NavigationActivity_MembersInjector.injectAppUpdateManager(
          instance, providesAppUpdateManagerProvider.get());
      CoachStartActivity_MembersInjector.injectPresenter(instance, coachStartPresenter());
      return instance;
    }

    /**
     * Newsletter confirmation presenter, new per injection, with the cached repository, tracking
     * and user manager and a newly built AccountApi.
     */
    private RegisterNewsletterConfActivity injectRegisterNewsletterConfActivity(
        RegisterNewsletterConfActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      RegisterNewsletterConfActivity_MembersInjector.injectPresenter(
          instance, registerNewsletterConfPresenter());
      return instance;
    }

    /**
     * Detail presenter built new from the cached dashboard and shopping list data managers.
     */
    private UserBucketDetailActivity injectUserBucketDetailActivity(
        UserBucketDetailActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      UserBucketDetailActivity_MembersInjector.injectPresenter(
          instance, userBucketDetailPresenter());
      return instance;
    }

    /**
     * Navigation screen. The coach presenter below brings its own toolbar presenter and exercise
     * controller; see coachMainPresenter().
     */
    private CoachMainActivity injectCoachMainActivity(CoachMainActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      NavigationActivity_MembersInjector.injectDrawerPresenter(
          instance, drawerPresenter());
      NavigationActivity_MembersInjector.injectAppUpdateManager(
          instance, providesAppUpdateManagerProvider.get());
      CoachMainActivity_MembersInjector.injectCoachMainPresenter(
          instance, coachMainPresenter());
      return instance;
    }

    private RegisterTCAgreementActivity injectRegisterTCAgreementActivity(
        RegisterTCAgreementActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      // The terms presenter has no dependencies and is constructed directly.
      RegisterTCAgreementActivity_MembersInjector.injectPresenter(
          instance, new RegisterTCAgreementPresenter());
      return instance;
    }

    /**
     * Sets only the cached repository after the BaseActivity pair.
     */
    private Assess2EndActivity injectAssess2EndActivity(Assess2EndActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      Assess2EndActivity_MembersInjector.injectUserRepository(
          instance, nutritionUserRepositoryProvider.get());
      return instance;
    }

    /**
     * Presenter receiving field injection: the cached shopping list data manager and tracking, the
     * same two objects the recipe list adapters get.
     */
    private AddShoppingListPresenter injectAddShoppingListPresenter(
        AddShoppingListPresenter instance) {
      AddShoppingListPresenter_MembersInjector.injectDataManager(
          instance, shoppingListDataManagerProvider.get());
      AddShoppingListPresenter_MembersInjector.injectDranolioTracking(
          instance, dranolioTrackingProvider.get());
      return instance;
    }

    /**
     * Navigation screen whose presenter, built by shoppingListPresenter(), also reads the single
     * NutritionDataBase.
     */
    private ShoppingListActivity injectShoppingListActivity(ShoppingListActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      NavigationActivity_MembersInjector.injectDrawerPresenter(
          instance, drawerPresenter());
      NavigationActivity_MembersInjector.injectAppUpdateManager(
          instance, providesAppUpdateManagerProvider.get());
      ShoppingListActivity_MembersInjector.injectPresenter(instance, shoppingListPresenter());
      return instance;
    }

    /**
     * Navigation screen. The settings presenter receives the same cached logout callback that the
     * authentication interceptor holds.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      NavigationActivity_MembersInjector.injectDrawerPresenter(
          instance, drawerPresenter());
      NavigationActivity_MembersInjector.injectAppUpdateManager(
          instance, providesAppUpdateManagerProvider.get());
      SettingsActivity_MembersInjector.injectPresenter(instance, settingsPresenter());
      return instance;
    }

    /**
     * The same cached CoreUserManager is set twice, once as the BaseActivity user manager and once
     * as SplashScreen's own field. The splash controller comes from appFlowController() and is
     * built fresh on each injection.
     */
    private SplashScreen injectSplashScreen(SplashScreen instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      SplashScreen_MembersInjector.injectController(instance, appFlowController());
      SplashScreen_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
      SplashScreen_MembersInjector.injectCoreUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      return instance;
    }

    /**
     * Application-level injection: a new lifecycle tracker and a new billing lifecycle delegate.
     * The tracker reads the cached DranolioTracking, CoreUserManager and EventConfig, and the
     * delegate wraps the cached BillingClientConnectorImpl.
     */
    private BaseApplication injectBaseApplication(BaseApplication instance) {
      BaseApplication_MembersInjector.injectLifecycleTrackingListener(
          instance, appLifecycleEventsTracker());
      BaseApplication_MembersInjector.injectDelegate(instance, billingClientAppLifecycleDelegate());
      return instance;
    }

    /**
     * New per call; the dashboard and shopping list data managers are cached.
     */
    private UserBucketDetailPresenter userBucketDetailPresenter() {
      return new UserBucketDetailPresenter(
          dashboardDataManagerProvider.get(), shoppingListDataManagerProvider.get());
    }

    /**
     * New per call; it wraps only the cached repository.
     */
    private IapBuyingPagePresenter iapBuyingPagePresenter() {
      return new IapBuyingPagePresenter(nutritionUserRepositoryProvider.get());
    }

    /**
     * Coach settings screen. Its presenter reads the repository, the single PurchaseManager and
     * the purchase data manager.
     */
    private SettingsCoachActivity injectSettingsCoachActivity(SettingsCoachActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      SettingsCoachActivity_MembersInjector.injectPresenter(
          instance, settingsCoachPresenter());
      return instance;
    }

    /**
     * Built through SettingsPresenter_Factory.newInstance with the repository, the user manager,
     * the tracker and the cached logout callback, the same callback the auth interceptor uses.
     */
    private SettingsPresenter settingsPresenter() {
      return SettingsPresenter_Factory.newInstance(
          nutritionUserRepositoryProvider.get(),
          provideRetrofitCoreUserManagerProvider.get(),
          inAppTrackerProvider.get(),
          provideLogoutCallbackProvider.get());
    }

    /**
     * Constructs a new state controller for each presenter, so state controller objects are never
     * shared between presenters.
     */
    private AddExercisePresenter addExercisePresenter() {
      return new AddExercisePresenter(
          exerciseDataManagerProvider.get(),
          new AddExerciseStateController(),
          inAppTrackerProvider.get());
    }

    /**
     * Calls the RetrofitModule method directly instead of going through provideRetrofitProvider,
     * using the cached plain OkHttpClient and Gson and an endpoint configuration computed by
     * endpointConfig() during this call. Its only caller is retrofitAccountApi().
     */
    private Retrofit retrofit() {
      return RetrofitModule_ProvideRetrofitFactory.provideRetrofit(retrofitModule,
          provideOkHttpClientProvider.get(), provideGsonProvider.get(),
          endpointConfig());
    }

    /**
     * Sets a new Assess1Presenter and the cached SharedPreferenceManager after the BaseActivity
     * pair.
     */
    private Assess1Activity injectAssess1Activity(Assess1Activity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      Assess1Activity_MembersInjector.injectPresenter(instance, assess1Presenter());
      Assess1Activity_MembersInjector.injectSharedPreferenceManager(
          instance, sharedPreferenceManagerProvider.get());
      return instance;
    }

    /**
     * Only the cached answers manager is set, as for the other assessment food, origin and
     * personal fragments.
     */
    private Assess1Food2and3Fragment injectAssess1Food2and3Fragment(
        Assess1Food2and3Fragment instance) {
      Assess1Food2and3Fragment_MembersInjector.injectAnswersManager(
          instance, assessmentAnswersManagerProvider.get());
      return instance;
    }

    /**
     * Each forgot-password presenter gets its own AccountApi chain, rebuilt through accountApi().
     */
    private LoginForgotPwPresenter loginForgotPwPresenter() {
      return new LoginForgotPwPresenter(accountApi());
    }

    private Assess1OriginFragment injectAssess1OriginFragment(
        Assess1OriginFragment instance) {
      Assess1OriginFragment_MembersInjector.injectAnswersManager(
          instance, assessmentAnswersManagerProvider.get());
      return instance;
    }

    /**
     * Trace: accountApi() calls retrofitAccountApi(), which calls retrofit(), which calls
     * endpointConfig(). Each step runs on every call, so every presenter or controller that asks
     * for an AccountApi gets a new RetrofitAccountApi, passed through CoreUserModule, around the
     * cached OkHttpClient, Gson, locale, app source and error mapper.
     */
    private AccountApi accountApi() {
      return CoreUserModule_ProvideAccountApiFactory.provideAccountApi(coreUserModule,
          retrofitAccountApi());
    }

    /**
     * New per call. The purchase manager and purchase data manager are the same cached objects
     * used by the buying page button presenter.
     */
    private SettingsCoachPresenter settingsCoachPresenter() {
      return new SettingsCoachPresenter(
          nutritionUserRepositoryProvider.get(),
          purchaseManagerProvider.get(),
          purchaseDataManagerProvider.get());
    }

    /**
     * New per call; it wraps the cached Picasso.
     */
    private ProfileAppBarPresenter profileAppBarPresenter() {
      return new ProfileAppBarPresenter(providePicassoProvider.get());
    }

    /**
     * New per call, over the cached LoginAndRegisterRepository. registerSelectPresenter() passes
     * it alongside that same repository.
     */
    private UserInfoInputPresenter userInfoInputPresenter() {
      return new UserInfoInputPresenter(loginAndRegisterRepositoryProvider.get());
    }

    private Assess2Presenter assess2Presenter() {
      return new Assess2Presenter(
          assessmentDataManagerProvider.get(),
          inAppTrackerProvider.get(),
          nutritionUserRepositoryProvider.get());
    }

    /**
     * Onboarding screen receives only the BaseActivity pair.
     */
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      return instance;
    }

    /**
     * New per call, over the cached RecipeDataManager.
     */
    private RecipeDetailsPresenter recipeDetailsPresenter() {
      return new RecipeDetailsPresenter(recipeDataManagerProvider.get());
    }

    /**
     * New per call, over the cached recipe and shopping list data managers.
     */
    private BucketFamilyDetailPresenter bucketFamilyDetailPresenter() {
      return new BucketFamilyDetailPresenter(
          recipeDataManagerProvider.get(), shoppingListDataManagerProvider.get());
    }

    private ChangeEmailPresenter changeEmailPresenter() {
      return new ChangeEmailPresenter(loginAndRegisterRepositoryProvider.get(), accountApi());
    }

    /**
     * The confirm-email presenter receives a new EmailLoginController, which itself builds another
     * AccountApi.
     */
    private ConfirmEmailPresenter confirmEmailPresenter() {
      return new ConfirmEmailPresenter(loginAndRegisterRepositoryProvider.get(), emailLoginController());
    }

    /**
     * New per call. All three inputs are cached: the messages data manager, the repository and
     * UserDataStorage.
     */
    private MessagesOverviewPresenter messagesOverviewPresenter() {
      return new MessagesOverviewPresenter(
          messagesDataManagerProvider.get(),
          nutritionUserRepositoryProvider.get(),
          provideUserDataStorageProvider.get());
    }

    /**
     * New per call, over the cached SharedPreferenceManager.
     */
    private OnboardingController onboardingController() {
      return new OnboardingController(sharedPreferenceManagerProvider.get());
    }

    /**
     * Like accountApi(), this passes a newly constructed RetrofitProfileApi through the module on
     * every call. It does not use provideProfileApiProvider, which initialize passes to
     * RetrofitCoreUserManager.
     */
    private ProfileApi profileApi() {
      return CoreUserModule_ProvideProfileApiFactory.provideProfileApi(coreUserModule, retrofitProfileApi());
    }

    /**
     * Used by settingsPersonalDataPresenter(). It pairs a fresh ProfileApi with the cached
     * AssessmentDataManager.
     */
    private SettingsPersonalDataController settingsPersonalDataController() {
      return new SettingsPersonalDataController(
          profileApi(), assessmentDataManagerProvider.get());
    }

    /**
     * Builds the controller chain on each call, so each personal-data screen gets its own
     * controller and ProfileApi.
     */
    private SettingsPersonalDataPresenter settingsPersonalDataPresenter() {
      return new SettingsPersonalDataPresenter(
          nutritionUserRepositoryProvider.get(),
          providePicassoProvider.get(),
          settingsPersonalDataController());
    }

    /**
     * New per call, over the cached AssessmentDataManager.
     */
    private SettingsFoodPresenter settingsFoodPresenter() {
      return new SettingsFoodPresenter(assessmentDataManagerProvider.get());
    }

    /**
     * Register presenter composed of a new UserInfoInputPresenter, a new RegisterTermsPresenter
     * and the cached repository. The first of these also reads that same repository.
     */
    private RegisterSelectPresenter registerSelectPresenter() {
      return new RegisterSelectPresenter(
          userInfoInputPresenter(),
          new RegisterTermsPresenter(),
          loginAndRegisterRepositoryProvider.get());
    }

    /**
     * Asks EnvironmentConfigModule on each call, using the cached application Context. Unlike
     * provideEndpointConfigProvider, it is a direct call rather than a Provider.
     */
    private EndpointConfig endpointConfig() {
      return EnvironmentConfigModule_ProvideEndpointConfigFactory.provideEndpointConfig(environmentConfigModule, provideContextProvider.get());
    }

    /**
     * Navigation screen that also receives the cached profile data manager and repository and a
     * new ProfileAppBarPresenter.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      NavigationActivity_MembersInjector.injectDrawerPresenter(
          instance, drawerPresenter());
      NavigationActivity_MembersInjector.injectAppUpdateManager(
          instance, providesAppUpdateManagerProvider.get());
      ProfileActivity_MembersInjector.injectDataManager(
          instance, profileDataManagerProvider.get());
      ProfileActivity_MembersInjector.injectUserRepository(
          instance, nutritionUserRepositoryProvider.get());
      ProfileActivity_MembersInjector.injectProfileAppBarPresenter(
          instance, profileAppBarPresenter());
      return instance;
    }

    /**
     * Assigns every provider field in dependency order. It only creates and links Provider objects
     * and calls no get(), so no app object is built here. Each create(...) reads the current value
     * of the fields it is given, so a field must be assigned above its first use or the factory
     * receives null. The one exception, the user status API, goes through a DelegateFactory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final ApplicationModule applicationModuleParam,
        final NutritionWebserviceModule nutritionWebserviceModuleParam,
        final RetrofitModule retrofitModuleParam,
        final UserWebserviceModule userWebserviceModuleParam,
        final EnvironmentConfigModule environmentConfigModuleParam,
        final TrackingModule trackingModuleParam,
        final PersistenceModule persistenceModuleParam,
        final UserSettingsModule userSettingsModuleParam,
        final CoreUserModule coreUserModuleParam) {
      // The base application and Context come first, because many later bindings take one of them.
      this.provideBaseApplicationProvider =
          dagger.internal.DoubleCheck.provider(
              ApplicationModule_ProvideBaseApplicationFactory.create(applicationModuleParam));

      this.provideContextProvider =
          dagger.internal.DoubleCheck.provider(
              ApplicationModule_ProvideContextFactory.create(applicationModuleParam));

      // Google Analytics Tracker built from the Context. Both InAppTracker and the Google
      // DranolioTracker wrap this one cached instance.
      this.provideTrackerProvider =
          dagger.internal.DoubleCheck.provider(
              TrackingModule_ProvideTrackerFactory.create(
                  trackingModuleParam, provideContextProvider));

      // Assigned early because the assessment, claim, dashboard and user repository bindings below
      // take it.
      this.inAppTrackerProvider =
          dagger.internal.DoubleCheck.provider(
              InAppTracker_Factory.create(provideContextProvider, provideTrackerProvider));

      // The three network interceptors for the plain client are default headers (built from the
      // Context), unit system and HTTP logging. Each is cached, so every set produced contains the
      // same three objects.
      this.provideDefaultHeaderInterceptorProvider =
          dagger.internal.DoubleCheck.provider(
              RetrofitModule_ProvideDefaultHeaderInterceptorFactory.create(
                  retrofitModuleParam, provideContextProvider));

      this.provideUnitSystemInterceptorProvider =
          dagger.internal.DoubleCheck.provider(
              RetrofitModule_ProvideUnitSystemInterceptorFactory.create(retrofitModuleParam));

      this.provideHttpLoggingInterceptorProvider =
          dagger.internal.DoubleCheck.provider(
              RetrofitModule_ProvideHttpLoggingInterceptorFactory.create(retrofitModuleParam));

      // set of three single interceptors
      dagger.internal.SetFactory.Builder networkInterceptorsBuilder = dagger.internal.SetFactory.builder(3, 0);
      // The arguments 3 and 0 line up with the three addProvider calls and zero addCollectionProvider calls that follow.
      // trackersBuilder and authorizedInterceptorsBuilder follow the same pattern, so a fourth
      // single provider here would go with builder(4, 0) and a fourth addProvider call.
      networkInterceptorsBuilder.addProvider(provideDefaultHeaderInterceptorProvider);
      networkInterceptorsBuilder.addProvider(provideUnitSystemInterceptorProvider);
      networkInterceptorsBuilder.addProvider(provideHttpLoggingInterceptorProvider);
      // The resulting provider builds a set on each get(). Because all three members are cached,
      // repeated sets hold the same interceptor objects.
      this.networkInterceptorsSetOfInterceptorProvider = networkInterceptorsBuilder.build();

      // set built from one collection provider
      dagger.internal.SetFactory.Builder interceptorsBuilder = dagger.internal.SetFactory.builder(0, 1);
      // The pattern is reversed here: builder(0, 1) pairs with one addCollectionProvider call and no addProvider call.
      interceptorsBuilder.addCollectionProvider(RetrofitModule_EmptyInterceptorsSetFactory.create());
      // A set made entirely from one collection contribution. Whatever
      // RetrofitModule_EmptyInterceptorsSetFactory returns becomes the regular interceptor set of
      // the plain client.
      this.interceptorsSetOfInterceptorProvider = interceptorsBuilder.build();

      // Cached plain OkHttpClient. retrofit() and provideRetrofitProvider use it directly, and it
      // is passed in as the base of the authorized client.
      this.provideOkHttpClientProvider =
          dagger.internal.DoubleCheck.provider(
              RetrofitModule_ProvideOkHttpClientFactory.create(
                  retrofitModuleParam,
                  networkInterceptorsSetOfInterceptorProvider,
                  interceptorsSetOfInterceptorProvider));

      // A single Gson for the whole graph: the Retrofits, the SharedPreferences storage classes,
      // shared login and LoginAndRegisterRepository.
      this.provideGsonProvider =
          dagger.internal.DoubleCheck.provider(
              RetrofitModule_ProvideGsonFactory.create(retrofitModuleParam));

      // Unlike most providers here, this one is not passed through DoubleCheck.provider. The same holds for
      // provideRetrofitProvider, provideAuthorizedRetrofitProvider,
      // purchaseTrackingEnabledProvider and the SharedPrefs*, RetrofitProfileApi and
      // RetrofitCoreUserManager factory providers.
      this.provideEndpointConfigProvider =
          EnvironmentConfigModule_ProvideEndpointConfigFactory.create(environmentConfigModuleParam, provideContextProvider);

      // This plain Retrofit feeds DranolioApiExceptionFunc, the auth service,
      // RetrofitCoreUserManager and the app update manager.
      this.provideRetrofitProvider =
          RetrofitModule_ProvideRetrofitFactory.create(
              retrofitModuleParam,
              provideOkHttpClientProvider,
              provideGsonProvider,
              provideEndpointConfigProvider);

      // Error mapper built on the plain Retrofit and cached. The user manager, the profile APIs
      // and the account API all receive this same instance.
      this.provideDranolioApiExceptionFuncProvider =
          dagger.internal.DoubleCheck.provider(
              NutritionWebserviceModule_ProvideDranolioApiExceptionFuncFactory.create(
                  nutritionWebserviceModuleParam, provideRetrofitProvider));

      // Each tracker is cached on its own. The Google one wraps the Analytics Tracker, AppsFlyer
      // takes the application plus the Index1 helper, and Firebase takes the application.
      this.provideGoogleTrackerProvider =
          dagger.internal.DoubleCheck.provider(
              TrackingModule_ProvideGoogleTrackerFactory.create(
                  trackingModuleParam, provideTrackerProvider));

      this.provideIndex1HelperProvider =
          dagger.internal.DoubleCheck.provider(
              TrackingModule_ProvideIndex1HelperFactory.create(trackingModuleParam));

      this.provideAppsFlyerTrackerProvider =
          dagger.internal.DoubleCheck.provider(
              TrackingModule_ProvideAppsFlyerTrackerFactory.create(
                  trackingModuleParam, provideBaseApplicationProvider, provideIndex1HelperProvider));

      this.provideFirebaseTrackerProvider =
          dagger.internal.DoubleCheck.provider(
              TrackingModule_ProvideFirebaseTrackerFactory.create(
                  trackingModuleParam, provideBaseApplicationProvider));

      // The three trackers are added in a fixed order: Google, AppsFlyer, Firebase. Following the
      // pattern of the other builders, a fourth tracker would go with builder(4, 0) and a fourth addProvider call.
      dagger.internal.SetFactory.Builder trackersBuilder = dagger.internal.SetFactory.builder(3, 0);
      trackersBuilder.addProvider(provideGoogleTrackerProvider);
      trackersBuilder.addProvider(provideAppsFlyerTrackerProvider);
      trackersBuilder.addProvider(provideFirebaseTrackerProvider);
      // The set provider is handed to DranolioTracking_Factory, so the trackers are resolved when
      // the tracking facade is first obtained, not at this point.
      this.setOfDranolioTrackerProvider = trackersBuilder.build();

      // Cached executor used by DranolioTracking.
      this.provideExecutorProvider =
          dagger.internal.DoubleCheck.provider(
              TrackingModule_ProvideExecutorFactory.create(trackingModuleParam));

      this.purchaseTrackingEnabledProvider =
          TrackingModule_PurchaseTrackingEnabledFactory.create(trackingModuleParam);

      // Combines the tracker set, the executor and the restrictions. Because it is cached, one
      // instance serves every consumer, even though its restrictions provider is uncached.
      this.dranolioTrackingProvider =
          dagger.internal.DoubleCheck.provider(
              DranolioTracking_Factory.create(
                  setOfDranolioTrackerProvider,
                  provideExecutorProvider,
                  purchaseTrackingEnabledProvider));

      // The unwrapped SharedPreferences factory is consumed only by the cached CoreUserModule
      // binding below, which gives a single credentials persister.
      this.sharedPrefsCredentialsPersisterProvider =
          SharedPrefsCredentialsPersister_Factory.create(
              provideContextProvider, provideGsonProvider);

      this.provideCredentialsPersisterProvider =
          dagger.internal.DoubleCheck.provider(
              CoreUserModule_ProvideCredentialsPersisterFactory.create(
                  coreUserModuleParam, sharedPrefsCredentialsPersisterProvider));

      this.provideTickerProvider =
          dagger.internal.DoubleCheck.provider(
              CoreUserModule_ProvideTickerFactory.create(coreUserModuleParam));

      // CoreUserModule is given an InMemoryTokenManager factory, and the result is cached. The
      // authentication interceptor and RetrofitCoreUserManager therefore receive the same token
      // manager instance.
      this.provideTokenManagerProvider =
          dagger.internal.DoubleCheck.provider(
              CoreUserModule_ProvideTokenManagerFactory.create(
                  coreUserModuleParam, InMemoryTokenManager_Factory.create()));

      // The auth service is built on the plain Retrofit. The authorized client depends on the auth
      // interceptor, which depends on this service, so using the authorized Retrofit here would
      // form a cycle.
      this.provideAuthServiceProvider =
          dagger.internal.DoubleCheck.provider(
              CoreUserModule_ProvideAuthServiceFactory.create(
                  coreUserModuleParam, provideRetrofitProvider));

      // SharedPreferences obtained from the application through PersistenceModule. It is cached
      // and shared by the messages storage and SharedPreferenceManager.
      this.provideSharedPreferencesProvider =
          dagger.internal.DoubleCheck.provider(
              PersistenceModule_ProvideSharedPreferencesFactory.create(
                  persistenceModuleParam, provideBaseApplicationProvider));

      this.sharedPrefsMessagesStorageProvider =
          SharedPrefsMessagesStorage_Factory.create(
              provideSharedPreferencesProvider, provideGsonProvider);

      // The unwrapped SharedPrefsMessagesStorage factory is consumed only here and cached. One
      // MessagesStorage instance therefore backs both the messages data manager and the logout
      // callback.
      this.provideMessagesDataStorageProvider =
          dagger.internal.DoubleCheck.provider(
              PersistenceModule_ProvideMessagesDataStorageFactory.create(
                  persistenceModuleParam,
                  sharedPrefsMessagesStorageProvider));

      // Cached SharedPreferenceManager. It also backs UserDataStorage, OnboardingController,
      // Assess1Activity and the logout callback.
      this.sharedPreferenceManagerProvider =
          dagger.internal.DoubleCheck.provider(
              SharedPreferenceManager_Factory.create(
                  provideSharedPreferencesProvider,
                  provideBaseApplicationProvider,
                  provideGsonProvider));

      this.provideDevicePreferencesProvider =
          dagger.internal.DoubleCheck.provider(
              PersistenceModule_ProvideDevicePreferencesFactory.create(
                  persistenceModuleParam,
                  provideBaseApplicationProvider));

      // Set below, from the authorized Retrofit, whose client's auth interceptor takes the logout
      // callback that reads the listener that reads this API.
      this.provideUserSettingsApiProvider = new dagger.internal.DelegateFactory<>();

      // Cached network state helper, read by the user settings listener and WebViewActivity.
      this.networkManagerProvider =
          dagger.internal.DoubleCheck.provider(
              NetworkManager_Factory.create(provideContextProvider));

      // Receives provideUserSettingsApiProvider while it is still an empty DelegateFactory. This
      // works because nothing calls get() during initialize, and the delegate is set further down
      // before construction ends.
      this.provideUserSettingsPreferenceChangeListenerProvider =
          dagger.internal.DoubleCheck.provider(
              UserSettingsModule_ProvideUserSettingsPreferenceChangeListenerFactory.create(
                  userSettingsModuleParam,
                  provideUserSettingsApiProvider,
                  provideContextProvider,
                  networkManagerProvider));

      this.provideUserSettingsPreferencesHelperProvider =
          dagger.internal.DoubleCheck.provider(
              UserSettingsModule_ProvideUserSettingsPreferencesHelperFactory.create(
                  userSettingsModuleParam,
                  provideBaseApplicationProvider));

      // The logout callback gets every store that holds user state: messages storage,
      // SharedPreferenceManager, device preferences, and the user settings listener and helper.
      // The listener is the link that puts the user status API into a cycle.
      this.provideLogoutCallbackProvider =
          dagger.internal.DoubleCheck.provider(
              CoreUserModule_ProvideLogoutCallbackFactory.create(
                  coreUserModuleParam,
                  provideContextProvider,
                  provideMessagesDataStorageProvider,
                  sharedPreferenceManagerProvider,
                  provideDevicePreferencesProvider,
                  provideUserSettingsPreferenceChangeListenerProvider,
                  provideUserSettingsPreferencesHelperProvider));

      // Built from the token manager, ticker, auth service and logout callback, and cached, so the
      // authorized client has one interceptor instance.
      this.provideAuthInterceptorProvider =
          dagger.internal.DoubleCheck.provider(
              CoreUserModule_ProvideAuthInterceptorFactory.create(
                  coreUserModuleParam,
                  provideTokenManagerProvider,
                  provideTickerProvider,
                  provideAuthServiceProvider,
                  provideLogoutCallbackProvider));

      // Follows the same pattern with one single provider: builder(1, 0) and one addProvider call.
      dagger.internal.SetFactory.Builder authorizedInterceptorsBuilder = dagger.internal.SetFactory.builder(1, 0);
      authorizedInterceptorsBuilder.addProvider(provideAuthInterceptorProvider);
      // A set containing only the auth interceptor, passed to the authorized client.
      this.authorizedInterceptorsSetOfInterceptorProvider = authorizedInterceptorsBuilder.build();

      // Cache built from the Context. Only the authorized client takes it.
      this.provideHttpCacheProvider =
          dagger.internal.DoubleCheck.provider(
              RetrofitModule_ProvideHttpCacheFactory.create(retrofitModuleParam, provideContextProvider));

      // The authorized client combines the plain client, the auth interceptor set and the cache,
      // and is cached. authorizedRetrofit() and provideAuthorizedRetrofitProvider both use it.
      this.provideAuthorizedOkHttpClientProvider =
          dagger.internal.DoubleCheck.provider(
              RetrofitModule_ProvideAuthorizedOkHttpClientFactory.create(
                  retrofitModuleParam,
                  provideOkHttpClientProvider,
                  authorizedInterceptorsSetOfInterceptorProvider,
                  provideHttpCacheProvider));

      // Uncached authorized Retrofit. Each REST controller binding below is cached, so each
      // controller resolves it only once.
      this.provideAuthorizedRetrofitProvider =
          RetrofitModule_ProvideAuthorizedRetrofitFactory.create(
              retrofitModuleParam,
              provideAuthorizedOkHttpClientProvider,
              provideGsonProvider,
              provideEndpointConfigProvider);

      // Closes the cycle: the user status API delegate now points at a cached provider built on
      // the authorized Retrofit. setDelegate may run only once, and a get() on the delegate before
      // this line would have failed.
      dagger.internal.DelegateFactory.setDelegate(provideUserSettingsApiProvider,
          dagger.internal.DoubleCheck.provider(
              UserSettingsModule_ProvideUserSettingsApiFactory.create(
                  userSettingsModuleParam, provideAuthorizedRetrofitProvider)));

      // Unwrapped. It is read by provideProfileApiProvider, which feeds RetrofitCoreUserManager,
      // and by NutritionUserRepository. profileApi() and retrofitProfileApi() construct separate
      // instances at injection time.
      this.retrofitProfileApiProvider =
          RetrofitProfileApi_Factory.create(
              provideAuthorizedRetrofitProvider, provideDranolioApiExceptionFuncProvider);

      this.provideProfileApiProvider =
          CoreUserModule_ProvideProfileApiFactory.create(
              coreUserModuleParam, retrofitProfileApiProvider);

      // Uses the plain Retrofit, the error mapper, tracking, the credentials persister, ticker,
      // token manager and profile API. This unwrapped factory is cached only through
      // provideRetrofitCoreUserManagerProvider below.
      this.retrofitCoreUserManagerProvider =
          RetrofitCoreUserManager_Factory.create(
              provideRetrofitProvider,
              provideDranolioApiExceptionFuncProvider,
              dranolioTrackingProvider,
              provideCredentialsPersisterProvider,
              provideTickerProvider,
              provideTokenManagerProvider,
              provideProfileApiProvider);

      // The CoreUserManager used everywhere: the BaseActivity members, SplashScreen, presenters,
      // controllers, the lifecycle tracker and getCoreUserManager().
      this.provideRetrofitCoreUserManagerProvider =
          dagger.internal.DoubleCheck.provider(
              CoreUserModule_ProvideRetrofitCoreUserManagerFactory.create(
                  coreUserModuleParam, retrofitCoreUserManagerProvider));

      // Cached repository shared by the login, register, email and newsletter presenters and
      // EmailLoginController.
      this.loginAndRegisterRepositoryProvider =
          dagger.internal.DoubleCheck.provider(LoginAndRegisterRepository_Factory.create(
              provideContextProvider, provideGsonProvider));

      // Locale and app source are cached. The locale is read only by retrofitAccountApi(); the app
      // source is also read by the app update manager.
      this.provideLocaleProvider =
          dagger.internal.DoubleCheck.provider(
              RetrofitModule_ProvideLocaleFactory.create(retrofitModuleParam, provideContextProvider));

      this.provideAppSourceProvider =
          dagger.internal.DoubleCheck.provider(
              RetrofitModule_ProvideAppSourceFactory.create(retrofitModuleParam));

      // From here on, most REST controllers are bound on the authorized Retrofit and each is
      // paired with a cached data manager.
      this.provideExerciseRestControllerProvider =
          dagger.internal.DoubleCheck.provider(
              NutritionWebserviceModule_ProvideExerciseRestControllerFactory.create(
                  nutritionWebserviceModuleParam, provideAuthorizedRetrofitProvider));

      this.exerciseDataManagerProvider =
          dagger.internal.DoubleCheck.provider(
              ExerciseDataManager_Factory.create(
                  provideExerciseRestControllerProvider));

      this.providePicassoProvider =
          dagger.internal.DoubleCheck.provider(
              RetrofitModule_ProvidePicassoFactory.create(retrofitModuleParam, provideContextProvider));

      this.provideAssessment1RestControllerProvider =
          dagger.internal.DoubleCheck.provider(
              NutritionWebserviceModule_ProvideAssessment1RestControllerFactory.create(
                  nutritionWebserviceModuleParam, provideAuthorizedRetrofitProvider));

      // UserDataStorage comes from SharedPreferenceManager, so user data and preferences share one
      // backing manager.
      this.provideUserDataStorageProvider =
          dagger.internal.DoubleCheck.provider(
              PersistenceModule_ProvideUserDataStorageFactory.create(
                  persistenceModuleParam, sharedPreferenceManagerProvider));

      // Built from the REST controller, the in-app tracker and user data storage. It is widely
      // shared: the user repository, the answers manager, the weigh-in child and several
      // presenters read it.
      this.assessmentDataManagerProvider =
          dagger.internal.DoubleCheck.provider(
              AssessmentDataManager_Factory.create(
                  provideAssessment1RestControllerProvider,
                  inAppTrackerProvider,
                  provideUserDataStorageProvider));

      this.provideClaimRestControllerProvider =
          dagger.internal.DoubleCheck.provider(
              UserWebserviceModule_ProvideClaimRestControllerFactory.create(
                  userWebserviceModuleParam, provideAuthorizedRetrofitProvider));

      this.claimDataManagerProvider =
          dagger.internal.DoubleCheck.provider(
              ClaimDataManager_Factory.create(
                  provideClaimRestControllerProvider, inAppTrackerProvider, provideUserDataStorageProvider));

      // Assigned after all six of its inputs above. Moving it earlier would pass null for any
      // input not yet set.
      this.nutritionUserRepositoryProvider =
          dagger.internal.DoubleCheck.provider(
              NutritionUserRepository_Factory.create(
                  assessmentDataManagerProvider,
                  claimDataManagerProvider,
                  provideUserDataStorageProvider,
                  retrofitProfileApiProvider,
                  inAppTrackerProvider,
                  dranolioTrackingProvider));

      // The user settings manager also receives the delegate-backed user status API. Its first
      // get() comes later, from appFlowController().
      this.provideUserSettingsManagerProvider =
          dagger.internal.DoubleCheck.provider(
              UserSettingsModule_ProvideUserSettingsManagerFactory.create(
                  userSettingsModuleParam,
                  provideContextProvider,
                  provideUserSettingsApiProvider,
                  provideDevicePreferencesProvider,
                  provideUserSettingsPreferencesHelperProvider,
                  provideUserSettingsPreferenceChangeListenerProvider));

      this.provideMessagesRestControllerProvider =
          dagger.internal.DoubleCheck.provider(
              NutritionWebserviceModule_ProvideMessagesRestControllerFactory.create(
                  nutritionWebserviceModuleParam, provideAuthorizedRetrofitProvider));

      // This Nutrition error mapper is built on the authorized Retrofit, while
      // DranolioApiExceptionFunc uses the plain one. The messages, recipe, dashboard and cookbook
      // bindings use this mapper.
      this.provideNutritionApiExceptionFuncProvider =
          dagger.internal.DoubleCheck.provider(
              NutritionWebserviceModule_ProvideNutritionApiExceptionFuncFactory.create(
                  nutritionWebserviceModuleParam, provideAuthorizedRetrofitProvider));

      this.messagesDataManagerProvider =
          dagger.internal.DoubleCheck.provider(
              MessagesDataManager_Factory.create(
                  provideMessagesRestControllerProvider,
                  provideMessagesDataStorageProvider,
                  provideNutritionApiExceptionFuncProvider));

      // Depends on both the assessment data manager and the repository. The repository depends on
      // the same assessment data manager, so all three share one cached instance.
      this.assessmentAnswersManagerProvider =
          dagger.internal.DoubleCheck.provider(
              AssessmentAnswersManager_Factory.create(
                  assessmentDataManagerProvider, nutritionUserRepositoryProvider));

      this.providesAppUpdatePersisterProvider =
          dagger.internal.DoubleCheck.provider(
              ApplicationModule_ProvidesAppUpdatePersisterFactory.create(
                  applicationModuleParam, provideContextProvider));

      // Uses the plain Retrofit together with the app source, the update persister and the
      // Context.
      this.providesAppUpdateManagerProvider =
          dagger.internal.DoubleCheck.provider(
              ApplicationModule_ProvidesAppUpdateManagerFactory.create(
                  applicationModuleParam,
                  provideRetrofitProvider,
                  provideAppSourceProvider,
                  providesAppUpdatePersisterProvider,
                  provideContextProvider));

      // Built from the Context and Gson, and read by the login start presenter.
      this.provideSharedLoginRequestsProvider =
          dagger.internal.DoubleCheck.provider(
              ApplicationModule_ProvideSharedLoginRequestsFactory.create(
                  applicationModuleParam, provideContextProvider, provideGsonProvider));

      this.provideRecipeRestControllerProvider =
          dagger.internal.DoubleCheck.provider(
              NutritionWebserviceModule_ProvideRecipeRestControllerFactory.create(
                  nutritionWebserviceModuleParam, provideAuthorizedRetrofitProvider));

      this.recipeDataManagerProvider =
          dagger.internal.DoubleCheck.provider(
              RecipeDataManager_Factory.create(
                  provideRecipeRestControllerProvider, provideNutritionApiExceptionFuncProvider));

      // One cached GoogleBillingClient. PurchaseManager, BillingClientConnectorImpl and the
      // payment child component reach it through this field.
      this.googleBillingClientProvider =
          dagger.internal.DoubleCheck.provider(
              GoogleBillingClient_Factory.create(provideContextProvider));

      this.purchaseManagerProvider =
          dagger.internal.DoubleCheck.provider(
              PurchaseManager_Factory.create((Provider) googleBillingClientProvider));

      this.providePurchaseRestControllerProvider =
          dagger.internal.DoubleCheck.provider(
              UserWebserviceModule_ProvidePurchaseRestControllerFactory.create(
                  userWebserviceModuleParam, provideAuthorizedRetrofitProvider));

      this.purchaseDataManagerProvider =
          dagger.internal.DoubleCheck.provider(
              PurchaseDataManager_Factory.create(
                  providePurchaseRestControllerProvider));

      this.provideDashboardApiProvider =
          dagger.internal.DoubleCheck.provider(
              NutritionWebserviceModule_ProvideDashboardApiFactory.create(
                  nutritionWebserviceModuleParam, provideAuthorizedRetrofitProvider));

      this.dashboardDataManagerProvider =
          dagger.internal.DoubleCheck.provider(
              DashboardDataManager_Factory.create(
                  provideDashboardApiProvider,
                  inAppTrackerProvider,
                  provideNutritionApiExceptionFuncProvider));

      this.provideAppEventsLoggerProvider =
          dagger.internal.DoubleCheck.provider(
              ApplicationModule_ProvideAppEventsLoggerFactory.create(
                  applicationModuleParam, provideContextProvider));

      this.provideShoppingListRestControllerProvider =
          dagger.internal.DoubleCheck.provider(
              UserWebserviceModule_ProvideShoppingListRestControllerFactory.create(
                  userWebserviceModuleParam, provideAuthorizedRetrofitProvider));

      // Database chain: the open helper is built from the application, NutritionDataBase sits over
      // it, and the shopping list data manager combines the database with its REST controller.
      this.provideOpenHelperProvider =
          dagger.internal.DoubleCheck.provider(
              DbModule_ProvideOpenHelperFactory.create(provideBaseApplicationProvider));

      this.nutritionDataBaseProvider =
          dagger.internal.DoubleCheck.provider(
              NutritionDataBase_Factory.create(provideOpenHelperProvider));

      this.shoppingListDataManagerProvider =
          dagger.internal.DoubleCheck.provider(
              ShoppingListDataManager_Factory.create(
                  provideShoppingListRestControllerProvider,
                  nutritionDataBaseProvider));

      this.provideLoggingRestControllerProvider =
          dagger.internal.DoubleCheck.provider(
              NutritionWebserviceModule_ProvideLoggingRestControllerFactory.create(
                  nutritionWebserviceModuleParam, provideAuthorizedRetrofitProvider));

      this.loggingDataManagerProvider =
          dagger.internal.DoubleCheck.provider(
              LoggingDataManager_Factory.create(provideLoggingRestControllerProvider));

      this.provideProfileRestControllerProvider =
          dagger.internal.DoubleCheck.provider(
              NutritionWebserviceModule_ProvideProfileRestControllerFactory.create(
                  nutritionWebserviceModuleParam, provideAuthorizedRetrofitProvider));

      this.profileDataManagerProvider =
          dagger.internal.DoubleCheck.provider(
              ProfileDataManager_Factory.create(
                  provideProfileRestControllerProvider));

      // Assigned last among the ApplicationModule bindings. Nothing earlier in initialize reads
      // it, and AppUpdateComponentImpl and appLifecycleEventsTracker() only use it after
      // construction.
      this.provideEventConfigProvider =
          dagger.internal.DoubleCheck.provider(
              ApplicationModule_ProvideEventConfigFactory.create(applicationModuleParam));

      // Connector over the same cached billing client, used by
      // billingClientAppLifecycleDelegate().
      this.billingClientConnectorImplProvider =
          dagger.internal.DoubleCheck.provider(
              BillingClientConnectorImpl_Factory.create((Provider) googleBillingClientProvider));

      // Combines the authorized Retrofit with the Nutrition error mapper. Every
      // CookbookComponentImpl reads it.
      this.provideCookbookManagerProvider =
          dagger.internal.DoubleCheck.provider(
              NutritionWebserviceModule_ProvideCookbookManagerFactory.create(
                  nutritionWebserviceModuleParam,
                  provideAuthorizedRetrofitProvider,
                  provideNutritionApiExceptionFuncProvider));
    }

    /**
     * Drawer items come from ApplicationModule with the Context and repository, built anew for
     * every drawerPresenter() call.
     */
    private ArrayList<DrawerData> arrayListOfDrawerData() {
      return ApplicationModule_ProvideDrawerDataFactory.provideDrawerData(applicationModule, provideContextProvider.get(), nutritionUserRepositoryProvider.get());
    }

    /**
     * New per call, over the cached AssessmentDataManager.
     */
    private RecipeFilterPresenter recipeFilterPresenter() {
      return new RecipeFilterPresenter(assessmentDataManagerProvider.get());
    }

    /**
     * New per call. It gets its own AccountApi, while the repository, tracking and user manager
     * are cached.
     */
    private RegisterNewsletterConfPresenter registerNewsletterConfPresenter() {
      return new RegisterNewsletterConfPresenter(loginAndRegisterRepositoryProvider.get(), dranolioTrackingProvider.get(), accountApi(), provideRetrofitCoreUserManagerProvider.get());
    }

    /**
     * New on each BaseApplication injection. It reads the cached tracking, user manager and
     * EventConfig.
     */
    private AppLifecycleEventsTracker appLifecycleEventsTracker() {
      return new AppLifecycleEventsTracker(dranolioTrackingProvider.get(), provideRetrofitCoreUserManagerProvider.get(), provideEventConfigProvider.get());
    }

    /**
     * New per call. All three inputs are cached, and the answers manager is the same one the
     * assessment fragments receive.
     */
    private SettingsFoodChangePresenter settingsFoodChangePresenter() {
      return new SettingsFoodChangePresenter(inAppTrackerProvider.get(), claimDataManagerProvider.get(), assessmentAnswersManagerProvider.get());
    }

    /**
     * Only the cached answers manager is set.
     */
    private Assess1Food1Fragment injectAssess1Food1Fragment(Assess1Food1Fragment instance) {
      Assess1Food1Fragment_MembersInjector.injectAnswersManager(
          instance, assessmentAnswersManagerProvider.get());
      return instance;
    }

    /**
     * Built through LoginStartPresenter_Factory.newInstance with the tracker, Picasso, user
     * manager, tracking and shared login requests, all cached.
     */
    private LoginStartPresenter loginStartPresenter() {
      return LoginStartPresenter_Factory.newInstance(
          inAppTrackerProvider.get(),
          providePicassoProvider.get(),
          provideRetrofitCoreUserManagerProvider.get(),
          dranolioTrackingProvider.get(),
          provideSharedLoginRequestsProvider.get());
    }

    /**
     * Wraps the cached BillingClientConnectorImpl, with one delegate per application injection.
     */
    private BillingClientAppLifecycleDelegate billingClientAppLifecycleDelegate() {
      return new BillingClientAppLifecycleDelegate(billingClientConnectorImplProvider.get());
    }

    /**
     * New per call, over the cached recipe and claim data managers.
     */
    private BucketFamiliesPresenter bucketFamiliesPresenter() {
      return new BucketFamiliesPresenter(recipeDataManagerProvider.get(), claimDataManagerProvider.get());
    }

    /**
     * New per call, over the cached AssessmentDataManager.
     */
    private CoachStartPresenter coachStartPresenter() {
      return new CoachStartPresenter(assessmentDataManagerProvider.get());
    }

    /**
     * New per call. The claim data manager and answers manager are the same cached objects used
     * elsewhere.
     */
    private Assess1Presenter assess1Presenter() {
      return new Assess1Presenter(inAppTrackerProvider.get(), claimDataManagerProvider.get(), assessmentAnswersManagerProvider.get());
    }

    /**
     * Builds a RetrofitProfileApi from authorizedRetrofit() and the cached error mapper. It is a
     * new object on every call, separate from the instances that come from
     * retrofitProfileApiProvider.
     */
    private RetrofitProfileApi retrofitProfileApi() {
      return new RetrofitProfileApi(authorizedRetrofit(), provideDranolioApiExceptionFuncProvider.get());
    }

    /**
     * New per call, with a new EmailLoginController and the cached repository, user manager and
     * tracking.
     */
    private LoginSelectPresenter loginSelectPresenter() {
      return new LoginSelectPresenter(loginAndRegisterRepositoryProvider.get(), provideRetrofitCoreUserManagerProvider.get(), emailLoginController(), dranolioTrackingProvider.get());
    }

    /**
     * Direct module call on the cached authorized client and Gson, with a freshly computed
     * endpointConfig(). Its only caller is retrofitProfileApi().
     */
    private Retrofit authorizedRetrofit() {
      return RetrofitModule_ProvideAuthorizedRetrofitFactory.provideAuthorizedRetrofit(retrofitModule, provideAuthorizedOkHttpClientProvider.get(), provideGsonProvider.get(), endpointConfig());
    }

    /**
     * Splash flow controller assembled from the repository, preference manager, user settings
     * manager, messages data manager and user manager. The first get() of
     * provideUserSettingsManagerProvider can happen here, which pulls in the delegate-backed user
     * status API.
     */
    private AppFlowController appFlowController() {
      return ApplicationModule_ProvidesAppFlowControllerFactory.providesAppFlowController(applicationModule, nutritionUserRepositoryProvider.get(), sharedPreferenceManagerProvider.get(), provideUserSettingsManagerProvider.get(), messagesDataManagerProvider.get(), provideRetrofitCoreUserManagerProvider.get());
    }

    /**
     * Sets a new SettingsFoodChangePresenter and the cached repository after the BaseActivity
     * pair.
     */
    private SettingsFoodChangeActivity injectSettingsFoodChangeActivity(
        SettingsFoodChangeActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      SettingsFoodChangeActivity_MembersInjector.injectPresenter(
          instance, settingsFoodChangePresenter());
      SettingsFoodChangeActivity_MembersInjector.injectUserRepository(
          instance, nutritionUserRepositoryProvider.get());
      return instance;
    }

    /**
     * New per call, over the cached repository.
     */
    private ExerciseActionController exerciseActionController() {
      return new ExerciseActionController(nutritionUserRepositoryProvider.get());
    }

    /**
     * New per call, over the cached shopping list data manager, repository and tracking.
     */
    private ShoppingListRecipePresenter shoppingListRecipePresenter() {
      return new ShoppingListRecipePresenter(shoppingListDataManagerProvider.get(), nutritionUserRepositoryProvider.get(), dranolioTrackingProvider.get());
    }

    /**
     * Sets only the BaseActivity pair and a new ShoppingListRecipePresenter.
     */
    private ShoppingListRecipesActivity injectShoppingListRecipesActivity(
        ShoppingListRecipesActivity instance) {
      BaseActivity_MembersInjector.injectTracker(instance, inAppTrackerProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, provideRetrofitCoreUserManagerProvider.get());
      ShoppingListRecipesActivity_MembersInjector.injectPresenter(
          instance, shoppingListRecipePresenter());
      return instance;
    }

    /**
     * Only the cached answers manager is set.
     */
    private Assess1PersonalFragment injectAssess1PersonalFragment(
        Assess1PersonalFragment instance) {
      Assess1PersonalFragment_MembersInjector.injectAnswersManager(
          instance, assessmentAnswersManagerProvider.get());
      return instance;
    }

    /**
     * Creates a new RetrofitAccountApi on each call, built on retrofit() with the cached locale,
     * app source and error mapper.
     */
    private RetrofitAccountApi retrofitAccountApi() {
      return new RetrofitAccountApi(retrofit(), provideLocaleProvider.get(), provideAppSourceProvider.get(), provideDranolioApiExceptionFuncProvider.get());
    }

    /**
     * Creates a new EmailLoginController with its own AccountApi chain. loginSelectPresenter() and
     * confirmEmailPresenter() each get a separate one.
     */
    private EmailLoginController emailLoginController() {
      return new EmailLoginController(accountApi(), loginAndRegisterRepositoryProvider.get(), dranolioTrackingProvider.get(), provideRetrofitCoreUserManagerProvider.get());
    }

    /**
     * The exposed accessors return cached instances, so repeated calls give the same object.
     */
    @Override
    public BaseApplication application() {
      return provideBaseApplicationProvider.get();
    }

    @Override
    public Context context() {
      return provideContextProvider.get();
    }

    @Override
    public CoreUserManager getCoreUserManager() {
      return provideRetrofitCoreUserManagerProvider.get();
    }

    /**
     * Resolves through the DelegateFactory. Construction has already set the delegate, so this
     * returns the cached user status API.
     */
    @Override
    public UserStatusApi getUserStatusApi() {
      return provideUserSettingsApiProvider.get();
    }

    /**
     * Returns a new factory on each call. The factories are distinct objects, but all of them read
     * this component's providers.
     */
    @Override
    public PaymentComponent.Factory googlePaymentManagerInjector() {
      return new PaymentComponentFactory(appComponentImpl);
    }

    /**
     * Each plus method rejects a null module with a NullPointerException naming it, and returns a
     * new child on every call. Child-cached models and presenters are therefore never shared
     * between two calls.
     */
    @Override
    public AddRecipeButtonComponent plus(
        AddRecipeButtonModule addRecipeButtonModuleParam) {
      if (addRecipeButtonModuleParam == null) {
        throw new NullPointerException("addRecipeButtonModule");
      }
      return new AddRecipeButtonComponentImpl(appComponentImpl, addRecipeButtonModuleParam);
    }

    /**
     * Both modules are checked before construction, so a null in either one leaves no half-built
     * child.
     */
    @Override
    public RecipeSelectorComponent plus(
        RecipeSelectorModule recipeSelectorModuleParam,
        ShoppingListAddUndoModule shoppingListAddUndoModuleParam) {
      if (recipeSelectorModuleParam == null) {
        throw new NullPointerException("recipeSelectorModule");
      }
      if (shoppingListAddUndoModuleParam == null) {
        throw new NullPointerException("shoppingListAddUndoModule");
      }
      return new RecipeSelectorComponentImpl(
          appComponentImpl, recipeSelectorModuleParam, shoppingListAddUndoModuleParam);
    }

    @Override
    public CookbookComponent plus(
        CookbookModule cookbookModuleParam,
        ShoppingListAddUndoModule shoppingListAddUndoModuleParam) {
      if (cookbookModuleParam == null) {
        throw new NullPointerException("cookbookModule");
      }
      if (shoppingListAddUndoModuleParam == null) {
        throw new NullPointerException("shoppingListAddUndoModule");
      }
      return new CookbookComponentImpl(
          appComponentImpl, cookbookModuleParam, shoppingListAddUndoModuleParam);
    }

    @Override
    public WeighInComponent plus(WeighInModule weighInModuleParam) {
      if (weighInModuleParam == null) {
        throw new NullPointerException("weighInModule");
      }
      return new WeighInComponentImpl(appComponentImpl, weighInModuleParam);
    }

    @Override
    public SharedLoginComponent plus(
        SharedLoginModule sharedLoginModuleParam) {
      if (sharedLoginModuleParam == null) {
        throw new NullPointerException("sharedLoginModule");
      }
      return new SharedLoginComponentImpl(appComponentImpl, sharedLoginModuleParam);
    }

    @Override
    public AppUpdateComponent plus(AppUpdateModule appUpdateModuleParam) {
      if (appUpdateModuleParam == null) {
        throw new NullPointerException("appUpdateModule");
      }
      return new AppUpdateComponentImpl(appComponentImpl, appUpdateModuleParam);
    }

    /**
     * Does nothing: no member is set on Assess1SummaryFragment.
     */
    @Override
    public void inject(Assess1SummaryFragment assess1SummaryFragment) {}

    /**
     * Does nothing: no member is set on the LoginStartPresenter passed in.
     */
    @Override
    public void inject(
        LoginStartPresenter loginStartPresenter) {}

    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    @Override
    public void inject(Assess1ActivityFragment assess1ActivityFragment) {
      injectAssess1ActivityFragment(assess1ActivityFragment);
    }

    @Override
    public void inject(MessagesOverviewActivity messagesOverviewActivity) {
      injectMessagesOverviewActivity(messagesOverviewActivity);
    }

    @Override
    public void inject(RecipeFilterActivity recipeFilterActivity) {
      injectRecipeFilterActivity(recipeFilterActivity);
    }

    /**
     * Does nothing: no member is set on the EmailLoginController passed in.
     */
    @Override
    public void inject(
        EmailLoginController emailLoginController) {}

    @Override
    public void inject(Assess2EndActivity assess2EndActivity) {
      injectAssess2EndActivity(assess2EndActivity);
    }

    @Override
    public void inject(Assess1Food2and3Fragment assess1Food2and3Fragment) {
      injectAssess1Food2and3Fragment(assess1Food2and3Fragment);
    }

    @Override
    public void inject(Assess1Food1Fragment assess1Food1Fragment) {
      injectAssess1Food1Fragment(assess1Food1Fragment);
    }

    @Override
    public void inject(SplashScreen splashScreen) {
      injectSplashScreen(splashScreen);
    }

    @Override
    public void inject(Assess1OriginFragment assess1OriginFragment) {
      injectAssess1OriginFragment(assess1OriginFragment);
    }

    @Override
    public void inject(Assess1PersonalFragment assess1PersonalFragment) {
      injectAssess1PersonalFragment(assess1PersonalFragment);
    }

    @Override
    public void inject(WebViewActivity webViewActivity) {
      injectWebViewActivity(webViewActivity);
    }

    @Override
    public void inject(RecipeDetailsActivity recipeDetailsActivity) {
      injectRecipeDetailsActivity(recipeDetailsActivity);
    }

    @Override
    public void inject(LoginStartActivity loginStartActivity) {
      injectLoginStartActivity(loginStartActivity);
    }

    @Override
    public void inject(AddExerciseActivity addExerciseActivity) {
      injectAddExerciseActivity(addExerciseActivity);
    }

    @Override
    public void inject(SettingsPersonalDataActivity settingsPersonalDataActivity) {
      injectSettingsPersonalDataActivity(settingsPersonalDataActivity);
    }

    @Override
    public void inject(BucketFamilyDetailActivity bucketFamilyDetailActivity) {
      injectBucketFamilyDetailActivity(bucketFamilyDetailActivity);
    }

    @Override
    public void inject(BucketFamilyDetailsAdapter bucketFamilyDetailsAdapter) {
      injectBucketFamilyDetailsAdapter(bucketFamilyDetailsAdapter);
    }

    @Override
    public void inject(BucketFamiliesActivity bucketFamiliesActivity) {
      injectBucketFamiliesActivity(bucketFamiliesActivity);
    }

    @Override
    public void inject(ProfileActivity profileActivity) {
      injectProfileActivity(profileActivity);
    }

    @Override
    public void inject(ProfileAdapter profileAdapter) {
      injectProfileAdapter(profileAdapter);
    }

    @Override
    public void inject(SettingsFoodActivity settingsFoodActivity) {
      injectSettingsFoodActivity(settingsFoodActivity);
    }

    @Override
    public void inject(SettingsFoodChangeActivity settingsFoodChangeActivity) {
      injectSettingsFoodChangeActivity(settingsFoodChangeActivity);
    }

    @Override
    public void inject(SettingsChangeGoalActivity settingsChangeGoalActivity) {
      injectSettingsChangeGoalActivity(settingsChangeGoalActivity);
    }

    @Override
    public void inject(SettingsChangeActivityActivity settingsChangeActivityActivity) {
      injectSettingsChangeActivityActivity(settingsChangeActivityActivity);
    }

    @Override
    public void inject(SettingsCoachActivity settingsCoachActivity) {
      injectSettingsCoachActivity(settingsCoachActivity);
    }

    @Override
    public void inject(SettingsAssessmentActivity settingsAssessmentActivity) {
      injectSettingsAssessmentActivity(settingsAssessmentActivity);
    }

    @Override
    public void inject(Assess2Activity assess2Activity) {
      injectAssess2Activity(assess2Activity);
    }

    @Override
    public void inject(LoggingButtonPresenter loggingButtonPresenter) {
      injectLoggingButtonPresenter(loggingButtonPresenter);
    }

    @Override
    public void inject(Assess1Activity assess1Activity) {
      injectAssess1Activity(assess1Activity);
    }

    @Override
    public void inject(LoginForgotPWActivity loginForgotPWActivity) {
      injectLoginForgotPWActivity(loginForgotPWActivity);
    }

    @Override
    public void inject(LoginSelectActivity loginSelectActivity) {
      injectLoginSelectActivity(loginSelectActivity);
    }

    @Override
    public void inject(CoachStartActivity coachStartActivity) {
      injectCoachStartActivity(coachStartActivity);
    }

    @Override
    public void inject(AddShoppingListPresenter addShoppingListPresenter) {
      injectAddShoppingListPresenter(addShoppingListPresenter);
    }

    @Override
    public void inject(Assess1GoalFragment assess1GoalFragment) {
      injectAssess1GoalFragment(assess1GoalFragment);
    }

    @Override
    public void inject(RegisterTCAgreementActivity registerTCAgreementActivity) {
      injectRegisterTCAgreementActivity(registerTCAgreementActivity);
    }

    @Override
    public void inject(ConfirmEmailActivity confirmEmailActivity) {
      injectConfirmEmailActivity(confirmEmailActivity);
    }

    @Override
    public void inject(final LoginStartBackgroundAdapter loginStartBackgroundAdapter) {
      injectLoginStartBackgroundAdapter(loginStartBackgroundAdapter);
    }

    @Override
    public void inject(Assess2StartFragment assess2StartFragment) {
      injectAssess2StartFragment(assess2StartFragment);
    }

    @Override
    public void inject(UserBucketDetailActivity userBucketDetailActivity) {
      injectUserBucketDetailActivity(userBucketDetailActivity);
    }

    @Override
    public void inject(UserBucketDetailPageAdapter userBucketDetailPageAdapter) {
      injectUserBucketDetailPageAdapter(userBucketDetailPageAdapter);
    }

    @Override
    public void inject(IapBuyingPageActivity iapBuyingPageActivity) {
      injectIapBuyingPageActivity(iapBuyingPageActivity);
    }

    @Override
    public void inject(ShoppingListActivity shoppingListActivity) {
      injectShoppingListActivity(shoppingListActivity);
    }

    @Override
    public void inject(ShoppingListRecipesActivity shoppingListRecipesActivity) {
      injectShoppingListRecipesActivity(shoppingListRecipesActivity);
    }

    @Override
    public void inject(
        CoachMainActivity coachMainActivity) {
      injectCoachMainActivity(coachMainActivity);
    }

    @Override
    public void inject(RegisterNewsletterConfActivity registerNewsletterConfActivity) {
      injectRegisterNewsletterConfActivity(registerNewsletterConfActivity);
    }

    @Override
    public void inject(ChangeEmailActivity changeEmailActivity) {
      injectChangeEmailActivity(changeEmailActivity);
    }

    @Override
    public void inject(OnboardingActivity onboardingActivity) {
      injectOnboardingActivity(onboardingActivity);
    }

    @Override
    public void inject(RegisterSelectActivity registerSelectActivity) {
      injectRegisterSelectActivity(registerSelectActivity);
    }

    /**
     * Does nothing: no member is set on the ConfirmEmailPresenter passed in.
     */
    @Override
    public void inject(ConfirmEmailPresenter confirmEmailPresenter) {}

    /**
     * Entry point for the application object. It sets the lifecycle tracking listener and the
     * billing delegate.
     */
    @Override
    public void inject(BaseApplication baseApplication) {
      injectBaseApplication(baseApplication);
    }
  }
}
