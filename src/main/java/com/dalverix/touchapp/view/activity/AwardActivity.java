package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.View;
import android.widget.DatePicker;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.AwardAdapter;
import com.dalverix.touchapp.callback.DateSetListener;
import com.dalverix.touchapp.databinding.AwardBinding2;
import com.dalverix.touchapp.model.entity.response.AwardListResponse;
import com.dalverix.touchapp.presenter.AwardViewModel;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.DatePickerFragment;
import com.dalverix.touchapp.view.custom.CustomToast;

import java.util.Calendar;

/**
 * Awards of a user, or, with "Is_ASSIGN", the organization's awards that a teacher assigns to the
 * user on a chosen date (AwardAdapter asks and sends). Extras as for SkillActivity: "GROUP_ID",
 * "ORG_DISPLAY_NAME", "LOGGEDIN_USER_ROLE_DETAIL_ID", "USER_ROLE_DETAIL_ID".
 */
public class AwardActivity extends BaseActivity implements SearchView.OnQueryTextListener, DateSetListener {

    private Context context;
    private AwardBinding2 binding;
    private AwardViewModel presenter;
    private AwardAdapter adapter;

    /**
     * UserRoleDetailId of the logged-in user, and of the user whose awards are shown or assigned.
     */
    private int loggedInUserRoleDetailId;
    private int userRoleDetailId;
    private String orgDisplayName;
    private int groupId;
    private boolean assign;
    /**
     * Award date in millis; null until the teacher picks one.
     */
    private Long selectedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_award_layout);
        context = this;
        presenter = new AwardViewModel(this);
        binding.setAward(presenter);
        loggedInUserRoleDetailId = ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId();
        userRoleDetailId = loggedInUserRoleDetailId;
        readExtras();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        if (assign) {
            setScreenTitle(getString(R.string.assign_award) + " TO " + orgDisplayName);
            binding.textDate.setVisibility(View.VISIBLE);
            binding.edtTextForDate.setFocusable(false);
            binding.edtTextForDate.setOnClickListener(view -> showDatePicker());
            presenter.loadOrganizationAwards(this::onAwardsLoaded, binding.rootLayout, loggedInUserRoleDetailId,
                    ClassConnectApp.getEventState().getCurrentUser().getOrganizationId());
        } else {
            setScreenTitle(getString(loggedInUserRoleDetailId == userRoleDetailId ? R.string.title_my_award : R.string.title_award));
            binding.textDate.setVisibility(View.GONE);
            presenter.loadAwardList(this::onAwardsLoaded, binding.rootLayout, loggedInUserRoleDetailId, userRoleDetailId);
        }
    }

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            groupId = extras.getInt("GROUP_ID");
            orgDisplayName = extras.getString("ORG_DISPLAY_NAME");
            assign = extras.getBoolean("Is_ASSIGN", false);
            loggedInUserRoleDetailId = extras.getInt("LOGGEDIN_USER_ROLE_DETAIL_ID", loggedInUserRoleDetailId);
            userRoleDetailId = extras.getInt("USER_ROLE_DETAIL_ID", userRoleDetailId);
        }
    }

    private void onAwardsLoaded(AwardListResponse response) {
        try {
            if (response != null) {
                if (response.getStatus() == 200) {
                    if (response.getAwardList() != null && !response.getAwardList().isEmpty()) {
                        setListVisible(true);
                        adapter = new AwardAdapter(context, response.getAwardList(), this);
                        binding.recyclerView.setAdapter(adapter);
                    } else {
                        setListVisible(false);
                    }
                } else {
                    CustomToast.show(context, response.getMessage(), 0);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * An award can be dated today at the latest.
     */
    private void showDatePicker() {
        DatePickerFragment datePicker = new DatePickerFragment(context, this, 0, CommonHelper.getCurrentTimeMillis(), "");
        if (selectedDate != null) {
            Bundle arguments = new Bundle();
            arguments.putString("date", binding.edtTextForDate.getText().toString());
            datePicker.setArguments(arguments);
        }
        datePicker.show(getSupportFragmentManager(), "AWARD_DATE");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        selectedDate = calendar.getTimeInMillis();
        binding.edtTextForDate.setText(CommonHelper.formatDate(selectedDate, getString(R.string.date_formate)));
        showDateError(true);
    }

    /**
     * Called by AwardAdapter: false shows that a date is needed, true clears that.
     */
    public void showDateError(boolean dateSelected) {
        binding.textDate.setError(dateSelected ? null : getString(R.string.error_award_date));
    }

    /**
     * Keeps the grid and the empty view mutually exclusive.
     */
    public void setListVisible(boolean flag) {
        binding.recyclerView.setVisibility(flag ? View.VISIBLE : View.GONE);
        binding.routNoAwardFound.setVisibility(flag ? View.GONE : View.VISIBLE);
    }

    public AwardViewModel getPresenter() {
        return presenter;
    }

    public int getLoggedInUserRoleDetailId() {
        return loggedInUserRoleDetailId;
    }

    public int getUserRoleDetailId3() {
        return userRoleDetailId;
    }

    public boolean isAssign() {
        return assign;
    }

    public int getGroupId() {
        return groupId;
    }

    public Long getSelectedDate() {
        return selectedDate;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search_menu));
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Awards are filtered by title once the list has loaded.
        if (adapter != null) {
            adapter.filter(newText);
        }
        return false;
    }
}
