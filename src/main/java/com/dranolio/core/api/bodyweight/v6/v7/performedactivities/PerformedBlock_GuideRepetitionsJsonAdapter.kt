/*
 * Maps a GuideRepetitions to and from a JSON object whose required keys are performed_repetitions
 * and movement, with performed_time, assigned_repetitions, performed_weights and assigned_weights
 * optional. fromJson reads each value through an adapter from Moshi and records which optional
 * keys appeared by clearing bits of mask0. It collects nulls or absences of the required keys into
 * one error set, which is thrown after the object has been consumed. The mask then selects either
 * the plain constructor or a cached reflective defaults constructor, and toJson writes the six
 * keys back in one fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.dranolio.core.api.bodyweight.v6.v7.performedactivities.PerformedBlock.GuideRepetitions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class PerformedBlock_GuideRepetitionsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GuideRepetitions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("performed_time",
      "performed_repetitions", "assigned_repetitions", "movement", "performed_weights",
      "assigned_weights")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "performedTime")

  /**
   * Used only for the required performed_repetitions. The optional assigned_repetitions goes
   * through nullableIntAdapter instead, alongside performed_time.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "performedRepetitions")

  private val performedMovementAdapter: JsonAdapter<PerformedMovement> =
      moshi.adapter(PerformedMovement::class.java, emptySet(), "movement")

  private val nullablePerformedWeightsAdapter: JsonAdapter<PerformedWeights?> =
      moshi.adapter(PerformedWeights::class.java, emptySet(), "performedWeights")

  @Volatile
  private var constructorRef: Constructor<GuideRepetitions>? = null

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PerformedBlock.GuideRepetitions").append(')')
  }

  public override fun fromJson(reader: JsonReader): GuideRepetitions {
    var performedTime: Int? = null
    var performedRepetitions: Int? = null
    var assignedRepetitions: Int? = null
    var movement: PerformedMovement? = null
    var performedWeights: PerformedWeights? = null
    var assignedWeights: PerformedWeights? = null
    var _errorRecorder: Set<String> = emptySet()
    // True only when a required key held null, so the checks after the loop do not also report
    // that key as missing.
    var performedRepetitions_set = false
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
            // Reading does not stop here. The collector returns an enlarged set that replaces the
            // old one, so later problems join the same exception.
            _errorRecorder = JsonErrorCollector.unexpectedNull("performedRepetitions",
                "performed_repetitions", reader, _errorRecorder)
            performedRepetitions_set = true
          } else {
            performedRepetitions = tmp
          }
        }
        2 -> {
          // Unlike performed_repetitions, this value is never an error when null or absent. It
          // clears bit 2 (0x4), its position as the third constructor parameter.
          assignedRepetitions = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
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
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          assignedWeights = nullablePerformedWeightsAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
      }
    }
    reader.endObject()
    if (!performedRepetitions_set && performedRepetitions == null) {
      _errorRecorder = JsonErrorCollector.missingProperty("performedRepetitions",
          "performed_repetitions", reader, _errorRecorder)
    }
    if (!movement_set && movement == null) {
      _errorRecorder = JsonErrorCollector.missingProperty("movement", "movement", reader, _errorRecorder)
    }
    // Throwing before the !! uses below means a bad required value surfaces as one
    // JsonDataException listing every problem, one per line.
    if (_errorRecorder.isNotEmpty()) {
      throw JsonDataException(_errorRecorder.joinToString(separator="\n"))
    }
    // -54 is -1 - 1 - 4 - 16 - 32, which means all four optional keys were read and no default is
    // needed.
    if (mask0 == -54) {
      return GuideRepetitions(
          performedTime = performedTime,
          performedRepetitions = performedRepetitions!!,
          assignedRepetitions = assignedRepetitions,
          movement = movement!!,
          performedWeights = performedWeights,
          assignedWeights = assignedWeights
          )
    }
    // Absent optional properties take their defaults through the synthetic defaults constructor.
    val localConstructor = constructorRef
        ?: GuideRepetitions::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            Int::class.java, Int::class.javaObjectType, PerformedMovement::class.java,
            PerformedWeights::class.java, PerformedWeights::class.java, Int::class.java,
            DefaultConstructorMarker::class.java).also { constructorRef = it }
    // The parameter types looked up above must match the declaration exactly, which is why the
    // third is the boxed Integer for the nullable assignedRepetitions while the second is
    // primitive int. For example, a body with only performed_repetitions and movement leaves mask0
    // at -1, so all four optional parameters take their defaults. The trailing null fills the
    // DefaultConstructorMarker slot.
    return localConstructor.newInstance(performedTime, performedRepetitions!!, assignedRepetitions,
        movement, performedWeights, assignedWeights, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value: GuideRepetitions?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each of the six keys is written in the options order, including nullable values. Whether a
    // null value shows up in the output is left to the writer.
    writer.beginObject()
    writer.name("performed_time")
    nullableIntAdapter.toJson(writer, value.performedTime)
    writer.name("performed_repetitions")
    intAdapter.toJson(writer, value.performedRepetitions)
    writer.name("assigned_repetitions")
    nullableIntAdapter.toJson(writer, value.assignedRepetitions)
    writer.name("movement")
    performedMovementAdapter.toJson(writer, value.movement)
    writer.name("performed_weights")
    nullablePerformedWeightsAdapter.toJson(writer, value.performedWeights)
    writer.name("assigned_weights")
    nullablePerformedWeightsAdapter.toJson(writer, value.assignedWeights)
    writer.endObject()
  }
}
