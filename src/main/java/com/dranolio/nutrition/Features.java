/*
 * Static feature switches in a class that cannot be instantiated.
 */
package com.dranolio.nutrition;

public final class Features {
    private Features() {}

    public static final boolean REMOVE_MACRO_MODULE = true;
}
