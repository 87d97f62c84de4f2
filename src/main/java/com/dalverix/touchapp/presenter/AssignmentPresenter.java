/*
 * Wraps the assignment-related server calls for an Android screen. Each public request method
 * checks connectivity, usually opens the host activity's progress dialog, and runs a call from the
 * injected assignment service through an ApiObserver. On success it hands the parsed reply to the
 * caller's ResponseCallback; on failure it shows an alert built from the error. Two request
 * objects, one for submitting and one for reviewing, live as long as the presenter: callers fill
 * them through the getters and then call the methods that send them. File download takes its own
 * RxJava path, in which a static routine writes the HTTP body into the public Downloads folder on
 * an IO thread and a main-thread observer records the saved path on a matching review attachment
 * and opens the file.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.assignment.AssignmentAttachment;
import com.dalverix.touchapp.model.entity.request.AssignmentReviewRequest;
import com.dalverix.touchapp.model.entity.request.AssignmentSubmitRequest;
import com.dalverix.touchapp.model.entity.response.AssignmentDetailResponse;
import com.dalverix.touchapp.model.entity.response.AssignmentFileDownloadResponse;
import com.dalverix.touchapp.model.entity.response.AssignmentSaveSubmitedResponse;
import com.dalverix.touchapp.model.entity.response.AssignmentStoryResponse;
import com.dalverix.touchapp.model.entity.response.AssignmentViewDetaailResponse;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.StickerListResponse;
import com.dalverix.touchapp.model.entity.response.ViewSaveAssignmentReviewDetail;
import com.dalverix.touchapp.model.state.AssignmentServicesInterface;
import com.dalverix.touchapp.network.ApiObserver;
import com.dalverix.touchapp.network.RetrofitException;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.activity.ReviewAssignmentActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * The Context given to the constructor must be a BaseActivity, because the request and download
 * methods cast it to show or hide the progress dialog. Any other Context fails with a
 * ClassCastException at the first such cast. Every alert opened here names this presenter as its
 * listener, so onItemAction below is what closes them.
 */
public class AssignmentPresenter extends BaseViewModel implements OnItemActionListener {
    /**
     * Shared submission payload. The constructor sets only the current user's role detail id;
     * callers set the other fields through getSubmitRequest before calling saveSubmitAssignment or
     * submitAssignment. The same instance is sent each time, so values set for one send are still
     * there for the next.
     */
    private AssignmentSubmitRequest submitRequest;
    /**
     * Filled in by the application's dependency graph during the constructor; it stays null until
     * the visit call below has run.
     */
    @Inject
    AssignmentServicesInterface assignmentService;
    /**
     * Serves both as the Android Context for strings, toasts and dialogs and, by cast, as the
     * hosting BaseActivity. The download observer also checks whether it is a
     * ReviewAssignmentActivity.
     */
    private Context context;
    /**
     * Shared review payload, created empty. Callers fill it through getReviewRequest,
     * saveReviewDetail and getAssignmentReviewDetail send it, and handleDownloadResponse writes
     * local file paths into its attachments.
     */
    private AssignmentReviewRequest reviewRequest;

    public AssignmentPresenter(Context context) {
        this.context = context;
        ((ClassConnectApp) this.context.getApplicationContext()).getGraph().visit(this);
        submitRequest = new AssignmentSubmitRequest();
        // The role detail id is read once here and kept unless a caller overwrites it. The request
        // methods below read the current user's id again on every call.
        submitRequest.setUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        reviewRequest = new AssignmentReviewRequest();
    }

