/*
 * Shows the user's timetable in a tabbed pager with three modes: today, tomorrow and the whole
 * week. The presenter loads the timetable, populateTimeTable groups the lectures into
 * lecturesByDay keyed by day name, and TimeTablePagerAdapter builds one LectureListFragment per
 * entry of dayKeys, titled from the parallel tabTitles list. Clicking today, tomorrow or weekly
 * rewrites those two lists through refreshTabTitles and then installs a fresh adapter so the pages
 * are rebuilt. In the single-day modes the arrows do not rebuild pages; moveToDay relabels the
 * single tab and posts that day's lecture list on EventBus, and the visible LectureListFragment
 * redraws from it.
 */
package com.dalverix.touchapp.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.TimeTableBinding;
import com.dalverix.touchapp.model.entity.response.TimeTableListResponse;
import com.dalverix.touchapp.model.entity.timetable.TimeTableLecture;
import com.dalverix.touchapp.presenter.TimeTablePresenter;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TimeTableFragment extends GroupFilterFragment implements View.OnClickListener {
    private Context context;
    private TimeTableBinding binding;
    //the calender instance
    private Calendar calendar;
    //day name formatter
    private SimpleDateFormat dayFormat;
    //the days of the week
    private String[] dayNames;
    private TimeTablePagerAdapter pagerAdapter;
    //Tab titles
    private List<String> tabTitles;
    //Tab days keys
    private List<String> dayKeys;
    //true will display data for the whole week false will display data for one day
    private boolean showWeekly;
    //reference to the custome service
    private TimeTablePresenter timeTableService;
    //the users timetable
    private Map<String, List<TimeTableLecture>> lecturesByDay;
    //selected day text
    private String selectedDay;
    //the selected days position in the weekly calendar
    private int selectedDayIndex;

    public static TimeTableFragment newInstance() {
        return new TimeTableFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_timetable_layout, container, false));

        if (getActivity() != null) {
            context = getActivity();
        }

        // The presenter is built with the hosting activity as its context and is also handed to
        // the layout through data binding.
        timeTableService = new TimeTablePresenter(context);
        //bind data to view
        binding.setTimeTableModel(timeTableService);
        tabTitles = new ArrayList<>();
        dayKeys = new ArrayList<>();
        calendar = new GregorianCalendar();
        // EEEE gives the full weekday name in the device's default locale; selectedDay is later
        // matched against dayNames and lecture days by exact string equality, so all three must
        // spell the days the same way.
        dayFormat = new SimpleDateFormat("EEEE");
        dayNames = getResources().getStringArray(R.array.dayList);
        //load the timetable
        loadTimeTable();
        // The tabs are linked to the pager before it has an adapter; they only appear once
        // populateTimeTable or a mode click sets one.
        binding.weekTabLayout.setupWithViewPager(binding.timeTablePager);
        //cache all pages
        binding.timeTablePager.setOffscreenPageLimit(8);
        binding.previousImage.setOnClickListener(this);
        binding.nextImage.setOnClickListener(this);
        binding.todayText.setOnClickListener(this);
        binding.tomorrowText.setOnClickListener(this);
        binding.weeklyText.setOnClickListener(this);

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
     * Called only from onCreateView; the presenter hands its response to onTimeTableLoaded.
     */
    private void loadTimeTable() {
        //load the timetable from the server
        timeTableService.loadTimeTable(this::onTimeTableLoaded);
    }

    /**
     * A null response is ignored; a status other than 200 shows the server's message, and any
     * exception raised while populating is logged to Crashlytics instead of crashing the screen.
     */
    private void onTimeTableLoaded(TimeTableListResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    populateTimeTable(response);
                } else {
                    CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

    }

    /**
     * Sorts the response into lectures per day
     * @param response
     */
    private void populateTimeTable(TimeTableListResponse response) {
        // When the list is null or empty, lecturesByDay keeps its earlier value (null on the first
        // load), and the adapter then gives every page a null list, which LectureListFragment
        // shows as its empty image and text.
        if (response.getTimetableDetailList() != null && !response.getTimetableDetailList().isEmpty()) {
            lecturesByDay = new HashMap<>();
            // Every name in dayNames gets a key, even with an empty list, and a lecture whose day
            // matches no name is left out. Example: with seven names and two lectures on
            // dayNames[0], the map holds seven keys, a two-item list under dayNames[0] and empty
            // lists under the rest.
            for (String day : dayNames) {
                List<TimeTableLecture> lectures = new ArrayList<>();
                for (TimeTableLecture lecture : response.getTimetableDetailList()) {
                    if (lecture.getDay().equals(day)) {
                        lectures.add(lecture);
                    }
                }
                lecturesByDay.put(day, lectures);
            }
        }
        // Each load resets to today's single-day view, which fills tabTitles and dayKeys before
        // the adapter below reads them through getCount and getItem; setting the adapter first
        // would show no pages.
        showToday();
        // The adapter uses this fragment's child fragment manager. A host that is not a
        // BaseActivity gets no pages.
        if (context instanceof BaseActivity) {
            pagerAdapter = new TimeTablePagerAdapter(getChildFragmentManager());
            binding.timeTablePager.setAdapter(pagerAdapter);
        }
    }

    private void showToday() {
         // Colour 0 is fully transparent, so the indicator is hidden while only one tab exists;
         // showWeekly makes it white again.
         binding.weekTabLayout.setSelectedTabIndicatorColor(0);
        showWeekly = false;
        // get current Date
        Date date = new Date();
        // get current day
        selectedDay = dayFormat.format(date);
        refreshTabTitles();
    }

    /**
     * shows the data of the next day
     */
    private void showTomorrow() {
         binding.weekTabLayout.setSelectedTabIndicatorColor(0);
        showWeekly = false;
        // A fresh calendar is taken so each tap lands on the day after the current date, not one
        // day further on from the field's earlier value.
        calendar = new GregorianCalendar();
        // set next day
        calendar.add(Calendar.DATE,  1);
        Date date = calendar.getTime();
        // get next day
        selectedDay = dayFormat.format(date);
        refreshTabTitles();
    }

    private void showWeekly() {
         binding.weekTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(binding.weekTabLayout.getContext(), R.color.white));
        showWeekly = true;
        refreshTabTitles();
    }


    @Override
    public void onClick(View v) {
        // In weekly mode the arrows move the pager one page; in today or tomorrow mode they change
        // the single page's day through moveToDay.
        switch (v.getId()) {
            case R.id.imgNext:
                if (showWeekly) {
                    if (binding.timeTablePager.getCurrentItem() != tabTitles.size())
                        binding.timeTablePager.setCurrentItem(binding.timeTablePager.getCurrentItem() + 1);
                }
                else {
                    moveToDay(true);
                }
                break;
            case R.id.imgPrevious:
                if (showWeekly) {
                    if (binding.timeTablePager.getCurrentItem() != 0)
                        binding.timeTablePager.setCurrentItem(binding.timeTablePager.getCurrentItem() - 1);
                }
                else {
                    moveToDay(false);
                }
                break;
            case R.id.txtToday:
                 // Each mode button restyles all three: the chosen one gets the filled background
                 // and white text, the other two get white backgrounds and dark text, with the
                 // left and right buttons using their own drawable variants.
                 binding.todayText.setBackground(ContextCompat.getDrawable(binding.todayText.getContext(), R.drawable.timetable_btnlayout_background_color_for_left));
                 binding.todayText.setTextColor(ContextCompat.getColor(binding.todayText.getContext(), R.color.white));
                 binding.tomorrowText.setBackground(ContextCompat.getDrawable(binding.tomorrowText.getContext(), R.drawable.timetable_btnlayout_background_white));
                 binding.tomorrowText.setTextColor(ContextCompat.getColor(binding.tomorrowText.getContext(), R.color.colorPrimaryDark));
                 binding.weeklyText.setBackground(ContextCompat.getDrawable(binding.weeklyText.getContext(), R.drawable.timetable_btnlayout_background_white_for_right));
                 binding.weeklyText.setTextColor(ContextCompat.getColor(binding.weeklyText.getContext(), R.color.colorPrimaryDark));
                showToday();
                // Swapping in a new adapter after the lists change makes the pager drop its old
                // pages and build new ones from the updated tabTitles and dayKeys.
                if (context instanceof BaseActivity) {
                    pagerAdapter = new TimeTablePagerAdapter(getChildFragmentManager());
                    binding.timeTablePager.setAdapter(pagerAdapter);
                }
                break;
            case R.id.txtTomorrow:
                 binding.todayText.setBackground(ContextCompat.getDrawable(binding.todayText.getContext(), R.drawable.timetable_btnlayout_background_white_for_left));
                 binding.todayText.setTextColor(ContextCompat.getColor(binding.todayText.getContext(), R.color.colorPrimaryDark));
                 binding.tomorrowText.setBackground(ContextCompat.getDrawable(binding.tomorrowText.getContext(), R.drawable.timetable_btnlayout_background_color));
                 binding.tomorrowText.setTextColor(ContextCompat.getColor(binding.tomorrowText.getContext(), R.color.white));
                 binding.weeklyText.setBackground(ContextCompat.getDrawable(binding.weeklyText.getContext(), R.drawable.timetable_btnlayout_background_white_for_right));
                 binding.weeklyText.setTextColor(ContextCompat.getColor(binding.weeklyText.getContext(), R.color.colorPrimaryDark));
                showTomorrow();
                if (context instanceof BaseActivity) {
                    pagerAdapter = new TimeTablePagerAdapter(getChildFragmentManager());
                    binding.timeTablePager.setAdapter(pagerAdapter);
                }
                break;
            case R.id.txtWeekly:
                 binding.todayText.setBackground(ContextCompat.getDrawable(binding.todayText.getContext(), R.drawable.timetable_btnlayout_background_white_for_left));
                 binding.todayText.setTextColor(ContextCompat.getColor(binding.todayText.getContext(), R.color.colorPrimaryDark));
                 binding.tomorrowText.setBackground(ContextCompat.getDrawable(binding.tomorrowText.getContext(), R.drawable.timetable_btnlayout_background_white));
                 binding.tomorrowText.setTextColor(ContextCompat.getColor(binding.tomorrowText.getContext(), R.color.colorPrimaryDark));
                 binding.weeklyText.setBackground(ContextCompat.getDrawable(binding.weeklyText.getContext(), R.drawable.timetable_btnlayout_background_color_for_right));
                 binding.weeklyText.setTextColor(ContextCompat.getColor(binding.weeklyText.getContext(), R.color.white));
                showWeekly();
                if (context instanceof BaseActivity) {
                    pagerAdapter = new TimeTablePagerAdapter(getChildFragmentManager());
                    binding.timeTablePager.setAdapter(pagerAdapter);
                }
                break;
        }
    }

    /**
     * this will display data of next or previous day when next or previous arrow is clicked
     * @param nextDay
     */
    private void moveToDay(boolean nextDay) {
        // takeAction stays false at either end of the week, so the tab and the shown data stay
        // unchanged there.
        boolean takeAction = false;
        // Finds selectedDay's position in dayNames; if no name matches, selectedDayIndex keeps its
        // value from the previous call, 0 at first.
        for (int i=0; i<dayNames.length;i++)
        {
            if (dayNames[i].equals(selectedDay)) {
                selectedDayIndex = i;
                break;
            }
        }
    // date index that will be shown
        int indexToDisplay = 0;
        // Example: with selectedDay at index 2, next shows index 3 and previous shows index 1;
        // next at index 6 or previous at index 0 does nothing, so index 6 is treated as the last
        // day.
        if ((nextDay) && (selectedDayIndex < 6)) {
            indexToDisplay = selectedDayIndex+1;
            takeAction = true;
        } else if ((selectedDayIndex != 0) && (!nextDay)) {
            indexToDisplay = selectedDayIndex-1;
            takeAction = true;
        }

        if (takeAction) {
            if (binding.weekTabLayout != null && binding.weekTabLayout.getTabAt(0) != null)
                //always set the text at 0 because we're only showing one days data at a time
                binding.weekTabLayout.getTabAt(0).setText(dayNames[indexToDisplay]);
            // Since lecturesByDay has a key for every name in dayNames, the posted list is never
            // null once the timetable has loaded. LectureListFragment re-slots it only when its
            // adapter already exists and the list is not empty, and otherwise shows its empty
            // view.
            selectedDay = dayNames[indexToDisplay];
            //send the data for the selected tab to all fragment in view to show the data
            if (lecturesByDay != null)
                EventBus.getDefault().post(lecturesByDay.get(dayNames[indexToDisplay]));
        }
    }

    /**
     * tabTitles and dayKeys are parallel lists: page i takes its title from tabTitles and its
     * lectures from dayKeys at i. Weekly mode fills them from the short-name and full-name day
     * arrays, so both arrays need the same length and order; single-day mode puts only selectedDay
     * in each.
     */
    private void refreshTabTitles() {
        if (showWeekly) {
            //show all days of the week
            String[] dayShortNames = getResources().getStringArray(R.array.daySortNameList);
            if (tabTitles != null) {
                tabTitles.clear();
                for (String dayShortName : dayShortNames) {
                    tabTitles.add(dayShortName);
                }
            }
            if (dayKeys != null) {
                dayKeys.clear();
                for (String day : dayNames)
                    dayKeys.add(day);
            }
        } else {
            //show only one day of the week
            if (tabTitles != null) {
                tabTitles.clear();
                tabTitles.add(selectedDay);
            }
            if (dayKeys != null) {
                dayKeys.clear();
                dayKeys.add(selectedDay);
            }
        }
    }

    /**
     * adapter that displays pages for tab used
     */
    private class TimeTablePagerAdapter extends FragmentStatePagerAdapter {

        private TimeTablePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (lecturesByDay != null) {
                // The key comes from dayNames or the date formatter; a name with no entry in
                // lecturesByDay yields null, which the page shows as empty.
                return LectureListFragment.newInstance(lecturesByDay.get(dayKeys.get(position)));
            } else {
                return LectureListFragment.newInstance(null);
            }
        }


        @Override
        public int getCount() {
            // One page in single-day mode, one per short day name in weekly mode.
            return tabTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // The base result reports each page as unchanged, so notifyDataSetChanged would keep
            // old pages; mode changes install a new adapter instead.
            return super.getItemPosition(object);
        }
    }
}
