/*
 * Loads the upcoming stories through the presenter and shows them as a single-column list with
 * pull-to-refresh. initViews runs when the view is created and starts the first load under the
 * activity's progress indicator, while a swipe starts a reload shown by the swipe spinner.
 * onStoriesLoaded clears whichever indicator was used, then bindStories fills display fields on
 * each story (dates, times, group names, colour), reports the count to the host activity and shows
 * either the list or the empty view.
 */
package com.dalverix.touchapp.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.UpcomingStoryAdapter;
import com.dalverix.touchapp.databinding.StoryListBinding2;
import com.dalverix.touchapp.presenter.UpcomingStoryPresenter;
import com.dalverix.touchapp.model.entity.response.UpcomningStoryResponse;
import com.dalverix.touchapp.model.entity.upcomningstory.UpcomningStoryDetail;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.activity.MainActivity;
import com.dalverix.touchapp.view.custom.CustomToast;

import java.util.ArrayList;

public class UpcomingStoryFragment extends GroupFilterFragment implements  SwipeRefreshLayout.OnRefreshListener {

    private UpcomingStoryPresenter service;
    private StoryListBinding2 binding;
    private ArrayList<UpcomningStoryDetail> stories;
    private GridLayoutManager layoutManager;
    private UpcomingStoryAdapter adapter;
    private Context context;
    /**
     * Number of stories from the last successful load, shown beside the screen title.
     */
    private int storyCount = 0;
    public static UpcomingStoryFragment newInstance() {
        return new UpcomingStoryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_upcomning_strory, container, false);
        initViews();
        return binding.getRoot();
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
     * Runs from onCreateView and relies on context having been set by onAttach, which the
     * framework calls earlier.
     */
    private void initViews() {
        binding.storySwipeRefresh.setOnRefreshListener(this);
        //create the presenter so that we can access
        service = new UpcomingStoryPresenter(context);
        //set the layout manager
      layoutManager = new GridLayoutManager(context, 1);
        //update the layout
        binding.upcomingStoryRecycler.setLayoutManager(layoutManager);
        stories = new ArrayList<>();
        //load stories
        loadStories(false);
    }

    /**
     * loads stories from upcoming list
     *
     * @param isRefresh true when started by a swipe refresh
     */
    private void loadStories(boolean isRefresh) {
        // A refresh uses the swipe spinner; a first load shows the activity's progress indicator
        // instead, and only when a network is available.
        if (isRefresh) {
            binding.storySwipeRefresh.setRefreshing(true);
        }
        if (!isRefresh && NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgress(context, (String) null);
        }
        //load the upcoming stories
        service.loadUpcomingStories(upcomningStoryResponse -> UpcomingStoryFragment.this.onStoriesLoaded(isRefresh, upcomningStoryResponse));

    }

