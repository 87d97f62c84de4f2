/*
 * Lists the children from a profile response in a single-column grid, keeping only entries with a
 * non-blank first name, and shows a placeholder scroll view when none remain. newInstance packs
 * the MyProfileResponse into the arguments, onCreate unpacks it, and onCreateView inflates the
 * layout and, when a response exists, calls populateChildList before attaching the layout manager.
 * The context is taken from onAttach or the host activity, cleared on detach, and passed to
 * ChildAdapter.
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
import com.dalverix.touchapp.adapter.ChildAdapter;
import com.dalverix.touchapp.databinding.ChildListBinding;
import com.dalverix.touchapp.model.entity.myProfile.ChildList;
import com.dalverix.touchapp.model.entity.response.MyProfileResponse;
import com.dalverix.touchapp.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ChildListFragment extends GroupFilterFragment {

    private MyProfileResponse profileResponse;
    private ChildAdapter adapter;
    private Context context;
    private ChildListBinding binding;


    public static ChildListFragment newInstance(MyProfileResponse myProfileResponse) {

        Bundle fragmentBundle = new Bundle();

        fragmentBundle.putSerializable("MY_PROFILE_DATA", myProfileResponse);

        ChildListFragment fragment = new ChildListFragment();

        fragment.setArguments(fragmentBundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // profileResponse stays null without arguments; onCreateView then skips
            // populateChildList, so neither the adapter nor the placeholder visibility is set.
            profileResponse = (MyProfileResponse) getArguments().getSerializable("MY_PROFILE_DATA");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_child_list_layout, container, false);


        if (getActivity() != null) {
            context = getActivity();
        }

        if (profileResponse != null) {
            // The adapter is attached before the layout manager a few lines below; the
            // RecyclerView lays out nothing until a layout manager is set, so this order is
            // harmless.
            populateChildList(profileResponse);
        }

        // A span count of 1 makes the grid behave as a plain vertical list, one child per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        binding.childRecycler.setLayoutManager(layoutManager);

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

        context = null;
    }

    /**
     * Filters the student details before building the adapter: entries whose first name
     * StringUtils.isBlank reports as blank are dropped, so two named entries plus one blank one
     * show two rows. Both a null or empty student list and a list left empty after filtering lead
     * to the same placeholder state.
     */
    private void populateChildList(MyProfileResponse response) {


        if (response.getStudentDetail() != null && !response.getStudentDetail().isEmpty()) {

            List<ChildList> childLists = new ArrayList<>();

            for (ChildList info : response.getStudentDetail()) {

                if (!StringUtils.isBlank(info.getFirstName())) {
                    childLists.add(info);
                }

            }

            if (!childLists.isEmpty()) {
                // nestedScrollView is the placeholder, hidden when there is data; the RecyclerView
                // is not set visible here and keeps whatever visibility the layout gives it.
                binding.nestedScrollView.setVisibility(View.GONE);

                adapter = new ChildAdapter(context, childLists);
                binding.childRecycler.setAdapter(adapter);
                adapter.notifyDataSetChanged();


            } else {
                // Placeholder shown and the list removed from layout with GONE, the same as the
                // branch for a missing student list below.
                binding.nestedScrollView.setVisibility(View.VISIBLE);
                binding.childRecycler.setVisibility(View.GONE);
            }

        } else {
            binding.nestedScrollView.setVisibility(View.VISIBLE);
            binding.childRecycler.setVisibility(View.GONE);
        }

    }
}
