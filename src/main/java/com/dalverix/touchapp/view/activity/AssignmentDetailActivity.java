/*
 * Shows one assignment's details and lets the user open its attachments or go on to submission.
 * onCreate reads the assignment id and story-owner flag from the intent, picks a role detail id
 * from the current user, and asks AssignmentPresenter for the detail. The response callback fills
 * the binding, keeps the response for the submit screen, and sets the status label, action button
 * and member tabs by owner flag, parent role and due state. Owners get three tabs that split the
 * assigned members by submission status. Attachment taps pass a storage-permission check, hold the
 * URL while permission is requested, then replace any same-named file in Downloads before
 * downloading.
 */
package com.dalverix.touchapp.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.AttachmentAdapter;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.databinding.AssignmentDetailBindingBase;
import com.dalverix.touchapp.presenter.AssignmentPresenter;
import com.dalverix.touchapp.model.entity.assignment.AssignmentAssignMember;
import com.dalverix.touchapp.model.entity.assignment.AssignmentAttachment;
import com.dalverix.touchapp.model.entity.response.AssignmentDetailResponse;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.SpaceItemDecoration;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.fragment.AssignedMembersFragment;
import com.dalverix.touchapp.view.fragment.ReviewedStudentsFragment;
import com.dalverix.touchapp.view.fragment.SubmittedStudentsFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AssignmentDetailActivity extends BaseActivity implements View.OnClickListener, TabSelectionListener {
    private AssignmentDetailBindingBase binding;
    private Context context;
    /**
     * Presenter for both the detail request and attachment downloads; it is built in onCreate
     * before readIntentExtras can start the request.
     */
    private AssignmentPresenter assignmentService;
    private int assignmentId;
    private boolean isStoryOwner;
    private AttachmentAdapter attachmentAdapter;
    /**
     * Permission request code; onRequestPermissionsResult handles only the value 1, so the two
     * must stay equal.
     */
    private final int requestCode = 1;
    /**
     * URL held while the permission request is open, so the download can go ahead once permission
     * is granted; null until an attachment is tapped without permission.
     */
    private String pendingDownloadUrl = null;
    /**
     * Set only by bindAssignmentDetail after a 200 response; openSubmitAssignment does nothing
     * while it is null.
     */
    private AssignmentDetailResponse assignmentDetail;
    /**
     * Starts at -1, the value readIntentExtras treats as missing.
     */
    private int userRoleDetailId = -1;
    private AssignmentPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_assignment_detail_layout);
        context = this;
        assignmentService = new AssignmentPresenter(context);
        setToolbarTitle(getString(R.string.assignment_detail));
        binding.actionButton.setOnClickListener(this);
        // Runs after the presenter and binding exist, because it can start the network request or
        // finish the activity.
        readIntentExtras();
        CommonHelper.adjustToolbarMargin(this, binding.infoLayoutOne);
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing id falls back to -1, which finishes the activity below; a missing owner
            // flag means the non-owner view.
            assignmentId = extras.getInt("ASSIGNMENT_ID", -1);
            isStoryOwner = extras.getBoolean("IS_STORY_OWNER", false);
            // Parents view the assignment for their child, so the child's role detail id is sent
            // instead of their own; the role name match ignores case.
            if (!ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().
                    equalsIgnoreCase("PARENT_ROLE")) {
                userRoleDetailId = ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId();
            } else {
                userRoleDetailId = ClassConnectApp.getEventState().getCurrentUser().getChildUserRoleDetailId();
            }
            // The detail cannot be requested without both ids, so the screen closes instead of
            // showing an empty layout.
            if (assignmentId != -1 && userRoleDetailId != -1) {
                fetchAssignmentDetail();

            } else {
                finish();
            }

        } else {
            finish();
        }
    }

    private void populateTabs(AssignmentDetailResponse assignmentDetailResponse) {
        // With a null or empty member list no adapter is set and the pager stays empty.
        if(assignmentDetailResponse.getUserList()!=null && !assignmentDetailResponse.getUserList().isEmpty()){

            List<AssignmentAssignMember> submittedMembers =new ArrayList<>();
            List<AssignmentAssignMember> reviewMembers =new ArrayList<>();
            // Each member lands in at most one filtered list: submitted or under review go to the
            // first, reviewed to the second, and blank or other statuses appear only in the
            // assigned tab. For example five members with statuses submitted, under review,
            // review, blank and draft give titles starting 5, 2 and 1.
            for(AssignmentAssignMember assignmentAssignMember:assignmentDetailResponse.getUserList()){
                if(!StringUtils.isBlank(assignmentAssignMember.getAssignmentSubmissionStatus())){
                    if(assignmentAssignMember.getAssignmentSubmissionStatus().equalsIgnoreCase(context.getString(R.string.submited)) ||
                            assignmentAssignMember.getAssignmentSubmissionStatus().equalsIgnoreCase(context.getString(R.string.under_review))){
                        submittedMembers.add(assignmentAssignMember);
                    }else if(assignmentAssignMember.getAssignmentSubmissionStatus().equalsIgnoreCase(context.getString(R.string.review))){
                        reviewMembers.add(assignmentAssignMember);
                    }
                }
            }

           // A new adapter is built on each call; each title is the member count, a space and a
           // label, the last two labels upper-cased.
           pagerAdapter = new AssignmentPagerAdapter(getSupportFragmentManager());
           pagerAdapter.addFragment(AssignedMembersFragment.newInstance(assignmentDetailResponse.getUserList(),assignmentId),
                   assignmentDetailResponse.getUserList().size()+" "+context.getString(R.string.assigned));
            pagerAdapter.addFragment(SubmittedStudentsFragment.newInstance(submittedMembers,assignmentId),
                    submittedMembers.size()+" "+context.getString(R.string.submited).toUpperCase());
            pagerAdapter.addFragment(ReviewedStudentsFragment.newInstance(reviewMembers,assignmentId),
                    reviewMembers.size()+" "+context.getString(R.string.review).toUpperCase());
            binding.viewPager.setAdapter(pagerAdapter);
            binding.viewPager.setCurrentItem(0);
            // A limit of 2 keeps all three pages alive around the current one, so switching tabs
            // does not recreate the member fragments.
            binding.viewPager.setOffscreenPageLimit(2);
            // Called after setAdapter so the tabs are built from the adapter's page titles.
            binding.tabLayout.setupWithViewPager(binding.viewPager);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the submit button id is handled; clicks from any other view fall through.
        switch (view.getId()) {
            case R.id.btnSubmitAssignment:
                openSubmitAssignment();
                break;
        }
    }

    private void startDownload(String attachedUrl, String fileName, int position) {
        // Callers in this class pass -1 as the position and the URL itself as the file name; false
        // is always sent as the last argument.
        assignmentService.downloadFile(attachedUrl, fileName, position, false);
    }

    private void openSubmitAssignment() {
        // Before the detail response is bound there is nothing to hand over, so the tap is
        // ignored.
        if (assignmentDetail != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("ASSIGNMENT_ID", assignmentId);
            // The whole response goes to the submit screen as a Serializable, next to the id.
            bundle.putSerializable("ASSIGNMENT_DATA", assignmentDetail);
            navigateToActivity(context, SubmitAssignmentActivity.class, false, false, bundle);
        }

    }

    private boolean hasStoragePermissions() {
        int readPermission = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Both read and write must be granted; if either is missing, onAttachmentClicked requests
        // both again.
        return readPermission == PackageManager.PERMISSION_GRANTED &&
                writePermission == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Request code 1 is the storage request from onAttachmentClicked. On denial, a dialog tagged
     * 18 offers to open app settings; see onDialogConfirmed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (CommonHelper.hasPermissionDenied(permissions, grantResults)) {
                    // The 18 here must equal the value checked in onDialogConfirmed, which receives
                    // the dialog's confirmation.
                    CommonHelper.showConfirmDialog(this, getString(R.string.title_permission), getString(R.string.message_permission), getString(R.string.ok), getString(R.string.Cancel), false, this, 18);
                } else if (!StringUtils.isBlank(pendingDownloadUrl)) {
                    // Permission was granted, so the URL held from the tapped attachment is
                    // downloaded now.
                    replaceExistingDownload(pendingDownloadUrl);
                }

                break;
        }
    }

    private void replaceExistingDownload(String downloadUrl) {
        // Only the last path segment names the file in Downloads. For a URL ending in files/a.pdf
        // the split's last element is a.pdf, giving Downloads/a.pdf; a URL with no slash starts no
        // download.
        if (downloadUrl.contains("/")) {
            String[] fileNames = downloadUrl.split("/");
            if (fileNames.length > 1) {
                String fullFilename = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        + "/" + fileNames[fileNames.length - 1];
                // An existing file of the same name is deleted first so the new download takes its
                // place; if the delete fails, no download starts.
                if (!CommonHelper.fileExists(fullFilename)) {
                    startDownload(downloadUrl, downloadUrl, -1);

                } else {
                    File file = new File(fullFilename);
                    if (file.delete()) {
                        startDownload(downloadUrl, downloadUrl, -1);
                    }
                }
            }
        }
    }

    /**
     * Assignment detail web service
     */
    private void fetchAssignmentDetail() {
        // The method reference delivers the response to showAssignmentDetail; the coordinator
        // layout is passed along with the two ids.
        assignmentService.getAssignmentDetail(this::showAssignmentDetail, binding.coordinatorLayout,
                assignmentId, userRoleDetailId);
    }

    /**
     * display assignment detail in UI
     *
     * @param assignmentDetailResponse server's response in model
     */
    private void showAssignmentDetail(AssignmentDetailResponse assignmentDetailResponse) {
        // A null response is ignored; a non-200 status shows the server message instead of the
        // detail.
        if (assignmentDetailResponse != null) {
            try {
                if (assignmentDetailResponse.getStatus() == 200) {
                    binding.infoLayoutOne.setVisibility(View.VISIBLE);
                    // The lock notice follows isAssignmentLockedAfterDueDate and the submission
                    // section follows isAssignmentSubmissionRequired, both set before binding.
                    if (assignmentDetailResponse.getAssignment().isAssignmentLockedAfterDueDate()) {
                        binding.infoLayoutTwo.setVisibility(View.VISIBLE);
                    } else {
                        binding.infoLayoutTwo.setVisibility(View.GONE);
                    }
                    if (assignmentDetailResponse.getAssignment().isAssignmentSubmissionRequired()) {
                        binding.contentLayoutFour.setVisibility(View.VISIBLE);
                    } else {
                        binding.contentLayoutFour.setVisibility(View.GONE);
                    }
                    bindAssignmentDetail(assignmentDetailResponse);
                } else {
                    CustomToast.show(context, assignmentDetailResponse.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception ex) {
                // Any exception while binding, such as a null assignment inside the response, is
                // logged and not rethrown, so the screen may stay partly filled.
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Data binding
     *
     * @param assignmentDetail server's response in model
     */
    private void bindAssignmentDetail(AssignmentDetailResponse assignmentDetail) {
        // Formatted dates are written back onto the model before binding, so the layout reads
        // display strings rather than the raw start and due dates.
        assignmentDetail.getAssignment().setStartDate(CommonHelper.formatDate(assignmentDetail.
                getAssignment().getAssignmentStartDate(), context.getString(R.string.date_formate)));
        assignmentDetail.getAssignment().setDueDate(CommonHelper.formatDate(assignmentDetail.
                getAssignment().getAssignmentDueDate(), context.getString(R.string.date_formate)));
        binding.setAssignmentDetail(assignmentDetail);
        // Kept for openSubmitAssignment, which sends it to the submit screen.
        this.assignmentDetail = assignmentDetail;
        if (assignmentDetail.getAssignment().getAssignmentAttachmentList() != null &&
                !assignmentDetail.getAssignment().getAssignmentAttachmentList().isEmpty()) {
            showAttachments(assignmentDetail.getAssignment().getAssignmentAttachmentList());
        } else {
            binding.infoText.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isBlank(assignmentDetail.getAssignment().getAssignmentDescription())) {
            // A blank description shows a dash placeholder.
            binding.headingTwo.setText("  -");
        } else {
            binding.headingTwo.setText(assignmentDetail.getAssignment().getAssignmentDescription());
        }
        // Not submitted and under review map to their own display strings; submitted, draft and
        // review show the server value as received; any other non-blank value leaves the status
        // text unchanged while its section is still shown.
        if (!StringUtils.isBlank(assignmentDetail.getAssignment().getSubmissionStatus())) {
            binding.contentLayoutThree.setVisibility(View.VISIBLE);
            if (assignmentDetail.getAssignment().getSubmissionStatus().equalsIgnoreCase(context.getString(R.string.not_submit))) {
                binding.statusText.setText(context.getString(R.string.status_not_submit));
            } else if (assignmentDetail.getAssignment().getSubmissionStatus().equalsIgnoreCase(context.getString(R.string.submited))) {
                binding.statusText.setText(assignmentDetail.getAssignment().getSubmissionStatus());
            } else if (assignmentDetail.getAssignment().getSubmissionStatus().equalsIgnoreCase(context.getString(R.string.draft))) {
                binding.statusText.setText(assignmentDetail.getAssignment().getSubmissionStatus());
            } else if (assignmentDetail.getAssignment().getSubmissionStatus().equalsIgnoreCase(context.getString(R.string.review))) {
                binding.statusText.setText(assignmentDetail.getAssignment().getSubmissionStatus());
            } else if (assignmentDetail.getAssignment().getSubmissionStatus().equalsIgnoreCase(context.getString(R.string.under_review))) {
                binding.statusText.setText(context.getString(R.string.status_under_review));
            }
        } else {

            binding.contentLayoutThree.setVisibility(View.GONE);
        }
        // Owners get a colored label: ended when past due, pending when unpublished, otherwise
        // running, with due checked first. They never get the action button and always get the
        // member tabs.
        if (isStoryOwner) {
            if (assignmentDetail.getAssignment().isDueStatus()) {
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText(context.getString(R.string.ended));
                binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.red));
            } else if (!assignmentDetail.getAssignment().isPublished()) {
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText(context.getString(R.string.pending));
                binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.red));
            } else {
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText(context.getString(R.string.running));
                binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.green));
            }
            binding.actionButton.setVisibility(View.GONE);
            binding.tabLayout.setVisibility(View.VISIBLE);
            binding.viewPager.setVisibility(View.VISIBLE);
            populateTabs(assignmentDetail);
        } else {
            // Parents see only an ended label when past due, and never the action button or tabs.
            if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().
                    equalsIgnoreCase("PARENT_ROLE")) {
                if (assignmentDetail.getAssignment().isDueStatus()) {
                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.titleText.setText(context.getString(R.string.ended));
                }else{
                    binding.titleText.setVisibility(View.GONE);
                }
                binding.actionButton.setVisibility(View.GONE);
                binding.tabLayout.setVisibility(View.GONE);
                binding.viewPager.setVisibility(View.GONE);
            } else {
                // Other users can act before the due date; after it, the button stays only if the
                // assignment is not locked after the due date.
                if (!assignmentDetail.getAssignment().isDueStatus()) {
                    binding.titleText.setVisibility(View.GONE);
                    binding.actionButton.setVisibility(View.VISIBLE);
                    binding.tabLayout.setVisibility(View.GONE);
                    binding.viewPager.setVisibility(View.GONE);
                } else {
                    if (assignmentDetail.getAssignment().isAssignmentLockedAfterDueDate()) {
                        binding.actionButton.setVisibility(View.GONE);
                    } else {
                        binding.actionButton.setVisibility(View.VISIBLE);
                    }
                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.titleText.setText(context.getString(R.string.ended));
                    binding.tabLayout.setVisibility(View.GONE);
                    binding.viewPager.setVisibility(View.GONE);
                }
            }
            // For non-owners the app bar fills its parent and the collapsing toolbar's scroll
            // flags are cleared to 0, so it no longer collapses on scroll.
            binding.appBarLayout.setLayoutParams(new CoordinatorLayout.LayoutParams(
                    CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.
                    LayoutParams.MATCH_PARENT));
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
            params.setScrollFlags(0);
            binding.collapsingToolbar.setLayoutParams(params);
        }
    }

    private void showAttachments(List<AssignmentAttachment> assignmentAttachmentList) {
        if (assignmentAttachmentList != null && !assignmentAttachmentList.isEmpty()) {
            binding.infoText.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.recyclerView.setNestedScrollingEnabled(false);
            // A decoration is added on each call, spacing cells by the _5sdp dimension.
            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(context, R.dimen._5sdp);
            binding.recyclerView.addItemDecoration(spaceItemDecoration);
            // The cast needs the list to be an ArrayList at runtime; otherwise a
            // ClassCastException reaches the catch in showAssignmentDetail.
            attachmentAdapter = new AttachmentAdapter(context, (ArrayList<AssignmentAttachment>)
                    assignmentAttachmentList);
            binding.recyclerView.setAdapter(attachmentAdapter);
            // Attachments are laid out four per row.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            binding.recyclerView.setLayoutManager(layoutManager);
            attachmentAdapter.notifyDataSetChanged();
        } else {
            binding.infoText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDialogConfirmed(int tabSelector) {
        // Only the tag sent by onRequestPermissionsResult opens app settings; any other tag is
        // ignored.
        if (tabSelector == 18) {
            CommonHelper.openAppSettings(context);
        }
    }

    @Override
    public void onDialogDeclined(int tabIndex) {

    }

    /**
     * The download URL is the base image URL joined directly to the attachment's file URL.
     */
    public void onAttachmentClicked(AssignmentAttachment assignmentAttachment) {

        // Runtime permission checks apply from Android M; older versions go straight to the
        // download.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasStoragePermissions()) {
                replaceExistingDownload(assignmentAttachment.getBaseImageUrl() + assignmentAttachment.getAssignmentAttachmentFileUrl());
            } else {
                // Held so onRequestPermissionsResult can download it once both permissions are
                // granted.
                pendingDownloadUrl = assignmentAttachment.getBaseImageUrl() + assignmentAttachment.getAssignmentAttachmentFileUrl();
                String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                CommonHelper.requestPermissions(this, permissions, requestCode);
            }
        } else {
            replaceExistingDownload(assignmentAttachment.getBaseImageUrl() + assignmentAttachment.getAssignmentAttachmentFileUrl());
        }

    }

    /**
     * Pages and titles sit in parallel lists kept in step by addFragment, so a page's index is
     * also its title's index; every page must be added before the adapter is set on the pager.
     */
    static class AssignmentPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public AssignmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * add fragment here
         *
         * @param fragment - Fragment
         * @param title    - String
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}
