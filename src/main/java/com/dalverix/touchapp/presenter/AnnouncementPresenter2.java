/*
 * Wraps the announcement endpoints of the injected AnnouncementServiceInterface. Each public
 * method checks connectivity, sends one request through an ApiObserver, and either hands the
 * parsed reply to a ResponseCallback or shows an alert. The request bodies for likes, comments and
 * hidden comments or stories are kept in fields that callers fill through the setters before
 * calling the matching method, and one likeRequest serves both liking and commenting. The like and
 * comment list calls fill mediaStoryRequest themselves. The Context must be a BaseActivity whose
 * application is a ClassConnectApp, since injection and progress dialogs go through those casts.
 * Every alert uses this object as its listener, so action 0 dismisses it.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.view.View;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.request.CreateMediaStoryDetailForEdit;
import com.dalverix.touchapp.model.entity.request.HideUnhideCommentRequest;
import com.dalverix.touchapp.model.entity.request.HideUnhideStoryRequest;
import com.dalverix.touchapp.model.entity.request.LikeRequest;
import com.dalverix.touchapp.model.entity.response.AnnouncementStoryListResponse;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.CommentUserListResponse;
import com.dalverix.touchapp.model.entity.response.LikeResponse;
import com.dalverix.touchapp.model.entity.response.LikeUserListResponse;
import com.dalverix.touchapp.model.state.AnnouncementServiceInterface;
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

/**
 * presenter for announcement
 */

public class AnnouncementPresenter2 extends BaseViewModel implements OnItemActionListener {

    /**
     * Used for connectivity checks, string lookups and alerts, and cast to BaseActivity to show or
     * hide the progress dialog; it is held for the presenter's whole life.
     */
    private Context context;
    /**
     * Package-private rather than private so the members injector in this package can assign it
     * directly; it stays null until the constructor's visit call has run.
     */
    @Inject
    AnnouncementServiceInterface service;
    /**
     * Shared body for both likeAnnouncement and addComment. It starts as an empty instance and is
     * replaced only by setLikeRequest, so whatever was set last is what either call sends.
     */
    private LikeRequest likeRequest;
    private HideUnhideCommentRequest hideCommentRequest;
    private HideUnhideStoryRequest hideStoryRequest;
    /**
     * Has no setter. loadLikeList and loadCommentList overwrite its three fields on every call and
     * then send this same instance.
     */
    private CreateMediaStoryDetailForEdit mediaStoryRequest;

    /**
     * The Context must be a BaseActivity here and in every method, or the casts throw
     * ClassCastException.
     */
    public AnnouncementPresenter2(Context context) {
        this.context = context;
        ((ClassConnectApp) context.getApplicationContext()).getGraph().visit(this);
        // Fresh empty requests mean the API methods send an empty object, not null, if the
        // matching setter was never called.
        likeRequest = new LikeRequest();
        hideCommentRequest = new HideUnhideCommentRequest();
        hideStoryRequest = new HideUnhideStoryRequest();
        mediaStoryRequest = new CreateMediaStoryDetailForEdit();
    }

