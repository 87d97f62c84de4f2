package com.dalverix.touchapp.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.ActivityFreeRegistrationBinding;
import com.dalverix.touchapp.presenter.NavigationPresenter;
import com.dalverix.touchapp.view.activity.AuthenticationActivity;

/**
 * Free sign-up chooser: the organisation option opens SignupOrganizationFragment and the personal
 * option SignupIndividualFragment, both in root_frame through NavigationPresenter.
 */
public class CreateFreeAccountFragment extends GroupFilterFragment implements View.OnClickListener {

    private Context context;
    private ActivityFreeRegistrationBinding binding;

    public static CreateFreeAccountFragment newInstance() {
        return new CreateFreeAccountFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_free_account, container, false);
        binding = DataBindingUtil.bind(view);
        if (getActivity() != null) {
            context = getActivity();
        }
        // The presenter replaces root_frame through the host activity, so it gets the activity.
        binding.setViewModel(new NavigationPresenter(context));
        binding.backButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public void onClick(View v) {
        // Back returns to the activation code screen this chooser was opened from.
        if (v.getId() == R.id.backButton && context instanceof AuthenticationActivity) {
            ((AuthenticationActivity) context).onBackPressed();
        }
    }
}
