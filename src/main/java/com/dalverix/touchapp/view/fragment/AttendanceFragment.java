/*
 * Shows a paged list of attendance records for a date range, which defaults to the past seven
 * days, with pull-to-refresh, scroll-triggered paging, and filters by date range or by
 * organization level. On view creation it first loads the standards list and then, whatever that
 * call returns, requests page 0 of attendance. A successful page 0 replaces the adapter, and later
 * pages are appended to it. The page counter, isLoading and isLastPage gate paging, and every
 * filter or refresh sets page back to 0 before loading. The range lives in the static startDate
 * and endDate, and the last created instance is kept statically so the standard bottom sheet can
 * call filterByOrganizationLevel.
 */
package com.dalverix.touchapp.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import com.dialog.DialogCallback;
import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.AttendanceAdapter2;
import com.dalverix.touchapp.adapter.AttendanceStandardAdapter;
import com.dalverix.touchapp.callback.DateSetListener;
import com.dalverix.touchapp.databinding.AttendanceBaseBinding2;
import com.dalverix.touchapp.model.entity.attendence.AttendanceStandradDetail;
import com.dalverix.touchapp.model.entity.response.AttendanceStandardResponse;
import com.dalverix.touchapp.model.entity.response.AttendanceStoryListResponse;
import com.dalverix.touchapp.presenter.AttendanceViewModel;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.DatePickerFragment;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.activity.StandardDivisionListActivity;
import com.dalverix.touchapp.view.custom.CustomToast;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AttendanceFragment extends GroupFilterFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, DialogCallback, DateSetListener {

    /**
     * Set in onCreate to the most recently created fragment and read through getInstance by the
     * standard bottom sheet.
     */
    private static AttendanceFragment instance;
    /**
     * Epoch-millisecond bounds of the requested range, static so every instance shares them.
     * onCreateView, refresh and clear reset them to the past seven days, and onDateSet overwrites
     * them.
     */
    public static long startDate, endDate;
    /**
     * Standards from the last successful standards response, handed to the bottom sheet. It stays
     * null while no call has succeeded.
     */
    List<AttendanceStandradDetail> standardList;
    /**
     * Holds only the latest page-0 response, which supplies the attendance type for the
     * take-attendance screen and the records passed to the bottom sheet.
     */
    AttendanceStoryListResponse attendanceResponse;
    private Context context;
    private AttendanceViewModel viewModel;
    private AttendanceBaseBinding2 binding;
    private GridLayoutManager layoutManager;
    private AttendanceAdapter2 adapter;
    /**
     * True when a new page may be requested; false while a scroll-triggered request is in flight.
     */
    private boolean isLoading = true;
    /**
     * Taken from the pagination detail's isLast, or set when an appended page comes back empty;
     * once true, scrolling requests nothing more.
     */
    private boolean isLastPage = false;
    private int visibleItemCount, firstVisibleItem, totalItemCount;
    /**
     * Zero-based index of the next page to request. It advances only when a response carries
     * pagination detail and is reset to 0 by refresh and by every filter.
     */
    private int page = 0;
    private int pageSize = 20;
    /**
     * Tags that let onDateSet tell whether the picker was opened for the start field or the end
     * field.
     */
    private String startDateTag = "start_date";
    private String dueDateTag = "due_date";

    /**
     * Working calendars behind the range. startCalendar also sets the end picker's minimum, and
     * every getEndTime call moves endCalendar back to now.
     */
    private Calendar startCalendar = Calendar.getInstance();
    private Calendar endCalendar = Calendar.getInstance();
    /**
     * Content of the most recent filter dialog, kept so onDateSet can find its date fields; it is
     * set only once showFilterDialog has run.
     */
    private View dialogView;
    /**
     * Last chosen filter, compared with the y and n strings to place the check icon in the menu;
     * empty means neither is marked.
     */
    private String filterType = "";
    /**
     * Organization level sent with every attendance request; null sends no level.
     */
    public Integer organizationLevelId = null;

    public static AttendanceFragment newInstance() {
        return new AttendanceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attendance_layout, container, false);
        binding = DataBindingUtil.bind(view);

        // Prefers the activity over the context from onAttach, because later code casts the
        // context to BaseActivity and AppCompatActivity.
        if (getActivity() != null) {
            context = getActivity();
        }
        viewModel = new AttendanceViewModel(context);
        binding.setViewModel(viewModel);


        binding.swipeRefreshLayout.setOnRefreshListener(this);

        // The default range runs from the same clock time seven days ago up to now.
        startDate = getStartTime();
        endDate = getEndTime();
        loadStandards();
        layoutManager = new GridLayoutManager(context, 1);
        binding.attendanceRecycler.setLayoutManager(layoutManager);

        binding.btnTakeAttendance.setOnClickListener(this);
        // Paging listens through this same manager, which showAttendanceList sets on the recycler
        // again each time it swaps adapters.
        addPaginationListener(layoutManager);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    public static AttendanceFragment getInstance() {
        return instance;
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
     * Get the current time as end of the range
     */
    private long getEndTime() {
        // Moving endCalendar to now is a side effect that discards any end date picked earlier;
        // the end pickers call this to get their maximum.
        endCalendar.setTime(new Date());
        return endCalendar.getTime().getTime();
    }

    /**
     * Get the time seven days ago as start of the range
     */
    private long getStartTime() {
        // Also resets startCalendar, which moves the end picker's minimum back to seven days ago.
        startCalendar.setTime(new Date());
        startCalendar.add(Calendar.DAY_OF_YEAR, -7);
        return startCalendar.getTime().getTime();
    }

    private void addPaginationListener(final GridLayoutManager layoutManager) {
        binding.attendanceRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loads the next page when a downward scroll reaches the last item. For example,
                // with 20 items loaded, 5 child views and the first visible item at position 15, 5
                // + 15 = 20 reaches the total, so the next page is requested and the footer is
                // shown.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = recyclerView.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    if (isLoading) {
                        if ((visibleItemCount + firstVisibleItem) >= totalItemCount && !isLastPage) {
                            // Cleared before the call so further scroll events cannot start a
                            // second request; appendAttendanceList or the error branch sets it
                            // back.
                            isLoading = false;
                            binding.loadMore.setVisibility(View.VISIBLE);
                            loadAttendance(startDate, endDate, false);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnTakeAttendance:
                if (attendanceResponse != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("SINGLE_IN_A_DAY", attendanceResponse.getAttendanceType());
                    startScreen(context, StandardDivisionListActivity.class, false, false, bundle);
                }
                break;
        }

    }

    /**
     * Fills the view model's request with the range, the current page, size 20, descending order
     * and the organization level, then sends it. The page value later decides whether the results
     * replace the list or are appended to it. If filling the request throws, the exception is
     * printed and the call still goes out.
     */
    public void loadAttendance(long startDate, long endDate, boolean isRefreshing) {
        try {

            viewModel.getAttendanceRequest().setAttendanceStartDate(startDate);
            viewModel.getAttendanceRequest().setAttendanceEndDate(endDate);
            viewModel.getAttendanceRequest().setPage(page);
            viewModel.getAttendanceRequest().setSize(pageSize);
            viewModel.getAttendanceRequest().setSortOrder(getString(R.string.desc_order));
            viewModel.getAttendanceRequest().setOrganizationLevelId(organizationLevelId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Keeps the swipe spinner running during a refresh; updateRefreshState turns it off.
        if (isRefreshing) {
            binding.swipeRefreshLayout.setRefreshing(true);
        }

        // The blocking loader appears only for a first page that was not started by a swipe, and
        // only when the network is available.
        if ((page == 0) && !isRefreshing && NetworkUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showLoading(context, null);
        }
        // isRefreshing is captured by the callback so the handler knows which spinner to stop.
        viewModel.loadAttendanceList(response -> {
            handleAttendanceResponse(isRefreshing, response);
        }, binding.attendanceRoot);
    }

    /**
     * A status-200 response is routed by page: on page 0 the response is kept and the list
     * rebuilt, and on later pages it is appended. Any other status stops the spinners, hides the
     * footer, re-enables paging and shows the server message. A null response is ignored, and
     * exceptions thrown here are logged to Crashlytics.
     */
    private void handleAttendanceResponse(boolean isRefresh, AttendanceStoryListResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    if (page == 0) {
                        attendanceResponse = response;
                        showAttendanceList(response);
                        updateRefreshState(isRefresh);
                    } else {
                        appendAttendanceList(response);
                    }
                } else {
                    updateRefreshState(isRefresh);
                    binding.loadMore.setVisibility(View.GONE);
                    isLoading = true;
                    CustomToast.show(context, response.getMessage(), 0);
                }
            } catch (Exception EX) {
                Crashlytics.logException(EX);
            }
        }
    }

    /**
     * Advances page only when pagination detail is present. Each record's date is then formatted
     * as dd-MM-yyyy hh:mm a with a trailing newline, and a new adapter is installed. An empty or
     * missing list shows the no-attendance view and sets page back to 0.
     */
    private void showAttendanceList(AttendanceStoryListResponse response) {
        if (response.getPaginationDetailDTO() != null) {
            isLastPage = response.getPaginationDetailDTO().isLast();
            page++;
        }
        if (response.getAttendanceList() != null && !response.getAttendanceList().isEmpty()) {
            for (int i = 0; i < response.getAttendanceList().size(); i++) {
                String date = CommonHelper.formatDate(response.getAttendanceList().get(i).getAttendanceDate(), "dd-MM-yyyy hh:mm a");
                response.getAttendanceList().get(i).setDate(date + "\n");
            }
            binding.attendanceRecycler.setVisibility(View.VISIBLE);
            binding.routNoAttendanceFound.setVisibility(View.GONE);
            adapter = new AttendanceAdapter2(context, response.getAttendanceList(), response.getAttendanceType());
            binding.attendanceRecycler.setHasFixedSize(true);
            binding.attendanceRecycler.setLayoutManager(layoutManager);
            binding.attendanceRecycler.setAdapter(adapter);
        } else {
            page = 0;
            binding.attendanceRecycler.setVisibility(View.GONE);
            binding.routNoAttendanceFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the standard list, then the attendance list
     */
    public void loadStandards() {
        // Whatever this call returns, handleStandardResponse then requests the attendance list.
        viewModel.loadStandardAttendance(response -> {
            handleStandardResponse(response);
        });

    }

    /**
     * On status 200 the standards list is stored; on any other status the message is shown and the
     * earlier list is kept. Attendance loading follows in every case, including a null response.
     */
    private void handleStandardResponse(AttendanceStandardResponse response) {
        if (response != null) {
            if (response.getStatus() == 200) {
                standardList = response.getStandradLevelList();
            } else {
                CustomToast.show(context, response.getMessage(), 0);
            }
        }
        loadAttendance(startDate, endDate, false);
    }

    /**
     * Adds a later page to the existing adapter after formatting each date the same way as page 0.
     * An empty page marks the end of the data. Afterwards the footer is hidden and isLoading is
     * set true, so scrolling can request again unless isLastPage is now set.
     */
    private void appendAttendanceList(AttendanceStoryListResponse response) {
        if (response.getPaginationDetailDTO() != null) {
            isLastPage = response.getPaginationDetailDTO().isLast();
            page++;
        }
        if (response != null && response.getAttendanceList() != null && !response.getAttendanceList().isEmpty()) {
            for (int i = 0; i < response.getAttendanceList().size(); i++) {
                String date = CommonHelper.formatDate(response.getAttendanceList().get(i).getAttendanceDate(), "dd-MM-yyyy hh:mm a");
                response.getAttendanceList().get(i).setDate(date + "\n");
            }
            if (adapter != null) {
                adapter.addItems(response.getAttendanceList());
            }
        } else {
            isLastPage = true;
        }
        binding.loadMore.setVisibility(View.GONE);
        isLoading = true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.attendance_filter_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem menuItemDate = menu.findItem(R.id.date);
        MenuItem menuItemStardard = menu.findItem(R.id.standard);
        if (filterType.equalsIgnoreCase(getString(R.string.txt_cmtype_y))) {
            menuItemDate.setIcon(R.drawable.done);
            menuItemStardard.setIcon(null);
        } else if (filterType.equalsIgnoreCase(getString(R.string.txt_cmtype_n))) {
            menuItemDate.setIcon(null);
            menuItemStardard.setIcon(R.drawable.done);
        } else {
            menuItemStardard.setIcon(null);
            menuItemDate.setIcon(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.date:
                // Page is reset when the filter is applied, so that load replaces the list rather than appending to it.
                this.filterType = getString(R.string.txt_cmtype_y);
                showFilterDialog();
                if (getActivity() != null) {
                    getActivity().invalidateOptionsMenu();
                }
                break;
            case R.id.standard:
                this.filterType = getString(R.string.txt_cmtype_n);

                Bundle bundle = new Bundle();
                // Both lists travel to the bottom sheet in a Bundle, cast to Serializable; without
                // a page-0 response the records entry is null.
                bundle.putSerializable("ATTENDANCE STANDARD LIST", (Serializable) standardList);
                bundle.putSerializable("ATTENDANCE LIST", attendanceResponse != null ? (Serializable) attendanceResponse.getAttendanceList() : null);
                BottomSheetDialogFragment bottomSheetDialogFragment = AttendanceStandardDialog.newInstance(bundle);
                // The sheet is shown on the activity's fragment manager, so the context has to be
                // an AppCompatActivity.
                bottomSheetDialogFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), bottomSheetDialogFragment.getTag());

                if (getActivity() != null) {
                    getActivity().invalidateOptionsMenu();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Initialize all dialog components
     */
    private void showFilterDialog() {
        // A new dialog is built on every call and replaces dialogView. Its fields start from the
        // current startDate and endDate, formatted with date_formate.
        dialogView = LayoutInflater.from(context).inflate(R.layout.view_dialog_attandance_filter, null);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
        Button btnApply = (Button) dialogView.findViewById(R.id.btnApply);
        Button btnClear = (Button) dialogView.findViewById(R.id.btnClear);
        EditText edtAttandanceStartDate = (EditText) dialogView.findViewById(R.id.edtAttandanceStartDate);
        EditText edtAttandanceEndDate = (EditText) dialogView.findViewById(R.id.edtAttandanceEndDate);
        TextInputLayout textStartDateLayout = (TextInputLayout) dialogView.findViewById(R.id.textStartDateLayout);
        TextInputLayout textEndDateLayout = (TextInputLayout) dialogView.findViewById(R.id.textEndDateLayout);

        // The field and its surrounding layout open the same picker, so a tap on either one works.
        edtAttandanceStartDate.setOnClickListener(view -> showStartDatePickerForField(textStartDateLayout, edtAttandanceStartDate, view));
        edtAttandanceEndDate.setOnClickListener(view -> showEndDatePickerForField(textEndDateLayout, edtAttandanceStartDate, edtAttandanceEndDate, view));
        textStartDateLayout.setOnClickListener(view -> showStartDatePickerForLayout(textStartDateLayout, edtAttandanceStartDate, view));
        textEndDateLayout.setOnClickListener(view -> showEndDatePickerForLayout(textEndDateLayout, edtAttandanceStartDate, edtAttandanceEndDate, view));
        edtAttandanceStartDate.setText(CommonHelper.formatDate(startDate, context.getString(R.string.date_formate)));
        edtAttandanceEndDate.setText(CommonHelper.formatDate(endDate, context.getString(R.string.date_formate)));
        // Apply and clear work on the same field instances captured here.
        btnApply.setOnClickListener(view -> applyFilter(edtAttandanceStartDate, edtAttandanceEndDate, dialog, view));
        btnClear.setOnClickListener(view -> clearFilter(edtAttandanceStartDate, edtAttandanceEndDate, view));
        dialog.show();
    }

    /**
     * Initialize start date component
     */
    private void showStartDatePickerForField(TextInputLayout textStartDateLayout, EditText edtAttandanceStartDate, View view) {
        CommonHelper.hideKeyboard(textStartDateLayout, context);
        // A start date can be any day from epoch 0 up to one second before now. The field's
        // current text is passed along with it.
        showDatePicker(0L, CommonHelper.getCurrentTimeMillis() - 1000, startDateTag, edtAttandanceStartDate.getText().toString());
    }

    /**
     * Initialize end date component
     */
    private void showEndDatePickerForField(TextInputLayout textEndDateLayout, EditText edtAttandanceStartDate, EditText edtAttandanceEndDate, View view) {
        CommonHelper.hideKeyboard(textEndDateLayout, context);
        // The end picker opens only once the start field has text. Its range runs from one second
        // before startCalendar up to now.
        String startDate = edtAttandanceStartDate.getText().toString().trim();
        if (!StringUtils.isBlank(startDate)) {
            showDatePicker(startCalendar.getTimeInMillis() - 1000, getEndTime(), dueDateTag, edtAttandanceEndDate.getText().toString());
        } else {
            CommonHelper.showToast(context, context.getString(R.string.toast_enter_start_date), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Initialize start date component
     */
    private void showStartDatePickerForLayout(TextInputLayout textStartDateLayout, EditText edtAttandanceStartDate, View view) {
        CommonHelper.hideKeyboard(textStartDateLayout, context);
        // Same range and arguments as showStartDatePickerForField.
        showDatePicker(0L, CommonHelper.getCurrentTimeMillis() - 1000, startDateTag, edtAttandanceStartDate.getText().toString());
    }

    /**
     * Initialize end date component
     */
    private void showEndDatePickerForLayout(TextInputLayout textEndDateLayout, EditText edtAttandanceStartDate, EditText edtAttandanceEndDate, View view) {
        CommonHelper.hideKeyboard(textEndDateLayout, context);
        // Same check and range as showEndDatePickerForField.
        String startDate = edtAttandanceStartDate.getText().toString().trim();
        if (!StringUtils.isBlank(startDate)) {
            showDatePicker(startCalendar.getTimeInMillis() - 1000, getEndTime(), dueDateTag, edtAttandanceEndDate.getText().toString());
        } else {
            CommonHelper.showToast(context, context.getString(R.string.toast_enter_start_date), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Use this method to filter date. If valid then call api for the result
     */
    private void applyFilter(EditText edtAttandanceStartDate, EditText edtAttandanceEndDate, Dialog dialog, View view) {
        // Reloads from page 0 only when both fields have text, and the dialog stays open if either
        // is blank. The request uses the startDate and endDate fields kept by onDateSet and
        // clearFilter, not the text in the fields.
        String start = edtAttandanceStartDate.getText().toString().trim();
        if (!StringUtils.isBlank(start)) {
            String end = edtAttandanceEndDate.getText().toString().trim();
            if (!StringUtils.isBlank(end)) {
                dialog.dismiss();
                page = 0;
                loadAttendance(startDate, endDate, false);
            } else {
                CommonHelper.showToast(context, getString(R.string.error_enddate), Toast.LENGTH_SHORT);
            }
        } else {
            CommonHelper.showToast(context, getString(R.string.error_startdate), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Reset start and end date
     */
    private void clearFilter(EditText edtAttandanceStartDate, EditText edtAttandanceEndDate, View view) {
        // Restores the seven-day range and page 0 and rewrites the fields. It loads nothing and
        // leaves the dialog open, so the range takes effect on the next apply or load.
        startDate = getStartTime();
        endDate = getEndTime();
        page = 0;
        edtAttandanceStartDate.setText(CommonHelper.formatDate(startDate, context.getString(R.string.date_formate)));
        edtAttandanceEndDate.setText(CommonHelper.formatDate(endDate, context.getString(R.string.date_formate)));
    }

    /**
     * Initialize Date component here
     */
    private void showDatePicker(long minTime, long maxTime, String buttonTag, String date) {

        // This fragment receives the picked date through DateSetListener. The tag names the dialog
        // fragment, and onDateSet compares the picker view's tag with the same start_date and
        // due_date strings.
        DialogFragment newFragment = new DatePickerFragment(context, this, minTime, maxTime, buttonTag);
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        newFragment.setArguments(bundle);
        // Calls getActivity directly, so the fragment must be attached at this point.
        newFragment.show(getActivity().getSupportFragmentManager(), buttonTag);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The fields are looked up in the last filter dialog's view, so that dialog must already
        // have been built.
        EditText edtAttandanceStartDate = (EditText) dialogView.findViewById(R.id.edtAttandanceStartDate);
        EditText edtAttandanceEndDate = (EditText) dialogView.findViewById(R.id.edtAttandanceEndDate);
        if (view.getTag().toString().equals(startDateTag)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(context.getString(R.string.date_formate), Locale.US);
            // The range starts at midnight of the picked day, and month is zero-based as
            // DatePicker reports it.
            startCalendar.set(year, month, dayOfMonth, 0, 0, 0);
            startCalendar.set(Calendar.MILLISECOND, 0);
            startDate = startCalendar.getTime().getTime();
            edtAttandanceStartDate.setText(simpleDateFormat.format(startCalendar.getTime()));
            // Picking a start date clears the end field, so the end date has to be picked again
            // against the new minimum.
            edtAttandanceEndDate.setText("");
        } else if (view.getTag().toString().equals(dueDateTag)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(context.getString(R.string.date_formate), Locale.US);
            // Only year, month and day are set here; the clock time stays as endCalendar held it,
            // which after the end picker's getEndTime call is the time the picker opened.
            endCalendar.set(year, month, dayOfMonth);
            endDate = endCalendar.getTime().getTime();
            edtAttandanceEndDate.setText(simpleDateFormat.format(endCalendar.getTime()));
        }
    }

    @Override
    public void onRefresh() {
        // A swipe drops any date filter back to the seven-day range and reloads page 0 with the
        // swipe spinner; the organization level is kept.
        page = 0;
        startDate = getStartTime();
        endDate = getEndTime();
        loadAttendance(startDate, endDate, true);
    }

    /**
     * Stop refresh operation if refresh action activated for refresh
     */
    private void updateRefreshState(boolean isRefresh) {
        // Called after a page-0 success and after any error status. The blocking loader is hidden
        // whether or not the load was a refresh.
        if (isRefresh) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoading();
        }
    }

    /**
     * Required by DialogCallback; the fragment does nothing with taps on standard rows.
     */
    @Override
    public void onDialogAction(AttendanceStandardAdapter.StandardViewHolder view, int position, Dialog dialog) {

    }

    /**
     * Called from the standard bottom sheet with the chosen level, or null for all levels. It
     * keeps the current date range and reloads from page 0. The load runs only when the network is
     * available, but the level is stored either way.
     */
    public void filterByOrganizationLevel(Integer organizationLevelId) {
        this.organizationLevelId = organizationLevelId;
        page = 0;
        if (NetworkUtils.isNetworkAvailable(context)) {
            loadAttendance(startDate, endDate, false);
        }

    }
}