    /**
     * handles the loaded upcoming stories
     *
     * @param isRefresh
     * @param response {@link UpcomningStoryResponse}
     */
    private void onStoriesLoaded(boolean isRefresh, UpcomningStoryResponse response) {
        //check if response is null
        if (response != null) {
            // Both status branches call stopLoading before doing anything else, so the indicator
            // is cleared even if bindStories throws, because the exception is caught and logged to
            // Crashlytics. A null response only stops the indicator and leaves the current list as
            // it is.
            try {
                //check if response is valid
                if (response.getStatus() == 200) {
                    //we need to stop the loading
                    stopLoading(isRefresh);
                    bindStories(response);
                } else {
                    //stop loading
                    stopLoading(isRefresh);
                    //show a toast
                    CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            stopLoading(isRefresh);
        }
    }

    /**
     * binds story data to the list
     *
     * @param response {@link UpcomningStoryResponse}
     */
    private void bindStories(UpcomningStoryResponse response) {
       // Reset first so a response without stories reports 0 instead of the previous total.
       storyCount = 0;
        if (response.getStoryList() != null && !response.getStoryList().isEmpty()) {
            //loop through list and capture date and time
            for (UpcomningStoryDetail storyDetail : response.getStoryList()) {
                // Each scheduled and due value is formatted twice, once with the app's date
                // pattern and once with its time pattern, into separate display fields; the
                // adapter receives these same story objects.
                storyDetail.setStartDate(CommonHelper.formatDateBoxed(storyDetail.getStoryScheduledDate(), context.getString(R.string.date_formate)));
                storyDetail.setEndDate(CommonHelper.formatDateBoxed(storyDetail.getStoryDueDate(), context.getString(R.string.date_formate)));
                storyDetail.setStartTime(CommonHelper.formatDateBoxed(storyDetail.getStoryScheduledDate(), context.getString(R.string.time_formate)));
                storyDetail.setEndTime(CommonHelper.formatDateBoxed(storyDetail.getStoryDueDate(), context.getString(R.string.time_formate)));
                //capture the groups assigned
                StringBuilder groups = new StringBuilder();
                if (storyDetail.getStoryAssignedGroupNameList() != null && !storyDetail.getStoryAssignedGroupNameList().isEmpty()) {
                    // Joins group names with a comma and no space, so [A, B, C] becomes "A,B,C"; a
                    // story with no groups is labelled with the others string.
                    for (int a = 0; a < storyDetail.getStoryAssignedGroupNameList().size(); a++) {
                        if (a == 0) {
                            groups.append(storyDetail.getStoryAssignedGroupNameList().get(a));
                        } else {
                            groups.append("," + storyDetail.getStoryAssignedGroupNameList().get(a));
                        }
                    }
                    storyDetail.setGroupName(groups.toString());
                } else {
                    storyDetail.setGroupName(getString(R.string.others));
                }
                //set the colour for the story type
                if (storyDetail.getStoryType().equalsIgnoreCase("ANNOUNCEMENT")) {
                    storyDetail.setViewColor(ContextCompat.getColor(context, R.color.color_announcement));
                } else if (storyDetail.getStoryType().equalsIgnoreCase("ASSIGNMENT")) {
                    storyDetail.setViewColor(ContextCompat.getColor(context, R.color.color_assignment));
                } else if (storyDetail.getStoryType().equalsIgnoreCase("QUIZ")) {
                    storyDetail.setViewColor(ContextCompat.getColor(context, R.color.color_quiz));
                } else if (storyDetail.getStoryType().equalsIgnoreCase("POLL")) {
                    storyDetail.setViewColor(ContextCompat.getColor(context, R.color.color_poll));
                } else if (storyDetail.getStoryType().equalsIgnoreCase("MEDIA_STORY")) {
                    //show green for media stories and use the description as title
                    storyDetail.setViewColor(ContextCompat.getColor(context, R.color.green));
                    // Media stories take their description as the title, or "-" when it is blank.
                    if (!StringUtils.isBlank(storyDetail.getStoryDescription())) {
                        storyDetail.setStoryTitle(storyDetail.getStoryDescription());
                    } else {
                        storyDetail.setStoryTitle("-");
                    }
                }
            }
            storyCount = response.getStoryList().size();
        }
        ((MainActivity)context).setTitleAndCount(getString(R.string.upcomning_story), storyCount+"");
        //check if stories list feed is null or not
        if (response.getStoryList() != null && !response.getStoryList().isEmpty()) {
            // INVISIBLE rather than GONE keeps the hidden view's space in the layout.
            binding.upcomingStoryRecycler.setVisibility(View.VISIBLE);
            binding.noStoryRoute.setVisibility(View.INVISIBLE);
            // A new adapter is built on each successful load, so a refresh replaces the whole
            // list.
            adapter = new UpcomingStoryAdapter(context, response.getStoryList());
            binding.upcomingStoryRecycler.setAdapter(adapter);
        } else {
            binding.upcomingStoryRecycler.setVisibility(View.INVISIBLE);
            binding.noStoryRoute.setVisibility(View.VISIBLE);
        }
    }

    /**
     * stops the loading for list
     *
     * @param isRefresh true when started by a swipe refresh
     */
    private void stopLoading(boolean isRefresh) {
        //we need to stop the loading
        if (isRefresh) {
            // The progress indicator is hidden after every load, refresh or not, whenever the host
            // is a BaseActivity.
            binding.storySwipeRefresh.setRefreshing(false);
        }
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideProgress();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads everything from the presenter and replaces the list.
        loadStories(true);
    }

}
