package com.solvebex.geometry.util;

/**
 * Represents the result of an in-app billing operation.
 * A result is composed of a response code (an integer) and possibly a
 * message (String). You can get those by calling
 * {@link #getResponse()} and {@link #getMessage()}, respectively. You
 * can also inquire whether a result is a success or a failure by
 * calling {@link #isSuccess()} and {@link #isFailure()}.
 */
public class IabResult {
    int response;
    String message;

    /**
     * Constructor for the IabResult. A blank message is replaced by the
     * description of the response code.
     */
    public IabResult(int response, String message) {
        this.response = response;
        // A null, empty or whitespace-only message falls back to the description of the response
        // code alone.
        if (message == null || message.trim().length() == 0) {
            this.message = IabHelper.getResponseDesc(response);
        }
        else {
            // A real message keeps the caller's text and appends the code's description, so every
            // message names its response.
            this.message = message + " (response: " + IabHelper.getResponseDesc(response) + ")";
        }
    }

    public String getMessage() {
        return message;
    }
    public int getResponse() {
        return response;
    }
    public boolean isFailure() {
        return !isSuccess();
    }
    public boolean isSuccess() {
        // Only response code 0 counts as success; every other value, negative ones included, is a
        // failure.
        return response == 0;
    }
    public String toString() {
        return "IabResult: " + getMessage();
    }
}
