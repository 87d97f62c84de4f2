/*
 * Lets the signed-in user write a communication with a subject and description and send it either
 * to the school admin or to chosen recipients, who are students when the user's role name is
 * TEACHER_ROLE and a teacher otherwise. Recipients are picked in SelectStudentActivity or
 * SelectTeacherActivity; onActivityResult copies the picked ids and the created-for flags into the
 * presenter's create request. On send, validateInputs gates the flow, setCommunicationVisibility
 * writes the visibility flags, and submitCommunication hands the request to
 * CommunicationPresenter2. The request object held by the presenter is the shared state that every
 * handler here mutates.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.CreateCommunicationBinding;
import com.dalverix.touchapp.presenter.CommunicationPresenter2;
import com.dalverix.touchapp.model.entity.communication.TeacherDetail;
import com.dalverix.touchapp.model.entity.student.StudentDetail;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.InputValidator;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.CustomToast;

import java.io.Serializable;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class CreateCommunicationFeedBack extends BaseActivity implements View.OnClickListener {

    /**
     * Data-binding handle for the layout; every view access in this activity goes through it.
     */
    private CreateCommunicationBinding binding;
    private Context context;
    /**
     * Presenter that owns the create request; onCreate must build it before readIntentExtras
     * writes the communication type into it.
     */
    private CommunicationPresenter2 viewModel;
    /**
     * Students last returned by the picker, sent back to it as the preselection on the next
     * launch; null when nothing valid is picked.
     */
    private List<StudentDetail> selectedStudents;
    /**
     * Teacher last returned by the picker, sent back to it the same way; null when nothing valid
     * is picked.
     */
    private TeacherDetail selectedTeacher;
    /**
     * Level returned with the student selection and passed back to the student picker; -1 when the
     * result bundle has no LEVEL_ID.
     */
    private int levelId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The presenter is bound to the layout so views declared in the XML can read it directly.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_communication_feedback);
        viewModel = new CommunicationPresenter2(context);
        binding.setViewModel(viewModel);
        // Must run after the presenter exists, because it stores the communication type in the
        // presenter's request.
        readIntentExtras();
        initViews();
        EditText[] editTexts = new EditText[2];
        editTexts[0] = binding.subjectEdit;
        editTexts[1] = binding.descriptionEdit;

        for (EditText editText : editTexts) {
            // setFilters replaces the whole filter array, so any filter declared on these fields
            // in the layout is dropped in favour of the emoji filter alone.
            editText.setFilters(new InputFilter[]{CommonHelper.getEmojiFilter(this)});
        }
    }

    private void initViews() {
        binding.sendButton.setOnClickListener(this);
        binding.editStudentImage.setOnClickListener(this);
        binding.studentRadio.setOnClickListener(this);
        binding.schoolAdminRadio.setOnClickListener(this);
        binding.subjectLayout.setOnClickListener(this);

        // The role name is compared case-insensitively; any role other than TEACHER_ROLE relabels
        // the same radio button so that it selects a teacher instead of students.
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equalsIgnoreCase("TEACHER_ROLE")) {
            binding.studentRadio.setText(context.getString(R.string.radio_student));
        } else {
            binding.studentRadio.setText(context.getString(R.string.radio_teacher));

        }
    }

    private void readIntentExtras() {
        Bundle bundleExtra = getIntent().getExtras();
        if (bundleExtra != null) {
            // When the intent has no extras, neither the toolbar title nor the request's
            // communication type is set here.
            setToolbarTitle(getString(R.string.title_create_communication) + " "
                    + bundleExtra.getString("COMMUNICATION_TYPE"));
            viewModel.getCreateRequest().setCommunicationType((bundleExtra.getString
                    ("COMMUNICATION_TYPE")));

        }
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            // Validation must pass before the visibility flags are written and the request is
            // sent, so a failed check sends nothing.
            case R.id.btnSend:
                if (validateInputs()) {
                    setCommunicationVisibility();
                    submitCommunication();
                }
                break;
            // Choosing the school admin clears any recipient: it sets communicationFor to -1, sets
            // the list to null and sets both created-for flags to "N". The selectedStudents and
            // selectedTeacher fields are kept, so picking a recipient again reopens the picker
            // with the old selection.
            case R.id.rbSchoolAdmin:
                binding.column1Text.setText("");
                viewModel.getCreateRequest().setCommunicationFor(-1);
                viewModel.getCreateRequest().setCommunicationForList(null);
                viewModel.getCreateRequest().setCreatedForStudent("N");
                viewModel.getCreateRequest().setCreatedForTeacher("N");
                binding.selectStudentLayout.setVisibility(View.GONE);
                binding.sendToLayout.setVisibility(View.GONE);
                break;
            // A teacher picks students and also sees the send-to options; any other role picks one
            // teacher, and the send-to options stay hidden.
            case R.id.rbStudent:
                if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equalsIgnoreCase("TEACHER_ROLE")) {
                    binding.column2Text.setText(context.getString(R.string.selected_student));
                    binding.selectStudentLayout.setVisibility(View.VISIBLE);
                    binding.sendToLayout.setVisibility(View.VISIBLE);
                    if (selectedStudents != null) {
                        bundle = new Bundle();
                        bundle.putSerializable("STUDENT_DETAIL", (Serializable) selectedStudents);
                        bundle.putInt("LEVEL_ID", levelId);
                        // Request code 125 is matched by the student branch of onActivityResult.
                        launchActivityForResult(context, SelectStudentActivity.class, false, false,
                                125, bundle);

                    } else {
                        launchActivityForResult(context, SelectStudentActivity.class, false, false,
                                125, null);
                    }
                } else {
                    binding.column2Text.setText(context.getString(R.string.selected_teacher));
                    binding.selectStudentLayout.setVisibility(View.VISIBLE);
                    binding.sendToLayout.setVisibility(View.GONE);
                    if (selectedTeacher != null) {
                        bundle = new Bundle();
                        bundle.putSerializable("TEACHER_DATA", selectedTeacher);
                        // Request code 225 is matched by the teacher branch of onActivityResult.
                        launchActivityForResult(context, SelectTeacherActivity.class, false, false,
                                225, bundle);

                    } else {
                        launchActivityForResult(context, SelectTeacherActivity.class, false, false,
                                225, null);
                    }

                }
                break;
            // The edit icon reopens a picker only when a selection already exists; with nothing
            // selected, a click does nothing.
            case R.id.imgEditStudent:
                if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equalsIgnoreCase("TEACHER_ROLE")) {
                    if (selectedStudents != null) {
                        bundle = new Bundle();
                        bundle.putSerializable("STUDENT_DETAIL", (Serializable) selectedStudents);
                        bundle.putInt("LEVEL_ID", levelId);
                        launchActivityForResult(context, SelectStudentActivity.class, false, false,
                                125, bundle);
                    }
                } else {
                    if (selectedTeacher != null) {
                        bundle = new Bundle();
                        bundle.putSerializable("TEACHER_DATA", selectedTeacher);
                        launchActivityForResult(context, SelectTeacherActivity.class, false, false,
                                225, bundle);
                    }
                }
                break;
            // Tapping the subject container shows the keyboard, but only for whichever view
            // currently has focus.
            case R.id.txtinputloutsubject:
                showSoftKeyboard();
                break;
            default:
                break;
        }
    }

    private void submitCommunication() {
        // Runs when the presenter delivers a response; a null response shows nothing and does not
        // navigate.
        viewModel.submitCommunication(response -> {
            try {
                if (response != null) {
                    // On HTTP 200 the message is used as the name of a string resource and
                    // resolved through CommonHelper; any other status shows the raw message text.
                    if (response.getStatus() == HttpURLConnection.HTTP_OK) {
                        CommonHelper.showToast
                                (context, CommonHelper.getStringByName(context,
                                        response.getMessage()), Toast.LENGTH_SHORT);
                        Bundle bundle = new Bundle();
                        bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_Communication);
                        // Success leaves this screen for MainActivity, with DRAWER_ITEM asking it
                        // to open the communication entry.
                        launchActivity(context, MainActivity.class, true, true, bundle);
                    } else {
                        CustomToast.showToast(context, response.getMessage(), Toast
                                .LENGTH_SHORT);
                    }
                }
            } catch (Exception e) {
                // Errors raised while handling the response are logged to Crashlytics and
                // swallowed, so the user stays on this screen.
                Crashlytics.logException(e);
            }
        }, binding.rootLayout);
    }

    /**
     * Writes the "Y"/"N" visibility flags into the request just before sending, so they match the
     * checkboxes at that moment.
     */
    private void setCommunicationVisibility() {
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName()
                .equalsIgnoreCase("TEACHER_ROLE")) {
            if (binding.studentCheckBox.isChecked()) {
                viewModel.getCreateRequest().setCommunicationVisibilityToStudent
                        ("Y");
            } else {
                viewModel.getCreateRequest().setCommunicationVisibilityToStudent
                        ("N");
            }
            if (binding.parentCheckBox.isChecked()) {
                viewModel.getCreateRequest().setCommunicationVisibilityToParent("Y");
            } else {
                viewModel.getCreateRequest().setCommunicationVisibilityToParent("N");
            }
        } else {
            // For roles other than teacher the checkboxes are ignored and both flags are always
            // "N".
            viewModel.getCreateRequest().setCommunicationVisibilityToStudent
                    ("N");
            viewModel.getCreateRequest().setCommunicationVisibilityToParent("N");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; only the presence of data and its bundle decides what
        // happens. A null intent leaves the previous selection and the UI unchanged.
        if (requestCode == 125) {
            if (data != null) {
                Bundle bundle = data.getBundleExtra("STUDENT_BUNDLE");
                if (bundle != null) {

                    // The list is replaced even when it turns out empty; in that case the else
                    // branch below resets it to null.
                    selectedStudents = (List<StudentDetail>) bundle
                            .getSerializable("STUDENT_DETAIL");
                    if (selectedStudents != null && !selectedStudents.isEmpty()) {
                        levelId = bundle.getInt("LEVEL_ID", -1);
                        // Student recipients set created-for-student to "Y" and
                        // created-for-teacher to "N", undoing any earlier teacher pick.
                        viewModel.getCreateRequest().setCreatedForStudent("Y");
                        viewModel.getCreateRequest().setCreatedForTeacher("N");
                        List<Integer> studentId = new ArrayList<>();
                        StringBuilder stringBuilder = new StringBuilder();
                        // Builds the id list in selection order and joins the display names with
                        // ", ". For example, students A B and C D give ids [idA, idB] and the text
                        // "A B, C D".
                        for (int i = 0; i < selectedStudents.size(); i++) {
                            if (i == 0) {
                                studentId.add(selectedStudents.get(i).getStudentId());
                                stringBuilder.append(selectedStudents.get(i).getStudentFirstName()
                                        + " " + selectedStudents.get(i).getStudentLastName());
                            } else {
                                studentId.add(selectedStudents.get(i).getStudentId());
                                stringBuilder.append(", " + selectedStudents.get(i)
                                        .getStudentFirstName() + " " + selectedStudents.get(i)
                                        .getStudentLastName());
                            }
                        }
                        viewModel.getCreateRequest().setCommunicationForList(studentId);
                        binding.column1Text.setText(stringBuilder);
                    } else {
                        // An empty or missing selection hides both layouts and unchecks the radio
                        // group, so validation rejects the send until a recipient type is chosen
                        // again.
                        selectedStudents = null;
                        binding.selectStudentLayout.setVisibility(View.GONE);
                        binding.sendToLayout.setVisibility(View.GONE);
                        binding.communicationGroup.clearCheck();
                    }
                } else {
                    // A result without STUDENT_BUNDLE is treated the same as an empty selection.
                    selectedStudents = null;
                    binding.selectStudentLayout.setVisibility(View.GONE);
                    binding.sendToLayout.setVisibility(View.GONE);
                    binding.communicationGroup.clearCheck();
                }
            }
        } else if (requestCode == 225) {
            if (data != null) {
                Bundle bundle = data.getBundleExtra("TEACHER_BUNDLE");
                if (bundle != null) {
                    selectedTeacher = (TeacherDetail) bundle.getSerializable("TEACHER_DATA");
                    // A teacher whose role detail id is -1 counts as no selection and resets the
                    // screen as below.
                    if (selectedTeacher != null && selectedTeacher.getUserRoleDetailId() != -1) {
                        viewModel.getCreateRequest().setCreatedForStudent("N");
                        viewModel.getCreateRequest().setCreatedForTeacher("Y");
                        // The display name is used when present; otherwise first and last name are
                        // joined with a space.
                        String selectedTeacherName = selectedTeacher.getDisplayName() == null ?
                                selectedTeacher.getFirstName() + " " + selectedTeacher.getLastName() :
                                selectedTeacher.getDisplayName();
                        List<Integer> teacherId = new ArrayList<>();
                        // The request's recipient list always holds exactly one id for a teacher
                        // pick.
                        teacherId.add(selectedTeacher.getUserRoleDetailId());
                        viewModel.getCreateRequest().setCommunicationForList(teacherId);
                        binding.column1Text.setText(selectedTeacherName);
                    } else {
                        selectedTeacher = null;
                        binding.selectStudentLayout.setVisibility(View.GONE);
                        binding.sendToLayout.setVisibility(View.GONE);
                        binding.communicationGroup.clearCheck();

                    }
                } else {
                    // A result without TEACHER_BUNDLE is treated the same as an invalid teacher.
                    selectedTeacher = null;
                    binding.selectStudentLayout.setVisibility(View.GONE);
                    binding.sendToLayout.setVisibility(View.GONE);
                    binding.communicationGroup.clearCheck();
                }
            }

        }
    }

    /**
     * Each check runs even after an earlier one fails, so the subject, the description and the
     * recipient problems are all reported in one pass. The length limits come from string
     * resources parsed with Integer.parseInt, and the same resource fills in the error message.
     */
    private boolean validateInputs() {

        boolean valid = true;

        // The subject checks are ordered blank, then minimum, then maximum, and only the first
        // failure is shown. A valid subject clears any earlier error.
        if (StringUtils.isBlank(binding.subjectEdit.getText().toString())) {
            InputValidator.showEditTextError(binding.subjectEdit, getString(R.string.error_enter_title));
            valid = false;
        } else if (!InputValidator.hasMinLength(binding.subjectEdit.getText().toString(), Integer.parseInt(getString(R.string.MinLengthTwo)))) {
            InputValidator.showEditTextError(binding.subjectEdit, String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthTwo)));
            valid = false;
        } else if (!InputValidator.hasMaxLength(binding.subjectEdit.getText().toString(), Integer.parseInt(getString(R.string.MaxLengthThirty)))) {
            InputValidator.showEditTextError(binding.subjectEdit, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthThirty)));
            valid = false;
        } else {
            binding.subjectEdit.setError(null);
        }

        // The description has no minimum length check, only blank and maximum checks.
        if (StringUtils.isBlank(binding.descriptionEdit.getText().toString())) {
            InputValidator.showEditTextError(binding.descriptionEdit, getString(R.string.error_quiz_description));
            valid = false;
        } else if (!InputValidator.hasMaxLength(binding.descriptionEdit.getText().toString(), Integer.parseInt(getString(R.string.MaxLengthFiveHundred)))) {
            InputValidator.showEditTextError(binding.descriptionEdit, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthFiveHundred)));
            valid = false;
        } else {
            binding.descriptionEdit.setError(null);
        }

        // RadioGroup returns -1 when no button is checked, which means no recipient type was
        // chosen. The toast wording depends on the role.
        if (binding.communicationGroup.getCheckedRadioButtonId() ==
                -1) {
            if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName()
                    .equalsIgnoreCase("TEACHER_ROLE")) {
                CommonHelper.showToast(context, context.getString(R.string
                        .toast_communication_for_radio_group), Toast.LENGTH_SHORT);
            } else {
                CommonHelper.showToast(context, context.getString(R.string
                        .toast_communication_for_radio_group_teacher), Toast.LENGTH_SHORT);
            }
            valid = false;
        } else if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName()
                .equalsIgnoreCase("TEACHER_ROLE")) {
            /*student selected*/
            if (binding.studentRadio.isChecked()) {
                // A teacher sending to students must tick at least one of the student and parent
                // checkboxes; the school-admin choice has no such check.
                if (!binding.studentCheckBox.isChecked() && !binding.parentCheckBox.isChecked()) {
                    CommonHelper.showToast(context, context.getString(R.string
                            .toast_communication_for_select_one), Toast.LENGTH_SHORT);
                    valid = false;
                }
            }
        }

        return valid;
    }

    private void showSoftKeyboard() {
        // The keyboard is shown only when some view has focus; with none focused, nothing happens.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT asks for the keyboard as a non-explicit request, so the system may
            // decline to show it.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }

    }

}
