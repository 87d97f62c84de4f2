/*
 * Binds assignment stories to list rows and turns taps on a row into navigation, like, comment,
 * hide and delete actions. onBindViewHolder sets visibility and status text from each
 * AssignmentStroy, and stores either the row position or the story itself in view tags; the click
 * handlers read those tags back to find the story. Network calls go through presenters with
 * callbacks. Likes, like lists and comment lists use the fragment's presenter, hiding uses a new
 * AnnouncementPresenter2, and deleting uses a new AssignmentPresenter. Deleting takes two steps:
 * the menu stores the assignment id and shows confirm dialog 12, and only onDialogConfirmed sends
 * the request, after which the matching story is removed from the list.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.databinding.AssignmentStoryBinding;
import com.dalverix.touchapp.model.entity.assignment.AssignmentStroy;
import com.dalverix.touchapp.model.entity.request.HideUnhideStoryRequest;
import com.dalverix.touchapp.model.entity.request.LikeRequest;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.CommentUserListResponse;
import com.dalverix.touchapp.model.entity.response.LikeResponse;
import com.dalverix.touchapp.model.entity.response.LikeUserListResponse;
import com.dalverix.touchapp.presenter.AnnouncementPresenter2;
import com.dalverix.touchapp.presenter.AssignmentPresenter;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.AddNewAssignmentActivity;
import com.dalverix.touchapp.view.activity.AssignmentDetailActivity;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.activity.ViewAssignmentDetailActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.fragment.AssignmentFragment;
import com.dalverix.touchapp.view.fragment.CommentsBottomSheetFragment;
import com.dalverix.touchapp.view.fragment.LikeSheetDialog;

import java.io.Serializable;
import java.util.List;

/**
 * Also acts as the dialog callback for its own confirm dialog, so the result of the delete
 * confirmation comes back to onDialogConfirmed or onDialogDeclined.
 */
public class AssignmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TabSelectionListener {

    /**
     * Used for strings, colors and launching screens. Screens open only when it is a BaseActivity,
     * and the like and comment sheets cast it to AppCompatActivity.
     */
    private Context context;
    /**
     * Kept by reference, so additions and removals made here also change the list the caller
     * passed in.
     */
    private List<AssignmentStroy> stories;
    /**
     * Anchor for the no-likes snackbar, and also passed along with the delete request.
     */
    private View rootView;
    /**
     * Supplies the presenter for like and comment calls, and is told when the last story has been
     * removed.
     */
    private AssignmentFragment listener;
    /**
     * When true, every row hides its like and comment bar and the divider above it.
     */
    private boolean hideActions;
    /**
     * Holds the assignment id picked for deletion from the menu, not a row index; -1 means no
     * delete is pending.
     */
    private int selectedPosition = -1;
    /**
     * The menu shown most recently. updateHideState retitles its hide item, so it must be assigned
     * before that method runs.
     */
    private PopupMenu popupMenu;

    public AssignmentAdapter(Context context, List<AssignmentStroy> stories, View rootView, AssignmentFragment listener, boolean hideActions) {
        this.context = context;
        this.stories = stories;
        this.rootView = rootView;
        this.listener = listener;
        this.hideActions = hideActions;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.new_row_assignment_item, parent, false);
        return new AssignmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so that the click lambdas below act on this row's story even after the holder is
        // reused.
        final AssignmentStroy stroy = stories.get(position);
        AssignmentViewHolder viewHolder = (AssignmentViewHolder) holder;

        // Sets the data-binding variable; the explicit visibility and text settings below are
        // applied on top of it.
        viewHolder.bind(stroy);

        // Show Hide Story;
        if (stroy.isStoryHide()) {
            // A hidden story gets a tinted background plus an overlay. Both branches set both
            // views because a recycled row may still show the previous story's state.
            viewHolder.binding.mainItemLayout.setBackgroundResource(R.color.signup_back_title);
            viewHolder.binding.toHideView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.mainItemLayout.setBackgroundResource(R.color.white);
            viewHolder.binding.toHideView.setVisibility(View.GONE);
        }

