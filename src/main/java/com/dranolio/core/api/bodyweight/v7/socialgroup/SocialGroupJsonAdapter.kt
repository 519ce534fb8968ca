/*
 * Converts JSON objects to SocialGroup values and back with Moshi, handing each field to a child
 * adapter obtained once at construction. fromJson matches the object's keys against a fixed name
 * table and records every null or absent required field as a separate error. It throws them
 * together before building anything. The two optional fields are tracked in a bitmask so that
 * absent ones take the constructor's defaults. toJson writes all eight keys in a fixed order and
 * refuses a null root value.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SocialGroupJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SocialGroup>() {
    /**
     * selectName returns the position of a key in this list, and the branch numbers in fromJson
     * rely on that, so inserting or reordering a name shifts every branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "slug",
            "is_member",
            "title",
            "description",
            "banner_image_url",
            "users",
            "amity_group_id",
            "category_data",
        )
    /**
     * Shared by slug, title and banner_image_url; the last argument only names the property in
     * Moshi's lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "slug")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isMember")

    /**
     * Looks up the same String type as stringAdapter; the nullable declaration lets description
     * and amity_group_id keep a JSON null instead of reporting an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val usersAdapter: JsonAdapter<List<SocialGroupUser>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SocialGroupUser::class.java),
            emptySet(),
            "users",
        )

    private val categoryDataAdapter: JsonAdapter<CategoryData> =
        moshi.adapter(CategoryData::class.java, emptySet(), "categoryData")

    override fun fromJson(reader: JsonReader): SocialGroup {
        // Errors are gathered rather than thrown at once, so one exception can list every bad
        // field.
        var throwable: Set<JsonDataException> = emptySet()
        var slug: String? = null
        var isMember: Boolean? = null
        var title: String? = null
        var description: String? = null
        var bannerImageUrl: String? = null
        var users: List<SocialGroupUser>? = null
        var amityGroupId: String? = null
        var categoryData: CategoryData? = null
        // Starts with every bit set, and each optional key that is seen clears its bit, so the
        // final value tells which constructor defaults are still needed.
        var mask = -1

        // Set when a required key is present but null, so the check after the loop does not add a
        // second, missing-property error for the same field.
        var slugMissing = false
        var isMemberMissing = false
        var titleMissing = false
        var bannerImageUrlMissing = false
        var usersMissing = false
        var categoryDataMissing = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, so extra fields in
                    // the payload never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    slug = stringAdapter.fromJson(reader) ?: run {
                        throwable = throwable.plus(Util.unexpectedNull("slug", "slug", reader))
                        slugMissing = true
                        null
                    }
                1 ->
                    isMember = booleanAdapter.fromJson(reader) ?: run {
                        throwable = throwable.plus(Util.unexpectedNull("isMember", "is_member", reader))
                        isMemberMissing = true
                        null
                    }
                2 ->
                    title = stringAdapter.fromJson(reader) ?: run {
                        throwable = throwable.plus(Util.unexpectedNull("title", "title", reader))
                        titleMissing = true
                        null
                    }
                3 -> description =
                    nullableStringAdapter.fromJson(reader).also { mask = mask and 0x00000008.inv() }
                4 ->
                    bannerImageUrl = stringAdapter.fromJson(reader) ?: run {
                        throwable = throwable.plus(Util.unexpectedNull("bannerImageUrl", "banner_image_url", reader))
                        bannerImageUrlMissing = true
                        null
                    }
                5 ->
                    users = usersAdapter.fromJson(reader) ?: run {
                        throwable = throwable.plus(Util.unexpectedNull("users", "users", reader))
                        usersMissing = true
                        null
                    }
                6 -> amityGroupId =
                    nullableStringAdapter.fromJson(reader).also { mask = mask and 0x00000040.inv() }
                7 ->
                    categoryData = categoryDataAdapter.fromJson(reader) ?: run {
                        throwable = throwable.plus(Util.unexpectedNull("categoryData", "category_data", reader))
                        categoryDataMissing = true
                        null
                    }
            }
        }
        reader.endObject()

        // Only fields that never appeared reach this check, because a field that was present but
        // null was already reported inside the loop.
        if (!slugMissing && slug == null) throwable = throwable.plus(Util.missingProperty("slug", "slug", reader))
        if (!isMemberMissing && isMember == null) throwable = throwable.plus(Util.missingProperty("isMember", "is_member", reader))
        if (!titleMissing && title == null) throwable = throwable.plus(Util.missingProperty("title", "title", reader))
        if (!bannerImageUrlMissing && bannerImageUrl == null) throwable = throwable.plus(Util.missingProperty("bannerImageUrl", "banner_image_url", reader))
        if (!usersMissing && users == null) throwable = throwable.plus(Util.missingProperty("users", "users", reader))
        if (!categoryDataMissing && categoryData == null) throwable = throwable.plus(Util.missingProperty("categoryData", "category_data", reader))
        // For example, a body lacking both slug and title yields one exception whose message has
        // two lines.
        if (throwable.isNotEmpty()) throw JsonDataException(throwable.joinToString("\n"))
        // The checks above leave every one of these non-null, so the !! cannot fail here.
        val _slug = slug!!
        val _isMember = isMember!!
        val _title = title!!
        val _bannerImageUrl = bannerImageUrl!!
        val _users = users!!
        val _categoryData = categoryData!!
        // -73 is -1 with bits 0x08 and 0x40 cleared (-1 - 8 - 64), meaning both optional keys were
        // present and the plain constructor suffices; with only description present the mask is
        // -9, and the defaulting path runs.
        return if (mask == -73) {
            SocialGroup(_slug, _isMember, _title, description, _bannerImageUrl, _users, amityGroupId, _categoryData)
        } else {
            // Absent optional fields fall back to the constructor defaults selected by the mask bits
            SocialGroup::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                CategoryData::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).newInstance(
                _slug,
                _isMember,
                _title,
                description,
                _bannerImageUrl,
                _users,
                amityGroupId,
                _categoryData,
                mask,
                null,
            )
        }
    }

    /**
     * A null root throws instead of writing null; null description or amity_group_id values are
     * written or dropped according to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SocialGroup?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.name("is_member")
        booleanAdapter.toJson(writer, value_.isMember)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("banner_image_url")
        stringAdapter.toJson(writer, value_.bannerImageUrl)
        writer.name("users")
        usersAdapter.toJson(writer, value_.users)
        writer.name("amity_group_id")
        nullableStringAdapter.toJson(writer, value_.amityGroupId)
        writer.name("category_data")
        categoryDataAdapter.toJson(writer, value_.categoryData)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SocialGroup)"
}
