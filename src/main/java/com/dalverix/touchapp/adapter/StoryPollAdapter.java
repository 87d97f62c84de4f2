/*
 * Shows polls as a scrolling list of cards, each with a vote form or a results bar chart, like and
 * comment counts, and an owner menu to edit, delete or hide. onBindViewHolder picks the form or
 * the chart from the poll's owner flag, status, voted flag and quick-result flag. Taps go through
 * the fragment's poll and group repositories, and their callbacks write results back into the
 * shared stories list before refreshing. Deletion is split over two calls: the menu stores the
 * poll id in selectedPollId, and onDialogConfirmed later reads it once the confirmation dialog
 * reports action 6.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.databinding.PollStoryBinding2;
import com.dalverix.touchapp.model.entity.poll.PollOptions;
import com.dalverix.touchapp.model.entity.request.HideUnhideStoryRequest;
import com.dalverix.touchapp.model.entity.request.LikeRequest;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.CommentUserListResponse;
import com.dalverix.touchapp.model.entity.response.LikeResponse;
import com.dalverix.touchapp.model.entity.response.LikeUserListResponse;
import com.dalverix.touchapp.model.entity.response.PollEditResponse;
import com.dalverix.touchapp.model.entity.response.StoryPollListResponse;
import com.dalverix.touchapp.presenter.AnnouncementPresenter2;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.activity.CreateNewPollActivity;
import com.dalverix.touchapp.view.activity.PollDetailActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.fragment.CommentsBottomSheetFragment;
import com.dalverix.touchapp.view.fragment.LikeSheetDialog;
import com.dalverix.touchapp.view.fragment.PollStoryFragment;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the confirmation dialog's listener, through the TabSelectionListener callbacks,
 * and as the listener handed to each row's data binding.
 */
public class StoryPollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, TabSelectionListener {
    /**
     * Root view passed to like and delete repository calls and used to anchor the "no likes"
     * snackbar.
     */
    private View rootView;
    /**
     * The list passed in by the caller is kept and changed in place: like counts, hide flags, vote
     * state, appended pages and removals all land here.
     */
    private List<StoryPollListResponse> stories;
    private PollStoryFragment fragment;
    private Context context;
    /**
     * Poll id set by the menu's delete action and read by deletePoll and onPollDeleted once the
     * user confirms; zero until a delete is first chosen.
     */
    private int selectedPollId;

    /**
     * The first argument is stored as the context used to start screens, show toasts and dialogs,
     * and build the option buttons; a context that is not a BaseActivity makes the detail and edit
     * taps do nothing.
     */
    public StoryPollAdapter(Context mFragment, List<StoryPollListResponse> stories, View rootView, PollStoryFragment fragment) {
        this.context = mFragment;
        this.stories = stories;
        this.rootView = rootView;
        this.fragment = fragment;
    }

