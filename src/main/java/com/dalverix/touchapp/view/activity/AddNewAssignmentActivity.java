/*
 * Builds or edits an assignment from one form, keeping its state in three shared places: the bound
 * Assignment, the presenter's create request (image Uris, comment flag, groups, attachments) and
 * the file adapter's list, which holds server files and device PDFs side by side. The switches and
 * date pickers write into the Assignment, gallery results and sticky PDF-picker events fill the
 * image and file lists, and showAttachments redraws both lists after each change. When editing,
 * the presenter loads the assignment asynchronously into onAssignmentLoaded. Next runs isValid,
 * then uploads any device content before the request is serialized and handed on in
 * openGroupSelection.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputFilter;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.AssignmentFileAdapter;
import com.dalverix.touchapp.adapter.AssignmentImageAdapter;
import com.dalverix.touchapp.callback.DateSetListener;
import com.dalverix.touchapp.databinding.AssignmentBinding2;
import com.dalverix.touchapp.model.entity.assignment.Assignment;
import com.dalverix.touchapp.model.entity.assignment.AssignmentAttachment;
import com.dalverix.touchapp.model.entity.assignment.AssignmentEditPojo;
import com.dalverix.touchapp.model.entity.assignment.SelectedPdfList;
import com.dalverix.touchapp.model.entity.assignment.SelectedUrls;
import com.dalverix.touchapp.model.entity.other.PdfFileDetail;
import com.dalverix.touchapp.model.entity.response.AssignmentEditResponse;
import com.dalverix.touchapp.model.entity.response.FileUploadResponse;
import com.dalverix.touchapp.presenter.AssignmentPresenter;
import com.dalverix.touchapp.presenter.AssignmentPresenter2;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.DatePickerFragment;
import com.dalverix.touchapp.util.InputValidator;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.CustomToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * Creates an assignment, or edits one ("IS_EDIT" with "ASSIGNMENT_ID"): title, description, start
 * and due date, whether a submission is required and locked after the due date, whether comments
 * are allowed, and attached images (sent merged into one PDF) and PDF files. Next uploads the new
 * files and goes on to SelectGroupsActivity (FROM_MODULE 1), which posts it; "IS_FROM_CLASS_STORY"
 * is passed on.
 *
 * The binding's field names do not follow the views: nameInput holds the title, descriptionInput
 * the description, pointsInput the start date and titleInput the due date; publishSwitch is
 * "submission required", reminderSwitch "locked after due date", enableSwitch "allow comments",
 * dateLayout the attach button and saveButton the next button (see AssignmentBinding3).
 */
public class AddNewAssignmentActivity extends BaseActivity implements View.OnClickListener, DateSetListener {

    /**
     * Request code for the gallery chooser, matched in onActivityResult.
     */
    private static final int PICK_IMAGE = 1;
    /**
     * Picker tags: onDateSet tells the start and due pickers apart by comparing the picker view's
     * tag with these.
     */
    private static final String START_DATE = "START_DATE";
    private static final String DUE_DATE = "DUE_DATE";
    /**
     * Sent as PDF_DOCU_FROM to the PDF picker and checked in onEventBusEvent, so selections made
     * for other screens are ignored here.
     */
    private static final String PDF_FROM = "ADD_ASSIGNMENT";

