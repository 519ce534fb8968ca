/*
 * Converts GameStatistic to and from JSON. fromJson matches keys against options and collects
 * every null or missing field. It then throws all of them together as one JsonDataException.
 * toJson writes both fields in a fixed order.
 */
package com.dranolio.core.api.arena.v1.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class GameStatisticJsonAdapter(moshi: Moshi) : JsonAdapter<GameStatistic>() {
	/**
	 * The order of these names sets the selectName indices 0 and 1 that the when branches match
	 * on.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("title",
			"value")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
			emptySet(), "title")

	public override fun fromJson(reader: JsonReader): GameStatistic? {
		// Errors are gathered here instead of thrown at once, so one exception reports every
		// problem.
		var set: Set<Throwable> = emptySet()
		var valueTitle: String? = null
		var `value`: String? = null
		var title_isNull = false
		var value_isNull = false
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					valueTitle = stringAdapter.fromJson(reader)
					if (valueTitle == null) {
						set = set + Util.unexpectedNull("title", "title", reader)
						title_isNull = true
					}
				}
				1 -> {
					`value` = stringAdapter.fromJson(reader)
					if (`value` == null) {
						set = set + Util.unexpectedNull("value_", "value", reader)
						value_isNull = true
					}
				}
				-1 -> {
					// -1 means the key is not in options. Its name and value are both skipped so
					// reading stays aligned.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Absent properties are reported only when they were not already reported as null
		if (!title_isNull && valueTitle == null) {
			set = set + Util.missingProperty("title", "title", reader)
		}
		if (`value` == null && !value_isNull) {
			set = set + Util.missingProperty("value_", "value", reader)
		}
		// For example, {"title":null} gives an unexpectedNull error for title and a
		// missingProperty error for value, joined by a newline.
		if (set.size != 0) {
			throw JsonDataException(set.joinToString(separator = "\n"))
		}
		// These !! cannot fail: any null field added an error above and caused a throw.
		return GameStatistic(
				title = valueTitle!!,
				value = `value`!!
				)
	}

	public override fun toJson(writer: JsonWriter, value_: GameStatistic?): Unit {
		// A null value is rejected. Callers needing nulls must use the nullSafe() wrapper.
		if (value_ == null) {
			throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("title")
		stringAdapter.toJson(writer, value_.title)
		writer.name("value")
		stringAdapter.toJson(writer, value_.value)
		writer.endObject()
	}

	public override fun toString(): String = buildString(39) {
		append("GeneratedJsonAdapter(").append("GameStatistic").append(')')
	}
}
