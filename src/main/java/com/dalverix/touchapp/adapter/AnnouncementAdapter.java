/*
 * Binds a list of announcement stories to RecyclerView rows and handles each row's actions: like
 * or unlike, opening the comment and like lists, hide or unhide, edit, delete, opening the detail
 * screen and downloading attachments. Row handlers find their story again in two ways: through
 * integer positions stored as view tags at bind time, or through the model object tagged on the
 * more button. Network calls go through the controller's presenter or a new
 * AnnouncementPresenter2. Their callbacks act only on status 200 and otherwise show the server
 * message. Delete takes two steps: the menu stores the chosen id and opens a confirm dialog, and
 * onDialogConfirmed with code 2 then sends the request for that stored id.
 */
package com.dalverix.touchapp.adapter;

import android.Manifest;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.databinding.AnnouncementStoryBinding;
import com.dalverix.touchapp.model.entity.request.HideUnhideStoryRequest;
import com.dalverix.touchapp.model.entity.request.LikeRequest;
import com.dalverix.touchapp.model.entity.response.AnnouncementStoryResponse;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.CommentUserListResponse;
import com.dalverix.touchapp.model.entity.response.LikeResponse;
import com.dalverix.touchapp.model.entity.response.LikeUserListResponse;
import com.dalverix.touchapp.presenter.AnnouncementPresenter2;
import com.dalverix.touchapp.presenter.AssignmentPresenter;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.AddNewAnnouncement;
import com.dalverix.touchapp.view.activity.AnnouncementDetailActivity;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.activity.OpenPdfFileActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.fragment.AnnouncementController;
import com.dalverix.touchapp.view.fragment.CommentsBottomSheetFragment;
import com.dalverix.touchapp.view.fragment.LikeSheetDialog;

import java.io.Serializable;
import java.util.List;

/**
 * Implements TabSelectionListener so the adapter itself can be the delete confirmation dialog's
 * callback; only onDialogConfirmed with code 2 does anything.
 */
public class AnnouncementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TabSelectionListener {

    /**
     * The same list object is put into the detail-screen and comment-sheet bundles. Likes, hide
     * flags and deletes change it in place, and the positions stored in view tags index into it.
     */
    private List<AnnouncementStoryResponse> announcements;
    private Context context;
    /**
     * Loaded once in the constructor and reused as the placeholder for every row image.
     */
    private Drawable placeholderDrawable;
    private AnnouncementController listener;
    private View rootView;
    /**
     * Popup from the most recent more-button tap. updateHiddenView retitles the hide item through
     * this field, so the field must be set before that method runs.
     */
    private PopupMenu popupMenu;
    private final int moduleType = 1;
    /**
     * Created once in the constructor and used for every attachment download.
     */
    private AssignmentPresenter downloadManager;
    /**
     * Id of the announcement picked for deletion. It is written from the menu and read both when
     * the delete request is sent and when the deleted row is removed.
     */
    private int selectedId;

    public AnnouncementAdapter(Context context, List<AnnouncementStoryResponse> announcements, View rootView, AnnouncementController listener) {
        this.context = context;
        this.announcements = announcements;
        this.rootView = rootView;
        this.listener = listener;
        this.placeholderDrawable = ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.place_holder_bg, null);
        this.downloadManager = new AssignmentPresenter(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_row_announcement_item, parent, false);
        return new AnnouncementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final AnnouncementStoryResponse announcement = announcements.get(position);
        final AnnouncementViewHolder vh = (AnnouncementViewHolder) holder;

        // bind only sets the binding variables; the manual view changes below run after it on the
        // same row view.
        vh.bind(announcement);

        // Hidden stories get a shaded background and a visible empty-text overlay. The else branch
        // resets both because row views are recycled and may still carry a hidden story's styling.
        if (announcement.isStoryHide()) {
            vh.binding.imageLayout.setBackgroundResource(R.color.signup_back_title);
            vh.binding.emptyText.setVisibility(View.VISIBLE);
        } else {
            vh.binding.imageLayout.setBackgroundResource(R.color.white);
            vh.binding.emptyText.setVisibility(View.GONE);
        }

