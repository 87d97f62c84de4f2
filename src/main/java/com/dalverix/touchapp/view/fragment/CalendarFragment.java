/*
 * Shows holidays, exams, assignments, polls and quizzes on an agenda calendar, with a panel of
 * filter tiles that chooses which module to load. onCreate reads the launch arguments, and
 * onCreateView builds the tiles, sets the date range and loads at once if a filter is already set.
 * loadCalendar asks CalendarViewModel for data, which calls back into showCalendar; that caches
 * the response and turns it into library events through buildAgendaItems. A tapped event is
 * matched back to the cached response through the type tag and id stored on it, and a detail
 * screen opens. Filter picks and refresh requests arrive over EventBus while the fragment is
 * started, and filterHidden tracks the panel that the menu button, scrolling and taps open and
 * close.
 */
package com.dalverix.touchapp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.DashboardAdapter2;
import com.dalverix.touchapp.databinding.AgendaBinding;
import com.dalverix.touchapp.model.entity.assignment.AssignmentDetail;
import com.dalverix.touchapp.model.entity.calendarEvents.CalendarQuizEvents;
import com.dalverix.touchapp.model.entity.dashboard.DashboardDetail;
import com.dalverix.touchapp.model.entity.other.EventMessage;
import com.dalverix.touchapp.model.entity.response.CalanderResponse;
import com.dalverix.touchapp.model.entity.response.DashboardUnreadStoryResponse;
import com.dalverix.touchapp.model.entity.response.EventList;
import com.dalverix.touchapp.model.entity.response.StoryPollListResponse;
import com.dalverix.touchapp.presenter.CalendarViewModel;
import com.dalverix.touchapp.util.AgendaEventViewBinder;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.SpaceItemDecoration;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.AssignmentDetailActivity;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.activity.PollDetailActivity;
import com.dalverix.touchapp.view.activity.QuizStoryDetailActivity;
import com.dalverix.touchapp.view.activity.ViewAssignmentDetailActivity;
import com.github.tibolte.agendacalendarview.models.DayItem;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the agenda view's picker controller, so day taps, event taps and scrolls come back to
 * the methods below.
 */
public class CalendarFragment extends GroupFilterFragment implements com.github.tibolte.agendacalendarview.CalendarPickerController {
    private AgendaBinding binding;

