/*
 * Fetches attendance data for the signed-in user through the injected attendance service and
 * passes the outcome to a caller's callback or to an alert dialog. The constructor fills two
 * request objects from the current user in the application's event state, and the load methods
 * send them as they stand. Callers therefore change the teacher request through
 * getAttendanceRequest before loading. Each load checks connectivity first and then hands the
 * service call to an ApiObserver. On success it hides the progress indicator and forwards the
 * response; on error it hides it and shows an alert whose code-0 action returns to onItemAction.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.view.View;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.request.AttendanceRequestTeacher;
import com.dalverix.touchapp.model.entity.request.AttendanceStandardRequest;
import com.dalverix.touchapp.model.entity.response.AttendanceStandardResponse;
import com.dalverix.touchapp.model.entity.response.AttendanceStoryListResponse;
import com.dalverix.touchapp.model.state.AttendanceServiceInterface;
import com.dalverix.touchapp.network.ApiObserver;
import com.dalverix.touchapp.network.RetrofitException;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import javax.inject.Inject;

public class AttendanceViewModel extends BaseViewModel implements OnItemActionListener {

    /**
     * The teacher request is shared by every loadAttendanceList call and keeps any fields that
     * callers set through getAttendanceRequest.
     */
    private AttendanceRequestTeacher attendanceRequest;
    /**
     * The request for loadStandardAttendance, which only the constructor fills.
     */
    private AttendanceStandardRequest standardRequest;
    /**
     * This must be a BaseActivity, because the progress calls cast it. Its application context
     * must be ClassConnectApp, because the constructor casts that.
     */
    private Context context;

    @Inject
    AttendanceServiceInterface attendanceService;


    /**
     * The requests are built after the application graph is visited with this object. The injected
     * service is read only later: each load method dereferences it when building its call, so it
     * must be set by then.
     */
    public AttendanceViewModel(Context context) {
        this.context = context;
        ((ClassConnectApp) context.getApplicationContext()).getGraph().visit(this);
        attendanceRequest = new AttendanceRequestTeacher();
        standardRequest = new AttendanceStandardRequest();
        // The user's ids are copied once, here. If the current user changes later, a new view
        // model is needed to pick up the change.
        attendanceRequest.setLoggedInUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        attendanceRequest.setOrganizationId(ClassConnectApp.getEventState().getCurrentUser().getOrganizationId());
        attendanceRequest.setCurrentAcademicYearId(ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId());
        standardRequest.setOrganizationId(ClassConnectApp.getEventState().getCurrentUser().getOrganizationId());
        standardRequest.setLoggedInUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
    }


    /**
     * The callback may be null. In that case a successful response is dropped after the progress
     * indicator is hidden.
     */
    public void loadAttendanceList(final ResponseCallback<AttendanceStoryListResponse> callback, View view) {
        // When offline, no request is sent and the callback is not called. Only the connection
        // alert appears.
        if (NetworkUtils.isNetworkAvailable(context)) {
            new ApiObserver<AttendanceStoryListResponse>(context) {
                @Override
                protected void onSuccess(AttendanceStoryListResponse attendanceStoryListResponse) {
                    ((BaseActivity) AttendanceViewModel.this.context).hideProgress();
                    if (callback != null) {
                        callback.getResponse(attendanceStoryListResponse);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException ex, String s) {
                    // The base observer's error handling runs before this class hides progress and
                    // shows its own alert.
                    super.onRequestError(ex, s);
                    ((BaseActivity) AttendanceViewModel.this.context).hideProgress();
                    // When the error has a body, its status is turned into a message by
                    // CommonHelper.getErrorMessage. An exception without an error response shows
                    // its own message instead.
                    if (ex.getErrorResponse() != null) {
                        String status = ex.getErrorResponse().getStatus();
                        String errorCode = CommonHelper.getErrorMessage(AttendanceViewModel.this.context, status);
                        // Code 0 with this object as listener sends the dialog's action to
                        // onItemAction, which dismisses it.
                        CustomToast.showDialog(AttendanceViewModel.this.context, AttendanceViewModel.this.context.getString(R.string.dialog_title_alert), errorCode, AttendanceViewModel.this.context.getString(R.string.ok), null, 0, AttendanceViewModel.this);
                    } else {
                        CustomToast.showDialog(AttendanceViewModel.this.context, AttendanceViewModel.this.context.getString(R.string.dialog_title_alert), ex.getMessage(), AttendanceViewModel.this.context.getString(R.string.ok), null, 0, AttendanceViewModel.this);
                    }
                }
            }.execute(attendanceService.getAttendaceList(attendanceRequest));
        } else {
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, this);
        }

    }

    /**
     * Follows the same flow as loadAttendanceList but sends the standard request. It also shows
     * the progress indicator itself, with a null message, before the call.
     */
    public void loadStandardAttendance(final ResponseCallback<AttendanceStandardResponse> callback) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgress(context, (String) null);
            new ApiObserver<AttendanceStandardResponse>(context) {
                @Override
                protected void onSuccess(AttendanceStandardResponse attendanceStandardResponse) {
                    ((BaseActivity) AttendanceViewModel.this.context).hideProgress();
                    if (callback != null) {
                        callback.getResponse(attendanceStandardResponse);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException ex, String s) {
                    super.onRequestError(ex, s);
                    ((BaseActivity) AttendanceViewModel.this.context).hideProgress();
                    if (ex.getErrorResponse() != null) {
                        String status = ex.getErrorResponse().getStatus();
                        String errorCode = CommonHelper.getErrorMessage(AttendanceViewModel.this.context, status);
                        CustomToast.showDialog(AttendanceViewModel.this.context, AttendanceViewModel.this.context.getString(R.string.dialog_title_alert), errorCode, AttendanceViewModel.this.context.getString(R.string.ok), null, 0, AttendanceViewModel.this);
                    } else {
                        CustomToast.showDialog(AttendanceViewModel.this.context, AttendanceViewModel.this.context.getString(R.string.dialog_title_alert), ex.getMessage(), AttendanceViewModel.this.context.getString(R.string.ok), null, 0, AttendanceViewModel.this);
                    }
                }
            }.execute(attendanceService.getAttendanceStandrad(standardRequest));
        } else {
            // When offline, the progress indicator is never shown, so there is nothing to hide.
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, this);
        }
    }

    /**
     * Every dialog this class shows uses code 0, so each one is dismissed here. Any other code,
     * such as 1, leaves the dialog open.
     */
    @Override
    public void onItemAction(CustomToast toast, int code) {
        if (code == 0) {
            toast.dismiss();
        }
    }

    /**
     * Long actions are ignored.
     */
    @Override
    public void onItemLongAction(CustomToast toast, int code) {

    }

    /**
     * Returns the stored request object itself. Setters called on it change what the next
     * loadAttendanceList sends.
     */
    public AttendanceRequestTeacher getAttendanceRequest() {
        return attendanceRequest;
    }
}
