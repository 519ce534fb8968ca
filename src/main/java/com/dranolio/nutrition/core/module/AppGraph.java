/*
 * Contract for the application graph: one void inject overload for each of many screen, fragment,
 * presenter, adapter and controller types, plus four accessors that hand shared objects to code
 * holding the graph. It extends GooglePaymentClient, so those members are part of the contract
 * too, and AppComponent extends it to add the child-component factories.
 */
package com.dranolio.nutrition.core.module;

import android.content.Context;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.core.user.userstatus.interfaces.UserStatusApi;
import com.dranolio.domain.payment.dagger.GooglePaymentClient;
import com.dranolio.nutrition.SplashScreen;
import com.dranolio.nutrition.assessment1.Assess1Activity;
import com.dranolio.nutrition.assessment1.Assess1ActivityFragment;
import com.dranolio.nutrition.assessment1.Assess1Food1Fragment;
import com.dranolio.nutrition.assessment1.Assess1Food2and3Fragment;
import com.dranolio.nutrition.assessment1.Assess1GoalFragment;
import com.dranolio.nutrition.assessment1.Assess1OriginFragment;
import com.dranolio.nutrition.assessment1.Assess1PersonalFragment;
import com.dranolio.nutrition.assessment1.Assess1SummaryFragment;
import com.dranolio.nutrition.assessment2.Assess2Activity;
import com.dranolio.nutrition.assessment2.Assess2EndActivity;
import com.dranolio.nutrition.assessment2.Assess2StartFragment;
import com.dranolio.nutrition.bucketfamilies.BucketFamiliesActivity;
import com.dranolio.nutrition.bucketfamilies.BucketFamilyDetailActivity;
import com.dranolio.nutrition.bucketfamilies.BucketFamilyDetailsAdapter;
import com.dranolio.nutrition.bucketfamilies.OnboardingActivity;
import com.dranolio.nutrition.bucketfamilies.RecipeFilterActivity;
import com.dranolio.nutrition.core.BaseApplication;
import com.dranolio.nutrition.dashboard.CoachMainActivity;
import com.dranolio.nutrition.dashboard.UserBucketDetailActivity;
import com.dranolio.nutrition.dashboard.UserBucketDetailPageAdapter;
import com.dranolio.nutrition.dashboard.exercise.AddExerciseActivity;
import com.dranolio.nutrition.login.EmailLoginController;
import com.dranolio.nutrition.login.LoginForgotPWActivity;
import com.dranolio.nutrition.login.LoginSelectActivity;
import com.dranolio.nutrition.login.LoginStartActivity;
import com.dranolio.nutrition.login.LoginStartBackgroundAdapter;
import com.dranolio.nutrition.login.LoginStartPresenter;
import com.dranolio.nutrition.messages.MessagesOverviewActivity;
import com.dranolio.nutrition.profile.ProfileActivity;
import com.dranolio.nutrition.profile.ProfileAdapter;
import com.dranolio.nutrition.purchase.CoachStartActivity;
import com.dranolio.nutrition.purchase.IapBuyingPageActivity;
import com.dranolio.nutrition.recipe.details.RecipeDetailsActivity;
import com.dranolio.nutrition.recipe.details.presenter.AddShoppingListPresenter;
import com.dranolio.nutrition.recipe.details.presenter.LoggingButtonPresenter;
import com.dranolio.nutrition.register.ChangeEmailActivity;
import com.dranolio.nutrition.register.ConfirmEmailActivity;
import com.dranolio.nutrition.register.ConfirmEmailPresenter;
import com.dranolio.nutrition.register.RegisterNewsletterConfActivity;
import com.dranolio.nutrition.register.RegisterSelectActivity;
import com.dranolio.nutrition.register.RegisterTCAgreementActivity;
import com.dranolio.nutrition.settings.SettingsActivity;
import com.dranolio.nutrition.settings.SettingsAssessmentActivity;
import com.dranolio.nutrition.settings.SettingsChangeActivityActivity;
import com.dranolio.nutrition.settings.SettingsChangeGoalActivity;
import com.dranolio.nutrition.settings.SettingsCoachActivity;
import com.dranolio.nutrition.settings.SettingsFoodActivity;
import com.dranolio.nutrition.settings.SettingsFoodChangeActivity;
import com.dranolio.nutrition.settings.SettingsPersonalDataActivity;
import com.dranolio.nutrition.shoppinglist.ShoppingListActivity;
import com.dranolio.nutrition.shoppinglist.ShoppingListRecipesActivity;
import com.dranolio.nutrition.webview.WebViewActivity;

/**
 * Whatever implements this graph must also satisfy GooglePaymentClient, whose members are not
 * repeated here.
 */
public interface AppGraph extends GooglePaymentClient {

