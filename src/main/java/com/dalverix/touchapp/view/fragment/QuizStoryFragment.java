/*
 * Shows a paged, pull-to-refresh list of quiz stories for the selected groups. loadStories sends
 * group ids, sort order and page to QuizStoryPresenter; a first-page reply is held in storyList
 * until ClassStoryPresenter returns the group list, and only then is the adapter refilled and the
 * page counter advanced, while later pages are appended at once. Scrolling down to the end
 * requests the next page, guarded by canLoadMore and lastPage, and a swipe refresh restarts from
 * page 0. Like counts arrive over EventBus between onStart and onStop, and the floating button
 * opens CreateQuizActivity.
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
import com.dalverix.touchapp.adapter.QuizStoryAdapter;
import com.dalverix.touchapp.databinding.AbstractQuizListBinding;
import com.dalverix.touchapp.model.entity.announcement.LikeEventMessage;
import com.dalverix.touchapp.model.entity.group.GroupDetail;
import com.dalverix.touchapp.model.entity.response.GroupListResponse;
import com.dalverix.touchapp.model.entity.response.QuizStoryListResponse;
import com.dalverix.touchapp.model.entity.response.QuizStoryResponse;
import com.dalverix.touchapp.presenter.ClassStoryPresenter;
import com.dalverix.touchapp.presenter.QuizStoryPresenter;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.activity.CreateQuizActivity;
import com.dalverix.touchapp.view.custom.CustomToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuizStoryFragment extends GroupFilterFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private Context context;
    private QuizStoryPresenter storyService;
    private QuizStoryAdapter adapter;
    private List<QuizStoryResponse> stories;
    private AbstractQuizListBinding binding;
    /**
     * Page size sent with every request; page is the index of the next page to load and is
     * advanced after each successful load.
     */
    private int pageSize = 10, page = 0;
    private GroupDetail group;
    /**
     * Sort order sent to the presenter with each request.
     */
    private String sortOrder = "DESC";
    private GridLayoutManager layoutManager;
    /**
     * Scratch values filled by the scroll listener each time it checks whether the end of the list
     * is reached.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;
    /**
     * Set from the server's pagination detail, or forced true when a later page comes back empty;
     * while true, scrolling requests nothing more.
     */
    private boolean lastPage = false;
    /**
     * Cleared when a scroll starts a load and set again when that load finishes or fails, so one
     * scroll burst requests a page only once.
     */
    private boolean canLoadMore = true;
    private String notificationUserDetailId;
    /**
     * First-page response kept here while the group list is fetched; onGroupListResponse reads it
     * to fill the adapter.
     */
    private QuizStoryListResponse storyList;
    /**
     * Group filter for requests; loadStories adds the argument group to it.
     */
    private List<GroupDetail> groups = new ArrayList<>();
    private GroupListResponse groupListResponse;
    /**
     * Set by updateUserRole: the user's own role detail id for teachers and students, the child's
     * for parents.
     */
    private int roleDetailId;

    public static QuizStoryFragment newInstance(GroupDetail group, String notificationUserDetailId) {
        Bundle args = new Bundle();
        args.putSerializable("GROUP_DETAIL", group);
        args.putString("NOTIFICATION_USER_DETAIL_ID", notificationUserDetailId);
        QuizStoryFragment fragment = new QuizStoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            group = (GroupDetail) getArguments().getSerializable("GROUP_DETAIL");
            notificationUserDetailId = getArguments().getString("NOTIFICATION_USER_DETAIL_ID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_quiz_story_layout, container, false);
        binding = DataBindingUtil.bind(view);
        if (getActivity() != null) {
            context = getActivity();
        }
        storyService = new QuizStoryPresenter(context);
        binding.setQuizViewModel(storyService);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        stories = new ArrayList<>();
        layoutManager = new GridLayoutManager(context, 1);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new QuizStoryAdapter(context, stories, binding.rootLayout, this);
        binding.recyclerView.setAdapter(adapter);

        // A notification for a different role detail id goes through fetchUser instead of loading
        // stories here, and parseInt throws NumberFormatException on a non-numeric id; otherwise
        // the first page loads directly.
        if (!StringUtils.isBlank(notificationUserDetailId)) {
            if (Integer.parseInt(notificationUserDetailId) != ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId()) {
                ((BaseActivity)context).showProgress(context, null);
                fetchUser(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(),
                        Integer.parseInt(notificationUserDetailId), ClassConnectApp.getEventState().getCurrentUser().getUserDetailId());
            } else {
                loadStories(page, false);
            }
        } else {
            loadStories(page, false);
        }

        binding.quizFloatingButton.setOnClickListener( this);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can reach the end of the list, so upward ones are ignored.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = recyclerView.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();


                    if (canLoadMore) {
                        // End-of-list test: with 10 items loaded, first visible index 6 and 4 rows
                        // on screen, 6 + 4 = 10 >= 10, so the next page is requested.
                        if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
                            if (!lastPage) {
                                // Cleared before the request so further scroll callbacks do not
                                // start a second load for the same page.
                                canLoadMore = false;
                                binding.quizListProgressBar.setVisibility(View.VISIBLE);
                                loadStories(page, false);
                            }
                        }
                    }
                }
            }
        });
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

    public void refreshData() {
        // Reloads using the current page counter, not from page 0.
        loadStories(page, false);
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes the reply take the first-page path, which clears the adapter before
        // refilling it.
        setPage(0);
        loadStories(page, true);
    }

    /**
     * Runs before every load so the button visibility and roleDetailId follow the current user; a
     * role name other than the three listed changes neither.
     */
    private void updateUserRole() {
        String userRole = ClassConnectApp.getEventState().getCurrentUser().getUserRoleName();
        if (userRole.equals("TEACHER_ROLE")) {
            binding.quizFloatingButton.setVisibility(View.VISIBLE);
            roleDetailId = ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId();
        } else if (userRole.equals("STUDENT_ROLE")) {
            binding.quizFloatingButton.setVisibility(View.INVISIBLE);
            roleDetailId = ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId();
        } else if (userRole.equals("PARENT_ROLE")) {
            binding.quizFloatingButton.setVisibility(View.INVISIBLE);
            roleDetailId = ClassConnectApp.getEventState().getCurrentUser().getChildUserRoleDetailId();
        }
    }

    public void loadStories(int page, final boolean isFromSwipeRefresh) {
        updateUserRole();

        if (isFromSwipeRefresh) {
            binding.swipeRefreshLayout.setRefreshing(true);
        }
        // The contains check keeps the same group object from being added twice however often
        // stories load.
        if (group != null && !groups.contains(group)) {
            groups.add(group);
        }
        List<String> groupIdsList = new ArrayList<>();
        if (!groups.isEmpty()) {
            for (GroupDetail groupDetail : groups) {
                groupIdsList.add(String.valueOf(groupDetail.getId()));
            }
        }
        // Ids 4 and 9 give "4,9"; an empty group list gives an empty string.
        String groupIds = TextUtils.join(",", groupIdsList);

        // The blocking progress dialog appears only for a first-page load that is not a swipe
        // refresh, and only when a network is available; swipe refresh has its own spinner and
        // later pages use the footer progress bar.
        if (this.page == 0 && !isFromSwipeRefresh) {
            if(NetworkUtils.isNetworkAvailable(context)) {
                ((BaseActivity) context).showProgress(context, null);
            }
        }

        // The reply comes back through onStoryListResponse, carrying the refresh flag so the
        // matching progress indicator is hidden.
        storyService.loadQuizStoryList(response -> onStoryListResponse(isFromSwipeRefresh, response), sortOrder, page, pageSize, groupIds);
    }

    /**
     * Non-200 replies and exceptions thrown while showing stories both re-enable scroll loading
     * and hide progress; the server message is toasted, while an exception is logged to
     * Crashlytics.
     */
    private void onStoryListResponse(boolean isFromSwipeRefresh, QuizStoryListResponse response) {
        try {
            if (response != null) {
                if (response.getStatus() == 200) {
                    showStories(response, isFromSwipeRefresh);
                } else {
                    canLoadMore = true;
                    hideProgress(isFromSwipeRefresh);
                    CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);

                }
            }
        } catch (Exception e) {
            canLoadMore = true;
            hideProgress(isFromSwipeRefresh);
            Crashlytics.logException(e);
        }
    }

    private void showStories(QuizStoryListResponse response, boolean isFromSwipeRefresh) {
        if (response.getPaginationDetail() != null) {
            lastPage = response.getPaginationDetail().isLast();
            // Page 0 is advanced later, in onGroupListResponse, once the group list arrives; later
            // pages advance here, e.g. loading page 1 moves the counter to 2 before the items are
            // appended.
            if(page!=0){
                page++;
            }
        }
        if(response.getQuizStoryList() != null && !response.getQuizStoryList().isEmpty()) {
            for(QuizStoryResponse quizStoryResponse : response.getQuizStoryList()){
                formatDates(quizStoryResponse);
                // Assigned group names are joined with commas, e.g. [Math, Science] becomes
                // "Math,Science"; a story with no groups gets the others string instead.
                StringBuilder groupNames = new StringBuilder();
                if(!quizStoryResponse.getStoryAssignedGroupNameList().isEmpty()) {
                    for (int j = 0; j < quizStoryResponse.getStoryAssignedGroupNameList().size(); j++) {
                        if (j == 0) {
                            groupNames.append(quizStoryResponse.getStoryAssignedGroupNameList().get(j));
                        } else {
                            groupNames.append("," + quizStoryResponse.getStoryAssignedGroupNameList().get(j));
                        }
                    }
                    quizStoryResponse.setGroupName(groupNames.toString());
                }else{
                    quizStoryResponse.setGroupName(getString(R.string.others));
                }
            }
            // The counter was already advanced for later pages, so only a first-page reply reaches
            // this branch.
            if(page == 0) {
                storyList = response;
                fetchGroups(isFromSwipeRefresh);
            } else {
                adapter.addItems(response.getQuizStoryList());
                canLoadMore = true;
                hideProgress(isFromSwipeRefresh);
            }

        } else {
            // An empty first page still fetches groups, so the group list is stored even when
            // there are no quizzes to show.
            if (page == 0) {
                storyList = response;
                fetchGroups(isFromSwipeRefresh);

                binding.quizImage.setVisibility(View.VISIBLE);
                binding.noQuizView.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                // An empty later page marks the end, so scrolling stops requesting more.
                lastPage = true;
                canLoadMore = true;
                hideProgress(isFromSwipeRefresh);
            }
        }
        binding.quizListProgressBar.setVisibility(View.GONE);
    }

    public void fetchGroups(boolean isFromSwipeRefresh) {
        // A new ClassStoryPresenter is created for each group fetch; its reply goes to
        // onGroupListResponse.
        new ClassStoryPresenter(context).getGroups(response -> onGroupListResponse(isFromSwipeRefresh, response));
    }

    /**
     * Finishes a first-page load: a 200 reply stores the group list, then either fills the adapter
     * from storyList and increments page (0 to 1) or shows the empty state. Progress is hidden on
     * every path, including a null reply.
     */
    private void onGroupListResponse(boolean isFromSwipeRefresh, final GroupListResponse groupListResponse) {
        if (groupListResponse != null) {
            try {
                if (groupListResponse.getStatus() == 200) {
                    setGroupListResponse(groupListResponse);
                    if (storyList.getQuizStoryList() != null && !storyList.getQuizStoryList().isEmpty()) {
                        binding.noQuizView.setVisibility(View.GONE);
                        binding.quizImage.setVisibility(View.GONE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        // Clearing first means a swipe refresh replaces the old list instead of
                        // appending to it.
                        adapter.clearItems();
                        adapter.addItems(storyList.getQuizStoryList());
                        page++;
                    } else {
                        binding.noQuizView.setVisibility(View.VISIBLE);
                        binding.quizImage.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    CustomToast.show(context, groupListResponse.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        hideProgress(isFromSwipeRefresh);
    }


    @Override
    public void onClick(View view) {
        startScreen(context, CreateQuizActivity.class, false, false, null);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribers receive events only between onStart and onStop; registering here also
        // delivers any pending sticky LikeEventMessage to onLikeBusEvent.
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


    private void hideProgress(boolean isFromSwipeRefresh) {
        if (isFromSwipeRefresh) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
        // After onDetach the context is null, so the instanceof check then skips the dialog call.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideProgress();
        }
    }

    /**
     * Both subscribers take LikeEventMessage, so a posted message reaches this method and
     * onLikeBusEvent alike.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusEvent(LikeEventMessage message) {
        if (message != null && adapter != null) {
            adapter.updateCount(message.getPosition(), message.getCount(), message.isLiked());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLikeBusEvent(LikeEventMessage message) {
        if (message != null) {
            if (adapter != null) {
                adapter.updateCount(message.getPosition(),  message.getCount(), message.isLiked());
            }
            // Removing the sticky event keeps it from being delivered again on the next
            // registration.
            LikeEventMessage likeEventMessage = EventBus.getDefault().getStickyEvent(LikeEventMessage.class);
            if (likeEventMessage != null) {
                EventBus.getDefault().removeStickyEvent(likeEventMessage);
            }

        }
    }

    /**
     * Splits each start and end date-time into separate date (dd-MM-yyyy) and time (hh:mm aaa)
     * strings through CommonHelper.formatDate and stores all four on the story.
     */
    public void formatDates(QuizStoryResponse quizStoryResponse) {
        String startDate = CommonHelper.formatDate(quizStoryResponse.getStartDateTime(), "dd-MM-yyyy");
        String endDate = CommonHelper.formatDate(quizStoryResponse.getEndDateTime(), "dd-MM-yyyy");
        quizStoryResponse.setStartDate(startDate);
        quizStoryResponse.setEndDate(endDate);
        String startTime = CommonHelper.formatDate(quizStoryResponse.getStartDateTime(), "hh:mm aaa");
        quizStoryResponse.setStartTime(startTime);
        String endTime = CommonHelper.formatDate(quizStoryResponse.getEndDateTime(), "hh:mm aaa");
        quizStoryResponse.setEndTime(endTime);
    }

    public List<GroupDetail> getSelectedGroups() {
        return groups;
    }

    /**
     * Returns the page counter, which after a load is the index of the next page to request.
     */
    public int getLastPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }


    public void setGroup(GroupDetail group) {
        this.group = group;
    }

    public GroupListResponse getGroupListResponse() {
        return groupListResponse;
    }

    public void setGroupListResponse(GroupListResponse groupListResponse) {
        this.groupListResponse = groupListResponse;
    }

    public AbstractQuizListBinding getBinding() {
        return binding;
    }

    /**
     * Same toggles as the empty first-page branch: placeholder and image shown, list hidden.
     */
    public void showEmptyState() {
        binding.noQuizView.setVisibility(View.VISIBLE);
        binding.quizImage.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }
}
