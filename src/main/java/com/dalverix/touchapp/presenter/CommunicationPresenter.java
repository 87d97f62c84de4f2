/*
 * Issues the communication screens' network requests and sends their results back to callers. Each
 * public request method checks connectivity, gets an RxJava Observable from the injected
 * communicationService, and passes it to an ApiObserver. That observer's onSuccess forwards the
 * body to the caller's ResponseCallback, and its onRequestError shows an alert. The two request
 * objects are created once in the constructor, filled by callers through the getters, and sent as
 * they stand by getTwoWayCommunicationData and addCommunication. Every alert is raised with this
 * presenter as its listener, so onItemAction is what closes it.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.view.View;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.request.CommunicationDetailRequest;
import com.dalverix.touchapp.model.entity.request.SendCommunicationRequest;
import com.dalverix.touchapp.model.entity.response.AllTeacherListResponse;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.CommunicationResponse;
import com.dalverix.touchapp.model.entity.response.TwoWayCommunicationResponse;
import com.dalverix.touchapp.model.state.CommunicationServiceInterface;
import com.dalverix.touchapp.network.ApiObserver;
import com.dalverix.touchapp.network.RetrofitException;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import javax.inject.Inject;

public class CommunicationPresenter extends BaseViewModel implements OnItemActionListener {

    /**
     * Set only through injection, and every request method dereferences it, so it must be filled
     * before the first request; the constructor arranges that.
     */
    @Inject
    CommunicationServiceInterface communicationService;
    /**
     * Several request paths cast this to BaseActivity to show or hide the progress indicator. The
     * Context given to the constructor must therefore be a BaseActivity, or those paths fail with
     * a ClassCastException when they run.
     */
    private Context context;

    CommunicationResponse communicationResponse;
    /**
     * Body for getTwoWayCommunicationData. One instance lives as long as the presenter and callers
     * change it in place, so values left from an earlier request are sent again unless they are
     * overwritten.
     */
    CommunicationDetailRequest communicationDetailRequest;
    /**
     * Body for addCommunication, shared and reused in the same way as communicationDetailRequest.
     */
    SendCommunicationRequest sendCommunicationRequest;


    public CommunicationPresenter(Context mContext) {
        this.context = mContext;
        ((ClassConnectApp) context.getApplicationContext()).getGraph().visit(this);
        communicationResponse = new CommunicationResponse();
        communicationDetailRequest = new CommunicationDetailRequest();
        sendCommunicationRequest = new SendCommunicationRequest();
    }


    /**
     * Fetches one page of communications. The three string arguments become text/plain request
     * bodies and must be non-null. The integer filters pass through unchanged. The user's role
     * detail id and current academic year id are read from the current user at call time, so a
     * user must be signed in. This method never calls showProgress itself, but its callbacks call
     * hideProgress as the other methods do.
     */
    public void getCommunicationList(ResponseCallback<CommunicationResponse> response,
                                     View view, String startDate, int pageIndex, int pageSize, int notificationlistStatus,
                                     String toDate, int appUserRoleId, String sortByDate) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            // Each string becomes its own plain-text body; the service interface decides where
            // each one is placed in the request.
            RequestBody startDateBody = RequestBody.create(MediaType.parse("text/plain"), startDate);
            RequestBody toDateBody = RequestBody.create(MediaType.parse("text/plain"), toDate);
            RequestBody sortByDateBody = RequestBody.create(MediaType.parse("text/plain"), sortByDate);

            // The Observable is only built here; it is passed to ApiObserver.execute below,
            // together with the success and error handlers.
            Observable<CommunicationResponse> observable = communicationService.getCommunicationList(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(),
                    startDateBody, pageIndex, pageSize, notificationlistStatus, toDateBody, appUserRoleId, sortByDateBody, ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId());

            new ApiObserver<CommunicationResponse>(context) {
                @Override
                protected void onSuccess(CommunicationResponse communicationListResponse) {
                    ((BaseActivity) context).hideProgress();
                    // A null callback is allowed; the indicator is still hidden and the result is
                    // dropped.
                    if (response != null) {
                        response.getResponse(communicationListResponse);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String message) {
                    // The base handler runs first, and this override then adds the alert.
                    super.onRequestError(error, message);
                    ((BaseActivity) context).hideProgress();
                    // When the server returned an error body, its error code is passed to
                    // CommonHelper.getStringByName and the returned text replaces message. Without
                    // an error body, the exception's own message is shown instead. In neither
                    // branch is the incoming message shown as received.
                    if (error.getErrorBody() != null) {
                        message = CommonHelper.getStringByName(context, error.getErrorBody().getErrorCode());
                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), message,
                                context.getString(R.string.ok), null, 0, CommunicationPresenter.this);
                    } else {
                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), error.getMessage(),
                                context.getString(R.string.ok), null, 0, CommunicationPresenter.this);
                    }
                }
            }.execute(observable);
        } else {
            // Offline, no request is made and no callback is invoked, so the caller gets nothing
            // back and the user only sees this alert.
            CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, CommunicationPresenter.this);
        }
    }

    /**
     * Deletes one communication by id under the current user's role detail id. The server's
     * BaseResponse goes to the callback unchanged, so any success check is left to the caller.
     */
    public void deleteCommunication(ResponseCallback<BaseResponse> response,
                                    View view, int communicationId) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgress(context, null);
            Observable<BaseResponse> observable = communicationService.deleteCommunication(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), communicationId);

            new ApiObserver<BaseResponse>(context) {
                @Override
                protected void onSuccess(BaseResponse baseResponse) {
                    ((BaseActivity) context).hideProgress();
                    if (response != null) {
                        response.getResponse(baseResponse);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String message) {
                    super.onRequestError(error, message);
                    ((BaseActivity) context).hideProgress();
                    if (error.getErrorBody() != null) {
                        message = CommonHelper.getStringByName(context, error.getErrorBody().getErrorCode());
                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), message,
                                context.getString(R.string.ok), null, 0, CommunicationPresenter.this);
                    } else {
                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), error.getMessage(),
                                context.getString(R.string.ok), null, 0, CommunicationPresenter.this);
                    }
                }
            }.execute(observable);
        } else {
            CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, CommunicationPresenter.this);
        }
    }

    /**
     * Loads the teacher list for a communication id, using the same progress, callback and alert
     * flow as deleteCommunication.
     */
    public void getAllTeachers(ResponseCallback<AllTeacherListResponse> response,
                               View view, int communicationId) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgress(context, null);

            Observable<AllTeacherListResponse> observable = communicationService.getAllTeacher(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(),
                    communicationId);
            new ApiObserver<AllTeacherListResponse>(context) {
                @Override
                protected void onSuccess(AllTeacherListResponse allTeacherListResponse) {
                    ((BaseActivity) context).hideProgress();
                    if (response != null) {
                        response.getResponse(allTeacherListResponse);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String message) {
                    super.onRequestError(error, message);
                    ((BaseActivity) context).hideProgress();
                    if (error.getErrorBody() != null) {
                        message = CommonHelper.getStringByName(context, error.getErrorBody().getErrorCode());
                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), message,
                                context.getString(R.string.ok), null, 0, CommunicationPresenter.this);
                    } else {
                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), error.getMessage(),
                                context.getString(R.string.ok), null, 0, CommunicationPresenter.this);
                    }

                }
            }.execute(observable);
        } else {
            CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, CommunicationPresenter.this);
        }
    }

    /**
     * Sends communicationDetailRequest exactly as it currently stands. This method sets no fields
     * on it, so it has to be filled through getCommunicationDetailRequest before the call.
     */
    public void getTwoWayCommunicationData(ResponseCallback<TwoWayCommunicationResponse> response,
                                           View view) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgress(context, null);

            Observable<TwoWayCommunicationResponse> observable = communicationService.getTwoWayCommunicationData(communicationDetailRequest);
            new ApiObserver<TwoWayCommunicationResponse>(context) {
                @Override
                protected void onSuccess(TwoWayCommunicationResponse twoWayCommunicationResponse) {
                    ((BaseActivity) context).hideProgress();
                    if (response != null) {
                        response.getResponse(twoWayCommunicationResponse);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String message) {
                    super.onRequestError(error, message);
                    ((BaseActivity) context).hideProgress();
                    if (error.getErrorBody() != null) {
                        message = CommonHelper.getStringByName(context, error.getErrorBody().getErrorCode());
                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), message,
                                context.getString(R.string.ok), null, 0, CommunicationPresenter.this);
                    } else {
                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), error.getMessage(),
                                context.getString(R.string.ok), null, 0, CommunicationPresenter.this);
                    }

                }
            }.execute(observable);
        } else {
            CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, CommunicationPresenter.this);
        }
    }

    /**
     * Posts sendCommunicationRequest as the caller filled it. This path neither shows nor hides
     * the progress indicator, so it never casts context to BaseActivity.
     */
    public void addCommunication(ResponseCallback<TwoWayCommunicationResponse> response) {
        if (NetworkUtils.isNetworkAvailable(context)) {


            Observable<TwoWayCommunicationResponse> observable = communicationService.addCommunication(sendCommunicationRequest);
            new ApiObserver<TwoWayCommunicationResponse>(context) {
                @Override
                protected void onSuccess(TwoWayCommunicationResponse sendCommunicationResponse) {
                    if (response != null) {
                        response.getResponse(sendCommunicationResponse);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String message) {
                    super.onRequestError(error, message);
                    if (error.getErrorBody() != null) {
                        message = CommonHelper.getStringByName(context, error.getErrorBody().getErrorCode());
                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), message,
                                context.getString(R.string.ok), null, 0, CommunicationPresenter.this);
                    } else {
                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), error.getMessage(),
                                context.getString(R.string.ok), null, 0, CommunicationPresenter.this);
                    }

                }
            }.execute(observable);
        } else {
            CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, CommunicationPresenter.this);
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

    }

    /**
     * Returns the live shared instance, so changes made through it are what the next
     * getTwoWayCommunicationData call sends.
     */
    public CommunicationDetailRequest getCommunicationDetailRequest() {
        return communicationDetailRequest;
    }

    /**
     * Returns the live shared instance that the next addCommunication call sends.
     */
    public SendCommunicationRequest getSendCommunicationRequest() {
        return sendCommunicationRequest;
    }
}
