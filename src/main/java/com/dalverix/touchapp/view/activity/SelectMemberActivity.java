package com.dalverix.touchapp.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.DivisionFilterAdapter;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.databinding.AbstractCreateGroupBinding;
import com.dalverix.touchapp.presenter.GroupPresenter;
import com.dalverix.touchapp.presenter.MemberListPresenter;
import com.dalverix.touchapp.model.entity.group.LevelwiseMember;
import com.dalverix.touchapp.model.entity.group.Member;
import com.dalverix.touchapp.model.entity.group.UserRoleDetailId;
import com.dalverix.touchapp.model.entity.other.EventMember;
import com.dalverix.touchapp.model.entity.request.CreateGroupRequest;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.LevelWiseMemberListResponse;
import com.dalverix.touchapp.model.entity.student.Division;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.SpaceItemDecoration;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.fragment.SelectMemberFragment;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity to select members while creating or updating group.
 */
public class SelectMemberActivity extends BaseActivity implements View.OnClickListener, TabSelectionListener {

    // Data and view binding variables.
    private AbstractCreateGroupBinding binding;
    private Activity activity;
    private MemberPagerAdapter pagerAdapter;
    private boolean isUpdateGroup;
    private CreateGroupRequest createGroupRequest;
    private MemberListPresenter memberPresenter;
    private File imageFile;

