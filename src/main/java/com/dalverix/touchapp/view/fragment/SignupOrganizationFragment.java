/*
 * Collects the organization details for sign-up, checks them field by field, and hands the result
 * on to the admin sign-up screen. Values are read from the CreateOrganizationRequest held by the
 * OrganizationPresenter that is bound to the layout. Both the next button and the keyboard's done
 * action on the contact field run validateForm, and navigateToSignupAdmin is only reached when it
 * returns true. While subscribed to EventBus, between onStart or onResume and onPause,
 * onEditTextEvent clears a field's error when an event for that field arrives. Every length limit
 * is read from a string resource and parsed as an integer.
 */
package com.dalverix.touchapp.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.CreateOrganizationBinding;
import com.dalverix.touchapp.model.entity.other.EditTextEvent;
import com.dalverix.touchapp.model.entity.request.CreateOrganizationRequest;
import com.dalverix.touchapp.presenter.OrganizationPresenter;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.EditTextWatcher;
import com.dalverix.touchapp.util.InputValidator;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.AuthenticationActivity;
import com.dalverix.touchapp.view.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment that loads Sign Up page
 */
public class SignupOrganizationFragment extends GroupFilterFragment implements View.OnClickListener ,TextView.OnEditorActionListener {
    /**
     * Set in onCreateView; the validators and onEditTextEvent all use it, so they must not run
     * before the view exists.
     */
    CreateOrganizationBinding binding;
    private OrganizationPresenter viewModel;
    /**
     * Set in onAttach, replaced by the host activity in onCreateView and cleared in onDetach;
     * navigateToSignupAdmin casts it to BaseActivity, so the host must extend that class.
     */
    private Context context;

    public static SignupOrganizationFragment newInstance() {
        SignupOrganizationFragment fragment = new SignupOrganizationFragment();
        return fragment;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View createOrgView = inflater.inflate(R.layout.fragment_signup_free_organization, container, false);
        binding = DataBindingUtil.bind(createOrgView);
        if (getActivity() != null) {
            context = getActivity();
        }
        // Each call to onCreateView makes a new presenter object and binds it, replacing any
        // earlier one.
        viewModel = new OrganizationPresenter(context);
        binding.setViewModel(viewModel);
        binding.orgNameInput.addTextChangedListener(new EditTextWatcher(context, binding.orgNameInput));
        binding.orgCodeInput.addTextChangedListener(new EditTextWatcher(context, binding.orgCodeInput));
        binding.orgEmailInput.addTextChangedListener(new EditTextWatcher(context, binding.orgEmailInput));
        binding.orgContactInput.addTextChangedListener(new EditTextWatcher(context, binding.orgContactInput));
        binding.nextButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.orgNameInput.setOnEditorActionListener(this);
        binding.orgCodeInput.setOnEditorActionListener(this);
        binding.orgEmailInput.setOnEditorActionListener(this);
        binding.orgContactInput.setOnEditorActionListener(this);
        // The contact field is left out of the emoji filter. setFilters replaces the whole filter
        // array, so any filters set on these fields beforehand are dropped.
        EditText[] emojiDisabledFields = {binding.orgNameInput, binding.orgCodeInput, binding.orgEmailInput};
        for (EditText emojiDisabledField : emojiDisabledFields) {
            emojiDisabledField.setFilters(new InputFilter[]{CommonHelper.getEmojiFilter(context)});
        }
        return createOrgView;
    }

