/*
 * Holds an error payload's numeric code, message, error code and status in package-private fields,
 * read through getters only.
 */
package com.dalverix.touchapp.network;

public class ApiError {
    int code;
    String message;
    String errorCode;
    String status;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getStatus() {
        return status;
    }
}
