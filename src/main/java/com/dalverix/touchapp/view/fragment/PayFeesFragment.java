/*
 * Lists fee terms in a RecyclerView and lets the user pick terms to pay. toggleSelectionMode
 * switches the adapter and the checkout button between normal and selection mode and clears any
 * picks. The adapter receives this fragment as its FeesSelectionListener, and updateSelection
 * keeps selectedFees at one entry per fees structure detail id. After every change,
 * updateCheckoutTotal rewrites the button label with the summed due amounts. A checkout click
 * passes the selected terms and the structure id to CheckOutFeesActivity.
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
import android.widget.Toast;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.FeesAdapter;
import com.dalverix.touchapp.databinding.AbstractPayFeesBinding;
import com.dalverix.touchapp.model.entity.fees.FeesCollection;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.view.activity.CheckOutFeesActivity;
import com.dalverix.touchapp.view.listener.FeesSelectionListener;

import java.util.ArrayList;

public class PayFeesFragment extends GroupFilterFragment implements View.OnClickListener, FeesSelectionListener {
    /**
     * Mirrors both the adapter's selection mode and whether the checkout button is visible; starts
     * false.
     */
    private boolean selectionMode = false;
    /**
     * Context used for the adapter, toasts and screen starts; set in onAttach and onCreateView,
     * and set to null in onDetach.
     */
    private Context activity;
    private AbstractPayFeesBinding binding;
    private ArrayList<FeesCollection> feesCollections;
    private FeesAdapter feesAdapter;
    private int feesStructureId;
    /**
     * Holds at most one entry per getFeesStructureDetailId, because updateSelection checks for a
     * match before adding.
     */
    private ArrayList<FeesCollection> selectedFees = new ArrayList<>();

    /**
     * The keys written here must match the ones read in onCreate.
     */
    public static PayFeesFragment newInstance(ArrayList<FeesCollection> collectionArrayList, int feesStructureId) {
        Bundle args = new Bundle();
        args.putSerializable("FEES_COLLECTION", collectionArrayList);
        args.putInt("FEES_STRUCTURE_ID", feesStructureId);
        PayFeesFragment fragment = new PayFeesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            feesStructureId = getArguments().getInt("FEES_STRUCTURE_ID");
            // Unchecked cast of the serialized list; it is null when the key is absent, which
            // onCreateView treats like an empty list.
            feesCollections = (ArrayList<FeesCollection>) getArguments().getSerializable("FEES_COLLECTION");
        }
        // This later call decides the flag, so the options menu appears only when
        // CommonHelper.isOnlinePaymentMode returns true.
        setHasOptionsMenu(CommonHelper.isOnlinePaymentMode());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payfees_layout, container, false);
        if (getActivity() != null) {
            activity = getActivity();
        }

        binding.rvPayFees.setHasFixedSize(true);
        binding.rvPayFees.setLayoutManager(new LinearLayoutManager(getContext()));
        // With a null or empty list the empty layout shows and feesAdapter stays null, which makes
        // toggleSelectionMode do nothing.
        if (feesCollections != null && !feesCollections.isEmpty()) {
            binding.loutNoPayFeesFound.setVisibility(View.GONE);
            binding.rvPayFees.setVisibility(View.VISIBLE);
            // The adapter gets this fragment as its selection listener and the online-payment
            // flag.
            feesAdapter = new FeesAdapter(activity, feesCollections, feesStructureId, this, CommonHelper.isOnlinePaymentMode());
            binding.rvPayFees.setAdapter(feesAdapter);
        } else {
            binding.loutNoPayFeesFound.setVisibility(View.VISIBLE);
            binding.rvPayFees.setVisibility(View.GONE);
        }

        binding.btnCheckoutFees.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.multiselection_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Either direction clears selectedFees and resets the label, so entering or leaving selection
     * mode starts from a total of 0.0. It needs the binding, so it must run after onCreateView.
     */
    public void toggleSelectionMode() {
        if (feesAdapter != null) {
            if (!selectionMode) {
                selectionMode = true;
                binding.btnCheckoutFees.setVisibility(View.VISIBLE);
            } else {
                selectionMode = false;
                binding.btnCheckoutFees.setVisibility(View.GONE);
            }
            selectedFees.clear();
            updateCheckoutTotal();
            feesAdapter.setSelectionMode(selectionMode);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCheckoutFees:
                // Checkout goes ahead only with at least one selected term; otherwise a short
                // toast is shown and nothing starts.
                if (selectedFees != null && !selectedFees.isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("FEES_STRUCTURE_ID", feesStructureId);
                    bundle.putSerializable("TERM_DETAIL", selectedFees);
                    startScreen(activity, CheckOutFeesActivity.class, false, false, bundle);
                } else
                    CommonHelper.showToast(activity, "Pease selece term for your payment", Toast.LENGTH_SHORT);
                break;
        }
    }

    /**
     * Adds or removes one term by its detail id, then refreshes the total. Example: with ids [5]
     * selected, checking id 7 gives [5, 7], checking id 5 again leaves it unchanged, and
     * unchecking id 5 gives [7]. When the list is empty, the else branch starts a new list and an
     * uncheck adds nothing.
     */
    public void updateSelection(boolean checked, FeesCollection termDetail) {
        boolean isFound = false;
        if (selectedFees != null && !selectedFees.isEmpty()) {
            for (FeesCollection fees : selectedFees) {
                if (fees.getFeesStructureDetailId() == termDetail.getFeesStructureDetailId()) {
                    isFound = true;
                    break;
                }
            }
            if (checked) {
                if (!isFound)
                    selectedFees.add(termDetail);
            } else {
                if (isFound) {
                    // Removes only the first match, which is enough given the one-entry-per-id
                    // rule.
                    for (int i = 0; i < selectedFees.size(); i++) {
                        if (termDetail.getFeesStructureDetailId() == selectedFees.get(i).getFeesStructureDetailId()) {
                            selectedFees.remove(i);
                            break;
                        }
                    }
                }
            }
        } else {
            selectedFees = new ArrayList<>();
            if (checked)
                selectedFees.add(termDetail);
        }
        updateCheckoutTotal();
    }

    /**
     * Sums getTermDueAmount over the selection and appends it to the pay and currency labels.
     * Example: 1500.0 and 250.5 give a total of 1750.5 inside the brackets; an empty selection
     * shows 0.0, since a double concatenates with a decimal point.
     */
    private void updateCheckoutTotal() {
        double totalAmount = 0;
        if (selectedFees != null && !selectedFees.isEmpty()) {
            for (FeesCollection fees : selectedFees)
                totalAmount = totalAmount + fees.getTermDueAmount();
        }
        binding.btnCheckoutFees.setText(getString(R.string.lbl_pay) + "(" + getString(R.string.lbl_rs) + totalAmount + ")");
    }
}
