/*
 * Backend stand-in (stubs/backend): the nutrition API, nutrition/api/v1. The coach days are computed
 * from the user's assessment (goal, activity, diet and food preferences) and the seed's recipes.
 */
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Reply;
import backend.Store.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class NutritionApi {

    private static final String ME = "nutrition/api/v1/users/me/";
    private static final String[] FOODS = {"beef", "celery", "chicken", "eggs", "fish", "fructose", "gluten",
            "histamine", "lactose", "nuts", "peanuts", "pork", "seafood", "soy"};
    private static final int COACH_PICKS = 3;
    private static final int PAGE = 20;
    /** How many days ahead the coach plans. */
    private static final int DAYS_AHEAD = 7;

    private NutritionApi() {
    }

    /** One coach day: its buckets in order. */
    static final class Day {
        final LocalDate date;
        final List<Integer> buckets = new ArrayList<>();

        Day(LocalDate date) {
            this.date = date;
        }
    }

    /** One meal slot of a coach day. */
    static final class Bucket {
        int id;
        LocalDate date;
        String mealType;
        int familyId;
        String volume;
        final List<Integer> coachRecipes = new ArrayList<>();
        final List<Integer> userRecipes = new ArrayList<>();
        Integer exerciseId;
        Integer mealId;
    }

    /** A cooked (logged) meal. */
    static final class Meal {
        int id;
        /** Null when the bucket's alternative was eaten. */
        Integer recipeId;
        LocalDate date;
        Integer bucketId;
        long completedAt;
    }

    /** A recipe on the shopping list, with the ids of the ingredients taken from it. */
    static final class ShoppingEntry {
        int id;
        int recipeId;
        String origin;
        Integer bucketId;
        List<Integer> ingredients;
    }

    static void register(BackendServer s) {
        s.route("GET", ME + "assessment", true, c -> Reply.ok(assessmentOut(c.user, need(c.user.assessment, "assessment"))));
        s.route("POST", ME + "assessment", true, c -> {
            c.user.assessment = checkedAssessment(c.body());
            regenerate(c.user, LocalDate.now().minusDays(1));
            return Reply.created(null);
        });
        s.route("PATCH", ME + "assessment", true, c -> {
            JsonObject patch = checkedAssessment(c.body());
            JsonObject a = need(c.user.assessment, "assessment");
            if (patch.has("food_preferences") && a.has("food_preferences")) {
                Json.merge(a.getAsJsonObject("food_preferences"), patch.remove("food_preferences").getAsJsonObject());
            }
            Json.merge(a, patch);
            regenerate(c.user, regenerateAfter(c));
            return Reply.ok(assessmentOut(c.user, a));
        });
        s.route("GET", ME + "athlete", true, c -> Reply.ok(athleteOut(c.user, need(c.user.athlete, "athlete"))));
        s.route("POST", ME + "athlete", true, c -> {
            c.user.athlete = object(c.body());
            if (c.user.athleteSince == null) {
                c.user.athleteSince = LocalDate.now();
            }
            weighIn(c.user);
            return Reply.created(null);
        });
        s.route("PATCH", ME + "athlete", true, c -> {
            Json.merge(need(c.user.athlete, "athlete"), object(c.body()));
            weighIn(c.user);
            regenerate(c.user, regenerateAfter(c));
            return Reply.ok(athleteOut(c.user, c.user.athlete));
        });
        s.route("GET", ME + "dashboard", true, NutritionApi::dashboard);
        s.route("GET", ME + "buckets/{user_bucket_id}", true, NutritionApi::bucketDetails);
        s.route("POST", ME + "buckets/{user_bucket_id}/recipes", true, NutritionApi::addRecipeToBucket);
        s.route("GET", ME + "buckets/{user_bucket_id}/other_recipes", true, NutritionApi::otherRecipes);
        s.route("GET", "nutrition/api/v1/recipes", true, NutritionApi::cookbook);
        s.route("GET", "nutrition/api/v1/recipes/{recipe_id}", true, NutritionApi::recipeDetails);
        s.route("GET", "nutrition/api/v1/bucket_families", true, NutritionApi::families);
        s.route("GET", "nutrition/api/v1/bucket_families/{bucket_family_id}", true, NutritionApi::familyDetails);
        s.route("POST", ME + "cooked_meals/coach_section", true, NutritionApi::logCoach);
        s.route("POST", ME + "cooked_meals/general_section", true, NutritionApi::logGeneral);
        s.route("DELETE", ME + "cooked_meals/{cooked_meal_id}", true, NutritionApi::deleteMeal);
        s.route("GET", ME + "cooked_meals", true, NutritionApi::cookedMeals);
        s.route("GET", ME + "statistics", true, NutritionApi::statistics);
        s.route("POST", ME + "exercises", true, NutritionApi::postExercise);
        s.route("GET", ME + "exercises/{user_exercise_id}", true, c -> Reply.ok(exercise(c).deepCopy()));
        s.route("PATCH", ME + "exercises/{user_exercise_id}", true, NutritionApi::patchExercise);
        s.route("DELETE", ME + "exercises/{user_exercise_id}", true, c -> {
            JsonObject x = exercise(c);
            removeExerciseBucket(c.user, c.intParam(0));
            c.user.exercises.remove(c.intParam(0));
            return Reply.ok(x);
        });
        s.route("GET", ME + "shoppinglist", true, c -> Reply.ok(shoppingList(c, null)));
        s.route("POST", ME + "shoppinglist/recipes", true, NutritionApi::addToShoppingList);
        s.route("DELETE", ME + "shoppinglist/recipes", true, c -> {
            List<Integer> ids = new ArrayList<>();
            for (JsonElement e : array(c.body())) {
                ids.add(e.getAsInt());
            }
            c.user.shopping.removeIf(entry -> ids.contains(entry.id));
            return Reply.ok(shoppingList(c, null));
        });
        s.route("POST", ME + "shoppinglist/clear_list", true, c -> {
            c.user.shopping.clear();
            // the cleared list is finished: the app keeps its finished state and offers no second clear
            JsonObject list = shoppingList(c, null);
            list.addProperty("finished", true);
            return Reply.ok(list);
        });
        s.route("GET", ME + "coach_messages", true, NutritionApi::messages);
        s.route("GET", ME + "coach_messages/unread", true, NutritionApi::unreadMessages);
        s.route("GET", ME + "coach_messages/{id}", true, NutritionApi::message);
    }

    // ---- assessment and athlete

    private static <T> T need(T value, String what) {
        if (value == null) {
            throw Json.refuse(404, what, "not_found");
        }
        return value;
    }

    private static JsonObject object(JsonElement body) {
        if (!body.isJsonObject()) {
            throw Json.refuse(422, "body", "invalid");
        }
        return body.getAsJsonObject().deepCopy();
    }

    private static JsonArray array(JsonElement body) {
        if (!body.isJsonArray()) {
            throw Json.refuse(422, "body", "invalid");
        }
        return body.getAsJsonArray();
    }

    /** Unknown goals, diets and activity levels fail the nutrition API's parameter validation (400). */
    private static JsonObject checkedAssessment(JsonElement body) {
        JsonObject a = object(body);
        String goal = Json.str(a, "goal");
        if (goal != null && !goal.matches("lose_weight|maintain_weight|gain_muscle")) {
            throw Json.refuse(400, "goal", "invalid");
        }
        String diet = Json.str(a, "diet");
        if (diet != null && !diet.matches("vegan|vegetarian|pescetarian|other|none")) {
            throw Json.refuse(400, "diet", "invalid");
        }
        String activity = Json.str(a, "activity_level");
        if (activity != null && !activity.matches("(sedentary|light|moderate|high)_activity")) {
            throw Json.refuse(400, "activity_level", "invalid");
        }
        return a;
    }

    private static JsonObject assessmentOut(User u, JsonObject a) {
        JsonObject o = a.deepCopy();
        JsonObject prefs = new JsonObject();
        for (String food : FOODS) {
            prefs.addProperty(food, true);
        }
        if (a.get("food_preferences") instanceof JsonObject) {
            Json.merge(prefs, a.getAsJsonObject("food_preferences"));
        }
        o.add("food_preferences", prefs);
        // Complete once the second assessment's answers have come in as well.
        boolean complete = true;
        for (String key : new String[] {"goal", "diet", "activity_level", "after_meal_feeling", "eating_habits",
                "eating_schedule", "lifestyle_dependency", "nutrition_experience"}) {
            complete &= Json.str(a, key) != null;
        }
        o.addProperty("is_complete", complete);
        return o;
    }

    private static JsonObject athleteOut(User u, JsonObject athlete) {
        JsonObject o = athlete.deepCopy();
        o.addProperty("id", u.id);
        return o;
    }

    private static void weighIn(User u) {
        if (u.athlete.get("weight") != null && !u.athlete.get("weight").isJsonNull()) {
            u.weighIns.put(LocalDate.now(), u.athlete.get("weight").getAsDouble());
        }
    }

    private static LocalDate regenerateAfter(Call c) {
        return c.q("regenerate_coach_days_after") != null ? date(c.q("regenerate_coach_days_after")) : LocalDate.now();
    }

    /** Drops the coach days after the date that nothing was logged in, so they are planned anew. */
    private static void regenerate(User u, LocalDate after) {
        for (Day day : new ArrayList<>(u.days.tailMap(after, false).values())) {
            boolean logged = false;
            for (int id : day.buckets) {
                logged |= u.buckets.get(id).mealId != null || u.buckets.get(id).exerciseId != null;
            }
            if (!logged) {
                day.buckets.forEach(u.buckets::remove);
                u.days.remove(day.date);
            }
        }
    }

    // ---- recipes and what fits the user

    static LocalDate date(String value) {
        try {
            return LocalDate.parse(value.length() > 10 ? value.substring(0, 10) : value);
        } catch (RuntimeException e) {
            throw Json.refuse(422, "date", "invalid");
        }
    }

    private static List<JsonObject> recipes(Store store) {
        List<JsonObject> out = new ArrayList<>();
        store.seedArray("recipes").forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static JsonObject recipe(Store store, int id) {
        JsonObject r = store.seedById("recipes", id);
        if (r == null) {
            throw Json.refuse(404, "recipe", "not_found");
        }
        return r;
    }

    private static JsonObject family(Store store, int id) {
        JsonObject f = store.seedById("bucket_families", id);
        if (f == null) {
            throw Json.refuse(404, "bucket_family", "not_found");
        }
        return f;
    }

    /** True when the recipe holds nothing that the user's diet or food preferences exclude. */
    static boolean fits(Store store, User u, JsonObject recipe) {
        if (u.assessment == null) {
            return true;
        }
        Set<String> excluded = new LinkedHashSet<>();
        String diet = Json.str(u.assessment, "diet");
        if (diet != null && store.seed.getAsJsonObject("diets").has(diet)) {
            excluded.addAll(Json.strings(store.seed.getAsJsonObject("diets").get(diet)));
        }
        if (u.assessment.get("food_preferences") instanceof JsonObject) {
            for (Map.Entry<String, JsonElement> e : u.assessment.getAsJsonObject("food_preferences").entrySet()) {
                if (!e.getValue().isJsonNull() && !e.getValue().getAsBoolean()) {
                    excluded.add(e.getKey());
                }
            }
        }
        for (String food : Json.strings(recipe.get("contains"))) {
            if (excluded.contains(food)) {
                return false;
            }
        }
        return true;
    }

    /** The portion size: from the goal, one size up for a highly active user. */
    static String volume(Store store, User u) {
        List<String> sizes = Json.strings(store.seed.get("volumes"));
        if (u.assessment == null) {
            return sizes.get(1);
        }
        String goal = Json.str(u.assessment, "goal");
        int i = "lose_weight".equals(goal) ? 0 : "gain_muscle".equals(goal) ? 2 : 1;
        if ("high_activity".equals(Json.str(u.assessment, "activity_level"))) {
            i++;
        }
        return sizes.get(Math.min(i, sizes.size() - 1));
    }

    private static List<Integer> familyRecipes(Store store, User u, int familyId, String mealType, boolean filter) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject r : recipes(store)) {
            if (r.get("family_id").getAsInt() == familyId
                    && (mealType == null || Json.strings(r.get("meal_types")).contains(mealType))
                    && (!filter || fits(store, u, r))) {
                out.add(r.get("id").getAsInt());
            }
        }
        return out;
    }

    private static JsonObject imageUrls(Call c, String name) {
        String base = c.baseUrl() + "images/" + name;
        return Json.obj("high", base + "-high.jpg", "medium", base + "-medium.jpg", "low", base + "-low.jpg");
    }

    private static JsonObject recipeImages(Call c, int recipeId) {
        return imageUrls(c, "recipes/" + recipeId);
    }

    private static boolean isNew(JsonObject recipe) {
        return recipe.has("new_until") && LocalDate.parse(Json.str(recipe, "new_until")).isAfter(LocalDate.now());
    }

    private static String newUntil(JsonObject recipe) {
        return isNew(recipe) ? Json.str(recipe, "new_until") : null;
    }

    private static String mealTypeName(Store store, String internal) {
        for (JsonElement e : store.seedArray("meal_types")) {
            if (Json.str(e.getAsJsonObject(), "internal_name").equals(internal)) {
                return Json.str(e.getAsJsonObject(), "name");
            }
        }
        return internal;
    }

    // ---- coach days

    /** The coach day of the date, planned from the assessment when first asked for. */
    static Day day(Store store, User u, LocalDate date) {
        Day day = u.days.get(date);
        if (day != null) {
            return day;
        }
        need(u.assessment, "assessment");
        day = new Day(date);
        List<String> slots = Json.strings(store.seed.getAsJsonObject("slots").get(Json.str(u.assessment, "goal")));
        if (slots.isEmpty()) {
            slots = Json.strings(store.seed.getAsJsonObject("slots").get("maintain_weight"));
        }
        for (int i = 0; i < slots.size(); i++) {
            Bucket b = plan(store, u, date, slots.get(i), i);
            if (b != null) {
                day.buckets.add(b.id);
            }
        }
        u.days.put(date, day);
        return day;
    }

    /** A bucket for the meal type: a family that has fitting recipes, rotated by day and slot. */
    private static Bucket plan(Store store, User u, LocalDate date, String mealType, int slot) {
        List<Integer> families = new ArrayList<>();
        for (JsonElement e : store.seedArray("bucket_families")) {
            int id = e.getAsJsonObject().get("id").getAsInt();
            if (Json.strings(e.getAsJsonObject().get("meal_types")).contains(mealType)
                    && !familyRecipes(store, u, id, mealType, true).isEmpty()) {
                families.add(id);
            }
        }
        if (families.isEmpty()) {
            return null;
        }
        int turn = (int) (date.toEpochDay() % 997) + slot;
        Bucket b = new Bucket();
        b.id = store.nextId();
        b.date = date;
        b.mealType = mealType;
        b.familyId = families.get(turn % families.size());
        b.volume = volume(store, u);
        List<Integer> candidates = familyRecipes(store, u, b.familyId, mealType, true);
        for (int i = 0; i < Math.min(COACH_PICKS, candidates.size()); i++) {
            b.coachRecipes.add(candidates.get((turn + i) % candidates.size()));
        }
        u.buckets.put(b.id, b);
        return b;
    }

    /** The coach's days are for users with an active coach claim only (402 otherwise, as unpaid is the default). */
    private static void coachUser(User u) {
        boolean paid = false;
        for (JsonElement e : u.claims) {
            JsonObject claim = e.getAsJsonObject();
            paid |= "nutrition-coach".equals(Json.str(claim, "product_type")) && "active".equals(Json.str(claim, "status"));
        }
        if (!paid) {
            throw Json.refuse(402, "claim", "blank");
        }
    }

    private static Bucket bucket(Call c) {
        coachUser(c.user);
        Bucket b = c.user.buckets.get(c.intParam(0));
        if (b == null) {
            throw Json.refuse(404, "user_bucket", "not_found");
        }
        return b;
    }

    private static JsonObject bucketItem(Call c, Bucket b) {
        JsonObject family = family(c.server.store, b.familyId);
        return Json.obj("id", b.id, "family_name", Json.str(family, "name"), "volume", b.volume,
                "name", Json.str(family, "name"), "exercise_id", b.exerciseId == null ? null : b.exerciseId.toString(),
                "image_urls", b.coachRecipes.isEmpty() ? imageUrls(c, "families/" + b.familyId) : recipeImages(c, b.coachRecipes.get(0)),
                "is_completed", b.mealId != null, "meal_type", mealTypeName(c.server.store, b.mealType),
                "meal_type_tracking_name", b.mealType);
    }

    private static int weekNum(User u, LocalDate date) {
        return u.athleteSince == null ? 1 : (int) Math.max(1, ChronoUnit.DAYS.between(u.athleteSince, date) / 7 + 1);
    }

    private static Reply dashboard(Call c) {
        LocalDate date = c.q("date") == null ? LocalDate.now() : date(c.q("date"));
        coachUser(c.user);
        // No coach days before the athlete's first one, nor more than a week ahead.
        if (date.isBefore(c.user.athleteSince == null ? LocalDate.now() : c.user.athleteSince)
                || date.isAfter(LocalDate.now().plusDays(DAYS_AHEAD))) {
            throw Json.refuse(404, "date", "not_found");
        }
        JsonArray buckets = new JsonArray();
        for (int id : day(c.server.store, c.user, date).buckets) {
            buckets.add(bucketItem(c, c.user.buckets.get(id)));
        }
        return Reply.ok(Json.obj("buckets", buckets, "date", date.toString(), "week_num", weekNum(c.user, date)));
    }

    private static JsonObject loggedRecipe(Call c, Bucket b) {
        Integer recipeId = b.mealId == null ? null : c.user.meals.get(b.mealId).recipeId;
        return recipeId == null ? null : recipe(c.server.store, recipeId);
    }

    /** A logged meal that is the alternative or a recipe of another family. */
    private static boolean alternative(Store store, User u, Bucket b) {
        Integer recipeId = b.mealId == null ? null : u.meals.get(b.mealId).recipeId;
        return b.mealId != null && (recipeId == null || recipe(store, recipeId).get("family_id").getAsInt() != b.familyId);
    }

    private static JsonObject bucketRecipe(Call c, Bucket b, int recipeId, String origin) {
        JsonObject r = recipe(c.server.store, recipeId);
        JsonObject logged = loggedRecipe(c, b);
        return Json.obj("id", recipeId, "name", Json.str(r, "name"), "image_urls", recipeImages(c, recipeId),
                "total_time", r.get("total_time"), "difficulty_level", Json.str(r, "difficulty_level"),
                "is_completed", logged != null && logged.get("id").getAsInt() == recipeId,
                "is_coach_tip", !b.coachRecipes.isEmpty() && b.coachRecipes.get(0) == recipeId,
                "origin", origin, "tags", r.get("tags"), "new_until", newUntil(r));
    }

    private static Reply bucketDetails(Call c) {
        Bucket b = bucket(c);
        Store store = c.server.store;
        JsonObject family = family(store, b.familyId);
        // The app asks with n_recipes=0 for the whole choice.
        int limit = c.q("n_recipes") == null || Integer.parseInt(c.q("n_recipes")) <= 0 ? b.coachRecipes.size() : Integer.parseInt(c.q("n_recipes"));
        JsonArray recipes = new JsonArray();
        List<Integer> shown = new ArrayList<>();
        for (int id : b.coachRecipes.subList(0, Math.max(0, Math.min(limit, b.coachRecipes.size())))) {
            recipes.add(bucketRecipe(c, b, id, "coach"));
            shown.add(id);
        }
        for (int id : b.userRecipes) {
            recipes.add(bucketRecipe(c, b, id, "user"));
            shown.add(id);
        }
        if (!c.flag("filter_by_assessment", true)) {
            // Unfiltered, the family's other recipes for the meal type follow the coach's choice.
            for (int id : familyRecipes(store, c.user, b.familyId, b.mealType, false)) {
                if (!shown.contains(id) && shown.size() < Math.max(limit, COACH_PICKS) + b.userRecipes.size()) {
                    recipes.add(bucketRecipe(c, b, id, "coach"));
                    shown.add(id);
                }
            }
        }
        JsonObject o = bucketItem(c, b);
        o.remove("exercise_id");
        o.addProperty("has_cooked_alternative", alternative(store, c.user, b));
        o.addProperty("alternative", Json.str(family, "alternative"));
        o.add("recipes", recipes);
        return Reply.ok(o);
    }

    private static Reply addRecipeToBucket(Call c) {
        Bucket b = bucket(c);
        Integer recipeId = Json.integer(object(c.body()), "recipe_id");
        JsonObject r = recipe(c.server.store, recipeId == null ? -1 : recipeId);
        if (r.get("family_id").getAsInt() != b.familyId) {
            throw Json.refuse(422, "recipe", "invalid");
        }
        if (!b.coachRecipes.contains(recipeId) && !b.userRecipes.contains(recipeId)) {
            b.userRecipes.add(recipeId);
        }
        return Reply.empty();
    }

    private static JsonArray tagsOf(Store store, List<JsonObject> recipes, boolean withMatch, User u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.seedArray("tags")) {
            int id = e.getAsJsonObject().get("id").getAsInt();
            boolean present = false;
            boolean matches = false;
            for (JsonObject r : recipes) {
                for (JsonElement t : r.getAsJsonArray("tags")) {
                    if (t.getAsInt() == id) {
                        present = true;
                        matches |= fits(store, u, r);
                    }
                }
            }
            if (present) {
                JsonObject tag = Json.obj("id", id, "label", Json.str(e.getAsJsonObject(), "label"));
                if (withMatch) {
                    tag.addProperty("matches_filter", matches);
                }
                out.add(tag);
            }
        }
        return out;
    }

    private static Reply otherRecipes(Call c) {
        Bucket b = bucket(c);
        Store store = c.server.store;
        List<JsonObject> others = new ArrayList<>();
        JsonArray recipes = new JsonArray();
        for (int id : familyRecipes(store, c.user, b.familyId, null, c.flag("filter_by_assessment", true))) {
            if (!b.coachRecipes.contains(id) && !b.userRecipes.contains(id)) {
                others.add(recipe(store, id));
                recipes.add(bucketRecipe(c, b, id, "coach"));
            }
        }
        return Reply.ok(Json.obj("filter_tags", tagsOf(store, others, false, c.user), "recipes", recipes));
    }

    // ---- cookbook, recipes and families

    private static Reply cookbook(Call c) {
        Store store = c.server.store;
        List<JsonObject> all = recipes(store);
        JsonArray recipes = new JsonArray();
        for (JsonObject r : all) {
            int id = r.get("id").getAsInt();
            recipes.add(Json.obj("id", id, "name", Json.str(r, "name"), "image_urls", recipeImages(c, id),
                    "total_time", r.get("total_time"), "difficulty_level", Json.str(r, "difficulty_level"),
                    "tags", r.get("tags"), "new_until", newUntil(r), "matches_filter", fits(store, c.user, r)));
        }
        return Reply.ok(Json.obj("filter_tags", tagsOf(store, all, true, c.user), "recipes", recipes));
    }

    /** Amount for the portion size, in the measurement system the request asks for. */
    private static JsonObject ingredient(JsonObject in, double factor, boolean imperial) {
        double amount = in.get("amount").getAsDouble() * ("piece".equals(Json.str(in, "unit")) ? 1 : factor);
        String unit = Json.str(in, "unit");
        if (imperial && "g".equals(unit)) {
            amount *= 0.035274;
            unit = "oz";
        } else if (imperial && "ml".equals(unit)) {
            amount *= 0.033814;
            unit = "fl oz";
        }
        double rounded = amount >= 10 ? Math.round(amount) : Math.round(amount * 10) / 10.0;
        return Json.obj("id", in.get("id"), "amount", rounded, "name", Json.str(in, "name"), "unit", unit);
    }

    private static boolean imperial(Call c) {
        return "imperial".equalsIgnoreCase(c.header("X-Accept-Measurement-System"));
    }

    private static Reply recipeDetails(Call c) {
        Store store = c.server.store;
        JsonObject r = recipe(store, c.intParam(0));
        String volume = volume(store, c.user);
        double factor = store.seed.getAsJsonObject("volume_factors").get(volume).getAsDouble();
        JsonArray ingredients = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("ingredients")) {
            JsonObject i = ingredient(e.getAsJsonObject(), factor, imperial(c));
            JsonArray alternatives = new JsonArray();
            if (e.getAsJsonObject().has("alternatives")) {
                for (JsonElement a : e.getAsJsonObject().getAsJsonArray("alternatives")) {
                    JsonObject alt = ingredient(a.getAsJsonObject(), factor, imperial(c));
                    alt.add("steps", a.getAsJsonObject().get("steps"));
                    alternatives.add(alt);
                }
            }
            i.add("alternatives", alternatives);
            ingredients.add(i);
        }
        JsonArray tags = new JsonArray();
        for (JsonElement t : r.getAsJsonArray("tags")) {
            tags.add(Json.str(store.seedById("tags", t.getAsInt()), "label"));
        }
        int id = r.get("id").getAsInt();
        return Reply.ok(Json.obj("id", id, "type", Json.str(r, "type"), "name", Json.str(r, "name"),
                "short_description", Json.str(r, "short_description"),
                "tracking_name", Json.str(r, "name").toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_"),
                "image_urls", recipeImages(c, id), "preparation_time", r.get("preparation_time"),
                "total_time", r.get("total_time"), "difficulty_level", Json.str(r, "difficulty_level"),
                "volume", volume, "kcal", Math.round(r.get("kcal").getAsDouble() * factor),
                "fat_g", Math.round(r.get("fat_g").getAsDouble() * factor),
                "carbohydrate_g", Math.round(r.get("carbohydrate_g").getAsDouble() * factor),
                "protein_g", Math.round(r.get("protein_g").getAsDouble() * factor),
                "ingredients", ingredients, "seasonings", r.get("seasonings"), "steps", r.get("steps"),
                "tags", tags, "new_until", newUntil(r)));
    }

    private static Reply families(Call c) {
        Store store = c.server.store;
        JsonArray out = new JsonArray();
        for (JsonElement e : store.seedArray("bucket_families")) {
            JsonObject f = e.getAsJsonObject();
            int id = f.get("id").getAsInt();
            int fresh = 0;
            for (int r : familyRecipes(store, c.user, id, null, false)) {
                fresh += isNew(recipe(store, r)) ? 1 : 0;
            }
            out.add(Json.obj("id", id, "name", Json.str(f, "name"), "is_free", f.get("is_free"), "n_new_recipes", fresh,
                    "image_urls", imageUrls(c, "families/" + id), "short_description", Json.str(f, "short_description")));
        }
        return Reply.ok(out);
    }

    private static Reply familyDetails(Call c) {
        Store store = c.server.store;
        JsonObject f = family(store, c.intParam(0));
        int id = f.get("id").getAsInt();
        JsonArray recipes = new JsonArray();
        Set<String> mealTypes = new LinkedHashSet<>();
        for (int rid : familyRecipes(store, c.user, id, null, c.flag("filter_by_assessment", false))) {
            JsonObject r = recipe(store, rid);
            mealTypes.addAll(Json.strings(r.get("meal_types")));
            recipes.add(Json.obj("id", rid, "type", Json.str(r, "type"), "bucket_id", id, "name", Json.str(r, "name"),
                    "image_urls", recipeImages(c, rid), "new_until", newUntil(r), "total_time", r.get("total_time"),
                    "difficulty_level", Json.str(r, "difficulty_level"), "meal_types", r.get("meal_types")));
        }
        JsonArray available = new JsonArray();
        for (String m : Json.strings(f.get("meal_types"))) {
            if (mealTypes.contains(m)) {
                available.add(Json.obj("name", mealTypeName(store, m), "internal_name", m));
            }
        }
        return Reply.ok(Json.obj("is_free", f.get("is_free"), "id", id, "name", Json.str(f, "name"),
                "short_description", Json.str(f, "short_description"), "alternative", Json.str(f, "alternative"),
                "image_urls", imageUrls(c, "families/" + id), "recipes", recipes, "available_meal_types", available));
    }

    // ---- logging

    private static Meal log(User u, Store store, Integer recipeId, LocalDate date, Bucket bucket) {
        if (bucket != null && bucket.mealId != null) {
            u.meals.remove(bucket.mealId);
        }
        Meal m = new Meal();
        m.id = store.nextId();
        m.recipeId = recipeId;
        m.date = date;
        m.bucketId = bucket == null ? null : bucket.id;
        m.completedAt = System.currentTimeMillis() / 1000;
        u.meals.put(m.id, m);
        if (bucket != null) {
            bucket.mealId = m.id;
        }
        return m;
    }

    private static JsonObject mealOut(Meal m) {
        return Json.obj("id", m.id, "recipe_id", m.recipeId, "user_coach_bucket_id", m.bucketId,
                "date", m.date.toString(), "completed_at", m.completedAt);
    }

    private static Reply logCoach(Call c) {
        JsonObject in = object(c.body());
        Integer bucketId = Json.integer(in, "user_coach_bucket_id");
        Bucket b = bucketId == null ? null : c.user.buckets.get(bucketId);
        if (b == null) {
            throw Json.refuse(404, "user_coach_bucket", "not_found");
        }
        Integer recipeId = Json.integer(in, "recipe_id");
        if (recipeId != null) {
            recipe(c.server.store, recipeId);
        }
        return Reply.created(mealOut(log(c.user, c.server.store, recipeId, b.date, b)));
    }

    /**
     * A meal outside the coach's picks. A bucket_id of one of the user's buckets logs into it (a null
     * recipe id then means its alternative). Otherwise the meal completes an open bucket of that day,
     * one of the recipe's family first, else one of a meal type the recipe suits.
     */
    private static Reply logGeneral(Call c) {
        JsonObject in = object(c.body());
        Store store = c.server.store;
        Integer recipeId = Json.integer(in, "recipe_id");
        Bucket target = Json.integer(in, "bucket_id") == null ? null : c.user.buckets.get(Json.integer(in, "bucket_id"));
        if (recipeId == null && target == null) {
            throw Json.refuse(422, "recipe", "blank");
        }
        JsonObject r = recipeId == null ? null : recipe(store, recipeId);
        LocalDate date = target != null ? target.date
                : Json.str(in, "date") == null ? LocalDate.now() : date(Json.str(in, "date"));
        if (target == null && c.user.assessment != null) {
            List<String> mealTypes = Json.strings(r.get("meal_types"));
            for (int pass = 0; pass < 2 && target == null; pass++) {
                for (int id : day(store, c.user, date).buckets) {
                    Bucket b = c.user.buckets.get(id);
                    boolean suits = pass == 0 ? b.familyId == r.get("family_id").getAsInt() : mealTypes.contains(b.mealType);
                    if (b.mealId == null && suits) {
                        target = b;
                        break;
                    }
                }
            }
        }
        return Reply.created(mealOut(log(c.user, store, recipeId, date, target)));
    }

    private static Reply deleteMeal(Call c) {
        Meal m = c.user.meals.remove(c.intParam(0));
        if (m == null) {
            throw Json.refuse(404, "cooked_meal", "not_found");
        }
        Bucket b = m.bucketId == null ? null : c.user.buckets.get(m.bucketId);
        if (b != null && Integer.valueOf(m.id).equals(b.mealId)) {
            b.mealId = null;
        }
        return Reply.empty();
    }

    private static Reply cookedMeals(Call c) {
        Store store = c.server.store;
        Integer before = c.q("before") == null ? null : Integer.valueOf(c.q("before"));
        JsonArray out = new JsonArray();
        for (Meal m : (before == null ? c.user.meals : c.user.meals.headMap(before, false)).descendingMap().values()) {
            if (out.size() == PAGE) {
                break;
            }
            JsonObject r = m.recipeId == null ? null : recipe(store, m.recipeId);
            Bucket b = m.bucketId == null ? null : c.user.buckets.get(m.bucketId);
            JsonObject family = family(store, r != null ? r.get("family_id").getAsInt() : b.familyId);
            out.add(Json.obj("bucket_family_name", Json.str(family, "name"),
                    "bucket_name", b == null ? Json.str(family, "name") : Json.str(family(store, b.familyId), "name"),
                    "completed_at", m.completedAt, "cooked_meal_id", m.id,
                    "image_urls", r == null ? imageUrls(c, "families/" + b.familyId) : recipeImages(c, m.recipeId),
                    "meal_type", b == null ? null : mealTypeName(store, b.mealType),
                    "name", r == null ? Json.str(family, "alternative") : Json.str(r, "name"),
                    "type", b == null ? "general" : "coach", "volume", b == null ? volume(store, c.user) : b.volume));
        }
        return Reply.ok(out);
    }

    // ---- statistics

    private static JsonObject period(User u, LocalDate from, LocalDate to) {
        int loggable = 0;
        int recipes = 0;
        int alternatives = 0;
        int perfect = 0;
        for (Day day : u.days.subMap(from, true, to, true).values()) {
            int logged = 0;
            for (int id : day.buckets) {
                Bucket b = u.buckets.get(id);
                loggable++;
                if (b.mealId != null) {
                    logged++;
                    Integer recipe = u.meals.get(b.mealId).recipeId;
                    if (recipe != null && (b.coachRecipes.contains(recipe) || b.userRecipes.contains(recipe))) {
                        recipes++;
                    } else {
                        alternatives++;
                    }
                }
            }
            perfect += !day.buckets.isEmpty() && logged == day.buckets.size() ? 1 : 0;
        }
        int total = recipes + alternatives;
        return Json.obj("num_loggable", loggable, "num_logged_alternatives", alternatives, "num_logged_recipes", recipes,
                "num_logged_total", total, "num_perfect_days", perfect, "num_stars", perfect,
                "percentage_logged", loggable == 0 ? 0f : total * 100f / loggable);
    }

    private static Integer weightOn(User u, LocalDate date) {
        Map.Entry<LocalDate, Double> e = u.weighIns.floorEntry(date);
        return e == null ? null : (int) Math.round(e.getValue());
    }

    private static Reply statistics(Call c) {
        User u = c.user;
        LocalDate date = c.q("date") == null ? LocalDate.now() : date(c.q("date"));
        JsonObject week = period(u, date.minusDays(date.getDayOfWeek().getValue() - 1), date);
        week.addProperty("weight", weightOn(u, date));
        JsonObject month = period(u, date.minusDays(29), date);
        Integer now = weightOn(u, date);
        Integer then = u.weighIns.isEmpty() ? null : weightOn(u, date.minusDays(30));
        if (then == null && !u.weighIns.isEmpty() && !u.weighIns.firstKey().isAfter(date)) {
            then = (int) Math.round(u.weighIns.firstEntry().getValue());
        }
        month.addProperty("weight_difference", now == null || then == null ? null : now - then);
        return Reply.ok(Json.obj("current_week", week, "30_days", month,
                "weight_unit", u.athlete == null ? "kg" : Json.str(u.athlete, "weight_unit")));
    }

    // ---- exercises

    private static JsonObject exercise(Call c) {
        JsonObject x = c.user.exercises.get(c.intParam(0));
        if (x == null) {
            throw Json.refuse(404, "user_exercise", "not_found");
        }
        return x;
    }

    private static JsonObject checkedExercise(JsonObject x) {
        if (x.get("duration") == null || x.get("duration").isJsonNull() || x.get("duration").getAsInt() <= 0) {
            throw Json.refuse(422, "duration", "invalid");
        }
        if (UserApi.isBlank(Json.str(x, "exercise_type"))) {
            throw Json.refuse(422, "exercise_type", "blank");
        }
        x.addProperty("date", (Json.str(x, "date") == null ? LocalDate.now() : date(Json.str(x, "date"))).toString());
        return x;
    }

    /** A workout day gets an extra snack bucket after the exercise. */
    private static void addExerciseBucket(Store store, User u, int exerciseId, LocalDate date) {
        if (u.assessment == null) {
            return;
        }
        Day day = day(store, u, date);
        Bucket b = plan(store, u, date, "snack", day.buckets.size());
        if (b != null) {
            b.exerciseId = exerciseId;
            day.buckets.add(b.id);
        }
    }

    private static void removeExerciseBucket(User u, int exerciseId) {
        for (Day day : u.days.values()) {
            day.buckets.removeIf(id -> Integer.valueOf(exerciseId).equals(u.buckets.get(id).exerciseId)
                    && u.buckets.remove(id) != null);
        }
    }

    private static Reply postExercise(Call c) {
        JsonObject x = checkedExercise(object(c.body()));
        int id = c.server.store.nextId();
        c.user.exercises.put(id, x);
        addExerciseBucket(c.server.store, c.user, id, LocalDate.parse(Json.str(x, "date")));
        return Reply.created(x.deepCopy());
    }

    private static Reply patchExercise(Call c) {
        JsonObject x = exercise(c).deepCopy();
        Json.merge(x, object(c.body()));
        checkedExercise(x);
        c.user.exercises.put(c.intParam(0), x);
        removeExerciseBucket(c.user, c.intParam(0));
        addExerciseBucket(c.server.store, c.user, c.intParam(0), LocalDate.parse(Json.str(x, "date")));
        return Reply.ok(x.deepCopy());
    }

    // ---- shopping list

    private static Reply addToShoppingList(Call c) {
        Store store = c.server.store;
        List<Integer> added = new ArrayList<>();
        for (JsonElement e : array(c.body())) {
            JsonObject in = e.getAsJsonObject();
            Integer recipeId = Json.integer(in, "recipe_id");
            JsonObject r = recipe(store, recipeId == null ? -1 : recipeId);
            Integer bucketId = Json.integer(in, "user_coach_bucket_id");
            if (bucketId != null && !c.user.buckets.containsKey(bucketId)) {
                throw Json.refuse(404, "user_coach_bucket", "not_found");
            }
            List<Integer> all = new ArrayList<>();
            r.getAsJsonArray("ingredients").forEach(i -> all.add(i.getAsJsonObject().get("id").getAsInt()));
            ShoppingEntry entry = new ShoppingEntry();
            entry.id = store.nextId();
            entry.recipeId = recipeId;
            entry.origin = Json.str(in, "meal_origin") == null ? "cookbook" : Json.str(in, "meal_origin");
            entry.bucketId = bucketId;
            entry.ingredients = all;
            if (in.get("ingredients") != null && in.get("ingredients").isJsonArray()) {
                entry.ingredients = new ArrayList<>();
                for (JsonElement i : in.getAsJsonArray("ingredients")) {
                    if (choices(r).stream().noneMatch(x -> x.get("id").getAsInt() == i.getAsInt())) {
                        throw Json.refuse(422, "ingredients", "invalid");
                    }
                    entry.ingredients.add(i.getAsInt());
                }
            }
            c.user.shopping.add(entry);
            added.add(entry.id);
        }
        return Reply.ok(shoppingList(c, added));
    }

    /** A recipe's ingredients and their alternatives: the app sends a swapped ingredient by its alternative's id. */
    private static List<JsonObject> choices(JsonObject recipe) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : recipe.getAsJsonArray("ingredients")) {
            out.add(e.getAsJsonObject());
            if (e.getAsJsonObject().has("alternatives")) {
                e.getAsJsonObject().getAsJsonArray("alternatives").forEach(a -> out.add(a.getAsJsonObject()));
            }
        }
        return out;
    }

    /** The list: its recipes, and their chosen ingredients summed by name and unit; added (the ids a POST added) is null otherwise. */
    private static JsonObject shoppingList(Call c, List<Integer> added) {
        Store store = c.server.store;
        JsonArray recipes = new JsonArray();
        Map<String, JsonObject> ingredients = new LinkedHashMap<>();
        for (ShoppingEntry entry : c.user.shopping) {
            JsonObject r = recipe(store, entry.recipeId);
            Bucket b = entry.bucketId == null ? null : c.user.buckets.get(entry.bucketId);
            String volume = b == null ? volume(store, c.user) : b.volume;
            double factor = store.seed.getAsJsonObject("volume_factors").get(volume).getAsDouble();
            for (JsonObject e : choices(r)) {
                if (!entry.ingredients.contains(e.getAsJsonObject().get("id").getAsInt())) {
                    continue;
                }
                JsonObject i = ingredient(e.getAsJsonObject(), factor, imperial(c));
                String key = Json.str(i, "name").toLowerCase(Locale.ROOT) + "|" + Json.str(i, "unit");
                JsonObject sum = ingredients.get(key);
                if (sum == null) {
                    ingredients.put(key, i);
                } else {
                    double total = sum.get("amount").getAsDouble() + i.get("amount").getAsDouble();
                    sum.addProperty("amount", Math.round(total * 10) / 10.0);
                }
            }
            JsonObject family = family(store, r.get("family_id").getAsInt());
            recipes.add(Json.obj("id", entry.id,
                    "recipe", Json.obj("id", entry.recipeId, "bucket_family_name", Json.str(family, "name"),
                            "name", Json.str(r, "name"), "image_urls", recipeImages(c, entry.recipeId),
                            "bucket_id", family.get("id"), "volume", volume, "ingredients", entry.ingredients),
                    "meal_origin", entry.origin,
                    "user_coach_bucket", b == null ? null : Json.obj("id", b.id, "date", b.date.toString(),
                            "meal_type", mealTypeName(store, b.mealType), "meal_type_tracking_name", b.mealType,
                            "is_logged", b.mealId != null)));
        }
        return Json.obj("recipes", recipes, "ingredients", new ArrayList<>(ingredients.values()), "added", added,
                "finished", false);
    }

    // ---- coach messages

    private static List<JsonObject> delivered(Call c) {
        int week = weekNum(c.user, LocalDate.now());
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.server.store.seedArray("coach_messages")) {
            if (e.getAsJsonObject().get("week_num").getAsInt() <= week) {
                out.add(0, e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject messageOut(Call c, JsonObject m, boolean details) {
        int id = m.get("id").getAsInt();
        int week = m.get("week_num").getAsInt();
        LocalDate since = c.user.athleteSince == null ? LocalDate.now() : c.user.athleteSince;
        JsonObject o = Json.obj("id", id, "subject", Json.str(m, "subject"), "teaser", Json.str(m, "teaser"),
                "type", Json.str(m, "type"), "date", since.plusWeeks(week - 1).toString(), "week_num", week,
                "is_read", c.user.readMessages.contains(id), "is_current_week", week == weekNum(c.user, LocalDate.now()),
                "icon_url", c.baseUrl() + "images/messages/" + Json.str(m, "type") + ".png");
        if (details) {
            o.addProperty("category", Json.str(m, "category"));
            o.addProperty("url", m.has("url") ? c.baseUrl() + Json.str(m, "url") : null);
            o.addProperty("body", Json.str(m, "body"));
            o.addProperty("tracking_name", Json.str(m, "tracking_name"));
        }
        return o;
    }

    private static Reply messages(Call c) {
        JsonArray out = new JsonArray();
        delivered(c).forEach(m -> out.add(messageOut(c, m, false)));
        return Reply.ok(out);
    }

    private static Reply unreadMessages(Call c) {
        int unread = 0;
        for (JsonObject m : delivered(c)) {
            unread += c.user.readMessages.contains(m.get("id").getAsInt()) ? 0 : 1;
        }
        return Reply.ok(Json.obj("unread_user_coach_messages_count", unread, "unread_user_coach_messages_exist", unread > 0));
    }

    /** A message's details; reading them marks it read. */
    private static Reply message(Call c) {
        for (JsonObject m : delivered(c)) {
            if (m.get("id").getAsInt() == c.intParam(0)) {
                c.user.readMessages.add(c.intParam(0));
                return Reply.ok(messageOut(c, m, true));
            }
        }
        throw Json.refuse(404, "coach_message", "not_found");
    }
}
