/*
 * Keeps final references to the views of a poll voters screen and declares the screen's one bound
 * variable, a PollVotersListResponse. A subclass fills the view fields in its constructor. It also
 * implements the setter, which stores the response in the protected field and schedules the views
 * to be refreshed from it.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.response.PollVotersListResponse;

public abstract class AbstractPollVotersBinding extends ViewDataBinding {

    // views
    public final RelativeLayout voteButton;
    public final LinearLayout optionsLayout;
    public final RelativeLayout rootLayout;
    public final RecyclerView optionsRecyclerView;
    public final TextView textVote;
    public final Toolbar toolbar;
    public final TextView noVotersText;
    public final TextView pollOptionNameText;
    public final TextView noOfVotersText;
    // variables
    protected PollVotersListResponse pollVotersListResponse;

    /**
     * Every view parameter is stored in the matching final field; the response field stays null
     * until the setter is called.
     */
    protected AbstractPollVotersBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout voteButton
            , LinearLayout optionsLayout
            , RelativeLayout rootLayout
            , RecyclerView optionsRecyclerView
            , TextView textVote
            , Toolbar toolbar
            , TextView noVotersText
            , TextView pollOptionNameText
            , TextView noOfVotersText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.voteButton = voteButton;
        this.optionsLayout = optionsLayout;
        this.rootLayout = rootLayout;
        this.optionsRecyclerView = optionsRecyclerView;
        this.textVote = textVote;
        this.toolbar = toolbar;
        this.noVotersText = noVotersText;
        this.pollOptionNameText = pollOptionNameText;
        this.noOfVotersText = noOfVotersText;
    }

    /**
     * The implementation writes the protected response field, marks it dirty and requests a
     * rebind, so callers need not refresh the views themselves. Its later binding pass reads that
     * field.
     */
    public abstract void setPollVotersListResponse(PollVotersListResponse pollVotersListResponse);


}
