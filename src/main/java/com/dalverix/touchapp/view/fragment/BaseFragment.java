package com.dalverix.touchapp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dalverix.touchapp.view.activity.BaseActivity;

/**
 * Base of fragments hosted by a BaseActivity.
 */
public class BaseFragment extends Fragment {

    /**
     * Opens another screen through the host activity (see BaseActivity.navigateToActivity).
     */
    public void startScreen(Context context, Class<?> screen, boolean finishCurrent, boolean clearStack, Bundle bundle) {
        ((BaseActivity) getActivity()).navigateToActivity(context, screen, finishCurrent, clearStack, bundle);
    }
}
