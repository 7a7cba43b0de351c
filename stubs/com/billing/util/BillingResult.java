// Stand-in for the Play in-app billing helper's result type (com.billing.util, TrivialDrive style).
package com.billing.util;

/**
 * The outcome of a billing call: a response code (0 = success) and a message.
 */
public class BillingResult {
    public final int response;
    public final String message;

    public BillingResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return message + " (response: " + response + ")";
    }
}
