package com.dalverix.touchapp.util;

import android.content.Context;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;

/**
 * Makes TLS 1.2 the default SSL context of the process, so connections opened later negotiate it
 * even where the platform default is older.
 */
public class SslProviderInstaller {

    /**
     * Throws when the platform has no TLS 1.2 provider; the caller logs that and goes on with the
     * platform default.
     */
    public void installSslProvider(Context context) throws GeneralSecurityException {
        SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
        // Null arguments select the platform's default key managers, trust managers and random source.
        sslContext.init(null, null, null);
        SSLContext.setDefault(sslContext);
    }
}
