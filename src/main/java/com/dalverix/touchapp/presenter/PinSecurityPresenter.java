/*
 * Sets, removes or recovers a PIN through the injected PinSecurityServiceInterface and passes the
 * server's BaseResponse to a callback. A single PinSecurityRequest is created in the constructor
 * and returned by getPinSecurityRequest. Callers fill it and then call setOrRemovePin or
 * forgotPin, and both send that same object. Each call checks connectivity, shows the activity's
 * progress dialog and hides it on success or error. Failures are reported through an alert whose
 * button routes back to onItemAction.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.request.PinSecurityRequest;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.state.PinSecurityServiceInterface;
import com.dalverix.touchapp.network.ApiObserver;
import com.dalverix.touchapp.network.RetrofitException;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import javax.inject.Inject;

public class PinSecurityPresenter extends BaseViewModel implements OnItemActionListener {

    /**
     * Must be a BaseActivity, because every network call casts it to show or hide the progress
     * dialog; any other Context type would throw ClassCastException there.
     */
    private Context context;
    @Inject
    PinSecurityServiceInterface pinSecurityService;
    /**
     * Shared by both operations, so fields a caller set for one call are still present for the
     * next unless overwritten.
     */
    PinSecurityRequest pinSecurityRequest;

    public PinSecurityPresenter(Context context) {
        this.context = context;
        ((ClassConnectApp) context.getApplicationContext()).getGraph().visit(this);
        pinSecurityRequest = new PinSecurityRequest();
    }

    /**
     * Whether the PIN is set or removed depends on the contents of pinSecurityRequest and the
     * server's handling; this method only sends the request.
     */
    public void setOrRemovePin(final ResponseCallback<BaseResponse> callback) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            new ApiObserver<BaseResponse>(context) {
                @Override
                protected void onSuccess(BaseResponse baseResponse) {
                    ((BaseActivity) context).hideProgressDialog();
                    if (callback != null) {
                        callback.getResponse(baseResponse);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String handledError) {
                    super.onRequestError(error, handledError);
                    ((BaseActivity) context).hideProgressDialog();
                    // When the error carries an HTTP response, the alert text comes from
                    // CommonHelper by status code; otherwise the exception's message is shown.
                    if (error.getResponse() != null) {
                        handledError = CommonHelper.getErrorMessage(context, error.getResponse().code());
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert), handledError,
                                context.getString(R.string.ok), null, 0, PinSecurityPresenter.this);
                    } else {
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert), error.getMessage(),
                                context.getString(R.string.ok), null, 0, PinSecurityPresenter.this);
                    }
                }
            }.execute(pinSecurityService.setOrRemovePin(pinSecurityRequest));
        } else {
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok),
                    null, 0, PinSecurityPresenter.this);
        }
    }

    /**
     * Same flow as setOrRemovePin, but the request goes through forogtPin with the same shared
     * request object.
     */
    public void forgotPin(final ResponseCallback<BaseResponse> callback) {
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
                protected void onRequestError(RetrofitException error, String handledError) {
                    super.onRequestError(error, handledError);
                    ((BaseActivity) context).hideProgressDialog();
                    if (error.getResponse() != null) {
                        handledError = CommonHelper.getErrorMessage(context, error.getResponse().code());
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert), handledError,
                                context.getString(R.string.ok), null, 0, PinSecurityPresenter.this);
                    } else {
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert), error.getMessage(),
                                context.getString(R.string.ok), null, 0, PinSecurityPresenter.this);
                    }
                }
            }.execute(pinSecurityService.forogtPin(pinSecurityRequest));
        } else {
            // When offline, neither request is attempted and the callback is never invoked; only
            // the alert is shown.
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok),
                    null, 0, PinSecurityPresenter.this);
        }
    }

    @Override
    public void onItemAction(CustomToast dialog, int index) {
        // Dismisses on index 0 only; other indexes and long presses do nothing.
        if (index == 0) {
            dialog.dismiss();
        }
    }

    @Override
    public void onItemLongAction(CustomToast dialog, int index) {

    }

    public PinSecurityRequest getPinSecurityRequest() {
        return pinSecurityRequest;
    }
}
