/*
 * Shows one member's answer to an assignment, submitted or under review, and lets the reviewer
 * save or submit a review of it. Intent extras decide which detail loader runs, and its
 * asynchronous reply reaches bindDetail, which fills the views and seeds the presenter's shared
 * review request with attachments and any existing sticker. Save and submit both validate the
 * comment, then either upload attachments that have a copy in the public Downloads folder and
 * merge the returned URLs with the unchanged ones, or send the request directly. Opening an
 * attachment via downloadAttachment passes a storage permission check, then shows a local copy or
 * downloads it.
 */
package com.dalverix.touchapp.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.InputFilter;
import android.view.View;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.AttachmentAdapter;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.databinding.AbstractAssignmentReviewBinding;
import com.dalverix.touchapp.presenter.AssignmentPresenter;
import com.dalverix.touchapp.presenter.AssignmentPresenter2;
import com.dalverix.touchapp.model.entity.assignment.Assignment;
import com.dalverix.touchapp.model.entity.assignment.AssignmentAssignMember;
import com.dalverix.touchapp.model.entity.assignment.AssignmentAttachment;
import com.dalverix.touchapp.model.entity.response.AssignmentSaveSubmitedResponse;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.FileUploadResponse;
import com.dalverix.touchapp.model.entity.response.ViewSaveAssignmentReviewDetail;
import com.dalverix.touchapp.model.entity.sticker.Sticker;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.InputValidator;
import com.dalverix.touchapp.util.SpaceItemDecoration;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.CustomToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*
 Purpose-    Use for  show review assignment/submitted details.
 *************************************************************************/
