/*
 * Stand-in for the Adobe Creative SDK (not served by any registry here):
 * IAdobeAuthClientCredentials, which the app's Application implements to give the SDK its client
 * credentials.
 */
package com.adobe.creativesdk.foundation.auth;

public interface IAdobeAuthClientCredentials {

    String getClientID();

    String getClientSecret();

    String[] getAdditionalScopesList();

    String getRedirectURI();
}