        // Set Comment visibility.
        if (!ClassConnectApp.getEventState().getCurrentUser().isAllowCommentsForOrganization()) {
            viewHolder.binding.commentCountView.setVisibility(View.GONE);
            viewHolder.binding.commentsButton.setVisibility(View.GONE);
        } else {
            if (stroy.getAllowComments() == 1) {
                viewHolder.binding.commentCountView.setVisibility(View.VISIBLE);
                viewHolder.binding.commentsButton.setVisibility(View.VISIBLE);
            } else if (stroy.getAllowComments() == 0) {
                viewHolder.binding.commentCountView.setVisibility(View.GONE);
                viewHolder.binding.commentsButton.setVisibility(View.GONE);
            }
        }
        // The assignment text view is never shown in the list row.
        viewHolder.binding.assignmentTextView.setVisibility(View.GONE);

        if (hideActions) {
            viewHolder.binding.viewLine.setVisibility(View.GONE);
            viewHolder.binding.likeCommentLayout.setVisibility(View.GONE);
        } else {
            viewHolder.binding.viewLine.setVisibility(View.VISIBLE);
            viewHolder.binding.likeCommentLayout.setVisibility(View.VISIBLE);

        }
        // Owners see the time since creation and everyone else the time since the start date; the
        // unpublished non-owner branch below hides this view again.
        setDateText(stroy, viewHolder.binding.timeAgoView);
        viewHolder.binding.timeAgoView.setVisibility(View.VISIBLE);


        // The description block appears only when the description is not blank.
        if (StringUtils.isBlank(stroy.getAssignmentDescription())) {
            viewHolder.binding.descriptionLayout.setVisibility(View.GONE);
        } else {
            viewHolder.binding.descriptionLayout.setVisibility(View.VISIBLE);

        }


        if (stroy.isAssignmentLockedAfterDueDate()) {
            viewHolder.binding.lockAfterDateLayout.setVisibility(View.GONE);

        } else {
            viewHolder.binding.lockAfterDateLayout.setVisibility(View.GONE);

        }
        if (stroy.isAssignmentSubmissionRequired()){
            viewHolder.binding.subRequireLayout.setVisibility(View.GONE);

        }else {
            viewHolder.binding.subRequireLayout.setVisibility(View.GONE);
        }



        // Event Open Story.
        viewHolder.binding.contentLayout.setOnClickListener(view -> openStory(stroy, view));

        // The row position is stored in the tag and later read by toggleLike. onLikeResponse then
        // uses it to update the same entry in stories.
        viewHolder.binding.likeButton.setTag(position);
        viewHolder.binding.likeButton.setOnClickListener(view -> toggleLike(stroy, viewHolder, view));


        // The like icon reflects the liked flag as it was at bind time; onLikeResponse switches it
        // after a successful toggle.
        if (stroy.isLikedByCurrentUser()) {
            viewHolder.binding.likeButton.setImageResource(R.drawable.redlike);
        } else {
            viewHolder.binding.likeButton.setImageResource(R.drawable.blacklike);
        }


        viewHolder.binding.likesCountView.setText(CommonHelper.getLikeCountText(stroy.getStoryLikeCount()));
        viewHolder.binding.commentCountView.setText(CommonHelper.getCommentCountText(stroy.getStoryCommentCount()));
        viewHolder.binding.likesCountView.setTag(position);

        // Tapping the like count shows who liked the story, or a snackbar when the count is zero.
        viewHolder.binding.likesCountView.setOnClickListener(view -> onLikeCountClicked(view));

        viewHolder.binding.commentsButton.setTag(position);
        // The comments button and the comment count view both end in openComments; each reads the
        // position from its own tag.
        viewHolder.binding.commentsButton.setOnClickListener(view -> onCommentCountClicked(view));

