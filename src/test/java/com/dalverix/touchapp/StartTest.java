package com.dalverix.touchapp;

import android.app.Activity;

import com.dalverix.touchapp.view.activity.AuthenticationActivity;
import com.dalverix.touchapp.view.activity.IntroductionActivity;
import com.dalverix.touchapp.view.activity.SplashScreenActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** The start: the splash leads a first launch to the intro slides, and then to the login tab. */
public class StartTest extends AppTest {

    @Test
    public void firstLaunchShowsIntroThenLogin() {
        Activity splash = Screens.start(SplashScreenActivity.class);
        Screens.advance(2500);
        Activity intro = Screens.next(splash);
        assertTrue(intro instanceof IntroductionActivity);

        intro.findViewById(R.id.btn_skip).performClick();
        Activity auth = Screens.next(intro);
        assertTrue(auth instanceof AuthenticationActivity);
        assertTrue(Screens.visibleTexts(auth).contains(auth.getString(R.string.lbl_login)));

        // the intro is seen now: the next start goes straight to the login screen
        Activity again = Screens.start(SplashScreenActivity.class);
        Screens.advance(2500);
        assertTrue(Screens.next(again) instanceof AuthenticationActivity);
    }
}
