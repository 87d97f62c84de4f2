/*
 * Shows a story's comments in a bottom sheet dialog and lets the user add one. The arguments
 * supply the comments, the story id, the story's position in its feed, an owner flag copied onto
 * each comment, a module code and that module's feed list. When a post succeeds, the new comment
 * is built locally from the response and the current user and appended to the adapter. The comment
 * count at that position in the module's list is updated, and a LikeEventMessage with the new
 * count is posted on EventBus. The adapter is created lazily, so the sheet can open empty and gain
 * its first row after a send.
 */
package com.dalverix.touchapp.view.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.CommentAdapter;
import com.dalverix.touchapp.databinding.CommentsBindingBase;
import com.dalverix.touchapp.model.entity.announcement.AnnouncementUserDetail;
import com.dalverix.touchapp.model.entity.announcement.CommentDetail;
import com.dalverix.touchapp.model.entity.announcement.LikeEventMessage;
import com.dalverix.touchapp.model.entity.assignment.AssignmentStroy;
import com.dalverix.touchapp.model.entity.request.LikeRequest;
import com.dalverix.touchapp.model.entity.response.AnnouncementStoryResponse;
import com.dalverix.touchapp.model.entity.response.CommentResponse;
import com.dalverix.touchapp.model.entity.response.LikeResponse;
import com.dalverix.touchapp.model.entity.response.QuizStoryResponse;
import com.dalverix.touchapp.model.entity.response.StoryPollListResponse;
import com.dalverix.touchapp.presenter.AnnouncementPresenter2;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.ScreenMetrics;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.CustomToast;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CommentsBottomSheetFragment extends BottomSheetDialogFragment implements
    View.OnClickListener {

  CommentsBindingBase binding;
  private LinearLayoutManager layoutManager;
  private List<CommentResponse> comments;
  /**
   * Defaults to -1 when the argument is absent, and onClick sends nothing while it is -1.
   */
  private int storyId;
  private List<AnnouncementStoryResponse> announcementList;
  private List<QuizStoryResponse> quizList;
  /**
   * Null until there is at least one comment. addCommentToList creates it on the first successful
   * send if the sheet opened empty.
   */
  private CommentAdapter commentsAdapter;
  /**
   * Index into whichever list fromModule selects; defaults to 0.
   */
  private int position;
  private boolean isStoryOwner;
  private List<StoryPollListResponse> pollList;
  private List<AssignmentStroy> assignmentList;
  /**
   * Module code read by updateCommentCount: 1 assignments, 2 announcements, 3 polls, 4 quizzes.
   * The default 0 matches none of these, so no list count changes.
   */
  private int fromModule;

  /**
   * Bottom sheet state change listener
   **/
  private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
    @Override
    public void onStateChanged(View bottomSheet, int newState) {
      switch (newState) {
        // Dragging the sheet fully hidden hides the keyboard and then dismisses the dialog.
        case BottomSheetBehavior.STATE_HIDDEN:
          CommonHelper.hideKeyboard(binding.commentInput, getActivity());
          dismiss();
          break;
        default:
          break;
      }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
  };

  public static CommentsBottomSheetFragment newInstance(Bundle bundle) {
    CommentsBottomSheetFragment bottomSheetFragment = new CommentsBottomSheetFragment();
    bottomSheetFragment.setArguments(bundle);
    return bottomSheetFragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    if (bundle != null) {
      fromModule = bundle.getInt("FROM_MODULE", 0);
      // Each unchecked cast assumes the serializable extra is an ArrayList of the stated type; a
      // missing key gives null.
      comments = (ArrayList<CommentResponse>) bundle.getSerializable("COMMENT_LIST");
      storyId = bundle.getInt("STORYID", -1);
      announcementList = (ArrayList<AnnouncementStoryResponse>) bundle.getSerializable("ANNOUNCEMENT_DATA_LIST");
      position = bundle.getInt("POSITION", 0);
      isStoryOwner = bundle.getBoolean("IS_STORY_OWNER", false);
      quizList = (ArrayList<QuizStoryResponse>) bundle.getSerializable("QUIZ_DATA_LIST");
      pollList = ((ArrayList<StoryPollListResponse>) bundle.getSerializable("POLL_DATA"));
      assignmentList = ((ArrayList<AssignmentStroy>) bundle.getSerializable("ASSIGNMENT_DATA"));
      // Runs after comments and isStoryOwner have both been read, because it copies the flag onto
      // each comment.
      applyStoryOwner();
    }
  }

  private void applyStoryOwner() {
    if (comments != null) {
      for (CommentResponse comment : comments) {
        comment.setStoryOwner(isStoryOwner);
      }
    }
  }

  /**
   * setupDialog is a restricted support-library API, which is why the lint check is suppressed.
   */
  @SuppressLint("RestrictedApi")
  @Override
  public void setupDialog(final Dialog dialog, int style) {
    super.setupDialog(dialog, style);
    View contentView = View.inflate(getContext(), R.layout.comments_sheet_frame, null);
    binding = DataBindingUtil.bind(contentView);
    binding.commentsList.setHasFixedSize(true);
    layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    binding.commentsList.setLayoutManager(layoutManager);
    binding.commentsList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    // With no comments the adapter is not created, and only the empty-state view is shown.
    if (comments == null || comments.isEmpty()) {
      showEmptyState();
    } else {
      showComments();
      commentsAdapter = new CommentAdapter(getActivity(), comments, storyId, position, fromModule, this);
      binding.commentsList.setAdapter(commentsAdapter);
    }
    // contentView's parent, whose layout params carry the sheet behavior, exists only after
    // setContentView, so both behavior lookups below must come after this call.
    dialog.setContentView(contentView);
    CoordinatorLayout.Behavior layoutParams = ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams()).getBehavior();
    BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());
    ScreenMetrics screenMetrics = new ScreenMetrics(getActivity());
    int screenHeight = screenMetrics.getScreenHeight();
    // A peek height equal to the screen height makes the collapsed sheet open at its full height.
    bottomSheetBehavior.setPeekHeight(screenHeight);
    binding.backButton.setOnClickListener(this);
    // The hide callback is attached only when the parent's behavior really is a
    // BottomSheetBehavior.
    if (layoutParams != null && layoutParams instanceof BottomSheetBehavior) {
      ((BottomSheetBehavior) layoutParams).setBottomSheetCallback(bottomSheetCallback);
    }
  }

  @Override
  public void onClick(View v) {
    // Blocked users get a toast and nothing is sent. Otherwise a comment is sent only for
    // non-blank text and a known story id. The keyboard is hidden on every click, whichever branch
    // ran.
    if (ClassConnectApp.getEventState().getCurrentUser().isBlockedUser()) {
      CommonHelper.showToast(getActivity(), getString(R.string.cant_add_comment), 0);
    } else if (!StringUtils.isBlank(binding.commentInput.getText().toString()) && storyId != -1) {
      sendComment();
    }
    CommonHelper.hideKeyboard(binding.backButton, getActivity());
  }

  private void sendComment() {
    // A new presenter is built for each send. The LikeRequest carries the story id, the current
    // user's role detail id and the typed text, with its remaining arguments fixed.
    AnnouncementPresenter2 viewModel = new AnnouncementPresenter2(getActivity());
    viewModel.setLikeRequest(new LikeRequest(storyId,
        ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(),
        false,
        false, 0, binding.commentInput.getText().toString()));
    viewModel.addComment(this::onCommentSent);
  }

  /**
   * A null response is dropped silently. Status 200 adds the comment, other statuses show the
   * server message, and exceptions, including those from addCommentToList, are logged to
   * Crashlytics.
   */
  private void onCommentSent(LikeResponse likeResponse) {
    if (likeResponse != null) {
      try {
        if (likeResponse.getStatus() == 200) {
          addCommentToList(likeResponse);
        } else {
          CustomToast.show(getActivity(), likeResponse.getMessage(), 0);
        }
      } catch (Exception e) {
        Crashlytics.logException(e);
      }
    }
  }

  private void addCommentToList(LikeResponse likeResponse) {
    // The module list is updated before the view changes. An out-of-range position throws here,
    // and onCommentSent catches the exception.
    updateCommentCount(likeResponse);

    // The new row is built from the response's comment id, text and time plus the current user's
    // name, id and picture, so the list need not be reloaded.
    CommentResponse comment = new CommentResponse();
    CommentDetail commentDetail = new CommentDetail();
    commentDetail.setCommentId(likeResponse.getStoryCounts().getCommentId());
    commentDetail.setCommentText(likeResponse.getStoryCounts().getCommentText());
    commentDetail.setStoryCommentOn(likeResponse.getStoryCounts().getStoryCommentOn());
    comment.setCommentDetail(commentDetail);
    comment.setStoryOwner(isStoryOwner);
    AnnouncementUserDetail announcementUserDetail = new AnnouncementUserDetail();
    announcementUserDetail.setProfileImageURL(ClassConnectApp.getEventState()
        .getCurrentUser().getUserProfileImageUrl());
    announcementUserDetail.setDisplayName(ClassConnectApp.getEventState().getCurrentUser().getUserDisplayName());
    announcementUserDetail.setId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
    announcementUserDetail.setFirstName(ClassConnectApp.getEventState().getCurrentUser().getUserFirstName());
    announcementUserDetail.setLastName(ClassConnectApp.getEventState().getCurrentUser().getUserLastName());
    comment.setUserDetail(announcementUserDetail);

    // For the first comment, a new one-item list backs a new adapter; otherwise the existing
    // adapter appends the comment. showComments replaces the empty state in both cases.
    if (commentsAdapter == null) {
      showComments();
      List<CommentResponse> comments = new ArrayList<>();
      comments.add(comment);
      commentsAdapter = new CommentAdapter(getActivity(), comments, storyId, position, fromModule, this);
      binding.commentsList.setAdapter(commentsAdapter);
    } else {
      commentsAdapter.addComment(comment);
      showComments();
    }
    // Scrolls to the last index, which is the size minus one. For example, after the third comment
    // it scrolls to position 2.
    binding.commentsList.getLayoutManager().scrollToPosition(commentsAdapter.getComments().size() - 1);
    // The input is cleared only after a successful post.
    binding.commentInput.setText("");
    // The event carries the story position, the server's new comment count, a false flag and the
    // module code.
    LikeEventMessage likeEventMessage = new LikeEventMessage(position, likeResponse.getStoryCounts().getCommentCount(),
        false,
        fromModule);
    EventBus.getDefault().post(likeEventMessage);
  }

  /**
   * Writes the server's new count into the element at position in the list that fromModule
   * selects. For modules 2, 3 and 4 a null list is skipped; for module 1 the write happens when
   * the list is not empty.
   */
  private void updateCommentCount(LikeResponse likeResponse) {
    switch (fromModule) {
      case 2:
        if (announcementList != null) {
          announcementList.get(position).setCommentCount(likeResponse.getStoryCounts().getCommentCount());
        }
        break;
      case 4:
        if (quizList != null) {
          quizList.get(position).setCommentCount(likeResponse.getStoryCounts().getCommentCount());
        }
        break;
      case 3:
        if (pollList != null) {
          pollList.get(position).setStoryCommentCount(likeResponse.getStoryCounts().getCommentCount());
        }
        break;
      case 1:
        if (!assignmentList.isEmpty()) {
          assignmentList.get(position).setStoryCommentCount(likeResponse.getStoryCounts().getCommentCount());
        }
        break;

    }
  }

  /**
   * showComments and showEmptyState each show one of the list and the empty-state view and hide
   * the other.
   */
  public void showComments() {
    binding.commentsList.setVisibility(View.VISIBLE);
    binding.noCommentLayout.setVisibility(View.GONE);
  }

  public void showEmptyState() {
    binding.noCommentLayout.setVisibility(View.VISIBLE);
    binding.commentsList.setVisibility(View.GONE);
  }
}
