/*
 * Event carrying a picked number and its unit name; key HEIGTH (0) reads the unit from HeightUnit,
 * and any other key reads it from WeightUnit.
 */
package com.dranolio.nutrition.util.events;

import com.dranolio.core.user.profile.model.HeightUnit;
import com.dranolio.core.user.profile.model.WeightUnit;
import com.dranolio.nutrition.util.DLog;

public class NumberSelectedEvent {

	public static final int HEIGTH = 0;
	public static final int WEIGTH = 1;
	public int selectedNumber;
	public int key;
	public String unit;

	public NumberSelectedEvent(int selectedNumber, int key, int selectedUnit) {
		DLog.d("bugs", "current weight:" + selectedNumber + " and unit: " + selectedUnit);
		this.selectedNumber = selectedNumber;
		this.key = key;
		if (key == HEIGTH) {
			// selectedUnit is used as an enum ordinal, so it must be in range or the lookup throws
			// ArrayIndexOutOfBoundsException.
			unit = HeightUnit.values()[selectedUnit].serializedName;
		} else {
			unit = WeightUnit.values()[selectedUnit].serializedName;
		}

	}

}
