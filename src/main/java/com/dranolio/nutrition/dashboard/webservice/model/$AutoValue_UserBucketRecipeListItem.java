/*
 * Adds the Gson TypeAdapter for UserBucketRecipeListItem: the constructor resolves key names,
 * write() emits one JSON object per item and read() rebuilds an
 * AutoValue_UserBucketRecipeListItem. The two booleans travel under keys unlike their property
 * names, completed as "is_completed" and coachTip as "is_coach_tip". Those keys are hard-coded, as
 * are image_urls, total_time, difficulty_level and new_until, while id, name, origin and tags go
 * through realFieldNames.
 */
package com.dranolio.nutrition.dashboard.webservice.model;

import com.dranolio.nutrition.recipe.webservice.model.ImageUrls;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ryanharter.auto.value.gson.internal.Util;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Gson layer between the value class and the Parcelable AutoValue_ class, written by hand in the style of the generated ones beside it (for example $AutoValue_ImageUrls): keys with @SerializedName are matched by that name.
 */
abstract class $AutoValue_UserBucketRecipeListItem extends $$AutoValue_UserBucketRecipeListItem {

  /**
   * Forwards all ten properties in declaration order to the superclass.
   */
  $AutoValue_UserBucketRecipeListItem(
      int id,
      String name,
      ImageUrls imageUrls,
      int totalTime,
      String difficultyLevel,
      boolean completed,
      boolean coachTip,
      RecipeOrigin origin,
      List<Integer> tags,
      Date newUntil) {
    super(id, name, imageUrls, totalTime, difficultyLevel, completed, coachTip, origin, tags, newUntil);
  }

  /**
   * Shared state is limited to final fields and volatile delegate caches; read() and write() keep
   * all per-call data in locals.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<UserBucketRecipeListItem> {
    private final Gson gson;
    /**
     * Only the entries for id, name, origin and tags are ever looked up; the others exist because
     * the constructor lists every property.
     */
    private final Map<String, String> realFieldNames;
    private volatile TypeAdapter<Integer> idAdapter;
    private volatile TypeAdapter<String> nameAdapter;
    private volatile TypeAdapter<ImageUrls> imageUrlsAdapter;
    private volatile TypeAdapter<Integer> totalTimeAdapter;
    private volatile TypeAdapter<String> difficultyLevelAdapter;
    private volatile TypeAdapter<Boolean> completedAdapter;
    private volatile TypeAdapter<Boolean> coachTipAdapter;
    private volatile TypeAdapter<RecipeOrigin> originAdapter;
    private volatile TypeAdapter<List<Integer>> tagsAdapter;
    private volatile TypeAdapter<Date> newUntilAdapter;

