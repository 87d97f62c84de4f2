/*
 * Lets a user write a new class story or edit an existing one. A story is a text description plus
 * an optional photo, local video, remote video or YouTube link. onCreate sets up the player state,
 * the binding, the picker tabs and, in edit mode, prefills the screen from the serialized story
 * and starts a server fetch for its comment setting and groups. Media picked in the pager
 * fragments arrives as a sticky EventMessage. On submit, the YouTube field is validated and any
 * local file is uploaded first; then the filled request goes to group selection or is saved. The
 * video player is prepared and released in onStart/onStop above SDK 23 and in onResume/onPause
 * otherwise, only while the static currentMediaUrl is non-blank.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.databinding.ClassStoryBinding;
import com.dalverix.touchapp.presenter.ClassStoryPresenter;
import com.dalverix.touchapp.model.entity.classStory.ClassStory;
import com.dalverix.touchapp.model.entity.group.GroupDetail;
import com.dalverix.touchapp.model.entity.other.EventMessage;
import com.dalverix.touchapp.model.entity.other.Group;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.MediaStoryDetailForEditResponse;
import com.dalverix.touchapp.model.entity.response.UploadImageResponse;
import com.dalverix.touchapp.util.AppConstants;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.InputValidator;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.fragment.CameraFragment;
import com.dalverix.touchapp.view.fragment.GalleryFragment;
import com.dalverix.touchapp.view.fragment.YouTubeFragment;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the click and switch listener, the bottom navigation callback target, the
 * ExoPlayer event listener and the player controller's visibility listener. All of these callbacks
 * update the same fields and bound views.
 */
