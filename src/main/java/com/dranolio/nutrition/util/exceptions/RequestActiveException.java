/*
 * Checked exception with no members; ShoppingListFailedEvent maps it to its own message.
 */
package com.dranolio.nutrition.util.exceptions;

public class RequestActiveException extends Exception {
}
