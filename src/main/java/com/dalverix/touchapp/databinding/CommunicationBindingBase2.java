/*
 * An abstract data binding base for one row in a list of communications. The constructor takes the
 * row's views from a subclass, hands the binding component, root and local field count to
 * ViewDataBinding, then stores each view in a public final field. Adapter or screen code can use
 * those fields directly, for example to attach listeners to removeButton or detailsButton. The
 * row's data arrives through the abstract setResponse, and the protected response field is where a
 * subclass can keep it.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.response.CommunicationListResponse;

/**
 * Views of a communication list row and the communication it shows.
 */
public abstract class CommunicationBindingBase2 extends ViewDataBinding {
    public final CardView cardView;
    public final TextView typeText;
    public final AppCompatImageView removeButton;
    public final TextView lblDot;
    public final TextView lblDot2;
    public final TextView lblDot3;
    public final TextView lblDot4;
    public final TextView lblRoleName;
    public final TextView senderText;
    public final TextView lblStartDate;
    public final TextView typeColorView;
    public final RelativeLayout routDateLayout;
    public final RelativeLayout routRoleName;
    public final RelativeLayout routSend;
    public final RelativeLayout detailsButton;
    public final TextView givenOnText;
    public final TextView roleNameText;
    public final TextView subjectText;
    public final TextView userNameText;
    /**
     * Null until a subclass assigns it; nothing here writes it.
     */
    protected CommunicationListResponse response;

    /**
     * typeColorView is declared a TextView and detailsButton a RelativeLayout, so callers get
     * those types, not a plain View or Button. Thirteen arguments are TextViews and four are
     * RelativeLayouts, so their order must match the fields one for one, because a swap still
     * compiles.
     */
    protected CommunicationBindingBase2(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, CardView cardView, TextView typeText,
            AppCompatImageView removeButton, TextView lblDot, TextView lblDot2, TextView lblDot3,
            TextView lblDot4, TextView lblRoleName, TextView senderText, TextView lblStartDate,
            TextView typeColorView, RelativeLayout routDateLayout, RelativeLayout routRoleName,
            RelativeLayout routSend, RelativeLayout detailsButton, TextView givenOnText,
            TextView roleNameText, TextView subjectText, TextView userNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.typeText = typeText;
        this.removeButton = removeButton;
        this.lblDot = lblDot;
        this.lblDot2 = lblDot2;
        this.lblDot3 = lblDot3;
        this.lblDot4 = lblDot4;
        this.lblRoleName = lblRoleName;
        this.senderText = senderText;
        this.lblStartDate = lblStartDate;
        this.typeColorView = typeColorView;
        this.routDateLayout = routDateLayout;
        this.routRoleName = routRoleName;
        this.routSend = routSend;
        this.detailsButton = detailsButton;
        this.givenOnText = givenOnText;
        this.roleNameText = roleNameText;
        this.subjectText = subjectText;
        this.userNameText = userNameText;
    }

    /**
     * The subclass decides how a response, or a null one, reaches the row's views; this class
     * defines only the method.
     */
    public abstract void setResponse(CommunicationListResponse response);
}
