package com.dalverix.touchapp;

/**
 * Data binding ids. The bindings name only _all, the id that reports a change of a whole
 * observable; the ids of their variables stand in them as numbers.
 */
public class BR {
    public static final int _all = 0;
}
