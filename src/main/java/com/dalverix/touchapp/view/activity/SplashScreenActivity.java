package com.dalverix.touchapp.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.user.User;
import com.dalverix.touchapp.util.StringUtils;
import com.google.gson.Gson;

/**
 * Splash Screen Activity Class
 */
public class SplashScreenActivity extends BaseActivity {

    /**
     * 2500 ms, so the splash stays for 2.5 seconds before navigateNext runs.
     */
    private static int splashDelayMillis = 2500;

    private final Handler splashHandler = new Handler();

    private final Runnable navigateRunnable = this::navigateNext;

    /**
     * With no stored flag the first-launch path is taken, since "IS_FIRST_TIME_LAUNCH" defaults to
     * true.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This work only for android 4.4+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // Fullscreen hides the status bar while the splash is shown.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        }
        // Immersive layout flags let the splash draw under the system bars; they are set before
        // the content view is attached.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
        setContentView(R.layout.activity_splash);

        // Show splash screen for 2.5 seconds
        splashHandler.postDelayed(navigateRunnable, splashDelayMillis);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        splashHandler.postDelayed(navigateRunnable, splashDelayMillis);
    }

    @Override
    protected void onStop() {
        splashHandler.removeCallbacks(navigateRunnable);
        super.onStop();
    }

    /**
     * Decides which is the next activity to be launched
     */
    private void navigateNext() {
        // Check if this is the first time user is launching the app
        if (ClassConnectApp.getBoolean("IS_FIRST_TIME_LAUNCH", true)) {
            // Yes, this is the first time user is launching the application
            launchActivity(SplashScreenActivity.this, IntroductionActivity.class, true, true, null);
        } else {
            // This is not first time. Check if any user has already logged in
            if (StringUtils.isBlank(ClassConnectApp.getPrefString("CURRENT_USER_DETAILS", ""))) {
                // NO, there is no user logged in
                launchActivity(SplashScreenActivity.this, AuthenticationActivity.class, true, true, null);
            } else {
                // Yes, user is already logged in. Take to main activity
                User user = new Gson().fromJson(ClassConnectApp.getPrefString("CURRENT_USER_DETAILS", ""), User.class);
                // The stored user must be in event state before MainActivity starts, because
                // screens read getEventState().getCurrentUser() in onCreate.
                ClassConnectApp.getEventState().setCurrentUser(user);
                launchActivity(SplashScreenActivity.this, MainActivity.class, true, true, null);
            }
        }
    }
}
