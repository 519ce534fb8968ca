/*
 * Converts ActivityAssignment.LegacyWorkout to and from a JSON object with six snake_case keys. It
 * uses one Moshi adapter per value type and shares an adapter where types match, as slug and
 * category_slug both do. slug, category_slug, detailed_rounds and exercises are required: an
 * explicit null or an absent key is added to missing, and all such problems are thrown together
 * after the object has been read. hint and one_rep_max are optional, and mask0 records which of
 * them appeared so that absent ones get the constructor's defaults. toJson writes all six keys in
 * a fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import kotlin.KotlinNullPointerException
import kotlin.jvm.internal.DefaultConstructorMarker

public class ActivityAssignment_LegacyWorkoutJsonAdapter(moshi: Moshi) :
    JsonAdapter<ActivityAssignment.LegacyWorkout>() {
  /**
   * Each name's index here is the branch number handled in fromJson's when, so reordering this
   * list changes which field a key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "slug",
      "category_slug",
      "hint",
      "detailed_rounds",
      "one_rep_max",
      "exercises"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "slug")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "hint")

  private val listOfNullableEAdapter: JsonAdapter<List<LegacyRound>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LegacyRound::class.java), emptySet(), "detailedRounds")

  /**
   * The value type is Double's boxed class, because type arguments of a parameterized type must be
   * reference types.
   */
  private val nullableMapOfNullableKNullableVAdapter:
      JsonAdapter<Map<String, Double>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Double::class.javaObjectType), emptySet(), "oneRepMax")

  private val listOfNullableEAdapter1: JsonAdapter<List<Exercise>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Exercise::class.java), emptySet(), "exercises")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ActivityAssignment.LegacyWorkout").append(')')
    }

  public override fun fromJson(reader: JsonReader): ActivityAssignment.LegacyWorkout {
    var slug: String? = null
    var categorySlug: String? = null
    var hint: String? = null
    var detailedRounds: List<LegacyRound>? = null
    var oneRepMax: Map<String, Double>? = null
    var exercises: List<Exercise>? = null
    // Set once an explicit null was reported, so the field is not also reported as missing
    var slugSet = false
    var categorySlugSet = false
    var detailedRoundsSet = false
    var exercisesSet = false
    reader.beginObject()
    // Bits stay set for optional fields absent from the JSON, so their defaults are used
    var mask0 = -1
    var missing: Set<String> = emptySet()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName returns -1 without consuming an unmatched name, so the name is skipped
          // first and then its value, which drops unknown keys silently.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val slugNotNull = stringAdapter.fromJson(reader)
          if (slugNotNull == null) {
            missing = JsonErrorCollector.unexpectedNull("slug", "slug", reader, missing)
            slugSet = true
          } else {
            slug = slugNotNull
          }
        }
        1 -> {
          val categorySlugNotNull = stringAdapter.fromJson(reader)
          if (categorySlugNotNull == null) {
            missing = JsonErrorCollector.unexpectedNull("categorySlug", "category_slug", reader, missing)
            categorySlugSet = true
          } else {
            categorySlug = categorySlugNotNull
          }
        }
        2 -> {
          // Unlike the required fields, an explicit null is accepted here and still clears the
          // bit, so JSON null yields null and not the constructor default; only an absent key
          // keeps the default.
          hint = nullableStringAdapter.fromJson(reader)
          // 0xfffffffb clears bit 2 (value 4), which is hint's position among the constructor
          // parameters counting from 0.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          val detailedRoundsNotNull = listOfNullableEAdapter.fromJson(reader)
          if (detailedRoundsNotNull == null) {
            missing = JsonErrorCollector.unexpectedNull("detailedRounds", "detailed_rounds", reader, missing)
            detailedRoundsSet = true
          } else {
            detailedRounds = detailedRoundsNotNull
          }
        }
        4 -> {
          oneRepMax = nullableMapOfNullableKNullableVAdapter.fromJson(reader)
          // 0xffffffef clears bit 4 (value 16), matching oneRepMax's position as the fifth
          // parameter.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          val exercisesNotNull = listOfNullableEAdapter1.fromJson(reader)
          if (exercisesNotNull == null) {
            missing = JsonErrorCollector.unexpectedNull("exercises", "exercises", reader, missing)
            exercisesSet = true
          } else {
            exercises = exercisesNotNull
          }
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after the whole object is read, since keys may come in any
    // order; a field already reported as null is not reported a second time as missing.
    if (!slugSet && slug == null) {
      missing = JsonErrorCollector.missingProperty("slug", "slug", reader, missing)
    }
    if (!categorySlugSet && categorySlug == null) {
      missing = JsonErrorCollector.missingProperty("categorySlug", "category_slug", reader, missing)
    }
    if (!detailedRoundsSet && detailedRounds == null) {
      missing = JsonErrorCollector.missingProperty("detailedRounds", "detailed_rounds", reader, missing)
    }
    if (!exercisesSet && exercises == null) {
      missing = JsonErrorCollector.missingProperty("exercises", "exercises", reader, missing)
    }
    // All recorded problems go into one exception, with one entry per line.
    if (missing.size != 0) {
      throw JsonDataException(missing.joinToString("\n"))
    }
    // -21 is -1 with values 4 and 16 cleared (-1 - 4 - 16), meaning both optional keys were
    // present, so the plain constructor can be called directly. For example, JSON with hint but
    // without one_rep_max leaves mask0 at -5, so the reflective path runs and oneRepMax takes its
    // default.
    return if (mask0 == -21) {
      ActivityAssignment.LegacyWorkout(
          slug = slug!!,
          categorySlug = categorySlug!!,
          hint = hint,
          detailedRounds = detailedRounds!!,
          oneRepMax = oneRepMax,
          exercises = exercises!!
      )
    } else {
      // Synthetic defaults constructor, which fills in the fields flagged in mask0
      ActivityAssignment.LegacyWorkout::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          List::class.java,
          Map::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java
      ).newInstance(
          slug,
          categorySlug,
          hint,
          detailedRounds,
          oneRepMax,
          exercises,
          mask0,
          null
      )
    }
  }

  /**
   * Every key is written, including hint and one_rep_max when they are null; whether a null entry
   * actually appears in the output depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: ActivityAssignment.LegacyWorkout?) {
    // A null value is refused rather than written; callers must wrap the adapter with nullSafe()
    // to allow it.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.name("category_slug")
    stringAdapter.toJson(writer, value.categorySlug)
    writer.name("hint")
    nullableStringAdapter.toJson(writer, value.hint)
    writer.name("detailed_rounds")
    listOfNullableEAdapter.toJson(writer, value.detailedRounds)
    writer.name("one_rep_max")
    nullableMapOfNullableKNullableVAdapter.toJson(writer, value.oneRepMax)
    writer.name("exercises")
    listOfNullableEAdapter1.toJson(writer, value.exercises)
    writer.endObject()
  }
}
