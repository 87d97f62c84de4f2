/*
 * Lists the fee records handed over through fragment arguments, or shows a no-history layout when
 * there are none. newInstance packs the records and the fees structure id into a Bundle, onCreate
 * reads them back, and onCreateView binds the records to a FeesHistoryAdapter. The fragment also
 * adds the download-receipt menu. FeesFragment forwards the download-all action to
 * handleMenuAction, which only shows a toast.
 */
package com.dalverix.touchapp.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.FeesHistoryAdapter;
import com.dalverix.touchapp.databinding.AbstractPayFeesHistoryBinding;
import com.dalverix.touchapp.model.entity.fees.FeesCollection;
import com.dalverix.touchapp.util.CommonHelper;

import java.util.ArrayList;

public class PayHistoryFragment extends GroupFilterFragment {
    private AbstractPayFeesHistoryBinding binding;
    private Context context;
    private ArrayList<FeesCollection> feesCollections;
    private int feesStructureId;

    /**
     * The list is stored as a Serializable under the same key that onCreate reads, so the records
     * travel with the arguments.
     */
    public static PayHistoryFragment newInstance(ArrayList<FeesCollection> feesCollections, int feesStructureId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("FEES_COLLECTION", feesCollections);
        bundle.putInt("FEES_STRUCTURE_ID", feesStructureId);
        PayHistoryFragment fragment = new PayHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public PayHistoryFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called for this page.
        setHasOptionsMenu(true);
        // Without arguments both fields keep their defaults, a null list and id 0, and
        // onCreateView then shows the empty state.
        if (getArguments() != null) {
            this.feesStructureId = getArguments().getInt("FEES_STRUCTURE_ID");
            this.feesCollections = (ArrayList) getArguments().getSerializable("FEES_COLLECTION");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (AbstractPayFeesHistoryBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_payhistory_layout, container, false);
        if (getActivity() != null) {
            this.context = getActivity();
        }
        this.binding.rvPayFeesHistory.setHasFixedSize(true);
        this.binding.rvPayFeesHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        // A null or empty list hides the RecyclerView and shows the no-history layout; otherwise
        // the records are set on a new adapter.
        if (this.feesCollections == null || this.feesCollections.isEmpty()) {
            this.binding.rvPayFeesHistory.setVisibility(View.GONE);
            this.binding.loutNoHistoryFound.setVisibility(View.VISIBLE);
        } else {
            this.binding.rvPayFeesHistory.setVisibility(View.VISIBLE);
            this.binding.loutNoHistoryFound.setVisibility(View.GONE);
            this.binding.rvPayFeesHistory.setAdapter(new FeesHistoryAdapter(this.context, this.feesCollections));
        }
        return this.binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the download-receipt items; FeesFragment handles the selections and calls
        // handleMenuAction for downloadAllRecipt.
        inflater.inflate(R.menu.download_receipt_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Shows a toast naming the action for either of the two known ids and does nothing for any
     * other id.
     */
    public void handleMenuAction(int itemId) {
        if (itemId == R.id.viewAllTransaction) {
            CommonHelper.showToast(this.context, "View all transaction", 0);
        } else if (itemId == R.id.downloadAllRecipt) {
            CommonHelper.showToast(this.context, "Download all receipt", 0);
        }
    }
}
