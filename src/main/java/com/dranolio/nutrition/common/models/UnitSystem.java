/*
 * Lists the unit systems with their lookup codes and display string resources, and resolves a code
 * back to its constant.
 */
package com.dranolio.nutrition.common.models;

import com.dranolio.nutrition.R;

import java.util.HashMap;
import java.util.Map;

public enum UnitSystem {
    METRIC("metric", R.string.fl_mob_nut_common_unit_system_metric),
    IMPERIAL("imperial", R.string.fl_mob_nut_common_unit_system_imperial),
    NONE("", R.string.fl_and_nut_empty_string);

    /**
     * Equals the number of constants, so the map is sized for all three entries from the start.
     */
    private static final int INITIAL_CAPACITY = 3;

    private static Map<String, UnitSystem> shortCodeToUnitSystemMap = new HashMap<>(INITIAL_CAPACITY);

    static {
        for (UnitSystem unitSystem : values()) {
            shortCodeToUnitSystemMap.put(unitSystem.getShortValue(), unitSystem);
        }
    }

    private String shortValue;
    private int longValue;

    UnitSystem(String shortValue, int longValue) {
        this.shortValue = shortValue;
        this.longValue = longValue;
    }

    /**
     * Exact, case-sensitive lookup: "metric" gives METRIC and "" gives NONE. Anything else, such
     * as "Metric" or null, gives null.
     */
    public static UnitSystem fromShortCode(String unitSystem) {
        return shortCodeToUnitSystemMap.get(unitSystem);
    }

    public int getLongValue() {
        return longValue;
    }

    public String getShortValue() {
        return shortValue;
    }
}
