/*
 * Lists fee terms and lets each row open a detail screen or a checkout for that single term, with
 * a multi-select mode that shows checkboxes. setSelectionMode flips the shared flag and rebinds
 * all rows. While the mode is on, row taps do nothing, and checkbox changes are written to the
 * FeesCollection and reported to FeesSelectionListener. canPay sets the colour of every row and,
 * when false, blocks checkout.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.AbstractFeesSummaryBinding;
import com.dalverix.touchapp.model.entity.fees.FeesCollection;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.activity.CheckOutFeesActivity;
import com.dalverix.touchapp.view.activity.PayFeesDetailActivity;
import com.dalverix.touchapp.view.listener.FeesSelectionListener;

import java.util.ArrayList;
import java.util.List;

public class FeesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FeesCollection> fees;
    /**
     * Read by every bind and both tap handlers; it changes only through setSelectionMode.
     */
    private boolean selectionMode;
    private FeesSelectionListener selectionListener;
    private int feesStructureId;
    /**
     * Fixed at construction; it selects the row colour and whether a summary tap can open
     * checkout.
     */
    private boolean canPay;


    public FeesAdapter(Context context, ArrayList<FeesCollection> fees, int feesStructureId, FeesSelectionListener listener, boolean canPay) {
        this.context = context;
        this.fees = fees;
        this.selectionMode = false;
        this.selectionListener = listener;
        this.feesStructureId = feesStructureId;

        this.canPay = canPay;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payfees_item, parent, false);
        return new FeesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final FeesCollection fees = this.fees.get(position);
        FeesViewHolder viewHolder = (FeesViewHolder) holder;
        viewHolder.bind(fees);
        if (canPay) {
            viewHolder.binding.summaryLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.btn_pay_color));
        } else {
            viewHolder.binding.summaryLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.btn_pay_desable_color));
        }

        // The listener is cleared before setChecked, so restoring the state of a recycled row does
        // not report a change for the term that row showed before, or for this one.
        viewHolder.binding.checkBox.setOnCheckedChangeListener(null);
        if (selectionMode) {
            viewHolder.binding.checkBox.setVisibility(View.VISIBLE);
            viewHolder.binding.checkBox.setChecked(fees.isChkSelect());
        } else {
            viewHolder.binding.checkBox.setVisibility(View.GONE);
        }

        // Set after the checked state is restored, so only changes the user makes reach
        // onCheckedChanged.
        viewHolder.binding.checkBox.setOnCheckedChangeListener((compoundButton, b) -> onCheckedChanged(fees, compoundButton, b));
        viewHolder.binding.payDetailView.setOnClickListener(view -> openPayDetail(fees, view));
        viewHolder.binding.summaryLayout.setOnClickListener(view -> openCheckout(fees, view));
    }

    private void onCheckedChanged(FeesCollection fees, CompoundButton compoundButton, boolean b) {
        // Stored on the term itself, so the mark survives scrolling and is restored on the next
        // bind.
        fees.setChkSelect(b);
        if (selectionListener != null) {
            selectionListener.updateSelection(b, fees);
        }
    }

    private void openPayDetail(FeesCollection fees, View view) {
        if (selectionMode) return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("TERM_DETAIL", fees);
        bundle.putInt("FEES_STRUCTURE_ID", feesStructureId);
        ((BaseActivity) context).startScreen(context, PayFeesDetailActivity.class, false, false, bundle);
    }

    private void openCheckout(FeesCollection fees, View view) {
        // Example: with canPay true and selection off, tapping a row wraps that one term in a
        // one-item list and starts CheckOutFeesActivity. If either condition fails the tap does
        // nothing, and a context that is not a BaseActivity also does nothing.
        if (selectionMode || !canPay) return;
        if (context instanceof BaseActivity) {
            ArrayList<FeesCollection> feesList = new ArrayList<>();
            feesList.add(fees);
            Bundle bundle = new Bundle();
            bundle.putSerializable("TERM_DETAIL", feesList);
            bundle.putInt("FEES_STRUCTURE_ID", feesStructureId);
            ((BaseActivity) context).startScreen(context, CheckOutFeesActivity.class, false, false, bundle);
        }
    }

    @Override
    public int getItemCount() {
        return this.fees.size();
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        // Leaving selection mode clears the mark on every term, so entering it again starts with
        // all boxes unchecked; the listener is not told of these resets.
        if (!selectionMode) {
            for (FeesCollection feesCollection : fees) {
                feesCollection.setChkSelect(false);
            }
        }
        // Every row is rebound so that checkbox visibility follows the new mode.
        notifyDataSetChanged();
    }

    public class FeesViewHolder extends RecyclerView.ViewHolder {
        AbstractFeesSummaryBinding binding;

        public void bind(FeesCollection object) {
            this.binding.setFeesCollection(object);
        }

        public FeesViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

}
