/*
 * Holds the platform source string; the private constructor blocks instantiation.
 */
package com.dranolio.core.user;

public final class Constants {

    public static final String PLATFORM_SOURCE_USER_V1 = "android";

    private Constants() {}
}
