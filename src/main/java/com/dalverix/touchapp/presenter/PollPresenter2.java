/*
 * Fetches polls, votes on them, deletes them, loads them for editing and sends likes, all through
 * the injected PollServiceInterface, and delivers each parsed response to a callback. Most
 * requests are keyed by a poll id plus the current user's role detail id, which is read from
 * ClassConnectApp's event state at call time. Likes work differently: setLikeRequest stores the
 * LikeRequest and likeAnnouncement sends it later. Every method checks connectivity first and runs
 * the call through an ApiObserver. Errors and offline cases go to an alert whose button comes back
 * to onItemAction.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.view.View;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.request.LikeRequest;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.LikeResponse;
import com.dalverix.touchapp.model.entity.response.PollAllStoryResponse;
import com.dalverix.touchapp.model.entity.response.PollEditResponse;
import com.dalverix.touchapp.model.entity.response.StoryPollListResponse;
import com.dalverix.touchapp.model.state.PollServiceInterface;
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

public class PollPresenter2 extends BaseViewModel implements OnItemActionListener {

    /**
     * Cast to BaseActivity for the progress dialog in the request methods, so it must be an
     * activity of that type.
     */
    private Context context;
    /**
     * Starts null and is set only by setLikeRequest; likeAnnouncement sends whatever it holds at
     * call time.
     */
    private LikeRequest likeRequest;
    /**
     * Injected rather than constructed, and every request method calls it without a null check.
     */
    @Inject
    PollServiceInterface pollService;

    public PollPresenter2(Context context) {
        this.context = context;
        ((ClassConnectApp) context.getApplicationContext()).getGraph().visit(this);
    }

    /**
     * Loads one page of polls. index and pageSize are passed straight through, and the filter is
     * sent as two text/plain RequestBody values.
     */
    public void fetchPoll(final ResponseCallback<PollAllStoryResponse> callback, View view, int index, int pageSize, String postType) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            // The filter type is always the literal POLL; only the paired value varies with
            // postType.
            RequestBody filterType = RequestBody.create(MediaType.parse("text/plain"), "POLL");
            // Along with the two bodies, getPoll receives the user's role detail id,
            // CommonHelper's current role detail id and the current academic year id. All of these
            // are read when this method runs, so a current user must already be set in the event
            // state.
            RequestBody paramValue = RequestBody.create(MediaType.parse("text/plain"), postType);
            // This path never shows a progress dialog itself, and success does not hide one. The
            // error branch and the offline branch do call hideProgressDialog, so a dialog the
            // caller opened is closed on failure.
            new ApiObserver<PollAllStoryResponse>(context) {
                @Override
                protected void onSuccess(PollAllStoryResponse pollListResponse) {
                    if (callback != null) {
                        // Success passes the page through untouched. The presenter keeps no poll
                        // state of its own, so the caller tracks paging through index.
                        callback.getResponse(pollListResponse);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String handledError) {
                    super.onRequestError(error, handledError);
                    ((BaseActivity) context).hideProgressDialog();
                    // When a response is attached, the error text comes from CommonHelper by HTTP
                    // status code; otherwise it comes from the exception's message. The super call
                    // runs first with the original handledError.
                    if (error.getResponse() != null) {
                        handledError = CommonHelper.getErrorMessage(context, error.getResponse().code());
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert), handledError,
                                context.getString(R.string.ok), null, 0, PollPresenter2.this);
                    } else {
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert), error.getMessage(),
                                context.getString(R.string.ok), null, 0, PollPresenter2.this);
                    }
                }
            }.execute(pollService.getPoll(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), index, pageSize, filterType, paramValue, CommonHelper.getCurrentRoleDetailId(), ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId()));
        } else {
            ((BaseActivity) context).hideProgressDialog();
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok),
                    null, 0, PollPresenter2.this);
        }
    }

    /**
     * Sends pollId, optionId and the current user's role detail id to pollVote and hands back the
     * StoryPollListResponse it yields. The progress dialog is shown first and hidden on either
     * outcome.
     */
    public void votePoll(final ResponseCallback<StoryPollListResponse> callback, View view, int pollId, int optionId) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            new ApiObserver<StoryPollListResponse>(context) {
                @Override
                protected void onSuccess(StoryPollListResponse response) {
                    ((BaseActivity) context).hideProgressDialog();
                    // With a null callback the vote request still completes; only the delivery of
                    // the result is skipped.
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
                                context.getString(R.string.ok), null, 0, PollPresenter2.this);
                    } else {
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert), error.getMessage(),
                                context.getString(R.string.ok), null, 0, PollPresenter2.this);
                    }
                }
            }.execute(pollService.pollVote(pollId, optionId, ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId()));
        } else {
            // When offline, votePoll does not touch the progress dialog, unlike fetchPoll's
            // offline branch, which hides one.
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok),
                    null, 0, PollPresenter2.this);
        }
    }

    /**
     * Sends pollId with the current user's role detail id to deletePoll. Success returns only a
     * BaseResponse, so any list refresh is up to the callback.
     */
    public void deletePoll(final ResponseCallback<BaseResponse> callback, View view, int pollId) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            new ApiObserver<BaseResponse>(context) {
                @Override
                protected void onSuccess(BaseResponse deleteResponse) {
                    ((BaseActivity) context).hideProgressDialog();
                    if (callback != null) {
                        callback.getResponse(deleteResponse);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String handledError) {
                    super.onRequestError(error, handledError);
                    ((BaseActivity) context).hideProgressDialog();
                    if (error.getResponse() != null) {
                        handledError = CommonHelper.getErrorMessage(context, error.getResponse().code());
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert), handledError,
                                context.getString(R.string.ok), null, 0, PollPresenter2.this);
                    } else {
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert), error.getMessage(),
                                context.getString(R.string.ok), null, 0, PollPresenter2.this);
                    }
                }
            }.execute(pollService.deletePoll(pollId, ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId()));
        } else {
            // When offline, deletePoll is never called and the callback never fires; only the
            // connection alert appears.
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok),
                    null, 0, PollPresenter2.this);
        }
    }

    /**
     * Loads a poll's details for editing using pollId and the current user's role detail id. In
     * the offline branch it neither shows nor hides a dialog.
     */
    public void fetchPollForEdit(final ResponseCallback<PollEditResponse> callback, int pollId) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            new ApiObserver<PollEditResponse>(context) {
                @Override
                protected void onSuccess(PollEditResponse response) {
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
                                context.getString(R.string.ok), null, 0, PollPresenter2.this);
                    } else {
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert), error.getMessage(),
                                context.getString(R.string.ok), null, 0, PollPresenter2.this);
                    }
                }
            }.execute(pollService.getPollDetailsForEdit(pollId, ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId()));
        } else {
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok),
                    null, 0, PollPresenter2.this);
        }
    }

    /**
     * Sends the stored likeRequest, so setLikeRequest must be called first. The same object is
     * reused on every call until it is replaced.
     */
    public void likeAnnouncement(final ResponseCallback<LikeResponse> callback, View view) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            new ApiObserver<LikeResponse>(context) {
                @Override
                protected void onSuccess(LikeResponse response) {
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
                                context.getString(R.string.ok), null, 0, PollPresenter2.this);
                    } else {
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert), error.getMessage(),
                                context.getString(R.string.ok), null, 0, PollPresenter2.this);
                    }
                }
            }.execute(pollService.likeAnnouncement(likeRequest));
        } else {
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok),
                    null, 0, PollPresenter2.this);
        }
    }

    /**
     * Only stores the reference; nothing is sent until likeAnnouncement is called.
     */
    public void setLikeRequest(LikeRequest likeRequest) {
        this.likeRequest = likeRequest;
    }

    @Override
    public void onItemAction(CustomToast dialog, int index) {
        // Index 0 dismisses the alert; any other index and every long press are ignored.
        if (index == 0) {
            dialog.dismiss();
        }
    }

    @Override
    public void onItemLongAction(CustomToast dialog, int index) {

    }
}
