/*
 * Runs under Robolectric against a BackendServer that setUp creates for each test. setUp builds a
 * plain Retrofit and an authorized one from the same OkHttp client, gson and endpoint config. The
 * authorized one adds an AuthenticationInterceptor that reads the shared tokens field. signIn
 * registers a user and returns a RetrofitCoreUserManager that writes to those same tokens, so a
 * test must log in through it before any authorized call carries a token. The Rx IO and
 * main-thread schedulers are swapped for trampoline, so each blocking call does its work on the
 * test thread.
 */
package backend;

import android.app.Application;
import android.content.Context;

import com.dranolio.core.tracking.DranolioTracker;
import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.core.tracking.Event;
import com.dranolio.core.tracking.NoTrackingRestrictions;
import com.dranolio.core.user.auth.InMemoryTokenManager;
import com.dranolio.core.user.auth.RetrofitAccountApi;
import com.dranolio.core.user.auth.RetrofitCoreUserManager;
import com.dranolio.core.user.auth.SharedPrefsCredentialsPersister;
import com.dranolio.core.user.auth.network.AuthenticationInterceptor;
import com.dranolio.core.user.profile.RetrofitProfileApi;
import com.dranolio.core.user.userstatus.RetrofitUserStatusApi;
import com.dranolio.core.util.AppSource;
import com.dranolio.core.util.Ticker;
import com.dranolio.core.util.network.DranolioApiException;
import com.dranolio.core.util.network.DranolioApiExceptionFunc;
import com.dranolio.nutrition.assessment1.webservice.AssessmentRestController;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentInput;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentPartialInput;
import com.dranolio.nutrition.core.module.EndpointConfig;
import com.dranolio.nutrition.core.module.webservice.*;
import com.dranolio.nutrition.dashboard.webservice.DashboardApi;
import com.dranolio.nutrition.dashboard.webservice.model.DashboardOutput;
import com.dranolio.nutrition.dashboard.webservice.model.UserBucketListItem;
import com.dranolio.nutrition.dashboard.webservice.model.UserBucketRecipeListItem;
import com.dranolio.nutrition.recipe.details.webservice.model.CookedMealCoachSectionInput;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListIngredient;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListOutput;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListRecipesInput;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListRestController;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The backend stand-in's rules, through the app's own clients as its Retrofit and webservice
 * modules build them: sign-in and tokens, the coach's paywall, days shaped by the assessment,
 * logging and the shopping list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendRulesTest {

    /**
     * Shared by the AuthenticationInterceptor and the user manager from signIn: logins store
     * tokens here, and the interceptor adds them to authorized calls and refreshes them.
     */
    private final InMemoryTokenManager tokens = new InMemoryTokenManager();
    /**
     * Passed as the first argument to each NutritionWebserviceModule factory method this test
     * calls.
     */
    private final NutritionWebserviceModule webservices = new NutritionWebserviceModule();
    /**
     * Created and started in setUp and stopped in tearDown, so each test gets its own server and
     * store.
     */
    private BackendServer backend;
    /**
     * The client without the authentication interceptor, used for registration, login, token
     * refresh and the 401 check.
     */
    private Retrofit retrofit;
    /**
     * The same OkHttp client with the authentication interceptor and an HTTP cache added; every
     * call that needs a signed-in user goes through it.
     */
    private Retrofit authorized;
    /**
     * Built from the plain Retrofit and shared by the account, profile and user-manager clients.
     */
    private DranolioApiExceptionFunc exceptionFunc;

    @Before
    public void setUp() throws Exception {
        // Trampoline runs scheduled work on the calling thread, so subscribeOn and observeOn hops
        // complete inside blockingGet and toBlocking; tearDown resets both handlers.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Started before the endpoint config is made, because the config reads its baseUrl.
        backend = new BackendServer(0).start();
        Context context = RuntimeEnvironment.getApplication();
        RetrofitModule module = new RetrofitModule();
        // Both endpoint URLs point at the local server, so the plain and authorized clients reach
        // it alike.
        EndpointConfig config = EndpointConfig.create("test", backend.baseUrl(), backend.baseUrl(), "0");
        // The LinkedHashSet keeps the unit-system interceptor ahead of the default-header one in
        // iteration order; the third argument is an empty interceptor set.
        OkHttpClient client = RetrofitModule_ProvideOkHttpClientFactory.provideOkHttpClient(module, new LinkedHashSet<>(Arrays.asList(
                RetrofitModule_ProvideUnitSystemInterceptorFactory.provideUnitSystemInterceptor(module),
                RetrofitModule_ProvideDefaultHeaderInterceptorFactory.provideDefaultHeaderInterceptor(module, context))),
                RetrofitModule_EmptyInterceptorsSetFactory.emptyInterceptorsSet());
        Gson gson = RetrofitModule_ProvideGsonFactory.provideGson(module);
        retrofit = RetrofitModule_ProvideRetrofitFactory.provideRetrofit(module, client, gson, config);
        // As CoreUserModule wires the interceptor of the authorized client.
        AuthenticationInterceptor interceptor = new AuthenticationInterceptor(tokens, Ticker.systemTicker(),
                retrofit.create(AuthenticationInterceptor.AuthenticationService.class), () -> { });
        // Built on the plain client, with the single authentication interceptor and an HTTP cache
        // in the application's context.
        authorized = RetrofitModule_ProvideAuthorizedRetrofitFactory.provideAuthorizedRetrofit(module,
                RetrofitModule_ProvideAuthorizedOkHttpClientFactory.provideAuthorizedOkHttpClient(module, client,
                        Collections.singleton(interceptor), RetrofitModule_ProvideHttpCacheFactory.provideHttpCache(module, context)),
                gson, config);
        exceptionFunc = NutritionWebserviceModule_ProvideDranolioApiExceptionFuncFactory.provideDranolioApiExceptionFunc(webservices, retrofit);
    }

    @After
    public void tearDown() {
        // Stops the server first, then clears the scheduler handlers so later tests in the same
        // JVM get the usual schedulers again.
        backend.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Registers the user and returns a user manager that is not yet logged in; callers log in
     * through it, which fills the shared tokens.
     */
    private RetrofitCoreUserManager signIn(String email, String password) {
        // Discards every event and user id, so sign-in needs no tracking service.
        DranolioTracker tracker = new DranolioTracker() {
            @Override
            public void trackEvent(Event event) {
            }

            @Override
            public void setUserId(String userId) {
            }
        };
        // Login goes over the plain Retrofit while the profile API uses the authorized one;
        // Runnable::run lets tracking work run on the calling thread.
        RetrofitCoreUserManager users = new RetrofitCoreUserManager(retrofit, exceptionFunc,
                new DranolioTracking(Collections.singleton(tracker), Runnable::run, new NoTrackingRestrictions()),
                new SharedPrefsCredentialsPersister(RuntimeEnvironment.getApplication(), new Gson()), Ticker.systemTicker(),
                tokens, new RetrofitProfileApi(authorized, exceptionFunc));
        // blockingGet makes registration finish before the manager is returned; a refused
        // registration throws here and fails the test.
        new RetrofitAccountApi(retrofit, "en", AppSource.NUTRITION, exceptionFunc)
                .registerWithEmail("Ana", "Lima", email, password, null, true).blockingGet();
        return users;
    }

    @Test
    public void signInRefusalsAndTokens() throws Exception {
        RetrofitCoreUserManager users = signIn("ana@example.com", "secret1");
        // test() collects the error instead of throwing it; a wrong password for a known email
        // comes back with a password/invalid code, and an unknown email with email/invalid.
        DranolioApiException wrong = (DranolioApiException) users.login("ana@example.com", "nope").test().errors().get(0);
        assertTrue(wrong.containsErrorCode("password", "invalid"));
        DranolioApiException unknown = (DranolioApiException) users.login("bo@example.com", "secret1").test().errors().get(0);
        assertTrue(unknown.containsErrorCode("email", "invalid"));
        // A raw call on the plain client carries no Authorization header, so the status endpoint
        // answers 401.
        try (Response noToken = ((OkHttpClient) retrofit.callFactory()).newCall(new Request.Builder()
                .url(backend.baseUrl() + "user/v1/status/nutrition").build()).execute()) {
            assertEquals(401, noToken.code());
        }

        // An id token that ran out is refreshed with the refresh token before the call goes out.
        backend.store.tokenLifetimeSeconds = 1;
        // This login runs while the lifetime is 1 s, so its id token expires a second later.
        users.login("ana@example.com", "secret1").blockingGet();
        String expired = tokens.getIdToken().getToken();
        // Raised before the refresh, so the refreshed token lasts for the rest of the test.
        backend.store.tokenLifetimeSeconds = 3600;
        // 1100 ms is just past the one-second lifetime, so the next authorized call finds the
        // stored token expired.
        Thread.sleep(1100);
        RetrofitUserStatusApi status = new RetrofitUserStatusApi(authorized);
        // The call goes through the authorized client's interceptor, which swaps in a refreshed
        // token before sending.
        assertTrue(status.getUserStatusCall("nutrition").getContent().isEmpty());
        // The stored id token has changed, which shows the refresh took place.
        assertFalse(expired.equals(tokens.getIdToken().getToken()));

        users.logout().blockingAwait();
    }

    @Test
    public void coachDaysFollowTheAssessmentAndTheLog() {
        // Registers and logs in Ana, filling the shared tokens before any authorized call.
        signIn("ana@example.com", "secret1").login("ana@example.com", "secret1").blockingGet();
        DashboardApi dashboard = NutritionWebserviceModule_ProvideDashboardApiFactory.provideDashboardApi(webservices, authorized);
        String today = LocalDate.now().toString();
        // Without a coach claim the dashboard answers 402. materialize turns the error into a
        // notification, so single() returns it instead of throwing; the RxJava 1 adapter raises it
        // as its own HttpException type.
        assertEquals(402, ((retrofit2.adapter.rxjava.HttpException) dashboard.getDashboard(today).materialize()
                .toBlocking().single().getThrowable()).code());
        // Ana is the only user this test registered, so the first stored user is hers; the claim
        // goes straight into the server's store.
        backend.store.users.values().iterator().next().claims.add(JsonParser.parseString(
                "{\"product_type\":\"nutrition-coach\",\"status\":\"active\",\"end_date\":\"2030-01-01\"}"));

        AssessmentRestController assessment = NutritionWebserviceModule_ProvideAssessment1RestControllerFactory
                .provideAssessment1RestController(webservices, authorized);
        // Only the first assessment's answers are set here: goal, diet and activity level.
        NutritionAssessmentInput input = new NutritionAssessmentInput();
        input.setGoal(NutritionAssessmentInput.Goal.LOSE_WEIGHT);
        input.setDiet(NutritionAssessmentInput.Diet.VEGETARIAN);
        input.setActivityLevel(NutritionAssessmentInput.ActivityLevel.LIGHT_ACTIVITY);
        assessment.postAssessment(input).toBlocking().subscribe();
        // Still incomplete, because none of the second assessment's answers have been sent yet.
        assertFalse(assessment.getAssessment().toBlocking().single().isComplete());
        // Today's plan follows the lose-weight goal: three buckets, the first with volume S.
        DashboardOutput day = dashboard.getDashboard(today).toBlocking().single();
        assertEquals(3, day.getBuckets().size());
        assertEquals("S", day.getBuckets().get(0).getVolume());
        for (UserBucketListItem bucket : day.getBuckets()) {
            // Every recipe offered in every bucket is checked against the vegetarian diet.
            for (UserBucketRecipeListItem recipe : dashboard.getUserBucketDetails(bucket.getId(), true, 3).toBlocking().single().recipes()) {
                // Not for vegetarians: the seed's chicken, beef, fish and seafood recipes.
                assertFalse(Arrays.asList(302, 402, 501, 502).contains(recipe.id()));
            }
        }
        String tomorrow = LocalDate.now().plusDays(1).toString();
        // Tomorrow is planned too, with the same three buckets.
        assertEquals(3, dashboard.getDashboard(tomorrow).toBlocking().single().getBuckets().size());

        // Logging a coach recipe completes its bucket; a new goal replans the days nothing was logged in,
        // and with the second assessment's answers the assessment is complete.
        UserBucketListItem breakfast = day.getBuckets().get(0);
        // Takes the first recipe the breakfast bucket offers, so the logged recipe belongs to that
        // bucket.
        int recipeId = dashboard.getUserBucketDetails(breakfast.getId(), true, 3).toBlocking().single().recipes().get(0).id();
        NutritionWebserviceModule_ProvideLoggingRestControllerFactory.provideLoggingRestController(webservices, authorized)
                .postCoachLogging(new CookedMealCoachSectionInput(breakfast.getId(), recipeId)).toBlocking().single();
        // Logging it marks today's first bucket completed.
        assertTrue(dashboard.getDashboard(today).toBlocking().single().getBuckets().get(0).isCompleted());
        // A partial input that carries a new goal plus the five answers of the second assessment.
        NutritionAssessmentPartialInput goal = new NutritionAssessmentPartialInput();
        goal.setGoal(NutritionAssessmentInput.Goal.GAIN_MUSCLE);
        goal.setAfterMealFeeling("a");
        goal.setEatingHabits("b");
        goal.setEatingSchedule("c");
        goal.setLifestyleDependency("d");
        goal.setNutritionExperience("e");
        // The patch starts from yesterday, so it covers today and tomorrow, and the returned
        // assessment is now complete.
        assertTrue(assessment.patchAssessmentFromDate(goal, LocalDate.now().minusDays(1).toString()).toBlocking().single().isComplete());
        // Today keeps its three buckets because a recipe was logged in it.
        assertEquals(3, dashboard.getDashboard(today).toBlocking().single().getBuckets().size());
        // Nothing was logged tomorrow, so that day is replanned for muscle gain, with five
        // buckets.
        assertEquals(5, dashboard.getDashboard(tomorrow).toBlocking().single().getBuckets().size());
        // There is no planned day eight days ahead, so the server answers 404.
        assertEquals(404, ((retrofit2.adapter.rxjava.HttpException) dashboard.getDashboard(LocalDate.now().plusDays(8).toString())
                .materialize().toBlocking().single().getThrowable()).code());

        // The shopping list sums the chosen ingredients of the recipes put on it.
        ShoppingListRestController shopping = UserWebserviceModule_ProvideShoppingListRestControllerFactory
                .provideShoppingListRestController(new UserWebserviceModule(), authorized);
        // Recipe 301 goes on the list with two of its ingredients chosen, and recipe 603 with no
        // ingredient list given.
        ShoppingListOutput list = shopping.postRecipe(new ShoppingListRecipesInput[] {
                ShoppingListRecipesInput.createFromCookBook(301, Arrays.asList(3001, 3003)),
                ShoppingListRecipesInput.createFromCookBook(603, null)}).toBlocking().single();
        // Each ingredient is flattened to name, amount and unit, so one assertion checks the whole
        // list in order.
        List<String> ingredients = new ArrayList<>();
        for (ShoppingListIngredient ingredient : list.ingredients()) {
            ingredients.add(ingredient.getName() + " " + ingredient.getAmount() + " " + ingredient.getUnit());
        }
        // Portions of a muscle-gain goal: one size up (x1.25) from the seed's amounts.
        assertEquals(Arrays.asList("Chickpeas 450.0 g", "Olive oil 19.3 ml"), ingredients);
        // Clearing returns the emptied list, with no recipes left.
        assertEquals(0, shopping.clearList().toBlocking().single().recipes().size());
    }
}
