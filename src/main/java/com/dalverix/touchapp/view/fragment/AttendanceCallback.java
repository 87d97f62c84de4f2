/*
 * Declares an empty interface with no methods in the fragment package.
 */
package com.dalverix.touchapp.view.fragment;

public interface AttendanceCallback {
}
