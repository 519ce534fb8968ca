/*
 * Converts SocialGroup to and from a JSON object with eight keys. fromJson reads the keys in any
 * order into nullable locals, ignores unknown keys, and passes every required key that is null or
 * absent to JsonErrorCollector. The set it returns is checked after endObject, so all such
 * problems in one object produce a single JsonDataException. description and amity_group_id are
 * optional and may be null or absent. toJson writes all eight keys in one fixed order.
 */
package com.dranolio.core.api.bodyweight.v8.socialgroup

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SocialGroupJsonAdapter(moshi: Moshi) : JsonAdapter<SocialGroup>() {
    /**
     * The when branches use each name's index in this list, so 0 is slug and 7 is category_data;
     * this order must stay in step with those branches.
     */
    private val options = JsonReader.Options.of("slug", "is_member", "title", "description", "banner_image_url",
    "amity_group_id", "user_count", "category_data")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "slug")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isMember")
    /**
     * Used for description and amityGroupId, whose results are stored without a null check.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
    "description")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "userCount")
    private val categoryDataAdapter = moshi.adapter<CategoryData>(CategoryData::class.java, emptySet(),
    "categoryData")

    override fun fromJson(reader: JsonReader): SocialGroup? {
        var missingProperties: Set<String> = emptySet()
        var slug: String? = null
        var isMember: Boolean? = null
        var title: String? = null
        var description: String? = null
        var bannerImageUrl: String? = null
        var amityGroupId: String? = null
        var userCount: Int? = null
        var categoryData: CategoryData? = null
        reader.beginObject()
        // Set when a property was read as null, so it is not reported as missing as well
        var slug_set = false
        var isMember_set = false
        var title_set = false
        var bannerImageUrl_set = false
        var userCount_set = false
        var categoryData_set = false
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result != null) {
                        slug = result
                    } else {
                        missingProperties = JsonErrorCollector.unexpectedNull("slug", "slug", reader, missingProperties)
                        slug_set = true
                    }
                }
                1 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result != null) {
                        isMember = result
                    } else {
                        // JsonErrorCollector gets both the Kotlin property name and the JSON key,
                        // here isMember and is_member, and the other required fields are passed
                        // the same way.
                        missingProperties = JsonErrorCollector.unexpectedNull("isMember", "is_member", reader, missingProperties)
                        isMember_set = true
                    }
                }
                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result != null) {
                        title = result
                    } else {
                        missingProperties = JsonErrorCollector.unexpectedNull("title", "title", reader, missingProperties)
                        title_set = true
                    }
                }
                // The value is stored as read, so a JSON null and an absent key both give null,
                // and a repeated key keeps its last value.
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result != null) {
                        bannerImageUrl = result
                    } else {
                        missingProperties = JsonErrorCollector.unexpectedNull("bannerImageUrl", "banner_image_url", reader, missingProperties)
                        bannerImageUrl_set = true
                    }
                }
                5 -> amityGroupId = nullableStringAdapter.fromJson(reader)
                6 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result != null) {
                        userCount = result
                    } else {
                        missingProperties = JsonErrorCollector.unexpectedNull("userCount", "user_count", reader, missingProperties)
                        userCount_set = true
                    }
                }
                // Parsing of the nested object is left to the CategoryData adapter obtained from
                // Moshi; only a null result is handled here.
                7 -> {
                    val result = categoryDataAdapter.fromJson(reader)
                    if (result != null) {
                        categoryData = result
                    } else {
                        missingProperties = JsonErrorCollector.unexpectedNull("categoryData", "category_data", reader, missingProperties)
                        categoryData_set = true
                    }
                }
            }
        }
        reader.endObject()
        // For example, {"title":"Run"} with no slug key reaches this point with slug null and
        // slug_set false, so missingProperty records slug. The checks for the other required keys
        // follow and can add more entries.
        if (!slug_set && slug == null) {
            missingProperties = JsonErrorCollector.missingProperty("slug", "slug", reader, missingProperties)
        }
        if (!isMember_set && isMember == null) {
            missingProperties = JsonErrorCollector.missingProperty("isMember", "is_member", reader, missingProperties)
        }
        if (!title_set && title == null) {
            missingProperties = JsonErrorCollector.missingProperty("title", "title", reader, missingProperties)
        }
        if (!bannerImageUrl_set && bannerImageUrl == null) {
            missingProperties = JsonErrorCollector.missingProperty("bannerImageUrl", "banner_image_url", reader, missingProperties)
        }
        if (!userCount_set && userCount == null) {
            missingProperties = JsonErrorCollector.missingProperty("userCount", "user_count", reader, missingProperties)
        }
        if (!categoryData_set && categoryData == null) {
            missingProperties = JsonErrorCollector.missingProperty("categoryData", "category_data", reader, missingProperties)
        }
        // The !! assertions rely on each still-null required value having gone through
        // unexpectedNull or missingProperty. description and amityGroupId are passed explicitly,
        // so the constructor defaults are not used, though an absent key yields the same null.
        return if (missingProperties.size == 0) {
            SocialGroup(
                    slug = slug!!,
                    isMember = isMember!!,
                    title = title!!,
                    description = description,
                    bannerImageUrl = bannerImageUrl!!,
                    amityGroupId = amityGroupId,
                    userCount = userCount!!,
                    categoryData = categoryData!!
            )
        } else {
            // The message lists every problem found in the object, one per line, not just the
            // first.
            throw JsonDataException(missingProperties.joinToString("\n"))
        }
    }

    override fun toJson(writer: JsonWriter, value: SocialGroup?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("is_member")
        booleanAdapter.toJson(writer, value.isMember)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        // The key is named even when the value is null; whether the pair then appears in the
        // output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("banner_image_url")
        stringAdapter.toJson(writer, value.bannerImageUrl)
        writer.name("amity_group_id")
        nullableStringAdapter.toJson(writer, value.amityGroupId)
        writer.name("user_count")
        intAdapter.toJson(writer, value.userCount)
        writer.name("category_data")
        categoryDataAdapter.toJson(writer, value.categoryData)
        writer.endObject()
    }

    /**
     * The argument is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SocialGroup").append(')')
    }
}
