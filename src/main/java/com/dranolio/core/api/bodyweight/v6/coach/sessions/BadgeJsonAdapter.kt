/*
 * Converts Badge objects to and from JSON through Moshi. fromJson reads the keys in any order into
 * nullable locals and skips unknown ones. It records an error through JsonErrorCollector for each
 * required property that is null or absent, then throws one JsonDataException that joins the
 * messages with newlines. A bit mask tracks which optional texts appeared, and toJson writes all
 * eight keys in a fixed order with the same three child adapters.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BadgeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Badge>() {
  /**
   * selectName returns a key's index in this list, so 0 is slug and 7 is signature; the when
   * branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug", "picture_url", "legacy_picture_url", "title",
      "subtitle", "picture_text_one", "picture_text_two", "signature")

  /**
   * Shared by the four required string keys; each branch treats a null result as an error rather
   * than storing it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "slug")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subtitle")

  /**
   * Reads signature as a primitive boolean; a null result is reported as unexpected, like the
   * required strings.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "signature")

  /**
   * Parses one JSON object into a Badge, or throws JsonDataException listing every required
   * property that was null or missing.
   */
  public override fun fromJson(reader: JsonReader): Badge? {
    var slug: String? = null
    var pictureUrl: String? = null
    var legacyPictureUrl: String? = null
    var title: String? = null
    var subtitle: String? = null
    var pictureTextOne: String? = null
    var pictureTextTwo: String? = null
    // A cleared bit marks an optional property that was present in the JSON
    var suppressedFieldsSet: Int = -1
    var signature: Boolean? = null
    // These flags keep a key given as null from also being reported as missing after the loop, so
    // each required property gets one error call.
    var slugWasNull = false
    var pictureUrlWasNull = false
    var legacyPictureUrlWasNull = false
    var titleWasNull = false
    var signatureWasNull = false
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
            missingProperty = JsonErrorCollector.unexpectedNull("slug", "slug", reader, missingProperty)
            slugWasNull = true
          } else {
            slug = value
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
            missingProperty = JsonErrorCollector.unexpectedNull("legacyPictureUrl",
              "legacy_picture_url", reader, missingProperty)
            legacyPictureUrlWasNull = true
          } else {
            legacyPictureUrl = value
          }
        }
        3 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("title", "title", reader, missingProperty)
            titleWasNull = true
          } else {
            title = value
          }
        }
        4 -> {
          // A JSON null here is kept as null, and the bit is cleared either way to mark the key as
          // present.
          subtitle = nullableStringAdapter.fromJson(reader)
          suppressedFieldsSet = suppressedFieldsSet and 0x10.inv()
        }
        5 -> {
          pictureTextOne = nullableStringAdapter.fromJson(reader)
          suppressedFieldsSet = suppressedFieldsSet and 0x20.inv()
        }
        6 -> {
          pictureTextTwo = nullableStringAdapter.fromJson(reader)
          suppressedFieldsSet = suppressedFieldsSet and 0x40.inv()
        }
        7 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("signature", "signature", reader, missingProperty)
            signatureWasNull = true
          } else {
            signature = value
          }
        }
      }
    }
    reader.endObject()
	// A required local that is still null and has no null flag means its key never appeared; for
	// example, a body without title reports title as missing.
	if (slug == null && !slugWasNull) missingProperty = JsonErrorCollector.missingProperty("slug", "slug", reader, missingProperty)
	if (pictureUrl == null && !pictureUrlWasNull) missingProperty = JsonErrorCollector.missingProperty("pictureUrl", "picture_url", reader, missingProperty)
	if (legacyPictureUrl == null && !legacyPictureUrlWasNull) missingProperty = JsonErrorCollector.missingProperty("legacyPictureUrl", "legacy_picture_url", reader, missingProperty)
	if (title == null && !titleWasNull) missingProperty = JsonErrorCollector.missingProperty("title", "title", reader, missingProperty)
	if (signature == null && !signatureWasNull) missingProperty = JsonErrorCollector.missingProperty("signature", "signature", reader, missingProperty)
	// Throwing only after all checks lets one exception list every problem, one per line, such as
	// a null slug and a missing signature together.
	if (missingProperty.isNotEmpty()) {
		throw JsonDataException(missingProperty.joinToString("\n"))
	}
	// -113 means all optional properties were present
	if (suppressedFieldsSet == -113) {
		// With 0x10, 0x20 and 0x40 cleared, -1 minus 112 is -113, so all three optional values
		// pass through unchanged; the !! calls rely on the error check above having thrown for any
		// null required value.
		return Badge(
			slug = slug!!, 
			pictureUrl = pictureUrl!!, 
			legacyPictureUrl = legacyPictureUrl!!, 
			title = title!!, 
			subtitle = subtitle, 
			pictureTextOne = pictureTextOne, 
			pictureTextTwo = pictureTextTwo, 
			signature = signature!!
		)
	}
	// Otherwise an optional whose bit is still set was absent and becomes null; if only subtitle
	// appeared, the mask is -17, leaving pictureTextOne and pictureTextTwo null.
	return Badge(
		slug = slug!!, 
		pictureUrl = pictureUrl!!, 
		legacyPictureUrl = legacyPictureUrl!!, 
		title = title!!, 
		subtitle = if ((suppressedFieldsSet and 0x10) != 0) null else subtitle, 
		pictureTextOne = if ((suppressedFieldsSet and 0x20) != 0) null else pictureTextOne, 
		pictureTextTwo = if ((suppressedFieldsSet and 0x40) != 0) null else pictureTextTwo, 
		signature = signature!!
	)
  }

  /**
   * Writes every property under the same names fromJson reads, so the output parses back with this
   * adapter; a null Badge is rejected.
   */
  public override fun toJson(writer: JsonWriter, value: Badge?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.name("picture_url")
    stringAdapter.toJson(writer, value.pictureUrl)
    writer.name("legacy_picture_url")
    stringAdapter.toJson(writer, value.legacyPictureUrl)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value.subtitle)
    writer.name("picture_text_one")
    nullableStringAdapter.toJson(writer, value.pictureTextOne)
    writer.name("picture_text_two")
    nullableStringAdapter.toJson(writer, value.pictureTextTwo)
    writer.name("signature")
    booleanAdapter.toJson(writer, value.signature)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Badge)"
}
