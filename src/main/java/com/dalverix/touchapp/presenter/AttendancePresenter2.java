/*
 * Loads and saves class attendance through the injected AttendanceServiceInterface, and drives a
 * progress dialog and alert dialogs on the hosting activity. Each public request method first
 * checks connectivity. It then shows the progress dialog and runs a service call through an
 * ApiObserver. When the call ends it hides the dialog and either passes the response to the
 * caller's callback or shows an alert. Offline, an alert appears at once and no request is made.
 * The sheet that saveAttendance sends is held in attendanceResponse. The parent/student request is
 * built once in the constructor from the current user.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.view.View;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.request.AttendanceRequest;
import com.dalverix.touchapp.model.entity.response.AttendanceDetailListResponse;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.StudentAttendanceListResponse;
import com.dalverix.touchapp.model.state.AttendanceServiceInterface;
import com.dalverix.touchapp.network.ApiObserver;
import com.dalverix.touchapp.network.RetrofitException;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import javax.inject.Inject;

public class AttendancePresenter2 extends BaseViewModel implements OnItemActionListener {
    /**
     * Sheet that saveAttendance sends. It stays null until setAttendanceResponse is called,
     * typically with a list from loadStudentAttendance or loadAttendanceEdit.
     */
    private StudentAttendanceListResponse attendanceResponse;
    @Inject
    AttendanceServiceInterface attendanceService;
    /**
     * Must be a BaseActivity, because every request method casts it to show and hide the progress
     * dialog; any other Context type throws ClassCastException on the first request.
     */
    private Context context;
    /**
     * Filled once in the constructor from whoever is the current user then. Later changes to the
     * current user do not reach it. Only loadParentAttendance sends it.
     */
    private AttendanceRequest attendanceRequest;

    public AttendancePresenter2(Context context){
        this.context = context;
        ((ClassConnectApp) context.getApplicationContext()).getGraph().visit(this);

        attendanceRequest = new AttendanceRequest();
        attendanceRequest.setLoggedInUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        attendanceRequest.setOrganizationId(ClassConnectApp.getEventState().getCurrentUser().getOrganizationId());
        attendanceRequest.setCurrentAcademicYearId(ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId());
        // The role name picks whose attendance loadParentAttendance will ask for. A user whose
        // role name equals STUDENT_ROLE asks for their own userRoleDetailId. Any other role asks
        // for getChildUserRoleDetailId.
        if(ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("STUDENT_ROLE")){
            attendanceRequest.setUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        }
        else{
            attendanceRequest.setUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getChildUserRoleDetailId());
        }
    }

    /**
     * Fetches the attendance list for one standard and division in the current user's academic
     * year. The user id and year are read from the current user at call time, not from
     * attendanceRequest. The callback runs only on success; on a failed request or when offline it
     * is never called.
     */
    public void loadStudentAttendance(ResponseCallback<StudentAttendanceListResponse> callback,
                                      int standardId, int divisionId){
        // Connectivity is checked before the progress dialog is shown, so the offline branch never
        // leaves a dialog open.
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            new ApiObserver<StudentAttendanceListResponse>(context) {
                @Override
                protected void onSuccess(StudentAttendanceListResponse response) {
                    ((BaseActivity) context).hideProgressDialog();
                    // A null callback is accepted; the response is then dropped after the dialog
                    // closes.
                    if (callback != null) {
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String errorBody) {
                    // Base error handling runs first, then the progress dialog is hidden before
                    // the alert is shown.
                    super.onRequestError(error, errorBody);
                    ((BaseActivity) context).hideProgressDialog();
                    // If the error carries an HTTP response, the alert text is taken from the raw
                    // response by CommonHelper.getErrorMessage. Otherwise the exception's own
                    // message is shown.
                    if (error.getResponse() != null) {
                        String errorMessage = CommonHelper.getErrorMessage(context, error.getResponse().raw());
                        // This presenter is the alert's listener, so onItemAction decides when the
                        // alert closes.
                        CustomToast.show(context, context.getString(R.string.dialog_title_alert), errorMessage,
                                context.getString(R.string.ok), null, 0, AttendancePresenter2.this);
                    } else {
                        CustomToast.show(context, context.getString(R.string.dialog_title_alert), error.getMessage(),
                                context.getString(R.string.ok), null, 0, AttendancePresenter2.this);
                    }
                }
            }.execute(attendanceService.getStudentAttendanceList(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(),
                    standardId, divisionId, ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId()));
        }else {
            CustomToast.show(context, context.getString(R.string.dialog_title_alert),context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, this);
        }
    }

    /**
     * Sends whatever list was last passed to setAttendanceResponse, so call that first;
     * getAttendanceResponse returns null if it was never set. The callback receives the server's
     * BaseResponse only on success.
     */
    public void saveAttendance(ResponseCallback<BaseResponse> callback, View v){
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            new ApiObserver<BaseResponse>(context) {
                @Override
                protected void onSuccess(BaseResponse response) {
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
                                context.getString(R.string.ok), null, 0, AttendancePresenter2.this);
                    } else {
                        CustomToast.show(context, context.getString(R.string.dialog_title_alert), error.getMessage(),
                                context.getString(R.string.ok), null, 0, AttendancePresenter2.this);
                    }
                }
            }.execute(attendanceService.saveAttendance(getAttendanceResponse()));
        }else {
            CustomToast.show(context, context.getString(R.string.dialog_title_alert),context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, this);
        }
    }
    /**
     * Fetches an attendance record for editing, identified by attendanceId, for the current user
     * and academic year. The result has the same StudentAttendanceListResponse type as
     * loadStudentAttendance, so it can be handed to setAttendanceResponse and then saved with
     * saveAttendance.
     */
    public void loadAttendanceEdit(ResponseCallback<StudentAttendanceListResponse> callback, View v,
                                   int attendanceId){
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            new ApiObserver<StudentAttendanceListResponse>(context) {
                @Override
                protected void onSuccess(StudentAttendanceListResponse response) {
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
                                context.getString(R.string.ok), null, 0, AttendancePresenter2.this);
                    } else {
                        CustomToast.show(context, context.getString(R.string.dialog_title_alert), error.getMessage(),
                                context.getString(R.string.ok), null, 0, AttendancePresenter2.this);
                    }
                }
            }.execute(attendanceService.getAttendanceEditList(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(),
                    attendanceId, ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId()));
        }else {
            CustomToast.show(context, context.getString(R.string.dialog_title_alert),context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, this);
        }
    }

    /**
     * Fetches attendance details using the attendanceRequest prepared in the constructor. Whose
     * records come back depends on the role check made when the presenter was created.
     */
    public void loadParentAttendance(ResponseCallback<AttendanceDetailListResponse> callback, View v){
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            new ApiObserver<AttendanceDetailListResponse>(context) {
                @Override
                protected void onSuccess(AttendanceDetailListResponse response) {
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
                                context.getString(R.string.ok), null, 0, AttendancePresenter2.this);
                    } else {
                        CustomToast.show(context, context.getString(R.string.dialog_title_alert), error.getMessage(),
                                context.getString(R.string.ok), null, 0, AttendancePresenter2.this);
                    }
                }
            }.execute(attendanceService.getAttendanceListForParentStudent(attendanceRequest));
        }else {
            CustomToast.show(context, context.getString(R.string.dialog_title_alert),context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, this);
        }
    }


    public StudentAttendanceListResponse getAttendanceResponse() {
        return attendanceResponse;
    }

    /**
     * Replaces the sheet outright; saveAttendance uses whatever this holds at the moment it is
     * called.
     */
    public void setAttendanceResponse(StudentAttendanceListResponse attendanceResponse) {
        this.attendanceResponse = attendanceResponse;
    }

    /**
     * Every alert in this class uses this listener. Position 0 dismisses the alert; any other
     * position leaves it open.
     */
    @Override
    public void onItemAction(CustomToast dialog, int position) {
        if (position == 0) {
            dialog.dismiss();
        }
    }

    @Override
    public void onItemLongAction(CustomToast dialog, int position) {

    }
}
