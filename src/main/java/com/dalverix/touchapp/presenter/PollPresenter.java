/*
 * Creates and updates polls through the injected poll service, using one CreateNewPollRequest held
 * by the presenter. The constructor fills in the creator and academic year from the app's current
 * user. updatePoll also sets the organization id at call time. Both request methods check for a
 * connection, show the activity's progress indicator, run the service call through an ApiObserver,
 * hide progress, then either call back or show an alert. This presenter handles those alerts. A
 * current user must exist before construction, and the Context must be a BaseActivity.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.view.View;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.request.CreateNewPollRequest;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.state.PollServiceInterface;
import com.dalverix.touchapp.network.ApiObserver;
import com.dalverix.touchapp.network.RetrofitException;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import javax.inject.Inject;

/**
 * Presenter for polls; its only shared state is pollRequest, which the create and update calls
 * both send.
 */
public class PollPresenter extends BaseViewModel implements OnItemActionListener {

    /**
     * Must be set before createPoll or updatePoll builds its call.
     */
    @Inject
    PollServiceInterface pollService;

    private Context context;
    /**
     * The same instance is sent by createPoll and updatePoll unless setPollRequest replaces it.
     */
    private CreateNewPollRequest pollRequest;


    /**
     * Fills in the poll request from the current user at construction time, so getCurrentUser()
     * must return a user here or construction fails with NullPointerException.
     */
    public PollPresenter(Context context) {
        this.context = context;
        ((ClassConnectApp) context.getApplicationContext()).getGraph().visit(this);
        pollRequest = new CreateNewPollRequest();
        // The creator and academic year are read only at construction time. A request passed later
        // to setPollRequest does not get them automatically.
        pollRequest.setCreatedBy(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        pollRequest.setCurrentAcademicYearId(ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId());
    }


    /**
     * Sends pollRequest as it is now. Unlike updatePoll, it does not set the organization id.
     */
    public void createPoll(final ResponseCallback<BaseResponse> callback, View view) {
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
                                context.getString(R.string.ok), null, 0, PollPresenter.this);
                    } else {
                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), e.getMessage(),
                                context.getString(R.string.ok), null, 0, PollPresenter.this);
                    }
                }
            }.execute(pollService.createPoll(pollRequest));
        } else
            CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, PollPresenter.this);
    }

    /**
     * Same flow as createPoll, but it calls the service's update endpoint.
     */
    public void updatePoll(final ResponseCallback<BaseResponse> callback, View view) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgress(context, null);
            // Written into the held request just before sending, so the organization id always
            // matches the current user, even for a request set through setPollRequest. With no
            // network this line is skipped.
            pollRequest.setOrganizationId(ClassConnectApp.getEventState().getCurrentUser().getOrganizationId());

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

                    // Server error messages go through CommonHelper.getStringByName before they
                    // are shown. Otherwise the exception message is used.
                    if (e.getErrorBody() != null) {
                        String msg = CommonHelper.getStringByName(context, e.getErrorBody().getMessage());

                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), msg,
                                context.getString(R.string.ok), null, 0, PollPresenter.this);
                    } else {
                        CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert), e.getMessage(),
                                context.getString(R.string.ok), null, 0, PollPresenter.this);
                    }
                }
            }.execute(pollService.updatePoll(pollRequest));
        } else
            CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, PollPresenter.this);
    }

    /**
     * Returns the live request, so any edits reach the next create or update.
     */
    public CreateNewPollRequest getPollRequest() {
        return pollRequest;
    }

    /**
     * The new request carries only what the caller put in it, except for the organization id that
     * updatePoll adds.
     */
    public void setPollRequest(CreateNewPollRequest pollRequest) {
        this.pollRequest = pollRequest;
    }

    /**
     * Only position 0 dismisses the alert.
     */
    @Override
    public void onItemAction(CustomToast view, int position) {
        if (position == 0) {
            view.dismiss();
        }
    }

    /**
     * Long presses on alerts are ignored.
     */
    @Override
    public void onItemLongAction(CustomToast view, int position) {

    }
}