    /**
     * Method to handle On Click Event.
     *
     * @param view - View to identify which component triggers action.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnNext:
                // validateForm shows an error on every failing field before navigation is refused.
                if (validateForm(viewModel.getOrganizationRequest())) {
                    navigateToSignupAdmin();
                }
                break;
            case R.id.backButton:
                // The back button only acts when the host is an AuthenticationActivity; under any
                // other host the tap does nothing.
                if (context instanceof AuthenticationActivity) {
                    ((AuthenticationActivity) context).onBackPressed();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Navigates to the admin sign up screen, passing the organization data along.
     */
    private void navigateToSignupAdmin() {

        Bundle bundle = new Bundle();
        // The admin fragment gets the request object under this key in its arguments.
        bundle.putSerializable("SIGN_UP_ORGANIZATION_DATA", viewModel.getOrganizationRequest());

        ((BaseActivity) context).replaceFragment(R.id.root_frame, SignupOrganizationAdminFragment.newInstance(bundle), true);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received from onStart or onResume until onPause.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After onPause without onStop, onStart is not called again, so registration is restored
        // here. The check avoids registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here means field events that arrive while paused are not received.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Method to handle Event of edit text fields to reset Input layout error.
     *
     * @param editTextEvent - event carrying the id of the edited field
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditTextEvent(EditTextEvent editTextEvent) {

        if (editTextEvent != null) {
            // Only these four field ids reset an error; events for any other id are ignored.
            switch (editTextEvent.getEditTextId()) {
                case R.id.edtOrgName:
                    binding.orgNameLayout.setErrorEnabled(false);
                    break;
                case R.id.edtsignuporgcode:
                    binding.orgCodeLayout.setErrorEnabled(false);
                    break;
                case R.id.edtSignupUserEmail:
                    binding.orgEmailLayout.setErrorEnabled(false);
                    break;
                case R.id.edtSignupOrgContect:
                    binding.orgContactLayout.setErrorEnabled(false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Method to validate full form
     *
     * @param request - Request Object of navigation from Sign up
     * @return boolean - true if all fields are validate else false.
     */
    public boolean validateForm(CreateOrganizationRequest request) {

        // Every validator runs, even after an earlier one fails, so all errors show at once. For
        // example, with a valid name, a blank code, a blank email and a valid contact, the code
        // passes, the email shows its error, and the result is false.
        boolean valid = validateOrganizationName(request.getOrganizationName());

        if (!validateOrganizationCode(request.getOrganizationCode())) {
            valid = false;
        }
        if (!validateEmail(request.getOrganizationEmail())) {
            valid = false;
        }
        if (!validateContactNo(request.getOrganizationContactNo())) {
            valid = false;
        }

        return valid;
    }

    /**
     * Method to validate organization name
     *
     * @param organizationName - organization name value from input text
     * @return boolean - true if  field is validate else false.
     */
    private boolean validateOrganizationName(String organizationName) {

        // A blank name gets the required-field error. Otherwise the rules are checked in order:
        // minimum length, maximum length, then allowed characters. Only the first rule that fails
        // is reported. If a limit resource is not numeric, Integer.parseInt throws
        // NumberFormatException.
        if (!StringUtils.isBlank(organizationName)) {
            if (!InputValidator.hasMinLength(organizationName, Integer.parseInt(getString(R.string.MinLengthTwo)))) {
                InputValidator.showInputLayoutError(binding.orgNameInput, binding.orgNameLayout, String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthTwo)));
                return false;
            } else if (!InputValidator.hasMaxLength(organizationName, Integer.parseInt(getString(R.string.MaxLengthThirty)))) {
                InputValidator.showInputLayoutError(binding.orgNameInput, binding.orgNameLayout, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthThirty)));
                return false;
            } else if (!InputValidator.matchesRegex(organizationName, "^[a-zA-Z0-9\u0080-\u9fff ]*$")) {
                InputValidator.showInputLayoutError(binding.orgNameInput, binding.orgNameLayout, getString(R.string.only_alphanumeric_allow));
                return false;
            } else {
                // Clears an error left over from an earlier failed attempt.
                binding.orgNameLayout.setErrorEnabled(false);
            }
        } else {
            InputValidator.showInputLayoutError(binding.orgNameInput, binding.orgNameLayout, getString(R.string.error_organization_name));
            return false;
        }

        return true;
    }

    /**
     * Method to validate organization code
     *
     * @param organizationCode - organization code value from input text
     * @return boolean - true if  field is validate else false.
     */
    private boolean validateOrganizationCode(String organizationCode) {

        // The code is optional: a blank code returns true without changing the layout's error
        // state.
        if (!StringUtils.isBlank(organizationCode)) {
            if (!InputValidator.hasMaxLength(organizationCode, Integer.parseInt(getString(R.string.MaxLengthTwenty)))) {
                InputValidator.showInputLayoutError(binding.orgCodeInput, binding.orgCodeLayout, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthTwenty)));
                return false;
            } else if (!InputValidator.matchesRegex(organizationCode, "^[a-zA-Z0-9 ]*$")) {
                InputValidator.showInputLayoutError(binding.orgCodeInput, binding.orgCodeLayout, getString(R.string.only_alphanumeric_allow));
                return false;
            } else {
                binding.orgCodeLayout.setErrorEnabled(false);
            }
        }

