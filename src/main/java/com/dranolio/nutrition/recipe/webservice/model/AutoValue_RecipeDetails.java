package com.dranolio.nutrition.recipe.webservice.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.processing.Generated;

import com.ryanharter.auto.value.gson.internal.Util;

@Generated(comments = "https://github.com/rharter/auto-value-gson", value = "com.ryanharter.auto.value.gson.AutoValueGsonExtension")
final class AutoValue_RecipeDetails extends $AutoValue_RecipeDetails {

  AutoValue_RecipeDetails(
      float carbohydrateInG,
      String difficultyLevel,
      float fatInG,
      int id,
      ImageUrls imageUrls,
      List<RecipeIngredient> ingredients,
      float kcal,
      String name,
      int preparationTime,
      float proteinInG,
      List<String> seasonings,
      String shortDescription,
      List<String> steps,
      List<String> tags,
      int totalTime,
      String trackingName,
      String volume,
      RecipeType type,
      Date newUntil) {
    super(carbohydrateInG, difficultyLevel, fatInG, id, imageUrls, ingredients, kcal, name, preparationTime, proteinInG, seasonings, shortDescription, steps, tags, totalTime, trackingName, volume, type, newUntil);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RecipeDetails> {
    private final Gson gson;
    private final Map<String, String> realFieldNames;
    private volatile TypeAdapter<Float> float__adapter;
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Integer> int__adapter;
    private volatile TypeAdapter<ImageUrls> imageUrls_adapter;
    private volatile TypeAdapter<List<RecipeIngredient>> list__recipeIngredient_adapter;
    private volatile TypeAdapter<List<String>> list__string_adapter;
    private volatile TypeAdapter<RecipeType> recipeType_adapter;
    private volatile TypeAdapter<Date> date_adapter;

    public GsonTypeAdapter(Gson gson) {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("carbohydrateInG");
        fieldNames.add("difficultyLevel");
        fieldNames.add("fatInG");
        fieldNames.add("id");
        fieldNames.add("imageUrls");
        fieldNames.add("ingredients");
        fieldNames.add("kcal");
        fieldNames.add("name");
        fieldNames.add("preparationTime");
        fieldNames.add("proteinInG");
        fieldNames.add("seasonings");
        fieldNames.add("shortDescription");
        fieldNames.add("steps");
        fieldNames.add("tags");
        fieldNames.add("totalTime");
        fieldNames.add("trackingName");
        fieldNames.add("volume");
        fieldNames.add("type");
        fieldNames.add("newUntil");
        this.gson = gson;
        this.realFieldNames = Util.renameFields($AutoValue_RecipeDetails.class, fieldNames, gson.fieldNamingStrategy());
    }

    @Override
    public RecipeDetails read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      float carbohydrateInG = 0;
      String difficultyLevel = null;
      float fatInG = 0;
      int id = 0;
      ImageUrls imageUrls = null;
      List<RecipeIngredient> ingredients = null;
      float kcal = 0;
      String name = null;
      int preparationTime = 0;
      float proteinInG = 0;
      List<String> seasonings = null;
      String shortDescription = null;
      List<String> steps = null;
      List<String> tags = null;
      int totalTime = 0;
      String trackingName = null;
      String volume = null;
      RecipeType type = null;
      Date newUntil = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "carbohydrate_g": {
            TypeAdapter<Float> adapter = this.float__adapter;
            if (adapter == null) {
              adapter = this.gson.getAdapter(Float.class);
              this.float__adapter = adapter;
            }
            carbohydrateInG = adapter.read(jsonReader);
            break;
          }
          case "difficulty_level": {
            TypeAdapter<String> adapter = this.string_adapter;
            if (adapter == null) {
              adapter = this.gson.getAdapter(String.class);
              this.string_adapter = adapter;
            }
            difficultyLevel = adapter.read(jsonReader);
            break;
          }
          case "fat_g": {
            TypeAdapter<Float> adapter = this.float__adapter;
            if (adapter == null) {
              adapter = this.gson.getAdapter(Float.class);
              this.float__adapter = adapter;
            }
            fatInG = adapter.read(jsonReader);
            break;
          }
          case "image_urls": {
            TypeAdapter<ImageUrls> adapter = this.imageUrls_adapter;
            if (adapter == null) {
              adapter = this.gson.getAdapter(ImageUrls.class);
              this.imageUrls_adapter = adapter;
            }
            imageUrls = adapter.read(jsonReader);
            break;
          }
          case "preparation_time": {
            TypeAdapter<Integer> adapter = this.int__adapter;
            if (adapter == null) {
              adapter = this.gson.getAdapter(Integer.class);
              this.int__adapter = adapter;
            }
            preparationTime = adapter.read(jsonReader);
            break;
          }
          case "protein_g": {
            TypeAdapter<Float> adapter = this.float__adapter;
            if (adapter == null) {
              adapter = this.gson.getAdapter(Float.class);
              this.float__adapter = adapter;
            }
            proteinInG = adapter.read(jsonReader);
            break;
          }
          case "short_description": {
            TypeAdapter<String> adapter = this.string_adapter;
            if (adapter == null) {
              adapter = this.gson.getAdapter(String.class);
              this.string_adapter = adapter;
            }
            shortDescription = adapter.read(jsonReader);
            break;
          }
          case "total_time": {
            TypeAdapter<Integer> adapter = this.int__adapter;
            if (adapter == null) {
              adapter = this.gson.getAdapter(Integer.class);
              this.int__adapter = adapter;
            }
            totalTime = adapter.read(jsonReader);
            break;
          }
          case "tracking_name": {
            TypeAdapter<String> adapter = this.string_adapter;
            if (adapter == null) {
              adapter = this.gson.getAdapter(String.class);
              this.string_adapter = adapter;
            }
            trackingName = adapter.read(jsonReader);
            break;
          }
          case "new_until": {
            TypeAdapter<Date> adapter = this.date_adapter;
            if (adapter == null) {
              adapter = this.gson.getAdapter(Date.class);
              this.date_adapter = adapter;
            }
            newUntil = adapter.read(jsonReader);
            break;
          }
          default: {
            // Fields without a fixed serialized name follow the Gson field naming strategy.
            if (this.realFieldNames.get("id").equals(_name)) {
              TypeAdapter<Integer> adapter = this.int__adapter;
              if (adapter == null) {
                adapter = this.gson.getAdapter(Integer.class);
                this.int__adapter = adapter;
              }
              id = adapter.read(jsonReader);
            } else if (this.realFieldNames.get("ingredients").equals(_name)) {
              TypeAdapter<List<RecipeIngredient>> adapter = this.list__recipeIngredient_adapter;
              if (adapter == null) {
                adapter = (TypeAdapter<List<RecipeIngredient>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, RecipeIngredient.class));
                this.list__recipeIngredient_adapter = adapter;
              }
              ingredients = adapter.read(jsonReader);
            } else if (this.realFieldNames.get("kcal").equals(_name)) {
              TypeAdapter<Float> adapter = this.float__adapter;
              if (adapter == null) {
                adapter = this.gson.getAdapter(Float.class);
                this.float__adapter = adapter;
              }
              kcal = adapter.read(jsonReader);
            } else if (this.realFieldNames.get("name").equals(_name)) {
              TypeAdapter<String> adapter = this.string_adapter;
              if (adapter == null) {
                adapter = this.gson.getAdapter(String.class);
                this.string_adapter = adapter;
              }
              name = adapter.read(jsonReader);
            } else if (this.realFieldNames.get("seasonings").equals(_name)) {
              TypeAdapter<List<String>> adapter = this.list__string_adapter;
              if (adapter == null) {
                adapter = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                this.list__string_adapter = adapter;
              }
              seasonings = adapter.read(jsonReader);
            } else if (this.realFieldNames.get("steps").equals(_name)) {
              TypeAdapter<List<String>> adapter = this.list__string_adapter;
              if (adapter == null) {
                adapter = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                this.list__string_adapter = adapter;
              }
              steps = adapter.read(jsonReader);
            } else if (this.realFieldNames.get("tags").equals(_name)) {
              TypeAdapter<List<String>> adapter = this.list__string_adapter;
              if (adapter == null) {
                adapter = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                this.list__string_adapter = adapter;
              }
              tags = adapter.read(jsonReader);
            } else if (this.realFieldNames.get("volume").equals(_name)) {
              TypeAdapter<String> adapter = this.string_adapter;
              if (adapter == null) {
                adapter = this.gson.getAdapter(String.class);
                this.string_adapter = adapter;
              }
              volume = adapter.read(jsonReader);
            } else if (this.realFieldNames.get("type").equals(_name)) {
              TypeAdapter<RecipeType> adapter = this.recipeType_adapter;
              if (adapter == null) {
                adapter = this.gson.getAdapter(RecipeType.class);
                this.recipeType_adapter = adapter;
              }
              type = adapter.read(jsonReader);
            } else {
              jsonReader.skipValue();
            }
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RecipeDetails(carbohydrateInG, difficultyLevel, fatInG, id, imageUrls, ingredients, kcal, name, preparationTime, proteinInG, seasonings, shortDescription, steps, tags, totalTime, trackingName, volume, type, newUntil);
    }

    @Override
    public void write(JsonWriter jsonWriter, RecipeDetails object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("carbohydrate_g");
      TypeAdapter<Float> adapter = this.float__adapter;
      if (adapter == null) {
        adapter = this.gson.getAdapter(Float.class);
        this.float__adapter = adapter;
      }
      adapter.write(jsonWriter, object.carbohydrateInG());
      jsonWriter.name("difficulty_level");
      if (object.difficultyLevel() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter1 = this.string_adapter;
        if (adapter1 == null) {
          adapter1 = this.gson.getAdapter(String.class);
          this.string_adapter = adapter1;
        }
        adapter1.write(jsonWriter, object.difficultyLevel());
      }
      jsonWriter.name("fat_g");
      TypeAdapter<Float> adapter2 = this.float__adapter;
      if (adapter2 == null) {
        adapter2 = this.gson.getAdapter(Float.class);
        this.float__adapter = adapter2;
      }
      adapter2.write(jsonWriter, object.fatInG());
      jsonWriter.name(this.realFieldNames.get("id"));
      TypeAdapter<Integer> adapter3 = this.int__adapter;
      if (adapter3 == null) {
        adapter3 = this.gson.getAdapter(Integer.class);
        this.int__adapter = adapter3;
      }
      adapter3.write(jsonWriter, object.id());
      jsonWriter.name("image_urls");
      if (object.imageUrls() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ImageUrls> adapter4 = this.imageUrls_adapter;
        if (adapter4 == null) {
          adapter4 = this.gson.getAdapter(ImageUrls.class);
          this.imageUrls_adapter = adapter4;
        }
        adapter4.write(jsonWriter, object.imageUrls());
      }
      jsonWriter.name(this.realFieldNames.get("ingredients"));
      if (object.ingredients() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<RecipeIngredient>> adapter5 = this.list__recipeIngredient_adapter;
        if (adapter5 == null) {
          adapter5 = (TypeAdapter<List<RecipeIngredient>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, RecipeIngredient.class));
          this.list__recipeIngredient_adapter = adapter5;
        }
        adapter5.write(jsonWriter, object.ingredients());
      }
      jsonWriter.name(this.realFieldNames.get("kcal"));
      TypeAdapter<Float> adapter6 = this.float__adapter;
      if (adapter6 == null) {
        adapter6 = this.gson.getAdapter(Float.class);
        this.float__adapter = adapter6;
      }
      adapter6.write(jsonWriter, object.kcal());
      jsonWriter.name(this.realFieldNames.get("name"));
      if (object.name() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter7 = this.string_adapter;
        if (adapter7 == null) {
          adapter7 = this.gson.getAdapter(String.class);
          this.string_adapter = adapter7;
        }
        adapter7.write(jsonWriter, object.name());
      }
      jsonWriter.name("preparation_time");
      TypeAdapter<Integer> adapter8 = this.int__adapter;
      if (adapter8 == null) {
        adapter8 = this.gson.getAdapter(Integer.class);
        this.int__adapter = adapter8;
      }
      adapter8.write(jsonWriter, object.preparationTime());
      jsonWriter.name("protein_g");
      TypeAdapter<Float> adapter9 = this.float__adapter;
      if (adapter9 == null) {
        adapter9 = this.gson.getAdapter(Float.class);
        this.float__adapter = adapter9;
      }
      adapter9.write(jsonWriter, object.proteinInG());
      jsonWriter.name(this.realFieldNames.get("seasonings"));
      if (object.seasonings() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> adapter10 = this.list__string_adapter;
        if (adapter10 == null) {
          adapter10 = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
          this.list__string_adapter = adapter10;
        }
        adapter10.write(jsonWriter, object.seasonings());
      }
      jsonWriter.name("short_description");
      if (object.shortDescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter11 = this.string_adapter;
        if (adapter11 == null) {
          adapter11 = this.gson.getAdapter(String.class);
          this.string_adapter = adapter11;
        }
        adapter11.write(jsonWriter, object.shortDescription());
      }
      jsonWriter.name(this.realFieldNames.get("steps"));
      if (object.steps() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> adapter12 = this.list__string_adapter;
        if (adapter12 == null) {
          adapter12 = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
          this.list__string_adapter = adapter12;
        }
        adapter12.write(jsonWriter, object.steps());
      }
      jsonWriter.name(this.realFieldNames.get("tags"));
      if (object.tags() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> adapter13 = this.list__string_adapter;
        if (adapter13 == null) {
          adapter13 = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
          this.list__string_adapter = adapter13;
        }
        adapter13.write(jsonWriter, object.tags());
      }
      jsonWriter.name("total_time");
      TypeAdapter<Integer> adapter14 = this.int__adapter;
      if (adapter14 == null) {
        adapter14 = this.gson.getAdapter(Integer.class);
        this.int__adapter = adapter14;
      }
      adapter14.write(jsonWriter, object.totalTime());
      jsonWriter.name("tracking_name");
      if (object.trackingName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter15 = this.string_adapter;
        if (adapter15 == null) {
          adapter15 = this.gson.getAdapter(String.class);
          this.string_adapter = adapter15;
        }
        adapter15.write(jsonWriter, object.trackingName());
      }
      jsonWriter.name(this.realFieldNames.get("volume"));
      if (object.volume() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter16 = this.string_adapter;
        if (adapter16 == null) {
          adapter16 = this.gson.getAdapter(String.class);
          this.string_adapter = adapter16;
        }
        adapter16.write(jsonWriter, object.volume());
      }
      jsonWriter.name(this.realFieldNames.get("type"));
      if (object.type() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<RecipeType> adapter17 = this.recipeType_adapter;
        if (adapter17 == null) {
          adapter17 = this.gson.getAdapter(RecipeType.class);
          this.recipeType_adapter = adapter17;
        }
        adapter17.write(jsonWriter, object.type());
      }
      jsonWriter.name("new_until");
      if (object.newUntil() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Date> adapter18 = this.date_adapter;
        if (adapter18 == null) {
          adapter18 = this.gson.getAdapter(Date.class);
          this.date_adapter = adapter18;
        }
        adapter18.write(jsonWriter, object.newUntil());
      }
      jsonWriter.endObject();
    }
  }

}
