/*
 * Holds the five views of a two-way communication reply row and the TwoWayCommunicationDetail
 * bound to it. TwoWayCommunicationBindingImpl passes the views in once and writes the three texts
 * after setCommunicationDetail marks the binding dirty.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.communication.TwoWayCommunicationDetail;

public abstract class TwoWayCommunicationBinding extends ViewDataBinding {
    public final TextView replyDateText;
    public final RelativeLayout replyLayout;
    public final TextView replyText;
    public final TextView senderNameText;
    /**
     * Found by id in TwoWayCommunicationBindingImpl and never written by its executeBindings().
     */
    public final LinearLayout messageDataLayout;
    /**
     * Set by the subclass setter and read once per pass. It is null until the first set.
     */
    protected TwoWayCommunicationDetail mCommunicationDetail;

    protected TwoWayCommunicationBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView replyDateText
        , RelativeLayout replyLayout
        , TextView replyText
        , TextView senderNameText
        , LinearLayout messageDataLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.replyDateText = replyDateText;
        this.replyLayout = replyLayout;
        this.replyText = replyText;
        this.senderNameText = senderNameText;
        this.messageDataLayout = messageDataLayout;
    }
    /**
     * TwoWayCommunicationBindingImpl's version stores the value, sets bit 0x1, fires id 136 and
     * requests a rebind.
     */
    public abstract void setCommunicationDetail(TwoWayCommunicationDetail communicationDetail);
}
