/*
 * Immutable value type for one coach message's full content, from subject and body to icon,
 * tracking name and week number. AutoValue supplies the implementing class, and Gson reads and
 * writes it only through the adapter that typeAdapter returns. Accessors marked @SerializedName
 * use those snake_case JSON keys.
 */
package com.dranolio.nutrition.messages.webservice.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class UserCoachMessageDetails {
    public abstract int id();

    public abstract String subject();

    public abstract String teaser();

    public abstract String category();

    public abstract CoachMessageType type();

    public abstract String url();

    public abstract String body();

    public abstract String date();

    @SerializedName("is_read")
    public abstract boolean isRead();

    @SerializedName("is_current_week")
    public abstract boolean isCurrentWeek();

    @SerializedName("icon_url")
    public abstract String iconUrl();

    @SerializedName("tracking_name")
    public abstract String trackingName();

    @SerializedName("week_num")
    public abstract int weekNum();

    /**
     * Each call builds a new adapter bound to the given Gson, which supplies the adapters for the
     * nested values such as the type enum.
     */
    public static TypeAdapter<UserCoachMessageDetails> typeAdapter(Gson gson) {
        return new AutoValue_UserCoachMessageDetails.GsonTypeAdapter(gson);
    }
}
