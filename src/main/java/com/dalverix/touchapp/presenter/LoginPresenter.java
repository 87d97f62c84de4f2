/*
 * Runs the account activation, activation code check and login calls for a screen against the
 * injected authentication service. The screen fills the shared UserRegisterActivationRequest
 * through getRequest(). activateAccount and verifyActivationCode send that object as is, while
 * login copies its user name, password and role detail id into a new LoginRequest. Each call first
 * checks connectivity and shows the activity's loading indicator. When the reply arrives, the
 * indicator is hidden and the result goes either to the caller's callback or into an alert dialog,
 * whose button presses come back to onItemAction.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.view.View;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.request.LoginRequest;
import com.dalverix.touchapp.model.entity.request.UserRegisterActivationRequest;
import com.dalverix.touchapp.model.entity.user.ActivationCodeVerifyResponse;
import com.dalverix.touchapp.model.entity.user.User;
import com.dalverix.touchapp.model.entity.user.UserDetail;
import com.dalverix.touchapp.model.state.UserAuthenticationServiceInterface;
import com.dalverix.touchapp.network.ApiObserver;
import com.dalverix.touchapp.network.RetrofitException;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import javax.inject.Inject;

/**
 * The Context must be a BaseActivity, because every request method casts it to show and hide the
 * loading indicator. Any other context fails with ClassCastException at that cast.
 */
public class LoginPresenter extends BaseViewModel implements OnItemActionListener {
    /**
     * The field is package-private so LoginPresenterMembersInjector, in the same package, can
     * assign it. It stays null until injection has run, and every request method dereferences it.
     */
    @Inject
    UserAuthenticationServiceInterface authService;
    private Context context;
    /**
     * Shared, mutable request that the screen builds up between calls. All three request methods
     * reuse this one instance, so values set for one call remain for the next.
     */
    private UserRegisterActivationRequest request;

    /**
     * Injection through the application graph happens before the request object is created.
     * Nothing in the constructor reads authService, so only the later request calls depend on it.
     */
    public LoginPresenter(Context context) {
        this.context = context;
        ((ClassConnectApp) context.getApplicationContext()).getGraph().visit(this);
        this.request = new UserRegisterActivationRequest();
    }

    /**
     * Returns the live request rather than a copy, so callers set fields on it directly before
     * calling activateAccount, verifyActivationCode or login.
     */
    public UserRegisterActivationRequest getRequest() {
        return this.request;
    }

