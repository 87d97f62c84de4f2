/*
 * Drives three password flows against the authentication service: checking a reset code, setting a
 * new password after a reset, and changing the signed-in user's password. Views fill the three
 * request objects through the getters, then call the matching method. That method checks
 * connectivity, shows the activity's progress indicator and runs the service call through an
 * ApiObserver. On success the response goes to the caller's callback; on a request error or with
 * no connection an alert is shown instead, and this presenter dismisses it. The context given at
 * construction is cast to BaseActivity on every network path, so it must be one.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.view.View;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.request.ChangePasswordRequest;
import com.dalverix.touchapp.model.entity.request.ResetPwdRequest;
import com.dalverix.touchapp.model.entity.request.VerifyResetPwdRequest;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Acts as the listener for every alert it raises, so the alerts' actions come back to onItemAction
 * below.
 */
public class PasswordPresenter extends BaseViewModel implements OnItemActionListener {

    /**
     * Set by injection, not by the constructor; each request method calls it, so it must be filled
     * before any of them runs.
     */
    @Inject
    UserAuthenticationServiceInterface userAuthService;
    /**
     * Holds only the reset code for verifyResetCode; the view writes it through
     * getVerifyResetPwdRequest.
     */
    private VerifyResetPwdRequest verifyResetPwdRequest;
    /**
     * Shared by both reset steps: verifyResetCode and resetPassword both send its user name, so it
     * must be filled before the code is verified.
     */
    private ResetPwdRequest resetPwdRequest;
    /**
     * Filled partly by the view and partly by changePassword, which adds the request type and the
     * signed-in user's ids just before sending.
     */
    private ChangePasswordRequest changePasswordRequest;
    /**
     * Used for connectivity checks, string lookup, dialogs and progress.
     */
    private Context context;

    /**
     * Passes this presenter to the application's graph, then creates the request objects once; the
     * getters return these same instances for the presenter's lifetime.
     */
    public PasswordPresenter(Context context) {
        this.context = context;
        ((ClassConnectApp) context.getApplicationContext()).getGraph().visit(this);
        verifyResetPwdRequest = new VerifyResetPwdRequest();
        resetPwdRequest = new ResetPwdRequest();
        changePasswordRequest = new ChangePasswordRequest();
    }

    /**
     * Sends the stored user name and reset code as two plain-text request bodies; the callback
     * receives a UserDetail only when the call succeeds.
     */
    public void verifyResetCode(final ResponseCallback<UserDetail> callback, View view) {

        // When offline nothing is sent, no progress is shown and the callback is not called; only
        // the alert in the else branch appears.
        if (NetworkUtils.isNetworkConnected(context)) {
            ((BaseActivity) context).showProgress(context, null);
            // The address part is read from resetPwdRequest, not from verifyResetPwdRequest.
            RequestBody requestBodyEmailAddress = RequestBody.create(MediaType.parse
                    ("text/plain"), getResetPwdRequest()
                    .getUserName());
            RequestBody requestBodyResetCode = RequestBody.create(MediaType.parse
                    ("text/plain"), getVerifyResetPwdRequest()
                    .getForgotPasswordCode());

            // Both overrides hide the progress first, so the indicator shown above comes down on
            // success and on a request error alike.
            ApiObserver<UserDetail> apiObserver = new ApiObserver<UserDetail>(context) {

                @Override
                protected void onSuccess(UserDetail bean) {
                    ((BaseActivity) context).hideProgress();
                    // A null callback is allowed; the call still runs and the result is dropped.
                    if (callback != null)
                        callback.getResponse(bean);
                }

                @Override
                protected void onRequestError(RetrofitException e, String serverMessage) {
                    // Base handling runs before the progress is hidden and the alert is built.
                    super.onRequestError(e, serverMessage);

                    ((BaseActivity) context).hideProgress();

                    // When the server sent a parsed error, its code is mapped to text through
                    // CommonHelper; otherwise the exception's own message is shown.
                    if (e.getErrorResponse() != null) {

                        String errorMessage = CommonHelper.getErrorMessage(context,
                                e.getErrorResponse
                                        ().getErrorCode());
                        CustomToast.showDialog(context, context.getString(R
                                        .string.dialog_title_alert),
                                errorMessage, context.getString(R
                                        .string.ok), null, 0, PasswordPresenter.this);

                    } else {
                        CustomToast.showDialog(context, context.getString(R
                                        .string.dialog_title_alert),
                                e.getMessage(), context.getString(R
                                        .string.ok), null, 0, PasswordPresenter.this);

                    }
                }
            };
            // The method returns at once with no value; the result arrives only through the
            // observer's overrides.
            apiObserver.execute(userAuthService.verifyResetPwdcode(requestBodyEmailAddress,
                    requestBodyResetCode));
        } else {
            CustomToast.showDialog(context, context.getString(R
                            .string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok),
                    null, 0, this);
        }
    }

