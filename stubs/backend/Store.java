/*
 * Backend stand-in (stubs/backend): the server's in-memory state, its seed data (/backend/seed.json),
 * the accounts and their tokens.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public final class Store {

    public final JsonObject seed;
    public final Map<Integer, User> users = new LinkedHashMap<>();
    /** Lifetime of an id token; an expired one is answered with 419, which makes the app refresh. */
    public long tokenLifetimeSeconds = 3600;
    private final Map<String, Session> idTokens = new HashMap<>();
    private final Map<String, Integer> refreshTokens = new HashMap<>();
    /** "facebook:" or "google:" plus the provider's token, to the user it signs in. */
    final Map<String, Integer> socialAccounts = new HashMap<>();
    /** Survey answers as they were posted, by survey id. */
    final Map<String, List<JsonObject>> surveyAnswers = new HashMap<>();
    /** App events (installs) as they were posted. */
    final List<JsonObject> appEvents = new ArrayList<>();
    /** Ids of everything the server creates; above the seed's ids, so a bucket id never reads as a family id. */
    private int nextId = 1000;

    Store() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed data /backend/seed.json not on the class path", e);
        }
    }

    int nextId() {
        return nextId++;
    }

    JsonArray seedArray(String key) {
        return seed.getAsJsonArray(key);
    }

    JsonObject seedById(String key, int id) {
        for (JsonElement e : seedArray(key)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    User userByEmail(String email) {
        for (User u : users.values()) {
            if (u.email.equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    User create(String email, String password) {
        User u = new User(nextId(), email, password);
        users.put(u.id, u);
        return u;
    }

    void delete(User u) {
        users.remove(u.id);
        idTokens.values().removeIf(s -> s.userId == u.id);
        refreshTokens.values().removeIf(id -> id == u.id);
        socialAccounts.values().removeIf(id -> id == u.id);
    }

    /** A fresh id token (and, when withRefresh, a refresh token) for the user. */
    JsonObject issue(User u, String refreshToken) {
        String idToken = UUID.randomUUID().toString();
        idTokens.put(idToken, new Session(u.id, System.currentTimeMillis() + tokenLifetimeSeconds * 1000));
        if (refreshToken == null) {
            refreshToken = UUID.randomUUID().toString();
            refreshTokens.put(refreshToken, u.id);
        }
        // The audience names the backend that issued the token and that accepts it.
        return Json.obj("refresh_token", refreshToken, "id_token", idToken, "expires_in", tokenLifetimeSeconds, "audience", "dranolio");
    }

    /** The user of a refresh token, or null when it is unknown, revoked or not this user's. */
    User refresh(String refreshToken, int userId) {
        Integer owner = refreshToken == null ? null : refreshTokens.get(refreshToken);
        return owner != null && owner == userId ? users.get(owner) : null;
    }

    void revoke(String refreshToken, int userId) {
        if (refresh(refreshToken, userId) != null) {
            refreshTokens.remove(refreshToken);
            idTokens.values().removeIf(s -> s.userId == userId);
        }
    }

    /** The user of an "Authorization: Bearer" header: 401 without a valid token, 419 when it expired. */
    User authorize(String header) {
        Session s = header != null && header.startsWith("Bearer ") ? idTokens.get(header.substring(7).trim()) : null;
        User u = s == null ? null : users.get(s.userId);
        if (u == null) {
            throw Json.refuse(401, "base", "unauthorized");
        }
        if (System.currentTimeMillis() >= s.expiresAt) {
            throw Json.refuse(419, "base", "token_expired");
        }
        return u;
    }

    private static final class Session {
        final int userId;
        final long expiresAt;

        Session(int userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    /** One account and everything the server keeps for it. */
    public static final class User {
        public final int id;
        public String email;
        String password;
        final LocalDate createdAt = LocalDate.now();
        /** first_name, last_name, locale, gender (m/f/u), emails_allowed, height, weight and their units... */
        final JsonObject profile = new JsonObject();
        final Map<String, Boolean> authentications = new LinkedHashMap<>();
        JsonObject pictures;
        Integer referredBy;
        boolean confirmationSent;
        boolean passwordResetRequested;
        final Map<String, Boolean> notificationSettings = new LinkedHashMap<>();
        final Map<String, JsonObject> statuses = new HashMap<>();
        /** Payment claims: unpaid (none) unless a test adds one. */
        public final JsonArray claims = new JsonArray();
        JsonArray trackingSettings = new JsonArray();
        final Map<Integer, String> campaignActivity = new HashMap<>();
        String valuePropositionSlug;

        JsonObject assessment;
        JsonObject athlete;
        public LocalDate athleteSince;
        final TreeMap<LocalDate, Double> weighIns = new TreeMap<>();
        final TreeMap<LocalDate, NutritionApi.Day> days = new TreeMap<>();
        final Map<Integer, NutritionApi.Bucket> buckets = new HashMap<>();
        final TreeMap<Integer, NutritionApi.Meal> meals = new TreeMap<>();
        final Map<Integer, JsonObject> exercises = new LinkedHashMap<>();
        final List<NutritionApi.ShoppingEntry> shopping = new ArrayList<>();
        final Set<Integer> readMessages = new HashSet<>();

        User(int id, String email, String password) {
            this.id = id;
            this.email = email;
            this.password = password;
            authentications.put("password", password != null);
            authentications.put("facebook", false);
            authentications.put("google", false);
        }
    }
}
