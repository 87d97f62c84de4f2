/*
 * Shows a list of students in a four-column grid, built from the arguments given to newInstance or
 * setup. In selection mode, only students whose verification status is non-blank and not
 * PENDING_VERIFICATION are kept, and those whose id matches a preselected student are marked
 * checked. Division objects arriving over EventBus act as filter events: those with search text
 * filter by text, and the rest set the current division. The two sort buttons switch between
 * sorting by name and restoring the fragment's own list, both within that division. Vertical
 * scrolling collapses or expands the parent StudentsFragment through scrollListener.
 */
package com.dalverix.touchapp.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.StudentAdapter;
import com.dalverix.touchapp.databinding.StudentListLayoutBinding;
import com.dalverix.touchapp.model.entity.student.Division;
import com.dalverix.touchapp.model.entity.student.StudentDetail;
import com.dalverix.touchapp.presenter.StudentListPresenter;
import com.dalverix.touchapp.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * Fragment to load Student list in grid view
 */
public class StudentListFragment extends GroupFilterFragment implements View.OnClickListener {
    /**
     * Stays null when there are no students to show; onEventBusEvent checks for this.
     */
    public StudentAdapter studentListAdapter;
    public List<Division> divisions;
    /**
     * Created empty in the constructor so selection mode can add to it. In non-selection mode it
     * is replaced by the unwrapped argument list, which may be null.
     */
    private List<StudentDetail> students;
    private boolean selectionMode;
    private StudentListLayoutBinding binding;
    private int levelId = 0;
    private Context context;
    private StudentListPresenter presenter;
    private boolean sortByName;
    /**
     * Set only by setup and kept as a field, not in the arguments bundle; onScrolled does nothing
     * while it is null.
     */
    private StudentsFragment scrollListener = null;
    /**
     * Students already chosen, read from STUDENT_DETAIL and used only to mark matching entries as
     * checked.
     */
    private List<StudentDetail> selectedStudents = null;
    private List<Division> selectedDivisions = null;
    /**
     * Last division received without search text; the sort buttons apply within it and pass null
     * until one arrives.
     */
    private Division selectedDivision = null;

    public StudentListFragment() {
        students = new ArrayList<>();
    }

    public static StudentListFragment newInstance() {
        StudentListFragment studentListFragment = new StudentListFragment();
        return studentListFragment;
    }

