/*
 * Wraps the story, group and voice-file network calls behind methods that a screen calls with a
 * callback. Each API method first checks connectivity, then runs an ApiObserver whose onSuccess
 * passes the result to the callback and whose onRequestError shows an alert through CustomToast,
 * with this presenter as the listener so that onItemAction can dismiss it. The shared storyRequest
 * is seeded in the constructor with the current user's ids, filled in by callers, and then sent by
 * createStory, updateStory or uploadImage. The hosting Context must be a BaseActivity, because
 * every path casts it to show or hide progress. Voice downloads run on the io scheduler, write the
 * body into the public Downloads folder, and hand the saved path back on the main thread.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.classStory.ClassStory;
import com.dalverix.touchapp.model.entity.request.CreateClassStoryRequest;
import com.dalverix.touchapp.model.entity.request.CreateMediaStoryDetailForEdit;
import com.dalverix.touchapp.model.entity.response.AssignmentFileDownloadResponse;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.GroupListResponse;
import com.dalverix.touchapp.model.entity.response.MediaStoryDetailForEditResponse;
import com.dalverix.touchapp.model.entity.response.StoryListResponse;
import com.dalverix.touchapp.model.entity.response.UploadImageResponse;
import com.dalverix.touchapp.model.state.ClassStoryServicesInterface;
import com.dalverix.touchapp.model.state.GroupServiceInterface;
import com.dalverix.touchapp.network.ApiObserver;
import com.dalverix.touchapp.network.RetrofitException;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.activity.PostRecordingActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presents data to class story view.
 */
public class ClassStoryPresenter extends BaseViewModel implements OnItemActionListener {
    /**
     * Hosting screen, used for connectivity checks, string lookup and toasts, and cast to
     * BaseActivity for the progress indicator; the observers capture it too, so it is referenced
     * until each request finishes.
     */
    private Context context;

    /**
     * Request body shared by createStory, updateStory and uploadImage. Callers fill it between
     * construction and those calls, either through this public field, getStoryRequest or
     * setStoryRequest.
     */
    public CreateClassStoryRequest storyRequest;

    /**
     * Filled by the graph visit in the constructor; getStoryList, createStory, updateStory,
     * deleteStory, getMediaStoryDetail, uploadImage, votePoll and downloadVoiceFile all
     * dereference it.
     */
    @Inject
    ClassStoryServicesInterface storyService;

    /**
     * Filled by the same graph visit; only getGroups uses it.
     */
    @Inject
    GroupServiceInterface groupService;

    /**
     * Injection must happen first, because every API method reads an injected service field. The
     * cast means the application context must be a ClassConnectApp.
     */
    public ClassStoryPresenter(Context context) {
        ((ClassConnectApp) context.getApplicationContext()).getGraph().visit(this);
        this.context = context;
        // Seeds the request with the current user's role detail, organization and academic year
        // ids, so later create or update calls carry them unless the caller overwrites them or
        // replaces the whole request.
        storyRequest = new CreateClassStoryRequest();
        storyRequest.setUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        storyRequest.setOrganizationId(ClassConnectApp.getEventState().getCurrentUser().getOrganizationId());
        storyRequest.setCurrentAcademicYearId(ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId());
    }

