/*
 * Holds a poll voter row's avatar image, main layout and name text, plus the PollVoterDetail shown
 * in them. A subclass supplies the views and decides what setPollVoter() refreshes.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.poll.PollVoterDetail;

public abstract class PollVoterItemBinding extends ViewDataBinding {

    protected PollVoterDetail pollVoter;

    /**
     * The arguments arrive in the subclass's slot order and are stored as given. _localFieldCount
     * goes to ViewDataBinding unchanged.
     */
    protected PollVoterItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView profileImage
        , RelativeLayout mainLayout
        , TextView displayName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileImage = profileImage;
        this.mainLayout = mainLayout;
        this.displayName = displayName;
    }
    public final ImageView profileImage;
    public final RelativeLayout mainLayout;
    public final TextView displayName;
    public abstract void setPollVoter(PollVoterDetail pollVoter);

}
