/*
 * Lets the user write an answer to an assignment, attach PDFs and edited photos, and then either
 * save the answer as a draft or submit it. Intent extras pick the assignment. If it is a draft,
 * the saved submission is fetched from the server and its text and remote attachments fill the
 * form. Attachments come in three ways: activity results from the camera, the gallery and the
 * image editor; a sticky EventBus event from the PDF picker screen; and content or file URIs. PDFs
 * are held in pdfAdapter and image URI strings in the upload presenter's create request. Save and
 * submit validate the text, upload any new files through AssignmentPresenter2, and then send the
 * text and attachment list through AssignmentPresenter with a draft or submitted status.
 */
package com.dalverix.touchapp.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.text.InputFilter;
import android.view.View;
import android.widget.Toast;

import com.adobe.creativesdk.aviary.AdobeImageIntent;
import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.AssignmentFileAdapter;
import com.dalverix.touchapp.adapter.AssignmentImageAdapter;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.databinding.AssignmentFormBaseBinding;
import com.dalverix.touchapp.model.entity.assignment.Assignment;
import com.dalverix.touchapp.model.entity.assignment.AssignmentAttachment;
import com.dalverix.touchapp.model.entity.assignment.SelectedPdfList;
import com.dalverix.touchapp.model.entity.assignment.SelectedUrls;
import com.dalverix.touchapp.model.entity.other.FileWithPath;
import com.dalverix.touchapp.model.entity.other.PdfFileDetail;
import com.dalverix.touchapp.model.entity.response.AssignmentDetailResponse;
import com.dalverix.touchapp.model.entity.response.AssignmentSaveSubmitedResponse;
import com.dalverix.touchapp.presenter.AssignmentPresenter;
import com.dalverix.touchapp.presenter.AssignmentPresenter2;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.FileUtils;
import com.dalverix.touchapp.util.InputValidator;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the click, tab-selection and item-action callbacks itself. onDialogConfirmed receives
 * the tags 18 and 23 that are passed to the alert dialogs shown here.
 */
