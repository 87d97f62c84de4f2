/*
 * Collects an announcement in a form and hands it to SelectGroupsActivity. One Announcement object
 * is given to the binding and the presenter's request, and isValid reads from it; in edit mode
 * onAnnouncementLoaded swaps in one filled from the server response. Each attachment is held
 * twice, as a local path picked through onActivityResult and as a URL the server already has, and
 * showAttachments previews the local one when both are set. Submit runs isValid, then
 * uploadAndSelectGroups, which either opens group selection at once or uploads first and continues
 * in onFilesUploaded with the returned URLs.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.text.InputFilter;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.DateSetListener;
import com.dalverix.touchapp.callback.TimeSetListener;
import com.dalverix.touchapp.databinding.AnnouncementBinding;
import com.dalverix.touchapp.model.entity.announcement.Announcement;
import com.dalverix.touchapp.model.entity.announcement.EditAnnouncement;
import com.dalverix.touchapp.model.entity.group.GroupDetail;
import com.dalverix.touchapp.model.entity.other.FileWithPath;
import com.dalverix.touchapp.model.entity.other.Group;
import com.dalverix.touchapp.model.entity.response.EditAnnouncementResponse;
import com.dalverix.touchapp.model.entity.response.UploadImageResponse;
import com.dalverix.touchapp.presenter.AnnouncementPresenter;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.DatePickerFragment;
import com.dalverix.touchapp.util.FileUtils;
import com.dalverix.touchapp.util.InputValidator;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.util.TimePickerFragment;
import com.dalverix.touchapp.view.custom.CustomToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Creates an announcement, or edits one ("IS_EDIT" with "ANNOUNCEMENT_ID"): title, description, an
 * optional publish date and time, an image and a PDF, and whether comments are allowed. Next
 * uploads newly picked files and goes on to SelectGroupsActivity (FROM_MODULE 2), which posts it.
 * "IS_FROM_CLASS_STORY" is passed on so the user returns to the list they came from.
 *
 * The binding's field names do not follow the views: linkEdit holds the title, contentEdit the
 * description, descriptionEdit the start date and titleEdit the start time (see
 * AddAnnouncementBindingImpl).
 */
