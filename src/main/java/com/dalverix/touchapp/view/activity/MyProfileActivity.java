/*
 * Shows a profile screen for a teacher, student or parent record and picks which profile to fetch
 * from the signed-in user's role string and the intent extras. onCreate reads the extras, then
 * configureRoleViews sets the row visibility and starts one presenter load. Each load callback
 * stores the response in profileResponse, and then setupViewPager builds the tabs and bindProfile
 * fills the labels, in an order that depends on the handler. The edit menu is shown only when
 * FROM_MODULE is 0. It opens the edit screen with request code 3, and the result of that screen
 * runs configureRoleViews again, which fetches the profile again.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.ProfileBinding;
import com.dalverix.touchapp.presenter.ProfilePresenter;
import com.dalverix.touchapp.model.entity.myProfile.EditProfileDetails;
import com.dalverix.touchapp.model.entity.response.GroupListResponse;
import com.dalverix.touchapp.model.entity.response.MyProfileResponse;
import com.dalverix.touchapp.model.entity.user.User;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.fragment.JoinGroupsFragment;
import com.dalverix.touchapp.view.fragment.ChildListFragment;
import com.dalverix.touchapp.view.fragment.MyGroupsFragment;
import com.dalverix.touchapp.view.fragment.ParentDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the profile views and is also the click listener for several bound rows. Roles are
 * compared by exact string against "TEACHER_ROLE", "STUDENT_ROLE" and "PARENT_ROLE" wherever they
 * are checked.
 */
