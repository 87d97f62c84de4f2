/*
 * Drives a form for creating a poll or editing an existing one, with a name, a question, up to
 * five option fields (the first two required), start and end date and time, a result-type radio
 * choice and an allow-comments switch. Every value ends up in the presenter's poll request. Dates
 * are kept there as "dd-MM-yyyy" strings, times as "hh:mm aaa" strings, and also as a joined
 * "dd-MM-yyyy hh:mm aaa" schedule string and as parsed millis, which the date and time picker
 * callbacks rebuild. A new poll goes from the Next button through readPollTypeFromRadio and
 * validateForm to SelectGroupsActivity, with the request in the extras. In edit mode,
 * populateFromPoll copies POLL_DATA into the request and the views, which shows the done item;
 * done validates, collects the options and calls updatePoll, and a successful response returns to
 * MainActivity. The plus button, the minus button and the loader share optionStage to track how
 * many extra option rows are visible.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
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
import com.dalverix.touchapp.databinding.PollFormBinding;
import com.dalverix.touchapp.presenter.PollPresenter;
import com.dalverix.touchapp.model.entity.announcement.GroupList;
import com.dalverix.touchapp.model.entity.other.Group;
import com.dalverix.touchapp.model.entity.poll.PollOptions;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.PollStoryResponse;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.DatePickerFragment;
import com.dalverix.touchapp.util.InputValidator;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.util.TimePickerFragment;
import com.dalverix.touchapp.view.custom.CustomToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own click, switch, date and time listener. onClick and onCheckedChanged tell sources
 * apart by view id, while onDateSet and onTimeSet tell them apart by the picker view's tag.
 */
