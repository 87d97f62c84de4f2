/*
 * Shows a list of academic level details in a vertical RecyclerView, or a "no story" placeholder
 * when the list is null or empty. newInstance stores the list in the fragment arguments, onCreate
 * reads it back into items, and onCreateView inflates the layout and chooses which view is
 * visible. The context field is set in onAttach and again in onCreateView from the host activity,
 * cleared in onDetach, and handed to the adapter.
 */
package com.dalverix.touchapp.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.TeacherLevelAdapter;
import com.dalverix.touchapp.databinding.LevelStoryBaseBinding;
import com.dalverix.touchapp.model.entity.myProfile.AcademicLevelDetails;

import java.util.ArrayList;
import java.util.List;

public class AcademicLevelFragment extends GroupFilterFragment {
    private LevelStoryBaseBinding binding;
    private Context context;
    private List<AcademicLevelDetails> items;

    public static AcademicLevelFragment newInstance(List<AcademicLevelDetails> academicLevelDetails) {

        Bundle fragmentBundle = new Bundle();

        // The raw ArrayList cast is needed because Bundle.putSerializable takes a Serializable, so
        // a caller passing a List that is not an ArrayList gets a ClassCastException here. The key
        // must match the one read in onCreate.
        fragmentBundle.putSerializable("NON_ACADEMIC_LEVEL_DETAILS", (ArrayList) academicLevelDetails);

        AcademicLevelFragment fragment = new AcademicLevelFragment();

        fragment.setArguments(fragmentBundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast of the stored ArrayList; items stays null when there are no
            // arguments, and onCreateView treats null the same as an empty list.
            items = (List<AcademicLevelDetails>) getArguments().getSerializable("NON_ACADEMIC_LEVEL_DETAILS");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_academic_level, container, false);

        if (getActivity() != null) {
            context = getActivity();
        }

        binding.levelRecyclerView.setHasFixedSize(true);

        binding.levelRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // When empty, the RecyclerView is made INVISIBLE, not GONE, so it still occupies layout
        // space beneath routNoStoryFound.
        if (items != null && !items.isEmpty()) {
            binding.routNoStoryFound.setVisibility(View.GONE);

            // The adapter receives the context captured in onAttach or from getActivity above, so
            // it must be attached before the view is created.
            TeacherLevelAdapter adapter = new TeacherLevelAdapter(context, items, true);
            binding.levelRecyclerView.setAdapter(adapter);

        } else {
            binding.routNoStoryFound.setVisibility(View.VISIBLE);

            binding.levelRecyclerView.setVisibility(View.INVISIBLE);
        }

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

}