        viewHolder.binding.commentCountView.setTag(position);
        viewHolder.binding.commentCountView.setOnClickListener(view -> onCommentIconClicked(view));


        // Status precedence: an ended assignment shows "ended" in red for everyone. Otherwise
        // owners see pending (unpublished) or running (published). Non-owners of a published story
        // see their submission status, which is compared case-insensitively with string resources.
        if (stroy.isDueStatus()) {
            viewHolder.binding.statusView.setVisibility(View.VISIBLE);
            viewHolder.binding.statusView.setText(context.getString(R.string.ended));
            viewHolder.binding.statusView.setTextColor(ContextCompat.getColor(viewHolder.binding.statusView.getContext(), R.color.red));

        } else if (stroy.isRequestedUserStoryOwner()) { // Assignment owner.

            if (!stroy.isPublished()) {
                viewHolder.binding.statusView.setVisibility(View.VISIBLE);
                viewHolder.binding.statusView.setText(context.getString(R.string.pending));
                viewHolder.binding.statusView.setTextColor(ContextCompat.getColor(viewHolder.binding.statusView.getContext(), R.color.red));

            } else {
                viewHolder.binding.timeAgoView.setVisibility(View.VISIBLE);
                viewHolder.binding.statusView.setVisibility(View.VISIBLE);
                viewHolder.binding.statusView.setText(context.getString(R.string.running));
                viewHolder.binding.statusView.setTextColor(ContextCompat.getColor(viewHolder.binding.statusView.getContext(), R.color.green));
            }
        } else { // Assignment viewed by a non-owner.
            if (stroy.isPublished()) {
                if (!StringUtils.isBlank(stroy.getSubmissionStatus())) {
                    viewHolder.binding.statusView.setVisibility(View.VISIBLE);
                    // Not-submitted and under-review map to separate display strings. Submitted,
                    // draft and review show the server's own text, for example "Draft" in blue.
                    if (stroy.getSubmissionStatus().equalsIgnoreCase(context.getString(R.string.not_submit))) {
                        viewHolder.binding.statusView.setTextColor(ContextCompat.getColor(viewHolder.binding.statusView.getContext(), R.color.red));
                        viewHolder.binding.statusView.setText(context.getString(R.string.status_not_submit));
                    } else if (stroy.getSubmissionStatus().equalsIgnoreCase(context.getString(R.string.submited))) {
                        viewHolder.binding.statusView.setText(stroy.getSubmissionStatus());
                        viewHolder.binding.statusView.setTextColor(ContextCompat.getColor(viewHolder.binding.statusView.getContext(), R.color.green));

                    } else if (stroy.getSubmissionStatus().equalsIgnoreCase(context.getString(R.string.draft))) {
                        viewHolder.binding.statusView.setText(stroy.getSubmissionStatus());
                        viewHolder.binding.statusView.setTextColor(ContextCompat.getColor(viewHolder.binding.statusView.getContext(), R.color.blue));


                    } else if (stroy.getSubmissionStatus().equalsIgnoreCase(context.getString(R.string.review))) {
                        viewHolder.binding.statusView.setText(stroy.getSubmissionStatus());
                        viewHolder.binding.statusView.setTextColor(ContextCompat.getColor(viewHolder.binding.statusView.getContext(), R.color.green));
                    } else if (stroy.getSubmissionStatus().equalsIgnoreCase(context.getString(R.string.under_review))) {

                        viewHolder.binding.statusView.setTextColor(ContextCompat.getColor(viewHolder.binding.statusView.getContext(), R.color.blue));
                        viewHolder.binding.statusView.setText(context.getString(R.string.status_under_review));

                    }
                } else {

                    // With no submission status, a non-owner sees no status label.
                    viewHolder.binding.statusView.setVisibility(View.GONE);


                }
            } else {
                // For a non-owner an unpublished assignment shows neither a status nor a time.
                viewHolder.binding.statusView.setVisibility(View.GONE);
                viewHolder.binding.timeAgoView.setVisibility(View.GONE);
            }
        }

