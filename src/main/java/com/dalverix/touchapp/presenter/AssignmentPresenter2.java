/*
 * Holds the request objects for creating, updating, submitting and reviewing assignments and sends
 * them through the injected assignment service. The constructor injects the service and seeds the
 * requests with the current user's ids. The screen then fills the requests through the getters
 * before calling a send method. Each send method checks connectivity, shows a progress indicator
 * and runs the service call in an ApiObserver, which hides the indicator and then either hands the
 * response to the callback or shows an alert. uploadAssignmentFiles first checks counts and, for
 * create and submit, turns the picked images into one generated PDF that is added as an
 * attachment.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.model.entity.assignment.SelectedUrls;
import com.dalverix.touchapp.model.entity.request.AssignmentReviewRequest;
import com.dalverix.touchapp.model.entity.request.AssignmentSubmitRequest;
import com.dalverix.touchapp.model.entity.request.CreateAssignmentRequest;
import com.dalverix.touchapp.model.entity.response.AssignmentEditResponse;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.FileUploadResponse;
import com.dalverix.touchapp.model.state.AssignmentServicesInterface;
import com.dalverix.touchapp.network.ApiObserver;
import com.dalverix.touchapp.network.FileRequestBody;
import com.dalverix.touchapp.network.RetrofitException;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.FileUtils;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Also acts as the progress listener for create uploads and as the listener of every alert it
 * shows, so alert buttons route back to onItemAction.
 */
public class AssignmentPresenter2 extends BaseViewModel implements FileRequestBody.ProgressListener, OnItemActionListener {

    /**
     * Package-private so the members injector in this package can assign it during the
     * constructor's visit call; it is null before that call.
     */
    @Inject
    AssignmentServicesInterface assignmentService;

    private Context context;

    /**
     * Each request lives as long as the presenter and is changed by the screen between calls; the
     * send methods read whatever it holds at the moment they run.
     */
    private CreateAssignmentRequest createRequest;
    private AssignmentSubmitRequest submitRequest;
    private AssignmentReviewRequest reviewRequest;

    // The PDF last appended by createPdfAttachment, replaced when a new one is generated.
    private SelectedUrls pdfAttachment;
    /**
     * Set by showPdfError and reset at the start of createPdfAttachment; uploadAssignmentFiles
     * reads it right after generation to abort the upload. A failure to create the temp file
     * returns before any handler runs, so it leaves this false.
     */
    private boolean pdfFailed;

    /**
     * Injection runs first so assignmentService is ready before any call. Each request then gets
     * the current user's role detail id from the global event state, and only the create request
     * also gets organization and academic year ids.
     */
    public AssignmentPresenter2(Context context) {
        this.context = context;
        ((ClassConnectApp) this.context.getApplicationContext()).getGraph().visit(this);

        createRequest = new CreateAssignmentRequest();
        createRequest.setUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        createRequest.setOrganizationId(ClassConnectApp.getEventState().getCurrentUser().getOrganizationId());
        createRequest.setCurrentAcademicYearId(ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId());

        submitRequest = new AssignmentSubmitRequest();
        submitRequest.setUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());