        //check comment enable or not visibility configuration
        if (!ClassConnectApp.getEventState().getCurrentUser().isAllowCommentsForOrganization()) {
            vh.binding.likeCountText.setVisibility(View.GONE);
            vh.binding.shareIcon.setVisibility(View.GONE);
        } else {
            //check if for this announcements its allow to like comment or not!
            if (announcement.getAllowComments() == 1) {
                vh.binding.likeCountText.setVisibility(View.VISIBLE);
                vh.binding.shareIcon.setVisibility(View.VISIBLE);
            } else if (announcement.getAllowComments() == 0) {
                vh.binding.likeCountText.setVisibility(View.GONE);
                vh.binding.shareIcon.setVisibility(View.GONE);
            }
        }

        // A story without an image may show up to 15 lines of this text; a story with an image
        // shows 3.
        if (StringUtils.isBlank(announcement.getImageURL())) {
            vh.binding.commentCountText.setMaxLines(15);
        } else {
            vh.binding.commentCountText.setMaxLines(3);
        }

        // titleLabel shows the formatted like count and likeCountText shows the formatted comment
        // count.
        vh.binding.titleLabel.setText(CommonHelper.formatLikeCount(announcement.getLikeCount()));
        vh.binding.likeCountText.setText(CommonHelper.formatCommentCount(announcement.getCommentCount()));

        // The image loads only for a non-blank URL. The loading bar is passed along with the image
        // view.
        if (!StringUtils.isBlank(announcement.getImageURL()))
            CommonHelper.loadImageWithProgress(context, announcement.getImageURL(), placeholderDrawable, vh.binding.thumbnailImage, vh.binding.loadingBar);

        if (announcement.isLikedByCurrentUser())
            vh.binding.likeIcon.setImageResource(R.drawable.redlike);
        else
            vh.binding.likeIcon.setImageResource(R.drawable.blacklike);

