/*
 * Shows a fees checkout screen: term fee entries passed in the launching intent are listed through
 * FeesCheckoutAdapter, their due amounts are summed into the Pay button label, and the signed-in
 * user's details fill a header. onCreate sets the layout before loadFeesFromIntent, which needs
 * both the binding and the context field to build the adapter. The running total in totalDueAmount
 * is shared with deductDueAmount. The adapter's list decides whether Pay goes on to
 * PaymentStatusActivity and, in updateEmptyState, whether the list or the no-data layout is shown.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.FeesCheckoutAdapter;
import com.dalverix.touchapp.databinding.ActivityCheckoutLayoutBinding;
import com.dalverix.touchapp.model.entity.fees.FeesCollection;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;

import java.util.ArrayList;

public class CheckOutFeesActivity extends BaseActivity {

    private Context context;

    private ActivityCheckoutLayoutBinding binding;
    private FeesCheckoutAdapter feesAdapter;

    /**
     * Term entries from the TERM_DETAIL extra; null when that extra is missing, and then no
     * adapter is created.
     */
    private ArrayList<FeesCollection> termDetails;
    /**
     * Sum of getTermDueAmount over termDetails, starting at 0, and lowered one entry at a time by
     * deductDueAmount.
     */
    private double totalDueAmount;
    /**
     * Read from FEES_STRUCTURE_ID; Bundle.getInt gives 0 when that key is absent.
     */
    private int feesStructureId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before loadFeesFromIntent, which hands it to the adapter.
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_checkout_layout);
        setToolbarTitle(getString(R.string.title_fees_checkout));
        loadFeesFromIntent();

        bindUserDetails();

        // The layout manager is attached after loadFeesFromIntent may already have set the
        // adapter; the list is laid out once both are present.
        binding.recyclerViewFees.setHasFixedSize(true);
        binding.recyclerViewFees.setLayoutManager(new LinearLayoutManager(context));
        binding.btnPay.setOnClickListener(this::onPayClick);
    }

    /**
     * Proceeds only when the adapter exists and still holds at least one entry. With no
     * TERM_DETAIL list, or once the adapter's list is empty, a short toast is shown instead.
     */
    private void onPayClick(android.view.View view){
        if(feesAdapter != null && feesAdapter.getFees() != null && !feesAdapter.getFees().isEmpty()) {
            launchActivity(context, PaymentStatusActivity.class, false, false, null);
        }else{
            CommonHelper.showToast(context,"Payable term not found, please select first payable term.",Toast.LENGTH_SHORT);
        }
    }

    private void bindUserDetails() {
        // With no current user the whole detail block is hidden. A parent sees the child's fields
        // and a student sees their own; for any other role the block stays visible with its fields
        // left untouched.
        if (ClassConnectApp.getEventState().getCurrentUser() != null) {
            binding.layoutUserDetail.setVisibility(View.VISIBLE);
            // Placeholder passed to loadRoundedImage for the profile picture.
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.student_icon, null);
            if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE")) {
                // The display name wins; otherwise first and last name are joined by a space, e.g.
                // first X and last Y give "X Y". If both are blank, the name view keeps its layout
                // text.
                if (!StringUtils.isBlank(ClassConnectApp.getEventState().getCurrentUser().getChildUserDisplayName())) {
                    binding.txtStudentName.setText(ClassConnectApp.getEventState().getCurrentUser().getChildUserDisplayName());
                } else if (!StringUtils.isBlank(ClassConnectApp.getEventState().getCurrentUser().getChildUserFirstName())) {
                    binding.txtStudentName.setText(ClassConnectApp.getEventState().getCurrentUser().getChildUserFirstName() + " " + ClassConnectApp.getEventState().getCurrentUser().getChildUserLastName());
                }
                // Each optional row is shown only when its value is non-blank and hidden
                // otherwise, so no empty labels remain on screen.
                if (!StringUtils.isBlank(ClassConnectApp.getEventState().getCurrentUser().getChildRollNumber())) {
                    binding.txtRollNo.setVisibility(View.VISIBLE);
                    binding.txtRollNo.setText("Roll No : " + ClassConnectApp.getEventState().getCurrentUser().getChildRollNumber());
                } else {
                    binding.txtRollNo.setVisibility(View.GONE);
                }

                if (!StringUtils.isBlank(ClassConnectApp.getEventState().getCurrentUser().getChildEmail())) {
                    binding.layoutEmail.setVisibility(View.VISIBLE);
                    binding.txtEmail.setText(ClassConnectApp.getEventState().getCurrentUser().getChildEmail());
                } else {
                    binding.layoutEmail.setVisibility(View.GONE);
                }

                if (!StringUtils.isBlank(ClassConnectApp.getEventState().getCurrentUser().getChildContactNo())) {
                    binding.layoutContact.setVisibility(View.VISIBLE);
                    binding.txtContactNo.setText(ClassConnectApp.getEventState().getCurrentUser().getChildContactNo());
                } else {
                    binding.layoutContact.setVisibility(View.GONE);
                }

                if (!StringUtils.isBlank(ClassConnectApp.getEventState().getCurrentUser().getChildStandard())) {
                    binding.layoutStandard.setVisibility(View.VISIBLE);
                    // Division is appended when present: standard 5 with division B shows as "5
                    // (Div : B)".
                    if (!StringUtils.isBlank(ClassConnectApp.getEventState().getCurrentUser().getChildDivision())) {
                        binding.txtStandard.setText(ClassConnectApp.getEventState().getCurrentUser().getChildStandard() + " (Div : " + ClassConnectApp.getEventState().getCurrentUser().getChildDivision() + ")");
                    } else {
                        binding.txtStandard.setText(ClassConnectApp.getEventState().getCurrentUser().getChildStandard());
                    }
                } else {
                    binding.layoutStandard.setVisibility(View.GONE);
                }
                CommonHelper.loadRoundedImage(context, ClassConnectApp.getEventState().getCurrentUser().getChildUserProfileImageUrl(), drawable, binding.imgProfile);
            } else if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("STUDENT_ROLE")) {
                // Same rules as the parent branch, but reading the user's own fields instead of
                // the child fields.
                if (!StringUtils.isBlank(ClassConnectApp.getEventState().getCurrentUser().getUserDisplayName())) {
                    binding.txtStudentName.setText(ClassConnectApp.getEventState().getCurrentUser().getUserDisplayName());
                } else if (!StringUtils.isBlank(ClassConnectApp.getEventState().getCurrentUser().getUserFirstName())) {
                    binding.txtStudentName.setText(ClassConnectApp.getEventState().getCurrentUser().getUserFirstName() + " " + ClassConnectApp.getEventState().getCurrentUser().getUserLastName());
                }

                if (!StringUtils.isBlank(ClassConnectApp.getEventState().getCurrentUser().getRollNumber())) {
                    binding.txtRollNo.setVisibility(View.VISIBLE);
                    binding.txtRollNo.setText("Roll No : " + ClassConnectApp.getEventState().getCurrentUser().getRollNumber());
                } else {
                    binding.txtRollNo.setVisibility(View.GONE);
                }

                if (!StringUtils.isBlank(ClassConnectApp.getEventState().getCurrentUser().getEmailAddress())) {
                    binding.layoutEmail.setVisibility(View.VISIBLE);
                    binding.txtEmail.setText(ClassConnectApp.getEventState().getCurrentUser().getEmailAddress());
                } else {
                    binding.layoutEmail.setVisibility(View.GONE);
                }

                if (!StringUtils.isBlank(ClassConnectApp.getEventState().getCurrentUser().getContactNo())) {
                    binding.layoutContact.setVisibility(View.VISIBLE);
                    binding.txtContactNo.setText(ClassConnectApp.getEventState().getCurrentUser().getContactNo());
                } else {
                    binding.layoutContact.setVisibility(View.GONE);
                }

                if (!StringUtils.isBlank(ClassConnectApp.getEventState().getCurrentUser().getStandard())) {
                    binding.layoutStandard.setVisibility(View.VISIBLE);
                    if (!StringUtils.isBlank(ClassConnectApp.getEventState().getCurrentUser().getDivision())) {
                        binding.txtStandard.setText(ClassConnectApp.getEventState().getCurrentUser().getStandard() + " (Div : " + ClassConnectApp.getEventState().getCurrentUser().getDivision() + ")");
                    } else {
                        binding.txtStandard.setText(ClassConnectApp.getEventState().getCurrentUser().getStandard());
                    }
                } else {
                    binding.layoutStandard.setVisibility(View.GONE);
                }
                CommonHelper.loadRoundedImage(context, ClassConnectApp.getEventState().getCurrentUser().getUserProfileImageUrl(), drawable, binding.imgProfile);
            }
        } else {
            binding.layoutUserDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the extras, sums the due amounts and sets the Pay label. Example: two terms due 1000.0
     * and 500.0 give totalDueAmount 1500.0, and the label becomes the lbl_pay text, "(", the
     * lbl_rs text, "1500.0", ")". With no extras at all, the label keeps its layout text.
     */
    private void loadFeesFromIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Unchecked cast: the extra must hold a serialized ArrayList of FeesCollection.
            this.termDetails = (ArrayList<FeesCollection>) extras.getSerializable("TERM_DETAIL");
            this.feesStructureId = extras.getInt("FEES_STRUCTURE_ID");
            // An empty or missing list leaves feesAdapter null, which onPayClick and
            // updateEmptyState treat as having no payable terms.
            if (this.termDetails != null && !this.termDetails.isEmpty()) {
                for (FeesCollection feesCollection : this.termDetails) {
                    this.totalDueAmount += feesCollection.getTermDueAmount();
                }
                feesAdapter = new FeesCheckoutAdapter(context, termDetails);
                binding.recyclerViewFees.setAdapter(feesAdapter);
            }
            binding.btnPay.setText(getString(R.string.lbl_pay) + "(" + getString(R.string.lbl_rs) + this.totalDueAmount + ")");
        }
    }

    /**
     * Subtracts one entry's due amount and rewrites the Pay label in the same format as
     * loadFeesFromIntent, e.g. 1500.0 minus a 500.0 term leaves 1000.0. It does not change the
     * adapter's list.
     */
    public void deductDueAmount(FeesCollection feesCollection) {
        this.totalDueAmount = this.totalDueAmount - feesCollection.getTermDueAmount();
        binding.btnPay.setText(getString(R.string.lbl_pay) + "(" + getString(R.string.lbl_rs) + this.totalDueAmount + ")");
    }

    /**
     * Shows the list when the adapter holds entries, otherwise the no-data layout; both
     * visibilities are set on every call, so the two views never show together.
     */
    public void updateEmptyState(){
        if(feesAdapter != null && feesAdapter.getFees() != null && !feesAdapter.getFees().isEmpty()) {
            binding.recyclerViewFees.setVisibility(View.VISIBLE);
            binding.layoutNoData.setVisibility(View.GONE);
        }else{
            binding.layoutNoData.setVisibility(View.VISIBLE);
            binding.recyclerViewFees.setVisibility(View.GONE);
        }
    }
}
