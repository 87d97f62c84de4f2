/*
 * Fetches quiz story lists, story details and graphical details through the injected
 * QuizServiceInterface. Each loader checks the network, then runs the service call inside an
 * anonymous ApiObserver that passes a success to the caller's callback and shows an alert dialog
 * on failure. The constructor must complete injection before any loader runs, because each loader
 * calls quizService. The stored context is cast to BaseActivity for progress calls and also hosts
 * the dialogs. This presenter listens to those dialogs and dismisses them when button 0 is
 * pressed.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.view.View;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.response.QuizStoryDetailResponse;
import com.dalverix.touchapp.model.entity.response.QuizStoryGraphicalDetailResponse;
import com.dalverix.touchapp.model.entity.response.QuizStoryListResponse;
import com.dalverix.touchapp.model.state.QuizServiceInterface;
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

public class QuizStoryPresenter extends BaseViewModel implements OnItemActionListener {

    /**
     * Created in the constructor and given the current user's role detail id.
     */
    private QuizStoryListResponse quizStoryList;
    /**
     * Must be an activity context that extends BaseActivity, because the loaders cast it for
     * showProgress and hideProgress.
     */
    private Context context;

    /**
     * Package-private so that QuizMembersInjector, in the same package, can assign it.
     */
    @Inject
    QuizServiceInterface quizService;


    public QuizStoryPresenter(Context context) {
        this.context = context;
        ((ClassConnectApp)context.getApplicationContext()).getGraph().visit(this);
        // Runs after visit, so quizService is already set by the time any other code in this class
        // can use it.
        this.quizStoryList = new QuizStoryListResponse();
        // Reads the current user from the app's event state, so a user must be signed in before
        // this presenter is built.
        this.quizStoryList.setUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
    }

    public void loadQuizStoryList(final ResponseCallback<QuizStoryListResponse> callback, String searchText, int pageToRequest, int pageSize, String subject) {
        // This loader never calls showProgress, yet the error and offline paths call hideProgress,
        // so a progress indicator the caller shows is closed there.
        if (NetworkUtils.isNetworkAvailable(context)) {

            // Both strings go as text/plain bodies: searchText is sent in the part passed as
            // filterList, and subject in the part passed as sortBy.
            RequestBody filterList = RequestBody.create(MediaType.parse("text/plain"), searchText);
            RequestBody sortBy = RequestBody.create(MediaType.parse("text/plain"), subject);

            // The request takes, in order, the user's role detail id, the search part, the page
            // number and size, the current role detail id from CommonHelper, the subject part, and
            // the user's current academic year id.
            new ApiObserver<QuizStoryListResponse>(context) {


                @Override
                protected void onSuccess(QuizStoryListResponse response) {
                    // A null callback discards the response. Nothing on the success path hides
                    // progress.
                    if (callback != null) {
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException err, String requestPath) {
                    // The base handling runs first, then progress is closed, and only then is the
                    // dialog shown.
                    super.onRequestError(err, requestPath);
                    ((BaseActivity) context).hideProgress();
                    // A parsed error body has its code mapped to a message by CommonHelper;
                    // without one, the exception's own message is shown.
                    if (err.getErrorBody() != null) {
                        String errorMessage = CommonHelper.getErrorMessage(context, err.getErrorBody().getCode());
                        // The listener is QuizStoryPresenter.this, because a bare this here would
                        // refer to the anonymous ApiObserver.
                        CustomToast.showDialog(context, context.
                                        getString(R.string.dialog_title_alert), errorMessage
                                , context.getString(R.string.ok), null, 0, QuizStoryPresenter.this);
                    } else {
                        CustomToast.showDialog(context, context.
                                getString(R.string.dialog_title_alert), err.getMessage()
                                , context.getString(R.string.ok), null, 0, QuizStoryPresenter.this);
                    }
                }
            }.execute(quizService.getQuizStoryList(ClassConnectApp.getEventState()
                                      .getCurrentUser().getUserRoleDetailId()
                    , filterList, pageToRequest, pageSize
                    , CommonHelper.getCurrentRoleDetailId()
                    , sortBy
                    , ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId()));
        } else {
            ((BaseActivity)context).hideProgress();
            // Here this is the presenter itself, so the offline dialog is routed to onItemAction
            // like the error dialogs.
            CustomToast.showDialog(context, context.
                    getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, this);
        }
    }

    public void loadQuizStoryDetail(final ResponseCallback<QuizStoryDetailResponse> callback,
                                 View view, int schoolId, int userRoleDetailId){

        // Progress is shown only after the network check passes, and the error handler below
        // closes it.
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgress(context, null);
            // The detail is requested with schoolId, the current user's role detail id and the
            // given userRoleDetailId, in that order. The view argument plays no part in the
            // request.
            new ApiObserver<QuizStoryDetailResponse>(context) {

                @Override
                protected void onSuccess(QuizStoryDetailResponse response) {
                    if (callback != null) {
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException err, String requestPath) {
                    super.onRequestError(err, requestPath);
                    ((BaseActivity) context).hideProgress();
                    if (err.getErrorBody() != null) {
                        String errorMessage = CommonHelper.getErrorMessage(context, err.getErrorBody().getCode());
                        CustomToast.showDialog(context, context.
                                        getString(R.string.dialog_title_alert), errorMessage
                                , context.getString(R.string.ok), null, 0, QuizStoryPresenter.this);
                    } else {
                        CustomToast.showDialog(context, context.
                                getString(R.string.dialog_title_alert), err.getMessage()
                                , context.getString(R.string.ok), null, 0, QuizStoryPresenter.this);
                    }
                }
            }.execute(quizService.getQuizStoryDetail(schoolId,ClassConnectApp.getEventState()
                    .getCurrentUser().getUserRoleDetailId(),userRoleDetailId));
        } else {
            // There is no hideProgress call here, because the offline branch is reached before
            // showProgress runs.
            CustomToast.showDialog(context, context.
                    getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, this);
        }
    }

    public void loadQuizGraphicalDetail(final ResponseCallback<QuizStoryGraphicalDetailResponse> callback,
                                 View view, int quizId){

        // The flow matches loadQuizStoryDetail, but the request is keyed by quizId plus the
        // current user's role detail id.
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgress(context, null);
            new ApiObserver<QuizStoryGraphicalDetailResponse>(context) {

                @Override
                protected void onSuccess(QuizStoryGraphicalDetailResponse response) {
                    if (callback != null) {
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException err, String requestPath) {
                    super.onRequestError(err, requestPath);
                    ((BaseActivity) context).hideProgress();
                    if (err.getErrorBody() != null) {
                        String errorMessage = CommonHelper.getErrorMessage(context, err.getErrorBody().getCode());
                        CustomToast.showDialog(context, context.
                                        getString(R.string.dialog_title_alert), errorMessage
                                , context.getString(R.string.ok), null, 0, QuizStoryPresenter.this);
                    } else {
                        CustomToast.showDialog(context, context.
                                getString(R.string.dialog_title_alert), err.getMessage()
                                , context.getString(R.string.ok), null, 0, QuizStoryPresenter.this);
                    }
                }
            }.execute(quizService.getQuizGraphicalDetail(quizId,ClassConnectApp.getEventState()
                    .getCurrentUser().getUserRoleDetailId()));
        } else {
            // As in the detail loader, progress was never shown on this path, so only the dialog
            // appears.
            CustomToast.showDialog(context, context.
                    getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, this);
        }
    }

    @Override
    public void onItemAction(CustomToast dialog, int whichButton) {
        // Only button 0 closes the dialog; any other button index leaves it open.
        if (whichButton == 0) {
            dialog.dismiss();

        }

    }

    /**
     * Long presses on these dialogs are ignored.
     */
    @Override
    public void onItemLongAction(CustomToast dialog, int whichButton) {

    }
}
