/*
 * Maps a GuideDistance to and from a JSON object of six keys, where performed_repetitions,
 * performed_distance and movement are required and performed_time, performed_weights and
 * assigned_weights are optional. fromJson consumes the object once and routes each value through a
 * Moshi adapter. It clears one bit of mask0 per optional key it sees and gathers nulls or absences
 * of required keys into a set. After the object ends, that set is thrown as one JsonDataException
 * if it is not empty. Otherwise the mask chooses between the normal constructor and a reflectively
 * found, cached defaults constructor, and toJson writes the six keys back in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.dranolio.core.api.bodyweight.v6.v7.performedactivities.PerformedBlock.GuideDistance
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class PerformedBlock_GuideDistanceJsonAdapter(moshi: Moshi) : JsonAdapter<GuideDistance>() {
  private val options: JsonReader.Options = JsonReader.Options.of("performed_time",
      "performed_repetitions", "performed_distance", "movement", "performed_weights",
      "assigned_weights")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "performedTime")

  /**
   * One int adapter serves both performed_repetitions and performed_distance, and one
   * PerformedWeights adapter serves both weight keys, because each pair shares a type.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "performedRepetitions")

  private val performedMovementAdapter: JsonAdapter<PerformedMovement> =
      moshi.adapter(PerformedMovement::class.java, emptySet(), "movement")

  private val nullablePerformedWeightsAdapter: JsonAdapter<PerformedWeights?> =
      moshi.adapter(PerformedWeights::class.java, emptySet(), "performedWeights")

  @Volatile
  private var constructorRef: Constructor<GuideDistance>? = null

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PerformedBlock.GuideDistance").append(')')
  }

  public override fun fromJson(reader: JsonReader): GuideDistance {
    var performedTime: Int? = null
    var performedRepetitions: Int? = null
    var performedDistance: Int? = null
    var movement: PerformedMovement? = null
    var performedWeights: PerformedWeights? = null
    var assignedWeights: PerformedWeights? = null
    var _errorRecorder: Set<String> = emptySet()
    // A flag is set only when its required key held null. The checks after the loop then report
    // either an unexpected null or a missing property for a key, never both.
    var performedRepetitions_set = false
    var performedDistance_set = false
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
          val tmp = intAdapter.fromJson(reader)
          if (tmp == null) {
            // Reading goes on after a problem is recorded, so one parse can report all three
            // required keys at once. The collector's returned set replaces the old one.
            _errorRecorder = JsonErrorCollector.unexpectedNull("performedRepetitions",
                "performed_repetitions", reader, _errorRecorder)
            performedRepetitions_set = true
          } else {
            performedRepetitions = tmp
          }
        }
        2 -> {
          val tmp = intAdapter.fromJson(reader)
          if (tmp == null) {
            _errorRecorder = JsonErrorCollector.unexpectedNull("performedDistance",
                "performed_distance", reader, _errorRecorder)
            performedDistance_set = true
          } else {
            performedDistance = tmp
          }
        }
        3 -> {
          val tmp = performedMovementAdapter.fromJson(reader)
          if (tmp == null) {
            _errorRecorder = JsonErrorCollector.unexpectedNull("movement", "movement", reader, _errorRecorder)
            movement_set = true
          } else {
            movement = tmp
          }
        }
        4 -> {
          performedWeights = nullablePerformedWeightsAdapter.fromJson(reader)
          // The bit matches the constructor parameter position rather than anything in the JSON:
          // performedWeights is the fifth parameter, so it clears bit 4 (0x10), and
          // assignedWeights, the sixth, clears 0x20.
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          assignedWeights = nullablePerformedWeightsAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, so a key counts as present wherever it appeared in the
    // object.
    if (!performedRepetitions_set && performedRepetitions == null) {
      _errorRecorder = JsonErrorCollector.missingProperty("performedRepetitions",
          "performed_repetitions", reader, _errorRecorder)
    }
    if (!performedDistance_set && performedDistance == null) {
      _errorRecorder = JsonErrorCollector.missingProperty("performedDistance",
          "performed_distance", reader, _errorRecorder)
    }
    if (!movement_set && movement == null) {
      _errorRecorder = JsonErrorCollector.missingProperty("movement", "movement", reader, _errorRecorder)
    }
    // Any null or absent required value would make the !! below fail. Throwing first turns that
    // into one JsonDataException with one line per problem.
    if (_errorRecorder.isNotEmpty()) {
      throw JsonDataException(_errorRecorder.joinToString(separator="\n"))
    }
    // -50 is -1 - 1 - 16 - 32, which means bits 0x1, 0x10 and 0x20 were all cleared and every
    // optional key appeared.
    if (mask0 == -50) {
      return GuideDistance(
          performedTime = performedTime,
          performedRepetitions = performedRepetitions!!,
          performedDistance = performedDistance!!,
          movement = movement!!,
          performedWeights = performedWeights,
          assignedWeights = assignedWeights
          )
    }
    // Absent optional properties take their defaults through the synthetic defaults constructor.
    val localConstructor = constructorRef
        ?: GuideDistance::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            Int::class.java, Int::class.java, PerformedMovement::class.java,
            PerformedWeights::class.java, PerformedWeights::class.java, Int::class.java,
            DefaultConstructorMarker::class.java).also { constructorRef = it }
    // Bits still set name the parameters to default. For example, with performed_time and
    // performed_weights present but assigned_weights absent, mask0 is -18, bit 0x20 stays set and
    // assignedWeights takes its declared default. The final null fills the
    // DefaultConstructorMarker slot.
    return localConstructor.newInstance(performedTime, performedRepetitions!!, performedDistance!!,
        movement, performedWeights, assignedWeights, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value: GuideDistance?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six keys are written in the same order as the options list, with nullable values passed
    // through unchanged. Whether nulls appear in the output depends on the writer.
    writer.beginObject()
    writer.name("performed_time")
    nullableIntAdapter.toJson(writer, value.performedTime)
    writer.name("performed_repetitions")
    intAdapter.toJson(writer, value.performedRepetitions)
    writer.name("performed_distance")
    intAdapter.toJson(writer, value.performedDistance)
    writer.name("movement")
    performedMovementAdapter.toJson(writer, value.movement)
    writer.name("performed_weights")
    nullablePerformedWeightsAdapter.toJson(writer, value.performedWeights)
    writer.name("assigned_weights")
    nullablePerformedWeightsAdapter.toJson(writer, value.assignedWeights)
    writer.endObject()
  }
}
