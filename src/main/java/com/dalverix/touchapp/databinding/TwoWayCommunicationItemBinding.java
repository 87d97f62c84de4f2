/*
 * Declares the views of one two-way communication message (its time, reply text, sender name and
 * surrounding layouts), together with the TwoWayCommunicationDetail it shows. A subclass supplies
 * the views and implements the setter.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.communication.TwoWayCommunicationDetail;

public abstract class TwoWayCommunicationItemBinding extends ViewDataBinding {
    public final TextView timeText;
    public final RelativeLayout messageLayout;
    public final TextView replyText;
    public final TextView senderNameText;
    public final LinearLayout replyLayout;
    /**
     * Message being shown; it is null until the setter runs.
     */
    protected TwoWayCommunicationDetail mTwoWayCommunicationDetail;

    /**
     * The parameter order is timeText, messageLayout, replyText, senderNameText, replyLayout, and
     * subclasses must follow it.
     */
    protected TwoWayCommunicationItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView timeText, RelativeLayout messageLayout, TextView replyText, TextView senderNameText
            , LinearLayout replyLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.timeText = timeText;
        this.messageLayout = messageLayout;
        this.replyText = replyText;
        this.senderNameText = senderNameText;
        this.replyLayout = replyLayout;
    }

    public abstract void setTwoWayCommunicationDetail(TwoWayCommunicationDetail twoWayCommunicationDetail);
}
