// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys;

import java.util.Arrays;

public final class ObjectsUtils {
    private ObjectsUtils() {
    }

    public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
