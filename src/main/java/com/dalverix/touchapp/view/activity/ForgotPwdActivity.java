/*
 * Runs the forgot-password flow. The user enters a username and picks an OTP channel, the server
 * returns that user's emails and contact numbers, and an OTP is sent to one of them before
 * ResetPasswordActivity opens. validateForm gates both the submit click and the keyboard Done
 * action, but only the click continues to requestOtp. With one address on the chosen channel the
 * OTP goes out directly. With several, a dialog lists masked addresses, and the selectedContact
 * field carries the choice from the list rows to the dialog button and then to sendOtp.
 */
package com.dalverix.touchapp.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.ForgotPasswordBaseBinding;
import com.dalverix.touchapp.databinding.ScrollFormBindingBase;
import com.dalverix.touchapp.presenter.ForgotPasswordPresenter;
import com.dalverix.touchapp.model.entity.request.SendOTPRequest;
import com.dalverix.touchapp.model.entity.response.ContactsEmailResponse;
import com.dalverix.touchapp.model.entity.user.UserDetail;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.InputValidator;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import java.util.ArrayList;
import java.util.List;

public class ForgotPwdActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener, OnItemActionListener {

    private ForgotPasswordBaseBinding binding;
    private Context context;
    /**
     * Label of the checked radio button. It matches the otp_recieve_email string
     * case-insensitively for email; any other label means contact number.
     */
    private String selectedOtpMethod;
    /**
     * Replaced by each showOtpChoiceDialog call and used by populateContactList to fill the
     * current dialog.
     */
    private ScrollFormBindingBase dialogBinding;
    private LayoutInflater inflater;
    /**
     * Unmasked address picked in the dialog or the only one returned. Row clicks write it, the
     * dialog button reads it, and a successful send clears it.
     */
    private String selectedContact = null;
    private ForgotPasswordPresenter viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgotpwd);
        viewModel = new ForgotPasswordPresenter(context);
        binding.setViewModel(viewModel);
        inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        binding.submitButton.setOnClickListener(this);
        binding.emailEditText.setOnEditorActionListener(this);
        // setFilters replaces any filters declared on the field with the emoji filter alone.
        binding.emailEditText.setFilters(new InputFilter[]{CommonHelper.getEmojiFilter(this)});
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * This method used to validate the username field and the selected OTP receive option.
     *
     * @return true when the form is valid
     */
    public boolean validateForm() {

        // The username comes from the presenter's request bound to the field. It must be
        // non-blank, within MaxLengthFifty and match the allowed-character pattern; no minimum
        // length applies here.
        if (!StringUtils.isBlank(viewModel.getForgotPwdRequest().getUserName())) {
            if (!InputValidator.hasMaxLength(viewModel.getForgotPwdRequest().getUserName(), Integer.parseInt(getString(R.string.MaxLengthFifty)))) {
                InputValidator.showEditTextError(binding.emailEditText, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthFifty)));
                return false;
            } else if (!InputValidator.matchesRegex(viewModel.getForgotPwdRequest().getUserName(), "^[a-zA-Z0-9 @._\\- ]*$")) {
                InputValidator.showEditTextError(binding.emailEditText, getString(R.string.error_username_not_valid));
                return false;
            } else
                binding.emailEditText.setError(null);


            // -1 means no radio button in the group is checked.
            int selectedId = binding.optionGroup.getCheckedRadioButtonId();

            if (selectedId != -1) {
                RadioButton radioButton = (RadioButton) findViewById(selectedId);
                // Storing the label is a side effect that requestOtp and sendOtp depend on, so
                // they must run only after validateForm has passed.
                selectedOtpMethod = radioButton.getText().toString();
                return true;
            } else {
                CommonHelper.showToast(context, getString(R.string.toast_select_otp_recieve), Toast.LENGTH_SHORT);
                return false;
            }

        } else {
            InputValidator.showEditTextError(binding.emailEditText, getString(R.string.error_username));
            return false;
        }
    }

    @Override
    public void onClick(View view) {
        // Only submitButton is registered, so any click validates and then requests the OTP.
        if (!validateForm()) {
            return;
        }
        requestOtp();
    }

    /**
     * This method is common to create the request OTP from the dialogs (this displayed with your contacts(mobile|email)
     */
    private void requestOtp() {
        // Fetches the addresses for the username in the presenter's request. A null response is
        // ignored, exceptions are only logged, and a blank selectedOtpMethod sends nothing.
        viewModel.getContactsAndEmails(response -> {
            if (response != null) {
                try {
                    if (response.getStatus() == 200) {
                        if (!StringUtils.isBlank(selectedOtpMethod)) {
                            if (selectedOtpMethod.equalsIgnoreCase(getString(R.string.otp_recieve_email))) {
                                if (response.getEmailList() != null && !response.getEmailList().isEmpty()) {
                                	// if the user has only one email the OTP is sent to that email directly
                                    if (response.getEmailList().size() == 1) {
                                        selectedContact = response.getEmailList().get(0);
                                        sendOtp(selectedContact, response.getResetPasswordCode());
                                    } else {
                                    	// this will open the pop up dialog with set of email ids if the user have many emails
                                        showOtpChoiceDialog(response);
                                    }
                                } else {
                                    // An empty channel shows a message dialog that reports its
                                    // actions to onItemAction on this activity.
                                    CustomToast.showDialog(context, null, context.getString(R.string.error_forgot_email_not_found), context.getString(R.string.ok), null, Toast.LENGTH_SHORT, this);
                                }
                            } else {
                                if (response.getContactNumberList() != null && !response.getContactNumberList().isEmpty()) {
                                    if (response.getContactNumberList().size() == 1) {
                                    	// a single contact number gets the OTP directly
                                        selectedContact = response.getContactNumberList().get(0);
                                        sendOtp(selectedContact, response.getResetPasswordCode());
                                    } else {
                                        showOtpChoiceDialog(response);
                                    }
                                } else {
                                    CustomToast.showDialog(context, null, context.getString(R.string.error_forgot_contact_not_found), context.getString(R.string.ok), null, Toast.LENGTH_SHORT, this);
                                }
                            }
                        }
                    } else {
                        CustomToast.showMessage(context, response.getMessage(), Toast.LENGTH_SHORT);
                    }

                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

            }
        }, viewModel.getForgotPwdRequest().getUserName());

    }

    /**
     * This method used to send the OTP to the means selected(emails|contact number)
     *
     * @param selectedContact -contact number/email
     * @param resetCode       -reset password code received with the contact list
     */
    private void sendOtp(String selectedContact, String resetCode) {
        SendOTPRequest sendOTPRequest = new SendOTPRequest();
        // The username is read from the EditText, not the presenter's request, and is left unset
        // when blank.
        if (!StringUtils.isBlank(binding.emailEditText.getText().toString()))
            sendOTPRequest.setUserName(binding.emailEditText.getText().toString());
        boolean isEmail = false;
        if (selectedOtpMethod.equalsIgnoreCase(getString(R.string.otp_recieve_email))) {
            sendOTPRequest.setEmailId(selectedContact);
            isEmail = true;
        } else {
            sendOTPRequest.setContactNo(selectedContact);
        }
        sendOTPRequest.setResetPasswordCode(resetCode);
        // Copied to an effectively final local so the callback lambda can read it.
        boolean finalIsEmail = isEmail;
        viewModel.sendOtp(response -> {
            if (response != null) {
                try {
                    if (response.getStatus() == 200) {
                        CommonHelper.showToast(context, getString(R.string.toast_otp_send_sucess), Toast.LENGTH_SHORT);
                        // This clears only the field; the parameter of the same name shadows it,
                        // so the chosen address is still passed on below.
                        this.selectedContact = null;
                        UserDetail userDetail = new UserDetail();
                        Bundle pwdData = new Bundle();
                        userDetail.setUserName(viewModel.getForgotPwdRequest().getUserName());
                        userDetail.setChkMail(finalIsEmail);
                        userDetail.setContactMail(selectedContact);
                        // ResetPasswordActivity receives the username, the channel flag and the
                        // unmasked address under FORGOT_PWD_DATA.
                        pwdData.putSerializable("FORGOT_PWD_DATA", userDetail);
                        navigateTo(context, ResetPasswordActivity.class, false, false, pwdData);
                    } else
                        CustomToast.showMessage(context, response.getMessage(), Toast.LENGTH_SHORT);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
        }, sendOTPRequest);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

        switch (textView.getId()) {
            case R.id.edtfemail:
                // Done validates and hides the keyboard when the form is valid, and consumes the
                // event either way, but it does not request the OTP. Other actions return false so
                // the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    boolean isValidForm = validateForm();
                    if (isValidForm)
                        CommonHelper.hideKeyboard(textView, context);
                    return true;
                }
                break;
        }
        return false;
    }

    /* This method used to create the pop up dialog for displaying set of contacts*/

    private void showOtpChoiceDialog(ContactsEmailResponse otpResponse) {
        // Inflated with no parent, since the Dialog hosts the root view.
        dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_otpby_view, null, false);
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogBinding.getRoot());
        // Stretches the dialog to full width after its content is set.
        if (dialog.getWindow() != null)
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // If recieve option is email we show it with the Mailing header, otherwise we set the header with contacts.
        if (selectedOtpMethod.equalsIgnoreCase(getString(R.string.otp_recieve_email))) {
            dialogBinding.textView.setText(getString(R.string.title_dialog_email));
            populateContactList(otpResponse.getEmailList(), true);
        } else {
            dialogBinding.textView.setText(getString(R.string.title_dialog_contact));
            populateContactList(otpResponse.getContactNumberList(), false);
        }

        // Sends only once a contact is picked, otherwise the dialog stays open with a toast. A
        // choice left from an earlier unsent dialog is still held here and shows pre-checked.
        dialogBinding.button.setOnClickListener(view -> {
            if (!StringUtils.isBlank(selectedContact)) {
                dialog.dismiss();
                sendOtp(selectedContact, otpResponse.getResetPasswordCode());
            } else
                CommonHelper.showToast(context, getString(R.string.toast_select_otp), Toast.LENGTH_SHORT);

        });
        dialog.show();
    }

    /**
     * This method used to display the list of mobile and email contacts and maintain it highlighted for selected single item.
     *
     * @param contactEmails -list of contacts we need to display
     * @param isEmail       -boolean value whether it contains the list of email/contact
     */
    private void populateContactList(List<String> contactEmails, boolean isEmail) {
        // A null or empty list leaves the dialog body untouched.
        if (contactEmails != null && !contactEmails.isEmpty()) {
            int initialSize;
            List<String> maskedEmailList = new ArrayList<>();
            for (String email : contactEmails) {
                initialSize = email.length();
                if (isEmail) {
                    String splitedEmail[] = email.split("@");
                    String subString = splitedEmail[0];
                    initialSize = subString.length();
                    if (initialSize >= 5) {
                        String endStr = subString.substring(Math.max(subString.length() - 4, 0));
                        initialSize = initialSize - 4;
                        StringBuilder emailMasaked = new StringBuilder();
                        for (int i = 1; i <= initialSize; i++) {
                            emailMasaked.append("*");
                        }
                        String finalResult = emailMasaked + endStr + "@" + splitedEmail[1];
                        maskedEmailList.add(finalResult);
                    } else
                        maskedEmailList.add(email);
                } else {
                    // Contact numbers always show seven asterisks plus the last three characters,
                    // whatever their length. For example, "5550123456" becomes "*******456".
                    String imeiBlocked = "*******";
                    String imiLast = email.substring(Math.max(email.length() - 3, 0));
                    imeiBlocked += imiLast;
                    maskedEmailList.add(imeiBlocked);
                }

            }


            // The rows are rebuilt from scratch on each call, which is how a click redraws the
            // selection.
            dialogBinding.linearLayout.removeAllViews();
            for (int i = 0; i < contactEmails.size(); i++) {
                View viewContact = inflater.inflate(R.layout.view_contactemail_items, null);
                dialogBinding.linearLayout.addView(viewContact);
                ContactItemHolder entry = new ContactItemHolder(viewContact);
                entry.emailText.setText(maskedEmailList.get(i));
                entry.emailOrgText.setText(contactEmails.get(i));
                // Both tags hold the unmasked value, which a click copies into selectedContact.
                entry.rootLayout.setTag(contactEmails.get(i));
                entry.emailRadio.setTag(contactEmails.get(i));
                // keep the radio button checked for the entry matching selectedContact
                if (!StringUtils.isBlank(selectedContact) && selectedContact.equalsIgnoreCase(contactEmails.get(i))) {
                    entry.emailRadio.setChecked(true);
                } else {
                    entry.emailRadio.setChecked(false);
                }
                // Clicking the radio or the whole row selects that value and redraws the list,
                // which unchecks the previous choice.
                entry.emailRadio.setOnClickListener(v -> {
                    selectedContact = (String) v.getTag();
                    entry.emailRadio.setChecked(true);
                    populateContactList(contactEmails, isEmail);
                });
                entry.rootLayout.setOnClickListener(v -> {
                    selectedContact = (String) v.getTag();
                    entry.emailRadio.setChecked(true);
                    populateContactList(contactEmails, isEmail);

                });
            }
        }

    }

    @Override
    public void onItemAction(CustomToast customToast, int i) {
        // Index 0 dismisses the message dialog; other indexes do nothing.
        if (i == 0) {
            customToast.dismiss();
        }
    }

    @Override
    public void onItemLongAction(CustomToast customToast, int i) {

    }

    /**
     * Holds the four views of one inflated contact row.
     */
    private class ContactItemHolder {

        /**
         * Displays the masked email or contact number.
         */
        private TextView emailText;

        /**
         * Shows the unmasked value alongside the masked text.
         */
        private TextView emailOrgText;

        /**
         * Root view.
         */
        private LinearLayout rootLayout;

        /**
         * Radio button for each email or contact number.
         */
        private RadioButton emailRadio;

        /**
         * Looks up views by id within the given row rather than the activity, so each entry binds
         * its own widgets.
         */
        public ContactItemHolder(View root) {
            emailText = (TextView) root.findViewById(R.id.txtEmailContact);
            emailOrgText = (TextView) root.findViewById(R.id.txtEmailContactOrg);
            rootLayout = (LinearLayout) root.findViewById(R.id.main_custom_layout);
            emailRadio = (RadioButton) root.findViewById(R.id.optEmailContact);
        }
    }
}