    /**
     * The STUDENT_DETAIL list carries previously selected students whose entries will be shown as
     * checked.
     */
    public static StudentListFragment newInstance(List<StudentDetail> list, int levelId, List<Division> divisionList, boolean isSelection, List<StudentDetail> studentDetailList) {
        Bundle args = new Bundle();
        args.putParcelable("STUDENT_LIST", Parcels.wrap(list));
        args.putParcelable("DIVISION_LIST", Parcels.wrap(divisionList));
        args.putInt("LEVEL_ID", levelId);
        args.putBoolean("IS_SELECTION", isSelection);
        args.putParcelable("STUDENT_DETAIL", Parcels.wrap(studentDetailList));
        StudentListFragment fragment = new StudentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds and returns a new fragment carrying scrollListener; selectedStudents is reset on
     * this instance, not the returned one. The returned arguments have no STUDENT_DETAIL entry.
     */
    public StudentListFragment setup(List<StudentDetail> list, int levelId, List<Division> divisionList, boolean isSelection, StudentsFragment scrollListener) {
        Bundle args = new Bundle();
        StudentListFragment fragment = new StudentListFragment();
        args.putParcelable("STUDENT_LIST", Parcels.wrap(list));
        args.putParcelable("DIVISION_LIST", Parcels.wrap(divisionList));
        args.putInt("LEVEL_ID", levelId);
        args.putBoolean("IS_SELECTION", isSelection);
        selectedStudents = null;
        fragment.scrollListener = scrollListener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing keys give the defaults: 0 for the level, false for selection, and a null
            // bundle value for the lists.
            List<StudentDetail> studentList = Parcels.unwrap(getArguments().<Parcelable>getParcelable("STUDENT_LIST"));
            levelId = getArguments().getInt("LEVEL_ID");
            selectionMode = getArguments().getBoolean("IS_SELECTION");
            selectedStudents = Parcels.unwrap(getArguments().<Parcelable>getParcelable("STUDENT_DETAIL"));
            divisions = Parcels.unwrap(getArguments().<Parcelable>getParcelable("DIVISION_LIST"));
            if (selectionMode) {
                if (studentList != null && !studentList.isEmpty()) {
                    for (StudentDetail studentDetail : studentList) {
                        // Example: given A (verified, id 5), B ("pending_verification", id 6) and
                        // C (blank status, id 7), with id 5 preselected, students becomes [A] with
                        // A checked. B is dropped because the comparison ignores case, and C is
                        // dropped because its status is blank.
                        if (!StringUtils.isBlank(studentDetail.getVerificationStatus()) && !studentDetail.getVerificationStatus().equalsIgnoreCase("PENDING_VERIFICATION")) {
                            students.add(studentDetail);
                            if (selectedStudents != null && !selectedStudents.isEmpty()) {
                                for (StudentDetail student : selectedStudents) {
                                    // The check flag is set on the same object that was just added
                                    // to students, so the adapter sees it. The loop stops at the
                                    // first match.
                                    if (studentDetail.getStudentId() == student.getStudentId()) {
                                        studentDetail.setCheck(true);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Uses the argument list itself, including every verification status, with no
                // check flags changed.
                students = studentList;
            }
        }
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_list_layout, container, false);
        binding = DataBindingUtil.bind(view);
        if (getActivity() != null) {
            context = getActivity();
        }
        presenter = new StudentListPresenter(context);
        binding.setViewModel(presenter);
        // Four columns per row.
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        binding.recyclerView.setLayoutManager(manager);
        binding.storyFilterMenu.sortByNoLayout.setOnClickListener(this);
        binding.storyFilterMenu.sortByNameLayout.setOnClickListener(this);
        // A non-empty list shows the grid and the sort menu, with sort-by-number highlighted as
        // the starting order. An empty or null list shows the scroll view instead and creates no
        // adapter.
        if (students != null && !students.isEmpty()) {
            binding.nestedScrollView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.storyFilterMenu.sortByExtraLayout.setVisibility(View.VISIBLE);
            binding.storyFilterMenu.sortByNoLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.light_primary_color, null));
            studentListAdapter = new StudentAdapter(context, students, levelId, selectionMode, this, null);
            binding.recyclerView.setAdapter(studentListAdapter);
        } else {
            binding.storyFilterMenu.sortByExtraLayout.setVisibility(View.GONE);
            binding.nestedScrollView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
        setDivisions(divisions);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The parent's scroll handling is set up lazily on the first scroll event.
                if (scrollListener != null) {
                    if (!scrollListener.isScrollSetUp()) {
                        scrollListener.setUpScroll();
                    }
                    // scrolling down collapses the parent, scrolling up expands it again
                    if (dy > 0) {
                        if (scrollListener.isExpanded()) {
                            scrollListener.collapse();
                        }
                    } else if (dy < 0) {
                        if (!scrollListener.isExpanded()) {
                            scrollListener.expand();
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusEvent(Division divisionEvent) {
        if (studentListAdapter != null) {
            // Search events filter by text within the event's division id and leave
            // selectedDivision unchanged. Events without search text become the current division
            // and are filtered using the current sort order.
            if (divisionEvent.getSearchText() != null) {
                studentListAdapter.filterStudents(divisionEvent.getSearchText(), divisionEvent.getDivisionId());
            } else {
                setSelectedDivision(divisionEvent);
                studentListAdapter.filterByDivision(divisionEvent, sortByName);
            }
        }
    }


    public StudentAdapter getStudentAdapter() {
        return studentListAdapter;
    }

    public StudentListLayoutBinding getBinding() {
        return binding;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Choosing sort-by-name highlights that button and sorts within the current division.
            // The flag is kept so later division events also use name order.
            case R.id.sortByNameLayout:
                sortByName = true;
                binding.storyFilterMenu.sortByNoLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
                binding.storyFilterMenu.sortByNameLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.light_primary_color, null));
                studentListAdapter.sortByName(getSelectedDivision());
                break;
            case R.id.sortByNoLayout:
                sortByName = false;
                binding.storyFilterMenu.sortByNoLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.light_primary_color, null));
                binding.storyFilterMenu.sortByNameLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
                // Sorting by number passes the fragment's own students list back to the adapter,
                // filtered to the current division.
                studentListAdapter.filterList(students, getSelectedDivision());
                break;
        }
    }

    public Division getSelectedDivision() {
        return selectedDivision;
    }

    public void setSelectedDivision(Division selectedDivision) {
        this.selectedDivision = selectedDivision;
    }

    public List<Division> getDivisions() {
        return divisions;
    }

    public void setDivisions(List<Division> divisions) {
        this.divisions = divisions;
    }
}
