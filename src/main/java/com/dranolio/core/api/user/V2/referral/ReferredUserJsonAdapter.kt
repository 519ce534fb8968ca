/*
 * Converts the JSON object for a ReferredUser to and from the data class with Moshi. fromJson
 * reads invitation_status and user as required values and approved_at and days_left_to_approve as
 * optional nullable ones. It throws one JsonDataException listing every null or absent required
 * key. A bit mask of which optional keys appeared decides whether the data class's defaults must
 * be applied, and toJson writes all four keys in a fixed order.
 */
package com.dranolio.core.api.user.V2.referral

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.time.LocalDate
import kotlin.KotlinNullPointerException

internal class ReferredUserJsonAdapter (moshi: Moshi) : JsonAdapter<ReferredUser>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "invitation_status",
      "approved_at",
      "days_left_to_approve",
      "user"
  )

  private val invitationStatusAdapter: JsonAdapter<InvitationStatus> =
      moshi.adapter(InvitationStatus::class.java, emptySet(), "invitationStatus")

  private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java,
          emptySet(), "approvedAt")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "daysLeftToApprove")

  private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(), "user")

  public override fun fromJson(reader: JsonReader): ReferredUser {
    var invitationStatus: InvitationStatus? = null
    var approvedAt: LocalDate? = null
    var daysLeftToApprove: Int? = null
    var user: User? = null
    // Bits 1 and 2 track approved_at and days_left_to_approve. Each is cleared when its key
    // appears, even with a JSON null value, and left set when the key is absent.
    var _mask0 = 0xffffffff.toInt()
    // Problems are collected and reported together once the whole object has been read.
    var errors: Set<JsonDataException> = emptySet()
    // Set when a required key held null, which keeps the missing-property checks from adding a
    // second error for the same field.
    var invitationStatusWasNull = false
    var userWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = invitationStatusAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("invitationStatus", "invitation_status", reader)
            invitationStatusWasNull = true
          } else {
            invitationStatus = value
          }
        }
        1 -> {
          approvedAt = nullableLocalDateAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          daysLeftToApprove = nullableIntAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          val value = userAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("user", "user", reader)
            userWasNull = true
          } else {
            user = value
          }
        }
      }
    }
    // The required checks run only after the object is closed, so the reader has consumed the
    // whole object before any exception is thrown.
    reader.endObject()
    if (!invitationStatusWasNull && invitationStatus == null) {
      errors = errors + Util.missingProperty("invitationStatus", "invitation_status", reader)
    }
    if (!userWasNull && user == null) {
      errors = errors + Util.missingProperty("user", "user", reader)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffff9 has both bits cleared, meaning both optional keys were present, so the
    // constructor is called directly. With only approved_at present, the mask is 0xfffffffd, so
    // the reflective constructor runs and daysLeftToApprove takes its null default.
    if (_mask0 == 0xfffffff9.toInt()) {
      return ReferredUser(
          invitationStatus = invitationStatus!!,
          approvedAt = approvedAt,
          daysLeftToApprove = daysLeftToApprove,
          user = user!!
      )
    } else {
      // The mask is passed after the four fields, followed by Moshi's marker argument as null.
      @Suppress("UNCHECKED_CAST")
      return ReferredUser::class.java.getDeclaredConstructor(InvitationStatus::class.java,
          LocalDate::class.java, Int::class.javaObjectType, User::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).newInstance(
              invitationStatus,
              approvedAt,
              daysLeftToApprove,
              user,
              _mask0,
              null
          )
    }
  }

  public override fun toJson(writer: JsonWriter, value: ReferredUser?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, optional ones included, in the same order as the options list.
    writer.beginObject()
    writer.name("invitation_status")
    invitationStatusAdapter.toJson(writer, value.invitationStatus)
    writer.name("approved_at")
    nullableLocalDateAdapter.toJson(writer, value.approvedAt)
    writer.name("days_left_to_approve")
    nullableIntAdapter.toJson(writer, value.daysLeftToApprove)
    writer.name("user")
    userAdapter.toJson(writer, value.user)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ReferredUser)"
}
