/*
 * Maps API CoachFocus to the local enum one to one; the exhaustive when stops compiling if the API
 * adds a constant.
 */
package com.dranolio.core.user.bodyweight

import com.dranolio.api.apimodel.CoachFocus as ApiCoachFocus

fun ApiCoachFocus.toCoachFocus(): CoachFocus {
    return when (this) {
        ApiCoachFocus.CARDIO -> CoachFocus.CARDIO
        ApiCoachFocus.CARDIO_AND_STRENGTH -> CoachFocus.CARDIO_AND_STRENGTH
        ApiCoachFocus.STRENGTH -> CoachFocus.STRENGTH
    }
}
