/*
 * Shows timetable lectures in one of two row layouts: a detail layout for teachers and a simpler
 * one for everyone else. getItemViewType reads the current user's role, so every row in the list
 * gets the same type. onCreateViewHolder and onBindViewHolder both branch on that type, creating
 * and then casting the matching holder.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.TimetableDetailBaseBinding;
import com.dalverix.touchapp.databinding.TimetableItemBaseBinding;
import com.dalverix.touchapp.model.entity.timetable.TimeTableLecture;

import java.util.List;

public class TimeTableLectureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<TimeTableLecture> lectures;
    /**
     * 0 selects the teacher layout. onCreateViewHolder and onBindViewHolder test the literal 0, so
     * these values and those tests must change together.
     */
    private final int teacherViewType = 0;
    private final int studentViewType = 1;

    public TimeTableLectureAdapter(Context context, List<TimeTableLecture> lectures) {
        this.context = context;
        this.lectures = lectures;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lecture_items, parent, false);
            return new TeacherLectureViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lecture_items_student, parent, false);
            return new StudentLectureViewHolder(view);
        }

    }


    @Override
    public int getItemViewType(int position) {
        // The comparison is case-sensitive and depends only on the role, never on the position.
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("TEACHER_ROLE")) {
            return teacherViewType;
        } else {
            return studentViewType;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimeTableLecture lecture = lectures.get(position);
        // The type is read again here so the cast matches the holder that onCreateViewHolder built
        // for it.
        if (getItemViewType(position) == 0) {
            TeacherLectureViewHolder vhTeacherLectures = (TeacherLectureViewHolder) holder;
            // Both layouts get the same fill colour on every bind.
            vhTeacherLectures.binding.orderView.setSolidColor("#F0F0F0");
            vhTeacherLectures.bind(lecture);
        } else {
            StudentLectureViewHolder vhStudentLectures = (StudentLectureViewHolder) holder;
            vhStudentLectures.binding.orderView.setSolidColor("#F0F0F0");
            vhStudentLectures.bind(lecture);
        }
    }

    @Override
    public int getItemCount() {
        return lectures.size();
    }

    public List<TimeTableLecture> getLectures() {
        // Returns the list the adapter draws from, not a copy.
        return lectures;
    }

    public void setLectures(List<TimeTableLecture> lectures) {
        // Only replaces the reference. Nothing here notifies the view, so the rows change only
        // after a later notify or rebind.
        this.lectures = lectures;
    }

    public class StudentLectureViewHolder extends RecyclerView.ViewHolder {
        TimetableItemBaseBinding binding;

        public void bind(TimeTableLecture lecture) {
            binding.setLecture(lecture);
        }

        public StudentLectureViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public class TeacherLectureViewHolder extends RecyclerView.ViewHolder {
        TimetableDetailBaseBinding binding;

        public void bind(TimeTableLecture lecture) {
            binding.setLecture(lecture);
        }

        public TeacherLectureViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

}
