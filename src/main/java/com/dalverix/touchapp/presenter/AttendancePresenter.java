/*
 * Fetches attendance data for the current user and hands each result to a view callback: the
 * standard/division list, the subjects of one standard and division, and the attendance status of
 * a period. Each of the three calls checks connectivity, shows the activity's progress dialog,
 * runs the service call through an ApiObserver, and hides the dialog on success or failure.
 * Failures and offline attempts become a CustomToast alert, and this class handles the alert's OK
 * action. The subject request is kept between calls and reused.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.view.View;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.request.AttendanceRequest;
import com.dalverix.touchapp.model.entity.request.LectureSubjectListRequest;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.StandarDivisionListResponse;
import com.dalverix.touchapp.model.entity.response.SubjectListResponse;
import com.dalverix.touchapp.model.state.AttendanceServiceInterface;
import com.dalverix.touchapp.network.ApiObserver;
import com.dalverix.touchapp.network.RetrofitException;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import javax.inject.Inject;

/**
 * This presenter will allow all actions related to Attendance
 */
public class AttendancePresenter extends BaseViewModel implements OnItemActionListener {

    /**
     * Filled through the application's graph in the constructor. All three load methods call
     * through it, so it must be set before any of them runs.
     */
    @Inject
    AttendanceServiceInterface attendanceService;
    /**
     * Used as a Context for resources and the connectivity check, and also cast to BaseActivity
     * for the progress dialog. It must therefore be a BaseActivity, or every online call throws
     * ClassCastException.
     */
    private Context context;
    /**
     * Reused across loadSubjects calls. User, organization and academic year are copied in once at
     * construction, and only the level and division are overwritten per call, so later changes to
     * the current user are not picked up here.
     */
    private LectureSubjectListRequest subjectRequest;

    /**
     * Injects dependencies first, then builds subjectRequest. The current user must already be set
     * in the event state, because its getters are called here.
     */
    public AttendancePresenter(Context context) {
        this.context = context;
        ((ClassConnectApp) this.context.getApplicationContext()).getGraph().visit(this);

        subjectRequest = new LectureSubjectListRequest();
        // The same user role detail id fills both the logged-in user field and the user field of
        // the subject request.
        subjectRequest.setLoggedInUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        subjectRequest.setOrganizationId(ClassConnectApp.getEventState().getCurrentUser().getOrganizationId());
        subjectRequest.setUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        subjectRequest.setCurrentAcademicYearId(ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId());
    }

