/*
 * Hosts the app's main screen: a navigation drawer whose items swap one fragment at a time into
 * the content frame, plus a drawer header that shows the signed-in user. onCreate restores the
 * cached dashboard response and then builds the header, the drawer and the first fragment from the
 * launch intent. From then on, drawer taps, EventBus module messages and back presses all go
 * through showFragment, which picks a fragment for a menu id and replaces the frame. The dashboard
 * response, the selected group and the school info tab are kept in fields and read when a fragment
 * is built. Fresh dashboard responses arrive over EventBus and update both the menu and the cached
 * response.
 */
package com.dalverix.touchapp.view.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.AppCompatImageView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.MainActBinding;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.model.entity.group.GroupDetail;
import com.dalverix.touchapp.model.entity.other.Event;
import com.dalverix.touchapp.model.entity.other.EventMessage;
import com.dalverix.touchapp.model.entity.response.DashboardUnreadStoryResponse;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.EqualWidthHeightTextView;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.fragment.AboutUsFragment2;
import com.dalverix.touchapp.view.fragment.AnnouncementController;
import com.dalverix.touchapp.view.fragment.AssignmentFragment;
import com.dalverix.touchapp.view.fragment.AttendanceFragment;
import com.dalverix.touchapp.view.fragment.AttendanceParentFragment;
import com.dalverix.touchapp.view.fragment.CalendarFragment;
import com.dalverix.touchapp.view.fragment.ChangePasswordFragment;
import com.dalverix.touchapp.view.fragment.ClassStoryFragment;
import com.dalverix.touchapp.view.fragment.CommunicationFragment;
import com.dalverix.touchapp.view.fragment.DashboardFragment;
import com.dalverix.touchapp.view.fragment.FeesFragment;
import com.dalverix.touchapp.view.fragment.GroupFilterFragment;
import com.dalverix.touchapp.view.fragment.GroupSearchFragment;
import com.dalverix.touchapp.view.fragment.LectureListFragment;
import com.dalverix.touchapp.view.fragment.PollStoryFragment;
import com.dalverix.touchapp.view.fragment.QuizStoryFragment;
import com.dalverix.touchapp.view.fragment.SchoolInfoFragment;
import com.dalverix.touchapp.view.fragment.SecurityPinFragment;
import com.dalverix.touchapp.view.fragment.StudentsFragment;
import com.dalverix.touchapp.view.fragment.TimeTableFragment;
import com.dalverix.touchapp.view.fragment.UpcomingStoryFragment;
import com.dalverix.touchapp.view.fragment.UserAccountsFragment;
import com.google.gson.Gson;
import com.roomorama.caldroid.CaldroidFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        TabSelectionListener {
    /**
     * Latest unread-story response, either parsed from preferences in onCreate or replaced by each
     * EventBus delivery. It is handed to the calendar, communication and class story fragments,
     * and it decides the set pin item. It is null until one of those sources supplies it.
     */
    private DashboardUnreadStoryResponse dashboardResponse;
    private TextView userNameView, categoryView, instituteView;
    private ImageView settingView, drawerBackgroundView;
    private AppCompatImageView profileImageView;
    private LinearLayout drawerBackLayout;
    Activity activity;
    Context context;
    MainActBinding binding;
    private GroupDetail groupDetail;
    /**
     * Cleared at the start of each showFragment call and set by the chosen case. setTitleAndCount
     * also reads it to decide whether the count badge may show.
     */
    private Fragment currentFragment = null;
    /**
     * Tab index passed to SchoolInfoFragment.newInstance. Drawer taps and the plain school info
     * message set it to 1, and the gallery message sets it to 3.
     */
    private int schoolInfoTab = 1;
    /**
     * notificationUserId is only assigned when the intent has extras, with "" as the default
     * there. A launch without extras leaves it null, and fragments receive that null.
     */
    private String currentTitle = "", notificationUserId;

    private Bundle intentExtras;
    Animation fadeInAnimation;
    private ClassConnectApp app;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (ClassConnectApp) getApplication();

        context = this;
        activity = this;
        // The binding must exist before anything else runs, because the toolbar, drawer and
        // navigation menu are all reached through it.
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_main);

        setSupportActionBar(binding.appBarMain.toolbar);

        // The cached response is read before the drawer and the first fragment are built. This
        // lets the initial menu visibility, and fragments such as the calendar or class story, use
        // the last known response instead of null.
        if (!StringUtils.isBlank(ClassConnectApp.getPrefString("DASHBOARD_STORY_RESPONSE", ""))) {
            Gson gson = ClassConnectApp.getAppComponent().gson();
            dashboardResponse = gson.fromJson(ClassConnectApp.getPrefString("DASHBOARD_STORY_RESPONSE", ""), DashboardUnreadStoryResponse.class);
            // The stored JSON is parsed a second time here, so the menu update works on its own
            // object rather than the one kept in the field.
            updateMenuVisibility(gson.fromJson(ClassConnectApp.getPrefString("DASHBOARD_STORY_RESPONSE", ""), DashboardUnreadStoryResponse.class));
        }

        setupHeader();
        setupDrawer();
        // Runs after setupDrawer so the navigation view's listener and icons are already in place
        // when the first item is checked.
        handleIntent();
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.image_fade_in);
    }


    /**
     * The toggle ties the toolbar's drawer icon to the drawer layout, and both callbacks hide the
     * soft keyboard when the drawer moves. syncState sets the icon to match the drawer's current
     * open or closed state.
     */
    private void setupDrawer() {
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this,
                binding.drawerLayout,
                binding.appBarMain.toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                CommonHelper.hideKeyboard(binding.drawerLayout, context);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                CommonHelper.hideKeyboard(binding.drawerLayout, context);
            }
        };
        binding.drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        binding.navigationView.setNavigationItemSelectedListener(this);
        // Clearing the tint list lets each menu icon keep its own vector colors instead of the
        // navigation view's default tint.
        binding.navigationView.setItemIconTintList(null);
        setMenuIcons();
    }

    /**
     * Picks the first screen from the launch extras. DRAWER_ITEM defaults to the dashboard when
     * missing. A GROUP_DETAIL extra becomes the group handed to group-aware fragments, and its
     * absence clears the group. With no extras at all, the dashboard opens.
     */
    private void handleIntent() {
        intentExtras = getIntent().getExtras();
        int navigationItemId;
        if (intentExtras != null) {

            navigationItemId = intentExtras.getInt("DRAWER_ITEM", R.id.drawer_item_nav_DashBoard);
            notificationUserId = intentExtras.getString("NOTIFICATION_USER_DETAIL_ID", "");
            if (intentExtras.containsKey("GROUP_DETAIL")) {
                GroupDetail selectedGroup = (GroupDetail) intentExtras.getSerializable("GROUP_DETAIL");
                setGroupDetail(selectedGroup);
            } else {
                setGroupDetail(null);
            }
            showFragment(navigationItemId, true);
        } else {
            navigationItemId = R.id.drawer_item_nav_DashBoard;
            showFragment(navigationItemId, true);
        }
    }

    /**
     * Applies role rules and license flags to the drawer. A module item is hidden only when its
     * license entry exists and access_app is exactly "false", so a missing entry leaves the item
     * shown. For example, a null ANNOUNCEMENT entry keeps Announcement visible.
     */
    private void updateMenuVisibility(DashboardUnreadStoryResponse unreadResponse) {
        Menu nav_Menu = binding.navigationView.getMenu();

        // Parents and students do not get the students item; every other role gets it.
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE") || ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("STUDENT_ROLE")) {
            nav_Menu.findItem(R.id.drawer_item_nav_CStudent).setVisible(false);
        } else {
            nav_Menu.findItem(R.id.drawer_item_nav_CStudent).setVisible(true);
        }


        if (unreadResponse.getLicenseDetail().getANNOUNCEMENT() != null && unreadResponse.getLicenseDetail().getANNOUNCEMENT().getAccess_app().equals("false")) {
            nav_Menu.findItem(R.id.drawer_item_nav_Announcement).setVisible(false);
        } else {
            nav_Menu.findItem(R.id.drawer_item_nav_Announcement).setVisible(true);
        }

        if (unreadResponse.getLicenseDetail().getASSIGNMENT() != null && unreadResponse.getLicenseDetail().getASSIGNMENT().getAccess_app().equals("false")) {
            nav_Menu.findItem(R.id.drawer_item_nav_Assignment).setVisible(false);
        } else {
            nav_Menu.findItem(R.id.drawer_item_nav_Assignment).setVisible(true);
        }

        if (unreadResponse.getLicenseDetail().getATTENDANCE() != null && unreadResponse.getLicenseDetail().getATTENDANCE().getAccess_app().equals("false")) {
            nav_Menu.findItem(R.id.drawer_item_nav_Attendance).setVisible(false);
        } else {
            nav_Menu.findItem(R.id.drawer_item_nav_Attendance).setVisible(true);
        }

        if (unreadResponse.getLicenseDetail().getCALENDAR() != null && unreadResponse.getLicenseDetail().getCALENDAR().getAccess_app().equals("false")) {
            nav_Menu.findItem(R.id.drawer_item_nav_Calender).setVisible(false);
        } else {
            nav_Menu.findItem(R.id.drawer_item_nav_Calender).setVisible(true);
        }

        if (unreadResponse.getLicenseDetail().getPOLL() != null && unreadResponse.getLicenseDetail().getPOLL().getAccess_app().equals("false")) {
            nav_Menu.findItem(R.id.drawer_item_nav_Poll).setVisible(false);
        } else {
            nav_Menu.findItem(R.id.drawer_item_nav_Poll).setVisible(true);
        }

        if (unreadResponse.getLicenseDetail().getQUIZ() != null && unreadResponse.getLicenseDetail().getQUIZ().getAccess_app().equals("false")) {
            nav_Menu.findItem(R.id.drawer_item_nav_Quiz).setVisible(false);
        } else {
            nav_Menu.findItem(R.id.drawer_item_nav_Quiz).setVisible(true);
        }

        if (unreadResponse.getLicenseDetail().getTIMETABLE() != null && unreadResponse.getLicenseDetail().getTIMETABLE().getAccess_app().equals("false")) {
            nav_Menu.findItem(R.id.drawer_item_nav_TimeTable).setVisible(false);
        } else {
            nav_Menu.findItem(R.id.drawer_item_nav_TimeTable).setVisible(true);
        }

        // Award and skill use the opposite default: the preference becomes true only when the
        // entry exists and access_app is exactly "true". A null AWARD entry therefore stores
        // IS_SHOW_AWARD as false.
        if (unreadResponse.getLicenseDetail().getAWARD() != null && unreadResponse.getLicenseDetail().getAWARD().getAccess_app().equals("true")) {
            ClassConnectApp.setBoolean("IS_SHOW_AWARD", true);
        } else {
            ClassConnectApp.setBoolean("IS_SHOW_AWARD", false);
        }
        if (unreadResponse.getLicenseDetail().getSKILL() != null && unreadResponse.getLicenseDetail().getSKILL().getAccess_app().equals("true")) {
            ClassConnectApp.setBoolean("IS_SHOW_SKILL", true);
        } else {
            ClassConnectApp.setBoolean("IS_SHOW_SKILL", false);
        }

        // The pin item's label follows the server flag, showing change pin when a pin exists and
        // set pin otherwise.
        if (unreadResponse.isSecurityPinSet()) {
            nav_Menu.findItem(R.id.drawer_item_nav_set_pin).setTitle(R.string.change_pin);
        } else {
            nav_Menu.findItem(R.id.drawer_item_nav_set_pin).setTitle(R.string.set_pin);
        }

        // The pin item is visible only for parents and teachers, and fees only for parents and
        // students, so a student sees fees but no pin item.
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE") || ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("TEACHER_ROLE")) {
            nav_Menu.findItem(R.id.drawer_item_nav_set_pin).setVisible(true);
        } else {
            nav_Menu.findItem(R.id.drawer_item_nav_set_pin).setVisible(false);
        }
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE") || ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("STUDENT_ROLE")) {
            nav_Menu.findItem(R.id.drawer_item_nav_fees).setVisible(true);
        } else {
            nav_Menu.findItem(R.id.drawer_item_nav_fees).setVisible(false);
        }


    }

    /**
     * Looks up the header views before the user check, so the fields are assigned even when no
     * user is loaded. This method is also called again from onStickyEvent to refresh the header.
     */
    private void setupHeader() {
        View headerView = binding.navigationView.getHeaderView(0);
        userNameView = headerView.findViewById(R.id.drawer_uname);
        categoryView = headerView.findViewById(R.id.drawer_ucategories);
        instituteView = headerView.findViewById(R.id.drawer_institute);
        settingView = headerView.findViewById(R.id.drawer_setting);
        profileImageView = headerView.findViewById(R.id.drawer_imgProfile);
        drawerBackLayout = headerView.findViewById(R.id.loutDrawerBack);
        drawerBackgroundView = headerView.findViewById(R.id.drawerBackground);
        String userName = "";
        if (ClassConnectApp.getEventState().getCurrentUser() == null) {
            // Without a current user, the header keeps its layout defaults and gets no click
            // listeners or images.
            return;
        }

        // Prefer first and last name, fall back to the display name
        if (ClassConnectApp.getEventState().getCurrentUser() != null
                && !StringUtils.isBlank(ClassConnectApp.getEventState().getCurrentUser().getUserFirstName())) {
            if (!StringUtils.isBlank(ClassConnectApp.getEventState().getCurrentUser().getUserLastName()))
                userName = ClassConnectApp.getEventState().getCurrentUser().getUserFirstName() + " " + ClassConnectApp.getEventState().getCurrentUser().getUserLastName();
            else
                userName = ClassConnectApp.getEventState().getCurrentUser().getUserFirstName();
        } else if (ClassConnectApp.getEventState().getCurrentUser() != null
                && !StringUtils.isBlank(ClassConnectApp.getEventState().getCurrentUser().getUserDisplayName())) {
            userName = ClassConnectApp.getEventState().getCurrentUser().getUserDisplayName();
        }

        // If neither a first name nor a display name is set, the name view keeps whatever text it
        // already has.
        if (!StringUtils.isBlank(userName)) {
            userNameView.setText(userName);
        }



        // Only the three known role names set a label; any other role leaves the category text
        // unchanged.
        if (!StringUtils.isBlank(ClassConnectApp.getEventState().getCurrentUser().getUserRoleName())) {
            switch (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName()) {
                case "STUDENT_ROLE":
                    categoryView.setText("Student");
                    break;
                case "PARENT_ROLE":
                    categoryView.setText("Parent");
                    break;
                case "TEACHER_ROLE":
                    categoryView.setText("Teacher");
                    break;
            }
        }


        instituteView.setText(ClassConnectApp.getEventState().getCurrentUser().getOrganizationName());
        MainActivity activity = this;
        // Tapping either the photo or the header background opens MyProfileActivity without any
        // extras.
        profileImageView.setOnClickListener(view -> activity.onProfileImageClick(view));
        drawerBackLayout.setOnClickListener(view -> activity.onProfileLayoutClick((View) view));

        loadProfileImage(ClassConnectApp.getEventState().getCurrentUser().getUserProfileImageUrl());
    }

    private void onProfileImageClick(View view) {
        navigateToActivity(context, MyProfileActivity.class, false, false, null);
    }

    private void onProfileLayoutClick(View view) {
        navigateToActivity(context, MyProfileActivity.class, false, false, null);
    }

    /**
     * Role names are compared ignoring case here, unlike the exact equals checks elsewhere in this
     * class. Teachers and students get the organization logo as the drawer background. Parents get
     * the fixed drawer_back image. Any other role changes neither image.
     */
    private void loadProfileImage(String imageUrl) {
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equalsIgnoreCase("TEACHER_ROLE")) {
            Drawable placeHolder = ResourcesCompat.getDrawable(getResources(), R.drawable.teacher_icon, null);
            CommonHelper.loadRoundedImage(context, imageUrl, placeHolder, profileImageView);
            loadDrawerBackground(ClassConnectApp.getEventState().getCurrentUser().getOrganizationLogoUrl());
        } else if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equalsIgnoreCase("STUDENT_ROLE")) {
            Drawable placeHolder = ResourcesCompat.getDrawable(getResources(), R.drawable.student_icon, null);
            CommonHelper.loadRoundedImage(context, imageUrl, placeHolder, profileImageView);
            loadDrawerBackground(ClassConnectApp.getEventState().getCurrentUser().getOrganizationLogoUrl());
        } else if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equalsIgnoreCase("PARENT_ROLE")) {
            Drawable placeHolder = ResourcesCompat.getDrawable(getResources(), R.drawable.parent_icon, null);
            CommonHelper.loadRoundedImage(context, imageUrl, placeHolder, profileImageView);
            drawerBackgroundView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.drawer_back));
        }
    }

    /**
     * Shows drawer_back as the placeholder while the remote logo loads, and again if it fails.
     */
    private void loadDrawerBackground(String imageUrl) {
        Drawable placeHolder = ResourcesCompat.getDrawable(getResources(), R.drawable.drawer_back, null);
        CommonHelper.loadImageWithProgress(context, imageUrl, placeHolder, drawerBackgroundView, null);
    }

    /**
     * Clears the selected group so a drawer tap always opens an unfiltered screen, and resets the
     * school info tab to 1 so an earlier gallery request does not carry over. Returning true marks
     * the tapped item as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        setGroupDetail(null);
        if (item.getItemId() == R.id.drawer_item_nav_SchoolInfo) {
            schoolInfoTab = 1;
        }
        showFragment(item.getItemId(), true);
        return true;
    }


    /**
     * Vector icons are created through VectorDrawableCompat and set in code rather than taken
     * straight from the menu resource.
     */
    private void setMenuIcons() {
        Menu nav_menu = binding.navigationView.getMenu();
        final MenuItem nav_DashBoard = nav_menu.findItem(R.id.drawer_item_nav_DashBoard);
        final MenuItem nav_Announcement = nav_menu.findItem(R.id.drawer_item_nav_Announcement);
        final MenuItem nav_Assignment = nav_menu.findItem(R.id.drawer_item_nav_Assignment);
        final MenuItem nav_Attendance = nav_menu.findItem(R.id.drawer_item_nav_Attendance);
        final MenuItem nav_Calender = nav_menu.findItem(R.id.drawer_item_nav_Calender);
        final MenuItem nav_Communication = nav_menu.findItem(R.id.drawer_item_nav_Communication);
        final MenuItem nav_Group = nav_menu.findItem(R.id.drawer_item_nav_Group);
        final MenuItem nav_Help = nav_menu.findItem(R.id.drawer_item_nav_Help);
        final MenuItem nav_Poll = nav_menu.findItem(R.id.drawer_item_nav_Poll);
        final MenuItem nav_Quiz = nav_menu.findItem(R.id.drawer_item_nav_Quiz);
        final MenuItem nav_SchoolInfo = nav_menu.findItem(R.id.drawer_item_nav_SchoolInfo);
        final MenuItem nav_Setting = nav_menu.findItem(R.id.drawer_item_nav_Setting);
        final MenuItem nav_ClassStory = nav_menu.findItem(R.id.drawer_item_nav_ClassStory);
        final MenuItem nav_Post = nav_menu.findItem(R.id.drawer_item_nav_post);
        final MenuItem nav_CStudent = nav_menu.findItem(R.id.drawer_item_nav_CStudent);
        final MenuItem nav_AccountSwitch = nav_menu.findItem(R.id.drawer_item_nav_switch_account);
        final MenuItem nav_ChangePwd = nav_menu.findItem(R.id.drawer_item_nav_change_pwd);
        final MenuItem nav_SetPin = nav_menu.findItem(R.id.drawer_item_nav_set_pin);
        final MenuItem nav_Fees = nav_menu.findItem(R.id.drawer_item_nav_fees);
        final MenuItem nav_TimeTable = nav_menu.findItem(R.id.drawer_item_nav_TimeTable);
        final MenuItem nav_UpcomningStory = nav_menu.findItem(R.id.drawer_item_nav_UpcomningStory);
        final MenuItem nav_Logout = nav_menu.findItem(R.id.drawer_item_nav_Logout);

        setMenuIcon(nav_Announcement, R.drawable.announcement_menu_vector);
        setMenuIcon(nav_Assignment, R.drawable.assignment_menu_vector);
        setMenuIcon(nav_Attendance, R.drawable.attendance_menu_vector);
        setMenuIcon(nav_Calender, R.drawable.calander_menu_vector);
        setMenuIcon(nav_Communication, R.drawable.communication_menu_vector);
        setMenuIcon(nav_Group, R.drawable.group_menu_vector);
        setMenuIcon(nav_Help, R.drawable.help_menu_vector);
        setMenuIcon(nav_Poll, R.drawable.poll_menu_vector);
        setMenuIcon(nav_Quiz, R.drawable.quiz_menu_vector);
        setMenuIcon(nav_SchoolInfo, R.drawable.schoolinfo_menu_vector);
        setMenuIcon(nav_Setting, R.drawable.setting_menu_vector);
        setMenuIcon(nav_ClassStory, R.drawable.wall_menu_vector);
        setMenuIcon(nav_Post, R.drawable.story_menu_vector);
        setMenuIcon(nav_CStudent, R.drawable.student_menu_vector);
        setMenuIcon(nav_AccountSwitch, R.drawable.switchaccount_menu_vector);
        setMenuIcon(nav_ChangePwd, R.drawable.change_pwd_vector);
        setMenuIcon(nav_SetPin, R.drawable.pin_security_vector);
        setMenuIcon(nav_TimeTable, R.drawable.timetable_menu_vector);
        setMenuIcon(nav_Logout, R.drawable.logout_menu_vector);
        setMenuIcon(nav_DashBoard, R.drawable.dashboard_menu_vector);
        setMenuIcon(nav_UpcomningStory, R.drawable.upcomning_story_vector);
        setMenuIcon(nav_Fees, R.drawable.fees);
    }

    private void setMenuIcon(MenuItem menuItem, int drawableId) {
        menuItem.setIcon(VectorDrawableCompat.create(getResources(), drawableId, null));
    }

    /**
     * Checks the menu item and hides the keyboard before building the screen. Each case sets the
     * toolbar title, creates the fragment and records currentTitle. Cases that leave
     * currentFragment null, such as logout or attendance for a role outside the three known ones,
     * replace nothing but still close the drawer. isShowHeader is only read by the class story
     * case.
     */
    private void showFragment(int itemId, boolean isShowHeader) {
        currentFragment = null;
        setCheckedItem(itemId);
        ViewGroup root = (ViewGroup) findViewById(android.R.id.content);
        CommonHelper.hideKeyboard((ViewGroup) root.getChildAt(0), this);
        switch (itemId) {
            // Most cases call setTitleAndCount while currentFragment is still null, which hides
            // the count badge.
            case R.id.drawer_item_nav_DashBoard:
                setTitleAndCount(getString(R.string.dashboard), null);
                currentFragment = DashboardFragment.newInstance();
                currentTitle = context.getString(R.string.dashboard);
                break;
            case R.id.drawer_item_nav_About:
                setTitleAndCount(getString(R.string.aboutus), null);
                currentFragment = AboutUsFragment2.newInstance();
                currentTitle = context.getString(R.string.aboutus);
                break;
            case R.id.drawer_item_nav_Announcement:
                setTitleAndCount(context.getString(R.string.announcement), null);
                currentFragment = AnnouncementController.newInstance(getGroupDetail(), notificationUserId);
                currentTitle = context.getString(R.string.announcement);
                break;
            case R.id.drawer_item_nav_Assignment:
                setTitleAndCount(context.getString(R.string.assignment), null);
                currentFragment = AssignmentFragment.newInstance(getGroupDetail(), notificationUserId);
                currentTitle = context.getString(R.string.assignment);
                break;
            case R.id.drawer_item_nav_Attendance:
                setTitleAndCount(context.getString(R.string.attendance), null);

                // Parents and students get the parent attendance view and teachers get the teacher
                // view. The two role checks are separate ifs, so a role matching neither leaves no
                // fragment.
                if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE") || ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("STUDENT_ROLE")) {
                    currentFragment = AttendanceParentFragment.newInstance();
                    currentTitle = context.getString(R.string.attendance)+"_parent_student";
                }
                if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("TEACHER_ROLE")) {
                    currentFragment = AttendanceFragment.newInstance();
                    currentTitle = context.getString(R.string.attendance)+"teacher";
                }

                break;
            case R.id.drawer_item_nav_Calender:
                setTitleAndCount(getString(R.string.calender), null);
                currentFragment = CalendarFragment.newInstance(true, dashboardResponse);
                currentTitle = context.getString(R.string.calender);
                break;
            case R.id.drawer_item_nav_ClassStory:
                setTitleAndCount(context.getString(R.string.class_story), null);
                currentFragment = ClassStoryFragment.newInstance(getGroupDetail(), dashboardResponse, isShowHeader, notificationUserId);
                currentTitle = context.getString(R.string.class_story);
                break;
            case R.id.drawer_item_nav_Communication:
                setTitleAndCount(getString(R.string.communication), null);
                currentFragment = CommunicationFragment.newInstance(true, dashboardResponse);
                currentTitle = context.getString(R.string.communication);
                break;
            case R.id.drawer_item_nav_CStudent:
                setTitleAndCount(getString(R.string.student), null);
                currentFragment = new StudentsFragment();
                currentTitle = context.getString(R.string.student);
                break;
            case R.id.drawer_item_nav_Group:
                setTitleAndCount(context.getString(R.string.group), null);
                currentFragment = GroupSearchFragment.newInstance(notificationUserId);
                currentTitle = context.getString(R.string.group);
                break;
            case R.id.drawer_item_nav_Logout:
                // Clears every notification this app has posted before handing off to
                // CommonHelper.logout. No fragment is shown for this item.
                NotificationManager nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (nManager != null) {
                    nManager.cancelAll();
                }
                CommonHelper.logout(this);
                break;
            case R.id.drawer_item_nav_Poll:
                setTitleAndCount(context.getString(R.string.poll), null);
                currentFragment = PollStoryFragment.newInstance(getGroupDetail(), notificationUserId);
                currentTitle = context.getString(R.string.poll);
                break;
            case R.id.drawer_item_nav_Quiz:
                setTitleAndCount(context.getString(R.string.quiz), null);
                currentFragment = QuizStoryFragment.newInstance(getGroupDetail(), notificationUserId);
                currentTitle = context.getString(R.string.quiz);
                break;
            case R.id.drawer_item_nav_SchoolInfo:
                setTitleAndCount(getString(R.string.schoolinfo), null);
                currentFragment = SchoolInfoFragment.newInstance(schoolInfoTab);
                currentTitle = context.getString(R.string.schoolinfo);
                break;
            case R.id.drawer_item_nav_TimeTable:
                setTitleAndCount(context.getString(R.string.time_table), null);
                currentFragment = TimeTableFragment.newInstance();
                currentTitle = context.getString(R.string.time_table);
                break;
            case R.id.drawer_item_nav_UpcomningStory:
                // The only case that assigns the fragment before setTitleAndCount. Because of that
                // order, the badge check in setTitleAndCount sees an UpcomingStoryFragment and may
                // show a count.
                currentFragment = UpcomingStoryFragment.newInstance();
                setTitleAndCount(getString(R.string.upcomning_story), null);
                currentTitle = context.getString(R.string.upcomning_story);
                break;


            case R.id.drawer_item_nav_switch_account:
                setTitleAndCount(context.getString(R.string.switch_account), null);
                currentFragment = UserAccountsFragment.newInstance();
                currentTitle = context.getString(R.string.switch_account);
                break;

            case R.id.drawer_item_nav_change_pwd:
                setTitleAndCount(context.getString(R.string.title_change_pwd), null);
                currentFragment = ChangePasswordFragment.newInstance();
                currentTitle = context.getString(R.string.title_change_pwd);
                break;

            case R.id.drawer_item_nav_fees:
                setTitleAndCount(context.getString(R.string.fees), null);
                currentFragment = FeesFragment.newInstance();
                currentTitle = context.getString(R.string.fees);
                break;

            case R.id.drawer_item_nav_set_pin:
                // Reads dashboardResponse directly, so this item opens nothing until a response
                // is cached or delivered.
                if (dashboardResponse == null) {
                    break;
                }
                if (dashboardResponse.isSecurityPinSet()) {
                    setTitleAndCount(context.getString(R.string.change_pin), null);
                    currentTitle = context.getString(R.string.change_pin);
                } else {
                    setTitleAndCount(context.getString(R.string.set_pin), null);
                    currentTitle = context.getString(R.string.set_pin);
                }
                currentFragment = SecurityPinFragment.newInstance(dashboardResponse.isSecurityPinSet());
                break;

            case R.id.drawer_item_nav_post:
                setTitleAndCount(context.getString(R.string.post), null);
                // Same fragment type as the class story item, but always built with the header
                // flag false.
                currentFragment = ClassStoryFragment.newInstance(getGroupDetail(), dashboardResponse, false, notificationUserId);
                currentTitle = context.getString(R.string.post);
                break;

            default:
                break;
        }

        if (currentFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            getSupportFragmentManager().findFragmentByTag(currentTitle);
            transaction.replace(R.id.content_frame, currentFragment);
            // commitAllowingStateLoss lets a replace go through even after the activity state is
            // saved, for example when an EventBus event arrives late. In that case the change may
            // be lost if the activity is recreated.
            transaction.commitAllowingStateLoss();
        }

        // Runs for every item, including ones that built no fragment, so a tap always closes the
        // drawer.
        binding.drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back never finishes the activity on its own.
        // Leaving happens only through the exit dialog's result in onDialogConfirmed.
        handleBackNavigation();
        // After the back handling, any fragment sitting in R.id.container is removed as well.
        if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.container)).commitAllowingStateLoss();
        }
    }

    /**
     * The visible fragment decides what back does. On the dashboard it asks for exit confirmation.
     * On a group-filter screen it first applies an open filter and only returns to the dashboard
     * once the filter is hidden. Calendar and lecture screens go straight to the dashboard. Any
     * other fragment is left as is.
     */
    public void handleBackNavigation() {
        Fragment fragment = getVisibleFragment();
        if (fragment instanceof DashboardFragment) {
            // 14 is the dialog id returned to onDialogConfirmed. Both values must stay the same.
            CommonHelper.showConfirmDialog(this, "", getString(R.string.exit_msg), getString(R.string.yes), getString(R.string.no), false, this, 14);
        } else if (fragment != null && fragment instanceof GroupFilterFragment) {
            GroupFilterFragment filterFragment = (GroupFilterFragment) fragment;
            // While the filter panel is open, back passes that screen's filter view and its
            // current group list to updateGroupSelection instead of leaving the screen.
            if (!filterFragment.isFilterHidden()) {
                if (fragment instanceof AnnouncementController) {
                    AnnouncementController controller = (AnnouncementController) fragment;
                    filterFragment.updateGroupSelection(controller.getBinding().groupFilter.parentView, controller.getGroupDetails());
                } else if (fragment instanceof AssignmentFragment) {
                    AssignmentFragment assignmentController = (AssignmentFragment) fragment;
                    filterFragment.updateGroupSelection(assignmentController.getBinding().groupFilter.parentView, assignmentController.getSelectedGroups());
                } else if (fragment instanceof QuizStoryFragment) {
                    QuizStoryFragment quizController = (QuizStoryFragment) fragment;
                    filterFragment.updateGroupSelection(quizController.getBinding().groupFilterLayout.parentView, quizController.getSelectedGroups());
                } else if (fragment instanceof PollStoryFragment) {
                    PollStoryFragment pollController = (PollStoryFragment) fragment;
                    filterFragment.updateGroupSelection(pollController.getBinding().groupFilterLayout.parentView, pollController.getGroupDetails());
                } else if (fragment instanceof ClassStoryFragment) {
                    ClassStoryFragment classStoryController = (ClassStoryFragment) fragment;
                    filterFragment.updateGroupSelection(classStoryController.getBinding().groupFilterLayout.parentView, classStoryController.getSelectedGroups());
                }
            } else {
                showFragment(R.id.drawer_item_nav_DashBoard, true);
            }
        } else if (fragment != null && fragment instanceof CaldroidFragment) {
            showFragment(R.id.drawer_item_nav_DashBoard, true);
        } else if (fragment != null && fragment instanceof LectureListFragment) {
            showFragment(R.id.drawer_item_nav_DashBoard, true);
        }
    }

    /**
     * Hides the built-in action bar title and writes to the custom toolbar title view instead,
     * skipping blank titles. The badge shows only when the current fragment is an
     * UpcomingStoryFragment and count parses to a nonzero number. For example, "3" shows 3, while
     * "0" or blank hides it. A non-numeric count makes parseInt throw, and that exception is
     * logged to Crashlytics.
     */
    public void setTitleAndCount(String title, String count) {
        try {
            if (getSupportActionBar() != null) {

                getSupportActionBar().setDisplayShowTitleEnabled(false);
                TextView tvTitle = findViewById(R.id.toolBarTitle);
                if (tvTitle != null && !StringUtils.isBlank(title))
                    tvTitle.setText(title);

                EqualWidthHeightTextView tvStoryCount = findViewById(R.id.storyCount);
                if (currentFragment != null && currentFragment instanceof UpcomingStoryFragment) {
                    if (tvStoryCount != null) {
                        if (StringUtils.isBlank(count))
                            tvStoryCount.setVisibility(View.GONE);
                        else {
                            if (Integer.parseInt(count) != 0) {
                                tvStoryCount.setText(count);
                                tvStoryCount.setVisibility(View.VISIBLE);
                            } else
                                tvStoryCount.setVisibility(View.GONE);
                        }

                    }

                } else {
                    if (tvStoryCount != null)
                        tvStoryCount.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    private void setCheckedItem(int itemId) {
        binding.navigationView.setCheckedItem(itemId);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means bus events reach this activity
        // only while it is started. Sticky events posted while it was stopped are delivered when
        // it registers again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * On a drawer-image update, rebuilds the header and then removes the sticky event so the next
     * onStart does not rebuild it again. Events without that flag stay sticky and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEvent(Event event) {
        if (event != null && event.isDrawerImageUpdate()) {
            setupHeader();
            Event stickyEvent = EventBus.getDefault().getStickyEvent(Event.class);
            if (stickyEvent != null) {
                EventBus.getDefault().removeStickyEvent(stickyEvent);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusEvent(EventMessage eventMessage) {
        // Acts only on messages addressed to the dashboard that carry a module name. The name is
        // matched against the same string resources used for titles, and the matching item is
        // opened, usually with the header flag false.
        if (eventMessage != null && !StringUtils.isBlank(eventMessage.getModuleName()) && eventMessage.getForModule().equals(getString(R.string.dashboard))) {

            if (eventMessage.getModuleName().equals(getString(R.string.assignment))) {
                showFragment(R.id.drawer_item_nav_Assignment, false);
            } else if (eventMessage.getModuleName().equals(getString(R.string.class_story))) {
                showFragment(R.id.drawer_item_nav_ClassStory, true);
            } else if (eventMessage.getModuleName().equals(getString(R.string.post))) {
                showFragment(R.id.drawer_item_nav_post, false);
            } else if (eventMessage.getModuleName().equals(getString(R.string.poll))) {
                showFragment(R.id.drawer_item_nav_Poll, false);
            } else if (eventMessage.getModuleName().equals(getString(R.string.announcement))) {
                showFragment(R.id.drawer_item_nav_Announcement, false);
            } else if (eventMessage.getModuleName().equals(getString(R.string.group))) {
                showFragment(R.id.drawer_item_nav_Group, false);
            } else if (eventMessage.getModuleName().equals(getString(R.string.quiz))) {
                showFragment(R.id.drawer_item_nav_Quiz, false);
            } else if (eventMessage.getModuleName().equals(getString(R.string.attendance))) {
                showFragment(R.id.drawer_item_nav_Attendance, false);
            } else if (eventMessage.getModuleName().equals(getString(R.string.student))) {
                showFragment(R.id.drawer_item_nav_CStudent, false);
            } else if (eventMessage.getModuleName().equals(getString(R.string.schoolinfo))) {
                schoolInfoTab = 1;
                showFragment(R.id.drawer_item_nav_SchoolInfo, false);
            } else if (eventMessage.getModuleName().equals(getString(R.string.time_table))) {
                showFragment(R.id.drawer_item_nav_TimeTable, false);
            } else if (eventMessage.getModuleName().equals(getString(R.string.calender))) {
                showFragment(R.id.drawer_item_nav_Calender, false);
            } else if (eventMessage.getModuleName().equals(getString(R.string.communication))) {
                showFragment(R.id.drawer_item_nav_Communication, false);
            } else if (eventMessage.getModuleName().equals(getString(R.string.schoolinfo_gallery))) {
                // The gallery message reuses the school info item with tab index 3.
                schoolInfoTab = 3;
                showFragment(R.id.drawer_item_nav_SchoolInfo, false);
            } else if (eventMessage.getModuleName().equals(getString(R.string.upcomning_story))) {
                showFragment(R.id.drawer_item_nav_UpcomningStory, false);
            }
        }

    }

    /**
     * Each fresh response replaces the cached one first, so later set pin or calendar requests use
     * it. It then updates the menu rules and reloads the header images.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusEvent(DashboardUnreadStoryResponse unreadStoryResponse) {
        if (unreadStoryResponse != null) {
            setDashboardResponse(unreadStoryResponse);
            updateMenuVisibility(unreadStoryResponse);
            loadProfileImage(ClassConnectApp.getEventState().getCurrentUser().getUserProfileImageUrl());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the profile and background images every time the activity returns to the
        // foreground, so a changed photo shows without a restart.
        loadProfileImage(ClassConnectApp.getEventState().getCurrentUser().getUserProfileImageUrl());
    }

    @Override
    public void onDialogDeclined(int viewId) {
    }

    @Override
    public void onDialogConfirmed(int viewId) {
        if (viewId == 14)
            finish();
    }


    /**
     * Read by showFragment when building group-aware fragments. It is null unless the launch
     * intent supplied a group, and it is cleared by every drawer tap.
     */
    public GroupDetail getGroupDetail() {
        return groupDetail;
    }


    public void setGroupDetail(GroupDetail groupDetail) {
        this.groupDetail = groupDetail;
    }

    /**
     * Returns the first fragment, in fragment manager order, that reports itself visible. Returns
     * null when none does, which handleBackNavigation treats as doing nothing.
     */
    public Fragment getVisibleFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible())
                    return fragment;
            }
        }
        return null;
    }

    /**
     * Called by the response event handler. This alone does not refresh the menu.
     */
    public void setDashboardResponse(DashboardUnreadStoryResponse dashboardResponse) {
        this.dashboardResponse = dashboardResponse;
    }


}
