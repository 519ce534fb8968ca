/*
 * Formats store prices as currency strings, either from micro-unit amounts or from an integer
 * amount with a decimal exponent, and converts a price over a period of months into a per-week
 * amount. Each formatter resolves the ISO currency code first and returns an empty string when
 * that code is null, empty or unknown. The micros variants also return an empty string for a zero
 * price, and the weekly variant also does so for a zero period.
 */
package com.dranolio.core.util;

import android.text.TextUtils;

import java.text.NumberFormat;
import java.util.Currency;

public final class PriceUtil {

    /**
     * Stored as a double so that DAYS_YEAR / MONTH_YEAR yields about 30.42 days rather than the
     * integer 30.
     */
    private static final double MONTH_YEAR = 12;

    private static final int DAYS_YEAR = 365;

    private static final int DAYS_WEEK = 7;

    private static final double MICROS_FACTOR = 1E6;

    private PriceUtil() {

    }

    public static String getFormattedPrice(long priceInMicros, String currencyCode) {
        if (priceInMicros == 0 || TextUtils.isEmpty(currencyCode)) {
            return "";
        }

        Currency currency;
        try {
            currency = Currency.getInstance(currencyCode);
        } catch (IllegalArgumentException | NullPointerException exception) {
            return "";
        }

        NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance();
        currencyFormatter.setCurrency(currency);

        return currencyFormatter.format(getPriceAmount(priceInMicros));
    }

    public static String getFormattedPrice(int amount, int exponent, String currencyCode) {
        Currency currency;
        try {
            currency = Currency.getInstance(currencyCode);
        } catch (IllegalArgumentException | NullPointerException exception) {
            return "";
        }

        // For example, amount 1999 with exponent 2 gives 19.99.
        final double price = amount / Math.pow(10, exponent);
        final NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance();
        currencyFormatter.setCurrency(currency);
        return currencyFormatter.format(price);
    }

    public static String getFormattedWeeklyPrice(int pricePeriod, long priceInMicros,
            String currencyCode) {
        if (pricePeriod == 0 || priceInMicros == 0 || TextUtils.isEmpty(currencyCode)) {
            return "";
        }

        Currency currency;
        try {
            currency = Currency.getInstance(currencyCode);
        } catch (IllegalArgumentException | NullPointerException exception) {
            return "";
        }

        double montlyPrice = getWeeklyPrice(pricePeriod, priceInMicros);

        NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance();
        currencyFormatter.setCurrency(currency);

        return currencyFormatter.format(montlyPrice);
    }

    public static double getPriceAmount(long priceInMicros) {
        return ((double) priceInMicros) / MICROS_FACTOR;
    }

    public static double getWeeklyPrice(int pricePeriod, long priceInMicros) {
        // pricePeriod is counted in months. For example, 12 months times 30.42 days gives 365
        // days, so 36,500,000 micros becomes 36.5 / 365 * 7 = 0.7 per week.
        double pricePeriodInDays = pricePeriod * (DAYS_YEAR / MONTH_YEAR);
        return getPriceAmount(priceInMicros) / pricePeriodInDays * DAYS_WEEK;
    }

}
