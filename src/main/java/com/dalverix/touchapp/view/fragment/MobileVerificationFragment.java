/*
 * Confirms a user's mobile number during signup with a one-time code, then opens
 * ExiestConnectSignupActivity. A VerifyUserRequest is filled from the ActivationCodeVerifyResponse
 * in the arguments and stored in UserAccountPresenter, which also serves as the binding's view
 * model and holds the request for every later call. The get OTP button validates the contact and
 * asks the presenter to send a code. The first successful send opens a dialog where the code is
 * entered, length-checked and sent for verification, and a successful verification closes the
 * dialog and starts the next screen with that response.
 */
package com.dalverix.touchapp.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.VerifyUserBinding;
import com.dalverix.touchapp.model.entity.request.VerifyUserRequest;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.user.ActivationCodeVerifyResponse;
import com.dalverix.touchapp.presenter.UserAccountPresenter;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.InputValidator;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.ExiestConnectSignupActivity;
import com.dalverix.touchapp.view.custom.CustomToast;

public class MobileVerificationFragment extends GroupFilterFragment implements View.OnClickListener {

    private Context context;
    private VerifyUserBinding binding;
    private VerifyUserRequest verifyRequest;
    /**
     * Dialog for entering the code; built on the first successful send and dismissed on success or
     * Cancel.
     */
    private Dialog activationDialog;
    private View dialogView;
    /**
     * Holds the shared VerifyUserRequest; every validation and request reads it from here.
     */
    private UserAccountPresenter profileRepository;

