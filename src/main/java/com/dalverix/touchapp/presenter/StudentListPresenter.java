/*
 * Fetches the current user's student list and removes students from a level through the injected
 * StudentServiceInterface. Both request methods check connectivity and show the hosting
 * BaseActivity's progress dialog. They then run the call through an ApiObserver and finish with
 * either the caller's callback or an alert. Offline, only an alert is shown. The context must be a
 * BaseActivity, and the constructor must have registered with the app graph before either request
 * runs.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.view.View;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.StudentListResponse;
import com.dalverix.touchapp.model.state.StudentServiceInterface;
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

public class StudentListPresenter extends BaseViewModel implements OnItemActionListener {
    @Inject
    StudentServiceInterface studentService;
    /**
     * Cast to BaseActivity by both request methods for the progress dialog; any other Context type
     * throws ClassCastException.
     */
    private Context context;

    public StudentListPresenter(Context context){
        this.context = context;
        ((ClassConnectApp) this.context.getApplicationContext()).getGraph().visit(this);
    }

    /**
     * Requests students for the current user's userRoleDetailId, organization and current academic
     * year, all read from event state at call time. The callback gets the StudentListResponse only
     * on success.
     */
    public void loadStudentList(ResponseCallback<StudentListResponse> callback, View v){
        // Offline, the method shows the connection alert and returns without calling the callback.
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            new ApiObserver<StudentListResponse>(context) {
                @Override
                protected void onSuccess(StudentListResponse response) {
                    ((BaseActivity) context).hideProgressDialog();
                    // A null callback is allowed; the response is then dropped after the dialog
                    // closes.
                    if (callback != null) {
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String errorBody) {
                    // Base handling first, then the progress dialog is hidden so only the alert
                    // remains.
                    super.onRequestError(error, errorBody);
                    ((BaseActivity) context).hideProgressDialog();
                    // If an HTTP response is present, the alert text comes from its raw body via
                    // CommonHelper; otherwise the exception message is used.
                    if (error.getResponse() != null) {
                        String errorMessage = CommonHelper.getErrorMessage(context, error.getResponse().raw());
                        CustomToast.show(context, context.getString(R.string.dialog_title_alert), errorMessage,
                                context.getString(R.string.ok), null, 0, StudentListPresenter.this);
                    } else {
                        CustomToast.show(context, context.getString(R.string.dialog_title_alert), error.getMessage(),
                                context.getString(R.string.ok), null, 0, StudentListPresenter.this);
                    }
                }
            }.execute(studentService.getStudentList(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(),
                    ClassConnectApp.getEventState().getCurrentUser().getOrganizationId(),
                    ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId()));
        }else {
            CustomToast.show(context, context.getString(R.string.dialog_title_alert),context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, this);
        }
    }

    /**
     * Removes a student from a level. Offline or on an error it shows an alert as loadStudentList
     * does; the callback gets the server's answer.
     */
    public void removeStudent(int levelId, int studentId, ResponseCallback<BaseResponse> callback, View v) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            // levelId and studentId are sent as text/plain request bodies holding their decimal
            // strings; for example, levelId 12 becomes the body "12". The current user's
            // userRoleDetailId is passed as a plain int.
            new ApiObserver<BaseResponse>(context) {
                @Override
                protected void onSuccess(BaseResponse response) {
                    ((BaseActivity) context).hideProgressDialog();
                    // The callback sees the BaseResponse only on success; failures show an alert
                    // instead.
                    if (callback != null) {
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String errorBody) {
                    super.onRequestError(error, errorBody);
                    ((BaseActivity) context).hideProgressDialog();
                    // Same message choice as in loadStudentList: the raw HTTP response if there is
                    // one, else the exception text.
                    if (error.getResponse() != null) {
                        String errorMessage = CommonHelper.getErrorMessage(context, error.getResponse().raw());
                        CustomToast.show(context, context.getString(R.string.dialog_title_alert), errorMessage,
                                context.getString(R.string.ok), null, 0, StudentListPresenter.this);
                    } else {
                        CustomToast.show(context, context.getString(R.string.dialog_title_alert), error.getMessage(),
                                context.getString(R.string.ok), null, 0, StudentListPresenter.this);
                    }
                }
            }.execute(studentService.removeStudent(RequestBody.create(MediaType.parse("text/plain"), String.valueOf(levelId)),
                    RequestBody.create(MediaType.parse("text/plain"), String.valueOf(studentId)),
                    ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId()));
        } else {
            CustomToast.show(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, this);
        }
    }

    @Override
    public void onItemAction(CustomToast dialog, int position) {
        // Shared listener for all alerts here; only position 0 dismisses the alert.
        if (position == 0) {
            dialog.dismiss();
        }
    }

    @Override
    public void onItemLongAction(CustomToast dialog, int position) {

    }
}
