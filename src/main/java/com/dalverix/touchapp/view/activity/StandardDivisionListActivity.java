/*
 * Shows organization levels (standards and divisions) in a four-column grid for choosing a level.
 * onCreate binds AttendancePresenter as the view model and requests the level list. When that
 * request returns status 200, the callback first reads the SINGLE_IN_A_DAY extra, calling finish
 * when the extras or that value are missing or blank. It then fills a StandardDivisionAdapter or
 * shows the no-data view.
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
import com.dalverix.touchapp.adapter.StandardDivisionAdapter;
import com.dalverix.touchapp.databinding.StudentListBaseBinding;
import com.dalverix.touchapp.model.entity.response.StandarDivisionListResponse;
import com.dalverix.touchapp.presenter.AttendancePresenter;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.CustomToast;

public class StandardDivisionListActivity extends BaseActivity {
    private Context context;
    private AttendancePresenter attendancePresenter;
    private StudentListBaseBinding binding;
    private StandardDivisionAdapter adapter;
    /**
     * Value of the SINGLE_IN_A_DAY extra, read only after a successful load.
     */
    private String singleInADay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_standard_division_list_layout);

        context = this;

        attendancePresenter = new AttendancePresenter(context);
        setScreenTitle(getString(R.string.title_select_level));

        binding.setViewModel(attendancePresenter);

        fetchDivisions();

        RecyclerView.LayoutManager recyclerViewLayoutManager = new GridLayoutManager(context, 4);
        binding.recyclerView.setLayoutManager(recyclerViewLayoutManager);
        // showDivisions replaces this adapter once data arrives.
        binding.recyclerView.setAdapter(adapter);
    }


    /**
     * Fetch the standard & division list
     */
    private void fetchDivisions() {
        // The response is passed to onDivisionsLoaded; the root layout goes to the presenter with
        // the request.
        attendancePresenter.loadStandardDivisions(response -> onDivisionsLoaded(response), binding.rootLayout);
    }

    /**
     * Callback function for fetch divisions API's completion handler
     *
     * @param divisionsResponse Standard & Division Response
     */
    private void onDivisionsLoaded(StandarDivisionListResponse divisionsResponse) {
        try {
            if (divisionsResponse != null) {
                // Extras are checked only after the server answers 200; on any other status the
                // message is shown as a toast and the screen stays open.
                if (divisionsResponse.getStatus() == 200) {
                    // finish() does not return early, so showDivisions still runs after readExtras
                    // closes the screen.
                    readExtras();
                    showDivisions(divisionsResponse);
                } else {
                    CustomToast.show(context, divisionsResponse.getMessage(), 0);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Display divisions in list
     *
     * @param response Standard & Division Response
     */
    private void showDivisions(StandarDivisionListResponse response) {
        // Only the no-data view is toggled here; the visibility of recyclerView is left unchanged
        // in both branches.
        if (response.getOrganizationLevelList() != null && response.getOrganizationLevelList().size() != 0) {
            adapter = new StandardDivisionAdapter(context, response.getOrganizationLevelList());
            binding.recyclerView.setAdapter(adapter);
            binding.routNoDataFound.setVisibility(View.GONE);
        } else {
            binding.routNoDataFound.setVisibility(View.VISIBLE);
        }

    }

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            setSingleInADay(extras.getString("SINGLE_IN_A_DAY"));
            // A value that StringUtils treats as blank ends the screen the same way as having no
            // extras at all.
            if (StringUtils.isBlank(getSingleInADay())) {
                finish();
            }
        } else {
            finish();
        }
    }

    public String getSingleInADay() {
        return singleInADay;
    }

    public void setSingleInADay(String singleInADay) {
        this.singleInADay = singleInADay;
    }

}
