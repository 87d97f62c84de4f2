/*
 * Shows quiz stories as RecyclerView cards and handles the actions on them: like, the list of
 * likers, comments, hide or unhide, edit, delete, and opening a quiz, its result or an attempt.
 * onBindViewHolder sets each card's visibility and status from the story and the current user's
 * role, then stores the row position or the story in view tags so the click handlers can find the
 * entry again. Each network action creates a presenter and waits for a callback. The callback
 * updates the story in storyList and the card, or shows the server message. Delete goes through a
 * confirm dialog: the chosen quiz id is kept in selectedQuizId until onDialogConfirmed arrives.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.databinding.QuizStoryItemBinding;
import com.dalverix.touchapp.model.entity.request.HideUnhideStoryRequest;
import com.dalverix.touchapp.model.entity.request.LikeRequest;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.CommentUserListResponse;
import com.dalverix.touchapp.model.entity.response.LikeResponse;
import com.dalverix.touchapp.model.entity.response.LikeUserListResponse;
import com.dalverix.touchapp.model.entity.response.QuizStoryResponse;
import com.dalverix.touchapp.presenter.AnnouncementPresenter2;
import com.dalverix.touchapp.presenter.QuizPresenter;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.activity.CreateQuizActivity;
import com.dalverix.touchapp.view.activity.QuizAttendActivity;
import com.dalverix.touchapp.view.activity.QuizResultActivity;
import com.dalverix.touchapp.view.activity.QuizStoryDetailActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.fragment.CommentsBottomSheetFragment;
import com.dalverix.touchapp.view.fragment.LikeSheetDialog;
import com.dalverix.touchapp.view.fragment.QuizStoryFragment;

import java.io.Serializable;
import java.util.List;

/**
 * The class implements TabSelectionListener so it can be passed to CommonHelper.showConfirmDialog
 * and get the confirm and decline callbacks.
 */
public class QuizStoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TabSelectionListener {
    private Context context;
    private List<QuizStoryResponse> storyList;
    /**
     * This is scratch space for the bind currently running. It holds the timestamp that gets
     * formatted as relative time.
     */
    private long storyDate;
    /**
     * Holds the popup most recently built by showPopupMenu. updateHideState retitles its hide
     * item, so it has to be set before that call.
     */
    private PopupMenu popupMenu;
    private View anchorView;
    /**
     * Receives showEmptyState() once a delete leaves storyList empty.
     */
    private QuizStoryFragment listener;
    /**
     * Set when delete is chosen from the menu, and read again in sendDeleteRequest and
     * onDeleteResponse after the dialog is confirmed.
     */
    private int selectedQuizId;

    public QuizStoryAdapter(Context context, List<QuizStoryResponse> storyList, View anchorView, QuizStoryFragment listener){
        this.context = context;
        this.storyList = storyList;
        this.anchorView = anchorView;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.new_view_quiz_story_items, parent, false);
        return new QuizStoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        QuizStoryResponse storyDetails = storyList.get(position);
        QuizStoryViewHolder storyViewHolder = (QuizStoryViewHolder) holder;
        storyViewHolder.bind(storyDetails);
        // Four tags are stored here. The answer layout and the submit button carry the story
        // itself. The more icon and the description carry the row position, which the click
        // handlers use to look up storyList.
        storyViewHolder.binding.layoutAnswer.setTag(storyDetails);
        storyViewHolder.binding.imageMore.setTag(position);
        storyViewHolder.binding.buttonSubmit.setTag(storyDetails);
        storyViewHolder.binding.textDescription.setTag(position);

