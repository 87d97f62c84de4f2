/*
 * Lets the user pick students for a communication from a level-wise list loaded through
 * StudentListPresenter. onCreate seeds selectedStudents and levelId from the extras before it
 * starts the request. A status-200 response goes to showLevels, which builds the tabs and keeps
 * the response so addStudent can map the shown tab back to its level. StudentAdapter changes the
 * shared selection through addStudent and removeStudent, and the Done item copies it into the
 * result.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.AbstractStudentTabsBinding;
import com.dalverix.touchapp.model.entity.response.StudentListResponse;
import com.dalverix.touchapp.model.entity.response.StudentResponse;
import com.dalverix.touchapp.model.entity.student.StudentDetail;
import com.dalverix.touchapp.presenter.StudentListPresenter;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.fragment.StudentListFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lets a teacher tick the students a communication goes to, one tab per level. The students chosen
 * before come in as "STUDENT_DETAIL" (with "LEVEL_ID") and show ticked; Done returns the selection
 * with result code 125 under "STUDENT_BUNDLE" ("STUDENT_DETAIL", "LEVEL_ID").
 */
public class SelectStudentActivity extends BaseActivity {

    private Context context;
    private AbstractStudentTabsBinding binding;
    private StudentListPresenter studentModel;
    /**
     * Stays null until showLevels receives a non-empty level list. While it is null, addStudent
     * leaves levelId unchanged.
     */
    private StudentListResponse response;
    /**
     * This list is handed to every StudentListFragment in showLevels. Entries are matched by
     * student id.
     */
    private List<StudentDetail> selectedStudents = new ArrayList<>();
    /**
     * With -1 no level matches in showLevels, so the first tab opens.
     */
    private int levelId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_student_layout);
        context = this;
        setToolbarTitle(getString(R.string.title_select_student));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing key gives null, which leaves the selection empty.
            List<StudentDetail> students = (List<StudentDetail>) extras.getSerializable("STUDENT_DETAIL");
            if (students != null) {
                selectedStudents.addAll(students);
            }
            levelId = extras.getInt("LEVEL_ID", -1);
        }

        studentModel = new StudentListPresenter(context);
        binding.setModel(studentModel);
        studentModel.loadStudentList(this::onStudentsLoaded, binding.rootLayout);
    }

    private void onStudentsLoaded(StudentListResponse response) {
        try {
            if (response != null) {
                if (response.getStatus() == 200) {
                    showLevels(response);
                } else {
                    CustomToast.show(context, response.getMessage(), 0);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * One selection-mode StudentListFragment per level; the tab of the level chosen before opens
     * first.
     */
    private void showLevels(StudentListResponse response) {
        // With a null or empty list, the response field is not stored.
        if (response.getLevelwiseStudentList() != null && !response.getLevelwiseStudentList().isEmpty()) {
            this.response = response;
            GroupDetailForStudentActivity.TabPagerAdapter pagerAdapter =
                    new GroupDetailForStudentActivity.TabPagerAdapter(getSupportFragmentManager());
            int currentTab = 0;
            for (int i = 0; i < response.getLevelwiseStudentList().size(); i++) {
                StudentResponse level = response.getLevelwiseStudentList().get(i);
                // The tab label is the display name, or the level name when the display name is
                // blank.
                pagerAdapter.addFragment(StudentListFragment.newInstance(level.getStudentList(), level.getLevelId(),
                        level.getDivisionList(), true, selectedStudents),
                        !StringUtils.isBlank(level.getLevelDisplayName()) ? level.getLevelDisplayName() : level.getLevelName());
                // Example: if levelId is 7 and the level at index 2 has id 7, currentTab becomes
                // 2. When several levels share the id, the last one wins.
                if (level.getLevelId() == levelId) {
                    currentTab = i;
                }
            }
            binding.studentViewPager.setAdapter(pagerAdapter);
            // A limit equal to the number of levels keeps every level's page created rather than
            // rebuilt while the user switches tabs.
            binding.studentViewPager.setOffscreenPageLimit(response.getLevelwiseStudentList().size());
            binding.studentTabLayout.setupWithViewPager(binding.studentViewPager);
            // This is set after setupWithViewPager, so the tab strip and the pager show the same
            // tab.
            binding.studentViewPager.setCurrentItem(currentTab);
            binding.tvNoGroupFound.setVisibility(View.GONE);
        } else {
            binding.studentTabLayout.setVisibility(View.GONE);
            binding.studentViewPager.setVisibility(View.GONE);
            binding.tvNoGroupFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by StudentAdapter when a student is ticked; the level is the one of the shown tab.
     */
    public void addStudent(StudentDetail studentDetail) {
        // Removing first keeps each student in the list at most once. Example: with a selection of
        // [id 5], ticking id 5 again removes it and adds it back, leaving one entry.
        removeStudent(studentDetail);
        selectedStudents.add(studentDetail);
        if (response != null) {
            // The level comes from the tab shown at tick time, and the latest tick wins. Unticking
            // never changes levelId.
            levelId = response.getLevelwiseStudentList().get(binding.studentViewPager.getCurrentItem()).getLevelId();
        }
    }

    /**
     * Called by StudentAdapter when a student is unticked.
     */
    public void removeStudent(StudentDetail studentDetail) {
        Iterator<StudentDetail> iterator = selectedStudents.iterator();
        while (iterator.hasNext()) {
            // The whole list is scanned, so every entry with this id is removed, not only the
            // first.
            if (iterator.next().getStudentId() == studentDetail.getStudentId()) {
                iterator.remove();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.done_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.done_menu) {
            Bundle bundle = new Bundle();
            // Putting a copy in the bundle freezes the selection as it stands when Done is tapped.
            bundle.putSerializable("STUDENT_DETAIL", new ArrayList<>(selectedStudents));
            bundle.putInt("LEVEL_ID", levelId);
            Intent intent = new Intent();
            intent.putExtra("STUDENT_BUNDLE", bundle);
            setResult(125, intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
