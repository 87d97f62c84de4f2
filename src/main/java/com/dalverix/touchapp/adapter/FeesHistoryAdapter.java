/*
 * Shows a read-only list of fee receipts: each row's binding receives the FeesCollection at its
 * position, and no click handling is set. The list is kept by reference, so its size at each call
 * decides the row count.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.AbstractFeesReceiptBinding;
import com.dalverix.touchapp.model.entity.fees.FeesCollection;

import java.util.List;

public class FeesHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Read by position on each bind; no method here changes it.
     */
    private List<FeesCollection> collections;

    public FeesHistoryAdapter(Context context, List<FeesCollection> collections) {
        this.context = context;
        this.collections = collections;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payfeeshistory_item, parent, false);
        return new FeesHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FeesCollection feesCollection = this.collections.get(position);
        FeesHistoryViewHolder viewHolder = (FeesHistoryViewHolder) holder;
        viewHolder.bind(feesCollection);
    }

    @Override
    public int getItemCount() {
        return collections.size();
    }

    public class FeesHistoryViewHolder extends RecyclerView.ViewHolder {
        AbstractFeesReceiptBinding binding;

        /**
         * Replaces the row's data on each bind, so a recycled row shows only the new receipt.
         */
        public void bind(FeesCollection termsCollection) {
            this.binding.setFeesCollection(termsCollection);
        }

        public FeesHistoryViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
