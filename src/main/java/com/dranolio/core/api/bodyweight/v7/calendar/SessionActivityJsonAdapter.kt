/*
 * Converts SessionActivity to and from a JSON object through Moshi. fromJson walks the keys once
 * and matches each against a fixed option list. It stores the required fields and clears one mask
 * bit for each optional key it sees. After the object closes, required fields that were absent
 * join the explicit nulls in one error set, and any error throws a single JsonDataException. The
 * mask then decides whether each optional parameter keeps its parsed value or takes null, while
 * toJson writes every key in constructor order.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

@OptIn(ExperimentalStdlibApi::class)
internal class SessionActivityJsonAdapter(moshi: Moshi) : JsonAdapter<SessionActivity>() {

  /**
   * Positions in this list are the indices selectName returns below, so reordering it means
   * renumbering the when branches and the mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "subtitle", "completed", "locked", "difficulty", "last_personal_best", "training_id", "performance")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(
    Int::class.javaPrimitiveType,
    emptySet(),
    "id"
  )

  /**
   * Shared by both title and subtitle, even though it is looked up under the title name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "title"
  )

  /**
   * Shared by completed and locked.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
    Boolean::class.javaPrimitiveType,
    emptySet(),
    "completed"
  )

  private val nullableDifficultyAdapter: JsonAdapter<Difficulty?> = moshi.adapter(
    Difficulty::class.java,
    emptySet(),
    "difficulty"
  )

  private val nullableLastPersonalBestAdapter: JsonAdapter<LastPersonalBest?> = moshi.adapter(
    LastPersonalBest::class.java,
    emptySet(),
    "lastPersonalBest"
  )

  /**
   * Uses the boxed Int type so an explicit JSON null can come back as null for trainingId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
    Int::class.javaObjectType,
    emptySet(),
    "trainingId"
  )

  private val nullablePerformanceAdapter: JsonAdapter<Performance?> = moshi.adapter(
    Performance::class.java,
    emptySet(),
    "performance"
  )

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): SessionActivity {
    // Problems found while reading; all of them are reported together at the end
    var errors: Set<String> = emptySet()
    var id: Int? = null
    var title: String? = null
    var subtitle: String? = null
    var completed: Boolean? = null
    var locked: Boolean? = null
    var difficulty: Difficulty? = null
    var lastPersonalBest: LastPersonalBest? = null
    var trainingId: Int? = null
    var performance: Performance? = null
    // Starts with every bit set, and bit n stands for the constructor parameter at position n.
    // Only bits 5 to 8, the four optional parameters, are ever cleared.
    var mask0 = -1
    // These flags separate an explicit null, which is already reported as unexpectedNull, from a
    // key that never appeared, so the checks after the loop do not report the same field twice.
    var idWasNull = false
    var titleWasNull = false
    var subtitleWasNull = false
    var completedWasNull = false
    var lockedWasNull = false
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // A key outside the options list is dropped together with its value, whatever shape that
          // value has.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = intAdapter.fromJson(
            reader
          )
          // A null is recorded here but does not stop reading, so the remaining fields are still
          // checked.
          if (id == null) {
            errors = JsonErrorCollector.unexpectedNull("id", "id", reader, errors)
            idWasNull = true
          }
        }
        1 -> {
          title = stringAdapter.fromJson(
            reader
          )
          if (title == null) {
            errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
            titleWasNull = true
          }
        }
        2 -> {
          subtitle = stringAdapter.fromJson(
            reader
          )
          if (subtitle == null) {
            errors = JsonErrorCollector.unexpectedNull("subtitle", "subtitle", reader, errors)
            subtitleWasNull = true
          }
        }
        3 -> {
          completed = booleanAdapter.fromJson(
            reader
          )
          if (completed == null) {
            errors = JsonErrorCollector.unexpectedNull("completed", "completed", reader, errors)
            completedWasNull = true
          }
        }
        4 -> {
          locked = booleanAdapter.fromJson(
            reader
          )
          if (locked == null) {
            errors = JsonErrorCollector.unexpectedNull("locked", "locked", reader, errors)
            lockedWasNull = true
          }
        }
        5 -> {
          difficulty = nullableDifficultyAdapter.fromJson(
            reader
          )
          // Clears bit 5 (0x20) to mark difficulty as present, even when its JSON value was null.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          lastPersonalBest = nullableLastPersonalBestAdapter.fromJson(
            reader
          )
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          trainingId = nullableIntAdapter.fromJson(
            reader
          )
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          performance = nullablePerformanceAdapter.fromJson(
          reader
          )
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        else -> {}
      }
    }
    reader.endObject()
    // Runs after endObject, so only keys missing from the whole object are reported as missing.
    if (!idWasNull && id == null) {
      errors = JsonErrorCollector.missingProperty("id", "id", reader, errors)
    }
    if (!titleWasNull && title == null) {
      errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
    }
    if (!subtitleWasNull && subtitle == null) {
      errors = JsonErrorCollector.missingProperty("subtitle", "subtitle", reader, errors)
    }
    if (!completedWasNull && completed == null) {
      errors = JsonErrorCollector.missingProperty("completed", "completed", reader, errors)
    }
    if (!lockedWasNull && locked == null) {
      errors = JsonErrorCollector.missingProperty("locked", "locked", reader, errors)
    }
    // Any collected problem ends parsing here, so the casts below run only when all five required
    // values are non-null.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffe1f is -1 with bits 5 to 8 cleared, which means all four optional keys appeared. For
    // example, JSON with only difficulty and performance leaves mask0 at 0xfffffedf. The else
    // branch then runs, and lastPersonalBest and trainingId become null.
    if (mask0 == 0xfffffe1f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SessionActivity(
          id = id as Int,
  title = title as String,
  subtitle = subtitle as String,
  completed = completed as Boolean,
  locked = locked as Boolean,
  difficulty = difficulty,
  lastPersonalBest = lastPersonalBest,
  trainingId = trainingId,
  performance = performance
      )
    } else {
      // Parameters whose bit is still set in the mask take their default
      return SessionActivity(
          id = id as Int,
  title = title as String,
  subtitle = subtitle as String,
  completed = completed as Boolean,
  locked = locked as Boolean,
  difficulty = if ((mask0 and 0x20) != 0) null else difficulty,
  lastPersonalBest = if ((mask0 and 0x40) != 0) null else lastPersonalBest,
  trainingId = if ((mask0 and 0x80) != 0) null else trainingId,
  performance = if ((mask0 and 0x100) != 0) null else performance
      )
    }
  }

  /**
   * Rejects a null value instead of writing JSON null. Whether null optional values appear as
   * explicit nulls depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: SessionActivity?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("completed")
    booleanAdapter.toJson(writer, value.completed)
    writer.name("locked")
    booleanAdapter.toJson(writer, value.locked)
    writer.name("difficulty")
    nullableDifficultyAdapter.toJson(writer, value.difficulty)
    writer.name("last_personal_best")
    nullableLastPersonalBestAdapter.toJson(writer, value.lastPersonalBest)
    writer.name("training_id")
    nullableIntAdapter.toJson(writer, value.trainingId)
    writer.name("performance")
    nullablePerformanceAdapter.toJson(writer, value.performance)
    writer.endObject()
  }

  /**
   * Produces GeneratedJsonAdapter(SessionActivity), and 39 is only the builder's starting
   * capacity.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("SessionActivity").append(')')
  }
}
