package com.dalverix.touchapp.util;

/**
 * Base Url configuration class
 *
 */
public class ServerConfig {

    /**
     * Get server base domain url
     *
     * @return string
     */
    public static String getBaseUrl()
    {
        // The value ends with a slash, so relative paths can be appended directly. The system
        // property touchapp.baseUrl, when set, points the app at another server.
        String apiUrl = System.getProperty("touchapp.baseUrl", "https://app-backend.example/");

        return apiUrl;
    }
}
