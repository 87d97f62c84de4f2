/*
 * Shows a student's attendance as coloured days on a Caldroid month calendar and opens a
 * lecture-wise list when a marked day is tapped. onCreateView sets up the calendar and starts the
 * load. The presenter calls showAttendance back, which on status 200 stores the response and
 * renders today's month through renderMonth; renderMonth colours the days and then puts the
 * calendar on screen. Swiping to another month re-renders it from the stored response, but only
 * for months that have already begun. The formatter and the calendar field are shared by all these
 * methods, and the formatter also cuts the time of day off dates so they compare by day.
 */
package com.dalverix.touchapp.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.CalendarBaseBinding;
import com.dalverix.touchapp.presenter.AttendancePresenter2;
import com.dalverix.touchapp.model.entity.response.AttendanceDetailListResponse;
import com.dalverix.touchapp.model.entity.response.AttendanceDetailResponse;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.view.custom.AttendanceListView;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Shows the attendance of a student on a calendar
 */
public class AttendanceParentFragment extends GroupFilterFragment {

    private CalendarBaseBinding binding;
    /**
     * Holds the current time at field init; onCreateView reads today's month, year and day from
     * it, and renderMonth later moves it through the month it draws, so afterwards it no longer
     * holds today.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Formatting a date with this day-month-year pattern and parsing it back drops the time of
     * day, which is how every date comparison here is made by day.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
    private CaldroidFragment calendarFragment;
    private CaldroidFragment dialogCalendar;
    private AttendancePresenter2 attendanceLoader;
    /**
     * Overwritten by each parsed attendance date in renderMonth, so it holds only the last one
     * handled.
     */
    private Date currentDate = calendar.getTime();
    /**
     * Last response that came back with status 200, or the empty response made in onCreateView
     * until then; month changes and date taps read from it.
     */
    private AttendanceDetailListResponse attendanceDetails;
    /**
     * Today's month (0-based as in Calendar), year and day of month, fixed when the view is
     * created.
     */
    private int currentMonth, currentYear, currentDay;
    private Context context;
    /**
     * Response most recently drawn; it stays null until a first render, and onChangeMonth takes
     * that as the sign to load again.
     */
    private AttendanceDetailListResponse displayedAttendance;
    /**
     * Eight slots, one per lecture order 1 to 8, rebuilt on each matching date tap.
     */
    private List<AttendanceDetailResponse> lectureDetails;

    /**
     * Instantiates a new AttendanceParentFragment object
     */
    public static AttendanceParentFragment newInstance() {
        return new AttendanceParentFragment();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_attendance_for_studentparent_layout, container, false);
        binding = DataBindingUtil.bind(rootView);
        // The activity is used if present; otherwise the context kept by onAttach stays in place.
        if (getActivity() != null) context = getActivity();
        attendanceLoader = new AttendancePresenter2(context);
        attendanceDetails = new AttendanceDetailListResponse();
        calendarFragment = new CaldroidFragment();
        currentMonth = calendar.get(Calendar.MONTH);
        currentYear = calendar.get(Calendar.YEAR);
        currentDay = calendar.get(Calendar.DATE);
        // On recreation the calendar gets back the month and options saved under the key that
        // onSaveInstanceState writes; otherwise it opens on the current month.
        if (savedInstanceState != null) {
            calendarFragment.restoreStatesFromKey(savedInstanceState, "CALDROID_SAVED_STATE");
        } else {
            Bundle b1 = new Bundle();
            final Calendar aCalendar = Calendar.getInstance();
            // Raised by one, so Calendar's 0-based January (0) is passed as 1, matching the month
            // value that onChangeMonth later lowers by one.
            b1.putInt("month", aCalendar.get(Calendar.MONTH) + 1);
            b1.putInt("year", aCalendar.get(Calendar.YEAR));
            b1.putBoolean("enableSwipe", true);
            b1.putBoolean("sixWeeksInCalendar", true);
            calendarFragment.setArguments(b1);
        }
        calendarFragment.setCaldroidListener(caldroidListener);
        // Rendering happens later in showAttendance, and until then the calendar is not attached
        // to its container.
        loadAttendance();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for toasts, drawables and the lecture dialog; onDetach clears it again.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    /**
     * Loads the attendance details and renders them when they arrive
     */
    private void loadAttendance() {
        // showAttendance is passed as the callback, so rendering runs only once the presenter
        // answers.
        attendanceLoader.loadParentAttendance(this::showAttendance, binding.calendarLayout);
    }

