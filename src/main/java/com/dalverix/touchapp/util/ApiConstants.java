package com.dalverix.touchapp.util;

/**
 * Values shared with the server.
 */
public class ApiConstants {
    /** activationStatus of a group that is in use. */
    public static final String activeStatus = "ACTIVE";
    /** Blur radius used for the blurred background images. */
    public static final int defaultLimit = 25;
}
