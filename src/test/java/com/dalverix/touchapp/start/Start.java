package com.dalverix.touchapp.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The app's start here: Robolectric is its host, so this runs {@link StartRun} (a Robolectric class) through
 * JUnitCore. Run it with `mvn -B -q test-compile exec:exec@start`.
 */
public final class Start {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
