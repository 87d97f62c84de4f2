/*
 * Lists the users who voted for one poll option. onCreate sets up the presenter and a one-column
 * grid, then readIntentExtras reads the poll and option ids sent by PollDetailActivity and closes
 * the screen unless both are non-zero. loadVoters asks the presenter for voters. Its callback,
 * showVoters, sets the singular or plural label and the binding, and setupVotersList then shows
 * either the list or the no-voters text.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.PollVoterAdapter;
import com.dalverix.touchapp.databinding.AbstractPollVotersBinding;
import com.dalverix.touchapp.model.entity.response.PollVotersListResponse;
import com.dalverix.touchapp.presenter.PollVotersPresenter;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.CustomToast;

public class PollVotedOptionActivity extends BaseActivity {
    private Context context;
    private AbstractPollVotersBinding binding;
    private PollVoterAdapter adapter;
    private GridLayoutManager layoutManager;
    private PollVotersPresenter votersService;
    private int pollId;
    private int optionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_poll_votedoptiondetail_layout);
        this.context = this;
        setToolbarTitle(getString(R.string.title_poll_voters));
        setVotersService(new PollVotersPresenter(context));
        // A one-column GridLayoutManager lays the voters out as a single vertical list.
        layoutManager = new GridLayoutManager(context, 1);
        readIntentExtras();
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            pollId = extras.getInt("POLL_ID");
            optionId = extras.getInt("POLL_OPTIONID");
            // Bundle.getInt returns 0 for a missing key, so a missing id and an explicit 0 both
            // close the screen without fetching.
            if (pollId != 0 && optionId != 0) {
                loadVoters();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    private void loadVoters() {
        getVotersService().fetchPollVoters((result) -> {
            showVoters(result);
        }, binding.rootLayout, pollId, optionId);
    }

    private void showVoters(PollVotersListResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    // A blank count is rewritten as "0" before parsing. A non-numeric count makes
                    // parseInt throw, which the catch below logs to Crashlytics. For example, "1"
                    // and "0" select the singular label and "3" the plural.
                    if (StringUtils.isBlank(response.getNoOfPollVoters())) {
                        response.setNoOfPollVoters("0");
                    }
                    if (Integer.parseInt(response.getNoOfPollVoters()) > 1) {
                        binding.textVote.setText(R.string.txt_voters);

                    } else {
                        binding.textVote.setText(R.string.txt_voter);
                    }
                    binding.setPollVotersListResponse(response);
                    setupVotersList(response);
                } else {
                    // Any status other than 200 shows only the server's message, and the list
                    // stays unset.
                    CustomToast.showToast(context, response.getMessage(), 0);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

    }

    private void setupVotersList(PollVotersListResponse response) {
        // An empty voter list hides the recycler and shows the no-voters text instead.
        if (!response.getPollVotersList().isEmpty()) {
            binding.optionsRecyclerView.setVisibility(View.VISIBLE);
            binding.noVotersText.setVisibility(View.GONE);
            binding.optionsRecyclerView.setLayoutManager(layoutManager);
            adapter = new PollVoterAdapter(context, response.getPollVotersList());
            binding.optionsRecyclerView.setAdapter(adapter);
        } else {
            binding.optionsRecyclerView.setVisibility(View.GONE);
            binding.noVotersText.setVisibility(View.VISIBLE);
        }
    }

    public PollVotersPresenter getVotersService() {
        return votersService;
    }

    public void setVotersService(PollVotersPresenter votersService) {
        this.votersService = votersService;
    }
}