        // The organisation setting wins. When it turns comments off, the comment count and icon
        // are hidden whatever the story's own allowComments value is.
        if (!ClassConnectApp.getEventState().getCurrentUser().isAllowCommentsForOrganization()){
            storyViewHolder.binding.textCount.setVisibility(View.GONE);
            storyViewHolder.binding.imageComment.setVisibility(View.GONE);
        } else {
            if (storyDetails.getAllowComments() == 1){
                storyViewHolder.binding.textCount.setVisibility(View.VISIBLE);
                storyViewHolder.binding.imageComment.setVisibility(View.VISIBLE);
            } else if (storyDetails.getAllowComments() == 0){
                storyViewHolder.binding.textCount.setVisibility(View.GONE);
                storyViewHolder.binding.imageComment.setVisibility(View.GONE);
            }
        }
        // A hidden story gets the shaded background and the textSendTo label, the same look that
        // updateHideState gives a row when the hide state changes.
        if (storyDetails.isStoryHide()){
            storyViewHolder.binding.layoutAnswer.setBackgroundResource(R.color.signup_back_title);
            storyViewHolder.binding.textSendTo.setVisibility(View.VISIBLE);
        } else {
            storyViewHolder.binding.layoutAnswer.setBackgroundResource(R.color.white);
            storyViewHolder.binding.textSendTo.setVisibility(View.GONE);
        }
        // The like count is drawn into textStartDate. That view is also tagged and made clickable
        // below so it opens the list of likers.
        storyViewHolder.binding.textStartDate.setText(CommonHelper.getLikesText(storyDetails.getLikeCount()));
        storyViewHolder.binding.textCount.setText(CommonHelper.getCommentsText(storyDetails.getCommentCount()));

