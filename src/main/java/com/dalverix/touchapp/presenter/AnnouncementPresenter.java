/*
 * Drives the network calls behind the announcement screens: uploading an image and/or PDF
 * attachment, creating or updating an announcement, and fetching one by id, with alert dialogs for
 * failures. The constructor injects the service and seeds a shared CreateAnnouncementRequest with
 * the current user's role detail and academic year ids. The screen fills in the rest and then
 * calls a method that sends or reads that same object. Every network method checks connectivity,
 * shows the hosting BaseActivity's progress indicator, and hides it in both the success and error
 * handlers before handing the response to the callback.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.view.View;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.request.CreateAnnouncementRequest;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.EditAnnouncementResponse;
import com.dalverix.touchapp.model.entity.response.UploadImageResponse;
import com.dalverix.touchapp.model.state.AnnouncementServiceInterface;
import com.dalverix.touchapp.network.ApiObserver;
import com.dalverix.touchapp.network.RetrofitException;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * This presenter is the listener for every alert dialog it opens, so onItemAction below decides
 * how those dialogs close.
 */
public class AnnouncementPresenter extends BaseViewModel implements OnItemActionListener {

    /**
     * This field has no assignment in this class. The graph visit in the constructor must populate
     * it before any network method runs, because each of those methods dereferences it.
     */
    @Inject
    AnnouncementServiceInterface service;
    private Context context;
    /**
     * This is shared state. uploadImage reads its image and PDF paths, and createAnnouncement and
     * updateAnnouncement send the whole object. It is public and also exposed through getRequest
     * and setRequest, so the screen can change it directly before a call.
     */
    public CreateAnnouncementRequest request;

    public AnnouncementPresenter(Context context){
        this.context = context;
        ((ClassConnectApp) context.getApplicationContext()).getGraph().visit(this);
        // The request is created after the graph visit. Both ids are read from the current user
        // once, here, and this class never refreshes them.
        request = new CreateAnnouncementRequest();
        request.setUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        request.setCurrentAcademicYearId(ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId());
    }

