/*
 * Holds the unread coach message count and flag; in the shown adapter a missing or JSON null key
 * leaves the count at 0 and the flag false rather than failing.
 */
package com.dranolio.nutrition.messages.webservice.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class UserCoachMessageUnreadItem {

    @SerializedName("unread_user_coach_messages_count")
    public abstract int unreadMessagesCount();

    @SerializedName("unread_user_coach_messages_exist")
    public abstract boolean hasUnreadMessages();

    public static TypeAdapter<UserCoachMessageUnreadItem> typeAdapter(Gson gson) {
        return new AutoValue_UserCoachMessageUnreadItem.GsonTypeAdapter(gson);
    }
}