public class AddNewAnnouncement extends BaseActivity implements View.OnClickListener, DateSetListener,
        TimeSetListener {

    /**
     * Request codes passed to startActivityForResult, so onActivityResult can tell an image pick
     * from a PDF pick.
     */
    private static final int PICK_IMAGE = 1;
    private static final int PICK_PDF = 2;
    /**
     * Compared against the lower-cased extension, so a file named PHOTO.JPG is accepted as well.
     */
    private static final List<String> IMAGE_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png");

    private Context context;
    private AnnouncementBinding binding;
    private AnnouncementPresenter presenter;
    private Announcement announcement;
    /**
     * Read from the intent in onCreate; both are passed on unchanged to SelectGroupsActivity.
     */
    private boolean isEdit;
    private boolean isFromClassStory;

    /**
     * Files picked on the device, still to be uploaded, and the URLs of the files the announcement
     * already has; a blank value means none.
     */
    private String localImagePath = "";
    private String localPdfPath = "";
    private String imageUrl = "";
    private String pdfUrl = "";
    /**
     * The compressed copy made of a picked image, if one was made; SelectGroupsActivity deletes it
     * once the announcement is posted.
     */
    private String compressedImagePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be bound before the presenter and the announcement are attached to the
        // binding below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_new_announcement);
        context = this;
        setToolbarTitle(getString(R.string.announcement));
        presenter = new AnnouncementPresenter(this);
        binding.setViewModel(presenter);
        // An empty announcement is set up front, so the form and the request have an object to
        // work on before any edit data arrives.
        setAnnouncement(new Announcement());

        // The caption next to the comment switch shows only when the organization allows comments.
        binding.titleText.setVisibility(ClassConnectApp.getEventState().getCurrentUser().isAllowCommentsForOrganization()
                ? View.VISIBLE : View.GONE);
        // Maps the switch to the 1 or 0 the request stores; the edit path also sets the value
        // directly.
        binding.allowSwitch.setOnCheckedChangeListener((button, checked) -> presenter.getRequest().setAllowComments(checked ? 1 : 0));
        binding.actionButton.setOnClickListener(this);
        binding.frameLayout.setOnClickListener(this);
        binding.contentLayout.setOnClickListener(this);
        binding.imageView.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        // The start date and time come from pickers only.
        binding.descriptionEdit.setFocusable(false);
        binding.descriptionEdit.setOnClickListener(this);
        binding.titleEdit.setFocusable(false);
        binding.titleEdit.setOnClickListener(this);
        // Title and description refuse emoji through the shared filter.
        for (EditText editText : new EditText[]{binding.linkEdit, binding.contentEdit}) {
            editText.setFilters(new InputFilter[]{CommonHelper.getEmojiFilter(this)});
        }
        // Run once before any data arrives, so the image and PDF rows start hidden.
        showAttachments();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isEdit = extras.getBoolean("IS_EDIT", false);
            isFromClassStory = extras.getBoolean("IS_FROM_CLASS_STORY", false);
            if (isEdit) {
                // The form is filled asynchronously; until the response arrives the user sees the
                // empty announcement.
                presenter.editAnnouncement(this::onAnnouncementLoaded, binding.scrollView, extras.getInt("ANNOUNCEMENT_ID"));
            }
        }
    }

    private void setAnnouncement(Announcement announcement) {
        // The same instance goes to the request and the binding, and isValid reads it through this
        // field, so all three must be replaced together.
        this.announcement = announcement;
        presenter.getRequest().setAnnouncement(announcement);
        binding.setAnnouncement(announcement);
    }

    /**
     * Fills the form with the announcement being edited: its text, schedule, files, comment
     * setting and groups.
     */
    private void onAnnouncementLoaded(EditAnnouncementResponse response) {
        if (response != null) {
            try {
                // Any status other than 200, or a missing announcement, leaves the empty form and
                // shows the server's message instead.
                if (response.getStatus() == 200 && response.getAnnouncement() != null) {
                    EditAnnouncement edit = response.getAnnouncement();
                    Announcement loaded = new Announcement();
                    loaded.setAnnouncementId(edit.getAnnouncementId());
                    loaded.setTitle(edit.getTitle());
                    loaded.setDescription(edit.getDescription());
                    loaded.setStartDate(edit.getStartDate());
                    loaded.setStartTime(edit.getStartTime());
                    setAnnouncement(loaded);
                    // Null URLs become blank strings, because showAttachments and the upload logic
                    // treat blank as no file.
                    imageUrl = edit.getImageURL() == null ? "" : edit.getImageURL();
                    pdfUrl = edit.getAttachmentURL() == null ? "" : edit.getAttachmentURL();
                    binding.allowSwitch.setChecked(edit.getAllowComments() == 1);
                    // Set directly as well, because setChecked does not notify the listener when
                    // the switch is already in that state.
                    presenter.getRequest().setAllowComments(edit.getAllowComments());
                    if (edit.getGroupList() != null) {
                        List<Group> groups = new ArrayList<>();
                        for (GroupDetail groupDetail : edit.getGroupList()) {
                            // Only the group ids are carried over to the request; nothing else
                            // from GroupDetail is kept.
                            groups.add(new Group(groupDetail.getId()));
                        }
                        presenter.getRequest().setGroupList(groups);
                    }
                    showAttachments();
                } else {
                    CustomToast.show(context, response.getMessage(), 0);
                }
            } catch (Exception e) {
                // A malformed response is logged, and the form keeps whatever was filled in before
                // the failure.
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == binding.actionButton) {
            pickFile("image/*", PICK_IMAGE);
        } else if (view == binding.contentLayout) {
            pickFile("application/pdf", PICK_PDF);
        } else if (view == binding.frameLayout) {
            // Removes the image, new or already posted.
            localImagePath = "";
            imageUrl = "";
            showAttachments();
        } else if (view == binding.imageView) {
            // Removes the PDF in the same way, whether newly picked or already posted.
            localPdfPath = "";
            pdfUrl = "";
            showAttachments();
        } else if (view == binding.descriptionEdit) {
            // The minimum date is the current moment, so past days cannot be picked; 0 leaves the
            // latest date open.
            new DatePickerFragment(context, this, Calendar.getInstance().getTimeInMillis(), 0, "START_DATE")
                    .show(getSupportFragmentManager(), "START_DATE");
        } else if (view == binding.titleEdit) {
            new TimePickerFragment(context, this, "START_TIME").show(getSupportFragmentManager(), "START_TIME");
        } else if (view == binding.submitButton) {
            // The keyboard is hidden first, so error messages on the fields are not covered by it.
            CommonHelper.hideKeyboard(binding.linkEdit, context);
            if (isValid()) {
                uploadAndSelectGroups();
            }
        }
    }

    private void pickFile(String type, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_file)), requestCode);
    }

    /**
     * A picked image must be a JPEG or PNG and is compressed before upload; a picked file must be
     * a PDF.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one that returns no Uri, changes nothing.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // A Uri with no local file path, for example a content Uri whose provider has no data
        // column, is ignored with no message.
        String path = FileUtils.getPath(context, data.getData());
        if (StringUtils.isBlank(path)) {
            return;
        }
        String extension = CommonHelper.getFileExtension(path).toLowerCase();
        if (requestCode == PICK_IMAGE) {
            if (!IMAGE_EXTENSIONS.contains(extension)) {
                CommonHelper.showToast(context, getString(R.string.error_image_format), 0);
                return;
            }
            FileWithPath compressed = null;
            try {
                // On an IOException, or if compressImage returns null, the picked file is sent as
                // it is, and compressedImagePath stays blank so there is no copy to delete.
                compressed = CommonHelper.compressImage(path, new File(path));
            } catch (IOException e) {
                // the picked file itself is sent then
                Crashlytics.logException(e);
            }
            // A later image pick overwrites both fields, so only the most recent pick is uploaded.
            compressedImagePath = compressed != null ? compressed.getFile().getAbsolutePath() : "";
            localImagePath = compressed != null ? compressedImagePath : path;
        } else if (requestCode == PICK_PDF) {
            // The extension is compared with the pdf string resource, so the check follows
            // whatever that resource holds.
            if (!extension.equals(getString(R.string.pdf))) {
                CommonHelper.showToast(context, getString(R.string.selecte_pdf_file), 0);
                return;
            }
            localPdfPath = path;
        }
        showAttachments();
    }

    /**
     * The image preview with its remove button, and the PDF name with its remove button, show only
     * when there is such a file.
     */
    private void showAttachments() {
        // Only the local image is previewed while both exist; the URL shows again once the local
        // path is cleared after upload.
        String image = !StringUtils.isBlank(localImagePath) ? localImagePath : imageUrl;
        if (StringUtils.isBlank(image)) {
            binding.icon.setVisibility(View.GONE);
            binding.frameLayout.setVisibility(View.GONE);
        } else {
            binding.icon.setVisibility(View.VISIBLE);
            binding.frameLayout.setVisibility(View.VISIBLE);
            Drawable placeholder = ResourcesCompat.getDrawable(getResources(), R.drawable.main_background, null);
            CommonHelper.loadImage(context, image, placeholder, binding.icon);
        }
        String pdf = !StringUtils.isBlank(localPdfPath) ? localPdfPath : pdfUrl;
        if (StringUtils.isBlank(pdf)) {
            binding.layoutTop.setVisibility(View.GONE);
        } else {
            binding.layoutTop.setVisibility(View.VISIBLE);
            // Shows only the file name, the text after the last slash;
            // "/sdcard/Download/notes.pdf" shows as notes.pdf, and a value with no slash shows
            // whole.
            binding.dateText.setText(pdf.substring(pdf.lastIndexOf('/') + 1));
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Only the year, month and day are replaced, so the time fields keep the present time;
        // just the formatted date is used.
        calendar.set(year, month, dayOfMonth);
        binding.descriptionEdit.setText(CommonHelper.formatDate(calendar.getTimeInMillis(), getString(R.string.date_formate)));
        // Clears the error isValid sets when a time is given without a date.
        binding.inputLayoutDate.setError(null);
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        // Twelve-hour text with a marker, so hour 14 and minute 5 give 02:05 PM; only the date and
        // time text fields are set here.
        binding.titleEdit.setText(DateFormat.format("hh:mm aaa", calendar));
        // Clears the error isValid sets when a date is given without a time.
        binding.inputLayoutTitle.setError(null);
    }

    /**
     * A title is required and the description may have up to 500 characters. The publish date and
     * time are optional, but one needs the other.
     */
    private boolean isValid() {
        boolean valid = true;
        // The resource text is both parsed as the limit and shown in the message, so it must hold
        // a plain integer.
        String maxLength = getString(R.string.MaxLengthFiveHundred);
        if (StringUtils.isBlank(announcement.getTitle())) {
            binding.titleLayout.setError(getString(R.string.error_enter_title));
            valid = false;
        } else {
            binding.titleLayout.setError(null);
        }
        // A blank description skips the length check, since the description is optional.
        if (!StringUtils.isBlank(announcement.getDescription())
                && !InputValidator.hasMaxLength(announcement.getDescription(), Integer.parseInt(maxLength))) {
            binding.inputLayoutContent.setError(String.format(getString(R.string.MaxLengthErrorMessage), maxLength));
            valid = false;
        } else {
            binding.inputLayoutContent.setError(null);
        }
        boolean hasDate = !StringUtils.isBlank(announcement.getStartDate());
        boolean hasTime = !StringUtils.isBlank(announcement.getStartTime());
        // Both blank or both set passes. Only one set fails and marks the other field. These two
        // errors are cleared in onDateSet and onTimeSet, not here.
        if (hasTime && !hasDate) {
            binding.inputLayoutDate.setError(getString(R.string.error_startdate));
            valid = false;
        }
        if (hasDate && !hasTime) {
            binding.inputLayoutTitle.setError(getString(R.string.error_poll_start_time));
            valid = false;
        }
        return valid;
    }

    /**
     * Newly picked files are uploaded first; the request then carries the URLs of the files the
     * announcement keeps.
     */
    private void uploadAndSelectGroups() {
        // With no new files there is nothing to upload, and the request carries the kept URLs,
        // which may be blank.
        if (StringUtils.isBlank(localImagePath) && StringUtils.isBlank(localPdfPath)) {
            presenter.getRequest().setImagePath(imageUrl);
            presenter.getRequest().setPdfPath(pdfUrl);
            openGroupSelection();
            return;
        }
        presenter.getRequest().setImagePath(localImagePath);
        presenter.getRequest().setPdfPath(localPdfPath);
        // The local paths are placed on the request just before the upload, and onFilesUploaded
        // swaps them for the returned URLs.
        presenter.uploadImage(this::onFilesUploaded, binding.scrollView);
    }

    private void onFilesUploaded(UploadImageResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    // Only a side with a new local file takes the returned URL. With a new PDF and
                    // a kept image, imageUrl keeps its old value and pdfUrl takes the response's.
                    if (!StringUtils.isBlank(localImagePath)) {
                        imageUrl = response.getImageURL();
                    }
                    if (!StringUtils.isBlank(localPdfPath)) {
                        pdfUrl = response.getAttachmentURL();
                    }
                    // Clearing the local paths means a later submit goes straight to group
                    // selection without uploading the same files again.
                    localImagePath = "";
                    localPdfPath = "";
                    presenter.getRequest().setImagePath(imageUrl);
                    presenter.getRequest().setPdfPath(pdfUrl);
                    openGroupSelection();
                } else {
                    // On a failed upload the local paths stay set, so the next submit tries the
                    // upload again.
                    CustomToast.show(context, response.getMessage(), 0);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    private void openGroupSelection() {
        Bundle bundle = new Bundle();
        bundle.putInt("FROM_MODULE", 2);
        bundle.putBoolean("IS_UPDATE_ANNOUNCEMENT", isEdit);
        bundle.putBoolean("IS_FROM_CLASS_STORY", isFromClassStory);
        // The whole request goes along as a Serializable, including the text, schedule, file URLs,
        // comment flag and, when editing, the groups.
        bundle.putSerializable("CREATE_ANNOUNCEMENT_DATA", presenter.getRequest());
        // Blank when no compressed copy was made; otherwise the copy that SelectGroupsActivity
        // removes after posting.
        bundle.putString("IMAGE_FILE", compressedImagePath);
        navigateToActivity(context, SelectGroupsActivity.class, false, false, bundle);
    }
}
