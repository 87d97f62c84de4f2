/*
 * Shows a paginated, filterable list of class stories for the current groups. It also offers a
 * grid panel of story-type filters and floating buttons for creating new content. onCreate reads
 * the arguments, and onCreateView wires the views and either calls fetchUser or starts
 * loadStories. The first page waits for the group list before showStories replaces the adapter,
 * while later pages go through appendStories. The paging fields, the filter-panel flag menuClosed,
 * moduleFilter and the groups list are shared by the load callbacks, the scroll listener and the
 * EventBus subscribers. Subscribers receive events only between onStart and onStop.
 */
package com.dalverix.touchapp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.ClassStoryAdapter;
import com.dalverix.touchapp.adapter.DashboardFilterAdapter;
import com.dalverix.touchapp.databinding.StoryListBinding;
import com.dalverix.touchapp.model.entity.announcement.LikeEventMessage;
import com.dalverix.touchapp.model.entity.classStory.ClassStory;
import com.dalverix.touchapp.model.entity.dashboard.DashboardDetail;
import com.dalverix.touchapp.model.entity.group.GroupDetail;
import com.dalverix.touchapp.model.entity.other.EventMessage;
import com.dalverix.touchapp.model.entity.other.EventTouch;
import com.dalverix.touchapp.model.entity.other.EventVoicePlay;
import com.dalverix.touchapp.model.entity.response.DashboardUnreadStoryResponse;
import com.dalverix.touchapp.model.entity.response.GroupListResponse;
import com.dalverix.touchapp.model.entity.response.StoryListResponse;
import com.dalverix.touchapp.presenter.ClassStoryPresenter;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.util.SpaceItemDecoration;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.AddNewAnnouncement;
import com.dalverix.touchapp.view.activity.AddNewAssignmentActivity;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.activity.CreateNewClassStoryActivity;
import com.dalverix.touchapp.view.activity.CreateNewPollActivity;
import com.dalverix.touchapp.view.activity.CreateQuizActivity;
import com.dalverix.touchapp.view.custom.CustomToast;

import io.codetail.animation.SupportAnimator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment for Class story
 */
public class ClassStoryFragment extends GroupFilterFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, View.OnTouchListener {

    private StoryListBinding binding;
    private ClassStoryPresenter viewModel;
    /**
     * These hold positions sampled on each downward scroll; only the scroll listener reads or
     * writes them.
     */
    private int firstVisibleItem, visibleItemCount, totalItemCount;
    private ClassStoryAdapter storyAdapter;
    private GroupDetail groupDetail;
    private StoryListResponse storyResponse;
    private GroupListResponse groupListResponse;
    private DashboardUnreadStoryResponse dashboardResponse;
    private boolean isFromDrawer;
    private String notificationUserDetailId;
    private Context context;
    /**
     * Group ids sent with each story request are joined from this list. loadStories adds
     * groupDetail to it once, and getSelectedGroups hands out this same list.
     */
    private List<GroupDetail> groups = new ArrayList<>();
    /**
     * Tracks the filter panel, not the floating action menu. It turns false as soon as an opening
     * animation starts, but turns true only when a closing animation ends.
     */
    public boolean menuClosed = true;

    /**
     * Guards against a second page request while one is in flight. The scroll listener clears it,
     * and appendStories and the failure paths of onStoriesLoaded set it back.
     */
    private boolean canLoadMore = true;
    /**
     * Set from the pagination detail's isLast, or forced true when a later page comes back empty.
     */
    private boolean lastPage = false;
    /**
     * page is the zero-based index of the next page to request. It only advances when a response
     * carries pagination detail.
     */
    private int page = 0, pageSize = 10;
    /**
     * This is the story-type filter passed to the presenter. It becomes "ALL" for drawer entry and
     * is replaced by the module name of a filter EventMessage.
     */
    private String moduleFilter = "MEDIA_STORY";

