package com.dranolio.feature.appupdate.model

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parsed with Gson. A null dialog means no dialog is shown for this response.
 */
data class UpdateResponse(
        @SerializedName("valid") val valid: Boolean,
        @SerializedName("dialog") val dialog: Dialog?
) {

    @SuppressLint("ParcelCreator")
    @Parcelize
    data class Dialog(
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String,
        @SerializedName("message") val message: String,
        @SerializedName("buttons") val buttons: List<Button>,
        @SerializedName("notify_user_interval") val notifyUserInterval: Int
    ) : Parcelable {

        @SuppressLint("ParcelCreator")
        @Parcelize
        data class Button(
            @SerializedName("label") val label: String,
            @SerializedName("url") val url: String?
        ) : Parcelable
    }
}
