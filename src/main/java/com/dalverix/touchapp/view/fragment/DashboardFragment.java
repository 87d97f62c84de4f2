/*
 * Shows a two-column grid of module tiles built from the dashboard unread-story response, and runs
 * the checks that ride on that response. loadDashboard asks UserAuthPresenter for the response,
 * and onDashboardResponse handles it. For an activated user it caches the response as JSON in
 * preferences, copies its flags onto the current user and posts it on EventBus. It then calls
 * populateDashboard, starts the app-version check and, for a student whose gender is missing,
 * starts the profile fetch that leads to the gender dialog and its submit. The updateDialogShowing
 * flag stops onResume and later responses from starting another version check while the update
 * dialog is up.
 */
package com.dalverix.touchapp.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.DashboardAdapter3;
import com.dalverix.touchapp.callback.BooleanCallback;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.databinding.FragmentUserListBinding;
import com.dalverix.touchapp.model.entity.dashboard.DashboardDetail;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.DashboardUnreadStoryResponse;
import com.dalverix.touchapp.model.entity.response.MyProfileResponse;
import com.dalverix.touchapp.presenter.ProfilePresenter;
import com.dalverix.touchapp.presenter.UserAuthPresenter;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.util.SpaceItemDecoration;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Dashboard grid of module tiles built from the unread-story response. It is also the
 * pull-to-refresh listener, the dialog-button listener (codes 18 and 24 in onDialogConfirmed) and the
 * receiver of the app-version check result (onResult).
 */
public class DashboardFragment extends GroupFilterFragment implements SwipeRefreshLayout.OnRefreshListener, TabSelectionListener, BooleanCallback {
    /**
     * Request code sent with the permission request; onRequestPermissionsResult matches it with
     * the literal case 2, so the two must stay equal.
     */
    private final int requestCode = 2;
    /**
     * Host context: set in onAttach, cleared to null in onDetach, and refreshed from getActivity()
     * before most uses in this class.
     */
    private Context context;
    private DashboardAdapter3 adapter;
    /**
     * Tiles last built by populateDashboard; each call replaces it with a new list before handing
     * it to the adapter.
     */
    private List<DashboardDetail> dashboardItems;
    /**
     * Set true when onResult shows the update dialog, and false when that dialog is confirmed or a
     * version check returns false; while true, onResume and onDashboardResponse skip the version
     * check.
     */
    private boolean updateDialogShowing = false;

    /**
     * One animation instance shared by both gender images, so choosing one image starts it there
     * and clears it from the other.
     */
    Animation fadeInAnimation;
    /**
     * Kept as a field so onProfileSubmitted can dismiss it after a 200 response; each
     * showGenderDialog call replaces it.
     */
    Dialog genderDialog;
    /**
     * Its getRequest() object is the shared profile form: copyProfileToModel fills it, the gender
     * taps change it, submitGenderUpdate sends it, and onProfileSubmitted copies it onto the
     * current user.
     */
    private ProfilePresenter profileManager;
    private FragmentUserListBinding binding;

