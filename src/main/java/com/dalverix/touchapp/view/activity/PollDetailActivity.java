/*
 * Shows one poll received through the intent (status, start and end dates, result type) and lets
 * the user either vote with radio buttons or view a read-only list of options, with a pie chart of
 * results. onCreate calls loadPollFromIntent, which chooses between addOptionButtons and
 * addOptionItems. A tap on a button goes through onOptionClicked to submitVote, whose callback
 * redraws the options and posts a refresh event. The votePending flag is shared by
 * onOptionClicked, the vote callback and hideProgress, and blocks a second vote while one is out.
 * pollResponse is set once from the intent and read later by onResume, showQuestionType and
 * onValueSelected.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.databinding.PollDetailBinding;
import com.dalverix.touchapp.model.entity.other.EventMessage;
import com.dalverix.touchapp.model.entity.poll.PollOptions;
import com.dalverix.touchapp.model.entity.response.StoryPollListResponse;
import com.dalverix.touchapp.presenter.PollPresenter2;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.NetworkUtils;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PollDetailActivity extends BaseActivity implements OnChartValueSelectedListener {
    private Context context;
    private PollDetailBinding binding;
    private PollPresenter2 voteService;
    private LayoutInflater inflater;
    /**
     * Filled by createChartLabels with one fixed colour per option, for the first five options
     * only, and then read by createChartData as the slice colours.
     */
    private ArrayList<Integer> chartColors = new ArrayList<>();
    private StoryPollListResponse pollResponse;
    /**
     * True from the moment an online vote request is sent until its callback answers or
     * hideProgress runs; onOptionClicked ignores taps while it is true.
     */
    private boolean votePending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_polldetail_layout);
        this.voteService = new PollPresenter2(context);
        setToolbarTitle(getString(R.string.title_poll_detail));
        // Runs after binding, inflater and voteService are set, because the option builders and
        // the vote path use all three.
        loadPollFromIntent();
    }

    private void loadPollFromIntent() {
        Bundle extras = getIntent().getExtras();
        // With no extras at all, nothing is drawn and pollResponse stays null, so onResume returns
        // early and the screen stays empty rather than closing.
        if (extras != null) {
            pollResponse = (StoryPollListResponse) extras.getSerializable("POLL_DATA");
            if (pollResponse != null) {
                binding.setPollResponse(pollResponse);
                updateStatusLabel(pollResponse.getPollDetail().getPollStatus());
                binding.pollStartDate.setText(CommonHelper.formatDate(pollResponse.getPollDetail().getPollStartDate(), "dd-MM-yyyy hh:mm aaa"));
                binding.pollEndDate.setText(CommonHelper.formatDate(pollResponse.getPollDetail().getPollEndDate(), "dd-MM-yyyy hh:mm aaa"));
                showQuestionType();
                // The story owner always gets the read-only list. A non-owner on a RUNNING poll
                // gets radio buttons unless they have already voted on a quick-result poll. Every
                // other status gets the list. For example, a non-owner who has voted on a RUNNING
                // due-date poll still gets buttons, but addOptionButtons locks them because
                // votedPollOptionId is non-zero.
                if (pollResponse.isStoryOwner()) {
                    addOptionItems(pollResponse);
                } else if (pollResponse.getPollDetail().getPollStatus().equals("RUNNING")) {
                    if (pollResponse.getPollDetail().isAllReadyVoted() && pollResponse.getPollDetail().isPollTypeQuickResult()) {
                        addOptionItems(pollResponse);
                    } else {
                        addOptionButtons(pollResponse);
                    }

                } else {
                    addOptionItems(pollResponse);
                }

            } else {
                finish();
            }
        }
    }

    private void addOptionButtons(StoryPollListResponse response) {
        // The array is captured by every click listener so that onOptionClicked can lock the
        // tapped button by its id.
        RadioButton[] rb = new RadioButton[response.getPollDetail().getPollOptions().size()];
        RadioGroup rg = new RadioGroup(context);
        rg.setOrientation(RadioGroup.VERTICAL);
        for (int i = 0; i < response.getPollDetail().getPollOptions().size(); i++) {
            rb[i] = new RadioButton(context);
            rg.addView(rb[i]);
            rb[i].setText(response.getPollDetail().getPollOptions().get(i).getPollOptionText());
            // The tag carries the whole poll, and the id is the option's list index starting at 0.
            // onOptionClicked uses both to find which option was tapped.
            rb[i].setTag(response);
            rb[i].setId(i);
            rb[i].setOnClickListener(view -> {
                onOptionClicked(rb, view);
            });
            // A zero votedPollOptionId means no vote yet and leaves every button live. Otherwise
            // the voted option stays checked but unclickable, its model is marked checked, and all
            // other options are disabled.
            if (response.getPollDetail().getVotedPollOptionId() != 0) {
                if (response.getPollDetail().getVotedPollOptionId() == response.getPollDetail().getPollOptions().get(i).getPollOptionId()) {
                    rb[i].setChecked(true);
                    rb[i].setClickable(false);
                    response.getPollDetail().getPollOptions().get(i).setChecked(true);
                } else {
                    rb[i].setChecked(false);
                    rb[i].setClickable(false);
                    rb[i].setEnabled(false);
                }
            }
        }
        // A user with PARENT_ROLE viewing a story not meant for parents sees every button
        // disabled, whatever the vote state.
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE") && !response.isStoryForParent()) {
            for (int i = 0; i < rg.getChildCount(); i++) {
                rg.getChildAt(i).setClickable(false);
                rg.getChildAt(i).setEnabled(false);
            }
        }

        binding.optionsContainer.addView(rg);
        response.getPollDetail().setPollChecktag(false);
    }

    private void onOptionClicked(RadioButton[] rb, View view) {
        // Views without a tag are ignored, and so is any tap while a vote is still pending.
        if (view.getTag() != null && !votePending) {
            StoryPollListResponse tag = (StoryPollListResponse) view.getTag();
            int id = view.getId();
            // If the poll is already voted, the tap sends nothing and only locks the tapped
            // button.
            if (!tag.getPollDetail().isAllReadyVoted()) {
                PollOptions options = tag.getPollDetail().getPollOptions().get(id);
                if (options != null) {
                    // The chosen option's id is stored on the poll detail, because submitVote
                    // reads it from there rather than taking it as a parameter.
                    tag.getPollDetail().setUserSelectedPollOptionId(options.getPollOptionId());
                }
                submitVote(tag);
            } else {
                rb[id].setClickable(false);
                rb[id].setEnabled(false);
            }
        }
    }

    /**
     * Statuses other than these three leave the label as it is. PENDING and ENDED share the red
     * colour.
     */
    private void updateStatusLabel(String status) {
        switch (status) {
            case "RUNNING":
                binding.pollStatusText.setText("RUNNING");
                binding.pollStatusText.setTextColor(getResources().getColor(R.color.green));
                break;
            case "PENDING":
                binding.pollStatusText.setText("PENDING");
                binding.pollStatusText.setTextColor(getResources().getColor(R.color.color_red));
                break;
            case "ENDED":
                binding.pollStatusText.setText("ENDED");
                binding.pollStatusText.setTextColor(getResources().getColor(R.color.color_red));
                break;
        }
    }

    /**
     * To submit poll vote.
     */
    private void submitVote(StoryPollListResponse storyPoll) {
        // A request is sent only when the poll is not yet voted and a non-zero option id has been
        // chosen.
        if (!storyPoll.getPollDetail().isAllReadyVoted()) {
            if (storyPoll.getPollDetail().getUserSelectedPollOptionId() != 0) {
                // Offline, votePoll only shows an alert and never answers, so nothing is pending.
                votePending = NetworkUtils.isNetworkAvailable(context);
                voteService.votePoll(new ResponseCallback() {
                    @Override
                    public void getResponse(Object response) {
                        // The flag is cleared before the response is handled, so an exception
                        // during handling cannot leave later taps blocked.
                        votePending = false;
                        handleResponse((StoryPollListResponse) response);

                    }

                    public void handleResponse(StoryPollListResponse response) {
                        if (response != null) {
                            try {
                                // On status 200 the local poll is marked voted and takes the
                                // attempt count and voted option id. A quick-result poll then
                                // takes the server's detail and redraws as a list plus chart.
                                // Otherwise the buttons are rebuilt, and they now come up locked.
                                // Any other status shows the server's message in a toast.
                                if (response.getStatus() == 200) {
                                    storyPoll.getPollDetail().setAllReadyVoted(true);
                                    storyPoll.getPollDetail().setPollAttemptedCount(response.getPollDetail().getPollAttemptedCount());
                                    storyPoll.getPollDetail().setVotedPollOptionId(storyPoll.getPollDetail().getUserSelectedPollOptionId());
                                    if (response.getPollDetail().isPollTypeQuickResult()) {
                                        storyPoll.setPollDetail(response.getPollDetail());
                                        // The container is cleared first because both option
                                        // builders only append views.
                                        binding.optionsContainer.removeAllViews();
                                        addOptionItems(storyPoll);
                                        setupChart(response);

                                    } else {
                                        binding.optionsContainer.removeAllViews();
                                        addOptionButtons(storyPoll);
                                    }
                                    // Announces a POLL_DETAIL refresh on the default EventBus so
                                    // that subscribers can reload after a successful vote.
                                    EventMessage eventMessage = new EventMessage();
                                    eventMessage.setForModule("POLL_DETAIL");
                                    eventMessage.setRefreshScreen(true);
                                    EventBus.getDefault().post(eventMessage);

                                } else {
                                    CustomToast.showToast(context, response.getMessage(), 0);
                                }
                                // Wakes any thread waiting on this callback object's monitor.
                                synchronized (this) {
                                    notifyAll();
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }
                }, binding.rootLayout, storyPoll.getPollDetail().getPollId(), storyPoll.getPollDetail().getUserSelectedPollOptionId());
            }
        }
    }

    /**
     * Inflates one row per option into optionsContainer. Here i is the list index, stored as the
     * row id, and ins is the number shown, which starts at 1. For example, three options give rows
     * shown as 1, 2 and 3 with ids 0, 1 and 2.
     */
    private void addOptionItems(StoryPollListResponse response) {
        int i = 0;
        int ins = 1;
        while (i < response.getPollDetail().getPollOptions().size()) {
            View poll = inflater.inflate(R.layout.view_poll_detail_options_items, null);
            binding.optionsContainer.addView(poll);
            final OptionViewHolder holder = new OptionViewHolder(poll);
            holder.optionNumberView.setText(ins + "");
            holder.optionTextView.setText(response.getPollDetail().getPollOptions().get(i).getPollOptionText());
            holder.optionLayout.setTag(response);
            holder.optionLayout.setId(i);
            i++;
            ins++;
        }
    }

    /**
     * Every end of the vote request, answered or failed, hides the progress dialog, so a failed
     * vote can be tried again.
     */
    @Override
    public void hideProgress() {
        super.hideProgress();
        votePending = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pollResponse == null) {
            return;
        }
        // The chart shows for the owner always, for a non-owner on a quick-result poll always, and
        // for a non-owner on a due-date poll only once its status is ENDED. For example, a
        // non-owner on a RUNNING due-date poll gets the chart hidden.
        if ((!pollResponse.isStoryOwner() && !pollResponse.getPollDetail().isPollTypeQuickResult() && pollResponse.getPollDetail().getPollStatus().equals("ENDED")) || (!pollResponse.isStoryOwner() && pollResponse.getPollDetail().isPollTypeQuickResult()) || pollResponse.isStoryOwner()) {
            setupChart(pollResponse);
        } else {
            binding.pieChart.setVisibility(View.GONE);
        }
    }

    private void showQuestionType() {
        if (pollResponse.getPollDetail().isPollTypeQuickResult()) {
            binding.pollTypeText.setText(getString(R.string.quick_response));
        } else {
            binding.pollTypeText.setText(getString(R.string.on_due_date));
        }
    }

    private void setupChart(StoryPollListResponse response) {
        // Java evaluates arguments left to right, so createChartLabels fills chartColors before
        // createChartData hands that list to the dataset.
        PieData data = new PieData(createChartLabels(response.getPollDetail().getPollOptions()), createChartData(response.getPollDetail().getPollOptions()));
        // Together with setUsePercentValues, this makes slice values read as each option's share
        // of all votes.
        data.setValueFormatter(new PercentFormatter());
        binding.pieChart.setData(data);
        binding.pieChart.setHoleRadius(50f);
        binding.pieChart.setHoleColor(Color.WHITE);
        binding.pieChart.setDrawHoleEnabled(true);
        binding.pieChart.setDrawSliceText(false);
        binding.pieChart.setDescription(null);
        binding.pieChart.getLegend().setEnabled(false);
        binding.pieChart.setUsePercentValues(true);
        // Centre text: PENDING gives the not-started message with the legend hidden. A count of 0
        // gives the zero-votes text with the legend hidden. Otherwise the count goes on a second
        // line with the legend shown.
        if (!response.getPollDetail().getPollStatus().equals("PENDING")) {
            if (response.getPollDetail().getPollAttemptedCount() == 0) {
                binding.pieChart.setCenterText(getString(R.string.txt_total_0_votes));
                binding.legendLayout.setVisibility(View.GONE);
            } else {
                String votes = "";
                // The plural string is used only above one vote. For example, a count of 1 gives
                // the singular string plus "\n1", and 5 gives the plural string plus "\n5".
                if (response.getPollDetail().getPollAttemptedCount() > 1) {
                    votes = getString(R.string.txt_total_votes) + "\n" + response.getPollDetail().getPollAttemptedCount();
                } else {
                    votes = getString(R.string.txt_total_vote) + "\n" + response.getPollDetail().getPollAttemptedCount();
                }
                binding.pieChart.setCenterText(votes);
                binding.legendLayout.setVisibility(View.VISIBLE);
            }
        } else {
            binding.pieChart.setCenterText(getString(R.string.txt_poll_is_not_started));
            binding.legendLayout.setVisibility(View.GONE);
        }

        binding.pieChart.setTransparentCircleRadius(61f);
        binding.pieChart.setDrawCenterText(true);
        binding.pieChart.getData().setValueTextSize(10f);
        binding.pieChart.setRotationAngle(0);
        // Slice taps are routed to onValueSelected below.
        binding.pieChart.setOnChartValueSelectedListener(this);
        binding.pieChart.setRotationEnabled(true);
        binding.pieChart.animateY(2000);
    }

    private PieDataSet createChartData(ArrayList<PollOptions> pollOptions) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < pollOptions.size(); i++) {
            // Each entry's value is the option's vote count, and its x index is the option's
            // position. onValueSelected reads that position back through the highlight.
            entries.add(new Entry(Float.valueOf(pollOptions.get(i).getNumberOFVotes()), i));
        }
        PieDataSet depentSet = new PieDataSet(entries, "Poll Result");
        depentSet.setSliceSpace(3f);
        depentSet.setColors(chartColors);
        return depentSet;
    }

    /**
     * Labels come from every option's text. Only indices 0 to 4 add a fixed colour and reveal
     * their legend row, so a sixth option gets a label but no colour or legend of its own.
     */
    private List<String> createChartLabels(ArrayList<PollOptions> pollOptions) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < pollOptions.size(); i++) {
            labels.add(pollOptions.get(i).getPollOptionText());
            if (i == 0) {
                chartColors.add(Color.rgb(242, 61, 101));
                binding.optionOneLegend.setVisibility(View.VISIBLE);
            }
            if (i == 1) {
                chartColors.add(Color.rgb(254, 141, 0));
                binding.optionTwoLegend.setVisibility(View.VISIBLE);
            }
            if (i == 2) {
                chartColors.add(Color.rgb(253, 231, 0));
                binding.optionThreeLegend.setVisibility(View.VISIBLE);
            }
            if (i == 3) {
                chartColors.add(Color.rgb(71, 28, 67));
                binding.optionFourLegend.setVisibility(View.VISIBLE);
            }
            if (i == 4) {
                chartColors.add(Color.rgb(0, 136, 67));
                binding.optionFiveLegend.setVisibility(View.VISIBLE);
            }
        }
        return labels;
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight highlight) {
        // Only the story owner can drill down. Tapping a slice opens PollVotedOptionActivity with
        // that slice's option id and the poll id; non-owners' taps do nothing.
        if (e == null) {
            return;
        } else {
            if (pollResponse.isStoryOwner()) {
                Bundle bundle = new Bundle();
                bundle.putInt("POLL_OPTIONID", pollResponse.getPollDetail().getPollOptions().get(highlight.getXIndex()).getPollOptionId());
                bundle.putInt("POLL_ID", pollResponse.getPollId());
                ((BaseActivity) context).navigateToActivity(context, PollVotedOptionActivity.class, false, false, bundle);

            }
            return;
        }
    }

    @Override
    public void onNothingSelected() {
        Log.d("Chart", "onNothingSelected: ");
    }

    /**
     * Holds the number, text and container views of one inflated option row.
     */
    private class OptionViewHolder {
        private LinearLayout optionLayout;
        private TextView optionNumberView;
        private TextView optionTextView;

        public OptionViewHolder(View convertView) {
            optionNumberView = convertView.findViewById(R.id.optionTextNo);
            optionTextView = convertView.findViewById(R.id.pollOptionText);
            optionLayout = convertView.findViewById(R.id.optionLayout);
        }
    }

}