public class MyProfileActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static reference to the most recently created instance. onDestroy clears it only if it still
     * points at this instance, so an older instance being torn down cannot wipe a newer one's
     * reference.
     */
    private static MyProfileActivity currentInstance;
    private ProfileBinding binding;

    /**
     * Set only when bindProfile sees non-blank level names, and otherwise left as it was, which is
     * null at first. It is read by the Standard dialog in onClick.
     */
    private String levelNames;
    private Context context;
    /**
     * The last response that came back with status 200, or null until a load succeeds.
     * openEditProfile, setupViewPager and the click cases all read the profile from here rather
     * than from the callback argument.
     */
    private MyProfileResponse profileResponse;
    /**
     * Starts out empty in onCreate. The teacher and student handlers copy joined and created group
     * lists into it, and the same object is passed to every group fragment that setupViewPager
     * creates.
     */
    private GroupListResponse groupList;
    private ProfilePagerAdapter pagerAdapter;
    private ProfilePresenter presenter;
    /**
     * Id of the profile to fetch. It defaults to the signed-in user's own id and is overwritten by
     * the USER_ROLE_DETAIL_ID extra whenever the intent has extras.
     */
    private int roleDetailId;
    /**
     * 0 shows the edit menu, loads the parent profile for parents and adds the pager listener for
     * teachers; 1 makes teachers load by isTeacher and adds the parent-detail tab. It is 0 when
     * there are no extras or the key is missing.
     */
    private int fromModule;
    /**
     * Read from the IS_TEACHER extra. It is consulted only when the viewer has the teacher role
     * and fromModule is 1, where it chooses between the teacher load and the student load.
     */
    private boolean isTeacher;
    private int teacherUserRoleDetailId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps below are ordered: the presenter must exist before it is bound and before any
        // load, and the group list must exist before a response handler writes into it. The extras
        // must also be read before configureRoleViews, because both the visibility and the choice
        // of load depend on fromModule and isTeacher.
        super.onCreate(savedInstanceState);
        currentInstance = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_myprofile_layout);
        context = this;
        setPresenter(new ProfilePresenter(this));
        binding.setProfile(getPresenter());
        setGroupList(new GroupListResponse());
        // Both ids default to the signed-in user's own id; readIntentExtras then overrides them
        // when extras are present.
        setRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        setTeacherUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        setToolbarTitle(getString(R.string.profile));
        readIntentExtras();
        configureRoleViews();
        CommonHelper.adjustToolbarMargin(this, binding.rowOne);
        // Keeps the existing paint flags and adds underline by OR-ing in UNDERLINE_TEXT_FLAG.
        binding.labelFive.setPaintFlags(binding.labelFive.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // All five registrations route to the single onClick switch below.
        binding.bottomLayout.setOnClickListener(this);
        binding.footerLayout.setOnClickListener(this);
        binding.addFab.setOnClickListener(this);
        binding.rowEight.setOnClickListener(this);
        binding.rowTwo.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        if (currentInstance == this) {
            currentInstance = null;
        }
        super.onDestroy();
    }

    /**
     * Makes at most one load call for a given role: students always get the student load, and
     * parents get the parent load when fromModule is 0 and the student load otherwise. Teachers
     * with fromModule 1 get the teacher or student load by isTeacher, and those with fromModule 0
     * get the teacher load. A teacher with any other fromModule value, or a role matching none of
     * the three strings, triggers no load. This method also runs again after the edit screen
     * returns.
     */
    private void configureRoleViews() {
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("TEACHER_ROLE")) {
            binding.rowTwo.setVisibility(View.VISIBLE);
            binding.rowThree.setVisibility(View.GONE);
            if (getFromModule() == 1) {
                if (isTeacher()) {
                    binding.addFab.setVisibility(View.GONE);
                    loadTeacherProfile();
                } else {
                    binding.addFab.setVisibility(View.GONE);
                    binding.rowTwo.setVisibility(View.GONE);
                    loadStudentProfile();
                }
            } else if (getFromModule() == 0) {
                binding.rowThree.setVisibility(View.GONE);
                loadTeacherProfile();
                // Only the teacher branch with fromModule 0 attaches this listener, so the add
                // button tracks the pager only there.
                binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    // Page scroll callback: the add-group button is shown only on the first page
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // onPageScrolled reports the leftmost visible page, so a drag from page 0
                        // toward page 1 keeps reporting 0 until page 1 fully settles. A position
                        // of 2 or more matches neither check and leaves the button as it was.
                        if (position == 1) {
                            binding.addFab.setVisibility(View.GONE);
                        }
                        if ( position==0){
                            binding.addFab.setVisibility(View.VISIBLE);
                        }
                    }
                    @Override
                    public void onPageScrollStateChanged(int position) {
                    }

                    @Override
                    public void onPageSelected(int state) {
                    }
                });
            }
        }
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("STUDENT_ROLE")) {
            binding.addFab.setVisibility(View.GONE);
            binding.rowTwo.setVisibility(View.GONE);
            loadStudentProfile();
        }
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE")) {
            binding.rowTwo.setVisibility(View.GONE);
            binding.addFab.setVisibility(View.GONE);
            if (getFromModule() == 0) {
                binding.addFab.setVisibility(View.GONE);
                loadParentProfile();
            } else {
                binding.addFab.setVisibility(View.GONE);
                loadStudentProfile();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Visibility is decided once, when the menu is built: for example, fromModule 1 hides the
        // edit item for the life of the menu.
        getMenuInflater().inflate(R.menu.edit_pencil_menu, menu);
        MenuItem item = menu.findItem(R.id.edit_menu);
        if (getFromModule() == 0) {
            item.setVisible(true);
        } else {
            item.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled, and only the edit item triggers an action.
        if (item.getItemId() == R.id.edit_menu) {
            openEditProfile();
        }
        return true;
    }

    /**
     * Copies the cached profile into a serializable EditProfileDetails and passes it under
     * EDIT_PROFILE_DETAIL together with an EDIT_PROFILE flag. When no profile has loaded yet, it
     * only logs a Crashlytics message and nothing opens.
     */
    private void openEditProfile() {
        if (getProfileResponse() != null) {
            EditProfileDetails detail = new EditProfileDetails();
            detail.setFirstName(getProfileResponse().getFirstName());
            detail.setLastName(getProfileResponse().getLastName());
            detail.setEmail(getProfileResponse().getEmail());
            detail.setContactNo(getProfileResponse().getContactNo());
            detail.setUserRoleDetailProfileImageUrl(getProfileResponse().getUserRoleDetailProfileImageUrl());
            detail.setBaseImageUrl(getProfileResponse().getBaseImageUrl());
            detail.setUserRoleDetailId(getProfileResponse().getUserRoleDetailId());
            detail.setOrganizationId(getProfileResponse().getOrganizationId());
            detail.setOrganizationName(getProfileResponse().getOrganizationName());
            detail.setAssignedNoOfSkill(getProfileResponse().getAssignedNoOfSkill());
            detail.setRollNo(getProfileResponse().getRollNo());
            detail.setAssignedNoOfAwards(getProfileResponse().getAssignedNoOfAwards());
            detail.setParentDetail(getProfileResponse().getParentDetail());
            detail.setStudentDetail(getProfileResponse().getStudentDetail());
            detail.setTeacherRole(getProfileResponse().isTeacherRole());
            detail.setGender(getProfileResponse().getGender());

            Bundle bundle = new Bundle();
            bundle.putBoolean("EDIT_PROFILE", true);
            bundle.putSerializable("EDIT_PROFILE_DETAIL", detail);
            // Request code 3 is the value that onActivityResult checks before refreshing the
            // screen.
            launchActivityForResult(context, MyProfileEditDetailActivity.class, false, false, 3, bundle);
        } else {
            Crashlytics.log("Profile data not getting");
        }
    }

    /**
     * Fills the header and detail labels and writes "-" for any blank field. The role argument
     * only decides whether the organization logo is loaded, while gender row visibility follows
     * the signed-in user's role instead.
     */
    private void bindProfile(MyProfileResponse response, String role) {
        // Formatted up front but shown only when the date is non-null, as checked below.
        String dob = CommonHelper.formatDateBoxed(response.getDateOfBirth(), "dd-MM-yyyy");

        if (!StringUtils.isBlank(response.getEmail())) {
            binding.labelThree.setText(response.getEmail());
        } else {
            binding.labelThree.setText("-");
        }
        if (!StringUtils.isBlank(response.getContactNo())) {
            binding.labelSix.setText(response.getContactNo());
        } else {
            binding.labelSix.setText("-");
        }
        if (!StringUtils.isBlank(response.getLevelNames())) {
            this.levelNames = response.getLevelNames();
            binding.countOne.setText(response.getLevelNames());
        } else {
            binding.countOne.setText("-");
        }
        // The date object is turned into a string before the blank test, so only a null date or
        // one whose string form is blank falls back to "-".
        if (response.getDateOfBirth() != null && !StringUtils.isBlank(String.valueOf(response.getDateOfBirth()))) {
            binding.headerTitle.setText(dob);
        } else {
            binding.headerTitle.setText("-");
        }
        if (!StringUtils.isBlank(response.getRegistrationNo())) {
            binding.panelText.setText(response.getRegistrationNo());
        } else {
            binding.panelText.setText("-");
        }
        if (!StringUtils.isBlank(response.getDivision())) {
            binding.nameText.setText(response.getDivision());
        } else {
            binding.nameText.setText("-");
        }
        // Decided by the viewer's role, not the fetched profile's: a student viewer always sees
        // the gender row, and teacher or parent viewers never do.
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("STUDENT_ROLE")) {
            binding.rowFour.setVisibility(View.VISIBLE);
            if (!StringUtils.isBlank(response.getGender())) {
                binding.labelFour.setText(response.getGender());
            } else {
                binding.labelFour.setText("-");
            }
        } else {
            binding.rowFour.setVisibility(View.GONE);
        }
        // The roll number is set as-is, with no "-" fallback, unlike the fields above.
        binding.labelSeven.setText(response.getRollNo());
        binding.labelEight.setText(CommonHelper.getAwardsText(response.getAssignedNoOfAwards(), context));
        binding.labelNine.setText(CommonHelper.getSkillsText(response.getAssignedNoOfSkill(), context));

        // Example: first "Asha" and last "Rao" gives "Asha Rao"; if the last name is blank, only
        // "Asha" is shown, with no trailing space.
        if (!StringUtils.isBlank(response.getLastName())) {
            binding.tabTitleText.setText(response.getFirstName() + " " + response.getLastName());
        } else {
            binding.tabTitleText.setText(response.getFirstName());
        }
        // The image URL is the base URL followed by the relative path. Both parts must be
        // non-blank, otherwise the badge is left unchanged.
        if (!StringUtils.isBlank(response.getUserRoleDetailProfileImageUrl()) && !StringUtils.isBlank(response.getBaseImageUrl())) {
            loadUserDefaultImage(response.getBaseImageUrl() + response.getUserRoleDetailProfileImageUrl());
        }
        binding.rowOne.setVisibility(View.VISIBLE);
        binding.headerLayout.setVisibility(View.VISIBLE);
        // Written only when non-blank, so a blank code leaves whatever text the label already had.
        if (!StringUtils.isBlank(response.getActivationCode())) {
            binding.labelTwo.setText(response.getActivationCode());
        }

        // Only the teacher and student handlers pass a role other than "PARENT_ROLE", and a null
        // logo URL skips the background load.
        if (!role.equalsIgnoreCase("PARENT_ROLE")){
            if (ClassConnectApp.getEventState().getCurrentUser().getOrganizationLogoUrl()!=null){
                loadOrganizationLogo(ClassConnectApp.getEventState().getCurrentUser().getOrganizationLogoUrl());
            }
        }

    }

    private void loadOrganizationLogo(String imageUrl) {
        // The bundled main_background drawable is passed along with the URL into the shared
        // helper, which applies it to contentLayout.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.main_background,null);
        CommonHelper.loadBackgroundImage(context, imageUrl,drawable, binding.contentLayout, null);

    }

    private void readIntentExtras() {
        // Bundle.getInt returns 0 and getBoolean returns false for missing keys. So a bundle that
        // holds only FROM_MODULE still resets roleDetailId to 0 and isTeacher to false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            setTeacherUserRoleDetailId(bundle.getInt("TEACHER_USER_ROLE_DETAIL_ID"));
            setRoleDetailId(bundle.getInt("USER_ROLE_DETAIL_ID"));
            setTeacher(bundle.getBoolean("IS_TEACHER"));
            setFromModule(bundle.getInt("FROM_MODULE"));
        }
    }

    private void loadTeacherProfile() {
        // Passes the viewer's own id and the target id from getRoleDetailId, and the presenter
        // delivers the result to handleTeacherResponse.
        presenter.loadTeacherProfile(response -> handleTeacherResponse(response), binding.coordinatorLayout,
                ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), getRoleDetailId());
    }

    /**
     * A null response is ignored. Status 200 caches the profile and, for a teacher viewer, fills
     * the group lists and binds the screen. Any other status closes the activity and shows the
     * server message, looked up as a string resource name. Exceptions are logged to Crashlytics
     * and swallowed, so a failure partway can leave the screen partly bound.
     */
    private void handleTeacherResponse(MyProfileResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    setProfileResponse(response);
                    if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("TEACHER_ROLE")) {
                        getGroupList().setJoinedGroupList(getProfileResponse().getJoinedGroupList());
                        getGroupList().setCreatedGroupList(getProfileResponse().getCreatedGroupList());
                        // Runs when the fetched profile is the signed-in teacher's own. It
                        // overwrites the cached user's name, image URL and organization with the
                        // fetched values and saves them.
                        User currentUser = ClassConnectApp.getEventState().getCurrentUser();
                        if (currentUser.getUserRoleDetailId() == response.getUserRoleDetailId()) {
                            currentUser.setUserFirstName(response.getFirstName());
                            currentUser.setUserLastName(response.getLastName());
                            currentUser.setUserProfileImageUrl(response.getBaseImageUrl() + response.getUserRoleDetailProfileImageUrl());
                            currentUser.setOrganizationName(response.getOrganizationName());
                            CommonHelper.saveCurrentUser(currentUser);
                        }

                        // With both lists null or empty, the tabs and pager are hidden and rowSix
                        // is shown instead. setupViewPager still runs below, and non-null empty
                        // lists still get tabs, though they are not visible.
                        if ((getProfileResponse().getJoinedGroupList() == null || getProfileResponse().getJoinedGroupList().size() == 0)
                                && (getProfileResponse().getCreatedGroupList() == null || getProfileResponse().getCreatedGroupList().size() == 0)) {
                            binding.tabLayout.setVisibility(View.GONE);
                            binding.viewPager.setVisibility(View.GONE);
                            binding.rowSix.setVisibility(View.VISIBLE);
                        }
                        // These repeat the assignments made above, but only for non-empty lists,
                        // so the end state of groupList is the same.
                        if (getProfileResponse().getJoinedGroupList() != null && getProfileResponse().getJoinedGroupList().size() != 0) {
                            getGroupList().setJoinedGroupList(getProfileResponse().getJoinedGroupList());
                        }
                        if (getProfileResponse().getCreatedGroupList() != null && getProfileResponse().getCreatedGroupList().size() != 0) {
                            getGroupList().setCreatedGroupList(getProfileResponse().getCreatedGroupList());
                        }
                        // Here the profile is bound before the pager is built, while the student
                        // and parent handlers build the pager first. Both steps read the
                        // profileResponse set above.
                        bindProfile(response, "TEACHER_ROLE");
                        setupViewPager();
                        binding.rowThree.setVisibility(View.GONE);
                    }
                } else {
                    finish();
                    // The toast uses the application context, so it is still shown after the
                    // activity has been asked to finish.
                    CustomToast.showToast(getApplication(), CommonHelper.getStringByName(context, response.getMessage()), 0);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    public void loadStudentProfile() {
        // Used for student viewers, for parents outside fromModule 0, and for teachers viewing a
        // non-teacher record. Results go to handleStudentResponse.
        presenter.loadStudentProfile(response -> handleStudentResponse(response), binding.coordinatorLayout,
                ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), getRoleDetailId());
    }

    /**
     * Same null, status and exception handling as the teacher handler. Joined groups are copied
     * only when the list is non-empty, otherwise groupList keeps its earlier contents, which are
     * empty on the first load.
     */
    private void handleStudentResponse(MyProfileResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    setProfileResponse(response);
                    if (getProfileResponse().getJoinedGroupList() != null && !getProfileResponse().getJoinedGroupList().isEmpty()) {
                        getGroupList().setJoinedGroupList(getProfileResponse().getJoinedGroupList());
                    }
                    setupViewPager();
                    bindProfile(response, "STUDENT_ROLE");

                    // rowSeven is shown only when all four hold: the viewer is a teacher,
                    // fromModule is 1, isTeacher is false and the response has a non-blank
                    // activation code. Every other case hides it.
                    if ((ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("TEACHER_ROLE")) && getFromModule() == 1 && !isTeacher()) {
                        if (!StringUtils.isBlank(response.getActivationCode())) {
                            binding.rowSeven.setVisibility(View.VISIBLE);
                        } else {
                            binding.rowSeven.setVisibility(View.GONE);
                        }
                    } else {
                        binding.rowSeven.setVisibility(View.GONE);
                    }
                    binding.rowEight.setVisibility(View.VISIBLE);
                    binding.statusLayout.setVisibility(View.VISIBLE);
                    binding.panelLayout.setVisibility(View.VISIBLE);

                    binding.menuLayout.setVisibility(View.VISIBLE);
                } else {
                    finish();
                    CustomToast.showToast(getApplication(), CommonHelper.getStringByName(context, response.getMessage()), 0);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    private void loadParentProfile() {
        // Reached only for a parent viewer with fromModule 0, and results go to
        // handleParentResponse.
        presenter.loadParentProfile(response -> handleParentResponse(response), binding.coordinatorLayout,
                ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), getRoleDetailId());
    }

    /**
     * Same null, status and exception handling as the other handlers. The pager is built and the
     * profile bound, with no group-list copying.
     */
    private void handleParentResponse(MyProfileResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    setProfileResponse(response);
                    binding.rowThree.setVisibility(View.GONE);
                    setupViewPager();
                    bindProfile(response, "PARENT_ROLE");
                } else {
                    finish();
                    CustomToast.showToast(getApplication(), CommonHelper.getStringByName(context, response.getMessage()), 0);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Precondition: profileResponse is non-null, since it is read before any null test; every
     * handler sets it from a non-null response before calling here. Each call builds a fresh
     * adapter, and tabs are added in a fixed order: parent detail, my groups, joined groups, child
     * list. Several blocks set the toolbar title, and the last matching block wins.
     */
    private void setupViewPager() {

        // 1 when a teacher views another teacher's profile
        int isTeacher = 0;
        this.pagerAdapter = new ProfilePagerAdapter(getSupportFragmentManager());
        // Applies to any role when the fetched profile is the viewer's own: the title becomes the
        // username, or the my_profile string when the username is blank.
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId() == getProfileResponse().getUserRoleDetailId()) {
            if (getProfileResponse() != null && !StringUtils.isBlank(getProfileResponse().getUsername())) {
                setToolbarTitle(getProfileResponse().getUsername());
            } else {
                setToolbarTitle(getString(R.string.my_profile));
            }
        }

        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("TEACHER_ROLE")) {
            if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId() == getProfileResponse().getUserRoleDetailId()) {
                binding.profileCard.setVisibility(View.GONE);
                if (getProfileResponse() != null && !StringUtils.isBlank(getProfileResponse().getUsername())) {
                    setToolbarTitle(getProfileResponse().getUsername());
                } else {
                    setToolbarTitle(getString(R.string.my_profile));
                }
            } else {
                // Example: a teacher opening another teacher's record hides the profile card, sets
                // the title to teacher_detail and sets the local flag to 1, which the fromModule 1
                // block below checks.
                if (getProfileResponse().isTeacherRole()) {
                    binding.profileCard.setVisibility(View.GONE);
                    setToolbarTitle(getString(R.string.teacher_detail));
                    isTeacher = 1;
                } else {
                    if (getProfileResponse() != null && !StringUtils.isBlank(getProfileResponse().getUsername())) {
                        setToolbarTitle(getProfileResponse().getUsername());
                    } else {
                        setToolbarTitle(getString(R.string.student_detail));
                    }
                }
            }
        }

        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("STUDENT_ROLE")) {
            if (getFromModule() == 0) {
                if (getProfileResponse() != null && !StringUtils.isBlank(getProfileResponse().getUsername())) {
                    setToolbarTitle(getProfileResponse().getUsername());
                } else {
                    setToolbarTitle(getString(R.string.my_profile));
                }
                if (getProfileResponse().getParentDetail() != null) {
                    pagerAdapter.addFragment(ParentDetailFragment.newInstance(getProfileResponse()), context.getString(R.string.parent_detail));
                }
            }
        }

        // For fromModule 1 this overrides the earlier titles: the local flag 1 gives
        // teacher_detail, and otherwise the username or student_detail. A non-null parent detail
        // adds its tab here, and a student viewer with fromModule 0 gets that tab from the block
        // above instead.
        if (getFromModule() == 1) {
            if (isTeacher == 0) {
                if (getProfileResponse() != null && !StringUtils.isBlank(getProfileResponse().getUsername())) {
                    setToolbarTitle(getProfileResponse().getUsername());
                } else {
                    setToolbarTitle(getString(R.string.student_detail));
                }
            } else {
                setToolbarTitle(getString(R.string.teacher_detail));
            }
            if (getProfileResponse().getParentDetail() != null) {
                pagerAdapter.addFragment(ParentDetailFragment.newInstance(getProfileResponse()), context.getString(R.string.parent_detail));
            }
        }
        // Another user's teacher profile gets its header hidden and no group tabs at all. Every
        // other case adds "my group" only for a teacher viewer with a non-null created list, and
        // adds a joined-groups tab for any non-null joined list. That tab is titled group_detail
        // for a non-teacher profile and join_group for a teacher profile. The shared groupList is
        // marked with setFrom(1) before each fragment is created.
        if (!(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId() == getProfileResponse().getUserRoleDetailId()) && getProfileResponse().isTeacherRole()) {
            binding.headerLayout.setVisibility(View.GONE);
        } else {
            if (getProfileResponse().getCreatedGroupList() != null) {
                if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("TEACHER_ROLE")) {
                    getGroupList().setFrom(1);
                    pagerAdapter.addFragment(MyGroupsFragment.newInstance(getGroupList()), getString(R.string.my_group));
                }
            }
            if (getProfileResponse().getJoinedGroupList() != null) {
                if (!getProfileResponse().isTeacherRole()) {
                    getGroupList().setFrom(1);
                    pagerAdapter.addFragment(JoinGroupsFragment.newInstance(getGroupList()), getString(R.string.group_detail));
                } else {
                    getGroupList().setFrom(1);
                    pagerAdapter.addFragment(JoinGroupsFragment.newInstance(getGroupList()), getString(R.string.join_group));
                }
            }
        }

        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE")) {
            if (getFromModule() == 0) {
                if (getProfileResponse() != null && !StringUtils.isBlank(getProfileResponse().getUsername())) {
                    setToolbarTitle(getProfileResponse().getUsername());
                } else {
                    setToolbarTitle(getString(R.string.my_profile));
                }
                // A parent viewing their own profile gets the child list as the final tab, and the
                // profile card is hidden.
                pagerAdapter.addFragment(ChildListFragment.newInstance(getProfileResponse()), getString(R.string.child_detail));
                binding.profileCard.setVisibility(View.GONE);
            }
        }

        // All pages are added before the adapter is attached, because the adapter never signals
        // later changes. setOffscreenPageLimit(2) keeps up to two pages on each side of the
        // current page alive, and setupWithViewPager builds the tabs from getPageTitle.
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setCurrentItem(0);
        binding.viewPager.setOffscreenPageLimit(2);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    private void loadUserDefaultImage(String imageUrl) {
        // The bundled user_default_vector drawable goes to the rounded-image helper together with
        // the URL, and the result lands in badgeIcon.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(),R.drawable.user_default_vector,null);
        CommonHelper.loadRoundedImage(context, imageUrl, drawable, binding.badgeIcon);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        // Each case is chosen by view id, and an id with no matching case falls through to default
        // and does nothing.
        switch (v.getId()) {

            case R.id.standardLayout:
                AlertDialog.Builder builder;
                // Theme_Material_Dialog_Alert is used only on API 21 and above, and older devices
                // use the default builder theme.
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    builder = new AlertDialog.Builder(
                            context, android.R.style.Theme_Material_Dialog_Alert);
                } else {
                    builder = new AlertDialog.Builder(context);
                }
                builder.setTitle("Standard")
                        .setMessage("" + getLevelNames())
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        })
                        .show();
                break;
            case R.id.rlViewLevel:
                bundle = new Bundle();
                // Both lists are cast to ArrayList so they can go in as Serializable, which
                // requires each to be null or an ArrayList instance.
                bundle.putSerializable("ACADEMIC_LEVEL_DETAILS", (ArrayList) getProfileResponse().getAssignedAcademicLevelAndDivisionList());
                bundle.putSerializable("NON_ACADEMIC_LEVEL_DETAILS", (ArrayList) getProfileResponse().getAssignedNonAcademicLevelAndDivisionList());
                launchActivity(context, TeacherLevelDetails.class, false, false, bundle);
                break;

            case R.id.viewSkill:
                // The skills and awards screens receive the same bundle shape: assigning off, the
                // viewer's id, the fetched profile's id and its first name under ORG_DISPLAY_NAME.
                bundle = new Bundle();
                bundle.putBoolean("Is_ASSIGN", false);
                bundle.putInt("LOGGEDIN_USER_ROLE_DETAIL_ID", ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
                bundle.putInt("USER_ROLE_DETAIL_ID", getProfileResponse().getUserRoleDetailId());
                bundle.putString("ORG_DISPLAY_NAME", getProfileResponse().getFirstName());
                launchActivity(context, SkillActivity.class, false, false, bundle);
                break;

            case R.id.viewAwards:
                bundle = new Bundle();
                bundle.putBoolean("Is_ASSIGN", false);
                bundle.putInt("LOGGEDIN_USER_ROLE_DETAIL_ID", ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
                bundle.putInt("USER_ROLE_DETAIL_ID", getProfileResponse().getUserRoleDetailId());
                bundle.putString("ORG_DISPLAY_NAME", getProfileResponse().getFirstName());
                launchActivity(context, AwardActivity.class, false, false, bundle);
                break;
            case R.id.addGroupFab:
                launchActivity(context, CreateNewGroupActivity.class, false, false, null);
                break;
            default:
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code is not checked, so returning from the edit screen by any means, cancel
        // included, runs configureRoleViews. That fetches the profile again and replaces the pager
        // adapter.
        if (requestCode == 3) {
            configureRoleViews();
        }
    }

    /**
     * Static nested class, so it holds no reference to the activity. Its fragments and titles
     * lists are parallel, and addFragment appends to both, keeping index i of each aligned.
     */
    static class ProfilePagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public ProfilePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // Fragment shown at the given page
        @Override
        public Fragment getItem(int position) {
            // Throws if position is outside the added pages. The pager only asks for positions
            // below getCount, which is the list size.
            return fragments.get(position);
        }

        // Number of pages
        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        // Tab title of the given page
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    public ProfilePresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    public GroupListResponse getGroupList() {
        return groupList;
    }

    public void setGroupList(GroupListResponse groupList) {
        this.groupList = groupList;
    }

    /**
     * Null until a handler gets a status 200 response; callers other than openEditProfile assume
     * it is set.
     */
    public MyProfileResponse getProfileResponse() {
        return profileResponse;
    }

    public void setProfileResponse(MyProfileResponse profileResponse) {
        this.profileResponse = profileResponse;
    }

    /**
     * Passed as the target id to every presenter load.
     */
    public int getRoleDetailId() {
        return roleDetailId;
    }

    public void setRoleDetailId(int roleDetailId) {
        this.roleDetailId = roleDetailId;
    }

    public void setTeacherUserRoleDetailId(int teacherUserRoleDetailId) {
        this.teacherUserRoleDetailId = teacherUserRoleDetailId;
    }

    /**
     * Read by configureRoleViews, onCreateOptionsMenu, setupViewPager and handleStudentResponse to
     * choose between the two display modes.
     */
    public int getFromModule() {
        return fromModule;
    }

    public void setFromModule(int fromModule) {
        this.fromModule = fromModule;
    }

    /**
     * Read only by configureRoleViews and handleStudentResponse. The local variable of the same
     * name in setupViewPager is a separate value.
     */
    public boolean isTeacher() {
        return isTeacher;
    }

    public void setTeacher(boolean teacher) {
        isTeacher = teacher;
    }

    /**
     * Feeds the Standard dialog's message in onClick.
     */
    public String getLevelNames() {
        return levelNames;
    }
}
