/*
 * Lists the fee terms chosen for checkout and lets the user drop one. Each row binds a
 * FeesCollection and writes its total, due and paid amounts behind the currency label. It also
 * rebuilds a nested list of fee-type names and amounts from plainly inflated views. The remove
 * icon tells the host CheckOutFeesActivity to deduct that term's due amount, removes the term from
 * the shared list, rebinds all rows and asks the activity to refresh its empty state. getFees
 * hands out that same list, so it reflects removals.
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
import com.dalverix.touchapp.databinding.FeesCollectionItemBinding;
import com.dalverix.touchapp.model.entity.fees.FeesCollection;
import com.dalverix.touchapp.model.entity.fees.FeesCollectionType;
import com.dalverix.touchapp.view.activity.CheckOutFeesActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter used in Checkout activity to show the list of added terms
 */

public class FeesCheckoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * This is the caller's list object, not a copy, so removing a term here also removes it from
     * the caller's list.
     */
    private List<FeesCollection> fees;
    private LayoutInflater inflater;

    public FeesCheckoutAdapter(Context context,ArrayList<FeesCollection> student) {
        this.context = context;
        this.fees = student;

        // This inflater is used only for the fee-type child rows, which are not RecyclerView
        // items.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_feescheckout_item, parent, false);

        return new FeesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final FeesCollection feesCollection = fees.get(position);
        FeesViewHolder feesViewHolder = (FeesViewHolder) holder;
        feesViewHolder.bind(feesCollection);

        //Adding amounts to the views
        feesViewHolder.binding.totalAmountText.setText(context.getString(R.string.lbl_rs)+feesCollection.getTermTotalAmount());
        feesViewHolder.binding.remainAmountText.setText(context.getString(R.string.lbl_rs)+feesCollection.getTermDueAmount());
        feesViewHolder.binding.paidAmountText.setText(context.getString(R.string.lbl_rs)+feesCollection.getTermPaidAmount());
        // totalText shows the due amount, the same figure as remainAmountText, not the term total.
        feesViewHolder.binding.totalText.setText(context.getString(R.string.lbl_rs)+feesCollection.getTermDueAmount());

        /**
         * Showing Fees type
         */
        feesViewHolder.binding.feesTypeLayout.removeAllViews();
        // Recycled rows still hold the previous term's fee-type children, so the clear just above
        // stops them piling up. A term with 3 types adds exactly 3 children.
        for(int i=0;i<feesCollection.getFeesCollectionTypes().size();i++){
            // With a null parent, the root's layout attributes from the XML are not applied, so
            // addView gives the child the container's default layout params.
            View inflaterView = inflater.inflate(R.layout.view_fees_type_item, null);
            feesViewHolder.binding.feesTypeLayout.addView(inflaterView);
            FeesTypeViewHolder feesTypeViewHolder = new FeesTypeViewHolder(inflaterView);
            feesTypeViewHolder.typeName.setText(((FeesCollectionType) feesCollection.getFeesCollectionTypes().get(i)).getFeesTypeDisplayName());
            // Each list element is cast to FeesCollectionType. Type amounts put a space after the
            // currency label, unlike the term amounts above.
            feesTypeViewHolder.amount.setText(context.getString(R.string.lbl_rs)+" "+((FeesCollectionType) feesCollection.getFeesCollectionTypes().get(i)).getFeesAmount());

        }

        /**
         * Handle remove event of Term
         */
        feesViewHolder.binding.removeTermImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The click does nothing unless the adapter is hosted by CheckOutFeesActivity.
                if(context!= null && context instanceof CheckOutFeesActivity){

                    // position comes from this bind. -1 equals RecyclerView.NO_POSITION and is
                    // skipped.
                    if(position!= -1){

                        ((CheckOutFeesActivity)context).deductDueAmount(feesCollection);

                        // The due amount has already been deducted using the clicked term.
                        // updateEmptyState is called only after the list has shrunk.
                        fees.remove(position);
                        // A full rebind, unlike notifyItemRemoved, also refreshes the position
                        // captured by every row's remove listener, so later removals use current
                        // indices.
                        notifyDataSetChanged();

                        ((CheckOutFeesActivity)context).updateEmptyState();



                    }
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return fees.size();
    }

    public class FeesViewHolder extends RecyclerView.ViewHolder {
        FeesCollectionItemBinding binding;

        public void bind(FeesCollection feesCollection){
            binding.setFeesCollection(feesCollection);
        }

        public FeesViewHolder(View itemView) {
            super(itemView);
            binding = (FeesCollectionItemBinding) DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Returns the live list, with removals already applied.
     */
    public List<FeesCollection> getFees() {
        return fees;
    }


    /**
     * ViewHolder of Fees Type, which contain Name & Amount of FeesType
     */
    private class FeesTypeViewHolder{

        private TextView typeName;
        private TextView amount;
        private LinearLayout layout;

        public FeesTypeViewHolder(View root) {

            typeName = (TextView) root.findViewById(R.id.txtTypeName);
            amount = (TextView) root.findViewById(R.id.txtTypeAmt);
            layout = (LinearLayout) root.findViewById(R.id.fees_custom_layout);
        }
    }

}
