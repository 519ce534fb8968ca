/*
 * Maps gender between three forms: the one-letter JSON codes Gson reads and writes, the separate
 * API enum, and localized labels by string resource id.
 */
package com.dranolio.core.user.profile.model;

import android.content.Context;

import com.dranolio.core.user.R;
import com.google.gson.annotations.SerializedName;

public enum Gender {
    @SerializedName("m")
    MALE("m", R.string.fl_mob_all_gender_male),
    /**
     * Reading accepts both "f" and "w" as FEMALE; writing always produces "f".
     */
    @SerializedName(value = "f", alternate = {"f", "w"})
    FEMALE("f", R.string.fl_mob_all_gender_female),
    @SerializedName("u")
    UNSPECIFIED("u", R.string.fl_mob_all_gender_unspecified);
    public final String apiValue;
    public final int mTextResId;

    Gender(String apiValue, int textResId) {
        this.apiValue = apiValue;
        mTextResId = textResId;
    }

    /**
     * Any value other than the API's MALE or FEMALE, including null, becomes UNSPECIFIED.
     */
    public static Gender fromApiGender(com.dranolio.api.apimodel.Gender gender) {
        if (gender == com.dranolio.api.apimodel.Gender.MALE) {
            return MALE;
        }
        if (gender == com.dranolio.api.apimodel.Gender.FEMALE) {
            return FEMALE;
        }
        return UNSPECIFIED;
    }

    /**
     * Offers only the male and female labels, in that order; UNSPECIFIED is not selectable.
     */
    public static String[] getSelectableValuesAsString(Context context) {
        return new String[]{context.getString(MALE.mTextResId), context.getString(FEMALE.mTextResId)};
    }

    /**
     * UNSPECIFIED and null both map to NEUTRAL, so NEUTRAL converts to UNSPECIFIED and back to
     * NEUTRAL.
     */
    public static com.dranolio.api.apimodel.Gender toApiGender(Gender gender) {
        if (gender == MALE) {
            return com.dranolio.api.apimodel.Gender.MALE;
        }
        if (gender == FEMALE) {
            return com.dranolio.api.apimodel.Gender.FEMALE;
        }
        return com.dranolio.api.apimodel.Gender.NEUTRAL;
    }
}
