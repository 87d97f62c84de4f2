/*
 * Login screen that validates the username and password fields, sends the request through
 * UserAuthPresenter, and on a status of 200 stores the user, opens MainActivity and finishes the
 * host activity. The presenter's LoginRequest is bound to the layout, and isValid reads from that
 * same object. While the fragment is started it is registered on the default EventBus: an
 * activation-code response fills in and locks the username and sets the role detail id, and an
 * edit-text event clears the error on its field. The other click handlers open the forgot-password
 * screen or switch the host to its sign-up tab.
 */
package com.dalverix.touchapp.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.AbstractLoginBinding;
import com.dalverix.touchapp.model.entity.other.EditTextEvent;
import com.dalverix.touchapp.model.entity.request.LoginRequest;
import com.dalverix.touchapp.model.entity.user.ActivationCodeVerifyResponse;
import com.dalverix.touchapp.model.entity.user.User;
import com.dalverix.touchapp.presenter.UserAuthPresenter;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.EditTextWatcher;
import com.dalverix.touchapp.util.InputValidator;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.AuthenticationActivity;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.activity.ForgotPwdActivity;
import com.dalverix.touchapp.view.activity.MainActivity;
import com.dalverix.touchapp.view.custom.CustomToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginFragment extends GroupFilterFragment implements View.OnClickListener {

    private AbstractLoginBinding binding;
    private UserAuthPresenter loginPresenter;
    private Context context;

    /**
     * Takes no arguments; every field is set up in onCreateView.
     */
    public static final LoginFragment newInstance() {

        return new LoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_login_layout, container, false);

        binding = DataBindingUtil.bind(view);

        if (getActivity() != null) {
            context = getActivity();
        }

        // A new presenter, and so a new LoginRequest, is created on every view creation, which
        // means any earlier request values are not carried over.
        loginPresenter = new UserAuthPresenter(context);
        binding.setLoginViewModel(loginPresenter);

        binding.loginButton.setOnClickListener(this);
        binding.notYetText.setOnClickListener(this);
        binding.forgotPasswordText.setOnClickListener(this);

        binding.emailInput.addTextChangedListener(new EditTextWatcher(context, binding.emailInput));
        binding.passwordInput.addTextChangedListener(new EditTextWatcher(context, binding.passwordInput));


        // setFilters replaces every filter already on the field, including any length limit
        // declared in the layout, leaving only the emoji filter.
        binding.emailInput.setFilters(new InputFilter[]{CommonHelper.getEmojiFilter(context)});

        binding.passwordInput.setFilters(new InputFilter[]{CommonHelper.getEmojiFilter(context)});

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

    @Override
    public void onClick(View view) {

        // Each handled id hides the keyboard first; clicks on any other view id do nothing.
        switch (view.getId()) {

            case R.id.btnLogin:
                CommonHelper.hideKeyboard(binding.passwordInput, context);
                attemptLogin();
                break;

            case R.id.txtforgot_password:
                CommonHelper.hideKeyboard(binding.passwordInput, context);
                openForgotPassword();
                break;
            case R.id.txtSignUp:
                CommonHelper.hideKeyboard(binding.passwordInput, context);
                openSignUpTab();
                break;
        }

    }


    private void attemptLogin() {

        // The presenter's login runs only when both field validators pass; on failure the error
        // messages are already showing on the fields.
        if (isValid(loginPresenter.getLoginRequest())) {
            loginPresenter.login(this::onUserLoaded, binding.parentLayout);
        }
    }


    /**
     * A null response is ignored without any message. With status 200, the user is stored in the
     * app event state and saved before MainActivity is started; any other status shows the server
     * message. Exceptions are logged to Crashlytics and not rethrown.
     */
    private void onUserLoaded(User response) {

        if (response != null) {
            try {
                if (response.getStatus() == 200) {


                    ClassConnectApp.getEventState().setCurrentUser(response);
                    CommonHelper.saveCurrentUser(response);

                    startActivity(MainActivity.createIntent(context, MainActivity.class));

                    if (getActivity() != null) {
                        // Finishing the host removes the login screen from the back stack once
                        // MainActivity is open.
                        getActivity().finish();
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
     * Both validators run before their results are combined, so a bad username and a bad password
     * each show an error in the same pass; writing validateUsername() && validatePassword() would
     * skip the password check whenever the username fails.
     */
    public boolean isValid(LoginRequest request) {
        final boolean validName = validateUsername(request);
        final boolean validPassword = validatePassword(request);
        return validPassword && validName;
    }

    /**
     * The checks run in order: blank, then longer than the MaxLengthFifty resource, then the
     * pattern, which allows only letters, digits, space, @, dot, underscore and hyphen. So "a.b@c"
     * passes and "a+b" fails. The first check that fails sets the field error, and only a value
     * that passes all three clears it. The limit is parsed from a string resource, so a resource
     * that is not numeric would throw NumberFormatException.
     */
    private boolean validateUsername(LoginRequest request) {
        boolean isValidUserName = false;

        if (!StringUtils.isBlank(request.getUserName())) {

            if (!InputValidator.hasMaxLength(request.getUserName(), Integer.parseInt(getString(R.string.MaxLengthFifty)))) {

                InputValidator.showInputLayoutError(binding.emailInput, binding.emailLayout,
                        String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthFifty)));

            } else if (!InputValidator.matchesRegex(request.getUserName(), "^[a-zA-Z0-9 @._\\- ]*$")) {

                InputValidator.showInputLayoutError(binding.emailInput, binding.emailLayout, getString(R.string.error_username_not_valid));

            } else {
                binding.emailLayout.setErrorEnabled(false);
                isValidUserName = true;
            }
        } else {
            InputValidator.showInputLayoutError(binding.emailInput, binding.emailLayout, getString(R.string.error_username));
        }

        return isValidUserName;
    }

    /**
     * Checks in order: empty, then shorter than MinLengthSix, then longer than MaxLengthThirty.
     * The first failure sets the field error and returns false; only a password that passes all
     * three clears the error. An empty check is used here, not a blank check, so whitespace is
     * left for the later length checks to judge.
     */
    private boolean validatePassword(LoginRequest request) {

        if (StringUtils.isEmpty(request.getPassword())) {

            InputValidator.showInputLayoutError(binding.passwordInput, binding.passwordLayout, getString(R.string.error_pwd_mandatory));
            return false;
        } else if (!InputValidator.hasMinTrimmedLength(request.getPassword(), Integer.parseInt(getString(R.string.MinLengthSix)))) {

            InputValidator.showInputLayoutError(binding.passwordInput, binding.passwordLayout, String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthSix)));
            return false;
        } else if (!InputValidator.hasMaxLengthNonBlank(request.getPassword(), Integer.parseInt(getString(R.string.MaxLengthThirty)))) {

            InputValidator.showInputLayoutError(binding.passwordInput, binding.passwordLayout,
                    String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthThirty)));

            return false;
        } else {
            binding.passwordLayout.setErrorEnabled(false);
        }

        return true;

    }

    /**
     * Needs a host that is a BaseActivity; any other host throws ClassCastException.
     */
    private void openForgotPassword() {
        ((BaseActivity) context).navigateToActivity(context, ForgotPwdActivity.class, false, false, null);
    }


    /**
     * Needs an AuthenticationActivity host and selects its tab at index 1.
     */
    public void openSignUpTab() {

        ((AuthenticationActivity) context).selectTab(1);
    }


    @Override
    public void onStart() {
        super.onStart();

        try {
            // EventBus throws if the same subscriber registers twice, so the isRegistered check
            // guards against that.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

        } catch (Exception exception) {
            Crashlytics.logException(exception);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        try {
            // Unregistering pairs with registration in onStart, so events are delivered only while
            // the fragment is started; any exception is logged to Crashlytics.
            EventBus.getDefault().unregister(this);
        } catch (Exception exception) {
            Crashlytics.logException(exception);
        }
    }

    /**
     * Delivered on the main thread because it changes views. The username is filled in and made
     * unfocusable so it cannot be edited, and the role detail id is stored as a string in the
     * request used by the next login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusEvent(ActivationCodeVerifyResponse response) {
        if (response != null) {
            try {
                binding.emailInput.setText(response.getUserName());
                binding.emailInput.setFocusable(false);
                loginPresenter.getLoginRequest().setUserRoleDetailId(String.valueOf(response.getUserRoleDetailId()));
            } catch (Exception exception) {
                Crashlytics.logException(exception);
            }

        }
    }

    /**
     * Clears the error on the field whose id the event carries; events for other ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditTextEvent(EditTextEvent event) {
        if (event != null) {
            try {
                switch (event.getEditTextId()) {
                    case R.id.emailAddress:
                        binding.emailLayout.setErrorEnabled(false);
                        break;

                    case R.id.passwordText:
                        binding.passwordLayout.setErrorEnabled(false);
                        break;
                }
            } catch (Exception exception) {
                Crashlytics.logException(exception);
            }
        }
    }
}
