/*
 * Shows communication records in a RecyclerView, binding each row through data binding, giving it
 * a coloured type marker, and showing a remove button only on records sent by the current user. A
 * tap on the details button first closes the fragment's open FAB menu or filter panel; otherwise
 * it opens the detail screen when replies are enabled, or a detail dialog when they are not.
 * Removal takes two steps: confirmRemove stores the row position and shows a confirm dialog with
 * this adapter as its TabSelectionListener, then onDialogConfirmed asks the fragment to delete
 * that position. addAll and clear change the list the caller passed in, and row ids come from each
 * communication id.
 */
package com.dalverix.touchapp.adapter;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.databinding.CommunicationBindingBase;
import com.dalverix.touchapp.databinding.CommunicationBindingBase2;
import com.dalverix.touchapp.model.entity.response.CommunicationListResponse;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.activity.CommunicationDetailActivity;
import com.dalverix.touchapp.view.fragment.CommunicationFragment;

import java.util.List;

public class CommunicationAdapter extends RecyclerView.Adapter implements TabSelectionListener {
    /**
     * This is the caller's own list instance, so changes made by addAll and clear are visible to
     * the caller, and changes made by the caller are visible to the adapter.
     */
    private final List<CommunicationListResponse> communications;
    private  Context context;
    /**
     * -1 means no row has been chosen for removal yet. confirmRemove sets it and onDialogConfirmed
     * reads it.
     */
    private int selectedPosition = -1;
    private CommunicationFragment actionHandler;  // defines callback for removal or deletion

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCommunicationViewHolder(parent, viewType);
    }

    @Override

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindCommunication((CommunicationViewHolder) holder, position);
    }

    public CommunicationAdapter(Context context, CommunicationFragment actionHandler,List<CommunicationListResponse> communications) {
        this.communications = communications;
        this.context = context;
        this.actionHandler = actionHandler;
        // Stable ids let RecyclerView match rows across notifyDataSetChanged by the value from
        // getItemId rather than by position.
        setHasStableIds(true);
    }

    /**
     * viewType is ignored because every row uses the same layout. onBindViewHolder depends on this
     * when it casts every holder to CommunicationViewHolder.
     */
    public CommunicationViewHolder createCommunicationViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_row_communication_item, parent, false);
        return new CommunicationViewHolder(itemView);
    }



    public void bindCommunication(CommunicationViewHolder holder, final int position) {
        final CommunicationListResponse communication = communications.get(position);

        // Allow remove button for items sent by the current user
        if (communications.get(position).getCommunicationBy() == ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId()) {
            // The user's own records are labelled with the send-to text and everyone else's with
            // the send-by text.
            holder.binding.senderText.setText(context.getString(R.string.lbl_sendto));
            holder.binding.removeButton.setVisibility(View.VISIBLE);
        } else {
            holder.binding.removeButton.setVisibility(View.GONE);
            holder.binding.senderText.setText(context.getString(R.string.lbl_sendby));
        }

        // Listeners are set again on every bind because holders are recycled. Each lambda captures
        // the position and record of this bind.
        holder.binding.removeButton.setOnClickListener(view -> confirmRemove(position, communication, view));
        holder.binding.detailsButton.setOnClickListener(view -> onItemClick(communication, view));
        holder.bind(communications.get(position));

        // The type is compared, ignoring case, with the localized string resources, so a record's
        // type text must equal one of those resource texts for its colour to apply.
        if(communications.get(position).getCommunicationType().equalsIgnoreCase(context.getString(R.string.txt_complain))){
            holder.binding.typeColorView.setBackgroundColor(ContextCompat.getColor(holder.binding.typeColorView.getContext(), R.color.red));
        }else if(communications.get(position).getCommunicationType().equalsIgnoreCase(context.getString(R.string.txt_feedback))){
            holder.binding.typeColorView.setBackgroundColor(ContextCompat.getColor(holder.binding.typeColorView.getContext(), R.color.blue));
        }else if(communications.get(position).getCommunicationType().equalsIgnoreCase(context.getString(R.string.txt_suggestion))){
            holder.binding.typeColorView.setBackgroundColor(ContextCompat.getColor(holder.binding.typeColorView.getContext(), R.color.green));
        }else{
            // Unknown types get the layout's own background back, as a new drawable from the saved
            // constant state. Without this, a recycled row would keep the colour of the record it
            // showed before.
            ViewCompat.setBackground(holder.binding.typeColorView, holder.defaultTypeBackground != null ? holder.defaultTypeBackground.newDrawable() : null);
        }

    }

    /**
     * Stores the position before showing the dialog because the confirmation arrives later through
     * onDialogConfirmed.
     */
    private void confirmRemove(int position, CommunicationListResponse communication, View view) {
        selectedPosition = position;
        // The record's type is placed into the remove_communication format string to build the
        // prompt.
        String message = String.format(context.getString(R.string.remove_communication), communication.getCommunicationType());
        // Code 15 is passed along with this adapter as the listener. onDialogConfirmed acts only on
        // 15, so the two values must be changed together.
        CommonHelper.showConfirmDialog(context, null, message, context.getString(R.string.ok),context.getString(R.string.Cancel),false, this, 15);
    }

    private void onItemClick(CommunicationListResponse communication, View view) {
        // With no handler set, the tap does nothing. The checks below run in priority order, so a
        // tap closes at most one overlay and opens nothing while an overlay is showing.
        if (actionHandler != null) {

            if (actionHandler.isFabMenuOpen()) {
                actionHandler.closeFabMenu();
            }
            else if (!actionHandler.isFilterClosed()) {
                actionHandler.toggleFilterPanel();
            }
            else {
                if (actionHandler.getReplyEnabled()) {
                    // The detail screen gets only the id, under "COMMUNICATION_ID". The context
                    // must be a BaseActivity for the cast below to succeed.
                    Bundle data = new Bundle();
                    data.putInt("COMMUNICATION_ID", communication.getCommunicationId());
                    ((BaseActivity)context).startScreen(context, CommunicationDetailActivity.class, false, false, data);
                } else {
                    showDetailDialog(communication);
                }
            }
        }
    }

    @Override

    public int getItemCount() {
        return communications.size();
    }

    @Override

    public void onDialogConfirmed(int position){
        // The parameter is the dialog's request code, not a row position. The stored
        // selectedPosition is the row that gets deleted.
        if(position == 15 && selectedPosition != -1) {
            actionHandler.deleteCommunication(selectedPosition);
        }
    }

    @Override

    public void onDialogDeclined(int position){

    }

    public void addAll(List<CommunicationListResponse> items) {
        communications.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        communications.clear();
        notifyDataSetChanged();
    }

    // Return the stable ID for the item at position.
    @Override
    public long getItemId(int position) {
        // The id is the hashCode of the decimal text of the communication id. For example, id 42
        // becomes "42", and its hash is 52*31+50 = 1662.
        return ("" + communications.get(position).getCommunicationId()).hashCode();
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    public static class CommunicationViewHolder extends RecyclerView.ViewHolder {
        CommunicationBindingBase2 binding;
        /**
         * Only the constant state is kept, so each restore in bindCommunication builds its own
         * drawable instead of sharing one drawable between rows.
         */
        Drawable.ConstantState defaultTypeBackground;
        public CommunicationViewHolder(View itemView) {
            super(itemView);
            // Attaches the generated binding to the view that createCommunicationViewHolder
            // already inflated.
            binding = DataBindingUtil.bind(itemView);
            Drawable background = binding.typeColorView.getBackground();
            defaultTypeBackground = background != null ? background.getConstantState() : null;
        }

        public void bind(CommunicationListResponse communication) {
            binding.setResponse(communication);
        }
    }

    //Dialog to show detail of communication
    private void showDetailDialog(CommunicationListResponse communication){
        // Inflated with no parent, so the root's layout params are not applied. The window size is
        // set explicitly further down.
        CommunicationBindingBase bindingDialog = DataBindingUtil.inflate(LayoutInflater.from(this.context),R.layout.dialog_communication_detail,(ViewGroup)null,false);
        final Dialog dialog = new Dialog(this.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(bindingDialog.getRoot());
        // Makes the dialog full width, with its height wrapping the content.
        if(dialog.getWindow() != null)
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        bindingDialog.setResponse(communication);
        // Uses the same colour mapping as the rows but has no fallback branch. A fallback is not
        // needed here because the dialog is inflated fresh on every call.
        if(communication.getCommunicationType().equalsIgnoreCase(context.getString(R.string.txt_complain))){
            bindingDialog.container.setBackgroundColor(ContextCompat.getColor(bindingDialog.container.getContext(), R.color.red));
        }else if(communication.getCommunicationType().equalsIgnoreCase(context.getString(R.string.txt_feedback))){
            bindingDialog.container.setBackgroundColor(ContextCompat.getColor(bindingDialog.container.getContext(), R.color.blue));
        }else if(communication.getCommunicationType().equalsIgnoreCase(context.getString(R.string.txt_suggestion))){
            bindingDialog.container.setBackgroundColor(ContextCompat.getColor(bindingDialog.container.getContext(), R.color.green));
        }
        if(communication.getCommunicationBy() == ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId())
            bindingDialog.senderLabel.setText(this.context.getString(R.string.lbl_sendto));
        else
            bindingDialog.senderLabel.setText(this.context.getString(R.string.lbl_sendby));
        // The close button dismisses this one dialog instance, which is captured as a final local.
        bindingDialog.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
