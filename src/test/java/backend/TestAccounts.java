package backend;

import static org.junit.Assert.assertTrue;

import com.dranolio.nutrition.core.Injector;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Tests' setup on the running backend stand-in, over HTTP as another client of the server would:
 * the user Ann, her own token, and JSON posts and gets; and the app's login as Ann.
 */
public final class TestAccounts {

    /** Registers Ann (ann@example.com, secret123) with the stand-in. */
    public static void register(BackendServer backend) throws Exception {
        post(backend, "user/v2/password/registration", null,
                "{\"user\":{\"email\":\"ann@example.com\",\"password\":\"secret123\",\"first_name\":\"Ann\"}}");
    }

    /** Registers Ann with the stand-in and logs the app in as her. */
    public static void logIn(BackendServer backend) throws Exception {
        register(backend);
        Injector.getAppComponent().getCoreUserManager().login("ann@example.com", "secret123").blockingGet();
    }

    /** The id token of a login of Ann's own, for what a test sets up on the server. */
    public static String token(BackendServer backend) throws Exception {
        return JsonParser.parseString(post(backend, "user/v2/password/authentication", null,
                "{\"authentication\":{\"email\":\"ann@example.com\",\"password\":\"secret123\"}}"))
                .getAsJsonObject().getAsJsonObject("authentication").get("id_token").getAsString();
    }

    /** Posts the JSON body, with the token when there is one; the call must succeed. Returns the reply's body. */
    public static String post(BackendServer backend, String path, String token, String body) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path)
                .post(RequestBody.create(body, MediaType.get("application/json")));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            assertTrue(response.code() + " " + path, response.isSuccessful());
            return response.body().string();
        }
    }

    /** Gets the path with the token; the call must succeed. Returns the reply's body. */
    public static String get(BackendServer backend, String path, String token) throws IOException {
        Request request = new Request.Builder().url(backend.baseUrl() + path).header("Authorization", "Bearer " + token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.code() + " " + path, response.isSuccessful());
            return response.body().string();
        }
    }

    /** Posts Ann's assessment: goal lose_weight (breakfast, lunch and dinner), no diet. */
    public static void postAssessment(BackendServer backend, String token) throws Exception {
        post(backend, "nutrition/api/v1/users/me/assessment", token, "{\"goal\":\"lose_weight\",\"diet\":\"none\"}");
    }

    /** Posts Ann's athlete data: a woman born in 1990, 170 cm and 80 kg, metric, in Germany. */
    public static void postAthlete(BackendServer backend, String token) throws Exception {
        post(backend, "nutrition/api/v1/users/me/athlete", token, "{\"gender\":\"f\",\"date_of_birth\":631152000,\"height\":170,"
                + "\"height_unit\":\"cm\",\"weight\":80,\"weight_unit\":\"kg\",\"measurement_system\":\"metric\",\"country_code\":\"DE\"}");
    }

    /** Gives every user the paid coach claim with this subscription status; the billing stand-in never sells it, only tests add it. */
    public static void addCoachClaim(BackendServer backend, String subscriptionStatus) {
        for (Store.User user : backend.store.users.values()) {
            user.claims.add(JsonParser.parseString("{\"product_type\":\"nutrition-coach\",\"status\":\"active\",\"subscription\":{\"status\":\""
                    + subscriptionStatus + "\"}}"));
        }
    }

    private TestAccounts() {
    }
}