        return true;
    }

    /**
     * Method to validate email address
     *
     * @param email - Email address value from input text
     * @return boolean - true if  field is validate else false.
     */
    private boolean validateEmail(String email) {
        // The result is collected in a flag rather than by returning early; the outcome is the
        // same as in the other validators.
        boolean valid = true;
        if (!StringUtils.isBlank(email)) {
            // Length is checked before format, so an overlong address gets the length message, not
            // the invalid-email one.
            if (!InputValidator.hasMaxLength(email, Integer.parseInt(getString(R.string.MaxLengthFifty)))) {
                InputValidator.showInputLayoutError(binding.orgEmailInput, binding.orgEmailLayout, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthFifty)));
                valid = false;
            } else if (!InputValidator.isValidEmail(email)) {
                InputValidator.showInputLayoutError(binding.orgEmailInput, binding.orgEmailLayout, getString(R.string.error_email_not_valid));
                valid = false;
            } else {
                binding.orgEmailLayout.setErrorEnabled(false);
            }
        } else {
            InputValidator.showInputLayoutError(binding.orgEmailInput, binding.orgEmailLayout, getString(R.string.error_email));
            valid = false;
        }
        return valid;
    }

    /**
     * Method to validate organization contact number
     *
     * @param contactNo - Contact number value from input text
     * @return boolean - true if  field is validate else false.
     */
    private boolean validateContactNo(String contactNo) {

        // Only the length bounds of the contact number are checked here; its characters are not.
        if (!StringUtils.isBlank(contactNo)) {
            if (!InputValidator.hasMinLength(contactNo, Integer.parseInt(getString(R.string.MinLengthTen)))) {
                InputValidator.showInputLayoutError(binding.orgContactInput, binding.orgContactLayout, String.format(getString(R.string.minLengthMessageForContact), getString(R.string.MinLengthTen)));
                return false;
            } else if (!InputValidator.hasMaxLength(contactNo, Integer.parseInt(getString(R.string.MaxLengthTwelve)))) {
                InputValidator.showInputLayoutError(binding.orgContactInput, binding.orgContactLayout, String.format(getString(R.string.MaxLengthErrorMessageForContact), getString(R.string.MaxLengthTwelve)));
                return false;
            } else {
                binding.orgContactLayout.setErrorEnabled(false);
            }
        } else {
            InputValidator.showInputLayoutError(binding.orgContactInput, binding.orgContactLayout, getString(R.string.error_contact));
            return false;
        }
        return true;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

        switch (textView.getId()) {
            case R.id.edtSignupOrgContect:
                // On the contact field, only the done action is handled. The keyboard is hidden
                // and navigation happens only if the whole form is valid.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (validateForm(viewModel.getOrganizationRequest())) {
                        CommonHelper.hideKeyboard(textView, context);
                        navigateToSignupAdmin();
                    }
                    // Returns true even when the form is invalid, which consumes the action so the
                    // platform's default handling is skipped.
                    return true;
                }
                break;
            default:
                // On the other fields, the next action validates the whole form and consumes the
                // action, so the default next handling does not run.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    validateForm(viewModel.getOrganizationRequest());
                    return true;
                }
                break;
        }

        // Returning false leaves every other action to the platform.
        return false;
    }
}