    // Lists to store levels, selected members, and related data.
    private List<String> levelNames = null;
    private List<UserRoleDetailId> selectedMembers = new ArrayList<>();
    private Map<String, List<Member>> memberListsByLevel = null;
    private Map<String, List<Division>> divisionsByLevel = null;
    /**
     * Starts as an empty list, so the size check after populating levels passes safely when the
     * response has no levels.
     */
    private List<Division> divisions = new ArrayList<>();
    /**
     * Starts true, so the first reveal call opens the filter panel.
     */
    private boolean isCollapsed = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize the activity and its views.
        activity = this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_select_member);
        memberPresenter = new MemberListPresenter(activity);
        binding.setViewModel(memberPresenter);
        // Extras are read after the binding exists, because they set the button text. They are
        // read before initViews, because handling the member list uses isUpdateGroup and
        // createGroupRequest to preselect members.
        readIntentExtras();
        initViews();

        // Add a page change listener to the ViewPager.
        binding.createViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Refresh the options menu.
                invalidateOptionsMenu();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Nothing to do.
            }

            @Override
            public void onPageScrolled(int state, float positionOffset, int positionOffsetPixels) {
                // Nothing to do -- this method is called during scrolling to update the state of the ViewPager.
            }

        });
    }

    /**
     * Method to read all the data that is sent from all other activities
     */
    private void readIntentExtras() {
        // A wrongly typed extra, such as a CREATE_GROUP_DATA that is not a CreateGroupRequest, is
        // caught and only logged. Fields read before it keep their values.
        try {
            // Retrieve extras passed via the Intent.
            Bundle bundle = getIntent().getExtras();

            if (bundle != null) {
                // Extract values from the Bundle.
                isUpdateGroup = bundle.getBoolean("IS_UPDATE_GROUP", false);
                createGroupRequest = (CreateGroupRequest) bundle.getSerializable("CREATE_GROUP_DATA");
                String imageFilePath = bundle.getString("IMAGE_FILE", "");

                // If an image file is provided, create a File object.
                if (!StringUtils.isBlank(imageFilePath)) {
                    imageFile = new File(imageFilePath);
                }

                // Set the group button text based on whether it's an update or creation.
                if (isUpdateGroup) {
                    binding.btnCreateGroup.setText(getString(R.string.btn_update_group));
                } else {
                    binding.btnCreateGroup.setText(getString(R.string.lbl_create_group));
                }
            }
        } catch (Exception e) {
            // If an exception occurs, log it using Crashlytics.
            Crashlytics.logException(e);
        }
    }

    /**
     * Method to setup the view pager with the fragments
     */
    private void setupViewPager() {
        // Set up the ViewPager with the adapter
        pagerAdapter = new MemberPagerAdapter(getSupportFragmentManager());
        // With an offscreen limit of 15, pages up to 15 away from the current one are kept. With
        // 16 or fewer levels, no page is torn down while swiping.
        binding.createViewPager.setAdapter(pagerAdapter);
        // Set the current item in the ViewPager to the first page.
        binding.createViewPager.setCurrentItem(0);
        // Set the number of pages that should be retained to either side of the current page in the view hierarchy in an idle state.
        binding.createViewPager.setOffscreenPageLimit(15);
        // Set up the TabLayout with the ViewPager
        binding.createTabLayout.setupWithViewPager(binding.createViewPager);
    }

    // Methods and Click Handlers
    private void initViews() {
        // Initialize lists and map
        levelNames = new ArrayList<>();
        memberListsByLevel = new HashMap<>();
        divisionsByLevel = new HashMap<>();

        // Set title
        setToolbarTitle(getString(R.string.title_select_member));

        // Load members
        loadMembers();

        // Set click listeners
        binding.btnCreateGroup.setOnClickListener(this);
    }

    /**
     * Method to load all the members using the MemberListPresenter.
     */
    private void loadMembers() {
        memberPresenter.loadMemberList(response -> {
            handleMemberListResponse(response);
        }, binding.parentLayout);
    }

    /**
     * Method to handle the response for the all members.
     * If the response code is 200, populate the list of members, otherwise display an error message.
     *
     * @param response The list of members
     */
    private void handleMemberListResponse(LevelWiseMemberListResponse response) {
        // Check if the response is not null
        if (null != response) {
            // A null response does nothing, and errors while populating levels are only logged.
            try {
                // Check if the status code is 200 (success)
                if (response.getStatus() == 200) {
                    // Populate levels and corresponding members
                    populateLevels(response);
                } else {
                    // Display an alert dialog for the error response
                    CommonHelper.showAlertDialog(activity, activity.getString(R.string.dialog_title_alert), CommonHelper.getStringByName(activity, response.getMessage()),
                            activity.getString(R.string.ok), null, false, this, 4);
                }
            } catch (Exception e) {
                // Log the exception using Crashlytics for debugging
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Method to populate levels and corresponding members from the response.
     *
     * @param response The list of members for each level.
     */
    private void populateLevels(LevelWiseMemberListResponse response) {

        // After this loop, divisions holds only the last level's division list, and that list
        // alone feeds the filter menu below. With no levels it keeps its initial empty list.
        for (int i = 0; i < response.getLevelwiseMemberList().size(); i++) {
            divisions = response.getLevelwiseMemberList().get(i).getDivisionList();
        }

        List<Member> memberList = new ArrayList<>();
        // Loop through each level and populate levelNames and memberListsByLevel
        for (LevelwiseMember levelwiseMember : response.getLevelwiseMemberList()) {
            // The display name, falling back to the level name, is the one key for the tab list
            // and both maps, so the pager finds a level's members and divisions by its tab title.
            // Two levels with the same key give two tabs that both show the later level's data.
            levelNames.add(!StringUtils.isBlank(levelwiseMember.getLevelDisplayName()) ? levelwiseMember.getLevelDisplayName() : levelwiseMember.getLevelName());
            memberListsByLevel.put(!StringUtils.isBlank(levelwiseMember.getLevelDisplayName()) ? levelwiseMember.getLevelDisplayName() : levelwiseMember.getLevelName(), levelwiseMember.getMemberList());
            divisionsByLevel.put(!StringUtils.isBlank(levelwiseMember.getLevelDisplayName()) ? levelwiseMember.getLevelDisplayName() : levelwiseMember.getLevelName(), levelwiseMember.getDivisionList());
            memberList.addAll(levelwiseMember.getMemberList());
        }

        // Preselection runs only for updates, and it runs before the pager exists, so
        // selectedMembers and the members' check flags are set before any page is built.
        if (isUpdateGroup) {
            preselectMembers(memberList);
        }

        // With no levels the adapter is never created and only the empty-state text is shown.
        if (!levelNames.isEmpty()) {
            binding.noMemberText.setVisibility(View.GONE);
            binding.createTabLayout.setVisibility(View.VISIBLE);
            binding.createViewPager.setVisibility(View.VISIBLE);
            setupViewPager();
        } else {
            binding.noMemberText.setVisibility(View.VISIBLE);
            binding.createTabLayout.setVisibility(View.GONE);
            binding.createViewPager.setVisibility(View.GONE);
        }

        if(divisions != null && divisions.size() > 0) {
            setupDivisions(divisions);
        }
    }

    private void preselectMembers(List<Member> memberList) {

        for (Member member : memberList) {
            // A null request or an empty saved selection preselects nothing. The break stops at
            // the first match, so each member is selected at most once.
            if (createGroupRequest != null && !createGroupRequest.getSelectedMembersList().isEmpty()) {
                for (UserRoleDetailId userRoleDetailId : createGroupRequest.getSelectedMembersList()) {
                    // A member id is compared directly with a saved user role detail id, which is
                    // the same value selectMember stores for a member.
                    if (member.getId() == userRoleDetailId.getUserRoleDetailId()) {
                        member.setCheck(true);
                        selectMember(member);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Check which view was clicked based on its ID
        switch (view.getId()) {
            case R.id.btnCreateGroup:
                // An empty selection blocks both create and update. Only a message is shown.
                if (!selectedMembers.isEmpty()) {
                    if (isUpdateGroup) {
                        // If it's an update operation, update the group
                        updateGroup();
                    } else {
                        // If it's a create operation, create the group
                        createGroup();
                    }
                } else {
                    // Show a message to prompt the user to select members
                    CommonHelper.showMessage(activity, binding.parentLayout, getString(R.string.error_select_member), -1, 0, null);
                }
                break;
        }
    }

    /**
     * Callback type 4 is the value given to the error alert in handleMemberListResponse, so that
     * alert's callback closes this screen.
     */
    @Override
    public void onDialogConfirmed(int callbackType) {
        // Check the specific callback type
        if (callbackType == 4) {
            // If the callback type is to finish the activity, finish it
            finish();
        }
    }

    @Override
    public void onDialogDeclined(int callbackType) {
        // Method not implemented in this context
    }


    /**
     * Method to create a new group.
     * Uses GroupPresenter to handle the group creation operation.
     */
    private void createGroup() {

        // Without a request from the intent, the button does nothing here. Only creation stamps
        // the current user's role detail id; the update path sends the request as it was received.
        if(createGroupRequest != null) {
            // Create a new GroupPresenter
            GroupPresenter groupPresenter = new GroupPresenter(this);

            // Set up the request with the current user's UserRoleDetailId
            createGroupRequest.setUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
            groupPresenter.setRequest(createGroupRequest);
            createGroupRequest.setSelectedMembersList(selectedMembers);

            // Attempt to create the group and handle the response
            groupPresenter.createGroup(response -> {
                handleCreateResponse((BaseResponse) response);
            }, binding.parentLayout);
        }
    }


    /**
     * Method to handle the response after attempting to create a new group.
     * <p>
     * On success the image file is deleted and the group list is opened,
     * otherwise the error message is shown.
     *
     * @param response The response object containing information about the result of the group creation operation.
     */
    private void handleCreateResponse(BaseResponse response) {

        if (null != response) {
            try {
                if (response.getStatus() == 200) {

                    // The picked image file is deleted only after a successful create. The update
                    // path leaves any file in place.
                    if(imageFile != null && imageFile.exists()) {
                        imageFile.delete();
                    }

                    CommonHelper.showToast(activity, CommonHelper.getStringByName(activity, response.getMessage()), Toast.LENGTH_SHORT);
                    Bundle bundle = new Bundle();
                    bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_Group);
                    navigateToActivity(activity, MainActivity.class, true, true, bundle);
                } else {
                    CustomToast.show(activity, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Updates an existing group with the provided details, including selected members.
     *
     * @see GroupPresenter
     */
    private void updateGroup() {
        // Without a request from the intent, the update button does nothing.
        if(createGroupRequest != null) {
            // Create a new GroupPresenter
            GroupPresenter groupPresenter = new GroupPresenter(this);

            groupPresenter.setRequest(createGroupRequest);
            createGroupRequest.setSelectedMembersList(selectedMembers);
            groupPresenter.updateGroup(response -> {
                handleUpdateResponse((BaseResponse) response);
            }, binding.parentLayout);
        }
    }

    /**
     * Handles the response after attempting to update an existing group.
     *
     * @param response The {@link BaseResponse} object containing the API response data.
     */
    private void handleUpdateResponse(BaseResponse response) {
        if (null != response) {
            try {
                if (response.getStatus() == 200) {
                    CommonHelper.showToast(activity, CommonHelper.getStringByName(activity, response.getMessage()), Toast.LENGTH_SHORT);
                    Bundle bundle = new Bundle();
                    bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_Group);
                    navigateToActivity(activity, MainActivity.class, true, false, bundle);
                } else {
                    CustomToast.show(activity, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Selects a member by creating a {@link UserRoleDetailId} from the member's ID and adding it to the list of selected members.
     * If the member is not already in the list, it is added; otherwise, no action is taken.
     *
     * @param member The {@link Member} object to be selected.
     */
    public void selectMember(Member member) {
        // Create a new UserRoleDetailId from the member's ID
        UserRoleDetailId userRoleDetailId = new UserRoleDetailId();
        userRoleDetailId.setUserRoleDetailId(member.getId());

        // Check if the member is not already selected, then add it to the list
        if (!selectedMembers.contains(userRoleDetailId)) {
            selectedMembers.add(userRoleDetailId);
        }

        // Make the selected member layout visible and update the member count
        binding.selectedMemberLayout.setVisibility(View.VISIBLE);
        binding.memberText.setText(String.format(getString(R.string.total_members), selectedMembers.size()));

        // Post an event to notify listeners about the member selection
        EventBus.getDefault().post(new EventMember(8, true, member.getId()));
    }

    /**
     * Deselects a member by removing it from the list of selected members based on its ID.
     * If the member is found in the selected members list, it is removed; otherwise, no action is taken.
     * Updates the UI and posts an event to notify listeners about the member deselection.
     *
     * @param member The {@link Member} object to be deselected.
     */
    public void deselectMember(Member member) {
        // Iterate through the list of selected members
        for (UserRoleDetailId selectedMember : selectedMembers) {
            // Check if the member ID matches the selected member's ID
            if (selectedMember.getUserRoleDetailId() == member.getId()) {
                // Post an event to notify listeners about the member deselection
                EventBus.getDefault().post(new EventMember(8, false, member.getId()));
                // Remove the matching selected member from the list
                selectedMembers.remove(selectedMember);
                break;
            }
        }
        binding.memberText.setText(String.format(getString(R.string.total_members), selectedMembers.size()));
    }

    /**
     * Retrieve the list of currently selected members.
     *
     * @return The list of {@link UserRoleDetailId} objects representing currently selected members.
     */
    public List<UserRoleDetailId> getSelectedMembers() {
        // This returns the live list, so changes made by callers alter the selection sent on
        // create or update.
        return selectedMembers;
    }

    public void setupDivisions(List<Division> divisions) {
        if (divisions != null && !divisions.isEmpty()) {
            // An entry with division id 0 marks that the "All" item is already there. In that case
            // the layout manager and spacing decoration are not set again, so a second call only
            // replaces the adapter and adds no second decoration or "All" entry. The passed list
            // itself is modified.
            boolean is_exist = false;
            if (divisions != null && !divisions.isEmpty()) {
                for (Division division : divisions) {
                    if (division.getDivisionId() == 0) {
                        is_exist = true;
                        break;
                    }
                }
            }

            if (!is_exist) {
                // Set up RecyclerView with GridLayoutManager
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
                binding.storyFilterMenu.recyclerView.setLayoutManager(gridLayoutManager);
                binding.storyFilterMenu.recyclerView.setHasFixedSize(true);

                // Create a SpaceItemDecoration and add it to the RecyclerView
                SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(activity, R.dimen.five_dp);
                binding.storyFilterMenu.recyclerView.addItemDecoration(spaceItemDecoration);

                // Add a selected "All" item to the end of the division list
                Division division = new Division();
                // Id 0 is the marker the check above looks for. The entry is added last and starts
                // selected.
                division.setDivisionId(0);
                division.setDivisionName("All");
                division.setSelected(true);
                divisions.add(division);
            }

            //Set Adapter to the RecyclerView
            DivisionFilterAdapter divisionFilterAdapter = new DivisionFilterAdapter(activity, divisions);
            binding.storyFilterMenu.recyclerView.setAdapter(divisionFilterAdapter);
        }
    }

    public boolean isCollapsed() {
        return isCollapsed;
    }

    /**
     * Method to animate the reveal/hide of the filter panel.
     * The method uses CircularReveal animation.
     */
    public void animateRevealCompat() {
        // Calculate center and radius
        int cx = (binding.storyFilterMenu.filterPanel.getLeft() + binding.storyFilterMenu.filterPanel.getRight());
        // cx is left plus right, not their midpoint, and cy is the top edge. A panel at left 0,
        // right 300 and top 0 is revealed from x 300, y 0, its top-right corner.
        int cy = binding.storyFilterMenu.filterPanel.getTop();
        // The radius is the longer side, for example 300 for a panel 300 wide and 200 high.
        int radius = Math.max(binding.storyFilterMenu.filterPanel.getWidth(), binding.storyFilterMenu.filterPanel.getHeight());

        try {
            // Create circular reveal animator
            final io.codetail.animation.SupportAnimator animator
                    = io.codetail.animation.ViewAnimationUtils.createCircularReveal(binding.storyFilterMenu.filterPanel, cx, cy, 0, radius);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(300);

            // Opening clears isCollapsed at once, but closing sets it only inside the listener
            // callback. A second call while the panel is shrinking therefore still sees it open
            // and starts another close.
            if (isCollapsed) {
                binding.storyFilterMenu.filterPanel.setVisibility(View.VISIBLE);
                animator.start();
                isCollapsed = false;
                invalidateOptionsMenu();
            } else {
                io.codetail.animation.SupportAnimator anim_2 = animator.reverse();
                anim_2.start();
                anim_2.addListener(new io.codetail.animation.SupportAnimator.AnimatorListener() {
                    @Override
                    public void onAnimationEnd() {
                        isCollapsed = (true);
                        invalidateOptionsMenu();
                        binding.storyFilterMenu.filterPanel.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationStart() {

                    }

                    @Override
                    public void onAnimationCancel() {

                    }

                    @Override
                    public void onAnimationRepeat() {

                    }
                });
            }
        } catch (Exception e) {
            Crashlytics.logException(e);

            // Any failure to build or run the animation leaves the panel hidden and marked
            // collapsed, so isCollapsed matches what is on screen.
            isCollapsed = (true);
            invalidateOptionsMenu();
            binding.storyFilterMenu.filterPanel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Method to animate the reveal/hide of the filter panel.
     * The method uses CircularReveal animation.
     * Requires Android Lollipop or higher.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void animateRevealLollipop() {
        int cx = (binding.storyFilterMenu.filterPanel.getLeft() + binding.storyFilterMenu.filterPanel.getRight());
        int cy = binding.storyFilterMenu.filterPanel.getTop();
        int radius = Math.max(binding.storyFilterMenu.filterPanel.getWidth(), binding.storyFilterMenu.filterPanel.getHeight());

        if (isCollapsed) {
            Animator animator = ViewAnimationUtils.createCircularReveal(binding.storyFilterMenu.filterPanel, cx, cy, 0, radius);
            // The panel is made visible before start so that the growing circle is drawn at all.
            binding.storyFilterMenu.filterPanel.setVisibility(View.VISIBLE);
            animator.start();
            isCollapsed = false;
            invalidateOptionsMenu();
        } else {
            // The shrink runs from radius down to 0, and the panel is hidden only once the
            // animation ends. Hiding it first would stop the shrink from being drawn.
            Animator anim = ViewAnimationUtils.createCircularReveal(binding.storyFilterMenu.filterPanel, cx, cy, radius, 0);
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    binding.storyFilterMenu.filterPanel.setVisibility(View.INVISIBLE);
                    isCollapsed = (true);
                    invalidateOptionsMenu();
                }
            });
            anim.start();
        }
    }

    /**
     * Pager adapter for managing and providing SelectMemberFragments in a ViewPager.
     * Each fragment represents a different level, and its content is determined by the associated member list and divisions list.
     */
    class MemberPagerAdapter extends FragmentPagerAdapter {

        private MemberPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Pass the members and divisions of this level to the fragment
            Bundle bundle = new Bundle();
            // Each list is cast to Serializable for the bundle. A list type that is not
            // Serializable fails here at runtime.
            bundle.putSerializable("MEMBER_LIST", (Serializable) memberListsByLevel.get(levelNames.get(position)));
            bundle.putSerializable("DIVISION_LIST", (Serializable) divisionsByLevel.get(levelNames.get(position)));
            return SelectMemberFragment.newInstance(bundle);
        }

        @Override
        public int getCount() {
            // The count follows levelNames, which is filled before the adapter is created.
            return levelNames.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return levelNames.get(position);
        }
    }
}
