/*
 * Shows assignment stories as a paged list with pull-to-refresh, filtered by the selected groups.
 * setupStoryList builds the presenters, the layout manager and a single AssignmentAdapter, then
 * loads the first page. loadStories sends page, page size and a comma-joined id string, and
 * handleStoryResponse passes good answers to showStories. showStories formats group names and
 * dates, appends later pages directly and sends the first page through fetchGroups and
 * handleGroupList, which refill the adapter. The page counter is shared by the scroll listener,
 * onRefresh and these handlers. EventBus is registered from onStart to onStop for sticky like
 * updates.
 */
package com.dalverix.touchapp.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.AssignmentAdapter;
import com.dalverix.touchapp.databinding.AssignmentBaseBinding;
import com.dalverix.touchapp.model.entity.announcement.LikeEventMessage;
import com.dalverix.touchapp.model.entity.assignment.AssignmentStroy;
import com.dalverix.touchapp.model.entity.group.GroupDetail;
import com.dalverix.touchapp.model.entity.response.AssignmentStoryResponse;
import com.dalverix.touchapp.model.entity.response.GroupListResponse;
import com.dalverix.touchapp.presenter.AnnouncementPresenter2;
import com.dalverix.touchapp.presenter.AssignmentPresenter;
import com.dalverix.touchapp.presenter.ClassStoryPresenter;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.AddNewAssignmentActivity;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssignmentFragment extends GroupFilterFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private AssignmentBaseBinding binding;
    private GridLayoutManager layoutManager;
    private AssignmentAdapter adapter;
    private int firstVisibleItem, visibleItemCount, totalItemCount;
    private AnnouncementPresenter2 storyRepository;
    /**
     * Cleared when scrolling starts a page request and set again when that request is handled, so
     * scrolling keeps one page request in flight.
     */
    private boolean canLoadMore = true;
    private boolean isLastPage = false;
    /**
     * For the first page the counter is advanced in handleGroupList; for later pages it is
     * advanced in showStories.
     */
    private int page = 0;
    private int pageSize = 10;
    private List<AssignmentStroy> stories;
    private AssignmentPresenter assignmentRepository;
    private Context context;
    private List<GroupDetail> selectedGroups = new ArrayList<>();
    /**
     * Set from the current user's role; parents get their child's role detail id. Other roles keep
     * -1.
     */
    private int userRoleDetailId = -1;
    private boolean isParent = false;
    private AssignmentStoryResponse storyResponse;
    private GroupDetail groupDetail;
    private String notificationUserDetailId;
    private GroupListResponse groupListResponse;

    /**
     * Both values are stored in the arguments and read back in onCreate.
     */
    public static AssignmentFragment newInstance(GroupDetail groupDetail, String userDetailId) {
        AssignmentFragment fragment = new AssignmentFragment();
        Bundle b = new Bundle();
        b.putSerializable("GROUP_DETAIL", groupDetail);
        b.putString("NOTIFICATION_USER_DETAIL_ID", userDetailId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            groupDetail = (GroupDetail) getArguments().getSerializable("GROUP_DETAIL");
            notificationUserDetailId = getArguments().getString("NOTIFICATION_USER_DETAIL_ID");
        }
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
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_assignment_story_layout, container, false);
        // setupStoryList must run before the scroll listener is added, because it creates
        // layoutManager, which the listener reads.
        setupStoryList();
        // Scrolling only asks for more when moving down, a request is not already running, and the
        // last page has not been reached.
        binding.assignmentStoryRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //Check for scroll down
                if (dy > 0) {
                    visibleItemCount = recyclerView.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    // For example, 3 visible children from position 7 out of 10 items gives 3 + 7
                    // >= 10, so the next page is requested.
                    if (canLoadMore && (visibleItemCount + firstVisibleItem) >= totalItemCount && !isLastPage) {
                        canLoadMore = false;
                        binding.loadMore.setVisibility(View.VISIBLE);
                        loadStories(page, false);
                    }
                }
            }
        });

        return binding.getRoot();
    }

    public void setupStoryList() {
        if (getActivity() != null) {
            context = getActivity();
        }

        assignmentRepository = new AssignmentPresenter(context);
        storyRepository = new AnnouncementPresenter2(context);
        layoutManager = new GridLayoutManager(context, 1);
        binding.assignmentStoryRecyclerView.setLayoutManager(layoutManager);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        stories = new ArrayList<>();
        // Role names are compared ignoring case here, while loadStories compares "TEACHER_ROLE"
        // exactly.
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equalsIgnoreCase("TEACHER_ROLE")) {
            userRoleDetailId = ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId();
            isParent = false;
        } else if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equalsIgnoreCase("STUDENT_ROLE")) {
            userRoleDetailId = ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId();
            isParent = false;

        } else if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equalsIgnoreCase("PARENT_ROLE")) {
            userRoleDetailId = ClassConnectApp.getEventState().getCurrentUser().getChildUserRoleDetailId();
            isParent = true;
        }
        // The adapter is created once; showing data later clears and refills this instance and
        // does not replace it.
        adapter = new AssignmentAdapter(context, stories, binding.assignmentRoot, this, isParent);
        binding.assignmentStoryRecyclerView.setAdapter(adapter);

        binding.addAssignment.setOnClickListener(this);

        if (!StringUtils.isBlank(notificationUserDetailId)) {
            // With a notification id that differs from the current user's role detail id,
            // fetchUser is called and the stories are not loaded here. The id must be numeric for
            // Integer.parseInt.
            if (Integer.parseInt(notificationUserDetailId) != ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId()) {
                ((BaseActivity) context).showProgress(context, null);
                fetchUser(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), Integer.parseInt(notificationUserDetailId), ClassConnectApp.getEventState().getCurrentUser().getUserDetailId());
            }else {
                loadStories(page, false);
            }
        }else {
            loadStories(page, false);
        }

    }

    /**
     * Passes the current counter, so after the first page it loads and appends the next page
     * rather than reloading page 0.
     */
    public void refreshData(){
        loadStories(page, false);
    }

    /**
     * The page parameter is the page requested; this.page is the shared counter it is compared
     * against when the answer arrives.
     */
    public void loadStories(int page, boolean isShowRefreshing) {
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("TEACHER_ROLE")) {
            binding.addAssignment.setVisibility(View.VISIBLE);
        } else {
            binding.addAssignment.setVisibility(View.GONE);
        }
        if (isShowRefreshing) {
            binding.swipeRefreshLayout.setRefreshing(true);
        }
        if (groupDetail != null) {
            if (!selectedGroups.contains(groupDetail)) {
                selectedGroups.add(groupDetail);
            }
        }
        List<String> spinner = new ArrayList<>();
        if (!selectedGroups.isEmpty()) {

            for (GroupDetail d : selectedGroups) {
                spinner.add(String.valueOf(d.getId()));
            }
        }
        // Stays empty when no group is selected, otherwise holds ids such as "3,7".
        String strings = "";
        if (!spinner.isEmpty())
            strings = TextUtils.join(",", spinner);
        // Blocking progress only for a first-page load that is not a swipe refresh and only when a
        // network is reported.
        if (this.page == 0) {
            if (!isShowRefreshing) {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    ((BaseActivity) context).showProgress(context, null);
                }
            }
        }
        assignmentRepository
                .getAssignmentStory(response -> {
                            // A page asked for before a refresh reset the counter is dropped.
                            if (page != this.page) {
                                binding.loadMore.setVisibility(View.GONE);
                                canLoadMore = true;
                                return;
                            }
                            handleStoryResponse(isShowRefreshing, response);
                        },
                        page,
                        pageSize,
                        strings);
    }

    private void handleStoryResponse(boolean shouldHideSwipeRefreshing, AssignmentStoryResponse response) {
        if (response != null) {
            try {
                // Both the non-200 branch and the exception branch set canLoadMore again and hide
                // the footer, so scrolling can retry. A null response changes nothing.
                if (response.getStatus() == 200) {
                    showStories(response, shouldHideSwipeRefreshing);
                } else {
                    hideRefreshing(shouldHideSwipeRefreshing);
                    canLoadMore = true;
                    binding.loadMore.setVisibility(View.GONE);
                    CustomToast.showToast(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception ex) {
                hideRefreshing(shouldHideSwipeRefreshing);
                canLoadMore = true;
                binding.loadMore.setVisibility(View.GONE);
                Crashlytics.logException(ex);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resets the counter first, so the request is for page 0 and any older in-flight page is
        // dropped by the callback check.
        setPage(0);
        loadStories(page, true);
    }

    private void showStories(AssignmentStoryResponse response, boolean isRefresh) {
        if (getActivity() != null) {
            context = getActivity();
        }

        // A first page is not advanced here; handleGroupList adds 1 after it fills the adapter.
        // For example, page 0 becomes 1 there, then page 1 becomes 2 here.
        if (response.getPaginationDetail() != null) {
            isLastPage = response.getPaginationDetail().isLast();
            if (page != 0) {
                page = page + 1;
            }
        }
        if (response.getAssignmentStoryList() != null && !response.getAssignmentStoryList().isEmpty()) {
            for (AssignmentStroy stroy : response.getAssignmentStoryList()) {
                StringBuilder stringBuilder = new StringBuilder();
                // Group names are joined with commas, for example ["A", "B"] becomes "A,B". A null
                // or empty list uses the "others" string resource.
                if (stroy.getStoryAssignedGroupNameList() != null && !stroy.getStoryAssignedGroupNameList().isEmpty()) {
                    for (int i = 0; i < stroy.getStoryAssignedGroupNameList().size(); i++) {
                        if (i == 0) {
                            stringBuilder.append(stroy.getStoryAssignedGroupNameList().get(i));
                        } else {
                            stringBuilder.append("," + stroy.getStoryAssignedGroupNameList().get(i));
                        }
                    }
                    stroy.setGroupName(stringBuilder.toString());
                } else {
                    stroy.setGroupName(getString(R.string.others));
                }
                // The start and due dates are formatted with the date format resource before the
                // adapter sees them.
                stroy.setStartDate(CommonHelper.formatDateBoxed(stroy.getAssignmentStartDate(), context.getString(R.string.date_formate)));
                stroy.setDueDate(CommonHelper.formatDateBoxed(stroy.getAssignmentDueDate(), context.getString(R.string.date_formate)));
            }
            // The first page is held in storyResponse and shown only after the group list arrives.
            if (page == 0) {
                storyResponse = response;
                fetchGroups(isRefresh);
            } else {
                // Later pages are appended to the existing adapter, and canLoadMore is set again
                // for the next scroll.
                hideRefreshing(isRefresh);
                adapter.addStories(response.getAssignmentStoryList());
                canLoadMore = true;

            }
        } else {
            // An empty first page still fetches groups, and shows the empty state at once.
            if (page == 0) {
                storyResponse = response;
                fetchGroups(isRefresh);
                hideRefreshing(isRefresh);
                binding.routNoAssignmentFound.setVisibility(View.VISIBLE);
                binding.assignmentStoryRecyclerView.setVisibility(View.GONE);
            }
            else {
                // An empty later page ends pagination.
                isLastPage = true;
                canLoadMore = true;
                hideRefreshing(isRefresh);
            }
        }
        // The load-more footer is hidden for every response that reaches this method.
        binding.loadMore.setVisibility(View.GONE);
    }



    public void fetchGroups(boolean isRefresh) {

        // Refreshes context from the activity before the presenter is built with it.
        if (getActivity() != null) {
            context = getActivity();
        }
        ClassStoryPresenter classStoryPresenter = new ClassStoryPresenter(context);
        classStoryPresenter.getGroups(response -> handleGroupList(isRefresh, response));
    }

    private void handleGroupList(boolean isRefresh, GroupListResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    setGroupListResponse(response);
                    // storyResponse must already be set by showStories; this method reads it
                    // without a null check.
                    if (storyResponse.getAssignmentStoryList() != null && !storyResponse.getAssignmentStoryList().isEmpty()) {
                        binding.routNoAssignmentFound.setVisibility(View.GONE);
                        binding.assignmentStoryRecyclerView.setVisibility(View.VISIBLE);
                        // Clearing first means a refresh replaces the list, while the first page
                        // is the only data that goes in.
                        adapter.clearStories();
                        adapter.addStories(storyResponse.getAssignmentStoryList());
                        // Advances past the first page only when it had stories; an empty first
                        // page leaves the counter at 0.
                        page = page + 1;
                    } else {
                        binding.routNoAssignmentFound.setVisibility(View.VISIBLE);
                        binding.assignmentStoryRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    CustomToast.showToast(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
        // Runs for every outcome, including a null response, so the swipe indicator and progress
        // are removed.
        hideRefreshing(isRefresh);
    }

    private void hideRefreshing(boolean isRefresh) {
        if (isRefresh) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
        // After onDetach the context is null, so this is skipped.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideProgress();
        }
    }

    /**
     * Shows the empty state without touching the adapter or the page counter.
     */
    public void onStoriesEmpty() {
        binding.routNoAssignmentFound.setVisibility(View.VISIBLE);
        binding.assignmentStoryRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addAssignment:
                startScreen(context, AddNewAssignmentActivity.class, false, false, null);
                break;
        }
    }

    /**
     * Returns the announcement presenter created in setupStoryList; this fragment's own loading
     * goes through assignmentRepository.
     */
    public AnnouncementPresenter2 getPresenter() {
        return storyRepository;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop; any sticky LikeEventMessage is delivered when the
        // fragment registers here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN,
            sticky = true)
    public void onLikeBusEvent(LikeEventMessage event) {
        if (event != null) {
            // Only module 1 events are applied. The stored sticky copy is then removed, so it is
            // not applied again on the next onStart.
            if (event.getFromModule() == 1) {
                if (adapter != null) {
                    adapter.updateCount(event.getPosition(), event.getCount(), event.isLiked());
                }
                // Drop the sticky copy so it is not delivered again
                LikeEventMessage cachedMessaged = EventBus.getDefault().getStickyEvent(LikeEventMessage.class);
                if (cachedMessaged != null) {
                    EventBus.getDefault().removeStickyEvent(cachedMessaged);
                }
            }
        }
    }
    /**
     * Returns the live list, so changes made by callers change the ids sent by the next
     * loadStories.
     */
    public List<GroupDetail> getSelectedGroups() {
        return selectedGroups;
    }
    /**
     * Takes effect on the next loadStories, which adds it to selectedGroups once.
     */
    public void setGroupDetail(GroupDetail groupDetail) {
        this.groupDetail = groupDetail;
    }
    public int getPage() {
        return page;
    }
    /**
     * Sets the counter that the next scroll or refreshData request uses, and that the
     * stale-response check compares against.
     */
    public void setPage(int page) {
        this.page = page;
    }
    public GroupListResponse getGroupListResponse() {
        return groupListResponse;
    }
    public void setGroupListResponse(GroupListResponse groupListResponse) {
        this.groupListResponse = groupListResponse;
    }

    public AssignmentBaseBinding getBinding() {
        return binding;
    }
}
