/*
 * Maps a GuideTime to and from a JSON object with one required key, movement, and two optional
 * keys, performed_time and performed_weights. fromJson reads the object once through
 * Moshi-provided adapters and clears a bit of mask0 for each optional key it finds. It records a
 * null or absent movement in an error set, which is thrown after the object ends. The mask then
 * chooses between the normal constructor and a cached reflective defaults constructor, and toJson
 * writes the three keys back in order.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.dranolio.core.api.bodyweight.v6.v7.performedactivities.PerformedBlock.GuideTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class PerformedBlock_GuideTimeJsonAdapter(moshi: Moshi) : JsonAdapter<GuideTime>() {
  private val options: JsonReader.Options = JsonReader.Options.of("performed_time", "movement",
      "performed_weights")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "performedTime")

  private val performedMovementAdapter: JsonAdapter<PerformedMovement> =
      moshi.adapter(PerformedMovement::class.java, emptySet(), "movement")

  private val nullablePerformedWeightsAdapter: JsonAdapter<PerformedWeights?> =
      moshi.adapter(PerformedWeights::class.java, emptySet(), "performedWeights")

  @Volatile
  private var constructorRef: Constructor<GuideTime>? = null

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PerformedBlock.GuideTime").append(')')
  }

  public override fun fromJson(reader: JsonReader): GuideTime {
    var performedTime: Int? = null
    var movement: PerformedMovement? = null
    var performedWeights: PerformedWeights? = null
    var _errorRecorder: Set<String> = emptySet()
    // Set only when movement was present but null, so the check after the loop does not also
    // report it as missing.
    var movement_set = false
    // One bit per optional property; a cleared bit means the property was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          performedTime = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          val tmp = performedMovementAdapter.fromJson(reader)
          if (tmp == null) {
            _errorRecorder = JsonErrorCollector.unexpectedNull("movement", "movement", reader, _errorRecorder)
            movement_set = true
          } else {
            movement = tmp
          }
        }
        2 -> {
          // performedWeights is the third constructor parameter, so it clears bit 2 (0x4). Bit 0x2
          // belongs to the required movement and is never cleared.
          performedWeights = nullablePerformedWeightsAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
      }
    }
    reader.endObject()
    if (!movement_set && movement == null) {
      _errorRecorder = JsonErrorCollector.missingProperty("movement", "movement", reader, _errorRecorder)
    }
    // Throwing here, before movement!! below, reports a null or absent movement as a
    // JsonDataException rather than a null-pointer failure.
    if (_errorRecorder.isNotEmpty()) {
      throw JsonDataException(_errorRecorder.joinToString(separator="\n"))
    }
    // -6 is -1 - 1 - 4, which means both performed_time and performed_weights appeared and neither
    // needs a default.
    if (mask0 == -6) {
      return GuideTime(
          performedTime = performedTime,
          movement = movement!!,
          performedWeights = performedWeights
          )
    }
    // Absent optional properties take their defaults through the synthetic defaults constructor.
    val localConstructor = constructorRef
        ?: GuideTime::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            PerformedMovement::class.java, PerformedWeights::class.java, Int::class.java,
            DefaultConstructorMarker::class.java).also { constructorRef = it }
    // Bits still set pick the parameters that take defaults. For example, with performed_time and
    // movement present but performed_weights absent, mask0 is -2 and performedWeights gets its
    // declared default. The trailing null fills the DefaultConstructorMarker slot.
    return localConstructor.newInstance(performedTime, movement, performedWeights, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value: GuideTime?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are written in the options order, including nullable values. Whether a null
    // appears in the output depends on the writer.
    writer.beginObject()
    writer.name("performed_time")
    nullableIntAdapter.toJson(writer, value.performedTime)
    writer.name("movement")
    performedMovementAdapter.toJson(writer, value.movement)
    writer.name("performed_weights")
    nullablePerformedWeightsAdapter.toJson(writer, value.performedWeights)
    writer.endObject()
  }
}
