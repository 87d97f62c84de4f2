/*
 * Shows one fees term received as a serialized FeesCollection: its title, total and due amounts,
 * one inflated row per fee type and one row per recorded payment. Missing extras or a missing
 * collection finish the screen. The pay button is colored by whether online payment mode is on,
 * and only in that mode does a click wrap the collection in a one-item list and open checkout with
 * the fees structure id.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.AbstractFeesBinding;
import com.dalverix.touchapp.model.entity.fees.FeesCollection;
import com.dalverix.touchapp.util.CommonHelper;

import java.util.ArrayList;

public class PayFeesDetailActivity extends BaseActivity {
    private Context context;
    private AbstractFeesBinding binding;
    private LayoutInflater inflater;
    private FeesCollection feesCollection;
    private int feesStructureId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = DataBindingUtil.setContentView(PayFeesDetailActivity.this, R.layout.activity_payfees_detail_layout);
        setToolbarTitle(getString(R.string.title_fees_detail));
        // Must be set before readIntentExtras, since bindFeesDetail uses it to build the rows.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Runs after setContentView so the binding exists when bindFeesDetail writes to it; even
        // when this calls finish, the rest of onCreate still runs.
        readIntentExtras();
        // Only the color differs here; the click listener is attached in both modes and checks the
        // mode again itself.
        if (CommonHelper.isOnlinePaymentMode())
            binding.checkoutButton.setBackgroundColor(ContextCompat.getColor(context, R.color.btn_pay_color));
        else
            binding.checkoutButton.setBackgroundColor(ContextCompat.getColor(context, R.color.btn_pay_desable_color));

        binding.checkoutButton.setOnClickListener(v -> onPayClick(v));
    }


    /**
     * read intent data
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            feesCollection = (FeesCollection) bundle.getSerializable("TERM_DETAIL");
            // A missing key yields 0.
            feesStructureId = bundle.getInt("FEES_STRUCTURE_ID");
            if (feesCollection != null) {
                bindFeesDetail();
            } else
                finish();
        } else {
            finish();
        }
    }

    private void bindFeesDetail() {
        binding.titleText.setText(feesCollection.getTermDisplayName() + " (" + feesCollection.getTermCategory() + ")");
        // The button shows the due amount, not the total, e.g. a due of 1500 reads the pay label,
        // "(", the rupee label and "1500)" with no space before the number.
        binding.checkoutButton.setText(getString(R.string.lbl_pay) + "(" + getString(R.string.lbl_rs) + feesCollection.getTermDueAmount() + ")");
        binding.totalAmtText.setText(getString(R.string.lbl_rs) + feesCollection.getTermTotalAmount());
        binding.remainAmtText.setText(getString(R.string.lbl_rs) + feesCollection.getTermDueAmount());

        if (feesCollection.getFeesCollectionTypes() != null && !feesCollection.getFeesCollectionTypes().isEmpty()) {
            for (int i = 0; i < feesCollection.getFeesCollectionTypes().size(); i++) {
                // Inflated with a null parent, so the row's root layout attributes from XML are
                // not applied and addView gives it default layout params.
                View view = inflater.inflate(R.layout.view_fees_type_item, null);
                binding.feesTypeLayout.addView(view);
                // The holder is only used to find the row's text views and is not kept.
                FeesTypeHolder holder = new FeesTypeHolder(view);
                holder.typeName.setText(feesCollection.getFeesCollectionTypes().get(i).getFeesTypeDisplayName());
                holder.typeAmount.setText(getString(R.string.lbl_rs) + " " + feesCollection.getFeesCollectionTypes().get(i).getFeesAmount());
            }
        }
        //paidon layout
        if (feesCollection.getFeesCollection() != null && !feesCollection.getFeesCollection().isEmpty()) {
            for (int i = 0; i < feesCollection.getFeesCollection().size(); i++) {
                View view = inflater.inflate(R.layout.view_payfeeson_item, null);
                binding.feesPayOnLayout.addView(view);
                PaidOnHolder holder = new PaidOnHolder(view);
                holder.payAmount.setText(getString(R.string.lbl_rs) + " " + feesCollection.getFeesCollection().get(i).getPaidAmount());
                holder.payDate.setText(feesCollection.getFeesCollection().get(i).getStrPaidDate());
            }
        }
    }

    /**
     * Looks up the views of one fee-type row, as inflated in bindFeesDetail.
     */
    private class FeesTypeHolder {
        private TextView typeName, typeAmount;
        private LinearLayout customLayout;

        public FeesTypeHolder(View view) {
            typeName = (TextView) view.findViewById(R.id.txtTypeName);
            typeAmount = (TextView) view.findViewById(R.id.txtTypeAmt);
            customLayout = (LinearLayout) view.findViewById(R.id.fees_custom_layout);
        }
    }


    /**
     * Looks up the date and amount views of one payment row.
     */
    private class PaidOnHolder {
        private TextView payDate, payAmount;

        public PaidOnHolder(View view) {
            payDate = (TextView) view.findViewById(R.id.txtPayDate);
            payAmount = (TextView) view.findViewById(R.id.txtPayAmt);
        }
    }

    private void onPayClick(View v) {
        if (CommonHelper.isOnlinePaymentMode()) {
            // Checkout reads a list under the same TERM_DETAIL key, so the single term goes in as
            // a one-element ArrayList; with online mode off the click does nothing.
            ArrayList<FeesCollection> data = new ArrayList<>();
            data.add(feesCollection);
            Bundle bundle = new Bundle();
            bundle.putSerializable("TERM_DETAIL", data);
            bundle.putInt("FEES_STRUCTURE_ID", feesStructureId);
            navigateToActivity(context, CheckOutFeesActivity.class, false, false, bundle);
        }
    }
}