    /**
     * This method will be called for getting standard division List
     *
     * @param callback: For setting Response in View
     */
    public void loadStandardDivisions(final ResponseCallback<StandarDivisionListResponse> callback, View view) {
        // Offline, no dialog is shown and no request is made. The view gets only the alert from
        // the else branch, and its callback is never called.
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            // Raw ApiObserver reference. The typed anonymous subclass routes a
            // StandarDivisionListResponse to onSuccess and failures to onRequestError.
            ApiObserver observer = new ApiObserver<StandarDivisionListResponse>(context) {

                @Override
                protected void onSuccess(StandarDivisionListResponse responseValue) {
                    ((BaseActivity) context).hideProgressDialog();
                    // A null callback is allowed: the dialog is still hidden and the response is
                    // dropped.
                    if (callback != null) {
                        callback.getResponse(responseValue);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException exception, String status) {
                    // The base error handling runs before this class hides the dialog and picks
                    // the alert text.
                    super.onRequestError(exception, status);
                    ((BaseActivity) context).hideProgressDialog();
                    // When the server sent an error body, its error code is mapped to a local
                    // message through CommonHelper; otherwise the exception's own message is
                    // shown.
                    if (exception.getErrorBody() != null) {
                        final String message = CommonHelper.getErrorMessage(context, exception.getErrorBody().getErrorCode());
                        // Action id 0 with this presenter as listener means the OK button
                        // dismisses the alert in onItemAction.
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert),
                                message, context.getString(R.string.ok), null, 0, AttendancePresenter.this);
                    } else {
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert),
                                exception.getMessage(), context.getString(R.string.ok), null
                                , 0, AttendancePresenter.this);
                    }
                }
            };
            // Asks for the lists by the current user's role detail id and organization id, read at
            // call time rather than from subjectRequest.
            observer.execute(attendanceService.getStandardDivisionList(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(),
                    ClassConnectApp.getEventState().getCurrentUser().getOrganizationId()));
        } else {
            CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, this);
        }
    }

    /**
     * This method will be called for getting Subject List
     *
     * @param callback: For setting Response in View
     */
    public void loadSubjects(final ResponseCallback<SubjectListResponse> callback, View view, int std, int division) {
        // Level and division are written into the shared request before the connectivity check, so
        // they are kept even when the call goes no further offline.
        subjectRequest.setOrganizationLevelId(std);
        subjectRequest.setDivisionId(division);
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            ApiObserver observer = new ApiObserver<SubjectListResponse>(context) {

                @Override
                protected void onSuccess(SubjectListResponse responseValue) {
                    ((BaseActivity) context).hideProgressDialog();
                    if (callback != null) {
                        callback.getResponse(responseValue);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException exception, String status) {
                    super.onRequestError(exception, status);
                    ((BaseActivity) context).hideProgressDialog();
                    if (exception.getErrorBody() != null) {
                        final String message = CommonHelper.getErrorMessage(context, exception.getErrorBody().getErrorCode());
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert),
                                message, context.getString(R.string.ok), null, 0, AttendancePresenter.this);
                    } else {
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert),
                                exception.getMessage(), context.getString(R.string.ok), null
                                , 0, AttendancePresenter.this);
                    }
                }
            };
            // Sends the shared subjectRequest carrying the level and division just set, plus the
            // user fields fixed at construction.
            observer.execute(attendanceService.getLectureSubjectDetail(subjectRequest));
        } else {
            CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, this);
        }
    }

    /**
     * This method will be called for checking the Attendance status
     *
     * @param callback: For setting Response in View
     */
    public void checkAttendance(final ResponseCallback<BaseResponse> callback, int organizationlevelId, Integer deviosionId, Integer periodId) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            // Built only when online. The second id comes from
            // CommonHelper.getCurrentRoleDetailId() rather than the current user object. Division
            // and period are boxed Integers and are passed into the request as given, including
            // null.
            AttendanceRequest request = new AttendanceRequest(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(),
                    CommonHelper.getCurrentRoleDetailId(), ClassConnectApp.getEventState().getCurrentUser().getOrganizationId(),
                    organizationlevelId, deviosionId, periodId, ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId());
            ((BaseActivity) context).showProgressDialog(context, null);
            ApiObserver observer = new ApiObserver<BaseResponse>(context) {

                @Override
                protected void onSuccess(BaseResponse responseValue) {
                    ((BaseActivity) context).hideProgressDialog();
                    // Only success reaches the callback; after an error the view is left with the
                    // alert alone.
                    if (callback != null) {
                        callback.getResponse(responseValue);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException exception, String status) {
                    super.onRequestError(exception, status);
                    ((BaseActivity) context).hideProgressDialog();
                    if (exception.getErrorBody() != null) {
                        final String message = CommonHelper.getErrorMessage(context, exception.getErrorBody().getErrorCode());
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert),
                                message, context.getString(R.string.ok), null, 0, AttendancePresenter.this);
                    } else {
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert),
                                exception.getMessage(), context.getString(R.string.ok), null
                                , 0, AttendancePresenter.this);
                    }
                }
            };
            // The status check sends the request built above, with the academic year read from the
            // current user at call time.
            observer.execute(attendanceService.checkAttendanceStatus(request));
        } else {
            CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, this);
        }
    }

    @Override
    public void onItemAction(CustomToast customToast, int actionId) {
        // Every alert from this class uses action id 0, which dismisses it; any other id is
        // ignored.
        switch (actionId) {
            case 0:
                customToast.dismiss();
                break;
        }
    }

    /**
     * Long presses on the alert have no effect.
     */
    @Override
    public void onItemLongAction(CustomToast customToast, int actionId) {

    }
}
