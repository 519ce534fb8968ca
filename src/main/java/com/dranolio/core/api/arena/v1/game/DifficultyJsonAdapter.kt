/*
 * Converts Difficulty to and from a JSON object with five required keys. It reuses one String
 * adapter for slug, title and description, a Boolean adapter for selected and a list adapter for
 * bots. fromJson accepts the keys in any order, keeps each value in a nullable local, and
 * separately flags keys that arrived as JSON null. After endObject it adds a missing-property
 * error for every key that was neither seen nor flagged. If any error was collected, it throws one
 * JsonDataException with the messages joined by newlines. toJson writes the keys in declaration
 * order.
 */
package com.dranolio.core.api.arena.v1.game

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress(
  "ArrayInDataClass",
  "EnumEntryName",
  "RedundantVisibilityModifier",
  "UnusedImport",
)
public class DifficultyJsonAdapter(moshi: Moshi) : JsonAdapter<Difficulty>() {
  /**
   * Positions in this list are the selectName results matched below: slug 0, title 1, description
   * 2, selected 3, bots 4.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("slug", "title", "description", "selected", "bots")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "slug")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
      Boolean::class.java, emptySet(), "selected")

  /**
   * Elements are decoded by whatever Bot adapter the same Moshi instance supplies, so each bot
   * follows that adapter's rules.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<Bot>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Bot::class.java), emptySet(), "bots")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Difficulty").append(')')
  }

  public override fun fromJson(reader: JsonReader): Difficulty {
    // Problems are collected and reported together once the whole object has been read.
    var errors: Set<String> = emptySet()
    var slug: String? = null
    var title: String? = null
    var description: String? = null
    var selected: Boolean? = null
    var bots: List<Bot>? = null
    var slugWasNull = false
    var titleWasNull = false
    var descriptionWasNull = false
    var selectedWasNull = false
    var botsWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, and that case falls to the skip branch
      // at the end.
      when (reader.selectName(options)) {
        0 -> {
             val value = stringAdapter.fromJson(reader)
             if (value == null) {
               errors = JsonErrorCollector.unexpectedNull("slug", "slug", reader, errors)
               slugWasNull = true
             } else {
               slug = value
             }
        }
        1 -> {
             val value = stringAdapter.fromJson(reader)
             if (value == null) {
               errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
               titleWasNull = true
             } else {
               title = value
             }
        }
        2 -> {
             val value = stringAdapter.fromJson(reader)
             if (value == null) {
               errors = JsonErrorCollector.unexpectedNull("description", "description", reader, errors)
               descriptionWasNull = true
             } else {
               description = value
             }
        }
        3 -> {
             val value = booleanAdapter.fromJson(reader)
             if (value == null) {
               errors = JsonErrorCollector.unexpectedNull("selected", "selected", reader, errors)
               selectedWasNull = true
             } else {
               selected = value
             }
        }
        4 -> {
             // Only a top-level null is caught here; the element adapter decides what happens to
             // null entries inside the array.
             val value = listOfNullableEAdapter.fromJson(reader)
             if (value == null) {
               errors = JsonErrorCollector.unexpectedNull("bots", "bots", reader, errors)
               botsWasNull = true
             } else {
               bots = value
             }
        }
        -1 -> {
             reader.skipName()
             reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: for {"slug":null,"title":"T"}, slug is flagged as null so no missing error is added
    // for it, and title passes. Description, selected and bots each get a missing-property error.
    if (!slugWasNull && slug == null) {
      errors = JsonErrorCollector.missingProperty("slug", "slug", reader, errors)
    }
    if (!titleWasNull && title == null) {
      errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
    }
    if (!descriptionWasNull && description == null) {
      errors = JsonErrorCollector.missingProperty("description", "description", reader, errors)
    }
    if (!selectedWasNull && selected == null) {
      errors = JsonErrorCollector.missingProperty("selected", "selected", reader, errors)
    }
    if (!botsWasNull && bots == null) {
      errors = JsonErrorCollector.missingProperty("bots", "bots", reader, errors)
    }
    // The !! below hold only when every null local has led to an entry in errors. A field added
    // without both checks would turn a bad payload into a NullPointerException.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return Difficulty(
        slug = slug!!,
        title = title!!,
        description = description!!,
        selected = selected!!,
        bots = bots!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: Difficulty?): Unit {
    if (value == null)
    // Writing a null Difficulty needs the nullSafe() wrapper the message names, because this
    // adapter never writes JSON null for the object itself.
    throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("selected")
    booleanAdapter.toJson(writer, value.selected)
    writer.name("bots")
    listOfNullableEAdapter.toJson(writer, value.bots)
    writer.endObject()
  }
}
