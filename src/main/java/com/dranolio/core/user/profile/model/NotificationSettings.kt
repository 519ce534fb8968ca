/*
 * Stores notification preferences as a flat map from string keys to on/off flags, where getKey
 * builds each key from a setting type and a channel. The map is never mutated:
 * setNotificationEnabled returns a new instance with one key changed. The same map crosses a
 * Parcel as a count followed by key/flag pairs, and crosses Gson as a JSON object of booleans
 * through the nested TypeAdapter.
 */
package com.dranolio.core.user.profile.model

import android.os.Parcel
import android.os.Parcelable
import com.dranolio.core.user.R
import com.dranolio.core.user.profile.model.NotificationSettings.NotificationsSettingChannel.EMAIL
import com.dranolio.core.user.profile.model.NotificationSettings.NotificationsSettingChannel.PUSH
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.util.HashMap
import java.util.LinkedHashMap

data class NotificationSettings(val notificationSettings: Map<String, Boolean> = emptyMap()) : Parcelable {

    /**
     * True if any of the four email types is on; a missing key counts as off.
     */
    val isEmailsAllowed: Boolean
        get() = isNotificationEnabled(NotificationsSettingType.TIPS) ||
            isNotificationEnabled(NotificationsSettingType.COMMUNITY) ||
            isNotificationEnabled(NotificationsSettingType.OFFERS) ||
            isNotificationEnabled(NotificationsSettingType.UPDATES)

    /**
     * Builds the key from the type's own channel, and an absent key yields false. For example,
     * LIKES is looked up as "likes_mobile_push".
     */
    fun isNotificationEnabled(
        settingType: NotificationsSettingType
    ) = notificationSettings[getKey(settingType, settingType.channel)] ?: false

    fun setNotificationEnabled(
        settingType: NotificationsSettingType,
        channel: NotificationsSettingChannel,
        enabled: Boolean
    ): NotificationSettings {
        // Copying the map leaves the current instance unchanged. The key is built from the channel
        // argument, not from settingType.channel.
        val newNotificationSettings = HashMap(notificationSettings)
        newNotificationSettings[getKey(settingType, channel)] = enabled
        return NotificationSettings(newNotificationSettings)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The entry count goes first so that createFromParcel knows how many pairs to read, and
        // each flag is stored as 1 or 0.
        out.writeInt(notificationSettings.size)
        for ((key, value) in notificationSettings.entries) {
            out.writeString(key)
            out.writeInt(if (value) 1 else 0)
        }
    }

    class TypeAdapter : com.google.gson.TypeAdapter<NotificationSettings>() {
        /**
         * A null settings object becomes JSON null; otherwise each key becomes a property holding
         * its boolean.
         */
        override fun write(out: JsonWriter, value: NotificationSettings?) {
            if (value != null) {

                out.beginObject()

                value.notificationSettings.keys.forEach {
                    out.name(it)
                    out.value(value.notificationSettings[it])
                }
                out.endObject()
            } else {
                out.nullValue()
            }
        }

        /**
         * Every value in the JSON object must be a boolean, because nextBoolean throws on any
         * other token, including null.
         */
        override fun read(jsonReader: JsonReader): NotificationSettings {
            val notificationSettings = HashMap<String, Boolean>()

            jsonReader.beginObject()
            while (jsonReader.hasNext()) {
                val key = jsonReader.nextName()
                val value = jsonReader.nextBoolean()
                notificationSettings.put(key, value)
            }
            jsonReader.endObject()

            return NotificationSettings(notificationSettings)
        }
    }

    /**
     * Each type carries its key fragment, a description string resource and the one channel it
     * belongs to.
     */
    enum class NotificationsSettingType(
        val key: String,
        val descriptionResId: Int,
        val channel: NotificationsSettingChannel
    ) {
        COMMENTS("comments", R.string.fl_notification_comments_description, PUSH),
        LIKES("likes", R.string.fl_notification_likes_description, PUSH),
        SOCIAL("social", R.string.fl_notification_social_description, PUSH),
        PERFORMANCE("performance", R.string.fl_notification_performance_description, PUSH),
        MOTIVATION("motivation", R.string.fl_notification_motivation_description, PUSH),

        TIPS("email_tips_allowed", R.string.fl_mob_bw_settings_emails_settings_tips, EMAIL),
        COMMUNITY("email_community_allowed", R.string.fl_mob_bw_settings_emails_settings_community, EMAIL),
        OFFERS("email_offers_allowed", R.string.fl_mob_bw_settings_emails_settings_offers, EMAIL),
        UPDATES("email_updates_allowed", R.string.fl_mob_bw_settings_emails_settings_product_updates, EMAIL);
    }

    enum class NotificationsSettingChannel(val key: String) {
        PUSH("mobile_push"),
        EMAIL("email");
    }

    companion object {

        @JvmStatic
        fun getKey(
            settingType: NotificationsSettingType,
            channel: NotificationsSettingChannel
        ): String {
            // Push keys get the channel key appended, so COMMENTS gives "comments_mobile_push".
            // Email keys are the type key alone, so TIPS gives "email_tips_allowed".
            return if (channel == PUSH) {
                "${settingType.key}_${channel.key}"
            } else {
                settingType.key
            }
        }

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<NotificationSettings> = object : Parcelable.Creator<NotificationSettings> {

            override fun createFromParcel(`in`: Parcel): NotificationSettings {
                val size = `in`.readInt()
                // Reads the count written by writeToParcel, then that many pairs. Any nonzero int
                // means true, and LinkedHashMap keeps the parcel's order.
                val map = LinkedHashMap<String, Boolean>(size)
                for (i in 0 until size) {
                    map[`in`.readString()!!] = `in`.readInt() != 0
                }

                return NotificationSettings(map)

            }

            override fun newArray(size: Int): Array<NotificationSettings?> = arrayOfNulls(size)

        }
    }
}
