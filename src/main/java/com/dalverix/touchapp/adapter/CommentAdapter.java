/*
 * Lists the comments on a story, lets the story owner hide or unhide each one, and deletes a
 * comment after the user confirms. Tapping the delete icon stores the row's position and comment,
 * then opens confirm dialog id 5. Confirming sends a LikeRequest through
 * AnnouncementPresenter2.addComment. On status 200 the row is removed, a toast is shown, the
 * fragment's empty state is shown if no comments remain, and a sticky LikeEventMessage carries the
 * new comment count. On the message "ERR169" an OK-only dialog id 22 is shown, and confirming it
 * removes the row locally. The hide toggle flips the flag on the model at once, sends a
 * HideUnhideCommentRequest, and restyles the row when a non-null response comes back.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.databinding.CommentItemBindingBase;
import com.dalverix.touchapp.model.entity.announcement.LikeEventMessage;
import com.dalverix.touchapp.model.entity.request.HideUnhideCommentRequest;
import com.dalverix.touchapp.model.entity.request.LikeRequest;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.CommentResponse;
import com.dalverix.touchapp.model.entity.response.LikeResponse;
import com.dalverix.touchapp.presenter.AnnouncementPresenter2;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.fragment.CommentsBottomSheetFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TabSelectionListener {
    private List<CommentResponse> comments = new ArrayList<>();
    private Context context;
    private int storyId;
    private int announcementId;
    /**
     * Passed unchanged into the LikeEventMessage posted after a delete.
     */
    private int itemType;
    /**
     * selectedPosition and selectedComment are set in onDeleteClicked and read by
     * onDialogConfirmed and the delete callback; they hold the row tapped most recently.
     */
    private int selectedPosition;
    private CommentResponse selectedComment;
    private CommentsBottomSheetFragment fragment;

    public CommentAdapter(Context context, List<CommentResponse> comments, int storyId, int announcementId, int itemType, CommentsBottomSheetFragment fragment) {
        this.context = context;
        this.comments = comments;
        this.storyId = storyId;
        this.announcementId = announcementId;
        this.itemType = itemType;
        this.fragment = fragment;
        // RecyclerView rejects a change to stable ids once the adapter has observers, so this has
        // to run before the adapter is attached; getItemId supplies the ids.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comments_items,
                parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentResponse comment = comments.get(position);
        CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
        // The position tag is what onDeleteClicked uses to find the comment, so it is refreshed on
        // every bind.
        commentViewHolder.binding.ownerIcon.setTag(position);
        // The hide button carries the comment object itself, which the toggle handler flips
        // directly.
        commentViewHolder.binding.hideButton.setTag(comment);
        // Styles the row from the model's current hidden flag before the binding data is set.
        updateHideState(commentViewHolder, comment.getCommentDetail().isUserStoryCommentHide());
        commentViewHolder.bind(comment);
        // Only the story owner sees the hide button; INVISIBLE keeps the button's space in the
        // layout for other users.
        if (comment.isStoryOwner()) {
            commentViewHolder.binding.hideButton.setVisibility(View.VISIBLE);
        } else {
            commentViewHolder.binding.hideButton.setVisibility(View.INVISIBLE);
        }
        commentViewHolder.binding.ownerIcon.setOnClickListener(v -> {
            onDeleteClicked(commentViewHolder, v);
        });
        commentViewHolder.binding.hideButton.setOnClickListener(v -> {
            onHideToggleClicked(commentViewHolder, v);
        });
    }

    private void onDeleteClicked(CommentViewHolder commentViewHolder, View v) {
        if (v.getTag() != null) {
            // The Integer tag set in onBindViewHolder is unboxed to the row position.
            selectedPosition = (int) v.getTag();
            selectedComment = comments.get(selectedPosition);
            CommonHelper.showConfirmDialog(context, null, String.format(context.getString(R.string.dialog_msg_delete), context.getString(R.string.comment)), context.getString(R.string.ok), context.getString(R.string.Cancel), false, this, 5);
        }
        // The keyboard is hidden even when the icon has no tag.
        CommonHelper.hideKeyboard(commentViewHolder.binding.ownerIcon, context);
    }

    private void onHideToggleClicked(CommentViewHolder commentViewHolder, View v) {
        if (v.getTag() != null) {
            CommentResponse comment = (CommentResponse) v.getTag();
            // The model flag is flipped before the request is sent, while the row's look changes
            // only in the response callback.
            if (comment.getCommentDetail().isUserStoryCommentHide()) {
                comment.getCommentDetail().setUserStoryCommentHide(false);
            } else {
                comment.getCommentDetail().setUserStoryCommentHide(true);
            }
            sendHideRequest(commentViewHolder, comment.getCommentDetail().isUserStoryCommentHide(), comment);
        }
    }

    private void updateHideState(CommentViewHolder commentViewHolder, boolean userStoryCommentHide) {
        if (userStoryCommentHide) {
            commentViewHolder.binding.commentText.setEnabled(false);
            commentViewHolder.binding.nameText.setTextColor(Color.LTGRAY);
            commentViewHolder.binding.hideButton.setImageResource(R.drawable.hide_eye);
        } else {
            commentViewHolder.binding.nameText.setTextColor(Color.BLACK);
            commentViewHolder.binding.commentText.setEnabled(true);
            commentViewHolder.binding.hideButton.setImageResource(R.drawable.unhide_eye);
        }
    }

    private void sendHideRequest(CommentViewHolder holder, boolean hide, CommentResponse comment) {
        AnnouncementPresenter2 presenter = new AnnouncementPresenter2(context);
        // The request carries the new hidden state, the current user's role detail id and the
        // comment id.
        presenter.setHideCommentRequest(new HideUnhideCommentRequest(hide,
                ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(),
                comment.getCommentDetail().getCommentId()));
        presenter.hideComment(new ResponseCallback() {
            @Override
            public void getResponse(Object response) {
                handleResponse((BaseResponse) response);
            }

            public void handleResponse(BaseResponse response) {
                if (response != null) {
                    try {
                        // Any non-null response restyles the captured holder with the requested
                        // state.
                        updateHideState(holder, hide);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        CommentItemBindingBase binding;

        public CommentViewHolder(View itemView) {
            super(itemView);
            binding = (CommentItemBindingBase) DataBindingUtil.bind(itemView);
        }

        public void bind(CommentResponse comment) {
            binding.setComment(comment);
        }
    }

    /**
     * Appends to the end of the list and rebinds all rows; when the list is null, nothing happens.
     */
    public void addComment(CommentResponse commentResponse) {
        if (comments != null) {
            comments.add(commentResponse);
            notifyDataSetChanged();
        }
    }

    /**
     * Static and given the view directly; a blank URL shows the default user drawable, and any
     * other URL loads a rounded image.
     */
    public static void loadUserImage(ImageView imageView, String imageUrl) {
        final Drawable imagePlaceHolder = ResourcesCompat.getDrawable(imageView.getContext().getResources(), R.drawable.user_default_vector, null);
        if (!StringUtils.isBlank(imageUrl)) {
            CommonHelper.loadRoundedImage(imageView.getContext(), imageUrl, imagePlaceHolder, imageView);
        } else {
            imageView.setImageDrawable(imagePlaceHolder);
        }
    }

    /**
     * Returns the adapter's own list, so changes made by the caller change what the adapter shows.
     */
    public List<CommentResponse> getComments() {
        return comments;
    }

    @Override
    public void onDialogConfirmed(int tabId) {
        // Id 5 is the delete confirmation and sends the request to the server; id 22 is the OK on
        // the "ERR169" dialog and removes the row only on the device.
        if (tabId == 5) {
            if (selectedComment != null) {
                sendDeleteRequest();
            }
        } else if (tabId == 22) {
            if (selectedComment != null) {
                comments.remove(selectedPosition);
                notifyDataSetChanged();
                if (comments.isEmpty()) {
                    fragment.showEmptyState();
                }
            }
        }

    }


    @Override
    public void onDialogDeclined(int tabId) {

    }

    private void sendDeleteRequest() {
        AnnouncementPresenter2 presenter2 = new AnnouncementPresenter2(context);
        // The delete is sent as a LikeRequest carrying the story id, the current user's id, the
        // flags false and true, and the selected comment's id and text.
        presenter2.setLikeRequest(new LikeRequest(storyId, ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), false, true, selectedComment.getCommentDetail().getCommentId(), selectedComment.getCommentDetail().getCommentText()));
        presenter2.addComment(new ResponseCallback() {
            @Override
            public void getResponse(Object response) {
                handleDeleteResponse((LikeResponse) response);
            }

            public void handleDeleteResponse(LikeResponse response) {
                if (response != null) {
                    try {
                        if (response.getStatus() == 200) {
                            comments.remove(selectedPosition);
                            notifyDataSetChanged();
                            CommonHelper.showToast(context, context.getString(R.string.msg_delete_comment), Toast.LENGTH_SHORT);
                            if (comments.isEmpty()) {
                                fragment.showEmptyState();
                            }
                            // The event carries the comment count returned by the server; posting
                            // it as sticky means a subscriber that registers later still receives
                            // the latest event.
                            LikeEventMessage event = new LikeEventMessage(announcementId, response.getStoryCounts().getCommentCount(), false, itemType);
                            EventBus.getDefault().postSticky(event);
                        } else if (response.getMessage().equals("ERR169")) {
                            // The message is looked up as a string resource name. Passing null for
                            // the cancel label and this adapter as listener makes an OK press
                            // arrive in onDialogConfirmed with id 22.
                            CommonHelper.showConfirmDialog(context, null, CommonHelper.getStringByName(context, response.getMessage()), context.getString(R.string.ok), null, false, CommentAdapter.this, 22);
                        } else {
                            CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        });

    }

    @Override
    public long getItemId(int position) {
        // The id is the hash of the comment id written as decimal text. For id 42 it is
        // "42".hashCode() = 52 * 31 + 50 = 1662.
        return ("" + comments.get(position).getCommentDetail().getCommentId()).hashCode();
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }
}
