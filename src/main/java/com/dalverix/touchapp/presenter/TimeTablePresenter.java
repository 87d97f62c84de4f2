/*
 * Loads the time table for the signed-in user. The constructor builds a single AttendanceRequest
 * from the current user's ids, and loadTimeTable picks the teacher or student endpoint by role
 * name and passes the reply to a ResponseCallback. Failures and a missing network raise an alert
 * whose listener is this presenter, which dismisses it on action 0. The Context must be a
 * BaseActivity inside a ClassConnectApp, because of the casts for injection and the progress
 * dialog.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.request.AttendanceRequest;
import com.dalverix.touchapp.model.entity.response.TimeTableListResponse;
import com.dalverix.touchapp.model.state.TimeTableServicesInterface;
import com.dalverix.touchapp.network.ApiObserver;
import com.dalverix.touchapp.network.RetrofitException;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * presenter for time table
 */
public class TimeTablePresenter extends BaseViewModel implements OnItemActionListener {

    private Context context;
    /**
     * Built once in the constructor, so a later change of user, organization or academic year is
     * not reflected until a new presenter is created.
     */
    private AttendanceRequest request;
    @Inject
    TimeTableServicesInterface service;

    public TimeTablePresenter(Context context) {
        this.context = context;
        ((ClassConnectApp) context.getApplicationContext()).getGraph().visit(this);
        // Parents request on behalf of their child: the second id is the child's role detail id,
        // while every other role passes its own id in both places. getUserRoleName must be
        // non-null, or equals throws.
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE")) {
            request = new AttendanceRequest(
                    ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(),
                    ClassConnectApp.getEventState().getCurrentUser().getChildUserRoleDetailId(),
                    ClassConnectApp.getEventState().getCurrentUser().getOrganizationId(),
                    ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId());
        } else {
            request = new AttendanceRequest(
                    ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(),
                    ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(),
                    ClassConnectApp.getEventState().getCurrentUser().getOrganizationId(),
                    ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId());
        }
    }

    /**
     * api call for time table
     *
     * @param callback call back of this table
     */
    public void loadTimeTable(final ResponseCallback<TimeTableListResponse> callback) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);

            Observable<TimeTableListResponse> observable;
            // Only TEACHER_ROLE uses the teacher endpoint. Every other role, parents included,
            // uses the student endpoint with the same request.
            if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("TEACHER_ROLE"))
                observable = service.getTimeTable(request);
            else {
                observable = service.getTimeTableForStudent(request);
            }

            // The dialog shown above is hidden on both success and error, before the callback or
            // the alert.
            new ApiObserver<TimeTableListResponse>(context) {
                @Override
                protected void onSuccess(TimeTableListResponse responseObj) {
                    ((BaseActivity) context).hideProgressDialog();
                    if (callback != null) {
                        callback.getResponse(responseObj);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String errorMessage) {
                    super.onRequestError(error, errorMessage);
                    ((BaseActivity) context).hideProgressDialog();
                    if (error.getErrorResponse() != null) {
                        String strError = CommonHelper.getErrorMessage(context, error.getErrorResponse().getErrorCode());
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert), strError, context.getString(R.string.ok), null, 0, TimeTablePresenter.this);
                    } else {
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert), error.getMessage(), context.getString(R.string.ok), null, 0, TimeTablePresenter.this);
                    }
                }
            }.execute(observable);
        } else {
            // Offline, no dialog was shown, so none is hidden; only the alert appears.
            CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, TimeTablePresenter.this);
        }
    }

    @Override
    public void onItemAction(CustomToast dialog, int action) {
        // Action 0 closes the alert; other actions do nothing.
        if (action == 0) {
            dialog.dismiss();
        }
    }

    @Override
    public void onItemLongAction(CustomToast dialog, int action) {

    }
}
