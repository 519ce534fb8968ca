/*
 * Reads and writes a SocialGroups value as a JSON object whose one key, social_groups, holds a
 * list of sections. Reading walks the object key by key and hands the list to a list adapter taken
 * from the supplied Moshi. Every null or absent problem is collected as a message, so one
 * JsonDataException can report them all once the object is closed. Writing puts the same key
 * around the list adapter's output.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SocialGroupsJsonAdapter(
  moshi: Moshi,
): JsonAdapter<SocialGroups>() {
  /**
   * Lookup table for selectName. Index 0 matches social_groups, and any other key returns -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("social_groups")

  /**
   * Built once from Moshi and used for both reading and writing. The list's element type is
   * declared nullable.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<SocialGroupsSection?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SocialGroupsSection::class.java),
      setOf(), "socialGroups")

  public override fun fromJson(reader: JsonReader): SocialGroups {
    // Bit 0b1 is set when social_groups holds an explicit null, so the check for a missing key
    // after the loop does not report that field a second time.
    var _flag_0: Int = 0
    var socialGroups: List<SocialGroupsSection?>? = null
    var _unknownNullE: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          socialGroups = listOfNullableEAdapter.fromJson(reader)
          if (socialGroups == null) {
            _unknownNullE = JsonErrorCollector.unexpectedNull("socialGroups", "social_groups",
                reader, _unknownNullE)
            _flag_0 = _flag_0 or 0b1
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched key unread, so both the name and its value must be
          // skipped to keep the reader in step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {} the list stays null and the bit stays clear, so a missing-property message is
    // added. For {"social_groups": null} the bit is set, so only the null message remains.
    if (socialGroups == null && _flag_0 and 0b1 == 0) {
      _unknownNullE = JsonErrorCollector.missingProperty("socialGroups", "social_groups", reader,
          _unknownNullE)
    }
    if (_unknownNullE.isNotEmpty()) {
      throw JsonDataException(_unknownNullE.joinToString("\n"))
    }
    // The !! depends on the checks above having recorded any null or absent list before this
    // point.
    return SocialGroups(
        socialGroups = socialGroups!! as List<SocialGroupsSection>
    )
  }

  public override fun toJson(writer: JsonWriter, value: SocialGroups?): Unit {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("social_groups")
    listOfNullableEAdapter.toJson(writer, value.socialGroups)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SocialGroups").append(')') }
}
