/*
 * Runs a two-step password reset: the user first enters a reset code, and once the server accepts
 * it, enters and confirms a new password. The user name and contact come from a UserDetail in the
 * intent extras and feed the presenter's requests and the masked description text. Button clicks
 * and keyboard actions route into the same validators, which mark the field with an error and stop
 * at the first failing rule. Only when validation passes is the presenter called, and it answers
 * through a callback with a UserDetail. The codeVerified flag, set on a successful code check,
 * changes what Back does.
 */
package com.dalverix.touchapp.view.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.AbstractResetPasswordBinding;
import com.dalverix.touchapp.model.entity.user.UserDetail;
import com.dalverix.touchapp.presenter.PasswordPresenter;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.InputValidator;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.CustomToast;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {

    Activity activity;
    AbstractResetPasswordBinding binding;
    String maskedContact;
    /**
     * True when the contact in the extras is an e-mail address; it chooses the masking rule and
     * the description text.
     */
    boolean chkMail;

    private PasswordPresenter viewModel;
    /**
     * Becomes true only after the server accepts the reset code, and is read by onBackPressed.
     */
    boolean codeVerified = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_resetpwd);
        viewModel = new PasswordPresenter(activity);
        binding.setViewModel(viewModel);
        loadForgotPasswordData();
        binding.btnVerify.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.forgotPasswordCode.setOnEditorActionListener(this);
        binding.editPassword.setOnEditorActionListener(this);
        binding.confirmPassword.setOnEditorActionListener(this);

        // Applies the emoji filter to all four inputs; setFilters replaces any filters already on
        // a field, such as a length limit set in the layout.
        EditText[] tempEditTextArray = new EditText[]{binding.forgotPasswordCode, binding.editUsername, binding.editPassword, binding.confirmPassword};
        for (EditText edit : tempEditTextArray) {
            edit.setFilters(new InputFilter[]{CommonHelper.getEmojiFilter(activity)});
        }
    }

    private void loadForgotPasswordData() {
        // The user name is copied into the reset request so that both later presenter calls carry
        // it.
        UserDetail forgotPasswordData = (UserDetail) getIntent().getExtras().getSerializable("FORGOT_PWD_DATA");
        if (forgotPasswordData != null) {
            viewModel.getResetPwdRequest().setUserName(forgotPasswordData.getUserName());
            chkMail = forgotPasswordData.isChkMail();
            if (chkMail) {
                // Keeps the domain as is and masks all but the last four characters before the @;
                // for example a local part abcdefg becomes ***defg, followed by @ and the domain.
                String[] contact = forgotPasswordData.getContactMail().split("@");
                String preAt = contact[0];
                int len = preAt.length();
                // Local parts shorter than five characters are not masked, so the whole address is
                // shown.
                if (len >= 5) {
                    String touchEnd = preAt.substring(Math.max(preAt.length() - 4, 0));
                    len = len - 4;

                    StringBuilder asteriskHandler = new StringBuilder();
                    for (int i = 1; i <= len; i++) {
                        asteriskHandler.append("*");
                    }
                    maskedContact = asteriskHandler.append(touchEnd + "@" + contact[1]).toString();
                } else maskedContact = forgotPasswordData.getContactMail();

                binding.txtDesc.setText(getString(R.string.lbl_reset_title_desc) + " " + maskedContact + ". " + getString(R.string.lbl_reset_mail_desc));

            } else {
                // For a non-mail contact only the last three characters stay visible behind seven
                // fixed asterisks, so 5551234 gives *******234; Math.max keeps the substring start
                // from going negative on contacts shorter than three.
                maskedContact = "*******" + forgotPasswordData.getContactMail().substring(Math.max(forgotPasswordData.getContactMail().length() - 3, 0));
                binding.txtDesc.setText(getString(R.string.lbl_reset_title_desc) + " " + maskedContact + ". " + getString(R.string.lbl_reset_contact_desc));
            }
        }
    }


    /**
     * @return true if the Password is valid, or false if the Password is invalid.
     */
    private boolean validatePassword() {
        // Rules are checked in order and stop at the first failure, so one message shows at a
        // time; the length limits are string resources parsed with Integer.parseInt, so those
        // resources must hold plain integers.
        if (StringUtils.isEmpty(viewModel.getResetPwdRequest().getPassword())) {
            InputValidator.showEditTextError(binding.editPassword, getString(R.string.error_pwd_mandatory));
            return false;
        } else if (!InputValidator.hasMinTrimmedLength(viewModel.getResetPwdRequest().getPassword(), Integer.parseInt(getString(R.string.MinLengthSix)))) {
            InputValidator.showEditTextError(binding.editPassword, String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthSix)));
            return false;
        } else if (!InputValidator.hasMaxLengthNonBlank(viewModel.getResetPwdRequest().getPassword(), Integer.parseInt(getString(R.string.MaxLengthThirty)))) {
            InputValidator.showEditTextError(binding.editPassword, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthThirty)));
            return false;
        } else {
            // Clearing the error removes one left by an earlier failed attempt.
            binding.editPassword.setError(null);
        }
        return true;
    }

    /**
     * @return true if the CONFIRM PASSWORD is valid, or false if the CONFIRM PASSWORD is invalid.
     */
    private boolean validateConfirmPassword() {
        if (StringUtils.isEmpty(viewModel.getResetPwdRequest().getConfirmPassword())) {
            InputValidator.showEditTextError(binding.confirmPassword, getString(R.string.error_confirm_password));
            return false;
        } else if (!InputValidator.hasMinTrimmedLength(viewModel.getResetPwdRequest().getConfirmPassword(), Integer.parseInt(getString(R.string.MinLengthSix)))) {
            InputValidator.showEditTextError(binding.confirmPassword, String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthSix)));
            return false;
        } else if (!InputValidator.hasMaxLengthNonBlank(viewModel.getResetPwdRequest().getConfirmPassword(), Integer.parseInt(getString(R.string.MaxLengthThirty)))) {
            InputValidator.showEditTextError(binding.confirmPassword, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthThirty)));
            return false;
        } else if (!viewModel.getResetPwdRequest().getConfirmPassword().equals(viewModel.getResetPwdRequest().getPassword())) {
            InputValidator.showEditTextError(binding.confirmPassword, getString(R.string.error_password_not_match));
            return false;
        } else {
            binding.confirmPassword.setError(null);
        }
        return true;
    }

    public boolean validatePasswords() {
        // The && short-circuits, so the confirm field is neither checked nor marked until the
        // password itself passes.
        return validatePassword() && validateConfirmPassword();
    }

    @Override
    public void onBackPressed() {
        // Once the code is verified, Back leaves the app through CommonHelper.exitApp instead of
        // returning to the previous screen.
        if (codeVerified) CommonHelper.exitApp();
        else super.onBackPressed();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnVerify:
                verifyResetCode();
                break;
            case R.id.btnSave:
                // Both fields must pass before the presenter is asked to reset the password.
                if (validatePasswords()) {
                    submitNewPassword();
                }
                break;
        }
    }

    private boolean verifyResetCode() {
        if (validateResetCode(viewModel.getVerifyResetPwdRequest().getForgotPasswordCode())) {
            callVerifyCode();
            return true;
        }
        return false;
    }

    public boolean validateResetCode(String resetCode) {
        // Blank rather than empty is checked, so a code of only spaces is rejected here even
        // though the pattern below allows spaces.
        if (StringUtils.isBlank(resetCode)) {
            InputValidator.showEditTextError(binding.forgotPasswordCode, getString(R.string.error_reset_code));
            return false;
        } else if (!InputValidator.hasMinLength(resetCode, Integer.parseInt(getString(R.string.MinLengthTwo)))) {
            InputValidator.showEditTextError(binding.forgotPasswordCode, String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthTwo)));
            return false;
        } else if (!InputValidator.hasMaxLength(resetCode, Integer.parseInt(getString(R.string.MinLengthTen)))) {
            InputValidator.showEditTextError(binding.forgotPasswordCode, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MinLengthTen)));
            return false;
        } else if (!InputValidator.matchesRegex(resetCode, "^[a-zA-Z0-9 ]*$")) {
            InputValidator.showEditTextError(binding.forgotPasswordCode, getString(R.string.only_alphanumeric_allow));
            return false;
        } else binding.forgotPasswordCode.setError(null);
        return true;
    }

    private void callVerifyCode() {
        // The presenter reports back through this callback with a UserDetail.
        viewModel.verifyResetCode(userDetail -> onVerifyCodeResult(userDetail), binding.parentView);
    }

    private void onVerifyCodeResult(UserDetail userDetail) {
        // A null result is ignored without any message.
        if (userDetail != null) {
            try {
                if (userDetail.getStatus() == 200) { // 200 code of success
                    // On success the message is looked up as a string resource name, while the
                    // failure branch below shows the message text directly.
                    CommonHelper.showToast(activity, CommonHelper.getStringByName(activity, userDetail.getMessage()), Toast.LENGTH_SHORT);
                    codeVerified = true;
                    binding.forgotPasswordCode.setError(null);
                    // Locks the code field and reveals the password section so the second step can
                    // start.
                    binding.forgotPasswordCode.setFocusable(false);
                    binding.forgotPasswordCode.setCursorVisible(false);
                    binding.editPassword.requestFocus();
                    binding.freeVerifyUserDetail.setVisibility(View.VISIBLE);
                } else
                    CustomToast.show(activity, userDetail.getMessage(), Toast.LENGTH_SHORT);
            } catch (Exception e) {
                // Any exception while handling the response is logged to Crashlytics instead of
                // being thrown.
                Crashlytics.logException(e);
            }
        }
    }

    private void submitNewPassword() {
        viewModel.resetPassword(userDetail -> onResetPasswordResult(userDetail), binding.parentView);
    }

    private void onResetPasswordResult(UserDetail userDetail) {
        if (userDetail != null) {
            try {
                if (userDetail.getStatus() == 200) { // 200 code of success
                    CommonHelper.showToast(activity, CommonHelper.getStringByName(activity, userDetail.getMessage()), Toast.LENGTH_SHORT);
                    // After a successful reset the user is sent to AuthenticationActivity.
                    navigateToActivity(activity, AuthenticationActivity.class, true, true, null);
                } else
                    CustomToast.show(activity, userDetail.getMessage(), Toast.LENGTH_SHORT);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true marks the keyboard action as consumed, so the system does not apply its
        // own default handling for it.
        boolean handled = false;
        if (v.getId() == R.id.entresetcode) {

            if (actionId == EditorInfo.IME_ACTION_DONE) {

                verifyResetCode();
                handled = true;

            }
        } else if (v.getId() == R.id.edtresetpassword) {

            // Next on the password field only validates it, showing an error if needed.
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                validatePassword();
                handled = true;
            }
        } else if (v.getId() == R.id.edtresetconpassword) {

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The keyboard is hidden only when the confirmation passes, and stays open for
                // corrections otherwise.
                if (validateConfirmPassword()) {
                    CommonHelper.hideKeyboard(v, activity);
                }
                handled = true;
            }
        }
        return handled;
    }
}
