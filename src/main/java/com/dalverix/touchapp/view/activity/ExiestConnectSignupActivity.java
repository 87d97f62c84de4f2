/*
 * Lets a user arriving from the activation step finish signup with a username and password, then
 * opens MainActivity once the server accepts it. onCreate copies the activation extras into a
 * ConnectExistRequest that it shares with UserAccountPresenter and the data-bound layout.
 * updateSignupMode then picks one of two layouts from the contactNoExists flag. While that flag is
 * false, the username is checked with the server when focus moves from the username field to the
 * password field, when the availability text is tapped, or on register. The result is stored on
 * the request, and validateConnectForm refuses to submit until it reports the name free. All click
 * targets share onClick, and every server callback ignores a null response and only logs
 * exceptions to Crashlytics.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.AbstractStudentFormBinding;
import com.dalverix.touchapp.presenter.UserAccountPresenter;
import com.dalverix.touchapp.model.entity.request.ConnectExistRequest;
import com.dalverix.touchapp.model.entity.user.ActivationCodeVerifyResponse;
import com.dalverix.touchapp.model.entity.user.User;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.InputValidator;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.CustomToast;

public class ExiestConnectSignupActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Stored so that lambdas and helpers can reach the activity as a Context for strings, colours,
     * toasts and navigation.
     */
    private Context context;
    private AbstractStudentFormBinding binding;
    private UserAccountPresenter viewModel;
    private ConnectExistRequest connectRequest;
    /**
     * Mode flag seeded from the activation response and flipped by the change-option click. True
     * shows showNewAccountMode's layout and skips the confirm-password and availability rules.
     * False shows showExistingAccountMode's layout and enforces them.
     */
    private boolean contactNoExists = false;
    /**
     * Activation result read from the intent; only loadActivationData uses it.
     */
    private ActivationCodeVerifyResponse verifyResponse;
    /**
     * Set when the username field (lastInput) loses focus and cleared when the confirm field
     * (firstInput) loses focus, in both cases only while contactNoExists is false. The password
     * field's focus listener checks the username only while this is set, so the check follows
     * leaving the username field, not every entry into the password field.
     */
    private boolean usernameFocusLost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup_exiestconnect_layout);
        setToolbarTitle(getString(R.string.title_signup_as));
        viewModel = new UserAccountPresenter(context);
        connectRequest = new ConnectExistRequest();
        // checkUsernameExists writes existAccount to connectRequest, while the validators read
        // through viewModel.getConnectExistRequest(). The availability rule therefore relies on
        // the presenter keeping this same instance.
        viewModel.setConnectExistRequest(connectRequest);
        binding.setModel(viewModel);
        // These four views are dispatched by id in onClick.
        binding.secondRelativeLayout.setOnClickListener(this);
        binding.firstText.setOnClickListener(this);
        binding.firstButton.setOnClickListener(this);
        binding.secondButton.setOnClickListener(this);

        // Order matters: loadActivationData sets contactNoExists before updateSignupMode chooses
        // the layout. A finish() inside it does not return from onCreate, so the layout and
        // listeners are still set up.
        loadActivationData();
        updateSignupMode();

        // The username availability is checked when the password field gets focus right after the username field lost it
        binding.secondInput.setOnFocusChangeListener((view, b) -> {
            // Acts only on gaining focus. The username is validated locally first, so an invalid
            // name shows its field error instead of calling the server, and this path never
            // submits.
            if (b) {
                if(!contactNoExists && usernameFocusLost && validateUsername(viewModel.getConnectExistRequest().getUserName())){
                        checkUsernameExists(false);
                }
            }
        });

        // Leaving the username field arms the check that the password field's listener performs.
        binding.lastInput.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                if(!contactNoExists){
                    usernameFocusLost = true;
                }
            }

        });

        // Leaving the confirm-password field disarms it, so moving back into the password field
        // from there does not repeat the server check.
        binding.firstInput.setOnFocusChangeListener((view, b) -> {
            if (!b) {
               if(!contactNoExists){
                   usernameFocusLost = false;
               }
            }
        });

    }

    /**
     * This method prepares the request to check the username exist or not
     * @param submitAfterResponse this param is used to submit the connect request after username available or not
     */
    private void checkUsernameExists(boolean submitAfterResponse) {
        // Copies getUserName into the request's separate username property before the presenter
        // sends the availability query.
        viewModel.getConnectExistRequest().setUsername(viewModel.getConnectExistRequest().getUserName());
        // A null response is dropped with no feedback, and a non-200 status only shows the
        // server's message.
        viewModel.checkAccountExists(response -> {
            if (response != null) {
                try {
                    if (response.getStatus() == 200) {
                        // existAccount records availability, so true means the name is free;
                        // validateConnectForm requires it to be true when contactNoExists is
                        // false.
                        connectRequest.setExistAccount(response.isUserNameAvailable());
                        // The availability row stays visible until showNewAccountMode hides it
                        // again.
                        binding.thirdRelativeLayout.setVisibility(View.VISIBLE);
                        if (response.isUserNameAvailable()) {
                            binding.firstText.setText(getString(R.string.txt_available));
                            binding.firstImage.setImageResource(R.drawable.attendance_present);
                            binding.firstText.setTextColor(ContextCompat.getColor(context, R.color.available));
                            // Only the register path passes true, so a successful check continues
                            // into submitConnectRequest, which validates the whole form again.
                            if(submitAfterResponse)
                             submitConnectRequest();

                        } else {
                            binding.firstText.setText(getString(R.string.txt_not_available));
                            // Returns focus to the username field so another name can be entered.
                            binding.lastInput.requestFocus();
                            binding.firstImage.setImageResource(R.drawable.attendance_absent);
                            binding.firstText.setTextColor(ContextCompat.getColor(context, R.color.not_available));
                        }
                    } else
                        CustomToast.showMessage(context, response.getMessage(), Toast.LENGTH_SHORT);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
        });
    }

    /**
     * This common method used to take action on signup mode either it is exist/new account
     */
    private void updateSignupMode() {
        // Texts and errors are cleared on every mode change, including the first call from
        // onCreate.
        clearInputFields();
        if (contactNoExists) {
            // True hides the input group and the availability row and shows firstButton; false
            // shows the inputs and secondButton.
            showNewAccountMode();
        } else {
            showExistingAccountMode();
        }
    }

    /* This method used to display data required to signup with exist account mode */
    private void showExistingAccountMode() {
        binding.fourthText.setText(getString(R.string.txt_signup_desc_one));
        binding.inputLayout.setVisibility(View.VISIBLE);
        binding.secondButton.setVisibility(View.VISIBLE);
        binding.firstButton.setVisibility(View.GONE);
        binding.secondImage.setImageResource(R.drawable.exist_user_vector);
        binding.thirdText.setText(getString(R.string.txt_reg_as_exiest_account));

    }
    /* This method used to display data required to signup with new account mode */
    private void showNewAccountMode() {
        binding.fourthText.setText(getString(R.string.txt_signup_desc_two));
        // Also hides the availability row that an earlier check may have left visible.
        binding.thirdRelativeLayout.setVisibility(View.GONE);
        binding.inputLayout.setVisibility(View.GONE);
        binding.secondButton.setVisibility(View.GONE);
        binding.firstButton.setVisibility(View.VISIBLE);
        binding.secondImage.setImageResource(R.drawable.register_user_vector);
        binding.thirdText.setText(getString(R.string.txt_reg_as_new_account));
    }

    /**
     * This method load the activation data received from the previous(Activation Screen)
     */
    private void loadActivationData() {
        // With no extras the method returns without changes, leaving contactNoExists false and the
        // welcome text unset.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            verifyResponse = (ActivationCodeVerifyResponse) bundle.getSerializable("ACTIVATION_CODE_RESPONSE_DATA");
            if (verifyResponse != null) {
                contactNoExists = verifyResponse.isContactNoExists();
                connectRequest.setUserRoleDetailId(verifyResponse.getUserRoleDetailId());
                connectRequest.setContactNo(verifyResponse.getContactNo());
                // A missing response or a blank first name ends the activity. For example, first
                // name "Sam" with a blank last name gives "Welcome Sam,".
                if (!StringUtils.isBlank(verifyResponse.getFirstName())) {
                    if (!StringUtils.isBlank(verifyResponse.getLastName()))
                        binding.welcomeText.setText("Welcome " + verifyResponse.getFirstName() + " " + verifyResponse.getLastName() + ",");
                    else
                        binding.welcomeText.setText("Welcome " + verifyResponse.getFirstName() + ",");
                } else
                    finish();
            } else
                finish();
        }
    }

    /**
     * This method used to reset the entry data
     */
    public void clearInputFields() {
        // Focus moves to the username field before the three texts are emptied.
        binding.lastInput.requestFocus();
        binding.lastInput.setText("");
        binding.secondInput.setText("");
        binding.firstInput.setText("");
        // Errors are cleared after the texts so that no message from the previous mode stays on
        // the emptied fields.
        binding.lastInput.setError(null);
        binding.secondInput.setError(null);
        binding.firstInput.setError(null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Flips the mode, which swaps the layout and resets all three fields.
            case R.id.routChangeSignupOption:
                if (contactNoExists) {
                    contactNoExists = false;
                } else {
                    contactNoExists = true;
                }
                updateSignupMode();
                break;

            // Submits without a new availability check. When contactNoExists is false,
            // validateConnectForm still requires the stored result.
            case R.id.btnConnectAccount:
                submitConnectRequest();
                break;
            // Reads the username from the EditText rather than the request, and checks only when
            // contactNoExists is false.
            case R.id.txtAvailable:
                if(!contactNoExists) {
                    if (!validateUsername(binding.lastInput.getText().toString())) {
                        return;
                    }
                    checkUsernameExists(false);
                }
                break;

            case R.id.btnRegister:
                // Runs the same field checks as validateConnectForm, then checks availability with
                // submit enabled. Submission therefore happens only after the server reports the
                // name free, whichever mode is shown.
                if (!validateUsername(viewModel.getConnectExistRequest().getUserName())) {
                    return;
                } else if (!validatePassword(viewModel.getConnectExistRequest().getPassword())) {
                    return;
                }
                if(!contactNoExists) {
                    if(!validatePassword(viewModel.getConnectExistRequest().getPassword())) {
                        return;
                    } else if(!validateConfirmPassword(viewModel.getConnectExistRequest().getConfirmPassword(),viewModel.getConnectExistRequest().getPassword())){
                        return;
                    }
                }
                checkUsernameExists(true);
                break;

        }

    }

    /**
     * This method used to submit the connect request for exist and new account
     */
    public void submitConnectRequest() {

        if (validateConnectForm()) {
            // contactNoExists is passed so the presenter knows which connect to perform. A null
            // user is ignored, and a non-200 status shows the server message.
            viewModel.connectAccount(user -> {
                try {
                    if (user!= null) {

                        if (user.getStatus() == 200) {
                            onConnectSuccess(user);

                        } else
                            CustomToast.showMessage(context, user.getMessage(), Toast.LENGTH_SHORT);
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

            }, contactNoExists);
        }
    }




    /**
     * This method placed on successfully connect response and call the dashboard page...
     * @param user contains the response data of the connect
     */
    public void onConnectSuccess(User user) {
        // The user is put in the shared app state and saved through CommonHelper before
        // MainActivity opens.
        ClassConnectApp.getEventState().setCurrentUser(user);
        CommonHelper.saveCurrentUser(user);
        navigateTo(context, MainActivity.class, true, true, null);
    }


    /**
     * This method used to validate the mandatory filed (like username, password) and whether the
     * username was reported as available
     * @return true when the form can be submitted
     */
    private boolean validateConnectForm() {
        if (!validateUsername(viewModel.getConnectExistRequest().getUserName())) {
            return false;
        }


        if (!validatePassword(viewModel.getConnectExistRequest().getPassword())) {
            return false;
        }
        if(!contactNoExists) {
            if(!validatePassword(viewModel.getConnectExistRequest().getPassword())) {
                return false;
            } else if(!validateConfirmPassword(viewModel.getConnectExistRequest().getConfirmPassword(),viewModel.getConnectExistRequest().getPassword())){
                return false;
            }
            // Blocks submission with a long toast unless the last availability check stored true.
            if (!viewModel.getConnectExistRequest().isExistAccount()) {
                CommonHelper.showToast(context, getString(R.string.toast_exist_username), Toast.LENGTH_LONG);
                return false;
            }
        }

        return true;
    }

    /* These methods used to validate the user name and password*/
    private boolean validateUsername(String username) {
        // Checks run in order, and the first failure puts its message on the username field:
        // blank, below the MinLengthFour resource, above MaxLengthFifty, a character outside
        // letters, digits, space, @, ., _ and -, then any space. A space passes the pattern but
        // fails the last check, so it gets its own message. Unlike the others, the
        // character-pattern failure does not move focus.
        if (!StringUtils.isBlank(username)) {
            if (!InputValidator.hasMinLength(username, Integer.parseInt(getString(R.string.MinLengthFour)))) {
                InputValidator.showEditTextError(binding.lastInput, String.format(getString(R.string.minLengthMessageForContact), getString(R.string.MinLengthFour)));
                binding.lastInput.requestFocus();
            } else if (!InputValidator.hasMaxLength(username, Integer.parseInt(getString(R.string.MaxLengthFifty)))) {
                InputValidator.showEditTextError(binding.lastInput, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthFifty)));
                binding.lastInput.requestFocus();
            }else if (!InputValidator.matchesRegex(username, "^[a-zA-Z0-9 @._\\- ]*$")) {
                InputValidator.showEditTextError(binding.lastInput, getString(R.string.toast_valid_username));
            }else if (InputValidator.containsSpace(username)) {
                InputValidator.showEditTextError(binding.lastInput, getString(R.string.toast_valid_username_space));
                binding.lastInput.requestFocus();
            }
            else {
                binding.lastInput.setError(null);
                return true;
            }
        } else {
            InputValidator.showEditTextError(binding.lastInput, getString(R.string.toast_username));
            binding.lastInput.requestFocus();
        }
        return false;
    }

    private boolean validatePassword(String password) {
        // Limits come from integer string resources parsed on each call, and every failure puts
        // its message on the password field.
        if (StringUtils.isEmpty(password)) {
            InputValidator.showEditTextError(binding.secondInput, getString(R.string.error_pwd_mandatory));
            return false;
        }
        if (!InputValidator.hasMinTrimmedLength(password, Integer.parseInt(getString(R.string.MinLengthSix)))) {
            InputValidator.showEditTextError(binding.secondInput, String.format(getString(R.string.minLengthMessageForContact), getString(R.string.MinLengthSix)));
            return false;
        }
        if (!InputValidator.hasMaxLengthNonBlank(password, Integer.parseInt(getString(R.string.MaxLengthThirty)))) {
            InputValidator.showEditTextError(binding.secondInput, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthThirty)));
            return false;
        }
        binding.secondInput.setError(null);
        return true;
    }
    private boolean validateConfirmPassword(String confirmPassword, String password) {

        // Applies the same empty and length checks as validatePassword on the confirm field, then
        // an exact, case-sensitive equals against the password. For example, "secret1" against
        // "Secret1" fails with the mismatch error.
        if (StringUtils.isEmpty(confirmPassword)) {
            InputValidator.showEditTextError(binding.firstInput, getString(R.string.error_confirm_password));
            return false;
        }

        if (!InputValidator.hasMinTrimmedLength(confirmPassword, Integer.parseInt(getString(R.string.MinLengthSix)))) {
            InputValidator.showEditTextError(binding.firstInput, String.format(getString(R.string.minLengthMessageForContact), getString(R.string.MinLengthSix)));
            return false;
        }
        if (!InputValidator.hasMaxLengthNonBlank(confirmPassword, Integer.parseInt(getString(R.string.MaxLengthThirty)))) {
            InputValidator.showEditTextError(binding.firstInput, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthThirty)));
            return false;
        }
        if(!confirmPassword.equals(password)){
            InputValidator.showEditTextError(binding.firstInput, getString(R.string.error_password_not_match));
            return false;
        }

        binding.firstInput.setError(null);
        return true;
    }


    /* These method used to navigate the Login screen when back button pressed */
    @Override
    public void onBackPressed() {
        // Back always opens AuthenticationActivity instead of returning to the previous screen.
        navigateTo(context, AuthenticationActivity.class, true, true, null);

    }
}
