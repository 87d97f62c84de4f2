/*
 * Lists skills in a four-column grid with a live search filter, in one of two modes set by the
 * Is_ASSIGN extra. Both role detail ids start as the current user's and can be replaced by extras.
 * In assign mode the screen loads the skills of the current user's organization. Otherwise it
 * loads the skills of the target role as seen by the logged-in role. Either load ends in
 * showSkills, which builds a SkillAdapter or shows the empty view, and text typed into the menu's
 * SearchView is passed to the adapter's filterSkills once an adapter exists.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.SkillAdapter;
import com.dalverix.touchapp.databinding.SkillListBaseBinding;
import com.dalverix.touchapp.model.entity.response.SkillListResponse;
import com.dalverix.touchapp.presenter.SkillPresenter;
import com.dalverix.touchapp.view.custom.CustomToast;

/**
 * Skill Activity class
 *
 * This activity is used to show Skill list.
 * Implements SearchView.OnQueryTextListener interface to support search function
 */
public class SkillActivity extends BaseActivity implements SearchView.OnQueryTextListener {

    /***************************************
     * PRIVATE Members
     ***************************************/
    private Context context;

    private SkillListBaseBinding binding;

    /**
     * Runs both skill requests and is also bound to the layout as its view model.
     */
    private SkillPresenter skillApi;

    /**
     * Holds the latest response that came back with status 200 from either load.
     */
    private SkillListResponse skillResponse;

    /**
     * Stays null until a non-empty skill list arrives; onQueryTextChange checks for this before
     * filtering.
     */
    private SkillAdapter adapter;

    /**
     * Store the UserRoleDetailId of the User Role of the logged-in User
     */
    private int loggedInRoleDetailId;

    /**
     * Store the UserRoleDetailId of the User Role for which skill needs to be assigned.
     */
    private int userRoleDetailId;

    /**
     * Used only to build the assign-mode title.
     */
    private String orgDisplayName;

    private int groupId;

    /**
     * False unless the caller passes Is_ASSIGN as true.
     */
    private boolean assignMode;

    /****************************************************************************
     * ACTIVITY LIFECYCLE METHODS
     ****************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_skill_layout);
        // The presenter must exist before the next line, which hands it to the binding through
        // getSkillApi.
        setSkillApi(new SkillPresenter(this));
        binding.setViewModel(getSkillApi());
        context = this;
        // Both ids start as the current user's id, so without extras the two are equal and the
        // screen shows the user's own skills.
        setUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        setLoggedInRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        // Runs after the defaults so that extras can override them, and before the mode check that
        // depends on assignMode.
        readExtras();
        if (isAssignMode()) {
            // For example, with ORG_DISPLAY_NAME set to Science, the title is the assign-skill
            // string followed by " TO Science".
            String title = getString(R.string.title_assign_skill) + " TO " + getOrgDisplayName();
            setScreenTitle(title);
            // Assign mode does not use userRoleDetailId; the request uses the current user's role
            // detail id and organization id.
            fetchAssignedSkills();
        } else if (!isAssignMode()) {
            // Equal ids pick title_skill and different ids pick title_my_skill.
            if (getLoggedInRoleDetailId() == getUserRoleDetailId()) {
                setScreenTitle(getString(R.string.title_skill));
            } else {
                setScreenTitle(getString(R.string.title_my_skill));
            }
            fetchSkills();
        }
        //List View.
        RecyclerView.LayoutManager recyclerViewLayoutManager = new GridLayoutManager(this, 4);
        binding.recyclerView.setLayoutManager(recyclerViewLayoutManager);
    }

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt returns 0 when GROUP_ID is missing.
            setGroupId(extras.getInt("GROUP_ID"));
            setOrgDisplayName(extras.getString("ORG_DISPLAY_NAME"));
            setAssignMode(extras.getBoolean("Is_ASSIGN", false));
            // The default repeats the current user's id, so a bundle without these keys keeps the
            // values set in onCreate.
            setLoggedInRoleDetailId(extras.getInt("LOGGEDIN_USER_ROLE_DETAIL_ID", ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId()));
            setUserRoleDetailId(extras.getInt("USER_ROLE_DETAIL_ID", ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId()));
        }
    }

    /**
     * Fetch skills for a User Role
     */
    private void fetchSkills() {
        // Sends both the viewer's and the target's role detail ids; the result arrives in
        // onSkillsLoaded.
        getSkillApi().loadSkillList(response -> onSkillsLoaded(response), binding.rootLayout, getLoggedInRoleDetailId(), getUserRoleDetailId());
    }