        // Unlike the other tags, this one holds the story itself; showPopupMenu casts it back to
        // AssignmentStroy.
        viewHolder.binding.ownerIconView.setTag(stroy);
        viewHolder.binding.ownerIconView.setOnClickListener(view -> onMoreClicked(viewHolder, view));

    }

    /**
     * Owners always open the editable detail screen. A non-owner whose status is not-submitted or
     * draft opens it too; any other non-blank status opens the read-only view. A blank status
     * opens nothing.
     */
    private void openStory(AssignmentStroy stroy, View view) {
        if (stroy.isRequestedUserStoryOwner()) {
            openAssignmentDetail(stroy.getAssignmentId(), stroy.isRequestedUserStoryOwner());

        } else {
            if (!StringUtils.isBlank(stroy.getSubmissionStatus())) {
                if (stroy.getSubmissionStatus().equalsIgnoreCase(context.getString(R.string.not_submit))) {
                    openAssignmentDetail(stroy.getAssignmentId(), stroy.isRequestedUserStoryOwner());

                } else if (stroy.getSubmissionStatus().equalsIgnoreCase(context.getString(R.string.draft))) {
                    openAssignmentDetail(stroy.getAssignmentId(), stroy.isRequestedUserStoryOwner());

                } else {
                    openViewAssignment(stroy.getAssignmentId());

                }


            }
        }

    }

    /**
     * Sends the opposite of the current liked state: a liked story sends a LikeRequest with false.
     * The icon and count change only after a successful response, not on tap.
     */
    private void toggleLike(AssignmentStroy story, AssignmentViewHolder holder, View view) {
        if (view.getTag() == null) {
            return;
        }

        // The tag was set in onBindViewHolder to the row's position at bind time.
        int position = (int) view.getTag();

        if (story != null) {
            if (story.isLikedByCurrentUser()) {
                sendLike(false,
                        new LikeRequest(story.getStoryId(), ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), false, false, 0, ""),
                        holder, position);

            } else {
                sendLike(true,
                        new LikeRequest(story.getStoryId(), ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), true, false, 0, ""),
                        holder, position);
            }
        }
    }

    private void onLikeCountClicked(View view) {
        if (view.getTag() == null) {
            return;
        }

        int position = (int) view.getTag();
        // The story is looked up from the list at tap time using the position held in the view's
        // tag.
        showLikes(stories.get(position));
    }

    private void onCommentCountClicked(View view) {
        if (view.getTag() == null) {
            return;
        }

        int position = (int) view.getTag();
        openComments(view, stories.get(position));
    }

    private void onCommentIconClicked(View view) {
        if (view.getTag() == null) {
            return;
        }

        int position = (int) view.getTag();
        openComments(view, stories.get(position));
    }

    private void onMoreClicked(AssignmentViewHolder holder, View view) {
        showPopupMenu(holder, view);
    }

    /**
     * Opens the read-only submission view. STUDENT_ID is the child's role-detail id when the
     * current user has PARENT_ROLE, and the user's own id otherwise.
     */
    private void openViewAssignment(int assignmentId) {
        Bundle bundle = new Bundle();
        bundle.putInt("ASSIGNMENT_ID", assignmentId);

        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equalsIgnoreCase("PARENT_ROLE")) {
            bundle.putInt("STUDENT_ID", ClassConnectApp.getEventState().getCurrentUser().getChildUserRoleDetailId());
        } else {
            bundle.putInt("STUDENT_ID", ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        }


        // Nothing opens unless the context is a BaseActivity.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).openActivity(context, ViewAssignmentDetailActivity.class, false, false, bundle);
        }
    }

    /**
     * Opens the assignment detail screen, passing whether the viewer owns the story so that screen
     * can adapt.
     */
    private void openAssignmentDetail(int assignmentId, boolean isStoryOwner) {
        Bundle bundle = new Bundle();
        bundle.putInt("ASSIGNMENT_ID", assignmentId);
        bundle.putBoolean("IS_STORY_OWNER", isStoryOwner);

        if (context instanceof BaseActivity) {
            ((BaseActivity) context).openActivity(context, AssignmentDetailActivity.class, false, false, bundle);
        }
    }

    /**
     * Builds a new menu on every tap. updateHideState both retitles the hide item and repaints the
     * row. The menu is shown only to the story owner, and editing is disabled once the assignment
     * is published.
     */
    private void showPopupMenu(AssignmentViewHolder holder, View view) {
        PopupMenu popupMenu = new PopupMenu(context, holder.binding.ownerIconView);
        popupMenu.getMenuInflater().inflate(R.menu.annoucementmore_menu, popupMenu.getMenu());
        this.popupMenu = popupMenu;
        AssignmentStroy stroy = (AssignmentStroy) view.getTag();

        updateHideState(holder, stroy.isStoryHide());

        if (stroy.isRequestedUserStoryOwner()) { //Show Menu for Owner.
            if (stroy.isPublished()) {
                popupMenu.getMenu().findItem(R.id.editannoucement).setEnabled(false);
            }

            popupMenu.setOnMenuItemClickListener(item -> onMenuItemSelected(stroy, holder, item));
            popupMenu.show();
        }
    }

    /**
     * Always returns true, so every item selection counts as handled.
     */
    private boolean onMenuItemSelected(AssignmentStroy stroy, AssignmentViewHolder holder, MenuItem item) {
        if (item.getItemId() == R.id.editannoucement) {
            // Edit reuses the add-assignment screen, with IS_EDIT set and the assignment id.
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_EDIT", true);
            bundle.putInt("ASSIGNMENT_ID", stroy.getAssignmentId());
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).openActivity(context, AddNewAssignmentActivity.class, false, false, bundle);


            }
        } else if (item.getItemId() == R.id.deleteannoucement) {
            // Only the id is stored here. The delete request is sent from onDialogConfirmed after the
            // user confirms dialog 12.
            setSelectedPosition(stroy.getAssignmentId());

            // Passes this adapter as the callback with request code 12, which onDialogConfirmed
            // checks.
            CommonHelper.showConfirmDialog(context,
                    context.getString(R.string.dialog_title_alert), String.format(context.getString(R.string.dialog_msg_delete), context.getString(R.string.assignment_story)),
                    context.getString(R.string.ok), context.getString(R.string.Cancel),
                    false, this, 12);
        } else if (item.getItemId() == R.id.hideannouncement) {
            // The flag is flipped before the request so the request carries the new state.
            // hideStory flips it back if the server rejects the change.
            if (stroy.isStoryHide()) {
                stroy.setStoryHide(false);
            } else {
                stroy.setStoryHide(true);
            }

            hideStory(holder, stroy.isStoryHide(), stroy);
        }
        return true;
    }

    /**
     * Applies the same hidden look as onBindViewHolder and sets the menu item to Unhide or Hide.
     * It needs popupMenu to be non-null.
     */
    private void updateHideState(AssignmentViewHolder holder, boolean hide) {
        if (hide) {
            popupMenu.getMenu().findItem(R.id.hideannouncement).setTitle(R.string.unhide);
            holder.binding.mainItemLayout.setBackgroundResource(R.color.signup_back_title);
            holder.binding.toHideView.setVisibility(View.VISIBLE);
        } else {
            popupMenu.getMenu().findItem(R.id.hideannouncement).setTitle(R.string.hide);
            holder.binding.mainItemLayout.setBackgroundResource(R.color.white);
            holder.binding.toHideView.setVisibility(View.GONE);
        }
    }

    /**
     * Example: hiding a story with the server replying status 500 sets the flag back to false, and
     * onHideResponse shows the message without repainting the row. A null response leaves the
     * flipped flag in place and changes nothing on screen.
     */
    private void hideStory(AssignmentViewHolder holder, boolean hide, AssignmentStroy stry) {
        AnnouncementPresenter2 presenter = new AnnouncementPresenter2(context);
        presenter.setHideStoryRequest(new HideUnhideStoryRequest(hide, ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), stry.getStoryId()));
        presenter.hideStory(response -> {
            if (response != null && response.getStatus() != 200) {
                stry.setStoryHide(!hide);
            }
            onHideResponse(holder, hide, response);
        });
    }

    /**
     * A status 200 response applies the state; any other non-null response shows its message.
     * Exceptions are logged, not rethrown.
     */
    private void onHideResponse(AssignmentViewHolder holder, boolean hide, BaseResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    updateHideState(holder, hide);
                } else {
                    CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            }  catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }

    @Override
    public void onDialogConfirmed(int option) {
        // 12 is the request code of the delete confirmation dialog
        if (option == 12) {
            // Runs the delete only when an assignment id was stored by the delete menu item.
            if (getSelectedPosition() != -1) {
                deleteStory();
            }
        }
    }

    /**
     * Appends to the same list and rebinds every row.
     */
    public void addStories(List<AssignmentStroy> stories) {
        this.stories.addAll(stories);
        notifyDataSetChanged();
    }

    public void removeStory(AssignmentStroy assignmentStory) {
        // Found with equals; a story not in the list is ignored.
        int index = stories.indexOf(assignmentStory);
        if (index > -1) {
            stories.remove(index);
            notifyItemRemoved(index);
            // The rows below move up; rebinding them renews the positions their click tags hold.
            notifyItemRangeChanged(index, stories.size() - index);

            // Lets the fragment show its empty state once the last story is gone.
            if (this.stories == null || this.stories.isEmpty()) {
                listener.onStoriesEmpty();
            }
        }
    }

    public void clearStories() {
        this.stories.clear();
        notifyDataSetChanged();
    }

    /**
     * Sends the assignment id stored when the delete item was chosen.
     */
    private void deleteStory() {
        AssignmentPresenter presenter = new AssignmentPresenter(context);
        presenter.deleteAssignment(response -> onDeleteResponse(response), rootView, getSelectedPosition());
    }

    /**
     * On status 200, the response message is treated as a string resource name and shown as a
     * toast. The first story with the stored assignment id is then removed.
     */
    private void onDeleteResponse(BaseResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {

                    CommonHelper.showToast(context, CommonHelper.getStringByName(context, response.getMessage()), Toast.LENGTH_SHORT);

                    for (AssignmentStroy story : stories) {
                        if (story.getAssignmentId() == getSelectedPosition()) {
                            removeStory(story);
                            // Stops iterating right after removeStory, because that call changes
                            // the list being looped over.
                            break;
                        }
                    }
                } else {
                    CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * The request is handed to the presenter by a setter rather than as an argument, so it must be
     * set before likeAnnouncement runs.
     */
    private void sendLike(boolean isLike, final LikeRequest request, AssignmentViewHolder holder, int position) {
        listener.getPresenter().setLikeRequest(request);

        listener.getPresenter().likeAnnouncement(response -> onLikeResponse(isLike, holder, position, response));
    }

    /**
     * On status 200, sets the icon and liked flag, takes the like count from the server, and
     * rebinds every row. The position is the one tagged at bind time.
     */
    private void onLikeResponse(boolean isLike, AssignmentViewHolder holder, int position, LikeResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    if (isLike) {
                        holder.binding.likeButton.setImageResource(R.drawable.redlike);
                        stories.get(position).setLikedByCurrentUser(true);

                    } else {
                        holder.binding.likeButton.setImageResource(R.drawable.blacklike);
                        stories.get(position).setLikedByCurrentUser(false);
                    }

                    stories.get(position).setStoryLikeCount(response.getStoryCounts().getLikeCount());
                    notifyDataSetChanged();
                } else {
                    CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            }  catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Reads the row position from the view's tag, and skips the request when there is none.
     */
    public void openComments(View view, AssignmentStroy assignmentStory) {
        if (view.getTag() == null) {
            return;
        }

        int position = (int) view.getTag();
        loadComments(assignmentStory.getStoryId(), position, assignmentStory.isRequestedUserStoryOwner());
    }

    /**
     * A zero like count shows a snackbar and sends no request.
     */
    public void showLikes(AssignmentStroy assignmentStory) {
        if (assignmentStory.getStoryLikeCount() != 0) {
            loadLikes(assignmentStory.getStoryId());
        } else {
            CommonHelper.showSnackbar(context, rootView, context.getString(R.string.no_likes_found), Snackbar.LENGTH_SHORT, 0, null);
        }
    }

    private void loadComments(int storyId, int position, boolean isStoryOwner) {
        listener.getPresenter().loadCommentList(response -> onCommentsResponse(isStoryOwner, storyId, position, response),
                storyId);
    }

    /**
     * On status 200, opens the comments sheet with the whole story list, the row position, the
     * story id and the comments. Both lists are cast to Serializable, and any exception raised
     * here is logged instead of being thrown.
     */
    private void onCommentsResponse(boolean isStoryOwner, int storyId, int position, CommentUserListResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("FROM_MODULE", 1);
                    bundle.putBoolean("IS_STORY_OWNER", isStoryOwner);
                    bundle.putInt("STORYID", storyId);
                    bundle.putInt("POSITION", position);
                    bundle.putSerializable("ASSIGNMENT_DATA", (Serializable) stories);
                    bundle.putSerializable("COMMENT_LIST", (Serializable) response.getUserCommentList());

                    BottomSheetDialogFragment bottomSheetFragment = CommentsBottomSheetFragment.newInstance(bundle);
                    bottomSheetFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), bottomSheetFragment.getTag());

                } else {
                    CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            }  catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    private void loadLikes(int modelId) {
        listener.getPresenter().loadLikeList(response -> onLikesResponse(response),
                modelId);
    }

    /**
     * On status 200, opens the like sheet with the returned user list; other statuses show the
     * server message.
     */
    private void onLikesResponse(LikeUserListResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("FROM_MODULE", 1);
                    bundle.putSerializable("LIKE_LIST", response.getUserList());

                    BottomSheetDialogFragment bottomSheetFragment = new LikeSheetDialog(context);
                    bottomSheetFragment.setArguments(bundle);
                    bottomSheetFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), bottomSheetFragment.getTag());

                } else {
                    CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            }  catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Public write-back for a like count (isLike true) or a comment count (false) at a row,
     * followed by a rebind of only that row.
     */
    public void updateCount(int position, int count, boolean isLike) {
        if (isLike) {
            stories.get(position).setStoryLikeCount(count);

        } else {
            stories.get(position).setStoryCommentCount(count);
        }
        notifyItemChanged(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Any exception from building the time text is logged, leaving the view's text as it was.
     */
    private void setDateText(AssignmentStroy stroy, TextView view) {
        try {
            if (stroy.isRequestedUserStoryOwner()) {
                view.setText(CommonHelper.getTimeAgo(context, stroy.getAssignmentCreatedOn()));
            } else {
                view.setText(CommonHelper.getTimeAgo(context, stroy.getAssignmentStartDate()));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Nothing to undo here, because choosing delete only stores an id.
     */
    @Override
    public void onDialogDeclined(int option) {
    }

    /**
     * The binding comes from the inflated row; bind only sets its story variable.
     */
    public class AssignmentViewHolder extends RecyclerView.ViewHolder {
        AssignmentStoryBinding binding;


        public AssignmentViewHolder(View itemView) {
            super(itemView);
            binding = (AssignmentStoryBinding) DataBindingUtil.bind(itemView);
        }

        public void bind(AssignmentStroy brief) {
            binding.setStory(brief);
        }
    }

}
