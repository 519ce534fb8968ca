package backend;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Tests' setup on the running backend stand-in, over HTTP as another client of the server would:
 * the user Ann, her own token, and JSON posts.
 */
public final class TestAccounts {

    /** Registers Ann (ann@example.com, secret123) with the stand-in. */
    public static void register(BackendServer backend) throws Exception {
        post(backend, "user/v2/password/registration", null,
                "{\"user\":{\"email\":\"ann@example.com\",\"password\":\"secret123\",\"first_name\":\"Ann\"}}");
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

    private TestAccounts() {
    }
}