    /**
     * api call for announcement story list
     *
     * @param callback   call back for announcement story list
     * @param layout     layout of screen
     * @param userRoleId user role id
     * @param page       page count
     * @param json       request body
     */
    public void loadAnnouncements(final ResponseCallback<AnnouncementStoryListResponse> callback, View layout, int userRoleId, int page, String json) {
        // This method never shows a progress dialog itself, yet both failure paths hide one, and
        // its success path does not touch the dialog at all.
        if (NetworkUtils.isNetworkAvailable(context)) {
            // The json string is sent verbatim as the request body, labelled text/plain and
            // neither parsed nor checked here; for example "{}" goes out as exactly those two
            // characters.
            RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), json);
            // The call also sends the current user's role detail id, academic year id and
            // CommonHelper.getCurrentRoleDetailId(). userRoleId and page pass through unchanged.
            new ApiObserver<AnnouncementStoryListResponse>(context) {
                @Override
                protected void onSuccess(AnnouncementStoryListResponse responseObj) {
                    // A null callback is allowed, and the response is then dropped without any
                    // notice; every method in this class follows the same rule.
                    if (callback != null) {
                        callback.getResponse(responseObj);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String errorMessage) {
                    // The base handler runs first, then the dialog is hidden, then the alert
                    // appears. Its text comes from the server's error code when an error body was
                    // parsed, and otherwise from the exception's own message.
                    super.onRequestError(error, errorMessage);
                    ((BaseActivity) context).hideProgressDialog();
                    if (error.getErrorResponse() != null) {
                        // CommonHelper turns the server's error code into the text shown in the
                        // alert.
                        String strError = CommonHelper.getErrorMessage(context, error.getErrorResponse().getErrorCode());
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert), strError, context.getString(R.string.ok), null, 0, AnnouncementPresenter2.this);
                    } else {
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert), error.getMessage(), context.getString(R.string.ok), null, 0, AnnouncementPresenter2.this);
                    }
                }
            }.execute(service.getAnnouncement(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), userRoleId, page, requestBody, CommonHelper.getCurrentRoleDetailId(), ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId()));
        } else {
            ((BaseActivity) context).hideProgressDialog();
            // No request is made while offline; both the alert title and the message come from
            // string resources.
            CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, AnnouncementPresenter2.this);
        }
    }

    /**
     * api call for deleting announcement
     *
     * @param callback callback for deleting announcement
     * @param anInt    announcement id
     */
    public void deleteAnnouncement(final ResponseCallback<BaseResponse> callback, int anInt) {
        // The progress dialog is shown only when a request is actually sent; the offline branch
        // neither shows nor hides it.
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            // Java evaluates the receiver of execute before its argument, so the observer is built
            // before service.deleteAnnouncement is called. The id anInt goes out unchecked,
            // together with the current user's role detail id.
            new ApiObserver<BaseResponse>(context) {
                @Override
                protected void onSuccess(BaseResponse responseObj) {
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
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert), strError, context.getString(R.string.ok), null, 0, AnnouncementPresenter2.this);
                    } else {
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert), error.getMessage(), context.getString(R.string.ok), null, 0, AnnouncementPresenter2.this);
                    }
                }
            }.execute(service.deleteAnnouncement(anInt, ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId()));
        } else {
            CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, AnnouncementPresenter2.this);
        }
    }

    /**
     * api call for like for announcement story
     *
     * @param callback callback for like
     */
    public void likeAnnouncement(final ResponseCallback<LikeResponse> callback) {
        // Takes no arguments and sends whatever likeRequest holds, so the target must already be
        // set through setLikeRequest.
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            new ApiObserver<LikeResponse>(context) {
                @Override
                protected void onSuccess(LikeResponse responseObj) {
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
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert), strError, context.getString(R.string.ok), null, 0, AnnouncementPresenter2.this);
                    } else {
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert), error.getMessage(), context.getString(R.string.ok), null, 0, AnnouncementPresenter2.this);
                    }
                }
            }.execute(service.likeAnnouncement(likeRequest));
        } else {
            CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, AnnouncementPresenter2.this);
        }
    }

    /**
     * api call for adding comment to announcement
     *
     * @param callback callback for adding comment
     */
    public void addComment(final ResponseCallback<LikeResponse> callback) {
        // Reuses likeRequest as the comment body, so a comment sent right after a like carries the
        // same object unless setLikeRequest replaced it in between; the reply type here is
        // LikeResponse too.
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            new ApiObserver<LikeResponse>(context) {
                @Override
                protected void onSuccess(LikeResponse responseObj) {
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
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert), strError, context.getString(R.string.ok), null, 0, AnnouncementPresenter2.this);
                    } else {
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert), error.getMessage(), context.getString(R.string.ok), null, 0, AnnouncementPresenter2.this);
                    }
                }
            }.execute(service.addComment(likeRequest));
        } else {
            CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, AnnouncementPresenter2.this);
        }
    }

    /**
     * api call for hiding and unhiding comment
     *
     * @param callback callback for comment
     */
    public void hideComment(final ResponseCallback<BaseResponse> callback) {
        // Sends the current hideCommentRequest unchanged to service.hideUnhideComment; this method
        // sets none of its fields.
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            new ApiObserver<BaseResponse>(context) {
                @Override
                protected void onSuccess(BaseResponse responseObj) {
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
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert), strError, context.getString(R.string.ok), null, 0, AnnouncementPresenter2.this);
                    } else {
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert), error.getMessage(), context.getString(R.string.ok), null, 0, AnnouncementPresenter2.this);
                    }
                }
            }.execute(service.hideUnhideComment(hideCommentRequest));
        } else {
            CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, AnnouncementPresenter2.this);
        }
    }

    /**
     * api call for load like list
     *
     * @param callback callback for load like list
     * @param storyId story id
     */
    public void loadLikeList(final ResponseCallback<LikeUserListResponse> callback, int storyId) {
        // These three fields are written before the connectivity check, so the shared request
        // changes even when offline. The story id is taken as given, and the media story id is set
        // to -1 on every call.
        mediaStoryRequest.setLoggedInUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        mediaStoryRequest.setMediaStoryId(-1);
        mediaStoryRequest.setStoryId(storyId);
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            new ApiObserver<LikeUserListResponse>(context) {
                @Override
                protected void onSuccess(LikeUserListResponse responseObj) {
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
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert), strError, context.getString(R.string.ok), null, 0, AnnouncementPresenter2.this);
                    } else {
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert), error.getMessage(), context.getString(R.string.ok), null, 0, AnnouncementPresenter2.this);
                    }
                }
            }.execute(service.getLikeList(mediaStoryRequest));
        } else {
            CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, AnnouncementPresenter2.this);
        }
    }

    /**
     * api call for load comment as well as reply list
     *
     * @param callback callback for load list of comment of reply
     * @param storyId  story id
     */
    public void loadCommentList(final ResponseCallback<CommentUserListResponse> callback, int storyId) {
        // Same preparation as loadLikeList on the same instance. Both write all three fields
        // first, so the list requested last decides what the request holds.
        mediaStoryRequest.setLoggedInUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        mediaStoryRequest.setMediaStoryId(-1);
        mediaStoryRequest.setStoryId(storyId);
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            new ApiObserver<CommentUserListResponse>(context) {
                @Override
                protected void onSuccess(CommentUserListResponse responseObj) {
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
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert), strError, context.getString(R.string.ok), null, 0, AnnouncementPresenter2.this);
                    } else {
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert), error.getMessage(), context.getString(R.string.ok), null, 0, AnnouncementPresenter2.this);
                    }
                }
            }.execute(service.getCommentList(mediaStoryRequest));
        } else {
            CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, AnnouncementPresenter2.this);
        }
    }

    /**
     * api call for hide and unhide story
     *
     * @param callback callback for hide story
     */
    public void hideStory(final ResponseCallback<BaseResponse> callback) {
        // Sends hideStoryRequest unchanged to service.hideUnhideStory; only setHideStoryRequest
        // changes what goes out.
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            new ApiObserver<BaseResponse>(context) {
                @Override
                protected void onSuccess(BaseResponse responseObj) {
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
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert), strError, context.getString(R.string.ok), null, 0, AnnouncementPresenter2.this);
                    } else {
                        CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert), error.getMessage(), context.getString(R.string.ok), null, 0, AnnouncementPresenter2.this);
                    }
                }
            }.execute(service.hideUnhideStory(hideStoryRequest));
        } else {
            CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, AnnouncementPresenter2.this);
        }
    }

    /*setter like request*/
    public void setLikeRequest(LikeRequest likeRequest) {
        // Takes effect on the next likeAnnouncement or addComment call; the previous request
        // object is simply dropped.
        this.likeRequest = likeRequest;
    }

    /*setter comment request*/
    public void setHideCommentRequest(HideUnhideCommentRequest hideCommentRequest) {
        // Read by hideComment on its next call.
        this.hideCommentRequest = hideCommentRequest;
    }

    @Override
    public void onItemAction(CustomToast customToast, int which) {
        // The alert reports which action was tapped. Only 0 dismisses it, and any other value is
        // ignored here.
        if (which == 0)
            customToast.dismiss();
    }

    /*setter story request*/
    public void setHideStoryRequest(HideUnhideStoryRequest hideStoryRequest) {
        // Read by hideStory on its next call.
        this.hideStoryRequest = hideStoryRequest;
    }

    /**
     * Long actions on the alerts are ignored.
     */
    @Override
    public void onItemLongAction(CustomToast customToast, int which) {

    }
}