    /**
     * Sends the stored user name and new password from resetPwdRequest as plain-text bodies, with
     * the same progress, callback and alert handling as verifyResetCode.
     */
    public void resetPassword(final ResponseCallback<UserDetail> callback, View view) {

        if (NetworkUtils.isNetworkConnected(context)) {
            ((BaseActivity) context).showProgress(context, null);

            // Same user name that verifyResetCode sent, so both steps address one account unless
            // the view changes it in between.
            RequestBody requestBodyEmailAddress = RequestBody.create(MediaType.parse
                    ("text/plain"), getResetPwdRequest().getUserName());
            RequestBody requestBodyPassword = RequestBody.create(MediaType.parse("text/plain"),
                    getResetPwdRequest().getPassword());

            ApiObserver<UserDetail> apiObserver = new ApiObserver<UserDetail>(context) {
                @Override
                protected void onSuccess(UserDetail bean) {
                    ((BaseActivity) context).hideProgress();
                    if (callback != null)
                        callback.getResponse(bean);
                }

                @Override
                protected void onRequestError(RetrofitException e, String serverMessage) {
                    super.onRequestError(e, serverMessage);
                    ((BaseActivity) context).hideProgress();

                    if (e.getErrorResponse() != null) {
                        String errorMessage = CommonHelper.getErrorMessage(context,
                                e.getErrorResponse
                                        ().getErrorCode());
                        CustomToast.showDialog(context, context.getString(R
                                        .string.dialog_title_alert),
                                errorMessage, context.getString(R
                                        .string.ok), null, 0, PasswordPresenter.this);

                    } else {
                        CustomToast.showDialog(context, context.getString(R
                                        .string.dialog_title_alert),
                                e.getMessage(), context.getString(R
                                        .string.ok), null, 0, PasswordPresenter.this);

                    }
                }
            };
            apiObserver.execute(userAuthService.resetPwdRequest(requestBodyEmailAddress,
                    requestBodyPassword));

        } else {
            CustomToast.showDialog(context, context.getString(R
                            .string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok),
                    null, 0, this);
        }
    }

    /**
     * Completes changePasswordRequest with a fixed type and session ids and sends it as one
     * object; the callback receives a BaseResponse.
     */
    public void changePassword(final ResponseCallback<BaseResponse> callback) {

        if (NetworkUtils.isNetworkConnected(context)) {
            ((BaseActivity) context).showProgress(context, null);
            // Overwritten on every call, so any type set by the view is replaced with App.
            changePasswordRequest.setRequestType("App");
            // Requires a current user in the event state; getCurrentUser() must not return null
            // here.
            changePasswordRequest.setUserDetailId(ClassConnectApp.getEventState()
                    .getCurrentUser()
                    .getUserDetailId());
            // The user id field takes the role detail id, while the line above uses the user
            // detail id.
            changePasswordRequest.setUserId(ClassConnectApp.getEventState().getCurrentUser()
                    .getUserRoleDetailId());

            ApiObserver<BaseResponse> apiObserver = new ApiObserver<BaseResponse>(context) {

                @Override
                protected void onSuccess(BaseResponse bean) {
                    ((BaseActivity) context).hideProgress();
                    if (callback != null)
                        callback.getResponse(bean);
                }

                @Override
                protected void onRequestError(RetrofitException e, String serverMessage) {
                    super.onRequestError(e, serverMessage);

                    ((BaseActivity) context).hideProgress();

                    if (e.getErrorResponse() != null) {

                        String errorMessage = CommonHelper.getErrorMessage(context,
                                e.getErrorResponse
                                        ().getErrorCode());
                        CustomToast.showDialog(context, context.getString(R
                                        .string.dialog_title_alert),
                                errorMessage, context.getString(R
                                        .string.ok), null, 0, PasswordPresenter.this);

                    } else {
                        CustomToast.showDialog(context, context.getString(R
                                        .string.dialog_title_alert),
                                e.getMessage(), context.getString(R
                                        .string.ok), null, 0, PasswordPresenter.this);

                    }
                }
            };
            // Sends the shared object, so its password fields are whatever the view last set
            // through getChangePasswordRequest.
            apiObserver.execute(userAuthService.changePassword(changePasswordRequest));

        } else {
            CustomToast.showDialog(context, context.getString(R
                            .string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok),
                    null, 0, this);
        }
    }

    public VerifyResetPwdRequest getVerifyResetPwdRequest() {
        return verifyResetPwdRequest;
    }

    public ResetPwdRequest getResetPwdRequest() {
        return resetPwdRequest;
    }

    public ChangePasswordRequest getChangePasswordRequest() {
        return changePasswordRequest;
    }

    /**
     * Dismisses the dialog only for action index 0; any other index leaves it open.
     */
    @Override
    public void onItemAction(CustomToast customToast, int i) {
        if (i == 0)
            customToast.dismiss();
    }

    /**
     * Long presses on dialog items have no effect.
     */
    @Override
    public void onItemLongAction(CustomToast customToast, int i) {

    }
}
