package com.dalverix.touchapp;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric's runner, with the backend replacement (stubs/backend) started once per JVM outside the
 * sandbox and the app pointed at it through the touchapp.baseUrl setting before any application is made.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        startBackend();
    }

    /** Starts the backend once; the running server is kept in the system properties for {@link Screens#backend}. */
    public static synchronized void startBackend() {
        if (System.getProperties().get("touchapp.backend") != null) {
            return;
        }
        try {
            backend.BackendServer server = backend.BackendServer.start();
            System.getProperties().put("touchapp.backend", server);
            System.setProperty("touchapp.baseUrl", server.baseUrl());
        } catch (java.io.IOException e) {
            throw new IllegalStateException("backend replacement did not start", e);
        }
    }
}
