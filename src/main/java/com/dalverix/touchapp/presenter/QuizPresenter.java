/*
 * Wraps each quiz-related server call in one pattern: check the network, show a progress dialog on
 * the hosting activity, run the call from the injected quiz service through an ApiObserver, then
 * hide the dialog and either pass the response to the caller's ResponseCallback or show an alert
 * built from the error. The constructor creates two request objects, prefills them from the
 * current user and keeps them for the presenter's lifetime; screens fill the rest through the
 * getters before calling createQuiz, upgradeQuiz or attendQuiz. Every alert uses this presenter as
 * its listener, so onItemAction decides what a press on it does.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.view.View;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.request.AttendQuizRequest;
import com.dalverix.touchapp.model.entity.request.CreateQuizRequest;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.EditQuizResponse;
import com.dalverix.touchapp.model.entity.response.QuizQuestionSetDetailResponse;
import com.dalverix.touchapp.model.entity.response.QuizQuestionSetResponse;
import com.dalverix.touchapp.model.entity.response.StartQuizQuestionListResponse;
import com.dalverix.touchapp.model.state.QuizServiceInterface;
import com.dalverix.touchapp.network.ApiObserver;
import com.dalverix.touchapp.network.RetrofitException;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import javax.inject.Inject;

/**
 * Implements OnItemActionListener so that it can be handed to CustomToast.showAlertDialog as the
 * listener for its own error and offline alerts.
 */
public class QuizPresenter extends BaseViewModel implements OnItemActionListener {

    /**
     * Package-visible so QuizPresenterMembersInjector, in the same package, can assign it; it is
     * null until the constructor's visit(this) call has run, and every request method dereferences
     * it.
     */
    @Inject
    QuizServiceInterface quizService;

    /**
     * Must be a BaseActivity at runtime: each request method casts it to BaseActivity to show and
     * hide the progress dialog, and also uses it for the network check, string resources and as
     * the host of every alert.
     */
    private Context context;
    /**
     * Single body shared by createQuiz and upgradeQuiz; whatever was last written into it is what
     * both of them send.
     */
    private CreateQuizRequest createQuizRequest;
    /**
     * Body sent by attendQuiz; only its user role detail id is filled here, the rest comes from
     * callers through getAttendQuizRequest.
     */
    private AttendQuizRequest attendQuizRequest;

    /**
     * Order matters: the object graph injects quizService first, then both request objects are
     * created and prefilled from the app's current user, which must be non-null here or the
     * chained getters throw NullPointerException.
     */
    public QuizPresenter(Context context) {
        this.context = context;
        ((ClassConnectApp) this.context.getApplicationContext()).getGraph().visit(this);
        createQuizRequest = new CreateQuizRequest();
        attendQuizRequest = new AttendQuizRequest();
        // The current user's ids are read once, at construction; methods such as deleteQuiz that
        // read the current user inside the call use the user as of that call instead.
        createQuizRequest.setLoggedInUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        attendQuizRequest.setUerRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        // Only the create/upgrade body carries organization and academic year; the attend body
        // gets the role detail id alone.
        createQuizRequest.setOrganizationId(ClassConnectApp.getEventState().getCurrentUser().getOrganizationId());
        createQuizRequest.setCurrentAcademicYearId(ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId());
    }