public class CreateNewClassStoryActivity extends BaseActivity
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        TabSelectionListener, ExoPlayer.EventListener, com.google.android.exoplayer2.ui.PlaybackControlView.VisibilityListener {

    /**
     * Request code passed with the media permission request; onRequestPermissionsResult handles
     * only results that carry this code.
     */
    private final int requestMode = 2;
    private ClassStoryBinding binding;
    /**
     * Owns the story request that every step fills in: type, description, file path, attachment
     * URL, YouTube URL, comment flag and groups. It is also bound to the layout as its view model.
     */
    private ClassStoryPresenter storyUploader;
    private ClassStory classStory;
    /**
     * Holds three pages (camera, gallery, YouTube). Bottom tab n shows pager page n - 1, because
     * tab 0 is the keyboard and has no page.
     */
    private CreateNewClassStoryActivity.TabAdapter pagerAdapter;
    /**
     * One of "text", "Photo", "Video" or "Youtube", matched case-sensitively. It is set by
     * loadExtras and onEventBusEvent and read by selectTab to decide which attachment view to show
     * or hide.
     */
    private String mediaType;
    /**
     * isEdit and isFromPost come from the intent extras and are forwarded to group selection.
     * attachmentRemoved is set by the remove button and cleared whenever new media arrives.
     */
    private boolean isEdit, attachmentRemoved, isFromPost;
    /**
     * Static, so it outlives this activity; onCreate clears it for each new screen. Blank means no video to
     * play, the literal "file" marks a local file and anything else is a remote URL; the lifecycle
     * methods re-prepare the player only while it is non-blank.
     */
    public static String currentMediaUrl = "";
    /**
     * A new lock is created and acquired in every onResume and released in the matching onPause.
     */
    private PowerManager.WakeLock wakeLock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Starting paused and with no resume point means the first preparePlayer call neither
        // autoplays nor seeks. The static URL is cleared so that onStart/onResume do not
        // re-prepare media left over from an earlier instance of this screen.
        playWhenReady = false;
        resetResumeState();
        currentMediaUrl = "";
        // This bandwidth-metered factory is shared by all chunk, HLS and plain-file sources that
        // buildMediaSource creates.
        dataSourceFactory = buildDataSourceFactory(true);
        mainHandler = new Handler();
        // Installs the shared cookie manager as the process-wide default, but only when it is not
        // already the default. The static block limits it to cookies from the original server.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        super.onCreate(savedInstanceState);
        // The binding must exist before setupTabs and loadExtras, because both write to its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_new_post_story);
        storyUploader = new ClassStoryPresenter(this);
        setToolbarTitle(getString(R.string.post));
        // setupTabs has to run before loadExtras. The YouTube edit branch reads pagerAdapter and
        // skips opening the picker if the adapter is still null.
        setupTabs();
        loadExtras();
        if (ClassConnectApp.getEventState().getCurrentUser().isAllowCommentsForOrganization()) {
            binding.commentVisibleText.setVisibility(View.VISIBLE);
        } else {
            binding.commentVisibleText.setVisibility(View.GONE);
        }
        binding.setViewModel(storyUploader);
        binding.addImage.setOnClickListener(this);
        binding.commentSwitch.setOnCheckedChangeListener(this);
        // The tab listener is attached only after setupTabs has selected tab 1, so that first
        // selection does not run selectTab.
        binding.bottomNavigation
                .setOnTabSelectedListener((position, wasSelected) -> selectTab(position, wasSelected));
        binding.removeImage.setOnClickListener(this);
        binding.submitImage.setOnClickListener(this);
        binding.playerView.setControllerVisibilityListener(this);
        binding.playerView.requestFocus();
        // setFilters replaces any filters already on each listed field with the emoji filter
        // alone.
        EditText[] mediaEditText = {binding.descriptionEdit};
        for (EditText editText : mediaEditText) {
            editText.setFilters(new InputFilter[]{CommonHelper.getEmojiFilter(this)});
        }
    }


    /**
     * Tab 0 (keyboard) hides the picker and, in edit mode, shows the existing photo or video again
     * with its remove button. Any other tab shows pager page position - 1; for example tab 3 maps
     * to page 2, the YouTube page. The edit attachment is then made INVISIBLE rather than GONE, so
     * it keeps its layout space. It always returns true, so the navigation accepts the tab.
     */
    private boolean selectTab(int position, boolean wasSelected) {
        if (position == 0) {
            binding.bottomNavigation.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.GONE);
            if (isEdit) {
                if (mediaType.equals("Photo")) {
                    binding.image.setVisibility(View.VISIBLE);
                    binding.removeImage.setVisibility(View.VISIBLE);
                } else if (mediaType.equals("Video")) {
                    binding.playerView.setVisibility(View.VISIBLE);
                    binding.removeImage.setVisibility(View.VISIBLE);
                }
            }
        } else {
            binding.viewPager.setVisibility(View.VISIBLE);
            binding.viewPager.setCurrentItem(position - 1, false);
            if (isEdit) {
                if (mediaType.equals("Photo")) {
                    binding.image.setVisibility(View.INVISIBLE);
                    binding.removeImage.setVisibility(View.INVISIBLE);
                } else if (mediaType.equals("Video")) {
                    binding.playerView.setVisibility(View.INVISIBLE);
                    binding.removeImage.setVisibility(View.INVISIBLE);
                }
            }
        }
        return true;
    }

    /**
     * Without extras, or without a story, the screen stays in create mode. With a story, the
     * request is given the story id and the detail fetch starts asynchronously. The remaining
     * fields are then prefilled from the story's type. A type matching none of the four strings
     * leaves mediaType null.
     */
    private void loadExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            classStory = (ClassStory) bundle.getSerializable("MEDIA_STORY_DATA");
            isEdit = bundle.getBoolean("IS_EDIT", false);
            isFromPost = bundle.getBoolean("IS_FROM_POST", false);
            // Every branch below copies the stored description into both the request and the edit
            // field, so an unedited description is submitted as it was.
            if (classStory != null) {
                storyUploader.getStoryRequest()
                        .setMediaStoryId(classStory.getMediaStoryDetail().getMediaStoryId());
                fetchStoryForEdit(classStory.getMediaStoryDetail().getMediaStoryId());
                if (classStory.getMediaStoryDetail().getMediaStoryType().equals("text")) {
                    mediaType = "text";
                    storyUploader.getStoryRequest().setMediaStoryType("text");
                    storyUploader.getStoryRequest()
                            .setDescription(classStory.getMediaStoryDetail().getMediaStoryDescription());
                    binding.descriptionEdit
                            .setText(classStory.getMediaStoryDetail().getMediaStoryDescription());
                } else if (classStory.getMediaStoryDetail().getMediaStoryType().equals("Photo")) {
                    // Hides the picker and shows the spinner. For a photo, the spinner is hidden
                    // by the Glide listener once the image has loaded.
                    showLoadingState();
                    mediaType = "Photo";
                    storyUploader.getStoryRequest()
                            .setDescription(classStory.getMediaStoryDetail().getMediaStoryDescription());
                    binding.descriptionEdit
                            .setText(classStory.getMediaStoryDetail().getMediaStoryDescription());
                    storyUploader.getStoryRequest().setMediaStoryType("Photo");
                    // A blank file path marks the existing server attachment as kept; submitStory
                    // uploads only when this path is non-blank.
                    storyUploader.getStoryRequest().setFilePath("");
                    binding.image.setVisibility(View.VISIBLE);
                    // The image address is the story's base URL followed by the first item's path.
                    // Disk and memory caching are both off, so the current server file is always
                    // fetched.
                    Glide.with(this).load(classStory
                            .getBaseImageUrl() + classStory.getMediaStoryDetail().getMediaStoryItemList()
                            .get(0).getMediaStoryItemUrl())
                            .centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                            .listener(new com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                                // On success it reveals the remove button and hides the spinner.
                                // Returning false lets Glide place the drawable into the view
                                // itself.
                                @Override
                                public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable value,
                                                 String model,
                                                 Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target,
                                                 boolean isFromMemoryCache, boolean isFirstResource) {

                                    binding.removeImage.setVisibility(View.VISIBLE);
                                    binding.progressBar.setVisibility(View.GONE);
                                    return false;
                                }

                                // Returning false leaves error handling to Glide; the spinner and
                                // remove button are not changed here.
                                @Override
                                public boolean onException(Exception e, String model,
                                                 Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target,
                                                 boolean isFirstResource) {
                                    return false;
                                }


                            }).into(binding.image);
                } else if (classStory.getMediaStoryDetail().getMediaStoryType().equals("Video")) {
                    showLoadingState();
                    mediaType = "Video";
                    storyUploader.getStoryRequest()
                            .setDescription(classStory.getMediaStoryDetail().getMediaStoryDescription());
                    binding.descriptionEdit
                            .setText(classStory.getMediaStoryDetail().getMediaStoryDescription());
                    storyUploader.getStoryRequest().setFilePath("");
                    storyUploader.getStoryRequest().setMediaStoryType("Video");
                    // Marks the video as remote, so the lifecycle methods re-prepare it from
                    // currentMediaUrl, which preparePlayer sets to this same URL.
                    isLocalFile = false;
                    preparePlayer(classStory
                            .getBaseImageUrl() + classStory.getMediaStoryDetail().getMediaStoryItemList()
                            .get(0).getMediaStoryItemUrl(), false, null);
                } else if (classStory.getMediaStoryDetail().getMediaStoryType().equals("Youtube")) {
                    mediaType = "Youtube";
                    storyUploader.getStoryRequest()
                            .setDescription(classStory.getMediaStoryDetail().getMediaStoryDescription());
                    binding.descriptionEdit
                            .setText(classStory.getMediaStoryDetail().getMediaStoryDescription());
                    storyUploader.getStoryRequest().setFilePath("");
                    storyUploader.getStoryRequest().setMediaStoryType("Youtube");
                    // Opens the picker on the YouTube tab. With three fragments, index 3 is past
                    // the last page, and ViewPager clamps it to page 2. Bottom tab 3 is the
                    // YouTube tab, and its listener runs selectTab(3), which also selects page 2.
                    if (pagerAdapter != null && !pagerAdapter.getFragments().isEmpty()) {
                        binding.bottomNavigation.setVisibility(View.VISIBLE);
                        binding.viewPager.setVisibility(View.VISIBLE);
                        binding.viewPager.setCurrentItem(pagerAdapter.getFragments().size());
                        binding.bottomNavigation.setCurrentItem(pagerAdapter.getFragments().size());
                    }
                }
            }
        }
    }

    /**
     * Tab order (keyboard, camera, gallery, YouTube) must stay aligned with the pager pages,
     * offset by one. selectTab and the YouTube edit path both rely on that offset.
     */
    private void setupTabs() {
        com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem keyboard =
                new com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem(
                        getString(R.string.keyboard), R.drawable.ic_keyboard);
        com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem camera =
                new com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem(getString(R.string.camera), R.drawable.ic_camra);
        com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem gallery =
                new com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem(
                        getString(R.string.gallery), R.drawable.ic_image);
        com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem youTube =
                new com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem(
                        getString(R.string.youTube), R.drawable.youtube);
        binding.bottomNavigation.addItem(keyboard);
        binding.bottomNavigation.addItem(camera);
        binding.bottomNavigation.addItem(gallery);
        binding.bottomNavigation.addItem(youTube);
        binding.bottomNavigation
                .setDefaultBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        binding.bottomNavigation.setAccentColor(getResources().getColor(R.color.white));
        binding.bottomNavigation.setInactiveColor(getResources().getColor(R.color.colorPrimary));
        binding.bottomNavigation.setForceTint(true);
        binding.bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_HIDE);
        binding.bottomNavigation.setColored(false);
        binding.bottomNavigation.setCurrentItem(1);
        setupViewPager(binding.viewPager);
    }

    private void setupViewPager(ViewPager viewPager) {
        // A limit of 4 exceeds the three pages, so none of them is destroyed when off screen. That
        // keeps the YouTube fragment and its binding reachable by tag in validateYouTubeUrl.
        viewPager.setOffscreenPageLimit(4);
        pagerAdapter = new CreateNewClassStoryActivity.TabAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(CameraFragment.newInstance(),
                getString(R.string.camera));
        pagerAdapter.addFragment(GalleryFragment.newInstance(), getString(R.string.gallery));
        pagerAdapter.addFragment(YouTubeFragment.newInstance(), getString(R.string.youTube));
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(1);
    }

    /**
     * Edit mode shows only the done item; create mode shows only the send item.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.done_menu, menu);
        MenuItem doneItem = menu.findItem(R.id.done_menu);
        MenuItem sendItem = menu.findItem(R.id.send_menu);
        if (isEdit) {
            doneItem.setVisible(true);
            sendItem.setVisible(false);
        } else {
            doneItem.setVisible(false);
            sendItem.setVisible(true);
        }
        return true;
    }

    /**
     * Both items run the same validation and the same submit path. A description that fails
     * validation keeps its error on the field and nothing is sent.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.done_menu) {
            if (isDescriptionValid()) {
                submitStory(false);
            }
            return true;
        } else if (id == R.id.send_menu) {
            if (isDescriptionValid()) {
                submitStory(false);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A blank description counts as valid, since a story may be only media or a link. A non-blank
     * one must fit the length limit read from a string resource. If it does not, the field shows
     * the limit in its error message and the method returns false; on success any earlier error is
     * cleared.
     */
    private boolean isDescriptionValid() {
        if (!StringUtils.isBlank(binding.descriptionEdit.getText().toString())) {
            if (!InputValidator
                    .hasMaxLength(binding.descriptionEdit.getText().toString(),
                            Integer.parseInt(getString(R.string.MaxLengthFiveHundred)))) {
                InputValidator.showEditTextError(binding.descriptionEdit,
                        String.format(getString(R.string.MaxLengthErrorMessage),
                                getString(R.string.MaxLengthFiveHundred)));
            } else {
                binding.descriptionEdit.setError(null);
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // Adding media first hides the keyboard, then goes through the permission check in
        // showMediaPicker.
        if (view.getId() == R.id.addImageView) {
            CommonHelper.hideKeyboard(binding.addImage, this);
            showMediaPicker();
        } else if (view.getId() == R.id.removeButton) {
            // Removing clears the image, the player and the spinner. Clearing the static URL stops
            // the lifecycle methods from preparing the video again. The empty file path stops any
            // upload, and attachmentRemoved makes an edit submit as plain text.
            binding.removeImage.setVisibility(View.GONE);
            binding.image.setImageDrawable(null);
            releasePlayer();
            binding.playerView.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
            currentMediaUrl = "";
            storyUploader.getStoryRequest().setFilePath("");
            attachmentRemoved = true;
        } else if (view.getId() == R.id.btnSubmit) {
            submitStory(false);
        }
    }

    /**
     * Checks run in order: the YouTube field first, then any local file, then the description, and
     * finally a link alone. A non-blank file path is uploaded first, and onImageUploaded continues
     * the flow. Example: editing a Photo story with unchanged media and description "Hi" leaves
     * filePath blank and attachmentRemoved false. The type then stays "Photo", and the attachment
     * URL becomes the first item's path.
     */
    private void submitStory(boolean isQuickPost) {
        if (validateYouTubeUrl()) {
            if (!StringUtils.isBlank(storyUploader.getStoryRequest().getFilePath())) {
                uploadImage(isQuickPost);
            } else {
                if (!StringUtils.isBlank(storyUploader.getStoryRequest().getDescription())) {
                    // A new story with no file starts as text; an edit keeps its type unless its
                    // attachment was removed.
                    if (!isEdit) {
                        storyUploader.getStoryRequest().setMediaStoryType("text");
                    }
                    if (attachmentRemoved && isEdit) {
                        storyUploader.getStoryRequest().setMediaStoryType("text");
                        storyUploader.getStoryRequest().setAttachmentUrl("");
                    } else {
                        // Sends the stored item path without the base URL that loadExtras prepends
                        // for display.
                        if (classStory != null
                                && !classStory.getMediaStoryDetail().getMediaStoryItemList().isEmpty()) {
                            storyUploader.getStoryRequest()
                                    .setAttachmentUrl(classStory.getMediaStoryDetail().getMediaStoryItemList()
                                            .get(0).getMediaStoryItemUrl());
                        }
                    }
                    // A validated YouTube link overrides both the type and the attachment set just
                    // above.
                    if (!StringUtils.isBlank(storyUploader.getStoryRequest().getYouTubeUrl())) {
                        storyUploader.getStoryRequest().setMediaStoryType("Youtube");
                        storyUploader.getStoryRequest()
                                .setAttachmentUrl(storyUploader.getStoryRequest().getYouTubeUrl());
                    }
                    if (isQuickPost) {
                        saveStory();
                    } else {
                        openGroupSelection();
                    }
                } else if (!StringUtils.isBlank(storyUploader.getStoryRequest().getYouTubeUrl())) {
                    storyUploader.getStoryRequest()
                            .setAttachmentUrl(storyUploader.getStoryRequest().getYouTubeUrl());
                    storyUploader.getStoryRequest().setMediaStoryType("Youtube");
                    if (isQuickPost) {
                        saveStory();
                    } else {
                        openGroupSelection();
                    }
                } else {
                    // Neither a description, a file nor a link was given, so nothing is sent.
                    CommonHelper.showToast(this, getString(R.string.error_add_comment), Toast.LENGTH_SHORT);
                }
            }
        }
    }

    /**
     * Sends the whole request, serialized, to group selection together with the update and origin
     * flags; the story is not saved from this screen on this path.
     */
    private void openGroupSelection() {
        Bundle bundle = new Bundle();
        bundle.putInt("FROM_MODULE", 5);
        bundle.putBoolean("IS_UPDATE_STORY", isEdit);
        bundle.putBoolean("IS_FROM_POST", isFromPost);
        bundle.putSerializable("CREATE_STORY_DATA", storyUploader.getStoryRequest());
        navigateToActivity(this, SelectGroupsActivity.class, false, false, bundle);
    }

    /**
     * Checks the link only while the current pager page is the YouTube fragment, even if the pager
     * itself is hidden. A link is valid when it is non-blank and a video id can be extracted from
     * it. A valid link is stored on the request and returns true; an invalid one shows a toast and
     * returns false.
     */
    private boolean validateYouTubeUrl() {
        if (pagerAdapter != null && pagerAdapter.getFragments() != null && !pagerAdapter.getFragments().isEmpty()) {

            // Fragments of the pager are tagged by the adapter with the pager id and position
            Fragment pagerFragment = getSupportFragmentManager().findFragmentByTag(
                    "android:switcher:" + R.id.view_pager + ":" + binding.viewPager
                            .getCurrentItem());
            if (pagerFragment != null && pagerFragment instanceof YouTubeFragment) {
                if (((YouTubeFragment) pagerFragment).getBinding() != null) {
                    String youTubeUrl = ((YouTubeFragment) pagerFragment).getBinding().youtubeLinkField
                            .getText()
                            .toString();
                    if (!StringUtils.isBlank(youTubeUrl) &&
                            !StringUtils.isBlank(CommonHelper.getYoutubeVideoId(youTubeUrl))) {
                        storyUploader.getStoryRequest().setYouTubeUrl(youTubeUrl);
                        return true;
                    } else {
                        CommonHelper.showToast(this, getString(R.string.error_url_not_valid),
                                Toast.LENGTH_SHORT);
                        return false;
                    }
                }
            }
        }
        // Any other page, or a YouTube fragment whose binding is not yet created, passes without
        // touching the stored link.
        return true;
    }

    /**
     * The presenter runs the update and hands its result to onSaveResponse.
     */
    private void saveStory() {
        storyUploader.updateStory(response -> onSaveResponse(response));
    }


    /**
     * A null response is ignored silently. Status 200 moves to the main screen with the class
     * story drawer item selected; any other status shows the server message. Exceptions thrown
     * while handling the response are logged to Crashlytics.
     */
    private void onSaveResponse(BaseResponse baseResponse) {
        if (baseResponse != null) {
            try {
                if (baseResponse.getStatus() == 200) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_ClassStory);
                    navigateToActivity(this, MainActivity.class, true, false,
                            bundle);
                } else {
                    CustomToast.showToast(this, baseResponse.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * The presenter uploads the file at the request's file path; onImageUploaded receives the
     * result.
     */
    private void uploadImage(boolean isQuickPost) {
        storyUploader.uploadImage(uploadImageResponse -> onImageUploaded(isQuickPost, uploadImageResponse));
    }


    /**
     * After status 200, the first returned URL becomes the attachment, and the flow continues like
     * submitStory: save or group selection. If the URL list is null or empty, nothing happens and
     * no message is shown.
     */
    private void onImageUploaded(boolean isQuickPost,
                                 UploadImageResponse uploadImageResponse) {
        if (uploadImageResponse != null) {
            try {
                if (uploadImageResponse.getStatus() == 200) {
                    if (uploadImageResponse.getMultiImageURL() != null &&
                            !uploadImageResponse.getMultiImageURL().isEmpty()) {
                        storyUploader.getStoryRequest()
                                .setAttachmentUrl(uploadImageResponse.getMultiImageURL().get(0));
                        if (isQuickPost) {
                            saveStory();
                        } else {
                            openGroupSelection();
                        }
                    }
                } else {
                    CustomToast.showToast(this, uploadImageResponse.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Runs in parallel with the prefill in loadExtras; its callback only touches the comment
     * switch, the comment flag and the groups.
     */
    private void fetchStoryForEdit(int mediaStoryId) {
        storyUploader.getMediaStoryDetail(this::onStoryDetailLoaded, mediaStoryId);
    }

    /**
     * Status 200 sets the comment switch and the request's comment flag from the server, as 1 or
     * 0. Any other status shows the server message.
     */
    private void onStoryDetailLoaded(MediaStoryDetailForEditResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    // setChecked also fires onCheckedChanged, which writes the same flag that the
                    // next statement sets explicitly.
                    if (response.getAllowComments() == 1) {
                        binding.commentSwitch.setChecked(true);
                    } else {
                        binding.commentSwitch.setChecked(false);
                    }
                    storyUploader.getStoryRequest().setAllowComments(response.getAllowComments());
                    List<Group> groupList = new ArrayList<>();
                    // Groups are replaced only when the server list is non-empty, and only their
                    // ids are copied.
                    if (!response.getGroupList().isEmpty()) {
                        for (GroupDetail groupDetail : response.getGroupList()) {
                            groupList.add(new Group(groupDetail.getId()));
                        }
                        storyUploader.getStoryRequest().setGroupList(groupList);
                    }

                } else {
                    CustomToast.showToast(this, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Each resume creates and acquires a new dim-screen wake lock; onPause releases it.
     */
    @Override
    public void onResume() {
        super.onResume();
        // On SDK 23 and below the player is prepared here. Above 23 this runs only when no player
        // exists, for example when onStart did not create one.
        if (Util.SDK_INT <= 23 || player == null) {
            if (!StringUtils.isBlank(CreateNewClassStoryActivity.currentMediaUrl)) {
                preparePlayer(CreateNewClassStoryActivity.currentMediaUrl, isLocalFile, localFile);
            }
        }
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,
                "TouchApp" + ":mypowerwakelock");
        wakeLock.acquire();
    }

    /**
     * From Android M the four permissions are requested at runtime, and the picker opens only when
     * all are granted. On older versions the picker opens directly on tab 1 (camera).
     */
    private void showMediaPicker() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasMediaPermissions()) {
                String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
                        "android.permission.RECORD_AUDIO"};
                CommonHelper.requestPermissions(this, permissions, requestMode);
            } else {
                binding.bottomNavigation.setCurrentItem(1);
                binding.bottomNavigation.setVisibility(View.VISIBLE);
            }
        } else {
            binding.bottomNavigation.setCurrentItem(1);
            binding.bottomNavigation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true only when storage read, storage write, camera and audio recording are all
     * granted.
     */
    private boolean hasMediaPermissions() {
        int readStoragePermission =
                android.support.v4.content.ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
        int writeStoragePermission =
                android.support.v4.content.ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        int cameraPermission =
                android.support.v4.content.ContextCompat.checkSelfPermission(this, "android.permission.CAMERA");
        int audioPermission =
                android.support.v4.content.ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO");
        return readStoragePermission == PackageManager.PERMISSION_GRANTED &&
                writeStoragePermission == PackageManager.PERMISSION_GRANTED &&
                cameraPermission == PackageManager.PERMISSION_GRANTED &&
                audioPermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A result with this request code and any denial shows a confirm dialog; otherwise the picker
     * opens on the camera tab.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == requestMode) {
            if (CommonHelper.hasPermissionDenied(permissions, grantResults)) {
                // Dialog id 18 comes back through onDialogConfirmed, where it opens the app settings.
                CommonHelper.showConfirmDialog(this, getString(R.string.title_permission),
                        getString(R.string.message_permission), getString(R.string.ok),
                        getString(R.string.Cancel),
                        false, this, 18);
            } else {
                binding.bottomNavigation.setCurrentItem(1);
                binding.bottomNavigation.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDialogConfirmed(int position) {
        if (position == 18) {
            CommonHelper.openAppSettings(this);
        }
    }

    /**
     * Cancel on the permission dialog: the dialog closes itself and the screen stays as it is.
     */
    @Override
    public void onDialogDeclined(int position) {

    }

    /**
     * Maps the switch state to the 1/0 comment flag that the request carries.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (compoundButton.getId() == R.id.addComment) {
            if (isChecked) {
                storyUploader.getStoryRequest().setAllowComments(1);
            } else {
                storyUploader.getStoryRequest().setAllowComments(0);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The subscription is sticky, so an EventMessage posted before this registration is
        // delivered right after it.
        EventBus.getDefault().register(this);
        // Above SDK 23 the player follows onStart/onStop, and onResume/onPause on older versions.
        if (Util.SDK_INT > 23) {
            if (!StringUtils.isBlank(CreateNewClassStoryActivity.currentMediaUrl)) {
                preparePlayer(CreateNewClassStoryActivity.currentMediaUrl, isLocalFile, localFile);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the lock acquired in the matching onResume.
        wakeLock.release();
        if (Util.SDK_INT <= 23) {
            if (!StringUtils.isBlank(CreateNewClassStoryActivity.currentMediaUrl)) {
                releasePlayer();
            }
        }
    }

    /**
     * Unregistering stops event delivery while the activity is stopped. releasePlayer records the
     * position so the next preparePlayer can resume from it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (Util.SDK_INT > 23) {
            if (!StringUtils.isBlank(CreateNewClassStoryActivity.currentMediaUrl)) {
                releasePlayer();
            }
        }
    }

    /**
     * A null file path leaves the screen and the sticky event untouched. MODE_SINGLE shows a photo
     * and MODE_ALL plays a video. Any other mode only shows the loading state and clears
     * attachmentRemoved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventBusEvent(EventMessage response) {
        if (response.getFilePath() != null) {
            showLoadingState();
            attachmentRemoved = false;
            // The photo branch releases any video and clears the static URL only once the image is
            // ready, so the lifecycle stops preparing the old video.
            if (response.getMediaType() == AppConstants.MODE_SINGLE) {
                mediaType = "Photo";
                binding.image.setVisibility(View.VISIBLE);
                releasePlayer();
                binding.playerView.setVisibility(View.GONE);
                storyUploader.getStoryRequest().setMediaStoryType("Photo");
                storyUploader.getStoryRequest().setFilePath(response.getFilePath());
                Glide.with(this)
                        .load(new File(response.getFilePath())).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                        .listener(new com.bumptech.glide.request.RequestListener<File, com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                            @Override
                            public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable value,
                                             File model,
                                             Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target,
                                             boolean isFromMemoryCache, boolean isFirstResource) {
                                currentMediaUrl = "";
                                binding.removeImage.setVisibility(View.VISIBLE);
                                binding.progressBar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onException(Exception e, File model,
                                             Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target,
                                             boolean isFirstResource) {
                                return false;
                            }
                        }).into(binding.image);
            } else if (response.getMediaType() == AppConstants.MODE_ALL) {
                // Remembering the local file lets the lifecycle methods re-prepare it after a
                // release.
                mediaType = "Video";
                binding.image.setVisibility(View.GONE);
                storyUploader.getStoryRequest().setFilePath(response.getFilePath());
                storyUploader.getStoryRequest().setMediaStoryType("Video");
                isLocalFile = true;
                localFile = new File(response.getFilePath());
                // needsPrepare forces a new media source even when a player already exists.
                // Resetting the resume state makes the new video start from its beginning.
                needsPrepare = true;
                resetResumeState();
                // The URL argument is ignored for local files; preparePlayer sets currentMediaUrl
                // to "file", or finishes the activity if the file no longer exists.
                preparePlayer("", true, new File(response.getFilePath()));
            }
            // Removing the handled sticky event stops it from being delivered again on the next
            // onStart registration.
            EventMessage stickyEvent = EventBus.getDefault().getStickyEvent(EventMessage.class);
            if (stickyEvent != null) {
                EventBus.getDefault().removeStickyEvent(stickyEvent);
            }
        }
    }

    /**
     * Hides the picker and shows the frame with the spinner. It also resets the pager to page 0,
     * the camera page.
     */
    private void showLoadingState() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.bottomNavigation.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.GONE);
        binding.frameLayout.setVisibility(View.VISIBLE);
        binding.viewPager.setCurrentItem(0);
    }

    @Override
    public void onPositionDiscontinuity() {
    }


    /**
     * Keeps fragments and titles in parallel lists that share an index, so addFragment must always
     * append to both.
     */
    class TabAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();


        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the stored instance. FragmentPagerAdapter calls this only when no fragment with
         * the page's tag is already attached.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * Returns the live list, not a copy; its size is used as the YouTube tab index in edit
         * mode.
         */
        public List<Fragment> getFragments() {
            return fragments;
        }
    }

    /**
     * Kept in fields so the lifecycle methods can rebuild a local-file source after the player has
     * been released.
     */
    private File localFile = null;
    private boolean isLocalFile;

    private SimpleExoPlayer player;
    /**
     * When true, preparePlayer loads a new source into the existing player; it is cleared after
     * each prepare.
     */
    private boolean needsPrepare;

    /**
     * Written by releasePlayer and read by preparePlayer, so playback resumes at the same window,
     * position and play state.
     */
    private boolean playWhenReady;
    private int resumeWindowIndex;
    private long resumePosition;

    private Handler mainHandler;
    private DefaultTrackSelector trackSelector;
    private EventLogger playbackListener;
    private DataSource.Factory dataSourceFactory;

    /**
     * Static, so every instance shares one bandwidth estimate and one cookie manager.
     */
    private static final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    private static final CookieManager cookieManager = new CookieManager();

    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // Do nothing.
    }

    /**
     * The parameter playWhenReady shadows the field, so this callback never changes the saved play
     * state. Buffering shows the spinner and ready hides it. At the end of media, the player seeks
     * back to 0 and keeps its play flag.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case 1:
                break;
            case 2:
                // buffering
                binding.progressBar.setVisibility(View.VISIBLE);
                break;
            case 4:
                // ended: rewind to the start
                player.seekTo(0L);
                break;
            case 3:
                // ready
                binding.progressBar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {
        // Do nothing.
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {
        // Do nothing.
    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
    }

    @Override
    public void onRepeatModeChanged(int reason) {
    }

    /**
     * Every key event shows the player controls first. Events the activity does not consume are
     * offered to the player view as media keys.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        binding.playerView.showController();
        return super.dispatchKeyEvent(event) || binding.playerView.dispatchMediaKeyEvent(event);
    }

    /**
     * Releases the player.
     */
    private void releasePlayer() {
        // Does nothing when no player exists. It saves the play flag, window index and position,
        // with the position clamped to at least 0, then drops the player and its listeners, so the
        // next preparePlayer builds a new one.
        if (player != null) {
            playWhenReady = player.getPlayWhenReady();
            resumeWindowIndex = player.getCurrentWindowIndex();
            resumePosition = Math.max(0, player.getCurrentPosition());
            player.release();
            player.stop();
            player.isCurrentWindowSeekable();
            player = null;
            trackSelector = null;
            playbackListener = null;
        }
    }

    /**
     * Finishes the activity when a local file is missing or a remote URL is blank. Otherwise it
     * records currentMediaUrl as "file" or the URL. A player is built only when none exists, and a
     * source is loaded when the player is new or needsPrepare is set.
     */
    private void preparePlayer(String mediaUrl, boolean isLocalFile, File localFile) {
        if (isLocalFile) {
            if (localFile == null || !localFile.exists()) {
                finish();
                return;
            } else currentMediaUrl = "file";
        } else {
            if (StringUtils.isBlank(mediaUrl)) {
                finish();
                return;
            } else currentMediaUrl = mediaUrl;
        }
        binding.playerView.setVisibility(View.VISIBLE);
        final Intent intent = getIntent();
        // Whether a player already exists decides both the build step and, with needsPrepare,
        // whether a source is loaded.
        boolean needNewPlayer = player == null;
        if (needNewPlayer) {
            boolean preferExtensionDecoders =
                    intent.getBooleanExtra("prefer_extension_decoders", false);
            // DRM is set up only when the intent carries a scheme id; otherwise drmSessionManager
            // stays null.
            UUID drmSchemeUuid =
                    intent.hasExtra("drm_scheme_uuid")
                            ?
                            UUID.fromString(intent.getStringExtra("drm_scheme_uuid"))
                            :
                            null;
            com.google.android.exoplayer2.drm.DrmSessionManager<com.google.android.exoplayer2.drm.FrameworkMediaCrypto> drmSessionManager = null;
            if (drmSchemeUuid != null) {
                String drmLicenseUrl = intent.getStringExtra("drm_license_url");
                String[] keyRequestPropertiesArray = intent.getStringArrayExtra("drm_key_request_properties");
                // If the device does not support the requested DRM scheme, the method returns with
                // the player still null and no source loaded.
                try {
                    drmSessionManager =
                            buildDrmSessionManager(drmSchemeUuid, drmLicenseUrl, keyRequestPropertiesArray);
                } catch (UnsupportedDrmException e) {
                    e.printStackTrace();
                    return;
                }
            }
            // 2: prefer extension decoders, 1: extensions on, 0: extensions off
            int extensionRendererMode =
                    ((ClassConnectApp) getApplication()).isExtensionsEnabled() ?
                            preferExtensionDecoders ?
                                    2
                                    : 1
                            :
                            0;
            com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                    new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(bandwidthMeter);
            trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            // The track selector uses adaptive selection driven by the shared bandwidth meter.
            player = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(this, trackSelector,
                    new com.google.android.exoplayer2.DefaultLoadControl(),
                    drmSessionManager, extensionRendererMode);
            // The activity listens so it can update the spinner. One EventLogger instance is cast
            // to each listener and output type the player accepts.
            player.addListener(this);
            playbackListener = new EventLogger(trackSelector);
            player.addListener((ExoPlayer.EventListener) playbackListener);
            player.setAudioDebugListener((com.google.android.exoplayer2.audio.AudioRendererEventListener) playbackListener);
            player.setVideoDebugListener((com.google.android.exoplayer2.video.VideoRendererEventListener) playbackListener);
            player.setMetadataOutput((com.google.android.exoplayer2.metadata.MetadataRenderer.Output) playbackListener);
            binding.playerView.setPlayer(player);
            // Uses the saved play flag, which is false on a fresh screen, so playback waits for
            // the user.
            player.setPlayWhenReady(playWhenReady);
            binding.removeImage.setVisibility(View.VISIBLE);
        }
        // Loads a source when the player is new or when newly picked media demands it; otherwise
        // the existing player keeps its current media.
        if (needNewPlayer || needsPrepare) {
            com.google.android.exoplayer2.source.MediaSource[] mediaSource = new com.google.android.exoplayer2.source.MediaSource[1];
            if (isLocalFile) {
                mediaSource[0] = buildMediaSource(Uri.fromFile(localFile), null);
            } else {
                mediaSource[0] = buildMediaSource(Uri.parse(mediaUrl), null);
            }

            com.google.android.exoplayer2.source.MediaSource mediaSource1 = mediaSource.length == 1 ? mediaSource[0]
                    : new com.google.android.exoplayer2.source.ConcatenatingMediaSource(mediaSource);
            // A window index of -1 means there is no resume point. Example: after a release at
            // window 0 and 12 s, the player seeks to (0, 12000) and prepare keeps that position;
            // without a resume point, prepare resets it to the start.
            boolean haveResumePosition = resumeWindowIndex != -1;
            if (haveResumePosition) {
                player.seekTo(resumeWindowIndex, resumePosition);
            }
            player.prepare(mediaSource1, !haveResumePosition, false);
            needsPrepare = false;
        }
    }

    /**
     * Infers the stream type from the URI unless an extension override is given; every call here
     * passes null. The DASH and SmoothStreaming manifests use an unmetered factory, while their
     * chunks use the shared metered one. An unknown type throws.
     */
    private com.google.android.exoplayer2.source.MediaSource buildMediaSource(Uri uri, String overrideExtension) {
        int type = TextUtils.isEmpty(overrideExtension) ? Util.inferContentType(uri) : Util.inferContentType("." + overrideExtension);
        switch (type) {
            case 0:
                // DASH
                return new com.google.android.exoplayer2.source.dash.DashMediaSource(uri,
                        buildDataSourceFactory(false),
                        new DefaultDashChunkSource.Factory(dataSourceFactory), mainHandler, playbackListener);
            case 1:
                // SmoothStreaming
                return new com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource(uri,
                        buildDataSourceFactory(false),
                        new com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource.Factory(dataSourceFactory),
                        mainHandler, playbackListener);
            case 2:
                // HLS
                return new com.google.android.exoplayer2.source.hls.HlsMediaSource(uri,
                        dataSourceFactory,
                        mainHandler, playbackListener);
            case 3:
                // plain media file
                return new com.google.android.exoplayer2.source.ExtractorMediaSource(uri, dataSourceFactory,
                        new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory(),
                        mainHandler, playbackListener);
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    /**
     * Below API 18 it returns null, and the player is built without DRM.
     */
    private com.google.android.exoplayer2.drm.DrmSessionManager<com.google.android.exoplayer2.drm.FrameworkMediaCrypto> buildDrmSessionManager(UUID uuid,
                                          String licenseUrl, String[] keyRequestPropertiesArray)
            throws UnsupportedDrmException {
        if (Util.SDK_INT < 18) {
            return null;
        }
        HttpMediaDrmCallback drmCallback = new HttpMediaDrmCallback(licenseUrl, buildHttpDataSourceFactory(false));
        if (keyRequestPropertiesArray != null) {
            // Properties are flat key/value pairs: ["A","1","B","2"] sets A=1 and B=2. A trailing
            // odd element is skipped, because the loop stops before length - 1.
            for (int i = 0; i < keyRequestPropertiesArray.length - 1; i += 2) {
                drmCallback.setKeyRequestProperty(keyRequestPropertiesArray[i], keyRequestPropertiesArray[i + 1]);
            }
        }
        return new com.google.android.exoplayer2.drm.DefaultDrmSessionManager<>(uuid, com.google.android.exoplayer2.drm.FrameworkMediaDrm.newInstance(uuid),
                drmCallback, null,
                mainHandler, playbackListener);
    }

    /**
     * preparePlayer checks the -1 index to tell whether to seek before preparing.
     */
    private void resetResumeState() {
        // -1: no window index, the long value: no time set
        resumeWindowIndex = -1;
        resumePosition = -9223372036854775807L;
    }

    /**
     * Returns a new DataSource factory.
     *
     * @param useBandwidthMeter Whether to set {@link #bandwidthMeter} as a listener to the new
     *                          DataSource factory.
     * @return A new DataSource factory.
     */
    private DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter) {
        return ((ClassConnectApp) getApplication())
                .createDataSourceFactory(useBandwidthMeter ? bandwidthMeter : null);
    }

    /**
     * Returns a new HttpDataSource factory.
     *
     * @param useBandwidthMeter Whether to set {@link #bandwidthMeter} as a listener to the new
     *                          DataSource factory.
     * @return A new HttpDataSource factory.
     */
    private HttpDataSource.Factory buildHttpDataSourceFactory(boolean useBandwidthMeter) {
        // Called only when building the DRM license callback; the factory it returns carries no
        // bandwidth meter there.
        return ((ClassConnectApp) getApplication())
                .createHttpDataSourceFactory(useBandwidthMeter ? bandwidthMeter : null);
    }

    @Override
    public void onVisibilityChange(int visibility) {

    }


}
