package com.dalverix.touchapp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.view.custom.LoadingDialogHelper;

/**
 * Base of the app's screens: the loading indicator, opening other screens, fragment replacement
 * and the toolbar title.
 */
public class BaseActivity extends AppCompatActivity {
    private LoadingDialogHelper loadingDialogHelper;

    /**
     * Shows the one loading dialog of this screen; the message of the first call is kept.
     */
    public void showProgress(Context context, String message) {
        if (loadingDialogHelper == null) {
            loadingDialogHelper = new LoadingDialogHelper(context);
        }
        loadingDialogHelper.showLoading(message);
    }

    public void showProgressDialog(Context context, String message) {
        showProgress(context, message);
    }

    public void showLoading(Context context, String message) {
        showProgress(context, message);
    }

    public void hideProgress() {
        if (loadingDialogHelper != null) {
            loadingDialogHelper.hideLoading();
        }
    }

    public void hideProgressDialog() {
        hideProgress();
    }

    public void hideLoading() {
        hideProgress();
    }

    public void dismissProgress() {
        hideProgress();
    }

    /**
     * Called when the network-error dialog is confirmed: the request it belonged to has ended, so
     * its loading dialog is taken down.
     */
    public void onNetworkErrorConfirmed() {
        hideProgress();
    }

    public static Intent createIntent(Context context, Class<?> screen) {
        return new Intent(context, screen);
    }

    /**
     * Opens screen with bundle as its extras. finishCurrent closes the calling screen; clearStack
     * starts screen on a new task, so no earlier screen stays behind it.
     */
    public void navigateToActivity(Context context, Class<?> screen, boolean finishCurrent, boolean clearStack, Bundle bundle) {
        Intent intent = createIntent(context, screen);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (clearStack) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
        if (finishCurrent && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public void launchActivity(Context context, Class<?> screen, boolean finishCurrent, boolean clearStack, Bundle bundle) {
        navigateToActivity(context, screen, finishCurrent, clearStack, bundle);
    }

    public void openActivity(Context context, Class<?> screen, boolean finishCurrent, boolean clearStack, Bundle bundle) {
        navigateToActivity(context, screen, finishCurrent, clearStack, bundle);
    }

    public void startScreen(Context context, Class<?> screen, boolean finishCurrent, boolean clearStack, Bundle bundle) {
        navigateToActivity(context, screen, finishCurrent, clearStack, bundle);
    }

    public void navigateTo(Context context, Class<?> screen, boolean finishCurrent, boolean clearStack, Bundle bundle) {
        navigateToActivity(context, screen, finishCurrent, clearStack, bundle);
    }

    public void startNewActivity(Context context, Class<?> screen, boolean finishCurrent, boolean clearStack, Bundle bundle) {
        navigateToActivity(context, screen, finishCurrent, clearStack, bundle);
    }

    /**
     * As navigateToActivity, but the result comes back to onActivityResult of this screen with
     * requestCode. clearStack applies only when requestCode is negative, as no result is then awaited.
     */
    public void launchActivityForResult(Context context, Class<?> screen, boolean finishCurrent, boolean clearStack,
                                        int requestCode, Bundle bundle) {
        Intent intent = createIntent(context, screen);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (clearStack && requestCode < 0) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivityForResult(intent, requestCode);
        if (finishCurrent) {
            finish();
        }
    }

    public void navigateToActivity(Context context, Class<?> screen, boolean finishCurrent, boolean clearStack,
                                   int requestCode, Bundle bundle) {
        launchActivityForResult(context, screen, finishCurrent, clearStack, requestCode, bundle);
    }

    /**
     * Puts fragment into the container; with addToBackStack, Back brings the previous one back.
     */
    public void replaceFragment(int containerId, Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * Makes the layout's toolbar the action bar, with an up arrow, and shows title on it.
     */
    public void setToolbarTitle(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        } else {
            setTitle(title);
        }
    }

    public void setScreenTitle(String title) {
        setToolbarTitle(title);
    }

    public void setTitleText(String title) {
        setToolbarTitle(title);
    }

    /**
     * The up arrow acts as Back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
