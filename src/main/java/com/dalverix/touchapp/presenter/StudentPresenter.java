/*
 * Runs the student screens' server calls through the injected student service: creating and
 * updating a student, listing divisions, and checking whether a roll number is available. The
 * presenter holds three request objects. The constructor fills the student and attendance requests
 * from the app's current user, and callers read or replace them through accessors before calling
 * the matching method. Every request method checks for a connection, shows the activity's progress
 * indicator and runs the call through an ApiObserver. It then hides progress and either passes the
 * typed response to the callback or shows an alert. This presenter handles those alerts. A current
 * user must exist when the presenter is built, and the Context must be a BaseActivity.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.view.View;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.request.AttendanceRequest;
import com.dalverix.touchapp.model.entity.request.CheckRollNumberRequest;
import com.dalverix.touchapp.model.entity.request.CreateStudentRequest;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.DivisionListResponse;
import com.dalverix.touchapp.model.entity.response.RollNumberAvailabilityResponse;
import com.dalverix.touchapp.model.state.StudentServiceInterface;
import com.dalverix.touchapp.network.ApiObserver;
import com.dalverix.touchapp.network.RetrofitException;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import javax.inject.Inject;

/**
 * Each request method sends one held request: createStudent and updateStudent send studentRequest,
 * getDivisions sends attendanceRequest, and checkRollNumber sends rollNumberRequest.
 */
public class StudentPresenter extends BaseViewModel implements OnItemActionListener {
    /**
     * Must be set before any request method builds its call.
     */
    @Inject
    StudentServiceInterface studentService;

    /**
     * Sent by both createStudent and updateStudent, so after a create the same object, with any
     * edits, is what an update sends.
     */
    private CreateStudentRequest studentRequest;
    private Context context;
    /**
     * Filled once in the constructor and sent by getDivisions.
     */
    private AttendanceRequest attendanceRequest;
    /**
     * Starts empty. The constructor adds no user data, so the caller supplies the values through
     * setRollNumberRequest or accepts an empty check.
     */
    private CheckRollNumberRequest rollNumberRequest;

    /**
     * Calls getCurrentUser() several times. That call must return a user, or construction fails
     * with NullPointerException.
     */
    public StudentPresenter(Context context) {
        this.context = context;
        ((ClassConnectApp) this.context.getApplicationContext()).getGraph().visit(this);
        studentRequest = new CreateStudentRequest();
        // The organization id, academic year and creator are copied into the student request only
        // here. A request passed later to setStudentRequest does not get them.
        studentRequest.setOrganizationId(ClassConnectApp.getEventState().getCurrentUser().getOrganizationId());
        studentRequest.setCurrentAcademicYearId(ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId());
        studentRequest.setCreatedBy(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        studentRequest.setCurrentAcademicYearId(ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId());

        // Gets only the logged-in user's role detail id; callers can add more through
        // getAttendanceRequest.
        attendanceRequest = new AttendanceRequest();
        attendanceRequest.setLoggedInUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());

        // Fresh and empty. checkRollNumber sends it as it is unless it has been replaced.
        rollNumberRequest = new CheckRollNumberRequest();
    }


