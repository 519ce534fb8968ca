/*
 * Referral entry read by ReferredUserJsonAdapter. Invitation status and user are required, while
 * approval date and days left to approve are nullable and default to null when the JSON omits
 * them.
 */
package com.dranolio.core.api.user.V2.referral

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class ReferredUser(@Json(name = "invitation_status")
                        public val invitationStatus: InvitationStatus,
                        @Json(name = "approved_at")
                        public val approvedAt: LocalDate? = null,
                        @Json(name = "days_left_to_approve")
                        public val daysLeftToApprove: Int? = null,
                        @Json(name = "user")
                        public val user: User)