    /**
     * Packs the arguments under the keys that onCreate reads back. The group and response travel
     * as Serializable extras, and notificationUserDetailId may be null or blank.
     */
    public static ClassStoryFragment newInstance(GroupDetail groupDetail, DashboardUnreadStoryResponse response, boolean isFromDrawer, String notificationUserDetailId) {
        ClassStoryFragment fragment = new ClassStoryFragment();
        Bundle args = new Bundle();
        args.putSerializable("GROUP_DETAIL", groupDetail);
        args.putSerializable("DASHBOARD_STORY", response);
        args.putBoolean("IS_FROM_DRAWER", isFromDrawer);
        args.putString("NOTIFICATION_USER_DETAIL_ID", notificationUserDetailId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, groupDetail and dashboardResponse stay null, isFromDrawer stays false
        // and moduleFilter keeps "MEDIA_STORY".
        if (getArguments() != null) {
            this.groupDetail = ((GroupDetail) getArguments().getSerializable("GROUP_DETAIL"));
            this.dashboardResponse = ((DashboardUnreadStoryResponse) getArguments().getSerializable("DASHBOARD_STORY"));
            this.isFromDrawer = getArguments().getBoolean("IS_FROM_DRAWER");
            this.notificationUserDetailId = getArguments().getString("NOTIFICATION_USER_DETAIL_ID");
            // Drawer entry lists every story type. This matches the filter grid below, where "all"
            // rather than "post" gets a true third argument.
            if (isFromDrawer)
                moduleFilter = "ALL";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_story, container, false);

        // bind works only because fragment_class_story is a data-binding layout; the generated
        // StoryListBinding gives typed access to every view used below.
        binding = DataBindingUtil.bind(view);

        // onAttach has normally set context already; this replaces it with the host activity when
        // one is present.
        if (getActivity() != null) {
            context = getActivity();
        }

        viewModel = new ClassStoryPresenter(context);
        binding.setViewModel(viewModel);

        // Integer.parseInt throws NumberFormatException if the id is not numeric. When the id
        // differs from the current user's role detail id, fetchUser is called and
        // stories are not loaded here; the progress dialog requires the host to be a BaseActivity.
        if (!StringUtils.isBlank(notificationUserDetailId)) {
            if (Integer.parseInt(notificationUserDetailId) != ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId()) {
                ((BaseActivity) context).showProgressDialog(context, null);
                fetchUser(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), Integer.parseInt(notificationUserDetailId), ClassConnectApp.getEventState().getCurrentUser().getUserDetailId());
            } else {
                loadStories(false);
            }
        } else {
            loadStories(false);
        }
        // The same manager is handed to addScrollListener so it can read the first visible
        // position.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setLayoutManager(layoutManager);
        addScrollListener(layoutManager);
        // The root layout is registered for clicks only so that onClick closes the floating menu;
        // its id matches none of the launch branches.
        binding.rootLayout.setOnClickListener(this);
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        /*FAB Buttons for Class story*/
        binding.fabAnnouncement.setOnClickListener(this);
        binding.fabAssignment.setOnClickListener(this);
        binding.fabPoll.setOnClickListener(this);
        binding.fabPost.setOnClickListener(this);
        binding.fabQuiz.setOnClickListener(this);
        binding.fabActionButton.setOnClickListener(this);

        // The filter panel is a three-column grid of DashboardDetail entries.
        int numOfColumns;
        numOfColumns = 3;

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), numOfColumns);
        binding.storyFilterMenu.recyclerView.setLayoutManager(gridLayoutManager);
        binding.storyFilterMenu.recyclerView.setHasFixedSize(true);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(context, R.dimen.five_dp);
        binding.storyFilterMenu.recyclerView.addItemDecoration(spaceItemDecoration);
        List<DashboardDetail> dashboardList = new ArrayList<>();

        // Each entry gets a label, an icon and a flag. The flag is true only for post when not
        // opened from the drawer, and only for all when opened from the drawer, mirroring
        // moduleFilter.
        DashboardDetail assignment = new DashboardDetail(getString(R.string.filter_menu_assignment), R.drawable.assignment_icon, false);
        DashboardDetail post = new DashboardDetail(getString(R.string.filter_menu_post), R.drawable.post_icon, !isFromDrawer);
        DashboardDetail quiz = new DashboardDetail(getString(R.string.filter_menu_quiz), R.drawable.quiz_icon, false);
        DashboardDetail annoucement = new DashboardDetail(getString(R.string.filter_menu_announcement), R.drawable.annoucement_icon, false);
        DashboardDetail poll = new DashboardDetail(getString(R.string.filter_menu_poll), R.drawable.poll_icon, false);
        DashboardDetail all = new DashboardDetail(getString(R.string.filter_menu_all), R.drawable.all_icon, isFromDrawer);

        // With a dashboard response, each of assignment, quiz, announcement and poll gets a filter
        // entry and a visible button only when its license entry exists and access_app is exactly
        // "true". Post and all are always added. The response is expected to carry a license
        // detail.
        if (dashboardResponse != null) {
            // The comparison is exact and case-sensitive: an access_app of "TRUE" or "yes" hides
            // both the filter entry and the button.
            if (dashboardResponse.getLicenseDetail().getASSIGNMENT() != null && dashboardResponse.getLicenseDetail().getASSIGNMENT().getAccess_app().equals("true")) {
                dashboardList.add(assignment);
                binding.fabAssignment.setVisibility(View.VISIBLE);
            } else {
                binding.fabAssignment.setVisibility(View.GONE);
            }
            dashboardList.add(post);
            if (dashboardResponse.getLicenseDetail().getQUIZ() != null && dashboardResponse.getLicenseDetail().getQUIZ().getAccess_app().equals("true")) {
                dashboardList.add(quiz);
                binding.fabQuiz.setVisibility(View.VISIBLE);
            } else {
                binding.fabQuiz.setVisibility(View.GONE);
            }
            if (dashboardResponse.getLicenseDetail().getANNOUNCEMENT() != null && dashboardResponse.getLicenseDetail().getANNOUNCEMENT().getAccess_app().equals("true")) {
                dashboardList.add(annoucement);
                binding.fabAnnouncement.setVisibility(View.VISIBLE);
            } else {
                binding.fabAnnouncement.setVisibility(View.GONE);
            }
            if (dashboardResponse.getLicenseDetail().getPOLL() != null && dashboardResponse.getLicenseDetail().getPOLL().getAccess_app().equals("true")) {
                dashboardList.add(poll);
                binding.fabPoll.setVisibility(View.VISIBLE);
            } else {
                binding.fabPoll.setVisibility(View.GONE);
            }
            dashboardList.add(all);
        } else {
            // Without a response, all six entries are listed (quiz after poll here), and the
            // button visibilities keep whatever the layout declares.
            dashboardList.add(assignment);
            dashboardList.add(post);
            dashboardList.add(annoucement);
            dashboardList.add(poll);
            dashboardList.add(quiz);
            dashboardList.add(all);
        }

        DashboardFilterAdapter filterAdapter = new DashboardFilterAdapter(context, dashboardList);
        binding.storyFilterMenu.recyclerView.setAdapter(filterAdapter);

        // The menu closes itself on outside touches. The onTouch registrations below also close
        // the filter panel when the list, frame, empty text or root is touched.
        binding.fabActionMenu.setClosedOnTouchOutside(true);
        binding.recyclerView.setOnTouchListener(this);
        binding.frameLayout.setOnTouchListener(this);
        binding.noStoryText.setOnTouchListener(this);
        binding.rootLayout.setOnTouchListener(this);
        // Opening the floating menu while the filter panel is open closes the panel, so the two
        // overlays are not shown together.
        binding.fabActionMenu.setOnMenuToggleListener(opened -> onMenuToggled(opened));

        return view;
    }

    private void onMenuToggled(boolean opened) {
        if (opened && !menuClosed) {
            toggleMenu();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context captured here is used by the loaders, toasts and launch calls until onDetach
        // clears it.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, hideLoading and onClick skip their BaseActivity work because a null
        // context fails the instanceof checks.
        context = null;
    }

    /**
     * Unlike onRefresh, this does not reset page, so it requests whichever page index is currently
     * held.
     */
    public void refreshData() {
        loadStories(false);
    }

    /**
     * Only "TEACHER_ROLE" users see a creation control. From the drawer they get the multi-item
     * menu; otherwise they get the single button that opens post creation.
     */
    private void updateFabVisibility() {
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("TEACHER_ROLE")) {
            if (isFromDrawer) {
                binding.fabActionButton.setVisibility(View.GONE);
                binding.fabActionMenu.setVisibility(View.VISIBLE);
            } else {
                binding.fabActionMenu.setVisibility(View.GONE);
                binding.fabActionButton.setVisibility(View.VISIBLE);
            }
        } else {
            binding.fabActionMenu.setVisibility(View.GONE);
            binding.fabActionButton.setVisibility(View.GONE);
        }
    }

    private void addScrollListener(final LinearLayoutManager layoutManager) {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Any scroll, in either direction, closes an open filter panel.
                if (!menuClosed) {
                    toggleMenu();
                }

                // loads the next page once the list is scrolled down to its end
                // Only downward scrolls can trigger a load. Example: with 5 rows visible
                // from index 15 of 20 loaded, 5 + 15 >= 20, so the next page is requested
                // unless lastPage is set.
                if (dy > 0) {
                    visibleItemCount = recyclerView.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    if (canLoadMore && (visibleItemCount + firstVisibleItem) >= totalItemCount && !lastPage) {
                        // Clearing the flag before the request keeps further scroll events during
                        // the same request from firing duplicates.
                        canLoadMore = false;
                        binding.loadMoreLayout.setVisibility(View.VISIBLE);
                        loadStories(false);
                    }
                }
            }
        });
    }


    /*pull to refresh method*/
    @Override
    public void onRefresh() {
        // Resetting to page 0 sends the result through showStories, which replaces the adapter.
        // Forced UI uses the swipe spinner instead of the progress dialog.
        setPage(0);
        loadStories(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The subscribers are registered only while the fragment is started. Sticky events posted
        // while it was stopped are delivered on registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every load goes through here: the first page, later pages, pull-to-refresh, filter changes
     * and refreshData. The FAB visibility is refreshed first each time.
     */
    public void loadStories(boolean isForceUI) {
        updateFabVisibility();

        if (isForceUI) {
            binding.swipeRefreshLayout.setRefreshing(true);
        }
        // contains prevents the same group from being added again on every load. For example,
        // groups with ids 4 and 9 join to "4,9", and an empty list joins to "".
        if (groupDetail != null && !groups.contains(groupDetail))
            groups.add(groupDetail);

        List<String> selectedGroups = new ArrayList<>();
        if (!groups.isEmpty()) {
            for (GroupDetail groupDetail : groups) {
                selectedGroups.add(String.valueOf(groupDetail.getId()));
            }
        }
        String selectedGroupsId = TextUtils.join(",", selectedGroups);
        // The blocking progress dialog is shown only for an unforced first page with network
        // available; later pages show loadMoreLayout instead. The host must be a BaseActivity.
        if (page == 0 && !isForceUI) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                ((BaseActivity) context).showProgressDialog(context, null);
            }
        }
        // The callback receives the presenter's response, which may be null, and routes it to
        // onStoriesLoaded with the same isForceUI.
        viewModel.getStoryList(response -> {
                    onStoriesLoaded(isForceUI, response);
                }, page, pageSize, "group", moduleFilter, selectedGroupsId,
                isForceUI);
    }

    /**
     * A successful first page is held in storyResponse while loadGroups runs, so the loading
     * indicator stays until onGroupsLoaded. Later pages are appended at once. Other statuses toast
     * the server message, thrown exceptions go to Crashlytics, and both reopen paging.
     */
    private void onStoriesLoaded(boolean isForceUI, StoryListResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    if (page == 0) {
                        storyResponse = response;
                        loadGroups(isForceUI);
                    } else {
                        hideLoading(isForceUI);
                        appendStories(response);
                    }
                } else {
                    hideLoading(isForceUI);
                    CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                    binding.loadMoreLayout.setVisibility(View.GONE);
                    canLoadMore = true;
                }
            } catch (Exception e) {
                hideLoading(isForceUI);
                Crashlytics.logException(e);
                binding.loadMoreLayout.setVisibility(View.GONE);
                canLoadMore = true;
            }
        } else {
            // A null response only hides the load-more row and reopens paging; hideLoading is not
            // called on this path.
            binding.loadMoreLayout.setVisibility(View.GONE);
            canLoadMore = true;
        }
    }

    public void loadGroups(final boolean isForceUI) {
        viewModel.getGroups(response -> {
            onGroupsLoaded(isForceUI, response);
        });
    }

    /**
     * The stored first page is shown only after a 200 group response. A non-200 response toasts
     * its message, and hideLoading runs in every case, including a null response.
     */
    private void onGroupsLoaded(final boolean isForceUI, GroupListResponse groupListResponse) {
        if (groupListResponse != null) {
            try {
                if (groupListResponse.getStatus() == 200) {
                    setGroupListResponse(groupListResponse);
                    showStories(storyResponse, isForceUI);
                } else {
                    CustomToast.show(context, groupListResponse.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        hideLoading(isForceUI);
    }

    /**
     * Builds a fresh ClassStoryAdapter from this response, so earlier pages are discarded. page
     * advances only when pagination detail is present.
     */
    private void showStories(StoryListResponse response, boolean isForceRefresh) {
        if (response.getPaginationDetailDTO() != null) {
            lastPage = response.getPaginationDetailDTO().isLast();
            page++;
        }

        if (response.getStoryList() != null && !response.getStoryList().isEmpty()) {
            for (ClassStory story : response.getStoryList()) {
                // Group names are joined with commas, for example ["Math","Art"] becomes
                // "Math,Art". An empty list yields "other", and a null list leaves the story's
                // group name untouched.
                StringBuilder stringBuilder = new StringBuilder();
                if (story.getStoryAssignedGroupNameList() != null) {
                    for (int i = 0; i < story.getStoryAssignedGroupNameList().size(); i++) {
                        if (i == 0) {
                            stringBuilder.append(story.getStoryAssignedGroupNameList().get(i));
                        } else {
                            stringBuilder.append("," + story.getStoryAssignedGroupNameList().get(i));
                        }
                    }
                    if (stringBuilder.toString().isEmpty()) {
                        story.setGroupName("other");
                    } else {
                        story.setGroupName(stringBuilder.toString());
                    }
                }
                formatAssignmentDates(story);
                formatQuizDates(story);
            }
            binding.storyImage.setVisibility(View.GONE);
            binding.noStoryText.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            storyAdapter = new ClassStoryAdapter(context, response.getStoryList(), binding.rootLayout, viewModel, this);
            binding.recyclerView.setAdapter(storyAdapter);
        } else {
            // On an empty result the list is hidden and the empty image and text are shown, but
            // storyAdapter still refers to the previous adapter.
            hideLoading(isForceRefresh);
            binding.storyImage.setVisibility(View.VISIBLE);
            binding.noStoryText.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
        hideLoading(isForceRefresh);
    }

    /**
     * Uses the same group-name and date preparation as showStories, then adds to the existing
     * adapter. If no adapter exists yet, the page is dropped.
     */
    private void appendStories(StoryListResponse response) {
        if (response.getPaginationDetailDTO() != null) {
            lastPage = response.getPaginationDetailDTO().isLast();
            page++;
        }
        if (response.getStoryList() != null && !response.getStoryList().isEmpty()) {
            for (ClassStory story : response.getStoryList()) {
                StringBuilder stringBuilder = new StringBuilder();
                if (story.getStoryAssignedGroupNameList() != null) {
                    for (int i = 0; i < story.getStoryAssignedGroupNameList().size(); i++) {
                        if (i == 0) {
                            stringBuilder.append(story.getStoryAssignedGroupNameList().get(i));
                        } else {
                            stringBuilder.append("," + story.getStoryAssignedGroupNameList().get(i));
                        }
                    }
                    if (stringBuilder.toString().isEmpty()) {
                        story.setGroupName("other");
                    } else {
                        story.setGroupName(stringBuilder.toString());
                    }
                }
                formatAssignmentDates(story);
                formatQuizDates(story);
            }
            if (storyAdapter != null) {
                storyAdapter.addStories(response.getStoryList());
            }
        } else {
            // An empty later page ends paging even when the pagination detail said otherwise.
            lastPage = true;
        }
        // Runs on every outcome, so the load-more row hides and the scroll listener can request
        // again.
        binding.loadMoreLayout.setVisibility(View.GONE);
        canLoadMore = true;
    }

    /**
     * The swipe spinner is stopped only for forced refreshes. The progress dialog is asked to hide
     * whenever the host is a BaseActivity, whether or not it was shown.
     */
    private void hideLoading(boolean isForceRefresh) {
        if (isForceRefresh) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideProgressDialog();
        }
    }

    private void formatAssignmentDates(ClassStory story) {
        // The story type is matched exactly. An "ASSIGNMENT" story must carry an assignment
        // detail, whose start and due millis become display strings using the date_formate
        // resource.
        if (story.getStoryType().equals("ASSIGNMENT")) {
            story.getAssignmentDetail().setStartDate(CommonHelper.formatMillis(story.getAssignmentDetail().getAssignmentStartDate(), context.getString(R.string.date_formate)));
            story.getAssignmentDetail().setDueDate(CommonHelper.formatMillis(story.getAssignmentDetail().getAssignmentDueDate(), context.getString(R.string.date_formate)));
        }
    }

    private void formatQuizDates(ClassStory story) {
        // The start and end strings are each derived twice from the same millis: once as dates
        // with date_formate, and once as clock times with "hh:mm aaa".
        if (story.getStoryType().equals("QUIZ")) {
            story.getQuizDetail().setStartDate(CommonHelper.formatMillis(story.getQuizDetail().getQuizStartDateTime(), context.getString(R.string.date_formate)));
            story.getQuizDetail().setEndDate(CommonHelper.formatMillis(story.getQuizDetail().getQuizEndDateTime(), context.getString(R.string.date_formate)));
            story.getQuizDetail().setStartTime(CommonHelper.formatMillis(story.getQuizDetail().getQuizStartDateTime(), "hh:mm aaa"));
            story.getQuizDetail().setEndTime(CommonHelper.formatMillis(story.getQuizDetail().getQuizEndDateTime(), "hh:mm aaa"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public List<GroupDetail> getSelectedGroups() {
        // Returns the field itself, so changes made by a caller alter the group ids sent on the
        // next load.
        return groups;
    }

    @TargetApi(21)
    void toggleActivityFilterLollipop() {
        // get the center for the clipping circle
        final int cx = (binding.storyFilterMenu.filterPanel.getLeft() + binding.storyFilterMenu.filterPanel.getRight());
        final int cy = binding.storyFilterMenu.filterPanel.getTop();

        // get the final radius for the clipping circle
        final int finalRadius = Math.max(binding.storyFilterMenu.filterPanel.getWidth(), binding.storyFilterMenu.filterPanel.getHeight());
        Animator anim;

        // While a close animation is still running, menuClosed stays false, so another toggle
        // starts a second close rather than an open.
        if (menuClosed) {
            // create the animator for this view (the start radius is zero)
            anim = ViewAnimationUtils.createCircularReveal(binding.storyFilterMenu.filterPanel, cx, cy, 0, finalRadius);
            binding.storyFilterMenu.filterPanel.setVisibility(View.VISIBLE);
            anim.start();
            menuClosed = false;
            // The host's options menu is rebuilt after each state change so it can reflect the new
            // panel state.
            if (getActivity() != null) {
                getActivity().invalidateOptionsMenu();
            }
        } else {
            anim = ViewAnimationUtils.createCircularReveal(binding.storyFilterMenu.filterPanel, cx, cy, finalRadius, 0);
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    binding.storyFilterMenu.filterPanel.setVisibility(View.INVISIBLE);
                    menuClosed = true;
                    if (getActivity() != null) {
                        getActivity().invalidateOptionsMenu();
                    }
                }
            });
            anim.start();
        }
    }

    // open or close the menu with pre-lollipop animation
    void toggleActivityFilterPreLollipop() {
        // get the center for the clipping circle
        final int cx = (binding.storyFilterMenu.filterPanel.getLeft() + binding.storyFilterMenu.filterPanel.getRight());
        final int cy = binding.storyFilterMenu.filterPanel.getTop();

        // get the final radius for the clipping circle
        final int finalRadius = Math.max(binding.storyFilterMenu.filterPanel.getWidth(), binding.storyFilterMenu.filterPanel.getHeight());

        try {
            // create the animators for this view (the start radius is zero)
            SupportAnimator circularReveal = io.codetail.animation.ViewAnimationUtils.createCircularReveal(binding.storyFilterMenu.filterPanel, cx, cy, 0, finalRadius);
            circularReveal.setInterpolator(new AccelerateDecelerateInterpolator());
            circularReveal.setDuration(300);

            if (menuClosed) {
                binding.storyFilterMenu.filterPanel.setVisibility(View.VISIBLE);
                circularReveal.start();
                menuClosed = false;
                if (getActivity() != null) {
                    getActivity().invalidateOptionsMenu();
                }
            } else {
                circularReveal = circularReveal.reverse();
                circularReveal.start();
                circularReveal.addListener(new SupportAnimator.AnimatorListener() {
                    @Override
                    public void onAnimationStart() {

                    }

                    @Override
                    public void onAnimationEnd() {
                        menuClosed = true;
                        if (getActivity() != null) {
                            getActivity().invalidateOptionsMenu();
                        }
                        binding.storyFilterMenu.filterPanel.setVisibility(View.INVISIBLE);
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
            menuClosed = true;
            if (getActivity() != null) {
                getActivity().invalidateOptionsMenu();
            }
            binding.storyFilterMenu.filterPanel.setVisibility(View.INVISIBLE);
        }
    }

    private void toggleMenu() {
        // Below API 21 the platform circular reveal is unavailable, so the support library's
        // version is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            toggleActivityFilterPreLollipop();
        } else {
            toggleActivityFilterLollipop();
        }
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Only events from module 5 are handled. A touch closes the floating menu, any such event
     * closes the filter panel, and the sticky copy is removed so it is not replayed on the next
     * onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTouchBusEvent(final EventTouch eventMessage) {
        if (eventMessage != null && eventMessage.getFromModule() == 5) {
            if (eventMessage.isOnTouch()) {
                closeFabMenu();
            }
            if (!menuClosed)
                toggleMenu();
            EventTouch stickyEvent = EventBus.getDefault().getStickyEvent(EventTouch.class);
            if (stickyEvent != null) {
                EventBus.getDefault().removeStickyEvent(stickyEvent);
            }
        }
    }

    /**
     * Modules 5 and 2 are handled identically. Events from any other module are ignored and remain
     * sticky, because only updateLike removes the sticky copy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLikeBusEvent(final LikeEventMessage eventMessage) {
        if (eventMessage != null && eventMessage.getFromModule() == 5) {
            updateLike(eventMessage);
        } else if (eventMessage != null && eventMessage.getFromModule() == 2) {
            updateLike(eventMessage);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onVoiceLastProcessBusEvent(final EventVoicePlay eventMessage) {
        // A position of -1 is skipped; otherwise the position indexes the adapter's story list
        // directly. The sticky copy is removed whatever the outcome.
        if (eventMessage != null && eventMessage.getPosition() != -1) {
            if (storyAdapter != null && storyAdapter.getStories() != null && !storyAdapter.getStories().isEmpty()) {
                ClassStory classStory = storyAdapter.getStories().get(eventMessage.getPosition());
                classStory.getMediaStoryDetail().setLastProgress(eventMessage.getLastProcess());
            }
        }
        EventVoicePlay stickyEvent = EventBus.getDefault().getStickyEvent(EventVoicePlay.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    /**
     * The like state goes to the adapter at the event's position. The sticky copy is removed even
     * when no adapter exists yet.
     */
    private void updateLike(LikeEventMessage eventMessage) {
        if (storyAdapter != null) {
            storyAdapter.updateLikeState(eventMessage.getPosition(), eventMessage.getCount(), eventMessage.isLiked(), eventMessage.isShowLiked());
        }
        LikeEventMessage stickyEvent = EventBus.getDefault().getStickyEvent(LikeEventMessage.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    /**
     * Not sticky, so only filters posted while started are received. A class-story filter replaces
     * moduleFilter and reloads page 0 with the dialog. A refreshing POLL_DETAIL event reloads page
     * 0 with the swipe spinner and keeps the current filter.
     */
    @Subscribe
    public void onActivityFilterAppy(EventMessage event) {
        if (event != null && !StringUtils.isBlank(event.getModuleName()) && event.getForModule().equals(getString(R.string.class_story))) {
            moduleFilter = event.getModuleName();
            if (!menuClosed)
                toggleMenu();
            page = 0;
            loadStories(false);
        } else if (event != null && event.getForModule().equals("POLL_DETAIL") && event.isRefreshScreen()) {
            page = 0;
            loadStories(true);
        }
    }

    @Override
    public void onClick(View view) {
        // The floating menu is closed for every click. Each launch needs a BaseActivity host, and
        // every launched screen receives IS_FROM_CLASS_STORY true.
        Bundle bundle = new Bundle();
        closeFabMenu();
        if (view.getId() == R.id.fab_menu_item_assignment) {
            if (context instanceof BaseActivity) {
                bundle.putBoolean("IS_FROM_CLASS_STORY", true);
                ((BaseActivity) context).launchActivity(context, AddNewAssignmentActivity.class, false, false, bundle);
            }
        } else if (view.getId() == R.id.fab_menu_item_announcement) {
            if (context instanceof BaseActivity) {
                bundle.putBoolean("IS_FROM_CLASS_STORY", true);
                ((BaseActivity) context).launchActivity(context, AddNewAnnouncement.class, false, false, bundle);
            }
        } else if (view.getId() == R.id.fab_menu_item_poll) {
            if (context instanceof BaseActivity) {
                bundle.putBoolean("IS_FROM_CLASS_STORY", true);
                ((BaseActivity) context).launchActivity(context, CreateNewPollActivity.class, false, false, bundle);
            }
        } else if (view.getId() == R.id.fab_menu_item_quiz) {
            if (context instanceof BaseActivity) {
                bundle.putBoolean("IS_FROM_CLASS_STORY", true);
                ((BaseActivity) context).launchActivity(context, CreateQuizActivity.class, false, false, bundle);
            }
        } else if (view.getId() == R.id.fab_menu_item_post) {
            if (context instanceof BaseActivity) {
                bundle.putBoolean("IS_FROM_CLASS_STORY", true);
                // The menu's post item passes IS_FROM_POST false, while the single action button
                // below passes true; both open CreateNewClassStoryActivity and reset
                // CreateNewClassStoryActivity.currentMediaUrl first.
                bundle.putBoolean("IS_FROM_POST", false);
                CreateNewClassStoryActivity.currentMediaUrl = "";
                ((BaseActivity) context).launchActivity(context, CreateNewClassStoryActivity.class, false, false, bundle);
            }
        } else if (view.getId() == R.id.fabActionButton) {
            if (context instanceof BaseActivity) {
                bundle.putBoolean("IS_FROM_CLASS_STORY", true);
                bundle.putBoolean("IS_FROM_POST", true);
                CreateNewClassStoryActivity.currentMediaUrl = "";
                ((BaseActivity) context).launchActivity(context, CreateNewClassStoryActivity.class, false, false, bundle);
            }
        }

    }

    /**
     * Takes effect on the next loadStories, which appends it to groups; previously added groups
     * remain in that list.
     */
    public void setGroupDetail(GroupDetail groupDetail) {
        this.groupDetail = groupDetail;
    }

    public GroupListResponse getGroupListResponse() {
        return groupListResponse;
    }

    public void setGroupListResponse(GroupListResponse groupListResponse) {
        this.groupListResponse = groupListResponse;
    }

    /**
     * Animates the floating menu closed only when it is open.
     */
    public void closeFabMenu() {
        if (binding.fabActionMenu.isOpened())
            binding.fabActionMenu.close(true);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves the event unconsumed, so the touched view still scrolls or clicks
        // normally.
        closeFabMenu();
        if (!menuClosed)
            toggleMenu();
        return false;
    }

    public StoryListBinding getBinding() {
        return binding;
    }

    public boolean isFromDrawer() {
        return isFromDrawer;
    }

    public boolean isMenuClosed() {
        return menuClosed;
    }

    /**
     * This changes the flag without animating or hiding the panel, so the caller must keep it in
     * step with what is shown.
     */
    public void setMenuClosed(boolean menuClosed) {
        this.menuClosed = menuClosed;
    }
}
