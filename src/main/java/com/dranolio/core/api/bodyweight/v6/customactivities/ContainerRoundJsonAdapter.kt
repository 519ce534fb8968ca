/*
 * Reads and writes ContainerRound as a JSON object whose only required field, blocks, is a list of
 * ContainerBlock. The list adapter is obtained from Moshi for List<ContainerBlock>, so each
 * element is read and written through whatever adapter Moshi holds for ContainerBlock. Reading
 * skips unknown keys, records a null or absent blocks in an error set, and throws one
 * JsonDataException once the object has closed.
 */
package com.dranolio.core.api.bodyweight.v6.customactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ContainerRoundJsonAdapter(moshi: Moshi) : JsonAdapter<ContainerRound>() {
  private val options: JsonReader.Options = JsonReader.Options.of("blocks")

  private val listOfNullableEAdapter: JsonAdapter<List<ContainerBlock>> = moshi.adapter(Types.newParameterizedType(List::class.java, ContainerBlock::class.java), emptySet(), "blocks")

  public override fun toString(): String = "GeneratedJsonAdapter(ContainerRound)"

  public override fun fromJson(reader: JsonReader): ContainerRound {
    var blocks: List<ContainerBlock>? = null
    var blocksWasNull = false
    var missingProperty: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _value = listOfNullableEAdapter.fromJson(reader)
          if (_value == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("blocks", "blocks", reader, missingProperty)
            blocksWasNull = true
          } else {
            blocks = _value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array is present and non-null, so "blocks": [] yields a round with zero blocks
    // rather than an error; only an absent key reaches this branch, since an explicit null already
    // set blocksWasNull.
    if (blocks == null && !blocksWasNull) {
      missingProperty = JsonErrorCollector.missingProperty("blocks", "blocks", reader, missingProperty)
    }
    if (missingProperty.size != 0) {
      throw JsonDataException(missingProperty.joinToString("\n"))
    }
    return ContainerRound(
        blocks = blocks!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: ContainerRound?) {
    // Null input is rejected; callers needing JSON null must wrap this adapter with nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("blocks")
    listOfNullableEAdapter.toJson(writer, value.blocks)
    writer.endObject()
  }
}