    /**
     * Sends studentRequest as it stands and calls back with the server's BaseResponse. With no
     * network, only the internet-error alert is shown.
     */
    public void createStudent(final ResponseCallback<BaseResponse> callback, View view) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgress(context, null);
            new ApiObserver<BaseResponse>(context) {
                @Override
                protected void onSuccess(BaseResponse baseResponse) {
                    ((BaseActivity) context).hideProgress();

                    if (callback != null)
                        callback.getResponse(baseResponse);
                }

                @Override
                protected void onRequestError(RetrofitException e, String message) {
                    // The base observer's handling runs before the progress indicator is hidden.
                    super.onRequestError(e, message);

                    ((BaseActivity) context).hideProgress();

                    // Server error bodies have their message resolved through
                    // CommonHelper.getStringByName. Otherwise the exception message is shown.
                    if (e.getErrorBody() != null) {
                        String msg = CommonHelper.getStringByName(context, e.getErrorBody().getMessage());

                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), msg,
                                context.getString(R.string.ok), null, 0, StudentPresenter.this);
                    } else {
                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), e.getMessage(),
                                context.getString(R.string.ok), null, 0, StudentPresenter.this);
                    }
                }
            }.execute(studentService.createNewStudent(studentRequest));
        } else
            CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, StudentPresenter.this);
    }

    /**
     * Same flow as createStudent, but it calls the update endpoint with the same held
     * studentRequest.
     */
    public void updateStudent(final ResponseCallback<BaseResponse> callback, View view) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgress(context, null);
            new ApiObserver<BaseResponse>(context) {
                @Override
                protected void onSuccess(BaseResponse baseResponse) {
                    ((BaseActivity) context).hideProgress();

                    if (callback != null)
                        callback.getResponse(baseResponse);
                }

                @Override
                protected void onRequestError(RetrofitException e, String message) {
                    super.onRequestError(e, message);

                    ((BaseActivity) context).hideProgress();

                    if (e.getErrorBody() != null) {
                        String msg = CommonHelper.getStringByName(context, e.getErrorBody().getMessage());

                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), msg,
                                context.getString(R.string.ok), null, 0, StudentPresenter.this);
                    } else {
                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), e.getMessage(),
                                context.getString(R.string.ok), null, 0, StudentPresenter.this);
                    }
                }
            }.execute(studentService.updateStudent(studentRequest));
        } else
            CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, StudentPresenter.this);
    }

    /**
     * Asks for divisions using attendanceRequest and returns a DivisionListResponse. A null
     * callback only drops the result; progress is still hidden.
     */
    public void getDivisions(final ResponseCallback<DivisionListResponse> callback) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgress(context, null);
            new ApiObserver<DivisionListResponse>(context) {
                @Override
                protected void onSuccess(DivisionListResponse baseResponse) {
                    ((BaseActivity) context).hideProgress();

                    if (callback != null)
                        callback.getResponse(baseResponse);
                }

                @Override
                protected void onRequestError(RetrofitException e, String message) {
                    super.onRequestError(e, message);

                    ((BaseActivity) context).hideProgress();

                    if (e.getErrorBody() != null) {
                        String msg = CommonHelper.getStringByName(context, e.getErrorBody().getMessage());

                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), msg,
                                context.getString(R.string.ok), null, 0, StudentPresenter.this);
                    } else {
                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), e.getMessage(),
                                context.getString(R.string.ok), null, 0, StudentPresenter.this);
                    }
                }
            }.execute(studentService.getAllDivision(attendanceRequest));
        } else
            CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, StudentPresenter.this);
    }

    /**
     * Checks roll-number availability with rollNumberRequest and passes the
     * RollNumberAvailabilityResponse to the callback, which decides what to do with the answer.
     */
    public void checkRollNumber(final ResponseCallback<RollNumberAvailabilityResponse> callback) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgress(context, null);
            new ApiObserver<RollNumberAvailabilityResponse>(context) {
                @Override
                protected void onSuccess(RollNumberAvailabilityResponse baseResponse) {
                    ((BaseActivity) context).hideProgress();

                    if (callback != null)
                        callback.getResponse(baseResponse);
                }

                @Override
                protected void onRequestError(RetrofitException e, String message) {
                    super.onRequestError(e, message);

                    ((BaseActivity) context).hideProgress();

                    if (e.getErrorBody() != null) {
                        String msg = CommonHelper.getStringByName(context, e.getErrorBody().getMessage());

                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), msg,
                                context.getString(R.string.ok), null, 0, StudentPresenter.this);
                    } else {
                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), e.getMessage(),
                                context.getString(R.string.ok), null, 0, StudentPresenter.this);
                    }
                }
            }.execute(studentService.checkRollNo(rollNumberRequest));
        } else
            CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, StudentPresenter.this);
    }

    /**
     * Returns the live request, so edits reach the next create or update.
     */
    public CreateStudentRequest getStudentRequest() {
        return studentRequest;
    }

    /**
     * Replaces the request that createStudent and updateStudent send.
     */
    public void setStudentRequest(CreateStudentRequest studentRequest) {
        this.studentRequest = studentRequest;
    }

    /**
     * Only position 0 dismisses the alert; other positions leave it open.
     */
    @Override
    public void onItemAction(CustomToast view, int position) {
        if (position == 0) {
            view.dismiss();
        }
    }

    /**
     * Replaces the request that checkRollNumber sends. This is the only way to give it values.
     */
    public void setRollNumberRequest(CheckRollNumberRequest rollNumberRequest) {
        this.rollNumberRequest = rollNumberRequest;
    }

    /**
     * Returns the live attendance request, so edits reach the next getDivisions call.
     */
    public AttendanceRequest getAttendanceRequest() {
        return attendanceRequest;
    }

    /**
     * Long presses on alerts do nothing.
     */
    @Override
    public void onItemLongAction(CustomToast view, int position) {

    }
}
