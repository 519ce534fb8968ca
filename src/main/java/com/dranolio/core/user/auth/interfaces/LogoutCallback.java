/*
 * Single hook with no arguments or result for forcing a logout.
 */
package com.dranolio.core.user.auth.interfaces;

public interface LogoutCallback {
    void forceLogout();
}
