package com.dalverix.touchapp.network;

/**
 * Holder with no setters; code and message stay 0 and null unless assigned directly.
 */
public class ApiError {
    int code;
    String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
