package com.dalverix.touchapp.jobs;

import android.app.Activity;

import com.dalverix.touchapp.AppTest;
import com.dalverix.touchapp.Screens;
import com.dalverix.touchapp.view.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Jobs 1-10: sign-in, sign-up, password reset, free registration and log out. */
public class AuthJobsTest extends AppTest {

    /** Job 2: a seeded teacher logs in and reaches the main screen. */
    @Test
    public void logIn() {
        Activity main = Screens.login("teacher1", "Teach@123");
        assertTrue(main instanceof MainActivity);
    }
}
