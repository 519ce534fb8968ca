package com.dranolio.nutrition.errors;

/**
 * Throws when no recipes has been found.
 */
public class NoRecipesFoundException extends Exception {

}