    public void activateAccount(final ResponseCallback<UserDetail> callback, View view) {
        if (NetworkUtils.isNetworkAvailable(this.context)) {
            ((BaseActivity) this.context).showLoading(this.context, null);
            // The device token is read from the FCM_TOKEN preference when this call is made, so a
            // token stored after construction is still sent. When no preference is stored, the
            // given default is used.
            this.request.setUserDeviceToken(ClassConnectApp.getPrefString("FCM_TOKEN", ""));

            ApiObserver<UserDetail> observer = new ApiObserver<UserDetail>(this.context) {
                @Override
                protected void onSuccess(UserDetail response) {
                    ((BaseActivity) LoginPresenter.this.context).hideLoading();
                    // A null callback is allowed; the loading indicator is still hidden and the
                    // result is dropped.
                    if (callback != null) {
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String message) {
                    super.onRequestError(error, message);
                    ((BaseActivity) LoginPresenter.this.context).hideLoading();
                    // A server error body takes priority, and its code is turned into a localized
                    // message by CommonHelper.getErrorMessage; otherwise the exception's own
                    // message is shown. In both cases the loading indicator is hidden before the
                    // dialog opens.
                    if (error.getErrorResponse() != null) {
                        CustomToast.showAlertDialog(LoginPresenter.this.context, LoginPresenter.this.context.getString(R.string.dialog_title_alert), CommonHelper.getErrorMessage(LoginPresenter.this.context, error.getErrorResponse().getCode()), LoginPresenter.this.context.getString(R.string.ok), null, 0, LoginPresenter.this);
                    } else {
                        CustomToast.showAlertDialog(LoginPresenter.this.context, LoginPresenter.this.context.getString(R.string.dialog_title_alert), error.getMessage(), LoginPresenter.this.context.getString(R.string.ok), null, 0, LoginPresenter.this);
                    }
                }
            };
            // The request starts only after the observer is built. The early return keeps the
            // offline alert below from also appearing.
            observer.execute(this.authService.activateRegisteredUser(this.request));
            return;
        }
        // Offline path: no loading indicator is shown and no request is made, only an alert with
        // the internet connection message.
        CustomToast.showAlertDialog(this.context, this.context.getString(R.string.dialog_title_alert), this.context.getString(R.string.error_internet_connection), this.context.getString(R.string.ok), null, 0, this);
    }

    /**
     * Follows the same flow as activateAccount, but sends the shared request to
     * verifyUserActivationCode. It does not set the device token, so the token field carries
     * whatever an earlier activateAccount call left in it.
     */
    public void verifyActivationCode(final ResponseCallback<ActivationCodeVerifyResponse> callback, View view) {
        if (NetworkUtils.isNetworkAvailable(this.context)) {
            ((BaseActivity) this.context).showLoading(this.context, null);

            ApiObserver<ActivationCodeVerifyResponse> observer = new ApiObserver<ActivationCodeVerifyResponse>(this.context) {
                @Override
                protected void onSuccess(ActivationCodeVerifyResponse response) {
                    ((BaseActivity) LoginPresenter.this.context).hideLoading();
                    if (callback != null) {
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String message) {
                    super.onRequestError(error, message);
                    ((BaseActivity) LoginPresenter.this.context).hideLoading();
                    if (error.getErrorResponse() != null) {
                        CustomToast.showAlertDialog(LoginPresenter.this.context, LoginPresenter.this.context.getString(R.string.dialog_title_alert), CommonHelper.getErrorMessage(LoginPresenter.this.context, error.getErrorResponse().getCode()), LoginPresenter.this.context.getString(R.string.ok), null, 0, LoginPresenter.this);
                    } else {
                        CustomToast.showAlertDialog(LoginPresenter.this.context, LoginPresenter.this.context.getString(R.string.dialog_title_alert), error.getMessage(), LoginPresenter.this.context.getString(R.string.ok), null, 0, LoginPresenter.this);
                    }
                }
            };
            observer.execute(this.authService.verifyUserActivationCode(this.request));
            return;
        }
        CustomToast.showAlertDialog(this.context, this.context.getString(R.string.dialog_title_alert), this.context.getString(R.string.error_internet_connection), this.context.getString(R.string.ok), null, 0, this);
    }

    public void login(final ResponseCallback<User> callback, View view) {
        // Builds a separate login payload from the shared request. The role detail id becomes text
        // through String.valueOf, so an id of 42 is sent as "42". This step and the token lookup
        // run before the connectivity check, even when offline.
        LoginRequest requestM = new LoginRequest(this.request.getUserName(), this.request.getPassword(), String.valueOf(this.request.getUserRoleDetailId()));
        requestM.setUserDeviceToken(ClassConnectApp.getPrefString("FCM_TOKEN", ""));
        if (NetworkUtils.isNetworkAvailable(this.context)) {
            ((BaseActivity) this.context).showLoading(this.context, null);
            ApiObserver<User> observer = new ApiObserver<User>(this.context) {
                @Override
                protected void onSuccess(User response) {
                    ((BaseActivity) LoginPresenter.this.context).hideLoading();
                    // The logged-in user is stored in the app's event state before the callback
                    // runs, so the caller and later screens see it. ProfilePresenter's constructor
                    // reads this value.
                    ClassConnectApp.getEventState().setCurrentUser(response);
                    if (callback != null) {
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String message) {
                    super.onRequestError(error, message);
                    ((BaseActivity) LoginPresenter.this.context).hideLoading();
                    if (error.getErrorResponse() != null) {
                        CustomToast.showAlertDialog(LoginPresenter.this.context, LoginPresenter.this.context.getString(R.string.dialog_title_alert), CommonHelper.getErrorMessage(LoginPresenter.this.context, error.getErrorResponse().getCode()), LoginPresenter.this.context.getString(R.string.ok), null, 0, LoginPresenter.this);
                    } else {
                        CustomToast.showAlertDialog(LoginPresenter.this.context, LoginPresenter.this.context.getString(R.string.dialog_title_alert), error.getMessage(), LoginPresenter.this.context.getString(R.string.ok), null, 0, LoginPresenter.this);
                    }
                }
            };
            observer.execute(this.authService.login(requestM));
            return;
        }
        CustomToast.showAlertDialog(this.context, this.context.getString(R.string.dialog_title_alert), this.context.getString(R.string.error_internet_connection), this.context.getString(R.string.ok), null, 0, this);
    }

    /**
     * Handles button presses from the alert dialogs this presenter opens. Position 0 dismisses the
     * dialog and any other position is ignored.
     */
    @Override
    public void onItemAction(CustomToast customToast, int position) {
        if (position == 0) {
            customToast.dismiss();
        }
    }

    /**
     * Long presses on dialog items do nothing.
     */
    @Override
    public void onItemLongAction(CustomToast customToast, int position) {
    }
}
