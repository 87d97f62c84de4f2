/*
 * Collects an organization admin's name, email and contact number on a form bound to an
 * OrganizationPresenter. That presenter's request may be seeded from a serialized
 * CreateOrganizationRequest in the fragment arguments. The Next button validates all four fields
 * and calls freeRegister only if they pass; a status 200 result then opens CongratulationActivity
 * with the admin's full name. The keyboard's Next and Done actions also run full validation, and
 * EventBus events carrying a field id clear that field's error between onResume and onPause.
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
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.OrganizationSignupBinding;
import com.dalverix.touchapp.presenter.OrganizationPresenter;
import com.dalverix.touchapp.model.entity.other.EditTextEvent;
import com.dalverix.touchapp.model.entity.request.CreateOrganizationRequest;
import com.dalverix.touchapp.model.entity.user.User;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.EditTextWatcher;
import com.dalverix.touchapp.util.InputValidator;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.AuthenticationActivity;
import com.dalverix.touchapp.view.activity.CongratulationActivity;
import com.dalverix.touchapp.view.custom.CustomToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignupOrganizationAdminFragment extends GroupFilterFragment implements View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Set in onCreateView; every validator shows and clears its errors through this binding.
     */
    OrganizationSignupBinding binding;
    private Context context;
    private OrganizationPresenter viewModel;

    public SignupOrganizationAdminFragment() {
    }

    /**
     * The given bundle becomes the arguments as it is; loadRequestFromArguments later reads
     * SIGN_UP_ORGANIZATION_DATA from it.
     */
    public static SignupOrganizationAdminFragment newInstance(Bundle savedInstanceState) {
        SignupOrganizationAdminFragment fragment = new SignupOrganizationAdminFragment();
        fragment.setArguments(savedInstanceState);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signup_free_organization_admin, container, false);
        binding = DataBindingUtil.bind(view);
        if (getActivity() != null) {
            context = getActivity();
        }
        // A new presenter is created each time the view is created, and the arguments are loaded
        // into it right after, replacing its request.
        viewModel = new OrganizationPresenter(context);
        binding.setViewModel(viewModel);
        // Runs after the presenter exists, so whatever request it installs is the one that
        // validation and submit later read.
        loadRequestFromArguments();
        binding.edtFirstName.addTextChangedListener(new EditTextWatcher(context, binding.edtFirstName));
        binding.edtLastName.addTextChangedListener(new EditTextWatcher(context, binding.edtLastName));
        binding.edtContactNo.addTextChangedListener(new EditTextWatcher(context, binding.edtContactNo));
        binding.edtEmailAddress.addTextChangedListener(new EditTextWatcher(context, binding.edtEmailAddress));

        binding.btnNext.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);

        // All four fields report editor actions here, and onEditorAction tells the contact field
        // apart by its id.
        binding.edtFirstName.setOnEditorActionListener(this);
        binding.edtLastName.setOnEditorActionListener(this);
        binding.edtEmailAddress.setOnEditorActionListener(this);
        binding.edtContactNo.setOnEditorActionListener(this);

        // Contact is not in this array, so only the name and email fields receive the emoji
        // filter, which replaces their existing filters.
        EditText editTextArray[] = {binding.edtFirstName, binding.edtLastName,
                binding.edtEmailAddress};
        for (EditText editText : editTextArray) {
            editText.setFilters(new InputFilter[]{CommonHelper.getEmojiFilter(context)});
        }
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

    private void loadRequestFromArguments() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // A missing key yields null, which is set on the presenter as is; if the key holds a
            // Serializable of another type, the cast throws ClassCastException.
            CreateOrganizationRequest createOrganizationRequest = (CreateOrganizationRequest) bundle.getSerializable("SIGN_UP_ORGANIZATION_DATA");
            viewModel.setOrganizationRequest(createOrganizationRequest);
        }
    }

    @Override
    public void onClick(View v) {
        // Validation runs here, before submit, so submit itself assumes the request has already
        // been checked. Ids other than the two handled ones fall through with no action.
        switch (v.getId()) {
            case R.id.backButton:
                if (context instanceof AuthenticationActivity) {
                    ((AuthenticationActivity) context).onBackPressed();
                }
                break;
            case R.id.btnNext:
                if (validateRequest(viewModel.getOrganizationRequest())) {
                    submit();
                }
                break;
        }
    }

    private void submit() {
        // The presenter receives the parent view with the call, and the result arrives in
        // onUserLoaded.
        viewModel.freeRegister(this::onUserLoaded,binding.parentView);
    }

    /**
     * A null user is ignored. On status 200 the display name joins first and last name with one
     * space, taken from the request just validated; for example "Ana" and "Lee" give "Ana Lee".
     * Other statuses show the server message as sent, and exceptions are logged rather than
     * thrown.
     */
    private void onUserLoaded(User user) {
        if (user != null) {
            try {
                if (user.getStatus() == 200) {
                    CommonHelper.showToast(context, CommonHelper.getStringByName(context, user.getMessage()), Toast.LENGTH_SHORT);
                    Bundle bundle = new Bundle();
                    String userName = viewModel.getOrganizationRequest().getFirstName() + " " + viewModel.getOrganizationRequest().getLastName();
                    bundle.putString("ORG_DISPLAY_NAME", userName);
                    startScreen(context, CongratulationActivity.class, true, true, bundle);
                } else {
                    CustomToast.show(context, user.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * All four validators run without stopping early, so every field's error is shown together;
     * validFirst ends false if any of them fails.
     */
    public boolean validateRequest(CreateOrganizationRequest request) {
        boolean validFirst = true;

        if (!validateFirstName(request.getFirstName())) {
            validFirst = false;
        }
        if (!validateLastName(request.getLastName())) {
            validFirst = false;
        }
        if (!validateEmail(request.getEmailAddress())) {
            validFirst = false;
        }
        if (!validateContact(request.getContactNo())) {
            validFirst = false;
        }


        return validFirst;
    }

    /**
     * A blank value marks the name invalid and falls through to the end; every other failure
     * returns at once. The order is blank, min length, max length, then a pattern of letters,
     * spaces and U+0080 to U+9FFF only, so "Al3x" fails only at the last check.
     */
    private boolean validateFirstName(String firstName) {
        boolean isValid = true;
        if (StringUtils.isBlank(firstName)) {
            InputValidator.showInputLayoutError(binding.edtFirstName, binding.tilFirstName, getString(R.string.error_organization_admin_first));
            isValid = false;
        } else if (!InputValidator.hasMinLength(firstName, Integer.parseInt(getString(R.string.MinLengthTwo)))) {
            InputValidator.showInputLayoutError(binding.edtFirstName, binding.tilFirstName, String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthTwo)));
            return false;
        } else if (!InputValidator.hasMaxLength(firstName, Integer.parseInt(getString(R.string.MaxLengthThirty)))) {
            InputValidator.showInputLayoutError(binding.edtFirstName, binding.tilFirstName, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthThirty)));
            return false;
        } else if (!InputValidator.matchesTrimmedRegex(firstName, "[a-zA-Z\u0080-\u9fff ]*$")) {
            InputValidator.showInputLayoutError(binding.edtFirstName, binding.tilFirstName, getString(R.string.only_alphabet_allow));
            return false;
        } else {
            binding.tilFirstName.setErrorEnabled(false);
        }
        return isValid;
    }

    /**
     * Same checks and order as validateFirstName, using the admin last-name message.
     */
    private boolean validateLastName(String lastName) {
        boolean isValid = true;
        if (StringUtils.isBlank(lastName)) {
            InputValidator.showInputLayoutError(binding.edtLastName, binding.tilLastName, getString(R.string.error_organization_admin_last));
            isValid = false;
        } else if (!InputValidator.hasMinLength(lastName, Integer.parseInt(getString(R.string.MinLengthTwo)))) {
            InputValidator.showInputLayoutError(binding.edtLastName, binding.tilLastName, String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthTwo)));
            return false;
        } else if (!InputValidator.hasMaxLength(lastName, Integer.parseInt(getString(R.string.MaxLengthThirty)))) {
            InputValidator.showInputLayoutError(binding.edtLastName, binding.tilLastName, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthThirty)));
            return false;
        } else if (!InputValidator.matchesTrimmedRegex(lastName, "[a-zA-Z\u0080-\u9fff ]*$")) {
            InputValidator.showInputLayoutError(binding.edtLastName, binding.tilLastName, getString(R.string.only_alphabet_allow));
            return false;
        } else {
            binding.tilLastName.setErrorEnabled(false);
        }
        return isValid;
    }

    /**
     * Only the branch that passes both the length and format checks sets true; a blank value gets
     * the admin email message.
     */
    private boolean validateEmail(String emailId) {
        boolean isValid = false;
        if (!StringUtils.isBlank(emailId)) {
            if (!InputValidator.hasMaxLength(emailId, Integer.parseInt(getString(R.string.MaxLengthFifty)))) {
                InputValidator.showInputLayoutError(binding.edtEmailAddress, binding.tilEmailAddress, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthFifty)));
            } else if(!InputValidator.isValidEmail(emailId)) {
                InputValidator.showInputLayoutError(binding.edtEmailAddress, binding.tilEmailAddress, getString(R.string.error_email_not_valid));
            } else {
                binding.tilEmailAddress.setErrorEnabled(false);
                isValid = true;
            }

        } else {
            InputValidator.showInputLayoutError(binding.edtEmailAddress, binding.tilEmailAddress, getString(R.string.error_organization_admin_email));
        }
        return isValid;
    }

    /**
     * Checks only that the number is present and that its length lies within the MinLengthTen and
     * MaxLengthTwelve resource values, not its characters.
     */
    private boolean validateContact(String contactNo) {
        boolean isValid;
        if (!StringUtils.isBlank(contactNo)) {
            if (!InputValidator.hasMinLength(contactNo, Integer.parseInt(getString(R.string.MinLengthTen)))) {
                InputValidator.showInputLayoutError(binding.edtContactNo, binding.tilContactNo, String.format(getString(R.string.minLengthMessageForContact), getString(R.string.MinLengthTen)));
                return false;
            } else if (!InputValidator.hasMaxLength(contactNo, Integer.parseInt(getString(R.string.MaxLengthTwelve)))) {
                InputValidator.showInputLayoutError(binding.edtContactNo, binding.tilContactNo, String.format(getString(R.string.MaxLengthErrorMessageForContact), getString(R.string.MaxLengthTwelve)));
                return false;
            } else {
                binding.tilContactNo.setErrorEnabled(false);
                isValid = true;
            }
        } else {
            InputValidator.showInputLayoutError(binding.edtContactNo, binding.tilContactNo, getString(R.string.error_contact));
            isValid = false;
        }
        return isValid;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events are received only while registered, from onResume until onPause.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it toggles layout errors; any unlisted id leaves everything
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditTextEvent(EditTextEvent editTextEvent) {
        if (null != editTextEvent) {
            switch (editTextEvent.getEditTextId()) {
                case R.id.edt_admin_first_name:
                    binding.tilFirstName.setErrorEnabled(false);
                    break;
                case R.id.edt_admin_last_name:
                    binding.tilLastName.setErrorEnabled(false);
                    break;
                case R.id.edtSignupOrgAdminUserEmail:
                    binding.tilEmailAddress.setErrorEnabled(false);
                    break;
                case R.id.edtSignupOrgAdminContect:
                    binding.tilContactNo.setErrorEnabled(false);
                    break;
            }
        }
    }

    /**
     * On the contact field, Done validates the whole request and hides the keyboard only if it
     * passes, so any errors stay in view with the keyboard open. On the other fields, Next
     * validates the whole request, so fields not yet filled may already show errors. Returning
     * true consumes the action, which skips the TextView's own handling, such as moving focus on
     * Next. Any other action returns false and keeps the default behaviour.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (textView.getId() == binding.edtContactNo.getId()) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (validateRequest(viewModel.getOrganizationRequest())) {
                    CommonHelper.hideKeyboard(textView, context);
                }
                return true;
            }else
                return false;
        } else {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                validateRequest(viewModel.getOrganizationRequest());
                return true;
            }else
                return false;
        }
    }
}
