package com.dalverix.touchapp;

/**
 * Build constants of the app. The build has no product flavours, so FLAVOR is empty.
 */
public final class BuildConfig {
    public static final String FLAVOR = "";
}