    /**
     * Each inject method returns void and receives an object the caller has already created, such
     * as the platform-created application, so any effect lands on that instance rather than on a
     * returned value.
     */
    void inject(BaseApplication application);
    /**
     * Overloads are chosen at compile time from the argument's static type: passing a subclass of
     * a listed type selects the supertype's overload, and a type with no listed overload or listed
     * supertype does not compile.
     */
    void inject(ConfirmEmailActivity confirmEmailActivity);
    /**
     * Presenters, adapters and controllers appear beside activities, so these plain classes go
     * through the same entry point, and whoever calls it for them must hold a reference to the
     * graph.
     */
    void inject(ConfirmEmailPresenter confirmEmailPresenter);
    void inject(RegisterNewsletterConfActivity registerNewsletterConfActivity);
    void inject(ChangeEmailActivity changeEmailActivity);
    void inject(RegisterTCAgreementActivity registerTCAgreementActivity);
    /**
     * The first assessment flow has separate overloads for its activity and for each of its seven
     * fragments; a new fragment in that flow needs its own line here unless it extends one of
     * them.
     */
    void inject(Assess1Activity assess1Activity);
    void inject(Assess1GoalFragment assess1GoalFragment);
    void inject(Assess1OriginFragment assess1OriginFragment);
    void inject(Assess1PersonalFragment assess1PersonalFragment);
    void inject(Assess1Food1Fragment assess1Food1Fragment);
    void inject(Assess1Food2and3Fragment assess1Food2and3Fragment);
    void inject(Assess1SummaryFragment assess1SummaryFragment);
    void inject(Assess1ActivityFragment assess1ActivityFragment);
    /**
     * The second assessment flow likewise lists its two activities and its start fragment
     * separately.
     */
    void inject(Assess2Activity assess2Activity);
    void inject(Assess2StartFragment assess2StartFragment);
    void inject(Assess2EndActivity assess2EndActivity);
    void inject(AddExerciseActivity addExerciseActivity);
    void inject(UserBucketDetailActivity userBucketDetailActivity);
    void inject(CoachStartActivity coachStartActivity);
    void inject(SettingsCoachActivity settingsCoachActivity);
    void inject(SettingsAssessmentActivity settingsAssessmentActivity);
    void inject(ShoppingListActivity shoppingListActivity);
    void inject(BucketFamiliesActivity bucketFamiliesActivity);
    void inject(ShoppingListRecipesActivity shoppingListRecipesActivity);
    void inject(CoachMainActivity coachMainActivity);
    void inject(MessagesOverviewActivity messagesOverviewActivity);
    void inject(IapBuyingPageActivity iapBuyingPageActivity);
    void inject(WebViewActivity webViewActivity);
    /**
     * The recipe details screen and its two presenters each have their own overload, so each must
     * be passed in on its own.
     */
    void inject(RecipeDetailsActivity recipeDetailsActivity);
    void inject(LoggingButtonPresenter loggingButtonPresenter);
    void inject(AddShoppingListPresenter addShoppingListPresenter);
    void inject(LoginStartActivity loginStartActivity);
    void inject(SplashScreen splashScreen);
    void inject(LoginStartPresenter loginStartPresenter);
    void inject(ProfileActivity profileActivity);
    void inject(ProfileAdapter profileAdapter);
    void inject(SettingsActivity settingsActivity);
    void inject(SettingsPersonalDataActivity settingsPersonalDataActivity);
    void inject(SettingsChangeGoalActivity settingsChangeGoalActivity);
    void inject(SettingsFoodActivity settingsFoodActivity);
    void inject(SettingsFoodChangeActivity settingsFoodChangeActivity);
    void inject(SettingsChangeActivityActivity settingsChangeActivityActivity);
    void inject(LoginForgotPWActivity loginForgotPWActivity);
    void inject(LoginStartBackgroundAdapter loginStartBackgroundAdapter);
    void inject(LoginSelectActivity loginSelectActivity);
    void inject(RegisterSelectActivity registerSelectActivity);
    void inject(OnboardingActivity onboardingActivity);
    void inject(BucketFamilyDetailActivity bucketFamilyDetailActivity);
    void inject(BucketFamilyDetailsAdapter bucketFamilyDetailsAdapter);
    void inject(UserBucketDetailPageAdapter userBucketDetailPageAdapter);
    void inject(EmailLoginController emailLoginController);

    void inject(RecipeFilterActivity recipeFilterActivity);

    /**
     * These accessors return the shared objects directly, for code that takes them from the graph
     * rather than receiving them through an inject call.
     */
    CoreUserManager getCoreUserManager();
    BaseApplication application();
    /**
     * context() returns the platform Context type; code that needs members of BaseApplication
     * should call application() rather than cast.
     */
    Context context();
    UserStatusApi getUserStatusApi();
}
