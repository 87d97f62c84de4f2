/*
 * Runs the second step of a free individual registration, after a contact number has been passed
 * in the launching intent. The user enters an activation code, which is checked locally and then
 * sent through the LoginPresenter. A successful reply records whether the account already exists,
 * stores the role detail id and contact number on the presenter's shared request, locks the code
 * field and reshapes the form. A later submit either logs an existing user in (password only) or
 * activates a new account (contact number, password and confirmation). On success it stores the
 * current user and opens MainActivity. The userExists and codeVerified flags carry state between
 * these steps and decide which validation runs and what the back button does.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.databinding.QuizFormBaseBinding;
import com.dalverix.touchapp.model.entity.user.ActivationCodeVerifyResponse;
import com.dalverix.touchapp.model.entity.user.User;
import com.dalverix.touchapp.model.entity.user.UserDetail;
import com.dalverix.touchapp.presenter.LoginPresenter;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.InputValidator;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.CustomToast;

import java.net.HttpURLConnection;

/**
 * Implements TabSelectionListener so the exit confirmation dialog can report back through
 * onDialogConfirmed and onDialogDeclined.
 */
public class FreeRegisterIndividualVerificationActivity extends BaseActivity implements View.OnClickListener, TabSelectionListener {

    /**
     * Holds this activity itself; it is handed to the presenter, the helpers and the toasts.
     */
    private Context context;
    private QuizFormBaseBinding binding;
    /**
     * Its request object is bound to the layout; validation reads the activation code and both
     * passwords from that request rather than from the EditTexts, so the binding must keep them in
     * step.
     */
    private LoginPresenter viewModel;
    /**
     * Stays false until a verification reply with HTTP 200 sets it; submit then uses it to choose
     * between login and account activation.
     */
    private boolean userExists;
    /**
     * Set true only after a successful verification; from then on a back press asks for
     * confirmation instead of leaving at once.
     */
    private boolean codeVerified = false;
    /**
     * Holds an empty string when the intent carries no CONTACT_NUMBER extra.
     */
    private String contactNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        // The binding must exist before the presenter is attached and the listeners are set below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_free_reg_individual_verification);
        setToolbarTitle(getString(R.string.action_reg));
        viewModel = new LoginPresenter(context);
        binding.setViewModel(viewModel);
        // Requires the intent to carry extras; getExtras() returning null would throw here before
        // any view is wired.
        loadContactNumber();
        binding.cancelButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
        // Only these four inputs get the emoji filter; the contact field inputFour is not in the
        // list.
        for (EditText editText : new EditText[]{binding.inputFive, binding.inputThree, binding.inputTwo, binding.inputOne}) {
            // setFilters replaces any filters declared in the layout, such as a maxLength, with
            // this single emoji filter.
            editText.setFilters(new InputFilter[]{CommonHelper.getEmojiFilter(this)});
        }
    }

    private void loadContactNumber() {
        contactNumber = getIntent().getExtras().getString("CONTACT_NUMBER", "");
    }

    /**
     * Click handle for  Submit and verify activation code buttons
     *
     * @param view activation  button reference
     */
    @Override
    public void onClick(View view) {
        // Ids that match neither case fall through and nothing happens.
        switch (view.getId()) {
            case R.id.btnSubmit:
                submit();
                break;
            case R.id.btnfreeverifyactcode:
                verifyActivationCode();
                break;
        }
    }

    public void verifyActivationCode() {
        // The network call is made only when the code passes every local check; a failure leaves
        // its error on inputFive.
        if (validateActivationCode(viewModel.getRequest().getActivationCode())) {
            viewModel.verifyActivationCode(this::handleActivationResponse, binding.rootLayout);
        }
    }

    /**
     * Handle response from the server
     *
     * @param response response object of activation code Response
     */
    private void handleActivationResponse(ActivationCodeVerifyResponse response) {
        // A null reply is ignored with no message to the user.
        if (response != null) {

            try {
                // Only HTTP 200 counts as verified; on success the message is looked up as a
                // string resource name, while a failure message is shown as sent.
                if (response.getStatus() == HttpURLConnection.HTTP_OK) {
                    CommonHelper.showToast(context, CommonHelper.getStringByName(context, response.getMessage()), Toast.LENGTH_SHORT);
                    // Must be set before any submit, since validateInputs and submit both branch
                    // on it.
                    this.setUserExists(response.isUserExists());
                    setCodeVerified(true);
                    // These values stay on the shared request, so the later login or activation
                    // call sends them without reading the form again.
                    viewModel.getRequest().setUserRoleDetailId(response.getUserRoleDetailId());
                    viewModel.getRequest().setContactNo(contactNumber);
                    CommonHelper.hideKeyboard(binding.inputFive, context);
                    // For an existing account only the password step remains: the button becomes a
                    // login action and the contact field is hidden.
                    if (response.isUserExists()) {
                        binding.confirmButton.setText(getString(R.string.lbl_login));
                        binding.inputFour.setVisibility(View.GONE);
                        binding.inputThree.setText(response.getUserName());
                        binding.summaryText.setText(getString(R.string.txt_for_existed_user));
                        binding.inputFive.setError(null);
                        // The verified code field is made non-focusable with no cursor, so the
                        // code cannot be edited after it has been accepted.
                        binding.inputFive.setFocusable(false);
                        binding.inputFive.setCursorVisible(false);
                        binding.inputLayoutThree.setVisibility(View.GONE);
                        binding.dateLabel.setVisibility(View.GONE);
                        binding.endLayout.setVisibility(View.GONE);
                        binding.startLayout.setVisibility(View.VISIBLE);
                        // Cancel stops responding to clicks once the code is verified, in both
                        // branches.
                        binding.cancelButton.setClickable(false);
                    } else {
                        // For a new account the contact number from the intent is filled in, and
                        // submit will validate it from this field.
                        binding.inputFour.setText(contactNumber);
                        binding.inputThree.setText(response.getUserName());
                        binding.inputFive.setError(null);
                        binding.inputFive.setFocusable(false);
                        binding.inputFive.setCursorVisible(false);
                        binding.dateLabel.setVisibility(View.GONE);
                        binding.endLayout.setVisibility(View.GONE);
                        binding.startLayout.setVisibility(View.VISIBLE);
                        binding.cancelButton.setClickable(false);
                    }
                } else {
                    CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception ex) {
                // Any exception while updating the views is logged to Crashlytics and swallowed,
                // leaving the screen as far as it got.
                Crashlytics.logException(ex);
            }

        }
    }

    /**
     * Submit button click method
     */
    public void submit() {
        // Before verification userExists is still false, so a submit at that point takes the
        // new-account path and full validation.
        if (validateInputs()) {
            if (isUserExists()) {
                completeRegistration();
            } else {
                activateAccount();
            }
        }

    }

    private void completeRegistration() {
        // The login call sends the presenter's request, which already carries the password,
        // contact number and role detail id set during verification.
        viewModel.login(this::handleUserResponse, binding.rootLayout);
    }

    /**
     * Handle response for login
     *
     * @param user user object
     */
    private void handleUserResponse(User user) {
        if (user != null) {
            try {
                if (user.getStatus() == HttpURLConnection.HTTP_OK) {
                    // The user is held in app state and persisted before MainActivity is opened.
                    ClassConnectApp.getEventState().setCurrentUser(user);
                    CommonHelper.saveCurrentUser(user);
                    navigateToActivity(context, MainActivity.class, true, true, null);
                } else {
                    CustomToast.show(context, user.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

        }
    }

    private void activateAccount() {
        viewModel.activateAccount(this::handleUserDetailResponse, binding.rootLayout);
    }

    /**
     * Turns the activation reply into a User and then follows the same store-and-navigate path as
     * a login.
     */
    private void handleUserDetailResponse(UserDetail userDetailResponse) {
        if (userDetailResponse != null) {
            try {
                if (userDetailResponse.getStatus() == HttpURLConnection.HTTP_OK) {
                    // The User is filled field by field from the reply, so any field added to
                    // UserDetail is lost unless it is copied here too.
                    User user = new User();
                    user.setUserDetailId(userDetailResponse.getUserDetailId());
                    user.setUserRoleDetailId(userDetailResponse.getUserRoleDetailId());
                    user.setUserRoleName(userDetailResponse.getUserRoleName());
                    user.setUserDetail(userDetailResponse);
                    user.setOrganizationId(userDetailResponse.getOrganizationId());
                    user.setOrganizationName(userDetailResponse.getOrganizationName());
                    user.setOrganizationType(userDetailResponse.getOrganizationType());
                    user.setUserFirstName(userDetailResponse.getUserFirstName());
                    user.setUserLastName(userDetailResponse.getUserLastName());
                    user.setUserProfileImageUrl(userDetailResponse.getUserProfileImageUrl());
                    user.setOrganizationMembershipType(userDetailResponse.getOrganizationMembershipType());
                    user.setUserName(userDetailResponse.getUserName());
                    user.setUserDisplayName(userDetailResponse.getUserDisplayName());
                    // Parent/Child specific
                    user.setChildUserRoleDetailId(userDetailResponse.getChildUserRoleDetailId());
                    user.setChildUserFirstName(userDetailResponse.getChildUserFirstName());
                    user.setChildUserLastName(userDetailResponse.getChildUserLastName());
                    user.setChildUserDisplayName(userDetailResponse.getChildUserDisplayName());
                    user.setChildUserProfileImageUrl(userDetailResponse.getChildUserProfileImageUrl());
                    user.setChildUserRoleId(userDetailResponse.getChildUserRoleId());
                    user.setChildUserRoleName(userDetailResponse.getChildUserRoleName());
                    user.setChildOrganizationId(userDetailResponse.getChildOrganizationId());
                    user.setChildOrganizationName(userDetailResponse.getChildOrganizationName());
                    user.setChildOrganizationType(userDetailResponse.getChildOrganizationType());
                    user.setChildOrganizationMembershipType(userDetailResponse.getChildOrganizationMembershipType());
                    user.setBlockedUser(userDetailResponse.isBlockedUser());

                    ClassConnectApp.getEventState().setCurrentUser(user);
                    CommonHelper.saveCurrentUser(user);
                    // As after verification, the success message is resolved as a string resource
                    // name.
                    CommonHelper.showToast(context, CommonHelper.getStringByName(context, userDetailResponse.getMessage()), Toast.LENGTH_SHORT);
                    navigateToActivity(context, MainActivity.class, true, true, null);
                } else {
                    CustomToast.show(context, userDetailResponse.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

        }
    }

    /**
     * Validation for password field
     * Required : do not allow blank
     * Provide minimum limit of 6 characters  and maximum limit of 30 characters
     *
     * @return true if valid otherwise false
     */
    private boolean validatePassword() {
        // Checks run in order (empty, minimum trimmed length, maximum length) and the first
        // failure alone is reported on inputTwo; the limits come from string resources through
        // Integer.parseInt, which throws on a non-numeric resource.
        if (StringUtils.isEmpty(viewModel.getRequest().getPassword())) {
            InputValidator.showEditTextError(binding.inputTwo, getString(R.string.error_pwd_mandatory));
            return false;
        } else if (!InputValidator.hasMinTrimmedLength(viewModel.getRequest().getPassword(), Integer.parseInt(getString(R.string.MinLengthSix)))) {
            InputValidator.showEditTextError(binding.inputTwo, String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthSix)));
            return false;
        } else if (!InputValidator.hasMaxLengthNonBlank(viewModel.getRequest().getPassword(), Integer.parseInt(getString(R.string.MaxLengthThirty)))) {
            InputValidator.showEditTextError(binding.inputTwo, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthThirty)));
            return false;
        } else {
            // The earlier error is cleared only when every check passes.
            binding.inputTwo.setError(null);
        }
        return true;
    }

    /**
     * Validation for confirm password field
     * Required : do not allow blank
     * Provide minimum limit of 6 characters  and maximum limit of 30 characters
     * confirm password should match password field
     *
     * @return true if valid otherwise false
     */
    private boolean validateConfirmPassword() {
        if (StringUtils.isEmpty(viewModel.getRequest().getConfpassword())) {
            InputValidator.showEditTextError(binding.inputOne, getString(R.string.error_confirm_password));
            return false;
        } else if (!InputValidator.hasMinTrimmedLength(viewModel.getRequest().getConfpassword(), Integer.parseInt(getString(R.string.MinLengthSix)))) {
            InputValidator.showEditTextError(binding.inputOne, String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthSix)));
            return false;
        } else if (!InputValidator.hasMaxLengthNonBlank(viewModel.getRequest().getConfpassword(), Integer.parseInt(getString(R.string.MaxLengthThirty)))) {
            InputValidator.showEditTextError(binding.inputOne, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthThirty)));
            return false;
        } else if (!viewModel.getRequest().getConfpassword().equals(viewModel.getRequest().getPassword())) {
            InputValidator.showEditTextError(binding.inputOne, getString(R.string.error_password_not_match));
            return false;
        } else {
            binding.inputOne.setError(null);
        }
        return true;
    }

    public boolean validateInputs() {
        // An existing account checks only the password; the confirmation and contact fields are
        // skipped.
        if (isUserExists()) {
            return validatePassword();
        }
        boolean isValid = true;
        // The contact checks read the EditText text directly, not the presenter's request.
        if (StringUtils.isBlank(binding.inputFour.getText().toString())) {
            InputValidator.showEditTextError(binding.inputFour, getString(R.string.error_contact));
            isValid = false;
        } else if (!InputValidator.hasMinLength(binding.inputFour.getText().toString(), Integer.parseInt(getString(R.string.MinLengthTen)))) {
            InputValidator.showEditTextError(binding.inputFour, String.format(getString(R.string.minLengthMessageForContact), getString(R.string.MinLengthTen)));
            isValid = false;
        } else if (!InputValidator.hasMaxLength(binding.inputFour.getText().toString(), Integer.parseInt(getString(R.string.MaxLengthTwelve)))) {
            InputValidator.showEditTextError(binding.inputFour, String.format(getString(R.string.MaxLengthErrorMessageForContact), getString(R.string.MaxLengthTwelve)));
            isValid = false;
        } else {
            binding.inputFour.setError(null);
        }
        // The contact error is set regardless, but the short-circuit means the confirmation is not
        // checked while the password fails; for example, an empty contact and an empty password
        // show both of those errors and leave the confirmation field untouched.
        if (!validatePassword() || !validateConfirmPassword()) {
            return false;
        }
        return isValid;
    }

    /**
     * Validation for activation Code field
     * Required : do not allow blank
     * Provide minimum limit of 2 characters  and maximum limit of 10 characters
     * kindly note value is alphanumeric
     *
     * @return true if valid otherwise false
     */
    public boolean validateActivationCode(String activationCode) {
        // The lower bound is MinLengthTwo and the upper bound is the MinLengthTen resource; a
        // blank code is caught here before the regex, which would accept an empty string.
        if (StringUtils.isBlank(activationCode)) {
            InputValidator.showEditTextError(binding.inputFive, getString(R.string.error_verification_code));
            return false;
        } else if (!InputValidator.hasMinLength(activationCode, Integer.parseInt(getString(R.string.MinLengthTwo)))) {
            InputValidator.showEditTextError(binding.inputFive, String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthTwo)));
            return false;
        } else if (!InputValidator.hasMaxLength(activationCode, Integer.parseInt(getString(R.string.MinLengthTen)))) {
            InputValidator.showEditTextError(binding.inputFive, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MinLengthTen)));
            return false;
        } else if (!InputValidator.matchesRegex(activationCode, "^[a-zA-Z0-9 ]*$")) {
            InputValidator.showEditTextError(binding.inputFive, getString(R.string.only_alphanumeric_allow));
            return false;
        } else {
            binding.inputFive.setError(null);
        }
        return true;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The home menu is inflated with its home item hidden, so that item stays unreachable from
        // the toolbar on this screen.
        getMenuInflater().inflate(R.menu.home_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.home_menu_item);
        menuItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.home_menu_item:
                // true is returned for every item, whether or not it was matched.
                navigateToAuthentication();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        // Neither branch calls the superclass, so back never simply finishes this activity.
        if (isCodeVerified()) {
            showExitDialog();
        } else {
            navigateToAuthentication();
        }
    }

    private void showExitDialog() {
        // 20 identifies this exit confirmation in the dialog callback
        CommonHelper.showConfirmDialog(context, null, context.getString(R.string.dialog_verify_exit), context.getString(R.string.ok),
                context.getString(R.string.Cancel), false, FreeRegisterIndividualVerificationActivity.this, 20);
    }

    public boolean isUserExists() {
        return userExists;
    }

    public void setUserExists(boolean userExists) {
        this.userExists = userExists;
    }

    public boolean isCodeVerified() {
        return codeVerified;
    }

    public void setCodeVerified(boolean codeVerified) {
        this.codeVerified = codeVerified;
    }

    private void navigateToAuthentication() {
        // Goes back to AuthenticationActivity with the same navigation flags used after a
        // successful login.
        navigateToActivity(context, AuthenticationActivity.class, true, true, null);
    }

    @Override
    public void onDialogConfirmed(int tabId) {
        // Only the exit dialog's id 20 leads anywhere; declining does nothing, so the user stays
        // on this screen.
        if (tabId == 20) {
            navigateToAuthentication();
        }

    }

    @Override
    public void onDialogDeclined(int tabId) {

    }
}
