/*
 * Shows a four-column grid of teachers for one student and hands a teacher back to the calling
 * screen as a result. onCreate reads any teacher chosen earlier from the TEACHER_DATA extra. It
 * then takes the student's role detail id from the current user: their own for STUDENT_ROLE,
 * otherwise their child's. With that id it asks CommunicationPresenter for the teacher list. The
 * callback marks the entry matching the preselected teacher as checked before giving the list to
 * TeacherAdapter, or shows the no-teacher view, and pressing back returns a bundle with result
 * code 225.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.TeacherAdapter;
import com.dalverix.touchapp.databinding.TeacherListBaseBinding;
import com.dalverix.touchapp.model.entity.communication.TeacherDetail;
import com.dalverix.touchapp.model.entity.response.AllTeacherListResponse;
import com.dalverix.touchapp.presenter.CommunicationPresenter;
import com.dalverix.touchapp.view.custom.CustomToast;

/**
 * SelectTeacherActivity Activity Class
 * <p>
 * This shows the available teachers for class
 */
public class SelectTeacherActivity extends BaseActivity {

    /***************************************
     * PRIVATE PROPERTIES
     ***************************************/
    private Context context;
    /**
     * Presenter that runs the teacher list request; it is created after loadExtras and before
     * fetchTeachers needs it.
     */
    private CommunicationPresenter teacherApi;
    private TeacherListBaseBinding binding;

    // User Role detail Id of the student (the logged-in student or the logged-in user's child)
    private int roleDetailId = -1;
    private TeacherAdapter adapter;
    /**
     * Teacher passed in by the caller, or null when there are no extras or no TEACHER_DATA entry;
     * it pre-checks a grid item and is what returnResult sends back.
     */
    private TeacherDetail selectedTeacher = null;

    /************************************************************************
     * ACTIVITY LIFECYCLE METHODS
     ************************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later view access goes through this binding, so it must be set before
        // fetchTeachers can show results or the empty view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_teacher_layout);

        context = this;
        setScreenTitle(getString(R.string.select_teacher));
        // Read the extras sent by calling Activity
        loadExtras();

        // The presenter gets this activity as its context.
        teacherApi = new CommunicationPresenter(context);

        // Grid Layout
        RecyclerView.LayoutManager recyclerViewLayoutManager = new GridLayoutManager(context, 4);
        // Four teachers per row.
        binding.teacherRecyclerView.setLayoutManager(recyclerViewLayoutManager);


        // READ LOGGED-IN USER's ROLE INFO
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equalsIgnoreCase("STUDENT_ROLE"))
            roleDetailId = ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId();
        else
            roleDetailId = ClassConnectApp.getEventState().getCurrentUser().getChildUserRoleDetailId();

        // Load the available teachers
        fetchTeachers();
    }

    /**
     * Reads the extras bundled with calling intent
     */
    private void loadExtras() {
        // Read extras from the intent
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            selectedTeacher = (TeacherDetail) extras.getSerializable("TEACHER_DATA");
        }
    }

    /**
     * Loads and displays all the teachers available for the student
     */
    private void fetchTeachers() {
        // The result arrives in onTeachersLoaded. roleDetailId must already be set by onCreate,
        // since a call before that would send the initial -1.
        teacherApi.getAllTeachers(response -> onTeachersLoaded(response), binding.rootLayout, roleDetailId);
    }


    /**
     * Completion handler of teacher api call for fetching list of teachers
     *
     * @param allTeachersResponse teacher list response object. Contains collection of teacher details
     */
    private void onTeachersLoaded(AllTeacherListResponse allTeachersResponse) {
        try {
            if (allTeachersResponse != null) {
                // Only status 200 fills the grid; any other status shows the server's message as a
                // toast, and a null response leaves the screen unchanged.
                if (allTeachersResponse.getStatus() == 200) {
                    showTeachers(allTeachersResponse);
                } else {
                    CustomToast.show(context, allTeachersResponse.getMessage(), 0);
                }
            }
        } catch (Exception e) {
            // An exception while handling the response is logged to Crashlytics instead of ending
            // the activity.
            Crashlytics.logException(e);
        }
    }

    /**
     * Show Teacher List in RecyclerView
     *
     * @param allTeachersResponse Teacher List
     */
    private void showTeachers(AllTeacherListResponse allTeachersResponse) {
        // A null or empty list takes the else branch, which hides the grid and shows the
        // no-teacher view.
        if (allTeachersResponse.getUserList() != null && !allTeachersResponse.getUserList().isEmpty()) {
            if (selectedTeacher != null) {
                for (TeacherDetail td : allTeachersResponse.getUserList()) {
                    // Matching is by role detail id, not object identity: with a preselected id of
                    // 12, every entry whose id is 12 is marked checked.
                    if (td.getUserRoleDetailId() == selectedTeacher.getUserRoleDetailId()) {
                        td.setCheck(true);
                    }
                }
            }
            binding.teacherRecyclerView.setVisibility(View.VISIBLE);
            binding.routNoTeacherFound.setVisibility(View.GONE);
            // The adapter also receives the preselected teacher along with the list it came from.
            adapter = new TeacherAdapter(
                    context,
                    allTeachersResponse.getUserList(),
                    selectedTeacher
            );
            binding.teacherRecyclerView.setAdapter(adapter);
        } else {
            binding.teacherRecyclerView.setVisibility(View.GONE);
            binding.routNoTeacherFound.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Placeholder with id -1 that stands for no selection; returnResult only uses it when no
        // teacher was passed in.
        TeacherDetail teacherDetail = new TeacherDetail();
        teacherDetail.setUserRoleDetailId(-1);
        returnResult(teacherDetail);
    }

    private void returnResult(TeacherDetail teacherDetail) {
        Bundle bundle = new Bundle();
        // A preselected teacher takes precedence over the argument, so back returns the teacher
        // the caller supplied.
        if (selectedTeacher != null) {
            bundle.putSerializable("TEACHER_DATA", selectedTeacher);
        } else {
            bundle.putSerializable("TEACHER_DATA", teacherDetail);
        }
        Intent returnIntent = new Intent();
        // The caller has to read TEACHER_DATA from the bundle stored under TEACHER_BUNDLE and
        // check for result code 225, not RESULT_OK.
        returnIntent.putExtra("TEACHER_BUNDLE", bundle);
        ((BaseActivity) context).setResult(225, returnIntent);
        ((BaseActivity) context).finish();
    }
}