    /**
     * Needs at least one of the request's image or PDF paths to be non-blank; a blank path counts
     * as absent. For example, a set imagePath with an empty pdfPath uploads only the image part
     * and passes null for the PDF part. The UploadImageResponse goes to the callback, and nothing
     * from it is written back into the request here.
     */
    public void uploadImage(final ResponseCallback<UploadImageResponse> callback, View view){

        File imageFile = StringUtils.isBlank(request.getImagePath()) ? null : new File(request.getImagePath());
        File pdfFile = StringUtils.isBlank(request.getPdfPath()) ? null : new File(request.getPdfPath());

        // When both paths are blank, the method shows the error_image alert and returns before the
        // connectivity check, so no progress indicator is shown.
        if(imageFile == null && pdfFile == null) {
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_image), context.getString(R.string.ok),
                    null, 0, this);
            return;
        }

        // Each present file becomes a multipart part with its own file name, under the field name
        // imageFile or pdfFile. The parts are built before the connectivity check, so an offline
        // call constructs them and then discards them.
        MultipartBody.Part imageFileBody = imageFile == null ? null: MultipartBody.Part.createFormData("imageFile", imageFile.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), imageFile));
        MultipartBody.Part pdfFileBody = pdfFile == null ? null: MultipartBody.Part.createFormData("pdfFile", pdfFile.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), pdfFile));

        // When offline, only the connectivity alert is shown, and context is never cast to
        // BaseActivity in that branch.
        if(NetworkUtils.isNetworkAvailable(context)){

            ((BaseActivity) context).showProgress(context, null);

            // Besides the two parts, the service call receives the current user's organization id.
            // That id is read at call time, not taken from the request.
            new ApiObserver<UploadImageResponse>(context) {

                @Override
                protected void onSuccess(UploadImageResponse response) {
                    ((BaseActivity) context).hideProgress();

                    // A null callback is allowed; the response is then simply dropped once the
                    // indicator is hidden.
                    if(callback != null){
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String errorMessage) {
                    // The base class handling runs first. Only then is the indicator shown before
                    // execute dismissed and a dialog chosen.
                    super.onRequestError(error, errorMessage);

                    ((BaseActivity) context).hideProgress();

                    // If the error has a parsed body, its code is turned into display text by
                    // CommonHelper.getErrorMessage. Otherwise the exception's own message is
                    // shown.
                    if(error.getErrorBody() != null) {
                        String message = CommonHelper.getErrorMessage(context, error.getErrorBody().getCode());
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                message, context.getString(R.string.ok),
                                null, 0, AnnouncementPresenter.this);
                    } else {
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                error.getMessage(), context.getString(R.string.ok),
                                null, 0, AnnouncementPresenter.this);
                    }

                }
            }.execute(service.uploadImage(imageFileBody, pdfFileBody, ClassConnectApp.getEventState().getCurrentUser().getOrganizationId()));

        }else{
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok),
                    null, 0, this);
        }
    }

    /**
     * Sends the shared request exactly as it stands and runs no field checks of its own. The
     * callback receives a BaseResponse, and failures go through the same dialog path as
     * uploadImage.
     */
    public void createAnnouncement(final ResponseCallback<BaseResponse> callback, View view){
        if(NetworkUtils.isNetworkAvailable(context)){
            ((BaseActivity) context).showProgress(context, null);

            new ApiObserver<BaseResponse>(context) {

                @Override
                protected void onSuccess(BaseResponse response) {
                    ((BaseActivity) context).hideProgress();

                    if(callback != null){
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String errorMessage) {
                    super.onRequestError(error, errorMessage);

                    ((BaseActivity) context).hideProgress();

                    if(error.getErrorBody() != null) {
                        String message = CommonHelper.getErrorMessage(context, error.getErrorBody().getCode());
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                message, context.getString(R.string.ok),
                                null, 0, AnnouncementPresenter.this);
                    } else {
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                error.getMessage(), context.getString(R.string.ok),
                                null, 0, AnnouncementPresenter.this);
                    }

                }
            }.execute(service.createAnnouncement(request));

        }else{
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok),
                    null, 0, this);
        }
    }

    /**
     * Mirrors createAnnouncement step for step; only the service method differs. Both therefore
     * send whatever the shared request holds at the moment of the call.
     */
    public void updateAnnouncement(final ResponseCallback<BaseResponse> callback, View view){
        if(NetworkUtils.isNetworkAvailable(context)){
            ((BaseActivity) context).showProgress(context, null);

            new ApiObserver<BaseResponse>(context) {

                @Override
                protected void onSuccess(BaseResponse response) {
                    ((BaseActivity) context).hideProgress();

                    if(callback != null){
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String errorMessage) {
                    super.onRequestError(error, errorMessage);

                    ((BaseActivity) context).hideProgress();

                    if(error.getErrorBody() != null) {
                        String message = CommonHelper.getErrorMessage(context, error.getErrorBody().getCode());
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                message, context.getString(R.string.ok),
                                null, 0, AnnouncementPresenter.this);
                    } else {
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                error.getMessage(), context.getString(R.string.ok),
                                null, 0, AnnouncementPresenter.this);
                    }

                }
            }.execute(service.updateAnnouncement(request));

        }else{
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok),
                    null, 0, this);
        }
    }

    /**
     * Unlike the other calls, this one ignores the shared request and sends only announcementId.
     * The EditAnnouncementResponse is passed to the callback untouched, so copying any of it into
     * the request is the caller's job.
     */
    public void editAnnouncement(final ResponseCallback<EditAnnouncementResponse> callback, View view, final int announcementId){
        if(NetworkUtils.isNetworkAvailable(context)){
            ((BaseActivity) context).showProgress(context, null);

            new ApiObserver<EditAnnouncementResponse>(context) {

                @Override
                protected void onSuccess(EditAnnouncementResponse response) {
                    ((BaseActivity) context).hideProgress();

                    if(callback != null){
                        callback.getResponse(response);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String errorMessage) {
                    super.onRequestError(error, errorMessage);

                    ((BaseActivity) context).hideProgress();

                    if(error.getErrorBody() != null) {
                        String message = CommonHelper.getErrorMessage(context, error.getErrorBody().getCode());
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                message, context.getString(R.string.ok),
                                null, 0, AnnouncementPresenter.this);
                    } else {
                        CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                                error.getMessage(), context.getString(R.string.ok),
                                null, 0, AnnouncementPresenter.this);
                    }

                }
            }.execute(service.editAnnouncement(announcementId));

        }else{
            CustomToast.showDialog(context, context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok),
                    null, 0, this);
        }
    }

    public CreateAnnouncementRequest getRequest() {
        return request;
    }

    /**
     * Replacing the request drops the ids seeded by the constructor unless the new object already
     * carries them.
     */
    public void setRequest(CreateAnnouncementRequest request) {
        this.request = request;
    }

    /**
     * Button position 0 dismisses the dialog; any other position leaves it open.
     */
    @Override
    public void onItemAction(CustomToast dlg, int positon) {
        if(positon == 0) {
            dlg.dismiss();
        }
    }

    /**
     * Long presses on dialog items have no effect.
     */
    @Override
    public void onItemLongAction(CustomToast dlg, int position) {

    }
}
