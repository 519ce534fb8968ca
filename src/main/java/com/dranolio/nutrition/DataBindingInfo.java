/*
 * Declares an empty public class with no fields or methods.
 */
package com.dranolio.nutrition;

public class DataBindingInfo {
}
