/*
 * Converts Activity to and from a JSON object with nine snake_case keys, passing each value to a
 * Moshi adapter kept in a field. fromJson accepts keys in any order and skips unknown ones. It
 * gathers every explicit null and every absent required key into one set of messages, then throws
 * a single JsonDataException. planned_activity_id and subtitle are optional: reading either clears
 * a bit in mask0, and if either is absent the object is built through Kotlin's default-arguments
 * constructor by reflection, so that constructor's defaults fill the gaps. toJson writes all nine
 * keys back in options order.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException
import kotlin.jvm.internal.DefaultConstructorMarker

class ActivityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Activity>() {

    /**
     * selectName returns an index into this list, so each case number in fromJson must match a
     * name's position here; a new key needs both an entry here and a new case.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("planned_activity_id", "base_activity_slug", "title", "subtitle", "briefing", "competitive", "assignment", "requested_feedback", "post_to_feed")

    /**
     * Requested for the boxed Integer class, which Moshi reads as nullable, so planned_activity_id
     * may be JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "plannedActivityId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "baseActivitySlug")

    private val activityTitleAdapter: JsonAdapter<ActivityTitle> =
        moshi.adapter(ActivityTitle::class.java, emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "subtitle")

    private val activityBriefingAdapter: JsonAdapter<ActivityBriefing> =
        moshi.adapter(ActivityBriefing::class.java, emptySet(), "briefing")

    /**
     * Requested for the primitive boolean type and used for both competitive (case 5) and
     * post_to_feed (case 8).
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "competitive")

    private val activityAssignmentAdapter: JsonAdapter<ActivityAssignment> =
        moshi.adapter(ActivityAssignment::class.java, emptySet(), "assignment")

    private val requestedFeedbackAdapter: JsonAdapter<RequestedFeedback> =
        moshi.adapter(RequestedFeedback::class.java, emptySet(), "requestedFeedback")

    override fun fromJson(reader: JsonReader): Activity {
        var plannedActivityId: Int? = null
        var baseActivitySlug: String? = null
        // Each xNull flag records a key that arrived as JSON null, so the missing-key checks after
        // endObject skip it and the property gets one message, not two.
        var baseActivitySlugNull = false
        var title: ActivityTitle? = null
        var titleNull = false
        var subtitle: String? = null
        var briefing: ActivityBriefing? = null
        var briefingNull = false
        var competitive: Boolean? = null
        var competitiveNull = false
        var assignment: ActivityAssignment? = null
        var assignmentNull = false
        var requestedFeedback: RequestedFeedback? = null
        var requestedFeedbackNull = false
        var postToFeed: Boolean? = null
        var postToFeedNull = false
        // Follows Kotlin's default-arguments mask, where a set bit tells the constructor to use
        // that parameter's default; -1 sets every bit, and only bits 0 (plannedActivityId) and 3
        // (subtitle) are ever cleared. Example: JSON without subtitle ends with mask0 = -1 and
        // 1.inv() = -2, which is not -10, so the reflective branch runs; subtitle takes its
        // default while the plannedActivityId that was read is kept.
        var mask0 = -1
        // Collects every null or missing property before failing
        var errors: Set<String> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // entire value are skipped before the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null still counts as read: the bit is cleared and null goes to
                    // the constructor rather than the default.
                    plannedActivityId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    // A null is recorded instead of thrown, so parsing continues and every bad key
                    // shows up in the one exception.
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("baseActivitySlug", "base_activity_slug", reader, errors)
                        baseActivitySlugNull = true
                    } else {
                        // A repeated key overwrites the earlier value; if any occurrence was null,
                        // the recorded message still makes fromJson throw.
                        baseActivitySlug = value
                    }
                }
                2 -> {
                    val value = activityTitleAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        titleNull = true
                    } else {
                        title = value
                    }
                }
                3 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    // 8 clears bit 3, matching subtitle's place as the fourth constructor
                    // parameter.
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    val value = activityBriefingAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("briefing", "briefing", reader, errors)
                        briefingNull = true
                    } else {
                        briefing = value
                    }
                }
                5 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("competitive", "competitive", reader, errors)
                        competitiveNull = true
                    } else {
                        competitive = value
                    }
                }
                6 -> {
                    val value = activityAssignmentAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("assignment", "assignment", reader, errors)
                        assignmentNull = true
                    } else {
                        assignment = value
                    }
                }
                7 -> {
                    val value = requestedFeedbackAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("requestedFeedback", "requested_feedback", reader, errors)
                        requestedFeedbackNull = true
                    } else {
                        requestedFeedback = value
                    }
                }
                8 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("postToFeed", "post_to_feed", reader, errors)
                        postToFeedNull = true
                    } else {
                        postToFeed = value
                    }
                }
            }
        }
        reader.endObject()
        // Runs only after the whole object is consumed: a property that is still null and was
        // never seen as JSON null was absent. Example: {"title": null} alone yields one
        // unexpectedNull message for title plus missingProperty messages for the six other
        // required keys.
        if (!baseActivitySlugNull && baseActivitySlug == null) {
            errors = JsonErrorCollector.missingProperty("baseActivitySlug", "base_activity_slug", reader, errors)
        }
        if (!titleNull && title == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (!briefingNull && briefing == null) {
            errors = JsonErrorCollector.missingProperty("briefing", "briefing", reader, errors)
        }
        if (!competitiveNull && competitive == null) {
            errors = JsonErrorCollector.missingProperty("competitive", "competitive", reader, errors)
        }
        if (!assignmentNull && assignment == null) {
            errors = JsonErrorCollector.missingProperty("assignment", "assignment", reader, errors)
        }
        if (!requestedFeedbackNull && requestedFeedback == null) {
            errors = JsonErrorCollector.missingProperty("requestedFeedback", "requested_feedback", reader, errors)
        }
        if (!postToFeedNull && postToFeed == null) {
            errors = JsonErrorCollector.missingProperty("postToFeed", "post_to_feed", reader, errors)
        }

        // Messages are joined one per line; since errors is a Set, an identical message added
        // twice appears once.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }

        // -10 means both optional properties (bits 0 and 3) were read, so no defaults are needed
        return if (mask0 == -10) {
            // No message was recorded, so every required local is non-null and the !! operators
            // cannot throw.
            Activity(
                plannedActivityId = plannedActivityId,
                baseActivitySlug = baseActivitySlug!!,
                title = title!!,
                subtitle = subtitle,
                briefing = briefing!!,
                competitive = competitive!!,
                assignment = assignment!!,
                requestedFeedback = requestedFeedback!!,
                postToFeed = postToFeed!!
            )
        } else {
            // The synthetic default-arguments constructor fills in the properties that were not read
            Activity::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                ActivityTitle::class.java,
                String::class.java,
                ActivityBriefing::class.java,
                Boolean::class.javaPrimitiveType,
                ActivityAssignment::class.java,
                RequestedFeedback::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java,
            ).newInstance(
                plannedActivityId,
                baseActivitySlug,
                title,
                subtitle,
                briefing,
                competitive,
                assignment,
                requestedFeedback,
                postToFeed,
                mask0,
                null,
            )
        }
    }

    /**
     * A null Activity throws rather than writing JSON null. A null plannedActivityId or subtitle
     * is handed to its nullable adapter, so whether that key shows up as null in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Activity?) {
        value?.let {
            writer.beginObject()
            writer.name("planned_activity_id")
            nullableIntAdapter.toJson(writer, value.plannedActivityId)
            writer.name("base_activity_slug")
            stringAdapter.toJson(writer, value.baseActivitySlug)
            writer.name("title")
            activityTitleAdapter.toJson(writer, value.title)
            writer.name("subtitle")
            nullableStringAdapter.toJson(writer, value.subtitle)
            writer.name("briefing")
            activityBriefingAdapter.toJson(writer, value.briefing)
            writer.name("competitive")
            booleanAdapter.toJson(writer, value.competitive)
            writer.name("assignment")
            activityAssignmentAdapter.toJson(writer, value.assignment)
            writer.name("requested_feedback")
            requestedFeedbackAdapter.toJson(writer, value.requestedFeedback)
            writer.name("post_to_feed")
            booleanAdapter.toJson(writer, value.postToFeed)
            writer.endObject()
        } ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String = "GeneratedJsonAdapter(Activity)"
}
