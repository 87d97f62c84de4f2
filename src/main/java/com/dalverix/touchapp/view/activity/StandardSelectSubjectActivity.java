/*
 * Shows a single-column list of lectures for one organization level and division, arranged as ten
 * fixed slots by lecture order. readExtras collects the level id, division id, SINGLE_IN_A_DAY
 * value and attendance data before fetchSubjects sends the two ids. On status 200 with a non-empty
 * timetable, showSubjects builds ten placeholder lectures named "-" and replaces each slot whose
 * order is 1 to 10. It then passes the list, the division id and the attendance data to
 * SubjectSelectAdapter; otherwise it shows the no-lecture image and text.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.SubjectSelectAdapter;
import com.dalverix.touchapp.databinding.AbstractSubjectListBinding;
import com.dalverix.touchapp.model.entity.response.StudentAttendanceListResponse;
import com.dalverix.touchapp.model.entity.response.SubjectListResponse;
import com.dalverix.touchapp.model.entity.response.SubjectResponse;
import com.dalverix.touchapp.presenter.AttendancePresenter;
import com.dalverix.touchapp.view.custom.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class StandardSelectSubjectActivity extends BaseActivity {
    /***************************************
     * PRIVATE Members
     ***************************************/
    private AbstractSubjectListBinding binding;
    private Context context;
    private AttendancePresenter organizationApi;
    /**
     * Stays 0, like divisionId, when no extras were passed.
     */
    private int organizationLevelId;
    private int divisionId;
    private SubjectSelectAdapter adapter;
    /**
     * Once initLectures runs, this holds exactly ten entries, and index i holds the lecture with
     * order i + 1.
     */
    private List<SubjectResponse> lectures;
    /**
     * Taken from the ATTENDENCE_STUDENT_DATA extra and handed unchanged to the adapter.
     */
    private StudentAttendanceListResponse attendanceData;
    private String singleInADay;

    /**
     * ACTIVITY LIFECYCLE METHODS
     **/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_subject_layout);

        // Init Reference of Api
        context = this;
        organizationApi = new AttendancePresenter(context);

        // Makes this activity available to the layout through data binding.
        binding.setActivity(this);

        // First read the extras passed to this activity
        readExtras();

        setScreenTitle(getString(R.string.select_lecture));


        // Load subjects from server
        fetchSubjects();
    }

    /**
     * Fetch the lecture list
     */
    private void fetchSubjects() {
        // Relies on readExtras having run first, since both ids come from the extras; the result
        // arrives in onSubjectsLoaded.
        organizationApi.loadSubjects(response -> onSubjectsLoaded(response), binding.rootLayout, organizationLevelId, divisionId);
    }


    /**
     * Completion handler of view subjects api call
     *
     * @param response Subject list response
     */
    private void onSubjectsLoaded(SubjectListResponse response) {
        try {
            if (response != null) {
                if (response.getStatus() == 200) {
                    showSubjects(response);
                } else {
                    CustomToast.show(context, response.getMessage(), 0);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Sets up the adapter & List View
     *
     * @param response Subject list response
     */
    private void showSubjects(SubjectListResponse response) {
        if (response.getTimetableDetailList() != null && !response.getTimetableDetailList().isEmpty()) {
            // Starts from ten fresh placeholders on each load, so slots that the timetable does
            // not fill show "-".
            initLectures();
            for (SubjectResponse s : response.getTimetableDetailList()) {
                // If two entries share an order, the later one overwrites the earlier; orders
                // outside 1 to 10 are dropped.
                placeLecture(s.getOrder(), s);
            }


            adapter = new SubjectSelectAdapter(
                    context,
                    lectures, divisionId, attendanceData);
            // One lecture per row, unlike the four-column grids on the other screens.
            RecyclerView.LayoutManager recyclerViewLayoutManager = new GridLayoutManager(this, 1);
            binding.subjectList.setLayoutManager(recyclerViewLayoutManager);
            binding.subjectList.setAdapter(adapter);
            binding.noSubjectFoundText.setVisibility(View.GONE);
            binding.noLectureImage.setVisibility(View.GONE);
        } else {
            binding.noLectureImage.setVisibility(View.VISIBLE);
            binding.noSubjectFoundText.setVisibility(View.VISIBLE);
            // In the empty case the list is hidden and the no-lecture image and text are shown.
            binding.subjectList.setVisibility(View.GONE);
        }
    }

    /**
     * Read the arguments passed to this instance
     */
    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            organizationLevelId = extras.getInt("ORGANIZATION_LEVEL_ID");
            divisionId = extras.getInt("DIVISION_ID");
            singleInADay = extras.getString("SINGLE_IN_A_DAY");
            setSingleInADay(singleInADay);
            // The key keeps its spelling as written; the value is null when the extra is absent.
            attendanceData = (StudentAttendanceListResponse) extras.getSerializable("ATTENDENCE_STUDENT_DATA");

        }
    }

    public AttendancePresenter getOrganizationApi() {
        return organizationApi;
    }

    /**
     * Place lecture at individual location in array targeted by it's order.
     * This method will fail, if lecturse list is not initialized.
     *
     * @param lectureNumber subject number
     * @param subject       subject data
     */
    private void placeLecture(int lectureNumber, SubjectResponse subject) {
        // Maps order n to index n - 1; for example, order 3 replaces the placeholder at index 2,
        // and any value outside 1 to 10 matches no case and is ignored.
        switch (lectureNumber) {
            case 1:
                lectures.set(0, subject);
                break;
            case 2:
                lectures.set(1, subject);
                break;
            case 3:
                lectures.set(2, subject);
                break;
            case 4:
                lectures.set(3, subject);
                break;
            case 5:
                lectures.set(4, subject);
                break;
            case 6:
                lectures.set(5, subject);
                break;
            case 7:
                lectures.set(6, subject);
                break;
            case 8:
                lectures.set(7, subject);
                break;
            case 9:
                lectures.set(8, subject);
                break;
            case 10:
                lectures.set(9, subject);
                break;
        }
    }

    /**
     * Initialize a collection of existing 10 lectures with a default value '-'
     */
    private void initLectures() {
        // The 10 only sets the capacity; the list stays empty until the loop adds entries, and
        // placeLecture's set() calls need all ten entries to exist.
        lectures = new ArrayList<>(10);
        for (int i = 1; i <= 10; i++) {
            SubjectResponse defaultLecture = new SubjectResponse();
            defaultLecture.setLectureName("-");
            // Each placeholder keeps its slot's order, from 1 to 10, so the adapter sees a
            // complete sequence even when no lecture is scheduled.
            defaultLecture.setOrder(i);
            lectures.add(defaultLecture);
        }
    }

    public String getSingleInADay() {
        return singleInADay;
    }

    public void setSingleInADay(String singleInADay) {
        this.singleInADay = singleInADay;
    }
}
