package com.dalverix.touchapp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;

/**
 * Base of the app's tests. Robolectric makes a new application for each test but keeps library classes loaded
 * between tests, so what a real process sets once (Glide's view tag id, EventBus's default bus) is put back
 * here after each test, as a new process would have it; the backend replacement goes back to its seed before
 * each test.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    /** Each test starts from the backend's seed data, whatever the tests before it changed. */
    @Before
    public void resetBackend() {
        Screens.backend("reset");
    }

    @After
    public void resetProcessState() throws ReflectiveOperationException {
        setStatic(com.bumptech.glide.request.target.ViewTarget.class, "tagId", null);
        setStatic(com.bumptech.glide.request.target.ViewTarget.class, "isTagUsedAtLeastOnce", false);
        setStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws ReflectiveOperationException {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
