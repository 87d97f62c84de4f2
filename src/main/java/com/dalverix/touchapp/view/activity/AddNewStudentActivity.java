/*
 * Runs the student form screen, both for adding a new student and for editing one passed in the
 * launch extras. onCreate binds the layout to the presenter's student request, reads the extras
 * and asks the presenter for the division list, which fills the spinner asynchronously. The save
 * button and the done menu item both build a roll-number check, run validateInputs, then let the
 * presenter check the roll number. Its callback either saves the edited student and returns to
 * MainActivity, or opens AddParentsActivity with the request. The presenter's student request is
 * the shared object that the binding, the spinner, the gender radios and the date picker all write
 * into.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.DateSetListener;
import com.dalverix.touchapp.databinding.StudentFormBaseBinding;
import com.dalverix.touchapp.presenter.StudentPresenter;
import com.dalverix.touchapp.model.entity.request.CheckRollNumberRequest;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.DivisionListResponse;
import com.dalverix.touchapp.model.entity.response.RollNumberAvailabilityResponse;
import com.dalverix.touchapp.model.entity.student.Division;
import com.dalverix.touchapp.model.entity.student.StudentDetail;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.DatePickerFragment;
import com.dalverix.touchapp.util.InputValidator;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.CustomToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AddNewStudentActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, DateSetListener {

    /**
     * Holds this activity itself, so the presenter callbacks and helpers that run later have a
     * context.
     */
    private Context context;
    private StudentFormBaseBinding binding;
    /**
     * Assigned an empty StudentDetail in onCreate; readIntentExtras and populateForm work on their
     * own local or parameter of the same name, not on this field.
     */
    private StudentDetail studentDetail;
    private StudentPresenter presenter;
    /**
     * Filled from the launch extras by readIntentExtras; a missing int extra reads as 0, because
     * Bundle.getInt returns 0 by default.
     */
    private int studentId, userRoleDetailId, levelId;
    private boolean isEditMode;
    /**
     * Both stay null until a successful division response arrives. The save and done handlers test
     * divisionNames to refuse work before then.
     */
    private List<String> divisionNames = null;
    /**
     * Maps a spinner label back to its division id. If two divisions share a name, put keeps the
     * id of the later one.
     */
    private Map<String, Integer> divisionIdsByName = null;
    /**
     * Starts as the division of the student passed in, so onDivisionsLoaded can preselect it.
     * After that, each spinner selection overwrites it.
     */
    private Integer selectedDivisionId = null;
    /**
     * Reused by onDateSet. Calendar.set changes only year, month and day, so the time of day from
     * when this was created is carried along.
     */
    private Calendar calendar = Calendar.getInstance();
    private String dateOfBirthKey = "date_of_birth";
    /**
     * Set only by a 200 division response. onCreateOptionsMenu reads it to decide whether the done
     * item shows.
     */
    private boolean divisionsLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before any binding field is touched, which every later step here
        // does.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_new_student_layout);
        context = this;
        setToolbarTitle(getString(R.string.add_new_student));
        studentDetail = new StudentDetail();
        presenter = new StudentPresenter(this);
        // Binds the presenter's request object, not a copy, so two-way bound fields write straight
        // into the object that is later validated and sent.
        binding.setStudentRequest(presenter.getStudentRequest());
        // Must come before loadDivisions, because the division callback reads selectedDivisionId,
        // which this call sets.
        readIntentExtras();
        loadDivisions();
        // TYPE_NULL stops the keyboard on this field. Its text is only filled from the date picker
        // or from the student being edited.
        binding.firstNameEdit.setInputType(InputType.TYPE_NULL);
        binding.firstNameEdit.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        binding.gradeSpinner.setOnItemSelectedListener(this);
        EditText[] editTexts = {binding.addressEdit, binding.stateEdit, binding.notesEdit, binding.zipEdit, binding.emailEdit, binding.firstNameEdit};
        for (EditText editText : editTexts) {
            editText.setFilters(new InputFilter[]{CommonHelper.getEmojiFilter(this)});
        }
        // setFilters replaces the whole filter array, so this line must follow the loop. It keeps
        // the emoji filter and adds a 4-character cap on this field.
        binding.addressEdit.setFilters(new InputFilter[]{CommonHelper.getEmojiFilter(this),
                new InputFilter.LengthFilter(4)});
    }

    /**
     * Reads the launch mode, ids and the student to edit. Any exception while unpacking is logged
     * and the rest is skipped, so the form opens with defaults.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                isEditMode = extras.getBoolean("IS_STUDENT_EDIT", false);
                userRoleDetailId = extras.getInt("USER_ROLE_DETAIL_ID");
                levelId = extras.getInt("LEVEL_ID");
                studentId = extras.getInt("STUDENT_ID");
                StudentDetail studentDetail = (StudentDetail) extras.getSerializable("STUDENT_DETAIL");
                if (studentDetail != null) {
                    selectedDivisionId = studentDetail.getDivisionId();
                }
                if (isEditMode) {
                    binding.genderLayout.setVisibility(View.GONE);
                    populateForm(studentDetail);
                    setToolbarTitle(getString(R.string.edit_student));
                } else {
                    // In add mode the level id is read again from the lowercase key, overwriting
                    // the value read from "LEVEL_ID" above. If that key is absent, it becomes 0.
                    levelId = extras.getInt("level_id");
                }
                // Runs in both modes, after levelId has its final value, so the attendance request
                // carries the same level as the form.
                presenter.getAttendanceRequest().setOrganizationLevelId(levelId);
            } catch (Exception e) {
                Log.e("data large", e.getMessage());
            }
        }
    }

    /**
     * Copies the student's values into the presenter's request. Optional text fields are only
     * copied when non-blank, so blank server values don't overwrite what the request already
     * holds. Organization id and creator come from the current user, not from the student.
     */
    private void populateForm(StudentDetail studentDetail) {
        // The date field shows dd-MM-yyyy text, while the request keeps both this text and the raw
        // value, the same pair onDateSet writes.
        String formattedDoB = CommonHelper.formatDateBoxed(studentDetail.getDateOfBirth(), "dd-MM-yyyy");
        presenter.getStudentRequest().setStrdateofbirth(formattedDoB);
        presenter.getStudentRequest().setDateOfBirth(studentDetail.getDateOfBirth());
        if (!StringUtils.isBlank(studentDetail.getStudentEmail()))
            presenter.getStudentRequest().setStudentEmail(studentDetail.getStudentEmail());
        if (!StringUtils.isBlank(studentDetail.getStudentFirstName()))
            presenter.getStudentRequest().setStudentFirstName(studentDetail.getStudentFirstName());
        if (!StringUtils.isBlank(studentDetail.getStudentLastName()))
            presenter.getStudentRequest().setStudentLastName(studentDetail.getStudentLastName());
        if (!StringUtils.isBlank(studentDetail.getVerificationStatus()))
            presenter.getStudentRequest().setVerificationStatus(studentDetail.getVerificationStatus());
        if (!StringUtils.isBlank(studentDetail.getRegistrationNo()))
            presenter.getStudentRequest().setRegistrationNo(studentDetail.getRegistrationNo());
        if (!StringUtils.isBlank(String.valueOf(studentDetail.getDateOfBirth())))
            binding.firstNameEdit.setText(formattedDoB);
        presenter.getStudentRequest().setOrganizationId(ClassConnectApp.getEventState().getCurrentUser().getOrganizationId());
        presenter.getStudentRequest().setCreatedBy(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        presenter.getStudentRequest().setStudentLevelId(levelId);
        presenter.getStudentRequest().setStudentId(studentId);
        if (!StringUtils.isBlank(studentDetail.getGender())) {
            presenter.getStudentRequest().setGender(studentDetail.getGender());
            // The stored gender is matched case-insensitively against the same string resources
            // that updateGender writes. A value matching neither leaves both radios unchanged.
            if (studentDetail.getGender().equalsIgnoreCase(getString(R.string.male))) {
                binding.maleRadio.setChecked(true);
                binding.femaleRadio.setChecked(false);
            } else if (studentDetail.getGender().equalsIgnoreCase(getString(R.string.female))) {
                binding.maleRadio.setChecked(false);
                binding.femaleRadio.setChecked(true);
            }
        }
        if (!StringUtils.isBlank(studentDetail.getRollNo()))
            presenter.getStudentRequest().setRollNo(studentDetail.getRollNo() + "");
        presenter.getStudentRequest().setStudentDetail(studentDetail);
        // Rebinding after all the setters makes the bound views show the values just copied in.
        binding.setStudentRequest(presenter.getStudentRequest());
    }

    @Override
    public void onClick(View v) {
        // Case ids are compared against the clicked view's id; any other view falls through and
        // nothing happens.
        switch (v.getId()) {
            case R.id.adddate_of_birth:
                CommonHelper.hideKeyboard(binding.firstNameEdit, context);
                // Start 0 is the epoch and the end is one second before now, so only past dates
                // can be picked.
                showDatePicker(0, CommonHelper.getCurrentTimeMillis() - 1000L);
                break;
            case R.id.studentNextBtn:
                // A non-empty division list means the division response arrived and the spinner
                // has entries; until then only a toast is shown.
                if (divisionNames != null && divisionNames.size() > 0) {
                    CommonHelper.hideKeyboard(binding.saveButton, context);
                    // The request is built from the current request values before validation, and
                    // the division id is whatever the spinner last set.
                    CheckRollNumberRequest rollNumberRequest = new CheckRollNumberRequest(
                            presenter.getStudentRequest().getRollNo(),
                            presenter.getStudentRequest().getDivisionId(),
                            levelId, presenter.getStudentRequest().getStudentId(),
                            presenter.getStudentRequest().getCurrentAcademicYearId());
                    presenter.setRollNumberRequest(rollNumberRequest);
                    // false means a roll-number pass leads to AddParentsActivity rather than
                    // saving here.
                    checkRollNumber(false);
                } else {
                    CommonHelper.showToast(this, getString(R.string.please_select_division), Toast.LENGTH_LONG);
                }
                break;
        }
    }

    /**
     * The flag tells AddParentsActivity whether it is updating an existing student's parents. The
     * whole request object goes along as the serialized student.
     */
    private void navigateToAddParents(boolean updateAtParentLevel) {
        // Validates again because this runs from an async callback, and the form may have changed
        // since the check was sent.
        if (validateInputs()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_UPDATE_PARENT", updateAtParentLevel);
            bundle.putInt("LEVEL_ID", levelId);
            bundle.putInt("STUDENT_ID", studentId);
            bundle.putSerializable("STUDENT_DETAIL", presenter.getStudentRequest());
            navigateToActivity(this, AddParentsActivity.class, false, false, bundle);
        }
    }

    /**
     * Checks every field and does not stop at the first failure, so every error is shown at once.
     * Each field's chain is an if/else, so one field shows at most one message. Fields from zip
     * onward are optional: they are only checked when non-blank.
     */
    private boolean validateInputs() {
        boolean isValid = true;

        if (StringUtils.isBlank(binding.addressEdit.getText().toString())) {
            InputValidator.showEditTextError(binding.addressEdit, getString(R.string.error_rollno));
            isValid = false;
        } else if (parseIntOrNull(binding.addressEdit.getText().toString()) == null) {
            InputValidator.showEditTextError(binding.addressEdit, getString(R.string.error_put_correct_number));
            isValid = false;
        } else if (Integer.parseInt(binding.addressEdit.getText().toString()) < 1) {
            InputValidator.showEditTextError(binding.addressEdit, getString(R.string.error_rollno_length));
            isValid = false;
        } else if (!InputValidator.hasMaxLength(binding.addressEdit.getText().toString(), Integer.parseInt(getString(R.string.MaxLengthFour)))) {
            String maxErrorMessage = String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthFour));
            InputValidator.showEditTextError(binding.addressEdit, maxErrorMessage);
            isValid = false;
        } else if (!InputValidator.hasMinLength(binding.addressEdit.getText().toString(), Integer.parseInt(getString(R.string.MinLengthOne)))) {
            // This branch reuses the max-length message format but fills it with the minimum
            // value.
            String maxErrorMessage = String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MinLengthOne));
            InputValidator.showEditTextError(binding.addressEdit, maxErrorMessage);
            isValid = false;
        } else if (!binding.addressEdit.getText().toString().contains(" ")) {
            binding.addressEdit.setError(null);
        } else {
            InputValidator.showEditTextError(binding.addressEdit, getString(R.string.error_put_correct_number));
            isValid = false;
        }

        if (StringUtils.isBlank(binding.stateEdit.getText().toString())) {
            InputValidator.showEditTextError(binding.stateEdit, getString(R.string.error_first_name));
            isValid = false;
        } else if (!InputValidator.hasMinLength(binding.stateEdit.getText().toString(), Integer.parseInt(getString(R.string.MinLengthTwo)))) {
            String minErrorMessage = String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthTwo));
            InputValidator.showEditTextError(binding.stateEdit, minErrorMessage);
            isValid = false;
        } else if (!InputValidator.hasMaxLength(binding.stateEdit.getText().toString(), Integer.parseInt(getString(R.string.MaxLengthThirty)))) {
            String maxErrorMessage = String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthThirty));
            InputValidator.showEditTextError(binding.stateEdit, maxErrorMessage);
            isValid = false;
        } else if (InputValidator.matchesTrimmedRegex(binding.stateEdit.getText().toString(),
                "[a-zA-Z\u0080-\u9fff ]*$")) {
            binding.stateEdit.setError(null);
        } else {
            InputValidator.showEditTextError(binding.stateEdit, getString(R.string.only_alphabet_allow));
            isValid = false;
        }

        if (StringUtils.isBlank(binding.notesEdit.getText().toString())) {
            InputValidator.showEditTextError(binding.notesEdit, getString(R.string.error_lastname));
            isValid = false;
        } else if (!InputValidator.hasMinLength(binding.notesEdit.getText().toString(), Integer.parseInt(getString(R.string.MinLengthTwo)))) {
            String minErrorMessage = String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthTwo));
            InputValidator.showEditTextError(binding.notesEdit, minErrorMessage);
            isValid = false;
        } else if (!InputValidator.hasMaxLength(binding.notesEdit.getText().toString(), Integer.parseInt(getString(R.string.MaxLengthThirty)))) {
            String maxErrorMessage = String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthThirty));
            InputValidator.showEditTextError(binding.notesEdit, maxErrorMessage);
            isValid = false;
        } else if (InputValidator.matchesTrimmedRegex(binding.notesEdit.getText().toString(),
                "[a-zA-Z\u0080-\u9fff ]*$")) {
            binding.notesEdit.setError(null);
        } else {
            InputValidator.showEditTextError(binding.notesEdit, getString(R.string.only_alphabet_allow));
            isValid = false;
        }

        // An empty value skips all checks here, so the field may be left out. When present it
        // needs the 50 maximum and must pass isValidEmail.
        if (!StringUtils.isBlank(binding.zipEdit.getText().toString())) {
            if (!InputValidator.hasMaxLength(binding.zipEdit.getText().toString(), Integer.parseInt(getString(R.string.MaxLengthFifty)))) {
                String maxErrorMessage = String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthFifty));
                InputValidator.showEditTextError(binding.zipEdit, maxErrorMessage);
                isValid = false;
            } else if (InputValidator.isValidEmail(binding.zipEdit.getText().toString())) {
                binding.zipEdit.setError(null);
            } else {
                InputValidator.showEditTextError(binding.zipEdit, getString(R.string.error_email_not_valid));
                isValid = false;
            }
        }

        if (!StringUtils.isBlank(binding.cityEdit.getText().toString())) {
            // A non-blank value must fall between the MinLengthTen and MaxLengthTwelve limits;
            // shorter text hits the first branch and longer text the last.
            if (!InputValidator.hasMinLength(binding.cityEdit.getText().toString(), Integer.parseInt(getString(R.string.MinLengthTen)))) {
                String minErrorMessage = String.format(getString(R.string.minLengthMessageForContact), getString(R.string.MinLengthTen));
                InputValidator.showEditTextError(binding.cityEdit, minErrorMessage);
                isValid = false;
            } else if (InputValidator.hasMaxLength(binding.cityEdit.getText().toString(), Integer.parseInt(getString(R.string.MaxLengthTwelve)))) {
                binding.cityEdit.setError(null);
            } else {
                String maxErrorMessage = String.format(getString(R.string.MaxLengthErrorMessageForContact), getString(R.string.MaxLengthTwelve));
                InputValidator.showEditTextError(binding.cityEdit, maxErrorMessage);
                isValid = false;
            }
        }

        if (!StringUtils.isBlank(binding.emailEdit.getText().toString())) {
            // Allowed characters are letters, digits, underscore, hyphen and slash, so "AB 12"
            // fails on the space before any length rule runs.
            if (!InputValidator.matchesRegex(binding.emailEdit.getText().toString(), "^[a-zA-Z0-9_\\-/]*$")) {
                InputValidator.showEditTextError(binding.emailEdit, getString(R.string.please_enter_alpha_numeric));
                isValid = false;
            } else if (!InputValidator.hasMinLength(binding.emailEdit.getText().toString(), Integer.parseInt(getString(R.string.MinLengthTwo)))) {
                String minErrorMessage = String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthTwo));
                InputValidator.showEditTextError(binding.emailEdit, minErrorMessage);
                isValid = false;
            } else if (InputValidator.hasMaxLength(binding.emailEdit.getText().toString(), Integer.parseInt(getString(R.string.MaxLengthTwenty)))) {
                binding.emailEdit.setError(null);
            } else {
                String maxErrorMessage = String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthTwenty));
                InputValidator.showEditTextError(binding.emailEdit, maxErrorMessage);
                isValid = false;
            }
        }

        if (!StringUtils.isBlank(binding.phoneEdit.getText().toString())) {
            // Only the exact length is tested, not the characters: any 12-character text passes
            // and 11 characters fail.
            boolean isValidPhoneNumber = binding.phoneEdit.getText().toString().length() == 12;
            if (isValidPhoneNumber) {
                binding.phoneEdit.setError(null);
            } else {
                InputValidator.showEditTextError(binding.phoneEdit, getString(R.string.error_aadhar_number));
                isValid = false;
            }
        }

        // getSelectedItem is null while the spinner has no adapter or no entries, for example
        // before the division response arrives.
        if (binding.gradeSpinner == null || binding.gradeSpinner.getSelectedItem() == null) {
            CommonHelper.showToast(this, getString(R.string.please_select_division), Toast.LENGTH_LONG);
            isValid = false;

        }

        // -1 is RadioGroup's value when no button is checked. Otherwise the chosen gender is
        // copied into the request as a side effect of validating.
        if (binding.genderRadioGroup.getCheckedRadioButtonId() == -1) {
            CommonHelper.showToast(this, getString(R.string.error_select_gender), Toast.LENGTH_LONG);
            isValid = false;
        } else {
            updateGender();
        }

        return isValid;
    }

    /**
     * Returns null instead of throwing for text that is not a base-10 int, such as "", "1.5" or a
     * value beyond int range.
     */
    private static Integer parseIntOrNull(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Writes the same gender string to both the request and its attached StudentDetail when one is
     * set, so the copy sent onward agrees. An id that is neither radio leaves both unchanged.
     */
    private void updateGender() {
        int radioId = binding.genderRadioGroup.getCheckedRadioButtonId();
        if (binding.genderRadioGroup.getCheckedRadioButtonId() != -1) {
            if (radioId == R.id.radioMale) {
                presenter.getStudentRequest().setGender(getString(R.string.male));
                if (presenter.getStudentRequest().getStudentDetail() != null) {
                    presenter.getStudentRequest().getStudentDetail().setGender(getString(R.string.male));
                }
            } else if (radioId == R.id.radioFemale) {
                presenter.getStudentRequest().setGender(getString(R.string.female));
                if (presenter.getStudentRequest().getStudentDetail() != null) {
                    presenter.getStudentRequest().getStudentDetail().setGender(getString(R.string.female));
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.done_menu, menu);
        MenuItem doneMenuItem = menu.findItem(R.id.done_menu);
        
        // Done is only offered when editing, once the divisions have loaded
        if (isEditMode && divisionsLoaded) {
            doneMenuItem.setVisible(true);
        } else {
            doneMenuItem.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Same flow as the save button, except true makes a roll-number pass save the student here
        // instead of opening AddParentsActivity.
        if (item.getItemId() == R.id.done_menu) {
            if (divisionNames != null && divisionNames.size() > 0) {
                CommonHelper.hideKeyboard(binding.saveButton, context);
                CheckRollNumberRequest rollNumberRequest = new CheckRollNumberRequest(
                        presenter.getStudentRequest().getRollNo(),
                        presenter.getStudentRequest().getDivisionId(),
                        levelId, presenter.getStudentRequest().getStudentId(),
                        presenter.getStudentRequest().getCurrentAcademicYearId());
                presenter.setRollNumberRequest(rollNumberRequest);
                checkRollNumber(true);  
            } else {
                CommonHelper.showToast(this, getString(R.string.please_select_division), Toast.LENGTH_LONG);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadDivisions() {
        // The presenter calls onDivisionsLoaded with the response; nothing here waits, so the
        // spinner stays empty until that callback runs.
        presenter.getDivisions(this::onDivisionsLoaded);
    }

    /**
     * A null response is ignored. A non-200 status only shows the server message, so divisionNames
     * stays null and both save paths keep refusing.
     */
    private void onDivisionsLoaded(DivisionListResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    divisionsLoaded = true;
                    // Shows the done item now that the divisions are loaded.
                    invalidateOptionsMenu();
                    divisionNames = new ArrayList<>();
                    divisionIdsByName = new HashMap<>();
                    String selectedDivisionName = null;
                    // Builds the spinner labels and the name-to-id map in one pass and notes the
                    // name of the preselected division.
                    for (Division item : response.getDivisionList()) {
                        divisionNames.add(item.getDivisionName());
                        divisionIdsByName.put(item.getDivisionName(), item.getDivisionId());
                        // intValue unboxes explicitly, so the test compares numbers rather than
                        // Integer references.
                        if (selectedDivisionId != null && selectedDivisionId.intValue() == item.getDivisionId()) {
                            selectedDivisionName = item.getDivisionName();
                        }
                    }

                    ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, divisionNames);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    binding.gradeSpinner.setAdapter(adapter);

                    if (!StringUtils.isBlank(selectedDivisionName)) {
                        // getPosition finds the first label equal to the name. If names repeat,
                        // the spinner may point at a different entry than the one whose id
                        // matched.
                        int spinnerPosition = adapter.getPosition(selectedDivisionName);
                        // Changing the selection makes the spinner call onItemSelected, which
                        // copies the division id into the request.
                        binding.gradeSpinner.setSelection(spinnerPosition);
                    }

                    // Shows the gender section that readIntentExtras hid in edit mode, now that
                    // the form is complete.
                    binding.genderLayout.setVisibility(View.VISIBLE);
                } else {
                    CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Validates before any request goes out. The presenter calls back with the check result, and
     * the mode flag is carried into that handler.
     */
    private void checkRollNumber(boolean isSubmitMode) {
        if (validateInputs()) {
            presenter.checkRollNumber(response -> {
                onRollNumberChecked(isSubmitMode, response);
            });
        }
    }

    private void onRollNumberChecked(boolean isSubmitMode, RollNumberAvailabilityResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    // The flow goes on only when the availability flag is false; when it is true,
                    // the server message is shown and nothing else happens.
                    if (!response.isRollNumberAvailability()) {
                        if (isSubmitMode) {
                            submitStudent();
                        } else if (isEditMode) {
                            navigateToAddParents(true);
                        } else {
                            navigateToAddParents(false);
                        }
                    } else {
                        CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                    }
                } else {
                    CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Validates once more after the async check, then hands the root layout to the presenter
     * together with the result callback.
     */
    private void submitStudent() {
        if (validateInputs()) {
            presenter.updateStudent(response -> this.onStudentSaved(response), binding.rootLayout);
        }
    }

    private void onStudentSaved(BaseResponse response) {
        if (response != null) {
            try {
                // On success the server message is passed through CommonHelper.getStringByName
                // before it is shown, and MainActivity opens with the student drawer item as its
                // selection.
                if (response.getStatus() == 200) {
                    CommonHelper.showToast(context, CommonHelper.getStringByName(context, response.getMessage()), Toast.LENGTH_SHORT);
                    Bundle bundle = new Bundle();
                    bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_CStudent);
                    navigateToActivity(context, MainActivity.class, true, false, bundle);
                } else {
                    CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The chosen label is looked up in the map. Selections made before the map exists are
        // ignored, and a label missing from the map gives a null division id.
        String item = parent.getItemAtPosition(position).toString();
        if (divisionIdsByName != null) {
            selectedDivisionId = divisionIdsByName.get(item);
            presenter.getStudentRequest().setDivisionId(selectedDivisionId);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}

    private void showDatePicker(long startDate, long endDate) {
        // Passes this activity twice, as the context and as the DateSetListener that receives
        // onDateSet.
        DatePickerFragment datePickerFragment = new DatePickerFragment(this, this, startDate, endDate, "");
        Bundle bundle = new Bundle();
        // Passes the current field text, in dd-MM-yyyy, so the picker can open on the date already
        // entered.
        bundle.putString("date", binding.firstNameEdit.getText().toString());
        datePickerFragment.setArguments(bundle);
        datePickerFragment.show(getSupportFragmentManager(), "datePicker");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // A fixed locale keeps the dd-MM-yyyy text the same whatever the device language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // The month arrives zero-based and Calendar.set expects zero-based too, so year 2010,
        // month 4, day 7 formats as "07-05-2010".
        calendar.set(year, month, dayOfMonth);
        binding.firstNameEdit.setText(simpleDateFormat.format(calendar.getTime()));
        presenter.getStudentRequest().setStrdateofbirth(simpleDateFormat.format(calendar.getTime()));
        // The millis value comes from parsing the formatted text back, so the time of day kept in
        // calendar does not reach the request.
        presenter.getStudentRequest().setDateOfBirth(CommonHelper.parseDateToMillisOrNull(simpleDateFormat.format(calendar.getTime()),
                "dd-MM-yyyy"));
        // Clears any error left on the date field once a date has been chosen.
        binding.firstNameEdit.setError(null);
    }
}
