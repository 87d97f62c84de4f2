/*
 * Feeds a RecyclerView with a mixed list of class stories: announcements, assignments, quizzes,
 * polls, and media posts shown as photo, video, voice or text rows. getItemViewType maps each
 * story's type and media subtype to one of eight view-type ints. onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder passes the holder to the bind method for that
 * type. Bind methods tag views with either the adapter position or the ClassStory, and click
 * handlers, the popup menu and data-binding callbacks read those tags back to find the story.
 * Likes, votes, hiding and deletion go through presenter callbacks that act on a 200 status,
 * update the shared stories list and refresh the rows, while selectedStoryId, deleteItemName and
 * popupMenu carry state from a menu choice to the dialog answer or server reply that arrives
 * later.
 */
package com.dalverix.touchapp.adapter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.model.entity.classStory.ClassStory;
import com.dalverix.touchapp.model.entity.other.EventTouch;
import com.dalverix.touchapp.model.entity.poll.PollOptions;
import com.dalverix.touchapp.model.entity.request.HideUnhideStoryRequest;
import com.dalverix.touchapp.model.entity.request.LikeRequest;
import com.dalverix.touchapp.model.entity.response.AnnouncementStoryResponse;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.CommentUserListResponse;
import com.dalverix.touchapp.model.entity.response.LikeResponse;
import com.dalverix.touchapp.model.entity.response.LikeUserListResponse;
import com.dalverix.touchapp.model.entity.response.PollEditResponse;
import com.dalverix.touchapp.model.entity.response.PollStoryResponse;
import com.dalverix.touchapp.model.entity.response.StoryPollListResponse;
import com.dalverix.touchapp.presenter.AnnouncementPresenter2;
import com.dalverix.touchapp.presenter.AssignmentPresenter;
import com.dalverix.touchapp.presenter.ClassStoryPresenter;
import com.dalverix.touchapp.presenter.PollPresenter2;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.AddNewAnnouncement;
import com.dalverix.touchapp.view.activity.AddNewAssignmentActivity;
import com.dalverix.touchapp.view.activity.AnnouncementDetailActivity;
import com.dalverix.touchapp.view.activity.AssignmentDetailActivity;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.activity.ClassStoryDetailActivity;
import com.dalverix.touchapp.view.activity.CreateNewPollActivity;
import com.dalverix.touchapp.view.activity.CreateNewClassStoryActivity;
import com.dalverix.touchapp.view.activity.CreateQuizActivity;
import com.dalverix.touchapp.view.activity.OpenPdfFileActivity;
import com.dalverix.touchapp.view.activity.PollDetailActivity;
import com.dalverix.touchapp.view.activity.PostRecordingActivity;
import com.dalverix.touchapp.view.activity.QuizAttendActivity;
import com.dalverix.touchapp.view.activity.QuizResultActivity;
import com.dalverix.touchapp.view.activity.QuizStoryDetailActivity;
import com.dalverix.touchapp.view.activity.ViewAssignmentDetailActivity;
import com.dalverix.touchapp.view.activity.YoutubeVideoPlayActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;
import com.dalverix.touchapp.view.fragment.AnnouncementController;
import com.dalverix.touchapp.view.fragment.ClassStoryFragment;
import com.dalverix.touchapp.view.fragment.CommentsBottomSheetFragment;
import com.dalverix.touchapp.view.fragment.LikeSheetDialog;
import com.dalverix.touchapp.view.fragment.PollStoryFragment;
import com.dalverix.touchapp.viewholder.ChatViewHolder;
import com.dalverix.touchapp.viewholder.ContactViewHolder;
import com.dalverix.touchapp.viewholder.EventViewHolder;
import com.dalverix.touchapp.viewholder.FeedViewHolder;
import com.dalverix.touchapp.viewholder.GroupViewHolder;
import com.dalverix.touchapp.viewholder.MemberViewHolder;
import com.dalverix.touchapp.viewholder.NoteViewHolder;
import com.dalverix.touchapp.viewholder.PhotoViewHolder;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassStoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, TabSelectionListener, OnItemActionListener {

    /**
     * View-type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder. The
     * three must agree, because each case picks both the layout and the holder class that the bind
     * methods cast to. These are final ints with constant initializers, which is what lets them
     * serve as case labels.
     */
    private final int viewTypeImage = 0;
    private final int viewTypeVideo = 1;
    private final int viewTypeAnnouncement = 2;
    private final int viewTypeAssignment = 3;
    private final int viewTypeQuiz = 4;
    private final int viewTypePoll = 5;
    private final int viewTypeText = 6;
    private final int viewTypeAudio = 7;

    /**
     * Name of the story kind chosen for deletion. The delete branch of onStoryMenuItem sets it,
     * and handleDeleteResponse reads it later to fill the success message. It keeps its last value
     * until the next delete choice.
     */
    private String deleteItemName = "";
    private Context context;
    private List<ClassStory> stories;
    /**
     * Placeholder for image loads. bindAnnouncementHolder and bindPhotoHolder load place_holder_bg
     * into it, bindVideoHolder loads place_holder_bg_view, and bindAudioHolder loads
     * voice_post_story_back. For that reason each bind method that uses it assigns it first rather
     * than relying on its current value.
     */
    private Drawable placeholderDrawable;
    /**
     * Downloader for announcement attachments, used by enqueueDownload. The constructor builds it
     * once from the adapter's context.
     */
    private AssignmentPresenter fileDownloader;
    /**
     * Presenter supplied by the caller. In this class it is used only for deleteStory after the
     * delete dialog is confirmed; votePoll builds its own ClassStoryPresenter.
     */
    private ClassStoryPresenter storyPresenter;
    /**
     * Owning fragment. Before a tap navigates, it is asked whether its action menu is open and
     * whether its menu is closed. It is also asked isFromDrawer when a media story is edited.
     */
    private ClassStoryFragment storyFragment;
    /**
     * Story id from the last delete or hide menu choice. onDialogConfirmed and
     * handleDeleteResponse read it after the dialog answers, so it must stay unchanged between the
     * menu choice and the server reply for the intended row to be removed.
     */
    private int selectedStoryId;
    /**
     * Popup most recently built by showStoryMenu. applyHiddenState retitles its hide item, so this
     * field must be assigned before applyHiddenState runs. showStoryMenu assigns it before its own
     * call, and hide replies come only after a menu choice.
     */
    private PopupMenu popupMenu;
    private final int gridSpan = 1;
    /**
     * View that the snackbar in showLikes attaches to when a story has no likes.
     */
    private View anchorView;

    /**
     * The list is stored as the same object the caller passed, not a copy. Changes made here by
     * addStories, like, vote, hide and delete are therefore visible through the caller's reference
     * and through getStories.
     */
    public ClassStoryAdapter(Context context, List<ClassStory> stories, View anchorView, ClassStoryPresenter storyPresenter, ClassStoryFragment storyFragment) {
        this.context = context;
        this.stories = stories;
        this.anchorView = anchorView;
        this.storyPresenter = storyPresenter;
        this.storyFragment = storyFragment;
        // Initial placeholder only; bind methods reassign this field before each load.
        this.placeholderDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.place_holder_bg, null);
        fileDownloader = new AssignmentPresenter(context);
    }

    @Override
    public int getItemCount() {
        // The count is the live size of stories, so every change to the list must be followed by a
        // notify call. addStories, sendLike, votePoll, updateLikeState and handleDeleteResponse
        // each do this.
        return stories.size();
    }

    /**
     * Picks the row kind from the story type string and, for MEDIA_STORY, from the media subtype.
     * All comparisons are exact and case-sensitive, and both strings must be non-null because
     * equals is called on them. For example, a MEDIA_STORY with subtype "Youtube" returns
     * viewTypeVideo (1), the same as "Video". Any unmatched subtype falls to viewTypeText (6).
     */
    @Override
    public int getItemViewType(int position) {
        if (stories.get(position).getStoryType().equals("ANNOUNCEMENT")) {
            return viewTypeAnnouncement;
        } else if (stories.get(position).getStoryType().equals("MEDIA_STORY")) {
            if (stories.get(position).getMediaStoryDetail().getMediaStoryType().equals("Photo")) {
                return viewTypeImage;
            } else if (stories.get(position).getMediaStoryDetail().getMediaStoryType().equals("Video")) {
                return viewTypeVideo;
            } else if (stories.get(position).getMediaStoryDetail().getMediaStoryType().equals("Youtube")) {
                return viewTypeVideo;
            } else if (stories.get(position).getMediaStoryDetail().getMediaStoryType().equals("Voice")) {
                return viewTypeAudio;
            } else {
                return viewTypeText;
            }
        } else if (stories.get(position).getStoryType().equals("ASSIGNMENT")) {
            return viewTypeAssignment;
        } else if (stories.get(position).getStoryType().equals("QUIZ")) {
            return viewTypeQuiz;
        } else if (stories.get(position).getStoryType().equals("POLL")) {
            return viewTypePoll;
        } else {
            // An unknown story type returns -1, which matches no case in onCreateViewHolder. The
            // list should therefore hold only the five story types handled above.
            return -1;
        }

    }

    /**
     * Each view type inflates its own row layout with attachToRoot false, because RecyclerView
     * attaches the row itself. The holder class chosen in each case is the type the matching bind
     * method casts to.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Stays null when viewType matches no case, as happens for the -1 from getItemViewType.
        RecyclerView.ViewHolder viewHolder = null;


        switch (viewType) {
            case viewTypeImage:
                View note = inflater.inflate(R.layout.new_row_class_story_image, parent, false);
                viewHolder = new NoteViewHolder(note);
                break;

            case viewTypeVideo:
                View photo = inflater.inflate(R.layout.new_row_class_story_video, parent, false);
                viewHolder = new PhotoViewHolder(photo);
                break;


            case viewTypeAnnouncement:
                View feed = inflater.inflate(R.layout.new_row_class_story_announcement, parent, false);
                viewHolder = new FeedViewHolder(feed);
                break;

            case viewTypeAssignment:
                View member = inflater.inflate(R.layout.new_row_class_story_assignment, parent, false);
                viewHolder = new MemberViewHolder(member);
                break;

            case viewTypeQuiz:
                View event = inflater.inflate(R.layout.new_row_class_story_quiz_item, parent, false);
                viewHolder = new EventViewHolder(event);
                break;

            case viewTypePoll:
                View group = inflater.inflate(R.layout.new_row_class_story_poll, parent, false);
                viewHolder = new GroupViewHolder(group);
                break;

            case viewTypeText:
                View contact = inflater.inflate(R.layout.new_row_class_story_text, parent, false);
                viewHolder = new ContactViewHolder(contact);
                break;

            case viewTypeAudio:
                View viewChat = inflater.inflate(R.layout.new_row_class_story_audio, parent, false);
                viewHolder = new ChatViewHolder(viewChat);
                break;

            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the view type RecyclerView recorded for the holder when it was created.
        // Each cast therefore matches the holder built in onCreateViewHolder for that type. No
        // case handles -1.
        switch (holder.getItemViewType()) {
            case viewTypeImage:
                bindPhotoHolder((NoteViewHolder) holder, position);
                break;

            case viewTypeVideo:
                bindVideoHolder((PhotoViewHolder) holder, position);
                break;

            case viewTypeAnnouncement:
                bindAnnouncementHolder((FeedViewHolder) holder, position);
                break;

            case viewTypeAssignment:
                bindAssignmentHolder((MemberViewHolder) holder, position);
                break;

            case viewTypeQuiz:
                bindQuizHolder((EventViewHolder) holder, position);
                break;

            case viewTypePoll:
                bindPollHolder((GroupViewHolder) holder, position);
                break;

            case viewTypeText:
                bindTextHolder((ContactViewHolder) holder, position);
                break;

            case viewTypeAudio:
                bindAudioHolder((ChatViewHolder) holder, position);
                break;
        }
    }

    /**
     * Appends the new stories after the existing ones, so earlier positions and the position tags
     * already set stay valid. It then rebinds every row with notifyDataSetChanged.
     */
    public void addStories(List<ClassStory> stories) {
        this.stories.addAll(stories);
        notifyDataSetChanged();
    }

    /**
     * Binds an announcement row. It sets the hidden look, comment controls, view tags, date,
     * description length, counts, optional image, owner actions and like icon, then the menu and
     * like listeners.
     */
    private void bindAnnouncementHolder(final FeedViewHolder holder, int position) {
        final ClassStory classStory = stories.get(position);
        // Both branches set the background and the label because holders are recycled. Otherwise a
        // hidden story's grey look would carry over to the next story bound to the same holder.
        if (classStory.isStoryHide()) {
            holder.getBinding().mainLayout.setBackgroundResource(R.color.signup_back_title);
            holder.getBinding().hiddenLabel.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().mainLayout.setBackgroundResource(R.color.white);
            holder.getBinding().hiddenLabel.setVisibility(View.GONE);
        }

        // The organization setting comes first: if comments are off for the organization, both
        // controls are hidden. Otherwise getAllowComments of 1 shows them and 0 hides them. Any
        // other value leaves them as the previous bind set them.
        if (!ClassConnectApp.getEventState().getCurrentUser().isAllowCommentsForOrganization()) {
            holder.getBinding().commentCountText.setVisibility(View.GONE);
            holder.getBinding().commentButton.setVisibility(View.GONE);
        } else {
            if (classStory.getAllowComments() == 1) {
                holder.getBinding().commentCountText.setVisibility(View.VISIBLE);
                holder.getBinding().commentButton.setVisibility(View.VISIBLE);
            } else if (classStory.getAllowComments() == 0) {
                holder.getBinding().commentCountText.setVisibility(View.GONE);
                holder.getBinding().commentButton.setVisibility(View.GONE);
            }
        }

        // Gives the layout's data binding this adapter and the story. The public methods
        // openStoryDetail, openAttachment, showLikes and showComments are not called from inside
        // this class.
        holder.getBinding().setListener(this);
        holder.getBinding().setStory(classStory);
        // menuButton carries the ClassStory, and the other tappable views carry the Integer
        // position. toggleLike, showComments and openStoryDetail cast their view's tag to int, so
        // swapping these tags would throw ClassCastException.
        holder.getBinding().menuButton.setTag(classStory);
        holder.getBinding().titleText.setTag(position);
        holder.getBinding().announcementImage.setTag(position);
        holder.getBinding().attachmentView.setTag(position);
        holder.getBinding().descriptionLayout.setTag(position);
        holder.getBinding().commentButton.setTag(position);
        holder.getBinding().commentCountText.setTag(position);
        holder.getBinding().likeButton.setTag(position);

        // setStoryDate fills the date from the creation time for the owner and from the scheduled
        // date for everyone else.
        setStoryDate(classStory, holder.getBinding().dateText);
        // Without an image the description may run to 15 lines; with an image it is cut to 3
        // lines.
        if (StringUtils.isBlank(classStory.getAnnouncementDetail().getAnnouncementImageUrl())) {
            holder.getBinding().descriptionText.setMaxLines(15);
        } else {
            holder.getBinding().descriptionText.setMaxLines(3);
        }

        // Counts are formatted by CommonHelper. sendLike and updateLikeState change these values
        // and then call notifyDataSetChanged, which rebinds the row and rewrites these texts.
        holder.getBinding().likeCountText.setText(CommonHelper.getLikesText(classStory.getStoryLikeCount()));
        holder.getBinding().commentCountText.setText(CommonHelper.getCommentsText(classStory.getStoryCommentCount()));

        // Reloaded here because other bind methods leave a different drawable in the shared field.
        placeholderDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.place_holder_bg, null);

        // The image is loaded only for a non-blank URL. loadImageWithProgress receives the
        // progress view along with the target.
        if (!StringUtils.isBlank(classStory.getAnnouncementDetail().getAnnouncementImageUrl())) {
            CommonHelper.loadImageWithProgress(context, classStory.getAnnouncementDetail().getAnnouncementImageUrl(), placeholderDrawable, holder.getBinding().announcementImage, holder.getBinding().imageProgress);
        }
        // Users with the parent role do not see the owner action bar or its divider. The role is
        // matched by the exact string "PARENT_ROLE".
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE")) {
            holder.getBinding().ownerActionLayout.setVisibility(View.GONE);
            holder.getBinding().ownerActionDivider.setVisibility(View.GONE);
        } else {
            holder.getBinding().ownerActionLayout.setVisibility(View.VISIBLE);
            holder.getBinding().ownerActionDivider.setVisibility(View.VISIBLE);
        }

        // The like icon is red or black according to the story's liked flag, which sendLike
        // updates when the server accepts a like or unlike.
        if (classStory.isLikedByCurrentUser()) {
            holder.getBinding().likeButton.setImageResource(R.drawable.redlike);
        } else {
            holder.getBinding().likeButton.setImageResource(R.drawable.blacklike);
        }

        // Listeners are set on every bind, replacing those of the story the holder showed before,
        // so a click reaches this holder's current bindings.
        holder.getBinding().menuButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // Passes three views: the card layout, so the hidden look can be changed; the menu
                // button, as the popup anchor; and the clicked view, whose ClassStory tag tells
                // showStoryMenu which story to act on.
                showStoryMenu(holder.getBinding().mainLayout, holder.getBinding().menuButton, view);
            }
        });

        // toggleLike reads the position from the clicked view's tag. It receives the holder's
        // likeButton so the icon can be switched when the reply arrives.
        holder.getBinding().likeButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                toggleLike(view, holder.getBinding().likeButton);
            }
        });
    }

    /**
     * Binds a quiz row with the same hidden, comment, tag, count and like handling as
     * announcements. bindQuizStatus then sets the menu, the status text and the action button.
     */
    private void bindQuizHolder(final EventViewHolder holder, int position) {

        ClassStory classStory = stories.get(position);
        if (classStory.isStoryHide()) {
            holder.getBinding().mainLayout.setBackgroundResource(R.color.signup_back_title);
            holder.getBinding().hiddenLabel.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().mainLayout.setBackgroundResource(R.color.white);
            holder.getBinding().hiddenLabel.setVisibility(View.GONE);
        }

        if (!ClassConnectApp.getEventState().getCurrentUser().isAllowCommentsForOrganization()) {
            holder.getBinding().commentCountText.setVisibility(View.GONE);
            holder.getBinding().commentButton.setVisibility(View.GONE);
        } else {
            if (classStory.getAllowComments() == 1) {
                holder.getBinding().commentCountText.setVisibility(View.VISIBLE);
                holder.getBinding().commentButton.setVisibility(View.VISIBLE);
            } else if (classStory.getAllowComments() == 0) {
                holder.getBinding().commentCountText.setVisibility(View.GONE);
                holder.getBinding().commentButton.setVisibility(View.GONE);
            }
        }


        // Quiz layouts take this adapter through setViewModel rather than setListener; each setter
        // comes from the binding variable its layout declares.
        holder.getBinding().setViewModel(this);
        holder.getBinding().setStory(classStory);
        holder.getBinding().menuButton.setTag(classStory);
        holder.getBinding().titleText.setTag(position);
        holder.getBinding().detailLayout.setTag(position);
        holder.getBinding().commentButton.setTag(position);
        holder.getBinding().commentCountText.setTag(position);
        // Like menuButton, actionButton carries the ClassStory; the remaining views carry the
        // position.
        holder.getBinding().actionButton.setTag(classStory);
        holder.getBinding().statusText.setTag(position);
        holder.getBinding().likeButton.setTag(position);
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE")) {
            holder.getBinding().ownerActionLayout.setVisibility(View.GONE);
        } else {
            holder.getBinding().ownerActionLayout.setVisibility(View.VISIBLE);
        }

        holder.getBinding().likeCountText.setText(CommonHelper.getLikesText(classStory.getStoryLikeCount()));
        holder.getBinding().commentCountText.setText(CommonHelper.getCommentsText(classStory.getStoryCommentCount()));

        if (classStory.isLikedByCurrentUser()) {
            holder.getBinding().likeButton.setImageResource(R.drawable.redlike);
        } else {
            holder.getBinding().likeButton.setImageResource(R.drawable.blacklike);
        }



        // Non-owners lose the menu entirely, while owners start with it INVISIBLE. bindQuizAction
        // later makes it VISIBLE only for quizzes that have not ended, so on an owner's ended quiz
        // the menu keeps its space but is not shown.
        if (!classStory.isStoryOwner()) {
            holder.getBinding().menuButton.setVisibility(View.GONE);
        } else {
            holder.getBinding().menuButton.setVisibility(View.INVISIBLE);
        }

        holder.getBinding().menuButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                showStoryMenu(holder.getBinding().mainLayout, holder.getBinding().menuButton, view);
            }
        });


        holder.getBinding().likeButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                toggleLike(view, holder.getBinding().likeButton);
            }
        });

        // bindQuizStatus runs after the menu visibility above because it may override it.
        bindQuizStatus(classStory, holder);
        setStoryDate(classStory, holder.getBinding().dateText);
    }

    /**
     * An ended quiz (isQuizDueStatus true) shows a red ended label. Only a non-owner whose
     * submission status is exactly "ATTENDED" gets a view-result button; everyone else has the
     * button hidden. A quiz that has not ended goes to bindQuizAction instead.
     */
    private void bindQuizStatus(ClassStory classStory, EventViewHolder holder) {
        if (classStory.getQuizDetail().isQuizDueStatus()) {
            holder.getBinding().statusText.setVisibility(View.VISIBLE);
            holder.getBinding().statusText.setText(R.string.ended);
            holder.getBinding().statusText.setTextColor(Color.RED);
            // For owners the check stops before the submission status is read; for non-owners that
            // status must be non-null.
            if (!classStory.isStoryOwner() && classStory.getQuizDetail().getQuizSubmissionStatus().equals("ATTENDED")) {
                holder.getBinding().actionButton.setVisibility(View.VISIBLE);
                holder.getBinding().actionButton.setText(R.string.view_result);
                holder.getBinding().actionButton.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        if (classStory != null) {
                            // Opens QuizResultActivity with the quiz id, RESULT_BACKPRESS false
                            // and the current user's role detail id. Unlike the matching handler
                            // in bindQuizAction, it does not call postCloseMenusEvent first.
                            Bundle bundle = new Bundle();
                            bundle.putInt("QUIZ_ID", classStory.getQuizDetail().getQuizId());
                            bundle.putBoolean("RESULT_BACKPRESS", false);
                            bundle.putInt("MEMBER_ROLE_ID", ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
                            ((BaseActivity) context).navigateToActivity(context, QuizResultActivity.class, false, false, bundle);
                        }
                    }
                });
            } else {
                holder.getBinding().actionButton.setVisibility(View.GONE);
            }
        } else {
            bindQuizAction(classStory, holder);
        }
    }

    /**
     * Handles a quiz that has not ended. Owners get the menu, no action button, and a pending or
     * green running label depending on publication. Non-owners get a status label and a button
     * that shows results after "ATTENDED" or starts the quiz otherwise; parents get no start
     * button.
     */
    private void bindQuizAction(ClassStory classStory, EventViewHolder holder) {
        if (classStory.isStoryOwner()) {
            holder.getBinding().menuButton.setVisibility(View.VISIBLE);
            holder.getBinding().actionButton.setVisibility(View.GONE);
            // An unpublished quiz shows the pending label; only the running label sets its color,
            // to green.
            if (!classStory.getStoryPublished()) {
                holder.getBinding().statusText.setVisibility(View.VISIBLE);
                holder.getBinding().statusText.setText(R.string.pending);
            } else {
                holder.getBinding().statusText.setVisibility(View.VISIBLE);
                holder.getBinding().statusText.setTextColor(Color.GREEN);
                holder.getBinding().statusText.setText(R.string.running);
            }

        } else if (!classStory.isStoryOwner()) {
            holder.getBinding().actionButton.setVisibility(View.VISIBLE);
            holder.getBinding().statusText.setVisibility(View.VISIBLE);
            // This check compares against a string resource and, on a match, shows a display
            // string instead. Other statuses are shown as received. For example, a status equal to
            // R.string.not_attended shows R.string.status_not_attended.
            if (classStory.getQuizDetail().getQuizSubmissionStatus().equals(context.getString(R.string.not_attended))) {
                holder.getBinding().statusText.setText(context.getString(R.string.status_not_attended));
            } else {
                holder.getBinding().statusText.setText(classStory.getQuizDetail().getQuizSubmissionStatus());
            }

            // Red is the default color here. It is replaced by green below only for "ATTENDED",
            // which is compared as a literal rather than a resource.
            holder.getBinding().statusText.setTextColor(Color.RED);

            if (classStory.getQuizDetail().getQuizSubmissionStatus().equals("ATTENDED")) {
                holder.getBinding().statusText.setTextColor(Color.GREEN);
                holder.getBinding().actionButton.setText(R.string.view_result);
                // For an attended quiz, the button opens QuizResultActivity with the same extras
                // as the ended-quiz case, after posting the close-menus event.
                holder.getBinding().actionButton.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        if (classStory != null) {
                            postCloseMenusEvent();
                            Bundle bundle = new Bundle();
                            bundle.putInt("QUIZ_ID", classStory.getQuizDetail().getQuizId());
                            bundle.putBoolean("RESULT_BACKPRESS", false);
                            bundle.putInt("MEMBER_ROLE_ID", ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
                            ((BaseActivity) context).navigateToActivity(context, QuizResultActivity.class, false, false, bundle);
                        }
                    }
                });
            } else {
                // Non-parent users can start a quiz they have not attended; parents get no action
                // button at all.
                if (!ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE")) {
                    holder.getBinding().actionButton.setText(R.string.quiz_start);
                    holder.getBinding().actionButton.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View view) {
                            if (classStory != null) {
                                postCloseMenusEvent();
                                Bundle bundle = new Bundle();
                                // QuizAttendActivity receives the quiz id under QUIZ_ID_ATTEND, a
                                // different key from the QUIZ_ID used for results, together with
                                // IS_FROM_CLASS_STORY set to true.
                                bundle.putBoolean("IS_FROM_CLASS_STORY", true);
                                bundle.putInt("QUIZ_ID_ATTEND", classStory.getQuizDetail().getQuizId());
                                ((BaseActivity) context).navigateToActivity(context, QuizAttendActivity.class, false, false, bundle);
                            }
                        }
                    });
                } else {
                    holder.getBinding().actionButton.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Binds an assignment row with the shared hidden, comment, tag and like handling. It then adds
     * a detail-layout click handler and a status label whose text and color depend on due state,
     * ownership, publication and submission status.
     */
    private void bindAssignmentHolder(final MemberViewHolder holder, int position) {
        ClassStory classStory = stories.get(position);
        if (classStory.isStoryHide()) {
            holder.getBinding().mainLayout.setBackgroundResource(R.color.signup_back_title);
            holder.getBinding().hiddenLabel.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().mainLayout.setBackgroundResource(R.color.white);
            holder.getBinding().hiddenLabel.setVisibility(View.GONE);
        }

        if (!ClassConnectApp.getEventState().getCurrentUser().isAllowCommentsForOrganization()) {

            holder.getBinding().commentCountText.setVisibility(View.GONE);
            holder.getBinding().commentButton.setVisibility(View.GONE);
        } else {
            if (classStory.getAllowComments() == 1) {
                holder.getBinding().commentCountText.setVisibility(View.VISIBLE);
                holder.getBinding().commentButton.setVisibility(View.VISIBLE);
            } else if (classStory.getAllowComments() == 0) {
                holder.getBinding().commentCountText.setVisibility(View.GONE);
                holder.getBinding().commentButton.setVisibility(View.GONE);
            }
        }


        holder.getBinding().setListener(this);
        holder.getBinding().setStory(classStory);
        holder.getBinding().menuButton.setTag(classStory);
        holder.getBinding().titleText.setTag(position);
        holder.getBinding().commentButton.setTag(position);
        holder.getBinding().commentCountText.setTag(position);
        holder.getBinding().likeButton.setTag(position);


        setStoryDate(classStory, holder.getBinding().dateText);
        // Made visible on every bind because the unpublished non-owner branch below hides it, and
        // a recycled holder would otherwise keep it hidden.
        holder.getBinding().dateText.setVisibility(View.VISIBLE);

        // A blank description hides the description view.
        if (StringUtils.isBlank(classStory.getAssignmentDetail().getAssignmentDescription())) {
            holder.getBinding().descriptionText.setVisibility(View.GONE);
        } else {
            holder.getBinding().descriptionText.setVisibility(View.VISIBLE);
        }
        if (classStory.getAssignmentDetail().isAssignmentLockedAfterDueDate()) {
            holder.getBinding().lockedLabel.setVisibility(View.GONE);
        } else {
            holder.getBinding().lockedLabel.setVisibility(View.GONE);
        }
        if (classStory.getAssignmentDetail().isAssignmentSubmissionRequired()) {
            holder.getBinding().submissionRequiredLabel.setVisibility(View.GONE);
        } else {
            holder.getBinding().submissionRequiredLabel.setVisibility(View.GONE);
        }

        // Follows the same parent-role rule as other rows: no owner actions and no divider.
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE")) {
            holder.getBinding().ownerActionLayout.setVisibility(View.GONE);
            holder.getBinding().ownerActionDivider.setVisibility(View.GONE);
        } else {
            holder.getBinding().ownerActionLayout.setVisibility(View.VISIBLE);
            holder.getBinding().ownerActionDivider.setVisibility(View.VISIBLE);
        }

        holder.getBinding().likeCountText.setText(CommonHelper.getLikesText(classStory.getStoryLikeCount()));
        holder.getBinding().commentCountText.setText(CommonHelper.getCommentsText(classStory.getStoryCommentCount()));

        // A tap is routed by role and submission status. Owners go to the assignment detail.
        // Non-owners whose status matches not_submit or draft, ignoring case, also go there; any
        // other non-blank status goes to openViewAssignment; a blank status does nothing. Example:
        // a non-owner whose status equals R.string.submited opens ViewAssignmentDetailActivity.
        holder.getBinding().detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the fragment's action menu is open or its menu is not closed, a tap does
                // not navigate and postCloseMenusEvent runs instead.
                if (!storyFragment.getBinding().fabActionMenu.isOpened() && storyFragment.isMenuClosed()) {
                    if (classStory.isStoryOwner()) {
                        openAssignmentDetail(classStory.getAssignmentDetail().getAssignmentId(), classStory.isStoryOwner());
                    } else {
                        if (!StringUtils.isBlank(classStory.getAssignmentDetail().getAssignmentSubmissionStatus())) {
                            if (classStory.getAssignmentDetail().getAssignmentSubmissionStatus().equalsIgnoreCase(context.getString(R.string.not_submit)) || classStory.getAssignmentDetail().getAssignmentSubmissionStatus().equalsIgnoreCase(context.getString(R.string.draft))) {
                                openAssignmentDetail(classStory.getAssignmentDetail().getAssignmentId(), classStory.isStoryOwner());
                            } else {
                                openViewAssignment(classStory.getAssignmentDetail().getAssignmentId());
                            }
                        }
                    }
                } else {
                    postCloseMenusEvent();
                }
            }
        });
        holder.getBinding().likeButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                toggleLike(view, holder.getBinding().likeButton);
            }
        });

        if (classStory.isLikedByCurrentUser()) {
            holder.getBinding().likeButton.setImageResource(R.drawable.redlike);
        } else {
            holder.getBinding().likeButton.setImageResource(R.drawable.blacklike);
        }


        // The status label follows this precedence. An assignment past its due status shows a red
        // ended label for everyone. Otherwise owners see red pending or green running, depending
        // on publication. Otherwise, for non-owners, published stories show the submission status,
        // and unpublished ones hide both status and date.
        if (classStory.getAssignmentDetail().isAssignmentDueStatus()) {
            holder.getBinding().statusText.setVisibility(View.VISIBLE);
            holder.getBinding().statusText.setText(context.getString(R.string.ended));
            holder.getBinding().statusText.setTextColor(ContextCompat.getColor(holder.getBinding().statusText.getContext(), R.color.red));
        } else if (classStory.isStoryOwner()) {
            if (!classStory.getStoryPublished()) {
                holder.getBinding().statusText.setVisibility(View.VISIBLE);
                holder.getBinding().statusText.setText(context.getString(R.string.pending));
                holder.getBinding().statusText.setTextColor(ContextCompat.getColor(holder.getBinding().statusText.getContext(), R.color.red));
            } else {
                holder.getBinding().dateText.setVisibility(View.VISIBLE);

                holder.getBinding().statusText.setVisibility(View.VISIBLE);
                holder.getBinding().statusText.setText(context.getString(R.string.running));
                holder.getBinding().statusText.setTextColor(ContextCompat.getColor(holder.getBinding().statusText.getContext(), R.color.green));
            }
        } else {
            if (classStory.getStoryPublished()) {
                if (!StringUtils.isBlank(classStory.getAssignmentDetail().getAssignmentSubmissionStatus())) {
                    holder.getBinding().statusText.setVisibility(View.VISIBLE);
                    // Five server statuses are matched against string resources, ignoring case.
                    // not_submit and under_review are shown as display strings; the others are
                    // shown as received. For example, a status equal to R.string.draft ignoring
                    // case appears unchanged, in blue.
                    if (classStory.getAssignmentDetail().getAssignmentSubmissionStatus().equalsIgnoreCase(context.getString(R.string.not_submit))) {
                        holder.getBinding().statusText.setTextColor(ContextCompat.getColor(holder.getBinding().statusText.getContext(), R.color.red));
                        holder.getBinding().statusText.setText(context.getString(R.string.status_not_submit));
                    } else if (classStory.getAssignmentDetail().getAssignmentSubmissionStatus().equalsIgnoreCase(context.getString(R.string.submited))) {
                        holder.getBinding().statusText.setTextColor(ContextCompat.getColor(holder.getBinding().statusText.getContext(), R.color.green));
                        holder.getBinding().statusText.setText(classStory.getAssignmentDetail().getAssignmentSubmissionStatus());
                    } else if (classStory.getAssignmentDetail().getAssignmentSubmissionStatus().equalsIgnoreCase(context.getString(R.string.draft))) {
                        holder.getBinding().statusText.setTextColor(ContextCompat.getColor(holder.getBinding().statusText.getContext(), R.color.blue));
                        holder.getBinding().statusText.setText(classStory.getAssignmentDetail().getAssignmentSubmissionStatus());
                    } else if (classStory.getAssignmentDetail().getAssignmentSubmissionStatus().equalsIgnoreCase(context.getString(R.string.review))) {

                        holder.getBinding().statusText.setTextColor(ContextCompat.getColor(holder.getBinding().statusText.getContext(), R.color.green));
                        holder.getBinding().statusText.setText(classStory.getAssignmentDetail().getAssignmentSubmissionStatus());
                    } else if (classStory.getAssignmentDetail().getAssignmentSubmissionStatus().equalsIgnoreCase(context.getString(R.string.under_review))) {

                        holder.getBinding().statusText.setTextColor(ContextCompat.getColor(holder.getBinding().statusText.getContext(), R.color.blue));
                        holder.getBinding().statusText.setText(context.getString(R.string.status_under_review));
                    }
                } else {
                    holder.getBinding().statusText.setVisibility(View.GONE);
                }
            } else {
                holder.getBinding().statusText.setVisibility(View.GONE);
                holder.getBinding().dateText.setVisibility(View.GONE);
            }
        }

        holder.getBinding().menuButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                showStoryMenu(holder.getBinding().mainLayout, holder.getBinding().menuButton, view);
            }
        });
    }

    /**
     * Opens the assignment detail with the id and the owner flag. Nothing happens when the context
     * is not a BaseActivity.
     */
    private void openAssignmentDetail(int assignmentId, boolean isStoryOwner) {
        Bundle bundle = new Bundle();
        bundle.putInt("ASSIGNMENT_ID", assignmentId);
        bundle.putBoolean("IS_STORY_OWNER", isStoryOwner);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).navigateToActivity(context, AssignmentDetailActivity.class, false, false, bundle);
        }
    }

    /**
     * Opens the submission view. A parent passes the child's role detail id as STUDENT_ID, and
     * everyone else passes their own. This role check ignores case, unlike the exact equals used
     * elsewhere.
     */
    private void openViewAssignment(int assignmentId) {
        Bundle bundle = new Bundle();
        bundle.putInt("ASSIGNMENT_ID", assignmentId);
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equalsIgnoreCase("PARENT_ROLE")) {
            bundle.putInt("STUDENT_ID", ClassConnectApp.getEventState().getCurrentUser().getChildUserRoleDetailId());
        } else {
            bundle.putInt("STUDENT_ID", ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        }
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).navigateToActivity(context, ViewAssignmentDetailActivity.class, false, false, bundle);
        }
    }

    /**
     * Binds a poll row. It sets the hidden look for both the card and its chart, comment controls,
     * tags, option-area height, listeners, counts and the status label. It then shows either radio
     * options or a results chart, depending on ownership, status and voting.
     */
    private void bindPollHolder(final GroupViewHolder holder, int position) {
        final ClassStory classStory = stories.get(position);
        if (classStory.isStoryHide()) {
            holder.getBinding().mainLayout.setBackgroundResource(R.color.signup_back_title);
            // The chart has its own background, so it is colored along with the card to keep the
            // hidden grey consistent.
            holder.getBinding().voteChart.setBackgroundResource(R.color.signup_back_title);
            holder.getBinding().hiddenLabel.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().mainLayout.setBackgroundResource(R.color.white);
            holder.getBinding().voteChart.setBackgroundResource(R.color.white);
            holder.getBinding().hiddenLabel.setVisibility(View.GONE);
        }


        if (!ClassConnectApp.getEventState().getCurrentUser().isAllowCommentsForOrganization()) {

            holder.getBinding().commentCountText.setVisibility(View.GONE);
            holder.getBinding().commentButton.setVisibility(View.GONE);

        } else {
            if (classStory.getAllowComments() == 1) {
                holder.getBinding().commentCountText.setVisibility(View.VISIBLE);
                holder.getBinding().commentButton.setVisibility(View.VISIBLE);
            } else if (classStory.getAllowComments() == 0) {
                holder.getBinding().commentCountText.setVisibility(View.GONE);
                holder.getBinding().commentButton.setVisibility(View.GONE);
            }
        }
        holder.getBinding().setViewModel(this);
        holder.getBinding().setStory(classStory);
        holder.getBinding().pollLayout.setTag(position);
        holder.getBinding().menuButton.setTag(classStory);
        holder.getBinding().titleText.setTag(position);
        holder.getBinding().resultLayout.setTag(position);
        holder.getBinding().commentButton.setTag(position);
        holder.getBinding().commentCountText.setTag(position);
        holder.getBinding().likeButton.setTag(position);

        // The vote button carries the ClassStory. Its click handler reads the story from this tag,
        // and renderPollOptions sets the tag again.
        holder.getBinding().voteButton.setTag(classStory);
        // pollLayout gets new LayoutParams 1080 pixels wide, with a height chosen by option count:
        // 5 options give 600, 4 give 400, and any other count gives 300. Creating new
        // RelativeLayout.LayoutParams replaces the size and rules the XML gave this view.
        if (classStory.getPollDetail().getPollOptions().size() == 5) {
            holder.getBinding().pollLayout.setLayoutParams(new RelativeLayout.LayoutParams(1080, 600));
        } else if (classStory.getPollDetail().getPollOptions().size() == 4) {
            holder.getBinding().pollLayout.setLayoutParams(new RelativeLayout.LayoutParams(1080, 400));
        } else {
            holder.getBinding().pollLayout.setLayoutParams(new RelativeLayout.LayoutParams(1080, 300));
        }

        holder.getBinding().likeButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                toggleLike(view, holder.getBinding().likeButton);
            }
        });
        holder.getBinding().menuButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                showStoryMenu(holder.getBinding().mainLayout, holder.getBinding().menuButton, view);
            }
        });

        if (classStory.isLikedByCurrentUser()) {
            holder.getBinding().likeButton.setImageResource(R.drawable.redlike);
        } else {
            holder.getBinding().likeButton.setImageResource(R.drawable.blacklike);
        }
        holder.getBinding().likeCountText.setText(CommonHelper.getLikesText(classStory.getStoryLikeCount()));
        holder.getBinding().commentCountText.setText(CommonHelper.getCommentsText(classStory.getStoryCommentCount()));
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE")) {
            holder.getBinding().ownerActionLayout.setVisibility(View.GONE);
            holder.getBinding().ownerActionDivider.setVisibility(View.GONE);
        } else {
            holder.getBinding().ownerActionLayout.setVisibility(View.VISIBLE);
            holder.getBinding().ownerActionDivider.setVisibility(View.VISIBLE);
        }
        // Sets the status label first, then the date.
        updatePollStatus(classStory.getPollDetail().getPollStatus(), holder);
        setStoryDate(classStory, holder.getBinding().dateText);
        // Chooses between options and results. Owners and ended polls see the chart. A user who
        // has not voted gets radio options. A user who has voted sees the chart for a quick-result
        // poll, and otherwise the options greyed and unclickable. Example: a non-owner on a
        // running poll with isAlreadyVoted true and isPollTypeQuickResult false gets the option
        // list with the voted choice checked and locked.
        if (classStory.isStoryOwner() || classStory.getPollDetail().getPollStatus().equals("ENDED")) {
            showPollResults(holder, classStory);
        } else {
            if (!classStory.getPollDetail().isAlreadyVoted()) {
                renderPollOptions(holder, classStory);
            } else {
                if (classStory.getPollDetail().isPollTypeQuickResult()) {
                    showPollResults(holder, classStory);
                } else {
                    renderPollOptions(holder, classStory);
                    holder.getBinding().voteButton.setBackgroundColor(Color.GRAY);
                    // Relies on renderPollOptions having just placed its RadioGroup as the only
                    // child of optionsLayout, at index 0.
                    RadioGroup radioGroup = (RadioGroup) holder.getBinding().optionsLayout.getChildAt(0);
                    for (int i = 0; i < radioGroup.getChildCount(); i++)
                        radioGroup.getChildAt(i).setClickable(false);
                }
            }
        }
        holder.getBinding().voteButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // The story comes from the button's tag, set at bind time, rather than from a
                // position.
                ClassStory tempStory = (ClassStory) view.getTag();
                votePoll(tempStory, holder);
            }
        });
        holder.getBinding().pollLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Opens the poll detail with a StoryPollListResponse snapshot built from the
                // story. Unlike openStoryDetail, this tap is not gated by the fragment's menu
                // state.
                bundle.putSerializable("POLL_DATA", toPollResponse(classStory));
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).navigateToActivity(context, PollDetailActivity.class, false, false, bundle);
                }
            }
        });
    }

    /**
     * Sends a vote only if the user has not voted yet and has chosen an option. A
     * userSelectedPollOptionId of 0 counts as no choice, so pressing the vote button without a
     * selection does nothing.
     */
    private void votePoll(final ClassStory tempStory, final GroupViewHolder holder) {
        if (!tempStory.getPollDetail().isAlreadyVoted()) {
            if (tempStory.getPollDetail().getUserSelectedPollOptionId() != 0) {
                // Each vote uses a fresh presenter. The callback closes over tempStory and holder,
                // so the reply updates that story object and the row that sent the vote.
                ClassStoryPresenter votePresenter = new ClassStoryPresenter(context);
                votePresenter.votePoll(new ResponseCallback() {
                    @Override
                    public void getResponse(Object response) {
                        ClassStory classStory = (ClassStory) response;
                        handleVoteResponse(classStory);
                    }

                    public void handleVoteResponse(ClassStory classStory) {
                        if (classStory != null) {
                            try {
                                if (classStory.getStatus() == 200) {
                                    // On success, the local story is marked voted, takes the
                                    // server's attempt count, and records the user's chosen option
                                    // as the voted option.
                                    tempStory.getPollDetail().setAlreadyVoted(true);
                                    tempStory.getPollDetail().setPollAttemptedCount(classStory.getPollDetail().getPollAttemptedCount());
                                    tempStory.getPollDetail().setVotedPollOptionId(tempStory.getPollDetail().getUserSelectedPollOptionId());

                                    // For a quick-result poll, the options are replaced by the
                                    // results. The vote count text is set, the story's poll detail
                                    // is replaced by the server's, and the chart is drawn from the
                                    // response.
                                    if (classStory.getPollDetail().isPollTypeQuickResult()) {
                                        holder.getBinding().optionsLayout.setVisibility(View.GONE);
                                        holder.getBinding().resultLayout.setVisibility(View.VISIBLE);
                                        holder.getBinding().voteButton.setClickable(false);
                                        holder.getBinding().voteButton.setVisibility(View.GONE);

                                        holder.getBinding().voteCountText.setText(String.valueOf(classStory.getPollDetail().getPollAttemptedCount()));

                                        tempStory.setPollDetail(classStory.getPollDetail());

                                        showPollResults(holder, classStory);
                                    } else {
                                        // For other polls the results stay hidden: the button and
                                        // every radio button become unclickable, and the button is
                                        // greyed.
                                        holder.getBinding().voteButton.setClickable(false);
                                        holder.getBinding().voteButton.setBackgroundColor(Color.GRAY);
                                        RadioGroup radioGroup = (RadioGroup) holder.getBinding().optionsLayout.getChildAt(0);
                                        for (int i = 0; i < radioGroup.getChildCount(); i++)
                                            radioGroup.getChildAt(i).setClickable(false);
                                    }

                                } else {
                                    // A non-200 status shows the server message in an alert, with
                                    // this adapter passed as the OnItemActionListener.
                                    CustomToast.showAlertDialog(context, context.getString(R.string.dialog_title_alert),
                                            classStory.getMessage(), context.getString(R.string.ok), null, 0, ClassStoryAdapter.this);
                                }
                                // Runs after both success and failure, rebinding every row from
                                // the updated stories so the row shows the new voted state.
                                notifyDataSetChanged();
                            } catch (Exception ex) {
                                Log.e(StoryPollAdapter.class.getName(), "Error in getResponse" + ex.getMessage());
                            }
                        }
                    }
                }, tempStory.getPollDetail().getPollId(), tempStory.getPollDetail().getUserSelectedPollOptionId());
            }
        }
    }

    /**
     * Builds a fresh RadioGroup on each bind, with one RadioButton per option that has text. Each
     * button's id is the option's index in the list, not its position in the group, so a click
     * maps straight back to the option. Example: options [A, null, C] give buttons with ids 0 and
     * 2 at group indexes 0 and 1, and rb[1] stays null.
     */
    private void renderPollOptions(final GroupViewHolder holder, ClassStory classStory) {
        RadioButton[] rb = new RadioButton[classStory.getPollDetail().getPollOptions().size()];
        RadioGroup rg = new RadioGroup(context);
        rg.setOrientation(RadioGroup.VERTICAL);

        for (int i = 0; i < classStory.getPollDetail().getPollOptions().size(); i++) {
            if (classStory.getPollDetail().getPollOptions().get(i).getPollOptionText() != null) {
                rb[i] = new RadioButton(context);
                rg.addView(rb[i]);
                rb[i].setText(classStory.getPollDetail().getPollOptions().get(i).getPollOptionText());
                rb[i].setTextSize(context.getResources().getDimension(R.dimen._4sdp));
                rb[i].setTag(classStory);
                rb[i].setId(i);
                // Tapping an option records its id as the selection and calls votePoll
                // immediately, so choosing an option casts the vote without the vote button.
                rb[i].setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        if (view.getTag() != null) {
                            ClassStory tempStory = (ClassStory) view.getTag();
                            int pos = view.getId();
                            PollOptions temp = tempStory.getPollDetail().getPollOptions().get(pos);
                            if (temp != null) {
                                tempStory.getPollDetail().setUserSelectedPollOptionId(temp.getPollOptionId());
                            }
                            votePoll(tempStory, holder);
                        }
                    }
                });

                // A previously voted option is checked, made unclickable, and marked checked on
                // the model. A votedPollOptionId of 0 means there was no earlier vote, and the
                // match is skipped.
                if (classStory.getPollDetail().getVotedPollOptionId() != 0) {
                    if (classStory.getPollDetail().getVotedPollOptionId() == (classStory.getPollDetail().getPollOptions().get(i).getPollOptionId())) {
                        rb[i].setChecked(true);
                        rb[i].setClickable(false);
                        classStory.getPollDetail().getPollOptions().get(i).setChecked(true);
                    }
                }
            }
        }

        //Not accessible parent
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE")) {
            // A parent viewing a story not meant for parents sees every option disabled and
            // unclickable.
            if (!classStory.isStoryForParent()) {
                for (int i = 0; i < rg.getChildCount(); i++) {
                    rg.getChildAt(i).setClickable(false);
                    rg.getChildAt(i).setEnabled(false);
                }
            }
        }

        holder.getBinding().optionsLayout.setVisibility(View.VISIBLE);
        holder.getBinding().resultLayout.setVisibility(View.GONE);
        // Earlier groups are removed first because the holder is recycled. Otherwise groups would
        // pile up, and getChildAt(0) in bindPollHolder and votePoll would reach a stale group.
        if (holder.getBinding().optionsLayout.getChildCount() != 0) {
            holder.getBinding().optionsLayout.removeAllViews();
        }
        holder.getBinding().optionsLayout.addView(rg);
        holder.getBinding().voteButton.setTag(classStory);
    }

    /**
     * Shows the results area in place of the options and hides the vote button before drawing the
     * chart.
     */
    private void showPollResults(GroupViewHolder holder, ClassStory classStory) {
        holder.getBinding().optionsLayout.setVisibility(View.GONE);
        holder.getBinding().resultLayout.setVisibility(View.VISIBLE);
        holder.getBinding().voteButton.setVisibility(View.GONE);
        bindPollChart(classStory, holder);
    }

    /**
     * Sets the status label from the exact strings RUNNING, PENDING or ENDED. The ended label is
     * hidden first and shown only for ENDED. Any other status leaves the label's text and color as
     * they were. A null status makes the string switch throw NullPointerException.
     */
    private void updatePollStatus(String status, GroupViewHolder holder) {
        holder.getBinding().endedLabel.setVisibility(View.GONE);
        switch (status) {
            case "RUNNING":
                holder.getBinding().pollStatusText.setText("RUNNING");
                holder.getBinding().pollStatusText.setTextColor(context.getResources().getColor(R.color.green));
                break;
            case "PENDING":
                holder.getBinding().pollStatusText.setText("PENDING");
                holder.getBinding().pollStatusText.setTextColor(context.getResources().getColor(R.color.color_red));
                break;
            case "ENDED":
                holder.getBinding().pollStatusText.setText("ENDED");
                holder.getBinding().pollStatusText.setTextColor(context.getResources().getColor(R.color.color_red));
                holder.getBinding().endedLabel.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Draws vote percentages as a horizontal bar chart. Labels and bar values come from the
     * options in the same reversed order, so label k and bar k describe the same option. Both
     * value axes and the legend are turned off, zoom is disabled, the description is cleared, and
     * the height is set from the bar count.
     */
    public void bindPollChart(ClassStory classStory, GroupViewHolder holder) {

        // Example: options [Yes 60, No 40] give labels ["No", "Yes"] and entries (40 at x 0) and
        // (60 at x 1).
        BarData data = new BarData(buildPollLabels(classStory.getPollDetail().getPollOptions()), buildBarData(classStory.getPollDetail().getPollOptions()));

        holder.getBinding().voteChart.setData(data);
        // A skip of 0 draws every label rather than letting the chart thin them out.
        holder.getBinding().voteChart.getXAxis().setLabelsToSkip(0);
        holder.getBinding().voteChart.getXAxis().setEnabled(true);
        // With both value axes disabled, only the bottom x axis with the option labels remains.
        // The extra right offset of 30 leaves room for the value text past the longest bar.
        YAxis leftAxis = holder.getBinding().voteChart.getAxisLeft();
        YAxis rightAxis = holder.getBinding().voteChart.getAxisRight();

        rightAxis.setEnabled(false);
        leftAxis.setEnabled(false);
        holder.getBinding().voteChart.setExtraRightOffset(30);
        holder.getBinding().voteChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        holder.getBinding().voteChart.getXAxis().setTextColor(Color.BLACK);
        holder.getBinding().voteChart.setGridBackgroundColor(Color.TRANSPARENT);

        // PercentFormatter adds a percent sign to each bar value, which fits because the values
        // are already percentages from getPercentageOfVotes.
        holder.getBinding().voteChart.getBarData().setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
        holder.getBinding().voteChart.invalidate();

        holder.getBinding().voteChart.setBorderColor( Color.TRANSPARENT);
        holder.getBinding().voteChart.setClickable(false);
        // An empty description removes the chart's default description text. With the legend,
        // double-tap zoom and pinch zoom off, the chart is display only.
        holder.getBinding().voteChart.setDescription("");
        holder.getBinding().voteChart.getLegend().setEnabled(false);
        holder.getBinding().voteChart.setDoubleTapToZoomEnabled(false);
        holder.getBinding().voteChart.setPinchZoom(false);
        holder.getBinding().voteChart.getBarData().setValueTextSize((float) 12);
        // Chart height grows with the number of bars
        if (holder.getBinding().voteChart.getBarData().getXValCount() == 2) {
            // Heights are in pixels, 100 per bar for two to five bars, so a three-option poll gets
            // 300. One bar, or more than five, keeps the layout's current height.
            holder.getBinding().voteChart.getLayoutParams().height = 200;
        }
        if (holder.getBinding().voteChart.getBarData().getXValCount() == 3) {
            holder.getBinding().voteChart.getLayoutParams().height = 300;
        }
        if (holder.getBinding().voteChart.getBarData().getXValCount() == 4) {
            holder.getBinding().voteChart.getLayoutParams().height = 400;
        }
        if (holder.getBinding().voteChart.getBarData().getXValCount() == 5) {
            holder.getBinding().voteChart.getLayoutParams().height = 500;
        }

        leftAxis.setDrawGridLines( false);
    }

    /**
     * Builds one data set whose x indexes j count up from 0 while i walks the options from last to
     * first. buildPollLabels walks in the same order, which keeps each value under its label.
     */
    private ArrayList<BarDataSet> buildBarData(List<PollOptions> pollOptionsList) {
        ArrayList<BarEntry> entries = new ArrayList<>();

        for (int i = pollOptionsList.size() - 1, j = 0; i >= 0; i--, j++) {
            entries.add(new BarEntry(Float.valueOf(pollOptionsList.get(i).getPercentageOfVotes()).floatValue(), j));
        }

        // The data set's label is not shown because bindPollChart disables the legend. The bars
        // take their colors from COLORFUL_COLORS in turn.
        BarDataSet dataSet = new BarDataSet(entries, "Asset");
        dataSet.setColors( ColorTemplate.COLORFUL_COLORS);
        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        return dataSets;
    }

    /**
     * A null option text still adds an empty label so labels stay aligned with the bars. Texts of
     * up to 20 characters are kept; longer ones become their first 17 characters plus "...", 20
     * characters in all. A 25-character text therefore shows as 17 characters and the dots.
     */
    private ArrayList<String> buildPollLabels(List<PollOptions> pollOptionDTOList) {
        ArrayList<String> labels = new ArrayList<String>();
        for (int i = pollOptionDTOList.size() - 1; i >= 0; i--) {
            if (pollOptionDTOList.get(i).getPollOptionText() != null) {
                if (pollOptionDTOList.get(i).getPollOptionText().length() <= 20) {
                    labels.add(pollOptionDTOList.get(i).getPollOptionText());
                } else {
                    labels.add(pollOptionDTOList.get(i).getPollOptionText().substring(0, 17) + "...");
                }
            } else {
                labels.add("");
            }
        }
        return labels;
    }

    /**
     * Binds a photo row and loads the first media item. The item list must not be empty, since
     * get(0) is read without a check.
     */
    private void bindPhotoHolder(final NoteViewHolder holder, int position) {
        ClassStory classStory = stories.get(position);
        if (classStory.isStoryHide()) {
            holder.getBinding().mainLayout.setBackgroundResource(R.color.signup_back_title);
            holder.getBinding().hiddenLabel.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().mainLayout.setBackgroundResource(R.color.white);
            holder.getBinding().hiddenLabel.setVisibility(View.GONE);
        }

        if (!ClassConnectApp.getEventState().getCurrentUser().isAllowCommentsForOrganization()) {
            holder.getBinding().commentCountText.setVisibility(View.GONE);
            holder.getBinding().commentButton.setVisibility(View.GONE);
        } else {
            if (classStory.getAllowComments() == 1) {
                holder.getBinding().commentCountText.setVisibility(View.VISIBLE);
                holder.getBinding().commentButton.setVisibility(View.VISIBLE);
            } else if (classStory.getAllowComments() == 0) {
                holder.getBinding().commentCountText.setVisibility(View.GONE);
                holder.getBinding().commentButton.setVisibility(View.GONE);
            }
        }

        // A blank description hides the description view.
        if (StringUtils.isBlank(classStory.getMediaStoryDetail().getMediaStoryDescription())) {
            holder.getBinding().descriptionText.setVisibility(View.GONE);
        } else {
            holder.getBinding().descriptionText.setVisibility(View.VISIBLE);

        }

        holder.getBinding().setListener(this);
        holder.getBinding().setStory(classStory);
        holder.getBinding().menuButton.setTag(classStory);
        holder.getBinding().commentButton.setTag(position);
        holder.getBinding().commentCountText.setTag(position);
        holder.getBinding().likeButton.setTag(position);
        holder.getBinding().storyImage.setTag(position);

        holder.getBinding().likeButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                toggleLike(view, holder.getBinding().likeButton);
            }
        });

        holder.getBinding().menuButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                showStoryMenu(holder.getBinding().mainLayout, holder.getBinding().menuButton, view);
            }
        });

        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE")) {
            holder.getBinding().ownerActionLayout.setVisibility(View.GONE);
            holder.getBinding().ownerActionDivider.setVisibility(View.GONE);
        } else {
            holder.getBinding().ownerActionLayout.setVisibility(View.VISIBLE);
            holder.getBinding().ownerActionDivider.setVisibility(View.VISIBLE);
        }
        holder.getBinding().likeCountText.setText(CommonHelper.getLikesText(classStory.getStoryLikeCount()));
        holder.getBinding().commentCountText.setText(CommonHelper.getCommentsText(classStory.getStoryCommentCount()));

        if (classStory.isLikedByCurrentUser()) {
            holder.getBinding().likeButton.setImageResource(R.drawable.redlike);
        } else {
            holder.getBinding().likeButton.setImageResource(R.drawable.blacklike);
        }
        placeholderDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.place_holder_bg, null);
        // The URL is the story's base image URL joined directly to the item URL with no separator,
        // so the two parts must fit together as stored.
        CommonHelper.loadImageWithProgress(context, classStory.getBaseImageUrl() + classStory.getMediaStoryDetail().getMediaStoryItemList().get(0).getMediaStoryItemUrl(), placeholderDrawable, holder.getBinding().storyImage, holder.getBinding().imageProgress);
    }

    /**
     * Binds a Video or Youtube row. The thumbnail comes from the first item's thumbnail URL when
     * present. Otherwise a Youtube item's video id is turned into a thumbnail URL through the
     * youtube_video_thumb format string. Failing both, the placeholder and play button are shown.
     */
    private void bindVideoHolder(final PhotoViewHolder holder, int position) {
        ClassStory classStory = stories.get(position);
        if (classStory.isStoryHide()) {
            holder.getBinding().mainLayout.setBackgroundResource(R.color.signup_back_title);
            holder.getBinding().hiddenLabel.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().mainLayout.setBackgroundResource(R.color.white);
            holder.getBinding().hiddenLabel.setVisibility(View.GONE);
        }

        if (!ClassConnectApp.getEventState().getCurrentUser().isAllowCommentsForOrganization()) {
            holder.getBinding().commentCountText.setVisibility(View.GONE);
            holder.getBinding().commentButton.setVisibility(View.GONE);
        } else {
            if (classStory.getAllowComments() == 1) {
                holder.getBinding().commentCountText.setVisibility(View.VISIBLE);
                holder.getBinding().commentButton.setVisibility(View.VISIBLE);
            } else if (classStory.getAllowComments() == 0) {
                holder.getBinding().commentCountText.setVisibility(View.GONE);
                holder.getBinding().commentButton.setVisibility(View.GONE);
            }
        }

        // Video and text layouts declare their adapter variable as presenter, so setPresenter is
        // the binding setter here.
        holder.getBinding().setPresenter(this);
        holder.getBinding().setStory(classStory);
        holder.getBinding().menuButton.setTag(classStory);
        holder.getBinding().commentButton.setTag(position);
        holder.getBinding().commentCountText.setTag(position);
        holder.getBinding().likeButton.setTag(position);
        holder.getBinding().thumbnailImage.setTag(position);
        holder.getBinding().playButton.setTag(position);

        holder.getBinding().likeButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                toggleLike(view, holder.getBinding().likeButton);
            }
        });

        holder.getBinding().menuButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                showStoryMenu(holder.getBinding().mainLayout, holder.getBinding().menuButton, view);
            }
        });

        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE")) {
            holder.getBinding().ownerActionLayout.setVisibility(View.GONE);
            holder.getBinding().ownerActionDivider.setVisibility(View.GONE);
        } else {
            holder.getBinding().ownerActionLayout.setVisibility(View.VISIBLE);
            holder.getBinding().ownerActionDivider.setVisibility(View.VISIBLE);
        }

        if (classStory.isLikedByCurrentUser()) {
            holder.getBinding().likeButton.setImageResource(R.drawable.redlike);
        } else {
            holder.getBinding().likeButton.setImageResource(R.drawable.blacklike);
        }
        holder.getBinding().likeCountText.setText(CommonHelper.getLikesText(classStory.getStoryLikeCount()));
        holder.getBinding().commentCountText.setText(CommonHelper.getCommentsText(classStory.getStoryCommentCount()));
        placeholderDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.place_holder_bg_view, null);
        // Item 0 must exist. A non-blank thumbnail URL is prefixed with the base image URL and
        // loaded through loadVideoThumbnail.
        if (!StringUtils.isBlank(classStory.getMediaStoryDetail().getMediaStoryItemList().get(0).getVideoThumbnailUrl())) {
            loadVideoThumbnail(context, classStory.getBaseImageUrl() + classStory.getMediaStoryDetail().getMediaStoryItemList().get(0).getVideoThumbnailUrl(), placeholderDrawable, holder);
        } else {
            // A Youtube item with a blank item URL passes through every branch without a change,
            // so no thumbnail, placeholder or play-button update is made for it.
            if (classStory.getMediaStoryDetail().getMediaStoryType().equals("Youtube")) {
                if (!StringUtils.isBlank(classStory.getMediaStoryDetail().getMediaStoryItemList().get(0).getMediaStoryItemUrl())) {
                    String youtubeVideoId = CommonHelper.getYoutubeVideoId(classStory.getMediaStoryDetail().getMediaStoryItemList().get(0).getMediaStoryItemUrl());
                    if (!StringUtils.isBlank(youtubeVideoId)) {
                        // The extracted id is substituted into the youtube_video_thumb string
                        // resource. If no id can be extracted, the row falls back to the
                        // placeholder with the play button.
                        String youtubeThumb = String.format(context.getString(R.string.youtube_video_thumb), youtubeVideoId);
                        loadVideoThumbnail(context, youtubeThumb, placeholderDrawable, holder);
                    } else {
                        holder.getBinding().thumbnailImage.setImageDrawable(placeholderDrawable);
                        holder.getBinding().playButton.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // A Video item with no thumbnail URL shows the placeholder and the play button.
                holder.getBinding().thumbnailImage.setImageDrawable(placeholderDrawable);
                holder.getBinding().playButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Binds a voice row. Its cover is the voice_post_story_back drawable and the play button is
     * shown. Its like and menu listeners are lambdas that call likeAudio and openAudioMenu, which
     * do what the inline listeners do in other rows.
     */
    private void bindAudioHolder(final ChatViewHolder holder, int position) {
        ClassStory classStory = stories.get(position);
        if (classStory.isStoryHide()) {
            holder.getBinding().mainLayout.setBackgroundResource(R.color.signup_back_title);
            holder.getBinding().hiddenLabel.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().mainLayout.setBackgroundResource(R.color.white);
            holder.getBinding().hiddenLabel.setVisibility(View.GONE);
        }

        if (!ClassConnectApp.getEventState().getCurrentUser().isAllowCommentsForOrganization()) {
            holder.getBinding().commentCountText.setVisibility(View.GONE);
            holder.getBinding().commentButton.setVisibility(View.GONE);
        } else {
            if (classStory.getAllowComments() == 1) {
                holder.getBinding().commentCountText.setVisibility(View.VISIBLE);
                holder.getBinding().commentButton.setVisibility(View.VISIBLE);
            } else if (classStory.getAllowComments() == 0) {
                holder.getBinding().commentCountText.setVisibility(View.GONE);
                holder.getBinding().commentButton.setVisibility(View.GONE);
            }
        }

        if (StringUtils.isBlank(classStory.getMediaStoryDetail().getMediaStoryDescription())) {
            holder.getBinding().descriptionText.setVisibility(View.GONE);
        } else {
            holder.getBinding().descriptionText.setVisibility(View.VISIBLE);
        }

        holder.getBinding().setListener(this);
        holder.getBinding().setStory(classStory);
        holder.getBinding().menuButton.setTag(classStory);
        holder.getBinding().commentButton.setTag(position);
        holder.getBinding().commentCountText.setTag(position);
        holder.getBinding().likeButton.setTag(position);
        holder.getBinding().coverImage.setTag(position);
        holder.getBinding().playButton.setTag(position);

        holder.getBinding().likeButton.setOnClickListener(v -> likeAudio(holder, v));

        holder.getBinding().menuButton.setOnClickListener(v -> openAudioMenu(holder, v));

        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE")) {
            holder.getBinding().ownerActionLayout.setVisibility(View.GONE);
            holder.getBinding().ownerActionDivider.setVisibility(View.GONE);
        } else {
            holder.getBinding().ownerActionLayout.setVisibility(View.VISIBLE);
            holder.getBinding().ownerActionDivider.setVisibility(View.VISIBLE);
        }

        if (classStory.isLikedByCurrentUser()) {
            holder.getBinding().likeButton.setImageResource(R.drawable.redlike);
        } else {
            holder.getBinding().likeButton.setImageResource(R.drawable.blacklike);
        }
        holder.getBinding().likeCountText.setText(CommonHelper.getLikesText(classStory.getStoryLikeCount()));
        holder.getBinding().commentCountText.setText(CommonHelper.getCommentsText(classStory.getStoryCommentCount()));
        placeholderDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.voice_post_story_back, null);
        holder.getBinding().coverImage.setImageDrawable(placeholderDrawable);
        holder.getBinding().playButton.setVisibility(View.VISIBLE);
    }

    private void likeAudio(ChatViewHolder holder, View view) {
        toggleLike(view, holder.getBinding().likeButton);
    }

    private void openAudioMenu(ChatViewHolder holder, View view) {
        showStoryMenu(holder.getBinding().mainLayout, holder.getBinding().menuButton, view);
    }

    /**
     * Binds a plain text post with the shared hidden, comment, tag, date, owner-action and like
     * handling, with no media to load.
     */
    private void bindTextHolder(final ContactViewHolder holder, int position) {
        ClassStory classStory = stories.get(position);
        if (classStory.isStoryHide()) {
            holder.getBinding().mainLayout.setBackgroundResource(R.color.signup_back_title);
            holder.getBinding().hiddenLabel.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().mainLayout.setBackgroundResource(R.color.white);
            holder.getBinding().hiddenLabel.setVisibility(View.GONE);
        }

        if (!ClassConnectApp.getEventState().getCurrentUser().isAllowCommentsForOrganization()) {
            holder.getBinding().commentCountText.setVisibility(View.GONE);
            holder.getBinding().commentButton.setVisibility(View.GONE);
        } else {
            if (classStory.getAllowComments() == 1) {
                holder.getBinding().commentCountText.setVisibility(View.VISIBLE);
                holder.getBinding().commentButton.setVisibility(View.VISIBLE);
            } else if (classStory.getAllowComments() == 0) {
                holder.getBinding().commentCountText.setVisibility(View.GONE);
                holder.getBinding().commentButton.setVisibility(View.GONE);
            }
        }

        holder.getBinding().setPresenter(this);
        holder.getBinding().setStory(classStory);
        holder.getBinding().menuButton.setTag(classStory);
        holder.getBinding().detailLayout.setTag(position);
        holder.getBinding().commentButton.setTag(position);
        holder.getBinding().commentCountText.setTag(position);
        holder.getBinding().likeButton.setTag(position);
        setStoryDate(classStory, holder.getBinding().dateText);
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE")) {
            holder.getBinding().ownerActionLayout.setVisibility(View.GONE);
            holder.getBinding().ownerActionDivider.setVisibility(View.GONE);
        } else {
            holder.getBinding().ownerActionDivider.setVisibility(View.VISIBLE);
            holder.getBinding().ownerActionLayout.setVisibility(View.VISIBLE);
        }
        if (classStory.isLikedByCurrentUser()) {
            holder.getBinding().likeButton.setImageResource(R.drawable.redlike);
        } else {
            holder.getBinding().likeButton.setImageResource(R.drawable.blacklike);
        }
        holder.getBinding().likeCountText.setText(CommonHelper.getLikesText(classStory.getStoryLikeCount()));
        holder.getBinding().commentCountText.setText(CommonHelper.getCommentsText(classStory.getStoryCommentCount()));


        holder.getBinding().menuButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                showStoryMenu(holder.getBinding().mainLayout, holder.getBinding().menuButton, view);
            }
        });

        holder.getBinding().likeButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                toggleLike(view, holder.getBinding().likeButton);
            }
        });
    }

    /**
     * Updates one story's counts. With isLike true, it sets the liked flag to isLiked and the like
     * count to likeCount. With isLike false, the same likeCount argument becomes the comment
     * count. Example: updateLikeState(2, 5, false, false) sets story 2's comment count to 5 and
     * leaves its likes alone. pos must be a valid index.
     */
    public void updateLikeState(int pos, int likeCount, boolean isLike, boolean isLiked) {
        if (isLike) {
            if (isLiked) {
                stories.get(pos).setLikedByCurrentUser(true);
            } else {
                stories.get(pos).setLikedByCurrentUser(false);
            }
            stories.get(pos).setStoryLikeCount(likeCount);
        } else {
            stories.get(pos).setStoryCommentCount(likeCount);
        }
        // Rebinds every row so the new count and icon appear.
        notifyDataSetChanged();
    }

    /**
     * Opens the screen for a tapped story. The view's tag must be the Integer position.
     * Announcements, quizzes, polls and media stories each get their own activity and extras. An
     * ASSIGNMENT story, or a media subtype other than the four named, opens nothing.
     */
    public void openStoryDetail(View view, ClassStory inStory) {

        // The clicked view must carry the adapter position as its tag. While the action menu is
        // open or its menu is not closed, postCloseMenusEvent runs instead of opening anything.
        if (view != null && inStory != null && !storyFragment.getBinding().fabActionMenu.isOpened() && storyFragment.isMenuClosed()) {
            // This cast unboxes an Integer, so a view tagged with a ClassStory, such as
            // menuButton, would throw ClassCastException here.
            int pos = (int) view.getTag();
            if (inStory.getStoryType().equals("ANNOUNCEMENT")) {
                List<AnnouncementStoryResponse> list = new ArrayList<>();
                // The detail screen takes a list, so the single converted announcement is wrapped
                // in one with POSITION 0. CLASS_STORY_POSITION carries the row's place in this
                // adapter.
                list.add(toAnnouncementResponse(inStory));
                Bundle bundle = new Bundle();
                bundle.putSerializable("ANNOUNCEMENT_DATA_LIST", (Serializable) list);
                bundle.putInt("POSITION", 0);
                bundle.putInt("CLASS_STORY_POSITION", pos);
                bundle.putBoolean("IS_FROM_CLASS_STORY", true);
                bundle.putBoolean("STORY_PUBLISHED", inStory.getStoryPublished());
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).navigateToActivity(context, AnnouncementDetailActivity.class, false, false, bundle);
                }
            } else if (inStory.getStoryType().equals("QUIZ")) {

                // The quiz screen receives the publication flag, the quiz id and the raw
                // submission status.
                Bundle bundle = new Bundle();
                bundle.putBoolean("QUIZ_PUBLISH", inStory.getStoryPublished());
                bundle.putInt("SELECTED_QUIZ_ID", inStory.getQuizDetail().getQuizId());
                bundle.putString("QUIZ_ATTENDED_STATUS", inStory.getQuizDetail().getQuizSubmissionStatus());
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).navigateToActivity(context, QuizStoryDetailActivity.class, false, false, bundle);
                }

            } else if (inStory.getStoryType().equals("POLL")) {

                Bundle bundle = new Bundle();
                bundle.putSerializable("POLL_DATA", toPollResponse(inStory));
                if (context instanceof BaseActivity) {

                    ((BaseActivity) context).navigateToActivity(context, PollDetailActivity.class, false, false, bundle);
                }

            } else if (inStory.getStoryType().equals("MEDIA_STORY")) {
                Bundle bundle = new Bundle();

                if (inStory.getMediaStoryDetail().getMediaStoryType().equals("Photo")) {
                    // Photo and video items pass the base URL plus the item URL, with STORY_TYPE 0
                    // and 1 (the same numbers as viewTypeImage and viewTypeVideo). A Youtube item
                    // passes its item URL unprefixed to YoutubeVideoPlayActivity.
                    bundle.putString("IMAGE_URL", inStory.getBaseImageUrl() + inStory.getMediaStoryDetail().getMediaStoryItemList().get(0).getMediaStoryItemUrl());
                    bundle.putInt("STORY_TYPE", 0);
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).navigateToActivity(context, ClassStoryDetailActivity.class, false, false, bundle);
                    }
                } else if (inStory.getMediaStoryDetail().getMediaStoryType().equals("Video")) {
                    bundle.putString("VIDEO_URL", inStory.getBaseImageUrl() + inStory.getMediaStoryDetail().getMediaStoryItemList().get(0).getMediaStoryItemUrl());
                    bundle.putInt("STORY_TYPE", 1);

                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).navigateToActivity(context, ClassStoryDetailActivity.class, false, false, bundle);
                    }
                } else if (inStory.getMediaStoryDetail().getMediaStoryType().equals("Youtube")) {
                    bundle.putString("VIDEO_URL", inStory.getMediaStoryDetail().getMediaStoryItemList().get(0).getMediaStoryItemUrl());

                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).navigateToActivity(context, YoutubeVideoPlayActivity.class, false, false, bundle);
                    }
                } else if (inStory.getMediaStoryDetail().getMediaStoryType().equals("Voice")) {
                    // Voice items also pass the stored playback progress and the row position,
                    // with IS_FROM_CLASS_STORY true.
                    bundle.putString("VOICE_URL", inStory.getBaseImageUrl() + inStory.getMediaStoryDetail().getMediaStoryItemList().get(0).getMediaStoryItemUrl());
                    if (context instanceof BaseActivity) {
                        bundle.putInt("VOICE_LAST_PROCESS", inStory.getMediaStoryDetail().getLastProgress());
                        bundle.putInt("CLASS_STORY_POSITION", pos);
                        bundle.putBoolean("IS_FROM_CLASS_STORY", true);
                        ((BaseActivity) context).navigateToActivity(context, PostRecordingActivity.class, false, false, bundle);
                    }
                }
            }
        } else {
            // Reached when the view or story is null, when the action menu is open, or when the
            // fragment's menu is not closed. In each case only the close-menus event is posted.
            postCloseMenusEvent();
        }
    }

    /**
     * Only announcements with a detail and a non-blank attachment URL start a download. Other
     * story types and empty attachments are ignored.
     */
    public void openAttachment(View view, ClassStory classStory) {

        if (classStory.getStoryType().equals("ANNOUNCEMENT")) {
            if (classStory.getAnnouncementDetail() != null) {
                if (!StringUtils.isBlank(classStory.getAnnouncementDetail().getAttachmentURL())) {
                    downloadAttachment(classStory.getAnnouncementDetail().getAttachmentURL());
                }
            }
        }
    }

    /**
     * On API 23 and later, storage and camera permissions are checked at runtime. If any is
     * missing, they are requested with request code 1 and this call ends without downloading, so
     * the user must tap again after granting. Below API 23 the check is skipped. The file name is
     * the URL's last "/" segment, looked up in the public Downloads folder: an existing file opens
     * in the PDF viewer, and a missing one is downloaded.
     */
    public void downloadAttachment(String downloadUrl) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (!hasStoragePermissions(context)) {
                String[] PERMISSIONS_STORAGE = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                };
                CommonHelper.requestPermissions(context, PERMISSIONS_STORAGE, 1);
            } else {
                // Worked cases for the name: "files/report.pdf" splits to ["files", "report.pdf"]
                // and checks Downloads/report.pdf. "abc/" splits to ["abc"] because trailing empty
                // strings are dropped, and "/" splits to an empty array, so both fail the length
                // test and do nothing. A URL without "/" also does nothing.
                if (downloadUrl.contains("/")) {
                    String[] split = downloadUrl.split("/");
                    if (split.length > 1) {

                        if (!CommonHelper.fileExists(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + (split[split.length - 1]))) {
                            // The URL is passed as both the source and the file name, with -1 as
                            // the last position.
                            enqueueDownload(downloadUrl, downloadUrl, -1);
                        } else {
                            openPdfViewer(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + (split[split.length - 1]));
                        }
                    }
                }
            }
        } else {
            // Uses the same name lookup as above, without a permission check.
            if (downloadUrl.contains("/")) {
                String[] split = downloadUrl.split("/");
                if (split.length > 1) {

                    if (!CommonHelper.fileExists(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + (split[split.length - 1]))) {
                        enqueueDownload(downloadUrl, downloadUrl, -1);
                    } else {
                        openPdfViewer(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + (split[split.length - 1]));
                    }
                }
            }
        }
    }

    private void enqueueDownload(String fileUrl, String fileName, int lastPosition) {
        fileDownloader.downloadFile(fileUrl, fileName, lastPosition, false);
    }

    /**
     * Opens OpenPdfFileActivity on the local path with editing off. Nothing happens outside a
     * BaseActivity.
     */
    private void openPdfViewer(String downloadedPath) {
        Bundle bundle = new Bundle();
        bundle.putString("DOWNLOAD_FILE", downloadedPath);
        bundle.putBoolean("FILE_EDITABLE", false);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).navigateToActivity(context, OpenPdfFileActivity.class, false, false, bundle);
        }
    }

    /**
     * Returns true only when write, read and camera permissions are all granted.
     */
    private boolean hasStoragePermissions(Context context) {
        int permissionWrite = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionRead = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionCamera = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);

        return permissionWrite == PackageManager.PERMISSION_GRANTED
                && permissionRead == PackageManager.PERMISSION_GRANTED
                && permissionCamera == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A zero like count shows a short snackbar on anchorView instead of requesting an empty list.
     */
    public void showLikes(ClassStory story) {
        if (story.getStoryLikeCount() != 0) {
            showLikeList(story.getStoryId());
        } else {
            CommonHelper.showSnackbar(context, anchorView, context.getString(R.string.no_likes_found), Snackbar.LENGTH_SHORT, 0, null);
        }
    }

    /**
     * The view's tag must be the Integer position, which goes into the comment sheet's extras. A
     * null tag does nothing.
     */
    public void showComments(View view, ClassStory classStory) {
        if (view.getTag() != null) {
            int pos = (int) view.getTag();
            showCommentList(classStory.getStoryId(), pos, classStory.isStoryOwner());
        }
    }

    /**
     * Loads the story's comments and, on a 200 status, opens CommentsBottomSheetFragment with the
     * owner flag, story id, row position and list. The context is cast to AppCompatActivity inside
     * the try, so a context of another type ends in the catch and is only logged. Non-200 replies
     * show the server message, and a null reply is ignored.
     */
    private void showCommentList(final int storyId, final int position, final boolean isStoryOwner) {
        AnnouncementPresenter2 commentPresenter = new AnnouncementPresenter2(context);
        commentPresenter.loadCommentList(new ResponseCallback() {
            @Override
            public void getResponse(Object response) {
                CommentUserListResponse commentUserListModal = (CommentUserListResponse) response;
                handleCommentsResponse(commentUserListModal);
            }

            public void handleCommentsResponse(CommentUserListResponse commentUserListModal) {
                if (commentUserListModal != null) {
                    try {
                        if (commentUserListModal.getStatus() == 200) {

                            Bundle bundle = new Bundle();
                            bundle.putInt("FROM_MODULE", 5);
                            bundle.putBoolean("IS_STORY_OWNER", isStoryOwner);
                            bundle.putInt("STORYID", storyId);
                            bundle.putInt("POSITION", position);
                            bundle.putSerializable("COMMENT_LIST", (Serializable) commentUserListModal.getUserCommentList());

                            BottomSheetDialogFragment mBottomSheetDialogFragment = CommentsBottomSheetFragment.newInstance(bundle);
                            mBottomSheetDialogFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), mBottomSheetDialogFragment.getTag());
                        } else {
                            CustomToast.showMessage(context, commentUserListModal.getMessage(), 0);
                        }
                    } catch (Exception ex) {
                        Log.e(AnnouncementController.class.getName(), "Error in getResponse: " + ex.getMessage());
                    }
                }
            }
        }, storyId);
    }

    /**
     * Loads the users who liked the story and opens LikeSheetDialog with them as arguments. Status
     * and failure handling follow showCommentList.
     */
    private void showLikeList(int storyId) {
        AnnouncementPresenter2 commentPresenter = new AnnouncementPresenter2(context);
        commentPresenter.loadLikeList(new ResponseCallback() {
            @Override
            public void getResponse(Object response) {
                LikeUserListResponse likeUserListModal = (LikeUserListResponse) response;
                handleLikeListResponse(likeUserListModal);
            }

            public void handleLikeListResponse(LikeUserListResponse likeUserListModal) {
                if (likeUserListModal != null) {
                    try {
                        if (likeUserListModal.getStatus() == 200) {

                            Bundle mBundle = new Bundle();
                            mBundle.putInt("FROM_MODULE", 2);
                            mBundle.putSerializable("LIKE_LIST", likeUserListModal.getUserList());

                            LikeSheetDialog mBottomSheetDialogFragment = new LikeSheetDialog(context);
                            mBottomSheetDialogFragment.setArguments(mBundle);
                            mBottomSheetDialogFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), mBottomSheetDialogFragment.getTag());
                        } else {
                            CustomToast.showMessage(context, likeUserListModal.getMessage(), 0);
                        }
                    } catch (Exception ex) {
                        Log.e(AnnouncementController.class.getName(), "Error in getResponse: " + ex.getMessage());
                    }
                }
            }
        }, storyId);
    }

    /**
     * Reads the row position from the tag and sends the reverse of the current liked state: a
     * liked story sends an unlike request, and an unliked story sends a like. The request carries
     * the story id and the current user's role detail id. The icon and count change only when the
     * reply arrives.
     */
    private void toggleLike(View view, ImageView imageViewLike) {
        if (view.getTag() != null) {
            int pos = (int) view.getTag();
            ClassStory model = stories.get(pos);
            if (model != null) {
                if (model.isLikedByCurrentUser()) {
                    LikeRequest likeRequest = new LikeRequest(model.getStoryId(), ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), false, false, 0, "");
                    sendLike(false, likeRequest, imageViewLike, pos);
                } else {
                    LikeRequest likeRequest = new LikeRequest(model.getStoryId(), ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), true, false, 0, "");
                    sendLike(true, likeRequest, imageViewLike, pos);
                }
            }
        }

    }

    /**
     * On a 200 status, the liked flag and icon are set from isLike, the count is taken from the
     * reply, and every row is rebound. Other statuses show the server message and change nothing.
     * A null reply is ignored, and an exception is only logged.
     */
    private void sendLike(final boolean isLike, LikeRequest likeRequest, final ImageView imageViewLike, final int pos) {
        AnnouncementPresenter2 like_presenter = new AnnouncementPresenter2(context);
        like_presenter.setLikeRequest(likeRequest);
        like_presenter.likeAnnouncement(new ResponseCallback() {
            @Override
            public void getResponse(Object response) {
                LikeResponse likeResponse = (LikeResponse) response;
                handleLikeResponse(likeResponse);
            }

            public void handleLikeResponse(LikeResponse likeResponse) {
                if (likeResponse != null) {
                    try {
                        if (likeResponse.getStatus() == 200) {
                            if (isLike) {
                                stories.get(pos).setLikedByCurrentUser(true);
                                imageViewLike.setImageResource(R.drawable.redlike);
                            } else {
                                stories.get(pos).setLikedByCurrentUser(false);
                                imageViewLike.setImageResource(R.drawable.blacklike);
                            }

                            // The new count is taken from the reply's story counts rather than
                            // incremented here.
                            stories.get(pos).setStoryLikeCount(likeResponse.getStoryCounts().getLikeCount());
                            notifyDataSetChanged();
                        } else {
                            CustomToast.showMessage(context, likeResponse.getMessage(), 0);
                        }
                    } catch (Exception ex) {
                        Log.e(AnnouncementController.class.getName(), "Error in getResponse: " + ex.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Copies the announcement fields of a ClassStory into the AnnouncementStoryResponse that
     * openStoryDetail puts into the detail screen's list. The story's group name list and user
     * detail are passed as references.
     */
    private AnnouncementStoryResponse toAnnouncementResponse(ClassStory classStory) {
        AnnouncementStoryResponse announcementStoryResponse = new AnnouncementStoryResponse();
        announcementStoryResponse.setLikedByCurrentUser(classStory.isLikedByCurrentUser());
        announcementStoryResponse.setStoryOwner(classStory.isStoryOwner());
        announcementStoryResponse.setCommentCount(classStory.getStoryCommentCount());
        announcementStoryResponse.setImageURL(classStory.getAnnouncementDetail().getAnnouncementImageUrl());
        announcementStoryResponse.setAnnouncementStatusIsPending(classStory.getStoryPublished());
        announcementStoryResponse.setCoverImageURL(classStory.getStoryCoverImageUrl());
        announcementStoryResponse.setGroupName(classStory.getGroupName());
        announcementStoryResponse.setDescription(classStory.getAnnouncementDetail().getAnnouncementDescription());
        announcementStoryResponse.setId(classStory.getAnnouncementDetail().getAnnouncementId());
        announcementStoryResponse.setLikeCount(classStory.getStoryLikeCount());
        announcementStoryResponse.setLikedByCurrentUser(classStory.isLikedByCurrentUser());
        announcementStoryResponse.setStoryAssignedGroupNameList(classStory.getStoryAssignedGroupNameList());
        announcementStoryResponse.setStoryId(classStory.getStoryId());
        announcementStoryResponse.setTitle(classStory.getAnnouncementDetail().getAnnouncementTitle());
        announcementStoryResponse.setUserDetail(classStory.getUserDetail());
        announcementStoryResponse.setAttachmentURL(classStory.getAnnouncementDetail().getAttachmentURL());
        announcementStoryResponse.setAllowComments(classStory.getAllowComments());
        return announcementStoryResponse;
    }


    /**
     * Builds the StoryPollListResponse that PollDetailActivity receives, with a nested
     * PollStoryResponse for the poll itself. The cast to ArrayList requires getPollOptions to
     * return an ArrayList at runtime; otherwise ClassCastException is thrown.
     */
    private StoryPollListResponse toPollResponse(ClassStory classStory) {
        StoryPollListResponse storyPollListResponse = new StoryPollListResponse();
        storyPollListResponse.setStoryId(classStory.getStoryId());
        storyPollListResponse.setStoryTitle(classStory.getStoryTitle());
        storyPollListResponse.setStoryCoverImageUrl(classStory.getStoryCoverImageUrl());
        storyPollListResponse.setStoryDescription(classStory.getStoryDescription());
        storyPollListResponse.setStoryType(classStory.getStoryType());
        storyPollListResponse.setStoryActivationStatus(classStory.getStoryActivationStatus());
        storyPollListResponse.setPollId(classStory.getPollId());
        storyPollListResponse.setStoryScheduledDate(classStory.getStoryScheduledDate());
        storyPollListResponse.setStoryLastModifiedOn(classStory.getStoryLastModifiedOn());
        storyPollListResponse.setStoryLikeCount(classStory.getStoryLikeCount());
        storyPollListResponse.setStoryCommentCount(classStory.getStoryCommentCount());
        storyPollListResponse.setStoryPublished(classStory.getStoryPublished());
        storyPollListResponse.setUserDetail(classStory.getUserDetail());
        storyPollListResponse.setStoryAssignedGroupNameList(classStory.getStoryAssignedGroupNameList());
        PollStoryResponse pollStoryResponse = new PollStoryResponse();
        pollStoryResponse.setPollId(classStory.getPollDetail().getPollId());
        pollStoryResponse.setPollName(classStory.getPollDetail().getPollName());
        pollStoryResponse.setPollOptions((ArrayList<PollOptions>) classStory.getPollDetail().getPollOptions());
        pollStoryResponse.setPollStartDate(classStory.getPollDetail().getPollStartDate());
        pollStoryResponse.setPollEndDate(classStory.getPollDetail().getPollEndDate());
        pollStoryResponse.setPollAttemptedCount(classStory.getPollDetail().getPollAttemptedCount());
        pollStoryResponse.setAllReadyVoted(classStory.getPollDetail().isAlreadyVoted());
        pollStoryResponse.setPollQuestion(classStory.getPollDetail().getPollQuestion());
        pollStoryResponse.setPollStatus(classStory.getPollDetail().getPollStatus());
        pollStoryResponse.setPublished(classStory.getStoryPublished());
        pollStoryResponse.setVotedPollOptionId(classStory.getPollDetail().getVotedPollOptionId());
        pollStoryResponse.setPollActivationStatus(classStory.getStoryActivationStatus());
        pollStoryResponse.setStoryId(classStory.getStoryId());
        pollStoryResponse.setStoryCoverImageURL(classStory.getStoryCoverImageUrl());
        pollStoryResponse.setLikeCount(classStory.getStoryLikeCount());
        pollStoryResponse.setCommentCount(classStory.getStoryCommentCount());
        pollStoryResponse.setPollTypeQuickResult(classStory.getPollDetail().isPollTypeQuickResult());
        storyPollListResponse.setPollDetail(pollStoryResponse);
        storyPollListResponse.setStoryOwner(classStory.isStoryOwner());
        storyPollListResponse.setLikedByCurrentUser(classStory.isLikedByCurrentUser());
        return storyPollListResponse;

    }


    /**
     * Shows the edit, delete and hide menu for a story; the view's tag must be the ClassStory. The
     * popup is stored in popupMenu before applyHiddenState is called, because applyHiddenState
     * uses it to title the hide item as hide or unhide from the story's current flag.
     */
    public void showStoryMenu(RelativeLayout layout, final ImageView menuView, View view) {
        final ClassStory classStory = (ClassStory) view.getTag();
        PopupMenu popup = new PopupMenu(context, menuView);
        popup.getMenuInflater().inflate(R.menu.annoucementmore_menu, popup.getMenu());
        popupMenu = popup;
        applyHiddenState(classStory.isStoryHide(), layout);

        // Published stories can only be edited when they are media posts
        if (classStory.getStoryPublished() && !classStory.getStoryType().equals("MEDIA_STORY")) {
            popup.getMenu().findItem(R.id.editannoucement).setEnabled(false);
        }

        // The listener closes over the story and layout taken at click time, so the chosen action
        // applies to that story.
        popup.setOnMenuItemClickListener(item -> {
            return onStoryMenuItem(classStory, layout, item);
        });
        popup.show();
    }

    /**
     * Handles a menu choice and returns true to mark it consumed. Edit opens the editor for the
     * story type, with polls fetched first through openEditPoll. Delete stores the id and item
     * name and asks for confirmation. Hide flips the flag locally and then tells the server.
     */
    private boolean onStoryMenuItem(ClassStory classStory, RelativeLayout layout, MenuItem item) {
        if (item.getItemId() == R.id.editannoucement) {
            // The announcement, assignment, quiz and media editors cast the context to
            // BaseActivity directly, so editing needs the adapter to be built with a BaseActivity
            // context.
            Bundle bundle = new Bundle();
            if (classStory.getStoryType().equals("ANNOUNCEMENT")) {
                bundle.putBoolean("IS_EDIT", true);
                bundle.putBoolean("IS_FROM_CLASS_STORY", true);
                bundle.putInt("ANNOUNCEMENT_ID", classStory.getAnnouncementDetail().getAnnouncementId());
                ((BaseActivity) context).navigateToActivity(context, AddNewAnnouncement.class, false, false, bundle);
            } else if (classStory.getStoryType().equals("ASSIGNMENT")) {
                bundle.putBoolean("IS_EDIT", true);
                bundle.putBoolean("IS_FROM_CLASS_STORY", true);
                bundle.putInt("ASSIGNMENT_ID", classStory.getAssignmentDetail().getAssignmentId());
                ((BaseActivity) context).navigateToActivity(context, AddNewAssignmentActivity.class, false, false, bundle);
            } else if (classStory.getStoryType().equals("QUIZ")) {
                bundle.putBoolean("IS_EDIT", true);
                bundle.putBoolean("IS_FROM_CLASS_STORY", true);
                bundle.putInt("QUIZ_ID", classStory.getQuizDetail().getQuizId());
                ((BaseActivity) context).navigateToActivity(context, CreateQuizActivity.class, false, false, bundle);
            } else if (classStory.getStoryType().equals("POLL")) {
                // Polls are fetched from the server before the editor opens, so navigation waits
                // for openEditPoll's reply.
                openEditPoll(classStory);
            } else if (classStory.getStoryType().equals("MEDIA_STORY")) {
                bundle.putBoolean("IS_EDIT", true);
                // IS_FROM_POST is the opposite of the fragment's isFromDrawer flag, and the whole
                // ClassStory is passed as MEDIA_STORY_DATA.
                bundle.putBoolean("IS_FROM_POST", !storyFragment.isFromDrawer());
                bundle.putSerializable("MEDIA_STORY_DATA", classStory);
                ((BaseActivity) context).navigateToActivity(context, CreateNewClassStoryActivity.class, false, false, bundle);
            }

        } else if (item.getItemId() == R.id.deleteannoucement) {
            // The id and item name are kept in fields because the confirm dialog answers later,
            // through onDialogConfirmed.
            selectedStoryId = classStory.getStoryId();
            // The message and deleteItemName use the same type string. Any type other than the
            // four named, including media posts, counts as a post. For example, a POLL formats
            // dialog_msg_delete with filter_menu_poll.
            String message = "";
            if (classStory.getStoryType().equals("ANNOUNCEMENT")) {
                message = String.format(context.getString(R.string.dialog_msg_delete), context.getString(R.string.filter_menu_announcement));
                deleteItemName = context.getString(R.string.filter_menu_announcement);
            } else if (classStory.getStoryType().equals("ASSIGNMENT")) {
                message = String.format(context.getString(R.string.dialog_msg_delete), context.getString(R.string.filter_menu_assignment));
                deleteItemName = context.getString(R.string.filter_menu_assignment);
            } else if (classStory.getStoryType().equals("QUIZ")) {
                message = String.format(context.getString(R.string.dialog_msg_delete), context.getString(R.string.filter_menu_quiz));
                deleteItemName = context.getString(R.string.filter_menu_quiz);
            } else if (classStory.getStoryType().equals("POLL")) {
                message = String.format(context.getString(R.string.dialog_msg_delete), context.getString(R.string.filter_menu_poll));
                deleteItemName = context.getString(R.string.filter_menu_poll);
            } else {
                message = String.format(context.getString(R.string.dialog_msg_delete), context.getString(R.string.filter_menu_post));
                deleteItemName = context.getString(R.string.filter_menu_post);
            }

            // 13 is the id that onDialogConfirmed checks before deleting.
            CommonHelper.showConfirmDialog(context, context.getString(R.string.dialog_title_alert), message, context.getString(R.string.ok), context.getString(R.string.Cancel), false, ClassStoryAdapter.this, 13);
        } else if (item.getItemId() == R.id.hideannouncement) {
            selectedStoryId = classStory.getStoryId();
            // The flag is flipped before the request so sendHideRequest sends the new state. If
            // the server refuses, handleHideResponse flips it back.
            if (classStory.isStoryHide()) {
                classStory.setStoryHide(false);
            } else {
                classStory.setStoryHide(true);
            }
            sendHideRequest(classStory.isStoryHide(), selectedStoryId, layout);
        }
        return true;
    }

    // Id 13 is the delete confirmation dialog
    @Override
    public void onDialogConfirmed(int position) {
        // Any other dialog id does nothing. For the delete dialog, the request uses the
        // selectedStoryId stored when the menu item was chosen.
        if (position == 13) {
            storyPresenter.deleteStory(response -> {
                BaseResponse baseResponse = (BaseResponse) response;
                handleDeleteResponse(baseResponse);
            }, selectedStoryId);
        }
    }

    /**
     * On a 200 status, a toast names the deleted kind, the first story with the selected id is
     * removed, and the list is redrawn. The break right after remove is needed because continuing
     * an enhanced for loop after removing from the list can throw ConcurrentModificationException.
     * If no story matches, only the toast appears.
     */
    private void handleDeleteResponse(BaseResponse baseResponse) {
        if (baseResponse != null) {
            try {
                if (baseResponse.getStatus() == 200) {
                    CommonHelper.showToast(context, String.format(context.getString(R.string.success_delete_post), deleteItemName), 0);
                    for (ClassStory story : stories) {
                        if (story.getStoryId() == selectedStoryId) {
                            stories.remove(story);
                            notifyDataSetChanged();
                            break;
                        }
                    }
                } else {
                    CustomToast.showMessage(context, baseResponse.getMessage(), 0);
                }
            } catch (Exception ex) {
                Log.e(ClassStoryAdapter.class.getName(), "Error in getResponse: " + ex.getMessage());
            }
        }
    }

    /**
     * Sends the new hidden state with the current user's role detail id and the story id. On a 200
     * status, the card layout captured at menu time gets the hidden or visible look. Otherwise
     * each story with that id has its flag restored and the server message is shown. Exceptions
     * are reported to Crashlytics.
     */
    private void sendHideRequest(final boolean isHide, int storyId, final RelativeLayout layout) {
        AnnouncementPresenter2 presenter2 = new AnnouncementPresenter2(context);
        HideUnhideStoryRequest hideUnhideStoryRequest = new HideUnhideStoryRequest(isHide, ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), storyId);
        presenter2.setHideStoryRequest(hideUnhideStoryRequest);
        presenter2.hideStory(new ResponseCallback() {
            @Override
            public void getResponse(Object response) {
                handleHideResponse((BaseResponse) response);
            }

            public void handleHideResponse(BaseResponse response) {
                if (response != null) {
                    try {
                        // A 200 response applies the hidden look; otherwise the story's flag is restored.
                        if (response.getStatus() == 200) {
                            applyHiddenState(isHide, layout);
                        } else {
                            for (ClassStory story : stories) {
                                if (story.getStoryId() == storyId) {
                                    // Restores each story with this id, not just the first, since
                                    // this loop has no break.
                                    story.setStoryHide(!isHide);
                                }
                            }
                            CustomToast.showMessage(context, response.getMessage(), 0);
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
            }
        });
    }

    /**
     * For a poll card, identified by the id mainLayoutPoll, the chart found by horizontalvotechart
     * is recolored too. The toHide label is looked up with findViewById on each direct child, and
     * the lookup from the last child is the one used. The label is then shown or hidden along with
     * the background change.
     */
    private void applyHiddenState(boolean isHide, RelativeLayout layout) {

        if (layout.getId() == R.id.mainLayoutPoll) {
            HorizontalBarChart mHorizontalBarChart = (HorizontalBarChart) layout.findViewById(R.id.horizontalvotechart);
            if (isHide) {
                mHorizontalBarChart.setBackgroundResource(R.color.signup_back_title);
            } else {
                mHorizontalBarChart.setBackgroundResource(R.color.white);
            }
        }

        TextView textViewHide = null;
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = layout.getChildAt(i);
            textViewHide = (TextView) childAt.findViewById(R.id.toHide);
        }
        if (isHide) {
            // popupMenu is the popup from the latest showStoryMenu call, so its hide item now
            // reads unhide for a hidden story.
            popupMenu.getMenu().findItem(R.id.hideannouncement).setTitle(R.string.unhide);
            layout.setBackgroundResource(R.color.signup_back_title);
            textViewHide.setVisibility(View.VISIBLE);
        } else {
            popupMenu.getMenu().findItem(R.id.hideannouncement).setTitle(R.string.hide);
            layout.setBackgroundResource(R.color.white);
            textViewHide.setVisibility(View.GONE);
        }
    }

    /**
     * Owners see how long ago the story was created, and others how long ago it was scheduled. Any
     * exception from getTimeAgo or the view is logged and leaves the text as it was.
     */
    private void setStoryDate(ClassStory classStory, TextView textView) {
        String dateString = "";
        try {
            if (classStory.isStoryOwner()) {
                dateString = CommonHelper.getTimeAgo(context, classStory.getStoryCreatedOn());
            } else {
                dateString = CommonHelper.getTimeAgo(context, classStory.getStoryScheduledDate());
            }
            textView.setText(dateString);
        } catch (Exception ex) {
            Log.e(this.getClass().getName(), "" + ex.getMessage());
        }
    }

    /**
     * Static, so it runs without an adapter instance and takes the context from the ImageView
     * itself. A blank URL shows the default avatar vector; any other URL is loaded rounded, with
     * that vector as placeholder.
     */
    public static void loadUserAvatar(ImageView imageView, String profilePic) {
        Context context = imageView.getContext();
        Resources resources = context.getResources();
        Drawable placeHolderDrawable = ResourcesCompat.getDrawable(resources, R.drawable.user_default_vector, null);
        if (!StringUtils.isBlank(profilePic)) {
            CommonHelper.loadRoundedImage(context, profilePic, placeHolderDrawable, imageView);
        } else {
            imageView.setImageDrawable(placeHolderDrawable);
        }
    }

    /**
     * Returns the live list, the same object given to the constructor, so changes made through it
     * need a notify call.
     */
    public List<ClassStory> getStories() {
        return stories;
    }

    /**
     * Records the tapped poll option without voting. The tag must be a ClassStory and the view id
     * must be the option's index, as renderPollOptions sets them.
     */
    @Override
    public void onClick(View v) {
        if (v.getTag() != null) {
            ClassStory tempStory = (ClassStory) v.getTag();
            int pos = v.getId();
            PollOptions temp = tempStory.getPollDetail().getPollOptions().get(pos);
            if (temp != null) {
                tempStory.getPollDetail().setUserSelectedPollOptionId(temp.getPollOptionId());
            }
        }
    }

    /**
     * Dismisses the toast or dialog only for position 0; other positions leave it open.
     */
    @Override
    public void onItemAction(CustomToast customToast, int position) {
        if (position == 0) {
            customToast.dismiss();
        }
    }

    @Override
    public void onItemLongAction(CustomToast customToast, int position) {

    }

    /**
     * Declining the delete dialog does nothing, so selectedStoryId keeps its value until the next
     * delete or hide choice.
     */
    @Override
    public void onDialogDeclined(int position) {

    }

    /**
     * Fetches the editable poll by poll id and, on a 200 status, opens CreateNewPollActivity in
     * edit mode with the returned detail. A reply with no poll detail does nothing at all, and a
     * null reply throws inside the try and is only logged.
     */
    private void openEditPoll(ClassStory classStory) {
        PollPresenter2 poolPresenter = new PollPresenter2(context);
        poolPresenter.fetchPollForEdit(new ResponseCallback() {

            @Override
            public void getResponse(Object response) {
                handleEditPollResponse((PollEditResponse) response);
            }

            public void handleEditPollResponse(PollEditResponse pollEditResponse) {
                try {
                    if (pollEditResponse.getPollDetail() != null) {
                        if (pollEditResponse.getStatus() == 200) {
                            Bundle mBundle = new Bundle();
                            mBundle.putBoolean("IS_EDIT", true);
                            mBundle.putSerializable("POLL_DATA", pollEditResponse.getPollDetail());
                            mBundle.putBoolean("IS_FROM_CLASS_STORY", true);
                            if (context instanceof BaseActivity) {
                                ((BaseActivity) context).navigateToActivity(context, CreateNewPollActivity.class, false, false, mBundle);
                            }
                        } else {
                            CustomToast.showMessage(context, pollEditResponse.getMessage(), 0);
                        }
                    }
                } catch (Exception ex) {
                    Log.e(PollStoryFragment.class.getName(), "Error in getResponse: " + ex.getMessage());
                }
            }
        }, classStory.getPollDetail().getPollId());
    }

    /**
     * Posts an EventTouch on the default EventBus. It is sent before quiz navigation and whenever
     * a tap is refused because a fragment menu is open.
     */
    private void postCloseMenusEvent() {
        EventBus.getDefault().post(new EventTouch(true, 5));
    }

    /**
     * Loads a video thumbnail with the placeholder. Both the failure and success callbacks hide
     * the progress view and show the image and play button. Both return false, so Glide still
     * applies its default handling of the result.
     */
    private void loadVideoThumbnail(Context context, String thumbnailUrl, Drawable placeholderDrawable, final PhotoViewHolder holder) {
        Glide.with(context)
                .load(thumbnailUrl)
                .placeholder(placeholderDrawable)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e,
                                               String model,
                                               Target<GlideDrawable> target,
                                               boolean isFirstResource) {
                        holder.getBinding().thumbnailProgress.setVisibility(View.GONE);
                        holder.getBinding().thumbnailImage.setVisibility(View.VISIBLE);
                        holder.getBinding().playButton.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource,
                                                   String model,
                                                   Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache,
                                                   boolean isFirstResource) {
                        holder.getBinding().thumbnailProgress.setVisibility(View.GONE);
                        holder.getBinding().thumbnailImage.setVisibility(View.VISIBLE);
                        holder.getBinding().playButton.setVisibility(View.VISIBLE);
                        return false;
                    }
                })
                .into(holder.getBinding().thumbnailImage);
    }
}
