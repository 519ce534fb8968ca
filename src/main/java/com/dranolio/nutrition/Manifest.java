/*
 * Holds one custom permission name as a string constant in the nested permission class.
 */
package com.dranolio.nutrition;

public final class Manifest {
  public static final class permission {
    public static final String LOGIN_PROVIDER = "com.dranolio.permission.LOGIN_PROVIDER";
  }
}
