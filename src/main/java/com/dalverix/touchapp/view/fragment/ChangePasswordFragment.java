/*
 * Validates a password-change form and submits it through a PasswordPresenter that the layout
 * binds to as its view model. validateInputs reads all three values from the presenter's
 * change-password request, not from the EditText widgets. A tap on the submit button runs
 * validation and, only when every field passes, calls presenter.changePassword with
 * handleChangeResponse as the callback. On status 200 the fragment rebinds a new presenter and
 * asks MainActivity to navigate back; any other status shows the server message in a toast.
 */
package com.dalverix.touchapp.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.ChangePasswordBinding;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.presenter.PasswordPresenter;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.InputValidator;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.MainActivity;
import com.dalverix.touchapp.view.custom.CustomToast;

public class ChangePasswordFragment extends GroupFilterFragment {

    private Context context;
    private PasswordPresenter presenter;
    private ChangePasswordBinding binding;

    public static final ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, container, false);
        if (getActivity() != null) {
            context = getActivity();
        }
        // The presenter is built with whatever context is set at this point, the activity when
        // attached.
        presenter = new PasswordPresenter(context);
        binding.setViewModel(presenter);
        EditText[] passwordEditTexts = {binding.oldPasswordInput, binding.newPasswordInput, binding.confirmPasswordInput};
        // All three password fields get the same single InputFilter from CommonHelper, replacing
        // any filters set in the layout.
        for (EditText editText : passwordEditTexts) {
            editText.setFilters(new InputFilter[] { CommonHelper.getInputFilter(context) });
        }
        binding.submitButton.setOnClickListener(view ->  submitChange(view));
        return binding.getRoot();
    }

    private void submitChange(View view) {
        if (validateInputs()) {
            observeChangePassword();
        }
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

    private void observeChangePassword() {
        presenter.changePassword(changeResponse -> handleChangeResponse(changeResponse));
    }

    private void handleChangeResponse(BaseResponse response) {
        // A null response is ignored with no message, and any exception while handling a response
        // is logged to Crashlytics instead of propagating.
        if (response!= null) {
            try {
                if (response.getStatus() == 200) {
                    CommonHelper.hideKeyboard(binding.confirmPasswordInput, context);
                    // The new presenter is bound in place of the one just used, so later submits
                    // read that new instance's request.
                    presenter = new PasswordPresenter(context);
                    binding.setViewModel(presenter);
                    if (context instanceof MainActivity) {
                        ((MainActivity)context).handleBackNavigation();
                    }
                } else {
                    CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            }
            catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    // Checks every field and shows its own error; valid only if all pass
    private boolean validateInputs () {
        boolean valid = true;
        // Each field runs an if/else chain of empty, minimum length and maximum length checks, so
        // it shows only its first failing rule. All three chains always run, so errors appear on
        // every bad field at once.
        if(StringUtils.isEmpty(presenter.getChangePasswordRequest().getOldpassword())){
            InputValidator.showEditTextError(binding.oldPasswordInput, getString(R.string.error_current_pwd));
            valid = false;
        }
        else if(!InputValidator.hasMinLength(presenter.getChangePasswordRequest().getOldpassword(),
                Integer.parseInt(getString(R.string.MinLengthSix)))){
            InputValidator.showEditTextError(binding.oldPasswordInput,
                    String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthSix)));
            valid = false;
        } else if (InputValidator.hasMaxLength(presenter.getChangePasswordRequest().getOldpassword(),
                Integer.parseInt(getString(R.string.MaxLengthThirty)))) {
            // A passing field has any error left from an earlier submit cleared.
            binding.oldPasswordInput.setError(null);
        }
        else {
            InputValidator.showEditTextError(binding.oldPasswordInput,
                    String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthThirty)));
            valid = false;
        }
        if (StringUtils.isEmpty(presenter.getChangePasswordRequest().getNewpassword())) {
            InputValidator.showEditTextError(binding.newPasswordInput, getString(R.string.error_new_pwd));
            valid = false;
        } else if (!InputValidator.hasMinLength(presenter.getChangePasswordRequest().getNewpassword(),
                Integer.parseInt(getString(R.string.MinLengthSix)))) {
            InputValidator.showEditTextError(binding.newPasswordInput,
                    String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthSix)));
            valid = false;
        } else if (InputValidator.hasMaxLength(presenter.getChangePasswordRequest().getNewpassword(),
                Integer.parseInt(getString(R.string.MaxLengthThirty)))){
            binding.newPasswordInput.setError(null);
        } else {
            InputValidator.showEditTextError(binding.newPasswordInput,
                    String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthThirty)));
            valid = false;
        }
        if (StringUtils.isEmpty(presenter.getChangePasswordRequest().getConfirmpassword())) {
            InputValidator.showEditTextError(binding.confirmPasswordInput, getString(R.string.error_confirm_password));
            valid = false;
        } else if (!InputValidator.hasMinLength(presenter.getChangePasswordRequest().getConfirmpassword(),
                Integer.parseInt(getString(R.string.MinLengthSix)))) {
            InputValidator.showEditTextError(binding.confirmPasswordInput,
                    String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthSix)));
            valid = false;
        } else if (!InputValidator.hasMaxLength(presenter.getChangePasswordRequest().getConfirmpassword(),
                Integer.parseInt(getString(R.string.MaxLengthThirty)))) {
            InputValidator.showEditTextError(binding.confirmPasswordInput,
                    String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthThirty)));
            valid = false;
        } else if (!presenter.getChangePasswordRequest().getConfirmpassword().equals(presenter.getChangePasswordRequest().getNewpassword())) {
            InputValidator.showEditTextError(binding.confirmPasswordInput, getString(R.string.error_password_not_match));
            valid = false;
        } else if (presenter.getChangePasswordRequest().getNewpassword().equals(presenter.getChangePasswordRequest().getOldpassword())) {
            CommonHelper.showToast(context, getString(R.string.error_pwd_same), Toast.LENGTH_LONG);
            valid = false;
        } else {
            binding.confirmPasswordInput.setError(null);
        }
        return valid;
    }

}
