/*
 * Converts CelebrationMoment objects to and from JSON through Moshi with one shared String
 * adapter. fromJson reads the keys in any order, ignores unknown ones, and collects an error for
 * each of the four properties that is null or absent before throwing a single JsonDataException.
 * toJson writes all four keys in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CelebrationMomentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CelebrationMoment>() {
  /**
   * The index order here matches the when branches: 0 is category, 1 picture_url, 2 text_one and 3
   * text_two.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "picture_url", "text_one",
      "text_two")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "category")

  public override fun fromJson(reader: JsonReader): CelebrationMoment? {
    var category: String? = null
    var pictureUrl: String? = null
    var textOne: String? = null
    var textTwo: String? = null
    // Each flag marks a key that was present but null, so the check after the loop does not also
    // report it as missing.
    var categoryWasNull = false
    var pictureUrlWasNull = false
    var textOneWasNull = false
    var textTwoWasNull = false
    var missingProperty: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("category", "category", reader, missingProperty)
            categoryWasNull = true
          } else {
            category = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("pictureUrl", "picture_url", reader, missingProperty)
            pictureUrlWasNull = true
          } else {
            pictureUrl = value
          }
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("textOne", "text_one", reader, missingProperty)
            textOneWasNull = true
          } else {
            textOne = value
          }
        }
        3 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("textTwo", "text_two", reader, missingProperty)
            textTwoWasNull = true
          } else {
            textTwo = value
          }
        }
      }
    }
    reader.endObject()
	// Any property still null without its flag was absent from the object; for example, JSON
	// lacking text_two adds a missingProperty message for textTwo.
	if (category == null && !categoryWasNull) missingProperty = JsonErrorCollector.missingProperty("category", "category", reader, missingProperty)
	if (pictureUrl == null && !pictureUrlWasNull) missingProperty = JsonErrorCollector.missingProperty("pictureUrl", "picture_url", reader, missingProperty)
	if (textOne == null && !textOneWasNull) missingProperty = JsonErrorCollector.missingProperty("textOne", "text_one", reader, missingProperty)
	if (textTwo == null && !textTwoWasNull) missingProperty = JsonErrorCollector.missingProperty("textTwo", "text_two", reader, missingProperty)
	// All problems are gathered first, so one exception reports them one per line.
	if (missingProperty.isNotEmpty()) {
		throw JsonDataException(missingProperty.joinToString("\n"))
	}
	// Reached only with an empty error set; the !! calls rely on every null property having
	// produced a message above.
	return CelebrationMoment(
		category = category!!, 
		pictureUrl = pictureUrl!!, 
		textOne = textOne!!, 
		textTwo = textTwo!!
	)
  }

  /**
   * Writes the four properties under the JSON names fromJson reads; a null value is rejected
   * rather than written.
   */
  public override fun toJson(writer: JsonWriter, value: CelebrationMoment?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    stringAdapter.toJson(writer, value.category)
    writer.name("picture_url")
    stringAdapter.toJson(writer, value.pictureUrl)
    writer.name("text_one")
    stringAdapter.toJson(writer, value.textOne)
    writer.name("text_two")
    stringAdapter.toJson(writer, value.textTwo)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(CelebrationMoment)"
}
