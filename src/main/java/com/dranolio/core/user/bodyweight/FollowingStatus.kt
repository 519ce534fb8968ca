/*
 * Maps a follow state, which Gson reads from "none", "requested" or "following", to the drawable
 * resource shown for that state.
 */
package com.dranolio.core.user.bodyweight

import com.dranolio.core.user.R
import android.support.annotation.DrawableRes
import com.google.gson.annotations.SerializedName

enum class FollowingStatus {
    @SerializedName("none") NONE,
    @SerializedName("requested") REQUESTED,
    @SerializedName("following") FOLLOWING;

    @DrawableRes
    fun getFollowingStatusIcon(): Int {
        return when {
            // FOLLOWING has no case of its own and falls through to else.
            equals(NONE) -> R.drawable.ic_following_status_add
            equals(REQUESTED) -> R.drawable.ic_following_status_requested
            else -> R.drawable.ic_following_status_added
        }
    }
}
