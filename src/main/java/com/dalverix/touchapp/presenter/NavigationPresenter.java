/*
 * Swaps the signup fragment in R.id.root_frame between the organization and individual variants,
 * using the hosting activity's replaceFragment.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.view.View;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.fragment.SignupIndividualFragment;
import com.dalverix.touchapp.view.fragment.SignupOrganizationFragment;

public class NavigationPresenter extends BaseViewModel {

    private Context context;

    public NavigationPresenter(Context context) {
        this.context = context;
    }

    public void showFirstFragment(View view){
        // If context is not a BaseActivity, the call does nothing. Otherwise a new fragment
        // instance is created each time.
        if(context instanceof BaseActivity)
            ((BaseActivity)context).replaceFragment(R.id.root_frame, SignupOrganizationFragment.newInstance(), true);
    }

    public void showSecondFragment(View view){
        if(context instanceof BaseActivity)
        ((BaseActivity)context).replaceFragment(R.id.root_frame, SignupIndividualFragment.newInstance(), true);
    }
}
