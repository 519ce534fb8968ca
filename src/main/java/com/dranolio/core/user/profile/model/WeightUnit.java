/*
 * Weight units, each carrying its JSON code, label and format resource ids, and the minimum,
 * maximum and default values for input in that unit. Display strings are resolved through a
 * Context, one per unit in declaration order.
 */
package com.dranolio.core.user.profile.model;

import android.content.Context;

import com.dranolio.core.user.R;
import com.google.gson.annotations.SerializedName;

import com.annimon.stream.Stream;

import java.util.Arrays;

public enum WeightUnit {

    @SerializedName("kg")
    KG("kg", R.string.kg_format, R.string.kg, 40, 150, 65),

    /**
     * Pounds range from 85 to 350 and start at 143.
     */
    @SerializedName("lbs")
    LBS("lbs", R.string.lbs_format, R.string.lbs, 85, 350, 143);

    public final int defaultValue;

    public final int formatTextResId;

    public final int maxValue;

    public final int minValue;

    public final String serializedName;

    public final int textResId;

    WeightUnit(String serializedName, int formatTextResId, int textResId, int minValue, int maxValue, int defaultValue) {
        this.serializedName = serializedName;
        this.formatTextResId = formatTextResId;
        this.textResId = textResId;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.defaultValue = defaultValue;
    }

    public static String[] getAllDisplayStrings(final Context context) {
        // Maps every unit to its display text via getDisplayString
        Stream<String> displayStrings = Stream.of(Arrays.asList(values())).map(unit -> getDisplayString(context, unit));
        // The zero-length array only fixes the element type; toArray allocates a correctly sized
        // array of it.
        String[] emptyArray = new String[0];
        // toArray with a String[] argument returns a String[].
        return displayStrings.toList().toArray(emptyArray);
    }

    /**
     * Resolves the plain label textResId, not formatTextResId, e.g. KG resolves R.string.kg.
     */
    public static String getDisplayString(final Context context, WeightUnit weightUnit) {
        return displayStringOf(context, weightUnit);
    }

    private static String displayStringOf(Context context, WeightUnit weightUnit) {
        return context.getString(weightUnit.textResId);
    }
}
