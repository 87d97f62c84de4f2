package com.dalverix.touchapp.model.entity.response;

import java.io.Serializable;

/**
 * Fields every server response carries. status is 200 on success; otherwise message holds an error
 * code that names a string resource. Fields are package-private because the generated Parcelable
 * classes of this package read and assign them directly.
 */
public class BaseResponse implements Serializable {
    String message;
    int status;
    String timestamp;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
