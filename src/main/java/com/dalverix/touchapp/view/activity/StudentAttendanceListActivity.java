/*
 * Shows a class's students in a four-column grid so a teacher can mark attendance and then save or
 * update it through AttendancePresenter2. onCreate reads the intent extras into fields first, then
 * loadAttendance picks the source by module code: code 7 shows a response passed in the extras
 * when it carries status 200 and otherwise fetches the list by level and division, while code 6
 * fetches an existing record for editing by master id. Each successful response goes through
 * displayAttendance, which builds the adapter and hands the enriched response to the presenter, so
 * the later save submits that shared object. Sorting, searching and the all-present/all-absent
 * menu item all act on the adapter's list.
 */
package com.dalverix.touchapp.view.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.AttendanceAdapter;
import com.dalverix.touchapp.databinding.AttendanceBaseBinding;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.StudentAttendanceList;
import com.dalverix.touchapp.model.entity.response.StudentAttendanceListResponse;
import com.dalverix.touchapp.presenter.AttendancePresenter2;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.CustomToast;

public class StudentAttendanceListActivity extends BaseActivity implements SearchView.OnQueryTextListener, View.OnClickListener {
    /**
     * Last successful response, or the one passed in the ATTENDENCE_STUDENT_DATA extra; for module
     * code 7 a non-null one with status 200 is shown without a network call.
     */
    private StudentAttendanceListResponse attendanceResponse;
    /**
     * Chooses between the fresh-entry and edit branches of displayAttendance, and also sets the
     * button text and the success message; false when the extra is absent.
     */
    private boolean updateAttendance;
    private AttendanceBaseBinding binding;
    private String attendanceSubject;
    private Activity activity;
    /**
     * Module code from the FROM_MODULE extra; only 7 and 6 load anything, so any other value,
     * including the default 0, leaves the screen without data.
     */
    private int fromModule;
    private String organizationLevelName;
    private int attendanceMasterId;
    private int timetableDetailId;
    /**
     * Starts from the SINGLE_IN_A_DAY extra and is replaced by the response's attendance type
     * whenever that is non-null.
     */
    private String singleInADay;
    private int organizationLevelId;
    /**
     * Kept from onCreateOptionsMenu so applyStatusToAll can relabel the select-all item; null
     * until the menu has been built.
     */
    private Menu menu;
    /**
     * Created by displayAttendance only when the member list is non-empty, so it stays null for an
     * empty class; applyStatusToAll and onQueryTextChange check for that.
     */
    private AttendanceAdapter adapter;
    /**
     * Besides loading and saving, it receives each displayed response through
     * setAttendanceResponse.
     */
    private AttendancePresenter2 attendanceService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_student_attendance_list_layout);
        attendanceService = new AttendancePresenter2(activity);
        setToolbarTitle(getString(R.string.title_list_of_students));
        // Extras must be read before loadAttendance because the module code, ids and update flag
        // decide what is fetched; binding is already set here because readIntentExtras writes the
        // button text and the last-modified panel.
        readIntentExtras();
        loadAttendance();
        GridLayoutManager gridManager = new GridLayoutManager(activity, 4);

        binding.recyclerView.setLayoutManager(gridManager);
        binding.btnSaveAttendance.setOnClickListener(this);
        binding.sortStudentLayout.sortByNoLayout.setOnClickListener(this);
        binding.sortStudentLayout.sortByNameLayout.setOnClickListener(this);
    }

    /**
     * Division id from the DIVISION_ID extra, 0 when absent; sent with the list request and copied
     * onto every displayed response.
     */
    private int divisionId;

    private void loadAttendance() {
        if (getFromModule() == 7) {
            if (attendanceResponse != null && attendanceResponse.getStatus() == 200) {
                displayAttendance(attendanceResponse);
            } else {
                attendanceService.loadStudentAttendance(this::handleListResponse, getOrganizationLevelId(), divisionId);
            }
        } else if (getFromModule() == 6) {
            // The edit fetch is keyed by the attendance master id; its handler marks the response
            // as an update before display.
            attendanceService.loadAttendanceEdit(this::handleUpdateResponse, binding.rootLayout, getAttendanceMasterId());
        }
    }

    /**
     * Handles the fresh list: status 200 caches and displays it, any other status shows the server
     * message, a null response is ignored, and exceptions thrown while displaying are reported to
     * Crashlytics instead of crashing the screen.
     */
    private void handleListResponse(StudentAttendanceListResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    attendanceResponse = response;
                    displayAttendance(response);
                } else {
                    CustomToast.show(activity, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Same flow as handleListResponse, except setUpdate(true) is written on the response first, so
     * the object later handed to the presenter is flagged as an edit.
     */
    private void handleUpdateResponse(StudentAttendanceListResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    response.setUpdate(true);
                    attendanceResponse = response;
                    displayAttendance(response);
                } else {
                    CustomToast.show(activity, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Sort by number highlights its tab and calls resetFilter to return to the adapter's
        // default order; sort by name highlights the other tab. Both use adapter, which exists
        // only after a non-empty list was displayed.
        switch (view.getId()) {
            case R.id.sortByNoLayout:
                binding.sortStudentLayout.sortByNoLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.light_primary_color, null));
                binding.sortStudentLayout.sortByNameLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
                adapter.resetFilter();
                break;

            case R.id.sortByNameLayout:
                binding.sortStudentLayout.sortByNoLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
                binding.sortStudentLayout.sortByNameLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.light_primary_color, null));
                adapter.sortByName();
                break;

            case R.id.btnSaveAttendance:
                submitAttendance();
                break;
        }
    }

    /**
     * Read the values passed in intent extras
     **/
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing keys fall back to 0, false or null, so the check below treats a level id of
            // 0 and blank strings as absent.
            setFromModule(bundle.getInt("FROM_MODULE"));
            setUpdateAttendance(bundle.getBoolean("IS_UPDATE_ATTENDANCE"));
            setAttendanceMasterId(bundle.getInt("ATTENDENCE_MASTER_ID"));
            setOrganizationLevelId(bundle.getInt("ORGANIZATION_LEVEL_ID"));
            setOrganizationLevelName(bundle.getString("ORAGNIZATION_LEVEL_NAME"));
            setAttendanceSubject(bundle.getString("ATTENDANCE_SUBJECT"));
            setTimetableDetailId(bundle.getInt("TIMETABLEDETAILID"));
            divisionId = bundle.getInt("DIVISION_ID");
            singleInADay = bundle.getString("SINGLE_IN_A_DAY");
            setSingleInADay(singleInADay);
            // A serialized response here lets module code 7 skip the network fetch in
            // loadAttendance.
            if (bundle.containsKey("ATTENDENCE_STUDENT_DATA"))
                attendanceResponse = (StudentAttendanceListResponse) bundle.getSerializable("ATTENDENCE_STUDENT_DATA");
            // The screen is closed only when subject, level name and level id are all missing; any
            // one of them keeps it open.
            if (StringUtils.isBlank(getAttendanceSubject()) && StringUtils.isBlank(getOrganizationLevelName()) && getOrganizationLevelId() == 0) {
                finish();
            }
            if (isUpdateAttendance()) {
                binding.btnSaveAttendance.setText(getString(R.string.btn_update_attendance));
            } else {
                binding.btnSaveAttendance.setText(getString(R.string.btn_save_attendance));
            }

            // The last-modified panel is shown whenever the extra is present, even if its text is
            // empty.
            String lastModifiedBy = bundle.getString("LAST_MODIFIED_BY");
            if (lastModifiedBy != null) {
                binding.relativeLayoutViewAttendance.setVisibility(View.VISIBLE);
                binding.lastModifiedTeacher.setText(lastModifiedBy);
            } else {
                binding.relativeLayoutViewAttendance.setVisibility(View.GONE);
            }

        } else {
            finish();
        }
    }

    /**
     * display attendance list
     **/
    public void displayAttendance(StudentAttendanceListResponse response) {
        // A null or empty member list shows the no-student view and creates no adapter. Otherwise
        // the response is stamped with the current user's role detail and organization, plus
        // level, timetable detail and division, then passed to setAttendanceResponse. This
        // assumes a logged-in user.
        if (!isUpdateAttendance()) {
            // Fresh entry: every member is preset to the present label, so the teacher only needs
            // to change the absentees.
            if (response.getAttendanceMemberList() == null || response.getAttendanceMemberList().isEmpty()) {
                setListVisibility(false);
            } else {
                setListVisibility(true);
                for (int i = 0; i < response.getAttendanceMemberList().size(); i++) {
                    response.getAttendanceMemberList().get(i).setAttendanceStatus(activity.getString(R.string.attendance_present));
                }
                // The sort-by-number tab starts highlighted as the initial order.
                binding.sortStudentLayout.sortByNoLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.light_primary_color, null));
                adapter = new AttendanceAdapter(activity, response.getAttendanceMemberList());
                binding.recyclerView.setAdapter(adapter);
                response.setUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
                response.setOrganizationLevelId(getOrganizationLevelId());
                response.setAttendanceSubjectName(getAttendanceSubject());
                response.setOrganizationId(ClassConnectApp.getEventState().getCurrentUser().getOrganizationId());
                response.setCurrentAcademicYearId(ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId());
                response.setTimetableDetailId(getTimetableDetailId());
                response.setDivisionId(divisionId);
                if (response.getAttendanceType() != null) {
                    setSingleInADay(response.getAttendanceType());
                }
                attendanceService.setAttendanceResponse(response);
            }

        } else if (isUpdateAttendance()) {
            if (response.getAttendanceMemberList() == null || response.getAttendanceMemberList().size() == 0) {
                setListVisibility(false);
            } else {
                setListVisibility(true);
                binding.sortStudentLayout.sortByNoLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.light_primary_color, null));
                response.setUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
                response.setOrganizationId(ClassConnectApp.getEventState().getCurrentUser().getOrganizationId());
                response.setOrganizationLevelId(getOrganizationLevelId());
                response.setTimetableDetailId(getTimetableDetailId());
                response.setDivisionId(divisionId);
                response.setDivisionId(divisionId);

                if (response.getAttendanceType() != null) {
                    setSingleInADay(response.getAttendanceType());
                }
                adapter = new AttendanceAdapter(activity, response.getAttendanceMemberList());
                binding.recyclerView.setAdapter(adapter);
                attendanceService.setAttendanceResponse(response);
            }
        }
    }

    /**
     * save attendance
     **/
    private void submitAttendance() {
        // The cast assumes the presenter delivers a BaseResponse or null to this callback.
        attendanceService.saveAttendance(response -> handleSaveResult((BaseResponse) response), binding.rootLayout);
    }

    /**
     * On status 200 the message depends on isUpdateAttendance, then MainActivity is opened with
     * DRAWER_ITEM set to the attendance drawer entry; other statuses show the server message, and
     * a null response does nothing.
     */
    private void handleSaveResult(BaseResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    if (isUpdateAttendance()) {
                        CommonHelper.showToast(StudentAttendanceListActivity.this, getString(R.string.msg_update_success), Toast.LENGTH_SHORT);
                    } else {
                        CommonHelper.showToast(StudentAttendanceListActivity.this, getString(R.string.msg_save_success), Toast.LENGTH_SHORT);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_Attendance);
                    openActivity(activity, MainActivity.class, true, false, bundle);
                } else {
                    CustomToast.show(activity, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.select_group, menu);
        this.menu = menu;
        // The select-all item starts as the all-absent action; applyStatusToAll flips its title
        // after each use.
        menu.findItem(R.id.select_all).setTitle(getString(R.string.all_absent));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The item's current title decides the action, so the menu title doubles as the toggle
        // state.
        if (id == R.id.select_all) {
            applyStatusToAll(item.getTitle().toString());
        } else if (id == R.id.searchGroup) {
            // The query listener is attached only once the search item is selected, so typing
            // filters the adapter from then on; this path returns true to consume the event, while
            // the select-all path falls through to the superclass.
            SearchView search = (SearchView) MenuItemCompat.getActionView(item);
            search.setOnQueryTextListener(this);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Example: with the title showing the all-absent text, every student becomes absent and the
     * title turns to all-present; the next tap marks everyone present and restores the all-absent
     * title. Titles are compared ignoring case, any other text changes nothing, and the title only
     * flips when the list has at least one student.
     */
    private void applyStatusToAll(String type) {
        if (adapter != null) {
            for (StudentAttendanceList studentList : adapter.getAttendanceList()) {
                if (type.equalsIgnoreCase(getString(R.string.all_absent))) {
                    studentList.setAttendanceStatus(getString(R.string.attendance_absent));
                    menu.findItem(R.id.select_all).setTitle(getString(R.string.all_present));
                } else if (type.equalsIgnoreCase(getString(R.string.all_present))) {
                    studentList.setAttendanceStatus(getString(R.string.attendance_present));
                    menu.findItem(R.id.select_all).setTitle(getString(R.string.all_absent));
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    public boolean isUpdateAttendance() {
        return updateAttendance;
    }

    public void setUpdateAttendance(boolean updateAttendance) {
        this.updateAttendance = updateAttendance;
    }

    public int getAttendanceMasterId() {
        return attendanceMasterId;
    }

    public void setAttendanceMasterId(int attendanceMasterId) {
        this.attendanceMasterId = attendanceMasterId;
    }

    public String getOrganizationLevelName() {
        return organizationLevelName;
    }

    public void setOrganizationLevelName(String organizationLevelName) {
        this.organizationLevelName = organizationLevelName;
    }

    public int getFromModule() {
        return fromModule;
    }

    public void setFromModule(int fromModule) {
        this.fromModule = fromModule;
    }

    public String getAttendanceSubject() {
        return attendanceSubject;
    }

    /**
     * Returning false leaves submit to the SearchView's default handling; filtering already
     * happens in onQueryTextChange.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    public void setAttendanceSubject(String attendanceSubject) {
        this.attendanceSubject = attendanceSubject;
    }

    public int getOrganizationLevelId() {
        return organizationLevelId;
    }

    public void setOrganizationLevelId(int organizationLevelId) {
        this.organizationLevelId = organizationLevelId;
    }

    public int getTimetableDetailId() {
        return timetableDetailId;
    }

    public void setTimetableDetailId(int timetableDetailId) {
        this.timetableDetailId = timetableDetailId;
    }

    /**
     * Filters on every keystroke, including an empty query; does nothing before an adapter exists.
     */
    @Override
    public boolean onQueryTextChange(String query) {
        if (adapter != null)
            adapter.filter(query);

        return false;
    }

    /**
     * true shows the grid, sort bar and save button and hides the no-student image and text; false
     * does the reverse, so an empty class offers no save button.
     */
    public void setListVisibility(boolean isStudent) {
        if (isStudent) {
            binding.sortStudentLayout.sortByExtraLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.btnSaveAttendance.setVisibility(View.VISIBLE);
            binding.imgNoStudent.setVisibility(View.GONE);
            binding.tvNoStudentFound.setVisibility(View.GONE);
        } else {
            binding.sortStudentLayout.sortByExtraLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.btnSaveAttendance.setVisibility(View.GONE);
            binding.imgNoStudent.setVisibility(View.VISIBLE);
            binding.tvNoStudentFound.setVisibility(View.VISIBLE);
        }
    }

    public String getSingleInADay() {
        return singleInADay;
    }

    public void setSingleInADay(String singleInADay) {
        this.singleInADay = singleInADay;
    }


}
