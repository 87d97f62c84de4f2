/*
 * Lists the divisions under an organization level in a four-column grid. readExtras takes the
 * selected StandardDivision and the MULTIPLE_IN_A_DAY value from the intent, puts the division's
 * organization level id into the student presenter's attendance request and requests the division
 * list. A 200 response fills the grid through a DivisionListAdapter, while a null or empty list
 * shows the empty text instead. The public getters let code holding this activity reach the
 * multiple-in-a-day value and the two attendance presenters.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.DivisionListAdapter;
import com.dalverix.touchapp.databinding.RecyclerToolbarBinding;
import com.dalverix.touchapp.presenter.AttendancePresenter;
import com.dalverix.touchapp.presenter.AttendancePresenter2;
import com.dalverix.touchapp.presenter.StudentPresenter;
import com.dalverix.touchapp.model.entity.response.DivisionListResponse;
import com.dalverix.touchapp.model.entity.response.StandardDivision;
import com.dalverix.touchapp.view.custom.CustomToast;

public class DivisionListActivity extends BaseActivity {
    private Context context;
    private StudentPresenter divisionRepository;
    private RecyclerToolbarBinding binding;
    private DivisionListAdapter divisionAdapter;
    /**
     * The division received in the intent; it supplies the level id for the request and is handed
     * to the adapter with the list.
     */
    private StandardDivision division;
    /**
     * Kept exactly as received, null when the extra is absent, and read only through
     * getMultipleInADay.
     */
    private String multipleInADay;
    private AttendancePresenter attendancePresenter;
    private AttendancePresenter2 divisionHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_division_list_layout);
        context = DivisionListActivity.this;
        divisionRepository = new StudentPresenter(context);
        attendancePresenter = new AttendancePresenter(context);
        divisionHelper = new AttendancePresenter2(context);
        setToolbarTitle(getString(R.string.title_select_divition));
        // Must follow the presenter setup because it uses divisionRepository; it finishes the
        // activity when there are no extras.
        readExtras();

        GridLayoutManager manager = new GridLayoutManager(context, 4);
        binding.recyclerView.setLayoutManager(manager);


    }

    private void readExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The division extra has to be present, because its level id is read on the next line.
            division = (StandardDivision) bundle.getSerializable("ATTENDENCE_DIVISION_DATA");
            multipleInADay = bundle.getString("MULTIPLE_IN_A_DAY");
            divisionRepository.getAttendanceRequest().setOrganizationLevelId(division.getOrganizationLevelId());
            loadDivisions();
        } else {
            finish();
        }
    }

    private void loadDivisions() {
        divisionRepository.getDivisions(divisionListResponse -> onDivisionsLoaded(divisionListResponse));
    }

    private void onDivisionsLoaded(DivisionListResponse divisionListResponse) {
        // A null response is ignored and a non-200 status shows the server message; exceptions are
        // logged to Crashlytics.
        if (divisionListResponse != null) {
            try {
                if (divisionListResponse.getStatus() == 200) {
                    showDivisions(divisionListResponse);
                } else {
                    CustomToast.show(context, divisionListResponse.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    private void showDivisions(DivisionListResponse divisionListResponse) {
        // A new adapter replaces any earlier one on each load.
        if (divisionListResponse.getDivisionList() != null && !divisionListResponse.getDivisionList().isEmpty()) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);
            divisionAdapter = new DivisionListAdapter(context, divisionListResponse.getDivisionList(), division);
            binding.recyclerView.setAdapter(divisionAdapter);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.VISIBLE);
        }
    }

    public String getMultipleInADay() {
        return multipleInADay;
    }

    public AttendancePresenter getAttendancePresenter() {
        return attendancePresenter;
    }

    public AttendancePresenter2 getDivisionHelper() {
        return divisionHelper;
    }
}
