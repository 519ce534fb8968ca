/*
 * Unchecked exception that ErrorTransformer builds for status code 422.
 */
package com.dranolio.nutrition.errors;

public class UnprocessableEntityException extends RuntimeException {

    public UnprocessableEntityException(Throwable cause) {
        super(cause);
    }
}
