/*
 * An abstract data binding base for a communication detail screen. Its views cover a card showing
 * the communication, a RecyclerView of replies with a view for when there are none, a progress
 * area, and a reply input with a send button. The subclass constructs it with every view of the
 * layout. The constructor passes the binding component, root and local field count to
 * ViewDataBinding and stores each view in a public final field, so screen code can read the reply
 * input, wire the send button or fill the reply list directly. The TwoWayCommunicationResponse
 * arrives through the abstract setResponse and can be kept in the protected mResponse field.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.response.TwoWayCommunicationResponse;

/**
 * Views of the communication detail layout: the communication, its replies and the reply box.
 */
public abstract class FragmentCommunicationDetailBinding extends ViewDataBinding {
    /**
     * Each view field is set once in the constructor to whatever was passed, null included, and
     * cannot be replaced afterwards.
     */
    public final EditText replyInput;
    public final RelativeLayout bottomView;
    public final CardView cardView;
    public final TextView txtCommunicationDate;
    public final TextView txtCommunicationDescription;
    public final RelativeLayout descriptionlayout;
    public final AppCompatImageView imgNoCommunication;
    public final RelativeLayout informationLayout;
    public final RelativeLayout layoutDate;
    public final RelativeLayout layoutRoleName;
    public final RelativeLayout layoutShortby;
    public final TextView lblDate;
    public final TextView lblDescription;
    public final TextView lblDot;
    public final TextView lblDot1;
    public final TextView lblDot2;
    public final TextView lblDot3;
    public final TextView lblDot4;
    /**
     * The dot labels run lblDot, then lblDot1 to lblDot4, lblDot6 and lblDot7, with no lblDot5, so
     * code that walks them by number must skip that gap.
     */
    public final TextView lblDot6;
    public final TextView lblDot7;
    public final TextView lblRoleName;
    public final RelativeLayout progressLayout;
    public final NestedScrollView scrollView;
    public final RelativeLayout mainLayout;
    public final RecyclerView repliesList;
    public final TextView txtCommunicationSubject;
    public final RelativeLayout remarklayout;
    public final RelativeLayout repliesLayout;
    public final RelativeLayout noRepliesView;
    public final AppCompatImageView sendButton;
    public final TextView textLastReply;
    public final TextView txtLastReplyOn;
    public final TextView textRemark;
    public final TextView sendLabel;
    public final TextView txtRoleName;
    public final TextView txtFeedbackFound;
    public final TextView txtTotalReplies;
    public final TextView txtTitleTotalReplay;
    public final TextView txtUserName;
    public final ImageView imgUserProfile;
    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    public final View views;
    /**
     * Starts as null and is never written here. It uses the m prefix like mDetail in
     * CreateQuizBinding, unlike the response fields of the other communication bases.
     */
    protected TwoWayCommunicationResponse mResponse;

    /**
     * Forty-one views come in, twenty-two of them TextViews and eleven RelativeLayouts, so the
     * argument order must match the fields one for one; a swap compiles but misroutes a view.
     * AppCompatImageView extends ImageView, so the two AppCompatImageView arguments would also fit
     * imgUserProfile, and any view fits views.
     */
    protected FragmentCommunicationDetailBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, EditText replyInput, RelativeLayout bottomView,
            CardView cardView, TextView txtCommunicationDate, TextView txtCommunicationDescription,
            RelativeLayout descriptionlayout, AppCompatImageView imgNoCommunication,
            RelativeLayout informationLayout, RelativeLayout layoutDate,
            RelativeLayout layoutRoleName, RelativeLayout layoutShortby, TextView lblDate,
            TextView lblDescription, TextView lblDot, TextView lblDot1, TextView lblDot2,
            TextView lblDot3, TextView lblDot4, TextView lblDot6, TextView lblDot7,
            TextView lblRoleName, RelativeLayout progressLayout, NestedScrollView scrollView,
            RelativeLayout mainLayout, RecyclerView repliesList, TextView txtCommunicationSubject,
            RelativeLayout remarklayout, RelativeLayout repliesLayout,
            RelativeLayout noRepliesView, AppCompatImageView sendButton, TextView textLastReply,
            TextView txtLastReplyOn, TextView textRemark, TextView sendLabel, TextView txtRoleName,
            TextView txtFeedbackFound, TextView txtTotalReplies, TextView txtTitleTotalReplay,
            TextView txtUserName, ImageView imgUserProfile, View views) {
        // The local field count is supplied by the subclass and forwarded unchanged, before any
        // field is assigned, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.replyInput = replyInput;
        this.bottomView = bottomView;
        this.cardView = cardView;
        this.txtCommunicationDate = txtCommunicationDate;
        this.txtCommunicationDescription = txtCommunicationDescription;
        this.descriptionlayout = descriptionlayout;
        this.imgNoCommunication = imgNoCommunication;
        this.informationLayout = informationLayout;
        this.layoutDate = layoutDate;
        this.layoutRoleName = layoutRoleName;
        this.layoutShortby = layoutShortby;
        this.lblDate = lblDate;
        this.lblDescription = lblDescription;
        this.lblDot = lblDot;
        this.lblDot1 = lblDot1;
        this.lblDot2 = lblDot2;
        this.lblDot3 = lblDot3;
        this.lblDot4 = lblDot4;
        this.lblDot6 = lblDot6;
        this.lblDot7 = lblDot7;
        this.lblRoleName = lblRoleName;
        this.progressLayout = progressLayout;
        this.scrollView = scrollView;
        this.mainLayout = mainLayout;
        this.repliesList = repliesList;
        this.txtCommunicationSubject = txtCommunicationSubject;
        this.remarklayout = remarklayout;
        this.repliesLayout = repliesLayout;
        this.noRepliesView = noRepliesView;
        this.sendButton = sendButton;
        this.textLastReply = textLastReply;
        this.txtLastReplyOn = txtLastReplyOn;
        this.textRemark = textRemark;
        this.sendLabel = sendLabel;
        this.txtRoleName = txtRoleName;
        this.txtFeedbackFound = txtFeedbackFound;
        this.txtTotalReplies = txtTotalReplies;
        this.txtTitleTotalReplay = txtTitleTotalReplay;
        this.txtUserName = txtUserName;
        this.imgUserProfile = imgUserProfile;
        this.views = views;
    }

    /**
     * The subclass decides how the response fills the card and replies and what a null response
     * does; this class declares only the method.
     */
    public abstract void setResponse(TwoWayCommunicationResponse response);
}