    /**
     * Every property must be listed by accessor name. renameFields runs each name through the
     * Gson's FieldNamingStrategy, so a different strategy can change the keys of the looked-up
     * properties but never the literal ones.
     */
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
      ArrayList<String> fieldNames = new ArrayList<String>();
      fieldNames.add("id");
      fieldNames.add("name");
      fieldNames.add("imageUrls");
      fieldNames.add("totalTime");
      fieldNames.add("difficultyLevel");
      fieldNames.add("completed");
      fieldNames.add("coachTip");
      fieldNames.add("origin");
      fieldNames.add("tags");
      fieldNames.add("newUntil");
      realFieldNames = Util.renameFields($$AutoValue_UserBucketRecipeListItem.class, fieldNames, gson.fieldNamingStrategy());
    }

    /**
     * Lazy cache: one volatile read into a local, a Gson lookup only on a miss, then a write back.
     * A race on first use only repeats the lookup, and the accessors below share this shape.
     */
    @SuppressWarnings("unchecked")
    private TypeAdapter<Integer> idAdapter() {
      TypeAdapter<Integer> adapter = this.idAdapter;
      if (adapter == null) {
        this.idAdapter = adapter = (TypeAdapter<Integer>) gson.getAdapter(Integer.class);
      }
      return adapter;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<String> nameAdapter() {
      TypeAdapter<String> adapter = this.nameAdapter;
      if (adapter == null) {
        this.nameAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(String.class);
      }
      return adapter;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<ImageUrls> imageUrlsAdapter() {
      TypeAdapter<ImageUrls> adapter = this.imageUrlsAdapter;
      if (adapter == null) {
        this.imageUrlsAdapter = adapter = (TypeAdapter<ImageUrls>) gson.getAdapter(ImageUrls.class);
      }
      return adapter;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<Integer> totalTimeAdapter() {
      TypeAdapter<Integer> adapter = this.totalTimeAdapter;
      if (adapter == null) {
        this.totalTimeAdapter = adapter = (TypeAdapter<Integer>) gson.getAdapter(Integer.class);
      }
      return adapter;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<String> difficultyLevelAdapter() {
      TypeAdapter<String> adapter = this.difficultyLevelAdapter;
      if (adapter == null) {
        this.difficultyLevelAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(String.class);
      }
      return adapter;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<Boolean> completedAdapter() {
      TypeAdapter<Boolean> adapter = this.completedAdapter;
      if (adapter == null) {
        this.completedAdapter = adapter = (TypeAdapter<Boolean>) gson.getAdapter(Boolean.class);
      }
      return adapter;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<Boolean> coachTipAdapter() {
      TypeAdapter<Boolean> adapter = this.coachTipAdapter;
      if (adapter == null) {
        this.coachTipAdapter = adapter = (TypeAdapter<Boolean>) gson.getAdapter(Boolean.class);
      }
      return adapter;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<RecipeOrigin> originAdapter() {
      TypeAdapter<RecipeOrigin> adapter = this.originAdapter;
      if (adapter == null) {
        this.originAdapter = adapter = (TypeAdapter<RecipeOrigin>) gson.getAdapter(RecipeOrigin.class);
      }
      return adapter;
    }

    /**
     * getParameterized keeps the Integer element type, which a plain List.class lookup would lose.
     */
    @SuppressWarnings("unchecked")
    private TypeAdapter<List<Integer>> tagsAdapter() {
      TypeAdapter<List<Integer>> adapter = this.tagsAdapter;
      if (adapter == null) {
        this.tagsAdapter = adapter = (TypeAdapter<List<Integer>>) gson.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
      }
      return adapter;
    }

    /**
     * Dates go to whatever Date adapter the Gson provides, so the text format of new_until is
     * decided by how that Gson was built, not here.
     */
    @SuppressWarnings("unchecked")
    private TypeAdapter<Date> newUntilAdapter() {
      TypeAdapter<Date> adapter = this.newUntilAdapter;
      if (adapter == null) {
        this.newUntilAdapter = adapter = (TypeAdapter<Date>) gson.getAdapter(Date.class);
      }
      return adapter;
    }

    /**
     * A null item gives nullValue(). Otherwise all ten keys are named in declaration order, and a
     * null reference property goes through nullValue() instead of its delegate.
     */
    @Override
    public void write(JsonWriter jsonWriter, UserBucketRecipeListItem object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name(realFieldNames.get("id"));
      idAdapter().write(jsonWriter, object.id());
      jsonWriter.name(realFieldNames.get("name"));
      if (object.name() == null) {
        jsonWriter.nullValue();
      } else {
        nameAdapter().write(jsonWriter, object.name());
      }
      jsonWriter.name("image_urls");
      if (object.imageUrls() == null) {
        jsonWriter.nullValue();
      } else {
        imageUrlsAdapter().write(jsonWriter, object.imageUrls());
      }
      jsonWriter.name("total_time");
      // totalTime is primitive like id and the two booleans, so it has no null branch.
      totalTimeAdapter().write(jsonWriter, object.totalTime());
      jsonWriter.name("difficulty_level");
      if (object.difficultyLevel() == null) {
        jsonWriter.nullValue();
      } else {
        difficultyLevelAdapter().write(jsonWriter, object.difficultyLevel());
      }
      // The key is is_completed although the property is completed; renaming either side breaks
      // the round trip unless read() changes to match.
      jsonWriter.name("is_completed");
      completedAdapter().write(jsonWriter, object.completed());
      jsonWriter.name("is_coach_tip");
      coachTipAdapter().write(jsonWriter, object.coachTip());
      jsonWriter.name(realFieldNames.get("origin"));
      if (object.origin() == null) {
        jsonWriter.nullValue();
      } else {
        originAdapter().write(jsonWriter, object.origin());
      }
      jsonWriter.name(realFieldNames.get("tags"));
      if (object.tags() == null) {
        jsonWriter.nullValue();
      } else {
        tagsAdapter().write(jsonWriter, object.tags());
      }
      jsonWriter.name("new_until");
      if (object.newUntil() == null) {
        jsonWriter.nullValue();
      } else {
        newUntilAdapter().write(jsonWriter, object.newUntil());
      }
      jsonWriter.endObject();
    }

    /**
     * Null input gives null. Otherwise, for keys that never appear, ints stay 0, booleans stay
     * false and references stay null.
     */
    @Override
    public UserBucketRecipeListItem read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int id = 0;
      String name = null;
      ImageUrls imageUrls = null;
      int totalTime = 0;
      String difficultyLevel = null;
      boolean completed = false;
      boolean coachTip = false;
      RecipeOrigin origin = null;
      List<Integer> tags = null;
      Date newUntil = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are dropped before dispatch, so an explicit null keeps the default. Without
        // this step the Integer and Boolean delegates would return null, and unboxing into
        // totalTime or completed would throw NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // The first match in this chain wins, and a repeated key overwrites the earlier value.
        // Example: {"id":3,"total_time":25,"is_coach_tip":true,"completed":true} gives id 3,
        // totalTime 25 and coachTip true, but completed stays false because the key "completed"
        // matches nothing and is skipped.
        if (realFieldNames.get("id").equals(_name)) {
          id = idAdapter().read(jsonReader);
        } else if (realFieldNames.get("name").equals(_name)) {
          name = nameAdapter().read(jsonReader);
        } else if ("image_urls".equals(_name)) {
          imageUrls = imageUrlsAdapter().read(jsonReader);
        } else if ("total_time".equals(_name)) {
          totalTime = totalTimeAdapter().read(jsonReader);
        } else if ("difficulty_level".equals(_name)) {
          difficultyLevel = difficultyLevelAdapter().read(jsonReader);
        } else if ("is_completed".equals(_name)) {
          completed = completedAdapter().read(jsonReader);
        } else if ("is_coach_tip".equals(_name)) {
          coachTip = coachTipAdapter().read(jsonReader);
        } else if (realFieldNames.get("origin").equals(_name)) {
          origin = originAdapter().read(jsonReader);
        } else if (realFieldNames.get("tags").equals(_name)) {
          tags = tagsAdapter().read(jsonReader);
        } else if ("new_until".equals(_name)) {
          newUntil = newUntilAdapter().read(jsonReader);
        } else {
          jsonReader.skipValue();
        }
      }
      // The parsed item is built as the Parcelable subclass.
      jsonReader.endObject();
      return new AutoValue_UserBucketRecipeListItem(id, name, imageUrls, totalTime, difficultyLevel, completed, coachTip, origin, tags, newUntil);
    }
  }
}
