/*
 * Keeps an immutable map of notification on/off flags keyed by "<type key>_<channel key>" strings,
 * such as "likes_mobile_push". Lookups build that key from a type and channel pair, and any key
 * not in the map reads as disabled. Changing a flag returns a new instance and leaves the current
 * one as it was. The map is flattened to a Parcel as a count followed by key and flag pairs, and
 * it is rebuilt in the same order. A nested Gson adapter writes and reads the map as a flat JSON
 * object of booleans.
 */
package com.dranolio.core.user.bodyweight

import com.dranolio.core.user.R
import android.os.Parcel
import android.os.Parcelable
import android.support.annotation.StringRes
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

data class NotificationSettings(
        private val notificationSettings: Map</* type_channel */String, Boolean> = emptyMap()
) : Parcelable {

    enum class NotificationsSettingType(
            val key: String,
            @StringRes val descriptionResId: Int,
            val channel: NotificationsSettingChannel) {

        COMMENTS("comments", R.string.fl_notification_comments_description, NotificationsSettingChannel.PUSH),
        LIKES("likes", R.string.fl_notification_likes_description, NotificationsSettingChannel.PUSH),
        SOCIAL("social", R.string.fl_notification_social_description, NotificationsSettingChannel.PUSH),
        PERFORMANCE("performance", R.string.fl_notification_performance_description, NotificationsSettingChannel.PUSH),
        MOTIVATION("motivation", R.string.fl_notification_motivation_description, NotificationsSettingChannel.PUSH)
    }

    enum class NotificationsSettingChannel(val key: String) {
        PUSH("mobile_push")
    }

    fun isNotificationEnabled(
            settingType: NotificationsSettingType,
            channel: NotificationsSettingChannel): Boolean {

        // A missing key gives null, and comparing null with true gives false, so a pair that was
        // never set counts as disabled.
        return true == notificationSettings[getKey(settingType, channel)]
    }

    /**
     * For example, LIKES with PUSH gives "likes" plus "_" plus "mobile_push", which is
     * "likes_mobile_push".
     */
    private fun getKey(type: NotificationsSettingType, channel: NotificationsSettingChannel) = "%s_%s".format(type.key, channel.key)

    fun setNotificationEnabled(
            settingType: NotificationsSettingType,
            channel: NotificationsSettingChannel,
            enabled: Boolean): NotificationSettings {
        // Copies the map so the receiver's map is not changed; putting a key that already exists
        // overwrites its old flag.
        val temp = HashMap(notificationSettings)
        temp.put(getKey(settingType, channel), enabled);
        return NotificationSettings(temp)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first because createFromParcel reads it to know how many key and flag
        // pairs follow, so the write order and the read order must stay the same.
        dest.writeInt(notificationSettings.size)

        notificationSettings.forEach {
            dest.writeString(it.key)
            // The Boolean is stored as an int, and createFromParcel turns any nonzero value back
            // into true.
            dest.writeInt(if (it.value) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR =
                object : Parcelable.Creator<NotificationSettings> {

                    override fun createFromParcel(source: Parcel): NotificationSettings {
                        val size = source.readInt()
                        val map = LinkedHashMap<String, Boolean>(size)
                        var indicator = size
                        // Runs exactly size times, so a count of zero gives an empty map.
                        while (indicator != 0) {
                            map.put(source.readString()!!, source.readInt() != 0)
                            indicator--
                        }
                        return NotificationSettings(map)
                    }

                    override fun newArray(size: Int) = arrayOfNulls<NotificationSettings>(size)
                }

        /**
         * Returns every type whose channel is the receiver; since PUSH is the only channel and all
         * five types use it, PUSH returns all five.
         */
        @JvmStatic
        fun NotificationsSettingChannel.getNotificationByChannel(): List<NotificationsSettingType> {

            return NotificationsSettingType
                .values()
                .filter { it.channel == this }
                .toList()
        }
    }

    class TypeAdapter : com.google.gson.TypeAdapter<NotificationSettings>() {
        override fun write(out: JsonWriter, value: NotificationSettings?) {
            if (null != value) {
                out.beginObject()
                value.notificationSettings.keys.forEach {
                    out.name(it)
                    out.value(value.notificationSettings[it])
                }
                out.endObject()
            } else {
                // A null settings object is written as JSON null, not as an empty object.
                out.nullValue()
            }
        }

        /**
         * Expects an object whose values are all booleans, because nextBoolean throws on any other
         * token.
         */
        override fun read(reader: JsonReader): NotificationSettings {
            val map = HashMap<String, Boolean>()
            reader.beginObject()
            while (reader.hasNext()) {
                val key = reader.nextName()
                val value = reader.nextBoolean()
                map[key] = value
            }
            reader.endObject()

            return NotificationSettings(map)
        }
    }
}
