/*
 * Shows polls for a group as a paged list with pull-to-refresh and load-on-scroll. onCreateView
 * builds the presenters, the recycler and its scroll listener. If the notification user id differs
 * from the current user's role detail id, it calls fetchUser; otherwise it calls loadPolls. A
 * first-page response is held in storyResponse while the group list is fetched, then showStories
 * builds a new adapter. Later pages from scrolling go through appendStories, which adds to that
 * adapter. pageNumber, isLastPage and canLoadMore carry the paging state between these calls.
 * Between onStart and onStop the fragment listens on EventBus to update like counts and reload
 * after a POLL_DETAIL event.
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
import com.dalverix.touchapp.adapter.StoryPollAdapter;
import com.dalverix.touchapp.databinding.AbstractPollListBinding;
import com.dalverix.touchapp.model.entity.announcement.LikeEventMessage;
import com.dalverix.touchapp.model.entity.group.GroupDetail;
import com.dalverix.touchapp.model.entity.other.EventMessage;
import com.dalverix.touchapp.model.entity.response.GroupListResponse;
import com.dalverix.touchapp.model.entity.response.PollAllStoryResponse;
import com.dalverix.touchapp.model.entity.response.StoryPollListResponse;
import com.dalverix.touchapp.presenter.AnnouncementPresenter2;
import com.dalverix.touchapp.presenter.ClassStoryPresenter;
import com.dalverix.touchapp.presenter.PollPresenter2;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.activity.CreateNewPollActivity;
import com.dalverix.touchapp.view.custom.CustomToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PollStoryFragment extends GroupFilterFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private GroupDetail groupDetail;
    private AbstractPollListBinding binding;
    /**
     * Presenter that fetches poll pages; it is also bound to the layout as its poll view model.
     */
    private PollPresenter2 pollRepository;
    private Context context;
    /**
     * Blocks a second page request while one is in flight. appendStories, or a failed or empty
     * page response, sets it back to true.
     */
    private boolean canLoadMore = true;
    /**
     * Taken from the response's pagination isLast flag, and forced to true by appendStories when a
     * page has no stories; the scroll listener stops requesting once it is true.
     */
    private boolean isLastPage = false;
    /**
     * Zero-based number of the next page to request. It advances only when a response carries
     * pagination details, and onRefresh and DataRefresh reset it to 0. Zero routes a response to
     * the first-page path.
     */
    private int pageNumber = 0;
    /**
     * Number of stories asked for per request.
     */
    private int pageSize = 10;
    /**
     * Scroll bookkeeping refreshed by the listener on each downward scroll.
     */
    private int totalItemCount, firstVisibleItem;
    private int visibleItemCount;
    private StoryPollAdapter storyAdapter;
    private AnnouncementPresenter2 groupRepository;
    private String userDetailId;
    /**
     * Groups whose ids are joined into the request; loadPolls adds groupDetail only when it is not
     * already in the list.
     */
    private List<GroupDetail> groupDetails = new ArrayList<GroupDetail>();
    /**
     * First-page response kept until the group list arrives, because showStories runs only from
     * onGroupListLoaded.
     */
    private PollAllStoryResponse storyResponse;
    private GroupListResponse groupListResponse;

    /**
     * userId is later parsed with Integer.parseInt when not blank, so it must be a numeric string
     * or blank.
     */
    public static PollStoryFragment newInstance(GroupDetail groupDetail, String userId) {
        Bundle args = new Bundle();
        args.putSerializable("GROUP_DETAIL", groupDetail);
        args.putString("NOTIFICATION_USER_DETAIL_ID", userId);
        PollStoryFragment fragment = new PollStoryFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            groupDetail = (GroupDetail) getArguments().getSerializable("GROUP_DETAIL");
            userDetailId = getArguments().getString("NOTIFICATION_USER_DETAIL_ID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_poll_story_layout, container, false);
        binding = DataBindingUtil.bind(view);

        if (getActivity() != null) {
            context = getActivity();
        }
        pollRepository = new PollPresenter2(context);
        binding.setPollViewModel(pollRepository);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        groupRepository = new AnnouncementPresenter2(context);
        // A grid with one span lays items out as a single column; findFirstVisibleItemPosition is
        // read from it during paging.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        binding.pollRecyclerView.setLayoutManager(layoutManager);
        attachScrollListener(layoutManager);
        binding.addPollButton.setOnClickListener(this);
        if (!StringUtils.isBlank(userDetailId)) {
            // Throws NumberFormatException if the id is not numeric. The progress dialog is shown
            // before fetchUser and needs the context to be a BaseActivity.
            if (Integer.parseInt(userDetailId) != ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId()) {
                ((BaseActivity) context).showProgressDialog(context, (String) null);
                fetchUser(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), Integer.parseInt(userDetailId), ClassConnectApp.getEventState().getCurrentUser().getUserDetailId());
            } else
                loadPolls(false);
        } else {
            loadPolls(false);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    private void attachScrollListener(GridLayoutManager layoutManager) {
        binding.pollRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls are checked. Example: 3 visible children starting at
                // position 7 of 10 items gives 3 + 7 = 10, which is at least 10, so the next page
                // is requested.
                if (dy > 0) {
                    visibleItemCount = recyclerView.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    if (canLoadMore) {
                        if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
                            if (!isLastPage) {
                                // Cleared before the request so further scroll events don't start
                                // a second load; the response handlers set it back to true.
                                canLoadMore = false;
                                binding.loadMoreLayout.setVisibility(View.VISIBLE);
                                loadPolls(false);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * pageNumber is not reset here, so after the first page this loads the next page through the
     * append path.
     */
    public void refreshData() {
        loadPolls(false);
    }

    public void loadPolls(boolean fromSwipeToDown) {
        // Re-evaluated on every load: only the TEACHER_ROLE role sees the add-poll button.
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("TEACHER_ROLE")) {
            binding.addPollButton.setVisibility(View.VISIBLE);
        } else
            binding.addPollButton.setVisibility(View.GONE);
        if (fromSwipeToDown) {
            binding.swipeRefreshLayout.setRefreshing(true);
        }

        if (groupDetail != null && !groupDetails.contains(groupDetail))
            groupDetails.add(groupDetail);

        List<String> groupIdList = new ArrayList<>();
        if (!groupDetails.isEmpty()) {
            for (GroupDetail group : groupDetails) {
                groupIdList.add(String.valueOf(group.getId()));
            }
        }
        // Example: groups with ids 4 and 9 give "4,9"; an empty list gives an empty string.
        String groupIds = (TextUtils.join(",", groupIdList));

        // The blocking dialog is shown only for a first-page, non-swipe load while the network is
        // available; swipe loads rely on the refresh spinner instead. The cast requires the
        // context to be a BaseActivity.
        if (pageNumber == 0 && !fromSwipeToDown && NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgressDialog(context, (String) null);
        }
        pollRepository.fetchPoll(response -> onStoryPageLoaded(fromSwipeToDown, response), binding.rootLayout, pageNumber, pageSize, groupIds);
    }

    /**
     * A 200 status on page 0 defers display until the group list loads; later pages are appended
     * right away. Any other status hides loading, re-enables paging and toasts the server message.
     * Exceptions are logged to Crashlytics and not rethrown.
     */
    private void onStoryPageLoaded(boolean fromSwipeToDown, PollAllStoryResponse storyResponse) {
        if (storyResponse != null) {
            try {
                if (storyResponse.getStatus() == 200) {
                    if (pageNumber == 0) {
                        this.storyResponse = storyResponse;
                        fetchGroupList(fromSwipeToDown);
                    } else {
                        hideLoading(false);
                        appendStories(storyResponse);
                    }
                } else {
                    hideLoading(false);
                    binding.loadMoreLayout.setVisibility(View.GONE);
                    canLoadMore = true;
                    CustomToast.show(context, storyResponse.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception ex) {
                hideLoading(false);
                Crashlytics.logException(ex);
            }
        } else {
            // A null response still hides the load-more footer and allows the next scroll to
            // request again.
            binding.loadMoreLayout.setVisibility(View.GONE);
            canLoadMore = true;
        }
    }

    public void fetchGroupList(boolean fromSwipeToDown) {
        new ClassStoryPresenter(context).getGroups(groupListResponse -> onGroupListLoaded(fromSwipeToDown, groupListResponse));
    }

    /**
     * Stories are shown only when the group list comes back with status 200; in every case
     * hideLoading runs at the end, so the dialog or spinner is closed.
     */
    private void onGroupListLoaded(boolean fromSwipeToDown, GroupListResponse groupListResponse) {
        if (groupListResponse != null) {
            try {
                if (groupListResponse.getStatus() == 200) {
                    setGroupListResponse(groupListResponse);
                    showStories(storyResponse, fromSwipeToDown);
                } else {
                    CustomToast.show(context, groupListResponse.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
        hideLoading(fromSwipeToDown);
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 first makes the response take the first-page path, which rebuilds the
        // adapter instead of appending.
        setPageNumber(0);
        loadPolls(true);
    }

    /**
     * Builds each story's group label by joining its assigned group names with commas, for example
     * ["A", "B"] becomes "A,B"; if there are none, the others string is used. getPollDetail must
     * be non-null for every story. When pagination details exist, pageNumber moves from 0 to 1. A
     * new adapter replaces any earlier one, and an empty or null list shows the no-polls views.
     */
    private void showStories(PollAllStoryResponse stories, boolean fromSwipeToDownAction) {
        if (stories.getPaginationDetailDTO() != null) {
            isLastPage = stories.getPaginationDetailDTO().isLast();
            pageNumber = pageNumber + 1;
        }

        if (stories.getStoryList() != null && !stories.getStoryList().isEmpty()) {

            List<StoryPollListResponse> temp = new ArrayList<>();
            StringBuilder groupName;
            for (StoryPollListResponse dto : stories.getStoryList()) {
                groupName = new StringBuilder();
                if (dto.getStoryAssignedGroupNameList() != null && !dto.getStoryAssignedGroupNameList().isEmpty()) {
                    for (int i = 0; i < dto.getStoryAssignedGroupNameList().size(); i++) {
                        if (i == 0)
                            groupName.append(dto.getStoryAssignedGroupNameList().get(i));
                        else {
                            groupName.append("," + dto.getStoryAssignedGroupNameList().get(i));
                        }
                    }
                } else {
                    groupName.append(getString(R.string.others));
                }
                dto.getPollDetail().setGroupName(groupName.toString());
                temp.add(dto);
            }
            if (!stories.getStoryList().isEmpty()) {
                binding.pollImage.setVisibility(View.GONE);
                binding.pollRecyclerView.setVisibility(View.VISIBLE);
                binding.noPollsView.setVisibility(View.GONE);
                storyAdapter = new StoryPollAdapter(context, stories.getStoryList(), binding.rootLayout, this);
                binding.pollRecyclerView.setAdapter(storyAdapter);
            } else {
                hideLoading(fromSwipeToDownAction);
                binding.pollImage.setVisibility(View.VISIBLE);
                binding.noPollsView.setVisibility(View.VISIBLE);
                binding.pollRecyclerView.setVisibility(View.GONE);
            }
        } else {
            hideLoading(fromSwipeToDownAction);
            binding.pollImage.setVisibility(View.VISIBLE);
            binding.noPollsView.setVisibility(View.VISIBLE);
            binding.pollRecyclerView.setVisibility(View.GONE);
        }
        hideLoading(fromSwipeToDownAction);
    }

    /**
     * Labels stories like showStories, except that a story with no group names gets an empty label
     * rather than the others string. A null or empty page sets isLastPage to true so scrolling
     * stops requesting. Stories are dropped if no adapter exists yet. It always ends by hiding the
     * footer and re-enabling paging.
     */
    private void appendStories(PollAllStoryResponse stories) {

        if (stories.getPaginationDetailDTO() != null) {
            isLastPage = stories.getPaginationDetailDTO().isLast();
            pageNumber = pageNumber + 1;
        }

        if (stories.getStoryList() != null && !stories.getStoryList().isEmpty()) {
            List<StoryPollListResponse> temp = new ArrayList<>();
            StringBuilder groupName;
            for (StoryPollListResponse dto : stories.getStoryList()) {
                groupName = new StringBuilder();
                for (int i = 0; dto.getStoryAssignedGroupNameList() != null && i < dto.getStoryAssignedGroupNameList().size(); i++) {
                    if (i == 0)
                        groupName.append(dto.getStoryAssignedGroupNameList().get(i));
                    else {
                        groupName.append("," + dto.getStoryAssignedGroupNameList().get(i));
                    }
                }
                dto.getPollDetail().setGroupName(groupName.toString());
                temp.add(dto);
            }
            if (temp.size() != 0) {
                if (storyAdapter != null) {
                    storyAdapter.addStories(temp);
                }
            } else {
                isLastPage = true;
            }
        } else {
            isLastPage = true;
        }
        binding.loadMoreLayout.setVisibility(View.GONE);
        canLoadMore = true;
    }

    public void setGroupListResponse(GroupListResponse groupListResponse) {
        this.groupListResponse = groupListResponse;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * The spinner is stopped only for swipe loads. After onDetach the context is null, so the
     * instanceof check fails and the dialog call is skipped.
     */
    private void hideLoading(boolean fromSwipeToDown) {
        if (fromSwipeToDown) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideProgressDialog();
        }
    }

    @Override
    public void onClick(View v) {
        // Only addPollButton has this listener, so every click here opens the poll creation
        // screen.
        startScreen(context, CreateNewPollActivity.class, false, false, null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscriptions are active only between onStart and onStop; events posted while stopped
        // are missed unless sticky.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusEvent(LikeEventMessage event) {
        if (event != null && storyAdapter != null) {
            // Only events whose module value is 3 update counts, at the given adapter position.
            if (event.getFromModule() == 3)
                storyAdapter.updateCounts(event.getPosition(), event.getCount(), event.isLiked());
        }
    }

    /**
     * As a sticky subscriber, it also gets the last sticky LikeEventMessage when registering in
     * onStart. Removing that event after handling stops it from being replayed on the next
     * onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLikeBusEvent(LikeEventMessage event) {
        if (event != null) {
            if (event.getFromModule() == 3) {
                if (storyAdapter != null) {
                    storyAdapter.updateCounts(event.getPosition(), event.getCount(), event.isLiked());
                }
                LikeEventMessage mostRecentSticky = EventBus.getDefault().getStickyEvent(LikeEventMessage.class);
                if (mostRecentSticky != null) {
                    EventBus.getDefault().removeStickyEvent(mostRecentSticky);
                }
            }
        }
    }

    /**
     * With no threadMode, EventBus calls this on the posting thread. getForModule must be non-null
     * because equals is called on it.
     */
    @Subscribe
    public void DataRefresh(EventMessage event) {
        if (event != null) {
            if (event.getForModule().equals("POLL_DETAIL")) {
                if (event.isRefreshScreen()) {
                    // Reset to page 0 and load with the swipe spinner so the list is rebuilt from
                    // the first page.
                    setPageNumber(0);
                    loadPolls(true);
                }
            }
        }
    }

    public PollPresenter2 getPollRepository() {
        return pollRepository;
    }

    public AbstractPollListBinding getBinding() {
        return binding;
    }

    public List<GroupDetail> getGroupDetails() {
        return groupDetails;
    }

    public GroupListResponse getGroupListResponse() {
        return groupListResponse;
    }

    public AnnouncementPresenter2 getGroupRepository() {
        return groupRepository;
    }

    /**
     * Takes effect on the next loadPolls; an earlier groupDetail already added to groupDetails
     * stays there, so both ids are sent.
     */
    public void setGroupDetail(GroupDetail groupDetail) {
        this.groupDetail = groupDetail;
    }
}
