package com.dranolio.core.util;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Utility class for formatting distances
 */
public final class DistanceUtil {

    /**
     * Values for unitType; any other value gets no suffix, like UNIT_NONE.
     */
    public static final int UNIT_LOWER = 1;
    public static final int UNIT_UPPER = 0;
    public static final int UNIT_NONE = 2;

    private DistanceUtil() {
    }

    /**
     * US locale fixes "." as decimal and "," as grouping whatever the device locale; each call
     * gets a new instance, so digit settings and patterns never carry over between calls.
     */
    private static DecimalFormat getMeterFormat() {
        return (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
    }

    private static String getUnitStringMeter(int unitType) {
        switch (unitType) {
            case UNIT_NONE:
                return "";
            case UNIT_LOWER:
                return " m";
            case UNIT_UPPER:
                return " M";
        }
        return "";
    }

    private static String getUnitStringKiloMeter(int unitType) {
        switch (unitType) {
            case UNIT_NONE:
                return "";
            case UNIT_LOWER:
                return " km";
            case UNIT_UPPER:
                return " KM";
        }
        return "";
    }

    /**
     * Formats the given distance in m or km.
     *
     * @param distanceInMeters the distance in meters.
     * @param unitType One of UNIT_*.
     * @return A Formatted string based on the input value e.g. 473 M, 2.34 KM
     */
    public static String getDistanceString(int distanceInMeters, int unitType) {
        // Up to two fraction digits, none forced, at least one integer digit, e.g. 473 gives "473
        // M" and 2340 gives "2.34 KM".
        return getDistanceString(
                distanceInMeters,
                2,
                0,
                1,
                unitType);
    }

    /**
     * Formats the given distance in m or km.
     * @param distanceInMeters the distance in meters.
     * @param maxFractionDigits the maximum number of digits allowed in the fraction portion
     *                  of a number.
     * @param minFractionDigits the minimum number of digits allowed in the fraction portion
     *                  of a number.
     * @param minIntegerDigits the minimum number of digits allowed in the integer portion
     *                   of a number.
     * @param unitType One of UNIT_*.
     * @return A Formatted string based on the input value e.g. 473 M, 2.34 KM
     */
    public static String getDistanceString(int distanceInMeters,
            int maxFractionDigits, int minFractionDigits, int minIntegerDigits, int unitType) {
        DecimalFormat meterFormat = getMeterFormat();
        meterFormat.setMaximumFractionDigits(maxFractionDigits);
        meterFormat.setMinimumFractionDigits(minFractionDigits);
        meterFormat.setMinimumIntegerDigits(minIntegerDigits);
        String distanceString;
        // Switches to km at 1000, so with the defaults 999 gives "999 M" and 1000 gives "1 KM".
        if (distanceInMeters < 1000) {
            distanceString = meterFormat.format(distanceInMeters) + getUnitStringMeter(unitType);
        } else {
            // Dividing by 1000.0 keeps the fraction that integer division would drop.
            distanceString = meterFormat.format(distanceInMeters / 1000.0)
                    + getUnitStringKiloMeter(unitType);
        }
        return distanceString;
    }

    /**
     * Formats the given distance in m or km.
     * @param distanceInMeters the distance in meters.
     * @param pattern the {@link DecimalFormat} pattern used to format the distance.
     * @param unitType One of UNIT_*.
     * @return A Formatted string based on the input value e.g. 473 M, 2.34 KM
     */
    public static String getDistanceString(int distanceInMeters, String pattern, int unitType) {
        DecimalFormat meterFormat = getMeterFormat();
        // The pattern decides all digit settings; an invalid pattern makes applyPattern throw
        // IllegalArgumentException.
        meterFormat.applyPattern(pattern);
        String distanceString;
        if (distanceInMeters < 1000) {
            distanceString = meterFormat.format(distanceInMeters) + getUnitStringMeter(unitType);
        } else {
            distanceString = meterFormat.format(distanceInMeters / 1000.0)
                    + getUnitStringKiloMeter(unitType);
        }
        return distanceString;
    }

    /**
     * Formats the given distance in km.
     *
     * @param distanceInMeters the distance in meters.*
     * @param unitType One of UNIT_*.
     * @return A Formatted string based on the input value e.g. 2.34 KM
     */
    public static String getDistanceStringKiloMeter(int distanceInMeters, int unitType) {
        // Always km, even below 1000, e.g. 473 gives "0.47 KM".
        return getDistanceStringKiloMeter(
                distanceInMeters,
                2,
                0,
                1,
                unitType);
    }

    /**
     * Formats the given distance in km without unit.
     *
     * @param distanceInMeters the distance in meters.*
     * @return A Formatted string based on the input value e.g. 2.34
     */
    public static String getDistanceStringKiloMeterWithoutUnit(
            int distanceInMeters) {
        // Same defaults with no suffix, e.g. 2340 gives "2.34".
        return getDistanceStringKiloMeterWithoutUnit(
            distanceInMeters,
            2,
            0,
            1);
    }

    /**
     * Formats the given distance in km without unit.
     *
     * @param distanceInMeters the distance in meters.*
     * @param maxFractionDigits the maximum number of digits allowed in the fraction portion
     *                  of a number.
     * @param minFractionDigits the minimum number of digits allowed in the fraction portion
     *                  of a number.
     * @param minIntegerDigits the minimum number of digits allowed in the integer portion
     *                  of a number.
     * @return A Formatted string based on the input value e.g. 2.34
     */
    public static String getDistanceStringKiloMeterWithoutUnit(
            int distanceInMeters,
            int maxFractionDigits,
            int minFractionDigits,
            int minIntegerDigits) {
        DecimalFormat meterFormat = getMeterFormat();
        meterFormat.setMaximumFractionDigits(maxFractionDigits);
        meterFormat.setMinimumFractionDigits(minFractionDigits);
        meterFormat.setMinimumIntegerDigits(minIntegerDigits);
        return meterFormat.format(distanceInMeters / 1000.0);
    }

    /**
     * Formats the given distance in m.
     *
     * @param distanceInMeters the distance in meters.
     * @param unitType One of UNIT_*.
     * @return A Formatted string based on the input value e.g. 473 M
     */
    public static String getDistanceStringMeter(int distanceInMeters, int unitType) {
        // Always meters, even past 1000, with grouping, e.g. 2340 gives "2,340 M".
        return getDistanceStringMeter(
                distanceInMeters,
                2,
                0,
                1,
                unitType);
    }

    /**
     * Formats the given distance in km.
     *
     * @param distanceInMeters the distance in meters.*
     * @param pattern the {@link DecimalFormat} pattern used to format the distance.
     * @param unitType One of UNIT_*.
     * @return A Formatted string based on the input value e.g. 2.34 KM
     */
    public static String getDistanceStringKiloMeter(
            int distanceInMeters,
            String pattern,
            int unitType) {
        // Always km whatever the size; only the pattern shapes the number.
        DecimalFormat meterFormat = getMeterFormat();
        meterFormat.applyPattern(pattern);

        return meterFormat.format(distanceInMeters / 1000.0)
                + getUnitStringKiloMeter(unitType);
    }

    /**
     * Formats the given distance in m.
     *
     * @param distanceInMeters the distance in meters.*
     * @param pattern the {@link DecimalFormat} pattern used to format the distance.
     * @param unitType One of UNIT_*.
     * @return A Formatted string based on the input value e.g. 473 M
     */
    public static String getDistanceStringMeter(
            int distanceInMeters,
            String pattern,
            int unitType) {
        DecimalFormat meterFormat = getMeterFormat();
        meterFormat.applyPattern(pattern);
        return meterFormat.format(distanceInMeters) + getUnitStringMeter(unitType);
    }

    /**
     * Formats the given distance in km.
     *
     * @param distanceInMeters the distance in meters.*
     * @param maxFractionDigits the maximum number of digits allowed in the fraction portion
     *                  of a number.
     * @param minFractionDigits the minimum number of digits allowed in the fraction portion
     *                  of a number.
     * @param minIntegerDigits the minimum number of digits allowed in the integer portion
     *                  of a number.
     * @param unitType One Of UNIT_*.
     * @return A Formatted string based on the input value e.g. 2.34 KM
     */
    public static String getDistanceStringKiloMeter(int distanceInMeters,
            int maxFractionDigits,
            int minFractionDigits,
            int minIntegerDigits,
            int unitType) {
        return getDistanceStringKiloMeterWithoutUnit(distanceInMeters,
                maxFractionDigits,
                minFractionDigits,
                minIntegerDigits) + getUnitStringKiloMeter(unitType);
    }

    /**
     * Formats the given distance in m.
     *
     * @param distanceInMeters the distance in meters.*
     * @param maxFractionDigits the maximum number of digits allowed in the fraction portion
     *                  of a number.
     * @param minFractionDigits the minimum number of digits allowed in the fraction portion
     *                  of a number.
     * @param minIntegerDigits the minimum number of digits allowed in the integer portion
     *                  of a number.
     * @param unitType One of UNIT_*.
     * @return A Formatted string based on the input value e.g. 473 M
     */
    public static String getDistanceStringMeter(int distanceInMeters,
            int maxFractionDigits,
            int minFractionDigits,
            int minIntegerDigits,
            int unitType) {
        return getDistanceStringMeterWithoutUnit(distanceInMeters,
                maxFractionDigits,
                minFractionDigits,
                minIntegerDigits) + getUnitStringMeter(unitType);
    }

    /**
     * Meters are whole numbers, so fraction settings only pad zeros, e.g. minFractionDigits 2
     * turns 473 into "473.00".
     */
    public static String getDistanceStringMeterWithoutUnit(
            int distanceInMeters,
            int maxFractionDigits,
            int minFractionDigits,
            int minIntegerDigits) {
        DecimalFormat meterFormat = getMeterFormat();
        meterFormat.setMaximumFractionDigits(maxFractionDigits);
        meterFormat.setMinimumFractionDigits(minFractionDigits);
        meterFormat.setMinimumIntegerDigits(minIntegerDigits);
        return meterFormat.format(distanceInMeters);
    }

}