    /**
     * Sends createQuizRequest as it stands; the callback is invoked only on success, while
     * failures are handled here with an alert and never reach it.
     */
    public void createQuiz(ResponseCallback<BaseResponse> callback, View view) {
        // Offline, no progress dialog is shown and no request is made, so there is nothing to hide
        // later.
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            // execute receives the call that quizService.createQuiz builds from the request body
            // at the moment this method runs, so later edits to the body do not change this call's
            // arguments object reference but do change its contents.
            new ApiObserver<BaseResponse>(context) {

                @Override
                protected void onSuccess(BaseResponse response) {
                    ((BaseActivity) QuizPresenter.this.context).hideProgressDialog();
                    // A null callback is allowed: the dialog is still hidden and the response is
                    // simply dropped.
                    if (callback != null)
                        callback.getResponse(response);
                }

                @Override
                protected void onRequestError(RetrofitException exception, String mErrorMsg) {
                    // Base handling in ApiObserver runs first; only after it returns is the dialog
                    // hidden and the alert shown.
                    super.onRequestError(exception, mErrorMsg);
                    ((BaseActivity) QuizPresenter.this.context).hideProgressDialog();
                    // Example: a failure carrying an error body has its error code turned into
                    // text by CommonHelper.getErrorMessage, while a failure without an error body
                    // falls to the else branch and shows exception.getMessage() instead.
                    if (exception.getErrorResponse() != null) {
                        String errorMessage = CommonHelper.getErrorMessage(QuizPresenter.this.context, exception.getErrorResponse().getErrorCode());
                        CustomToast.showAlertDialog(QuizPresenter.this.context, QuizPresenter.this.context.getString(R.string.dialog_title_alert),
                                errorMessage, QuizPresenter.this.context.getString(R.string.ok), null, 0, QuizPresenter.this);
                    } else {
                        CustomToast.showAlertDialog(QuizPresenter.this.context, QuizPresenter.this.context.getString(R.string.dialog_title_alert),
                                exception.getMessage(), QuizPresenter.this.context.getString(R.string.ok), null, 0, QuizPresenter.this);
                    }
                }
            }.execute(quizService.createQuiz(createQuizRequest));
        } else {
            // Offline alert using the same title, button text, 0 and listener as the error alerts;
            // the callback is not called in this case.
            CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, QuizPresenter.this);
        }
    }

    /**
     * Same flow as createQuiz and sends the very same createQuizRequest object, so the caller must
     * have written the edited values into it before calling this.
     */
    public void upgradeQuiz(ResponseCallback<BaseResponse> callback, View view) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            new ApiObserver<BaseResponse>(context) {

                @Override
                protected void onSuccess(BaseResponse response) {
                    ((BaseActivity) QuizPresenter.this.context).hideProgressDialog();
                    // The dialog is already hidden when the callback runs, so anything the
                    // callback opens is not covered by the spinner.
                    if (callback != null)
                        callback.getResponse(response);
                }

                @Override
                protected void onRequestError(RetrofitException exception, String mErrorMsg) {
                    super.onRequestError(exception, mErrorMsg);
                    ((BaseActivity) QuizPresenter.this.context).hideProgressDialog();
                    if (exception.getErrorResponse() != null) {
                        String errorMessage = CommonHelper.getErrorMessage(QuizPresenter.this.context, exception.getErrorResponse().getErrorCode());
                        CustomToast.showAlertDialog(QuizPresenter.this.context, QuizPresenter.this.context.getString(R.string.dialog_title_alert),
                                errorMessage, QuizPresenter.this.context.getString(R.string.ok), null, 0, QuizPresenter.this);
                    } else {
                        CustomToast.showAlertDialog(QuizPresenter.this.context, QuizPresenter.this.context.getString(R.string.dialog_title_alert),
                                exception.getMessage(), QuizPresenter.this.context.getString(R.string.ok), null, 0, QuizPresenter.this);
                    }
                }
            }.execute(quizService.upgradeQuiz(createQuizRequest));
        } else {
            CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, QuizPresenter.this);
        }
    }

    /**
     * No request object is used: the current user's role detail id is read at call time and passed
     * with attendQuizSetId, role id first.
     */
    public void deleteQuiz(ResponseCallback<BaseResponse> callback, View view, int attendQuizSetId) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            new ApiObserver<BaseResponse>(context) {

                @Override
                protected void onSuccess(BaseResponse response) {
                    ((BaseActivity) QuizPresenter.this.context).hideProgressDialog();
                    if (callback != null)
                        callback.getResponse(response);
                }

                @Override
                protected void onRequestError(RetrofitException exception, String mErrorMsg) {
                    // The spinner stays up until the base error handler returns, then is hidden
                    // before the alert appears.
                    super.onRequestError(exception, mErrorMsg);
                    ((BaseActivity) QuizPresenter.this.context).hideProgressDialog();
                    if (exception.getErrorResponse() != null) {
                        String errorMessage = CommonHelper.getErrorMessage(QuizPresenter.this.context, exception.getErrorResponse().getErrorCode());
                        CustomToast.showAlertDialog(QuizPresenter.this.context, QuizPresenter.this.context.getString(R.string.dialog_title_alert),
                                errorMessage, QuizPresenter.this.context.getString(R.string.ok), null, 0, QuizPresenter.this);
                    } else {
                        CustomToast.showAlertDialog(QuizPresenter.this.context, QuizPresenter.this.context.getString(R.string.dialog_title_alert),
                                exception.getMessage(), QuizPresenter.this.context.getString(R.string.ok), null, 0, QuizPresenter.this);
                    }
                }
            }.execute(quizService.deleteQuiz(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), attendQuizSetId));
        } else {
            CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, QuizPresenter.this);
        }
    }

    /**
     * Fetches one page of question sets filtered by searchString; currentPage and pageSize are
     * forwarded unchanged, together with the current user's role detail id read at call time.
     */
    public void getQuizQuestionSetList(ResponseCallback<QuizQuestionSetResponse> callback, View view, int currentPage, int pageSize, String searchString) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            // search text is sent as a plain-text body
            okhttp3.RequestBody searchText = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), searchString);

            // Error handling below matches createQuiz: base handling, hide the dialog, then an
            // alert from the mapped error code or from the exception message.
            new ApiObserver<QuizQuestionSetResponse>(context) {

                @Override
                protected void onSuccess(QuizQuestionSetResponse response) {
                    ((BaseActivity) QuizPresenter.this.context).hideProgressDialog();
                    if (callback != null)
                        callback.getResponse(response);
                }

                @Override
                protected void onRequestError(RetrofitException exception, String mErrorMsg) {
                    super.onRequestError(exception, mErrorMsg);
                    ((BaseActivity) QuizPresenter.this.context).hideProgressDialog();
                    if (exception.getErrorResponse() != null) {
                        String errorMessage = CommonHelper.getErrorMessage(QuizPresenter.this.context, exception.getErrorResponse().getErrorCode());
                        CustomToast.showAlertDialog(QuizPresenter.this.context, QuizPresenter.this.context.getString(R.string.dialog_title_alert),
                                errorMessage, QuizPresenter.this.context.getString(R.string.ok), null, 0, QuizPresenter.this);
                    } else {
                        CustomToast.showAlertDialog(QuizPresenter.this.context, QuizPresenter.this.context.getString(R.string.dialog_title_alert),
                                exception.getMessage(), QuizPresenter.this.context.getString(R.string.ok), null, 0, QuizPresenter.this);
                    }
                }
            }.execute(quizService.getQuizQusetionSetList(currentPage, pageSize, searchText, ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId()));
        } else {
            CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, QuizPresenter.this);
        }
    }

    /**
     * Pages through question set details for the current user; unlike getQuizQuestionSetList there
     * is no search filter, so only currentPage and pageSize narrow the result.
     */
    public void getQuizQuestionSetDetail(ResponseCallback<QuizQuestionSetDetailResponse> callback, View view, int currentPage, int pageSize) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);

            new ApiObserver<QuizQuestionSetDetailResponse>(context) {

                @Override
                protected void onSuccess(QuizQuestionSetDetailResponse response) {
                    ((BaseActivity) QuizPresenter.this.context).hideProgressDialog();
                    // The callback's type parameter must be QuizQuestionSetDetailResponse to match
                    // the observer's generic type.
                    if (callback != null)
                        callback.getResponse(response);
                }

                @Override
                protected void onRequestError(RetrofitException exception, String mErrorMsg) {
                    super.onRequestError(exception, mErrorMsg);
                    ((BaseActivity) QuizPresenter.this.context).hideProgressDialog();
                    if (exception.getErrorResponse() != null) {
                        String errorMessage = CommonHelper.getErrorMessage(QuizPresenter.this.context, exception.getErrorResponse().getErrorCode());
                        CustomToast.showAlertDialog(QuizPresenter.this.context, QuizPresenter.this.context.getString(R.string.dialog_title_alert),
                                errorMessage, QuizPresenter.this.context.getString(R.string.ok), null, 0, QuizPresenter.this);
                    } else {
                        CustomToast.showAlertDialog(QuizPresenter.this.context, QuizPresenter.this.context.getString(R.string.dialog_title_alert),
                                exception.getMessage(), QuizPresenter.this.context.getString(R.string.ok), null, 0, QuizPresenter.this);
                    }
                }
            }.execute(quizService.QuizQuestionSetDetail(currentPage, pageSize, ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId()));
        } else {
            CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, QuizPresenter.this);
        }
    }

    /**
     * Loads one quiz by attendQuizId for editing, scoped to the current user's role detail id; the
     * EditQuizResponse goes to the callback as received, and nothing is copied into
     * createQuizRequest here.
     */
    public void viewQuizDetailForEdit(ResponseCallback<EditQuizResponse> callback, View view, int attendQuizId) {
        // The network check comes before the progress dialog is shown, so an offline call never
        // leaves a dialog open.
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);

            new ApiObserver<EditQuizResponse>(context) {

                @Override
                protected void onSuccess(EditQuizResponse response) {
                    ((BaseActivity) QuizPresenter.this.context).hideProgressDialog();
                    if (callback != null)
                        callback.getResponse(response);
                }

                @Override
                protected void onRequestError(RetrofitException exception, String mErrorMsg) {
                    super.onRequestError(exception, mErrorMsg);
                    ((BaseActivity) QuizPresenter.this.context).hideProgressDialog();
                    if (exception.getErrorResponse() != null) {
                        String errorMessage = CommonHelper.getErrorMessage(QuizPresenter.this.context, exception.getErrorResponse().getErrorCode());
                        CustomToast.showAlertDialog(QuizPresenter.this.context, QuizPresenter.this.context.getString(R.string.dialog_title_alert),
                                errorMessage, QuizPresenter.this.context.getString(R.string.ok), null, 0, QuizPresenter.this);
                    } else {
                        CustomToast.showAlertDialog(QuizPresenter.this.context, QuizPresenter.this.context.getString(R.string.dialog_title_alert),
                                exception.getMessage(), QuizPresenter.this.context.getString(R.string.ok), null, 0, QuizPresenter.this);
                    }
                }
            }.execute(quizService.viewQuizDetailForEdit(attendQuizId, ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId()));
        } else {
            CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, QuizPresenter.this);
        }
    }

    /**
     * Fetches the questions for attendQuizId; the service receives the role detail id first and
     * attendQuizId second, the reverse of the order used by viewQuizDetailForEdit.
     */
    public void getQuestionForStartQuiz(ResponseCallback<StartQuizQuestionListResponse> callback, View view, int attendQuizId) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);

            new ApiObserver<StartQuizQuestionListResponse>(context) {

                @Override
                protected void onSuccess(StartQuizQuestionListResponse response) {
                    ((BaseActivity) QuizPresenter.this.context).hideProgressDialog();
                    if (callback != null)
                        callback.getResponse(response);
                }

                @Override
                protected void onRequestError(RetrofitException exception, String mErrorMsg) {
                    super.onRequestError(exception, mErrorMsg);
                    ((BaseActivity) QuizPresenter.this.context).hideProgressDialog();
                    if (exception.getErrorResponse() != null) {
                        String errorMessage = CommonHelper.getErrorMessage(QuizPresenter.this.context, exception.getErrorResponse().getErrorCode());
                        CustomToast.showAlertDialog(QuizPresenter.this.context, QuizPresenter.this.context.getString(R.string.dialog_title_alert),
                                errorMessage, QuizPresenter.this.context.getString(R.string.ok), null, 0, QuizPresenter.this);
                    } else {
                        CustomToast.showAlertDialog(QuizPresenter.this.context, QuizPresenter.this.context.getString(R.string.dialog_title_alert),
                                exception.getMessage(), QuizPresenter.this.context.getString(R.string.ok), null, 0, QuizPresenter.this);
                    }
                }
            }.execute(quizService.getQuestionForStartQuiz(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), attendQuizId));
        } else {
            CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, QuizPresenter.this);
        }
    }

    /**
     * Submits attendQuizRequest as filled by the caller through getAttendQuizRequest; only its
     * role detail id was set at construction.
     */
    public void attendQuiz(ResponseCallback<BaseResponse> callback, View view) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);

            new ApiObserver<BaseResponse>(context) {

                @Override
                protected void onSuccess(BaseResponse response) {
                    ((BaseActivity) QuizPresenter.this.context).hideProgressDialog();
                    if (callback != null)
                        callback.getResponse(response);
                }

                @Override
                protected void onRequestError(RetrofitException exception, String mErrorMsg) {
                    super.onRequestError(exception, mErrorMsg);
                    ((BaseActivity) QuizPresenter.this.context).hideProgressDialog();
                    if (exception.getErrorResponse() != null) {
                        String errorMessage = CommonHelper.getErrorMessage(QuizPresenter.this.context, exception.getErrorResponse().getErrorCode());
                        CustomToast.showAlertDialog(QuizPresenter.this.context, QuizPresenter.this.context.getString(R.string.dialog_title_alert),
                                errorMessage, QuizPresenter.this.context.getString(R.string.ok), null, 0, QuizPresenter.this);
                    } else {
                        CustomToast.showAlertDialog(QuizPresenter.this.context, QuizPresenter.this.context.getString(R.string.dialog_title_alert),
                                exception.getMessage(), QuizPresenter.this.context.getString(R.string.ok), null, 0, QuizPresenter.this);
                    }
                }
            }.execute(quizService.attendQuiz(attendQuizRequest));
        } else {
            CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, QuizPresenter.this);
        }
    }

    /**
     * Fetches a page of a quiz's results and is the only request here that sends no current-user
     * id, just pageNo, pageSize and quizId; its response type is shared with
     * getQuestionForStartQuiz.
     */
    public void getQuizResultInDetail(ResponseCallback<StartQuizQuestionListResponse> callback, View view, int pageNo, int pageSize, int quizId) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);

            new ApiObserver<StartQuizQuestionListResponse>(context) {

                @Override
                protected void onSuccess(StartQuizQuestionListResponse response) {
                    ((BaseActivity) QuizPresenter.this.context).hideProgressDialog();
                    if (callback != null)
                        callback.getResponse(response);
                }

                @Override
                protected void onRequestError(RetrofitException exception, String mErrorMsg) {
                    super.onRequestError(exception, mErrorMsg);
                    ((BaseActivity) QuizPresenter.this.context).hideProgressDialog();
                    if (exception.getErrorResponse() != null) {
                        String errorMessage = CommonHelper.getErrorMessage(QuizPresenter.this.context, exception.getErrorResponse().getErrorCode());
                        CustomToast.showAlertDialog(QuizPresenter.this.context, QuizPresenter.this.context.getString(R.string.dialog_title_alert),
                                errorMessage, QuizPresenter.this.context.getString(R.string.ok), null, 0, QuizPresenter.this);
                    } else {
                        CustomToast.showAlertDialog(QuizPresenter.this.context, QuizPresenter.this.context.getString(R.string.dialog_title_alert),
                                exception.getMessage(), QuizPresenter.this.context.getString(R.string.ok), null, 0, QuizPresenter.this);
                    }
                }
            }.execute(quizService.getQuizResultInDetail(pageNo, pageSize, quizId));
        } else {
            CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, QuizPresenter.this);
        }
    }

    /**
     * Returns the field itself, so callers edit the very body that createQuiz and upgradeQuiz will
     * send.
     */
    public CreateQuizRequest getCreateQuizRequest() {
        return createQuizRequest;
    }

    /**
     * A replacement discards the ids prefilled in the constructor unless the new object carries
     * them itself.
     */
    public void setCreateQuizRequest(CreateQuizRequest createQuizRequest) {
        this.createQuizRequest = createQuizRequest;
    }

    /**
     * Also returns the field itself; with no setter, the constructor's instance is the one
     * attendQuiz always sends.
     */
    public AttendQuizRequest getAttendQuizRequest() {
        return attendQuizRequest;
    }

    /**
     * Called back by the alerts shown with this presenter as listener; every showAlertDialog call
     * here passes 0 just before the listener argument.
     */
    @Override
    public void onItemAction(CustomToast dialog, int i) {
        switch (i) {
            case 0:
                // Only 0 closes the alert: i = 0 dismisses it, while i = 1 falls to default and
                // leaves it open.
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Long actions on these alerts do nothing.
     */
    @Override
    public void onItemLongAction(CustomToast dialog, int i) {

    }
}
