/*
 * Runs the signed-in user's account requests against the server: login, the dashboard unread-story
 * fetch, and logout. Each one reports to a callback or to an alert dialog. The constructor fills
 * userAuthService through the application graph and creates one LoginRequest. The view fills that
 * request through getLoginRequest, and login sends it. A successful login stores the returned User
 * in the shared event state. The dashboard and logout calls read their ids back from that stored
 * user, so login, or some other setter of the current user, must come first. Error handling is the
 * same in all three: hide the progress indicator, then show a mapped or raw message with this
 * presenter as the dismissing listener.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.view.View;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.request.AttendanceRequest;
import com.dalverix.touchapp.model.entity.request.LoginRequest;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.DashboardUnreadStoryResponse;
import com.dalverix.touchapp.model.entity.user.User;
import com.dalverix.touchapp.model.state.UserAuthenticationServiceInterface;
import com.dalverix.touchapp.network.ApiObserver;
import com.dalverix.touchapp.network.RetrofitException;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import javax.inject.Inject;

public class UserAuthPresenter extends BaseViewModel implements OnItemActionListener {

    /**
     * Assigned by UserAuthPresenter_MembersInjector. All three requests dereference it.
     */
    @Inject
    UserAuthenticationServiceInterface userAuthService;

    /**
     * Cast to BaseActivity in every observer callback, so it must be one.
     */
    private Context context;
    /**
     * Created once and reused for every login attempt. Whatever the view last wrote into it is
     * what gets sent.
     */
    private LoginRequest loginRequest;


    public UserAuthPresenter(Context context) {
        this.context = context;
        ((ClassConnectApp)context.getApplicationContext()).getGraph().visit(this);
        loginRequest = new LoginRequest();
    }

    public void login(ResponseCallback<User> callback, View view) {
        // Offline, login is not attempted, the stored user is unchanged and the callback is never
        // reached.
        if(NetworkUtils.isNetworkAvailable(context)) {

            ((BaseActivity)context).showProgress(context, null);

            new ApiObserver<User>(context) {
                @Override
                protected void onSuccess(User response) {
                    ((BaseActivity)context).hideProgress();
                    // The user is stored before the callback runs, so the callback and any later
                    // dashboard or logout call see the new user. This happens even when the
                    // callback is null.
                    ClassConnectApp.getEventState().setCurrentUser(response);
                    if(callback != null){
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException re, String message) {
                    super.onRequestError(re, message);

                    ((BaseActivity)context).hideProgress();

                    // A server error code is converted to a message by CommonHelper. Otherwise the
                    // exception's text is shown.
                    if (re.getErrorResponse() != null) {
                        String sError = CommonHelper.getErrorMessage(context, re.getErrorResponse().getErrorCode());
                        CustomToast.show(context, context.getString(R.string.dialog_title_alert), sError,
                                context.getString(R.string.ok), null, 0, UserAuthPresenter.this);
                    } else {
                        CustomToast.show(context, context.getString(R.string.dialog_title_alert), re.getMessage(),
                                context.getString(R.string.ok), null, 0, UserAuthPresenter.this);
                    }

                }
            }.execute(userAuthService.login(loginRequest));

        }else{
            CustomToast.show(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, UserAuthPresenter.this);
        }
    }

    public void loadDashboardUnreadStory(ResponseCallback<DashboardUnreadStoryResponse> callback) {
        if(NetworkUtils.isNetworkAvailable(context)) {
            // The request carries the user role detail id, the current role detail id, the
            // organization id and the academic-year id. These are read from the stored user and
            // CommonHelper, so a current user must exist or this line throws.
            AttendanceRequest attendanceRequest = new AttendanceRequest(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(),
                    CommonHelper.getCurrentRoleDetailId(),
                    ClassConnectApp.getEventState().getCurrentUser().getOrganizationId(),
                    ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId());
            // The device token is read from preferences under "FCM_TOKEN". When that key is
            // absent, the empty-string default is sent.
            attendanceRequest.setUserDeviceToken(ClassConnectApp.getPrefString("FCM_TOKEN", ""));
            attendanceRequest.setUserDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserDetailId());
            attendanceRequest.setRequestType("APP");

            // No progress indicator is shown before this request. The success and error paths
            // still call hideProgress.
            new ApiObserver<DashboardUnreadStoryResponse>(context) {
                @Override
                protected void onSuccess(DashboardUnreadStoryResponse response) {
                    ((BaseActivity)context).hideProgress();
                    if(callback != null){
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException re, String message) {
                    super.onRequestError(re, message);

                    ((BaseActivity)context).hideProgress();

                    // The same error mapping as login: a code-based message when the server
                    // supplied one, otherwise the exception message.
                    if (re.getErrorResponse() != null) {
                        String sError = CommonHelper.getErrorMessage(context, re.getErrorResponse().getErrorCode());
                        CustomToast.show(context, context.getString(R.string.dialog_title_alert), sError,
                                context.getString(R.string.ok), null, 0, UserAuthPresenter.this);
                    } else {
                        CustomToast.show(context, context.getString(R.string.dialog_title_alert), re.getMessage(),
                                context.getString(R.string.ok), null, 0, UserAuthPresenter.this);
                    }

                }
            }.execute(userAuthService.getDashboardUnreadStoryData(attendanceRequest));

        }else{
            CustomToast.show(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, UserAuthPresenter.this);
        }
    }

    public void logout(ResponseCallback<BaseResponse> callback) {
        if(NetworkUtils.isNetworkAvailable(context)) {
            // Only the two ids set below are filled, and both come from the stored user.
            AttendanceRequest request = new AttendanceRequest();
            request.setUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
            request.setUserDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserDetailId());

            ((BaseActivity)context).showProgress(context, null);

            new ApiObserver<BaseResponse>(context) {
                @Override
                protected void onSuccess(BaseResponse response) {
                    ((BaseActivity)context).hideProgress();

                    // The stored current user is left untouched here. Any clearing of state after
                    // logout is up to the callback.
                    if(callback != null){
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException re, String message) {
                    super.onRequestError(re, message);

                    ((BaseActivity)context).hideProgress();

                    // A coded server error is translated. Otherwise the raw exception message is
                    // shown.
                    if (re.getErrorResponse() != null) {
                        String sError = CommonHelper.getErrorMessage(context, re.getErrorResponse().getErrorCode());
                        CustomToast.show(context, context.getString(R.string.dialog_title_alert), sError,
                                context.getString(R.string.ok), null, 0, UserAuthPresenter.this);
                    } else {
                        CustomToast.show(context, context.getString(R.string.dialog_title_alert), re.getMessage(),
                                context.getString(R.string.ok), null, 0, UserAuthPresenter.this);
                    }

                }
            }.execute(userAuthService.logout(request));

        }else{
            CustomToast.show(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, UserAuthPresenter.this);
        }
    }

    /**
     * Returns the same instance that login sends. Edits made to it before login() are what reach
     * the server.
     */
    public LoginRequest getLoginRequest() {
        return loginRequest;
    }

    @Override
    public void onItemAction(CustomToast dialog, int action) {

        // Dismisses the alert on action 0, which is the value every alert here is opened with.
        if (action == 0) {
            dialog.dismiss();
        }
    }

    @Override
    public void onItemLongAction(CustomToast dialog, int action) {

    }
}
