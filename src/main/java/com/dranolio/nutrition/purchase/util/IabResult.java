/*
 * Pairs a billing response code with a message that always ends in that code, and treats only code
 * 0 as success.
 */
package com.dranolio.nutrition.purchase.util;

/**
 * Outcome of a billing operation: the store's response code and a readable message.
 */
public class IabResult {
    /**
     * The store's code for success.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;

    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        // The code is appended to the text. Response 7 with "Item owned" gives "Item owned
        // (response: 7)". A null or blank message gives "(response: 7)" alone.
        this.message = message == null || message.trim().isEmpty()
                ? "(response: " + response + ")"
                : message + " (response: " + response + ")";
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Any nonzero code, negative codes included, counts as failure.
     */
    public boolean isSuccess() {
        return response == BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + message;
    }
}
