/*
 * Runs the account verification and connection requests. Three request objects are created once in
 * the constructor and shared between methods: verifyActivationCode sends activationRequest,
 * sendVerificationOtp and verifyOtp both send verifyUserRequest, and checkAccountExists and
 * connectAccount both send connectExistRequest. A caller fills an object through its getter, then
 * calls the matching methods in order. Each method checks connectivity, shows the progress
 * indicator, and hands the service Observable to an ApiObserver. That observer either forwards the
 * result to the caller's ResponseCallback or shows an alert whose buttons onItemAction handles.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.view.View;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.request.ConnectExistRequest;
import com.dalverix.touchapp.model.entity.request.UserRegisterActivationRequest;
import com.dalverix.touchapp.model.entity.request.VerifyUserRequest;
import com.dalverix.touchapp.model.entity.response.AccountExistResponse;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.user.ActivationCodeVerifyResponse;
import com.dalverix.touchapp.model.entity.user.User;
import com.dalverix.touchapp.model.state.UserAuthenticationServiceInterface;
import com.dalverix.touchapp.network.ApiObserver;
import com.dalverix.touchapp.network.RetrofitException;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import io.reactivex.Observable;

import javax.inject.Inject;

/*
 * This is a common ViewModel that will be responsible for user verification (existing and new connection)
 *
 * */
public class UserAccountPresenter extends BaseViewModel implements OnItemActionListener {

    /**
     * Body for verifyActivationCode; it has a getter but no setter, so callers change it in place.
     */
    private UserRegisterActivationRequest activationRequest;
    /**
     * Shared by sendVerificationOtp and verifyOtp, so fields set before a code is requested are
     * still present when the code is verified. setVerifyUserRequest replaces the object for both
     * methods at once.
     */
    private VerifyUserRequest verifyUserRequest;
    /**
     * Shared by checkAccountExists and connectAccount; connectAccount also writes the device token
     * into it.
     */
    private ConnectExistRequest connectExistRequest;
    /**
     * Set only through injection, and every request method dereferences it, so it must be filled
     * before the first call; the constructor arranges that.
     */
    @Inject
    UserAuthenticationServiceInterface userAuthenticationService;
    /**
     * Cast to BaseActivity on every online path to show and hide the progress indicator, so the
     * Context passed in must be a BaseActivity. The offline alert paths do not cast it.
     */
    private Context context;

    /**
     * Injection through the application's graph runs first, which requires the application context
     * to be a ClassConnectApp. The request objects are then built as new instances, so each
     * presenter starts with its own set.
     */
    public UserAccountPresenter(Context mContext) {
        this.context = mContext;
        ((ClassConnectApp) context.getApplicationContext()).getGraph().visit(this);
        activationRequest = new UserRegisterActivationRequest();
        verifyUserRequest = new VerifyUserRequest();
        connectExistRequest = new ConnectExistRequest();
    }

    public UserRegisterActivationRequest getActivationRequest() {
        return activationRequest;
    }

    public VerifyUserRequest getVerifyUserRequest() {
        return verifyUserRequest;
    }

    /**
     * Replacing the object changes what both OTP methods send; this presenter keeps no reference
     * to the previous instance.
     */
    public void setVerifyUserRequest(VerifyUserRequest verifyUserRequest) {
        this.verifyUserRequest = verifyUserRequest;
    }

    public ConnectExistRequest getConnectExistRequest() {
        return connectExistRequest;
    }

    /**
     * Replacing the object changes what both checkAccountExists and connectAccount send, including
     * where connectAccount writes the device token.
     */
    public void setConnectExistRequest(ConnectExistRequest connectExistRequest) {
        this.connectExistRequest = connectExistRequest;
    }


