/*
 * Stand-in for the parts of the camera library under com.lanranex.fragment that the project does
 * not hold (not served by any registry here): Configuration, the set-up a camera fragment is made
 * with; it travels in the fragment's arguments.
 */
package com.lanranex.fragment.configuration;

import java.io.Serializable;

public final class Configuration implements Serializable {
}