    public DashboardFragment() {
    }

    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_dashboard_layout, container, false);
        binding = (FragmentUserListBinding) DataBindingUtil.bind(layout);
        binding.setViewModel(this);
        // Two columns fill row by row, e.g. seven tiles make four rows and the last row holds one
        // tile.
        GridLayoutManager mGridLayoutManger = new GridLayoutManager(getContext(), 2);
        binding.recyclerView.setLayoutManager(mGridLayoutManger);
        fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.image_fade_in);
        if (getActivity() != null)
            context = getActivity();
        SpaceItemDecoration decoration = new SpaceItemDecoration(context, R.dimen._5sdp);
        binding.recyclerView.addItemDecoration(decoration);

        // Starts empty so the grid can be attached at once; populateDashboard later fills it
        // through setModules.
        adapter = new DashboardAdapter3(context, new ArrayList<>());
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefresh.setOnRefreshListener(this);
        // The permission request and the first load both start at view creation; the first load
        // passes reload false, so it uses the activity progress instead of the swipe spinner.
        requestPermissions();
        loadDashboard(false);
        profileManager = new ProfilePresenter(context);

        return layout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the version check from the cached response JSON on each resume, e.g. after
        // coming back from the store or settings. It is skipped while the update dialog is flagged
        // as showing or when no response has been cached yet.
        if (!updateDialogShowing && !StringUtils.isBlank(ClassConnectApp.getPrefString("DASHBOARD_STORY_RESPONSE", "")))
            showRequestDialog(ClassConnectApp.getAppComponent().gson().
                            fromJson(ClassConnectApp.getPrefString("DASHBOARD_STORY_RESPONSE", ""), DashboardUnreadStoryResponse.class).
                    getAppVersionNo());
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh passes reload true, which shows the swipe spinner and skips the activity
        // progress.
        loadDashboard(true);
    }

    /**
     * Rebuilds the tile list in a fixed order: licensed assignment, announcement, quiz and poll
     * tiles come first, then group, class story and post. The student tile follows for teachers,
     * then licensed timetable, attendance and calendar, and four trailing tiles end the list.
     */
    private void populateDashboard(DashboardUnreadStoryResponse res) {
        dashboardItems = new ArrayList<>();
        if (res != null && isAdded()) {
            // A module gets a tile when its license entry is non-null and getAccess_app() is
            // exactly the string "true"; a null entry or any other string leaves the tile out. The
            // third argument carries the matching value from the response, and tiles without one
            // get 0.
            if (res.getLicenseDetail().getASSIGNMENT() != null && res.getLicenseDetail().getASSIGNMENT().getAccess_app().equals("true")) {
                dashboardItems.add(new DashboardDetail(getString(R.string.assignment), R.drawable.db_assignment, res.getASSIGNMENT()));
            }
            if (res.getLicenseDetail().getANNOUNCEMENT() != null && res.getLicenseDetail().getANNOUNCEMENT().getAccess_app().equals("true"))
                dashboardItems.add(new DashboardDetail(getString(R.string.announcement), R.drawable.db_announcement, res.getANNOUNCEMENT()));
            if (res.getLicenseDetail().getQUIZ() != null && res.getLicenseDetail().getQUIZ().getAccess_app().equals("true"))
                dashboardItems.add(new DashboardDetail(getString(R.string.quiz), R.drawable.db_quiz, res.getQUIZ()));
            if (res.getLicenseDetail().getPOLL() != null && res.getLicenseDetail().getPOLL().getAccess_app().equals("true"))
                dashboardItems.add(new DashboardDetail(getString(R.string.poll), R.drawable.db_poll, res.getPOLL()));
            // Group, class story and post tiles are added whenever the response is non-null and
            // the fragment is added, without any license check.
            dashboardItems.add(new DashboardDetail(getString(R.string.group), R.drawable.db_groups, 0));
            dashboardItems.add(new DashboardDetail(getString(R.string.class_story), R.drawable.db_wall, res.getALL()));
            dashboardItems.add(new DashboardDetail(getString(R.string.post), R.drawable.db_post, res.getPOST()));
            // Role is matched by exact string; only TEACHER_ROLE gets the student tile.
            if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("TEACHER_ROLE"))
                dashboardItems.add(new DashboardDetail(getString(R.string.student), R.drawable.db_student, 0));
            if (res.getLicenseDetail().getTIMETABLE() != null && res.getLicenseDetail().getTIMETABLE().getAccess_app().equals("true"))
                dashboardItems.add(new DashboardDetail(getString(R.string.time_table), R.drawable.db_timetable, 0));
            if (res.getLicenseDetail().getATTENDANCE() != null && res.getLicenseDetail().getATTENDANCE().getAccess_app().equals("true"))
                dashboardItems.add(new DashboardDetail(getString(R.string.attendance), R.drawable.db_attendance, 0));
            if (res.getLicenseDetail().getCALENDAR() != null && res.getLicenseDetail().getCALENDAR().getAccess_app().equals("true"))
                dashboardItems.add(new DashboardDetail(getString(R.string.calender), R.drawable.db_calender, 0));
            // Award and skill get no tile; their license only sets the IS_SHOW_AWARD and
            // IS_SHOW_SKILL preference flags, which are written false when the entry is null or
            // not "true".
            if (res.getLicenseDetail().getAWARD() != null && res.getLicenseDetail().getAWARD().getAccess_app().equals("true")) {
                ClassConnectApp.setBoolean("IS_SHOW_AWARD", true);
            } else
                ClassConnectApp.setBoolean("IS_SHOW_AWARD", false);
            if (res.getLicenseDetail().getSKILL() != null && res.getLicenseDetail().getSKILL().getAccess_app().equals("true")) {
                ClassConnectApp.setBoolean("IS_SHOW_SKILL", true);
            } else
                ClassConnectApp.setBoolean("IS_SHOW_SKILL", false);

        }
        // These four tiles are appended after the guarded block, so they always sit at the end of
        // the list.
        dashboardItems.add(new DashboardDetail(getString(R.string.schoolinfo), R.drawable.db_schoolinfo, 0));
        dashboardItems.add(new DashboardDetail(getString(R.string.communication), R.drawable.db_communication, res.getCOMMUNICATION()));
        dashboardItems.add(new DashboardDetail(getString(R.string.schoolinfo_gallery), R.drawable.db_gallery, 0));
        dashboardItems.add(new DashboardDetail(getString(R.string.upcomning_story),R.drawable.db_upcoming_story, res.getUPCOMING_STORY()));

        if (getActivity() != null)
            context = getActivity();
        // Normally reuses the adapter created in onCreateView; the else branch creates and
        // attaches a new one if the field is null.
        if (adapter != null) {
            adapter.setModules(dashboardItems);
        } else {
            adapter = new DashboardAdapter3(context, dashboardItems);
            binding.recyclerView.setAdapter(adapter);
        }
    }

    /**
     * reload true marks a pull-to-refresh and shows the swipe spinner. A first load shows the
     * activity progress only when the network is available. In both cases the same reload flag
     * travels to onDashboardResponse, so hideLoading stops the matching indicator.
     */
    private void loadDashboard(boolean reload) {
        if (reload)
            binding.swipeRefresh.setRefreshing(true);
        if (getActivity() != null)
            context = getActivity();
        if (!reload && NetworkUtils.isNetworkAvailable(context))
            ((BaseActivity) context).showProgress(context, null);
        // A new presenter is made per call; its callback lambda forwards the response together
        // with the captured reload flag.
        new UserAuthPresenter(context).loadDashboardUnreadStory(response -> onDashboardResponse(reload, response));
    }

    /**
     * A null response is ignored. Status 200 with an activated user updates state and the grid,
     * and 200 with a deactivated user shows ERR129 and logs out. Any other status shows the server
     * message. Every non-null path calls hideLoading first, including the catch, which logs the
     * exception to Crashlytics.
     */
    private void onDashboardResponse(boolean reload, DashboardUnreadStoryResponse res) {
        if (res != null) {
            try {
                if (res.getStatus() == 200) {
                    hideLoading(reload);
                    if (res.isUserActivated()) {
                        // add to shared pref
                        ClassConnectApp.setString("DASHBOARD_STORY_RESPONSE", ClassConnectApp.getAppComponent().gson().toJson(res));
                        if (res.getOrganizationLogoUrl() != null)
                            ClassConnectApp.getEventState().getCurrentUser().setOrganizationLogoUrl(res.getOrganizationLogoUrl());
                        // Posts the whole response so any EventBus subscriber to
                        // DashboardUnreadStoryResponse receives it.
                        EventBus.getDefault().post(res);
                        ClassConnectApp.getEventState().getCurrentUser().setBlockedUser(res.isUserBlockedStatus());
                        ClassConnectApp.getEventState().getCurrentUser().setAllowChangeProfilePicForOrganization(res.isAllowChangeProfilePicForOrganization());
                        ClassConnectApp.getEventState().getCurrentUser().setAllowCommentsForOrganization(res.isAllowCommentsForOrganization());
                        ClassConnectApp.getEventState().getCurrentUser().setCurrentAcademicYearId(res.getCurrentAcademicYearId());
                        // Saved once, after the blocked, profile-picture, comments and
                        // academic-year fields are all set on the in-memory user.
                        CommonHelper.saveCurrentUser(ClassConnectApp.getEventState().getCurrentUser());
                        // The grid is filled before the version check, so the tiles are in place
                        // when the update dialog may appear.
                        populateDashboard(res);
                        if (!updateDialogShowing)
                            showRequestDialog(res.getAppVersionNo());
                        // A student whose response reports no gender value gets the profile fetch,
                        // which ends in the gender dialog.
                        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("STUDENT_ROLE") && !res.isGenderValueAvailable())
                            fetchProfileForGender();

                    } else {
                        CommonHelper.showToast(context, CommonHelper.getStringByName(context, "ERR129"),
                                Toast.LENGTH_LONG);
                        CommonHelper.logout(context);
                    }
                } else {
                    hideLoading(reload);
                    CustomToast.show(context, res.getMessage(), 0);
                }
            } catch (Exception e) {
                hideLoading(reload);
                Crashlytics.logException(e);
            }
        }
    }

    private void showRequestDialog(int appVersionNo) {
        if (getActivity() != null)
            context = getActivity();
        // Passes this fragment as the BooleanCallback, so the outcome of the check arrives in
        // onResult.
        CommonHelper.checkAppVersion(context, this, appVersionNo);
    }

    /**
     * reload chooses which indicator to stop: the swipe spinner only after a refresh, while the
     * activity progress is hidden in both cases when the host is a BaseActivity.
     */
    private void hideLoading(boolean reload) {
        if (getActivity() != null)
            context = getActivity();
        if (reload)
            binding.swipeRefresh.setRefreshing(false);
        if (context instanceof BaseActivity)
            ((BaseActivity) context).hideProgress();
    }

    /**
     * On API 23 (M) and above, the four permissions are requested together whenever any one is
     * missing; below M nothing is requested.
     */
    private void requestPermissions() {
        if (getActivity() != null)
            context = getActivity();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasPermissions()) {
                CommonHelper.requestPermissions(context, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, requestCode);
            }
        }
    }

    /**
     * Returns true only if all four are granted, e.g. three granted with RECORD_AUDIO denied gives
     * false, which makes requestPermissions ask for all four again.
     */
    private boolean hasPermissions() {
        if (getActivity() != null)
            context = getActivity();
        int firstPermissionResult = android.support.v4.content.ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE");
        int secondPermissionResult = android.support.v4.content.ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
        int thirdPermissionResult = android.support.v4.content.ContextCompat.checkSelfPermission(context, "android.permission.CAMERA");
        int fourthPermissionResult = android.support.v4.content.ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO");
        return firstPermissionResult == PackageManager.PERMISSION_GRANTED &&
                secondPermissionResult == PackageManager.PERMISSION_GRANTED &&
                thirdPermissionResult == PackageManager.PERMISSION_GRANTED &&
                fourthPermissionResult == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Case 2 matches the requestCode field. When grantResults is empty or its first entry is
        // not granted, a dialog with code 18 appears, and its confirm opens app settings through
        // onDialogConfirmed.
        switch (requestCode) {
            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    CommonHelper.showAlertDialog(context, getString(R.string.title_permission),
                            getString(R.string.message_permission),
                            getString(R.string.ok),
                            getString(R.string.Cancel), false, this, 18);
                }
            }
        }
    }

    // 18: permission dialog confirmed, 24: app update dialog confirmed
    @Override
    public void onDialogConfirmed(int position) {
        // Code 18 opens app settings. Code 24 clears updateDialogShowing before opening the store,
        // so the next resume or response can run the version check again.
        if (position == 18)
            CommonHelper.openAppSettings(getActivity());
        else if (position == 24) {
            updateDialogShowing = false;
            if (getActivity() != null)
                context = getActivity();
            CommonHelper.openPlayStore(context);
        }
    }

    /**
     * Declines do nothing for either code; the update dialog is built with a null negative label.
     */
    @Override
    public void onDialogDeclined(int position) {
    }

    @Override
    public void onResult(boolean result) {
        // true from the version check opens the update dialog with code 24. Its confirm is handled
        // in onDialogConfirmed.
        if (result) {
            // The flag is set before the dialog is shown, so a resume during the dialog does not
            // stack a second check.
            updateDialogShowing = true;
            CommonHelper.showAlertDialog(getActivity(), getString(R.string.title_app_update),
                    getString(R.string.app_update),
                    getString(R.string.btn_update),
                    null, false, this, 24);
        } else {
            // A false result clears the flag so later resumes keep checking.
            updateDialogShowing = false;
        }
    }

    /**
     * Builds a full-screen dialog with a transparent background. Tapping a gender image writes
     * that gender into the shared profile request and reveals submit. It also colours the chosen
     * label colorPrimary and the other white, and starts the fade on the chosen image while
     * clearing it on the other.
     */
    private void showGenderDialog() {
        genderDialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        genderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        genderDialog.setCancelable(true);
        genderDialog.setContentView(R.layout.gender_dialog);
        genderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        ImageView iv_male = (ImageView) genderDialog.findViewById(R.id.iv_male);
        ImageView iv_female = (ImageView) genderDialog.findViewById(R.id.iv_female);
        ImageView iv_cancel = (ImageView) genderDialog.findViewById(R.id.iv_cancel);
        TextView txt_male = (TextView) genderDialog.findViewById(R.id.txt_male);
        TextView txt_female = (TextView) genderDialog.findViewById(R.id.txt_female);
        TextView tv_submit = (TextView) genderDialog.findViewById(R.id.tv_submit);

        // One params object is shared by every snackbar from this dialog; its gravity is set to
        // TOP on each failed submit so the bar appears at the top.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gender may already be set from copyProfileToModel or from a tap; only a
                // blank value blocks the submit.
                if (!StringUtils.isBlank(profileManager.getRequest().getGender())) {
                    submitGenderUpdate();

                } else {
                    Snackbar snackbar = Snackbar
                            .make(view, getString(R.string.select_gender), Snackbar.LENGTH_LONG);
                    View sbView = snackbar.getView();
                    TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                    textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    sbView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    params.gravity = Gravity.TOP;
                    sbView.setLayoutParams(params);
                    snackbar.show();
                }
            }
        });

        // Closes without saving; the request keeps any gender tapped so far.
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genderDialog.dismiss();
            }
        });

        iv_male.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The gender string comes from resources, so the value sent is the localized male
                // or female text.
                profileManager.getRequest().setGender(getString(R.string.male));
                iv_male.startAnimation(fadeInAnimation);
                tv_submit.setVisibility(View.VISIBLE);
                txt_male.setTextColor(getResources().getColor(R.color.colorPrimary));
                txt_female.setTextColor(getResources().getColor(R.color.white));
                tv_submit.setBackground(getResources().getDrawable(R.drawable.round_corner_male_background));
                iv_female.clearAnimation();
            }
        });
        iv_female.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                profileManager.getRequest().setGender(getString(R.string.female));
                iv_female.startAnimation(fadeInAnimation);
                tv_submit.setVisibility(View.VISIBLE);
                txt_male.setTextColor(getResources().getColor(R.color.white));
                txt_female.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_submit.setBackground(getResources().getDrawable(R.drawable.round_corner_female_background));
                iv_male.clearAnimation();
            }
        });
        // Shown only after onProfileFetched has copied the profile into the request, so submit
        // sends the full profile with just the gender changed.
        genderDialog.show();
    }

    /**
     * Loads the current user's profile. The same role-detail id is passed
     * for both id parameters.
     */
    public void fetchProfileForGender() {
        // call to api
        profileManager.loadStudentProfile(response -> onProfileFetched(response), binding.emptyLayout, ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
    }

    /**
     * On 200 the profile is copied into the request before the dialog opens, which is the order
     * submit depends on; any other status shows the message looked up as a string resource name.
     * Exceptions are logged to Crashlytics, and a null response is ignored.
     */
    private void onProfileFetched(MyProfileResponse res) {
        if (res != null) {
            try {

                if (res.getStatus() == 200) {
                    copyProfileToModel(res);
                    showGenderDialog();
                } else {
                    CustomToast.show(context, CommonHelper.getStringByName(context, res.getMessage()), 0);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Sends the request prepared by copyProfileToModel and the gender taps; the result goes to
     * onProfileSubmitted.
     */
    public void submitGenderUpdate() {
        profileManager.updateStudentProfile(response -> onProfileSubmitted(response), binding.emptyLayout);
    }

    /**
     * On 200, copies names, contact, email and gender from the request onto the current user,
     * saves it and dismisses the dialog; otherwise the dialog stays open and a message is shown.
     */
    private void onProfileSubmitted(BaseResponse res) {
        if (res != null) {
            try {

                if (res.getStatus() == 200) {
                    ClassConnectApp.getEventState().getCurrentUser().setUserFirstName(profileManager.getRequest().getFirstName());
                    ClassConnectApp.getEventState().getCurrentUser().setUserLastName(profileManager.getRequest().getLastName());
                    ClassConnectApp.getEventState().getCurrentUser().setContactNo(profileManager.getRequest().getContactNo());
                    ClassConnectApp.getEventState().getCurrentUser().setEmailAddress(profileManager.getRequest().getEmail());
                    ClassConnectApp.getEventState().getCurrentUser().setGender(profileManager.getRequest().getGender());
                    CommonHelper.saveCurrentUser(ClassConnectApp.getEventState().getCurrentUser());
                    genderDialog.dismiss();
                } else {
                    CustomToast.show(context, CommonHelper.getStringByName(context, res.getMessage()), 0);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Both role-detail ids are set to the current user's id, matching the ids used for the fetch.
     */
    private void copyProfileToModel(MyProfileResponse res) {
        profileManager.getRequest().setFirstName(res.getFirstName());
        profileManager.getRequest().setLastName(res.getLastName());
        profileManager.getRequest().setEmail(res.getEmail());
        profileManager.getRequest().setContactNo(res.getContactNo());
        profileManager.getRequest().setProfileImageUrl(res.getUserRoleDetailProfileImageUrl());
        profileManager.getRequest().setGender(res.getGender());
        profileManager.getRequest().setLoggedInUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        profileManager.getRequest().setUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
    }
}
