/*
 * A checked exception with no fields or constructors of its own, so only its type tells it apart
 * from other exceptions.
 */
package com.dranolio.nutrition.login;

public class UserCredentialsNotFoundError extends Exception {
}
