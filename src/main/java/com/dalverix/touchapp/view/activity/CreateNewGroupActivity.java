package com.dalverix.touchapp.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.InputFilter;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.GroupDetailBinding;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.presenter.GroupPresenter;
import com.dalverix.touchapp.model.entity.group.GroupDetail;
import com.dalverix.touchapp.model.entity.group.Member;
import com.dalverix.touchapp.model.entity.group.UserRoleDetailId;
import com.dalverix.touchapp.model.entity.other.FileWithPath;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.GroupDetailResponse;
import com.dalverix.touchapp.model.entity.response.UploadImageResponse;
import com.dalverix.touchapp.tagEditText.TagsEditText;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.FileUtils;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.util.InputValidator;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.fragment.AnnouncementController;
import com.dalverix.touchapp.view.fragment.LoginFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Screen for creating a group, or for editing one when started with IS_EDIT true and a non-zero
 * GROUP_ID. The submit button goes on to SelectMemberActivity with the request. In edit mode, the
 * action-bar done item saves directly instead.
 */
public class CreateNewGroupActivity extends BaseActivity implements View.OnClickListener, TabSelectionListener {
    private Activity activityContext;
    private GroupPresenter groupService;
    private GroupDetailBinding binding;
    private boolean isGroupLoaded;
    private GroupDetailResponse groupDetailResponse;
    private Uri photoUri;
    /**
     * These request codes must stay distinct, because onActivityResult dispatches on them.
     */
    private int requestCodeCamera = 0;
    private int requestCodeGallery = 1;
    private int requestCodeThumbnail = 2;
    private final int defaultValue = 1;


    private GroupDetail groupDetail;
    private int groupId;
    private boolean isEditMode;
    /*flag for checking that image is choosed or not*/
    private boolean imageChanged;
    /**
     * Set just before the full-size camera capture starts, and read back in handleCameraResult.
     */
    private String cameraImagePath;
    /**
     * Set only when Glide delivers the picked image. The edit-mode submit checks it before
     * uploading.
     */
    private Bitmap logoBitmap = null;
    /**
     * The compressed image file. It is handed to SelectMemberActivity and deleted after a
     * successful submitGroup.
     */
    private File imageFile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        // The same GroupDetail instance is bound to the form and set on the request.
        // validateInputs reads this object and the request sends it, so both must keep referring
        // to the same instance.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_newgroup_layout);
        groupService = new GroupPresenter(activityContext);
        groupDetail = new GroupDetail();
        binding.setGroup(groupDetail);
        groupService.getRequest().setGroupDetail(groupDetail);
        setTitleText(getString(R.string.title_create_group));

