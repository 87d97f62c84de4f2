/*
 * Lists the fee transactions for one fee structure. loadFeesStructure reads the structure id from
 * the extras and fills the FeesPresenter's view-transaction request with it and a user role detail
 * id; fetchViewTransactions then delivers the result to displayTransactions, which shows either
 * the list or the no-data container.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.TransactionAdapter;
import com.dalverix.touchapp.databinding.TransactionListBinding;
import com.dalverix.touchapp.model.entity.response.ViewTransactionResponse;
import com.dalverix.touchapp.presenter.FeesPresenter;
import com.dalverix.touchapp.view.custom.CustomToast;

public class ViewAllTransactionActivity extends BaseActivity {
    private FeesPresenter transactionService;
    private TransactionListBinding binding;
    private TransactionAdapter adapter;
    private int feesStructureId;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_view_all_transaction_layout);
        setToolbarTitle(getString(R.string.title_transaction_detail));
        transactionService = new FeesPresenter(context);
        loadFeesStructure();
    }

    private void loadFeesStructure() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // -1 marks a missing id; it is still sent in the request.
            feesStructureId = bundle.getInt("FEES_STRUCTURE_ID", -1);
            // With no logged-in user nothing is requested and the screen stays open and empty.
            if (ClassConnectApp.getEventState().getCurrentUser() != null) {
                // A parent sees the child's transactions, so the child's role detail id is used;
                // every other role uses its own id.
                if(ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE") ) {
                    transactionService.getViewTransactionRequest().setUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getChildUserRoleDetailId());
                    transactionService.getViewTransactionRequest().setFeesStructureId(feesStructureId);
                } else{
                    transactionService.getViewTransactionRequest().setUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
                    transactionService.getViewTransactionRequest().setFeesStructureId(feesStructureId);

                }

                loadTransactions();
            }
        } else {
            // Without extras there is no structure id, so the screen closes.
            finish();
        }
    }

    private void loadTransactions() {
        transactionService.fetchViewTransactions(response -> displayTransactions(response));
    }

    /**
     * Status 200 with a non-empty list shows the recycler; 200 with null or empty data shows the
     * no-data container; other statuses show the server message. A null response is ignored and
     * exceptions are reported to Crashlytics.
     */
    private void displayTransactions(ViewTransactionResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    if ((response.getTransactionData() != null
                            && !response.getTransactionData().isEmpty())) {
                        // The layout manager is set here on each successful load rather than in
                        // onCreate.
                        binding.recycler.setHasFixedSize(true);
                        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
                        // container is the no-data layout (loutNoDataFound); emptyState is the screen's root.
                        binding.container.setVisibility(View.GONE);
                        binding.recycler.setVisibility(View.VISIBLE);
                        adapter = new TransactionAdapter(context, response.getTransactionData());
                        binding.recycler.setAdapter(adapter);
                    } else {
                        binding.container.setVisibility(View.VISIBLE);
                        binding.recycler.setVisibility(View.GONE);
                    }
                } else {
                    CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }
}