public class CreateNewPollActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, DateSetListener, TimeSetListener {
    private Context context;
    private PollFormBinding binding;
    /**
     * Presenter whose poll request is the single store for every form value that is validated,
     * forwarded to group selection or sent by updatePoll.
     */
    private PollPresenter viewModel;
    /**
     * True only when the intent carries IS_EDIT. It is forwarded as IS_UPDATE_POLL, gates the done
     * item together with hasLoadedPoll, and lets onTimeSet skip its present-time check for the
     * start time.
     */
    private boolean isEdit;
    /**
     * Poll handed in under POLL_DATA; only readIntentExtras and populateFromPoll read it.
     */
    private PollStoryResponse pollData;
    /**
     * Number of options in the loaded poll; set only by populateFromPoll, where it picks how many
     * option rows to open.
     */
    private int optionCount;
    /**
     * Forwarded to group selection and, after a successful update, picks which drawer item
     * MainActivity opens with.
     */
    private boolean isFromClassStory;
    /**
     * Each tag names a dialog fragment and is compared with the picker view's tag in onDateSet and
     * onTimeSet, so the picker fragments have to tag their picker with the tag they receive for
     * the callbacks to route.
     */
    private String startDateTag = "startDate",
            dueDateTag = "dueDate",
            startTimeTag = "startTime",
            endTimeTag = "endTime";
    /**
     * Holds the picked start date, with the time of day left over from creation. The due-date
     * dialog gets its millis minus one second, and onTimeSet compares its day with today.
     */
    Calendar startCalendar = Calendar.getInstance();
    /**
     * Holds the picked due date; only onDateSet writes it.
     */
    Calendar dueCalendar = Calendar.getInstance();
    /**
     * Counts the extra option rows in view: 0 means only options 1 and 2, 1 adds option 3, 2 adds
     * option 4, and 100 marks option 5 shown, the maximum. onClick steps it up and down, and
     * populateFromPoll sets it to match a loaded poll.
     */
    public int optionStage = 0;
    /**
     * Reused by every collectPollOptions call, which clears and refills it; this same list object
     * is what the request ends up holding.
     */
    private List<PollOptions> pollOptions = new ArrayList<PollOptions>();
    /**
     * Set once the loaded poll has been copied into the form; the done item stays hidden until
     * then.
     */
    private boolean hasLoadedPoll = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before readIntentExtras, since populateFromPoll writes straight
        // into the bound views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_newpoll_layout);
        // Default title; readIntentExtras replaces it in edit mode, so this call has to come
        // first.
        setToolbarTitle(getString(R.string.add_new_poll));
        context = this;
        // The presenter must exist before readIntentExtras, because populateFromPoll fills its
        // poll request.
        viewModel = new PollPresenter(context);
        readIntentExtras();
        // The presenter is handed to the layout only after an edit-mode poll has been copied into
        // its request.
        binding.setPollData(viewModel);
        // The comment switch row is made visible only when the current user's organization allows
        // comments; nothing here hides it.
        if (ClassConnectApp.getEventState().getCurrentUser().isAllowCommentsForOrganization()) {
            binding.allowCommentLayout.setVisibility(View.VISIBLE);
        }
        binding.addPollNewOptionImage.setOnClickListener(this);
        binding.minusOptionImage.setOnClickListener(this);
        binding.addPollNextButton.setOnClickListener(this);
        binding.startDateEdit.setOnClickListener(this);
        binding.endDateEdit.setOnClickListener(this);
        binding.startTimeEdit.setOnClickListener(this);
        binding.endTimeEdit.setOnClickListener(this);
        // Registered after readIntentExtras, so the setChecked calls in populateFromPoll reach no
        // listener, and that method stores allowComments in the request itself.
        binding.addCommentSwitch.setOnCheckedChangeListener(this);
        // setFilters replaces each field's whole filter array, so any further input filter for
        // these seven fields has to be added to the array built here.
        EditText editTextArray[] = { binding.pollNameEdit, binding.pollQuestionEdit, binding.option1Edit, binding.option2Edit, binding.option3Edit, binding.option4Edit, binding.option5Edit };
        for (EditText text : editTextArray) {
            text.setFilters(new InputFilter[]{CommonHelper.getEmojiFilter(this)});
        }
    }

    /**
     * The method to read the data from the intent extras
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // Without extras, every flag keeps its default and the screen opens as an empty create
        // form.
        if (extras != null) {
            isEdit = extras.getBoolean("IS_EDIT", false);
            pollData = (PollStoryResponse) extras.getSerializable("POLL_DATA");
            isFromClassStory = extras.getBoolean("IS_FROM_CLASS_STORY", false);
            // Population needs both the IS_EDIT flag and a poll with a non-zero id. With IS_EDIT
            // set but an id of 0, isEdit stays true but the form stays empty, the done item stays
            // hidden, and Next forwards the update flag.
            if (pollData != null && isEdit) {
                if (pollData.getPollId() != 0) {
                    // Hides the form while it is being filled; populateFromPoll shows it again as
                    // its last step.
                    binding.createPollScrollView.setVisibility(View.GONE);
                    populateFromPoll();
                    setToolbarTitle(getString(R.string.title_update_poll));
                }
            }
        }
    }

    /**
     * Copies the passed poll into the request field by field, rebuilding the string forms the
     * pickers would have produced, then mirrors comments, result type and options in the views.
     */
    private void populateFromPoll() {
        if (pollData != null) {
            hasLoadedPoll = true;
            // Shows the done item now that the poll is loaded.
            invalidateOptionsMenu();
            // The request now carries the poll's id for the later updatePoll call.
            viewModel.getPollRequest().setPollId(pollData.getPollId());
            viewModel.getPollRequest().setPollName(pollData.getPollName());
            viewModel.getPollRequest().setPollQuestion(pollData.getPollQuestion());
            viewModel.getPollRequest().setPollStartDate(pollData.getPollStartDate());
            viewModel.getPollRequest().setPollEndDate(pollData.getPollEndDate());
            // Derives the date and time strings from the stored millis in the same patterns the
            // pickers write; for example, a start at 2:30 in the afternoon gives a start time of
            // "02:30 PM".
            viewModel.getPollRequest().setPollTempStartDate(CommonHelper.formatDateBoxed(pollData.getPollStartDate(), "dd-MM-yyyy"));
            viewModel.getPollRequest().setPollTempEndDate(CommonHelper.formatDateBoxed(pollData.getPollEndDate(), "dd-MM-yyyy"));
            viewModel.getPollRequest().setPollStartTime(CommonHelper.formatDateBoxed(pollData.getPollStartDate(), "hh:mm aaa"));
            viewModel.getPollRequest().setPollEndTime(CommonHelper.formatDateBoxed(pollData.getPollEndDate(), "hh:mm aaa"));
            // The creator is set to the current user's role detail id, not taken from the loaded
            // poll.
            viewModel.getPollRequest().setCreatedBy(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
            viewModel.getPollRequest().setPollTypeQuickResult(pollData.isPollTypeQuickResult());

            // The joined strings, such as "<start date> 02:30 PM", are what validateForm compares
            // with the present time and hands to the hour-gap check.
            viewModel.getPollRequest().setPollScheduleStartDate(viewModel.getPollRequest()
                    .getPollTempStartDate() + " " + viewModel.getPollRequest()
                    .getPollStartTime());

            viewModel.getPollRequest().setPollScheduleEndDate(viewModel.getPollRequest()
                    .getPollTempEndDate() + " " + viewModel.getPollRequest()
                    .getPollEndTime());
        // Only the value 1 checks the switch. The raw value is still copied to the request below,
        // so a 2, for example, stays 2 until the switch is toggled.
        if (pollData.getAllowComments() == 1) {
                binding.addCommentSwitch.setChecked(true);
            } else {
                binding.addCommentSwitch.setChecked(false);
        }
            viewModel.getPollRequest().setAllowComments(pollData.getAllowComments());

            // The radios mirror the result type, so readPollTypeFromRadio reads the same value
            // back at submit time unless the user changes it.
            if (pollData.isPollTypeQuickResult()) {
                binding.radioQuick.setChecked(true);
                binding.radioOnDue.setChecked(false);
            } else if (!pollData.isPollTypeQuickResult()) {
                binding.radioOnDue.setChecked(true);
                binding.radioQuick.setChecked(false);
            }

            // Groups are rebuilt from their ids alone. A poll without groups leaves the request's
            // list as it was, and the done action then declines to submit.
            if (pollData.getGroupList() != null && !pollData.getGroupList().isEmpty()) {
                List<Group> groups = new ArrayList<>();
                for (GroupList model : pollData.getGroupList()) {
                    groups.add(new Group(model.getId()));
                }
                viewModel.getPollRequest().setGroupList(groups);
            }
            // The first two option fields are filled by index, so a loaded poll is expected to
            // carry at least two options.
            if (pollData.getPollOptions() != null && !pollData.getPollOptions().isEmpty()) {
                viewModel.getPollRequest().setPollOptions(pollData.getPollOptions());
                optionCount = pollData.getPollOptions().size();
                binding.option1Edit.setText(pollData.getPollOptions().get(0).getPollOptionText());
                binding.option2Edit.setText(pollData.getPollOptions().get(1).getPollOptionText());
                // Opens rows and sets optionStage to match the count. For example, four options
                // show rows 3 and 4 and set stage 2, so the next minus tap hides row 4; two
                // options, or more than five, change nothing and leave stage 0.
                switch (optionCount) {
                    case 3:
                        binding.text7Layout.setVisibility(View.VISIBLE);
                        binding.option3Edit.setText(pollData.getPollOptions().get(2).getPollOptionText());
                        binding.minusOptionImage.setVisibility(View.VISIBLE);
                        optionStage = 1;
                        break;
                    case 4:
                        binding.text7Layout.setVisibility(View.VISIBLE);
                        binding.option3Edit.setText(pollData.getPollOptions().get(2).getPollOptionText());
                        binding.text8Layout.setVisibility(View.VISIBLE);
                        binding.option4Edit.setText(pollData.getPollOptions().get(3).getPollOptionText());
                        binding.minusOptionImage.setVisibility(View.VISIBLE);
                        optionStage = 2;
                        break;
                    case 5:
                        binding.text7Layout.setVisibility(View.VISIBLE);
                        binding.option3Edit.setText(pollData.getPollOptions().get(2).getPollOptionText());
                        binding.text8Layout.setVisibility(View.VISIBLE);
                        binding.option4Edit.setText(pollData.getPollOptions().get(3).getPollOptionText());
                        binding.text9Layout.setVisibility(View.VISIBLE);
                        binding.option5Edit.setText(pollData.getPollOptions().get(4).getPollOptionText());
                        binding.minusOptionImage.setVisibility(View.VISIBLE);
                        // The last row is marked with 100 rather than 3, the same value onClick
                        // uses for the maximum.
                        optionStage = 100;
                        break;
                    default:
                        break;
                }
            }
            binding.createPollScrollView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * When neither radio is checked the id is -1, and the request keeps its earlier result type.
     */
    private void readPollTypeFromRadio() {
        int selectedId = binding.radioPollType.getCheckedRadioButtonId();

        if (selectedId == R.id.radioondue) {
            viewModel.getPollRequest().setPollTypeQuickResult(false);
        } else if (selectedId == R.id.radioquick) {
            viewModel.getPollRequest().setPollTypeQuickResult(true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // A due date can be picked only after a start date. The start calendar's millis less
            // one second go in as the first limit and 0 as the second, with the current end-date
            // text passed along.
            case R.id.addpolldued:

                CommonHelper.hideKeyboard(binding.endDateEdit, context);

                if (!StringUtils.isBlank(binding.startDateEdit.getText().toString())) {
                    showDateDialog(startCalendar.getTimeInMillis() - 1000, 0, dueDateTag, binding.endDateEdit.getText().toString());
                } else {
                    CommonHelper.showToast(getApplicationContext(), getString(R.string.toast_enter_start_date), Toast.LENGTH_SHORT);
                }

                break;

            // Extra rows open one at a time, and only while options 1 and 2 both hold text. The
            // stage steps 0, 1, 2, then 100, and at 100 a toast reports the maximum instead.
            case R.id.addpollnewoption:

                if (!StringUtils.isBlank(binding.option1Edit.getText().toString().trim())
                        && !StringUtils.isBlank(binding.option2Edit.getText().toString().trim())) {

                    if (optionStage == 0) {

                        binding.minusOptionImage.setVisibility(View.VISIBLE);
                        binding.text7Layout.setVisibility(View.VISIBLE);
                        binding.text7Layout.requestFocus();
                        optionStage = 1;

                    } else if (optionStage == 1) {

                        binding.text8Layout.setVisibility(View.VISIBLE);
                        binding.text8Layout.requestFocus();
                        optionStage = 2;

                    } else if (optionStage == 2) {

                        binding.text9Layout.setVisibility(View.VISIBLE);
                        binding.text9Layout.requestFocus();
                        optionStage = 100;

                    } else if (optionStage == 100) {

                        CommonHelper.showToast(context, context.getString(R.string.toast_create_max_poll_option), Toast.LENGTH_SHORT);
                    }

                } else if (StringUtils.isBlank(binding.option1Edit.getText().toString().trim())) {
                    binding.option1Edit.setError(getString(R.string.error_poll_option));
                } else if (StringUtils.isBlank(binding.option2Edit.getText().toString().trim())) {
                    binding.option2Edit.setError(getString(R.string.error_poll_option));
                }

                break;

            case R.id.addpollnext:

                // The radio is read before validation, so the request sent on carries the chosen
                // result type; isEdit becomes the update flag.
                readPollTypeFromRadio();
                openGroupSelection(isEdit);
                break;

            case R.id.addpollstartd:

                // A new start date is about to be picked, so any earlier start-time mark is
                // cleared first; the present time less one second goes in as the first limit.
                binding.startTimeEdit.setError(null);
                CommonHelper.hideKeyboard(binding.startDateEdit, context);
                showDateDialog(CommonHelper.getCurrentTimeMillis() - 1000, 0, startDateTag, binding.startTimeEdit.getText().toString());

                break;

            case R.id.edtEndTime:
                CommonHelper.hideKeyboard(binding.endTimeEdit, context);
                showTimeDialog(endTimeTag);
                break;

            case R.id.edtStartTime:
                CommonHelper.hideKeyboard(binding.startTimeEdit, context);
                showTimeDialog(startTimeTag);
                break;
            // Removes the last opened row and clears its text, because collectPollOptions reads
            // every field whether shown or not. The minus icon becomes INVISIBLE, keeping its
            // space, only on return to stage 0. At stage 0 the tap does nothing and control falls
            // through to the default break.
            case R.id.minuspollnewoption:

                if (optionStage == 1) {

                    binding.option3Edit.setText("");
                    binding.text7Layout.setVisibility(View.GONE);
                    binding.minusOptionImage.setVisibility(View.INVISIBLE);
                    optionStage = 0;
                    binding.text6Layout.requestFocus();

                } else if (optionStage == 2) {

                    binding.option4Edit.setText("");
                    binding.text8Layout.setVisibility(View.GONE);
                    optionStage = 1;
                    binding.text7Layout.requestFocus();

                } else if (optionStage == 100) {

                    binding.option5Edit.setText("");
                    binding.text9Layout.setVisibility(View.GONE);
                    optionStage = 2;
                    binding.text8Layout.requestFocus();
                }

            default:
                break;
        }
    }

    /**
     * Opens the date picker with this activity as listener, the two limits and the tag; the
     * previous text is passed in the arguments under "date". The tag names the fragment in the
     * manager and later routes onDateSet.
     */
    private void showDateDialog(long maxDate, long minDate, String tag, String oldDate) {
        DialogFragment newFragment = new DatePickerFragment(context, this, maxDate,
                minDate, tag);
        Bundle bundle = new Bundle();
        bundle.putString("date", oldDate);
        newFragment.setArguments(bundle);
        newFragment.show(getSupportFragmentManager(), tag);
    }

    /**
     * This method is used to display time picker dialog
     */
    private void showTimeDialog(String tag) {
        // The tag both names the fragment and routes the result in onTimeSet.
        TimePickerFragment newFragment = new TimePickerFragment(context, this, tag);
        newFragment.show(getSupportFragmentManager(), tag);
    }

    /**
     * Validates the form and opens the group selection screen for the poll
     */
    private void openGroupSelection(boolean isUpdatePoll) {
        // Nothing is launched unless validateForm passes, and validateForm has already rebuilt the
        // option list, so the request placed under CREATE_POLL_DATA holds the current options.
        if (validateForm()) {
            Bundle bundle = new Bundle();
            // SelectGroupsActivity receives 3 under FROM_MODULE.
            bundle.putInt("FROM_MODULE", 3);
            bundle.putBoolean("IS_UPDATE_POLL", isUpdatePoll);
            bundle.putSerializable("CREATE_POLL_DATA", viewModel.getPollRequest());
            bundle.putBoolean("IS_FROM_CLASS_STORY", isFromClassStory);
            launchActivity(context, SelectGroupsActivity.class, false, false, bundle);
        }
    }

    /**
     * Collects the non-blank option texts into the poll request
     */
    public void collectPollOptions() {
        // Field order is kept and blank fields are skipped. For example, option 3 blank with
        // option 4 set to "Maybe" gives a three-item list ending in "Maybe". Text is trimmed
        // before it is stored.
        pollOptions.clear();
        if (!StringUtils.isBlank(binding.option1Edit.getText().toString())) {
            PollOptions pollOption = new PollOptions(binding.option1Edit.getText().toString().trim());
            pollOptions.add(pollOption);
        }

        if (!StringUtils.isBlank(binding.option2Edit.getText().toString())) {
            PollOptions pollOption = new PollOptions(binding.option2Edit.getText().toString().trim());
            pollOptions.add(pollOption);
        }

        if (!StringUtils.isBlank(binding.option3Edit.getText().toString())) {
            PollOptions pollOption = new PollOptions(binding.option3Edit.getText().toString().trim());
            pollOptions.add(pollOption);
        }

        if (!StringUtils.isBlank(binding.option4Edit.getText().toString())) {
            PollOptions pollOption = new PollOptions(binding.option4Edit.getText().toString().trim());
            pollOptions.add(pollOption);
        }

        if (!StringUtils.isBlank(binding.option5Edit.getText().toString())) {
            PollOptions pollOption = new PollOptions(binding.option5Edit.getText().toString().trim());
            pollOptions.add(pollOption);
        }
        // The request is given the shared pollOptions list, which in edit mode replaces the list
        // copied from the loaded poll.
        viewModel.getPollRequest().setPollOptions(pollOptions);
    }

    /**
     * The method called when back pressed to exit from activity
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The method is called to create menu to save the poll
     *
     * @param menu : menu to be displayed
     * @return true
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.done_menu, menu);
        MenuItem item = menu.findItem(R.id.done_menu);
        // The done item serves only edit mode after a poll has loaded; new polls go through the
        // Next button.
        if (isEdit && hasLoadedPoll) {
            item.setVisible(true);
        } else {
            item.setVisible(false);
        }
        return true;
    }

    /**
     * The method is called to handle click on menu item
     *
     * @param item : the item which is clicked
     * @return true if the poll update was submitted, else super.onOptionsItemSelected(item)
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.done_menu) {
            readPollTypeFromRadio();
            // validateForm runs first and marks every bad field; the group check is reached only
            // when it passes. If groups are missing, the tap falls through to super with no
            // message.
            if (validateForm() && (viewModel.getPollRequest().getGroupList() != null
                    && !viewModel.getPollRequest().getGroupList().isEmpty())) {
                // Rebuilds the option list right before sending, as validateForm already did.
                collectPollOptions();
                submitPoll();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    private void submitPoll() {
        // The callback's response goes to handleCreateResponse; rootLayout is handed to the
        // presenter along with the request.
        viewModel.updatePoll(response -> {
            handleCreateResponse(response);
        }, binding.rootLayout);
    }

    private void handleCreateResponse(BaseResponse response) {
        // A null response is dropped without feedback to the user.
        if (response != null) {
            try {
                // On status 200, the message is looked up as a string resource by name before it
                // is shown, and MainActivity opens. Any other status shows the server message as
                // it came.
                if (response.getStatus() == 200) {

                    CommonHelper.showToast(context, CommonHelper.getStringByName(context, response.getMessage()), Toast.LENGTH_SHORT);
                    Bundle bundle = new Bundle();
                    // Returns the user to the Class Story drawer item when they came from there,
                    // otherwise to the Poll item.
                    if (isFromClassStory) {
                        bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_ClassStory);
                    } else {
                        bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_Poll);
                    }
                    launchActivity(context, MainActivity.class, true, false, bundle);

                } else {
                    CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                // Any exception while handling the response is reported to Crashlytics, and the
                // screen stays open.
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Every check runs with no early return, so all failing fields get their marks at once, and
     * the result is false if any check fails. Name and question are read from the poll request,
     * while options are read from the edit texts.
     */
    private boolean validateForm() {
        boolean isValid = true;
        if (StringUtils.isBlank(viewModel.getPollRequest().getPollName())) {
            InputValidator.showEditTextError(binding.pollNameEdit, getString(R.string.error_enter_pollname));
            isValid = false;
        } else if (!InputValidator.hasMinLength(viewModel.getPollRequest().getPollName(), Integer.parseInt(getString(R.string.MinLengthTwo)))) {
            InputValidator.showEditTextError(binding.pollNameEdit,
                    String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthTwo)));
            isValid = false;
        } else if (!InputValidator.hasMaxLength(viewModel.getPollRequest().getPollName(), Integer.parseInt(getString(R.string.MaxLengthThirty)))) {
            InputValidator.showEditTextError(binding.pollNameEdit,
                    String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthThirty)));
            isValid = false;
        } else {
            binding.pollNameEdit.setError(null);
        }

        // One toast covers any missing date or time; the four checks below then mark each missing
        // field on its own.
        if (StringUtils.isBlank(viewModel.getPollRequest().getPollTempStartDate()) || StringUtils
                .isBlank(viewModel.getPollRequest().getPollTempEndDate()) || StringUtils
                .isBlank(viewModel.getPollRequest().getPollStartTime()) || StringUtils
                .isBlank(viewModel.getPollRequest().getPollEndTime())) {
            CommonHelper.showToast(context, getString(R.string.toast_select_date_time), Toast.LENGTH_SHORT);
            isValid = false;
        }

        if (StringUtils.isBlank(viewModel.getPollRequest().getPollTempStartDate())) {
            binding.startDateEdit.setError(getString(R.string.error_poll_startdate));
            isValid = false;
        } else {
            binding.startDateEdit.setError(null);
        }
        if (StringUtils.isBlank(viewModel.getPollRequest().getPollTempEndDate())) {
            binding.endDateEdit.setError(getString(R.string.error_poll_enddate));
            isValid = false;
        } else {
            binding.endDateEdit.setError(null);
        }

        if (StringUtils.isBlank(viewModel.getPollRequest().getPollStartTime())) {
            binding.startTimeEdit.setError(getString(R.string.error_poll_start_time));
            isValid = false;
        } else {

            // The joined start string is compared with the present time in the same pattern.
            // onTimeSet accepts a same-day start when isDateAfter(now, picked) holds, while here
            // isDateAfter(picked, now) holding marks the start invalid, so the argument order
            // carries the meaning.
            Calendar currentDate = Calendar.getInstance();
            String requiredFormat = "dd-MM-yyyy hh:mm aaa";
            String selectedDate = viewModel.getPollRequest().getPollScheduleStartDate();
            String currentEntryDate = (String) DateFormat
                    .format(requiredFormat, currentDate);

            if (CommonHelper.isDateAfter(selectedDate, currentEntryDate, requiredFormat)) {
                binding.startTimeEdit.setError(getString(R.string.please_select_valid_time));
                CommonHelper.showToast(context, getString(R.string.please_select_valid_time), Toast.LENGTH_SHORT);
                isValid = false;
            } else {
                binding.startTimeEdit.setError(null);
            }
        }
        if (StringUtils.isBlank(viewModel.getPollRequest().getPollEndTime())) {
            binding.endTimeEdit.setError(getString(R.string.error_poll_end_time));
            isValid = false;
        } else {
            // Compares the parsed millis set by the picker callbacks or copied from the loaded
            // poll; equal values pass here.
            if (viewModel.getPollRequest().getPollStartDate() <= viewModel.getPollRequest().getPollEndDate()) {
                binding.endTimeEdit.setError(null);
            } else {
                binding.endTimeEdit.setError(getString(R.string.error_poll_end_time));
                isValid = false;
            }
        }

        if (StringUtils.isBlank(viewModel.getPollRequest().getPollQuestion())) {
            InputValidator.showEditTextError(binding.pollQuestionEdit, getString(R.string.error_poll_question));
            isValid = false;
        } else if (!InputValidator.hasMinLength(viewModel.getPollRequest().getPollQuestion(), Integer.parseInt(getString(R.string.MinLengthTwo)))) {
            InputValidator.showEditTextError(binding.pollQuestionEdit,
                    String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthTwo)));
            isValid = false;
        } else if (!InputValidator.hasMaxLength(viewModel.getPollRequest().getPollQuestion(), Integer.parseInt(getString(R.string.MaxLengthTwoHundred)))) {
            InputValidator.showEditTextError(binding.pollQuestionEdit,
                    String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthTwoHundred)));
            isValid = false;
        } else {
            binding.pollQuestionEdit.setError(null);
        }

        // Creating list of options.
        collectPollOptions();
        // Options 1 and 2 are required, and their trimmed text is checked against the MinLengthOne
        // and MaxLengthTwoHundred limits.
        if (StringUtils.isBlank(binding.option1Edit.getText().toString().trim())) {
            InputValidator.showEditTextError(binding.option1Edit, getString(R.string.error_poll_option));
            isValid = false;
        } else if (!InputValidator.hasMinLength(binding.option1Edit.getText().toString().trim(), Integer.parseInt(getString(R.string.MinLengthOne)))) {
            InputValidator.showEditTextError(binding.option1Edit,
                    String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthOne)));
            isValid = false;
        } else if (!InputValidator.hasMaxLength(binding.option1Edit.getText().toString().trim(), Integer.parseInt(getString(R.string.MaxLengthTwoHundred)))) {
            InputValidator.showEditTextError(binding.option1Edit,
                    String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthTwoHundred)));
            isValid = false;
        } else {
            binding.option1Edit.setError(null);
        }

        if (StringUtils.isBlank(binding.option2Edit.getText().toString().trim())) {
            InputValidator.showEditTextError(binding.option2Edit, getString(R.string.error_poll_option));
            isValid = false;
        } else if (!InputValidator.hasMinLength(binding.option2Edit.getText().toString().trim(), Integer.parseInt(getString(R.string.MinLengthOne)))) {
            InputValidator.showEditTextError(binding.option2Edit,
                    String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthOne)));
            isValid = false;
        } else if (!InputValidator.hasMaxLength(binding.option2Edit.getText().toString().trim(), Integer.parseInt(getString(R.string.MaxLengthTwoHundred)))) {
            InputValidator.showEditTextError(binding.option2Edit,
                    String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthTwoHundred)));
            isValid = false;
        } else {
            binding.option2Edit.setError(null);
        }
        // Optional rows follow one rule: a visible row must not be blank, a row with text is
        // length-checked whether shown or not, and a hidden blank row is skipped.
        if (binding.text7Layout.getVisibility() == View.VISIBLE && StringUtils.isBlank(binding.option3Edit.getText().toString().trim())) {
            InputValidator.showEditTextError(binding.option3Edit, getString(R.string.error_poll_option));
            isValid = false;
        } else if (!StringUtils.isBlank(binding.option3Edit.getText().toString().trim())) {
            if (!InputValidator.hasMinLength(binding.option3Edit.getText().toString().trim(), Integer.parseInt(getString(R.string.MinLengthOne)))) {
                InputValidator.showEditTextError(binding.option3Edit,
                        String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthOne)));
                isValid = false;
            } else {
                binding.option3Edit.setError(null);
            }
            if (!InputValidator.hasMaxLength(binding.option3Edit.getText().toString().trim(), Integer.parseInt(getString(R.string.MaxLengthTwoHundred)))) {
                InputValidator.showEditTextError(binding.option3Edit,
                        String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthTwoHundred)));
                isValid = false;
            } else {
                binding.option3Edit.setError(null);
            }
        }

        // Same rule for option 4, with the min and max checks chained so only one mark is set.
        if (binding.text8Layout.getVisibility() == View.VISIBLE && StringUtils.isBlank(binding.option4Edit.getText().toString().trim())) {
            InputValidator.showEditTextError(binding.option4Edit, getString(R.string.error_poll_option));
            isValid = false;
        } else if (!StringUtils.isBlank(binding.option4Edit.getText().toString().trim())) {
            if (!InputValidator.hasMinLength(binding.option4Edit.getText().toString().trim(), Integer.parseInt(getString(R.string.MinLengthOne)))) {
                InputValidator.showEditTextError(binding.option4Edit,
                        String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthOne)));
                isValid = false;
            } else if (!InputValidator.hasMaxLength(binding.option4Edit.getText().toString().trim(), Integer.parseInt(getString(R.string.MaxLengthTwoHundred)))) {
                InputValidator.showEditTextError(binding.option4Edit,
                        String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthTwoHundred)));
                isValid = false;
            } else {
                binding.option4Edit.setError(null);
            }
        }
        if (binding.text9Layout.getVisibility() == View.VISIBLE && StringUtils.isBlank(binding.option5Edit.getText().toString().trim())) {
            InputValidator.showEditTextError(binding.option5Edit, getString(R.string.error_poll_option));
            isValid = false;
        } else if (!StringUtils.isBlank(binding.option5Edit.getText().toString().trim())) {
            if (!InputValidator.hasMinLength(binding.option5Edit.getText().toString().trim(), Integer.parseInt(getString(R.string.MinLengthOne)))) {
                InputValidator.showEditTextError(binding.option5Edit,
                        String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthOne)));
                isValid = false;
            } else if (!InputValidator.hasMaxLength(binding.option5Edit.getText().toString().trim(), Integer.parseInt(getString(R.string.MaxLengthTwoHundred)))) {
                InputValidator.showEditTextError(binding.option5Edit,
                        String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthTwoHundred)));
                isValid = false;
            } else {
                binding.option5Edit.setError(null);
            }
        }
        // Same-day polls need a gap. When both date strings match and both joined strings are set,
        // CommonHelper.getHoursBetween must report at least 1, so a result of 0 fails with a
        // toast.
        if (!StringUtils.isBlank(viewModel.getPollRequest().getPollTempStartDate()) && !StringUtils.isBlank(viewModel.getPollRequest().getPollTempEndDate()) && viewModel.getPollRequest().getPollTempStartDate().equals(viewModel.getPollRequest().getPollTempEndDate()) &&
                !StringUtils.isBlank(viewModel.getPollRequest().getPollScheduleStartDate()) && !StringUtils.isBlank(viewModel.getPollRequest().getPollScheduleEndDate())) {
            long diff = CommonHelper.getHoursBetween(viewModel.getPollRequest().getPollScheduleStartDate(), viewModel.getPollRequest().getPollScheduleEndDate());

            if (diff < 1) {

                CommonHelper.showToast(context, getString(R.string.toast_diffrent_between_time), Toast.LENGTH_SHORT);
                isValid = false;
            }
        }

        return isValid;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Routes by the picker's tag; any other tag is ignored.
        if (view.getTag().toString().equals(startDateTag)) {
            // DatePicker months are zero-based, like Calendar's, so month 2 and day 5 are written
            // as "05-03-" followed by the year.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            startCalendar.set(year, month, dayOfMonth);
            binding.startDateEdit.setText(sdf.format(startCalendar.getTime()));

            viewModel.getPollRequest().setPollTempStartDate(sdf.format(startCalendar.getTime()));
            // The joined start string is rebuilt with whatever start time is stored. Millis are
            // parsed only when a time exists, so picking the date first leaves the start millis
            // unchanged until a time is chosen.
            viewModel.getPollRequest().setPollScheduleStartDate(viewModel.getPollRequest()
                    .getPollTempStartDate() + " " + viewModel.getPollRequest()
                    .getPollStartTime());
            if (!StringUtils.isBlank(viewModel.getPollRequest().getPollStartTime())) {
                viewModel.getPollRequest().setPollStartDate(CommonHelper.parseDateToMillis(
                        viewModel.getPollRequest().getPollScheduleStartDate(),
                        "dd-MM-yyyy hh:mm aaa"));
            }

            binding.startDateEdit.setError(null);

            // A new start date blanks the end-date field so that a due date is picked again; the
            // request's stored end date, end time and end millis are left as they were.
            binding.endDateEdit.setText("");
            binding.endDateEdit.setText(null);
        } else if (view.getTag().toString().equals(dueDateTag)) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            dueCalendar.set(year, month, dayOfMonth);
            binding.endDateEdit.setText(sdf.format(dueCalendar.getTime()));
            viewModel.getPollRequest().setPollTempEndDate(sdf.format(dueCalendar.getTime()));
            // Without an end time, the joined end string and end millis are not updated; onTimeSet
            // fills them once a time is chosen.
            if (!StringUtils.isBlank(viewModel.getPollRequest().getPollEndTime())) {
                viewModel.getPollRequest().setPollScheduleEndDate(viewModel.getPollRequest()
                        .getPollTempEndDate() + " " + viewModel.getPollRequest()
                        .getPollEndTime());
                viewModel.getPollRequest().setPollEndDate(CommonHelper.parseDateToMillis(
                        viewModel.getPollRequest().getPollScheduleEndDate(),
                        "dd-MM-yyyy hh:mm aaa"));
            }
            binding.endDateEdit.setError(null);
        }
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Only the hour and minute matter, since timeNow is formatted with "hh:mm aaa" alone; for
        // example, 14 and 5 become "02:05 PM".
        Calendar timeNow = Calendar.getInstance();
        timeNow.set(0, 0, 0, hourOfDay, minute);
        if (view.getTag().toString().equals(startTimeTag)) {
            // True when the start calendar's day equals today. startCalendar begins at the present
            // time and populateFromPoll never sets it, so this is true until a start date is
            // picked.
            boolean isCurrentDate = CommonHelper
                    .formatDateBoxed(CommonHelper.getCurrentTimeMillis(), "dd-MM-yyyy")
                    .equalsIgnoreCase(
                            CommonHelper.formatDateBoxed(startCalendar.getTimeInMillis(), "dd-MM-yyyy"));
            // Edit mode and starts on other days accept any time, while a start on today's date
            // must pass the present-time check below; either way a start date must already be in
            // the request.
            if (!isCurrentDate || isEdit) {
                if (!StringUtils.isBlank(viewModel.getPollRequest().getPollTempStartDate())) {
                    binding.startTimeEdit.setText(DateFormat.format("hh:mm aaa", timeNow));
                    viewModel.getPollRequest().setPollStartTime(
                            (String) DateFormat.format("hh:mm aaa", timeNow));

                    viewModel.getPollRequest().setPollScheduleStartDate(viewModel.getPollRequest()
                            .getPollTempStartDate() + " " + DateFormat.format("hh:mm aaa", timeNow));

                    viewModel.getPollRequest().setPollStartDate(CommonHelper.parseDateToMillis(
                            viewModel.getPollRequest().getPollScheduleStartDate(),
                            "dd-MM-yyyy hh:mm aaa"));

                    binding.startTimeEdit.setError(null);
                    binding.endTimeEdit.setError(null);
                } else {
                    CommonHelper.showToast(context, getString(R.string.error_startdate), Toast.LENGTH_SHORT);
                }
            } else {
                // The present time, formatted with the device's default locale, is compared as a
                // string of the same pattern; both values fall on today's date, so only the clock
                // time decides.
                SimpleDateFormat format = new SimpleDateFormat("hh:mm aaa");
                String endTimeEntry = format.format(new Date());
                if (!StringUtils.isBlank(viewModel.getPollRequest().getPollTempStartDate())) {
                    // On the current day the start time must lie after the present time
                    if (CommonHelper.isDateAfter(endTimeEntry, (String) DateFormat.format("hh:mm aaa", timeNow), "hh:mm aaa")) {
                        binding.startTimeEdit.setText(DateFormat.format("hh:mm aaa", timeNow));
                        viewModel.getPollRequest().setPollStartTime(
                                (String) DateFormat.format("hh:mm aaa", timeNow));

                        viewModel.getPollRequest().setPollScheduleStartDate(viewModel.getPollRequest()
                                .getPollTempStartDate() + " " + DateFormat.format("hh:mm aaa", timeNow));

                        viewModel.getPollRequest().setPollStartDate(CommonHelper.parseDateToMillis(
                                viewModel.getPollRequest().getPollScheduleStartDate(),
                                "dd-MM-yyyy hh:mm aaa"));

                        binding.startTimeEdit.setError(null);
                        binding.endTimeEdit.setError(null);
                    } else {
                        // A rejected time leaves the stored start time, joined string and millis
                        // unchanged and only marks the field.
                        binding.startTimeEdit.setError(getString(R.string.please_select_valid_time));
                        CommonHelper.showToast(context, getString(R.string.please_select_valid_time), Toast.LENGTH_SHORT);
                    }
                } else {
                    CommonHelper.showToast(context, getString(R.string.error_startdate), Toast.LENGTH_SHORT);
                }
            }
        } else if (view.getTag().toString().equals(endTimeTag)) {
            // An end time needs both dates and a start time first; otherwise toasts name what is
            // missing and nothing is stored.
            if (!(StringUtils.isBlank(viewModel.getPollRequest().getPollTempStartDate())) && !(StringUtils.isBlank(viewModel.getPollRequest().getPollTempEndDate()))) {
                if (!StringUtils.isBlank(viewModel.getPollRequest().getPollStartTime())) {

                    // On a single day, the end must pass CommonHelper.isDateAfter with the start
                    // first. On different days any end time is taken here, and validateForm
                    // compares the millis.
                    if (viewModel.getPollRequest().getPollTempStartDate().equals(viewModel.getPollRequest().getPollTempEndDate())) {

                        if (CommonHelper.isDateAfter(viewModel.getPollRequest().getPollStartTime(), (String) DateFormat.format("hh:mm aaa", timeNow), "hh:mm aaa")) {
                            binding.endTimeEdit.setText(DateFormat.format("hh:mm aaa", timeNow));
                            viewModel.getPollRequest().setPollEndTime(
                                    (String) DateFormat.format("hh:mm aaa", timeNow));

                            viewModel.getPollRequest().setPollScheduleEndDate(viewModel.getPollRequest()
                                    .getPollTempEndDate() + " " + DateFormat.format("hh:mm aaa", timeNow));
                            viewModel.getPollRequest().setPollEndDate(CommonHelper.parseDateToMillis(
                                    viewModel.getPollRequest().getPollScheduleEndDate(),
                                    "dd-MM-yyyy hh:mm aaa"));
                            binding.endTimeEdit.setError(null);
                        } else {
                            binding.endTimeEdit.setError(getString(R.string.please_select_valid_time));
                            CommonHelper.showToast(context, getString(R.string.please_select_valid_time), Toast.LENGTH_SHORT);
                        }
                    } else {
                        binding.endTimeEdit.setText(DateFormat.format("hh:mm aaa", timeNow));
                        viewModel.getPollRequest().setPollEndTime(
                                (String) DateFormat.format("hh:mm aaa", timeNow));

                        viewModel.getPollRequest().setPollScheduleEndDate(viewModel.getPollRequest()
                                .getPollTempEndDate() + " " + DateFormat.format("hh:mm aaa", timeNow));
                        viewModel.getPollRequest().setPollEndDate(CommonHelper.parseDateToMillis(
                                viewModel.getPollRequest().getPollScheduleEndDate(),
                                "dd-MM-yyyy hh:mm aaa"));
                        binding.endTimeEdit.setError(null);
                    }
                } else {
                    CommonHelper.showToast(context, getString(R.string.error_poll_start_time), Toast.LENGTH_SHORT);
                }
            } else {
                // Both toasts can show when both dates are missing.
                if (StringUtils.isBlank(viewModel.getPollRequest().getPollTempStartDate())) {
                    CommonHelper.showToast(context, getString(R.string.error_startdate), Toast.LENGTH_SHORT);
                }
                if (StringUtils.isBlank(viewModel.getPollRequest().getPollTempEndDate())) {
                    CommonHelper.showToast(context, getString(R.string.error_duedate), Toast.LENGTH_SHORT);
                }
            }
        }
    }

    /**
     * The method to handle click on Checkbox
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Maps the switch to 1 or 0 in the request; only the allow-comments switch is handled
        // here.
        if (buttonView.getId() == R.id.addComment) {
            if (isChecked) {
                viewModel.getPollRequest().setAllowComments(1);
            } else {
                viewModel.getPollRequest().setAllowComments(0);
            }
        }
    }

}