    /**
     * Every view type inflates the same row layout; only the holder's identity per poll differs,
     * as getItemViewType arranges.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.new_poll_story_items, parent, false);
        return new StoryPollViewHolder(view);
    }

    /**
     * Reapplies the row's hide styling, comment controls, status label, tags, counts and like icon
     * on every bind, and then chooses the poll body: results for owners or ended polls, otherwise
     * options or results depending on the vote state.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoryPollListResponse poll = stories.get(position);
        StoryPollViewHolder sHolder = (StoryPollViewHolder) holder;
        sHolder.bind(poll);
        // Hidden stories get the same grey background on the card and the chart, plus the hidden
        // label; updateHideState applies the same two styles from the menu.
        if (poll.isStoryHide()) {
            sHolder.binding.mainPollLayout.setBackgroundResource(R.color.signup_back_title);
            sHolder.binding.voteChart.setBackgroundResource(R.color.signup_back_title);
            sHolder.binding.toHideText.setVisibility(View.VISIBLE);
        } else {
            sHolder.binding.mainPollLayout.setBackgroundResource(R.color.white);
            sHolder.binding.voteChart.setBackgroundResource(R.color.white);
            sHolder.binding.toHideText.setVisibility(View.GONE);
        }
        // Comments show only when the current user's organization allows them and the poll's flag
        // is 1; a flag of 0 hides them, and any other value leaves their visibility as the row
        // last had it.
        if (!ClassConnectApp.getEventState().getCurrentUser().isAllowCommentsForOrganization()) {
            sHolder.binding.toCommentsText.setVisibility(View.GONE);
            sHolder.binding.commentsIcon.setVisibility(View.GONE);
        } else {
            if (poll.getAllowComments() == 1) {
                sHolder.binding.toCommentsText.setVisibility(View.VISIBLE);
                sHolder.binding.commentsIcon.setVisibility(View.VISIBLE);
            } else if (poll.getAllowComments() == 0) {
                sHolder.binding.toCommentsText.setVisibility(View.GONE);
                sHolder.binding.commentsIcon.setVisibility(View.GONE);
            }
        }

        // A null status would make the switch in updateStatusLabel throw, since Java switches on a
        // String call equals on it.
        updateStatusLabel(poll.getPollDetail().getPollStatus(), sHolder);


        // The options menu reads the poll back from this tag when it opens.
        sHolder.binding.optionsMenuIcon.setTag(poll);

        // The comment count text and the comment icon carry the row position, which
        // onCommentsClick and onCommentCountClick use to look up the story.
        sHolder.binding.toCommentsText.setTag(position);

        // The time text uses the creation date for the owner and the scheduled date for everyone
        // else.
        setStoryDate(poll, sHolder.binding.timeAgoText);

        sHolder.binding.shareButton.setText(CommonHelper.getLikesText(poll.getStoryLikeCount()));
        sHolder.binding.toCommentsText.setText(CommonHelper.getCommentsText(poll.getStoryCommentCount()));

        // Users whose role name equals "PARENT_ROLE" see no divider and no like or comment bar.
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE")) {
            sHolder.binding.viewLine.setVisibility(View.GONE);
            sHolder.binding.likeCommentLayout.setVisibility(View.GONE);
        } else {
            sHolder.binding.viewLine.setVisibility(View.VISIBLE);
            sHolder.binding.likeCommentLayout.setVisibility(View.VISIBLE);
        }
        // Owners and anyone viewing an ENDED poll always get the chart; everyone else falls into
        // the vote-state branches below.
        if (poll.isStoryOwner() || poll.getPollDetail().getPollStatus().equals("ENDED")) {
            showResults(sHolder, poll);
        } else {
            // Options are built only while isPollChecktag is true, and addPollOptions clears that
            // flag, so a later bind of the same holder keeps the group it already holds instead of
            // adding another.
            if (!poll.getPollDetail().isAllReadyVoted()) {

                if (poll.getPollDetail().isPollChecktag()) {
                    addPollOptions(sHolder, poll);
                }
            } else {
                // After voting, a quick-result poll shows the chart right away; otherwise the user
                // keeps seeing the options, locked.
                if (poll.getPollDetail().isPollTypeQuickResult()) {

                    showResults(sHolder, poll);
                } else {

                    if (poll.getPollDetail().isPollChecktag()) {
                        addPollOptions(sHolder, poll);
                        sHolder.binding.voteButton.setBackgroundColor(Color.GRAY);
                        // The RadioGroup built by addPollOptions is the first child of
                        // radioLayout, and every button inside it is made unclickable so the vote
                        // cannot change.
                        RadioGroup llayout = (RadioGroup) sHolder.binding.radioLayout.getChildAt(0);
                        for (int i = 0; i < llayout.getChildCount(); i++) {
                            llayout.getChildAt(i).setClickable(false);
                        }
                    }

                }
            }
        }
        // The red icon marks a like by the current user; onLikeClick reads the same flag to decide
        // whether the tap likes or unlikes.
        if (poll.isLikedByCurrentUser()) {
            sHolder.binding.likeIcon.setImageResource(R.drawable.redlike);
        } else {
            sHolder.binding.likeIcon.setImageResource(R.drawable.blacklike);
        }
        // Listeners are set again on every bind, so each one captures the current position, holder
        // and poll.
        sHolder.binding.commentsIcon.setTag(position);
        sHolder.binding.commentsIcon.setOnClickListener(view -> onCommentsClick(view));

        sHolder.binding.toCommentsText.setOnClickListener(view -> onCommentCountClick(view));


        sHolder.binding.likeIcon.setTag(position);
        sHolder.binding.likeIcon.setOnClickListener(view -> onLikeClick(sHolder, view));
        // Both the chart area and the review area open the same detail screen with this poll.
        sHolder.binding.relativePollDetailLayout.setOnClickListener(view -> onPollDetailClick(poll, view));
        sHolder.binding.pollReviewLayout.setOnClickListener(view -> onPollDetailView(poll, view));
    }

    /**
     * Opens the comment sheet for the story at the position stored in the icon's tag; an icon with
     * no tag does nothing.
     */
    private void onCommentsClick(View view) {
        if (view.getTag() != null) {
            int index = (int) view.getTag();
            openCommentList(view, stories.get(index));
        }
    }

