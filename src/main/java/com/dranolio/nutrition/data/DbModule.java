/*
 * An empty interface that declares no methods or constants.
 */
package com.dranolio.nutrition.data;

public interface DbModule{

}
