/*
 * Shows the payment status layout, and makes Back open the main screen with the fees drawer item
 * passed along instead of returning to the previous screen.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.AbstractPaymentBinding;

public class PaymentStatusActivity extends BaseActivity {
    private Context context;
    private AbstractPaymentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = DataBindingUtil.setContentView(PaymentStatusActivity.this, R.layout.activity_payment_status_layout);
        setToolbarTitle(getString(R.string.title_pay_status));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the default back behaviour is replaced entirely.
        Bundle bundle = new Bundle();
        bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_fees);
        navigateToActivity(context, MainActivity.class, true, true, bundle);

    }
}
