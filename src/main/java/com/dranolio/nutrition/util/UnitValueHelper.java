/*
 * Supplies the unit names and the conversion factor for a height or weight picker, chosen once by
 * the constructor flag.
 */
package com.dranolio.nutrition.util;

import com.dranolio.core.user.profile.model.HeightUnit;
import com.dranolio.core.user.profile.model.WeightUnit;

public class UnitValueHelper {

    /**
     * Kilograms per pound, e.g. 150 lb × 0.453592 = 68.0388 kg. INCHES_TO_CM is centimetres per
     * inch, e.g. 70 in × 2.54 = 177.8 cm.
     */
    private static final double LBS_TO_KG = 0.453592;
    private static final double INCHES_TO_CM = 2.54;

    private boolean isHeight;

    public UnitValueHelper(boolean isHeight) {
        this.isHeight = isHeight;
    }

    /**
     * Names follow enum declaration order, so an index into this array matches the unit's ordinal.
     */
    public String[] getDisplayValues() {
        if (isHeight) {
            String[] values = new String[HeightUnit.values().length];
            for (int i = 0; i < values.length; i++) {
                values[i] = HeightUnit.values()[i].serializedName;
            }
            return values;
        }
        String[] values = new String[WeightUnit.values().length];
        for (int i = 0; i < values.length; i++) {
            values[i] = WeightUnit.values()[i].serializedName;
        }
        return values;
    }

    public int getImperialPosition() {
        return isHeight ?
                1 : 1;
    }

    public double getConverterConstant() {
        return isHeight ?
                INCHES_TO_CM : LBS_TO_KG;
    }
}