    /**
     * This function will call activate user code API to verify user activation code
     */
    public void verifyActivationCode(ResponseCallback<ActivationCodeVerifyResponse> response, View view) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgress(context, null);
            // The activation request is sent exactly as the caller left it.
            Observable<ActivationCodeVerifyResponse> observable = userAuthenticationService.verifyUserActivationCode(activationRequest);
            new ApiObserver<ActivationCodeVerifyResponse>(context) {
                @Override
                protected void onSuccess(ActivationCodeVerifyResponse activateUserCodeResponse) {
                    ((BaseActivity) context).hideProgress();
                    // A null callback is accepted; the indicator is still hidden and the result is
                    // dropped.
                    if (response != null) {
                        response.getResponse(activateUserCodeResponse);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String message) {
                    super.onRequestError(error, message);
                    ((BaseActivity) context).hideProgress();
                    // With an error body, the server's error code is looked up through
                    // CommonHelper.getStringByName and replaces message. Without one, the
                    // exception's message is shown instead. Both branches register this presenter
                    // as the alert listener.
                    if (error.getErrorBody() != null) {
                        message = CommonHelper.getStringByName(context, error.getErrorBody().getErrorCode());
                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), message,
                                context.getString(R.string.ok), null, 0, UserAccountPresenter.this);
                    } else {
                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), error.getMessage(),
                                context.getString(R.string.ok), null, 0, UserAccountPresenter.this);
                    }
                }
            }.execute(observable);
        } else {
            // Offline, nothing is sent and no callback fires; only this alert is shown.
            CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, UserAccountPresenter.this);
        }
    }

    /**
     * This function will call generate otp API to send verification code
     */

    public void sendVerificationOtp(ResponseCallback<BaseResponse> response) {

        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgress(context, null);
            // Requests a code for the data currently in verifyUserRequest; verifyOtp later reads
            // the same object.
            Observable<BaseResponse> observable = userAuthenticationService.sendOTPForUserVerification(verifyUserRequest);
            new ApiObserver<BaseResponse>(context) {
                @Override
                protected void onSuccess(BaseResponse response1) {
                    ((BaseActivity) context).hideProgress();
                    if (response != null) {
                        response.getResponse(response1);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String message) {
                    super.onRequestError(error, message);
                    ((BaseActivity) context).hideProgress();
                    if (error.getErrorBody() != null) {
                        message = CommonHelper.getStringByName(context, error.getErrorBody().getErrorCode());
                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), message,
                                context.getString(R.string.ok), null, 0, UserAccountPresenter.this);
                    } else {
                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), error.getMessage(),
                                context.getString(R.string.ok), null, 0, UserAccountPresenter.this);
                    }

                }
            }.execute(observable);
        } else {
            CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, UserAccountPresenter.this);
        }
    }

    /**
     * This function will call verify otp API to verify otp
     */

    public void verifyOtp(ResponseCallback<ActivationCodeVerifyResponse> response) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgress(context, null);
            // Sends the same verifyUserRequest used to request the code, so anything the caller
            // adds to it after sendVerificationOtp is included here.
            Observable<ActivationCodeVerifyResponse> observable = userAuthenticationService.verifyOTPForUserVerification(verifyUserRequest);
            new ApiObserver<ActivationCodeVerifyResponse>(context) {
                @Override
                protected void onSuccess(ActivationCodeVerifyResponse activateUserCodeResponse) {
                    ((BaseActivity) context).hideProgress();
                    if (response != null) {
                        response.getResponse(activateUserCodeResponse);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String message) {
                    super.onRequestError(error, message);
                    ((BaseActivity) context).hideProgress();
                    if (error.getErrorBody() != null) {
                        message = CommonHelper.getStringByName(context, error.getErrorBody().getErrorCode());
                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), message,
                                context.getString(R.string.ok), null, 0, UserAccountPresenter.this);
                    } else {
                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), error.getMessage(),
                                context.getString(R.string.ok), null, 0, UserAccountPresenter.this);
                    }
                }
            }.execute(observable);
        } else {
            CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, UserAccountPresenter.this);
        }
    }

    /**
     * This function will call userexist API to check if already an account exists or not
     */

    public void checkAccountExists(ResponseCallback<AccountExistResponse> response) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgress(context, null);
            // Checks using connectExistRequest as the caller filled it; connectAccount then reuses
            // the same object.
            Observable<AccountExistResponse> observable = userAuthenticationService.userExist(connectExistRequest);
            new ApiObserver<AccountExistResponse>(context) {
                @Override
                protected void onSuccess(AccountExistResponse accountExistResponse) {
                    ((BaseActivity) context).hideProgress();
                    if (response != null) {
                        response.getResponse(accountExistResponse);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String message) {
                    super.onRequestError(error, message);
                    ((BaseActivity) context).hideProgress();
                    if (error.getErrorBody() != null) {
                        message = CommonHelper.getStringByName(context, error.getErrorBody().getErrorCode());
                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), message,
                                context.getString(R.string.ok), null, 0, UserAccountPresenter.this);
                    } else {
                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), error.getMessage(),
                                context.getString(R.string.ok), null, 0, UserAccountPresenter.this);
                    }
                }
            }.execute(observable);
        } else {
            CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, UserAccountPresenter.this);
        }
    }

    /**
     * This function will call connect newaccount/exist account API to verify existing or new account
     *
     * @param isExistAcc true to connect an existing account, false for a new one
     */

    public void connectAccount(ResponseCallback<User> response, boolean isExistAcc) {
        // isExistAcc picks the endpoint: true uses connectExiestAccount and false uses
        // connectNewAccount. Both take the same connectExistRequest.
        Observable<User> observable;
        if (isExistAcc)
            observable = userAuthenticationService.connectExiestAccount(connectExistRequest);
        else
            observable = userAuthenticationService.connectNewAccount(connectExistRequest);

        // The device token stored in preferences under FCM_TOKEN is written onto the shared
        // request after the Observable is built but before it is executed. This happens even when
        // offline, so the token stays on the object for later calls.
        connectExistRequest.setUserDeviceToken(ClassConnectApp.getPrefString("FCM_TOKEN", ""));
        // Here, unlike the other methods, the Observable is obtained before the connectivity
        // check; when offline it is never passed to execute.
        if (NetworkUtils.isNetworkAvailable(context)) {

            ((BaseActivity) context).showProgress(context, null);
            new ApiObserver<User>(context) {
                @Override
                protected void onSuccess(User user) {
                    ((BaseActivity) context).hideProgress();
                    if (response != null) {
                        response.getResponse(user);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String message) {
                    super.onRequestError(error, message);
                    ((BaseActivity) context).hideProgress();
                    if (error.getErrorBody() != null) {
                        message = CommonHelper.getStringByName(context, error.getErrorBody().getErrorCode());
                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), message,
                                context.getString(R.string.ok), null, 0, UserAccountPresenter.this);
                    } else {
                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), error.getMessage(),
                                context.getString(R.string.ok), null, 0, UserAccountPresenter.this);
                    }
                }
            }.execute(observable);
        } else {
            CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, UserAccountPresenter.this);
        }
    }


    /**
     * Handles taps on the alerts this class raises: item 0 dismisses the dialog, and any other
     * value leaves it open.
     */
    @Override
    public void onItemAction(CustomToast dialog, int item) {
        if (item == 0) {
            dialog.dismiss();
        }
    }

    /**
     * Long presses do nothing for these alerts.
     */
    @Override
    public void onItemLongAction(CustomToast dialog, int item) {
        // no need


    }
}
