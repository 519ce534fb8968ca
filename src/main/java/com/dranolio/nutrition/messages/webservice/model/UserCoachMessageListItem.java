/*
 * Immutable summary of a coach message for list display, holding fewer fields than the detail type
 * but the same JSON keys for the shared ones. Gson reads it through the adapter from typeAdapter.
 * Since AutoValue instances cannot change, marking an item read goes through withIsRead, which
 * funnels every current value through create into a new instance.
 */
package com.dranolio.nutrition.messages.webservice.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class UserCoachMessageListItem {

    public abstract int id();

    public abstract String subject();

    public abstract String teaser();

    public abstract CoachMessageType type();

    public abstract String date();

    @SerializedName("week_num")
    public abstract int weekNum();

    @SerializedName("is_read")
    public abstract boolean isRead();

    @SerializedName("is_current_week")
    public abstract boolean isCurrentWeek();

    @SerializedName("icon_url")
    public abstract String iconUrl();

    public static TypeAdapter<UserCoachMessageListItem> typeAdapter(Gson gson) {
        return new AutoValue_UserCoachMessageListItem.GsonTypeAdapter(gson);
    }

    /**
     * Returns a copy that differs only in the read flag and leaves this instance untouched, so
     * callers holding the old item in a list must replace it with the result.
     */
    public UserCoachMessageListItem withIsRead(boolean isRead) {
        return create(
                id(),
                subject(),
                teaser(),
                type(),
                date(),
                weekNum(),
                isRead,
                isCurrentWeek(),
                iconUrl()
        );
    }

    /**
     * The argument order must match the AutoValue constructor, which follows the declaration order
     * of the abstract accessors; swapping subject and teaser or date, all Strings, would still
     * compile but scramble the fields.
     */
    private static UserCoachMessageListItem create(int id, String subject, String teaser, CoachMessageType type, String date, int weekNum,
                                                   boolean isRead, boolean isCurrentWeek, String iconUrl) {
        return new AutoValue_UserCoachMessageListItem(
                id,
                subject,
                teaser,
                type,
                date,
                weekNum,
                isRead,
                isCurrentWeek,
                iconUrl
        );
    }
}