    /**
     * Completion handler of skill load API call
     */
    private void onSkillsLoaded(SkillListResponse skillResponse) {
        try {
            if (skillResponse != null) {
                // Only status 200 is stored and shown; other statuses show the server message, and
                // a null response is ignored.
                if (skillResponse.getStatus() == 200) {
                    this.skillResponse = skillResponse;
                    showSkills(skillResponse);
                } else {
                    CustomToast.show(context, skillResponse.getMessage(), 0);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Fetch skills of the logged-in user's organization.
     * Used in assign mode only
     */
    private void fetchAssignedSkills() {
        // The result arrives in onAssignedSkillsLoaded, which follows the same status rules as
        // onSkillsLoaded.
        getSkillApi().loadSkillsOfOrganization(response -> onAssignedSkillsLoaded(response), binding.rootLayout, ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), ClassConnectApp.getEventState().getCurrentUser().getOrganizationId());
    }


    /**
     * Completion Handler of Assigned Skill load API call
     *
     * @param response Skill list response
     */
    private void onAssignedSkillsLoaded(SkillListResponse response) {
        try {
            if (response != null) {
                if (response.getStatus() == 200) {
                    skillResponse = response;
                    showSkills(response);
                } else {
                    CustomToast.show(context, response.getMessage(), 0);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Sets up the adapter.
     *
     * @param response Skill list response
     */
    private void showSkills(SkillListResponse response) {
        // Both load paths end here, so a new adapter replaces the old one on each successful load.
        if (response.getSkillList() != null && !response.getSkillList().isEmpty()) {
            setListVisible(true);
            // Set up skill list
            adapter = new SkillAdapter(
                    context,
                    response.getSkillList(),
                    this
            );
            // The activity itself is passed to the adapter as its third argument.
            binding.recyclerView.setAdapter(adapter);
        } else {
            setListVisible(false);
        }
    }

    /****************************************************************************
     * PUBLIC HELPER METHODS
     ****************************************************************************/
    public SkillPresenter getSkillApi() {
        return skillApi;
    }

    public void setSkillApi(SkillPresenter skillApi) {
        this.skillApi = skillApi;
    }

    public int getLoggedInRoleDetailId() {
        return loggedInRoleDetailId;
    }

    public void setLoggedInRoleDetailId(int loggedInRoleDetailId) {
        this.loggedInRoleDetailId = loggedInRoleDetailId;
    }

    public int getUserRoleDetailId() {
        return userRoleDetailId;
    }

    public void setUserRoleDetailId(int userRoleDetailId) {
        this.userRoleDetailId = userRoleDetailId;
    }

    public boolean isAssignMode() {
        return assignMode;
    }

    public void setAssignMode(boolean assignMode) {
        this.assignMode = assignMode;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getOrgDisplayName() {
        return orgDisplayName;
    }

    public void setOrgDisplayName(String orgDisplayName) {
        this.orgDisplayName = orgDisplayName;
    }

    // search
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Returning true makes the inflated search menu visible.
        menuInflater.inflate(R.menu.search_menu,menu);  // The menu has init here.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==R.id.search_menu){
            // The query listener is attached when the search item is selected, not when the menu
            // is inflated.
            SearchView sv = (SearchView) MenuItemCompat.getActionView(item);
            // The searchview is set here.

            sv.setOnQueryTextListener(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returns false so the submit is not consumed; filtering already happens on each text
        // change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (adapter != null) {
            // Each keystroke filters the current adapter again; typing before any list has loaded
            // has no effect.
            adapter.filterSkills(newText);
        }
        return false;
    }

    /**
     * Keeps the grid and the no-skill view mutually exclusive: exactly one of the two is visible.
     */
    public void setListVisible(boolean flag) {
        if (flag) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.routNoSkillFound.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.routNoSkillFound.setVisibility(View.VISIBLE);
        }
    }

}
