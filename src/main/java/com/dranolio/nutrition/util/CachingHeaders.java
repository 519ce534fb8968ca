/*
 * Holds a Cache-Control header line; 604800 seconds is 7 × 86400, one week.
 */
package com.dranolio.nutrition.util;

public interface CachingHeaders {
    String STALE_ONE_WEEK = "Cache-Control:max-stale=604800";
}
