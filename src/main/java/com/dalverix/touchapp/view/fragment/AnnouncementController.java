/*
 * Shows announcements as a paged list with pull-to-refresh, filtered by the ids of the selected
 * groups. fetchAnnouncements sends the current page, page size and a comma-joined id string to
 * AnnouncementPresenter2, and handleStoryList takes the answer. A first page (page 0) is held in
 * storyResponse while fetchGroups loads the group list, then showStories puts a new adapter in
 * place. Each later page goes to appendStories, which adds it to that adapter. The scroll
 * listener, the callbacks and onRefresh share page, isLastPage and canLoadMore. EventBus is
 * registered only from onStart to onStop, so like updates arrive only in that window.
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
import com.dalverix.touchapp.databinding.AnnouncementBaseBinding;
import com.dalverix.touchapp.model.entity.announcement.LikeEventMessage;
import com.dalverix.touchapp.model.entity.group.GroupDetail;
import com.dalverix.touchapp.model.entity.response.AnnouncementStoryListResponse;
import com.dalverix.touchapp.model.entity.response.AnnouncementStoryResponse;
import com.dalverix.touchapp.model.entity.response.GroupListResponse;
import com.dalverix.touchapp.view.activity.AddNewAnnouncement;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.presenter.AnnouncementPresenter2;
import com.dalverix.touchapp.presenter.ClassStoryPresenter;
import com.dalverix.touchapp.adapter.AnnouncementAdapter;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnnouncementController extends GroupFilterFragment implements SwipeRefreshLayout
        .OnRefreshListener,
        View.OnClickListener {

    /**
     * Set in onCreateView; every view access in the callbacks below goes through it.
     */
    private AnnouncementBaseBinding binding;
    private AnnouncementAdapter adapter;
    private int visibleItemCount, firstVisibleItem, totalItemCount;
    /**
     * canLoadMore is cleared when scrolling starts a page request and set again once its response is handled,
     * so scrolling keeps at most one page request in flight. isLastPage comes from the server's
     * pagination detail, or is set when a page comes back empty.
     */
    private boolean canLoadMore = true;
    private boolean isLastPage = false;
    /**
     * Next page to request, zero-based. It grows only when a response carries a pagination detail,
     * and onRefresh sets it back to 0.
     */
    private int page = 0;
    private int pageSize = 10;
    private Context context;
    private AnnouncementPresenter2 presenter;
    /**
     * First-page response held from handleStoryList until handleGroupList passes it to
     * showStories.
     */
    private AnnouncementStoryListResponse storyResponse;
    private GroupDetail groupDetail;
    /**
     * Group filter sent with each request; groupDetail is added once by fetchAnnouncements, and
     * getGroupDetails hands out this same list.
     */
    private List<GroupDetail> selectedGroups = new ArrayList<>();
    private String notificationUserDetailId;
    private GroupListResponse groupListResponse;

    /**
     * Both values go into the arguments bundle and are read back in onCreate, so they survive the
     * fragment being re-created.
     */
    public static AnnouncementController newInstance(GroupDetail groupDetail, String userDetailId) {
        AnnouncementController fragment = new AnnouncementController();
        Bundle b = new Bundle();
        b.putSerializable("GROUP_DETAIL", groupDetail);
        b.putString("NOTIFICATION_USER_DETAIL_ID", userDetailId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            groupDetail = (GroupDetail) getArguments().getSerializable("GROUP_DETAIL");
            notificationUserDetailId = getArguments().getString("NOTIFICATION_USER_DETAIL_ID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(
                R.layout.fragment_annoucement_layout,
                container,
                false);
        binding = DataBindingUtil.bind(view);
        // context from onAttach is replaced by the hosting activity when one is present; the
        // BaseActivity casts below depend on that.
        if (getActivity() != null) {
            context = getActivity();
        }
        presenter = new AnnouncementPresenter2(context);
        binding.setViewModel(presenter);
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        // With a notification id that differs from the current user's role detail id, this calls
        // fetchUser with the current user's role detail id, the notification id and the current
        // user's detail id, and does not load announcements here. The id must be numeric, because
        // Integer.parseInt throws otherwise.
        if (!StringUtils.isBlank(notificationUserDetailId)) {
            if (Integer.parseInt(notificationUserDetailId) != ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId()) {
                ((BaseActivity) context).showProgress(context, null);
                fetchUser(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), Integer.parseInt(notificationUserDetailId), ClassConnectApp.getEventState().getCurrentUser().getUserDetailId());
            }else {
                fetchAnnouncements(false);
            }
        }else {
            fetchAnnouncements(false);
        }
        // A one-column grid; setupPagination reads this same manager to find the visible and total
        // item counts.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        binding.announcementRecycler.setLayoutManager(layoutManager);
        binding.fab.setOnClickListener(this);
        setupPagination(layoutManager);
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
        context = null;
    }

    /**
     * Goes through the normal path with the current page, so it loads whatever page the counter
     * now holds.
     */
    public void refreshData() {
        fetchAnnouncements(false);
    }

    private void setupPagination(final GridLayoutManager layoutManager) {
        this.binding.announcementRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //Check for scroll down
                if (dy > 0) {
                    visibleItemCount = recyclerView.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    // Triggers when the last loaded item is on screen. For example, 4 visible
                    // children from position 6 out of 10 items gives 4 + 6 >= 10, so the next page
                    // is requested once, because canLoadMore is cleared first.
                    if (canLoadMore && (visibleItemCount + firstVisibleItem) >= totalItemCount && !isLastPage) {
                        canLoadMore = false;
                        binding.loadMore.setVisibility(View.VISIBLE);
                        fetchAnnouncements(false);
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Page 0 sends the response down the first-page path, where showStories replaces the
        // adapter and does not append to it.
        setPage(0);
        fetchAnnouncements(true);
    }

    public void fetchAnnouncements(boolean showRefreshing) {
        // Sets the fab before the request, so role changes are shown on every fetch.
        updateCreateButton();
        if (showRefreshing) {
            binding.swipeRefreshLayout.setRefreshing(true);
        }
        // contains relies on GroupDetail equality, so the same group is not added again on later
        // fetches.
        if (groupDetail != null && !selectedGroups.contains(groupDetail)) {
            selectedGroups.add(groupDetail);
        }
        List<String> spinner = new ArrayList<>();
        if (!selectedGroups.isEmpty()) {
            for (GroupDetail d : selectedGroups) {
                spinner.add(String.valueOf(d.getId()));
            }
        }
        // For example, groups with ids 3 and 7 become "3,7".
        String strings = TextUtils.join(",", spinner);
        // The blocking progress only shows for a first page that is not a swipe refresh, and only
        // when a network is reported. hideRefreshing removes it later.
        if (page == 0) {
            if (!showRefreshing) {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    ((BaseActivity) context).showProgress(context, null);
                }
            }
        }
        // page is read again when the callback runs. If onRefresh reset it in the meantime, the
        // stale answer only clears the load-more state and is dropped.
        final int requestedPage = page;
        presenter
                .loadAnnouncements(response -> {
                            if (requestedPage != page) {
                                binding.loadMore.setVisibility(View.GONE);
                                canLoadMore = true;
                                return;
                            }
                            handleStoryList(showRefreshing, response);
                        },
                        binding.announcementRoot,
                        page,
                        pageSize,
                        strings);
    }

    /**
     * Does nothing with a null response.
     */
    private void handleStoryList(boolean shouldHideSwipeRefreshing, AnnouncementStoryListResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    // A first page must wait for the group list, so display is deferred to
                    // handleGroupList.
                    if (page == 0) {
                        storyResponse = response;

                        fetchGroups(shouldHideSwipeRefreshing);
                    } else {
                        hideRefreshing(shouldHideSwipeRefreshing);
                        appendStories(response);
                    }
                } else {
                    // A status other than 200 shows the server message and sets canLoadMore again,
                    // so scrolling can retry.
                    hideRefreshing(shouldHideSwipeRefreshing);
                    CustomToast.showToast(context, response.getMessage(), Toast.LENGTH_SHORT);
                    binding.loadMore.setVisibility(View.GONE);
                    canLoadMore = true;
                }
            } catch (Exception ex) {
                // An exception only stops the refresh indicators; loadMore and canLoadMore stay as
                // they were.
                hideRefreshing(shouldHideSwipeRefreshing);
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * The isRefresh flag is carried through to handleGroupList, so the swipe indicator is stopped
     * there.
     */
    public void fetchGroups(boolean isRefresh) {

        ClassStoryPresenter classStoryPresenter = new ClassStoryPresenter(context);
        classStoryPresenter.getGroups(response -> handleGroupList(isRefresh, response));
    }

    private void handleGroupList(boolean isRefresh, GroupListResponse response) {
        if (response != null) {
            try {
                // The stories are shown only after the group list arrives with status 200. Other
                // statuses show a toast and leave the list as it was.
                if (response.getStatus() == 200) {
                    setGroupListResponse(response);
                    showStories(storyResponse, isRefresh);
                } else {
                    CustomToast.showToast(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
        // Runs for every outcome, including a null response, so the progress from
        // fetchAnnouncements is removed.
        hideRefreshing(isRefresh);
    }

    private void showStories(AnnouncementStoryListResponse announcementList, boolean shouldHideReFreshing) {
        // isLastPage and the page advance come only from the pagination detail. Without it, page
        // stays 0 and the next scroll asks for the first page again.
        if (announcementList.getPaginationDetailDTO() != null) {
            isLastPage = announcementList.getPaginationDetailDTO().isLast();
            page++;
        }
        if (announcementList.getAnnouncementStoryList() != null && announcementList.getAnnouncementStoryList().size() != 0) {
            List<AnnouncementStoryResponse> announcementStoryResponseList = new ArrayList<>();
            for (AnnouncementStoryResponse announcement : announcementList.getAnnouncementStoryList()) {
                StringBuilder list = new StringBuilder();
                // Group names are joined with commas, for example ["A", "B"] becomes "A,B". An
                // empty name list gives "other". A null list leaves groupName unset.
                if (announcement.getStoryAssignedGroupNameList() != null) {
                    for (int i = 0; i < announcement.getStoryAssignedGroupNameList().size(); i++) {
                        if (i == 0) {
                            list.append(announcement.getStoryAssignedGroupNameList().get(i));
                        } else {
                            list.append("," + announcement.getStoryAssignedGroupNameList().get(i));
                        }
                    }
                    if (list.toString().isEmpty()) {
                        announcement.setGroupName("other");

                    } else {
                        announcement.setGroupName(list.toString());
                    }
                    // Blank attachment URLs become null, but only for stories that have a group
                    // name list.
                    if (StringUtils.isBlank(announcement.getAttachmentURL())) {
                        announcement.setAttachmentURL(null);
                    }
                }

                announcementStoryResponseList.add(announcement);
            }

            if (announcementStoryResponseList.size() != 0) {
                binding.announcementRecycler.setVisibility(View.VISIBLE);
                binding.tvNoAnnouncementFound.setVisibility(View.GONE);
                binding.announcementImage.setVisibility(View.GONE);
                // A new adapter is built from the response's own list each time, and it replaces
                // any earlier pages.
                adapter = new AnnouncementAdapter(getContext(), announcementList.getAnnouncementStoryList(), binding.announcementRoot, this);
                binding.announcementRecycler.setAdapter(adapter);
            } else {
                binding.announcementImage.setVisibility(View.VISIBLE);
                binding.tvNoAnnouncementFound.setVisibility(View.VISIBLE);
                binding.announcementRecycler.setVisibility(View.GONE);

            }
        } else {
            binding.announcementImage.setVisibility(View.VISIBLE);
            binding.tvNoAnnouncementFound.setVisibility(View.VISIBLE);
            binding.announcementRecycler.setVisibility(View.GONE);
        }
        hideRefreshing(shouldHideReFreshing);
    }

    private void appendStories(AnnouncementStoryListResponse announcementList) {
        // Same page bookkeeping as showStories; the number advances only when a pagination detail
        // is present.
        if (announcementList.getPaginationDetailDTO() != null) {
            isLastPage = announcementList.getPaginationDetailDTO().isLast();
            page++;
        }
        if (announcementList.getAnnouncementStoryList() != null && announcementList.getAnnouncementStoryList().size() != 0) {
            List<AnnouncementStoryResponse> announcementStoryResponseList = new ArrayList<>();
            for (AnnouncementStoryResponse announcement : announcementList.getAnnouncementStoryList()) {
                StringBuilder list = new StringBuilder();
                if (announcement.getStoryAssignedGroupNameList() != null) {
                    for (int i = 0; i < announcement.getStoryAssignedGroupNameList().size(); i++) {
                        if (i == 0) {
                            list.append(announcement.getStoryAssignedGroupNameList().get(i));
                        } else {
                            list.append("," + announcement.getStoryAssignedGroupNameList().get(i));
                        }
                    }
                    if (list.toString().isEmpty()) {
                        announcement.setGroupName("other");

                    } else {
                        announcement.setGroupName(list.toString());
                    }
                }
                announcementStoryResponseList.add(announcement);
            }
            // Stories go into the existing adapter. If no adapter has been created yet, they are
            // dropped.
            if (announcementStoryResponseList.size() != 0) {
                if (adapter != null) {
                    adapter.addAnnouncements(announcementStoryResponseList);
                }
            } else {
                isLastPage = true;
            }
        } else {
            // An empty or missing page ends pagination, even when the server did not mark it as
            // last.
            isLastPage = true;
        }
        // Runs for every page the method handles, so the next scroll can fetch again.
        binding.loadMore.setVisibility(View.GONE);
        canLoadMore = true;
    }

    @Override
    public void onClick(View view) {
        startScreen(context, AddNewAnnouncement.class, false, false, null);
    }

    private void updateCreateButton() {
        // The match is exact and case-sensitive; any other role name hides the fab.
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("TEACHER_ROLE")) {
            binding.fab.setVisibility(View.VISIBLE);
        } else
            binding.fab.setVisibility(View.GONE);
    }

    public AnnouncementPresenter2 getPresenter() {
        return presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop. Registering here also delivers any sticky
        // LikeEventMessage to onLikeBusEvent straight away.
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

    private void hideRefreshing(boolean shouldHideSwipeReFreshing) {
        if (shouldHideSwipeReFreshing) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
        // After onDetach the context is null, so instanceof is false and the progress call is
        // skipped.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideProgress();
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN)
    public void onEventBusEvent(LikeEventMessage event) {
        if (event != null && adapter != null) {
            // Only events with module 2 are applied, and they are applied to the current adapter
            // at the event's position.
            if (event.getFromModule() == 2) {

                adapter.updateLikeState(event.getPosition(), event.getCount(), event.isLiked(), event.isShowLiked());
            }
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN,
            sticky = true)
    public void onLikeBusEvent(LikeEventMessage event) {
        // A sticky handler, so an event posted while the fragment was stopped is applied when it
        // registers. Removing the stored copy afterwards stops it being applied again on the next
        // onStart.
        if (event != null) {
            if (event.getFromModule() == 2) {
                if (adapter != null) {
                    adapter.updateLikeState(event.getPosition(), event.getCount(), event.isLiked(), event.isShowLiked());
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
     * Returns the live filter list, so changes made by callers affect the ids sent on the next
     * fetch.
     */
    public List<GroupDetail> getGroupDetails() {
        return selectedGroups;
    }

    public GroupListResponse getGroupListResponse() {
        return groupListResponse;
    }

    public void setGroupListResponse(GroupListResponse groupListResponse) {
        this.groupListResponse = groupListResponse;
    }

    /**
     * Sets where the next fetch starts; 0 takes the first-page path.
     */
    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Takes effect on the next fetch, which adds it to selectedGroups if it is not already there.
     */
    public void setGroupDetail(GroupDetail groupDetail) {
        this.groupDetail = groupDetail;
    }

    public AnnouncementBaseBinding getBinding() {
        return binding;
    }
}
