/*
 * An abstract data binding base that a subclass extends. The subclass passes in every view of the
 * dialog, and the constructor forwards the binding component, root view and local field count to
 * ViewDataBinding before keeping each view in a public final field. Screen code reads or changes
 * views through those fields and hands the communication to setResponse, whose body lives in the
 * subclass. The protected response field is the state the subclass has for holding that
 * communication. CommunicationBindingBase2 takes the same CommunicationListResponse type, but its
 * field names differ, such as closeButton here against removeButton there.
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
 * Views of the communication detail dialog and the communication it shows.
 */
public abstract class CommunicationBindingBase extends ViewDataBinding {
    public final CardView communicationCard;
    public final TextView communicationTypeText;
    public final RelativeLayout container;
    public final AppCompatImageView closeButton;
    public final TextView lblDot;
    public final TextView lblDot2;
    public final TextView lblDot3;
    public final TextView lblDot4;
    public final TextView lblDot5;
    public final TextView lblRoleName;
    public final TextView senderLabel;
    public final TextView lblStartDate;
    public final TextView lblTitle;
    public final TextView lbldesc;
    public final RelativeLayout routCommDesc;
    public final RelativeLayout routDateLayout;
    public final RelativeLayout routRoleName;
    public final RelativeLayout routSend;
    public final RelativeLayout titleLayout;
    public final TextView communicationDateText;
    public final TextView communicationDescriptionText;
    public final TextView communicationSubjectText;
    public final TextView roleNameText;
    public final TextView userNameText;
    /**
     * Starts as null and nothing in this class writes it, so it holds a communication only after a
     * subclass assigns one.
     */
    protected CommunicationListResponse response;

    /**
     * Arguments are taken in the order of the fields and stored without checks. Sixteen are
     * TextViews and six are RelativeLayouts, so a swapped pair still compiles but binds the wrong
     * view; for example, a date label could end up in a description field.
     */
    protected CommunicationBindingBase(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, CardView communicationCard, TextView communicationTypeText,
            RelativeLayout container, AppCompatImageView closeButton, TextView lblDot,
            TextView lblDot2, TextView lblDot3, TextView lblDot4, TextView lblDot5,
            TextView lblRoleName, TextView senderLabel, TextView lblStartDate, TextView lblTitle,
            TextView lbldesc, RelativeLayout routCommDesc, RelativeLayout routDateLayout,
            RelativeLayout routRoleName, RelativeLayout routSend, RelativeLayout titleLayout,
            TextView communicationDateText, TextView communicationDescriptionText,
            TextView communicationSubjectText, TextView roleNameText, TextView userNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.communicationCard = communicationCard;
        this.communicationTypeText = communicationTypeText;
        this.container = container;
        this.closeButton = closeButton;
        this.lblDot = lblDot;
        this.lblDot2 = lblDot2;
        this.lblDot3 = lblDot3;
        this.lblDot4 = lblDot4;
        this.lblDot5 = lblDot5;
        this.lblRoleName = lblRoleName;
        this.senderLabel = senderLabel;
        this.lblStartDate = lblStartDate;
        this.lblTitle = lblTitle;
        this.lbldesc = lbldesc;
        this.routCommDesc = routCommDesc;
        this.routDateLayout = routDateLayout;
        this.routRoleName = routRoleName;
        this.routSend = routSend;
        this.titleLayout = titleLayout;
        this.communicationDateText = communicationDateText;
        this.communicationDescriptionText = communicationDescriptionText;
        this.communicationSubjectText = communicationSubjectText;
        this.roleNameText = roleNameText;
        this.userNameText = userNameText;
    }

    /**
     * Only the signature is fixed here. What the binding shows for a given or null response
     * depends entirely on the subclass.
     */
    public abstract void setResponse(CommunicationListResponse response);
}
