/*
 * Lets a signed-in teacher, student or parent edit their first and last name, email, contact
 * number and profile picture, plus gender for students, starting from an EditProfileDetails passed
 * in the launching intent. The presenter's request object is the shared state: onCreate fills it
 * from the details and hands the presenter to the layout, the image handlers store the chosen
 * image there, and validation and the update calls read it back. On save, a changed or newly added
 * contact number first triggers an OTP, which is checked on the device against the code the server
 * returns. A newly taken or picked image is uploaded before the role-specific update; otherwise
 * the update runs directly with the avatar URL. On success the cached current user is changed and
 * saved, a sticky event is posted, and the activity finishes with result code 3.
 */
package com.dalverix.touchapp.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.databinding.EditProfileBinding;
import com.dalverix.touchapp.databinding.OtpVerifyBaseBinding;
import com.dalverix.touchapp.presenter.ProfilePresenter;
import com.dalverix.touchapp.model.entity.myProfile.EditProfileDetails;
import com.dalverix.touchapp.model.entity.other.Event;
import com.dalverix.touchapp.model.entity.other.FileWithPath;
import com.dalverix.touchapp.util.ApiConstants;
import com.dalverix.touchapp.util.BlurTransformation;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.FileUtils;
import com.dalverix.touchapp.util.InputValidator;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.CustomToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * Separate Activity to open from parent/student/teacher edit profile screen.
 */
public class MyProfileEditDetailActivity extends BaseActivity implements View.OnClickListener, TabSelectionListener {
    private EditProfileBinding binding;
    /**
     * Presenter whose getRequest() object collects every value sent by the upload and update
     * calls; it is handed to the layout in onCreate, so the form and this class share the same
     * request.
     */
    private ProfilePresenter profileController;
    private Context context;

    /**
     * Profile detail serializable model
     */
    private EditProfileDetails profileDetails;
    /**
     * Request codes for camera capture and image library
     */
    private int captureRequestCode = 0, pickRequestCode = 1;
    /**
     * Request codes for avatar selection and camera thumbnail
     */
    private int avatarRequestCode = 200, thumbnailRequestCode = 2;
    /**
     * Request code for runtime permissions
     */
    private final int permissionRequestCode = 1;
    /**
     * Selected image url path.
     */
    private String profileImageUrl, cameraImagePath, avatarFullUrl = "", otpCode = null;
    /**
     * Selected file to upload
     */
    private File imageFile;
    /**
     * Contact no entered in activity before update
     */
    private String previousContactNo;
    /**
     * editMode comes from the EDIT_PROFILE extra and only changes the save button label;
     * imageChanged is set by the camera, thumbnail and library handlers and makes a save upload
     * the image before updating the profile.
     */
    private boolean editMode, imageChanged;