    /**
     * Fetch class story list.
     *
     * @param responseCallback Response callback.
     * @param pageNumber       Page number.
     * @param pageSize         Page size.
     * @param postType         Post type.
     * @param groupIds         Group ids.
     * @param forMe            Only logged in individual's post.
     */
    public void getStoryList(final ResponseCallback<StoryListResponse> responseCallback, int pageNumber, int pageSize, String postType, String groupIds, String forMe, boolean isClassStory) {
        // check if internet connection is available
        if (NetworkUtils.isNetworkAvailable(context)) {
            // getClassStory takes the three filters as text/plain RequestBody parts, while page
            // number and size go as plain ints; groupIds and forMe are strings already, so any
            // list joining is the caller's job.
            RequestBody postTypeId = RequestBody.create(MediaType.parse("text/plain"), postType);
            RequestBody groupId = RequestBody.create(MediaType.parse("text/plain"), groupIds);
            RequestBody forMeStr = RequestBody.create(MediaType.parse("text/plain"), forMe);
            // onSuccess only forwards the result and does not touch the progress indicator; the
            // error and offline paths hide it.
            ApiObserver<StoryListResponse> observer = new ApiObserver<StoryListResponse>(context) {
                @Override
                protected void onSuccess(StoryListResponse result) {
                    if (responseCallback != null)
                        responseCallback.getResponse(result);
                }

                @Override
                protected void onRequestError(RetrofitException error, String endpoint) {
                    // The base observer's own error handling runs first, and then this
                    // screen-level alert is shown.
                    super.onRequestError(error, endpoint);
                    ((BaseActivity) context).hideProgress();
                    // A parsed server error is mapped to a localized message by its error code;
                    // without one, the exception's own message is shown.
                    if (error.getErrorResponse() != null)
                        CustomToast.show(context,
                                context.getString(R.string.dialog_title_alert),
                                CommonHelper.getErrorMessage(context, error.getErrorResponse().getErrorCode()),
                                context.getString(R.string.ok), null, 0, ClassStoryPresenter.this);
                    else
                        CustomToast.show(context,
                                context.getString(R.string.dialog_title_alert),
                                error.getMessage(),
                                context.getString(R.string.ok), null, 0, ClassStoryPresenter.this);
                }
            };
            // Passes the user's role detail id and, separately, CommonHelper's current role detail
            // id, along with the paging values, the three text parts and the academic year id.
            observer.execute(storyService.getClassStory( ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(),pageNumber, pageSize, postTypeId, groupId, forMeStr, CommonHelper.getCurrentRoleDetailId(), ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId()));
        } else {
            ((BaseActivity) context).hideProgress();
            // Offline, nothing is sent and the callback is never invoked, so the caller gets no
            // signal apart from this alert.
            CustomToast.show(context,
                    context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, ClassStoryPresenter.this);
        }
    }

