/*
 * Shows one profile's father, mother and guardian details. Each blank value's row is hidden, and
 * the whole section gives way to an empty-state layout when no username or name was found.
 * newInstance stores the profile in the fragment arguments and onCreate reads it back.
 * onCreateView inflates the binding and only then fills it through showParentDetails, which also
 * decides whether the section or the empty-state layout is visible. Activation-code rows are
 * filled only when the current user's role name is TEACHER_ROLE.
 */
package com.dalverix.touchapp.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.ParentDetailLayoutBinding;
import com.dalverix.touchapp.model.entity.response.MyProfileResponse;
import com.dalverix.touchapp.util.StringUtils;

public class ParentDetailFragment extends GroupFilterFragment {
    private MyProfileResponse profile;
    private ParentDetailLayoutBinding binding;
    /**
     * Set to true only by a non-blank username or name of father, mother or guardian, so contact,
     * email and activation codes alone never count. It starts false per instance and nothing here
     * sets it back to false.
     */
    private boolean hasParentInfo = false;

    /**
     * The profile goes in as a Serializable under the same key that onCreate reads, so the two
     * keys must stay in step.
     */
    public static ParentDetailFragment newInstance(MyProfileResponse profileResponse) {
        Bundle args = new Bundle();
        args.putSerializable("MY_PROFILE_DATA", profileResponse);
        ParentDetailFragment fragment = new ParentDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getSerializable returns null when the key is absent; profile then stays null and
            // onCreateView skips showParentDetails, leaving the layout's default visibility.
            profile = (MyProfileResponse) getArguments().getSerializable("MY_PROFILE_DATA");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_parent_detail_layout, container, false);
        // showParentDetails writes into the binding, so it can only run after the inflate above.
        if (profile != null) {
            showParentDetails();
        }
        return binding.getRoot();
    }

    /**
     * Applies one rule to every field: if StringUtils.isBlank reports the value as not blank, its
     * text view gets the value; otherwise the field's wrapping row is set to GONE. profile must be
     * non-null here, which onCreateView checks before calling.
     */
    private void showParentDetails() {
        if (profile.getParentDetail() != null) {
            // Only usernames and names set hasParentInfo; contact and email rows below fill or
            // hide without affecting it.
            if (!StringUtils.isBlank(profile.getParentDetail().getFatherUsername())) {
                binding.tvFatherUsername.setText(profile.getParentDetail().getFatherUsername());
                hasParentInfo = true;
            } else
                binding.loutFatherUsername.setVisibility(View.GONE);
            if (!StringUtils.isBlank(profile.getParentDetail().getFatherName())) {
                binding.tvFatherName.setText(profile.getParentDetail().getFatherName());
                hasParentInfo = true;
            } else
                binding.loutFatherName.setVisibility(View.GONE);
            if (!StringUtils.isBlank(profile.getParentDetail().getFatherContact())) {
                binding.tvFatherContact.setText(profile.getParentDetail().getFatherContact());
            } else
                binding.loutFatherContact.setVisibility(View.GONE);
            if (!StringUtils.isBlank(profile.getParentDetail().getFatherEmail())) {
                binding.tvFatherEmail.setText(profile.getParentDetail().getFatherEmail());
            } else
                binding.loutFatherEmail.setVisibility(View.GONE);

            if (!StringUtils.isBlank(profile.getParentDetail().getMotherUsername())) {
                binding.tvMotherUsername.setText(profile.getParentDetail().getMotherUsername());
                hasParentInfo = true;
            } else
                binding.loutMotherUsername.setVisibility(View.GONE);
            if (!StringUtils.isBlank(profile.getParentDetail().getMotherName())) {
                binding.tvMotherName.setText(profile.getParentDetail().getMotherName());
                hasParentInfo = true;
            } else
                binding.loutMotherName.setVisibility(View.GONE);
            if (!StringUtils.isBlank(profile.getParentDetail().getMotherContact())) {
                binding.tvMotherContact.setText(profile.getParentDetail().getMotherContact());
            } else
                binding.loutMotherContact.setVisibility(View.GONE);
            if (!StringUtils.isBlank(profile.getParentDetail().getMotherEmail())) {
                binding.tvMotherEmail.setText(profile.getParentDetail().getMotherEmail());
            } else
                binding.loutMotherEmail.setVisibility(View.GONE);

            if (!StringUtils.isBlank(profile.getParentDetail().getGuardianUsername())) {
                binding.tvGuardianUsername.setText(profile.getParentDetail().getGuardianUsername());
                hasParentInfo = true;
            } else
                binding.loutGuardianUsername.setVisibility(View.GONE);
            if (!StringUtils.isBlank(profile.getParentDetail().getGuardianName())) {
                binding.tvGuardianName.setText(profile.getParentDetail().getGuardianName());
                hasParentInfo = true;
            } else
                binding.loutGuardianName.setVisibility(View.GONE);
            if (!StringUtils.isBlank(profile.getParentDetail().getGuardianContact())) {
                binding.tvGuardianContact.setText(profile.getParentDetail().getGuardianContact());
            } else
                binding.loutGuardianContact.setVisibility(View.GONE);
            if (!StringUtils.isBlank(profile.getParentDetail().getGuardianEmail())) {
                binding.tvGuardianEmail.setText(profile.getParentDetail().getGuardianEmail());
            } else
                binding.loutGuardianEmail.setVisibility(View.GONE);

            // The role name must be non-null, since equals is called on it. Any other role hides
            // all three activation-code rows whatever values they hold.
            if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("TEACHER_ROLE")) {
                //Registration Code
                if (!StringUtils.isBlank(profile.getParentDetail().getFatherActivationCode())) {
                    binding.tvFatherActivationCode.setText(profile.getParentDetail().getFatherActivationCode());
                } else
                    binding.loutFatherActivationCode.setVisibility(View.GONE);
                if (!StringUtils.isBlank(profile.getParentDetail().getMotherActivationCode())) {
                    binding.tvMotherActivationCode.setText(profile.getParentDetail().getMotherActivationCode());
                } else
                    binding.loutMotherActivationCode.setVisibility(View.GONE);
                if (!StringUtils.isBlank(profile.getParentDetail().getGuardianActivationCode())) {
                    binding.tvGuardianActivationCode.setText(profile.getParentDetail().getGuardianActivationCode());
                } else
                    binding.loutGuardianActivationCode.setVisibility(View.GONE);
            } else {
                binding.loutFatherActivationCode.setVisibility(View.GONE);
                binding.loutGuardianActivationCode.setVisibility(View.GONE);
                binding.loutMotherActivationCode.setVisibility(View.GONE);
            }
        } else {
            // With no parent detail object, hasParentInfo stays false, so the final block below
            // sets these same two visibilities again.
            binding.loutParentDetail.setVisibility(View.GONE);
            binding.loutNoParentDetail.setVisibility(View.VISIBLE);
        }
        // This final choice overrides row-level results. Example: if only fatherContact is
        // non-blank, its row is filled but hasParentInfo is false, so the whole section is hidden
        // and the empty-state layout is shown.
        if (hasParentInfo) {
            binding.loutParentDetail.setVisibility(View.VISIBLE);
            binding.loutNoParentDetail.setVisibility(View.GONE);
        } else {
            binding.loutParentDetail.setVisibility(View.GONE);
            binding.loutNoParentDetail.setVisibility(View.VISIBLE);
        }
    }
}
