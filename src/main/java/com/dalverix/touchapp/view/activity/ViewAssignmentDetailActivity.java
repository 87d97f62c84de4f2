/*
 * Shows the review details of one assignment for one student and downloads its attached files into
 * the public Downloads folder. loadExtras requires both ASSIGNMENT_ID and STUDENT_ID before the
 * presenter fetches the detail, and showAssignmentDetail binds it to a single-column list.
 * downloadFile needs both storage permissions on Android 6.0 and later: when they are missing the
 * path is kept in pendingFilePath, the permission result retries it, and a denial leads to a
 * dialog that can open the app settings.
 */
package com.dalverix.touchapp.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.AssignmentDetailAdapter;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.databinding.AssignmentDetailBinding2;
import com.dalverix.touchapp.model.entity.response.AssignmentViewDetaailResponse;
import com.dalverix.touchapp.presenter.AssignmentPresenter;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.CustomToast;

import java.io.File;

public class ViewAssignmentDetailActivity extends BaseActivity implements TabSelectionListener {
    private AssignmentDetailBinding2 binding;
    private AssignmentDetailAdapter adapter;
    private int assignmentId;
    private int studentId;
    private Context context;
    private AssignmentPresenter assignmentService;
    /**
     * Path waiting for the permission result; set only when downloadFile had to request
     * permissions.
     */
    private String pendingFilePath = null;
    /**
     * Matched in onRequestPermissionsResult to recognise this screen's storage request.
     */
    private final int requestCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_assignment_detail_layout);
        context = this;
        assignmentService = new AssignmentPresenter(context);
        setToolbarTitle(getString(R.string.assignment_detail));
        loadExtras();
        // One column, so each detail row spans the full width.
        GridLayoutManager gridManager = new GridLayoutManager(getApplicationContext(), 1);
        binding.viewAssignmentDetailRecycler.setLayoutManager(gridManager);
    }


    private void loadExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            assignmentId = bundle.getInt("ASSIGNMENT_ID", -1);
            studentId = bundle.getInt("STUDENT_ID", -1);
            // -1 is the default for a missing key, so either absent id closes the screen before
            // any request.
            if (assignmentId == -1 || studentId == -1) {
                finish();
            } else {
                loadAssignment();
            }
        } else {
            finish();
        }
    }

    private void loadAssignment() {
        assignmentService.getReviewAssignmentDetail(response -> handleAssignmentResponse(response), binding.rootLayout, assignmentId, studentId);
    }

    private void handleAssignmentResponse(AssignmentViewDetaailResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    showAssignmentDetail(response);

                } else {
                    CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * A new adapter replaces any previous one on each successful response.
     */
    private void showAssignmentDetail(AssignmentViewDetaailResponse response) {
        adapter = new AssignmentDetailAdapter(context, response.getAllDetail());
        binding.viewAssignmentDetailRecycler.setAdapter(adapter);
    }

    public void downloadFile(String filePath) {
        // Below Android 6.0 permissions are granted at install time, so the runtime check is
        // skipped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasStoragePermission()) {
            pendingFilePath = filePath;
            CommonHelper.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        } else {
            // The file name is the last path segment: for a/b/report.pdf the target is
            // Downloads/report.pdf. A path with no slash, or one like a/ whose split leaves a
            // single element, downloads nothing.
            if (filePath.contains("/")) {
                String[] filePathSplit = filePath.split("/");
                if (filePathSplit.length > 1) {
                    if (!CommonHelper.fileExists(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + filePathSplit[filePathSplit.length - 1])) {
                        startDownload(filePath, filePath, -1);
                    } else {
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + filePathSplit[filePathSplit.length - 1]);
                        if (file.delete()) {
                            startDownload(filePath, filePath, -1);
                        }
                    }
                }
            }
        }
    }

    /**
     * The full path is passed as both source and name, with position -1 and false as fixed
     * arguments.
     */
    private void startDownload(String filePath, String fimeName, int position) {
        assignmentService.downloadFile(filePath, fimeName, position, false);
    }

    private boolean hasStoragePermission() {
        int storeageRead = ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeRead = ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both read and write must be granted for this to return true.
        return storeageRead == PackageManager.PERMISSION_GRANTED && writeRead == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == this.requestCode) {
            // Any denied permission shows a confirmation dialog with id 18, which
            // onDialogConfirmed uses to open the app settings. When all are granted the stored
            // path is retried, and this time it passes the permission check.
            if (CommonHelper.hasPermissionDenied(permissions, grantResults)) {
                CommonHelper.showConfirmDialog(this, getString(R.string.title_permission), getString(R.string.message_permission), getString(R.string.ok), getString(R.string.Cancel), false, this, 18);
            } else {
                if (!StringUtils.isBlank(pendingFilePath)) {
                    downloadFile(pendingFilePath);
                }
            }
        }
    }

    @Override
    public void onDialogConfirmed(int dialogId) {
        if (dialogId == 18)
            CommonHelper.openAppSettings(context);
    }

    /**
     * Declining the dialog does nothing; the pending path stays set.
     */
    @Override
    public void onDialogDeclined(int dialogId) {

    }
}