    /**
     * Start and end of the range handed to the agenda view; both are recomputed in onCreateView
     * before any load.
     */
    private Calendar startDate = Calendar.getInstance();
    private Calendar endDate = Calendar.getInstance();
    private CalendarViewModel viewModel;
    /**
     * Context used for the view model, tiles and screen launches; set in onAttach and
     * onCreateView, and cleared in onDetach.
     */
    private Context hostContext;
    /**
     * True while the filter panel is hidden; when hiding, it flips back only once the closing
     * animation ends.
     */
    private boolean filterHidden = true;
    /**
     * Module name passed to the view model; it stays null until the drawer preset or a filter
     * message sets it, and while it is blank onCreateView loads nothing.
     */
    private String filterModule = null;
    private boolean fromDrawer=false;
    /**
     * Last non-null response, searched by onEventSelected to find the item behind a tapped event.
     */
    private CalanderResponse calendarResponse;
    private DashboardUnreadStoryResponse dashboardStory;
    /**
     * Packs both values under the keys that onCreate reads back; the story object goes in as a
     * Serializable.
     */
    public static CalendarFragment newInstance(boolean fromDrawer,DashboardUnreadStoryResponse dashboardStory){
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_FROM_DRAWER",fromDrawer);
        bundle.putSerializable("DASHBOARD_STORY",dashboardStory);
        CalendarFragment fragment = new CalendarFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, fromDrawer stays false and dashboardStory and filterModule stay null,
        // so the calendar waits for a filter message before loading.
        if (getArguments() != null) {
            fromDrawer = getArguments().getBoolean("IS_FROM_DRAWER");
            dashboardStory = (DashboardUnreadStoryResponse) getArguments().getSerializable("DASHBOARD_STORY");
            // Opening from the drawer preselects "All", so onCreateView loads straight away and
            // marks the All tile selected.
            if (fromDrawer){
                filterModule = "All";
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calander, container, false);
        // Binds the inflated layout so the filter panel, container and agenda view can be reached
        // through binding.
        binding = android.databinding.DataBindingUtil.bind(view);
        // When no activity is attached yet, the context saved earlier by onAttach is used instead.
        if (getActivity() != null){
            hostContext = getActivity();
        }
        viewModel = new CalendarViewModel(hostContext);
        binding.setViewModel(viewModel);
        // Filter tiles are laid out three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding.storyFilterMenu.recyclerView.setLayoutManager(layoutManager);
        binding.storyFilterMenu.recyclerView.setHasFixedSize(true);

        SpaceItemDecoration decoration = new SpaceItemDecoration(hostContext, R.dimen.five_dp);
        binding.storyFilterMenu.recyclerView.addItemDecoration(decoration);
        List<DashboardDetail> dashboardItems = new ArrayList<>();

        // Tiles go in a fixed order: holiday, exams, then activity due if allowed, then All last.
        dashboardItems.add(new DashboardDetail(getString(R.string.calender_holiday), R.drawable.assignment_icon, false));
        dashboardItems.add(new DashboardDetail(getString(R.string.calender_exams), R.drawable.quiz_icon, false));

        // The activity-due filter is offered when assignments, polls or quizzes are enabled for the app
        if(dashboardStory!=null) {
            // Only the first license with access_app equal to the string "true" is acted on,
            // checked in the order assignment, poll, quiz; each branch adds the same activity-due
            // tile.
            if (dashboardStory.getLicenseDetail().getASSIGNMENT() != null && dashboardStory.getLicenseDetail().getASSIGNMENT().getAccess_app().equals("true")) {
                if(!dashboardItems.contains(new DashboardDetail(getString(R.string.calender_activity_due), R.drawable.activity_due, false))) {
                    dashboardItems.add(new DashboardDetail(getString(R.string.calender_activity_due), R.drawable.activity_due, false));
                }
            } else if (dashboardStory.getLicenseDetail().getPOLL() != null && dashboardStory.getLicenseDetail().getPOLL().getAccess_app().equals("true")) {
                if(!dashboardItems.contains(new DashboardDetail(getString(R.string.calender_activity_due), R.drawable.activity_due, false))) {
                    dashboardItems.add(new DashboardDetail(getString(R.string.calender_activity_due), R.drawable.activity_due, false));
                }
            } else if (dashboardStory.getLicenseDetail().getQUIZ() != null && dashboardStory.getLicenseDetail().getQUIZ().getAccess_app().equals("true")) {
                if(!dashboardItems.contains(new DashboardDetail(getString(R.string.calender_activity_due), R.drawable.activity_due, false))) {
                    dashboardItems.add(new DashboardDetail(getString(R.string.calender_activity_due), R.drawable.activity_due, false));
                }
            }
        }else{
            // With no license details passed in, the activity-due tile is always offered.
            dashboardItems.add(new DashboardDetail(getString(R.string.calender_activity_due), R.drawable.activity_due, false));
        }
        // The third argument marks the All tile as selected only when opened from the drawer,
        // which matches the "All" preset in onCreate.
        dashboardItems.add(new DashboardDetail(getString(R.string.calender_all), R.drawable.all_icon, fromDrawer));

        DashboardAdapter2 adapter = new DashboardAdapter2(hostContext, dashboardItems);
        binding.storyFilterMenu.recyclerView.setAdapter(adapter);

        // The range spans from the first day of the month one year back to the same day one year
        // ahead; for example, on the 20th of a month, the start is the 1st of that month last year
        // and the end is the 20th next year.
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -1);
        startDate.set(Calendar.DAY_OF_MONTH, 1);
        endDate.add(Calendar.YEAR, 1);
        // Lets onCreateOptionsMenu add the filter button to the toolbar.
        setHasOptionsMenu(true);
        if (!StringUtils.isBlank(filterModule)) {
            loadCalendar(filterModule);
        }

        return view;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostContext = context;
    }
    @Override
    public void onDetach() {
        super.onDetach();
        hostContext = null;
    }
    /**
     * Hands the view model a callback, the container view and the module name; the response comes
     * back through showCalendar.
     */
    private void loadCalendar(String filterModule) {
        CalendarFragment fragment = this;
        viewModel.loadCalendar((calanderResponse)-> fragment.showCalendar(calanderResponse),binding.container,filterModule);
    }

