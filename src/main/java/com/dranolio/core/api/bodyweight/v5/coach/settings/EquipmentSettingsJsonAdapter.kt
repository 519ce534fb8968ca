/*
 * Converts EquipmentSettings to and from JSON objects with Moshi, handing each property to a
 * per-type adapter that is resolved once in the constructor. Reading matches keys against a fixed
 * option table. Problems with required properties are gathered into a set rather than failing on
 * the first one, and after the object is closed they are thrown together as one JsonDataException.
 * Writing emits every key in a fixed order, nullable ones included, and refuses a null root value.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class EquipmentSettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EquipmentSettings>() {
    /**
     * The key order here fixes the indices that selectName returns and that the when branches in
     * fromJson match, so inserting or reordering a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "title", "info", "title_mandatory", "info_mandatory", "mandatory", "optional",
        "external_info", "essentials", "user_prompt"
    )

    /**
     * Shared by name and title. The last argument only labels Moshi's lookup error if no String
     * adapter can be found.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
    "name")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "info")

    /**
     * Looked up the same way as stringAdapter; only the declared Kotlin type differs, which lets a
     * null result flow into titleMandatory without a check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
    emptySet(), "titleMandatory")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
    "infoMandatory")

    /**
     * One adapter serves both mandatory and optional, since they share the element type.
     */
    private val listOfEquipmentItemAdapter: JsonAdapter<List<EquipmentItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EquipmentItem::class.java), emptySet(),
    "mandatory")

    private val equipmentExternalInfoAdapter: JsonAdapter<EquipmentExternalInfo> =
        moshi.adapter(EquipmentExternalInfo::class.java, emptySet(), "externalInfo")

    private val nullableEssentialsAdapter: JsonAdapter<Essentials?> = moshi.adapter(Essentials::class.java,
    emptySet(), "essentials")

    private val nullableUserPromptAdapter: JsonAdapter<UserPrompt?> = moshi.adapter(UserPrompt::class.java,
    emptySet(), "userPrompt")

    override fun toString(): String = "GeneratedJsonAdapter(EquipmentSettings)"

    /**
     * Required properties start as null locals and are checked only after the whole object is
     * read, so key order in the input does not matter and a repeated key overwrites the earlier
     * value.
     */
    override fun fromJson(reader: JsonReader): EquipmentSettings {
        var name: String? = null
        var title: String? = null
        var info: List<String>? = null
        var titleMandatory: String? = null
        var infoMandatory: List<String>? = null
        var mandatory: List<EquipmentItem>? = null
        var optional: List<EquipmentItem>? = null
        var externalInfo: EquipmentExternalInfo? = null
        var essentials: Essentials? = null
        var userPrompt: UserPrompt? = null
        // Each collector call returns the set to keep, and any non-empty set at the end leads to
        // the throw below.
        var errors: Set<String> = emptySet()
        reader.beginObject()
        // Set to 1 when a required key was present with a null value, so the missing-property
        // check below does not report that property a second time.
        var name_error = 0
        var title_error = 0
        var info_error = 0
        var mandatory_error = 0
        var optional_error = 0
        var externalInfo_error = 0
        while (true) {
            if (!reader.hasNext()) {
                break
            } else {
                // selectName returns -1 for a key not in options without consuming it, hence
                // skipName before skipValue; unknown keys and their values are ignored.
                when (reader.selectName(options)) {
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        name = stringAdapter.fromJson(reader)
                        if (name == null) {
                            errors = JsonErrorCollector.unexpectedNull("name", "name", reader, errors)
                            name_error = 1
                        }
                    }
                    1 -> {
                        title = stringAdapter.fromJson(reader)
                        if (title == null) {
                            errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                            title_error = 1
                        }
                    }
                    2 -> {
                        info = listOfStringAdapter.fromJson(reader)
                        if (info == null) {
                            errors = JsonErrorCollector.unexpectedNull("info", "info", reader, errors)
                            info_error = 1
                        }
                    }
                    3 -> {
                        // Optional properties accept null or absence silently, and both leave the
                        // local null.
                        titleMandatory = nullableStringAdapter.fromJson(reader)
                    }
                    4 -> {
                        infoMandatory = nullableListOfStringAdapter.fromJson(reader)
                    }
                    5 -> {
                        mandatory = listOfEquipmentItemAdapter.fromJson(reader)
                        if (mandatory == null) {
                            errors = JsonErrorCollector.unexpectedNull("mandatory", "mandatory", reader, errors)
                            mandatory_error = 1
                        }
                    }
                    6 -> {
                        optional = listOfEquipmentItemAdapter.fromJson(reader)
                        if (optional == null) {
                            errors = JsonErrorCollector.unexpectedNull("optional", "optional", reader, errors)
                            optional_error = 1
                        }
                    }
                    7 -> {
                        externalInfo = equipmentExternalInfoAdapter.fromJson(reader)
                        if (externalInfo == null) {
                            // The first argument is the Kotlin property name and the second is the
                            // JSON key; here they differ, unlike the other required fields.
                            errors = JsonErrorCollector.unexpectedNull("externalInfo", "external_info", reader, errors)
                            externalInfo_error = 1
                        }
                    }
                    8 -> {
                        essentials = nullableEssentialsAdapter.fromJson(reader)
                    }
                    9 -> {
                        userPrompt = nullableUserPromptAdapter.fromJson(reader)
                    }
                }
            }
        }
        reader.endObject()
        // Required properties that never appeared and were not already reported as null
        if (name_error xor 1 and (if (name == null) 1 else 0) != 0) {
            errors = JsonErrorCollector.missingProperty("name", "name", reader, errors)
        }
        if (title_error xor 1 and (if (title == null) 1 else 0) != 0) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (info_error xor 1 and (if (info == null) 1 else 0) != 0) {
            errors = JsonErrorCollector.missingProperty("info", "info", reader, errors)
        }
        if (mandatory_error xor 1 and (if (mandatory == null) 1 else 0) != 0) {
            errors = JsonErrorCollector.missingProperty("mandatory", "mandatory", reader, errors)
        }
        if (optional_error xor 1 and (if (optional == null) 1 else 0) != 0) {
            errors = JsonErrorCollector.missingProperty("optional", "optional", reader, errors)
        }
        if (externalInfo_error xor 1 and (if (externalInfo == null) 1 else 0) != 0) {
            errors = JsonErrorCollector.missingProperty("externalInfo", "external_info", reader,
            errors)
        }
        if (errors.size == 0) {
            // The casts rely on every required local being non-null whenever errors is empty;
            // nullable properties pass through as read, so an absent key and an explicit null both
            // give null.
            return EquipmentSettings(
                name = name as String,
                title = title as String,
                info = info as List<String>,
                titleMandatory = titleMandatory,
                infoMandatory = infoMandatory,
                mandatory = mandatory as List<EquipmentItem>,
                optional = optional as List<EquipmentItem>,
                externalInfo = externalInfo as EquipmentExternalInfo,
                essentials = essentials,
                userPrompt = userPrompt
            )
        } else {
            // All collected messages go into one exception, one per line.
            throw JsonDataException(errors.joinToString("\n"))
        }
    }

    /**
     * Passes all ten names to the writer in declaration order every time; for null optional
     * values, the output depends on the nullable adapters and the writer's null settings.
     */
    override fun toJson(writer: JsonWriter, value: EquipmentSettings?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("info")
        listOfStringAdapter.toJson(writer, value.info)
        writer.name("title_mandatory")
        nullableStringAdapter.toJson(writer, value.titleMandatory)
        writer.name("info_mandatory")
        nullableListOfStringAdapter.toJson(writer, value.infoMandatory)
        writer.name("mandatory")
        listOfEquipmentItemAdapter.toJson(writer, value.mandatory)
        writer.name("optional")
        listOfEquipmentItemAdapter.toJson(writer, value.optional)
        writer.name("external_info")
        equipmentExternalInfoAdapter.toJson(writer, value.externalInfo)
        writer.name("essentials")
        nullableEssentialsAdapter.toJson(writer, value.essentials)
        writer.name("user_prompt")
        nullableUserPromptAdapter.toJson(writer, value.userPrompt)
        writer.endObject()
    }
}
