/*
 * Stand-in for com.tamic.novate.Throwable of the Novate HTTP client (not served by any registry):
 * the error Novate hands to BaseSubscriber.onError, with a numeric code and a message.
 */
package com.tamic.novate;

public class Throwable extends Exception {

    private final int code;
    private String message;

    public Throwable(java.lang.Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

    public Throwable(java.lang.Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
