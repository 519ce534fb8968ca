/*
 * Lists the genders, each paired with a short code used for lookup and a string resource id used
 * for display, and maps each one to the core profile gender.
 */
package com.dranolio.nutrition.common.models;

import com.dranolio.nutrition.R;

import java.util.HashMap;
import java.util.Map;

public enum Gender {
    MALE("m", R.string.fl_mob_nut_common_gender_male),
    FEMALE("f", R.string.fl_mob_nut_common_gender_female),
    NEUTRAL("u", R.string.fl_mob_nut_common_gender_neutral),
    NONE("", R.string.fl_and_nut_empty_string);

    /**
     * Filled by the static block after all constants exist. Every short code is distinct, so no
     * entry overwrites another, and NONE is found under the empty string.
     */
    private static Map<String, Gender> shortCodeToGenderMap = new HashMap<>(values().length);

    static {
        for (Gender gender : values()) {
            shortCodeToGenderMap.put(gender.getShortValue(), gender);
        }
    }

    private String shortValue;
    private int longValue;

    Gender(String shortValue, int longValue) {
        this.shortValue = shortValue;
        this.longValue = longValue;
    }

    public static Gender fromShortCode(String gender) {
        // Returns null for any code not in the map, for example null or an upper-case "M".
        return shortCodeToGenderMap.get(gender);
    }

    public int getLongValue() {
        return longValue;
    }

    public String getShortValue() {
        return shortValue == null ? "" : shortValue;
    }

    /**
     * NEUTRAL and NONE both fall through to UNSPECIFIED, so the core value cannot tell them apart.
     */
    public com.dranolio.core.user.profile.model.Gender toCoreUserGender() {
        if (this.equals(MALE)) {
            return com.dranolio.core.user.profile.model.Gender.MALE;
        }
        if (this.equals(FEMALE)) {
            return com.dranolio.core.user.profile.model.Gender.FEMALE;
        }
        return com.dranolio.core.user.profile.model.Gender.UNSPECIFIED;
    }
}