        //check Current User Role to show or hide bottom layout
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE")) {
            vh.binding.bottomLayout.setVisibility(View.GONE);
            vh.binding.dividerView.setVisibility(View.GONE);
        } else {
            vh.binding.dividerView.setVisibility(View.VISIBLE);
            vh.binding.bottomLayout.setVisibility(View.VISIBLE);
        }

        // Adapter positions stored as tags let the click handlers read the index back and look the
        // story up in announcements.
        vh.binding.errorLayout.setTag(position);
        vh.binding.thumbnailImage.setTag(position);
        vh.binding.likeLayout.setTag(position);
        vh.binding.likeCountText.setTag(position);

        setDateText(announcement, vh.binding.tagText);

        // Unlike the other views, the more button is tagged with the model itself rather than a
        // position.
        vh.moreButton.setTag(announcement);
        vh.moreButton.setOnClickListener(v -> onMoreClick(vh, v));

        vh.binding.shareIcon.setTag(position);
        // Tapping shareIcon opens the comment list for this row.
        vh.binding.shareIcon.setOnClickListener(v -> onCommentIconClick(v));
        vh.binding.likeIcon.setTag(position);
        vh.binding.likeIcon.setOnClickListener(v -> onLikeClick(vh, v));


    }

    private void onMoreClick(AnnouncementViewHolder vh, View v) {
        showMoreMenu(vh, v);
    }

    /**
     * Reads the position tag, looks up the story and opens its comment list. A view with no tag is
     * ignored.
     */
    private void onCommentIconClick(View v) {
        if (v.getTag() != null) {
            int position = (int) v.getTag();
            final AnnouncementStoryResponse announcement = announcements.get(position);
            onCommentClick(v, announcement);
        }
    }

    /**
     * Sends the opposite of the current like state: a story already liked gets a request with
     * liked false, any other story a request with liked true.
     */
    private void onLikeClick(AnnouncementViewHolder vh, View v) {

        if (v.getTag() != null) {
            int position = (int) v.getTag();
            final AnnouncementStoryResponse announcement = announcements.get(position);

            if (announcement != null) {

                if (announcement.isLikedByCurrentUser())
                    sendLikeRequest(false, new LikeRequest(announcement.getStoryId(), ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), false, false, 0, ""), vh, position);
                else
                    sendLikeRequest(true, new LikeRequest(announcement.getStoryId(), ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), true, false, 0, ""), vh, position);


            }
        }
    }

    /**
     * The request is stored in the controller's presenter before the call is made. The callback
     * carries the intended state, the row and the position, so the result can be applied to both
     * the model and the view.
     */
    private void sendLikeRequest(boolean liked, LikeRequest likeRequest, AnnouncementViewHolder vh, int position) {

        listener.getPresenter().setLikeRequest(likeRequest);
        listener.getPresenter().likeAnnouncement(response -> onLikeResponse(liked, position, vh, response));
    }

    /**
     * On status 200 the model takes the new like state, the icon is switched at once, and the like
     * count is taken from the response's story counts rather than counted locally; then every row
     * is redrawn. Other statuses show the server message, and a null response changes nothing.
     * Exceptions are logged to Crashlytics.
     */
    private void onLikeResponse(boolean liked, int position, AnnouncementViewHolder vh, LikeResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    if (liked) {
                        announcements.get(position).setLikedByCurrentUser(true);
                        vh.binding.likeIcon.setImageResource(R.drawable.redlike);
                    } else {

                        announcements.get(position).setLikedByCurrentUser(false);
                        vh.binding.likeIcon.setImageResource(R.drawable.blacklike);
                    }
                    announcements.get(position).setLikeCount(response.getStoryCounts().getLikeCount());
                    notifyDataSetChanged();
                } else {
                    CustomToast.show(context, response.getMessage(), 0);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }


    @Override
    public int getItemCount() {
        return announcements.size();
    }

    /**
     * The index comes from the view tag and is 0 when the view has no tag. The screen is launched
     * only when the context is a BaseActivity; otherwise nothing happens.
     */
    public void openDetail(View v, AnnouncementStoryResponse announcement) {
        int selectedIndex = 0;
        if (v.getTag() != null)
            selectedIndex = (int) v.getTag();

        Bundle bundle = new Bundle();
        // The list is cast to Serializable, so its runtime type must implement Serializable or
        // this line throws ClassCastException.
        bundle.putSerializable("ANNOUNCEMENT_DATA_LIST", (Serializable) announcements);
        bundle.putInt("POSITION", selectedIndex);
        if (context instanceof BaseActivity)
            ((BaseActivity) context).launchActivity((Context) context, AnnouncementDetailActivity.class, false, false, bundle);
    }

    public void onAttachmentClick(View v, AnnouncementStoryResponse announcement) {
        // A blank attachment URL does nothing.
        if (!StringUtils.isBlank(announcement.getAttachmentURL())) {
            downloadAttachment(announcement.getAttachmentURL());

        }
    }

    public void downloadAttachment(String fileUrl) {

        // On API 23 and later, if either storage permission is missing, both are requested with
        // request code 1 and the method returns; this call does not resume once permission is
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasStoragePermission(context)) {
            CommonHelper.requestPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return;
        }

        int pId = -1;

        // The last path segment is taken as the local file name. For a URL ending in
        // /docs/report.pdf the check is Downloads/report.pdf: if that file exists it opens in the
        // PDF viewer, otherwise the download starts. A URL without a slash does nothing.
        if (fileUrl.contains("/")) {
            String[] splitUrl = fileUrl.split("/");
            if (splitUrl.length > 1) {
                if (!CommonHelper.fileExists(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + splitUrl[splitUrl.length - 1])) {

                    // The URL is passed as both the path and the name, with a parent id of -1.
                    startDownload(fileUrl, fileUrl, pId);
                } else {
                    openPdf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + splitUrl[splitUrl.length - 1]);
                }
            }
        }
    }

    private void startDownload(String filePath, String fileName, int parentId) {
        downloadManager.downloadFile(filePath, fileName, parentId, false);
    }

    /**
     * Opens the given local path in OpenPdfFileActivity with editing turned off, and only when the
     * context is a BaseActivity.
     */
    private void openPdf(String fileName) {
        Bundle bundle = new Bundle();
        bundle.putString("DOWNLOAD_FILE", fileName);
        bundle.putBoolean("FILE_EDITABLE", false);
        if (context instanceof BaseActivity)
            ((BaseActivity) context).launchActivity((Context) context, OpenPdfFileActivity.class, false, false, bundle);
    }

    private boolean hasStoragePermission(Context context) {
        int result = android.support.v4.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int result1 = android.support.v4.content.ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result2 = android.support.v4.content.ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        // True only when both read and write external storage are granted.
        return result == android.content.pm.PackageManager.PERMISSION_GRANTED &&
                result1 == android.content.pm.PackageManager.PERMISSION_GRANTED;

    }

    private void showMoreMenu(AnnouncementViewHolder vh, View v) {

        // A new popup is built on every tap and stored in popupMenu before updateHiddenView reads
        // that field.
        PopupMenu popup = new PopupMenu(context, vh.moreButton);
        popup.getMenuInflater().inflate(R.menu.annoucementmore_menu, popup.getMenu());
        popupMenu = popup;

        final AnnouncementStoryResponse announcementStoryResponse = (AnnouncementStoryResponse) v.getTag();

        // Sets the hide item's title to hide or unhide from the model's current flag, and restyles
        // the row to match.
        updateHiddenView(vh, announcementStoryResponse.isStoryHide());

        // Edit stays enabled only while the announcement's status is pending.
        if (!announcementStoryResponse.isAnnouncementStatusIsPending())
            popup.getMenu().findItem(R.id.editannoucement).setEnabled(false);

        popup.setOnMenuItemClickListener(item -> onMenuItemSelected(announcementStoryResponse, vh, item));
        popup.show();
    }

    /**
     * Returns true for every item, so each click is reported as handled.
     */
    private boolean onMenuItemSelected(AnnouncementStoryResponse announcementStoryResponse, AnnouncementViewHolder vh, MenuItem item) {
        if (item.getItemId() == R.id.editannoucement) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_EDIT", true);
            // The edit screen gets IS_EDIT set to true and the announcement's id.
            bundle.putInt("ANNOUNCEMENT_ID", announcementStoryResponse.getId());
            if (context instanceof BaseActivity)
                ((BaseActivity) context).launchActivity((Context) context, AddNewAnnouncement.class, false, false, bundle);

        } else if (item.getItemId() == R.id.deleteannoucement) {
            // The id is stored because the confirm dialog only reports back through onDialogConfirmed.
            // The 2 passed to the dialog is the code onDialogConfirmed checks for.
            setSelectedId(announcementStoryResponse.getId());
            CommonHelper.showAlertDialog(context, context.getString(R.string.dialog_title_alert), String.format(context.getString(R.string.dialog_msg_delete), context.getString(R.string.announcement_story)), context.getString(R.string.ok), context.getString(R.string.Cancel), false,
                    AnnouncementAdapter.this, 2);
        } else if (item.getItemId() == R.id.hideannouncement) {
            // The hide flag is flipped on the model before the request is sent. The row is only
            // restyled on a successful response, and the flag is reverted when the server answers
            // with an error status.
            if (announcementStoryResponse.isStoryHide())
                announcementStoryResponse.setStoryHide(false);
            else
                announcementStoryResponse.setStoryHide(true);
            toggleHidden(vh, announcementStoryResponse.isStoryHide(), announcementStoryResponse);
        }
        return true;
    }

    /**
     * Called both when the menu is built and after a successful hide request. In both cases the
     * title change goes to the popupMenu field, which is the popup shown most recently.
     */
    private void updateHiddenView(AnnouncementViewHolder vh, boolean isStoryHide) {
        if (isStoryHide) {

            popupMenu.getMenu().findItem(R.id.hideannouncement).setTitle(R.string.unhide);
            vh.binding.imageLayout.setBackgroundResource(R.color.signup_back_title);
            vh.binding.emptyText.setVisibility(View.VISIBLE);

        } else {
            popupMenu.getMenu().findItem(R.id.hideannouncement).setTitle(R.string.hide);
            vh.binding.imageLayout.setBackgroundResource(R.color.white);
            vh.binding.emptyText.setVisibility(View.GONE);
        }
    }

    private void toggleHidden(AnnouncementViewHolder vh, boolean isStoryHide, AnnouncementStoryResponse announcementStoryResponse) {
        // A new AnnouncementPresenter2 is built for each toggle, and the request carries the flag
        // that was already flipped.
        AnnouncementPresenter2 presenter = new AnnouncementPresenter2(context);
        presenter.setHideStoryRequest(new HideUnhideStoryRequest(isStoryHide, ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), announcementStoryResponse.getStoryId()));
        presenter.hideStory(response -> {
            // A null response leaves the flipped flag in place, and onHideResponse then changes no
            // view.
            if (response != null && response.getStatus() != 200)
                announcementStoryResponse.setStoryHide(!isStoryHide);
            onHideResponse(vh, isStoryHide, response);
        });
    }

    /**
     * On status 200 the row and the menu title take the new hidden state; on other statuses the
     * server message is shown and the view stays as it was.
     */
    private void onHideResponse(AnnouncementViewHolder vh, boolean isStoryHide, BaseResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200)
                    updateHiddenView(vh, isStoryHide);
                else
                    CustomToast.show(context, response.getMessage(), 0);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    public void onLikesCountClick(AnnouncementStoryResponse announcement) {
        // The like list is loaded only when isGreaterThanZero is true; otherwise a snackbar says
        // no likes were found.
        if (announcement.isGreaterThanZero())
            loadLikes(announcement.getStoryId());
        else
            CommonHelper.showSnackbar(context, rootView, context.getString(R.string.no_likes_found), -1, 0, null);
    }

    public void onCommentClick(View v, AnnouncementStoryResponse announcement) {
        // The view must carry a position tag; an untagged view opens nothing. The position is
        // passed on to the comment sheet.
        if (v.getTag() != null) {
            int position = (int) v.getTag();
            loadComments(announcement.getStoryId(), position, announcement.isStoryOwner());
        }
    }

    private void loadLikes(int storyId) {
        listener.getPresenter().loadLikeList(storyListResponse -> showLikeList(storyListResponse), storyId);
    }

    /**
     * On status 200 this opens a LikeSheetDialog with FROM_MODULE 2 and the user list. The context
     * must be an AppCompatActivity; otherwise the cast throws and the catch logs the exception to
     * Crashlytics.
     */
    private void showLikeList(LikeUserListResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("FROM_MODULE", 2);
                    bundle.putSerializable("LIKE_LIST", response.getUserList());
                    android.support.design.widget.BottomSheetDialogFragment dialog = new LikeSheetDialog(context);
                    dialog.setArguments(bundle);
                    dialog.show(((android.support.v7.app.AppCompatActivity) context).getSupportFragmentManager(), dialog.getTag());
                } else {
                    CustomToast.show(context, response.getMessage(), 0);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    private void loadComments(int storyId, int position, boolean isStoryOwner) {
        listener.getPresenter().loadCommentList(response -> showCommentList(isStoryOwner, storyId, position, response), storyId);
    }

    /**
     * On status 200 the comment sheet gets the owner flag, the story id, the row position, the
     * whole announcement list and the loaded comments. The same AppCompatActivity cast and the
     * same logging apply as for the like list.
     */
    private void showCommentList(boolean isStoryOwner, int storyId, int position, CommentUserListResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {

                    Bundle bundle = new Bundle();
                    bundle.putInt("FROM_MODULE", 2);
                    bundle.putBoolean("IS_STORY_OWNER", isStoryOwner);
                    bundle.putInt("STORYID", storyId);
                    bundle.putInt("POSITION", position);
                    bundle.putSerializable("ANNOUNCEMENT_DATA_LIST", (Serializable) announcements);
                    bundle.putSerializable("COMMENT_LIST", (Serializable) response.getUserCommentList());
                    android.support.design.widget.BottomSheetDialogFragment dialog = CommentsBottomSheetFragment.newInstance(bundle);

                    dialog.show(((android.support.v7.app.AppCompatActivity) context).getSupportFragmentManager(), dialog.getTag());
                } else {
                    CustomToast.show(context, response.getMessage(), 0);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Uses the stored selectedId, so setSelectedId must run before this method.
     */
    private void deleteSelectedAnnouncement() {
        new AnnouncementPresenter2(context).deleteAnnouncement(response -> onDeleteResponse(response), getSelectedId());
    }

    /**
     * On status 200 a toast shows the string resource looked up by the response message. Then the
     * first row whose id matches selectedId is removed and every row is redrawn; the break stops
     * the loop right after the removal. Other statuses show a snackbar, and a null response
     * changes nothing.
     */
    private void onDeleteResponse(BaseResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    CommonHelper.showToast(context, CommonHelper.getStringByName(context, response.getMessage()), Toast.LENGTH_SHORT);
                    for (int i = 0; i < announcements.size(); i++) {
                        if (announcements.get(i).getId() == getSelectedId()) {
                            announcements.remove(announcements.get(i));
                            notifyDataSetChanged();
                            break;
                        }
                    }
                } else {
                    CommonHelper.showSnackbar(context, rootView, response.getMessage(), 0, 1, null);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    public int getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public void onDialogConfirmed(int position) {
        // Code 2 is the one the delete dialog was opened with; other codes are ignored.
        if (position == 2) {
            deleteSelectedAnnouncement();
        }
    }

    @Override
    public void onDialogDeclined(int position) {
    }

    /**
     * For updating the like state or the comment count of an item in the list
     *
     * @param postion
     * @param totalLike
     * @param isLikeUpdate
     * @param isLiked
     */
    public void updateLikeState(int postion, int totalLike, boolean isLikeUpdate, boolean isLiked) {
        //for like
        if (isLikeUpdate) {
            //for liked
            if (isLiked)
                announcements.get(postion).setLikedByCurrentUser(true);
            else
                announcements.get(postion).setLikedByCurrentUser(false);

            // When isLikeUpdate is true, totalLike is stored as the like count. In the else branch
            // the same argument becomes the comment count. postion must be a valid index into
            // announcements.
            announcements.get(postion).setLikeCount(totalLike);
        }
        //for comment count only
        else
            announcements.get(postion).setCommentCount(totalLike);
        // One full redraw covers both the like and the comment case.
        notifyDataSetChanged();
    }

    public void addAnnouncements(List<AnnouncementStoryResponse> announcements) {
        // Appends to the list the adapter already holds, which is the same object the constructor
        // received, and then redraws every row.
        this.announcements.addAll(announcements);
        notifyDataSetChanged();
    }


    /**
     * Shows the story creation date to the story owner, otherwise the scheduled date.
     *
     * @param announcementStoryModel
     * @param dateTxt
     */
    private void setDateText(AnnouncementStoryResponse announcementStoryModel, TextView dateTxt) {

        // If formatting throws, the exception is logged and the TextView keeps its previous text,
        // which may be a recycled row's date.
        try {
            if (announcementStoryModel.isStoryOwner()) {
                dateTxt.setText(CommonHelper.getTimeAgo(context, announcementStoryModel.getStoryCreatedOn()));
            } else {
                dateTxt.setText(CommonHelper.getTimeAgo(context, announcementStoryModel.getScheduledDate()));
            }

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }


    }


    /**
     * Holds the row's data binding plus the more button, which is looked up by id on its own.
     */
    public class AnnouncementViewHolder extends RecyclerView.ViewHolder {

        AnnouncementStoryBinding binding;
        public ImageView moreButton;


        public void bind(AnnouncementStoryResponse announcementStory) {
            // The binding variables are set again on every bind, so a recycled row points at its
            // new story and at this adapter.
            binding.setAnnouncementStory(announcementStory);
            binding.setAnnouncementListener(AnnouncementAdapter.this);
        }

        public AnnouncementViewHolder(View view) {
            super(view);
            // The more button is looked up before DataBindingUtil.bind is called on the same view.
            moreButton = (ImageView) view.findViewById(R.id.btnMore);
            binding = DataBindingUtil.bind(view);


        }

    }

}