    /**
     * Render the calendar with the selected date and the event
     * for the specific date
     *
     * @param detailListResponse response from webservice
     */
    private void showAttendance(AttendanceDetailListResponse detailListResponse) {
        // A null response is ignored without any message.
        if (detailListResponse != null) {
            try {
                // Only status 200 is stored and drawn, using today's month and year; any other
                // status shows the server's message and keeps the earlier data.
                if (detailListResponse.getStatus() == 200) {
                    attendanceDetails = detailListResponse;
                    renderMonth(detailListResponse, currentMonth, currentYear);
                    binding.setViewModel(attendanceLoader);
                } else {
                    CustomToast.showToast(context, detailListResponse.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                // Any failure while rendering is logged to Crashlytics instead of being thrown, so
                // a partly coloured calendar can remain.
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * puts the calendar fragment into its container and shows it
     */
    private void showCalendar() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.calendar1, calendarFragment);
        // Allows the commit even after the state was saved, since this runs from the load callback
        // and from month changes; the replace runs again on every render and puts the same
        // calendar fragment back.
        transaction.commitAllowingStateLoss();
        binding.calendarScroll.setVisibility(View.VISIBLE);
    }

    /**
     * Render a calendar
     *
     * @param detailListResponse response from webservice
     * @param currentMonth       current month
     * @param currentYear        current year
     */
    private void renderMonth(AttendanceDetailListResponse detailListResponse, int currentMonth,
                             int currentYear) {
        // Recorded first so onCaldroidViewCreated and onChangeMonth see the response now being
        // drawn.
        this.displayedAttendance = detailListResponse;
        List<Date> presentDates = new ArrayList<>();
        List<Date> absentDates = new ArrayList<>();
        List<Date> lateDates = new ArrayList<>();
        List<Date> allMonthDates = new ArrayList<>();
        List<Date> halfDayDates = new ArrayList<>();
        // Statuses are compared without regard to case; an entry with any other status is not
        // marked, so its day is treated like an unmarked one below.
        for (AttendanceDetailResponse attendance : detailListResponse.getAttendanceDetailList()) {
            if (attendance.getAttendanceStatus().equalsIgnoreCase("LATE")) {
                // The timestamp is formatted to day-month-year and parsed back, giving midnight of
                // that day, so entries at different times on one day give equal dates.
                String clickedDate = CommonHelper.formatMillis(attendance.getAttendanceDate(),
                        "dd-MM-yyyy");
                try {
                    currentDate = formatter.parse(clickedDate);
                    Integer.parseInt((String) DateFormat.format("MM", currentDate));
                    calendarFragment.setTextColorForDate(R.color.white, currentDate);
                    lateDates.add(currentDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else if (attendance.getAttendanceStatus().equalsIgnoreCase("PRESENT")) {
                String clickedDate = CommonHelper.formatMillis(attendance.getAttendanceDate(),
                        "dd-MM-yyyy");
                try {
                    currentDate = formatter.parse(clickedDate);
                    Integer.parseInt((String) DateFormat.format("MM", currentDate));
                    calendarFragment.setTextColorForDate(R.color.white, currentDate);
                    presentDates.add(currentDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else if (attendance.getAttendanceStatus().equalsIgnoreCase("ABSENT")) {
                String clickedDate = CommonHelper.formatMillis(attendance.getAttendanceDate(),
                        "dd-MM-yyyy");
                try {
                    currentDate = formatter.parse(clickedDate);
                    Integer.parseInt((String) DateFormat.format("MM", currentDate));
                    absentDates.add(currentDate);
                    calendarFragment.setTextColorForDate(R.color.white, currentDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else if (attendance.getAttendanceStatus().equalsIgnoreCase("HALF_DAY")) {
                String clickedDate = CommonHelper.formatMillis(attendance.getAttendanceDate(),
                        "dd-MM-yyyy");
                try {
                    currentDate = formatter.parse(clickedDate);
                    Integer.parseInt((String) DateFormat.format("MM", currentDate));
                    halfDayDates.add(currentDate);
                    calendarFragment.setTextColorForDate(R.color.white, currentDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        // This reuses the shared calendar field, so the day-of-month is reset to 1 before the
        // month changes.
        calendar.set(Calendar.DATE, 1);
        // Without the reset above, a calendar standing on day 31 and set to month 1 (February)
        // would roll over into March.
        calendar.set(Calendar.MONTH, currentMonth);
        calendar.set(Calendar.YEAR, currentYear);
        int maxDaysOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int days = maxDaysOfMonth;
        // The parameters shadow the fields, so this compares the drawn month with today's; for
        // today's month only days up to today get the default background, e.g. on the 15th only
        // days 1 to 15.
        if (currentMonth == this.currentMonth && currentYear == this.currentYear) {
            days = currentDay;
        }

        for (int i = 1; i <= days; i++) {
            // Only the day changes, so each date keeps the time of day the calendar already
            // carries, which is why removeMarkedDays compares through the formatter.
            calendar.set(Calendar.DATE, i);
            formatter.format(calendar.getTime());
            allMonthDates.add(calendar.getTime());
        }
        HashMap drawableMap = new HashMap<>();
        // After these four calls only the days shown so far that have no attendance mark remain.
        removeMarkedDays(presentDates, allMonthDates);
        removeMarkedDays(absentDates, allMonthDates);
        removeMarkedDays(lateDates, allMonthDates);
        removeMarkedDays(halfDayDates, allMonthDates);
        // Unmarked days are put first, then present, late, absent and half-day dates; a date in
        // more than one list keeps the colour put last, so half day wins over absent, absent over
        // late and late over present.
        for (int i = 0; i < allMonthDates.size(); i++) {
            drawableMap.put(allMonthDates.get(i), ContextCompat.getDrawable(context,
                    R.color.group_frag_background));
        }
        calendarFragment.setBackgroundDrawableForDates(drawableMap);
        for (int i = 0; i < presentDates.size(); i++) {
            drawableMap.put(presentDates.get(i), ContextCompat.getDrawable(context, R.color.green));
        }
        calendarFragment.setBackgroundDrawableForDates(drawableMap);
        for (int i = 0; i < lateDates.size(); i++) {
            drawableMap.put(lateDates.get(i), ContextCompat.getDrawable(context, R.color.info_grade_a));
        }
        calendarFragment.setBackgroundDrawableForDates(drawableMap);

        for (int i = 0; i < absentDates.size(); i++) {
            drawableMap.put(absentDates.get(i), ContextCompat.getDrawable(context, R.color.red));
        }
        for (int i = 0; i < halfDayDates.size(); i++) {
            drawableMap.put(halfDayDates.get(i), ContextCompat.getDrawable(context, R.color.half_day));
        }
        calendarFragment.setBackgroundDrawableForDates(drawableMap);
        // The calendar is attached only after its colours are set.
        showCalendar();
    }

    /**
     * listener to get the date selected
     */
    final CaldroidListener caldroidListener = new CaldroidListener() {

        @Override
        public void onSelectDate(Date date, View view) {
            // A record matches when its day, cut to midnight, equals the tapped date exactly and
            // it has lectures, and it is shown only if its first lecture carries the record's own
            // detail id; each matching record opens its own list.
            for (AttendanceDetailResponse attendance : attendanceDetails.getAttendanceDetailList()) {
                try {
                    if (date.compareTo(formatter.parse(CommonHelper
                            .formatMillis(attendance.getAttendanceDate(),
                                    "dd-MM-yyyy"))) == 0
                            && attendance.getLectureWiseAttendanceDetailList() != null
                            && !attendance.getLectureWiseAttendanceDetailList().isEmpty()) {
                        if (attendance.getLectureWiseAttendanceDetailList().get(0)
                                .getAttendanceDetailId() == attendance.getAttendanceDetailId()) {
                            // The eight slots are rebuilt before the record goes into its lecture
                            // slot, since setLectureDetail writes into them by index.
                            initLectureDetails();
                            setLectureDetail(attendance.getLectureOrderNo(), attendance);
                            new AttendanceListView(context, attendance
                                    .getLectureWiseAttendanceDetailList()).show();
                        }
                    }
                } catch (ParseException e) {
                    Crashlytics.logException(e);
                }
            }
        }

        @Override
        public void onCaldroidViewCreated() {
            super.onCaldroidViewCreated();
            // The legend is shown once the calendar view exists; colorLayout2 appears only for a
            // drawn response whose attendance type is SINGLE_IN_A_DAY and stays hidden before any
            // response was drawn.
            binding.colorLayout.setVisibility(View.VISIBLE);
            if (displayedAttendance != null && displayedAttendance.getAttendanceType() != null &&
                    displayedAttendance.getAttendanceType()
                            .equalsIgnoreCase("SINGLE_IN_A_DAY")) {
                binding.colorLayout2.setVisibility(View.VISIBLE);
            } else {
                binding.colorLayout2.setVisibility(View.GONE);
            }
        }

        @Override
        public void onChangeMonth(int month, int year) {
            // Nothing drawn yet means the first load failed or has not returned, so another load
            // starts; the render below still uses the stored response as it is now.
            if (displayedAttendance == null) {
                loadAttendance();
            }
            Date date;
            try {
                // Builds the first of the given month, e.g. month 3 gives "01-3-" plus the year,
                // which the formatter accepts; renderMonth then gets month minus one, here 2, the
                // Calendar value for March.
                date = formatter.parse("01" + "-" + month + "-" + year);
                // Months whose first day lies after the present moment are left as they are.
                if (new Date().after(date)) {
                    renderMonth(attendanceDetails, month - 1, year);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (calendarFragment != null) {
            // Stored under the key that onCreateView restores from.
            calendarFragment.saveStatesToKey(outState, "CALDROID_SAVED_STATE");
        }
        if (dialogCalendar != null) {
            dialogCalendar.saveStatesToKey(outState,
                    "DIALOG_CALDROID_SAVED_STATE");
        }
    }

    /**
     * Returns null when the text does not match day-month-year; the exception is only printed.
     */
    private Date parseDate(String date) {
        Date parsedDate = null;
        try {
            parsedDate = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parsedDate;
    }

    /**
     * Removes from the days of the month every day that already
     * has an attendance mark
     *
     * @param markedDates  marked dates
     * @param allMonthDates days of the shown month
     */
    private void removeMarkedDays(List<Date> markedDates, List<Date> allMonthDates) {
        // Only allMonthDates is changed: each marked date removes at most one day with the same
        // date, compared after dropping the time, and a null or empty list leaves it unchanged.
        if (markedDates != null && !markedDates.isEmpty()) {
            for (Date selected : markedDates) {
                Date dateInserted = parseDate(formatter.format(selected));
                if (allMonthDates != null && !allMonthDates.isEmpty()) {
                    for (Date day : allMonthDates) {
                        if (dateInserted.compareTo(parseDate(formatter.format(day))) == 0) {
                            allMonthDates.remove(day);
                            // Leaving the loop right after the removal avoids going on with a
                            // for-each over a list just modified, which would throw
                            // ConcurrentModificationException.
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * set the lecture details
     */
    private void setLectureDetail(int lectureOrder, AttendanceDetailResponse detailResponse) {
        // Lecture order n goes to slot n - 1, e.g. order 3 replaces slot 2, and orders outside 1
        // to 8 change nothing; initLectureDetails must have run first, or the list is null.
        switch (lectureOrder) {
            case 1:
                lectureDetails.set(0, detailResponse);
                break;
            case 2:
                lectureDetails.set(1, detailResponse);
                break;
            case 3:
                lectureDetails.set(2, detailResponse);
                break;
            case 4:
                lectureDetails.set(3, detailResponse);
                break;
            case 5:
                lectureDetails.set(4, detailResponse);
                break;
            case 6:
                lectureDetails.set(5, detailResponse);
                break;
            case 7:
                lectureDetails.set(6, detailResponse);
                break;
            case 8:
                lectureDetails.set(7, detailResponse);
                break;
        }
    }

    /**
     * fills the lecture details with an empty entry for each of the eight lectures
     */
    private void initLectureDetails() {
        // Each call replaces the list with eight fresh entries numbered 1 to 8, so slots filled
        // for an earlier tap do not carry over.
        lectureDetails = new ArrayList<>(8);
        for (int index = 1; index <= 8; index++) {
            AttendanceDetailResponse detailResponse = new AttendanceDetailResponse();
            detailResponse.setLectureOrderNo(index);
            lectureDetails.add(detailResponse);
        }
    }
}
