/*
 * Value type pairing a country code with its display name; create builds instances through the
 * null-checking implementation.
 */
package com.dranolio.nutrition.common.view;

abstract class CountryInfo {

    static CountryInfo create(String isoCode, String displayName) {
        return new AutoValue_CountryInfo(isoCode, displayName);
    }

    abstract String isoCode();

    abstract String displayName();

}