    /**
     * Same as onCommentsClick but fired from the comment count text, which carries the same
     * position tag.
     */
    private void onCommentCountClick(View view){
        if (view.getTag()!=null){
            int index = (int) view.getTag();
            openCommentList(view,stories.get(index));
        }
    }
    /**
     * Sends the opposite of the current like state: a liked story sends false to unlike it, any
     * other sends true; the model and icon change only when the server replies with status 200.
     */
    private void onLikeClick(StoryPollViewHolder holder, View view){
        if (view.getTag() != null) {
            int index = (int) view.getTag();
            StoryPollListResponse poll =  stories.get(index);
            if(poll!=null){
                if (poll.isLikedByCurrentUser()) {
                    // Apart from the like flag, both branches build the same request: story id,
                    // the current user's role detail id, false, 0 and an empty string.
                    final LikeRequest likeRequest = new LikeRequest(poll.getStoryId(), ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), false, false, 0, "");
                    sendLikeRequest(false, likeRequest,holder , index);
                }
                else {
                    final LikeRequest likeRequest = new LikeRequest(poll.getStoryId(),ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), true, false, 0, "");
                    sendLikeRequest(true, likeRequest,holder,index);
                }
            }
        }
    }
    /**
     * Opens PollDetailActivity with the whole poll as a serializable "POLL_DATA" extra; a null
     * poll or a context that is not a BaseActivity does nothing.
     */
    private void onPollDetailClick(StoryPollListResponse poll, View view) {
        if (poll != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("POLL_DATA", poll);
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).startScreen(context, PollDetailActivity.class, false, false, bundle);
            }
        }
    }

    /**
     * Same behaviour as onPollDetailClick, wired to the review area instead of the chart area.
     */
    private void onPollDetailView(StoryPollListResponse poll, View view) {
        if (poll != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("POLL_DATA", poll);
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).startScreen(context, PollDetailActivity.class, false, false, bundle);
            }
        }
    }

    /**
     * Any failure while formatting the date is logged to Crashlytics and the text keeps its old
     * value.
     */
    private void setStoryDate(StoryPollListResponse story, TextView textView) {
        try {
            textView.setText(story.isStoryOwner() ? CommonHelper.getTimeAgo(context, story.getStoryCreatedOn()) : CommonHelper.getTimeAgo(context, story.getStoryScheduledDate()));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds one vertical RadioGroup with a button per option, checks and locks the button
     * matching the user's earlier vote, then appends the group to radioLayout and tags the vote
     * button with the poll.
     */
    private void addPollOptions(StoryPollViewHolder sHolder, StoryPollListResponse response) {
        RadioButton[] rb;
        // The array holds one button per option, so the loop below can index buttons and options
        // by the same i.
        rb = new RadioButton[response.getPollDetail().getPollOptions().size()];


        // Each call makes a fresh group, which is why the check flag cleared below matters.
        RadioGroup ll = new RadioGroup(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < response.getPollDetail().getPollOptions().size(); i++) {

            rb[i] = new RadioButton(context);
            ll.addView(rb[i]);
            rb[i].setText(response.getPollDetail().getPollOptions().get(i).getPollOptionText());
            rb[i].setTag(response);
            // The button id is the option's index in the poll's option list
            rb[i].setId(i);
            rb[i].setOnClickListener(view -> onOptionSelected(sHolder, view));

            // A voted option id of 0 means no earlier vote; otherwise only the button whose option
            // id matches is checked and made unclickable, and that option's model is marked
            // checked too.
            if (response.getPollDetail().getVotedPollOptionId() != 0) {

                if (response.getPollDetail().getVotedPollOptionId() == (response.getPollDetail().getPollOptions().get(i).getPollOptionId())) {
                    rb[i].setChecked(true);
                    rb[i].setClickable(false);

                    response.getPollDetail().getPollOptions().get(i).setChecked(true);
                }
            }
        }

        // Role "PARENT_ROLE" users can tap options only on stories marked for parents; for other
        // stories every button is disabled.
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE") && !response.isStoryForParent()) {
            for (int i = 0; i < ll.getChildCount(); i++) {
                ll.getChildAt(i).setClickable(false);
                ll.getChildAt(i).setEnabled(false);
            }
        }

        // radioLayout now holds this group as its first child, which the vote handlers and the
        // bind code fetch with getChildAt(0).
        sHolder.binding.radioLayout.addView(ll);
        // Clearing the flag stops the next bind of this poll from adding a second group to the
        // same holder.
        response.getPollDetail().setPollChecktag(false);
        // The holder's vote button reads the poll from this tag when tapped, so it has a tag only
        // after options were built.
        sHolder.binding.voteButton.setTag(response);
    }

    /**
     * Tapping an option saves its id as the user's choice and submits the vote at once, without
     * waiting for the vote button.
     */
    private void onOptionSelected(StoryPollViewHolder holder, View view) {
        if (view.getTag() != null) {
            StoryPollListResponse response = (StoryPollListResponse) view.getTag();
            // The view id is the option's list index set in addPollOptions; for example, tapping
            // the third button gives id 2 and so the option at index 2.
            int rid = view.getId();

            PollOptions pollOption = response.getPollDetail().getPollOptions().get(rid);
            if (pollOption != null) {
                response.getPollDetail().setUserSelectedPollOptionId(pollOption.getPollOptionId());

            }
            // Runs even when the option lookup found nothing; submitVote then skips the call if no
            // option id has been stored.
            submitVote(response, holder);
        }
    }

    /**
     * Sends the vote only when the poll is not yet voted and a non-zero option id is selected; the
     * reply either swaps the form for the chart or locks the options.
     */
    private void submitVote(StoryPollListResponse poll, StoryPollViewHolder holder) {
        if (!poll.getPollDetail().isAllReadyVoted() && poll.getPollDetail().getUserSelectedPollOptionId() != 0) {
            // The repository call takes the callback, the fragment's root layout, the poll id and
            // the selected option id; the callback receives the reply object and casts it to
            // StoryPollListResponse.
            fragment.getPollRepository().votePoll(new ResponseCallback() {
                @Override
                public void getResponse(Object obj) {
                    onVoteResponse((StoryPollListResponse) obj);
                }

                public void onVoteResponse(StoryPollListResponse pollDetailResponse) {
                    if (pollDetailResponse != null) {
                        try {
                            // Only status 200 counts as a stored vote; any other non-null reply
                            // shows its message and leaves the local vote state unchanged.
                            if (pollDetailResponse.getStatus() == 200) {
                                // Marking the poll voted makes later binds go through the voted
                                // branches in onBindViewHolder and stops submitVote from sending
                                // again.
                                poll.getPollDetail().setAllReadyVoted(true);
                                poll.getPollDetail().setPollAttemptedCount(pollDetailResponse.getPollDetail().getPollAttemptedCount());
                                poll.getPollDetail().setVotedPollOptionId(poll.getPollDetail().getUserSelectedPollOptionId());
                                // The server's quick-result flag decides the layout: true shows
                                // counts and the chart at once.
                                if (pollDetailResponse.getPollDetail().isPollTypeQuickResult()) {
                                    holder.binding.radioLayout.setVisibility(View.GONE);
                                    holder.binding.optionsLayout.setVisibility(View.VISIBLE);
                                    holder.binding.voteButton.setClickable(false);
                                    holder.binding.voteButton.setVisibility(View.GONE);
                                    holder.binding.attemptedCountText.setText(String.valueOf(pollDetailResponse.getPollDetail().getPollAttemptedCount()));
                                    // The local poll takes the server's poll detail, so the chart
                                    // and later binds use the returned percentages.
                                    poll.setPollDetail(pollDetailResponse.getPollDetail());
                                    holder.bindChart(pollDetailResponse);
                                } else {
                                    // Non-quick-result polls stay on the form, with the vote
                                    // button greyed and each option made unclickable.
                                    holder.binding.voteButton.setClickable(false);
                                    holder.binding.voteButton.setBackgroundColor(Color.GRAY);
                                    RadioGroup llayout = (RadioGroup) holder.binding.radioLayout.getChildAt(0);
                                    for (int i = 0; i < llayout.getChildCount(); i++) {
                                        llayout.getChildAt(i).setClickable(false);
                                    }

                                }
                            } else {
                                CustomToast.show(context, pollDetailResponse.getMessage(), Toast.LENGTH_SHORT);
                            }
                            // A full refresh follows every non-null reply, success or not, so
                            // bound rows redraw from the updated list.
                            notifyDataSetChanged();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            }, fragment.getBinding().rootLayout, poll.getPollDetail().getPollId(), poll.getPollDetail().getUserSelectedPollOptionId());
        }
    }

    /**
     * Sets the status text and its colour; ENDED also shows the final result label, and any status
     * other than the three cases leaves the label as it was.
     */
    private void updateStatusLabel(String pollStatus, StoryPollViewHolder sHolder) {
        switch (pollStatus) {

            case "PENDING":
                sHolder.binding.pollStatusText.setText("PENDING");
                sHolder.binding.pollStatusText.setTextColor(sHolder.binding.pollStatusText.getContext().getResources().getColor(R.color.color_red));
                break;
            case "RUNNING":
                sHolder.binding.pollStatusText.setText("RUNNING");
                sHolder.binding.pollStatusText.setTextColor(sHolder.binding.pollStatusText.getContext().getResources().getColor(R.color.green));
                break;
            case "ENDED":
                sHolder.binding.pollStatusText.setText("ENDED");
                sHolder.binding.pollStatusText.setTextColor(sHolder.binding.pollStatusText.getContext().getResources().getColor(R.color.color_red));
                sHolder.binding.finalResultText.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Switches the row from the vote form to the results view: hides the options and vote button,
     * shows the options layout and draws the chart.
     */
    private void showResults(StoryPollViewHolder sHolder, StoryPollListResponse response) {
        sHolder.binding.radioLayout.setVisibility(View.GONE);
        sHolder.binding.optionsLayout.setVisibility(View.VISIBLE);
        sHolder.binding.voteButton.setVisibility(View.GONE);

        sHolder.bindChart(response);
    }

    /**
     * One row per entry in the shared stories list, so adding or removing entries must be followed
     * by a notify call.
     */
    @Override
    public int getItemCount() {
        return stories.size();
    }

    /**
     * Stores the tapped option's id as the user's choice, looked up by the button id as in
     * onOptionSelected, but submits nothing; a view with no tag is ignored.
     */
    @Override
    public void onClick(View view) {
        if (view.getTag() != null) {
            StoryPollListResponse response = (StoryPollListResponse) view.getTag();
            int rid = view.getId();

            PollOptions pollOption = response.getPollDetail().getPollOptions().get(rid);
            if (pollOption != null) {
                response.getPollDetail().setUserSelectedPollOptionId(pollOption.getPollOptionId());

            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each poll is its own view type, so a holder is never reused for another poll, even
        // after rows shift. addPollOptions adds a new RadioGroup on every call, and the bind code
        // relies on each row keeping the group it built.
        return stories.get(position).getPollDetail().getPollId();
    }

    /**
     * Public form of the detail navigation: with a non-null poll and a BaseActivity context, opens
     * PollDetailActivity with the poll under "POLL_DATA".
     */
    public void openPollDetail(StoryPollListResponse response) {
        if (response != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("POLL_DATA", response);
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).startScreen(context, PollDetailActivity.class, false, false, bundle);
            }
        }
    }


    // Bars are built from the last option to the first, matching the label order
    private ArrayList<BarDataSet> buildBarData(ArrayList<PollOptions> pollOptions) {
        // Each bar's value is the option's vote percentage and its x index counts up from 0; for
        // three options A, B, C, index 0 is C, 1 is B and 2 is A.
        ArrayList<BarEntry> entries = new ArrayList<>();
        int index = 0;
        for (int i = pollOptions.size() - 1; i >= 0; i--) {
            entries.add(new BarEntry(Float.valueOf(pollOptions.get(i).getPercentageOfVotes()), index));
            index++;
        }

        // All bars sit in a single data set, coloured from the library's COLORFUL_COLORS palette.
        BarDataSet d = new BarDataSet(entries, "Asset");
        d.setColors(com.github.mikephil.charting.utils.ColorTemplate.COLORFUL_COLORS);


        ArrayList<BarDataSet> sets = new ArrayList<>();
        sets.add(d);
        return sets;
    }

    /**
     * Labels are built in the same reverse order as buildBarData, so label i names bar i.
     */
    private ArrayList<String> buildLabels(ArrayList<PollOptions> pollOptions) {
        ArrayList<String> labels = new ArrayList<String>();

        for (int i = pollOptions.size() - 1; i >= 0; i--) {
            // Text of 20 characters or fewer is used as is.
            if (pollOptions.get(i).getPollOptionText().length() <= 20) {
                labels.add(pollOptions.get(i).getPollOptionText());
            } else {

                // Longer text keeps its first 17 characters plus "...", so a 25-character option
                // becomes a 20-character label.
                labels.add(pollOptions.get(i).getPollOptionText().substring(0, 17) + "...");
            }
        }
        return labels;
    }

    /**
     * The request is first stored on the repository, and likeAnnouncement then sends it, so the
     * two calls must stay in this order.
     */
    private void sendLikeRequest(boolean isLiked, LikeRequest request, StoryPollViewHolder viewHolder, int pos){
        fragment.getPollRepository().setLikeRequest(request);
        fragment.getPollRepository().likeAnnouncement(response -> onLikeResponse(isLiked,pos,viewHolder,response), rootView);
    }
    /**
     * On status 200 sets the like flag and icon to match what was sent and copies the server's
     * like count; other non-null replies show their message, and a null reply does nothing.
     */
    private void onLikeResponse(boolean isLiked, int index, StoryPollViewHolder viewHolder, LikeResponse likeResponse){

        if(likeResponse!=null){
            try {
                // The index is the position captured when the icon was tapped, so it reads
                // whatever story sits there when the reply arrives.
                if(likeResponse.getStatus() == 200){
                    if(isLiked){
                        stories.get(index).setLikedByCurrentUser(true);
                        viewHolder.binding.likeIcon.setImageResource(R.drawable.redlike);
                    }else {
                        stories.get(index).setLikedByCurrentUser(false);
                        viewHolder.binding.likeIcon.setImageResource(R.drawable.heartoverlinecopy);
                    }
                    // The like count comes from the server's story counts rather than being added
                    // to or subtracted from locally.
                    stories.get(index).setStoryLikeCount(likeResponse.getStoryCounts().getLikeCount());
                    // The full refresh rebinds the row, and the rebind sets the like icon again
                    // from the updated flag.
                    notifyDataSetChanged();
                } else {
                    CustomToast.show(context, likeResponse.getMessage(), Toast.LENGTH_SHORT);
                }

            } catch (Exception e){
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Fetches the list of likers only when the story's isGreaterThanZero check passes; otherwise
     * shows the "no likes" snackbar on the root view.
     */
    public void showLikeList(StoryPollListResponse story){
        if(story.isGreaterThanZero()){
            fetchLikeUsers(story.getStoryId());
        } else{
            CommonHelper.showSnackbar(context, rootView, context.getString(R.string.no_likes_found), -1, 0, null);
        }
    }

    /**
     * The position comes from the clicked view's tag, while the story is passed in separately; a
     * view with no tag does nothing.
     */
    public void openCommentList(View view, StoryPollListResponse story){
        if(view.getTag() != null){
            int index = (int) view.getTag();
            fetchComments(story.getStoryId(), index, story.isStoryOwner());
        }
    }

    /**
     * The reply goes to showLikeUsers, which opens the sheet on success.
     */
    private void fetchLikeUsers(int storyId){
        fragment.getGroupRepository().loadLikeList(response -> showLikeUsers(response),storyId);
    }

    /**
     * On status 200 opens a LikeSheetDialog with module code 2 and the user list; other non-null
     * replies show their message.
     */
    private void showLikeUsers(LikeUserListResponse likeResponse){

        if(likeResponse!=null){
            try {
                if(likeResponse.getStatus() == 200){
                    Bundle bundle = new Bundle();
                    bundle.putInt("FROM_MODULE",2);
                    bundle.putSerializable("LIKE_LIST",likeResponse.getUserList());
                    BottomSheetDialogFragment likeSheetDialog = new LikeSheetDialog(context);
                    likeSheetDialog.setArguments(bundle);
                    // The cast needs an AppCompatActivity context; any exception here, including a
                    // failed cast, is logged to Crashlytics and no sheet opens.
                    likeSheetDialog.show(((AppCompatActivity) context).getSupportFragmentManager(),likeSheetDialog.getTag());
                } else {
                    CustomToast.show(context, likeResponse.getMessage(), Toast.LENGTH_SHORT);
                }

            } catch (Exception e){
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * The story id, position and owner flag are captured in the callback so showComments can pass
     * them on to the comment sheet.
     */
    private void fetchComments(int storyId, int position, boolean isStoryOwner) {
        fragment.getGroupRepository().loadCommentList(response -> showComments(isStoryOwner,storyId,position,response), storyId);
    }

    /**
     * On status 200 opens the comment bottom sheet with module code 3, the owner flag, story id,
     * position, the stories list and the fetched comments; other non-null replies show their
     * message.
     */
    private void showComments(boolean isStoryOwner, int storyId, int position, CommentUserListResponse response) {
        if(response!=null){
            try {
                if(response.getStatus() == 200){
                    Bundle bundle = new Bundle();
                    bundle.putInt("FROM_MODULE",3);
                    bundle.putBoolean("IS_STORY_OWNER",isStoryOwner);
                    bundle.putInt("STORYID",storyId);
                    bundle.putInt("POSITION",position);
                    // The whole stories list is passed along with the position, so the sheet can
                    // find this story at that index; the cast throws, and is logged, if the list
                    // is not Serializable.
                    bundle.putSerializable("POLL_DATA", (Serializable) stories);
                    bundle.putSerializable("COMMENT_LIST", (Serializable) response.getUserCommentList());
                    BottomSheetDialogFragment commentBottomSheetFragment = CommentsBottomSheetFragment.newInstance(bundle);
                    commentBottomSheetFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), commentBottomSheetFragment.getTag());
                } else {
                    CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                }

            } catch (Exception e){
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Deletes the poll whose id was stored by the menu's delete action.
     */
    private void deletePoll() {
        fragment.getPollRepository().deletePoll(response -> onPollDeleted(response),rootView,getSelectedPollId());

    }

    /**
     * On status 200 shows the server message, looked up as a string resource by name, then removes
     * the first story whose poll id matches selectedPollId and refreshes; if no story matches, the
     * list is left unchanged.
     */
    private void onPollDeleted(BaseResponse baseResponse){
        if(baseResponse!=null) {
            try {
                if(baseResponse.getStatus() == 200){
                    CommonHelper.showToast(context,CommonHelper.getStringByName(context,baseResponse.getMessage()),Toast.LENGTH_SHORT);
                    StoryPollListResponse storyPollListResponse = null;
                    // The search goes by poll id rather than position, so it still finds the story
                    // after earlier inserts or removals.
                    for (StoryPollListResponse story: stories) {
                        if (story.getPollDetail().getPollId() == getSelectedPollId()) {
                            storyPollListResponse = story;
                            break;
                        }
                    }
                    if (storyPollListResponse != null) {
                        stories.remove(storyPollListResponse);
                        notifyDataSetChanged();
                    }
                } else{
                    CustomToast.show(context, baseResponse.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e){
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Returns the id stored by the last delete action, or zero if none has been chosen yet.
     */
    public int getSelectedPollId() {
        return selectedPollId;
    }

    public void setSelectedPollId(int selectedPollId) {
        this.selectedPollId = selectedPollId;
    }

    /**
     * Dialog callback from the confirmation dialog opened by the menu; only action 6 does
     * anything.
     */
    @Override
    public void onDialogConfirmed(int position) {
        switch (position) {
            // 6 is the action code passed to the delete confirmation dialog
            case 6:
                deletePoll();
                break;
        }
    }

    /**
     * Declining the dialog leaves the list and selectedPollId unchanged.
     */
    @Override
    public void onDialogDeclined(int position) {

    }

    /**
     * Sets the like count when isLike is true, otherwise the comment count, for the story at
     * index, then refreshes all rows; an index outside the list throws.
     */
    public void updateCounts(int index, int count, boolean isLike) {
        if (isLike) {
            this.stories.get(index).setStoryLikeCount(count);
        } else {
            this.stories.get(index).setStoryCommentCount(count);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page of stories to the end of the shared list and rebinds every row.
     */
    public void addStories(List<StoryPollListResponse> storyPollList) {

        this.stories.addAll(storyPollList);
        notifyDataSetChanged();
    }

    /**
     * Holds the row's data binding, the vote and more buttons, and the popup menu, and handles
     * vote, menu, edit, hide and chart drawing for one row.
     */
    public final class StoryPollViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Every row view is reached through this binding; it is set in the constructor after the
         * click listeners are attached.
         */
        PollStoryBinding2 binding;
        public ImageView moreButton;

        public Button voteButton;
        /**
         * The most recently opened popup, kept so updateHideState can retitle its hide item,
         * including when a later hide reply arrives.
         */
        private PopupMenu popupMenu;


        /**
         * Gives the layout the adapter as its poll listener and the poll as its data.
         */
        public void bind(StoryPollListResponse object) {
            binding.setPollListener(StoryPollAdapter.this);
            binding.setPollStory(object);
        }

        /**
         * Looks up the more and vote buttons and attaches this holder as their click listener
         * once, when the holder is created.
         */
        public StoryPollViewHolder(View itemView) {
            super(itemView);
            moreButton = (ImageView) itemView.findViewById(R.id.btnMore);
            voteButton = (Button) itemView.findViewById(R.id.btnvote);
            moreButton.setOnClickListener(this);
            voteButton.setOnClickListener(this);
            binding = DataBindingUtil.bind(itemView);
        }


        /**
         * Handles the vote button and the more button; clicks from any other view id are ignored.
         */
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btnvote) {
                // The poll comes from the tag set in addPollOptions.
                final StoryPollListResponse response = (StoryPollListResponse) view.getTag();

                // Votes only when not already voted and an option id is stored, like submitVote.
                if (!response.getPollDetail().isAllReadyVoted() && response.getPollDetail().getUserSelectedPollOptionId() != 0) {
                    fragment.getPollRepository().votePoll(new ResponseCallback() {
                        @Override
                        public void getResponse(Object obj) {
                            onVoteResponse((StoryPollListResponse) obj);
                        }


                        public void onVoteResponse(StoryPollListResponse pollDetailResponse) {
                            if (pollDetailResponse != null) {
                                try {
                                    // On status 200 this path updates the voted flag and attempted
                                    // count on the poll held in the button's tag.
                                    if (pollDetailResponse.getStatus() == 200) {
                                        ((StoryPollListResponse) view.getTag()).getPollDetail().setAllReadyVoted(true);
                                        ((StoryPollListResponse) view.getTag()).getPollDetail().setPollAttemptedCount(pollDetailResponse.getPollDetail().getPollAttemptedCount());
                                        // Quick-result polls switch to the results view and redraw
                                        // the chart from the server's reply; other polls keep the
                                        // form with the vote button greyed and options locked.
                                        if (pollDetailResponse.getPollDetail().isPollTypeQuickResult()) {
                                            binding.radioLayout.setVisibility(View.GONE);
                                            binding.optionsLayout.setVisibility(View.VISIBLE);
                                            binding.voteButton.setClickable(false);
                                            binding.voteButton.setVisibility(View.GONE);
                                            binding.attemptedCountText.setText(String.valueOf(pollDetailResponse.getPollDetail().getPollAttemptedCount()));
                                            bindChart(pollDetailResponse);
                                        } else {
                                            binding.voteButton.setClickable(false);
                                            binding.voteButton.setBackgroundColor(Color.GRAY);
                                            RadioGroup llayout = (RadioGroup) binding.radioLayout.getChildAt(0);
                                            for (int i = 0; i < llayout.getChildCount(); i++) {
                                                llayout.getChildAt(i).setClickable(false);
                                            }
                                        }
                                    } else {
                                        CustomToast.show(context, pollDetailResponse.getMessage(), Toast.LENGTH_SHORT);
                                    }
                                    // Every non-null reply ends in a full refresh, after either
                                    // the result view or the message.
                                    notifyDataSetChanged();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        }
                    }, fragment.getBinding().rootLayout, response.getPollDetail().getPollId(), response.getPollDetail().getUserSelectedPollOptionId());
                }

            } else if (view.getId() == R.id.btnMore) {
                // The popup is anchored to the options menu icon and built from the announcement
                // menu resource.
                PopupMenu popup = new PopupMenu(context, binding.optionsMenuIcon);
                popup.getMenuInflater().inflate(R.menu.annoucementmore_menu, popup.getMenu());
                // The popup must be stored before updateHideState runs, because that method
                // retitles the hide item on this field.
                this.popupMenu = popup;
                StoryPollListResponse response = (StoryPollListResponse) view.getTag();
                // Sets the hide item's title and restyles the row from the poll's current hide
                // flag.
                updateHideState(response.isStoryHide());
                // Editing is disabled once a poll is RUNNING or ENDED, so only other statuses,
                // such as PENDING, can be edited.
                if (response.getPollDetail().getPollStatus().equals("RUNNING") || response.getPollDetail().getPollStatus().equals("ENDED")) {
                    popup.getMenu().findItem(R.id.editannoucement).setEnabled(false);
                }
                // The chosen item is handled with the poll read when the popup opened.
                popup.setOnMenuItemClickListener(item -> onMenuAction(response, item));
                popup.show();

            }

        }

        /**
         * Runs the edit, delete or hide action for the chosen menu item and always reports the
         * click as handled.
         */
        private boolean onMenuAction(StoryPollListResponse response, MenuItem item) {
            if (item.getItemId() == R.id.editannoucement) {
                openForEdit(response);
            } else if (item.getItemId() == R.id.deleteannoucement) {
                // The id is saved before the dialog opens because deletion happens later, when the
                // dialog reports action 6 back through onDialogConfirmed.
                setSelectedPollId(response.getPollDetail().getPollId());
                CommonHelper.showConfirmDialog(context, context.getString(R.string.dialog_title_alert), String.format(context.getString(R.string.dialog_msg_delete), context.getString(R.string.poll_story)), context.getString(R.string.ok), context.getString(R.string.Cancel), false, StoryPollAdapter.this, 6);

            } else if (item.getItemId() == R.id.hideannouncement) {
                // The hide flag is flipped in the model before the request goes out; hideStory
                // flips it back if the server replies with a non-200 status.
                if (response.isStoryHide()) {
                    response.setStoryHide(false);
                } else {
                    response.setStoryHide(true);
                }
                hideStory(response.isStoryHide(), response);
            }
            return true;
        }

        /**
         * Fetches the poll's editable form by id; the reply goes to onPollEdited.
         */
        private void openForEdit(StoryPollListResponse response) {
            fragment.getPollRepository().fetchPollForEdit(this::onPollEdited,
                    response.getPollDetail().getPollId());
        }

        /**
         * With a poll detail and status 200, opens CreateNewPollActivity in edit mode with that
         * detail; a missing detail does nothing, and any exception, including from a null reply,
         * is logged.
         */
        private void onPollEdited(PollEditResponse pollEditResponse){

            try {
                if (pollEditResponse.getPollDetail() != null) {
                    if (pollEditResponse.getStatus() == 200) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("IS_EDIT",true);
                        bundle.putSerializable("POLL_DATA", pollEditResponse.getPollDetail());
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).startScreen(context, CreateNewPollActivity.class, false, false, bundle);
                        }
                    } else {
                        CustomToast.show(context, pollEditResponse.getMessage(), Toast.LENGTH_SHORT);
                    }
                }
            } catch (Exception e){
                Crashlytics.logException(e);
            }
        }
        /**
         * Retitles the hide item to "unhide" or "hide" and applies the grey or white card and
         * chart backgrounds with the hidden label; it needs popupMenu to be set first.
         */
        private void updateHideState(boolean isHide) {
            if (isHide) {
                popupMenu.getMenu().findItem(R.id.hideannouncement).setTitle(R.string.unhide);
                binding.mainPollLayout.setBackgroundResource(R.color.signup_back_title);
                binding.voteChart.setBackgroundResource(R.color.signup_back_title);
                binding.toHideText.setVisibility(View.VISIBLE);
            } else {
                popupMenu.getMenu().findItem(R.id.hideannouncement).setTitle(R.string.hide);
                binding.mainPollLayout.setBackgroundResource(R.color.white);
                binding.voteChart.setBackgroundResource(R.color.white);
                binding.toHideText.setVisibility(View.GONE);
            }
        }

        /**
         * Sends a hide or unhide request built from the new flag, the user's role detail id and
         * the story id, then passes the reply to onHideResponse.
         */
        private void hideStory(boolean isHide, StoryPollListResponse response) {
            // A new presenter is made for each request.
            AnnouncementPresenter2 announcementPresenter = new AnnouncementPresenter2(context);
            announcementPresenter.setHideStoryRequest(new HideUnhideStoryRequest(isHide, ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(), response.getStoryId()));
            announcementPresenter.hideStory(obj -> {
                // A non-null reply whose status is not 200 restores the flag that onMenuAction
                // flipped, so the model matches the server; a null reply leaves the flipped flag.
                if (obj != null && ((BaseResponse) obj).getStatus() != 200) {
                    response.setStoryHide(!isHide);
                }
                onHideResponse(isHide,(BaseResponse) obj);
            });
        }
        /**
         * A success response restyles the row to match the requested state, and any other
         * non-null response shows its message. A null response leaves the row as it is.
         */
        private void onHideResponse(boolean isHide,BaseResponse baseResponse){
            if(baseResponse!=null){
                try {
                    if (baseResponse.getStatus() == 200) {
                        updateHideState(isHide);
                    } else {
                        CustomToast.show(context, baseResponse.getMessage(), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e){
                    Crashlytics.logException(e);
                }
            }
        }

        /**
         * Sizes the row and the chart from the option count, then fills the chart with the
         * options' percentages and labels and turns off the axes, grid, legend, zoom and taps.
         */
        public void bindChart(StoryPollListResponse pollDetailResponse) {


            // The detail layout gets fixed sizes only for five or four options; any other count
            // keeps its current layout params.
            if (pollDetailResponse.getPollDetail().getPollOptions().size() == 5) {
                binding.relativePollDetailLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                        1080, 600));
            }
            if (pollDetailResponse.getPollDetail().getPollOptions().size() == 4) {
                binding.relativePollDetailLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                        1080, 400));
            }

            try {
                // Labels and bars come from the same option list in the same reverse order, so
                // each label lines up with its bar.
                BarData data = new BarData(buildLabels(pollDetailResponse.getPollDetail().getPollOptions()),
                        buildBarData(pollDetailResponse.getPollDetail().getPollOptions()));

                binding.voteChart.setData(data);
                binding.voteChart.getXAxis().setLabelsToSkip(0);
                binding.voteChart.getXAxis().setEnabled(true);


                YAxis leftAxis = binding.voteChart.getAxisLeft();


                binding.voteChart.getAxisRight().setEnabled(false);

                leftAxis.setEnabled(false);
                binding.voteChart.setExtraRightOffset(35.0F);
                binding.voteChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                binding.voteChart.getXAxis().setTextColor(Color.BLACK);
                binding.voteChart.setGridBackgroundColor(Color.TRANSPARENT);
                // Bar values are drawn with the library's percent formatter.
                binding.voteChart.getBarData().setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());

                binding.voteChart.invalidate();
                binding.voteChart.setBorderColor(Color.TRANSPARENT);

                binding.voteChart.setClickable(false);
                binding.voteChart.setDescription("");

                binding.voteChart.getLegend().setEnabled(false);
                binding.voteChart.setDoubleTapToZoomEnabled(false);
                binding.voteChart.setPinchZoom(false);
                binding.voteChart.getBarData().setValueTextSize(12f);

                // Chart height grows by 100 per option from 2 to 5; three options, for example,
                // give a height of 300, and counts outside 2 to 5 keep the current height.
                if (binding.voteChart.getBarData().getXValCount() == 2)
                    binding.voteChart.getLayoutParams().height = 200;
                if (binding.voteChart.getBarData().getXValCount() == 3)
                    binding.voteChart.getLayoutParams().height = 300;
                if (binding.voteChart.getBarData().getXValCount() == 4)
                    binding.voteChart.getLayoutParams().height = 400;
                if (binding.voteChart.getBarData().getXValCount() == 5)
                    binding.voteChart.getLayoutParams().height = 500;

                leftAxis.setDrawGridLines(false);
            } catch (Exception e) {
                // Any failure while drawing the chart is printed and the chart keeps whatever it
                // last showed.
                e.printStackTrace();
            }

        }

    }


}
