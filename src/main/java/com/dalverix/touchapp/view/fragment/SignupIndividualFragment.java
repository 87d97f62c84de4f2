/*
 * Collects an individual's signup details in data-bound fields, checks them on the device, and
 * sends them through a RegistrationPresenter whose request object backs the form. The Next button
 * runs validateRequest, which reports every failing field at once. Only when all checks pass does
 * it ask the presenter to register, with onUserLoaded as the callback. Organization type is not
 * typed but picked in a radio dialog: the chosen label is kept in organizationType and mapped to a
 * fixed code when OK is pressed. While the fragment is registered with EventBus, from onStart or
 * onResume until onPause, events carrying an edit text id clear that field's error.
 */
package com.dalverix.touchapp.view.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.IndividualSignupBinding;
import com.dalverix.touchapp.databinding.RadioBindingBase;
import com.dalverix.touchapp.presenter.RegistrationPresenter;
import com.dalverix.touchapp.model.entity.other.EditTextEvent;
import com.dalverix.touchapp.model.entity.request.FreeRegistrationIndividualRequest;
import com.dalverix.touchapp.model.entity.user.User;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.EditTextWatcher;
import com.dalverix.touchapp.util.InputValidator;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.AuthenticationActivity;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.activity.FreeRegisterIndividualVerificationActivity;
import com.dalverix.touchapp.view.custom.CustomToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Signup screen for individual
 */
public class SignupIndividualFragment extends GroupFilterFragment implements View.OnClickListener {

    /**
     * Host context. It is set in onAttach, replaced by the activity in onCreateView, and null
     * after onDetach, so every use here assumes the fragment is attached.
     */
    private Context context;
    private IndividualSignupBinding binding;
    /**
     * Visible label of the radio button last checked in the organization type dialog. It persists
     * across openings of the dialog and is read only when OK is pressed.
     */
    private String organizationType;
    /**
     * Owns the registration request the layout binds to, so validation and submit read the entered
     * values from that request rather than from the views.
     */
    private RegistrationPresenter viewModel;

    public SignupIndividualFragment() {
        // Required empty public constructor
    }