        reviewRequest = new AssignmentReviewRequest();
        reviewRequest.setUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());

    }


    /**
     * Sends createRequest as it stands. With no network it only shows an alert and makes no call,
     * so the callback is not invoked in that case.
     */
    public void createAssignment(final ResponseCallback<BaseResponse> callback, View view) {

        if (NetworkUtils.isNetworkAvailable(context)) {

            ((BaseActivity) context).showProgress(context, null);

            // Both the success and the error handler hide the progress shown just above.
            new ApiObserver<BaseResponse>(context) {
                @Override
                protected void onSuccess(BaseResponse baseResponse) {
                    ((BaseActivity) context).hideProgress();
                    // A null callback is allowed; the response is then dropped once progress is
                    // hidden.
                    if (callback != null) {

                        callback.getResponse(baseResponse);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String errorMessage) {
                    // The base handler runs first, then progress is hidden. A server error body is
                    // turned into text through its error code; without a body, the exception's own
                    // message is shown.
                    super.onRequestError(error, errorMessage);
                    ((BaseActivity) context).hideProgress();
                    if (error.getErrorBody() != null) {

                        String mAlertMessage = CommonHelper.getErrorMessage(context, error.getErrorBody().getErrorCode());

                        CustomToast.showAlert(context,
                                context.getString(R.string.dialog_title_alert),
                                mAlertMessage, context.getString(R.string.ok),
                                null, 0, AssignmentPresenter2.this);

                    } else {

                        CustomToast.showAlert(context,
                                context.getString(R.string.dialog_title_alert),
                                error.getMessage(), context.getString(R.string.ok),
                                null, 0, AssignmentPresenter2.this);
                    }
                }

            }.execute(assignmentService.createAssignment(createRequest));

        } else {
            CustomToast.showAlert(context,
                    context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok),
                    null, 0, this);
        }

    }

    /**
     * Same flow as createAssignment, but sends createRequest to the update endpoint, so edits live
     * in the same request object that create uses.
     */
    public void updateAssignment(final ResponseCallback<BaseResponse> callback, View view) {

        if (NetworkUtils.isNetworkAvailable(context)) {

            ((BaseActivity) context).showProgress(context, null);

            new ApiObserver<BaseResponse>(context) {
                @Override
                protected void onSuccess(BaseResponse baseResponse) {
                    ((BaseActivity) context).hideProgress();
                    if (callback != null) {

                        callback.getResponse(baseResponse);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String errorMessage) {
                    super.onRequestError(error, errorMessage);
                    ((BaseActivity) context).hideProgress();
                    if (error.getErrorBody() != null) {

                        String mAlertMessage = CommonHelper.getErrorMessage(context, error.getErrorBody().getErrorCode());

                        CustomToast.showAlert(context,
                                context.getString(R.string.dialog_title_alert),
                                mAlertMessage, context.getString(R.string.ok),
                                null, 0, AssignmentPresenter2.this);

                    } else {

                        CustomToast.showAlert(context,
                                context.getString(R.string.dialog_title_alert),
                                error.getMessage(), context.getString(R.string.ok),
                                null, 0, AssignmentPresenter2.this);
                    }
                }

            }.execute(assignmentService.updateAssignment(createRequest));

        } else {
            CustomToast.showAlert(context,
                    context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok),
                    null, 0, this);
        }

    }

    /**
     * Builds one multipart part per attachment for the request named by requestType, checks
     * limits, and uploads the parts under the user's organization id. Any return before the
     * network check makes no call and does not invoke the callback. A requestType other than the
     * three names skips every check and uploads with parts left null.
     */
    public void uploadAssignmentFiles(final ResponseCallback<FileUploadResponse> callback, View view, String requestType) {

        MultipartBody.Part[] parts = null;
        Map<String, RequestBody> partMap = new HashMap<>();

        if (requestType.equals("ASSIGNMENT_CREATE")) {

            if (createRequest.getImageList() != null && !createRequest.getImageList().isEmpty()) {
                // More than 20 images is refused before any PDF is made; exactly 20 passes.
                if (createRequest.getImageList().size() > 20) {
                    CommonHelper.showToast(context, context.getString(R.string.toast_assignment_max_image), Toast.LENGTH_SHORT);
                    return;
                }
                //Generate PDF for images and convert to file to upload.
                createPdfAttachment(requestType);
                // Stops when generation threw; showPdfError has already shown the alert.
                if (pdfFailed) {
                    return;
                }
            }


            // When images were turned into a PDF, that PDF is already in this list and counts
            // toward the limit of 10: nine picked files plus images give 10 and pass, ten files
            // plus images give 11 and are refused.
            if (createRequest.getSelectedAttachement() != null && !createRequest.getSelectedAttachement().isEmpty()) {

                if (createRequest.getSelectedAttachement().size() > 10) {
                    CommonHelper.showToast(context, context.getString(R.string.toast_assignment_max_file), Toast.LENGTH_SHORT);
                    return;
                }

                // The array is sized to the whole list, but only entries flagged as from the SD
                // card get a part; any other entry leaves its slot null.
                parts = new MultipartBody.Part[createRequest.getSelectedAttachement().size()];
                for (int i = 0; i < createRequest.getSelectedAttachement().size(); i++) {
                    if (createRequest.getSelectedAttachement().get(i).isFromSDCard()) {
                        File file = new File(createRequest.getSelectedAttachement().get(i).getAttechmetBaseUrl());
                        // FileRequestBody reports upload progress to this presenter's onProgress,
                        // which discards it.
                        FileRequestBody fileRequestBody = new FileRequestBody(file,this);
                        partMap.put("file" + i, fileRequestBody);
                        parts[i] = MultipartBody.Part.createFormData("file", file.getName(), fileRequestBody);
                    }
                }
            } else {
                // With no attachments, and no images turned into a PDF, the upload is refused with
                // an alert.
                CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert),
                        context.getString(R.string.assignment_valid_file),
                        context.getString(R.string.ok),
                        null, 0, this);
                return;
            }
        } else if (requestType.equals("ASSIGNMENT_SUBMIT")) {

            // Images are read from createRequest here as well, and createPdfAttachment draws its
            // pages from createRequest too, while the resulting PDF is added to submitRequest's
            // attachments.
            if (createRequest.getImageList() != null && !createRequest.getImageList().isEmpty()) {
                if(createRequest.getImageList().size() > 20) {
                    CommonHelper.showToast(context, context.getString(R.string.toast_assignment_max_image), Toast.LENGTH_SHORT);
                    return;
                }
                //Generate PDF for images and convert to file to upload.
                createPdfAttachment(requestType);
                if (pdfFailed) {
                    return;
                }
            }

            // The same limit of 10 as create, checked after the PDF was added.
            if (submitRequest.getSelectedAttachement() != null && !submitRequest.getSelectedAttachement().isEmpty()) {

                if (submitRequest.getSelectedAttachement().size() > 10) {
                    CommonHelper.showToast(context, context.getString(R.string.toast_assignment_max_file), Toast.LENGTH_SHORT);
                    return;
                }

                parts = new MultipartBody.Part[submitRequest.getSelectedAttachement().size()];
                for (int i = 0; i < submitRequest.getSelectedAttachement().size(); i++) {
                    if (submitRequest.getSelectedAttachement().get(i).isFromSDCard()) {
                        File file = new File(submitRequest.getSelectedAttachement().get(i).getAttechmetBaseUrl());
                        // Submit parts use a plain RequestBody without progress reporting, unlike
                        // create.
                        RequestBody filesBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        partMap.put("file" + i, filesBody);
                        parts[i] = MultipartBody.Part.createFormData("file", file.getName(), filesBody);
                    }
                }
            } else {
                CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert),
                        context.getString(R.string.assignment_valid_file),
                        context.getString(R.string.ok),
                        null, 0, this);
                return;
            }

        } else if (requestType.equals("ASSIGNMENT_REVIEW")) {

            // Review has no count limit and no PDF step; each entry's review path names the source
            // file.
            if (reviewRequest.getAttachmentList() != null && !reviewRequest.getAttachmentList().isEmpty()) {

                parts = new MultipartBody.Part[reviewRequest.getAttachmentList().size()];
                for (int i = 0; i < reviewRequest.getAttachmentList().size(); i++) {
                    // Entries with an empty review path get no part, so their slot stays null.
                    if (!StringUtils.isEmpty(reviewRequest.getAttachmentList().get(i).getReviewFileBAseURL())) {
                        File file = new File(reviewRequest.getAttachmentList().get(i).getReviewFileBAseURL());
                        RequestBody filesBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        partMap.put("file" + i, filesBody);
                        parts[i] = MultipartBody.Part.createFormData("file", file.getName(), filesBody);
                    }
                }
            } else {
                CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert),
                        context.getString(R.string.assignment_valid_file),
                        context.getString(R.string.ok),
                        null, 0, this);
                return;
            }

        }

        // Connectivity is checked only after the parts are built, so a PDF may already be written
        // to storage when the upload is then refused for lack of network.
        if (NetworkUtils.isNetworkAvailable(context)) {

            ((BaseActivity) context).showProgress(context, null);

            new ApiObserver<FileUploadResponse>(context) {
                @Override
                protected void onSuccess(FileUploadResponse baseResponse) {
                    ((BaseActivity) context).hideProgress();
                    // The upload response goes only to the callback; nothing from it is stored on
                    // the requests here.
                    if (callback != null) {

                        callback.getResponse(baseResponse);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String errorMessage) {
                    super.onRequestError(error, errorMessage);
                    ((BaseActivity) context).hideProgress();
                    if (error.getErrorBody() != null) {

                        String mAlertMessage = CommonHelper.getErrorMessage(context, error.getErrorBody().getErrorCode());

                        CustomToast.showAlert(context,
                                context.getString(R.string.dialog_title_alert),
                                mAlertMessage, context.getString(R.string.ok),
                                null, 0, AssignmentPresenter2.this);

                    } else {

                        CustomToast.showAlert(context,
                                context.getString(R.string.dialog_title_alert),
                                error.getMessage(), context.getString(R.string.ok),
                                null, 0, AssignmentPresenter2.this);
                    }
                }

            }.execute(assignmentService.uploadFile(parts,
                    ClassConnectApp.getEventState().getCurrentUser().getOrganizationId()));

        } else {
            CustomToast.showAlert(context,
                    context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok),
                    null, 0, this);
        }

    }

    /**
     * Fetches an assignment's details for editing, keyed by the current user's role detail id and
     * the given id. The result goes to the callback; createRequest is not changed here.
     */
    public void editAssignment(final ResponseCallback<AssignmentEditResponse> callback, View view, int assignmentId) {

        if (NetworkUtils.isNetworkAvailable(context)) {

            ((BaseActivity) context).showProgress(context, null);

            new ApiObserver<AssignmentEditResponse>(context) {
                @Override
                protected void onSuccess(AssignmentEditResponse assignmentEditResponse) {
                    ((BaseActivity) context).hideProgress();
                    if (callback != null) {

                        callback.getResponse(assignmentEditResponse);
                    }
                }

                @Override
                protected void onRequestError(RetrofitException error, String errorMessage) {
                    super.onRequestError(error, errorMessage);
                    ((BaseActivity) context).hideProgress();
                    if (error.getErrorBody() != null) {

                        String mAlertMessage = CommonHelper.getErrorMessage(context, error.getErrorBody().getErrorCode());

                        CustomToast.showAlert(context,
                                context.getString(R.string.dialog_title_alert),
                                mAlertMessage, context.getString(R.string.ok),
                                null, 0, AssignmentPresenter2.this);

                    } else {

                        CustomToast.showAlert(context,
                                context.getString(R.string.dialog_title_alert),
                                error.getMessage(), context.getString(R.string.ok),
                                null, 0, AssignmentPresenter2.this);
                    }
                }

            }.execute(assignmentService.editAssignmentDetail(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), assignmentId));

        } else {
            CustomToast.showAlert(context,
                    context.getString(R.string.dialog_title_alert),
                    context.getString(R.string.error_internet_connection), context.getString(R.string.ok),
                    null, 0, this);
        }

    }

    /**
     * Renders every path in createRequest's image list onto its own A4 page of a new PDF in the
     * external Downloads folder, then adds that PDF as an SD card attachment to the create or
     * submit request. The PDF from an earlier call is removed from the list first, so repeated
     * uploads keep one generated PDF instead of piling up copies.
     */
    private void createPdfAttachment(String requestType) {
        pdfFailed = false;
        // The name is the assignment title, an underscore and a timestamp to the second;
        // createTempFile appends its own unique part and the .pdf suffix, so two calls within one
        // second still get distinct files.
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String title = "";
        // For any other request type the title stays empty, so the name begins with the
        // underscore.
        if (requestType.equals("ASSIGNMENT_CREATE")) {
            title = createRequest.getAssignment().getAssignmentTitle();
        } else if (requestType.equals("ASSIGNMENT_SUBMIT")) {
            title = submitRequest.getAssignment().getAssignmentTitle();
        }
        String FILE = title + "_" + timestamp;

        File folder = new File(Environment.getExternalStorageDirectory() +
                java.io.File.separator + Environment.DIRECTORY_DOWNLOADS);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = null;
        try {
            file = File.createTempFile(
                    FILE,
                    ".pdf",
                    folder
            );
        } catch (IOException e) {
            // A failure here, including a folder that mkdirs could not create, is only logged.
            Crashlytics.logException(e);
        }
        // Without a file the method returns silently, with pdfFailed still false, so the caller
        // continues the upload without the images.
        if (file == null) {
            return;
        }

        Document document = new Document(PageSize.A4);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // Binding the writer to the stream before open makes everything added afterwards go
            // into the file.
            PdfWriter.getInstance(document, outputStream);
            document.open();

            for (String imagesPath : createRequest.getImageList()) {
                // Each entry is a URI string resolved to a file path through FileUtils before
                // iText loads it; an unreadable image throws and ends generation through the catch
                // blocks below.
                Image image = Image.getInstance(FileUtils.getPath(context, Uri.parse(imagesPath)));
                // A negative difference means the image is wider or taller than the page. Both
                // branches pass the same width and height to image.scaleToFit.
                float widthDifference = PageSize.A4.getWidth() - image.getWidth();
                float heightDifference = PageSize.A4.getHeight() - image.getHeight();

                // Only images larger than the page in width or height are scaled; smaller ones
                // keep their size. scaleToFit keeps the aspect ratio: with 10-point margins the
                // box on A4 (595 by 842 points) is 575 by 822, so a 1200 by 900 image shrinks by
                // 575/1200 to about 575 by 431.
                if (widthDifference < 0) {
                    image.scaleToFit(PageSize.A4.getWidth()
                            - document.leftMargin()
                            - document.rightMargin(),
                            PageSize.A4.getHeight()
                                    - document.topMargin()
                                    - document.bottomMargin());
                } else if (heightDifference < 0) {
                    image.scaleToFit(PageSize.A4.getWidth()
                            - document.leftMargin()
                            - document.rightMargin(),
                            PageSize.A4.getHeight()
                                    - document.topMargin()
                                    - document.bottomMargin());
                }
                image.setAlignment(Image.ALIGN_CENTER);
                // Page size and 10-point margins are set before newPage, which applies them to the
                // page it starts; each image then sits alone on its page.
                document.setPageSize(PageSize.A4);
                document.setMargins(10, 10, 10, 10);
                document.newPage();
                document.add(image);
            }
            // Closing inside the try finishes the file before it is registered as an attachment;
            // on an exception the finally block closes it instead.
            document.close();

            // The display name is the base name without the temp suffix or extension, while the
            // stored path points to the real file.
            SelectedUrls attechmeent = new SelectedUrls();
            attechmeent.setAttechmetBaseUrl(file.getAbsolutePath());
            attechmeent.setFromSDCard(true);
            attechmeent.setAttechmetDisplayName(FILE);

            if (requestType.equals("ASSIGNMENT_CREATE")) {
                // Removing the previous PDF does nothing on the first call, when pdfAttachment is
                // null, or when it is not in this list.
                createRequest.getSelectedAttachement().remove(pdfAttachment);
                createRequest.getSelectedAttachement().add(attechmeent);
            } else if (requestType.equals("ASSIGNMENT_SUBMIT")) {
                submitRequest.getSelectedAttachement().remove(pdfAttachment);
                submitRequest.getSelectedAttachement().add(attechmeent);
            }
            // Shared by create and submit, so the next call removes this entry from whichever list
            // it targets.
            pdfAttachment = attechmeent;

        } catch (DocumentException e) {
            // Each failure sets pdfFailed and shows the exception message in an alert; the PDF is
            // not attached.
            showPdfError(e);
        } catch (FileNotFoundException e) {
            showPdfError(e);
        } catch (MalformedURLException e1) {
            showPdfError(e1);
        } catch (IOException e2) {
            showPdfError(e2);
        } finally {
            // Only a document still open is closed here, so the normal path does not close it
            // twice.
            if (document.isOpen()) {
                try {
                    document.close();
                } catch (RuntimeException ignored) {
                    // The stream is still closed below.
                }
            }
            // The stream is closed separately in case the document never reached close.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Prints the trace, marks generation as failed for uploadAssignmentFiles, and shows the
     * exception message in an alert handled by onItemAction.
     */
    private void showPdfError(Exception e) {
        e.printStackTrace();
        pdfFailed = true;
        CustomToast.showAlert(context,
                context.getString(R.string.dialog_title_alert),
                e.getMessage(), context.getString(R.string.ok),
                null, 0, this);
    }

    /**
     * Receives progress from create uploads and discards it.
     */
    @Override
    public void onProgress(int progress) {

    }

    /**
     * Returns the live request object; the screen fills in review attachments on it before
     * uploadAssignmentFiles reads them.
     */
    public AssignmentReviewRequest getReviewRequest() {
        return reviewRequest;
    }

    public CreateAssignmentRequest getCreateRequest() {
        return createRequest;
    }

    /**
     * Replaces the request used by create, update, upload and PDF generation. The replacement is
     * used as is: the user, organization and academic year ids set in the constructor are not
     * copied onto it.
     */
    public void setCreateRequest(CreateAssignmentRequest request) {
        createRequest = request;
    }

    public AssignmentSubmitRequest getSubmitRequest() {
        return submitRequest;
    }


    /**
     * Every alert in this class names this presenter as its listener; position 0 dismisses the
     * alert and other positions are ignored.
     */
    @Override
    public void onItemAction(CustomToast alert, int position) {

        if (position == 0) {


            alert.dismiss();
        }
    }

    /**
     * Long presses on alerts are ignored.
     */
    @Override
    public void onItemLongAction(CustomToast alert, int position) {

    }

}
