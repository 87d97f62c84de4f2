/*
 * Holds a communication request seeded with the current user's role detail id, role name and
 * academic year, and sends it through the injected communication service. The screen fills the
 * request through getCreateRequest and then calls submitCommunication. That method checks
 * connectivity, shows progress and runs the call in an ApiObserver, which hides progress and then
 * either passes the response to the callback or shows an alert. The presenter is the listener of
 * every alert it shows.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.view.View;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.request.CreateCommunicationRequest;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.state.CommunicationServiceInterface;
import com.dalverix.touchapp.network.ApiObserver;
import com.dalverix.touchapp.network.RetrofitException;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import javax.inject.Inject;

public class CommunicationPresenter2 extends BaseViewModel implements OnItemActionListener {

    /**
     * Package-private so the members injector can assign it during the constructor's visit call;
     * it is null before that call.
     */
    @Inject
    CommunicationServiceInterface communicationService;

    private Context context;

    private CreateCommunicationRequest createRequest;

    /**
     * Injection runs first so the service is ready; the request is then created once and reused
     * for every submission.
     */
    public CommunicationPresenter2(Context context) {
        this.context = context;
        ((ClassConnectApp) this.context.getApplicationContext()).getGraph().visit(this);

        createRequest = new CreateCommunicationRequest();
        createRequest.setCommunicationBy(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        createRequest.setRoleName(ClassConnectApp.getEventState().getCurrentUser().getUserRoleName());
        createRequest.setCurrentAcademicYearId(ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId());
    }

    /**
     * Sends createRequest as it stands. Without network it only shows an alert, and the callback
     * is not called.
     */
    public void submitCommunication(final ResponseCallback<BaseResponse> callback, View view) {

        if (NetworkUtils.isNetworkAvailable(context)) {

            ((BaseActivity) context).showProgress(context, null);

            new ApiObserver<BaseResponse>(context) {
                @Override
                protected void onSuccess(BaseResponse baseResponse) {
                    ((BaseActivity) context).hideProgress();
                    if (callback != null) {

                        callback.getResponse(baseResponse);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String errorMessage) {
                    // The base handler runs first, then progress is hidden; a server error body is
                    // mapped through its error code, otherwise the exception message is shown.
                    super.onRequestError(error, errorMessage);
                    ((BaseActivity) context).hideProgress();
                    if (error.getErrorBody() != null) {

                        String mAlertMessage = CommonHelper.getErrorMessage(context, error.getErrorBody().getErrorCode());

                        CustomToast.showAlert(context,
                                context.getString(R.string.dialog_title_alert),
                                mAlertMessage, context.getString(R.string.ok),
                                null, 0, CommunicationPresenter2.this);

                    } else {

                        CustomToast.showAlert(context,
                                context.getString(R.string.dialog_title_alert),
                                error.getMessage(), context.getString(R.string.ok),
                                null, 0, CommunicationPresenter2.this);
                    }
                }

            }.execute(communicationService.createCommunication(createRequest));

        } else {
            CustomToast.showAlert(context,
                    context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok),
                    null, 0, this);
        }

    }

    /**
     * Returns the live request; whatever the caller sets on it is what submitCommunication sends.
     */
    public CreateCommunicationRequest getCreateRequest() {
        return createRequest;
    }

    /**
     * Position 0 dismisses the alert; other positions are ignored.
     */
    @Override
    public void onItemAction(CustomToast alert, int position) {

        if (position == 0) {


            alert.dismiss();
        }
    }

    /**
     * Long presses on alerts are ignored.
     */
    @Override
    public void onItemLongAction(CustomToast alert, int position) {

    }

}
