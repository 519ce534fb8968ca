/*
 * Value type for a referred user whose abstract accessors name the JSON keys. Create builds
 * instances from code and typeAdapter builds them from JSON.
 */
package com.dranolio.core.user.referral.model;

import com.dranolio.core.user.profile.model.Gender;
import com.dranolio.core.user.profile.model.ProfilePicture;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ReferralUser {

    @SerializedName("status")
    public abstract String status();

    @SerializedName("deleted")
    public abstract boolean deleted();

    @SerializedName("id")
    public abstract Integer id();

    @SerializedName("first_name")
    public abstract String firstName();

    @SerializedName("last_name")
    public abstract String lastName();

    @SerializedName("gender")
    public abstract Gender gender();

    @SerializedName("profile_pictures")
    public abstract ProfilePicture profilePicture();

    @SerializedName("about")
    public abstract String about();


    /**
     * Takes a primitive int, so the stored id is never null, and always leaves about null. Status,
     * gender and profilePicture must be non-null, or construction throws.
     */
    public static ReferralUser create(String status, boolean deleted, int id, String
            firstName, String lastName, Gender gender, ProfilePicture profilePicture) {
        return new AutoValue_ReferralUser(status, deleted, id, firstName, lastName,
                gender, profilePicture, null);
    }

    /**
     * Gives Gson a reader that leaves missing nullable keys null and a missing deleted key false.
     */
    public static TypeAdapter<ReferralUser> typeAdapter(Gson gson) {
        return new AutoValue_ReferralUser.GsonTypeAdapter(gson);
    }
}
