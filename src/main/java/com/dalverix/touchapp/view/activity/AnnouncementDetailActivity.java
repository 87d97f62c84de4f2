/*
 * Shows one announcement or class story full screen, picked by index from a list passed in the
 * launching intent, and lets the user like it, see likers and comments, open or download its
 * attachment, and edit or delete it. onCreate builds the presenters, then populateFromIntent puts
 * the chosen story on the shared story presenter and fills the binding. Click handlers, network
 * callbacks and the menu all read that presenter's story and the storyList/position pair. A like
 * result updates the screen at once but is broadcast as a sticky EventBus message only when the
 * user leaves with back. A delete runs only after the alert dialog confirms with index 2.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.databinding.PhotoDetailBaseBinding;
import com.dalverix.touchapp.presenter.AnnouncementPresenter2;
import com.dalverix.touchapp.presenter.AnnouncementStoryPresenter;
import com.dalverix.touchapp.presenter.AssignmentPresenter;
import com.dalverix.touchapp.model.entity.announcement.LikeEventMessage;
import com.dalverix.touchapp.model.entity.request.LikeRequest;
import com.dalverix.touchapp.model.entity.response.AnnouncementStoryResponse;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.CommentUserListResponse;
import com.dalverix.touchapp.model.entity.response.LikeResponse;
import com.dalverix.touchapp.model.entity.response.LikeUserListResponse;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.fragment.CommentsBottomSheetFragment;
import com.dalverix.touchapp.view.fragment.LikeSheetDialog;
import com.dalverix.touchapp.view.custom.SwipeBackLayout;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnnouncementDetailActivity extends BaseActivity implements View.OnClickListener, TabSelectionListener {
    /**
     * Set to this activity in onCreate; later code uses it both as a Context and, after an
     * instanceof check, as a BaseActivity.
     */
    Context context;
    PhotoDetailBaseBinding binding;
    private AnnouncementStoryPresenter storyPresenter;
    private AnnouncementPresenter2 repository;
    private ArrayList<AnnouncementStoryResponse> storyList;
    /**
     * Index of the shown story in storyList, defaulting to 0; every lookup into the list uses it,
     * and so does the like event when the screen was not opened from a class story.
     */
    private int position;
    /**
     * Holds only the latest successful like or unlike result; each new result overwrites it, and
     * nothing is posted until onBackPressed.
     */
    private LikeEventMessage likeEvent;
    /**
     * Replaces position in the outgoing like event when fromClassStory is true, so the list that
     * opened this screen receives its own index.
     */
    private int classStoryPosition;
    private boolean fromClassStory;
    /**
     * Flipped by each photo tap; true while the bottom bar is gone.
     */
    private boolean detailsHidden;
    /**
     * Read only by showMoreMenu, where for a class story a true value disables edit.
     */
    private boolean storyPublished;
    private AssignmentPresenter downloader;
    /**
     * Other screens receive moduleId + 1, which is 2, as FROM_MODULE and inside like events;
     * onEventBusEvent filters on that same 2.
     */
    private final int moduleId = 1;
    /**
     * Id of the shown story, set from getId() in populateFromIntent and used as the delete target.
     */
    private int selectedId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        //set layout using data binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_announcement_details_layout);
        //enable swiping
        binding.swipeLayout.setDragEdge(SwipeBackLayout.DragEdge.TOP);
        binding.swipeLayout.setEnablePullToBack(true);
        // The presenters must exist before populateFromIntent, which stores the story in
        // storyPresenter and loads its images into the binding.
        storyPresenter = new AnnouncementStoryPresenter(this.context);
        repository = new AnnouncementPresenter2(this.context);
        downloader = new AssignmentPresenter(this.context);
        populateFromIntent();
        binding.closeButton.setOnClickListener(this::onBackClicked);
        binding.headerText.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.favoriteIcon.setOnClickListener(this);
        binding.shareIcon.setOnClickListener(this);
        binding.headerText.setOnClickListener(this);
        binding.backIcon.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.loadingLayout.setOnClickListener(this);
        // For a parent user the top bar is hidden and the content area is shown only when the
        // story has a non-blank attachment URL; other roles see both. This reads the story set by
        // populateFromIntent, so it must stay after that call.
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE")) {
            binding.topBar.setVisibility(View.GONE);
            if (!StringUtils.isBlank(storyPresenter.getStoryResponse().getAttachmentURL())) {
                binding.contentLayout.setVisibility(View.VISIBLE);
            } else {
                binding.contentLayout.setVisibility(View.GONE);
            }
        } else {
            binding.topBar.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.VISIBLE);
        }
        // A photo tap only shows or hides the bottom bar; it does not trigger like, comment or
        // attachment actions.
        binding.photoView.setOnPhotoTapListener(this::onPhotoTap);
    }

    private void onBackClicked(View ignoredView) {
        onBackPressed();
    }

    private void onPhotoTap(ImageView view, float x, float y) {
        toggleDetails();
    }

    //handle when user taps on photo
    private void toggleDetails() {
        // Two taps bring the screen back to the start state of a visible bar with detailsHidden
        // false.
        if (!detailsHidden) {
            detailsHidden = true;
            binding.bottomBar.setVisibility(View.GONE);
        } else {
            detailsHidden = false;
            binding.bottomBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        //register event bus to listen like event
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        // Pairs with the registration in onStart, so like events posted while the screen is
        // stopped are not delivered to this subscriber.
        super.onStop();
        //unregister event bus listener in onStop
        EventBus.getDefault().unregister(this);
    }

    //update the comment count text from like event messages of this module
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusEvent(LikeEventMessage event) {
        if (event != null) {
            // Only events from module 2 (moduleId + 1, the value this screen also sends) with
            // isLiked() false change the comment count text. The subscription is not sticky, so
            // only events posted while this activity is registered are delivered.
            if (event.getFromModule() == 2 && !event.isLiked()) {
                binding.titleText.setText(CommonHelper.getCommentsText(event.getCount()));
            }
        }
    }

    //handle click for all views
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; any id without a case falls to default and does
        // nothing. The like-list and comment cases need storyList from the intent, so with no
        // extras they do nothing.
        switch (v.getId()) {
            case R.id.LikesTextView:
                if (storyList != null) {
                    fetchLikeList(storyList.get(position).getStoryId());
                }
                break;
            case R.id.commentTextView:
            case R.id.btnComment:
                openComments();
                break;
            case R.id.btnLike:
                toggleLike();
                break;
            case R.id.txtViewAttachment:
                // The attachment URL is taken from the presenter's story, the entry chosen by
                // position in populateFromIntent.
                if (!StringUtils.isBlank(storyPresenter.getStoryResponse().getAttachmentURL())) {
                    downloadAttachment(storyPresenter.getStoryResponse().getAttachmentURL());
                }
                break;
            case R.id.iconmore:
                showMoreMenu();
                break;
            default:
                break;
        }

    }

    /**
     * This method is used to download the attachment,
     * or open it in the pdf viewer if it is already in Downloads
     */
    public void downloadAttachment(String url) {
        // From API 23 storage access is a runtime permission; if either read or write is missing,
        // this call only requests both with request code 1 and returns, so downloading or opening
        // needs a later call once both are granted.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!hasStoragePermissions(context)) {
                CommonHelper.requestPermissions(context, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return;
            }
        }

        // The last path segment is used as the file name in the public Downloads folder:
        // "docs/notes.pdf" splits into ["docs", "notes.pdf"] and checks Downloads/notes.pdf. A URL
        // without "/" does nothing, and "docs/" splits to ["docs"] because trailing empty strings
        // are dropped, so length 1 also does nothing.
        if (url.contains("/")) {
            String[] files = url.split("/");
            if (files.length > 1) {
                if (!CommonHelper.fileExists(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + files[files.length - 1])) {
                    startDownload(url, url, -1);
                } else {
                    // A file already present is opened in the PDF viewer instead of being
                    // downloaded again.
                    openPdf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + files[files.length - 1]);
                }
            }
        }
    }

    /**
     * This method is used for downloading the attachment file
     */
    private void startDownload(String url, String folder, int assignmentDetailId) {
        downloader.downloadFile(url, folder, assignmentDetailId, false);
    }

    /**
     * This method is used for open PDF File
     */
    private void openPdf(String pathname) {
        // The viewer is opened read-only through FILE_EDITABLE false; context is this activity, so
        // the BaseActivity check passes once onCreate has run.
        Bundle bundle = new Bundle();
        bundle.putString("DOWNLOAD_FILE", pathname);
        bundle.putBoolean("FILE_EDITABLE", false);
        if (this.context instanceof BaseActivity) {
            ((BaseActivity) this.context).navigateToActivity(this.context, OpenPdfFileActivity.class, false, false, bundle);
        }
    }

    /**
     * This method is used for checking the storage permissions for this app
     */
    private boolean hasStoragePermissions(Context context) {
        // Both permissions must be granted; one granted and one denied counts as missing.
        int permissionReadExternal = ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionWriteExternal = ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissionReadExternal == PackageManager.PERMISSION_GRANTED && permissionWriteExternal == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * This method is used open comment sheet dialog
     */
    private void openComments() {
        // The owner flag and position travel with the request so the comment sheet receives them
        // once the comment list arrives.
        if (storyList != null) {
            fetchComments(storyList.get(position).getStoryId(), position, storyList.get(position).isStoryOwner());
        }
    }

    /**
     * This method is used to post like and
     * unlike
     */
    private void toggleLike() {
        // The current liked flag decides the request: a liked story sends an unlike and an unliked
        // one sends a like. The flag and the icon change only in onLikeResult after a 200
        // response, so taps made before that reply is handled still read the old flag.
        if (storyPresenter.getStoryResponse() != null) {
            // unlike event
            if (storyPresenter.getStoryResponse().isLikedByCurrentUser()) {
                sendLike(false, new LikeRequest(storyPresenter.getStoryResponse().getStoryId(), ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), false, false, 0, ""));
            } else {// like event
                sendLike(true, new LikeRequest(storyPresenter.getStoryResponse().getStoryId(), ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), true, false, 0, ""));
            }
        }

    }

    /**
     * This method is used for getting likes list
     */
    private void fetchLikeList(int storyId) {
        // showLikeList receives the loaded response as the callback.
        repository.loadLikeList(this::showLikeList, storyId);
    }

    private void showLikeList(LikeUserListResponse response) {
        // A null response is ignored; a non-200 status shows the server message as a toast; any
        // exception while building or showing the sheet is logged to Crashlytics instead of
        // crashing the screen.
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    Bundle bundle = new Bundle();
                    // FROM_MODULE 2 tells the sheet which module opened it, the same value this
                    // screen sends in like events and filters on.
                    bundle.putInt("FROM_MODULE", moduleId+1);
                    bundle.putSerializable("LIKE_LIST", response.getUserList());
                    BottomSheetDialogFragment likeSheetDialog = new LikeSheetDialog(context);
                    likeSheetDialog.setArguments(bundle);
                    likeSheetDialog.show(getSupportFragmentManager(), likeSheetDialog.getTag());
                } else {
                    CustomToast.showToast(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    private void fetchComments(int storyId, int position, boolean isStoryOwner) {
        // The lambda captures the owner flag, story id and position so showComments can fill the
        // sheet arguments once the comment list is loaded.
        repository.loadCommentList(response -> showComments(isStoryOwner, storyId, position, response), storyId);
    }

    private void showComments(boolean isStoryOwner, int storyId, int position, CommentUserListResponse response) {
        if (response != null) {
            try {
                // Same status handling as showLikeList; on success the sheet gets the whole story
                // list and position, not only the single story.
                if (response.getStatus() == 200) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("FROM_MODULE", moduleId + 1);
                    bundle.putBoolean("IS_STORY_OWNER", isStoryOwner);
                    bundle.putInt("STORYID", storyId);
                    bundle.putInt("POSITION", position);
                    bundle.putSerializable("ANNOUNCEMENT_DATA_LIST", storyList);
                    bundle.putSerializable("COMMENT_LIST", (Serializable)response.getUserCommentList());
                    BottomSheetDialogFragment commentsSheet = CommentsBottomSheetFragment.newInstance(bundle);
                    commentsSheet.show(getSupportFragmentManager(), commentsSheet.getTag());
                } else {
                    CustomToast.showToast(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * This method is used to send a like and
     * unlike
     */
    private void sendLike(boolean isLiked, LikeRequest likeRequest) {
        // likeAnnouncement takes only a callback, so the request has to be set on the repository
        // before that call.
        repository.setLikeRequest(likeRequest);
        repository.likeAnnouncement(response -> onLikeResult(isLiked, response));
    }

    private void onLikeResult(boolean isLiked, LikeResponse response) {
        if (response != null) {
            try {
                // On success the local liked flag, the like icon and the like-count text follow
                // isLiked, and the count comes from the server rather than being changed locally:
                // with 4 likes, a successful like returning 5 shows the likes text for 5 and
                // stores 5 on the story.
                if (response.getStatus() == 200) {
                    if (isLiked) {
                        storyPresenter.getStoryResponse().setLikedByCurrentUser(true);
                        binding.shareIcon.setImageResource(R.drawable.redlike);
                    } else {
                        storyPresenter.getStoryResponse().setLikedByCurrentUser(false);
                        binding.shareIcon.setImageResource(R.drawable.whitelike);
                    }
                    binding.headerText.setText(CommonHelper.getLikesText(response.getStoryCounts().getLikeCount()));
                    storyPresenter.getStoryResponse().setLikeCount(response.getStoryCounts().getLikeCount());
                    if (storyList != null) {
                        // Puts the presenter's updated story back in its list slot, so later
                        // comment sheets that receive storyList see the new like state.
                        storyList.set(position, storyPresenter.getStoryResponse());
                    }
                    // The event is only built here; onBackPressed posts it. After a like and then
                    // an unlike, only the unlike remains, carrying the latest server count.
                    if (fromClassStory) {
                        likeEvent = new LikeEventMessage(classStoryPosition, response.getStoryCounts().getLikeCount(), true, moduleId + 1, isLiked);
                    } else {
                        likeEvent = new LikeEventMessage(position, response.getStoryCounts().getLikeCount(), true, moduleId + 1, isLiked);
                    }
                } else {
                    CustomToast.showToast(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    //get data from intent
    private void populateFromIntent() {
        // Without extras nothing is loaded and storyPresenter gets no story; with extras,
        // ANNOUNCEMENT_DATA_LIST must hold an entry at POSITION, which defaults to 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            storyList = (ArrayList<AnnouncementStoryResponse>) bundle.getSerializable("ANNOUNCEMENT_DATA_LIST");
            position = bundle.getInt("POSITION", 0);
            classStoryPosition = bundle.getInt("CLASS_STORY_POSITION", 0);
            fromClassStory = bundle.getBoolean("IS_FROM_CLASS_STORY", false);
            storyPublished = bundle.getBoolean("STORY_PUBLISHED");
            // The story goes on the presenter before binding.setDetail, so bound views and the
            // later like, attachment and edit handlers all read this entry.
            storyPresenter.setStoryResponse(storyList.get(position));
            loadStoryImage(storyList.get(position).getImageURL());
            setSelectedId(storyList.get(position).getId());
            loadProfileImage(storyList.get(position).getUserDetail().getProfileImageURL());
            binding.setDetail(storyPresenter);
            if (storyList.get(position).isLikedByCurrentUser()) {
                binding.shareIcon.setImageResource(R.drawable.redlike);
            } else {
                binding.shareIcon.setImageResource(R.drawable.whitelike);
            }
            // When the organization disallows comments, the comment count and its icon are hidden
            // whatever the story says; otherwise allowComments 1 shows them, 0 hides them, and any
            // other value leaves the layout's visibility unchanged.
            if (!ClassConnectApp.getEventState().getCurrentUser().isAllowCommentsForOrganization()) {
                binding.titleText.setVisibility(View.GONE);
                binding.backIcon.setVisibility(View.GONE);
            } else {
                if (storyList.get(position).getAllowComments() == 1) {
                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.backIcon.setVisibility(View.VISIBLE);
                } else if (storyList.get(position).getAllowComments() == 0) {
                    binding.titleText.setVisibility(View.GONE);
                    binding.backIcon.setVisibility(View.GONE);
                }
            }
            updateCounts(storyList.get(position).getLikeCount(), storyList.get(position).getCommentCount());
        }
    }

    /**
     * headerText carries the likes text and titleText the comments text; onLikeResult and
     * onEventBusEvent later update these same two views.
     */
    public void updateCounts(int likeCount, int commentCount) {
        binding.headerText.setText(CommonHelper.getLikesText(likeCount));
        binding.titleText.setText(CommonHelper.getCommentsText(commentCount));
    }

    private void loadStoryImage(String url) {
        // The placeholder shows until the photo loads, and the progress bar is handed to the
        // helper together with the photo view.
        Drawable placeholder = ResourcesCompat.getDrawable(getResources(), R.drawable.place_holder_bg, null);
        CommonHelper.loadImageWithProgress(context, url, placeholder, binding.photoView, binding.progressBar);
    }

    public void loadProfileImage(String url) {
        CommonHelper.loadRoundedImage(this, url, ResourcesCompat.getDrawable(getResources(), R.drawable.user_default_vector, null), binding.imageView);
    }

    private void showMoreMenu() {
        // here we are checking current item is for class story or not
        PopupMenu popupMenu = new PopupMenu(context, binding.favoriteIcon);
        popupMenu.getMenuInflater().inflate(R.menu.annoucementmore_menu, popupMenu.getMenu());
        // The hide item is always hidden. Edit is disabled for an announcement that is not
        // pending; for a class story it is enabled only while the story is unpublished; a pending
        // announcement keeps the menu's default state.
        popupMenu.getMenu().findItem(R.id.hideannouncement).setVisible(false);
        if (!storyList.get(position).isAnnouncementStatusIsPending() && !fromClassStory) {
            popupMenu.getMenu().findItem(R.id.editannoucement).setEnabled(false);
        } else if (fromClassStory) {
            // check class story status if status is published then edit is not available otherwise edit option is enabled
            popupMenu.getMenu().findItem(R.id.editannoucement).setEnabled(!storyPublished);
        }
        popupMenu.setOnMenuItemClickListener(this::onMoreMenuItem);
        popupMenu.show();
    }

    private boolean onMoreMenuItem(MenuItem item) {
        // Edit opens AddNewAnnouncement in edit mode with the story id and whether the story is a
        // class story.
        if (item.getItemId() == R.id.editannoucement) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_EDIT", true);
            bundle.putBoolean("IS_FROM_CLASS_STORY", fromClassStory);
            bundle.putInt("ANNOUNCEMENT_ID", storyPresenter.getStoryResponse().getId());
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).navigateToActivity(context, AddNewAnnouncement.class, false, false, bundle);
            }
        } else {
            // Every menu item other than edit opens the delete confirmation. The 2 passed here is
            // the index that onDialogConfirmed checks before deleting.
            CommonHelper.showAlertDialog(context, context.getString(R.string.dialog_title_alert), String.format(context.getString(R.string.dialog_msg_delete), context.getString(R.string.announcement_story)), context.getString(R.string.ok), context.getString(R.string.Cancel), false, this, 2);
        }
        // Returning true marks the click as handled for both branches.
        return true;
    }

    @Override
    public void onBackPressed() {
        // The last like result is posted sticky, so a subscriber that registers after this screen
        // closes can still receive it; if no like or unlike succeeded, nothing is posted.
        super.onBackPressed();
        if (likeEvent != null) {
            EventBus.getDefault().postSticky(likeEvent);
        }
    }

    private void deleteAnnouncement() {
        // Uses a new presenter rather than the repository field; the id sent is selectedId from
        // populateFromIntent.
        AnnouncementPresenter2 presenter = new AnnouncementPresenter2(context);
        presenter.deleteAnnouncement(response -> onDeleteResult(response), getSelectedId());
    }

    private void onDeleteResult(BaseResponse response) {
        if (response != null) {
            try {
                // On success the server message is looked up as a string resource name, and
                // MainActivity opens on the class-story or announcement drawer item that matches
                // where this story came from.
                if (response.getStatus() == 200) {
                    /*If announcement deleted successfully*/
                    CommonHelper.showToast(context, CommonHelper.getStringByName(context, response.getMessage()), Toast.LENGTH_SHORT);
                    Bundle bundle = new Bundle();
                    if(fromClassStory){
                        bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_ClassStory);
                    }else {
                        bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_Announcement);
                    }
                    navigateToActivity(context, MainActivity.class, true, false,bundle);
                } else {
                    CustomToast.showToast(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onDialogDeclined(int index) {

    }

    @Override
    public void onDialogConfirmed(int index) {
        // Only index 2, which onMoreMenuItem passes for the delete alert, leads to a deletion.
        if(index==2){
             this.deleteAnnouncement();
        }
    }
    public int getSelectedId() {
        return selectedId;
    }

    /**
     * Called by populateFromIntent with the shown story's id.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

}
