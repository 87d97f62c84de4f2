/*
 * Lists a teacher's academic levels, which arrive in the fragment arguments, in a vertical
 * RecyclerView, or shows a "nothing found" view when there are none. newInstance stores the list
 * in a Bundle, onCreate reads it back, and onCreateView decides which of the two views to show.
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

public class AcademicLevelFragment2 extends GroupFilterFragment {

    private LevelStoryBaseBinding binding;
    private List<AcademicLevelDetails> academicLevelDetails;
    private Context context;

    /**
     * The list is cast to ArrayList so it can be stored as Serializable, so callers must pass an
     * ArrayList or the cast throws ClassCastException.
     */
    public static AcademicLevelFragment2 newInstance(List<AcademicLevelDetails> academicLevelDetails) {

        Bundle args = new Bundle();
        args.putSerializable("ACADEMIC_LEVEL_DETAILS", (ArrayList<AcademicLevelDetails>) academicLevelDetails);
        AcademicLevelFragment2 fragment = new AcademicLevelFragment2();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the list stays null, and onCreateView then shows the empty view.
        if (getArguments() != null) {
            academicLevelDetails = (List<AcademicLevelDetails>) getArguments().getSerializable("ACADEMIC_LEVEL_DETAILS");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_academic_level, container, false);

        // Overwrites the context set in onAttach with the activity, so the adapter gets the host
        // activity whenever one is attached.
        if (getActivity() != null) {
            context = getActivity();
        }

        binding.levelRecyclerView.setHasFixedSize(true);
        binding.levelRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Null and empty lists both fall to the else branch, so the adapter is only built when
        // there is at least one entry.
        if (academicLevelDetails != null && !academicLevelDetails.isEmpty()) {
            binding.routNoStoryFound.setVisibility(View.GONE);
            TeacherLevelAdapter teacherLevelAdapter = new TeacherLevelAdapter(context, academicLevelDetails, false);
            binding.levelRecyclerView.setAdapter(teacherLevelAdapter);
        } else {
            binding.routNoStoryFound.setVisibility(View.VISIBLE);
            // INVISIBLE hides the list but keeps its space in the layout.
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
        // Cleared on detach so the fragment holds no reference to a finished activity.
        this.context = null;
    }


}
