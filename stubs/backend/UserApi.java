/*
 * Backend stand-in (stubs/backend): accounts and sign-in, profile, status, notification settings,
 * referral, payment claims, marketing, surveys, locations and workouts.
 */
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Reply;
import backend.Store.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class UserApi {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final int MIN_PASSWORD = 6;

    private UserApi() {
    }

    static void register(BackendServer s) {
        // Sign-in and registration, without a token.
        s.route("POST", "user/v2/password/registration", false, UserApi::registerEmail);
        s.route("POST", "user/v2/password/authentication", false, UserApi::loginEmail);
        s.route("POST", "user/v2/facebook/registration", false, c -> registerSocial(c, "facebook"));
        s.route("POST", "user/v2/facebook/authentication", false, c -> loginSocial(c, "facebook"));
        s.route("POST", "user/v2/google/registration", false, c -> registerSocial(c, "google"));
        s.route("POST", "user/v2/google/authentication", false, c -> loginSocial(c, "google"));
        s.route("POST", "user/v1/auth/refresh", false, UserApi::refresh);
        s.route("DELETE", "user/v1/auth/logout", false, UserApi::logout);
        s.route("POST", "user/v1/auth/password/reset", false, c -> emailAction(c, "password_reset"));
        s.route("POST", "user/v1/auth/password/resend_confirmation", false, c -> emailAction(c, "resend_confirmation"));
        // Linked accounts.
        s.route("POST", "user/v1/auth/facebook/account", true, c -> connect(c, "facebook", "facebook_user", "access_token"));
        s.route("DELETE", "user/v1/auth/facebook/account", true, c -> disconnect(c, "facebook"));
        s.route("POST", "user/v1/auth/google/account", true, c -> connect(c, "google", "google_user", "token"));
        s.route("DELETE", "user/v1/auth/google/account", true, c -> disconnect(c, "google"));
        // Profile.
        s.route("GET", "user/v1/profile", true, c -> Reply.ok(Json.obj("user", userV1(c, c.user))));
        s.route("GET", "user/v2/profile", true, c -> Reply.ok(Json.obj("user", userV2(c, c.user), "authentication", null)));
        s.route("PATCH", "user/v1/profile", true, UserApi::updateProfile);
        s.route("PATCH", "user/v1/profile/update_picture", true, UserApi::updatePicture);
        s.route("DELETE", "user/v1/profile", true, c -> {
            c.server.store.delete(c.user);
            return Reply.empty();
        });
        s.route("POST", "user/v1/profile/email_changes", true, UserApi::changeEmail);
        s.route("GET", "user/v1/status/{product}", true, c -> Reply.ok(Json.obj("status", status(c))));
        s.route("PUT", "user/v1/status/{product}", true, c -> {
            Json.merge(status(c), c.part("status"));
            return Reply.empty();
        });
        s.route("GET", "messaging/v1/profile", true, c -> Reply.ok(Json.obj("profile", notificationSettings(c))));
        s.route("PATCH", "messaging/v1/profile", true, UserApi::patchNotificationSettings);
        // The API library's messaging v2 and bodyweight push settings: the same email and push settings as lists.
        s.route("GET", "messaging/v2/profile", true, c -> Reply.ok(settingList(c, settingKeys(c, "notification_email_keys", ""))));
        s.route("PATCH", "messaging/v2/profile", true, c -> patchSettingList(c, settingKeys(c, "notification_email_keys", "")));
        s.route("PATCH", "v6/messaging/push_settings", true,
                c -> patchSettingList(c, settingKeys(c, "notification_push_keys", "_mobile_push")));
        // The API library's arena profile: its training unit is the profile's weight unit.
        s.route("GET", "arena/v1/profile", true, c -> Reply.ok(arenaProfile(c)));
        s.route("PATCH", "arena/v1/profile", true, c -> {
            String unit = Json.str(c.part("profile_update"), "training_unit");
            if (unit != null && !unit.equals("kg") && !unit.equals("lb")) {
                throw Json.refuse(422, "training_unit", "invalid");
            } else if (unit != null) {
                c.user.profile.addProperty("weight_unit", unit.equals("lb") ? "lbs" : "kg");
            }
            return Reply.ok(arenaProfile(c));
        });
        // The API library's carousel: the seed's carousel of the slug in the asked locale, else in English.
        s.route("GET", "marketing/v1/carousel", false, c -> {
            JsonObject found = null;
            for (JsonElement e : c.server.store.seedArray("carousels")) {
                JsonObject carousel = e.getAsJsonObject();
                if (Json.str(carousel, "slug").equals(c.q("slug"))
                        && (Json.str(carousel, "locale").equals(c.q("locale")) || found == null && "en".equals(Json.str(carousel, "locale")))) {
                    found = carousel.deepCopy();
                }
            }
            if (found == null) {
                throw Json.refuse(404, "slug", "not_found");
            }
            for (JsonElement page : found.getAsJsonArray("pages")) {
                page.getAsJsonObject().addProperty("image_url", c.baseUrl() + "images/carousel/" + Json.str(page.getAsJsonObject(), "slug") + ".png");
            }
            return Reply.ok(Json.obj("carousel", Json.obj("pages", found.get("pages"))));
        });
        // The API library's social users: no one follows anyone here.
        s.route("GET", "social/v1/users/{id}", true, c -> {
            User u = c.server.store.users.get(c.intParam(0));
            if (u == null) {
                throw Json.refuse(404, "id", "not_found");
            }
            return Reply.ok(Json.obj("user", Json.obj("id", u.id), "metadata", Json.obj("is_current_user", u == c.user,
                    "user_follows_current_user_status", "not_following", "current_user_follows_user_status", "not_following")));
        });
        s.route("GET", "user/v1/referral/profile", true, UserApi::referral);
        // App install events come from a client without a token.
        s.route("POST", "user/v1/facebook/events", false, c -> {
            c.server.store.appEvents.add(object(c));
            return Reply.empty();
        });
        // Payment: claims come only from verified purchases, which this stand-in can't verify.
        s.route("GET", "payment/v1/claims", true, c -> Reply.ok(Json.obj("claims", c.user.claims.deepCopy())));
        // The API library's claim status: active while the user holds an active claim of the product.
        s.route("GET", "payment/v1/claims/{product_type}/{user_id}", true, c -> {
            if (c.intParam(1) != c.user.id) {
                throw Json.refuse(403, "user_id", "forbidden");
            }
            boolean active = false;
            for (JsonElement claim : c.user.claims) {
                active |= c.params.get(0).equals(Json.str(claim.getAsJsonObject(), "product_type"))
                        && "active".equals(Json.str(claim.getAsJsonObject(), "status"));
            }
            return Reply.ok(Json.obj("claim", Json.obj("status", active ? "active" : "inactive")));
        });
        s.route("POST", "payment/v1/claims/google", true, c -> {
            throw Json.refuse(422, "purchase", "invalid");
        });
        // Marketing.
        s.route("GET", "user/v2/marketing/app_banner", true, UserApi::banner);
        s.route("GET", "user/v2/marketing/campaign", true, UserApi::campaign);
        s.route("PATCH", "user/v1/marketing/campaigns/update", true, UserApi::updateCampaign);
        s.route("GET", "user/v3/marketing/buying_page", true, UserApi::buyingPage);
        s.route("GET", "user/v2/marketing/value_propositions/current", true, c -> valueProposition(c, null));
        s.route("POST", "user/v2/marketing/value_propositions", true, c -> valueProposition(c, c.part("value_proposition")));
        s.route("PATCH", "user/v3/marketing/profile", true, c -> {
            JsonElement settings = c.part("marketing_profile").get("tracking_settings");
            if (settings == null || !settings.isJsonArray()) {
                throw Json.refuse(422, "tracking_settings", "blank");
            }
            c.user.trackingSettings = settings.getAsJsonArray();
            return Reply.empty();
        });
        // The survey SDK: surveys and their answers, without a token.
        s.route("GET", "surveys", false, c -> Reply.ok(c.server.store.seedArray("surveys").deepCopy()));
        s.route("POST", "surveys/{survey_id}/answers", false, UserApi::surveyAnswers);
        s.route("GET", "v2/locations", false, UserApi::locations);
        s.route("GET", "nutrition/api/app_update", false, c -> appUpdate(c, "nutrition"));
        s.route("GET", "api/app_update", false, c -> appUpdate(c, "training"));
        // Workouts.
        s.route("GET", "v5/coach/workouts", true, UserApi::workouts);
        s.route("GET", "v5/coach/exercises", true, c -> withETag(c, Json.obj("exercises", exercises(c))));
        s.route("GET", "v3/coach/workouts/{workout_slug}", true, UserApi::workout);
    }

    private static JsonObject object(Call c) {
        if (!c.body().isJsonObject()) {
            throw Json.refuse(422, "body", "invalid");
        }
        return c.body().getAsJsonObject();
    }

    // ---- accounts

    private static Reply registerEmail(Call c) {
        JsonObject u = c.part("user");
        String email = Json.str(u, "email");
        String password = Json.str(u, "password");
        Store store = c.server.store;
        if (email == null || email.trim().isEmpty()) {
            throw Json.refuse(422, "email", "blank");
        } else if (!EMAIL.matcher(email.trim()).matches()) {
            throw Json.refuse(422, "email", "invalid");
        } else if (store.userByEmail(email.trim()) != null) {
            throw Json.refuse(422, "email", "taken");
        } else if (password == null || password.length() < MIN_PASSWORD) {
            throw Json.refuse(422, "password", "invalid");
        } else if (isBlank(Json.str(u, "first_name"))) {
            throw Json.refuse(422, "first_name", "blank");
        } else if (u.has("terms_acceptance") && !u.get("terms_acceptance").getAsBoolean()) {
            throw Json.refuse(422, "terms_acceptance", "accepted");
        }
        User user = store.create(email.trim(), password);
        fillProfile(user, u);
        user.referredBy = referrer(store, c.body().getAsJsonObject());
        user.confirmationSent = true;
        return Reply.created(Json.obj("user", userV2(c, user), "authentication", store.issue(user, null)));
    }

    private static Reply loginEmail(Call c) {
        JsonObject credentials = c.part("authentication");
        String email = Json.str(credentials, "email");
        User user = email == null ? null : c.server.store.userByEmail(email.trim());
        if (user == null) {
            throw Json.refuse(422, "email", "invalid");
        }
        if (user.password == null || !user.password.equals(Json.str(credentials, "password"))) {
            throw Json.refuse(422, "password", "invalid");
        }
        return Reply.ok(Json.obj("user", userV2(c, user), "authentication", c.server.store.issue(user, null)));
    }

    /** The provider's token from any of the request forms the app sends. */
    private static String socialToken(Call c, String provider) {
        for (String key : new String[] {"authentication", "user", provider + "_user"}) {
            JsonObject part = c.part(key);
            String token = Json.str(part, "access_token") != null ? Json.str(part, "access_token") : Json.str(part, "token");
            if (!isBlank(token)) {
                return token;
            }
        }
        throw Json.refuse(422, "facebook".equals(provider) ? "access_token" : "google_access_token", "invalid");
    }

    /**
     * The sign-in stand-in can't vouch for anyone, so a provider token signs in only the account that
     * registered or connected it.
     */
    private static Reply loginSocial(Call c, String provider) {
        Store store = c.server.store;
        Integer id = store.socialAccounts.get(provider + ":" + socialToken(c, provider));
        User user = id == null ? null : store.users.get(id);
        if (user == null) {
            throw Json.refuse(422, provider + "_account", "blank");
        }
        return Reply.ok(Json.obj("user", userV2(c, user), "authentication", store.issue(user, null)));
    }

    private static Reply registerSocial(Call c, String provider) {
        Store store = c.server.store;
        String token = socialToken(c, provider);
        if (store.socialAccounts.containsKey(provider + ":" + token)) {
            throw Json.refuse(422, provider + "_account", "taken");
        }
        // No provider profile can be had: the account gets an address of its own under the provider.
        User user = store.create("", null);
        user.email = provider + "-user-" + user.id + "@" + provider + ".invalid";
        fillProfile(user, c.part("user"));
        user.authentications.put(provider, true);
        store.socialAccounts.put(provider + ":" + token, user.id);
        return Reply.created(Json.obj("user", userV2(c, user), "authentication", store.issue(user, null)));
    }

    private static Reply connect(Call c, String provider, String key, String tokenKey) {
        String token = Json.str(c.part(key), tokenKey);
        if (isBlank(token)) {
            throw Json.refuse(422, "facebook".equals(provider) ? "access_token" : "google_access_token", "invalid");
        }
        Integer owner = c.server.store.socialAccounts.get(provider + ":" + token);
        if (owner != null && owner != c.user.id) {
            throw Json.refuse(422, provider + "_account", "taken");
        }
        c.server.store.socialAccounts.put(provider + ":" + token, c.user.id);
        c.user.authentications.put(provider, true);
        return Reply.empty();
    }

    private static Reply disconnect(Call c, String provider) {
        if (!c.user.authentications.get(provider)) {
            throw Json.refuse(422, provider + "_account", "blank");
        }
        c.server.store.socialAccounts.entrySet().removeIf(e -> e.getKey().startsWith(provider + ":") && e.getValue() == c.user.id);
        c.user.authentications.put(provider, false);
        return Reply.empty();
    }

    private static Reply refresh(Call c) {
        JsonObject body = c.body().isJsonObject() ? c.body().getAsJsonObject() : new JsonObject();
        Integer userId = Json.integer(body, "user_id");
        String refreshToken = Json.str(body, "refresh_token");
        User user = userId == null ? null : c.server.store.refresh(refreshToken, userId);
        if (user == null) {
            throw Json.refuse(401, "refresh_token", "invalid");
        }
        return Reply.ok(Json.obj("auth", c.server.store.issue(user, refreshToken)));
    }

    private static Reply logout(Call c) {
        JsonObject body = c.body().isJsonObject() ? c.body().getAsJsonObject() : new JsonObject();
        Integer userId = Json.integer(body, "user_id");
        // A logout deletes the session: one that is already gone (or none at all) is done as well.
        if (userId != null) {
            c.server.store.revoke(Json.str(body, "refresh_token"), userId);
        }
        return Reply.empty();
    }

    /** Password reset and confirmation mails: the address must belong to an account. */
    private static Reply emailAction(Call c, String key) {
        String email = Json.str(c.part(key), "email");
        User user = email == null ? null : c.server.store.userByEmail(email.trim());
        if (user == null) {
            throw Json.refuse(422, "email", isBlank(email) ? "blank" : "invalid");
        }
        if ("password_reset".equals(key)) {
            user.passwordResetRequested = true;
        } else {
            user.confirmationSent = true;
        }
        return Reply.empty();
    }

    private static Reply changeEmail(Call c) {
        String email = Json.str(c.part("user"), "email");
        if (isBlank(email) || !EMAIL.matcher(email.trim()).matches()) {
            throw Json.refuse(422, "email", isBlank(email) ? "blank" : "invalid");
        }
        User other = c.server.store.userByEmail(email.trim());
        if (other != null && other != c.user) {
            throw Json.refuse(422, "email", "taken");
        }
        c.user.email = email.trim();
        c.user.confirmationSent = true;
        return Reply.empty();
    }

    private static Reply updateProfile(Call c) {
        JsonObject u = c.part("user");
        if (u.has("first_name") && isBlank(Json.str(u, "first_name"))) {
            throw Json.refuse(422, "first_name", "blank");
        }
        fillProfile(c.user, u);
        return Reply.ok(Json.obj("user", userV1(c, c.user)));
    }

    private static Reply updatePicture(Call c) {
        if (c.raw.length == 0) {
            throw Json.refuse(422, "picture", "blank");
        }
        String base = c.baseUrl() + "images/users/" + c.user.id + "-" + c.raw.length;
        c.user.pictures = Json.obj("small", base + "-small.jpg", "medium", base + "-medium.jpg",
                "large", base + "-large.jpg", "max", base + ".jpg");
        return Reply.ok(Json.obj("user", userV1(c, c.user)));
    }

    private static void fillProfile(User user, JsonObject u) {
        for (String key : new String[] {"first_name", "last_name", "locale", "emails_allowed", "application_source",
                "platform_source", "height", "height_unit", "weight", "weight_unit", "personalized_marketing_consent"}) {
            if (u.has(key) && !u.get(key).isJsonNull()) {
                user.profile.add(key, u.get(key).deepCopy());
            }
        }
        String gender = Json.str(u, "gender");
        if (gender != null) {
            user.profile.addProperty("gender", gender.toLowerCase(Locale.US).startsWith("m") ? "m"
                    : gender.toLowerCase(Locale.US).matches("f.*|w.*") ? "f" : "u");
        }
    }

    private static Integer referrer(Store store, JsonObject body) {
        String referral = Json.str(body, "referral_id");
        for (User u : store.users.values()) {
            if (referralCode(u).equals(referral)) {
                return u.id;
            }
        }
        return null;
    }

    private static String referralCode(User u) {
        return Integer.toString(u.id * 7919 + 1000, 36);
    }

    private static JsonObject pictures(Call c, User u) {
        // Without an uploaded picture, the default avatar of the user's gender (the app knows these addresses).
        String avatar = c.baseUrl() + ("m".equals(Json.str(u.profile, "gender")) ? "images/avatar_male.png" : "images/avatar_female.png");
        return u.pictures != null ? u.pictures.deepCopy() : Json.obj("small", avatar, "medium", avatar, "large", avatar, "max", avatar);
    }

    static JsonObject userV2(Call c, User u) {
        String gender = Json.str(u.profile, "gender");
        return Json.obj("fl_uid", u.id, "email", u.email,
                "first_name", Json.str(u.profile, "first_name"), "last_name", Json.str(u.profile, "last_name"),
                "emails_allowed", !u.profile.has("emails_allowed") || u.profile.get("emails_allowed").getAsBoolean(),
                "locale", Json.str(u.profile, "locale"),
                "gender", gender,
                "picture_urls", pictures(c, u), "authentications", u.authentications,
                "created_at", u.createdAt.toString(),
                "personalized_marketing_consent", u.profile.has("personalized_marketing_consent")
                        && u.profile.get("personalized_marketing_consent").getAsBoolean());
    }

    static JsonObject userV1(Call c, User u) {
        JsonObject o = Json.obj("id", u.id, "email", u.email, "created_at", u.createdAt + "T00:00:00Z",
                "profile_pictures", pictures(c, u), "authentications", u.authentications,
                "personalized_marketing_consent", u.profile.has("personalized_marketing_consent")
                        && u.profile.get("personalized_marketing_consent").getAsBoolean());
        Json.merge(o, u.profile);
        o.remove("emails_allowed");
        o.addProperty("measurement_system", "lbs".equals(Json.str(u.profile, "weight_unit")) ? "imperial" : "metric");
        return o;
    }

    // ---- settings

    private static JsonObject status(Call c) {
        return c.user.statuses.computeIfAbsent(c.params.get(0), p -> new JsonObject());
    }

    private static Map<String, Boolean> notificationSettings(Call c) {
        Map<String, Boolean> settings = c.user.notificationSettings;
        if (settings.isEmpty()) {
            boolean emails = !c.user.profile.has("emails_allowed") || c.user.profile.get("emails_allowed").getAsBoolean();
            Json.strings(c.server.store.seed.get("notification_push_keys")).forEach(k -> settings.put(k + "_mobile_push", true));
            Json.strings(c.server.store.seed.get("notification_email_keys")).forEach(k -> settings.put(k, emails));
        }
        return settings;
    }

    private static Reply patchNotificationSettings(Call c) {
        Map<String, Boolean> settings = notificationSettings(c);
        for (Map.Entry<String, JsonElement> e : c.part("profile").entrySet()) {
            if (!settings.containsKey(e.getKey())) {
                throw Json.refuse(422, e.getKey(), "invalid");
            }
            settings.put(e.getKey(), e.getValue().getAsBoolean());
        }
        return Reply.ok(Json.obj("profile", settings));
    }

    private static JsonObject arenaProfile(Call c) {
        return Json.obj("profile", Json.obj("training_unit", "lbs".equals(Json.str(c.user.profile, "weight_unit")) ? "lb" : "kg"));
    }

    /** The keys of the notification settings that the seed lists under seedKey, each with the suffix. */
    private static List<String> settingKeys(Call c, String seedKey, String suffix) {
        List<String> keys = new ArrayList<>();
        Json.strings(c.server.store.seed.get(seedKey)).forEach(k -> keys.add(k + suffix));
        return keys;
    }

    /** These notification settings, each with its state and a name made from the key. */
    private static JsonObject settingList(Call c, List<String> keys) {
        Map<String, Boolean> settings = notificationSettings(c);
        JsonArray out = new JsonArray();
        for (String key : keys) {
            String name = key.replace("email_", "").replace("_allowed", "").replace("_mobile_push", "");
            out.add(Json.obj("key", key, "enabled", settings.get(key), "name", name.substring(0, 1).toUpperCase(Locale.ROOT) + name.substring(1)));
        }
        return Json.obj("settings", out);
    }

    private static Reply patchSettingList(Call c, List<String> keys) {
        Map<String, Boolean> settings = notificationSettings(c);
        for (JsonElement e : c.body().isJsonObject() && c.body().getAsJsonObject().has("settings")
                ? c.body().getAsJsonObject().getAsJsonArray("settings") : new JsonArray()) {
            String key = Json.str(e.getAsJsonObject(), "key");
            if (!keys.contains(key)) {
                throw Json.refuse(422, "key", "invalid");
            }
            settings.put(key, e.getAsJsonObject().get("enabled").getAsBoolean());
        }
        return Reply.ok(settingList(c, keys));
    }

    private static Reply referral(Call c) {
        JsonArray users = new JsonArray();
        for (User u : c.server.store.users.values()) {
            if (u.referredBy != null && u.referredBy == c.user.id) {
                users.add(Json.obj("id", u.id, "first_name", Json.str(u.profile, "first_name"),
                        "last_name", Json.str(u.profile, "last_name"), "gender", Json.str(u.profile, "gender"),
                        "status", "registered", "deleted", false, "profile_pictures", pictures(c, u), "about", null));
            }
        }
        return Reply.ok(Json.obj("profile", Json.obj("referral_url", c.baseUrl() + "r/" + referralCode(c.user),
                "users", users, "gifts", new JsonArray())));
    }

    // ---- marketing

    /** The seed entries for the request's platform and language, English when none has it. */
    private static List<JsonObject> forLocale(Call c, String key) {
        List<JsonObject> all = new ArrayList<>();
        List<JsonObject> english = new ArrayList<>();
        String locale = c.q("locale") == null ? "en" : c.q("locale");
        for (JsonElement e : c.server.store.seedArray(key)) {
            JsonObject o = e.getAsJsonObject();
            if (c.q("platform") != null && !c.q("platform").equals(Json.str(o, "platform"))) {
                continue;
            }
            (locale.equals(Json.str(o, "locale")) ? all : "en".equals(Json.str(o, "locale")) ? english : new ArrayList<JsonObject>()).add(o);
        }
        return all.isEmpty() ? english : all;
    }

    private static Reply banner(Call c) {
        List<JsonObject> banners = forLocale(c, "banners");
        if (banners.isEmpty()) {
            throw Json.refuse(404, "app_banner", "blank");
        }
        JsonObject b = banners.get(0);
        return Reply.ok(Json.obj("app_banner", Json.obj("name", Json.str(b, "name"), "title", Json.str(b, "title"),
                "image", images(c, "banners/" + Json.str(b, "name")), "action_url", Json.str(b, "action_url"))));
    }

    private static Reply campaign(Call c) {
        for (JsonObject o : forLocale(c, "campaigns")) {
            if (!c.user.campaignActivity.containsKey(o.get("id").getAsInt())) {
                JsonObject popup = o.deepCopy();
                popup.remove("locale");
                popup.remove("platform");
                popup.add("images", images(c, "campaigns/" + Json.str(o, "name")));
                return Reply.ok(Json.obj("campaign", popup));
            }
        }
        throw Json.refuse(404, "campaign", "blank");
    }

    private static Reply updateCampaign(Call c) {
        JsonObject campaign = c.part("campaign");
        Integer id = Json.integer(campaign, "id");
        if (id == null || c.server.store.seedById("campaigns", id) == null) {
            throw Json.refuse(404, "campaign", "not_found");
        }
        if (isBlank(Json.str(campaign, "activity"))) {
            throw Json.refuse(422, "activity", "blank");
        }
        c.user.campaignActivity.put(id, Json.str(campaign, "activity"));
        return Reply.empty();
    }

    private static Reply buyingPage(Call c) {
        for (JsonElement e : c.server.store.seedArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (Json.str(p, "slug").equals(c.q("product_offer_slug"))) {
                return Reply.ok(Json.obj("buying_page", Json.obj("id", p.get("id"), "title", Json.str(p, "title"),
                        "subtitle", Json.str(p, "subtitle"), "location", c.q("location"),
                        "product_offer", Json.obj("slug", Json.str(p, "slug"), "product_type", Json.str(p, "product_type"),
                                "disclaimer", Json.str(p, "disclaimer")),
                        "image", images(c, "products/" + Json.str(p, "slug")))));
            }
        }
        throw Json.refuse(404, "product_offer_slug", "invalid");
    }

    /**
     * The user's value proposition for the asked screens. A POST picks the one its test group or deep
     * link names and keeps it for the user.
     */
    private static Reply valueProposition(Call c, JsonObject choice) {
        JsonArray all = c.server.store.seedArray("value_propositions");
        if (choice != null) {
            String group = Json.str(choice, "test_group");
            String link = Json.str(choice, "deep_link_url");
            c.user.valuePropositionSlug = null;
            for (JsonElement e : all) {
                String slug = Json.str(e.getAsJsonObject(), "slug");
                if (slug.equals(group) || (link != null && link.contains(slug))) {
                    c.user.valuePropositionSlug = slug;
                }
            }
        }
        JsonObject chosen = all.get(0).getAsJsonObject();
        for (JsonElement e : all) {
            if (Json.str(e.getAsJsonObject(), "slug").equals(c.user.valuePropositionSlug)) {
                chosen = e.getAsJsonObject();
            }
        }
        JsonObject screens = new JsonObject();
        List<String> asked = c.query.get("screens[]");
        for (Map.Entry<String, JsonElement> e : chosen.getAsJsonObject("screens").entrySet()) {
            if (asked == null || asked.contains(e.getKey())) {
                JsonObject screen = e.getValue().getAsJsonObject().deepCopy();
                screen.add("image", images(c, "propositions/" + Json.str(chosen, "slug") + "-" + e.getKey()));
                screens.add(e.getKey(), screen);
            }
        }
        return Reply.ok(Json.obj("value_proposition", Json.obj("slug", Json.str(chosen, "slug"), "screens", screens)));
    }

    static JsonObject images(Call c, String name) {
        String base = c.baseUrl() + "images/" + name;
        return Json.obj("small", base + "-small.png", "medium", base + "-medium.png", "large", base + "-large.png");
    }

    // ---- app update

    /** Compares the build number in the User-Agent ("...-android-170212 (...") with the seed's versions. */
    private static Reply appUpdate(Call c, String app) {
        JsonObject versions = c.server.store.seed.getAsJsonObject("app_versions").getAsJsonObject(app);
        Matcher m = Pattern.compile("-android-(\\d+)").matcher(String.valueOf(c.header("User-Agent")));
        if (!m.find()) {
            return Reply.ok(Json.obj("valid", true, "dialog", null));
        }
        int build = Integer.parseInt(m.group(1));
        boolean valid = build >= versions.get("minimum").getAsInt();
        JsonObject dialog = null;
        if (build < versions.get("latest").getAsInt()) {
            JsonArray buttons = new JsonArray();
            buttons.add(Json.obj("label", "Update", "url", Json.str(versions, "store_url")));
            if (valid) {
                buttons.add(Json.obj("label", "Later", "url", null));
            }
            dialog = Json.obj("id", versions.get("latest"), "title", "Update available",
                    "message", valid ? "A new version is ready." : "This version is no longer supported. Please update.",
                    "buttons", buttons, "notify_user_interval", valid ? 24 : 0);
        }
        return Reply.ok(Json.obj("valid", valid, "dialog", dialog));
    }

    // ---- surveys

    /** Answers by survey point id; each must name a point of the survey, and a choice one of its answers. */
    private static Reply surveyAnswers(Call c) {
        JsonObject survey = null;
        for (JsonElement e : c.server.store.seedArray("surveys")) {
            survey = Json.str(e.getAsJsonObject(), "id").equals(c.params.get(0)) ? e.getAsJsonObject() : survey;
        }
        if (survey == null) {
            throw Json.refuse(404, "survey", "not_found");
        }
        JsonObject answers = object(c);
        for (Map.Entry<String, JsonElement> e : answers.entrySet()) {
            JsonObject point = null;
            for (JsonElement p : survey.getAsJsonArray("points")) {
                point = p.getAsJsonObject().get("id").getAsString().equals(e.getKey()) ? p.getAsJsonObject() : point;
            }
            if (point == null || !e.getValue().isJsonArray()) {
                throw Json.refuse(422, "point", "invalid");
            }
            for (JsonElement a : e.getValue().getAsJsonArray()) {
                Integer choice = Json.integer(a.getAsJsonObject(), "questionAnswerId");
                boolean known = choice == null;
                for (JsonElement offered : point.getAsJsonArray("answers")) {
                    known = known || choice.equals(Json.integer(offered.getAsJsonObject(), "id"));
                }
                if (!known) {
                    throw Json.refuse(422, "questionAnswerId", "invalid");
                }
            }
        }
        c.server.store.surveyAnswers.computeIfAbsent(c.params.get(0), k -> new ArrayList<>()).add(answers);
        return Reply.created(null);
    }

    // ---- locations

    private static Reply locations(Call c) {
        List<JsonObject> places = new ArrayList<>();
        c.server.store.seedArray("places").forEach(e -> places.add(e.getAsJsonObject()));
        String query = c.q("query");
        if (query != null) {
            String q = query.trim().toLowerCase(Locale.ROOT);
            places.removeIf(p -> !(Json.str(p, "city") + " " + Json.str(p, "state") + " " + Json.str(p, "country"))
                    .toLowerCase(Locale.ROOT).contains(q));
        } else if (c.q("latitude") != null && c.q("longitude") != null) {
            double lat = Double.parseDouble(c.q("latitude"));
            double lon = Double.parseDouble(c.q("longitude"));
            places.sort(Comparator.comparingDouble(p -> Math.hypot(p.get("latitude").getAsDouble() - lat,
                    (p.get("longitude").getAsDouble() - lon) * Math.cos(Math.toRadians(lat)))));
        } else {
            throw Json.refuse(422, "query", "blank");
        }
        JsonArray out = new JsonArray();
        places.forEach(p -> out.add(Json.obj("id", p.get("id"), "city", Json.str(p, "city"), "state", Json.str(p, "state"),
                "country", Json.str(p, "country"))));
        return Reply.ok(Json.obj("locations", out));
    }

    // ---- workouts

    private static JsonArray exercises(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : c.server.store.seedArray("exercises")) {
            JsonObject x = e.getAsJsonObject().deepCopy();
            String base = c.baseUrl() + "images/exercises/" + Json.str(x, "slug");
            x.add("picture_urls", Json.obj("small", base + "-small.jpg", "small_retina", base + "-small@2x.jpg",
                    "large", base + "-large.jpg", "large_retina", base + "-large@2x.jpg"));
            out.add(x);
        }
        return out;
    }

    private static JsonObject fullWorkout(Call c, JsonObject w) {
        JsonObject o = w.deepCopy();
        o.remove("type");
        String base = c.baseUrl() + "images/workouts/" + Json.str(w, "slug");
        o.add("picture_urls", Json.obj("small", base + "-small.jpg", "small_retina", base + "-small@2x.jpg",
                "large", base + "-large.jpg", "large_retina", base + "-large@2x.jpg"));
        return o;
    }

    private static Reply workouts(Call c) {
        String type = c.q("type");
        JsonArray out = new JsonArray();
        if ("recommended".equals(type)) {
            // Recommended: the workouts easiest for the user's gender first, at most three.
            String difficulty = "f".equals(Json.str(c.user.profile, "gender")) ? "difficulty_female" : "difficulty_male";
            List<JsonObject> all = new ArrayList<>();
            c.server.store.seedArray("workouts").forEach(e -> all.add(e.getAsJsonObject()));
            all.sort(Comparator.comparingInt(w -> w.get(difficulty).getAsInt()));
            for (JsonObject w : all.subList(0, Math.min(3, all.size()))) {
                out.add(Json.obj("slug", Json.str(w, "slug"), "title", Json.str(w, "title"), "volume", w.get("volume"),
                        "difficulty_male", w.get("difficulty_male"), "difficulty_female", w.get("difficulty_female"),
                        "focus", w.get("focus")));
            }
            return withETag(c, Json.obj("workouts", out));
        }
        for (JsonElement e : c.server.store.seedArray("workouts")) {
            if (Json.str(e.getAsJsonObject(), "type").equals(type)) {
                out.add(fullWorkout(c, e.getAsJsonObject()));
            }
        }
        if (type == null) {
            throw Json.refuse(422, "type", "blank");
        }
        return withETag(c, Json.obj("workouts", out, "filters", "god".equals(type) ? c.server.store.seedArray("workout_filters") : null));
    }

    private static Reply workout(Call c) {
        for (JsonElement e : c.server.store.seedArray("workouts")) {
            if (Json.str(e.getAsJsonObject(), "slug").equals(c.params.get(0))) {
                return Reply.ok(Json.obj("workout", fullWorkout(c, e.getAsJsonObject())));
            }
        }
        throw Json.refuse(404, "workout_slug", "not_found");
    }

    /** A reply with an ETag of its content. */
    private static Reply withETag(Call c, JsonObject body) {
        Reply r = Reply.ok(body);
        r.headers.put("ETag", "\"" + Integer.toHexString(BackendServer.GSON.toJson(body).hashCode()) + "\"");
        return r;
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