    private Context context;
    private AssignmentBinding2 binding;
    private AssignmentPresenter2 assignmentService;
    private Assignment assignment;
    private AssignmentFileAdapter fileAdapter;
    private boolean isEdit;
    private boolean isFromClassStory;
    /**
     * The files of the edited assignment, and whether any of them was removed since.
     */
    private List<AssignmentAttachment> serverAttachments = new ArrayList<>();
    /**
     * False until the adapter reports a removal; remoteAttachments then keeps only the server
     * files still listed instead of all loaded ones.
     */
    private boolean serverAttachmentMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_addnewassignment_layout);
        context = this;
        setToolbarTitle(getString(R.string.assignment));
        assignmentService = new AssignmentPresenter2(this);
        // A blank assignment is bound at once so the switches and pickers have an object to write
        // into before, or without, an edit load.
        setAssignment(new Assignment());

        // This row is shown only when the current user's organization allows comments.
        binding.dateText.setVisibility(ClassConnectApp.getEventState().getCurrentUser().isAllowCommentsForOrganization()
                ? View.VISIBLE : View.GONE);
        // The request stores the comment flag as an int, 1 for on and 0 for off.
        binding.enableSwitch.setOnCheckedChangeListener((button, checked) ->
                assignmentService.getCreateRequest().setAllowComments(checked ? 1 : 0));
        // These lambdas read the assignment field when they fire, so after setAssignment swaps in
        // a loaded assignment, later toggles write into the new object.
        binding.publishSwitch.setOnCheckedChangeListener((button, checked) -> assignment.setAssignmentSubmissionRequired(checked));
        binding.reminderSwitch.setOnCheckedChangeListener((button, checked) -> assignment.setAssignmentLockedAfterDueDate(checked));
        // The dates come from pickers only.
        binding.pointsInput.setFocusable(false);
        // Taps on the date fields are routed to onClick, which opens the matching picker.
        binding.pointsInput.setOnClickListener(this);
        binding.titleInput.setFocusable(false);
        binding.titleInput.setOnClickListener(this);
        binding.dateLayout.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        for (EditText editText : new EditText[]{binding.nameInput, binding.descriptionInput}) {
            // The emoji filter is applied to title and description only; the date fields are not
            // typed into.
            editText.setFilters(new InputFilter[]{CommonHelper.getEmojiFilter(this)});
        }
        // Images show in a three-column grid and files in a plain list below.
        binding.attachmentsRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        binding.submissionsRecycler.setLayoutManager(new LinearLayoutManager(context));
        // The file list does not scroll on its own, so it scrolls with the outer scroll view.
        binding.submissionsRecycler.setNestedScrollingEnabled(false);
        // Starts empty; in edit mode onAssignmentLoaded adds the server files, and onEventBusEvent
        // adds or drops device PDFs.
        fileAdapter = new AssignmentFileAdapter(context, new ArrayList<>());
        binding.submissionsRecycler.setAdapter(fileAdapter);
        // Hides the attachment sections while both lists are empty.
        showAttachments();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isEdit = extras.getBoolean("IS_EDIT", false);
            isFromClassStory = extras.getBoolean("IS_FROM_CLASS_STORY", false);
            if (isEdit) {
                // Loading is asynchronous: the form stays blank until the presenter calls
                // onAssignmentLoaded with the response.
                assignmentService.editAssignment(this::onAssignmentLoaded, binding.scrollView, extras.getInt("ASSIGNMENT_ID"));
            }
        }
    }

    private void setAssignment(Assignment assignment) {
        this.assignment = assignment;
        assignmentService.getCreateRequest().setAssignment(assignment);
        binding.setAssignment(assignment);
    }

    /**
     * Fills the form with the assignment being edited, its switches, groups and files.
     */
    private void onAssignmentLoaded(AssignmentEditResponse response) {
        // A null response is ignored without a message.
        if (response != null) {
            try {
                if (response.getStatus() == 200 && response.getAssignment() != null) {
                    AssignmentEditPojo edit = response.getAssignment();
                    // A fresh assignment is built from the edit data, with the dates both as
                    // milliseconds (used for the picker limits) and as strings (checked by
                    // isValid).
                    Assignment loaded = new Assignment();
                    loaded.setAssignmentId(edit.getAssignmentId());
                    loaded.setAssignmentTitle(edit.getAssignmentTitle());
                    loaded.setAssignmentDescription(edit.getAssignmentDescription());
                    loaded.setAssignmentStartDate(edit.getAssignmentStartDate());
                    loaded.setAssignmentDueDate(edit.getAssignmentDueDate());
                    loaded.setStartDate(edit.getStartDate());
                    loaded.setDueDate(edit.getDueDate());
                    setAssignment(loaded);
                    // setChecked fires the listeners from onCreate only when the state changes,
                    // copying the flags into the loaded assignment.
                    binding.publishSwitch.setChecked(edit.isAssignmentSubmissionRequired());
                    binding.reminderSwitch.setChecked(edit.isAssignmentLockedAfterDueDate());
                    binding.enableSwitch.setChecked(edit.getAllowComments() == 1);
                    // Set directly as well, since the switch listener does not fire when the
                    // switch already shows the loaded value.
                    assignmentService.getCreateRequest().setAllowComments(edit.getAllowComments());
                    // The groups travel in the request to SelectGroupsActivity, where they are
                    // shown as selected.
                    assignmentService.getCreateRequest().setGroupList(edit.getGroupList());
                    if (edit.getAssignmentAttachmentList() != null) {
                        // Kept as the reference list that remoteAttachments filters against when
                        // the request is sent.
                        serverAttachments = edit.getAssignmentAttachmentList();
                        // Server files are listed by their file URL, which openAttachment joins to the
                        // base URL to download them.
                        for (AssignmentAttachment attachment : serverAttachments) {
                            SelectedUrls selectedUrls = new SelectedUrls();
                            selectedUrls.setAttachmentId(attachment.getAssignmentAttachmentId());
                            // Marks the entry as a server file, which openAttachment downloads and
                            // remoteAttachments keeps by id.
                            selectedUrls.setFromSDCard(false);
                            selectedUrls.setBaseImageUrl(attachment.getBaseImageUrl());
                            selectedUrls.setAttechmetDisplayName(attachment.getAssignmentAttachmentFileUrl());
                            fileAdapter.addFile(selectedUrls);
                        }
                    }
                    showAttachments();
                } else {
                    CustomToast.show(context, response.getMessage(), 0);
                }
            } catch (Exception e) {
                // Any failure while filling the form is only logged; the form keeps what it had.
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == binding.pointsInput) {
            // The start date can be no earlier than today.
            showDatePicker(CommonHelper.getCurrentTimeMillis(), START_DATE);
        } else if (view == binding.titleInput) {
            // The due date cannot come before the start date.
            long start = assignment.getAssignmentStartDate();
            // A start date of 0 means none was picked; then today is the lower limit. With a start
            // on the 10th, the due picker begins at the 10th.
            showDatePicker(start != 0 ? start : CommonHelper.getCurrentTimeMillis(), DUE_DATE);
        } else if (view == binding.dateLayout) {
            showAttachOptions();
        } else if (view == binding.saveButton) {
            // The keyboard is closed first so error messages on the fields are not hidden behind
            // it.
            CommonHelper.hideKeyboard(binding.nameInput, context);
            if (isValid()) {
                uploadAndSelectGroups();
            }
        }
    }

    private void showDatePicker(long minDate, String tag) {
        new DatePickerFragment(context, this, minDate, 0, tag).show(getSupportFragmentManager(), tag);
    }

    /**
     * A new start date later than the due date clears the due date.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth, 0, 0, 0);
        // Formatted from the start of the day; the due date text comes from the same day, so
        // resetting the time below does not change it.
        String date = CommonHelper.formatDate(calendar.getTimeInMillis(), getString(R.string.date_formate));
        if (START_DATE.equals(view.getTag())) {
            assignment.setAssignmentStartDate(calendar.getTimeInMillis());
            binding.pointsInput.setText(date);
            binding.pointsLayout.setError(null);
            // Compares full timestamps: a start at 00:00 on the due day stays before a due date at
            // 23:59:59 that day, so only a later day clears it. Due on the 10th with a new start
            // on the 12th clears it.
            if (assignment.getAssignmentDueDate() != 0 && assignment.getAssignmentDueDate() < calendar.getTimeInMillis()) {
                assignment.setAssignmentDueDate(0);
                binding.titleInput.setText("");
            }
        } else if (DUE_DATE.equals(view.getTag())) {
            // The assignment is due at the end of the picked day.
            calendar.set(year, month, dayOfMonth, 23, 59, 59);
            assignment.setAssignmentDueDate(calendar.getTimeInMillis());
            binding.titleInput.setText(date);
            binding.dueDateLayout.setError(null);
        }
    }

    private void showAttachOptions() {
        final CharSequence[] items = {getString(R.string.gallery), getString(R.string.document)};
        new AlertDialog.Builder(context)
                .setTitle(getString(R.string.select_option))
                .setItems(items, (dialog, item) -> {
                    // Option 0 is the gallery; any other choice opens the PDF picker.
                    if (item == 0) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("image/*");
                        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_file)), PICK_IMAGE);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("PDF_DOCU_FROM", PDF_FROM);
                        // The current file list goes along so the PDF picker can show what is
                        // already chosen; its answer returns as a sticky SelectedPdfList event.
                        bundle.putSerializable("PDF_DOCU_LIST", fileAdapter.getFiles());
                        launchActivity(context, GallaryOfPDFActivity.class, false, false, bundle);
                    }
                })
                .show();
    }

    /**
     * A picked image joins the image grid, at most 20 and each once.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The Uri string is added to the request's image list, which showAttachments reads
            // again to rebuild the grid.
            List<String> images = assignmentService.getCreateRequest().getImageList();
            String uri = data.getData().toString();
            // Duplicates are found by Uri string. With 19 images a 20th is accepted; at 20 the
            // next is refused.
            if (images.contains(uri)) {
                CommonHelper.showToast(context, getString(R.string.allraeady_selected), 0);
            } else if (images.size() >= 20) {
                CommonHelper.showToast(context, getString(R.string.toast_assignment_max_image), 0);
            } else {
                images.add(uri);
                showAttachments();
            }
        }
    }

    /**
     * The PDF picker's selection is the whole set of device files wanted: device files left out
     * are dropped and new ones added; server files stay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventBusEvent(SelectedPdfList selectedPdfList) {
        if (!PDF_FROM.equals(selectedPdfList.getFrom())) {
            return;
        }
        // Removed once handled so the same selection is not applied again when the activity
        // registers in a later onStart.
        EventBus.getDefault().removeStickyEvent(selectedPdfList);
        // After the loop below, this holds only newly picked names: each kept device file removes
        // its own name.
        List<String> picked = new ArrayList<>();
        for (PdfFileDetail pdf : selectedPdfList.getPdfDetailList()) {
            picked.add(pdf.getDisplayName());
        }
        Iterator<SelectedUrls> iterator = fileAdapter.getFiles().iterator();
        while (iterator.hasNext()) {
            SelectedUrls file = iterator.next();
            // Matched by display name. With device files a.pdf and b.pdf and a selection of a.pdf
            // and c.pdf, b.pdf is dropped, a.pdf stays and picked ends as c.pdf.
            if (file.isFromSDCard() && !picked.remove(file.getAttechmetDisplayName())) {
                iterator.remove();
            }
        }
        for (PdfFileDetail pdf : selectedPdfList.getPdfDetailList()) {
            // The details are walked again to get the file path that belongs to each new name.
            if (picked.contains(pdf.getDisplayName())) {
                SelectedUrls selectedUrls = new SelectedUrls();
                selectedUrls.setAttechmetBaseUrl(pdf.getFilePath());
                selectedUrls.setFromSDCard(true);
                selectedUrls.setAttechmetDisplayName(pdf.getDisplayName());
                fileAdapter.getFiles().add(selectedUrls);
            }
        }
        // Entries were changed in the adapter's list directly, so the adapter has to be told.
        fileAdapter.notifyDataSetChanged();
        showAttachments();
    }

    private void showAttachments() {
        List<String> images = assignmentService.getCreateRequest().getImageList();
        // A new image adapter is built on each call instead of notifying the old one.
        binding.attachmentsRecycler.setAdapter(new AssignmentImageAdapter(context, images));
        binding.attachmentsRecycler.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        binding.submissionsRecycler.setVisibility(fileAdapter.getFiles().isEmpty() ? View.GONE : View.VISIBLE);
        // The attachment block is hidden only when there are neither images nor files.
        binding.attachmentLayout.setVisibility(images.isEmpty() && fileAdapter.getFiles().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Device files open in the PDF viewer; server files are downloaded and then opened.
     */
    public void openAttachment(SelectedUrls selectedUrls) {
        if (selectedUrls.isFromSDCard()) {
            Bundle bundle = new Bundle();
            // The local path is opened read-only in the PDF viewer.
            bundle.putString("DOWNLOAD_FILE", selectedUrls.getAttechmetBaseUrl());
            bundle.putBoolean("FILE_EDITABLE", false);
            launchActivity(context, OpenPdfFileActivity.class, false, false, bundle);
        } else {
            // The download URL is the server's base URL joined to the file URL held as display
            // name.
            new AssignmentPresenter(context).downloadFile(selectedUrls.getBaseImageUrl() + selectedUrls.getAttechmetDisplayName(),
                    selectedUrls.getAttechmetDisplayName(), selectedUrls.getAttachmentId(), true);
        }
    }

    /**
     * Called by AssignmentFileAdapter once a file was removed from the list.
     */
    public void setServerAttachmentMode(boolean serverAttachmentMode) {
        this.serverAttachmentMode = serverAttachmentMode;
    }

    /**
     * Exposes the presenter, and with it the create request, to code holding this activity.
     */
    public AssignmentPresenter2 getAssignmentService() {
        return assignmentService;
    }

    /**
     * A title, a start date and a due date are required; the description may have up to 500
     * characters.
     */
    private boolean isValid() {
        // Every check runs without returning early, so all faulty fields show their errors at
        // once.
        boolean valid = true;
        // The limit comes from a string resource, parsed as a number and also shown in the
        // message.
        String maxLength = getString(R.string.MaxLengthFiveHundred);
        if (StringUtils.isBlank(assignment.getAssignmentTitle())) {
            binding.nameInput.setError(getString(R.string.error_enter_title));
            valid = false;
        }
        // A blank description is allowed and skips the length check.
        if (!StringUtils.isBlank(assignment.getAssignmentDescription())
                && !InputValidator.hasMaxLength(assignment.getAssignmentDescription(), Integer.parseInt(maxLength))) {
            binding.descriptionInput.setError(String.format(getString(R.string.MaxLengthErrorMessage), maxLength));
            valid = false;
        }
        // The dates are checked in their string form, with the errors shown on their layouts.
        if (StringUtils.isBlank(assignment.getStartDate())) {
            binding.pointsLayout.setError(getString(R.string.error_startdate));
            valid = false;
        }
        if (StringUtils.isBlank(assignment.getDueDate())) {
            binding.dueDateLayout.setError(getString(R.string.error_duedate));
            valid = false;
        }
        return valid;
    }

    /**
     * Images (merged into one PDF by the presenter) and device files are uploaded first; the
     * request then lists the uploaded files and the server files that stay.
     */
    private void uploadAndSelectGroups() {
        // Device content means any picked image or any PDF from the device; server files alone
        // need no upload.
        boolean hasDeviceFiles = !assignmentService.getCreateRequest().getImageList().isEmpty();
        for (SelectedUrls file : fileAdapter.getFiles()) {
            hasDeviceFiles |= file.isFromSDCard();
        }
        if (!hasDeviceFiles) {
            // Without an upload the request lists only the server files that stay.
            assignmentService.getCreateRequest().setAttachmentList(remoteAttachments());
            openGroupSelection();
            return;
        }
        // A copy of the file list is handed to the presenter, so later changes to the adapter's
        // list do not alter the upload.
        assignmentService.getCreateRequest().setSelectedAttachement(new ArrayList<>(fileAdapter.getFiles()));
        assignmentService.uploadAssignmentFiles(this::onFilesUploaded, binding.scrollView, "ASSIGNMENT_CREATE");
    }

    private void onFilesUploaded(FileUploadResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    // Each returned URL becomes an editable PDF attachment; uploaded files come
                    // first, followed by the server files that stay.
                    List<AssignmentAttachment> attachments = new ArrayList<>();
                    if (response.getMultiImageURL() != null) {
                        for (String url : response.getMultiImageURL()) {
                            AssignmentAttachment attachment = new AssignmentAttachment();
                            attachment.setAssignmentAttachmentFileUrl(url);
                            attachment.setAssignmentAttachmentEditable(true);
                            attachment.setAttachmentMediaType(getString(R.string.pdf));
                            attachments.add(attachment);
                        }
                    }
                    attachments.addAll(remoteAttachments());
                    assignmentService.getCreateRequest().setAttachmentList(attachments);
                    openGroupSelection();
                } else {
                    // On a failed upload the message is shown and the user stays on the form.
                    CustomToast.show(context, response.getMessage(), 0);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * The server files that stay: all of them as loaded while none was removed, otherwise the
     * ones still listed.
     */
    private List<AssignmentAttachment> remoteAttachments() {
        // With no removal reported, all loaded server files are kept, say ids 4 and 7 both.
        if (!serverAttachmentMode) {
            return new ArrayList<>(serverAttachments);
        }
        List<AssignmentAttachment> attachments = new ArrayList<>();
        for (SelectedUrls file : fileAdapter.getFiles()) {
            for (AssignmentAttachment attachment : serverAttachments) {
                // Only server entries still in the list are kept, matched by attachment id and in
                // list order: with 4 removed and 7 listed, only 7 remains.
                if (!file.isFromSDCard() && attachment.getAssignmentAttachmentId() == file.getAttachmentId()) {
                    attachments.add(attachment);
                }
            }
        }
        return attachments;
    }

    private void openGroupSelection() {
        Bundle bundle = new Bundle();
        // FROM_MODULE 1 and IS_UPDATE_ASSIGNMENT tell SelectGroupsActivity to post this request as
        // an assignment, created or updated.
        bundle.putInt("FROM_MODULE", 1);
        bundle.putBoolean("IS_UPDATE_ASSIGNMENT", isEdit);
        bundle.putBoolean("IS_FROM_CLASS_STORY", isFromClassStory);
        bundle.putSerializable("ASSIGNMENT_DATA", assignmentService.getCreateRequest());
        navigateToActivity(context, SelectGroupsActivity.class, false, false, bundle);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is paired with onStart/onStop; a sticky PDF selection posted while the
        // picker was in front is delivered on this call.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
