/*
 * Collects a quiz's basic details (title, description, start and due date and time, and whether
 * comments are allowed), either for a new quiz or for an existing one loaded by id. The date and
 * time pickers report back through onDateSet and onTimeSet. These keep the date and time strings,
 * two combined "dd-MM-yyyy hh:mm aaa" schedule strings and two millisecond values in basicDetail,
 * the object the layout is bound to. Next validates the form and passes the presenter's
 * create-quiz request to the question-set screen. In edit mode the done menu item, shown only
 * after the quiz has loaded, copies the loaded ids into that request and sends it through
 * upgradeQuiz; a successful save reopens MainActivity on the drawer item matching where the flow
 * started.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.DateSetListener;
import com.dalverix.touchapp.callback.TimeSetListener;
import com.dalverix.touchapp.databinding.CreateQuizBinding;
import com.dalverix.touchapp.presenter.QuizPresenter;
import com.dalverix.touchapp.model.entity.quiz.CreateQuizBasicDetail;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.EditQuizResponse;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.DatePickerFragment;
import com.dalverix.touchapp.util.InputValidator;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.util.TimePickerFragment;
import com.dalverix.touchapp.view.custom.CustomToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The activity is its own click, checked-change, date and time listener, so both pickers call back
 * into this object and the tag on the picker view tells the callbacks which field was picked.
 */
public class CreateQuizActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        DateSetListener, TimeSetListener {

    private Context context;
    private CreateQuizBinding binding;
    private QuizPresenter quizRepository;
    private EditQuizResponse editResponse;
    private CreateQuizBasicDetail basicDetail;
    /**
     * isEdit comes from the intent, while quizLoaded turns true only after a 200 load response;
     * the two together decide whether the done item is visible.
     */
    private boolean isEdit, quizLoaded = false;
    /**
     * Read only on the edit path, where a zero value makes the activity finish instead of loading.
     */
    private int quizId;
    private boolean isFromClassStory;
    /**
     * Each tag is both the fragment-manager tag and the value the callbacks compare with
     * view.getTag(), so the four must stay distinct.
     */
    private String startDateTag = "startDate", dueDateTag = "dueDate", startTimeTag = "startTime", endTimeTag = "endTime";
    /**
     * startCalendar holds the picked start date; its millis bound the due-date picker and decide
     * whether the start is today. Until a start date is picked it still holds the current moment,
     * so the today test in onTimeSet passes by default. dueCalendar only feeds the due date text.
     */
    private Calendar startCalendar = Calendar.getInstance(), dueCalendar = Calendar.getInstance();
    /**
     * Same pattern as the "dd-MM-yyyy" part of the schedule strings parsed later, so a change here
     * must be matched there; day 5 of the third month is written as 05-03 followed by the
     * four-digit year.
     */
    final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        context = CreateQuizActivity.this;
        // The binding must exist before readIntentExtras, which sets the toolbar title, button
        // text and content visibility through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_quiz_layout);
        quizRepository = new QuizPresenter(this);
        // A fresh detail object is bound for the create path; on the edit path showQuizDetail
        // later swaps in the loaded one and rebinds.
        basicDetail = new CreateQuizBasicDetail();
        readIntentExtras();
        binding.setDetail(basicDetail);

        // The comment toggle keeps its layout visibility unless the current user's organization
        // allows comments.
        if (ClassConnectApp.getEventState().getCurrentUser().isAllowCommentsForOrganization())
            binding.commentLayout.setVisibility(View.VISIBLE);

        binding.quizNextButton.setOnClickListener(this);
        binding.edtQuizStarDate.setOnClickListener(this);
        binding.edtQuizDueDate.setOnClickListener(this);
        binding.edtQuizStarTime.setOnClickListener(this);
        binding.edtQuizDueTime.setOnClickListener(this);
        binding.addComment.setOnCheckedChangeListener(this);

