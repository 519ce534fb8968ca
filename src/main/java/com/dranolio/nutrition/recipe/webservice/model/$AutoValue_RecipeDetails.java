/*
 * Holds a full recipe as an immutable value: nutrition figures in grams and kcal, difficulty,
 * times, image URLs, ingredients, seasonings, steps, tags, names, volume, a RecipeType and an
 * optional newUntil date. The constructor rejects null for every reference argument except
 * newUntil, so only newUntil() can return null. Accessors carry Gson @SerializedName names such as
 * carbohydrate_g and total_time. equals, hashCode and toString walk the fields in constructor
 * order, in which newUntil comes last although its field and accessor sit earlier.
 */
package com.dranolio.nutrition.recipe.webservice.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

abstract class $AutoValue_RecipeDetails extends RecipeDetails {

  private final float carbohydrateInG;

  private final String difficultyLevel;

  private final float fatInG;

  private final int id;

  private final ImageUrls imageUrls;

  private final List<RecipeIngredient> ingredients;

  private final float kcal;

  private final String name;

  /**
   * This is the only nullable field. It is stored by reference, so a caller who mutates the Date
   * after construction changes this value's equals and hashCode.
   */
  private final Date newUntil;

  private final int preparationTime;

  private final float proteinInG;

  private final List<String> seasonings;

  private final String shortDescription;

  private final List<String> steps;

  private final List<String> tags;

  private final int totalTime;

  private final String trackingName;

  private final String volume;

  private final RecipeType type;

  /**
   * The parameter order differs from the field declaration order and puts newUntil last. Callers
   * pass arguments by position, and parameters of the same type (floats, ints or Strings) can be
   * swapped without a compile error.
   */
  $AutoValue_RecipeDetails(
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
    // Null checks interleave with assignments in parameter order, so the exception names the first
    // null reference argument, for example Null difficultyLevel before Null imageUrls.
    this.carbohydrateInG = carbohydrateInG;
    if (difficultyLevel == null) {
      throw new NullPointerException("Null difficultyLevel");
    }
    this.difficultyLevel = difficultyLevel;
    this.fatInG = fatInG;
    this.id = id;
    if (imageUrls == null) {
      throw new NullPointerException("Null imageUrls");
    }
    this.imageUrls = imageUrls;
    if (ingredients == null) {
      throw new NullPointerException("Null ingredients");
    }
    this.ingredients = ingredients;
    this.kcal = kcal;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.preparationTime = preparationTime;
    this.proteinInG = proteinInG;
    if (seasonings == null) {
      throw new NullPointerException("Null seasonings");
    }
    // The seasonings, steps and tags lists are kept by reference, not copied, so edits made
    // through the caller's list show up in the accessors.
    this.seasonings = seasonings;
    if (shortDescription == null) {
      throw new NullPointerException("Null shortDescription");
    }
    this.shortDescription = shortDescription;
    if (steps == null) {
      throw new NullPointerException("Null steps");
    }
    this.steps = steps;
    if (tags == null) {
      throw new NullPointerException("Null tags");
    }
    this.tags = tags;
    this.totalTime = totalTime;
    if (trackingName == null) {
      throw new NullPointerException("Null trackingName");
    }
    this.trackingName = trackingName;
    if (volume == null) {
      throw new NullPointerException("Null volume");
    }
    this.volume = volume;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    // newUntil skips the null check, so a recipe without the date is accepted.
    this.newUntil = newUntil;
  }

  @Override
  @SerializedName("carbohydrate_g")
  public float carbohydrateInG() {
    return carbohydrateInG;
  }

  @Override
  @SerializedName("difficulty_level")
  public String difficultyLevel() {
    return difficultyLevel;
  }