    /**
     * A null response is ignored, so the earlier calendar and cached response stay in place;
     * otherwise the agenda view is initialised again with the full item list.
     */
    private void showCalendar(CalanderResponse calanderResponse) {
        if (calanderResponse!=null) {
            calendarResponse = calanderResponse;
            binding.agendaCalendarView.init(buildAgendaItems(calanderResponse), startDate, endDate, Locale.getDefault(), this);
            // A renderer is added on every successful load, after init.
            binding.agendaCalendarView.addEventRenderer(new AgendaEventViewBinder());
        }
    }

    @Override
    public void onDaySelected(DayItem dayItem) {
        // Day taps are only logged; nothing else reacts to them.
        Log.d("", String.format("Selected day: %s", dayItem));
    }

    @Override
    public void onEventSelected(com.github.tibolte.agendacalendarview.models.CalendarEvent event) {
        // A tap on an event first closes an open filter panel.
        if (!filterHidden) {
            toggleFilterPanel();
        }
        com.github.tibolte.agendacalendarview.models.BaseCalendarEvent eventItem = (com.github.tibolte.agendacalendarview.models.BaseCalendarEvent) event;
        // The location field carries the type tag set in buildAgendaItems; holiday and exam events
        // carry an empty tag, so tapping them opens nothing.
        if (eventItem.getLocation().equals("HOMEWORK")){
            for (AssignmentDetail item: calendarResponse.getAssignmentList()) {
                // The int id is compared with the event's long id after widening, and every
                // assignment in the list is checked.
                if (item.getAssignmentId() == event.getId()) {
                    // The owner of the story goes to the assignment detail screen with the owner
                    // flag set.
                    if (item.isStoryOwner()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("ASSIGNMENT_ID", item.getAssignmentId());
                        bundle.putBoolean("IS_STORY_OWNER", item.isStoryOwner());
                        if (getContext() instanceof BaseActivity) {
                            ((BaseActivity) getContext()).startScreen(getContext(), AssignmentDetailActivity.class, false, false, bundle);
                        }
                    } else {
                        // For a non-owner with a blank submission status, no screen is opened.
                        if (!StringUtils.isBlank(item.getSubmissionStatus())){
                            // Work that is not yet submitted or still a draft opens the same
                            // detail screen as for the owner.
                            if (item.getSubmissionStatus().equalsIgnoreCase(getString(R.string.not_submit)) || item.getSubmissionStatus().equalsIgnoreCase(getString(R.string.draft))) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("ASSIGNMENT_ID", item.getAssignmentId());
                                bundle.putBoolean("IS_STORY_OWNER", item.isStoryOwner());
                                if (hostContext instanceof BaseActivity) {
                                    ((BaseActivity) hostContext).startScreen(hostContext, AssignmentDetailActivity.class, false, false, bundle);
                                }
                            } else {
                                // Other statuses open the view screen for one student's
                                // submission.
                                Bundle bundle = new Bundle();
                                bundle.putInt("ASSIGNMENT_ID", item.getAssignmentId());
                                // A parent views the child's submission through the child's role
                                // detail id; every other role uses its own.
                                if(ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equalsIgnoreCase("PARENT_ROLE")){
                                    bundle.putInt("STUDENT_ID",ClassConnectApp.getEventState().getCurrentUser().getChildUserRoleDetailId());
                                }else{
                                    bundle.putInt("STUDENT_ID",ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
                                }
                                if (hostContext instanceof BaseActivity) {
                                    ((BaseActivity) hostContext).startScreen(hostContext, ViewAssignmentDetailActivity.class, false, false, bundle);
                                }
                            }
                        }
                    }
                }
            }
        } else if (eventItem.getLocation().equals("POLL")) {
            // The matching poll response is passed whole as a Serializable to the poll detail
            // screen.
            for (StoryPollListResponse items: calendarResponse.getPollList()) {
                if (items.getPollId() == event.getId()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("POLL_DATA",items);
                    if (getContext() instanceof BaseActivity) {
                        ((BaseActivity) getContext()).startScreen(getContext(), PollDetailActivity.class, false, false, bundle);
                    }
                }
            }
        }else if(eventItem.getLocation().equals("PRACTICE TEST")){
            // The quiz screen gets the publish flag, quiz id, the user's submission status and the
            // owner flag.
            for (CalendarQuizEvents itms: calendarResponse.getQuizList()) {
                if (itms.getQuizId() == event.getId()) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("QUIZ_PUBLISH",itms.isStoryPublished());
                    bundle.putInt("SELECTED_QUIZ_ID", itms.getQuizId());
                    bundle.putString("QUIZ_ATTENDED_STATUS",itms.getQuizSubmissionStatus());
                    bundle.putBoolean("QUIZSTORY_OWNER",itms.isStoryOwner());
                    if (getContext() instanceof BaseActivity) {
                        ((BaseActivity) getContext()).startScreen(getContext(), QuizStoryDetailActivity.class, false, false, bundle);
                    }
                }
            }
        }
    }

    @Override
    public void onScrollToDate(Calendar day) {
        // Scrolling the agenda closes an open filter panel.
        if (!filterHidden) {
            toggleFilterPanel();
        }
    }

    /**
     * Turns the four lists in the response into all-day agenda events, with colours looked up from
     * the activity; the order is calendar events, assignments, polls, then quizzes.
     */
    private List<com.github.tibolte.agendacalendarview.models.CalendarEvent> buildAgendaItems(CalanderResponse response) {
        List<com.github.tibolte.agendacalendarview.models.CalendarEvent> agendaItems = new ArrayList<>();
        // Any exception is logged to Crashlytics and the events built so far are returned, so the
        // lists after the failure point are skipped.
        try {
            // Stays 0 and is passed in the count slot for assignments, polls and quizzes, while
            // calendar events pass 1.
            int count = 0;
            if (response.getEventList() != null && !response.getEventList().isEmpty()) {
                for (int i = 0; i < response.getEventList().size(); i++) {
                    EventList item = response.getEventList().get(i);
                    Calendar startTime = Calendar.getInstance();
                    Calendar endTime = Calendar.getInstance();
                    // Calendar events without both dates are skipped.
                    if (item.getCalendarEventScheduleDate() != null && item.getCalendarEventEndDate() != null) {
                        // The dates come as strings holding epoch milliseconds; a non-numeric
                        // string throws, which is caught below.
                        String start = CommonHelper.formatDate(Long.parseLong(item.getCalendarEventScheduleDate()), "dd-MM-yyyy");
                        String end = CommonHelper.formatDate(Long.parseLong(item.getCalendarEventEndDate()), "dd-MM-yyyy");
                        // Each span is widened to whole days: an event stamped mid-afternoon on
                        // one day and ending the next becomes 12:00 AM of the first day to 11:59
                        // PM of the second, by reformatting the date and parsing it back with the
                        // time added.
                        start = start + " 12:00 AM";
                        end = end + " 11:59 PM";
                        startTime.setTimeInMillis(CommonHelper.parseDateToMillis(start, "dd-MM-yyyy hh:mm a"));
                        endTime.setTimeInMillis(CommonHelper.parseDateToMillis(end, "dd-MM-yyyy hh:mm a"));

                        // A null description is replaced by an empty string before it is handed to
                        // the library event.
                        if (item.getCalendarEventDescription() == null) {
                            item.setCalendarEventDescription("");
                        }
                        item.setCalendarEventDescription(item.getCalendarEventDescription());
                        // Without an attached activity no colour can be read, so the item is left
                        // out.
                        if (getActivity() != null) {
                            @ColorInt int color = ContextCompat.getColor(getActivity().getApplicationContext(), R.color.calendar_text_first_day_of_month);
                            // Holidays are red; "Exam" and any other type keep the default colour;
                            // a null type throws on the switch and ends the build through the
                            // catch.
                            switch (item.getCalendarType()) {
                                case "Holiday":
                                    color = ContextCompat.getColor(getActivity().getApplicationContext(), R.color.red);
                                    break;
                                case "Exam":
                                    color = ContextCompat.getColor(getActivity().getApplicationContext(), R.color.calendar_text_first_day_of_month);
                                    break;
                            }
                            // Id 0 and an empty tag mean these events match no branch in
                            // onEventSelected.
                            long id = 0L;
                            String type = "";
                            int filterCount = 1;
                            agendaItems.add(new com.github.tibolte.agendacalendarview.models.BaseCalendarEvent(id, color, item.getCalendarEventTitle(), item.getCalendarEventDescription(), type, startTime.getTimeInMillis(), endTime.getTimeInMillis(), filterCount, ""));
                        }
                    }
                }
            }
            if (response.getAssignmentList() != null && !response.getAssignmentList().isEmpty()) {
                for (int j = 0; j < response.getAssignmentList().size(); j++) {
                    AssignmentDetail item = response.getAssignmentList().get(j);
                    Calendar startTime = Calendar.getInstance();
                    Calendar endTime = Calendar.getInstance();
                    // The new Calendar holds the current time here, so an assignment appears only
                    // if it has a due date and its start date has already been reached.
                    if (item.getAssignmentDueDate() != 0 && startTime.getTimeInMillis() >= item.getAssignmentStartDate()) {
                        String assignStart = CommonHelper.formatDate(item.getAssignmentStartDate(), "dd-MM-yyyy");
                        String assignEnd = CommonHelper.formatDate(item.getAssignmentDueDate(), "dd-MM-yyyy");
                        assignStart = assignStart + " 12:00 AM";
                        assignEnd = assignEnd + " 11:59 PM";
                        startTime.setTimeInMillis(CommonHelper.parseDateToMillis(assignStart, "dd-MM-yyyy hh:mm a"));
                        endTime.setTimeInMillis(CommonHelper.parseDateToMillis(assignEnd, "dd-MM-yyyy hh:mm a"));
                        if (getActivity() != null) {
                            @ColorInt int color = ContextCompat.getColor(getActivity().getApplicationContext(), R.color.color_assignment);
                            if (item.getAssignmentDescription() == null) {
                                item.setAssignmentDescription("");
                            }
                            // The assignment id and the "HOMEWORK" tag let onEventSelected find
                            // this assignment again.
                            agendaItems.add(new com.github.tibolte.agendacalendarview.models.BaseCalendarEvent(Long.valueOf(item.getAssignmentId()), color, item.getAssignmentTitle(), item.getAssignmentDescription(), "HOMEWORK", startTime.getTimeInMillis(), endTime.getTimeInMillis(), count, ""));
                        }
                    }
                }
            }
            if (response.getPollList() != null && !response.getPollList().isEmpty()) {
                for (int k = 0; k < response.getPollList().size(); k++) {
                    StoryPollListResponse item = response.getPollList().get(k);
                    Calendar startTime = Calendar.getInstance();
                    Calendar endTime = Calendar.getInstance();
                    // Polls follow the same rule: an end date must be set and the start must not
                    // be in the future.
                    if (item.getPollDetail().getPollEndDate() != 0 && CommonHelper.getCurrentTimeMillis() >= item.getPollDetail().getPollStartDate()) {
                        String assignStart = CommonHelper.formatDate(item.getPollDetail().getPollStartDate(), "dd-MM-yyyy");
                        String assignEnd = CommonHelper.formatDate(item.getPollDetail().getPollEndDate(), "dd-MM-yyyy");
                        assignStart = assignStart + " 12:00 AM";
                        assignEnd = assignEnd + " 11:59 PM";
                        startTime.setTimeInMillis(CommonHelper.parseDateToMillis(assignStart, "dd-MM-yyyy hh:mm a"));
                        endTime.setTimeInMillis(CommonHelper.parseDateToMillis(assignEnd, "dd-MM-yyyy hh:mm a"));

                        if (getActivity() != null) {
                            @ColorInt int color = ContextCompat.getColor(getActivity().getApplicationContext(), R.color.color_poll);
                            // The poll question becomes the event description, and "POLL" is the
                            // tag used on tap.
                            agendaItems.add(new com.github.tibolte.agendacalendarview.models.BaseCalendarEvent(Long.valueOf(item.getPollId()), color, item.getPollDetail().getPollName(), item.getPollDetail().getPollQuestion(), "POLL", startTime.getTimeInMillis(), endTime.getTimeInMillis(), count, ""));
                        }
                    }
                }
            }

            if (response.getQuizList() != null && !response.getQuizList().isEmpty()) {
                for (int l = 0; l < response.getQuizList().size(); l++) {
                    CalendarQuizEvents item = response.getQuizList().get(l);
                    Calendar startTime = Calendar.getInstance();
                    Calendar endTime = Calendar.getInstance();
                    // Quizzes also need an end time and a start time that has already passed.
                    if (item.getQuizEndDateTime() != 0 && CommonHelper.getCurrentTimeMillis() >= item.getQuizStartDateTime()) {
                        String assignStart = CommonHelper.formatDate(item.getQuizStartDateTime(), "dd-MM-yyyy");
                        String assignEnd = CommonHelper.formatDate(item.getQuizEndDateTime(), "dd-MM-yyyy");
                        assignStart = assignStart + " 12:00 AM";
                        assignEnd = assignEnd + " 11:59 PM";
                        startTime.setTimeInMillis(CommonHelper.parseDateToMillis(assignStart, "dd-MM-yyyy hh:mm a"));
                        endTime.setTimeInMillis(CommonHelper.parseDateToMillis(assignEnd, "dd-MM-yyyy hh:mm a"));
                        if (getActivity() != null) {
                            @ColorInt int color = ContextCompat.getColor(getActivity().getApplicationContext(), R.color.color_quiz);
                            // A blank quiz description, not only a null one, is replaced by an
                            // empty string.
                            if (StringUtils.isBlank(item.getQuizDescription())) {
                                item.setQuizDescription("");
                            }
                            // "PRACTICE TEST" is the tag that onEventSelected matches to open the
                            // quiz screen.
                            agendaItems.add(new com.github.tibolte.agendacalendarview.models.BaseCalendarEvent(Long.valueOf(item.getQuizId()), color, item.getQuizTitle(), item.getQuizDescription(), "PRACTICE TEST", startTime.getTimeInMillis(), endTime.getTimeInMillis(), count, ""));
                        }
                    }
                }
            }
            return agendaItems;
        } catch (Exception e) {
            Crashlytics.logException(e);
            return agendaItems;
        }
    }

    //Below code is to add functionality to filter button
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The inflated menu holds the calender_filter item handled in onOptionsItemSelected.
        inflater.inflate(R.menu.calender_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The filter button opens or closes the panel and consumes the click; other items go to
        // the parent.
        if (item.getItemId() == R.id.calender_filter) {
            toggleFilterPanel();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Below Lollipop the reveal comes from the io.codetail support library; from Lollipop on, the
     * platform animator is used.
     */
    private void toggleFilterPanel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            revealPreLollipop();
        } else {
            revealLollipop();
        }
    }

    void revealPreLollipop() {
        // The centre x is left plus right, so a panel with left 0 and right 1080 reveals from x
        // 1080, its right edge; y is the panel's top.
        int cx = (binding.storyFilterMenu.filterPanel.getLeft() + binding.storyFilterMenu.filterPanel
                .getRight());

        int cy = binding.storyFilterMenu.filterPanel.getTop();

        // The radius is the larger side, so for a 1080 by 600 panel it is 1080.
        int radius = Math.max(binding.storyFilterMenu.filterPanel.getWidth(), binding.storyFilterMenu.filterPanel.getHeight());

        try {
            io.codetail.animation.SupportAnimator anim = io.codetail.animation.ViewAnimationUtils.createCircularReveal(binding.storyFilterMenu.filterPanel,
                    cx,
                    cy,
                    0,
                    radius);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.setDuration(300);
            // The panel is made visible before the reveal starts so that the growing circle can be
            // seen; the flag flips at once.
            if (filterHidden) {
                binding.storyFilterMenu.filterPanel.setVisibility(View.VISIBLE);
                anim.start();
                filterHidden = false;
            } else {
                // Hiding plays the reveal in reverse and makes the panel invisible only when it
                // ends, so the content stays visible while the circle shrinks.
                io.codetail.animation.SupportAnimator secondAnim = anim.reverse();
                secondAnim.start();
                secondAnim.addListener(new io.codetail.animation.SupportAnimator.AnimatorListener() {
                    @Override
                    public void onAnimationStart() {

                    }

                    @Override
                    public void onAnimationEnd() {
                        filterHidden = true;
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
            // If the support animator fails, the panel is hidden at once without animation and
            // marked hidden.
            filterHidden = true;
            binding.storyFilterMenu.filterPanel.setVisibility(View.INVISIBLE);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    void revealLollipop() {
        int cx = (binding.storyFilterMenu.filterPanel.getLeft() + binding.storyFilterMenu.filterPanel
                .getRight());
        int cy = binding.storyFilterMenu.filterPanel.getTop();
        int radius = Math.max(binding.storyFilterMenu.filterPanel.getWidth(), binding.storyFilterMenu.filterPanel.getHeight());
        // Opening grows the circle from radius 0 to full size; closing shrinks it from full size
        // to 0.
        if (filterHidden) {
            Animator anim = ViewAnimationUtils.createCircularReveal(binding.storyFilterMenu.filterPanel, cx, cy, 0, radius);
            binding.storyFilterMenu.filterPanel.setVisibility(View.VISIBLE);
            anim.start();
            filterHidden = false;
        } else {
            Animator anim = ViewAnimationUtils.createCircularReveal(binding.storyFilterMenu.filterPanel, cx, cy, radius, 0);
            // The listener is added before start so that the end callback is not missed; it hides
            // the panel and resets the flag.
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    binding.storyFilterMenu.filterPanel.setVisibility(View.INVISIBLE);
                    filterHidden = true;
                }
            });
            anim.start();
        }
    }
    @Subscribe
    public void onActivityFilterApply(EventMessage eventMsg) {
        // A filter message for the calendar module with a non-blank module name becomes the new
        // filter; the panel closes and the calendar reloads.
        if (eventMsg != null && !StringUtils.isBlank(eventMsg.getModuleName()) && eventMsg.getForModule().equals(getString(R.string.calender))) {
            filterModule = eventMsg.getModuleName();
            if (!filterHidden) {
                toggleFilterPanel();
            }
            if (!StringUtils.isBlank(filterModule)) {
                loadCalendar(filterModule);
            }
        }else if (eventMsg != null && eventMsg.getForModule().equals("POLL_DETAIL") && eventMsg.isRefreshScreen()) {
            loadCalendar(filterModule);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is needed for the @Subscribe method to get messages; pairing it with onStop
        // means messages arrive only while the fragment is started.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}
