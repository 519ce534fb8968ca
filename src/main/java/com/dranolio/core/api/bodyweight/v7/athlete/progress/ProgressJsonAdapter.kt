/*
 * Maps the single skill_paths key of a JSON object to Progress and back, decoding the list through
 * Moshi's List<SkillPath> adapter. Unknown keys are skipped, while a null or absent skill_paths
 * ends in a JsonDataException once the object is fully read.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.progress

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.KotlinNullPointerException

class ProgressJsonAdapter(moshi: Moshi) : JsonAdapter<Progress>() {
    private val options = JsonReader.Options.of("skill_paths")
    private val listOfNullableEAdapter: JsonAdapter<List<SkillPath>> = moshi.adapter(Types.newParameterizedType(List::class.java, SkillPath::class.java), emptySet<Annotation>(), "skillPaths")
    
    override fun fromJson(reader: JsonReader): Progress {
        var localErrors: Set<String> = emptySet()
        reader.beginObject()
        var localSkillPaths: List<SkillPath>? = null
        // Set when skill_paths arrives as JSON null, which suppresses the missing-property report
        // for the same key.
        var isError0 = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    val value: Any? = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) { localErrors = JsonErrorCollector.unexpectedNull("skillPaths", "skill_paths", reader, localErrors); isError0 = 1 } else localSkillPaths = value as List<SkillPath>
                }
            }
        }
        reader.endObject()
        // Example: {} leaves localSkillPaths null and isError0 at 0, so only a missing-property
        // error is raised; an empty array instead yields Progress with an empty list.
        if (localSkillPaths == null && isError0 == 0) {
            localErrors = JsonErrorCollector.missingProperty("skillPaths", "skill_paths", reader, localErrors)
        }
        if (localErrors.isNotEmpty()) {
            throw JsonDataException(localErrors.joinToString("\n"))
        }
        // Reached only with no collected errors, which the !! relies on to mean localSkillPaths
        // was set.
        return Progress(localSkillPaths!!)
    }
    
    override fun toJson(writer: JsonWriter, value: Progress?) {
        value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("skill_paths")
        listOfNullableEAdapter.toJson(writer, value.skillPaths)
        writer.endObject()
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(Progress)"
}