    public static SignupIndividualFragment newInstance() {
        // Takes no arguments, so the form always starts from whatever request a new presenter
        // holds.
        return new SignupIndividualFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated first and then bound, so the returned view and the binding share
        // the same widgets.
        View view = inflater.inflate(R.layout.fragment_signup_free_individual, container, false);
        binding = DataBindingUtil.bind(view);
        // If getActivity is null, context keeps the value stored by onAttach, and the presenter is
        // built with that.
        if (getActivity() != null) {
            context = getActivity();
        }
        viewModel = new RegistrationPresenter(context);
        binding.setViewModel(viewModel);
        // One watcher is attached to each of the six input fields, including organization type;
        // onEditTextEvent clears errors by the id an event carries.
        binding.edtFirstName.addTextChangedListener(new EditTextWatcher(context, binding.edtFirstName));
        binding.edtLastName.addTextChangedListener(new EditTextWatcher(context, binding.edtLastName));
        binding.edtEmailAddress.addTextChangedListener(new EditTextWatcher(context, binding.edtEmailAddress));
        binding.edtContactNo.addTextChangedListener(new EditTextWatcher(context, binding.edtContactNo));
        binding.edtOrganizationName.addTextChangedListener(new EditTextWatcher(context, binding.edtOrganizationName));
        binding.edtOrganizationType.addTextChangedListener(new EditTextWatcher(context, binding.edtOrganizationType));

        binding.backButton.setOnClickListener(this);
        binding.btnSignupNext.setOnClickListener(this);
        // A click on the organization type field goes through onClick to the picker dialog.
        binding.edtOrganizationType.setOnClickListener(this);

        // The contact number field is not in this array, so only the name, email and organization
        // fields receive the emoji filter.
        EditText editTextArray[] = {binding.edtFirstName, binding.edtLastName,
                binding.edtEmailAddress, binding.edtOrganizationName,
                binding.edtOrganizationType};
        for (EditText editText : editTextArray) {
            // setFilters replaces the field's existing filter array, so afterwards the emoji
            // filter is the only filter on each listed field.
            editText.setFilters(new InputFilter[]{CommonHelper.getEmojiFilter(context)});
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored here as well, so the context is available before onCreateView runs.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity after detaching; any later
        // callback sees null.
        context = null;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id for the three views given this listener in onCreateView; any other
        // id does nothing.
        switch (v.getId()) {
            case R.id.backButton:
                // The back button acts only when the host is an AuthenticationActivity; in any
                // other host it does nothing.
                if (context instanceof AuthenticationActivity) {
                    ((AuthenticationActivity) context).onBackPressed();
                }
                break;
            case R.id.btnSignupNext:
                submit();
                break;
            case R.id.edtSignUpIndOrgType:
                showOrganizationTypeDialog();
                break;
            default:
                break;
        }
    }

    private void submit() {
        if (validateRequest(viewModel.getRegistrationRequest())) {
            // Registration starts only after every check passes. The presenter receives the root
            // layout view with the call, and onUserLoaded receives the result.
            viewModel.registerIndividual(this::onUserLoaded, binding.routFreeRegInd);
        }
    }

    /**
     * A null user is ignored. Status 200 shows the server message resolved as a string resource
     * name, then opens phone verification; any other status shows the raw message.
     */
    private void onUserLoaded(User user) {
        if (user != null) {
            try {
                if (user.getStatus() == 200) {
                    CommonHelper.showToast(context, CommonHelper.getStringByName(context, user.getMessage()), Toast.LENGTH_SHORT);
                    Bundle bundle = new Bundle();
                    // The number comes from the request, not the response, so it is exactly the
                    // value that passed validateContact.
                    String phoneNumber = viewModel.getRegistrationRequest().getContactNo();
                    bundle.putString("CONTACT_NUMBER", phoneNumber);
                    ((BaseActivity) context).startScreen(context, FreeRegisterIndividualVerificationActivity.class, true, true, bundle);
                } else {
                    CustomToast.show(context, user.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                // Any exception in this branch is logged instead of crashing the screen, including
                // a failed cast when the host is not a BaseActivity.
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only while registered, from onStart or onResume until onPause.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On a normal start, onStart has already registered. This check prevents a second
        // registration, and after onPause it re-registers on a resume that skips onStart.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it changes views. It clears the error state of the named
     * field; the organization type id or any unlisted id falls to default and changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditTextEvent(EditTextEvent editTextEvent) {
        if (null != editTextEvent) {
            switch (editTextEvent.getEditTextId()) {
                case R.id.edtSignUpIndFName:
                    binding.tilFirstName.setErrorEnabled(false);
                    break;
                case R.id.edtSignUpIndLName:
                    binding.tilLastName.setErrorEnabled(false);
                    break;
                case R.id.edtSignUpIndOrgName:
                    binding.tilOrganizationName.setErrorEnabled(false);
                    break;
                case R.id.edtSignUpIndEmail:
                    binding.tilEmailAddress.setErrorEnabled(false);
                    break;
                case R.id.edtSignUpIndContact:
                    binding.tilContactNo.setErrorEnabled(false);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Organization name is optional, and a blank value passes without touching the error display.
     * Otherwise the checks run as min length, max length, then pattern, and the first failure sets
     * its message and returns false. The pattern accepts ASCII letters, digits, spaces and
     * characters from U+0080 to U+9FFF, so "Acme Labs" passes while "Acme & Co" fails on the
     * ampersand.
     */
    private boolean validateOrganizationName(String organizationName) {
        if (!StringUtils.isBlank(organizationName)) {
            if (!InputValidator.hasMinLength(organizationName, Integer.parseInt(getString(R.string.MinLengthTwo)))) {
                InputValidator.showInputLayoutError(binding.edtOrganizationName, binding.tilOrganizationName, String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthTwo)));
                return false;
            } else if (!InputValidator.hasMaxLength(organizationName, Integer.parseInt(getString(R.string.MaxLengthThirty)))) {
                InputValidator.showInputLayoutError(binding.edtOrganizationName, binding.tilOrganizationName, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthThirty)));
                return false;
            } else if (!InputValidator.matchesRegex(organizationName, "^[a-zA-Z0-9\u0080-\u9fff ]*$")) {
                InputValidator.showInputLayoutError(binding.edtOrganizationName, binding.tilOrganizationName, getString(R.string.only_alphanumeric_allow));
                return false;
            }
            binding.tilOrganizationName.setErrorEnabled(false);
            return true;
        } else {
            return true;
        }
    }

    /**
     * A blank value sets isValid to false and falls through to the end, while every other failure
     * returns at once; both paths end with false. Checks run as blank, min length, max length,
     * then pattern, and only the first failing message is shown. The limits are string resources
     * parsed as ints, so a non-numeric resource would throw NumberFormatException. The pattern
     * allows letters, spaces and U+0080 to U+9FFF but no digits, so "Jo3" fails only at the last
     * check.
     */
    public boolean validateFirstName(String firstName) {
        boolean isValid = true;
        if (StringUtils.isBlank(firstName)) {
            InputValidator.showInputLayoutError(binding.edtFirstName, binding.tilFirstName, getString(R.string.error_first_name));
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
     * Same rules and order as validateFirstName, using the last-name blank message.
     */
    public boolean validateLastName(String lastName) {
        boolean isValid = true;
        if (StringUtils.isBlank(lastName)) {
            InputValidator.showInputLayoutError(binding.edtLastName, binding.tilLastName, getString(R.string.error_lastname));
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
     * isValid starts false, and only the branch that passes every check sets it true. Max length
     * is checked before format, so an address that is both too long and malformed reports only the
     * length.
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
            InputValidator.showInputLayoutError(binding.edtEmailAddress, binding.tilEmailAddress, getString(R.string.error_email));
        }
        return isValid;
    }

    /**
     * The contact number must be non-blank and within the limits parsed from the MinLengthTen and
     * MaxLengthTwelve resources. Only its length is checked here, not the characters it holds.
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

    /**
     * Every validator is called regardless of earlier results, so one tap shows the errors for all
     * fields together. A blank organization type is reported by a toast rather than under the
     * field.
     */
    public boolean validateRequest(FreeRegistrationIndividualRequest request) {
        boolean isValid = true;

        if (!validateFirstName(request.getFirstName())) {
            isValid = false;
        }
        if (!validateLastName(request.getLastName())) {
            isValid = false;
        }
        if (!validateEmail(request.getEmailAddress())) {
            isValid = false;
        }
        if (!validateContact(request.getContactNo())) {
            isValid = false;
        }
        if (!validateOrganizationName(request.getOrganizationName())) {
            isValid = false;
        }
        if (StringUtils.isBlank(request.getOrganizationType())) {
            CommonHelper.showToast(context, getString(R.string.error_select_organization_type), Toast.LENGTH_SHORT);
            isValid = false;
        }
        return isValid;
    }

    /**
     * Builds a dialog from the radio layout binding with a custom gray title. The radios are
     * preselected from the stored request code before the change listener is attached. Because of
     * that, preselection does not write organizationType, which keeps the label from any earlier
     * pick in this fragment.
     */
    private void showOrganizationTypeDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        ViewDataBinding view = DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.view_custom_dailog_free_signup, null, false));
        RadioBindingBase radioBindingBase = (RadioBindingBase) view;
        radioBindingBase.setOrganizationRadioHandler(this);
        // setHeight takes pixels and setTextSize(15) takes scaled sp, so the title height does not
        // scale with screen density.
        TextView titleTextView = new TextView(context);
        titleTextView.setText(getString(R.string.select_organization_type));
        titleTextView.setGravity(Gravity.CENTER);
        titleTextView.setTextSize(15);
        titleTextView.setBackgroundColor(Color.GRAY);
        titleTextView.setHeight(120);
        titleTextView.setTextColor(Color.WHITE);
        alert.setCustomTitle(titleTextView);
        alert.setView(radioBindingBase.getRoot());
        // Codes are compared ignoring case; a code that matches neither leaves both radios as the
        // layout sets them.
        if (!StringUtils.isBlank(viewModel.getRegistrationRequest().getOrganizationType())) {
            if (viewModel.getRegistrationRequest().getOrganizationType().equalsIgnoreCase("ACADEMIC")) {
                radioBindingBase.academicRadio.setChecked(true);
                radioBindingBase.nonAcademicRadio.setChecked(false);
            } else if (viewModel.getRegistrationRequest().getOrganizationType().equalsIgnoreCase("NONACADEMIC")) {
                radioBindingBase.academicRadio.setChecked(false);
                radioBindingBase.nonAcademicRadio.setChecked(true);
            }
        }
        // The binding is passed along so the handler can read the label of the checked button.
        radioBindingBase.organizationRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onOrganizationTypeChanged(radioBindingBase, group, checkedId));
        alert.setPositiveButton(R.string.ok, (dialog, which) -> onOrganizationTypeConfirmed(dialog, which));
        alert.setNegativeButton(R.string.Cancel, SignupIndividualFragment::onDialogCancelled);
        alert.show();
    }

    /**
     * Stores the button's displayed text, not a code; onOrganizationTypeConfirmed maps it back by
     * comparing it with the same string resources.
     */
    private void onOrganizationTypeChanged(RadioBindingBase radioBindingBase, RadioGroup group, int checkedId) {
        if (checkedId == R.id.academicRadio) {
            organizationType = radioBindingBase.academicRadio.getText().toString();
        } else if (checkedId == R.id.nonAcademicRadio) {
            organizationType = radioBindingBase.nonAcademicRadio.getText().toString();
        }
    }

    /**
     * With no pick yet, it shows the select message and leaves the request unchanged. Otherwise
     * the label is mapped to ACADEMIC or NONACADEMIC and shown in the field. A label matching
     * neither string still fills the field but leaves the request's type as it was.
     */
    private void onOrganizationTypeConfirmed(DialogInterface dialog, int which) {
        if(!StringUtils.isBlank(organizationType)) {
            if (organizationType.equals(getString(R.string.academic))) {
                viewModel.getRegistrationRequest().setOrganizationType("ACADEMIC");
            } else if (organizationType.equals(getString(R.string.nonAcademic))) {
                viewModel.getRegistrationRequest().setOrganizationType("NONACADEMIC");
            }
            binding.edtOrganizationType.setText(organizationType);
            dialog.dismiss();
        }else{
            CommonHelper.showToast(context, getString(R.string.error_select_organization_type), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Static, so it can be passed as a method reference matching DialogInterface.OnClickListener
     * without any fragment state.
     */
    private static void onDialogCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