        //input validation
        EditText[] editTexts = {binding.edtQuizTitle, binding.edtQuizDescription};
        for (EditText editText : editTexts) {
            // setFilters replaces any filters declared in the layout with just the emoji filter.
            editText.setFilters(new InputFilter[]{CommonHelper.getEmojiFilter(CreateQuizActivity.this)});
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.done_menu, menu);
        MenuItem item = menu.findItem(R.id.done_menu);
        // readIntentExtras and onQuizLoaded call invalidateOptionsMenu, so this check runs again
        // after either flag changes.
        if (isEdit && quizLoaded) {
            item.setVisible(true);
        } else {
            item.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The event is consumed even when not editing, in which case nothing happens.
        if (item.getItemId() == R.id.done_menu) {
            if (isEdit) {
                if (validateInputs()) {
                    // applyEditedQuiz must run before saveQuiz because it recomputes the start and
                    // end millis and puts the detail, question set ids and groups into the request
                    // that upgradeQuiz sends.
                    applyEditedQuiz();
                    saveQuiz();
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.quizNextButton:
                // In edit mode this button leads to the question-set screen with the request built
                // by applyEditedQuiz, rather than saving here.
                if (validateInputs()) {
                    goToQuestionSets(isEdit);
                }
                break;
            case R.id.edtQuizStarDate:
                // Clears a stale start-time error because the start date it was judged against is
                // about to change.
                binding.edtQuizStarTime.setError(null);
                CommonHelper.hideKeyboard(binding.edtQuizStarDate, context);

                // The start-date picker is handed one second before the current time; the due-date
                // case hands it the picked start date's millis in the same way.
                showDatePicker(CommonHelper.getCurrentTimeMillis()-1000, 0, startDateTag);

                break;
            case R.id.edtQuizDueDate:
                CommonHelper.hideKeyboard(binding.edtQuizDueDate, context);

                // Checks the start date field's text, not basicDetail, before opening the due
                // picker.
                if (!StringUtils.isBlank(binding.edtQuizStarDate.getText().toString()))
                    showDatePicker(startCalendar.getTimeInMillis()-1000, 0, dueDateTag);
                else
                    CommonHelper.showToast(getApplicationContext(), getString(R.string.toast_enter_start_date), Toast.LENGTH_SHORT);
                break;
            case R.id.edtQuizStarTime:
                CommonHelper.hideKeyboard(binding.edtQuizStarTime, context);
                showTimePicker(startTimeTag);
                break;
            case R.id.edtQuizDueTime:
                CommonHelper.hideKeyboard(binding.edtQuizDueTime, context);
                showTimePicker(endTimeTag);
                break;
        }

    }


    /**
     * Three outcomes are possible. No extras, or a class-story request that is not an edit, sets
     * up creation. An edit with a non-zero QUIZ_ID starts loading and hides the form. Every other
     * combination, including extras with IS_EDIT false outside the class-story flow, finishes the
     * activity.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isEdit = extras.getBoolean("IS_EDIT", false);
            isFromClassStory = extras.getBoolean("IS_FROM_CLASS_STORY", false);
            if (isFromClassStory && !isEdit) {

                setToolbarTitle(getString(R.string.create_quiz));
                binding.quizNextButton.setText(getString(R.string.next));
            } else {
                quizId = extras.getInt("QUIZ_ID");
                if (isEdit && quizId != 0) {
                    loadQuiz(quizId);
                    setToolbarTitle(getString(R.string.edit_quiz));
                    binding.contentLayout.setVisibility(View.GONE); // shown again once the quiz is loaded
                    binding.quizNextButton.setText(getString(R.string.edit_set));
                } else {
                    finish();
                }
            }
        } else {
            setToolbarTitle(getString(R.string.create_quiz));
            binding.quizNextButton.setText(getString(R.string.next));
        }
        // Refreshes the menu so onCreateOptionsMenu re-reads isEdit; the done item stays hidden
        // until quizLoaded also turns true.
        invalidateOptionsMenu();
    }


    private void loadQuiz(int quizID) {
        // The presenter is given progressLayout and hands its response to onQuizLoaded.
        quizRepository.viewQuizDetailForEdit(editQuizResponse -> onQuizLoaded(editQuizResponse), binding.progressLayout, quizID);
    }

    private void onQuizLoaded(EditQuizResponse editQuizResponse) {
        // A null response is ignored and a non-200 status shows the server's message; both leave
        // the form hidden. Exceptions while handling are logged to Crashlytics and not rethrown.
        if (editQuizResponse != null) {
            try {
                if (editQuizResponse.getStatus() == 200) {
                    // The field must be stored before showQuizDetail and, later, applyEditedQuiz,
                    // because both read it.
                    editResponse = editQuizResponse;
                    quizLoaded = true;
                    // Shows the done item now that the quiz is loaded.
                    invalidateOptionsMenu();
                    showQuizDetail(editResponse);
                } else {
                    CustomToast.show(context, editQuizResponse.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }


    private void saveQuiz() {
        // upgradeQuiz gets only the callback and the progress view, so what it sends is what
        // applyEditedQuiz put into the presenter's request.
        if (quizRepository.getCreateQuizRequest() != null) {
            quizRepository.upgradeQuiz(baseResponse -> onQuizSaved(baseResponse), binding.progressLayout);
        }
    }

    private void onQuizSaved(BaseResponse baseResponse) {
        if (baseResponse != null) {
            try {
                if (baseResponse.getStatus() == 200) {
                    // On success the server message is looked up as a string resource name, while
                    // the failure branch shows the message text directly.
                    CommonHelper.showToast(context, CommonHelper.getStringByName(context, baseResponse.getMessage()), Toast.LENGTH_SHORT);
                    Bundle bundle = new Bundle();
                    // Returns to the Class Story drawer item when the screen was opened from
                    // there, otherwise to the Quiz item.
                    if (isFromClassStory) {
                        bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_ClassStory);
                    } else {
                        bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_Quiz);
                    }
                    openActivity(context, MainActivity.class, true, false, bundle);
                } else {
                    CustomToast.show(context, baseResponse.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    private void showQuizDetail(EditQuizResponse editResponse) {
        // Replaces the bound detail with the server's object, then fills its string fields from
        // its millis. The parameter and this.editResponse are the same object here, since
        // onQuizLoaded assigns the field before calling.
        basicDetail = editResponse.getQuizDetail();

        basicDetail.setStartDate(CommonHelper.formatDate(this.editResponse.getQuizDetail().getStartDateTime(), "dd-MM-yyyy"));
        basicDetail.setEndDate(CommonHelper.formatDate(this.editResponse.getQuizDetail().getEndDateTime(), "dd-MM-yyyy"));
        basicDetail.setStartTime(CommonHelper.formatDate(this.editResponse.getQuizDetail().getStartDateTime(), "hh:mm aaa"));
        basicDetail.setEndTime(CommonHelper.formatDate(this.editResponse.getQuizDetail().getEndDateTime(), "hh:mm aaa"));
        // applyEditedQuiz parses these combined strings back to millis with "dd-MM-yyyy hh:mm
        // aaa", so each must be a date, one space and a time in exactly these patterns. A start at
        // half past nine in the morning ends in " 09:30 AM" in an English locale.
        basicDetail.setQuizScheduleStartDate(basicDetail.getStartDate() + " " + basicDetail.getStartTime());
        basicDetail.setQuizScheduleEndDate(basicDetail.getEndDate() + " " + basicDetail.getEndTime());

        binding.setDetail(basicDetail);


        // The four picker fields are also set directly, alongside the binding.
        binding.edtQuizStarDate.setText(CommonHelper.formatDate(this.editResponse.getQuizDetail().getStartDateTime(), "dd-MM-yyyy"));
        binding.edtQuizDueDate.setText(CommonHelper.formatDate(this.editResponse.getQuizDetail().getEndDateTime(), "dd-MM-yyyy"));
        binding.edtQuizStarTime.setText(CommonHelper.formatDate(this.editResponse.getQuizDetail().getStartDateTime(), "hh:mm aaa"));
        binding.edtQuizDueTime.setText(CommonHelper.formatDate(this.editResponse.getQuizDetail().getEndDateTime(), "hh:mm aaa"));

        // setChecked calls onCheckedChanged only when the state actually changes, so an
        // allow-comments value of 1 reaches the request through that listener.
        if (this.editResponse.getAllowComments() == 1) {
            binding.addComment.setChecked(true);
        } else {
            binding.addComment.setChecked(false);
        }
        // Reveals the form that readIntentExtras hid.
        binding.contentLayout.setVisibility(View.VISIBLE);

    }


    private void goToQuestionSets(boolean isEdit) {

        // Validates again even though onClick already did, then builds the request before it goes
        // into the bundle.
        if (validateInputs()) {
            prepareQuizData(isEdit);
            Bundle bundle = new Bundle();
            // IS_UPDATE_QUIZ tells the question-set screen whether this is an edit.
            bundle.putBoolean("IS_UPDATE_QUIZ", isEdit);
            bundle.putSerializable("CREATE_QUIZ_DATA", quizRepository.getCreateQuizRequest());
            bundle.putBoolean("IS_FROM_CLASS_STORY", isFromClassStory);
            openActivity(context, SelectQuizQuestionSetActivity.class, false, false, bundle);
        }

    }

    private void prepareQuizData(boolean isEdit) {
        // The edit path also carries the loaded quiz id, question set ids and groups. The create
        // path attaches only the detail; the allow-comments flag is already on the request from
        // onCheckedChanged.
        if (isEdit) {
            applyEditedQuiz();
        } else {
            quizRepository.getCreateQuizRequest().setQuizDetail(basicDetail);
        }
    }

    private void applyEditedQuiz() {
        // Reads editResponse, so this only works after a successful load.
        basicDetail.setId(editResponse.getQuizDetail().getId());
        quizRepository.getCreateQuizRequest().setQuestionSetIds(editResponse.getQuestionSetIds());
        quizRepository.getCreateQuizRequest().setGroupList(editResponse.getGroupList());
        // Recomputes millis from the combined strings so dates or times picked during editing
        // replace the loaded values.
        basicDetail.setStartDateTime(CommonHelper.parseDateToMillis(basicDetail.getQuizScheduleStartDate(), "dd-MM-yyyy hh:mm aaa"));
        basicDetail.setEndDateTime(CommonHelper.parseDateToMillis(basicDetail.getQuizScheduleEndDate(), "dd-MM-yyyy hh:mm aaa"));

        quizRepository.getCreateQuizRequest().setQuizDetail(basicDetail);

    }

    private void showDatePicker(long startDate, long endDate, String tag) {
        // The tag is handed to the fragment and also used as its fragment-manager tag; onDateSet
        // tells start from due by it.
        DatePickerFragment newFragment = new DatePickerFragment(context, this, startDate, endDate, tag);
        newFragment.show(getSupportFragmentManager(), tag);
    }

    private void showTimePicker(String tag) {
        TimePickerFragment newFragment = new TimePickerFragment(context, this, tag);
        newFragment.show(getSupportFragmentManager(), tag);
    }


    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {

        // DatePicker months start at 0, as Calendar.set expects, so month passes through
        // unchanged; the hour and minute already in startCalendar are kept.
        if (view.getTag().toString().equals(startDateTag)) {
            startCalendar.set(year, month, day);
            binding.edtQuizStarDate.setText(dateFormat.format(startCalendar.getTime()));
            basicDetail.setStartDate(dateFormat.format(startCalendar.getTime()));
            // Rebuilds the combined start string and its millis from the new date and the current
            // start time.
            basicDetail.setQuizScheduleStartDate(basicDetail.getStartDate() + " " + basicDetail.getStartTime());
            basicDetail.setStartDateTime(CommonHelper.parseDateToMillis(basicDetail.getQuizScheduleStartDate(), "dd-MM-yyyy hh:mm aaa"));
            // a new start date clears the due date
            binding.edtQuizDueDate.setText("");
            // Only the due date is cleared. The end time, combined end string and end millis keep
            // their earlier values until a due date is picked again, and validateInputs reports
            // the missing due date meanwhile.
            basicDetail.setEndDate("");


            binding.edtQuizStarDate.setError(null);
        }

        if (view.getTag().toString().equals(dueDateTag)) {
            // Rebuilds the combined end string and its millis from the new date and the kept end
            // time.
            dueCalendar.set(year, month, day);
            binding.edtQuizDueDate.setText(dateFormat.format(dueCalendar.getTime()));
            basicDetail.setEndDate(dateFormat.format(dueCalendar.getTime()));
            basicDetail.setQuizScheduleEndDate(basicDetail.getEndDate() + " " + basicDetail.getEndTime());
            basicDetail.setEndDateTime(CommonHelper.parseDateToMillis(basicDetail.getQuizScheduleEndDate(), "dd-MM-yyyy hh:mm aaa"));
            binding.edtQuizDueDate.setError(null);
        }

    }


    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

        // Only hour and minute matter, because the calendar is only ever formatted as "hh:mm aaa";
        // hour 14 and minute 5 give 02:05 PM.
        Calendar calendar = Calendar.getInstance();
        calendar.set(0, 0, 0, hourOfDay, minute);

        // For the start time, today is detected by comparing formatted dates, and only when
        // creating. Because startCalendar holds the current date until a start date is picked, the
        // inner blank check is what catches a missing start date.
        if (view.getTag().toString().equals(startTimeTag)) {
            //validate time: a start time on today's date must be later than now
            if (CommonHelper.formatDate(CommonHelper.getCurrentTimeMillis(), "dd-MM-yyyy").equalsIgnoreCase(CommonHelper.formatDate(startCalendar.getTimeInMillis(), "dd-MM-yyyy"))
                    && !isEdit) {
                if (!StringUtils.isBlank(basicDetail.getStartDate())) {
                    String currentDate = new SimpleDateFormat("hh:mm aaa").format(new Date());
                    // The picked time is accepted only when isDateAfter reports it later than the
                    // current time of day, with both formatted as "hh:mm aaa".
                    if (CommonHelper.isDateAfter(currentDate, DateFormat.format("hh:mm aaa", calendar).toString(), "hh:mm aaa")) {
                        binding.edtQuizStarTime.setText(DateFormat.format("hh:mm aaa", calendar));
                        basicDetail.setStartTime(DateFormat.format("hh:mm aaa", calendar).toString());
                        basicDetail.setQuizScheduleStartDate(basicDetail.getStartDate() + " " + DateFormat.format("hh:mm aaa", calendar));
                        basicDetail.setStartDateTime(CommonHelper.parseDateToMillis(basicDetail.getQuizScheduleStartDate(), "dd-MM-yyyy hh:mm aaa"));

                        binding.edtQuizStarTime.setError(null);
                        //clear enddatetime error if updated start date time
                        binding.edtQuizDueTime.setError(null);
                    } else {
                        binding.edtQuizStarTime.setError(getString(R.string.please_select_valid_time));
                        CommonHelper.showToast(context, getString(R.string.please_select_valid_time), Toast.LENGTH_SHORT);
                    }
                } else {
                    CommonHelper.showToast(context, getString(R.string.error_startdate), Toast.LENGTH_SHORT);
                }
            } else {

                // On another day, or when editing, any time is accepted once a start date exists.
                if (!StringUtils.isBlank(basicDetail.getStartDate())) {
                    binding.edtQuizStarTime.setText(DateFormat.format("hh:mm aaa", calendar));
                    basicDetail.setStartTime(DateFormat.format("hh:mm aaa", calendar).toString());
                    basicDetail.setQuizScheduleStartDate(basicDetail.getStartDate() + " " + DateFormat.format("hh:mm aaa", calendar));
                    basicDetail.setStartDateTime(CommonHelper.parseDateToMillis(basicDetail.getQuizScheduleStartDate(), "dd-MM-yyyy hh:mm aaa"));
                    binding.edtQuizStarTime.setError(null);
                    //clear enddatetime error if updated start date time
                    binding.edtQuizDueTime.setError(null);
                } else {
                    CommonHelper.showToast(context, getString(R.string.error_startdate), Toast.LENGTH_SHORT);
                }
            }
        }

        if (view.getTag().toString().equals(endTimeTag)) {

            // A due time needs both dates and a start time, and the order of these checks decides
            // which toast appears.
            if (!StringUtils.isBlank(basicDetail.getStartDate()) && !StringUtils.isBlank(basicDetail.getEndDate())) {
                if (!StringUtils.isBlank(basicDetail.getStartTime())) {
                    // Dates are compared as "dd-MM-yyyy" strings. On the same day the end must
                    // come after the start, so a 10:00 AM start with a 09:00 AM end is rejected;
                    // on different days no time comparison is made.
                    if (basicDetail.getStartDate().equals(basicDetail.getEndDate())) {
                        if (CommonHelper.isDateAfter(basicDetail.getStartTime(), DateFormat.format("hh:mm aaa", calendar).toString(), "hh:mm aaa")) {
                            binding.edtQuizDueTime.setText(DateFormat.format("hh:mm aaa", calendar));
                            basicDetail.setEndTime(DateFormat.format("hh:mm aaa", calendar).toString());
                            basicDetail.setQuizScheduleEndDate(basicDetail.getEndDate() + " " + DateFormat.format("hh:mm aaa", calendar));
                            basicDetail.setEndDateTime(CommonHelper.parseDateToMillis(basicDetail.getQuizScheduleEndDate(), "dd-MM-yyyy hh:mm aaa"));
                            binding.edtQuizDueTime.setError(null);
                        } else {
                            binding.edtQuizDueTime.setError(getString(R.string.please_select_valid_time));
                            CommonHelper.showToast(context, getString(R.string.please_select_valid_time), Toast.LENGTH_SHORT);
                        }
                    } else {
                        binding.edtQuizDueTime.setText(DateFormat.format("hh:mm aaa", calendar));
                        basicDetail.setEndTime(DateFormat.format("hh:mm aaa", calendar).toString());
                        basicDetail.setQuizScheduleEndDate(basicDetail.getEndDate() + " " + DateFormat.format("hh:mm aaa", calendar));
                        basicDetail.setEndDateTime(CommonHelper.parseDateToMillis(basicDetail.getQuizScheduleEndDate(), "dd-MM-yyyy hh:mm aaa"));
                        binding.edtQuizDueTime.setError(null);
                    }
                } else {
                    CommonHelper.showToast(context, getString(R.string.error_poll_start_time), Toast.LENGTH_SHORT);
                }
            } else {
                // Both toasts can appear together when both dates are missing.
                if (StringUtils.isBlank(basicDetail.getStartDate())) {
                    CommonHelper.showToast(context, getString(R.string.error_startdate), Toast.LENGTH_SHORT);
                }
                if (StringUtils.isBlank(basicDetail.getEndDate())) {
                    CommonHelper.showToast(context, getString(R.string.error_duedate), Toast.LENGTH_SHORT);
                }
            }
        }

    }

    //validate all inputs
    private boolean validateInputs() {
        // Every check runs with no early return, so all field errors are set in one pass and
        // several toasts can show together.
        boolean isValid = true;
        if (StringUtils.isBlank(basicDetail.getTitle())) {
            InputValidator.showEditTextError(binding.edtQuizTitle, getString(R.string.error_quiz_title));
            isValid = false;
        } else if (!InputValidator.hasMinLength(basicDetail.getTitle(), Integer.parseInt(getString(R.string.MinLengthTwo)))) {
            InputValidator.showEditTextError(binding.edtQuizTitle, String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthTwo)));
            isValid = false;
        }
        else if (!InputValidator.hasMaxLength(basicDetail.getTitle(), Integer.parseInt(getString(R.string.MaxLengthThirty)))) {
            InputValidator.showEditTextError(binding.edtQuizTitle, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthThirty)));
            isValid = false;
        } else {
            binding.edtQuizTitle.setError(null);
        }

        // One toast covers any missing date or time, while the blocks below still mark each
        // missing field.
        if (StringUtils.isBlank(basicDetail.getStartDate()) || StringUtils.isBlank(basicDetail.getEndDate()) ||
                StringUtils.isBlank(basicDetail.getStartTime()) || StringUtils.isBlank(basicDetail.getEndTime())) {
            CommonHelper.showToast(context, getString(R.string.toast_select_date_time), Toast.LENGTH_SHORT);
            isValid = false;
        }

        //validate startdate enddate seperatly to enable setErrors into it.
        if (StringUtils.isBlank(basicDetail.getStartDate())) {
            binding.edtQuizStarDate.setError(getString(R.string.error_startdate));
            isValid = false;
        } else {
            binding.edtQuizStarDate.setError(null);
        }

        if (StringUtils.isBlank(basicDetail.getEndDate())) {
            binding.edtQuizDueDate.setError(getString(R.string.error_duedate));
            isValid = false;
        } else {
            binding.edtQuizDueDate.setError(null);
        }


        if (StringUtils.isBlank(basicDetail.getStartTime())) {
            binding.edtQuizStarTime.setError(getString(R.string.error_poll_start_time));
            isValid = false;
        } else {
            // the scheduled start must not be in the past
            Calendar calendar = Calendar.getInstance();
            // The scheduled start is compared with the current moment in the same pattern, and a
            // start that has already passed fails. This also applies when editing, so a quiz whose
            // start has passed cannot be saved until a new start is picked.
            if (!CommonHelper.isDateAfter(basicDetail.getQuizScheduleStartDate(), DateFormat.format("dd-MM-yyyy hh:mm aaa", calendar).toString(), "dd-MM-yyyy hh:mm aaa")) {
                binding.edtQuizStarTime.setError(null);
            } else {
                binding.edtQuizStarTime.setError(getString(R.string.please_select_valid_time));
                CommonHelper.showToast(context, getString(R.string.please_select_valid_time), Toast.LENGTH_SHORT);
                isValid = false;
            }
        }
        if (StringUtils.isBlank(basicDetail.getEndTime())) {
            binding.edtQuizDueTime.setError(getString(R.string.error_poll_end_time));
            isValid = false;
        } else {
            // Compares millis, so equal start and end pass here; on the same date the block below
            // still requires a gap.
            if (basicDetail.getStartDateTime() <= basicDetail.getEndDateTime()) {
                binding.edtQuizDueTime.setError(null);
            } else {
                binding.edtQuizDueTime.setError(getString(R.string.error_poll_end_time));
                isValid = false;
            }
        }


        // The description is optional: only its length is checked, and a blank one keeps whatever
        // error it had.
        if (!StringUtils.isBlank(basicDetail.getDescription())) {
            if (!InputValidator.hasMaxLength(basicDetail.getDescription(), Integer.parseInt(getString(R.string.MaxLengthFiveHundred)))) {
                InputValidator.showEditTextError(binding.edtQuizDescription, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthFiveHundred)));
                isValid = false;
            } else {
                binding.edtQuizDescription.setError(null);
            }
        }

        /**
         * check whether both dates are same for validating minimum time difference
         */
        if (!StringUtils.isBlank(basicDetail.getStartDate()) && !StringUtils.isBlank(basicDetail.getEndDate())) {
            if (basicDetail.getStartDate().equals(basicDetail.getEndDate())) {
                /*
                check time diffrence between start time and end time.
                 */
                if (!StringUtils.isBlank(basicDetail.getQuizScheduleStartDate()) && !StringUtils.isBlank(basicDetail.getQuizScheduleEndDate())) {
                    // Runs only when both dates match; a result under 1 fails, while a quiz
                    // spanning different dates gets no minimum gap here.
                    long deff = CommonHelper.getHoursBetween(basicDetail.getQuizScheduleStartDate(), basicDetail.getQuizScheduleEndDate());
                    /**
                     * check minimum one hour time diffrence should be there between both time
                     */
                    if (deff < 1) {
                        CommonHelper.showToast(context, getString(R.string.toast_diffrent_between_time), Toast.LENGTH_SHORT);
                        isValid = false;
                    }
                }
            }
        }


        return isValid;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Writes the toggle straight into the presenter's request as 1 or 0, so the request holds
        // the latest value whenever it is sent or passed on.
        switch (compoundButton.getId()) {
            case R.id.addComment:
                if (b) {
                    quizRepository.getCreateQuizRequest().setAllowComments(1);
                } else {
                    quizRepository.getCreateQuizRequest().setAllowComments(0);
                }
                break;
        }
    }
}