  @Override
  @SerializedName("fat_g")
  public float fatInG() {
    return fatInG;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  @SerializedName("image_urls")
  public ImageUrls imageUrls() {
    return imageUrls;
  }

  @Override
  public List<RecipeIngredient> ingredients() {
    return ingredients;
  }

  @Override
  public float kcal() {
    return kcal;
  }

  @Override
  public String name() {
    return name;
  }

  /**
   * This accessor is package-private, unlike the others, so code outside this package cannot call
   * newUntil().
   */
  @Override
  @SerializedName("new_until")
  Date newUntil() {
    return newUntil;
  }

  @Override
  @SerializedName("preparation_time")
  public int preparationTime() {
    // preparationTime and totalTime are plain ints with no range check, so negative values are
    // stored as given.
    return preparationTime;
  }

  @Override
  @SerializedName("protein_g")
  public float proteinInG() {
    return proteinInG;
  }

  @Override
  public List<String> seasonings() {
    return seasonings;
  }

  @Override
  @SerializedName("short_description")
  public String shortDescription() {
    return shortDescription;
  }

  @Override
  public List<String> steps() {
    return steps;
  }

  @Override
  public List<String> tags() {
    return tags;
  }

  @Override
  @SerializedName("total_time")
  public int totalTime() {
    return totalTime;
  }

  @Override
  @SerializedName("tracking_name")
  public String trackingName() {
    return trackingName;
  }

  @Override
  public String volume() {
    return volume;
  }

  @Override
  public RecipeType type() {
    return type;
  }

  @Override
  public String toString() {
    // Floats print via Float.toString, so a kcal of 250 prints as 250.0, and a null newUntil
    // prints as null.
    return "RecipeDetails{"
        + "carbohydrateInG=" + carbohydrateInG + ", "
        + "difficultyLevel=" + difficultyLevel + ", "
        + "fatInG=" + fatInG + ", "
        + "id=" + id + ", "
        + "imageUrls=" + imageUrls + ", "
        + "ingredients=" + ingredients + ", "
        + "kcal=" + kcal + ", "
        + "name=" + name + ", "
        + "preparationTime=" + preparationTime + ", "
        + "proteinInG=" + proteinInG + ", "
        + "seasonings=" + seasonings + ", "
        + "shortDescription=" + shortDescription + ", "
        + "steps=" + steps + ", "
        + "tags=" + tags + ", "
        + "totalTime=" + totalTime + ", "
        + "trackingName=" + trackingName + ", "
        + "volume=" + volume + ", "
        + "type=" + type + ", "
        + "newUntil=" + newUntil
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RecipeDetails) {
      RecipeDetails that = (RecipeDetails) o;
      // Each float is compared through Float.floatToIntBits, so NaN equals NaN and equals matches
      // hashCode, while 0.0f and -0.0f compare unequal.
      return (Float.floatToIntBits(this.carbohydrateInG) == Float.floatToIntBits(that.carbohydrateInG()))
           && (this.difficultyLevel.equals(that.difficultyLevel()))
           && (Float.floatToIntBits(this.fatInG) == Float.floatToIntBits(that.fatInG()))
           && (this.id == that.id())
           && (this.imageUrls.equals(that.imageUrls()))
           && (this.ingredients.equals(that.ingredients()))
           && (Float.floatToIntBits(this.kcal) == Float.floatToIntBits(that.kcal()))
           && (this.name.equals(that.name()))
           && (this.preparationTime == that.preparationTime())
           && (Float.floatToIntBits(this.proteinInG) == Float.floatToIntBits(that.proteinInG()))
           && (this.seasonings.equals(that.seasonings()))
           && (this.shortDescription.equals(that.shortDescription()))
           && (this.steps.equals(that.steps()))
           && (this.tags.equals(that.tags()))
           && (this.totalTime == that.totalTime())
           && (this.trackingName.equals(that.trackingName()))
           && (this.volume.equals(that.volume()))
           && (this.type.equals(that.type()))
           && ((this.newUntil == null) ? (that.newUntil() == null) : this.newUntil.equals(that.newUntil()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Nineteen fields are folded in constructor order. Each step multiplies by 1000003 and XORs in
    // the next field's hash, and overflow wraps silently as part of the mix.
    int h = 1;
    h *= 1000003;
    // Float fields enter as their raw IEEE bits; for example, 1.0f contributes 0x3F800000
    // (1065353216).
    h ^= Float.floatToIntBits(carbohydrateInG);
    h *= 1000003;
    h ^= this.difficultyLevel.hashCode();
    h *= 1000003;
    h ^= Float.floatToIntBits(fatInG);
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= this.imageUrls.hashCode();
    h *= 1000003;
    h ^= this.ingredients.hashCode();
    h *= 1000003;
    h ^= Float.floatToIntBits(kcal);
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= preparationTime;
    h *= 1000003;
    h ^= Float.floatToIntBits(proteinInG);
    h *= 1000003;
    h ^= this.seasonings.hashCode();
    h *= 1000003;
    h ^= this.shortDescription.hashCode();
    h *= 1000003;
    h ^= this.steps.hashCode();
    h *= 1000003;
    h ^= this.tags.hashCode();
    h *= 1000003;
    h ^= totalTime;
    h *= 1000003;
    h ^= this.trackingName.hashCode();
    h *= 1000003;
    h ^= this.volume.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    // A null newUntil contributes 0, consistent with equals treating two null dates as equal.
    h ^= (newUntil == null) ? 0 : this.newUntil.hashCode();
    return h;
  }

}
