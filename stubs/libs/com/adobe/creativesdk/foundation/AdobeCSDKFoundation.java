/*
 * Stand-in for the Adobe Creative SDK (not served by any registry here): AdobeCSDKFoundation.
 * Initialising reads the client credentials from the Application, as the SDK does, and logs which
 * client it runs for; there is no Adobe service here to sign in to.
 */
package com.adobe.creativesdk.foundation;

import android.content.Context;
import android.util.Log;

import com.adobe.creativesdk.foundation.auth.IAdobeAuthClientCredentials;

public final class AdobeCSDKFoundation {

    private AdobeCSDKFoundation() {
    }

    public static void initializeCSDKFoundation(Context context) {
        Context application = context.getApplicationContext();
        if (!(application instanceof IAdobeAuthClientCredentials)) {
            throw new IllegalStateException("The Application must implement IAdobeAuthClientCredentials");
        }
        IAdobeAuthClientCredentials credentials = (IAdobeAuthClientCredentials) application;
        Log.i("AdobeCSDKFoundation", "Initialised for client " + credentials.getClientID() + " with "
                + credentials.getAdditionalScopesList().length + " extra scopes");
    }
}
