/*
 * Inflates a layout holding root_frame and asks the host AuthenticationActivity to place an
 * ActivationCodeFragment in it. Because of the cast, the host must be an AuthenticationActivity,
 * and the swap is requested every time the view is created.
 */
package com.dalverix.touchapp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.view.activity.AuthenticationActivity;

public class RootFragment extends GroupFilterFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_root, container, false);


       ((AuthenticationActivity)getActivity()).replaceFragment(R.id.root_frame, ActivationCodeFragment.newInstance(), true);
        return view;
    }

}
