/*
 * Loads the voter list for a poll through the injected PollServiceInterface and passes the
 * PollVotersListResponse to a callback supplied by the caller. fetchPollVoters checks
 * connectivity, shows the activity's progress dialog, runs pollVotersList through an ApiObserver
 * and hides the dialog on success or error. Failures and offline cases show an alert whose button
 * routes back to onItemAction.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.view.View;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.response.PollVotersListResponse;
import com.dalverix.touchapp.model.state.PollServiceInterface;
import com.dalverix.touchapp.network.ApiObserver;
import com.dalverix.touchapp.network.RetrofitException;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import javax.inject.Inject;

public class PollVotersPresenter extends BaseViewModel implements OnItemActionListener {

    /**
     * Must be a BaseActivity, since it is cast to one to show and hide the progress dialog.
     */
    private Context context;
    @Inject
    PollServiceInterface pollService;

    public PollVotersPresenter(Context context) {
        this.context = context;
        ((ClassConnectApp) context.getApplicationContext()).getGraph().visit(this);
    }

    /**
     * pollId and viewFor are forwarded to pollVotersList unchanged, with no range checks, so the
     * service decides what they mean.
     */
    public void fetchPollVoters(final ResponseCallback<PollVotersListResponse> callback, View view, int pollId, int viewFor) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            new ApiObserver<PollVotersListResponse>(context) {
                @Override
                protected void onSuccess(PollVotersListResponse response) {
                    ((BaseActivity) context).hideProgressDialog();
                    if (callback != null) {
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String handledError) {
                    super.onRequestError(error, handledError);
                    ((BaseActivity) context).hideProgressDialog();
                    // When an HTTP response is attached, the alert text is looked up from its
                    // status code; otherwise the exception's message is shown.
                    if (error.getResponse() != null) {
                        handledError = CommonHelper.getErrorMessage(context, error.getResponse().code());
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert), handledError,
                                context.getString(R.string.ok), null, 0, PollVotersPresenter.this);
                    } else {
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert), error.getMessage(),
                                context.getString(R.string.ok), null, 0, PollVotersPresenter.this);
                    }
                }
            }.execute(pollService.pollVotersList(pollId, viewFor));
        } else {
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok),
                    null, 0, PollVotersPresenter.this);
        }
    }

    @Override
    public void onItemAction(CustomToast dialog, int index) {
        // Only index 0 dismisses; other indexes and long presses leave the dialog open.
        if (index == 0) {
            dialog.dismiss();
        }
    }

    @Override
    public void onItemLongAction(CustomToast dialog, int index) {

    }
}
