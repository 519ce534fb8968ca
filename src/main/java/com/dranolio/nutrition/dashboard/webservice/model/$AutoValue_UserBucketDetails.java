/*
 * Adds the Gson TypeAdapter for UserBucketDetails. The adapter's constructor resolves JSON key
 * names once. write() emits every property as one JSON object, and read() fills locals from the
 * object's keys and builds an AutoValue_UserBucketDetails, so parsed values come out Parcelable.
 * Delegate adapters are fetched lazily from the shared Gson and kept in volatile fields. Each key
 * is either looked up in realFieldNames or written as a fixed snake_case literal, and write() and
 * read() use the same literal.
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
import java.util.List;
import java.util.Map;

/**
 * Gson layer between the value class and the Parcelable AutoValue_ class, written by hand in the style of the generated ones beside it (for example $AutoValue_ImageUrls): keys with @SerializedName are matched by that name.
 */
abstract class $AutoValue_UserBucketDetails extends $$AutoValue_UserBucketDetails {

  /**
   * Passes all eleven properties unchanged to the superclass; AutoValue_UserBucketDetails calls
   * this constructor with the same argument order.
   */
  $AutoValue_UserBucketDetails(
      int id,
      String name,
      String familyName,
      String alternative,
      ImageUrls imageUrls,
      String mealType,
      String mealTypeTrackingName,
      boolean isCompleted,
      boolean hasCookedAlternative,
      String volume,
      List<UserBucketRecipeListItem> recipes) {
    super(id, name, familyName, alternative, imageUrls, mealType, mealTypeTrackingName, isCompleted, hasCookedAlternative, volume, recipes);
  }

  /**
   * An instance holds only its Gson, the resolved names and the cached delegates, and keeps all
   * per-call data in locals. Delegates come from that same Gson, so its registered adapters apply
   * to ImageUrls and the list items.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<UserBucketDetails> {
    private final Gson gson;
    /**
     * Maps each property name listed in the constructor to its JSON key. Properties that use a
     * literal key in write() and read() still get an entry here, but those methods never look it
     * up.
     */
    private final Map<String, String> realFieldNames;
    /**
     * Each delegate field starts null and its accessor fills it on first use; volatile makes the
     * filled value visible to other threads.
     */
    private volatile TypeAdapter<Integer> idAdapter;
    private volatile TypeAdapter<String> nameAdapter;
    private volatile TypeAdapter<String> familyNameAdapter;
    private volatile TypeAdapter<String> alternativeAdapter;
    private volatile TypeAdapter<ImageUrls> imageUrlsAdapter;
    private volatile TypeAdapter<String> mealTypeAdapter;
    private volatile TypeAdapter<String> mealTypeTrackingNameAdapter;
    private volatile TypeAdapter<Boolean> isCompletedAdapter;
    private volatile TypeAdapter<Boolean> hasCookedAlternativeAdapter;
    private volatile TypeAdapter<String> volumeAdapter;
    private volatile TypeAdapter<List<UserBucketRecipeListItem>> recipesAdapter;