        // This must run after binding and groupService are created, because it uses both.
        loadIntentExtras();
        binding.image3.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);

        EditText[] editTexts = {binding.descriptionEdit, binding.nameEdit, binding.tagsEdit};
        for (EditText editText : editTexts) {
            // setFilters replaces any filters already on these fields with the single emoji
            // filter.
            editText.setFilters(new InputFilter[]{CommonHelper.getEmojiFilter(this)});
        }

    }

    /*get bundle data from intent*/
    private void loadIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        /*if edit mode is on or off*/
        if (bundle != null) {
            // getInt returns 0 when GROUP_ID is absent, so no group is loaded then, even if
            // IS_EDIT is true.
            isEditMode = bundle.getBoolean("IS_EDIT", false);
            groupId = bundle.getInt("GROUP_ID");
            /*In edit mode Load this group detail.*/
            if (isEditMode && groupId != 0) {
                groupService.getRequest().getGroupDetail().setId(groupId);
                // The form stays hidden until populateForm shows it after a successful load. If
                // the load fails, it stays hidden.
                binding.scrollView.setVisibility(View.GONE);
                loadGroupDetail();
                setTitleText(getString(R.string.title_update_group));
                binding.submitButton.setText(getString(R.string.btn_update_member));
            }

        }
    }

    /*set default value for group setting*/
    private void applyDefaultGroupSettings() {
        // These values are forced on every submit and after loading a group, so any type or access
        // type from the server is overwritten.
        groupDetail.setType(null);
        groupDetail.setAccessType("PRIVATE");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgcamera:
                /*Check storag permission and open dialog.
                 * Android marshmallow version and above check*/
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    /*checking for read, write and camera permission*/
                    if (!hasStoragePermissions()) {
                        // Request code 1 must match the check in onRequestPermissionsResult. Below
                        // API 23, the permissions are granted at install, so the dialog opens
                        // directly.
                        CommonHelper.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
                    } else {
                        /*Open dialog to choose the source through camera or gallery*/
                        showImageSourceDialog();
                    }
                } else {
                    /*Open dialog to choose the source through camera or gallery*/
                    showImageSourceDialog();
                }
                break;
            case R.id.btnsubmit:
                applyDefaultGroupSettings();
                collectTags();

                if (isEditMode) {
                    /*Its is update group mode*/
                    if (imageChanged && logoBitmap != null) {
                        /*upload image and then select group members*/
                        uploadLogoThenSubmit(false);
                    } else {
                        /*save only group data first then add group members list*/
                        saveAndSelectMembers(groupService.getRequest().getGroupDetail().getLogoURL(), true);
                    }

                } else {
                    /*its create group mode*/
                    if (!StringUtils.isBlank(groupService.getRequest().getImagePath())) {
                        /*Uploading image first and the apply created group logic*/
                        uploadLogoThenSubmit(false);
                    } else {
                        /*save only group data first then add group members list*/
                        saveAndSelectMembers("", false);
                    }


                }

                break;
        }
    }

    /*collect tags from edittext and save into the group object*/
    private void collectTags() {
        /**
         * Get the tags from the control and place it in same array.
         */
        List<String> tagList = new ArrayList<>();
        // Blank tags (after trimming) are dropped, but kept tags are stored untrimmed, so [" a ",
        // " "] becomes [" a "]. If every tag is blank, the request's tag list is left as it was
        // and the field is cleared. If there are no tags at all, an empty list is set.
        if (binding.tagsEdit.getmTags() != null && !binding.tagsEdit.getmTags().isEmpty()) {
            /*Collect tags here from tag edit text*/
            for (TagsEditText.Tag tag : binding.tagsEdit.getmTags()) {
                /*Add tags into the list which are not null or balank.*/
                if (!StringUtils.isBlank(tag.getValue().trim())) {
                    tagList.add(tag.getValue());
                }
            }

            /*It will save that list tag into the server call model.
             * Which one will send to the server for creating the group*/
            if (!tagList.isEmpty()) {
                groupService.getRequest().getGroupDetail().setTags(tagList);
            } else {
                binding.tagsEdit.setText(null);
            }

        } else {
            groupService.getRequest().getGroupDetail().setTags(tagList);
            binding.tagsEdit.setText(null);
        }
    }

    /*In edit mode submit button is on actionbar*/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.done_menu, menu);
        MenuItem doneMenuItem = menu.findItem(R.id.done_menu);
        // The done item is shown only in edit mode, and only after the group detail has loaded.
        if (isEditMode && isGroupLoaded) {
            doneMenuItem.setVisible(true);
        } else {
            doneMenuItem.setVisible(false);
        }
        return true;
    }

    /*Actionbar button click event*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.done_menu) {
            applyDefaultGroupSettings();
            collectTags();
            /*If any changes on groups, whick should reflect to the server.*/
            if (imageChanged) {
                /*first submit image the update entire form.*/
                uploadLogoThenSubmit(true);
            } else if (StringUtils.isBlank(groupDetail.getName())) {
                /*A cleared name is refused with the error validateInputs shows for it.*/
                InputValidator.showEditTextError(binding.descriptionEdit, getString(R.string.error_group_name));
            } else {
                /*Save updated group.*/
                submitGroup();
            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /*this method called on upload image on button click*/
    private void uploadLogoThenSubmit(final boolean isUpdate) {
        // Nothing is uploaded when validation fails; the field errors are shown instead.
        if (validateInputs()) {
            groupService.uploadImage(response ->
            {
                /*Get data from image upload response and update the group detail object*/
                if (response != null) {
                    try {
                        UploadImageResponse uploadImageResponse = (UploadImageResponse) response;
                        // Only status 200 counts as success; any other status shows the server
                        // message. A null response is ignored, and cast or handler exceptions are
                        // only logged.
                        if (uploadImageResponse.getStatus() == 200) {
                            /*Check group is update or not.
                             * If group is not updated then it will go to next page
                             * If updation then it will save the entire group object
                             * */
                            if (isUpdate) {
                                // On the action-bar path, the uploaded URL is stored here before
                                // saving. On the other path, saveAndSelectMembers stores it.
                                groupService.getRequest().getGroupDetail().setLogoURL(uploadImageResponse.getImageURL());
                                submitGroup();
                            } else {
                                /*save created group and select members logic & logic for updating the group*/
                                saveAndSelectMembers(uploadImageResponse.getImageURL(), isEditMode);
                            }

                        } else {
                            CustomToast.show(activityContext, uploadImageResponse.getMessage(), 0);
                        }
                    } catch (Exception ex) {
                        Log.e(LoginFragment.class.getName(), "Error in getResponse: " + ex.getMessage());
                    }
                }
            }, binding.layoutA);
        }

    }

    private void submitGroup() {
        groupService.createGroup(response ->
        {
            /*Submit group*/
            if (response != null) {
                try {
                    BaseResponse createGroupResponse = (BaseResponse) response;
                    if (createGroupResponse.getStatus() == 200) {
                        CommonHelper.showToast(activityContext, CommonHelper.getStringByName(activityContext, createGroupResponse.getMessage()), 0);
                        /**
                         * Delete the created file
                         */
                        if (imageFile != null && imageFile.exists()) {
                            imageFile.delete();
                        }
                        /**
                         * Reloading MainActivity
                         */
                        Bundle bundle = new Bundle();
                        bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_Group);
                        navigateToActivity(activityContext, MainActivity.class, true, true, bundle);

                    } else {
                        CustomToast.show(activityContext, createGroupResponse.getMessage(), 0);
                    }
                } catch (Exception ex) {
                    Log.e(AnnouncementController.class.getName(), "Error in getResponse: " + ex.getMessage());
                }
            }
        }, binding.layoutA);
    }

    /**
     * loading the group details in Edit Mode
     */
    private void loadGroupDetail() {
        groupService.loadGroupDetail(response ->
        {
            if (response != null) {
                try {
                    GroupDetailResponse groupDetailResponse = (GroupDetailResponse) response;
                    if (groupDetailResponse.getStatus() == 200) {
                        // The response is stored before populateForm, which reads it from this
                        // field.
                        this.groupDetailResponse = groupDetailResponse;
                        isGroupLoaded = true;
                        // Shows the done item now that the group is loaded.
                        invalidateOptionsMenu();
                        populateForm();
                    } else {
                        CustomToast.show(activityContext, groupDetailResponse.getMessage(), 0);
                    }
                } catch (Exception ex) {
                    Log.e(AnnouncementController.class.getName(), "Error in getResponse: " + ex.getMessage());
                }
            }
        }, binding.layoutA, groupId);
    }

    /*initialize the group details from server in edit mode*/
    private void populateForm() {
        // The loaded group detail replaces the field and is rebound to the form. Line 367 sets the
        // same object on the request, so the form, validateInputs and the request keep sharing one
        // instance, as they do after onCreate.
        groupDetail = groupDetailResponse.getGroupDetail();
        binding.setGroup(groupDetail);
        /*laod tags as per previous data*/
        if (groupDetailResponse.getGroupDetail().getTags() != null && !groupDetailResponse.getGroupDetail().getTags().isEmpty()) {
            String tagArray[] = new String[groupDetailResponse.getGroupDetail().getTags().size()];
            for (int i = 0; i < groupDetailResponse.getGroupDetail().getTags().size(); i++) {
                tagArray[i] = groupDetailResponse.getGroupDetail().getTags().get(i);
            }
            binding.tagsEdit.setTags(tagArray);
        }
        /*apply default settings on group */
        applyDefaultGroupSettings();

        /*load logo url in the circular imageview*/
        if (!StringUtils.isBlank(groupDetailResponse.getGroupDetail().getLogoURL())) {
            // The full URL is the base plus the relative logo path, e.g. "base/" + "logo.png"
            // gives "base/logo.png".
            String logoUrl = groupDetailResponse.getGroupDetail().getBaseImageURL() + groupDetailResponse.getGroupDetail().getLogoURL();
            loadLogoUrl(logoUrl);

        }
        /*check for member list and set select memebers list into the presenter*/
        if (groupDetailResponse.getMemberList() != null && !groupDetailResponse.getMemberList().isEmpty()) {
            // Each member id is wrapped as a UserRoleDetailId. With an empty or null member list,
            // the request's previous selection is left untouched.
            List<UserRoleDetailId> userRoleDetailIdList = new ArrayList<>();
            for (Member member : groupDetailResponse.getMemberList()) {
                UserRoleDetailId userRoleDetailId = new UserRoleDetailId();
                userRoleDetailId.setUserRoleDetailId(member.getId());
                userRoleDetailIdList.add(userRoleDetailId);
            }
            groupService.getRequest().setSelectedMembersList(userRoleDetailIdList);
        }
        /*save data into presenter*/
        groupService.getRequest().setGroupDetail(groupDetailResponse.getGroupDetail());
        binding.scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Load bitmap from url an set the result into the imageview
     */
    private void loadLogoUrl(String logoUrl) {


        /**
         * Default image in circle image if image not loaded
         */
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.group_default_vector, null);
        CommonHelper.loadRoundedImage(activityContext, logoUrl, drawable, binding.image2);

    }

    /*save and redirecting to the group member list*/
    private void saveAndSelectMembers(String logoUrl, boolean isUpdate) {

        if (validateInputs()) {
            // This overwrites the logo URL with the value given: the empty string in create mode
            // without an image, or the existing URL in edit mode without a new image.
            groupService.getRequest().getGroupDetail().setLogoURL(logoUrl);
            groupService.getRequest().getGroupDetail().setCreatedByUserId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());

            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_UPDATE_GROUP", isUpdate);
            // IMAGE_FILE is added only when a compressed file exists on disk.
            if (imageFile != null && imageFile.exists()) {
                bundle.putString("IMAGE_FILE", imageFile.getPath());
            }
            // The whole request is passed by serialization, so it must stay Serializable.
            bundle.putSerializable("CREATE_GROUP_DATA", groupService.getRequest());
            navigateToActivity(this, SelectMemberActivity.class, false, false, bundle);

        }

    }

    /**
     * Show dialog for select image from camera or gallery
     */
    private void showImageSourceDialog() {
        // onImageSourceSelected matches the chosen item by its label text, so these three labels
        // must stay distinct.
        final CharSequence[] items = {getString(R.string.take_photo), getString(R.string.choose_from_library),
                getString(R.string.Cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
        builder.setTitle(getString(R.string.add_photo));
        builder.setItems(items, (dialog, item) -> onImageSourceSelected(items, dialog, item));
        builder.show();
    }

    private void onImageSourceSelected(CharSequence[] items, DialogInterface dialog, int item) {

        /**
         * Getting user selection for image
         */
        if (items[item].equals(getString(R.string.take_photo))) {
            /**
             * Camera button
             */
            try {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // On API 19 and below, no output file is passed. The camera returns only a
                // thumbnail bitmap in the "data" extra, which handleThumbnailResult reads. Newer
                // versions write the full image to a FileProvider URI.
                if (android.os.Build.VERSION.SDK_INT <= 19) {
                    startActivityForResult(takePictureIntent, requestCodeThumbnail);
                } else {

                    FileWithPath fileWithPath = null;
                    try {
                        // If the output file cannot be created, the error is logged and the camera
                        // is not started.
                        fileWithPath = CommonHelper.createImageFile(Environment.DIRECTORY_DCIM);
                        cameraImagePath = fileWithPath.getFilePath();
                    } catch (IOException e) {

                        Crashlytics.log(e.getMessage());
                        return;
                    }

                    if (fileWithPath != null) {
                        // The authority string must match the FileProvider declared for the app,
                        // or getUriForFile throws and the camera is not started.
                        photoUri = FileProvider.getUriForFile(this, "com.dalverix.touchapp.provider", fileWithPath.getFile());
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        // The camera is started only if some app can handle the capture intent;
                        // otherwise nothing happens.
                        if (takePictureIntent.resolveActivity(activityContext.getPackageManager()) != null) {
                            startActivityForResult(takePictureIntent, requestCodeCamera);
                        }

                    }
                }

            } catch (Exception e) {
                Crashlytics.log(e.getMessage());
            }
        } else if (items[item].equals(getString(R.string.choose_from_library))) {
            /**
             * Choose from library button
             */
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select File"), requestCodeGallery);
        } else if (items[item].equals(getString(R.string.Cancel))) {
            dialog.dismiss();
        }
    }

    /**
     * >>>>>>>>>>>>>>>>> Override method to get the image result from camera or gallery<<<<<<<<<<<<<<<<<<
     *
     * @param requestCode - request code of image
     * @param resultCode  - result code of the started activity
     * @param data        - return data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        /**
         * Check request code and get the image result.
         */
        if (resultCode == Activity.RESULT_OK) {
            // Results other than RESULT_OK are ignored, so a cancelled pick leaves the previous
            // image and path in place.
            if (requestCode == requestCodeCamera) {
                handleCameraResult(data);
            } else if (requestCode == requestCodeThumbnail) {
                /**
                 * Handling for thimb nail screen
                 */
                handleThumbnailResult(data);
            } else if (requestCode == requestCodeGallery) {
                handleGalleryResult(data);
            }
        }
    }

    /*load image in the imageview from the selected image*/
    private void loadSelectedImage(Uri selectedImgUri) {
        File imgFile = FileUtils.getFileFromUri(this, selectedImgUri);

        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.group_default_vector, null);

        Glide.with(activityContext)
                .load(imgFile)
                .asBitmap()
                .centerCrop()
                .error(drawable)
                .placeholder(drawable)
                .into(new BitmapImageViewTarget(binding.image2) {
                    @Override
                    protected void setResource(Bitmap bitmap) {
                        // Storing the delivered bitmap here is what lets the edit-mode submit see
                        // that an image is ready.
                        logoBitmap = bitmap;
                        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(activityContext.getResources(), bitmap);
                        roundedBitmapDrawable.setCircular(true);
                        binding.image2.setImageDrawable(roundedBitmapDrawable);

                    }
                });

    }

    /**
     * Get the uri of bitmap.
     */
    public Uri saveBitmapToUri(Context context, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // The bitmap is stored in MediaStore under the title "Title", and the returned string is
        // parsed as the image URI.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /*get selected image url from camera
     * and save into the imagefile */
    private void handleCameraResult(Intent result) {
        try {
            // The photo location comes from cameraImagePath, saved when the camera was launched,
            // and not from the result intent.
            Uri selectedImgUri = Uri.parse(cameraImagePath);

            // The new file is scanned so the media store can resolve its path.
            CommonHelper.scanMediaFile(this, selectedImgUri.getPath());

            if (FileUtils.getPathFromUri(this, selectedImgUri) != null) {

                File imgFile = new File(FileUtils.getPathFromUri(this, selectedImgUri));

                /**
                 * return when image file is empty
                 */
                if (imgFile.length() == 0) {
                    return;
                }
                /**
                 * compress the image file and get new file and uri
                 */
                FileWithPath compressedFileWithPath = CommonHelper.compressImage(FileUtils.getPathFromUri(this, selectedImgUri), imgFile);
                /**
                 * getting the new file and uri when file compressed
                 */
                if (compressedFileWithPath != null && compressedFileWithPath.getFile() != null) {
                    imageFile = compressedFileWithPath.getFile();
                }
                if (compressedFileWithPath != null && compressedFileWithPath.getUri() != null) {
                    selectedImgUri = compressedFileWithPath.getUri();
                }
                /**
                 * save image path and load image in imageView
                 */
                groupService.getRequest().setImagePath(FileUtils.getPathFromUri(activityContext, selectedImgUri));
                // imageChanged is set only in edit mode. Create mode decides whether to upload
                // from the request's image path instead.
                if (isEditMode) {
                    imageChanged = true;
                }

                loadSelectedImage(selectedImgUri);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    /*get selected image url from thumbnail camera
     * and save into the imagefile */
    private void handleThumbnailResult(Intent result) {
        try {
            // The thumbnail bitmap arrives in the "data" extra of the result.
            Bitmap thumbnail = (Bitmap) result.getExtras().get("data");
            Uri selectedImgUri = saveBitmapToUri(activityContext, thumbnail);
            if (FileUtils.getPathFromUri(this, selectedImgUri) != null) {
                File imgFile = new File(FileUtils.getPathFromUri(this, selectedImgUri));

                /**
                 * compress the image file and get new file and uri
                 */
                FileWithPath compressedFileWithPath = CommonHelper.compressImage(FileUtils.getPathFromUri(this, selectedImgUri), imgFile);
                /**
                 * getting the new file and uri when file compressed
                 */
                if (compressedFileWithPath != null && compressedFileWithPath.getFile() != null) {
                    imageFile = compressedFileWithPath.getFile();
                }
                if (compressedFileWithPath != null && compressedFileWithPath.getUri() != null) {
                    selectedImgUri = compressedFileWithPath.getUri();
                }
                /**
                 * save image path and load image in imageView
                 */
                groupService.getRequest().setImagePath(FileUtils.getPathFromUri(activityContext, selectedImgUri));
                if (isEditMode) {
                    imageChanged = true;
                }
                loadSelectedImage(selectedImgUri);
            }
        } catch (Exception e) {
            Crashlytics.log(e.getMessage());
        }

    }

    /*get selected image url from Gallery
     * and save into the imagefile */
    private void handleGalleryResult(Intent result) {
        try {
            /**
             * Get image extensions from resources and convert it to list.
             */
            String[] imageExtensions = getResources().getStringArray(R.array.imageExtension);
            Uri selectedImgUri = result.getData();
            String filePath = FileUtils.getPathFromUri(this, selectedImgUri);
            if (StringUtils.isBlank(filePath)) {
                return;
            }
            List<String> imageExtensionLst = Arrays.asList(imageExtensions);
            String exten = CommonHelper.getFileExtension(filePath);

            // The extension is lower-cased before the lookup, so "IMG.JPG" matches an entry "jpg".
            // A blank path returns earlier without a message.
            if (!imageExtensionLst.contains(exten.toLowerCase())) {
                CommonHelper.showToast(activityContext, getString(R.string.error_image_format), 1);
                return;
            }
            /**
             * compress the image file and get new file and uri
             */
            FileWithPath compressedFileWithPath = CommonHelper.compressImage(filePath, new File(filePath));
            /**
             * getting the new file when file compressed
             */
            if (compressedFileWithPath != null && compressedFileWithPath != null) {
                imageFile = compressedFileWithPath.getFile();
            }
            // The preview loads the original gallery URI before it is swapped for the compressed
            // one. The camera paths preview the compressed URI instead.
            loadSelectedImage(selectedImgUri);
            if (compressedFileWithPath != null && compressedFileWithPath.getUri() != null) {
                selectedImgUri = compressedFileWithPath.getUri();
            }
            /**
             * save image path into the request
             */
            groupService.getRequest().setImagePath(FileUtils.getPathFromUri(this, selectedImgUri));
            if (isEditMode) {
                imageChanged = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If any permission is denied, a dialog is shown with the value 18, which onDialogConfirmed
        // checks. Otherwise the image source dialog opens.
        if (requestCode == 1) {
            if (CommonHelper.hasPermissionDenied(permissions, grantResults)) {
                CommonHelper.showPermissionDialog(activityContext,
                        getString(R.string.title_permission),
                        getString(R.string.message_permission), getString(R.string.ok), getString(R.string.Cancel), false, this, 18);
            } else {
                showImageSourceDialog();
            }
        }
    }

    /*validate the form view*/
    private boolean validateInputs() {
        boolean ret = true;
        // Name rules are checked in order: blank, minimum length, maximum length, then the
        // character pattern. Only the first failure is shown. The limits are parsed from string
        // resources, so those must hold plain integers.
        if (StringUtils.isBlank(groupDetail.getName())) {
            InputValidator.showEditTextError(binding.descriptionEdit, getString(R.string.error_group_name));
            ret = false;
        } else if (!InputValidator.hasMinLength(groupDetail.getName(), Integer.parseInt(getString(R.string.MinLengthTwo)))) {
            InputValidator.showEditTextError(binding.descriptionEdit, String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthTwo)));
            ret = false;
        } else if (!InputValidator.hasMaxLength(groupDetail.getName(), Integer.parseInt(getString(R.string.MaxLengthThirty)))) {
            InputValidator.showEditTextError(binding.descriptionEdit, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthThirty)));
            ret = false;
        } else if (!InputValidator.matchesTrimmedRegex(groupDetail.getName(), "[a-zA-Z\u0080-\u9fff ]*$")) {
            InputValidator.showEditTextError(binding.descriptionEdit, getString(R.string.only_alphabet_allow));
            ret = false;
        } else {
            binding.descriptionEdit.setError(null);
        }

        // The display name follows the same rules. The blank case also moves focus to the field.
        // Both fields are always checked, so both errors can show at once.
        if (StringUtils.isBlank(groupDetail.getDisplayName())) {
            binding.nameEdit.setError(getString(R.string.error_display_name));
            CommonHelper.focusView(binding.nameEdit);
            ret = false;
        } else if (!InputValidator.hasMinLength(groupDetail.getDisplayName(), Integer.parseInt(getString(R.string.MinLengthTwo)))) {
            InputValidator.showEditTextError(binding.nameEdit, String.format(getString(R.string.minLengthMessage), getString(R.string.MinLengthTwo)));
            ret = false;
        } else if (!InputValidator.hasMaxLength(groupDetail.getDisplayName(), Integer.parseInt(getString(R.string.MaxLengthThirty)))) {
            InputValidator.showEditTextError(binding.nameEdit, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthThirty)));
            ret = false;
        } else if (!InputValidator.matchesTrimmedRegex(groupDetail.getDisplayName(), "[a-zA-Z\u0080-\u9fff ]*$")) {
            InputValidator.showEditTextError(binding.nameEdit, getString(R.string.only_alphabet_allow));
            ret = false;
        } else {
            binding.nameEdit.setError(null);
        }

        // Every tag is checked, and the last failing check sets the error shown. Duplicates are
        // exact, case-sensitive matches of the untrimmed value, so "a" and "a" fail but "a" and
        // "A" pass. A tag longer than 30 characters also fails.
        if (binding.tagsEdit.getmTags() != null && !binding.tagsEdit.getmTags().isEmpty()) {
            List<String> tagArray = new ArrayList<String>();
            /*Collect tags here from tag edit text*/
            for (TagsEditText.Tag tag : binding.tagsEdit.getmTags()) {
                /*Add tags into the list and check for duplicate and too long tags.*/
                if (!tagArray.contains(tag.getValue())) {
                    tagArray.add(tag.getValue());
                    if (tag.getValue().length() > 30) {
                        ret = false;
                        binding.tagsEdit.setError(getString(R.string.error_for_max_char_tag));
                        binding.tagsEdit.requestFocus();
                    }
                } else {
                    binding.tagsEdit.setError(getString(R.string.error_same_tag));
                    binding.tagsEdit.requestFocus();
                    ret = false;
                }


            }
            // The total text limit is checked first. The count limit applies only when that
            // passes, so 16 short tags fail here with error_for_tag.
            if (!InputValidator.hasMaxLength(binding.tagsEdit.getText().toString(), Integer.parseInt(getString(R.string.MaxLengthFiveHundred)))) {
                InputValidator.showEditTextError(binding.tagsEdit, String.format(getString(R.string.MaxLengthErrorMessage), getString(R.string.MaxLengthFiveHundred)));
                ret = false;
            } else if (tagArray.size() > 15) {
                ret = false;
                binding.tagsEdit.setError(getString(R.string.error_for_tag));
                binding.tagsEdit.requestFocus();
            }

        }


        return ret;
    }

    /**
     * method is called check the permission for storage and camera
     */
    private boolean hasStoragePermissions() {
        int readExternalStorage = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeExternalStorage = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int camera = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
        // All three permissions must be granted. If any is missing, all three are requested
        // together.
        return readExternalStorage == PackageManager.PERMISSION_GRANTED && writeExternalStorage == PackageManager.PERMISSION_GRANTED && camera == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onDialogConfirmed(int tabType) {
        // 18 matches the value passed to showPermissionDialog when a permission is denied.
        if (tabType == 18) {
            CommonHelper.openAppSettings(this);
        }
    }

    @Override
    public void onDialogDeclined(int tabType) {
    }


}