        // Users whose role name is PARENT_ROLE never see layoutUser.
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE")) {
            storyViewHolder.binding.layoutUser.setVisibility(View.GONE);
        } else {
            storyViewHolder.binding.layoutUser.setVisibility(View.VISIBLE);
        }

        if (storyDetails.isLikedByCurrentUser()){
            storyViewHolder.binding.imageLike.setImageResource(R.drawable.redlike);
        } else {
            storyViewHolder.binding.imageLike.setImageResource(R.drawable.blacklike);
        }

        //Hide option
        if (!storyDetails.isStoryOwner()) {
            storyViewHolder.binding.imageMore.setVisibility(View.INVISIBLE);
        } else {
            storyViewHolder.binding.imageMore.setVisibility(View.VISIBLE);
        }

        // bindStatus may set imageMore to VISIBLE again for owners, so it runs after the check
        // above.
        bindStatus(storyDetails, storyViewHolder);

        //Time
        try {
            // The owner sees how long ago the story was created, and everyone else sees how long
            // ago it was scheduled. If formatting fails, the exception is logged and
            // textAttachment keeps whatever text it had before.
            if(storyDetails.isStoryOwner()){
                storyDate = storyDetails.getStoryCreatedOn();
            } else
                storyDate = storyDetails.getStoryScheduledDate();
            String year = CommonHelper.getTimeAgo(context, storyDate);
            storyViewHolder.binding.textAttachment.setText(year);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // The listeners capture this bind's holder and story. A recycled holder gets fresh
        // listeners on each bind.
        storyViewHolder.binding.imageMore.setOnClickListener(v -> onMoreClick(storyViewHolder,storyDetails,v));
        storyViewHolder.binding.textStartDate.setTag(position);

        storyViewHolder.binding.textStartDate.setOnClickListener(v -> onLikeCountClick(v));
        storyViewHolder.binding.textCount.setTag(position);
        storyViewHolder.binding.textCount.setOnClickListener(v -> onCommentCountClick(v));
        storyViewHolder.binding.imageLike.setTag(position);

        storyViewHolder.binding.imageLike.setOnClickListener(v -> onLikeClick(storyDetails,storyViewHolder,v));
    }
    /**
     * Only opens the menu when imageMore has a tag, and onBindViewHolder always sets one.
     */
    private void onMoreClick(QuizStoryViewHolder storyViewHolder, QuizStoryResponse quizResponse, View clickedView) {
        if (clickedView.getTag() != null) {
            showPopupMenu(storyViewHolder, quizResponse);
        }
    }
    /**
     * Finds the story through the position tag, not through a captured object, so the lookup reads
     * the current storyList entry at that index.
     */
    private void onLikeCountClick(View clickedView) {
        if (clickedView.getTag() != null) {
            int position = (Integer) clickedView.getTag();
            showLikes(storyList.get(position));
        }
    }
    private void onCommentCountClick(View clickedView) {
        if (clickedView.getTag() != null) {
            int position = (Integer) clickedView.getTag();
            openComments(clickedView, storyList.get(position));
        }
    }
    /**
     * Sends the opposite of the current state: a story the user already liked sends an unlike
     * request (true becomes false), and any other story sends a like. The flag given to
     * sendLikeRequest is the state to apply once the server returns 200.
     */
    private void onLikeClick(QuizStoryResponse quizResponse, QuizStoryViewHolder storyViewHolder, View clickedView) {
        if (clickedView.getTag() != null) {
            int pos = (Integer) clickedView.getTag();
            QuizStoryResponse existingStoryDetails = storyList.get(pos);
            if (existingStoryDetails != null) {
                if (existingStoryDetails.isLikedByCurrentUser()) {
                    sendLikeRequest(false, new LikeRequest(quizResponse.getStoryId(), ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(),
                            false, false, 0, ""), storyViewHolder, pos);
                } else {
                    sendLikeRequest(true, new LikeRequest(quizResponse.getStoryId(), ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(),
                            true, false, 0, ""), storyViewHolder, pos);
                }
            }
        }
    }
    /**
     * Each request makes its own AnnouncementPresenter2. The result comes back through the lambda
     * together with the position and holder captured here.
     */
    private void sendLikeRequest(boolean isLikedByCurrentUser, LikeRequest likeRequest, QuizStoryViewHolder storyViewHolder, int pos) {
        AnnouncementPresenter2 presenter = new AnnouncementPresenter2(context);
        presenter.setLikeRequest(likeRequest);
        presenter.likeAnnouncement(result -> onLikeResponse(isLikedByCurrentUser,pos,storyViewHolder,result));
    }
    /**
     * On status 200 the liked flag and icon are switched, and the like count is replaced with the
     * count the server sent back. A null result is ignored silently. Exceptions, for example from
     * a missing storyCounts, go to Crashlytics.
     */
    private void onLikeResponse(boolean isLikedByCurrentUser, int pos, QuizStoryViewHolder storyViewHolder, LikeResponse result) {
        if (result != null) {
            try {
                if (result.getStatus() == 200) {
                    if (isLikedByCurrentUser) {
                        storyList.get(pos).setLikedByCurrentUser(true);
                        storyViewHolder.binding.imageLike.setImageResource(R.drawable.redlike);
                    } else {
                        storyList.get(pos).setLikedByCurrentUser(false);
                        storyViewHolder.binding.imageLike.setImageResource(R.drawable.blacklike);
                    }
                    storyList.get(pos).setLikeCount(result.getStoryCounts().getLikeCount());

                    // This rebinds every row, so textStartDate picks up the new like count.
                    notifyDataSetChanged();

                } else {
                    CustomToast.show(context, result.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }



    /**
     * No request is sent when the like count is zero. A snackbar on anchorView reports that no
     * likes were found.
     */
    public void showLikes(QuizStoryResponse storyResponse) {
        if (storyResponse.getLikeCount()!=0){
        fetchLikes(storyResponse.getStoryId());
        }
        else {
            CommonHelper.showSnackbar(context,anchorView,context.getString(R.string.no_likes_found),-1,0,null);
        }

    }

    /**
     * The position comes from the clicked view's tag, so a view without a tag does nothing. It is
     * passed on as POSITION, which lets the comment sheet refer back to the same story.
     */
    public void openComments(View view ,QuizStoryResponse storyResponse) {
        if (view.getTag() != null) {
            int pos = (int) view.getTag();
            fetchComments(storyResponse.getStoryId(),pos, storyResponse.isStoryOwner());
        }
    }


    private void fetchComments(int storyId, int pos, boolean isStoryOwner) {
        AnnouncementPresenter2 presenter = new AnnouncementPresenter2(context);
        presenter.loadCommentList(result -> showComments(isStoryOwner,storyId,pos,result), storyId);
    }
    /**
     * The createdBy parameter receives the row position from fetchComments, and it is stored under
     * POSITION.
     */
    private void showComments(boolean isStoryOwner,int storyId,int createdBy,CommentUserListResponse result) {
        if (result != null) {
            try {
                if (result.getStatus() == 200) {
                    Bundle args = new Bundle();
                    args.putInt("FROM_MODULE", 4);
                    args.putBoolean("IS_STORY_OWNER", isStoryOwner);
                    args.putInt("STORYID", storyId);
                    args.putInt("POSITION", createdBy);
                    // The adapter's whole storyList goes to the sheet as a Serializable, together
                    // with the comments the server returned. The cast requires the list type to be
                    // Serializable.
                    args.putSerializable("QUIZ_DATA_LIST", (Serializable) storyList);
                    args.putSerializable("COMMENT_LIST",(Serializable) result.getUserCommentList());
                    BottomSheetDialogFragment myBottomSheet = CommentsBottomSheetFragment.newInstance(args);
                    myBottomSheet.show(((AppCompatActivity) context).getSupportFragmentManager(), myBottomSheet.getTag());
                } else {
                    CustomToast.show(context, result.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }


    /**
     * Opens the sheet only after the server returns the likers. showLikes has already ruled out a
     * zero count.
     */
    private void fetchLikes(int storyId) {
        AnnouncementPresenter2 presenter = new AnnouncementPresenter2(context);
        presenter.loadLikeList(result -> showLikeList(result), storyId);
    }

    private void showLikeList(LikeUserListResponse result) {
        if (result != null) {
            try {
                if (result.getStatus() == 200) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("FROM_MODULE",4);
                    // result.getUserList() is put into the bundle directly as the Serializable
                    // LIKE_LIST.
                    bundle.putSerializable("LIKE_LIST", result.getUserList());
                    BottomSheetDialogFragment myBottomSheet = new LikeSheetDialog(context);
                    myBottomSheet.setArguments(bundle);
                    myBottomSheet.show(((AppCompatActivity) context).getSupportFragmentManager(), myBottomSheet.getTag());
                } else {
                    CustomToast.show(context, result.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }


    @Override
    public int getItemCount() {
        return storyList.size();
    }

    /**
     * The menu is anchored to the row's more icon. The hide item is titled from the story's
     * current hide state before the menu is shown.
     */
    private void showPopupMenu(QuizStoryViewHolder holder, QuizStoryResponse storyResponse) {
        PopupMenu popup = new PopupMenu(context, holder.binding.imageMore);
        popup.getMenuInflater().inflate(R.menu.annoucementmore_menu, popup.getMenu());

        popupMenu = popup;
        updateHideState(holder,storyResponse.isStoryHide());

        // Edit is enabled only for an owner's story that is not yet published. Any other story
        // keeps edit disabled.
        if(storyResponse.isStoryOwner() && !storyResponse.isPublished()){
            if (storyResponse.isStoryOwner() || !storyResponse.isPublished()) {
                popup.getMenu().findItem(R.id.editannoucement).setEnabled(true);
            }
        } else {
            popup.getMenu().findItem(R.id.editannoucement).setEnabled(false);
        }
        popup.setOnMenuItemClickListener(item -> onMenuItemSelected(storyResponse, holder, item));
        popup.show();
    }

    /**
     * Always returns true, so every click counts as handled.
     */
    private boolean onMenuItemSelected(QuizStoryResponse storyResponse,
                                       QuizStoryViewHolder holder, MenuItem item) {
        // Edit opens CreateQuizActivity in edit mode with the quiz id. It only works when the
        // context is a BaseActivity.
        if (item.getItemId() == R.id.editannoucement) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_EDIT", true);
            bundle.putInt("QUIZ_ID", storyResponse.getId());
            if (context instanceof BaseActivity){
                ((BaseActivity) context).navigateTo(context, CreateQuizActivity.class,false,false,bundle);
            }
        } else if (item.getItemId() == R.id.deleteannoucement) {
            // Remembered here because the confirm dialog answers asynchronously through
            // onDialogConfirmed.
            setSelectedQuizId(storyResponse.getId());
            CommonHelper.showConfirmDialog(context,
                    context.getString(R.string.dialog_title_alert),
                    String.format(context.getString(R.string.dialog_msg_delete),context.getString(R.string.quiz_story))
                    , context.getString(R.string.ok), context.getString(R.string.Cancel),
                    false, this, 8);
        } else if (item.getItemId() == R.id.hideannouncement) {
             // The hide flag on the story is flipped before the request is sent. sendHideRequest
             // sets it back if the server does not answer with 200.
             if(storyResponse.isStoryHide()==true){
                 storyResponse.setStoryHide(false);
             } else {
                 storyResponse.setStoryHide(true);
             }
            // The new flag is passed as the state to request. For example, a visible story sends
            // true, meaning hide.
            sendHideRequest(holder,storyResponse.isStoryHide(),storyResponse);
        }
        return true;
    }

    /**
     * When the view has a tag, as layoutAnswer does after onBindViewHolder, the story in the tag
     * replaces the argument. With no tag, storyDetails must not be null.
     */
    public void openQuizDetail(View view, QuizStoryResponse storyDetails) {

        if (view.getTag() != null) {
            storyDetails = (QuizStoryResponse) view.getTag();
        }
        Bundle bundle = new Bundle();

        bundle.putBoolean("QUIZ_PUBLISH",storyDetails.isPublished());
        bundle.putInt("SELECTED_QUIZ_ID", storyDetails.getId());
        bundle.putString("QUIZ_ATTENDED_STATUS",storyDetails.getQuizSubmissionStatus());
        bundle.putBoolean("QUIZSTORY_OWNER",storyDetails.isStoryOwner());

        if (context instanceof BaseActivity){
            ((BaseActivity) context).navigateTo(context, QuizStoryDetailActivity.class,false,false,bundle);
        }

    }

    /**
     * The popupMenu field must already hold the current popup. Apart from the menu title, this
     * sets the same row background and label as onBindViewHolder.
     */
    private void updateHideState(QuizStoryViewHolder holder, boolean isStoryHide) {
        if(isStoryHide) {
            popupMenu.getMenu().findItem(R.id.hideannouncement).setTitle(R.string.unhide);
            holder.binding.layoutAnswer.setBackgroundResource(R.color.signup_back_title);
            holder.binding.textSendTo.setVisibility(View.VISIBLE);
        } else {
            popupMenu.getMenu().findItem(R.id.hideannouncement).setTitle(R.string.hide);
            holder.binding.layoutAnswer.setBackgroundResource(R.color.white);
            holder.binding.textSendTo.setVisibility(View.GONE);
        }
    }

    /**
     * The request carries the new hide flag, the current user's role detail id and the story id.
     */
    private void sendHideRequest(QuizStoryViewHolder holder, boolean storyHide, QuizStoryResponse storyDetails) {
        AnnouncementPresenter2 presenter = new AnnouncementPresenter2(context);
        presenter.setHideStoryRequest(new HideUnhideStoryRequest(storyHide,
                ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(),
                storyDetails.getStoryId()));
        presenter.hideStory(result -> {
            // A null result or a status other than 200 puts the model back to its earlier hide
            // state, so the card and storyList stay in line with the server.
            if (result == null || result.getStatus() != 200) {
                storyDetails.setStoryHide(!storyHide);
            }
            onHideResponse(holder,storyHide,result);
        });
    }

    /**
     * A status 200 response reapplies the requested hide state to the row. Other statuses show the
     * server message.
     */
    private void onHideResponse(QuizStoryViewHolder storyViewHolder, boolean hideStory, BaseResponse result) {
        if (result != null) {
            try {
                if (result.getStatus() == 200) {
                    updateHideState(storyViewHolder,hideStory);
                } else {
                    CustomToast.show(context, result.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Once a quiz has ended, every card says "ended" in red. Only a non-owner who has attended
     * gets a view-result button. Quizzes that have not ended are handled by bindActionButtons.
     */
    private void bindStatus(QuizStoryResponse quizStoryDetails, QuizStoryViewHolder viewHolder) {
        if(quizStoryDetails.isDueStatus()){
            viewHolder.binding.textDescription.setVisibility(View.VISIBLE);
            viewHolder.binding.textDescription.setText(R.string.ended);
            viewHolder.binding.textDescription.setTextColor(Color.RED);
            // This calls equals on the submission status, so it assumes a non-null status whenever
            // the viewer is not the owner.
            if(!quizStoryDetails.isStoryOwner() && quizStoryDetails.getQuizSubmissionStatus().equals("ATTENDED")){
               viewHolder.binding.buttonSubmit.setVisibility(View.VISIBLE);
               viewHolder.binding.buttonSubmit.setText(R.string.view_result);
               viewHolder.binding.buttonSubmit.setOnClickListener(v -> openQuizResult(quizStoryDetails, v));
           }else {
               viewHolder.binding.buttonSubmit.setVisibility(View.GONE);
           }
        }else {
            bindActionButtons(quizStoryDetails, viewHolder);
        }
    }

    /**
     * The result screen is opened for the current user's own role detail id. The cast assumes the
     * context is a BaseActivity.
     */
    private void openQuizResult(QuizStoryResponse storyDetails, View view) {
        if (storyDetails != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("QUIZ_ID", storyDetails.getId());
            bundle.putBoolean("RESULT_BACKPRESS",false);
            bundle.putInt("MEMBER_ROLE_ID", ClassConnectApp.getEventState().
                    getCurrentUser().getUserRoleDetailId());
            ((BaseActivity) context).navigateTo(context, QuizResultActivity.class, false, false, bundle);
        }
    }

    /**
     * Owners get no submit button and a status of pending (red) or running (green). For
     * non-owners, what the button does depends on the submission status and the role.
     */
    private void bindActionButtons(QuizStoryResponse quizStoryDetails, QuizStoryViewHolder viewHolder){
        if(quizStoryDetails.isStoryOwner()){
            viewHolder.binding.imageMore.setVisibility(View.VISIBLE);
            viewHolder.binding.buttonSubmit.setVisibility(View.GONE);
            if (!quizStoryDetails.isPublished()){
                viewHolder.binding.textDescription.setVisibility(View.VISIBLE);
                viewHolder.binding.textDescription.setText(R.string.pending);
                viewHolder.binding.textDescription.setTextColor(Color.RED);
            }else {
                viewHolder.binding.textDescription.setVisibility(View.VISIBLE);
                viewHolder.binding.textDescription.setText(R.string.running);
                viewHolder.binding.textDescription.setTextColor(Color.GREEN);
            }
        }else if(!quizStoryDetails.isStoryOwner()){
            viewHolder.binding.buttonSubmit.setVisibility(View.VISIBLE);
            viewHolder.binding.textDescription.setVisibility(View.VISIBLE);
            // A status equal to the not_attended string resource is shown with status_not_attended
            // text. Any other status is shown exactly as it came.
            if (quizStoryDetails.getQuizSubmissionStatus().equals(context.getString(R.string.not_attended))){
                viewHolder.binding.textDescription.setText(context.getString(R.string.status_not_attended));
            } else {
                viewHolder.binding.textDescription.setText(quizStoryDetails.getQuizSubmissionStatus());
            }
            viewHolder.binding.textDescription.setTextColor(Color.RED);
            // ATTENDED turns the status green and makes the button open the result. Otherwise, a
            // user who is not a parent gets a start-quiz button, and a parent gets no button.
            if(quizStoryDetails.getQuizSubmissionStatus().equals("ATTENDED")) {
                viewHolder.binding.textDescription.setTextColor(Color.GREEN);
                viewHolder.binding.buttonSubmit.setText(R.string.view_result);
                viewHolder.binding.buttonSubmit.setOnClickListener(v -> openResultFromCard(quizStoryDetails, v));
            }else if(!ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE")){
                viewHolder.binding.buttonSubmit.setText(R.string.quiz_start);
                viewHolder.binding.buttonSubmit.setOnClickListener(v -> startQuizAttempt(quizStoryDetails, v));
              }
            else{
                viewHolder.binding.buttonSubmit.setVisibility(View.GONE);
            }
        }
    }
    private void openResultFromCard(QuizStoryResponse storyDetails, View view) {
        if (storyDetails != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("QUIZ_ID", storyDetails.getId());
            bundle.putBoolean("RESULT_BACKPRESS",false);
            bundle.putInt("MEMBER_ROLE_ID", ClassConnectApp.getEventState().
                    getCurrentUser().getUserRoleDetailId());
            ((BaseActivity) context).navigateTo(context, QuizResultActivity.class, false, false, bundle);
        }
    }

    /**
     * Only the quiz id is passed, under QUIZ_ID_ATTEND. The cast assumes the context is a
     * BaseActivity.
     */
    private void startQuizAttempt(QuizStoryResponse storyDetails, View view) {
        if (storyDetails != null){
            Bundle bundle = new Bundle();
            bundle.putInt("QUIZ_ID_ATTEND",storyDetails.getId());
            ((BaseActivity)context).navigateTo(context, QuizAttendActivity.class,false,false,bundle);
        }
    }

    @Override
    public void onDialogConfirmed(int actionCode) {
        switch (actionCode) {
            // 8: delete confirmed in the dialog opened from the popup menu
            case 8:
                // Deletes whichever quiz id setSelectedQuizId stored when the menu item was
                // chosen.
                sendDeleteRequest();
                break;
        }
    }

    @Override
    public void onDialogDeclined(int actionCode) {
    }

    /**
     * Holds the row's binding. Its presenter variable is set to the adapter so the layout can
     * reach the adapter's public handlers.
     */
    public class QuizStoryViewHolder extends RecyclerView.ViewHolder {

        private QuizStoryItemBinding binding;

        public void bind(QuizStoryResponse quizStoryViewModel) {
            binding.setQuizStory(quizStoryViewModel);
            binding.setPresenter(QuizStoryAdapter.this);
        }

        public QuizStoryViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
    /**
     * Clears the list that was passed to the constructor, so the caller's list is emptied as well.
     */
    public void clearItems() {
        storyList.clear();
        notifyDataSetChanged();
    }
    /**
     * Appends to the same shared list and rebinds every row. Nothing removes duplicates.
     */
    public void addItems(List<QuizStoryResponse> quizStoryDetails) {
        storyList.addAll(quizStoryDetails);
        notifyDataSetChanged();
    }

    private void sendDeleteRequest() {
        QuizPresenter quizPresenter = new QuizPresenter(context);
        quizPresenter.deleteQuiz(baseResponse->onDeleteResponse(baseResponse),anchorView,getSelectedQuizId());
    }
    /**
     * On status 200, the first story whose id matches the selected one is removed. The break right
     * after the removal is needed, because carrying on with the for-each loop after changing the
     * list would throw ConcurrentModificationException.
     */
    private void onDeleteResponse(BaseResponse baseResponse) {
        if (baseResponse != null) {
            try {
                if (baseResponse.getStatus() == 200) {
                    // The server message is passed through CommonHelper.getStringByName before it
                    // is shown.
                    CommonHelper.showToast(context, CommonHelper.getStringByName(context, baseResponse.getMessage()), Toast.LENGTH_SHORT);
                    for (QuizStoryResponse model : storyList) {
                        if (model.getId() == getSelectedQuizId()){
                            storyList.remove(model);
                            notifyDataSetChanged();
                            if (storyList.isEmpty()) {
                                listener.showEmptyState();
                            }
                            break;
                        }
                    }
                } else {
                    CustomToast.show(context, baseResponse.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    public int getSelectedQuizId() {
        return selectedQuizId;
    }

    public void setSelectedQuizId(int selectedQuizId) {
        this.selectedQuizId = selectedQuizId;
    }

    /**
     * Replaces either the like count or the comment count at the given position, then rebinds. For
     * example, updateCount(2, 5, false) sets the third story's comment count to 5.
     */
    public void updateCount(int position,int count, boolean isLike) {
        if (isLike){
            storyList.get(position).setLikeCount(count);
        } else {
            storyList.get(position).setCommentCount(count);
        }
        notifyDataSetChanged();
    }
}
