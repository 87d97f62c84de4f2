/*
 * Shows the replies of a two-way conversation with two row layouts. getItemViewType returns SENDER
 * for replies whose isCommunicationReplyOwner is true and RECEIVER for all others.
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder binds the reply
 * and gives the sender name a different colour for each type.
 */
package com.dalverix.touchapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.TwoWayCommunicationBinding;
import com.dalverix.touchapp.databinding.TwoWayCommunicationItemBinding;
import com.dalverix.touchapp.model.entity.communication.TwoWayCommunicationDetail;

import java.util.List;

public class TwoWayCommunicationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values are the RecyclerView view types, so SENDER and RECEIVER must stay distinct.
     */
    private final int SENDER = 1;
    private final int RECEIVER = 2;
    private Context context;

    private List<TwoWayCommunicationDetail> details;

    public TwoWayCommunicationAdapter(Context context, List<TwoWayCommunicationDetail> details){
        this.context  = context;
        this.details = details;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // The branches cover both values that getItemViewType can return.
        if(viewType == SENDER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_sender_communication_item,parent,false);
            return new SenderViewHolder(view);
        }else if(viewType == RECEIVER){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_two_way_communication_item,parent,false);
            return new TwoWayViewHolder(view);        }
        return null;
    }
    @Override
    @SuppressLint("NewApi")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        TwoWayCommunicationDetail detail = details.get(position);
        // The holder's view type is the value getItemViewType returned for this position, so each
        // cast matches the holder that onCreateViewHolder built.
        switch (holder.getItemViewType()){
            case SENDER:
                SenderViewHolder senderViewHolder = ((SenderViewHolder)holder);
                senderViewHolder.bind(detail);
                // Rows of type SENDER use the student remark colour, and rows of type RECEIVER use
                // the teacher remark colour.
                senderViewHolder.binding.senderNameText.setTextColor(context.getResources().getColor(R.color.remark_detail_student));
                break;
            case RECEIVER:
                TwoWayViewHolder twoWayViewHolder = ((TwoWayViewHolder)holder);
                twoWayViewHolder.bind(detail);
                twoWayViewHolder.binding.senderNameText.setTextColor(context.getResources().getColor(R.color.remark_detail_teacher));
                break;
        }
    }
    @Override
    public int getItemViewType(int position){
        if(details.get(position).isCommunicationReplyOwner())
            return  SENDER;
        else
            return RECEIVER;
    }
    @Override
    public int getItemCount(){
        return details.size();
    }

    /**
     * The two holders use different generated binding classes with different variable setters, so
     * they cannot share one bind method.
     */
    private static class SenderViewHolder extends RecyclerView.ViewHolder{
        TwoWayCommunicationItemBinding binding;
        public SenderViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
        public void bind(TwoWayCommunicationDetail detail){
            binding.setTwoWayCommunicationDetail(detail);
        }
    }

    private static class TwoWayViewHolder extends RecyclerView.ViewHolder{
        TwoWayCommunicationBinding binding;
        public TwoWayViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
        public void bind(TwoWayCommunicationDetail detail){
            binding.setCommunicationDetail(detail);
        }
    }
}
