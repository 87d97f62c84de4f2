/*
 * Loads the fee structure and the transaction list through the injected PayFeesServiceInterface
 * and hands each result to a callback supplied by the caller. The constructor builds two request
 * objects once and exposes them through getters, so a caller fills one in and then calls the
 * matching fetch method, which sends that same instance. Both fetches follow one pattern: check
 * the network, show the activity's progress dialog and run the call through an ApiObserver. On
 * failure or with no connection they show an alert whose button comes back to onItemAction.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.request.FeesCollectionRequest;
import com.dalverix.touchapp.model.entity.request.ViewTransactionRequest;
import com.dalverix.touchapp.model.entity.response.FeesStructureResponse;
import com.dalverix.touchapp.model.entity.response.ViewTransactionResponse;
import com.dalverix.touchapp.model.state.PayFeesServiceInterface;
import com.dalverix.touchapp.network.ApiObserver;
import com.dalverix.touchapp.network.RetrofitException;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import javax.inject.Inject;

public class FeesPresenter extends BaseViewModel implements OnItemActionListener {

    /**
     * Used both as an Android Context and as a BaseActivity for the progress dialog, so the
     * presenter must be created with an activity that extends BaseActivity, not an application
     * context.
     */
    private Context context;
    @Inject
    PayFeesServiceInterface feesService;
    /**
     * Created once and reused for every fetchFeesStructure call, so values set through the getter
     * persist between calls.
     */
    FeesCollectionRequest feesCollectionRequest;
    ViewTransactionRequest viewTransactionRequest;

    public FeesPresenter(Context context) {
        this.context = context;
        ((ClassConnectApp) context.getApplicationContext()).getGraph().visit(this);
        feesCollectionRequest = new FeesCollectionRequest();
        viewTransactionRequest = new ViewTransactionRequest();
    }

    public void fetchFeesStructure(final ResponseCallback<FeesStructureResponse> callback) {
        // When offline, no request is made and no progress dialog is shown; only the connection
        // alert in the else branch appears.
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            new ApiObserver<FeesStructureResponse>(context) {
                @Override
                protected void onSuccess(FeesStructureResponse feesStructureResponse) {
                    ((BaseActivity) context).hideProgressDialog();
                    // A null callback is allowed: the request still runs and the dialog is still
                    // hidden, and the result is simply dropped.
                    if (callback != null) {
                        callback.getResponse(feesStructureResponse);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String handledError) {
                    // The base handler runs first with the observer's own message. The local
                    // handledError is then replaced, so the text shown below comes from this
                    // override.
                    super.onRequestError(error, handledError);
                    ((BaseActivity) context).hideProgressDialog();
                    if (error.getResponse() != null) {
                        // When an HTTP response is attached, the alert text is looked up from its
                        // status code alone. Without one, the exception's own message is shown
                        // instead.
                        handledError = CommonHelper.getErrorMessage(context, error.getResponse().code());
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert), handledError,
                                context.getString(R.string.ok), null, 0, FeesPresenter.this);
                    } else {
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert), error.getMessage(),
                                context.getString(R.string.ok), null, 0, FeesPresenter.this);
                    }
                }
            }.execute(feesService.getFeesStructureDetail(feesCollectionRequest));
        } else {
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok),
                    null, 0, FeesPresenter.this);
        }
    }

    public void fetchViewTransactions(final ResponseCallback<ViewTransactionResponse> callback) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            new ApiObserver<ViewTransactionResponse>(context) {
                @Override
                protected void onSuccess(ViewTransactionResponse viewTransactionResponse) {
                    ((BaseActivity) context).hideProgressDialog();
                    if (callback != null) {
                        callback.getResponse(viewTransactionResponse);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String handledError) {
                    super.onRequestError(error, handledError);
                    ((BaseActivity) context).hideProgressDialog();
                    if (error.getResponse() != null) {
                        handledError = CommonHelper.getErrorMessage(context, error.getResponse().code());
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert), handledError,
                                context.getString(R.string.ok), null, 0, FeesPresenter.this);
                    } else {
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert), error.getMessage(),
                                context.getString(R.string.ok), null, 0, FeesPresenter.this);
                    }
                }
            }.execute(feesService.viewAllTransactionDetail(viewTransactionRequest));
        } else {
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok),
                    null, 0, FeesPresenter.this);
        }
    }

    @Override
    public void onItemAction(CustomToast dialog, int index) {
        // Only index 0 dismisses the dialog; other indexes are ignored, as is a long press below.
        if (index == 0) {
            dialog.dismiss();
        }
    }

    @Override
    public void onItemLongAction(CustomToast dialog, int index) {

    }

    public FeesCollectionRequest getFeesCollectionRequest() {
        return feesCollectionRequest;
    }

    public ViewTransactionRequest getViewTransactionRequest() {
        return viewTransactionRequest;
    }
}
