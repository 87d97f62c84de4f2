/*
 * Shows a fixed one-column list of two office contacts, built in onCreateView from drawable and
 * string resources and handed to a ContactAdapter. The context field is set in onAttach, refreshed
 * when views are created and cleared in onDetach, so it holds a value only while the fragment is
 * attached.
 */
package com.dalverix.touchapp.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.ContactAdapter;
import com.dalverix.touchapp.databinding.ContactBaseBinding;
import com.dalverix.touchapp.model.entity.aboutus.ContactDetail;

import java.util.ArrayList;
import java.util.List;

public class ContactFragment extends GroupFilterFragment {

    private ContactBaseBinding binding;
    //Adapters
    private ContactAdapter adapter;
    //Models
    private ContactDetail contactDetail;
    private List<ContactDetail> contactDetails;
    private Context context;

    public static final ContactFragment newInstance() {
        return new ContactFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // getActivity can be null here. onAttach has already set context, so this only refreshes
        // it.
        if (getActivity() != null) context = getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_aboutus_contact_layout, container, false);
        // A blank ContactDetail is bound to the layout, while the list entries below carry the
        // data that is shown.
        contactDetail = new ContactDetail();
        binding.setContactDetail(contactDetail);

        contactDetails = new ArrayList<>();
        contactDetails.add(new ContactDetail(R.drawable.institute_school_vector,
                getString(R.string.lbl_office_mumbai), getString(R.string.lbl_office_mumbai_address)));
        contactDetails.add(new ContactDetail(R.drawable.institute_school_vector,
                getString(R.string.lbl_office_ahmd), getString(R.string.lbl_office_ahmd_address)));

        // A grid with a span count of 1 lays the rows out as a single vertical column.
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 1);
        binding.contactList.setLayoutManager(mLayoutManager);

        adapter = new ContactAdapter(context, contactDetails);
        binding.contactList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, anything that reads context gets null until the fragment is attached again.
        context = null;
    }
}
