package com.dalverix.touchapp.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.TimeTableLectureAdapter;
import com.dalverix.touchapp.databinding.AbstractImageTextBinding;
import com.dalverix.touchapp.model.entity.timetable.TimeTableLecture;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows one day's lectures as ten rows, one per order position from 1 to 10, with placeholder rows
 * where no lecture is set.
 */
public class LectureListFragment extends Fragment {
    private Context context;
    //databinding
    private AbstractImageTextBinding binding;
    //list of lectures to be displayed
    private List<TimeTableLecture> lectures = new ArrayList<>();
    //the adapter attached to the recylerview in the fragment
    private TimeTableLectureAdapter lectureAdapter;
    //the slots of the page is set here by default there are 10
    private ArrayList<TimeTableLecture> slots;

   /**
     * creates new instance of this fragment along with binding the list for the fragment
     *
     * @param lectures
     * @return
     */
    public static LectureListFragment newInstance(List<TimeTableLecture> lectures) {
        Bundle args = new Bundle();
        // The list must be an ArrayList or null. The lists built by TimeTableFragment are
        // ArrayLists.
        args.putSerializable("LECTURE_LIST", (ArrayList<TimeTableLecture>) lectures);
        LectureListFragment fragment = new LectureListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //get the lectures from parent
        if (getArguments() != null) {
            // May set lectures to null, which refreshList shows as the empty view.
            lectures = (List<TimeTableLecture>) getArguments().getSerializable("LECTURE_LIST");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_lecturelist_layout, container, false));
        if (getActivity() != null) {
            context = getActivity();
        }
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        binding.recyclerView.setLayoutManager(layoutManager);
        //refresh the list every time the fragment is loaded
        refreshList();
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
     * The adapter is set even for an empty list, with its rows hidden, because later EventBus
     * updates only apply when an adapter already exists.
     */
    private void refreshList() {
        //firsly check if lectures are not null otherwise display a no timetable image/text to display no data
        if (null != lectures) {
            //we have to check if the list is empty or not if it is empty when we show no timetable image/test
            if (!lectures.isEmpty()) {
                //hide no list text/image
                binding.textView.setVisibility(View.GONE);
                binding.imageView.setVisibility(View.GONE);
                //show list
                binding.recyclerView.setVisibility(View.VISIBLE);
            } else {
                //show no list text/image
                binding.imageView.setVisibility(View.VISIBLE);
                binding.textView.setVisibility(View.VISIBLE);
                //hide List
                binding.recyclerView.setVisibility(View.GONE);
            }
            //get an empty table so that we can place lectures in their respective ordering
            fillPlaceholders();
            //iterate and place lectures in their respective order position in the slots.
            //we are using the order position of the lectures to place them properly
            for (TimeTableLecture temp : lectures) {
                // A lecture with an order outside 1 to 10 is dropped. When two lectures share an
                // order, the later one keeps the slot.
                placeLecture(temp.getOrder(), temp);
            }
            //update the adapter here
            lectureAdapter = new TimeTableLectureAdapter(context, slots);
            //set the list to the recylerview
            binding.recyclerView.setAdapter(lectureAdapter);
        } else {
            binding.imageView.setVisibility(View.VISIBLE);
            binding.textView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Creates an empty table with each table slot representing each order position of a lecture.
     * note tracks 10 order positions of a lecture
     */
    private void fillPlaceholders() {
        //create table with 10 rows
        slots = new ArrayList<>(10);
        //loop and populate every row with an instance of the timetablelecture with some default data
        for (int i = 1; i <= 10; i++) {
            //empty timetablelecture
            TimeTableLecture lecture = new TimeTableLecture();
            //set default values
            lecture.setLectureName("-");
            lecture.setOrganizationLevelName("-");
            lecture.setLectureName(" ");
            lecture.setTeacherName("-");
            // Each placeholder carries its own order, so a slot's index is always order minus 1.
            lecture.setOrder(i);
            //add the timetablelecture in the empty table
            slots.add(lecture);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so only started pages receive the day list posted by
        // TimeTableFragment, and every registered page gets the same list.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusEvent(List<TimeTableLecture> lectures) {
        // A null or empty list shows the empty view but leaves the adapter's rows unchanged. A
        // page created with null lectures never gets an adapter, so it skips updates.
        if (lectures != null && !lectures.isEmpty()) {
            //only update when the adapter already holds a list
            if (lectureAdapter != null && lectureAdapter.getLectures() != null) {
                //hide no list text/image
                binding.textView.setVisibility(View.GONE);
                binding.imageView.setVisibility(View.GONE);
                //show list
                binding.recyclerView.setVisibility(View.VISIBLE);
                //get an empty table so that we can place lectures in their respective ordering
                fillPlaceholders();
                for (TimeTableLecture temp : lectures) {
                    placeLecture(temp.getOrder(), temp);
                }
                // A fresh slots list replaces the old one, so no lecture from the previous day
                // remains.
                lectureAdapter.setLectures(slots);
                lectureAdapter.notifyDataSetChanged();
            }
        } else {
            binding.imageView.setVisibility(View.VISIBLE);
            binding.textView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }

    }

    /**
     * Based on the order position of the lecture place in its relative order position in the table
     * even if the order is 5 place in the index that is 4
     *
     * @param order
     * @param lecture
     */
    private void placeLecture(int order, TimeTableLecture lecture) {
        // Orders below 1 or above 10 match no case and leave slots unchanged.
        switch (order) {
            case 1:
                slots.set(0, lecture);
                break;
            case 2:
                slots.set(1, lecture);
                break;
            case 3:
                slots.set(2, lecture);
                break;
            case 4:
                slots.set(3, lecture);
                break;
            case 5:
                slots.set(4, lecture);
                break;
            case 6:
                slots.set(5, lecture);
                break;
            case 7:
                slots.set(6, lecture);
                break;
            case 8:
                slots.set(7, lecture);
                break;
            case 9:
                slots.set(8, lecture);
                break;
            case 10:
                slots.set(9, lecture);
        }
    }
}