public class SubmitAssignmentActivity extends BaseActivity implements View.OnClickListener,
        TabSelectionListener, OnItemActionListener {

    /**
     * Request payload for the submission. Only its id and title are set, both from the intent
     * extras, and it is attached to the presenter's submit request before each call.
     */
    private Assignment assignment;
    /**
     * Assignment detail passed in by the caller. Its submission status decides whether the form
     * loads a draft, and its start and due dates fill the header in both form modes.
     */
    private AssignmentDetailResponse assignmentDetail;
    private int assignmentId;
    /**
     * Saved submission returned by the server for a draft. It stays null until
     * loadAssignmentDetail gets a 200 response.
     */
    private AssignmentSaveSubmitedResponse saveResponse;

    private Context context;
    private AssignmentFormBaseBinding binding;
    private AssignmentPresenter assignmentClient;
    private AssignmentFileAdapter pdfAdapter;
    private AssignmentImageAdapter imageAdapter;
    /**
     * Backing list for the PDF adapter while the adapter is first built. Entries from the server
     * have fromSDCard false and carry an attachment id; local picks have fromSDCard true.
     * downloadAttachment later rewrites matching entries in this list to point at the downloaded
     * copy.
     */
    private ArrayList<SelectedUrls> selectedUrls;
    /**
     * Request code 1 continues to the attachment chooser once permissions are granted. Code 2
     * below resumes a pending attachment download.
     */
    private final int storagePermissionRequest = 1;
    private final int filePermissionRequest = 2;
    /**
     * True until the PDF adapter has been created from selectedUrls. After that, new files go
     * straight to the adapter through addFile instead of into the field list.
     */
    private boolean initialLoad = true;
    /**
     * Read by the save and submit handlers together with draftMode. It starts false and changes
     * only through setFromDraft.
     */
    private boolean fromDraft = false;
    /**
     * Set when a file or image is added while editing a draft, or when a remote attachment is
     * opened. It makes save and submit skip the branch that resends only a draft's remote
     * attachments.
     */
    private boolean hasNewAttachment = false;
    /**
     * Path of the file the camera writes to on releases after KitKat. It is read back when request
     * code 0 returns.
     */
    private String capturedImagePath;
    /**
     * True when the passed assignment's status matches the draft string. Only then do new
     * attachments raise hasNewAttachment, apart from openAttachment, which raises it always.
     */
    private boolean draftMode = false;
    /**
     * Uploads new files. Its create request holds the image URI list that backs the image grid.
     */
    private AssignmentPresenter2 fileUploadClient;
    /**
     * Request codes for startActivityForResult, matched in onActivityResult as the literals 0 to
     * 3. extraOption is the thumbnail camera path used on KitKat and older.
     */
    private final int cameraOption = 0;
    private final int galleryOption = 1;
    private final int documentOption = 2;
    private final int extraOption = 3;

    /**
     * Download asked for before storage permission was granted, replayed when request 2 is
     * granted. An id of -1 together with a blank path means nothing is pending.
     */
    private String pendingDownloadPath = null;
    private int pendingAttachmentId = -1;

    /**
     * context and assignment are set before readIntentExtras because it reads string resources
     * through context and writes the id and title into assignment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_submit_assignment_layout);
        context = SubmitAssignmentActivity.this;
        assignmentClient = new AssignmentPresenter(context);
        selectedUrls = new ArrayList<>();
        assignment = new Assignment();
        setToolbarTitle(getString(R.string.submit_assignment));
        readIntentExtras();
        fileUploadClient = new AssignmentPresenter2(context);
        binding.btnSaveAssignment.setOnClickListener(this);
        binding.btnSubmitAssignment.setOnClickListener(this);
        binding.attachFileTitle.setOnClickListener(this);
        // setFilters replaces the whole filter array, so the emoji filter becomes the only input
        // filter on the answer field.
        binding.edtAssignmentContent.setFilters(new InputFilter[]{CommonHelper.getEmojiFilter(this)});
    }

    /**
     * Reads ASSIGNMENT_ID and ASSIGNMENT_DATA. A missing bundle or an id of -1 closes the screen.
     * The data object is read without a null check, so callers must supply it whenever they pass a
     * valid id.
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            assignmentId = bundle.getInt("ASSIGNMENT_ID", -1);
            assignmentDetail = (AssignmentDetailResponse) bundle.getSerializable("ASSIGNMENT_DATA");
            if (assignmentId != -1) {
                assignment.setAssignmentId(assignmentId);
                assignment.setAssignmentTitle(assignmentDetail.getAssignment().getAssignmentTitle());
                // A draft fetches the saved answer from the server before the form is filled. A
                // not-submitted status fills only the header. Any other status leaves title, dates
                // and answer blank on screen.
                if (assignmentDetail.getAssignment().getSubmissionStatus().equalsIgnoreCase(context.getString(R.string.draft))) {
                    draftMode = true;
                    loadAssignmentDetail();
                } else if (assignmentDetail.getAssignment().getSubmissionStatus().equalsIgnoreCase(context.getString(R.string.not_submit))) {
                    populateForm(false);
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * With isNew false, the title and dates come from the passed detail. With isNew true, the
     * title, answer text and attachments come from the saved draft response, while the dates still
     * come from the passed detail. Each branch does nothing when its source is null.
     */
    private void populateForm(boolean isNew) {
        if (!isNew && assignmentDetail != null) {
            binding.assignmentTitle.setText(assignmentDetail.getAssignment().getAssignmentTitle());
            binding.tvStartDate.setText(assignmentDetail.getAssignment().getStartDate());
            binding.tvDueDate.setText(assignmentDetail.getAssignment().getDueDate());
        } else if (isNew && saveResponse != null) {
            binding.assignmentTitle.setText(saveResponse.getSubmittedAssignmentDetail().getAssignmentTitle());
            binding.tvStartDate.setText(assignmentDetail.getAssignment().getStartDate());
            binding.tvDueDate.setText(assignmentDetail.getAssignment().getDueDate());
            binding.edtAssignmentContent.setText(saveResponse.getSubmittedAssignmentDetail().getAssignmentSubmissionContent());
            // Each saved attachment becomes a remote entry: fromSDCard false, no local path, and
            // the server file name as its display name. openAttachment later appends that name to
            // the base image URL to download it.
            for (AssignmentAttachment assignmentAttechment : saveResponse.getSubmittedAssignmentDetail()
                    .getAttachmentList()) {
                SelectedUrls selectedUrls = new SelectedUrls();
                selectedUrls.setAttachmentId(assignmentAttechment.getAssignmentAttachmentId());
                selectedUrls.setAttechmetBaseUrl(null);
                selectedUrls.setFromSDCard(false);
                selectedUrls.setBaseImageUrl(assignmentAttechment.getBaseImageUrl());
                selectedUrls.setAttechmetDisplayName(assignmentAttechment.getAssignmentAttachmentFileUrl());
                this.selectedUrls.add(selectedUrls);
            }
            // Passing null builds the PDF adapter from this.selectedUrls on the first load. If the
            // saved list is empty, nothing is built and initialLoad stays true, so the first file
            // picked later builds the adapter instead.
            refreshAttachmentList(null);
        }
    }

    /**
     * Fetches the saved submission for this assignment and the current user's role detail id. A
     * 200 status stores the response and fills the form; any other status shows the server
     * message. A null response is ignored, and exceptions while filling are only logged to
     * Crashlytics.
     */
    private void loadAssignmentDetail() {
        assignmentClient.getSaveSubmitDetail(saveAssignmentResponse -> {
            if (saveAssignmentResponse != null) {
                try {
                    if (saveAssignmentResponse.getStatus() == 200) {
                        this.saveResponse = saveAssignmentResponse;
                        populateForm(true);
                    } else {
                        CustomToast.show(context, saveAssignmentResponse.getMessage(), 0);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }, binding.rootLayout, assignmentId, ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
    }

    /**
     * Because the subscriber is sticky, registering here delivers any SelectedPdfList posted while
     * the PDF picker was in front as soon as this screen starts again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // After unregistering, this screen receives no events while hidden. A sticky event posted
        // in the meantime is still delivered at the next registration.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Save and submit run the same decision tree and differ only in the final call. Save leads to
     * saveDraft and passes true to submitWithAttachments; submit leads to submitAssignment and
     * passes false. The answer text is validated first, and nothing is sent if validation fails.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSaveAssignment:
                if (validateContent()) {
                    // When new attachments were added to a draft, PDFs in the adapter take
                    // priority over images. With neither, the draft is saved with an empty
                    // attachment list.
                    if (hasNewAttachment) {
                        if (pdfAdapter != null && pdfAdapter.getFiles() != null && !pdfAdapter.getFiles()
                                .isEmpty()) {
                            // Copies the adapter's list into the submit request. More than 10
                            // entries shows the limit toast and sends nothing; for example, 11
                            // PDFs block the save while 10 pass.
                            assignmentClient.getSubmitRequest()
                                    .setSelectedAttachement(pdfAdapter.getFiles());
                            if (assignmentClient.getSubmitRequest()
                                    .getSelectedAttachement().size() <= 10) {
                                submitWithAttachments(true,
                                        assignmentClient.getSubmitRequest().getSelectedAttachement());
                            } else {
                                CommonHelper.showToast(getApplicationContext(), context.getString(R.string.toast_assignment_max_file),
                                        Toast.LENGTH_SHORT);
                            }
                        } else if (imageAdapter != null && imageAdapter.getImagePaths() != null &&
                                !imageAdapter.getImagePaths().isEmpty()) {
                            // Images are uploaded from the create request's list. The attachment
                            // list passed along is whatever the submit request already holds.
                            fileUploadClient.getCreateRequest().setImageList(imageAdapter.getImagePaths());
                            submitWithAttachments(true,
                                    assignmentClient.getSubmitRequest().getSelectedAttachement());
                        } else {
                            saveDraft(new ArrayList<>());
                        }
                    } else {
                        // Only when draftMode and fromDraft are both true are the existing server
                        // attachments resent as they are, with no upload. The same 10-file limit
                        // applies.
                        if (draftMode && isFromDraft()) {
                            if (getRemoteAttachments() != null && !getRemoteAttachments().isEmpty()) {
                                if (getRemoteAttachments().size() <= 10) {
                                    saveDraft(getRemoteAttachments());
                                } else {
                                    CommonHelper.showToast(getApplicationContext(), context.getString(R.string.toast_assignment_max_file),
                                            Toast.LENGTH_SHORT);
                                }
                            } else {
                                // getRemoteAttachments returns a new list on every call, so here
                                // it is empty and the draft is saved with no attachments.
                                saveDraft(getRemoteAttachments());
                            }
                        } else if (pdfAdapter != null && pdfAdapter.getFiles() != null && !pdfAdapter.getFiles()
                                .isEmpty()) {
                            assignmentClient.getSubmitRequest()
                                    .setSelectedAttachement(pdfAdapter.getFiles());

                            // Reached only after a non-empty adapter list has just been copied in,
                            // so the emptiness check always passes.
                            if (assignmentClient.getSubmitRequest().getSelectedAttachement() != null
                                    && !assignmentClient.getSubmitRequest().getSelectedAttachement().isEmpty()) {
                                if (assignmentClient.getSubmitRequest()
                                        .getSelectedAttachement().size() <= 10) {
                                    submitWithAttachments(true,
                                            assignmentClient.getSubmitRequest().getSelectedAttachement());
                                } else {
                                    CommonHelper.showToast(getApplicationContext(), context.getString(R.string.toast_assignment_max_file),
                                            Toast.LENGTH_SHORT);
                                }
                            } else {
                                saveDraft(new ArrayList<>());
                            }
                        } else if (imageAdapter != null && imageAdapter.getImagePaths() != null &&
                                !imageAdapter.getImagePaths().isEmpty()) {
                            fileUploadClient.getCreateRequest().setImageList(imageAdapter.getImagePaths());
                            submitWithAttachments(true,
                                    assignmentClient.getSubmitRequest().getSelectedAttachement());
                        } else {
                            saveDraft(new ArrayList<>());
                        }
                    }
                }
                break;
            // Mirrors the save branch but ends in submitAssignment. An empty remote list is sent
            // as a fresh empty list.
            case R.id.btnSubmitAssignment:
                if (validateContent()) {
                    if (hasNewAttachment) {
                        if (pdfAdapter != null && pdfAdapter.getFiles() != null && !pdfAdapter.getFiles()
                                .isEmpty()) {
                            assignmentClient.getSubmitRequest()
                                    .setSelectedAttachement(pdfAdapter.getFiles());

                            if (assignmentClient.getSubmitRequest()
                                    .getSelectedAttachement().size() <= 10) {
                                submitWithAttachments(false,
                                        assignmentClient.getSubmitRequest().getSelectedAttachement());
                            } else {
                                CommonHelper.showToast(getApplicationContext(), context.getString(R.string.toast_assignment_max_file),
                                        Toast.LENGTH_SHORT);
                            }
                        } else if (imageAdapter != null && imageAdapter.getImagePaths() != null &&
                                !imageAdapter.getImagePaths().isEmpty()) {
                            fileUploadClient.getCreateRequest().setImageList(imageAdapter.getImagePaths());
                            submitWithAttachments(false,
                                    assignmentClient.getSubmitRequest().getSelectedAttachement());
                        } else {
                            submitAssignment(new ArrayList<>());
                        }
                    } else {
                        if (draftMode && isFromDraft()) {
                            if (getRemoteAttachments() != null && !getRemoteAttachments().isEmpty()) {
                                if (getRemoteAttachments().size() <= 10) {
                                    submitAssignment(getRemoteAttachments());
                                } else {
                                    CommonHelper.showToast(getApplicationContext(), context.getString(R.string.toast_assignment_max_file),
                                            Toast.LENGTH_SHORT);
                                }
                            } else {
                                submitAssignment(new ArrayList<>());
                            }
                        } else if (pdfAdapter != null && pdfAdapter.getFiles() != null && !pdfAdapter.getFiles()
                                .isEmpty()) {
                            assignmentClient.getSubmitRequest()
                                    .setSelectedAttachement(pdfAdapter.getFiles());

                            if (assignmentClient.getSubmitRequest()
                                    .getSelectedAttachement().size() <= 10) {
                                submitWithAttachments(false,
                                        assignmentClient.getSubmitRequest().getSelectedAttachement());
                            } else {
                                CommonHelper.showToast(getApplicationContext(), context.getString(R.string.toast_assignment_max_file),
                                        Toast.LENGTH_SHORT);
                            }
                        } else if (imageAdapter != null && imageAdapter.getImagePaths() != null &&
                                !imageAdapter.getImagePaths().isEmpty()) {
                            fileUploadClient.getCreateRequest().setImageList(imageAdapter.getImagePaths());
                            submitWithAttachments(false,
                                    assignmentClient.getSubmitRequest().getSelectedAttachement());
                        } else {
                            submitAssignment(new ArrayList<>());
                        }
                    }
                }
                break;
            case R.id.attachFileTitle:
                onAttachFileClicked();
                break;
        }
    }

    /**
     * On Android 6.0 and later, all three runtime permissions must be granted before the chooser
     * opens; if not, the flow continues in onRequestPermissionsResult under code 1. Older releases
     * grant them at install time.
     */
    private void onAttachFileClicked() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasStoragePermissions()) {
                CommonHelper.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, storagePermissionRequest);
            } else {
                showAttachmentOptions();
            }
        } else {
            showAttachmentOptions();
        }
    }

    /**
     * Offers camera, gallery and document. The handler matches the chosen label text rather than
     * its index, so the three labels must stay distinct.
     */
    private void showAttachmentOptions() {

        final CharSequence[] items = {
                context.getString(R.string.camera), context.getString(R.string.gallery),
                context.getString(R.string.document)};

        AlertDialog.Builder builder = new AlertDialog.Builder(SubmitAssignmentActivity.this);
        builder.setTitle(context.getString(R.string.select_option));
        builder.setItems(items, (dialog, item) -> onAttachmentOptionSelected(items, dialog, item));
        builder.show();
    }

    /**
     * Camera on KitKat and older returns only a thumbnail bitmap, under request 3. Newer releases
     * pass a FileProvider URI so the full photo is written to a file created in DCIM, under
     * request 0. Gallery returns under request 1. Documents open the PDF picker screen, whose
     * choice comes back as a sticky event rather than an activity result.
     */
    private void onAttachmentOptionSelected(CharSequence[] items, DialogInterface dialog, int item) {
        if (items[item].equals(context.getString(R.string.camera))) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                startActivityForResult(cameraIntent, extraOption);
            } else {
                try {
                    FileWithPath fileAndPath = CommonHelper
                            .createImageFile(Environment.DIRECTORY_DCIM);
                    // Stored before launching so onActivityResult can find the photo. If no file
                    // was created, the camera is not started at all.
                    capturedImagePath = fileAndPath.getFilePath();
                    if (fileAndPath.getFile() != null) {
                        // The authority must match a FileProvider declared for the app; otherwise
                        // getUriForFile throws IllegalArgumentException.
                        Uri photoURI = FileProvider.getUriForFile(
                                SubmitAssignmentActivity.this,
                                "com.dalverix.touchapp.provider", fileAndPath.getFile());
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        startActivityForResult(cameraIntent, cameraOption);
                    }
                } catch (IOException e) {
                    Crashlytics.log(e.getMessage());
                }
            }
        } else if (items[item].equals(context.getString(R.string.gallery))) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, context.getString(R.string.select_file)),
                    galleryOption);
        } else if (items[item].equals(context.getString(R.string.document))) {
            // The current PDF list is passed so the picker can show what is already chosen. More
            // than 10 files blocks opening the picker.
            CommonHelper.hideKeyboard(binding.attachFileTitle, context);
            Bundle bundle = new Bundle();
            bundle.putString("PDF_DOCU_FROM", "SUBMIT_ASSIGNMENT");
            if (pdfAdapter != null && pdfAdapter.getFiles() != null && !pdfAdapter.getFiles()
                    .isEmpty()) {
                if (pdfAdapter.getFiles().size() <= 10) {
                    bundle.putSerializable("PDF_DOCU_LIST", pdfAdapter.getFiles());
                    launchActivity(context, GallaryOfPDFActivity.class,
                            false, false, bundle);
                } else {
                    CommonHelper.showToast(getApplicationContext(), context.getString(R.string.toast_assignment_max_file),
                            Toast.LENGTH_SHORT);
                }
            } else {
                launchActivity(context, GallaryOfPDFActivity.class,
                        false, false, bundle);
            }
        }
    }

    /**
     * All three permissions must be granted. Any single denial makes this false, and the caller
     * then requests all three again.
     */
    private boolean hasStoragePermissions() {
        int resultWriteExternstorage = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int resultReadExternstorage = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int resultCamera = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.CAMERA);
        return resultWriteExternstorage == PackageManager.PERMISSION_GRANTED &&
                resultReadExternstorage == PackageManager.PERMISSION_GRANTED &&
                resultCamera == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * For code 2, the download saved by downloadAttachment is replayed with the stored URL and id.
     * Nothing happens if no download is pending.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Denial shows a dialog tagged 18, which comes back through onDialogConfirmed and opens
            // the app settings.
            case storagePermissionRequest:
                if (CommonHelper.hasPermissionDenied(permissions, grantResults)) {
                    CommonHelper.showAlertDialog(this, getString(R.string.title_permission),
                            getString(R.string.message_permission), getString(R.string.ok),
                            getString(R.string.Cancel), false, this, 18);
                } else {
                    showAttachmentOptions();
                }
                break;
            case filePermissionRequest:
                if (CommonHelper.hasPermissionDenied(permissions, grantResults)) {
                    CommonHelper.showAlertDialog(this, getString(R.string.title_permission),
                            getString(R.string.message_permission), getString(R.string.ok),
                            getString(R.string.Cancel), false, this, 18);
                } else {

                    // permission is granted , now start download.
                    if (!StringUtils.isBlank(pendingDownloadPath) && pendingAttachmentId != -1) {
                        downloadAttachment(pendingDownloadPath, pendingAttachmentId);
                    }
                }
                break;
        }
    }

    /**
     * Photos pass through two results. The capture or pick (codes 0, 1 and 3) opens the image
     * editor, and the editor's result (3001) adds the edited image to the grid. Code 2 handles a
     * picked document directly. Failures in each case are caught and only logged or printed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3001) {
            if (data != null) {
                // The editor's output URI is read from its extra first, with the intent data as
                // the fallback.
                Uri aviaryUri = data.getParcelableExtra("extra-output-uri");
                if (aviaryUri == null) {
                    aviaryUri = data.getData();
                }
                if (aviaryUri != null && !StringUtils.isBlank(aviaryUri.toString())) {
                    if (draftMode) {
                        // Only a draft marks the edited image as a new attachment. For an
                        // unsubmitted assignment, the save and submit handlers reach images
                        // through their later branches anyway.
                        hasNewAttachment = true;
                    }
                    // tempFile points at the edited image. It is deleted once a compressed copy
                    // exists, so only the compressed file stays on disk.
                    File tempFile = new File(FileUtils.getPath(this, aviaryUri));
                    try {
                        FileWithPath fileWithPath = CommonHelper
                                .compressImage(FileUtils
                                        .getPath(this, aviaryUri), tempFile);
                        if (fileWithPath != null && fileWithPath.getFile() != null) {
                            if (tempFile.exists()) {
                                tempFile.delete();
                            }
                            final Uri compressImageUri = FileUtils.getUri(fileWithPath.getFile());
                            if (compressImageUri != null && !StringUtils.isBlank(compressImageUri.toString())) {
                                // Media scanning makes the new file visible to gallery apps.
                                CommonHelper.scanMediaFile(context, compressImageUri.getPath());
                                addImageToGrid(compressImageUri);
                            }
                        } else {
                            // When compression returns nothing, the edited image is added as it
                            // is.
                            addImageToGrid(aviaryUri);
                            CommonHelper.scanMediaFile(context, aviaryUri.getPath());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        } else {
            switch (requestCode) {
                case 0:
                    try {
                        // capturedImagePath was set when the camera was launched. A zero length
                        // means no photo was written, so the editor is skipped.
                        Uri uri = Uri.parse(capturedImagePath);
                        String capturedImageFilePath = FileUtils
                                .getPath(SubmitAssignmentActivity.this, uri);
                        // open image editor for get selected image path.
                        if (!StringUtils.isBlank(capturedImageFilePath)) {
                            File imageFile = new File(capturedImageFilePath);
                            long length = imageFile.length();
                            if (length != 0) {
                                Intent imageEditorIntent = new AdobeImageIntent.Builder(this)
                                        .setData(uri)
                                        .build();
                                startActivityForResult(imageEditorIntent, 3001);
                            }
                            if (length == 0) {
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        // The picked image opens in the editor only if its resolved path names a
                        // non-empty file.
                        Uri selectedImageUri = data.getData();
                        String selectedImagePath = FileUtils.getPath(this, selectedImageUri);
                        if (!StringUtils.isBlank(selectedImagePath)) {
                            File selectedImage = new File(selectedImagePath);
                            long length = selectedImage.length();
                            if (length != 0) {
                                Intent imageEditorIntent = new AdobeImageIntent.Builder(this)
                                        .setData(selectedImageUri)
                                        .build();
                                startActivityForResult(imageEditorIntent, 3001);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        // A document picked in another app. handlePickedFile checks its type, size
                        // and whether it is a duplicate.
                        if (draftMode) {
                            hasNewAttachment = true;
                        }
                        Uri pickuri = data.getData();
                        handlePickedFile(pickuri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    try {
                        // KitKat-and-older camera path: the thumbnail in the data extras is saved
                        // to the media store to get a URI the editor can open.
                        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                        Uri fileUrl = saveBitmapToUri(this, bitmap);
                        if (FileUtils.getPath(this, fileUrl) != null) {
                            File file = new File(FileUtils.getPath(this, fileUrl));
                            long length = file.length();
                            if (length != 0) {
                                Intent imageEditorIntent = new AdobeImageIntent.Builder(this)
                                        .setData(fileUrl)
                                        .build();
                                startActivityForResult(imageEditorIntent, 3001);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.log(e.getMessage());
                    }
                    break;
            }
        }
    }

    /**
     * Rejects a URI already in the list and caps the list at 20 images; the 21st is refused with a
     * toast. The adapter and its three-column grid are rebuilt on every add, over the create
     * request's list.
     */
    private void addImageToGrid(Uri uri) {
        if (fileUploadClient.getCreateRequest().imageList.contains(uri.toString())) {
            CommonHelper.showToast(getApplicationContext(),
                    context.getString(R.string.allraeady_selected), Toast.LENGTH_SHORT);
        } else {
            if (fileUploadClient.getCreateRequest() != null && fileUploadClient.getCreateRequest().imageList != null) {
                if (fileUploadClient.getCreateRequest().imageList.size() >= 20) {
                    CommonHelper.showToast(context, context.getString(R.string.toast_assignment_max_image),
                            Toast.LENGTH_SHORT);
                    return;
                }
                fileUploadClient.getCreateRequest().imageList.add(uri.toString());
            }
            binding.recyclerImages.setVisibility(View.VISIBLE);
            imageAdapter = new AssignmentImageAdapter(context,
                    fileUploadClient.getCreateRequest().imageList);
            binding.recyclerImages.setAdapter(imageAdapter);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
            binding.recyclerImages.setLayoutManager(gridLayoutManager);
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Receives the PDF picker's choice on the main thread. Only lists tagged SUBMIT_ASSIGNMENT are
     * handled, so picks made for other screens are left alone. The sticky copy is removed at the
     * end; otherwise the next onStart would deliver it again and re-add the same files.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventBusEvent(SelectedPdfList selectedPdfList) {
        if (selectedPdfList != null) {
            if (selectedPdfList.getFrom().equalsIgnoreCase("SUBMIT_ASSIGNMENT")) {
                List<PdfFileDetail> pdfFileDetails = selectedPdfList.getPdfDetailList();
                if (pdfFileDetails != null && pdfFileDetails.size() > 0) {
                    if (draftMode) {
                        hasNewAttachment = true;
                    }

                    // Both lists hold bare file names. The grid list holds every adapter entry.
                    // The selection list starts with the remote entries only and then gets every
                    // name from the event, so remote files always count as selected and are never
                    // removed here.
                    List<String> addedPdfUrlInGrid = new ArrayList<>();
                    List<String> selectedPdfUrlFromList = new ArrayList<>();
                    if (pdfAdapter != null && pdfAdapter.getFiles() != null && !pdfAdapter.getFiles()
                            .isEmpty()) {
                        for (SelectedUrls selectedUrls : pdfAdapter.getFiles()) {
                            // Server names can be paths, so only the part after the last slash is
                            // compared; for example, uploads/a.pdf becomes a.pdf.
                            if (selectedUrls.getAttechmetDisplayName().contains("/")) {
                                String[] mediaFileName = selectedUrls.getAttechmetDisplayName().split("/");
                                addedPdfUrlInGrid.add(mediaFileName[mediaFileName.length - 1]);
                            } else {
                                addedPdfUrlInGrid.add(selectedUrls.getAttechmetDisplayName());
                            }
                            if (!selectedUrls.isFromSDCard()) {
                                if (selectedUrls.getAttechmetDisplayName().contains("/")) {
                                    String[] mediaFileName = selectedUrls.getAttechmetDisplayName().split("/");
                                    selectedPdfUrlFromList.add(mediaFileName[mediaFileName.length - 1]);
                                } else {
                                    selectedPdfUrlFromList.add(selectedUrls.getAttechmetDisplayName());
                                }
                            }
                        }
                    }

                    for (PdfFileDetail pdfDetail : pdfFileDetails) {
                        if (pdfDetail.getFrom().equalsIgnoreCase("SUBMIT_ASSIGNMENT")) {
                            selectedPdfUrlFromList.add(pdfDetail.getDisplayName());
                        }
                    }

                    // When the event is not a pure add, the two lists are compared. add gets
                    // selected names missing from the grid, and remove gets grid names missing
                    // from the selection. Example: a grid of a.pdf (local) and b.pdf (remote) plus
                    // an event with c.pdf gives the selection b.pdf, c.pdf, so add is c.pdf and
                    // remove is a.pdf. The loops run only when the grid is non-empty.
                    List<String> add = new ArrayList<>();
                    List<String> remove = new ArrayList<>();
                    if (!selectedPdfList.isChkAddRemove()) {
                        for (int i = 0; i < addedPdfUrlInGrid.size(); i++) {
                            for (int j = 0; j < selectedPdfUrlFromList.size(); j++) {
                                if (!addedPdfUrlInGrid.contains(selectedPdfUrlFromList.get(j))) {
                                    if (!add.contains(selectedPdfUrlFromList.get(j)))
                                        add.add(selectedPdfUrlFromList.get(j));
                                }
                                if (!selectedPdfUrlFromList.contains(addedPdfUrlInGrid.get(i))) {
                                    if (!remove.contains(addedPdfUrlInGrid.get(i)))
                                        remove.add(addedPdfUrlInGrid.get(i));
                                }

                            }
                        }

                        for (String removeUrl : remove) {
                            if (pdfAdapter != null)
                                pdfAdapter.removeFileByName(removeUrl);
                        }

                        // With an empty grid, every selected file is added; otherwise only the
                        // names collected in add are added.
                        for (PdfFileDetail pdfDetail : pdfFileDetails) {
                            if (pdfDetail.getFrom().equalsIgnoreCase("SUBMIT_ASSIGNMENT")) {
                                if (addedPdfUrlInGrid.isEmpty()) {
                                    addPdfDetail(pdfDetail);
                                } else {
                                    if (add.contains(pdfDetail.getDisplayName())) {
                                        addPdfDetail(pdfDetail);
                                    }
                                }
                            }
                        }
                    } else {
                        // A pure add appends every file in the event without comparing it against
                        // the grid.
                        for (PdfFileDetail pdfDetail : pdfFileDetails) {
                            if (pdfDetail.getFrom().equalsIgnoreCase("SUBMIT_ASSIGNMENT")) {
                                addPdfDetail(pdfDetail);
                            }
                        }
                    }
                }

                SelectedPdfList pinBus = EventBus.getDefault().getStickyEvent(SelectedPdfList.class);
                if (pinBus != null) {
                    EventBus.getDefault().removeStickyEvent(pinBus);
                }

            }
        }
    }

    /**
     * Turns a picked PDF into a local entry with its file path and display name. Before the
     * adapter exists, the entry goes into selectedUrls, which then becomes the adapter's data;
     * afterwards refreshAttachmentList hands it to addFile.
     */
    private void addPdfDetail(PdfFileDetail pdfDetail) {
        SelectedUrls selectedUrls = new SelectedUrls();
        selectedUrls.setAttechmetBaseUrl(pdfDetail.getFilePath());
        selectedUrls.setFromSDCard(true);
        selectedUrls.setAttechmetDisplayName(pdfDetail.getDisplayName());
        if (initialLoad) {
            this.selectedUrls.add(selectedUrls);
        }
        refreshAttachmentList(selectedUrls);
    }

    /**
     * Accepts a content or file URI, with the scheme prefixes taken from string resources. Any
     * other URI leaves length at 0, and nothing happens. For content URIs, the name and size come
     * from the provider query, and a PDF without a display name uses its title plus the pdf
     * extension.
     */
    private void handlePickedFile(Uri uri) {
        double length = 0;
        String fileName = null;
        if (uri.toString().startsWith(context.getString(R.string.content_path))) {
            Cursor returnCursor = null;
            try {
                returnCursor = getApplicationContext().getContentResolver().query(uri, null, null, null, null);
                if (returnCursor != null && returnCursor.moveToFirst()) {
                    int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    int typeIndex = returnCursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
                    int titleIndex = returnCursor.getColumnIndex(MediaStore.MediaColumns.TITLE);
                    int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                    fileName = returnCursor.getString(nameIndex);
                    // mime type and title are only read when the display name is missing
                    if (StringUtils.isBlank(fileName) && returnCursor.getString(typeIndex)
                            .equalsIgnoreCase("application/pdf")) {
                        fileName = returnCursor.getString(titleIndex) + "." + context.getString(R.string.pdf);
                    }
                    length = returnCursor.getLong(sizeIndex);
                }
            } finally {
                if (returnCursor != null) {
                    returnCursor.close();
                }
            }
        } else if (uri.toString().startsWith(context.getString(R.string.file_path))) {
            // For a file URI, the name and size come straight from the file on disk.
            File file = new File(uri.getPath());
            fileName = file.getName();
            length = file.length();
        }

        // Size is checked in megabytes: 5,242,880 bytes is 5.0 and passes, while 25 MB fails with
        // the validation toast. Exactly 20.0 still passes.
        if (length != 0) {
            double fileInMB = length / 1024.0 / 1024.0;
            if (fileInMB <= 20.0) {
                if (!StringUtils.isBlank(fileName)) {
                    // The extension is the text after the last dot, compared with the pdf string
                    // resource; notes.v2.pdf yields pdf. A name without a dot makes lastIndexOf
                    // return -1, so the whole name is compared.
                    if (!fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).equals(context.getString(R.string.pdf))) {
                        CommonHelper.showToast(getApplicationContext(), context.getString(R.string.selecte_pdf_file), Toast.LENGTH_SHORT);
                    } else {
                        // Duplicates are detected by display name only, so two different files
                        // with the same name cannot both be attached.
                        boolean isAdded = false;
                        if (pdfAdapter != null && pdfAdapter.getFiles() != null && !pdfAdapter.getFiles().isEmpty()) {
                            for (SelectedUrls selectedUrls : pdfAdapter.getFiles()) {
                                if (selectedUrls.getAttechmetDisplayName().equals(fileName)) {
                                    isAdded = true;
                                }
                            }
                        }
                        if (isAdded) {
                            CommonHelper.showToast(getApplicationContext(),
                                    context.getString(R.string.allraeady_selected),
                                    Toast.LENGTH_SHORT);
                        } else {
                            SelectedUrls selectedUrls = new SelectedUrls();
                            // The path is resolved through FileUtils so the entry can later be
                            // opened directly in the PDF viewer.
                            selectedUrls.setAttechmetBaseUrl(FileUtils.getPath(context, Uri.parse(uri.toString())));
                            selectedUrls.setFromSDCard(true);
                            selectedUrls.setAttechmetDisplayName(fileName);
                            if (initialLoad) {
                                this.selectedUrls.add(selectedUrls);
                            }
                            refreshAttachmentList(selectedUrls);
                        }

                    }
                    // The PDF list is made visible whenever the name is non-blank, even after a
                    // rejected type or a duplicate.
                    binding.recyclerPdf.setVisibility(View.VISIBLE);
                }

            } else {
                CommonHelper.showToast(getApplicationContext(),
                        context.getString(R.string.selecte_pdf_file_validation),
                        Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * The first call with a non-empty selectedUrls builds the adapter on a two-column grid and
     * clears initialLoad. Later calls append the given entry, and a null entry then changes
     * nothing.
     */
    private void refreshAttachmentList(SelectedUrls selectedUrls) {
        if (initialLoad) {
            if (this.selectedUrls != null && !this.selectedUrls.isEmpty()) {
                binding.recyclerPdf.setVisibility(View.VISIBLE);
                binding.recyclerPdf.setNestedScrollingEnabled(false);
                pdfAdapter = new AssignmentFileAdapter(context, this.selectedUrls);
                binding.recyclerPdf.setAdapter(pdfAdapter);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                binding.recyclerPdf.setLayoutManager(gridLayoutManager);
                pdfAdapter.notifyDataSetChanged();
                initialLoad = false;
            }
        } else {
            if (selectedUrls != null) {
                pdfAdapter.addFile(selectedUrls);
            }
        }
    }

    /**
     * Inserts the bitmap into the media store with the title Title and parses the returned content
     * URI string.
     */
    public Uri saveBitmapToUri(Context context, Bitmap image) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), image, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Copies the answer text into the submit request before any check, so the request holds the
     * latest text even when validation fails. Blank text, text shorter than the minimum, or text
     * longer than the maximum sets an error on the field and returns false. The limits are read
     * from string resources and parsed as integers.
     */
    public boolean validateContent() {
        assignmentClient.getSubmitRequest().setAssignmentSubmissionContent(binding.edtAssignmentContent.getText().toString());
        boolean valid = false;
        if (StringUtils.isBlank(assignmentClient.getSubmitRequest().getAssignmentSubmissionContent())) {
            binding.edtAssignmentContent.setError(getString(R.string.error_enter_assignment_desc));
        } else if (!InputValidator
                .hasMinLength(assignmentClient.getSubmitRequest().getAssignmentSubmissionContent(),
                        Integer.parseInt(getString(R.string.MinLengthTwo)))) {
            InputValidator.showEditTextError(binding.edtAssignmentContent, String.format(getString(R.string.minLengthMessage),
                    getString(R.string.MinLengthTwo)));
        } else if (!InputValidator
                .hasMaxLength(assignmentClient.getSubmitRequest().getAssignmentSubmissionContent(),
                        Integer.parseInt(getString(R.string.MaxLengthFiveHundred)))) {
            InputValidator.showEditTextError(binding.edtAssignmentContent, String.format(getString(R.string.MaxLengthErrorMessage),
                    getString(R.string.MaxLengthFiveHundred)));
        } else {
            valid = true;
            binding.edtAssignmentContent.setError(null);
        }
        return valid;
    }

    /**
     * Uploads the new files first under the ASSIGNMENT_SUBMIT tag. It then builds the attachment
     * list: each returned URL becomes an editable entry with pdf media type, followed by the
     * remote attachments still in the adapter. Example: two uploaded URLs and one remote file give
     * three attachments. isFromDraft true leads to saveDraft and false to submitAssignment. A
     * non-200 status shows the server message and sends nothing more.
     */
    private void submitWithAttachments(final boolean isFromDraft, List<SelectedUrls> selectedUrls) {
        fileUploadClient.getSubmitRequest().setAssignment(assignment);
        fileUploadClient.getSubmitRequest().setSelectedAttachement(selectedUrls);
        fileUploadClient.uploadAssignmentFiles((saveAssignmentResponse) -> {
            if (saveAssignmentResponse != null) {
                try {
                    if (saveAssignmentResponse.getStatus() == 200) {
                        List<AssignmentAttachment> assignmentAttechmentList = new ArrayList<>();
                        if (saveAssignmentResponse.getMultiImageURL() != null && !saveAssignmentResponse.getMultiImageURL()
                                .isEmpty()) {
                            for (String attechmentUrl : saveAssignmentResponse.getMultiImageURL()) {
                                AssignmentAttachment assignmentAttechment = new AssignmentAttachment();
                                assignmentAttechment.setAssignmentAttachmentFileUrl(attechmentUrl);
                                assignmentAttechment.setAssignmentAttachmentEditable(true);
                                assignmentAttechment.setAttachmentMediaType(context.getString(R.string.pdf));
                                assignmentAttechmentList.add(assignmentAttechment);
                            }
                            assignmentAttechmentList.addAll(getRemoteAttachments());
                            if (isFromDraft) {
                                saveDraft(assignmentAttechmentList);
                            } else {
                                submitAssignment(assignmentAttechmentList);
                            }

                        } else {
                            assignmentAttechmentList.addAll(getRemoteAttachments());
                            if (isFromDraft) {
                                saveDraft(assignmentAttechmentList);
                            } else {
                                submitAssignment(assignmentAttechmentList);
                            }
                        }
                    } else {
                        CustomToast.show(context, saveAssignmentResponse.getMessage(), 0);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }, binding.rootLayout, "ASSIGNMENT_SUBMIT");
    }

    /**
     * On success the screen returns to the main screen's assignment tab. On failure a dialog
     * tagged 23 is shown, and onDialogConfirmed returns to the same tab once it is acknowledged.
     */
    private void submitAssignment(List<AssignmentAttachment> assignmentAttachments) {
        // Shares the submit request with saveDraft, with only the status string differing. The
        // response message is looked up as a string resource by name.
        assignmentClient.getSubmitRequest().setAssignment(assignment);
        assignmentClient.getSubmitRequest().setAttachmentList(assignmentAttachments);
        assignmentClient.getSubmitRequest().setAssignmentSubmissionStatus(context.getString(R.string.submited));
        assignmentClient.submitAssignment((response) -> {
            if (response != null) {
                try {
                    if (response.getStatus() == 200) {
                        CommonHelper.showToast(context, CommonHelper.getStringByName(
                                context, response.getMessage()),
                                Toast.LENGTH_SHORT);
                        Bundle bundle = new Bundle();
                        bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_Assignment);
                        // On success, the main screen is opened with DRAWER_ITEM set to the
                        // assignment entry. saveDraft and onDialogConfirmed use the same bundle
                        // and flags.
                        launchActivity(context, MainActivity.class, true, false, bundle);
                    } else {
                        CommonHelper.showAlertDialog(context, null,
                                CommonHelper.getStringByName(context, response.getMessage()),
                                context.getString(R.string.ok), null, false, this, 23);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }, binding.rootLayout);
    }

    /**
     * Sends the same request as submitAssignment but with the draft status. On failure, it shows
     * the raw server message in a toast rather than a dialog.
     */
    private void saveDraft(List<AssignmentAttachment> assignmentAttachments) {
        assignmentClient.getSubmitRequest().setAssignment(assignment);
        assignmentClient.getSubmitRequest().setAttachmentList(assignmentAttachments);
        assignmentClient.getSubmitRequest().setAssignmentSubmissionStatus(context.getString(R.string.draft));
        assignmentClient.saveSubmitAssignment((response) -> {
            if (response != null) {
                try {
                    if (response.getStatus() == 200) {
                        CommonHelper.showToast(context, CommonHelper.getStringByName(
                                context, response.getMessage()),
                                Toast.LENGTH_SHORT);
                        Bundle bundle = new Bundle();
                        bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_Assignment);
                        launchActivity(context, MainActivity.class, true, false, bundle);
                    } else {
                        CustomToast.show(context, response.getMessage(), 0);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }, binding.rootLayout);
    }

    /**
     * Collects only the server-side entries (fromSDCard false) from the adapter, rebuilding each
     * as an attachment with its id and file name. Always returns a new list, which is empty when
     * the adapter is missing or empty.
     */
    private List<AssignmentAttachment> getRemoteAttachments() {
        List<AssignmentAttachment> assignmentAttechmentList = new ArrayList<>();
        if (pdfAdapter != null && pdfAdapter.getFiles() != null && !pdfAdapter.getFiles()
                .isEmpty()) {
            for (SelectedUrls urls : pdfAdapter.getFiles()) {
                if (!urls.isFromSDCard()) {
                    AssignmentAttachment assignmentAttechment = new AssignmentAttachment();
                    assignmentAttechment.setAssignmentAttachmentId(urls.getAttachmentId());
                    assignmentAttechment.setAssignmentAttachmentFileUrl(urls.getAttechmetDisplayName());
                    assignmentAttechment.setAssignmentAttachmentEditable(true);
                    assignmentAttechment.setAttachmentMediaType(context.getString(R.string.pdf));
                    assignmentAttechmentList.add(assignmentAttechment);
                }
            }

        }
        return assignmentAttechmentList;
    }


    /**
     * Tag 0 from a CustomToast action opens the app settings; other tags are ignored.
     */
    @Override
    public void onItemAction(CustomToast toast, int tag) {
        if (tag == 0) {
            CommonHelper.openAppSettings(this);
        }
    }

    @Override
    public void onItemLongAction(CustomToast toast, int tag) {

    }

    public boolean isFromDraft() {
        return fromDraft;
    }

    public void setFromDraft(boolean fromDraft) {
        this.fromDraft = fromDraft;
    }

    /**
     * Local files open straight in the viewer. Remote files are downloaded from the base image URL
     * plus the file name, and opening one sets hasNewAttachment even outside draft mode.
     */
    public void openAttachment(SelectedUrls selectedUrls) {
        if (selectedUrls.isFromSDCard()) {
            openPdfViewer(selectedUrls.getAttechmetBaseUrl());
        } else {
            hasNewAttachment = true;
            String downloadUrl = selectedUrls.getBaseImageUrl() + selectedUrls.getAttechmetDisplayName();
            downloadAttachment(downloadUrl, selectedUrls.getAttachmentId());
        }
    }

    /**
     * The file name is the last path segment: a URL ending in /docs/a.pdf is saved as
     * Downloads/a.pdf. Matching entries in selectedUrls are switched to that local path first, so
     * a later open goes straight to the viewer. An existing file opens at once; otherwise the
     * download is queued. Without permission, the request is stored and replayed from
     * onRequestPermissionsResult.
     */
    public void downloadAttachment(String downloadUrl, int attachmentId) {

        boolean permissionGranted = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionGranted = hasStoragePermissions();
        } else {
            permissionGranted = true;
        }
        if (permissionGranted) {
            if (downloadUrl.contains("/")) {
                String[] mediaFileName = downloadUrl.split("/");
                // A URL such as docs/ splits into a single part and is ignored, since there is no
                // name after the slash.
                if (mediaFileName.length > 1) {
                    boolean isExists = CommonHelper
                            .fileExists(Environment.getExternalStoragePublicDirectory(Environment
                                    .DIRECTORY_DOWNLOADS) + "/" + mediaFileName[mediaFileName.length - 1]);
                    for (int i = 0; i < selectedUrls.size(); i++) {
                        if (selectedUrls.get(i).getAttachmentId() == attachmentId) {
                            selectedUrls.get(i).setAttechmetBaseUrl(Environment.
                                    getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + mediaFileName[mediaFileName.length - 1]);
                            selectedUrls.get(i).setFromSDCard(true);
                        }
                    }

                    if (!isExists) {
                        // The URL is passed as both the source and the file URL, with -1 as the
                        // attachment id.
                        queueDownload(downloadUrl, downloadUrl, -1);
                    } else {
                        openPdfViewer(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + mediaFileName[mediaFileName.length - 1]);
                    }
                }
            }
        } else {
            pendingDownloadPath = downloadUrl;
            pendingAttachmentId = attachmentId;
            CommonHelper.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, filePermissionRequest);
        }
    }

    private void queueDownload(String downloadUrl, String fileUrl, int attachmentId) {
        assignmentClient.downloadFile(downloadUrl, fileUrl, attachmentId, true);
    }

    /**
     * Opens the viewer screen with the local path and the editable flag set to true.
     */
    private void openPdfViewer(String attechmetBaseUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("DOWNLOAD_FILE", attechmetBaseUrl);
        bundle.putBoolean("FILE_EDITABLE", true);
        launchActivity(context, OpenPdfFileActivity.class,
                false, false, bundle);
    }

    /**
     * Tags other than 18 and 23 are ignored. onDialogDeclined is empty, so Cancel on either dialog
     * only closes it.
     */
    @Override
    public void onDialogConfirmed(int requestCode) {
        if (requestCode == 18) {
            CommonHelper.openAppSettings(context);
        } else if (requestCode == 23) {
            Bundle bundle = new Bundle();
            bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_Assignment);
            launchActivity(context, MainActivity.class, true, false, bundle);
        }
    }

    @Override
    public void onDialogDeclined(int requestCode) {

    }

    /**
     * Exposes the upload presenter, whose create request holds the image list shown in the grid.
     */
    public AssignmentPresenter2 getFileUploadClient() {
        return fileUploadClient;
    }
}