    /**
     * On Create.
     *
     * @param savedInstanceState Saved Instance state.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_myprofile_edit_detail);
        // The presenter must exist before populateFields runs, because that method writes the
        // intent values into its request.
        profileController = new ProfilePresenter(context);
        setToolbarTitle(getString(R.string.edit_profile));
        // Must run before populateFields, which reads the profileDetails this call stores; when
        // the details extra is missing it calls finish().
        initProfileFromIntent();
        populateFields();
        // The presenter is bound only after populateFields has filled its request, so the layout
        // receives the pre-filled values.
        binding.setProfile(profileController);
        binding.saveButton.setOnClickListener(this);
        binding.imageProfile.setOnClickListener(this);
        /* Set input filter so emoji can't be entered in any edittext */
        for (EditText editText : new EditText[]{binding.firstNameField, binding.lastNameField, binding.emailField})
            editText.setFilters(new InputFilter[]{CommonHelper.getEmojiFilter(this)});
    }

    /**
     * Get profile details from intent.
     */
    private void initProfileFromIntent() {
        Bundle extras = getIntent().getExtras();
        editMode = extras.getBoolean("EDIT_PROFILE");
        if (extras != null) {
            if (extras.getSerializable("EDIT_PROFILE_DETAIL") != null) {
                // Visibility of the picture control: teachers always see it, any other role sees
                // it when the organization allows picture changes, and parents without that
                // permission have it hidden. A student without the permission is not matched by
                // any branch, so the layout's default visibility stays in place.
                if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("TEACHER_ROLE")) {
                    binding.imageProfile.setVisibility(View.VISIBLE);
                } else if (ClassConnectApp.getEventState().getCurrentUser().isAllowChangeProfilePicForOrganization()) {
                    binding.imageProfile.setVisibility(View.VISIBLE);
                } else if (!ClassConnectApp.getEventState().getCurrentUser().isAllowChangeProfilePicForOrganization() && ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE")) {
                    binding.imageProfile.setVisibility(View.GONE);
                }
                // editMode only swaps the save button label to the verify-and-update text; the
                // save flow itself does not read it.
                if (editMode) {
                    binding.saveButton.setText(R.string.lbl_verify_update);
                }
                // Stores the deserialized details that populateFields, submitProfileUpdate and the
                // image loading read.
                setProfileDetails((EditProfileDetails) extras.getSerializable("EDIT_PROFILE_DETAIL"));
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Method to populate data in fields.
     */
    private void populateFields() {
        // Blank values are skipped, so the request keeps whatever it held before for that field.
        if (!StringUtils.isBlank(getProfileDetails().getFirstName())) {
            profileController.getRequest().setFirstName(getProfileDetails().getFirstName());
        }
        if (!StringUtils.isBlank(getProfileDetails().getLastName())) {
            profileController.getRequest().setLastName(getProfileDetails().getLastName());
        }
        if (!StringUtils.isBlank(getProfileDetails().getEmail())) {
            profileController.getRequest().setEmail(getProfileDetails().getEmail());
        }
        if (!StringUtils.isBlank(getProfileDetails().getContactNo())) {
            profileController.getRequest().setContactNo(getProfileDetails().getContactNo());
            // previousContactNo is set only when a number already existed, so it stays null
            // otherwise; onClick treats a null previous number with a non-blank entered number as
            // a new number that needs OTP verification.
            previousContactNo = getProfileDetails().getContactNo();
        }
        // The stored image URL is relative: it is copied into the request unchanged, while the
        // preview below prepends the base image URL.
        profileController.getRequest().setProfileImageUrl(getProfileDetails().getUserRoleDetailProfileImageUrl());
        // Teachers get a blurred copy of the image as the header background (staticBg false);
        // other roles keep the fixed background.
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("TEACHER_ROLE")) {
            loadProfileImage(getProfileDetails().getBaseImageUrl() + getProfileDetails().getUserRoleDetailProfileImageUrl(), false);
        } else {
            /*Background should be fixed in case of parent or student.*/
            loadProfileImage(getProfileDetails().getBaseImageUrl() + getProfileDetails().getUserRoleDetailProfileImageUrl(), true);
        }

        // The gender row is shown only to students. The stored gender is compared
        // case-insensitively with the localized male and female strings; any other value leaves
        // both radios unchecked, which validateInputs then rejects.
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("STUDENT_ROLE")) { // Show gender option
            binding.genderLayout.setVisibility(View.VISIBLE);
            if (!StringUtils.isBlank(getProfileDetails().getGender())) {
                profileController.getRequest().setGender(getProfileDetails().getGender());
                if (getProfileDetails().getGender().equalsIgnoreCase(getString(R.string.male))) {
                    binding.radioMale.setChecked(true);
                    binding.radioFemale.setChecked(false);
                } else if (getProfileDetails().getGender().equalsIgnoreCase(getString(R.string.female))) {
                    binding.radioFemale.setChecked(true);
                    binding.radioMale.setChecked(false);
                }
            }
        } else {
            binding.genderLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.editSaveButton:
                // Copies the checked radio into the request before validation so the student
                // update sends the chosen gender.
                if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("STUDENT_ROLE")) {
                    saveGenderSelection();
                }
                // Once validation passes, the next step depends on the contact number. If a
                // previous number existed and the entered one differs (compared ignoring case), or
                // no previous number existed and one was entered, an OTP is sent first. For
                // example, previous "9876543210" and entered "9876543211" sends an OTP, while an
                // unchanged number skips it.
                if (validateInputs()) {
                    // With a new image the second OTP argument is true, so after verification the
                    // flow continues with submitProfileUpdate, which uploads the image before
                    // updating; without one it is false and updateProfile runs directly.
                    if (imageChanged) {
                        if (!StringUtils.isBlank(previousContactNo) && !StringUtils.isBlank(profileController.getRequest().getContactNo())) {
                            if (!previousContactNo.equalsIgnoreCase(profileController.getRequest().getContactNo())) {
                                sendVerificationOtp(false, true);
                            } else {
                                submitProfileUpdate();
                            }
                        } else if (StringUtils.isBlank(previousContactNo) && !StringUtils.isBlank(profileController.getRequest().getContactNo())) {
                            sendVerificationOtp(false, true);
                        } else {
                            submitProfileUpdate();
                        }
                    } else {
                        if (!StringUtils.isBlank(previousContactNo) && !StringUtils.isBlank(profileController.getRequest().getContactNo())) {
                            if (!previousContactNo.equalsIgnoreCase(profileController.getRequest().getContactNo())) {
                                sendVerificationOtp(false, false);
                            } else {
                                // getAvatarFullUrl() is "" unless an avatar was picked, and
                                // updateProfile leaves the cached image URL alone when the URL is
                                // blank.
                                updateProfile(getAvatarFullUrl());
                            }
                        } else if (StringUtils.isBlank(previousContactNo) && !StringUtils.isBlank(profileController.getRequest().getContactNo())) {
                            sendVerificationOtp(false, false);
                        } else {
                            updateProfile(getAvatarFullUrl());
                        }
                    }
                }
                break;
            case R.id.imageCamera:
                // Students whose organization does not allow picture changes can only choose an
                // avatar, so no permissions or source dialog are needed.
                if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("STUDENT_ROLE") && !ClassConnectApp.getEventState().getCurrentUser().isAllowChangeProfilePicForOrganization()) {
                    startActivityForResult(new Intent(this, AvatarActivity.class), avatarRequestCode);
                } else {
                    // Runtime permissions exist only from API 23; on older versions they are
                    // granted at install time, so the dialog opens directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!hasStoragePermissions()) {
                            // The answer arrives in onRequestPermissionsResult, which opens the
                            // source dialog once all three permissions are granted.
                            CommonHelper.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, permissionRequestCode);
                        } else {
                            showImageSourceDialog();
                        }
                    } else {
                        showImageSourceDialog();
                    }
                }
                break;

        }
    }

    /**
     * <p>Method to sent otp using mobile number.</p>
     *
     * @param isResend - for resend
     */
    private void sendVerificationOtp(boolean isResend, boolean student) {
        // Asynchronous: the code is requested from the server and everything below runs later in
        // the callback.
        profileController.sendOtpOnMobile(response -> {
            try {
                if (response != null) {
                    // On status 200 with a non-blank message, that message is kept as the expected
                    // OTP code for the local comparison in showOtpDialog.
                    if (response.getStatus() == 200) {
                        if (!StringUtils.isBlank(response.getMessage())) {
                            /*
                             * Show Success Message.
                             */
                            CommonHelper.showToast(context, getString(R.string.toast_otp_send_sucess), Toast.LENGTH_SHORT);
                            otpCode = response.getMessage();
                            // A resend only refreshes otpCode; the dialog that is already open
                            // stays and is compared against the new code.
                            if (!isResend) {
                                showOtpDialog(student);
                            }
                        }
                    } else {
                        // On failure the server message is used as the name of a string resource
                        // to look up and show.
                        CustomToast.show(context, CommonHelper.getStringByName(context, response.getMessage()), Toast.LENGTH_SHORT);
                    }
                }
            } catch (Exception e) {
                // Any exception is logged to Crashlytics only; the user gets no message.
                Crashlytics.logException(e);
            }
        });
    }

    /**
     * Method to show OTP Dialog.
     */
    private void showOtpDialog(boolean student) {
        final OtpVerifyBaseBinding verifyBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_verify_otp_view, null, false);
        final Dialog otpDialog = new Dialog(context);
        otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only the verify match or the cancel button closes it.
        otpDialog.setCancelable(false);
        otpDialog.setContentView(verifyBinding.getRoot());
        if (otpDialog.getWindow() != null) {
            // Makes the dialog span the full screen width while its height wraps the content.
            otpDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        verifyBinding.verifyButton.setOnClickListener(view -> {
            // Both the trimmed entry and the stored code must be non-blank; the match is exact and
            // case-sensitive.
            if (!StringUtils.isBlank(verifyBinding.activationCodeEdit.getText().toString().trim()) && !StringUtils.isBlank(otpCode)) {
                if (otpCode.equals(verifyBinding.activationCodeEdit.getText().toString().trim())) {
                    // true means a new image exists, so the image is uploaded before the profile
                    // update; false updates directly with the avatar URL.
                    if (student) {
                        submitProfileUpdate();
                    } else {
                        updateProfile(getAvatarFullUrl());
                    }
                    // The dialog closes only on a match; a wrong code shows a toast and leaves it
                    // open for another try.
                    otpDialog.dismiss();
                } else {
                    CommonHelper.showToast(context, getString(R.string.error_verify_code), Toast.LENGTH_SHORT);
                }
            } else {
                CommonHelper.showToast(context, getString(R.string.error_verify_code), Toast.LENGTH_SHORT);
            }
        });
        // Cancelling drops the whole save: no update is sent and the form stays as edited.
        verifyBinding.cancelButton.setOnClickListener(view -> otpDialog.dismiss());

        verifyBinding.resendText.setOnClickListener(view -> {
            // isResend is true, so a successful resend does not open a second dialog.
            sendVerificationOtp(true, student);
        });
        otpDialog.show();
    }

    /**
     * Chooses the presenter call by role; each one sends the shared request. On status 200 it
     * copies name, contact and email into the cached current user, replaces its image URL when
     * profileUrl is non-blank, saves the user, posts the event and finishes. A role other than
     * teacher, student or parent matches no branch, so nothing is sent.
     */
    private void updateProfile(String profileUrl) {
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("TEACHER_ROLE")) {
            //Teacher API Hit
            profileController.updateTeacherProfile(response -> {
                try {
                    if (response != null) {
                        if (response.getStatus() == 200) {
                            ClassConnectApp.getEventState().getCurrentUser().setUserFirstName(profileController.getRequest().getFirstName());
                            ClassConnectApp.getEventState().getCurrentUser().setUserLastName(profileController.getRequest().getLastName());
                            ClassConnectApp.getEventState().getCurrentUser().setContactNo(profileController.getRequest().getContactNo());
                            ClassConnectApp.getEventState().getCurrentUser().setEmailAddress(profileController.getRequest().getEmail());
                            // Only the teacher branch deletes the compressed image file after a
                            // successful update.
                            if (imageFile != null && imageFile.exists()) {
                                imageFile.delete();
                            }
                            // A blank profileUrl, such as the "" avatar default, keeps the cached
                            // image URL unchanged.
                            if (!StringUtils.isBlank(profileUrl)) {
                                ClassConnectApp.getEventState().getCurrentUser().setUserProfileImageUrl(profileUrl);
                            }
                            // Saved after all in-memory changes so the stored copy matches the
                            // cached user.
                            CommonHelper.saveCurrentUser(ClassConnectApp.getEventState().getCurrentUser());
                            // Posted before finishing so the event is already waiting when the
                            // previous screen resumes.
                            postDrawerUpdate();
                            finishWithResult();
                        } else {
                            CustomToast.show(context, CommonHelper.getStringByName(context, response.getMessage()), Toast.LENGTH_SHORT);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }, binding.coordinatorLayout);
        } else if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("STUDENT_ROLE")) {
            //Student API Hit
            profileController.updateStudentProfile(response -> {
                try {
                    if (response != null) {
                        if (response.getStatus() == 200) {
                            ClassConnectApp.getEventState().getCurrentUser().setUserFirstName(profileController.getRequest().getFirstName());
                            ClassConnectApp.getEventState().getCurrentUser().setUserLastName(profileController.getRequest().getLastName());
                            ClassConnectApp.getEventState().getCurrentUser().setContactNo(profileController.getRequest().getContactNo());
                            ClassConnectApp.getEventState().getCurrentUser().setEmailAddress(profileController.getRequest().getEmail());
                            // Gender is normalized: anything that is not the male string, ignoring
                            // case, is stored as the female string.
                            if (!StringUtils.isBlank(profileController.getRequest().getGender())) {
                                if (profileController.getRequest().getGender().equalsIgnoreCase(getString(R.string.male))) {
                                    ClassConnectApp.getEventState().getCurrentUser().setGender(getString(R.string.male));
                                } else {
                                    ClassConnectApp.getEventState().getCurrentUser().setGender(getString(R.string.female));
                                }
                            }
                            if (!StringUtils.isBlank(profileUrl)) {
                                ClassConnectApp.getEventState().getCurrentUser().setUserProfileImageUrl(profileUrl);
                            }
                            CommonHelper.saveCurrentUser(ClassConnectApp.getEventState().getCurrentUser());
                            postDrawerUpdate();
                            finishWithResult();
                        } else {
                            CustomToast.show(context, CommonHelper.getStringByName(context, response.getMessage()), Toast.LENGTH_SHORT);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }, binding.coordinatorLayout);
        } else if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE")) {
            //Parent API Hit
            profileController.updateParentProfile(response -> {
                try {
                    if (response != null) {
                        if (response.getStatus() == 200) {
                            ClassConnectApp.getEventState().getCurrentUser().setUserFirstName(profileController.getRequest().getFirstName());
                            ClassConnectApp.getEventState().getCurrentUser().setUserLastName(profileController.getRequest().getLastName());
                            ClassConnectApp.getEventState().getCurrentUser().setContactNo(profileController.getRequest().getContactNo());
                            ClassConnectApp.getEventState().getCurrentUser().setEmailAddress(profileController.getRequest().getEmail());
                            if (!StringUtils.isBlank(profileUrl)) {
                                ClassConnectApp.getEventState().getCurrentUser().setUserProfileImageUrl(profileUrl);
                            }
                            CommonHelper.saveCurrentUser(ClassConnectApp.getEventState().getCurrentUser());
                            postDrawerUpdate();
                            finishWithResult();
                        } else {
                            CustomToast.show(context, CommonHelper.getStringByName(context, response.getMessage()), Toast.LENGTH_SHORT);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }, binding.coordinatorLayout);
        }

    }

    /**
     * Finish activity with result.
     */
    private void finishWithResult() {
        // Uses the custom result code 3 rather than RESULT_OK, so the caller has to check for 3 to
        // detect a saved profile.
        setResult(3, new Intent());
        finish();
    }

    /**
     * Post Event for update of Drawer image., user name.
     */
    private void postDrawerUpdate() {
        Event event = new Event();
        event.setDrawerImageUpdate(true);
        // Sticky, so a subscriber that registers after this activity closes still receives the
        // event carrying the drawer image flag.
        EventBus.getDefault().postSticky(event);
    }

    /**
     * Validate Fields here.
     *
     * @return True or false.
     */
    private boolean validateInputs() {
        // Every check runs even after a failure, so errors for all invalid fields appear at once.
        boolean isInputsValid = true;
        // Allows only ASCII letters, spaces and characters from U+0080 to U+9FFF, so digits and
        // ASCII punctuation fail; for example "Anne-Marie" fails because of the hyphen.
        String name = "[a-zA-Z\u0080-\u9fff ]*$";
        /* Check for first name. */
        if (StringUtils.isBlank(profileController.getRequest().getFirstName())) {
            InputValidator.showEditTextError(binding.firstNameField, getString(R.string.error_my_firstname));
            isInputsValid = false;
        } else if (!InputValidator.hasMinLength(profileController.getRequest().getFirstName(), Integer.parseInt(getString(R.string.MinLengthTwo)))) {
            InputValidator.showEditTextError(binding.firstNameField, String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthTwo)));
            isInputsValid = false;
        } else if (!InputValidator.hasMaxLength(profileController.getRequest().getFirstName(),
                Integer.parseInt(getString(R.string.MaxLengthThirty)))) {
            InputValidator.showEditTextError(binding.firstNameField, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthThirty)));
            isInputsValid = false;
        } else {
            if (InputValidator.matchesTrimmedRegex(profileController.getRequest().getFirstName(), name)) {
                binding.firstNameField.setError(null);
            } else {
                InputValidator.showEditTextError(binding.firstNameField, String.format(getString(R.string.regexErrorMessage), getString(R.string.hint_firstname)));
                isInputsValid = false;
            }

        }
        /* Check for last name. */
        if (StringUtils.isBlank(profileController.getRequest().getLastName())) {
            InputValidator.showEditTextError(binding.lastNameField, getString(R.string.error_my_lastname));
            isInputsValid = false;
        } else if (!InputValidator.hasMinLength(profileController.getRequest().getLastName(), Integer.parseInt(getString(R.string.MinLengthTwo)))) {
            InputValidator.showEditTextError(binding.lastNameField, String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthTwo)));
            isInputsValid = false;
        } else if (!InputValidator.hasMaxLength(profileController.getRequest().getLastName(),
                Integer.parseInt(getString(R.string.MaxLengthThirty)))) {
            InputValidator.showEditTextError(binding.lastNameField, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthThirty)));
            isInputsValid = false;
        } else {
            if (InputValidator.matchesTrimmedRegex(profileController.getRequest().getLastName(), name)) {
                binding.lastNameField.setError(null);
            } else {
                InputValidator.showEditTextError(binding.lastNameField, String.format(getString(R.string.regexErrorMessage), getString(R.string.hint_lastname)));
                isInputsValid = false;
            }

        }

        /* Check for email address. */
        if (!StringUtils.isBlank(profileController.getRequest().getEmail())) {
            if (!InputValidator.hasMaxLength(profileController.getRequest().getEmail(), Integer.parseInt(getString(R.string.MaxLengthFifty)))) {
                InputValidator.showEditTextError(binding.emailField, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthFifty)));
                isInputsValid = false;
            } else {
                if (InputValidator.isValidEmail(profileController.getRequest().getEmail())) {
                    binding.emailField.setError(null);
                } else {
                    InputValidator.showEditTextError(binding.emailField, getString(R.string.error_email_not_valid));
                    isInputsValid = false;
                }
            }
        }

        /* Check for contact number. */
        if (!StringUtils.isBlank(profileController.getRequest().getContactNo())) {
            if (!InputValidator.hasMinLength(profileController.getRequest().getContactNo(),
                    Integer.parseInt(getString(R.string.MinLengthTen)))) {
                InputValidator.showEditTextError(binding.contactNoField, String.format(getString(R.string.minLengthMessageForContact), getString(R.string.MinLengthTen)));
                isInputsValid = false;
            } else if (!InputValidator.hasMaxLength(profileController.getRequest().getContactNo(),
                    Integer.parseInt(getString(R.string.MaxLengthTwelve)))) {
                InputValidator.showEditTextError(binding.contactNoField, String.format(getString(R.string.MaxLengthErrorMessageForContact), getString(R.string.MaxLengthTwelve)));
                isInputsValid = false;
            } else {
                binding.contactNoField.setError(null);
            }
        } else {
            InputValidator.showEditTextError(binding.contactNoField, getString(R.string.error_contact));
            isInputsValid = false;
        }

        // Students must pick a gender; since radios have no field error, a toast is shown instead.
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("STUDENT_ROLE")) {
            if (binding.radioGender.getCheckedRadioButtonId() == -1) {
                CommonHelper.showToast(this, getString(R.string.error_select_gender), Toast.LENGTH_LONG);
                isInputsValid = false;
            }
        }

        return isInputsValid;

    }

    /**
     * Upload the selected image, then submit update request
     */
    private void submitProfileUpdate() {
        // The image handlers stored the local file path in the request's image URL; on status 200
        // it is replaced with the server's relative URL before the update sends the request, while
        // the full URL (base plus relative path) goes to updateProfile for the cached user.
        profileController.uploadProfileImage(response -> {
            try {
                if (response != null) {
                    if (response.getStatus() == 200) {
                        profileController.getRequest().setProfileImageUrl(response.getImageURL());
                        updateProfile(response.getBaseImageURL() + response.getImageURL());
                    } else {
                        // On failure nothing is updated and the OTP dialog, if one was used, has
                        // already closed.
                        CustomToast.show(context, CommonHelper.getStringByName(context, response.getMessage()), Toast.LENGTH_SHORT);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }, binding.coordinatorLayout, getProfileDetails().getOrganizationId(), ClassConnectApp.getEventState().getCurrentUser().getUserRoleName());
    }

    /**
     * Check whether storage and camera permissions are granted.
     */
    private boolean hasStoragePermissions() {
        int p1 = android.support.v4.content.ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int p2 = android.support.v4.content.ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int p3 = android.support.v4.content.ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA);
        // All three must be granted; one missing makes onClick request the whole set again.
        return p1 == PackageManager.PERMISSION_GRANTED && p2 == PackageManager.PERMISSION_GRANTED && p3 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * To open dialog to choose image source i.e camera or library
     */
    private void showImageSourceDialog() {
        final CharSequence[] items;
        // Students allowed to change their picture get an extra avatar option; the others get
        // camera, library and cancel only. Choices are matched by their localized label text.
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("STUDENT_ROLE") && ClassConnectApp.getEventState().getCurrentUser().isAllowChangeProfilePicForOrganization()) {
            items = new CharSequence[]{getString(R.string.take_photo), getString(R.string.choose_from_library), getString(R.string.choose_avatar), getString(R.string.Cancel)};
        } else {
            items = new CharSequence[]{getString(R.string.take_photo), getString(R.string.choose_from_library), getString(R.string.Cancel)};
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getString(R.string.add_photo));
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals(getString(R.string.take_photo))) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Up to API 19 the camera is started without EXTRA_OUTPUT, so it returns only a
                // small bitmap in the "data" extra that handleThumbnailResult reads; newer
                // versions write the full image into a file shared through FileProvider.
                if (Build.VERSION.SDK_INT <= 19) {
                    startActivityForResult(takePictureIntent, thumbnailRequestCode);
                } else {
                    try {
                        // The path is kept in cameraImagePath because the camera result intent
                        // does not carry it; handleCaptureResult reads it back.
                        FileWithPath fileWithPath = CommonHelper.createImageFile(Environment.DIRECTORY_DCIM);
                        cameraImagePath = fileWithPath.getFilePath();
                        // When no file was created, the camera is not started and nothing is shown
                        // to the user.
                        if (fileWithPath.getFile() != null) {
                            // The authority string must match the provider declared in the app
                            // manifest, or getUriForFile throws.
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, "com.dalverix.touchapp.provider",
                                    fileWithPath.getFile()));
                            startActivityForResult(takePictureIntent, captureRequestCode);
                        }
                    } catch (IOException e) {
                        /* Error occurred while creating the File */
                        Crashlytics.log(e.getMessage());
                    }
                }
            } else if (items[item].equals(getString(R.string.choose_from_library))) {
                //For image
                Intent intent = new Intent();
                // Any image MIME type is accepted here; handlePickResult then checks the file
                // extension.
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select File"), pickRequestCode);
            } else if (items[item].equals(getString(R.string.choose_avatar))) {
                startActivityForResult(new Intent(this, AvatarActivity.class), avatarRequestCode);
            } else if (items[item].equals(getString(R.string.Cancel))) {
                dialog.dismiss();
            }
        });
        /* Show Alert Dialog */
        builder.show();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled capture, are ignored. pickRequestCode
        // and permissionRequestCode are both 1, but permission answers arrive in
        // onRequestPermissionsResult, not here.
        if (resultCode == RESULT_OK) {
            if (requestCode == captureRequestCode) {
                handleCaptureResult(data);
            } else if (requestCode == thumbnailRequestCode) {
                handleThumbnailResult(data);
            } else if (requestCode == pickRequestCode) {
                handlePickResult(data);
            } else if (requestCode == avatarRequestCode) {
                // An avatar sets its relative URL in the request and keeps its full URL for
                // updateProfile. imageChanged is not set, so a save skips the upload and passes
                // this full URL.
                setProfileImageUrl(data.getStringExtra("AVATAR_LOGO_URL"));
                setAvatarFullUrl(data.getStringExtra("AVATAR_FULL_URL"));
                profileController.getRequest().setProfileImageUrl(getProfileImageUrl());
                loadProfileImage(getAvatarFullUrl(), true);
            }
        }
    }

    /**
     * Method to load avatar image in profile from library
     *
     * @param imageUrl - Url path
     * @param staticBg - for background of profile blurred or static
     */
    private void loadProfileImage(String imageUrl, boolean staticBg) {
        Drawable loadingImage = ResourcesCompat.getDrawable(getResources(), R.drawable.user_default_vector, null);
        Drawable loadingBg = ResourcesCompat.getDrawable(getResources(), R.drawable.main_background, null);
        // The image is always shown as a circle; the blurred background is loaded only when
        // staticBg is false.
        CommonHelper.loadRoundedImage(context, imageUrl, loadingImage, binding.imageCamera);
        if (!staticBg)
            CommonHelper.loadImageWithTransform(context, new BlurTransformation(context, ApiConstants.defaultLimit),
                    imageUrl, loadingBg, binding.profileBackButton);
    }

    /**
     * To show selected image on profile ImageView.
     *
     * @param selectedImageUri - Uri of the selected image
     */
    private void loadImagePreview(Uri selectedImageUri) {
        // The URI is turned into a File so Glide loads straight from disk.
        File file = FileUtils.getFileFromUri(context, selectedImageUri);
        Drawable loadingImage = ResourcesCompat.getDrawable(getResources(), R.drawable.user_default_vector, null);
        Drawable loadingBg = ResourcesCompat.getDrawable(getResources(), R.drawable.main_background, null);
        Glide.with(context).load(file)
                .asBitmap().centerCrop()
                .error(loadingImage)
                .placeholder(loadingImage)
                .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(binding.imageCamera) {
                    @Override
                    protected void setResource(Bitmap bitmap) {
                        RoundedBitmapDrawable drawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                        drawable.setCircular(true);
                        binding.imageCamera.setImageDrawable(drawable);
                    }
                });
        // Only teachers get the blurred background preview, matching populateFields.
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equalsIgnoreCase("TEACHER_ROLE"))
            Glide.with(context).load(file)
                    .centerCrop().bitmapTransform(new com.bumptech.glide.load.Transformation[]{new BlurTransformation(context, ApiConstants.defaultLimit)})
                    .error(loadingBg).placeholder(loadingImage).into(binding.profileBackButton);
    }

    /**
     * Save bitmap to gallery.
     *
     * @param inContext   Context.
     * @param inImageData Bitmap Data.
     * @return Resultant Uri.
     */
    public Uri saveBitmapToGallery(final Context inContext, final Bitmap inImageData) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        inImageData.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        String imageTitle = "Title";
        String imageDescription = null;
        // insertImage returns the new gallery entry's content URI as a string; a null return makes
        // Uri.parse throw, and handleThumbnailResult catches and logs that.
        String url = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImageData,
                imageTitle, imageDescription);
        // Shows the saved picture right away with the fixed background.
        loadProfileImage(url, true);
        return Uri.parse(url);

    }


    /**
     * To handle Image from Camera
     *
     * @param data - Intent Data
     */
    private void handleCaptureResult(Intent data) {
        try {

            // cameraImagePath was set when the capture started; scanning the file makes it visible
            // to the media store.
            Uri resultUri = Uri.parse(cameraImagePath);
            CommonHelper.scanMediaFile(this, resultUri.getPath());
            if (FileUtils.getFilePath(context, resultUri) != null) {
                File previousImageFile = new File(FileUtils.getFilePath(context, resultUri));
                // A zero-length file means the camera wrote nothing, so the method returns and
                // leaves the request and imageChanged unchanged.
                if (previousImageFile.length() == 0) {
                    return;
                }
                // Compression may produce a new file and URI; each is used only when present,
                // otherwise the original capture is kept.
                FileWithPath fileWithPath = CommonHelper.compressImage(FileUtils.getFilePath(context, resultUri), previousImageFile);
                if (fileWithPath != null && fileWithPath.getFile() != null) {
                    imageFile = fileWithPath.getFile();
                }
                if (fileWithPath != null && fileWithPath.getUri() != null) {
                    resultUri = fileWithPath.getUri();
                }
                // The request temporarily holds the local path; imageChanged makes the next save
                // upload the image first.
                profileController.getRequest().setProfileImageUrl(FileUtils.getFilePath(context, resultUri));
                imageChanged = true;
                loadImagePreview(resultUri);
            }
        } catch (Exception e) {
            // Failures are only printed, so the previous image stays selected.
            e.printStackTrace();
        }
    }

    /**
     * To handle Image from thumbnail of Camera
     *
     * @param data - Intent Data
     */
    private void handleThumbnailResult(Intent data) {
        try {
            // The small bitmap the camera returns when no output file was given.
            Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
            // The thumbnail is saved to the gallery first so it has a URI and file path that the
            // compression and upload can use.
            Uri imageUri = saveBitmapToGallery(context, thumbnail);
            if (FileUtils.getFilePath(this, imageUri) != null) {
                File previousImageFile = new File(FileUtils.getFilePath(this, imageUri));
                FileWithPath fileWithPath = CommonHelper.compressImage(FileUtils.getFilePath(this, imageUri),
                        previousImageFile);
                if (fileWithPath != null && fileWithPath.getFile() != null) {
                    imageFile = fileWithPath.getFile();
                }
                if (fileWithPath != null && fileWithPath.getUri() != null) {
                    imageUri = fileWithPath.getUri();
                }
                profileController.getRequest().setProfileImageUrl(FileUtils.getFilePath(context, imageUri));
                imageChanged = true;
                // Same end state as a full capture: local path in the request, imageChanged set,
                // circular preview shown.
                loadImagePreview(imageUri);
            }
        } catch (Exception e) {
            // Unlike the capture and library handlers, this one logs failures to Crashlytics.
            Crashlytics.log(e.getMessage());
        }
    }

    /**
     * To handle Image from Image Library
     *
     * @param data - Intent Data
     */
    private void handlePickResult(Intent data) {
        try {
            // The extension is lower-cased before lookup, so "PHOTO.JPG" matches an entry such as
            // "jpg".
            String[] imageExtension = getResources().getStringArray(R.array.imageExtension);
            Uri selectedImageUri = data.getData();
            String selectedFilePath = FileUtils.getFilePath(context, selectedImageUri);
            // A URI that cannot be resolved to a path is ignored without any message.
            if (StringUtils.isBlank(selectedFilePath)) return;
            if (!Arrays.asList(imageExtension).contains(CommonHelper.getFileExtension(selectedFilePath).toLowerCase())) {
                CommonHelper.showToast(this, getString(R.string.error_image_format), Toast.LENGTH_LONG);
                return;
            }
            File previousImageFile = new File(selectedFilePath);
            FileWithPath fileWithPath = CommonHelper.compressImage(selectedFilePath, previousImageFile);
            if (fileWithPath != null && fileWithPath.getFile() != null) {
                imageFile = fileWithPath.getFile();
            }
            if (fileWithPath != null && fileWithPath.getUri() != null) {
                selectedImageUri = fileWithPath.getUri();
            }
            // The flag is set before the request path, as in the other handlers, so a save uploads
            // this image.
            imageChanged = true;
            profileController.getRequest().setProfileImageUrl(FileUtils.getFilePath(context, selectedImageUri));
            loadImagePreview(selectedImageUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method to handle permissions request.
     *
     * @param requestCode  RequestCode.
     * @param permissions  Requested Permissions.
     * @param grantResults PermissionResult code
     **/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // Any denied permission shows a dialog tagged 18; confirming it opens the app settings
            // through onDialogConfirmed.
            if (CommonHelper.hasPermissionDenied(permissions, grantResults)) {
                CommonHelper.showPermissionDialog(this, getString(R.string.title_permission),
                        getString(R.string.message_permission),
                        getString(R.string.ok), getString(R.string.Cancel), false, this, 18);
            } else {
                showImageSourceDialog();
            }
        }
    }

    @Override
    public void onDialogConfirmed(int pos) {
        // 18 is the tag passed to showPermissionDialog above.
        if (pos == 18) {
            CommonHelper.openAppSettings(context);
        }
    }

    /**
     * The details from the intent; null if that extra was missing.
     */
    public EditProfileDetails getProfileDetails() {
        return profileDetails;
    }

    public void setProfileDetails(EditProfileDetails profileDetails) {
        this.profileDetails = profileDetails;
    }

    /**
     * Declining the permission dialog does nothing, so the picture stays unchanged.
     */
    @Override
    public void onDialogDeclined(int pos) {

    }

    /**
     * The avatar's relative URL from the avatar result; also copied into the request.
     */
    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    /**
     * "" until an avatar is picked, which updateProfile treats as no new image URL.
     */
    public String getAvatarFullUrl() {
        return avatarFullUrl;
    }

    public void setAvatarFullUrl(String avatarFullUrl) {
        this.avatarFullUrl = avatarFullUrl;
    }

    /**
     * Save gender for student data
     */
    private void saveGenderSelection() {
        // Maps the checked radio id to the localized male or female string; with nothing checked
        // the request keeps the gender set by populateFields.
        int selectedId = binding.radioGender.getCheckedRadioButtonId();
        if (binding.radioGender.getCheckedRadioButtonId() != -1) {
            //get currently checked radio button
            if (selectedId == R.id.radioMale) {
                profileController.getRequest().setGender(getString(R.string.male));
            } else if (selectedId == R.id.radioFemale) {
                profileController.getRequest().setGender(getString(R.string.female));
            }
        }
    }
}
