package com.dalverix.touchapp.start;

import android.app.Activity;

import com.dalverix.touchapp.AppTestRunner;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.Screens;
import com.dalverix.touchapp.view.activity.IntroductionActivity;
import com.dalverix.touchapp.view.activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the launcher activity against the backend replacement, lets the splash timer run and follows the
 * screens the app opens; on the intro slides it taps Skip as a first-time user would. Prints the visible
 * texts of each screen it stops on and saves a PNG of it under target/start/.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRun {

    @Test
    public void start() throws Exception {
        Activity splash = Screens.start(SplashScreenActivity.class);
        Screens.advance(2500);
        Activity screen = Screens.next(splash);
        show(screen);
        if (screen instanceof IntroductionActivity) {
            screen.findViewById(R.id.btn_skip).performClick();
            screen = Screens.next(screen);
            show(screen);
        }
    }

    private static void show(Activity screen) throws Exception {
        String name = screen.getClass().getSimpleName();
        System.out.println("== " + name);
        for (String text : Screens.visibleTexts(screen)) {
            System.out.println("   " + text);
        }
        File png = new File("target/start/" + name + ".png");
        Screens.screenshot(screen, png);
        System.out.println("   (picture: " + png.getPath() + ")");
    }
}