    /**
     * Create story API call.
     *
     * @param responseCallback Response callback.
     */
    public void createStory(final ResponseCallback<BaseResponse> responseCallback) {
        // check if internet connection is available
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgress(context, (String) null);
            // The progress shown just above is hidden by both onSuccess and onRequestError, so it
            // clears on either outcome.
            ApiObserver<BaseResponse> observer = new ApiObserver<BaseResponse>(context) {
                @Override
                protected void onSuccess(BaseResponse result) {
                    ((BaseActivity) context).hideProgress();
                    // A null callback is allowed: the story is still created, and only the result
                    // is dropped.
                    if (responseCallback != null)
                        responseCallback.getResponse(result);
                }

                @Override
                protected void onRequestError(RetrofitException error, String endpoint) {
                    super.onRequestError(error, endpoint);
                    ((BaseActivity) context).hideProgress();
                    // Same alert choice as the other calls: a localized message from the error
                    // code when the server sent one, otherwise the raw exception message.
                    if (error.getErrorResponse() != null)
                        CustomToast.show(context,
                                context.getString(R.string.dialog_title_alert),
                                CommonHelper.getErrorMessage(context, error.getErrorResponse().getErrorCode()),
                                context.getString(R.string.ok), null, 0, ClassStoryPresenter.this);
                    else
                        CustomToast.show(context,
                                context.getString(R.string.dialog_title_alert),
                                error.getMessage(),
                                context.getString(R.string.ok), null, 0, ClassStoryPresenter.this);
                }
            };
            // Sends storyRequest as it stands, so every field the server needs must be set on it
            // before this call.
            observer.execute(storyService.createClassStory(storyRequest));
        } else {
            ((BaseActivity) context).hideProgress();
            // Offline, the request is not sent and the progress is hidden, even if the caller
            // showed it.
            CustomToast.show(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, ClassStoryPresenter.this);
        }
    }
    /**
     * Update story API call.
     *
     * @param responseCallback Response callback.
     */
    public void updateStory(final ResponseCallback<BaseResponse> responseCallback) {
        // check if internet connection is available
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgress(context, (String) null);
            // Same success and error handling as createStory; only the endpoint differs.
            ApiObserver<BaseResponse> observer = new ApiObserver<BaseResponse>(context) {
                @Override
                protected void onSuccess(BaseResponse result) {
                    ((BaseActivity) context).hideProgress();
                    if (responseCallback != null)
                        responseCallback.getResponse(result);
                }

                @Override
                protected void onRequestError(RetrofitException error, String endpoint) {
                    super.onRequestError(error, endpoint);
                    ((BaseActivity) context).hideProgress();
                    // The stack trace is also printed here, which makes failed updates visible in
                    // the log as well as in the alert.
                    error.printStackTrace();
                    if (error.getErrorResponse() != null)
                        CustomToast.show(context,
                                context.getString(R.string.dialog_title_alert),
                                CommonHelper.getErrorMessage(context, error.getErrorResponse().getErrorCode()),
                                context.getString(R.string.ok), null, 0, ClassStoryPresenter.this);
                    else
                        CustomToast.show(context,
                                context.getString(R.string.dialog_title_alert),
                                error.getMessage(),
                                context.getString(R.string.ok), null, 0, ClassStoryPresenter.this);
                }
            };
            // Sends the same shared storyRequest as createStory, through the update endpoint, so
            // the request must already identify the story being edited.
            observer.execute(storyService.updateClassStory(storyRequest));
        } else {
            ((BaseActivity) context).hideProgress();
            CustomToast.show(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, ClassStoryPresenter.this);
        }
    }
    /**
     * Delete media story API call.
     *
     * @param responseCallback Response callback.
     */
    public void deleteStory(final ResponseCallback<BaseResponse> responseCallback, int mediaStoryId) {
        // check if internet connection is available
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgress(context, (String) null);

            // Builds the delete parameter with setters; getMediaStoryDetail builds the same type
            // through its two-argument constructor with the same two values.
            CreateMediaStoryDetailForEdit param = new CreateMediaStoryDetailForEdit();
            param.setLoggedInUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
            param.setStoryId(mediaStoryId);

            // On success the callback receives the server's BaseResponse; removing the story from
            // any list on screen is left to the caller.
            ApiObserver<BaseResponse> observer = new ApiObserver<BaseResponse>(context) {
                @Override
                protected void onSuccess(BaseResponse result) {
                    ((BaseActivity) context).hideProgress();
                    if (responseCallback != null)
                        responseCallback.getResponse(result);
                }

                @Override
                protected void onRequestError(RetrofitException error, String endpoint) {
                    super.onRequestError(error, endpoint);
                    ((BaseActivity) context).hideProgress();
                    if (error.getErrorResponse() != null)
                        CustomToast.show(context,
                                context.getString(R.string.dialog_title_alert),
                                CommonHelper.getErrorMessage(context, error.getErrorResponse().getErrorCode()),
                                context.getString(R.string.ok), null, 0, ClassStoryPresenter.this);
                    else
                        CustomToast.show(context,
                                context.getString(R.string.dialog_title_alert),
                                error.getMessage(),
                                context.getString(R.string.ok), null, 0, ClassStoryPresenter.this);
                }
            };
            // The story id passes through unchecked, so a zero or unknown id is for the server to
            // reject.
            observer.execute(storyService.deleteClassStory(param));
        } else {
            ((BaseActivity) context).hideProgress();
            CustomToast.show(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, ClassStoryPresenter.this);
        }
    }

    /**
     * Get storyDetail Details.
     *
     * @param responseCallback Response callback.
     */
    public void getMediaStoryDetail(final ResponseCallback<MediaStoryDetailForEditResponse> responseCallback, int mediaStoryId) {
        // check if internet connection is available
        if (NetworkUtils.isNetworkAvailable(context)) {
            // Same parameter as deleteStory: the current user's role detail id plus the story id.
            CreateMediaStoryDetailForEdit param = new CreateMediaStoryDetailForEdit(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), mediaStoryId);
            ((BaseActivity) context).showProgress(context, (String) null);
            // The callback receives the story detail used to prefill an edit; its fields are read
            // by the caller, not copied into storyRequest here.
            ApiObserver<MediaStoryDetailForEditResponse> observer = new ApiObserver<MediaStoryDetailForEditResponse>(context) {
                @Override
                protected void onSuccess(MediaStoryDetailForEditResponse result) {
                    ((BaseActivity) context).hideProgress();
                    if (responseCallback != null)
                        responseCallback.getResponse(result);
                }

                @Override
                protected void onRequestError(RetrofitException error, String endpoint) {
                    super.onRequestError(error, endpoint);
                    ((BaseActivity) context).hideProgress();
                    if (error.getErrorResponse() != null)
                        CustomToast.show(context,
                                context.getString(R.string.dialog_title_alert),
                                CommonHelper.getErrorMessage(context, error.getErrorResponse().getErrorCode()),
                                context.getString(R.string.ok), null, 0, ClassStoryPresenter.this);
                    else
                        CustomToast.show(context,
                                context.getString(R.string.dialog_title_alert),
                                error.getMessage(),
                                context.getString(R.string.ok), null, 0, ClassStoryPresenter.this);
                }
            };
            // The progress shown before this call is cleared by either onSuccess or
            // onRequestError.
            observer.execute(storyService.getMediaStoryDetailForEdit(param));
        } else {
            ((BaseActivity) context).hideProgress();
            CustomToast.show(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, ClassStoryPresenter.this);
        }
    }

    /**
     * Upload image to server.
     *
     * @param responseCallback Response callback.
     */
    public void uploadImage(final ResponseCallback<UploadImageResponse> responseCallback) {
        // Needs a file path on storyRequest. An empty path shows the error_image alert and sends
        // nothing; null is passed to StringUtils.isEmpty as is.
        if (!StringUtils.isEmpty(storyRequest.getFilePath())) {
            // The File only wraps the path; a missing file is not detected here, only when the
            // body is read.
            File file = new File(storyRequest.getFilePath());
            RequestBody requestFile = null;
            if (storyRequest.getMediaStoryType().equals("Photo"))
                requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            else
                requestFile = RequestBody.create(MediaType.parse("video/*"), file);

            // The form field is named "file", with the file's own name as the filename, so for a
            // path ending in clip.mp4 the part is sent as file=clip.mp4.
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

            // The multipart part is built before the connectivity check, so offline it is simply
            // discarded and no progress is shown.
            if (NetworkUtils.isNetworkAvailable(context)) {
                ((BaseActivity) context).showProgress(context, (String) null);
                // webservice call to upload the selected image
                ApiObserver<UploadImageResponse> observer = new ApiObserver<UploadImageResponse>(context) {
                    @Override
                    protected void onSuccess(UploadImageResponse result) {
                        ((BaseActivity) context).hideProgress();
                        if (responseCallback != null)
                            responseCallback.getResponse(result);
                    }

                    @Override
                    protected void onRequestError(RetrofitException error, String endpoint) {
                        super.onRequestError(error, endpoint);
                        ((BaseActivity) context).hideProgress();
                        if (error.getErrorResponse() != null)
                            CustomToast.show(context,
                                    context.getString(R.string.dialog_title_alert),
                                    CommonHelper.getErrorMessage(context, error.getErrorResponse().getErrorCode()),
                                    context.getString(R.string.ok), null, 0, ClassStoryPresenter.this);
                        else
                            CustomToast.show(context,
                                    context.getString(R.string.dialog_title_alert),
                                    error.getMessage(),
                                    context.getString(R.string.ok), null, 0, ClassStoryPresenter.this);
                    }
                };
                // The upload is scoped to the current user's organization id; the response's file
                // reference is for the caller to copy into storyRequest before createStory or
                // updateStory.
                observer.execute(storyService.uploadImage(body, ClassConnectApp.getEventState().getCurrentUser().getOrganizationId()));
            } else {
                ((BaseActivity) context).hideProgress();
                // Offline, the same internet-connection alert as the other calls is shown.
                CustomToast.show(context,
                        context.getString(R.string.dialog_title_alert),
                        context.getString(R.string.error_internet_connection),
                        context.getString(R.string.ok), null, 0, ClassStoryPresenter.this);
            }
        } else {
            // Reached only when the path is empty; connectivity is not checked in that case.
            CustomToast.show(context,
                    context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_image),
                    context.getString(R.string.ok), null, 0, ClassStoryPresenter.this);
        }
    }

    /**
     * The alerts have no long-press behaviour.
     */
    @Override
    public void onItemLongAction(CustomToast customToast, int type) {

    }

    /**
     * Action 0 dismisses the toast passed in; any other action leaves it open.
     */
    @Override
    public void onItemAction(CustomToast customToast, int action) {
        if (action == 0) {
            customToast.dismiss();
        }
    }

    public CreateClassStoryRequest getStoryRequest() {
        return storyRequest;
    }

    /**
     * Replaces the shared request together with the ids seeded in the constructor, so a
     * replacement must carry its own user, organization and academic year ids.
     */
    public void setStoryRequest(CreateClassStoryRequest storyRequest) {
        this.storyRequest = storyRequest;
    }

    /**
     * Vote for poll.
     *
     * @param postId   Post Id.
     * @param optionId Option Id.
     */
    public void votePoll(final ResponseCallback<ClassStory> responseCallback, final int postId, final int optionId) {
        // check if internet connection is available
        if (NetworkUtils.isNetworkAvailable(context)) {

            ((BaseActivity) context).showProgress(context, (String) null);
            // The service answers with a ClassStory that is passed straight to the callback, so
            // the caller can redraw that post's poll from it.
            ApiObserver<ClassStory> observer = new ApiObserver<ClassStory>(context) {
                @Override
                protected void onSuccess(ClassStory result) {
                    ((BaseActivity) context).hideProgress();
                    if (responseCallback != null)
                        responseCallback.getResponse(result);
                }

                @Override
                protected void onRequestError(RetrofitException error, String endpoint) {
                    super.onRequestError(error, endpoint);
                    ((BaseActivity) context).hideProgress();
                    // Same alert choice as the other calls.
                    if (error.getErrorResponse() != null)
                        CustomToast.show(context,
                                context.getString(R.string.dialog_title_alert),
                                CommonHelper.getErrorMessage(context, error.getErrorResponse().getErrorCode()),
                                context.getString(R.string.ok), null, 0, ClassStoryPresenter.this);

                    else
                        CustomToast.show(context,
                                context.getString(R.string.dialog_title_alert),
                                error.getMessage(),
                                context.getString(R.string.ok), null, 0, ClassStoryPresenter.this);
                }
            };
            // The vote is recorded for the current user's role detail id, with the post and option
            // ids passed unchanged.
            observer.execute(storyService.pollStoryVote(postId, optionId, ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId()));
        } else {
            // Offline, only the alert is shown; the progress indicator is not touched on this
            // path.
            CustomToast.show(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.error_internet_connection), context.getString(R.string.ok), null, 0, ClassStoryPresenter.this);
        }
    }

    /**
     * Get classes and groups service call.
     *
     * @param responseCallback Response callback.
     */
    public void getGroups(final ResponseCallback<GroupListResponse> responseCallback) {
        // check if network connection is available
        if (NetworkUtils.isNetworkAvailable(context)) {

            // webservice call to get group and class list
            ApiObserver<GroupListResponse> observer = new ApiObserver<GroupListResponse>(context) {
                // The progress is hidden here even though this method does not show it, so a
                // spinner the caller started clears once the list arrives.
                @Override
                protected void onSuccess(GroupListResponse result) {
                    ((BaseActivity) context).hideProgress();
                    if (responseCallback != null)
                        responseCallback.getResponse(result);
                }

                @Override
                protected void onRequestError(RetrofitException error, String endpoint) {
                    super.onRequestError(error, endpoint);
                    ((BaseActivity) context).hideProgress();
                    if (error.getErrorResponse() != null)
                        CustomToast.show(context,
                                context.getString(R.string.dialog_title_alert),
                                CommonHelper.getErrorMessage(context, error.getErrorResponse().getErrorCode()),
                                context.getString(R.string.ok), null, 0, ClassStoryPresenter.this);
                    else
                        CustomToast.show(context,
                                context.getString(R.string.dialog_title_alert),
                                error.getMessage(),
                                context.getString(R.string.ok), null, 0, ClassStoryPresenter.this);
                }
            };
            // Requests groups with the user's role detail id, CommonHelper's current role detail
            // id, the organization id and the academic year id.
            observer.execute(groupService.getGroupsList(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), CommonHelper.getCurrentRoleDetailId(), ClassConnectApp.getEventState().getCurrentUser().getOrganizationId(), ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId()));

        } else {
            ((BaseActivity) context).hideProgress();
            // Offline, the progress is hidden and the standard internet alert is shown.
            CustomToast.show(context,
                    context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection),
                    context.getString(R.string.ok), null, 0, ClassStoryPresenter.this);
        }
    }

    /**
     * Download file for post.
     *
     * @param fileUrl File url.
     */
    public void downloadVoiceFile(String fileUrl) {
        // check if internet connection is available
        if (NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgress(context, (String) null);
            // call the voice file download service
            storyService.voiceFileDownload(fileUrl).flatMap(mapDownloadResponse(fileUrl))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(createDownloadObserver());
        } else {
            // Offline downloads get a short plain toast instead of the alert dialog the other
            // calls use, and no progress is shown.
            CommonHelper.showToast(context, context.getString(R.string.error_internet_connection), 0);
        }
    }

    // Maps the download response to a stream that writes the file to storage
    public Function<Response<ResponseBody>, Observable<AssignmentFileDownloadResponse>> mapDownloadResponse(String fileUrl) {
        // Captures fileUrl, which supplies both the saved file's name and the main URL in the
        // result.
        return (Response<ResponseBody> response) -> toDownloadSingle(fileUrl, response);
    }

    /**
     * Only forwards to downloadFile, swapping the argument order to response first.
     */
    private static Observable<AssignmentFileDownloadResponse> toDownloadSingle(String fileName, Response response) throws Exception {
        return downloadFile(response, fileName);
    }

    // downloads the file into the storage directory and emits the file path and file URL.
    public static Observable<AssignmentFileDownloadResponse> downloadFile(final Response<ResponseBody> body, final String fileName) {
        // The write runs only when subscribed; because downloadVoiceFile subscribes on the io
        // scheduler, the disk work stays off the main thread.
        return Observable.create(emitter -> {
            writeFileToStorage(fileName, body, emitter);
        });
    }

    // write file into the storage location
    private static void writeFileToStorage(String fileName, Response response, io.reactivex.ObservableEmitter emitter) throws Exception {
        try {
            AssignmentFileDownloadResponse fileResponse = new AssignmentFileDownloadResponse();
            // Creates the Downloads folder under external storage if needed; the mkdirs result is
            // not checked, so a failure surfaces later as an IOException from the sink.
            File path = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS);
            if (!path.exists()) {
                path.mkdirs();
            }
            // The saved name is the last path segment of the URL: for a URL ending in
            // /voice/abc.mp3 the split gives [..., "voice", "abc.mp3"], so the file becomes
            // Downloads/abc.mp3. Okio.sink truncates, so an earlier file with that name is
            // overwritten.
            String fname[] = fileName.split("/");
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fname[fname.length - 1]);
            // The reported path joins the public Downloads directory and the same name, so it
            // points at the file written below.
            fileResponse.setFileName(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fname[fname.length - 1]);
            fileResponse.setMainUrl(fileName);
            // Checked before anything is written: a non-2xx status or a missing body throws, the
            // catch below routes it to onError, and no file is created.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("Download failed with HTTP " + response.code());
            }
            // Streams the body straight to disk without holding it all in memory; the finally
            // block closes both the sink and the body even if writing fails partway.
            BufferedSink sink = Okio.buffer(Okio.sink(file));
            try {
                sink.writeAll(((ResponseBody) response.body()).source());
            } finally {
                sink.close();
                ((ResponseBody) response.body()).close();
            }

            // Emits exactly one result and then completes, so onNext delivers the path and
            // onComplete hides the progress.
            emitter.onNext(fileResponse);
            emitter.onComplete();
        } catch (IOException e) {
            e.printStackTrace();
            emitter.onError(e);
        }
    }

    // download file service response observer
    private io.reactivex.Observer<AssignmentFileDownloadResponse> createDownloadObserver() {
        return new io.reactivex.Observer<AssignmentFileDownloadResponse>() {
            @Override
            public void onSubscribe(final Disposable d) {
            }

            @Override
            public void onNext(AssignmentFileDownloadResponse s) {
                // Each emitted result goes to handleResponse on the main thread, because of
                // observeOn in downloadVoiceFile.
                handleResponse(s);
            }

            @Override
            public void onError(Throwable e) {
                // The whole handler is wrapped so that a failure while building the message is
                // logged to Crashlytics instead of escaping. A throwable that is not a
                // RetrofitException hides the progress and shows the file download error toast.
                try {
                    ((BaseActivity) context).hideProgress();
                    if (e != null) {
                        if (e instanceof RetrofitException) {
                            Crashlytics.log(e.getMessage());
                            RetrofitException error = (RetrofitException) e;

                            // The key starts empty; only the NETWORK kind sets it to ERR0000, and
                            // that is the one value that triggers the network alert further down.
                            String key = "";
                            if (error != null) {
                                if (error.getKind() == RetrofitException.Kind.NETWORK) {
                                    key = "ERR0000";
                                } else if (error.getKind() == RetrofitException.Kind.HTTP) {
                                    try {
                                        // For HTTP errors the error body is parsed as JSON with a
                                        // "message" object, and the key becomes the value of its
                                        // first entry: {"message":{"code":"X"}} gives "X". An
                                        // alert is then shown and the handler returns.
                                        JSONObject jObjError = new JSONObject(error.getResponse().errorBody().string());
                                        key = jObjError.getJSONObject("message").keys().next();
                                        key = jObjError.getJSONObject("message").getString(key);
                                        if (error.getErrorResponse() != null)
                                            CustomToast.show(context,
                                                    context.getString(R.string.dialog_title_alert),
                                                    CommonHelper.getErrorMessage(context, error.getErrorResponse().getErrorCode()),
                                                    context.getString(R.string.ok), null, 0, ClassStoryPresenter.this);
                                        else
                                            CustomToast.show(context,
                                                    context.getString(R.string.dialog_title_alert),
                                                    error.getMessage(),
                                                    context.getString(R.string.ok), null, 0, ClassStoryPresenter.this);
                                        return;
                                    } catch (JSONException jsonException) {
                                        Crashlytics.logException(jsonException);
                                    } catch (IOException exception) {
                                        Crashlytics.logException(exception);
                                    }
                                } else {
                                    // Errors of any other kind are only logged, with no message to
                                    // the user.
                                    Log.i(ApiObserver.class.getName(), e.getMessage());
                                }
                                // Only the NETWORK branch leaves ERR0000 here; that alert has an
                                // empty title, unlike the others.
                                if (key.equals("ERR0000"))
                                    CustomToast.show(context,
                                            "",
                                            context.getString(R.string.error_network),
                                            context.getString(R.string.ok), null, 0, ClassStoryPresenter.this);
                            }
                        } else {
                            CommonHelper.showToast(context, context.getString(R.string.error_file_download), 0);
                        }
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }

            // On success the progress clears here, after onNext; on failure onError clears it
            // instead.
            @Override
            public void onComplete() {
                ((BaseActivity) context).hideProgress();
            }

            // handle file download service response and pass the downloaded file location to the calling screen.
            public void handleResponse(AssignmentFileDownloadResponse fileDownloadResponse) {
                // Only PostRecordingActivity, the one screen that downloads a voice file, receives
                // the downloaded path. For any other host context a successful download has no
                // visible effect.
                if (fileDownloadResponse != null) {
                    if (context instanceof PostRecordingActivity)
                        ((PostRecordingActivity) context).loadRecording(fileDownloadResponse.getFileName());
                } else {
                    // A null result shows the file-download error toast instead of loading
                    // anything.
                    CommonHelper.showToast(context, context.getString(R.string.error_file_download), 0);
                }
            }
        };
    }
}