public class ReviewAssignmentActivity extends BaseActivity implements View.OnClickListener, TabSelectionListener {
    private AbstractAssignmentReviewBinding binding;
    private Context context;
    /**
     * Its getReviewRequest() object is the state shared by this screen: bindDetail,
     * validateComment, onActivityResult, the click handler and the upload callback all read or
     * write the comment, sticker id and attachment list on it before saveReview or submitReview
     * sends it.
     */
    private AssignmentPresenter assignmentService;
    private AssignmentSaveSubmitedResponse submittedResponse;
    private ViewSaveAssignmentReviewDetail reviewResponse;
    private Assignment assignment;
    private AssignmentAssignMember assignmentMember;
    private AttachmentAdapter attachmentAdapter;
    /**
     * assignmentId and memberId stay -1 until loadIntentData reads the extras; stickerId starts at
     * 0 and follows the sticker from the loaded review or the picker, and is handed back to the
     * picker so it can show the current choice.
     */
    private int assignmentId = -1, memberId = -1, stickerId;
    /**
     * Full URL (base URL plus relative file URL) of the attachment waiting for the storage
     * permission result; the grant branch of onRequestPermissionsResult retries it.
     */
    private String pendingFileUrl = null;
    /**
     * Request code for the storage permission request, matched again in
     * onRequestPermissionsResult.
     */
    private final int permissionRequestCode = 1;
    /**
     * Position of the attachment most recently requested through downloadAttachment; -1 means none
     * and makes downloadAttachment do nothing.
     */
    private int pendingPosition = -1;
    /**
     * Set by downloadOrOpenFile when an attachment is opened while the member's status is under
     * review; the save branch of onClick then uploads attachments even when none has a local
     * Downloads path.
     */
    private boolean isUnderReview = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_review_assignment_layout);
        setScreenTitle(getString(R.string.assignment_review));
        context = this;
        assignmentService = new AssignmentPresenter(context);
        // Must exist before loadIntentData, which sets the assignment id on it; later this object
        // is the assignment attached to the saved or submitted request.
        assignment = new Assignment();
        // finish() here only schedules closing, so the listener and filter setup below still run
        // when the extras are missing.
        loadIntentData();
        binding.saveReviewButton.setOnClickListener(this);
        binding.submitReviewButton.setOnClickListener(this);
        binding.selectStickerButton.setOnClickListener(this);
        // setFilters replaces any filters already on the field, leaving the emoji filter as its
        // only one.
        binding.reviewCommentInput.setFilters(new InputFilter[]{CommonHelper.getEmojiFilter(this)});
    }

    /**
     * Fetch data from previous screen
     */
    private void loadIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing id yields -1, which falls into the branch that closes the screen.
            assignmentId = bundle.getInt("ASSIGNMENT_ID", -1);
            assignmentMember = (AssignmentAssignMember) bundle.getSerializable("ASSIGNMENT_MEMBER");
            if (assignmentId != -1 && assignmentMember != null) {
                assignment.setAssignmentId(assignmentId);
                memberId = assignmentMember.getId();
                // The status is compared case-insensitively with localized string resources; a
                // status matching neither under review nor submitted starts no loader, so only the
                // empty layout is shown.
                if (assignmentMember.getAssignmentSubmissionStatus().equalsIgnoreCase(context.getString(R.string.under_review))) {
                    loadReviewDetail();
                } else if (assignmentMember.getAssignmentSubmissionStatus().equalsIgnoreCase(context.getString(R.string.submited))) {
                    loadSubmittedDetail();
                }
            } else {
                // Either the id or the member extra is absent, so there is nothing to show.
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * get review assignment detail
     */
    private void loadReviewDetail() {
        // The reply is routed to onReviewDetailLoaded; the progress view is handed to the
        // presenter along with the two ids.
        assignmentService.getSaveReviewDetail(response -> onReviewDetailLoaded(response), binding.progressView, assignmentId, memberId);
    }

    /**
     * review  asynchronous response
     *
     * @param response
     */
    private void onReviewDetailLoaded(ViewSaveAssignmentReviewDetail response) {
        // A null reply is ignored, a non-200 status shows the server message, and any exception
        // while binding is logged to Crashlytics instead of crashing the screen.
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    reviewResponse = response;
                    // The response must be cached first because bindDetail reads it from the
                    // field, not from a parameter.
                    bindDetail(false);
                } else {
                    CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * get submitted assignment detail
     */
    private void loadSubmittedDetail() {
        assignmentService.getSaveSubmitDetail(response -> onSubmittedDetailLoaded(response), binding.progressView, assignmentId, memberId);
    }

    /**
     * submitted  asynchronous response
     *
     * @param response
     */
    private void onSubmittedDetailLoaded(AssignmentSaveSubmitedResponse response) {
        // Same handling as onReviewDetailLoaded, but caches the submitted-detail response and
        // binds with isSubmitted true.
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    submittedResponse = response;
                    bindDetail(true);
                } else {
                    CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
    }

    /**
     * bind assignment details
     *
     * @param isSubmitted
     */
    private void bindDetail(boolean isSubmitted) {
        // Falls back to the first name when the display name is blank.
        if (StringUtils.isBlank(assignmentMember.getDisplayName())) {
            binding.memberName.setText(assignmentMember.getFirstName());
        } else {
            binding.memberName.setText(assignmentMember.getDisplayName());
        }
        // Each branch also needs its cached response; for example, bindDetail(true) with
        // submittedResponse still null fills only the member name.
        if (isSubmitted && submittedResponse != null) {
            // The epoch millis are formatted with the date_formate pattern and written back into
            // the response object, and the next line reads that formatted value for display.
            submittedResponse.getSubmittedAssignmentDetail().setSubmisstionDate(CommonHelper.formatMillis(submittedResponse.getSubmittedAssignmentDetail().getAssignmentSubmissionDate(),
                    context.getString(R.string.date_formate)));
            binding.assignmentTitle.setText(submittedResponse.getSubmittedAssignmentDetail().getAssignmentTitle());
            binding.submissionDate.setText(submittedResponse.getSubmittedAssignmentDetail().getSubmisstionDate());
            binding.submissionContent.setText(submittedResponse.getSubmittedAssignmentDetail().getAssignmentSubmissionContent());
            // A null or empty list shows the no-attachment view and never reaches bindAttachments,
            // so the review request's attachment list stays unset.
            if (submittedResponse.getSubmittedAssignmentDetail().getAttachmentList() != null && !submittedResponse.getSubmittedAssignmentDetail().getAttachmentList().isEmpty()) {
                bindAttachments(submittedResponse.getSubmittedAssignmentDetail().getAttachmentList(), isSubmitted);
            } else {
                binding.noAttachmentView.setVisibility(View.VISIBLE);
            }
        } else if (!isSubmitted && reviewResponse != null) {
            reviewResponse.getReviewedAssignmentDetail().setSubmitDate(CommonHelper.formatMillis(reviewResponse.getReviewedAssignmentDetail().getSubmittedDate(),
                    context.getString(R.string.date_formate)));
            binding.assignmentTitle.setText(reviewResponse.getReviewedAssignmentDetail().getAssignmentTitle());
            binding.submissionDate.setText(reviewResponse.getReviewedAssignmentDetail().getSubmitDate());
            binding.submissionContent.setText(reviewResponse.getReviewedAssignmentDetail().getAssignmentSubmittedContent());
            // Prefills the comment so saving again without editing keeps the earlier text.
            binding.reviewCommentInput.setText(reviewResponse.getReviewedAssignmentDetail().getAssignmentReviewComment());
            // The sticker is shown only when the review has a sticker object with a non-null id;
            // otherwise the image view is removed from layout.
            if (reviewResponse.getReviewedAssignmentDetail().getSticker() != null && reviewResponse.getReviewedAssignmentDetail().getSticker().getStickerId() != null) {
                binding.stickerImage.setVisibility(View.VISIBLE);
                // The same placeholder serves while the remote image loads and as the image when
                // the sticker URL is blank.
                Drawable placeHodler = ResourcesCompat.getDrawable(getResources(), R.drawable.sticker_default_vector, null);
                if (!StringUtils.isBlank(reviewResponse.getReviewedAssignmentDetail().getSticker().getStickerImageUrl())) {
                    CommonHelper.loadRoundedImage(context, reviewResponse.getReviewedAssignmentDetail().getSticker().getStickerImageUrl(), placeHodler, binding.stickerImage);
                } else {
                    binding.stickerImage.setImageDrawable(placeHodler);
                }
                // Seeding both the field and the request keeps the existing sticker when the
                // reviewer saves or submits without choosing a new one.
                stickerId = reviewResponse.getReviewedAssignmentDetail().getSticker().getStickerId();
                assignmentService.getReviewRequest().setAssignmentReviewStickerId(reviewResponse.getReviewedAssignmentDetail().getSticker().getStickerId());
            } else {
                binding.stickerImage.setVisibility(View.GONE);
            }
            if (reviewResponse.getReviewedAssignmentDetail().getSubmittedFiles() != null && !reviewResponse.getReviewedAssignmentDetail().getSubmittedFiles().isEmpty()) {
                bindAttachments(reviewResponse.getReviewedAssignmentDetail().getSubmittedFiles(), isSubmitted);
            } else {
                binding.noAttachmentView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * bind assignment attachment list
     *
     * @param attachmentList
     * @param isSubmitted
     */
    private void bindAttachments(List<AssignmentAttachment> attachmentList, boolean isSubmitted) {
        // Clears any views left in the container before the list is rebuilt.
        binding.attachmentContainer.removeAllViews();
        if (attachmentList != null && !attachmentList.isEmpty()) {
            for (int index = 0; index < attachmentList.size(); index++) {
                // For each URL containing "/", the last path segment is treated as a file name; if
                // a file with that name exists in the public Downloads folder, its full local path
                // is stored on the attachment, e.g. "docs/report.pdf" with Downloads/report.pdf
                // present stores that path.
                if (attachmentList.get(index).getAssignmentAttachmentFileUrl().contains("/")) {
                    String attachments[] = attachmentList.get(index).getAssignmentAttachmentFileUrl().split("/");
                    // Requiring more than one segment skips URLs such as "report.pdf/" whose split
                    // leaves a single element.
                    if (attachments != null && attachments.length > 1 && new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + attachments[attachments.length - 1]).exists()) {
                        // A non-blank reviewFileBAseURL is the marker onClick uses to trigger an
                        // upload and collectUnchangedAttachments uses to leave an attachment out.
                        attachmentList.get(index).setReviewFileBAseURL(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + attachments[attachments.length - 1]);
                    }
                }
            }
        } else {
            binding.noAttachmentView.setVisibility(View.VISIBLE);
        }
        if (attachmentList != null && !attachmentList.isEmpty()) {
            binding.noAttachmentView.setVisibility(View.GONE);
            binding.attachmentRecyclerView.setVisibility(View.VISIBLE);
            binding.attachmentRecyclerView.setNestedScrollingEnabled(false);
            SpaceItemDecoration postItemSpaceItemDecoration = new SpaceItemDecoration(context, R.dimen._5sdp);
            binding.attachmentRecyclerView.addItemDecoration(postItemSpaceItemDecoration);
            attachmentAdapter = new AttachmentAdapter(context, (ArrayList<AssignmentAttachment>) attachmentList);
            binding.attachmentRecyclerView.setAdapter(attachmentAdapter);
            // Attachments are laid out four per row.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            binding.attachmentRecyclerView.setLayoutManager(layoutManager);
            attachmentAdapter.notifyDataSetChanged();
        } else {
            binding.noAttachmentView.setVisibility(View.VISIBLE);
        }
        // The same list object, including the local paths set above, becomes the request's
        // attachment list that onClick scans.
        assignmentService.getReviewRequest().setAttachmentList(attachmentList);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Save path: an attachment with a local Downloads path forces an upload before saving;
            // otherwise an attachment opened during this session under review also forces one; a
            // null or empty list saves with a new empty list.
            case R.id.btnSaveAssignmentReview:
                if (validateComment()) {
                    if (assignmentService.getReviewRequest().getAttachmentList() != null && !assignmentService.getReviewRequest().getAttachmentList().isEmpty()) {
                        boolean isLocalUrl = false;
                        for (AssignmentAttachment attachment : assignmentService.getReviewRequest().getAttachmentList()) {
                            if (!StringUtils.isBlank(attachment.getReviewFileBAseURL())) {
                                isLocalUrl = true;
                                break;
                            }
                        }
                        if (isLocalUrl) {
                            // true tells onUploadResponse to finish with saveReview.
                            uploadAttachments(true, assignmentService.getReviewRequest().getAttachmentList());
                        } else {
                            if (assignmentMember.getAssignmentSubmissionStatus().equalsIgnoreCase(context.getString(R.string.under_review))) {
                                if (isUnderReview) {
                                    uploadAttachments(true, assignmentService.getReviewRequest().getAttachmentList());
                                } else {
                                    saveReview(assignmentService.getReviewRequest().getAttachmentList());
                                }
                            } else {
                                saveReview(assignmentService.getReviewRequest().getAttachmentList());
                            }
                        }
                    } else {
                        saveReview(new ArrayList<AssignmentAttachment>());
                    }
                }
                break;
            // Submit path: same checks as save but without the isUnderReview case, and false
            // routes the upload result to submitReview.
            case R.id.btnSubmitAssignmentReview:
                if (validateComment()) {
                    if (assignmentService.getReviewRequest().getAttachmentList() != null && !assignmentService.getReviewRequest().getAttachmentList().isEmpty()) {
                        boolean isLocalUrl = false;
                        for (AssignmentAttachment attachment : assignmentService.getReviewRequest().getAttachmentList()) {
                            if (!StringUtils.isBlank(attachment.getReviewFileBAseURL())) {
                                isLocalUrl = true;
                                break;
                            }
                        }
                        if (isLocalUrl) {
                            uploadAttachments(false, assignmentService.getReviewRequest().getAttachmentList());
                        } else {
                            submitReview(assignmentService.getReviewRequest().getAttachmentList());
                        }
                    } else {
                        submitReview(new ArrayList<AssignmentAttachment>());
                    }
                }
                break;
            case R.id.btnSelSticker:
                Bundle bundle = new Bundle();
                // Request code 2 brings the picker's result back to onActivityResult.
                bundle.putInt("SELECT_STICKER_ID", stickerId);
                launchActivityForResult(context, SelectStickerActivity.class, false, false, 2, bundle);
                break;
        }
    }

    /**
     * Validate assignment review comment
     *
     * @return
     */
    public boolean validateComment() {
        boolean isValideComment = false;
        // The field text is copied into the request before checking, so the request holds the
        // latest text even when validation fails.
        assignmentService.getReviewRequest().setAssignmentReviewComment(binding.reviewCommentInput.getText().toString());
        // Checks run in order blank, too short, too long; only the first failing one puts its
        // error on the field, and the limits come from string resources parsed as integers.
        if (StringUtils.isBlank(assignmentService.getReviewRequest().getAssignmentReviewComment())) {
            InputValidator.showEditTextError(binding.reviewCommentInput, getString(R.string.error_enter_assignment_desc));
        } else if (!InputValidator.hasMinLength(assignmentService.getReviewRequest().getAssignmentReviewComment(), Integer.parseInt(getString(R.string.MinLengthTwo)))) {
            InputValidator.showEditTextError(binding.reviewCommentInput, String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthTwo)));
        } else if (!InputValidator.hasMaxLength(assignmentService.getReviewRequest().getAssignmentReviewComment(), Integer.parseInt(getString(R.string.MaxLengthFiveHundred)))) {
            InputValidator.showEditTextError(binding.reviewCommentInput, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthFiveHundred)));
        } else {
            isValideComment = true;
            // Clears an error left on the field by an earlier failed attempt.
            binding.reviewCommentInput.setError(null);
        }
        return isValideComment;
    }

    /**
     * upload assignment attachment files attachment files  review: true for save ,false for submit
     *
     * @param attachmentList
     */
    private void uploadAttachments(boolean status, List<AssignmentAttachment> attachmentList) {
        // A fresh AssignmentPresenter2 is built per upload and given the list on its own request;
        // the status flag travels through the lambda to onUploadResponse.
        AssignmentPresenter2 assignmentService2 = new AssignmentPresenter2(context);
        assignmentService2.getReviewRequest().setAttachmentList(attachmentList);
        assignmentService2.uploadAssignmentFiles(response -> onUploadResponse(status, response), binding.progressView, "ASSIGNMENT_REVIEW");

    }

    /**
     * upload attachment  asynchronous response
     *
     * @param status
     * @param response
     */
    private void onUploadResponse(boolean status, FileUploadResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    // Builds the attachment list that is actually sent, from the uploaded URLs
                    // plus the untouched attachments.
                    List<AssignmentAttachment> attachmentList = new ArrayList<>();
                    if (response.getMultiImageURL() != null && !response.getMultiImageURL().isEmpty()) {
                        // Attachment i is paired with returned URL i: the inner loop starts at
                        // uploadIndex = i and breaks after its first pass. With 3 attachments and
                        // 2 URLs, the list gets (id0, url0) and (id1, url1), and attachment 2 gets
                        // no uploaded entry.
                        for (int index = 0; index < assignmentService.getReviewRequest().getAttachmentList().size(); index++) {
                            if (index < response.getMultiImageURL().size()) {
                                for (int uploadIndex = index; uploadIndex < response.getMultiImageURL().size(); uploadIndex++) {
                                    if (assignmentService.getReviewRequest().getAttachmentList() != null && !assignmentService.getReviewRequest().getAttachmentList().isEmpty()) {
                                        AssignmentAttachment assignmentAttachment = new AssignmentAttachment();
                                        assignmentAttachment.setAssignmentAttachmentId(assignmentService.getReviewRequest().getAttachmentList().get(index).getAssignmentAttachmentId());
                                        assignmentAttachment.setAssignmentAttachmentFileUrl(response.getMultiImageURL().get(uploadIndex));
                                        assignmentAttachment.setAssignmentAttachmentEditable(true);
                                        // Every rebuilt entry is marked editable and given the pdf
                                        // media type string.
                                        assignmentAttachment.setAttachmentMediaType(context.getString(R.string.pdf));
                                        attachmentList.add(assignmentAttachment);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Attachments without a local path are appended after the uploaded ones,
                    // keeping their remote URLs.
                    attachmentList.addAll(collectUnchangedAttachments());
                    if (status) {
                        saveReview(attachmentList);
                    } else {
                        submitReview(attachmentList);
                    }
                } else {
                    // On a failed upload nothing is saved or submitted; only the message is shown.
                    CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
    }

    /**
     * Returns new copies of the request's attachments whose local Downloads path is blank, keeping
     * id and remote URL, marked editable with the pdf media type; returns an empty list when the
     * request has none.
     */
    private List<AssignmentAttachment> collectUnchangedAttachments() {
        List<AssignmentAttachment> attachmentList = new ArrayList<>();
        if (assignmentService.getReviewRequest().getAttachmentList() != null && !assignmentService.getReviewRequest().getAttachmentList().isEmpty()) {
            for (AssignmentAttachment attachment : assignmentService.getReviewRequest().getAttachmentList()) {
                if (StringUtils.isBlank(attachment.getReviewFileBAseURL())) {
                    AssignmentAttachment assignmentAttachment = new AssignmentAttachment();
                    assignmentAttachment.setAssignmentAttachmentId(attachment.getAssignmentAttachmentId());
                    assignmentAttachment.setAssignmentAttachmentFileUrl(attachment.getAssignmentAttachmentFileUrl());
                    assignmentAttachment.setAssignmentAttachmentEditable(true);
                    assignmentAttachment.setAttachmentMediaType(context.getString(R.string.pdf));
                    attachmentList.add(assignmentAttachment);
                }
            }
        }
        return attachmentList;
    }

    /**
     * submit assignment review
     *
     * @param attachmentList
     */
    private void submitReview(List<AssignmentAttachment> attachmentList) {
        // Member id, reviewer id from the current user's role detail, the id-only assignment and
        // the attachments are all set just before sending, overwriting whatever the request held.
        assignmentService.getReviewRequest().setUserRoleDetailId(memberId);
        assignmentService.getReviewRequest().setAssignmentReviewdBy(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        assignmentService.getReviewRequest().setAssignment(assignment);
        assignmentService.getReviewRequest().setAttachmentList(attachmentList);
        // The review status string is what separates a submitted review from a saved one, which
        // uses the under_review string.
        assignmentService.getReviewRequest().setAssignmentReviewStatus(context.getString(R.string.review));
        assignmentService.getAssignmentReviewDetail(response -> onSubmitResponse(response), binding.progressView);
    }

    /**
     * review assignment  asynchronous response
     *
     * @param response
     */
    private void onSubmitResponse(BaseResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    // On success the server message is used as a string resource name for the
                    // toast, while failures show the message text as received.
                    CommonHelper.showToast(context, CommonHelper.getStringByName(context, response.getMessage()), Toast.LENGTH_SHORT);
                    Bundle bundle = new Bundle();
                    bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_Assignment);
                    // Returns to MainActivity with the assignments drawer item chosen in the
                    // bundle.
                    launchActivity(context, MainActivity.class, true, false, bundle);
                } else {
                    CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
    }

    /**
     * save assignment review
     *
     * @param attachmentList
     */
    private void saveReview(List<AssignmentAttachment> attachmentList) {
        // Same request fields as submitReview; only the under_review status and the
        // saveReviewDetail call differ.
        assignmentService.getReviewRequest().setUserRoleDetailId(memberId);
        assignmentService.getReviewRequest().setAssignmentReviewdBy(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        assignmentService.getReviewRequest().setAssignment(assignment);
        assignmentService.getReviewRequest().setAttachmentList(attachmentList);
        assignmentService.getReviewRequest().setAssignmentReviewStatus(context.getString(R.string.under_review));
        // The callback's reply is cast to BaseResponse before onSaveResponse handles it.
        assignmentService.saveReviewDetail(response -> onSaveResponse((BaseResponse) response), binding.progressView);
    }

    /**
     * save assignment review  asynchronous response
     *
     * @param response
     */
    private void onSaveResponse(BaseResponse response) {
        // Same handling as onSubmitResponse: success shows the resolved message and returns to the
        // assignments drawer item, failure shows the raw message.
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    CommonHelper.showToast(context, CommonHelper.getStringByName(context, response.getMessage()), Toast.LENGTH_SHORT);
                    Bundle bundle = new Bundle();
                    bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_Assignment);
                    launchActivity(context, MainActivity.class, true, false, bundle);
                } else {
                    CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
    }

    @Override
    public void onDialogConfirmed(int requestCode) {
        // 18: request code of the permission dialog shown from onRequestPermissionsResult
        if (requestCode == 18) {
            CommonHelper.openAppSettings(context);
        }
    }

    /**
     * Cancelling the settings dialog does nothing, so pendingFileUrl stays stored until a later
     * grant.
     */
    @Override
    public void onDialogDeclined(int requestCode) {
    }

    /**
     * check storage permission
     *
     * @return true:false
     */
    private boolean hasStoragePermissions() {
        // Both read and write storage permissions must be granted, 0 being
        // PackageManager.PERMISSION_GRANTED.
        int permissionReadState = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionWriteState = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissionReadState == 0 && permissionWriteState == 0;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // On denial, a confirmation dialog is shown with code 18, which onDialogConfirmed turns
            // into opening the app settings.
            if (CommonHelper.hasPermissionDenied(permissions, grantResults)) {
                CommonHelper.showConfirmationDialog(ReviewAssignmentActivity.this, getString(R.string.title_permission), getString(R.string.message_permission)
                        , getString(R.string.ok), getString(R.string.Cancel), false, this, 18);
            } else {
                //got storage permission
                if (!StringUtils.isBlank(pendingFileUrl)) {
                    // Retries the attachment that was waiting on the permission, using the
                    // position stored by downloadAttachment.
                    downloadOrOpenFile(pendingFileUrl, pendingPosition);
                }
            }
        }
    }

    /**
     * check whether the file exists in downloads
     * open the file if it exists
     * download the file otherwise
     *
     * @param fileUrl
     * @param position
     */
    private void downloadOrOpenFile(String fileUrl, int position) {
        // The flag is set before any file check, so merely trying to open an attachment under
        // review makes the next save upload attachments.
        if (assignmentMember.getAssignmentSubmissionStatus().equalsIgnoreCase(context.getString(R.string.under_review))) {
            isUnderReview = true;
        }
        // The last path segment names the file looked up in Downloads, e.g. "base/docs/report.pdf"
        // checks Downloads/report.pdf; a URL without "/" or with only one segment does nothing.
        if (fileUrl.contains("/")) {
            final String attachments[] = fileUrl.split("/");
            if (attachments != null && attachments.length > 1) {
                if (!CommonHelper.fileExists(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + attachments[attachments.length - 1])) {
                    // The full URL is passed as both the download URL and the file name.
                    downloadFile(fileUrl, fileUrl, position);
                } else {
                    openPdfFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + attachments[attachments.length - 1]);
                }
            }
        }
    }

    /**
     * download the file
     *
     * @param fileUrl
     * @param fileName
     * @param selectedPosition
     */
    private void downloadFile(String fileUrl, String fileName, int selectedPosition) {
        // Delegates to the presenter with the list position.
        assignmentService.downloadFile(fileUrl, fileName, selectedPosition, true);

    }

    /**
     * open the file
     *
     * @param pathname
     */
    private void openPdfFile(String pathname) {
        Bundle bundle = new Bundle();
        bundle.putString("DOWNLOAD_FILE", pathname);
        // The viewer is told the file may be edited.
        bundle.putBoolean("FILE_EDITABLE", true);
        launchActivity(context, OpenPdfFileActivity.class, false, false, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 comes from the sticker picker launched in onClick; the sticker is read
        // from a bundle nested in the result intent.
        if (requestCode == 2 && data != null) {
            Bundle bundle = data.getBundleExtra("STICKER_BUNDLE");
            if (bundle != null) {
                // The image becomes visible even if the bundle holds no sticker, in which case the
                // placeholder is shown and the earlier sticker id is kept.
                binding.stickerImage.setVisibility(View.VISIBLE);
                Sticker sticker = (Sticker) bundle.getSerializable("STICKER_DATA");
                if (sticker != null) {
                    stickerId = sticker.getStickerId();
                    // Updating the request here means the new sticker goes out with the next save
                    // or submit.
                    assignmentService.getReviewRequest().setAssignmentReviewStickerId(sticker.getStickerId());
                }
                Drawable placeHodler = ResourcesCompat.getDrawable(binding.stickerImage.getContext().getResources(), R.drawable.sticker_default_vector, null);
                if (sticker != null && !StringUtils.isBlank(sticker.getStickerImageUrl())) {
                    CommonHelper.loadRoundedImage(binding.stickerImage.getContext(), sticker.getStickerImageUrl(), placeHodler, binding.stickerImage);
                } else {
                    binding.stickerImage.setImageDrawable(placeHodler);
                }
            }
        }

    }

    /**
     * Opens or downloads an attachment at a list position; -1 is ignored. From Android M on, a
     * missing storage permission stores the full URL and requests both permissions, and
     * onRequestPermissionsResult resumes the call; older versions grant permissions at install, so
     * the file is handled at once.
     */
    public void downloadAttachment(AssignmentAttachment selectedAttachment, int position) {
        pendingPosition = position;
        if (pendingPosition != -1) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!hasStoragePermissions()) {
                    pendingFileUrl = (selectedAttachment.getBaseImageUrl() + selectedAttachment.getAssignmentAttachmentFileUrl());
                    CommonHelper.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
                } else {
                    //Already have permission, just handle it
                    downloadOrOpenFile((selectedAttachment.getBaseImageUrl() + selectedAttachment.getAssignmentAttachmentFileUrl()), pendingPosition);
                }
            } else {
                downloadOrOpenFile((selectedAttachment.getBaseImageUrl() + selectedAttachment.getAssignmentAttachmentFileUrl()), pendingPosition);
            }
        }
    }
}
