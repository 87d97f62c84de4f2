/*
 * Collects the father, mother and guardian details for a student and sends them to the server,
 * either to create a new student or to update an existing one. onCreate binds a ParentsDetail
 * model to the layout, and loadExtras then reads the intent extras to choose the mode and, for an
 * update, swaps in a model built from the stored student. Tapping submit runs validateParents,
 * which checks each person who has any filled field. The form is then sent through
 * StudentPresenter, and the response handler either returns to MainActivity or shows the server
 * message. The CreateStudentRequest taken from the extras is shared state: it is filled in just
 * before the presenter call, and with no request in the extras submitting does nothing.
 */
package com.dalverix.touchapp.view.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.ParentsDetailFormBinding;
import com.dalverix.touchapp.model.entity.request.CreateStudentRequest;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.student.ParentsDetail;
import com.dalverix.touchapp.model.entity.student.StudentDetail;
import com.dalverix.touchapp.presenter.StudentPresenter;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.InputValidator;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.CustomToast;

/****************
 * This class is used display add parents which is part of student add student
 * process
 ****************/
public class AddParentsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds this same activity; it is used as the context for the presenter, toasts, keyboard
     * hiding and navigation.
     */
    private Activity activity;
    private StudentPresenter studentViewModel;
    private ParentsDetailFormBinding binding;
    /**
     * Read from the IS_UPDATE_PARENT extra and false when absent; it decides whether submit calls
     * updateStudent or createStudent.
     */
    private boolean isUpdate;
    /**
     * Stays null unless the intent carries a STUDENT_DETAIL extra; both submit paths skip the
     * server call while it is null.
     */
    private CreateStudentRequest studentRequest = null;
    /**
     * Sent to the server as the student level id; it defaults to 0 when the LEVEL_ID extra is
     * missing.
     */
    private int levelId;
    /**
     * Only the update path sends this id; the create path never reads it.
     */
    private int studentId;
    /**
     * Validation reads values from this model, which is the object bound to the layout; in update
     * mode loadExtras replaces it with one built from the stored student.
     */
    private ParentsDetail parentsDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The binding must exist before loadExtras runs, because the update path writes to binding
        // views and rebinds the model.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_parents_layout);
        studentViewModel = new StudentPresenter(this.activity);
        setToolbarTitle(getString(R.string.add_parents));
        parentsDetail = new ParentsDetail();
        binding.setParentsDetail(parentsDetail);
        // Gives the presenter's own request the empty model first, so there is a parent object
        // even when no extras arrive.
        studentViewModel.getStudentRequest().setParentDetailList(parentsDetail);

        // Runs after the default model is bound, so in update mode the stored parents replace the
        // empty form.
        loadExtras();

        binding.submitButton.setOnClickListener(this);
        // setFilters replaces any filters the layout set on these six inputs, leaving only the
        // emoji filter from CommonHelper.
        binding.fatherEmailInput.setFilters(new InputFilter[]{CommonHelper.getEmojiFilter(this)});
        binding.fatherPhoneInput.setFilters(new InputFilter[]{CommonHelper.getEmojiFilter(this)});
        binding.addressInput.setFilters(new InputFilter[]{CommonHelper.getEmojiFilter(this)});
        binding.guardianPhoneInput.setFilters(new InputFilter[]{CommonHelper.getEmojiFilter(this)});
        binding.motherEmailInput.setFilters(new InputFilter[]{CommonHelper.getEmojiFilter(this)});
        binding.motherPhoneInput.setFilters(new InputFilter[]{CommonHelper.getEmojiFilter(this)});
    }

    /******************
     * Method to load extras
     ******************/
    private void loadExtras() {
        // Reads the mode, the level and student ids, and the request from the extras. If there are
        // no extras, the fields keep their defaults: create mode, ids of 0 and a null request.
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                isUpdate = bundle.getBoolean("IS_UPDATE_PARENT", false);
                levelId = bundle.getInt("LEVEL_ID");
                studentId = bundle.getInt("STUDENT_ID");
                // An update without this extra makes studentRequest null, so the call on it below
                // throws. The catch block then logs it, and the form stays hidden.
                studentRequest = (CreateStudentRequest) bundle.getSerializable("STUDENT_DETAIL");

                if (isUpdate) {
                    setToolbarTitle(getString(R.string.edit_parents));
                    // Hides the form until the stored parent details are bound; bindParentsDetail
                    // shows it again.
                    binding.scrollView.setVisibility(View.GONE);
                    binding.submitButton.setText(R.string.lbl_update);
                    // Builds the parent model from the fields of the stored StudentDetail, so the
                    // edit form opens with the saved values.
                    StudentDetail studentDetail = studentRequest.getStudentDetail();
                    parentsDetail = new ParentsDetail(studentDetail);
                    studentRequest.setParentDetailList(parentsDetail);

                    if (studentRequest.getParentDetailList() != null) {
                        bindParentsDetail(studentRequest.getParentDetailList());
                    }
                } else {
                    levelId = bundle.getInt("LEVEL_ID");
                }
            }
        } catch (Exception ex) {
            // Any failure while reading extras is logged to Crashlytics instead of crashing, and
            // the screen stays in whatever state it had reached.
            Crashlytics.logException(ex);
        }
    }

    /*****************************
     * Function used to load parent's detail to UI
     *****************************/
    private void bindParentsDetail(ParentsDetail data) {
        // Binds the given model to the layout and to the presenter's request, then shows the form.
        binding.setParentsDetail(data);
        studentViewModel.getStudentRequest().setParentDetailList(data);
        binding.scrollView.setVisibility(View.VISIBLE);
    }

    /*****************************************
     * Function controls on click listener for view
     ******************************************/
    @Override
    public void onClick(View v) {
        // Only a view whose id is R.id.btnsave starts the submit flow; other clicks are ignored.
        if (v.getId() == R.id.btnsave) {
            CommonHelper.hideKeyboard(binding.submitButton, activity);
            // A true result means at least one person name is present and every filled section
            // passed its checks.
            if (validateParents()) {
                if (isUpdate)
                    submitUpdate();
                else {
                    submitCreate();
                }
            } else {
                // This general toast only appears when validateParents returns false. The failed
                // field checks have already put their own errors on the inputs.
                CommonHelper.showToast(activity, getString(R.string.fill_up_three_field), Toast.LENGTH_SHORT);
            }
        }
    }

    /********************************
     * Method to update the student
     ********************************/
    private void submitUpdate() {
        // Nothing is sent if the extras held no request.
        if (this.studentRequest != null) {
            // Must run before the request goes to the presenter, because the update sends the
            // StudentDetail fields as well as the parent list.
            copyParentsToStudentDetail();
            this.studentRequest.setParentDetailList(this.parentsDetail);
            this.studentRequest.setStudentLevelId(this.levelId);
            this.studentRequest.setStudentId(this.studentId);
            // Every update marks the student with the pending status string, the same as a new
            // student.
            this.studentRequest.setVerificationStatus(getString(R.string.pending_status));
            this.studentViewModel.setStudentRequest(this.studentRequest);

            // Sends the filled request through the presenter; the reply goes to
            // handleUpdateResponse, and the guardianSection view is passed in as the second
            // argument.
            this.studentViewModel.updateStudent(createCallback -> {
                handleUpdateResponse(createCallback);
            }, this.binding.guardianSection);
        }

    }

    /*********************************************
     * Call back method after a student has been updated
     *********************************************/
    private void handleUpdateResponse(BaseResponse createCallback) {
        // A null response is ignored, and the user stays on the form.
        if (createCallback != null) {
            try {
                // A status of exactly 200 counts as success; any other status shows the server
                // message as it is.
                if (createCallback.getStatus() == 200) {
                    // On success the message is treated as the name of a string resource, and the
                    // localized text is looked up by CommonHelper.getStringByName.
                    CommonHelper.showToast(this.activity, CommonHelper.getStringByName(this.activity, createCallback.getMessage()), Toast.LENGTH_SHORT);
                    Bundle bundle = new Bundle();
                    bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_CStudent);
                    // Goes back to MainActivity with DRAWER_ITEM set to the student drawer entry.
                    navigateToActivity(this.activity, MainActivity.class, true, false, bundle);
                } else {
                    CustomToast.show(this.activity, createCallback.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

    }

    /*************************
     * Method to copy parent info to student info
     *************************/
    private void copyParentsToStudentDetail() {
        // Copies the id, name, email and contact of the father, the mother and the guardian, 12
        // values in all, from the form model into the stored StudentDetail. It assumes
        // getStudentDetail is not null, which loadExtras already relied on in update mode.
        this.studentRequest.getStudentDetail().setFatherId(this.parentsDetail.getFatherId());
        this.studentRequest.getStudentDetail().setFatherName(this.parentsDetail.getFatherName());
        this.studentRequest.getStudentDetail().setFatherEmail(this.parentsDetail.getFatherEmail());
        this.studentRequest.getStudentDetail().setFatherContact(this.parentsDetail.getFatherContact());

        this.studentRequest.getStudentDetail().setMotherId(this.parentsDetail.getMotherId());
        this.studentRequest.getStudentDetail().setMotherName(this.parentsDetail.getMotherName());
        this.studentRequest.getStudentDetail().setMotherEmail(this.parentsDetail.getMotherEmail());
        this.studentRequest.getStudentDetail().setMotherContact(this.parentsDetail.getMotherContact());

        this.studentRequest.getStudentDetail().setGuardianId(this.parentsDetail.getGuardianId());
        this.studentRequest.getStudentDetail().setGuardianName(this.parentsDetail.getGuardianName());
        this.studentRequest.getStudentDetail().setGuardianContact(this.parentsDetail.getGuardianContact());
        this.studentRequest.getStudentDetail().setGuardianEmail(this.parentsDetail.getGuardianEmail());
    }

    /***************************************
     * Method to save the student
     ***************************************/
    private void submitCreate() {
        // As in submitUpdate, a null request means no server call and no feedback.
        if (this.studentRequest != null) {
            this.studentRequest.setStudentLevelId(this.levelId);
            // Reads the model bound to the layout. In create mode this is the object made in
            // onCreate, so it is the same one validateParents checked.
            ParentsDetail parentsDetails = binding.getParentsDetail();
            this.studentRequest.setParentDetailList(parentsDetails);
            this.studentRequest.setVerificationStatus(getString(R.string.pending_status));
            this.studentViewModel.setStudentRequest(this.studentRequest);
            // The presenter's result goes to handleCreateResponse; the guardianSection view is
            // passed in as the second argument.
            this.studentViewModel.createStudent(createCallback -> {
                handleCreateResponse(createCallback);
            }, this.binding.guardianSection);
        }

    }

    /*************************************
     * Callback method for creating a student
     *************************************/
    private void handleCreateResponse(BaseResponse createCallback) {
        // Handles the reply the same way as handleUpdateResponse: a 200 status shows the message
        // looked up by name and returns to the student list, and any other status shows the raw
        // message.
        if (createCallback != null) {
            try {
                if (createCallback.getStatus() == 200) {
                    CommonHelper.showToast(this.activity, CommonHelper.getStringByName(this.activity, createCallback.getMessage()), Toast.LENGTH_SHORT);
                    Bundle bundle = new Bundle();
                    bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_CStudent);
                    navigateToActivity(this.activity, MainActivity.class, true, false, bundle);
                } else {
                    CustomToast.show(this.activity, createCallback.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }


    }

    /**********************************************************
     * Method validate the parents details
     **********************************************************/
    private boolean validateParents() {
        // Fails at once if the father, mother and guardian names are all blank. For example, a
        // form with only an email filled in returns false here without any field error, so only
        // the general toast appears.
        if (StringUtils.isBlank(this.parentsDetail.getFatherName()) && StringUtils.isBlank(this.parentsDetail.getMotherName()) && StringUtils.isBlank(this.parentsDetail.getGuardianName()))
            return false;
        else {
            boolean result = true;

            // A section is validated only when its name, email or contact holds something. For
            // example, a form with only mother details skips the father and guardian checks
            // completely.
            if (!(StringUtils.isBlank(this.parentsDetail.getFatherName()) && StringUtils.isBlank(this.parentsDetail.getFatherEmail()) && StringUtils.isBlank(this.parentsDetail.getFatherContact())))
                if (!validateFather())
                    return false;

            if (!(StringUtils.isBlank(this.parentsDetail.getMotherName()) && StringUtils.isBlank(this.parentsDetail.getMotherEmail()) && StringUtils.isBlank(this.parentsDetail.getMotherContact())))
                if (!validateMother())
                    return false;

            if (!(StringUtils.isBlank(this.parentsDetail.getGuardianName()) && StringUtils.isBlank(this.parentsDetail.getGuardianEmail()) && StringUtils.isBlank(this.parentsDetail.getGuardianContact())))
                if (!validateGuardian())
                    return false;

            // Each failure above returns early, so reaching this line means result is still true.
            return result;
        }
    }

    /**********************************
     * Method to validate father details
     **********************************/
    private boolean validateFather() {
        // Errors on the name and the email only clear result, so both can show their messages in
        // the same pass; the contact check runs last.
        boolean result = true;
        // The blank check reads the model, but the length and character checks read the text of
        // binding.fatherEmailInput, and errors are shown on that input.
        if (StringUtils.isBlank(this.parentsDetail.getFatherName())) {
            InputValidator.showEditTextError(binding.fatherEmailInput, getString(R.string.error_father_name));
            result = false;
        } else if (!InputValidator.hasMinLength(binding.fatherEmailInput.getText().toString(), Integer.parseInt(getString(R.string.MinLengthTwo)))) {
            InputValidator.showEditTextError(binding.fatherEmailInput, String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthTwo)));
            result = false;
        } else if (!InputValidator.hasMaxLength(binding.fatherEmailInput.getText().toString(), Integer.parseInt(getString(R.string.MaxLengthThirty)))) {
            InputValidator.showEditTextError(binding.fatherEmailInput, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthThirty)));
            result = false;
        } else if (InputValidator.matchesTrimmedRegex(binding.fatherEmailInput.getText().toString(), "[a-zA-Z\u0080-\u9fff ]*$")) {
            binding.fatherEmailInput.setError(null);
        } else {
            InputValidator.showEditTextError(binding.fatherEmailInput, getString(R.string.only_alphabet_allow));
            result = false;
        }

        // The email is optional. When it is filled in, it must pass both the MaxLengthFifty check
        // and isValidEmail, and errors go to binding.fatherPhoneInput.
        if (!StringUtils.isBlank(this.parentsDetail.getFatherEmail())) {
            if (!InputValidator.hasMaxLength(this.parentsDetail.getFatherEmail(), Integer.parseInt(getString(R.string.MaxLengthFifty)))) {
                InputValidator.showEditTextError(binding.fatherPhoneInput, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthFifty)));
                result = false;
            } else if (InputValidator.isValidEmail(this.parentsDetail.getFatherEmail())) {
                binding.fatherPhoneInput.setError(null);
            } else {
                InputValidator.showEditTextError(binding.fatherPhoneInput, getString(R.string.error_email_not_valid));
                result = false;
            }
        }
        // The contact check reads binding.fatherNameInput and applies only when it is not blank.
        // The length must fall between the MinLengthTen and MaxLengthTwelve values, and a failure
        // returns false directly.
        if (!StringUtils.isBlank((binding.fatherNameInput.getText().toString()))) {
            if (!InputValidator.hasMinLength(binding.fatherNameInput.getText().toString(), Integer.parseInt(getString(R.string.MinLengthTen)))) {
                InputValidator.showEditTextError(binding.fatherNameInput, String.format(getString(R.string.minLengthMessageForContact), getString(R.string.MinLengthTen)));
                return false;
            } else if (!InputValidator.hasMaxLength(binding.fatherNameInput.getText().toString(), Integer.parseInt(getString(R.string.MaxLengthTwelve)))) {
                InputValidator.showEditTextError(binding.fatherNameInput, String.format(getString(R.string.MaxLengthErrorMessageForContact), getString(R.string.MaxLengthTwelve)));
                return false;
            } else {
                binding.fatherNameInput.setError(null);
            }
        }

        return result;

    }

    /*********************************
     * Method to validate mother's details
     ****************************************/
    private boolean validateMother() {
        // Follows the same steps as validateFather: the name is checked on binding.addressInput,
        // the email is reported on binding.guardianPhoneInput, and the contact is read from
        // binding.guardianNameInput.
        boolean result = true;
        if (StringUtils.isBlank(this.parentsDetail.getMotherName())) {
            InputValidator.showEditTextError(binding.addressInput, getString(R.string.error_mother_name));
            result = false;
        } else if (!InputValidator.hasMinLength(binding.addressInput.getText().toString(), Integer.parseInt(getString(R.string.MinLengthTwo)))) {
            InputValidator.showEditTextError(binding.addressInput, String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthTwo)));
            result = false;
        } else if (!InputValidator.hasMaxLength(binding.addressInput.getText().toString(), Integer.parseInt(getString(R.string.MaxLengthThirty)))) {
            InputValidator.showEditTextError(binding.addressInput, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthThirty)));
            result = false;
        } else if (InputValidator.matchesTrimmedRegex(binding.addressInput.getText().toString(), "[a-zA-Z\u0080-\u9fff ]*$")) {
            binding.addressInput.setError(null);
        } else {
            InputValidator.showEditTextError(binding.addressInput, getString(R.string.only_alphabet_allow));
            result = false;
        }

        // A blank mother email is allowed, and any earlier error on binding.guardianPhoneInput
        // then stays as it was.
        if (!StringUtils.isBlank(this.parentsDetail.getMotherEmail())) {
            if (!InputValidator.hasMaxLength(this.parentsDetail.getMotherEmail(), Integer.parseInt(getString(R.string.MaxLengthFifty)))) {
                InputValidator.showEditTextError(binding.guardianPhoneInput, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthFifty)));
                result = false;
            } else if (InputValidator.isValidEmail(this.parentsDetail.getMotherEmail())) {
                binding.guardianPhoneInput.setError(null);
            } else {
                InputValidator.showEditTextError(binding.guardianPhoneInput, getString(R.string.error_email_not_valid));
                result = false;
            }
        }

        // The contact is judged only by its length bounds; no character check is made here.
        if (!StringUtils.isBlank((binding.guardianNameInput.getText().toString()))) {
            if (!InputValidator.hasMinLength(binding.guardianNameInput.getText().toString(), Integer.parseInt(getString(R.string.MinLengthTen)))) {
                InputValidator.showEditTextError(binding.guardianNameInput, String.format(getString(R.string.minLengthMessageForContact), getString(R.string.MinLengthTen)));
                return false;
            } else if (!InputValidator.hasMaxLength(binding.guardianNameInput.getText().toString(), Integer.parseInt(getString(R.string.MaxLengthTwelve)))) {
                InputValidator.showEditTextError(binding.guardianNameInput, String.format(getString(R.string.MaxLengthErrorMessageForContact), getString(R.string.MaxLengthTwelve)));
                return false;
            } else {
                binding.guardianNameInput.setError(null);
            }
        }
        return result;
    }

    /**
     * ************************************
     * Method to validate guardian details
     * *************************************
     */
    private boolean validateGuardian() {

        // Follows the same steps for the guardian: the name is checked on
        // binding.motherEmailInput, the email is reported on binding.motherPhoneInput, and the
        // contact is read from binding.motherNameInput.
        boolean result = true;
        if (StringUtils.isBlank(this.parentsDetail.getGuardianName())) {
            InputValidator.showEditTextError(binding.motherEmailInput, getString(R.string.error_guardian_name));
            result = false;
        } else if (!InputValidator.hasMinLength(binding.motherEmailInput.getText().toString(), Integer.parseInt(getString(R.string.MinLengthTwo)))) {
            InputValidator.showEditTextError(binding.motherEmailInput, String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthTwo)));
            result = false;
        } else if (!InputValidator.hasMaxLength(binding.motherEmailInput.getText().toString(), Integer.parseInt(getString(R.string.MaxLengthThirty)))) {
            InputValidator.showEditTextError(binding.motherEmailInput, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthThirty)));
            result = false;
        } else if (InputValidator.matchesTrimmedRegex(binding.motherEmailInput.getText().toString(), "[a-zA-Z\u0080-\u9fff ]*$")) {
            binding.motherEmailInput.setError(null);
        } else {
            InputValidator.showEditTextError(binding.motherEmailInput, getString(R.string.only_alphabet_allow));
            result = false;
        }

        // Applies the same MaxLengthFifty limit and isValidEmail check as the father and mother
        // emails.
        if (!StringUtils.isBlank(this.parentsDetail.getGuardianEmail())) {
            if (!InputValidator.hasMaxLength(this.parentsDetail.getGuardianEmail(), Integer.parseInt(getString(R.string.MaxLengthFifty)))) {
                InputValidator.showEditTextError(binding.motherPhoneInput, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthFifty)));
                result = false;
            } else if (InputValidator.isValidEmail(this.parentsDetail.getGuardianEmail())) {
                binding.motherPhoneInput.setError(null);
            } else {
                InputValidator.showEditTextError(binding.motherPhoneInput, getString(R.string.error_email_not_valid));
                result = false;
            }
        }

        // A contact length outside the MinLengthTen and MaxLengthTwelve values returns false at
        // once. A valid contact clears the input's error.
        if (!StringUtils.isBlank((binding.motherNameInput.getText().toString()))) {
            if (!InputValidator.hasMinLength(binding.motherNameInput.getText().toString(), Integer.parseInt(getString(R.string.MinLengthTen)))) {
                InputValidator.showEditTextError(binding.motherNameInput, String.format(getString(R.string.minLengthMessageForContact), getString(R.string.MinLengthTen)));
                return false;
            } else if (!InputValidator.hasMaxLength(binding.motherNameInput.getText().toString(), Integer.parseInt(getString(R.string.MaxLengthTwelve)))) {
                InputValidator.showEditTextError(binding.motherNameInput, String.format(getString(R.string.MaxLengthErrorMessageForContact), getString(R.string.MaxLengthTwelve)));
                return false;
            } else {
                binding.motherNameInput.setError(null);
            }
        }
        // This is false if the guardian name or email failed earlier, even when the contact
        // passed.
        return result;

    }
}