    public static MobileVerificationFragment newInstance(Bundle arguments) {
        // arguments must be non-null, because prefillFromActivationResponse reads them without a check.
        MobileVerificationFragment mobileVerificationFragment = new MobileVerificationFragment();
        mobileVerificationFragment.setArguments(arguments);
        return mobileVerificationFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signup_mobile_verification, container, false);
        binding = DataBindingUtil.bind(view);
        if (getActivity() != null) {
            context = getActivity();
        }
        // The presenter and request must exist before prefillFromActivationResponse, which links
        // them.
        profileRepository = new UserAccountPresenter(context);
        verifyRequest = new VerifyUserRequest();
        binding.getOtpButton.setOnClickListener(this);
        prefillFromActivationResponse();
        return view;
    }

    private void prefillFromActivationResponse() {
        // The response is read under ACTIVATION_CODE_RESPONSE_DATA. Without one, no request is set
        // on the presenter and no view model is bound.
        ActivationCodeVerifyResponse response = (ActivationCodeVerifyResponse) getArguments().getSerializable("ACTIVATION_CODE_RESPONSE_DATA");
        if (response != null) {
            verifyRequest.setFirstName(response.getFirstName());
            verifyRequest.setLastName(response.getLastName());
            verifyRequest.setContactNo(response.getContactNo());
            verifyRequest.setUserRoleDetailId(response.getUserRoleDetailId());
            profileRepository.setVerifyUserRequest(verifyRequest);
            binding.setViewModel(profileRepository);
            // Parent accounts hide the last name field; the role name must match exactly,
            // including case.
            if (response.getUserRoleName().equals("PARENT_ROLE")) {
                binding.lastNameLayout.setVisibility(View.GONE);
            } else {
                binding.lastNameLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Click event for the get otp button.
     *
     * @param v the component on which event triggered
     */
    @Override
    public void onClick(View v) {
        // Only the get OTP id acts; false marks a first send, so success opens the code dialog.
        switch (v.getId()) {
            case R.id.btnGetOTP:
                CommonHelper.hideKeyboard(binding.signupLayout, context);
                requestOtp(false);
                break;
            default:
                break;
        }
    }

    private void submitOtp() {
        // Sends the request held by the presenter, which already carries the code stored by
        // verifyOtp.
        profileRepository.verifyOtp(response -> onActivationCodeVerified(response));
    }

    private void onActivationCodeVerified(ActivationCodeVerifyResponse response) {
        if (response != null) {
            try {
                // On 200 the dialog is closed and the verify response is passed on under the same
                // key this fragment reads. Other statuses show the server message and leave the
                // dialog open.
                if (response.getStatus() == 200) {
                    if (activationDialog != null) {
                        activationDialog.dismiss();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ACTIVATION_CODE_RESPONSE_DATA", response);
                    startScreen(context, ExiestConnectSignupActivity.class, false, false, bundle);
                } else {
                    CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception exception) {
                Crashlytics.logException(exception);
            }
        }

    }

    private void requestOtp(boolean isResendClicked) {
        // When the contact fails validation nothing is sent; the error is shown on the field
        // instead.
        if (isValidContact(profileRepository.getVerifyUserRequest().getContactNo())) {
            profileRepository.sendVerificationOtp(response -> onOtpSent(isResendClicked, response));
        }
    }

    private void onOtpSent(boolean isResendClicked, BaseResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    CommonHelper.showToast(context, getString(R.string.toast_otp_send_sucess), Toast.LENGTH_SHORT);
                    // A resend keeps using the open dialog; only the first send builds one.
                    if (!isResendClicked) {
                        showOtpDialog();
                    }
                } else {
                    CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception exception) {
                Crashlytics.logException(exception);
            }
        }
    }

    /**
     * Validates contact
     *
     * @return the boolean
     */
    private boolean isValidContact(String contact) {
        // Checks run in order: blank, too short, too long. The first failure sets the field error
        // and returns false. The limits come from string resources parsed with Integer.parseInt,
        // so they must hold plain integers.
        boolean isValid = false;
        if (StringUtils.isBlank(contact)) {
            InputValidator.showInputLayoutError(binding.contactInput, binding.contactLayout, getString(R.string.error_contact));
        } else if (!InputValidator.hasMinLength(contact, Integer.parseInt(getString(R.string.MinLengthTen)))) {
            InputValidator.showInputLayoutError(binding.contactInput, binding.contactLayout, String.format(getString(R.string.minLengthMessageForContact),
                    getString(R.string.MinLengthTen)));
        } else if (!InputValidator.hasMaxLength(contact, Integer.parseInt(getString(R.string.MaxLengthTwelve)))) {
            InputValidator.showInputLayoutError(binding.contactInput, binding.contactLayout, String.format(getString(R.string.MaxLengthErrorMessageForContact),
                    getString(R.string.MaxLengthTwelve)));
        } else {
            // Clears any earlier error once the contact passes.
            binding.contactLayout.setErrorEnabled(false);
            isValid = true;
        }
        return isValid;
    }

    private void showOtpDialog() {
        dialogView = LayoutInflater.from(context).inflate(R.layout.view_dialog_activation_code, null);
        activationDialog = new Dialog(context);
        activationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only Cancel or a successful verification closes it.
        activationDialog.setCancelable(false);
        activationDialog.setContentView(dialogView);
        if (activationDialog.getWindow() != null) {
            activationDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        Button btnVerify = (Button) dialogView.findViewById(R.id.btnVerify);
        Button cancelButton = (Button) dialogView.findViewById(R.id.btnCancel);
        final EditText edtActivationCode = (EditText) activationDialog.findViewById(R.id.edtActivationCode);
        TextView txtResendOtp = (TextView) dialogView.findViewById(R.id.txtResendOtp);
        // setFilters replaces any filters already on the field with the emoji filter.
        edtActivationCode.setFilters(new InputFilter[]{CommonHelper.getEmojiFilter(context)});
        btnVerify.setOnClickListener(view -> verifyOtp(edtActivationCode, view));
        txtResendOtp.setOnClickListener(view -> onResendOtpClicked(view));
        cancelButton.setOnClickListener(view -> onCancelClicked(edtActivationCode, view));
        activationDialog.show();
    }

    private void verifyOtp(EditText edtActivationCode, View view) {
        // The trimmed code is stored on the shared request before it is checked.
        profileRepository.getVerifyUserRequest().setOtpVerificationCode(edtActivationCode.getText().toString().trim());
        if (StringUtils.isBlank(profileRepository.getVerifyUserRequest().getOtpVerificationCode())) {
            InputValidator.showEditTextError(edtActivationCode, getString(R.string.error_verify_code));
        } else if (!InputValidator.hasMinLength(profileRepository.getVerifyUserRequest().getOtpVerificationCode(), Integer.parseInt(getString(R.string.MinLengthFour)))) {
            InputValidator.showEditTextError(edtActivationCode, String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthFour)));
        } else if (!InputValidator.hasMaxLength(profileRepository.getVerifyUserRequest().getOtpVerificationCode(), Integer.parseInt(getString(R.string.MinLengthFour)))) {
            InputValidator.showEditTextError(edtActivationCode, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MinLengthFour)));
        } else {
            edtActivationCode.setError(null);
            CommonHelper.hideKeyboard(binding.signupLayout, context);
            submitOtp();
        }
    }

    private void onResendOtpClicked(View v) {
        CommonHelper.hideKeyboard(binding.signupLayout, context);
        requestOtp(true);
    }

    private void onCancelClicked(EditText edtActivationCode, View v) {
        // Leaves the shared request with no code after a cancel; verifyOtp sets it again on the
        // next attempt.
        profileRepository.getVerifyUserRequest().setOtpVerificationCode(null);
        edtActivationCode.setText("");
        activationDialog.dismiss();
    }
}
