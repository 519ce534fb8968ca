/*
 * Empty public class with no fields, methods or constructor beyond Java's default one.
 */
package com.dranolio.nutrition;

public class DataBindingTriggerClass {}
