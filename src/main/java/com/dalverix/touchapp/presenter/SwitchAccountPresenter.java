/*
 * Lists, adds and switches between the accounts linked to the current user through the injected
 * SwitchAccountServicesInterface. loadUserAccounts, addNewAccount and switchAccount share one
 * pattern. Each checks connectivity, shows the hosting BaseActivity's progress dialog and runs the
 * call through an ApiObserver. It then hides the dialog and either passes the result to the
 * callback or shows an alert. switchAccountByIds differs: it takes every id from its arguments
 * instead of the current user, shows no progress dialog and no alerts, and leaves failures to
 * ApiObserver's base handling.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.view.View;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.response.UserAllAccountResponse;
import com.dalverix.touchapp.model.entity.user.User;
import com.dalverix.touchapp.model.state.SwitchAccountServicesInterface;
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

public class SwitchAccountPresenter extends BaseViewModel implements OnItemActionListener {
    @Inject
    SwitchAccountServicesInterface switchAccountService;
    /**
     * Cast to BaseActivity by the request methods for the progress dialog, so it must be one.
     */
    private Context context;

    public SwitchAccountPresenter(Context context){
        this.context = context;
        ((ClassConnectApp) this.context.getApplicationContext()).getGraph().visit(this);
    }

    /**
     * Requests every account for the current user's userRoleDetailId and userDetailId, read at
     * call time. The callback gets the UserAllAccountResponse only on success.
     */
    public void loadUserAccounts(ResponseCallback<UserAllAccountResponse> callback, View v){
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            new ApiObserver<UserAllAccountResponse>(context) {
                @Override
                protected void onSuccess(UserAllAccountResponse response) {
                    ((BaseActivity) context).hideProgressDialog();
                    // A null callback is allowed; the dialog still closes.
                    if (callback != null) {
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String errorBody) {
                    super.onRequestError(error, errorBody);
                    ((BaseActivity) context).hideProgressDialog();
                    // If an HTTP response is present, the alert text comes from its raw body via
                    // CommonHelper; otherwise the exception message is shown.
                    if (error.getResponse() != null) {
                        String errorMessage = CommonHelper.getErrorMessage(context, error.getResponse().raw());
                        CustomToast.show(context, context.getString(R.string.dialog_title_alert), errorMessage,
                                context.getString(R.string.ok), null, 0, SwitchAccountPresenter.this);
                    } else {
                        CustomToast.show(context, context.getString(R.string.dialog_title_alert), error.getMessage(),
                                context.getString(R.string.ok), null, 0, SwitchAccountPresenter.this);
                    }
                }
            }.execute(switchAccountService.getUserAllAccount(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(),
                    ClassConnectApp.getEventState().getCurrentUser().getUserDetailId()));
        }else {
            CustomToast.show(context, context.getString(R.string.dialog_title_alert),context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, this);
        }
    }

    /**
     * Adds an account named by userName for the current user. The answer has the same
     * UserAllAccountResponse type as loadUserAccounts.
     */
    public void addNewAccount(ResponseCallback<UserAllAccountResponse> callback, View v, String userName){
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            // The user name travels as a text/plain request body, not as a plain string parameter.
            RequestBody contact = RequestBody.create(MediaType.parse("text/plain"), userName);
            // The stored FCM_TOKEN preference is sent alongside it. If no token has been saved,
            // the preference default makes this body empty.
            RequestBody tokenId = RequestBody.create(MediaType.parse("text/plain"),
                    ClassConnectApp.getPrefString("FCM_TOKEN", ""));

            new ApiObserver<UserAllAccountResponse>(context) {
                @Override
                protected void onSuccess(UserAllAccountResponse response) {
                    ((BaseActivity) context).hideProgressDialog();
                    if (callback != null) {
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String errorBody) {
                    super.onRequestError(error, errorBody);
                    ((BaseActivity) context).hideProgressDialog();
                    if (error.getResponse() != null) {
                        String errorMessage = CommonHelper.getErrorMessage(context, error.getResponse().raw());
                        CustomToast.show(context, context.getString(R.string.dialog_title_alert), errorMessage,
                                context.getString(R.string.ok), null, 0, SwitchAccountPresenter.this);
                    } else {
                        CustomToast.show(context, context.getString(R.string.dialog_title_alert), error.getMessage(),
                                context.getString(R.string.ok), null, 0, SwitchAccountPresenter.this);
                    }
                }
            }.execute(switchAccountService.addNewAccount(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(),
                    ClassConnectApp.getEventState().getCurrentUser().getUserDetailId(), contact, tokenId));
        }else {
            CustomToast.show(context, context.getString(R.string.dialog_title_alert),context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, this);
        }
    }

    /**
     * Switches to the account given by loginDetailId. The current user's userRoleDetailId and
     * userDetailId are added at call time. On success the callback receives the User returned by
     * the service.
     */
    public void switchAccount(ResponseCallback<User> callback, View v, int loginDetailId){
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            new ApiObserver<User>(context) {
                @Override
                protected void onSuccess(User response) {
                    ((BaseActivity) context).hideProgressDialog();
                    if (callback != null) {
                        // Only on success; failures end in an alert and the callback is never
                        // called.
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String errorBody) {
                    super.onRequestError(error, errorBody);
                    ((BaseActivity) context).hideProgressDialog();
                    if (error.getResponse() != null) {
                        String errorMessage = CommonHelper.getErrorMessage(context, error.getResponse().raw());
                        CustomToast.show(context, context.getString(R.string.dialog_title_alert), errorMessage,
                                context.getString(R.string.ok), null, 0, SwitchAccountPresenter.this);
                    } else {
                        CustomToast.show(context, context.getString(R.string.dialog_title_alert), error.getMessage(),
                                context.getString(R.string.ok), null, 0, SwitchAccountPresenter.this);
                    }
                }
            }.execute(switchAccountService.switchAccount(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(),
                    loginDetailId, ClassConnectApp.getEventState().getCurrentUser().getUserDetailId()));
        }else {
            CustomToast.show(context, context.getString(R.string.dialog_title_alert),context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, this);
        }
    }

    /**
     * Switch call whose ids all come from the caller, so it does not read the current user from
     * event state. It shows no progress dialog and no alert of its own.
     */
    public void switchAccountByIds(ResponseCallback<User> callback, int userRoleDetailId, int userDetailId, int loginDetailId){
        // Offline, no request is made and the callback is not called; the method only hides the
        // activity's progress dialog.
        if (NetworkUtils.isNetworkAvailable(context)) {
            new ApiObserver<User>(context) {
                @Override
                protected void onSuccess(User response) {
                    if (callback != null) {
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String errorBody) {
                    // Only base handling runs on failure: no dialog change, no alert, and no
                    // callback.
                    super.onRequestError(error, errorBody);
                }
            }.execute(switchAccountService.switchAccount(userRoleDetailId, userDetailId, loginDetailId));
        }else {
            ((BaseActivity) context).hideProgressDialog();
        }
    }

    @Override
    public void onItemAction(CustomToast dialog, int position) {
        // Shared listener for every alert in this class; position 0 dismisses and other positions
        // leave the alert open.
        if (position == 0) {
            dialog.dismiss();
        }
    }

    @Override
    public void onItemLongAction(CustomToast dialog, int position) {

    }
}