    /**
     * Fetches one page of the story list. This method does not open the progress dialog and does
     * not close it on success; it closes it only on a request error or when offline. The caller
     * therefore opens the dialog and must close it after the callback runs.
     */
    public void getAssignmentStory(ResponseCallback<AssignmentStoryResponse> responseCallback, int pageIndex,
                                   int pageSIze,String search) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            // The sort order from resources and the search text travel as text/plain request
            // bodies. The paging values and ids are passed as plain arguments.
            RequestBody orderBy = RequestBody.create(MediaType.parse("text/plain"), context.getString(R.string.desc_order));
            RequestBody searchKeyword = RequestBody.create(MediaType.parse("text/plain"), search);
            new ApiObserver<AssignmentStoryResponse>(context) {
                @Override
                protected void onSuccess(AssignmentStoryResponse storyResponse) {
                    // A null callback is accepted; the response is then dropped. Every request
                    // method below follows the same rule.
                    if (responseCallback != null) {
                        responseCallback.getResponse(storyResponse);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String message) {
                    // The base ApiObserver handling runs first; then the dialog is closed and an
                    // alert is shown.
                    super.onRequestError(error, message);
                    ((BaseActivity) context).hideProgressDialog();
                    String errorMessage = "";
                    // If the server returned a structured error, its error code is turned into a
                    // localized message by CommonHelper. Otherwise the exception's own message is
                    // shown. The same two-branch alert is repeated in every request method below.
                    if (error.getErrorResponse() != null) {
                        errorMessage = CommonHelper.getErrorMessage(context, error.getErrorResponse().getErrorCode());
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                errorMessage, context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
                    } else {
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                error.getMessage(), context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
                    }
                }
            }.execute(assignmentService.getAssignmentStroryData(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(),
                    CommonHelper.getCurrentRoleDetailId(), pageSIze, pageIndex, orderBy,searchKeyword, ClassConnectApp.getEventState()
                            .getCurrentUser().getCurrentAcademicYearId()));
        } else {
            ((BaseActivity) context).hideProgressDialog();
            // When offline no request is made. The progress dialog the caller may have opened is
            // closed before the connectivity alert appears.
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
        }
    }

    /**
     * Deletes one assignment for the current user and passes the server's BaseResponse to the
     * callback.
     */
    public void deleteAssignment(ResponseCallback<BaseResponse> responseCallback, View view, int assignmentId) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            new ApiObserver<BaseResponse>(context) {
                @Override
                protected void onSuccess(BaseResponse response) {
                    ((BaseActivity) context).hideProgressDialog();
                    if (responseCallback != null) {
                        responseCallback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String message) {
                    super.onRequestError(error, message);
                    ((BaseActivity) context).hideProgressDialog();
                    String errorMessage = "";
                    if (error.getErrorResponse() != null) {
                        errorMessage = CommonHelper.getErrorMessage(context, error.getErrorResponse().getErrorCode());
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                errorMessage, context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
                    } else {
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                error.getMessage(), context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
                    }
                }
            }.execute(assignmentService.deleteAssignment(ClassConnectApp.getEventState()
                    .getCurrentUser().getUserRoleDetailId(), assignmentId));
        } else {
            // No request was sent and no progress dialog was opened on this branch, so only the
            // alert is needed.
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
        }
    }

    /**
     * Loads one assignment's details. The service receives the teacher assignment id before the
     * assignment id, the reverse of this method's parameter order.
     */
    public void getAssignmentDetail(ResponseCallback<AssignmentDetailResponse> responseCallback,
                                    View view,
                                    int assignmentId, int assignmentTeacherId) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            new ApiObserver<AssignmentDetailResponse>(context) {
                @Override
                protected void onSuccess(AssignmentDetailResponse detailResponse) {
                    ((BaseActivity) context).hideProgressDialog();
                    if (responseCallback != null) {
                        responseCallback.getResponse(detailResponse);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String message) {
                    super.onRequestError(error, message);
                    ((BaseActivity) context).hideProgressDialog();
                    String errorMessage = "";
                    if (error.getErrorResponse() != null) {
                        errorMessage = CommonHelper.getErrorMessage(context, error.getErrorResponse().getErrorCode());
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                errorMessage, context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
                    } else {
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                error.getMessage(), context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
                    }
                }
            }.execute(assignmentService.getAssignmentDetails(ClassConnectApp.getEventState()
                    .getCurrentUser().getUserRoleDetailId(), assignmentTeacherId, assignmentId));
        } else {
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
        }
    }

    /**
     * Loads the detail used for reviewing. Unlike getAssignmentDetail, the service here receives
     * assignmentId first and assignmentTeacherId second, matching this method's parameter order.
     */
    public void getReviewAssignmentDetail(ResponseCallback<AssignmentViewDetaailResponse> responseCallback,
                                          View view, int assignmentId, int assignmentTeacherId) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            new ApiObserver<AssignmentViewDetaailResponse>(context) {
                @Override
                protected void onSuccess(AssignmentViewDetaailResponse detailResponse) {
                    ((BaseActivity) context).hideProgressDialog();
                    if (responseCallback != null) {
                        responseCallback.getResponse(detailResponse);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String message) {
                    super.onRequestError(error, message);
                    ((BaseActivity) context).hideProgressDialog();
                    String errorMessage = "";
                    if (error.getErrorResponse() != null) {
                        errorMessage = CommonHelper.getErrorMessage(context, error.getErrorResponse().getErrorCode());
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                errorMessage, context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
                    } else {
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                error.getMessage(), context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
                    }
                }
            }.execute(assignmentService.getReviewAssignmentDetail(ClassConnectApp.getEventState()
                    .getCurrentUser().getUserRoleDetailId(), assignmentId, assignmentTeacherId));
        } else {
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
        }
    }

    /**
     * Fetches the file at url and saves it locally. The saved file's name and the URL stored in
     * the result come from eventID, not from url. eventID travels through getFileDownloadMapper
     * into writeDownloadFile, which splits it on '/' and later compares it with attachment URLs.
     * Pos is copied unchanged into the result, and isopen is passed to CommonHelper.openFile after
     * saving.
     */
    public void downloadFile(String url, String eventID, int Pos, boolean isopen) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            // The HTTP call and the file write run on the IO scheduler, and the observer runs on
            // the main thread, where it can close the dialog and open the file. The progress
            // dialog shown above is closed by the observer's onError or onComplete.
            assignmentService.getFileDownload(url)
                    .flatMap(getFileDownloadMapper(eventID, Pos))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(createDownloadObserver(isopen));
        } else {
            // When offline, a short toast is shown instead of the alert dialog the other requests
            // use; no progress dialog was opened.
            CommonHelper.showToast(context, context.getString(R.string.error_internet_connection), 0);
        }
    }

    /**
     * The first parameter is named url but receives the eventId bound by getFileDownloadMapper. It
     * is passed on as the string that names the file and is matched against attachments.
     */
    private static Observable mapDownloadResponse(String url, int Pos, Response<ResponseBody> response) throws Exception {
        return createDownloadObservable(response, url, Pos);
    }

    /**
     * Builds the flatMap step for downloadFile. It binds eventId and pos so that each HTTP
     * response becomes an observable emitting one result that describes the saved file.
     */
    public Function<Response<ResponseBody>, Observable<AssignmentFileDownloadResponse>> getFileDownloadMapper(String eventId, int pos) {
        return response -> mapDownloadResponse(eventId, pos, response);
    }

    /**
     * Sends submitRequest as it stands. Its fields have to be set through getSubmitRequest before
     * this call.
     */
    public void saveSubmitAssignment(ResponseCallback<BaseResponse> responseCallback, View view) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            new ApiObserver<BaseResponse>(context) {
                @Override
                protected void onSuccess(BaseResponse response) {
                    ((BaseActivity) context).hideProgressDialog();
                    if (responseCallback != null)
                        responseCallback.getResponse(response);
                }

                @Override
                protected void onRequestError(RetrofitException error, String message) {
                    super.onRequestError(error, message);
                    ((BaseActivity) context).hideProgressDialog();
                    String errorMessage = "";
                    if (error.getErrorResponse() != null) {
                        errorMessage = CommonHelper.getErrorMessage(context, error.getErrorResponse().getErrorCode());
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                errorMessage, context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
                    } else {
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                error.getMessage(), context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
                    }
                }
            }.execute(assignmentService.saveSubmitAssignment(submitRequest));
        } else {
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
        }
    }

    /**
     * Works like saveSubmitAssignment but calls the submit endpoint, sending the same shared
     * submitRequest instance.
     */
    public void submitAssignment(ResponseCallback<BaseResponse> responseCallback, View view) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            new ApiObserver<BaseResponse>(context) {
                @Override
                protected void onSuccess(BaseResponse response) {
                    ((BaseActivity) context).hideProgressDialog();
                    if (responseCallback != null)
                        responseCallback.getResponse(response);
                }

                @Override
                protected void onRequestError(RetrofitException error, String message) {
                    super.onRequestError(error, message);
                    ((BaseActivity) context).hideProgressDialog();
                    String errorMessage = "";
                    if (error.getErrorResponse() != null) {
                        errorMessage = CommonHelper.getErrorMessage(context, error.getErrorResponse().getErrorCode());
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                errorMessage, context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
                    } else {
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                error.getMessage(), context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
                    }
                }
            }.execute(assignmentService.submitAssignment(submitRequest));
        } else {
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
        }
    }

    /**
     * Loads the saved submission for an assignment. The service receives the teacher assignment id
     * before the assignment id.
     */
    public void getSaveSubmitDetail(ResponseCallback<AssignmentSaveSubmitedResponse> responseCallback,
                                    View view, int assignmentId, int teacherAssignmentId) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            new ApiObserver<AssignmentSaveSubmitedResponse>(context) {
                @Override
                protected void onSuccess(AssignmentSaveSubmitedResponse storyResponse) {
                    ((BaseActivity) context).hideProgressDialog();
                    if (responseCallback != null) {
                        responseCallback.getResponse(storyResponse);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String message) {
                    super.onRequestError(error, message);
                    ((BaseActivity) context).hideProgressDialog();
                    String errorMessage = "";
                    if (error.getErrorResponse() != null) {
                        errorMessage = CommonHelper.getErrorMessage(context, error.getErrorResponse().getErrorCode());
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                errorMessage, context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
                    } else {
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                error.getMessage(), context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
                    }
                }
            }.execute(assignmentService.
                    getAssignmentSaveSubmitDetail(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(),
                            teacherAssignmentId, assignmentId));
        } else {
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
        }
    }

    /**
     * Sends reviewRequest with whatever fields callers have set on it through getReviewRequest.
     */
    public void saveReviewDetail(ResponseCallback<BaseResponse> responseCallback, View view) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            new ApiObserver<BaseResponse>(context) {
                @Override
                protected void onSuccess(BaseResponse response) {
                    ((BaseActivity) context).hideProgressDialog();
                    if (responseCallback != null)
                        responseCallback.getResponse(response);
                }

                @Override
                protected void onRequestError(RetrofitException error, String message) {
                    super.onRequestError(error, message);
                    ((BaseActivity) context).hideProgressDialog();
                    String errorMessage = "";
                    if (error.getErrorResponse() != null) {
                        errorMessage = CommonHelper.getErrorMessage(context, error.getErrorResponse().getErrorCode());
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                errorMessage, context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
                    } else {
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                error.getMessage(), context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
                    }
                }
            }.execute(assignmentService.saveAssignmentReviewDetail(reviewRequest));
        } else {
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
        }
    }

    /**
     * Also sends the shared reviewRequest, but to a different endpoint. Only a BaseResponse comes
     * back to the callback.
     */
    public void getAssignmentReviewDetail(ResponseCallback<BaseResponse> responseCallback, View view) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            new ApiObserver<BaseResponse>(context) {
                @Override
                protected void onSuccess(BaseResponse response) {
                    ((BaseActivity) context).hideProgressDialog();
                    if (responseCallback != null)
                        responseCallback.getResponse(response);
                }

                @Override
                protected void onRequestError(RetrofitException error, String message) {
                    super.onRequestError(error, message);
                    ((BaseActivity) context).hideProgressDialog();
                    String errorMessage = "";
                    if (error.getErrorResponse() != null) {
                        errorMessage = CommonHelper.getErrorMessage(context, error.getErrorResponse().getErrorCode());
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                errorMessage, context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
                    } else {
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                error.getMessage(), context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
                    }
                }
            }.execute(assignmentService.assignmentReviewDetail(reviewRequest));
        } else {
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
        }
    }

    /**
     * Loads a previously saved review. As with getSaveSubmitDetail, the teacher assignment id goes
     * before the assignment id.
     */
    public void getSaveReviewDetail(ResponseCallback<ViewSaveAssignmentReviewDetail> responseCallback,
                                    View view, int assignmentId, int teacherAssignmentId) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            new ApiObserver<ViewSaveAssignmentReviewDetail>(context) {
                @Override
                protected void onSuccess(ViewSaveAssignmentReviewDetail storyResponse) {
                    ((BaseActivity) context).hideProgressDialog();
                    if (responseCallback != null) {
                        responseCallback.getResponse(storyResponse);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String message) {
                    super.onRequestError(error, message);
                    ((BaseActivity) context).hideProgressDialog();
                    String errorMessage = "";
                    if (error.getErrorResponse() != null) {
                        errorMessage = CommonHelper.getErrorMessage(context, error.getErrorResponse().getErrorCode());
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                errorMessage, context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
                    } else {
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                error.getMessage(), context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
                    }
                }
            }.execute(assignmentService.
                    getSaveAssignmentReviewDetail(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(),
                            teacherAssignmentId, assignmentId));
        } else {
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
        }
    }

    /**
     * Loads the sticker list for the current user's role detail id and organization.
     */
    public void getAllStickers(ResponseCallback<StickerListResponse> responseCallback, View view) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, null);
            new ApiObserver<StickerListResponse>(context) {
                @Override
                protected void onSuccess(StickerListResponse stickerListResponse) {
                    ((BaseActivity) context).hideProgressDialog();
                    if (responseCallback != null) {
                        responseCallback.getResponse(stickerListResponse);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String message) {
                    super.onRequestError(error, message);
                    ((BaseActivity) context).hideProgressDialog();
                    String errorMessage = "";
                    if (error.getErrorResponse() != null) {
                        errorMessage = CommonHelper.getErrorMessage(context, error.getErrorResponse().getErrorCode());
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                errorMessage, context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
                    } else {
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                error.getMessage(), context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
                    }
                }
            }.execute(assignmentService.
                    getAllSticker(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(),
                            ClassConnectApp.getEventState().getCurrentUser().getOrganizationId()));
        } else {
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
        }
    }

    /**
     * Returns the live field rather than a copy, so changes the caller makes are what
     * saveReviewDetail and getAssignmentReviewDetail send.
     */
    public AssignmentReviewRequest getReviewRequest() {
        return reviewRequest;
    }

    /**
     * Returns the live field, so fields set by the caller are what saveSubmitAssignment and
     * submitAssignment send.
     */
    public AssignmentSubmitRequest getSubmitRequest() {
        return submitRequest;
    }

    /**
     * Every dialog this class opens passes 0 as the argument just before naming this presenter as
     * listener. A type of 0 here dismisses the dialog; any other type leaves it open.
     */
    @Override
    public void onItemAction(CustomToast customToast, int type) {
        if (type == 0) {
            customToast.dismiss();
        }
    }

    @Override
    public void onItemLongAction(CustomToast customToast, int type) {

    }

    /**
     * Observable.create makes the write lazy: it runs only on subscription, on the thread the
     * chain subscribes on, which is IO from downloadFile. Anything thrown out of the lambda
     * reaches the observer's onError through Observable.create. For example, a string of only "/"
     * splits into an empty array, and the resulting index error is delivered that way.
     */
    public static Observable<AssignmentFileDownloadResponse> createDownloadObservable(final Response<ResponseBody> response, final String url, final int position) {
        return Observable.create(emitter -> AssignmentPresenter.writeDownloadFile(url, position, response, emitter));
    }

    /**
     * Writes the response body into the public Downloads folder and emits one result holding the
     * local path, the source string and the position. IOExceptions, including a failed HTTP status
     * or a missing body, are passed to emitter.onError instead of being thrown.
     */
    private static void writeDownloadFile(String url, int position, Response<ResponseBody> response, ObservableEmitter emitter) throws Exception {
        try {
            AssignmentFileDownloadResponse finalResponse = new AssignmentFileDownloadResponse();
            // Creates the Downloads folder if it is missing. If the folder still cannot be written
            // when the sink opens below, that open fails with an IOException, which goes to
            // onError.
            File path = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS);
            if (!path.exists()) {
                path.mkdirs();
            }
            // The file name is the last '/' segment. "files/7/report.pdf" splits into files, 7 and
            // report.pdf, giving report.pdf. A string with no '/' is used whole, and split drops
            // trailing empty segments, so "docs/report/" names the file report.
            String name[] = url.split("/");
            // Okio.sink on a File opens it without append, so a file with the same name already in
            // Downloads is overwritten.
            File pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name[name.length - 1]);
            // The stored path joins folder and name with "/". handleDownloadResponse,
            // notifyFileDownloaded and openFile all receive this string.
            finalResponse.setFileName(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS) + "/" + name[name.length - 1]);
            // The source string is kept so handleDownloadResponse can match the result to an
            // attachment by comparing it with base URL plus file URL.
            finalResponse.setMainUrl(url);
            finalResponse.setPos(position);
            // The result fields above are filled before this check, but on failure the object is
            // never emitted. The IOException thrown here is caught below and sent to onError,
            // which then shows the download error toast.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("Download failed with HTTP " + response.code());
            }
            // Opening the sink creates or truncates the file. An IOException raised here takes the
            // same route as the HTTP failure.
            BufferedSink sink = Okio.buffer(Okio.sink(pdfFile));// Open a sink to file
            try {
                // Copies the whole body stream into the file in one call.
                sink.writeAll(response.body().source());
            } finally {
                // The body is closed before the sink, and both are closed even when the copy
                // throws.
                response.body().close();
                sink.close();
            }
            // Exactly one item is emitted and then completion, so onNext runs once and onComplete
            // then closes the progress dialog.
            emitter.onNext(finalResponse);
            emitter.onComplete();
        } catch (IOException e) {
            e.printStackTrace();
            emitter.onError(e);
        }
    }

    /**
     * isopen is captured for handleDownloadResponse. onSubscribe ignores the Disposable it is
     * given.
     */
    private Observer<AssignmentFileDownloadResponse> createDownloadObserver(final boolean isopen) {
        return new Observer<AssignmentFileDownloadResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AssignmentFileDownloadResponse response) {
                handleDownloadResponse(response);
            }

            @Override
            public void onError(Throwable e) {
                // Any exception raised while reporting the error is logged to Crashlytics by the
                // outer catch and goes no further.
                try {
                    ((BaseActivity) context).hideProgressDialog();
                    // RetrofitException gets a dialog. Any other error, including an IOException
                    // from a failed download or from writing the file, shows the download error
                    // toast.
                    if (e != null && e instanceof RetrofitException) {
                        Crashlytics.log(e.getMessage());
                        RetrofitException error = (RetrofitException) e;
                        String errorCode = "";
                        if (error != null) {
                            // Network-kind failures get the code ERR0000, which is the only code
                            // that triggers the network alert further down.
                            if (error.getKind() == RetrofitException.Kind.NETWORK) {
                                errorCode = "ERR0000";
                            } else if (error.getKind() == RetrofitException.Kind.HTTP) {
                                // For HTTP failures, the error body is parsed as JSON and the
                                // value of the first key under "message" becomes errorCode. For
                                // example, {"message":{"code":"X1"}} yields "X1". The dialog text
                                // itself comes from getErrorResponse when present, otherwise from
                                // the exception message, and the method returns after showing it.
                                try {
                                    String jsonErrorResponse = error.getResponse().errorBody().string();
                                    JSONObject responseBody = new JSONObject(jsonErrorResponse);
                                    // An empty "message" object makes keys().next() throw
                                    // NoSuchElementException. Neither catch below handles that, so
                                    // it reaches the outer catch and only gets logged.
                                    String key = responseBody.getJSONObject("message").keys().next();
                                    errorCode = responseBody.getJSONObject("message").getString(key);
                                    String errorMeessage = "";
                                    if (error.getErrorResponse() != null) {
                                        errorMeessage = CommonHelper.getErrorMessage(context, error.getErrorResponse().getErrorCode());
                                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                                errorMeessage, context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
                                    } else {
                                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                                error.getMessage(), context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
                                    }
                                    return;
                                } catch (JSONException e1) {
                                    // If the body cannot be read or parsed, errorCode is still
                                    // empty. The ERR0000 check below then fails, so no dialog is
                                    // shown for this error.
                                    Crashlytics.logException(e1);
                                } catch (IOException e1) {
                                    Crashlytics.logException(e1);
                                }
                            } else {
                                // Any other RetrofitException kind is only logged; no dialog or
                                // toast follows.
                                Log.i(ApiObserver.class.getName(), e.getMessage());
                            }
                            // Only network-kind failures reach this alert, which has an empty
                            // title.
                            if (errorCode.equals("ERR0000")) {
                                CustomToast.showDialog(context, "", context.getString(R.string.error_network),
                                        context.getString(R.string.ok), null, 0, AssignmentPresenter.this);
                            }
                        }
                    } else {
                        // Errors that are not RetrofitException, such as the IOException from
                        // writeDownloadFile or an index error from naming the file, show the
                        // download error toast.
                        CommonHelper.showToast(context, context.getString(R.string.error_file_download), 0);
                    }
                } catch (Exception e2) {
                    Crashlytics.logException(e2);
                }
            }

            // The success path relies on this method to close the progress dialog, since onNext
            // does not close it.
            @Override
            public void onComplete() {
                ((BaseActivity) context).hideProgressDialog();
            }

            // On a review screen, stores the local path and position on the first attachment whose
            // base URL plus file URL equals the downloaded source string. Then, on every screen,
            // it announces the file and asks CommonHelper to open it according to isopen.
            public void handleDownloadResponse(AssignmentFileDownloadResponse response) {
                if (response != null) {
                    if (context instanceof ReviewAssignmentActivity) {
                        // Example: a base of "media/" plus a file URL of "a/b.pdf" gives
                        // "media/a/b.pdf". That has to equal, character for character, the eventID
                        // string that downloadFile received.
                        for (AssignmentAttachment study : getReviewRequest().getAttachmentList()) {
                            // Attachments with a blank file URL are skipped, so they never match.
                            if (!StringUtils.isBlank(study.getAssignmentAttachmentFileUrl())) {
                                String tempUrl = study.getBaseImageUrl() + study.getAssignmentAttachmentFileUrl();
                                if (tempUrl.equals(response.getMainUrl())) {
                                    study.setReviewFileBAseURL(response.getFileName());
                                    study.setReviewFilePOS(response.getPos());
                                    // Stops at the first match; any later attachment with the same
                                    // combined URL keeps its old values.
                                    break;
                                }
                            }
                        }
                    }
                    // This runs whether or not an attachment matched, and on screens other than
                    // ReviewAssignmentActivity too.
                    CommonHelper.notifyFileDownloaded(context, response.getFileName());
                    CommonHelper.openFile(context, response.getFileName(), isopen);
                } else {
                    // Reached only when the response is null; shows the same download error toast
                    // as a failed download.
                    CommonHelper.showToast(context, context.getString(R.string.error_file_download), 0);
                }
            }
        };
    }
}