    /**
     * The names must match the accessor names exactly, because write() and read() later fetch keys
     * by these strings. Util.renameFields applies the Gson's field naming strategy to them.
     */
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
      ArrayList<String> fieldNames = new ArrayList<String>();
      fieldNames.add("id");
      fieldNames.add("name");
      fieldNames.add("familyName");
      fieldNames.add("alternative");
      fieldNames.add("imageUrls");
      fieldNames.add("mealType");
      fieldNames.add("mealTypeTrackingName");
      fieldNames.add("isCompleted");
      fieldNames.add("hasCookedAlternative");
      fieldNames.add("volume");
      fieldNames.add("recipes");
      realFieldNames = Util.renameFields($$AutoValue_UserBucketDetails.class, fieldNames, gson.fieldNamingStrategy());
    }

    /**
     * Reads the volatile field once into a local, asks Gson only while it is still null, and
     * stores the result back. Two threads may both fetch on first use, but each stores an adapter
     * for the same type, so either result works. The accessors below follow the same pattern.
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
    private TypeAdapter<String> familyNameAdapter() {
      TypeAdapter<String> adapter = this.familyNameAdapter;
      if (adapter == null) {
        this.familyNameAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(String.class);
      }
      return adapter;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<String> alternativeAdapter() {
      TypeAdapter<String> adapter = this.alternativeAdapter;
      if (adapter == null) {
        this.alternativeAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(String.class);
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
    private TypeAdapter<String> mealTypeAdapter() {
      TypeAdapter<String> adapter = this.mealTypeAdapter;
      if (adapter == null) {
        this.mealTypeAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(String.class);
      }
      return adapter;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<String> mealTypeTrackingNameAdapter() {
      TypeAdapter<String> adapter = this.mealTypeTrackingNameAdapter;
      if (adapter == null) {
        this.mealTypeTrackingNameAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(String.class);
      }
      return adapter;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<Boolean> isCompletedAdapter() {
      TypeAdapter<Boolean> adapter = this.isCompletedAdapter;
      if (adapter == null) {
        this.isCompletedAdapter = adapter = (TypeAdapter<Boolean>) gson.getAdapter(Boolean.class);
      }
      return adapter;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<Boolean> hasCookedAlternativeAdapter() {
      TypeAdapter<Boolean> adapter = this.hasCookedAlternativeAdapter;
      if (adapter == null) {
        this.hasCookedAlternativeAdapter = adapter = (TypeAdapter<Boolean>) gson.getAdapter(Boolean.class);
      }
      return adapter;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<String> volumeAdapter() {
      TypeAdapter<String> adapter = this.volumeAdapter;
      if (adapter == null) {
        this.volumeAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(String.class);
      }
      return adapter;
    }

    /**
     * A List needs its element type spelled out, so getParameterized makes Gson build a collection
     * adapter that delegates each element to the Gson's adapter for UserBucketRecipeListItem.
     */
    @SuppressWarnings("unchecked")
    private TypeAdapter<List<UserBucketRecipeListItem>> recipesAdapter() {
      TypeAdapter<List<UserBucketRecipeListItem>> adapter = this.recipesAdapter;
      if (adapter == null) {
        this.recipesAdapter = adapter = (TypeAdapter<List<UserBucketRecipeListItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, UserBucketRecipeListItem.class));
      }
      return adapter;
    }

    /**
     * A null object becomes nullValue(). Otherwise every key is named in constructor order, and a
     * null reference property goes through nullValue() instead of its delegate.
     */
    @Override
    public void write(JsonWriter jsonWriter, UserBucketDetails object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name(realFieldNames.get("id"));
      // id is a primitive int, so it is boxed and always written; it has no null branch, and
      // neither do the two booleans below.
      idAdapter().write(jsonWriter, object.id());
      jsonWriter.name(realFieldNames.get("name"));
      if (object.name() == null) {
        jsonWriter.nullValue();
      } else {
        nameAdapter().write(jsonWriter, object.name());
      }
      // This key is a fixed literal rather than an entry from realFieldNames, so the naming
      // strategy has no effect on it; read() matches the same literal.
      jsonWriter.name("family_name");
      if (object.familyName() == null) {
        jsonWriter.nullValue();
      } else {
        familyNameAdapter().write(jsonWriter, object.familyName());
      }
      jsonWriter.name(realFieldNames.get("alternative"));
      if (object.alternative() == null) {
        jsonWriter.nullValue();
      } else {
        alternativeAdapter().write(jsonWriter, object.alternative());
      }
      jsonWriter.name("image_urls");
      if (object.imageUrls() == null) {
        jsonWriter.nullValue();
      } else {
        imageUrlsAdapter().write(jsonWriter, object.imageUrls());
      }
      jsonWriter.name("meal_type");
      if (object.mealType() == null) {
        jsonWriter.nullValue();
      } else {
        mealTypeAdapter().write(jsonWriter, object.mealType());
      }
      jsonWriter.name("meal_type_tracking_name");
      if (object.mealTypeTrackingName() == null) {
        jsonWriter.nullValue();
      } else {
        mealTypeTrackingNameAdapter().write(jsonWriter, object.mealTypeTrackingName());
      }
      jsonWriter.name("is_completed");
      isCompletedAdapter().write(jsonWriter, object.isCompleted());
      jsonWriter.name("has_cooked_alternative");
      hasCookedAlternativeAdapter().write(jsonWriter, object.hasCookedAlternative());
      jsonWriter.name(realFieldNames.get("volume"));
      if (object.volume() == null) {
        jsonWriter.nullValue();
      } else {
        volumeAdapter().write(jsonWriter, object.volume());
      }
      jsonWriter.name(realFieldNames.get("recipes"));
      if (object.recipes() == null) {
        jsonWriter.nullValue();
      } else {
        recipesAdapter().write(jsonWriter, object.recipes());
      }
      jsonWriter.endObject();
    }

    /**
     * A JSON null yields null. Otherwise the locals start at 0, false or null, so any key missing
     * from the input leaves that default in the result.
     */
    @Override
    public UserBucketDetails read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int id = 0;
      String name = null;
      String familyName = null;
      String alternative = null;
      ImageUrls imageUrls = null;
      String mealType = null;
      String mealTypeTrackingName = null;
      boolean isCompleted = false;
      boolean hasCookedAlternative = false;
      String volume = null;
      List<UserBucketRecipeListItem> recipes = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is JSON null is consumed and skipped, which keeps the default. This
        // also protects the int and boolean locals: the boxed delegates return null for a null
        // token, and unboxing that null would throw NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are compared in this order and the first match wins; a repeated key overwrites the
        // earlier value. Example: {"id":7,"is_completed":true,"family_name":null,"extra":[1]}
        // gives id 7 and isCompleted true. familyName keeps its null default because of the skip
        // above, and extra falls through to skipValue.
        if (realFieldNames.get("id").equals(_name)) {
          id = idAdapter().read(jsonReader);
        } else if (realFieldNames.get("name").equals(_name)) {
          name = nameAdapter().read(jsonReader);
        } else if ("family_name".equals(_name)) {
          familyName = familyNameAdapter().read(jsonReader);
        } else if (realFieldNames.get("alternative").equals(_name)) {
          alternative = alternativeAdapter().read(jsonReader);
        } else if ("image_urls".equals(_name)) {
          imageUrls = imageUrlsAdapter().read(jsonReader);
        } else if ("meal_type".equals(_name)) {
          mealType = mealTypeAdapter().read(jsonReader);
        } else if ("meal_type_tracking_name".equals(_name)) {
          mealTypeTrackingName = mealTypeTrackingNameAdapter().read(jsonReader);
        } else if ("is_completed".equals(_name)) {
          isCompleted = isCompletedAdapter().read(jsonReader);
        } else if ("has_cooked_alternative".equals(_name)) {
          hasCookedAlternative = hasCookedAlternativeAdapter().read(jsonReader);
        } else if (realFieldNames.get("volume").equals(_name)) {
          volume = volumeAdapter().read(jsonReader);
        } else if (realFieldNames.get("recipes").equals(_name)) {
          recipes = recipesAdapter().read(jsonReader);
        } else {
          // An unrecognised key is skipped together with its whole value, nested arrays and
          // objects included.
          jsonReader.skipValue();
        }
      }
      // endObject leaves the reader positioned after this object for whatever encloses it.
      jsonReader.endObject();
      return new AutoValue_UserBucketDetails(id, name, familyName, alternative, imageUrls, mealType, mealTypeTrackingName, isCompleted, hasCookedAlternative, volume, recipes);
    }
  }
}
