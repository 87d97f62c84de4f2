/*
 * Lists fee payment transactions, one row per TransactionDetail, showing mode, date and amount,
 * the transaction id for any non-cash payment, and one sub-row per term with the amount paid for
 * it. Term sub-rows are inflated by hand into a container on each bind, and the list is held by
 * reference, not copied.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.TransactionItemBinding;
import com.dalverix.touchapp.model.entity.fees.TransactionDetail;
import com.dalverix.touchapp.model.entity.fees.TransactionTermDetail;
import com.dalverix.touchapp.util.CommonHelper;

import java.util.ArrayList;
import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TransactionDetail> items;
    private Context context;
    private LayoutInflater inflater;

    public TransactionAdapter(Context context,
                              ArrayList<TransactionDetail> items) {
        this.context = context;
        // Kept by reference, so changes the caller makes to the list show up only after that
        // caller notifies the adapter.
        this.items = items;
        // Used for the term sub-rows; the row itself is inflated from the parent's context.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_all_transaction_item, parent, false);
        return new TransactionHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final TransactionDetail item = items.get(position);

        TransactionHolder transactionHolder = (TransactionHolder) holder;
        transactionHolder.bind(item);
        transactionHolder.binding.modeText.setText(item.getPaymentMode());
        // Every row shows the fixed text "SUCCESS", whatever the item holds.
        transactionHolder.binding.statusText.setText("SUCCESS");

        // The paid date is formatted as day-month-year with dashes, for example 05-03-2021.
        String date = CommonHelper.formatDate(item.getPaidDate(), "dd-MM-yyyy");


        // The row total joins the currency label and the amount with no space, while the term rows
        // below put a space between them.
        transactionHolder.binding.amountText.setText(context.getString(R.string.lbl_rs) + item.getPaidAmount());
        transactionHolder.binding.dateText.setText(date);

        // getPaymentMode must be non-null. "CASH" in any case hides the number row; any other mode
        // shows the transaction id.
        if (item.getPaymentMode().equalsIgnoreCase("CASH")) {
            transactionHolder.binding.numberLayout.setVisibility(View.GONE);
        } else {
            transactionHolder.binding.numberLayout.setVisibility(View.VISIBLE);
            transactionHolder.binding.numberText.setText(item.getTransactionId());
        }

        // A recycled holder still carries the term rows of its previous item
        transactionHolder.binding.termDetailLayout.removeAllViews();
        // getTermDetail must be non-null. Each element is cast to TransactionTermDetail, so the
        // list must hold only that type.
        for (int i = 0; i < item.getTermDetail().size(); i++) {
            // Inflated without a parent, so the sub-row receives the container's default layout
            // params when it is added.
            final View view = inflater.inflate(R.layout.view_fees_type_item, null);
            transactionHolder.binding.termDetailLayout.addView(view);

            FeeTypeHolder codeHolder = new FeeTypeHolder(view);
            codeHolder.titleView.setText(((TransactionTermDetail) item.getTermDetail().get(i)).getTermDisplayName());
            codeHolder.amountView.setText(context.getString(R.string.lbl_rs) + " " + ((TransactionTermDetail) item.getTermDetail().get(i)).getPaidAmount());
        }


    }

    @Override
    public int getItemCount() {
        return  items.size();
    }

    /**
     * Lookup holder for one term sub-row. It is created for each sub-row and dropped after its
     * texts are set.
     */
    private class FeeTypeHolder {

        private TextView titleView;
        private TextView amountView;
        private LinearLayout layoutView;

        public FeeTypeHolder(View view) {
            this.titleView = (TextView) view.findViewById(R.id.txtTypeName);
            this.amountView = (TextView) view.findViewById(R.id.txtTypeAmt);
            this.layoutView = (LinearLayout) view.findViewById(R.id.fees_custom_layout);
        }
    }

    /**
     * Holds the data binding for one transaction row; bind hands the item to the layout's own
     * expressions before onBindViewHolder sets the rest.
     */
    public class TransactionHolder extends RecyclerView.ViewHolder {
        TransactionItemBinding binding;

        public void bind(TransactionDetail item) {
            binding.setTransactionDetail(item);
        }

        public TransactionHolder(View itemView) {
            super(itemView);
            binding = (TransactionItemBinding) DataBindingUtil.bind(itemView);
        }
    }
}
