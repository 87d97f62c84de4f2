/*
 * Stand-in for the parts of the camera library under com.lanranex.fragment that the project does
 * not hold (not served by any registry here): CameraConfig, the settings a CameraController
 * applies. The project only names the type.
 */
package com.lanranex.fragment.config;

public class CameraConfig {
}
