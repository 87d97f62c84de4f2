/*
 * Shows a teacher's academic levels, writing a summary of subjects and divisions into each level
 * model while binding. Levels with subjects get each subject followed by its divisions; levels
 * without subjects get just their division names. The readOnly flag controls whether the
 * board-and-medium text is shown.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.AbstractAcademicLevelBinding;
import com.dalverix.touchapp.model.entity.myProfile.AcademicDivisionDetails;
import com.dalverix.touchapp.model.entity.myProfile.AcademicLevelDetails;
import com.dalverix.touchapp.model.entity.myProfile.AcademicSubjectDetails;

import java.util.ArrayList;
import java.util.List;

public class TeacherLevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AcademicLevelDetails> levels;
    private Context context;
    private Boolean readOnly;

    /**
     * Copies the given list into a new ArrayList, so later changes to the caller's list are not
     * reflected; a null list throws at addAll.
     */
    public TeacherLevelAdapter(Context context, List<AcademicLevelDetails> levels, Boolean readOnly) {
        this.context = context;
        this.levels = new ArrayList<>();
        this.levels.addAll(levels);
        this.readOnly = readOnly;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_teacher_level_layout, parent, false);
        return new TeacherLevelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AcademicLevelDetails academicLevel = levels.get(position);
        TeacherLevelViewHolder levelViewHolder = (TeacherLevelViewHolder) holder;
        // readOnly is unboxed here, so it must not be null.
        if (readOnly) {
            levelViewHolder.binding.boardAndMediumText.setVisibility(View.GONE);
        } else {
            levelViewHolder.binding.boardAndMediumText.setVisibility(View.VISIBLE);
        }
        List<String> subjectNames = new ArrayList<>();
        // The subject list takes priority over the level's division list. Example: subjects Math
        // with divisions A and B and Science with C produce "Math( A,B ), Science( C )".
        if (academicLevel.getSubjectList() != null && !academicLevel.getSubjectList().isEmpty()) {
            for (AcademicSubjectDetails academicSubjectDetails : academicLevel.getSubjectList()) {
                List<String> divisionNames = new ArrayList<>();
                // Each subject's division list must be non-null; the joined names are also written
                // back into the subject model.
                for (AcademicDivisionDetails academicDivisionDetails : academicSubjectDetails.getDivisionList()) {
                    divisionNames.add(academicDivisionDetails.getDivisionName());
                }
                String rollNumbers = TextUtils.join(",", divisionNames);
                academicSubjectDetails.setDivisionName(rollNumbers);
                subjectNames.add(academicSubjectDetails.getSubjectName() + "( " + rollNumbers + " )");
            }
            String subjectName = TextUtils.join(", ", subjectNames);
            if (subjectNames.size() > 0) {
                academicLevel.setSubjectName(subjectName);
            }
        } else if (academicLevel.getDivisionList() != null && !academicLevel.getDivisionList().isEmpty()) {
            List<String> divisionNames = new ArrayList<>();
            for (AcademicDivisionDetails academicDivisionDetails : academicLevel.getDivisionList()) {
                divisionNames.add(academicDivisionDetails.getDivisionName());
            }
            String subjectName = TextUtils.join(",", divisionNames);
            academicLevel.setSubjectName(subjectName);
        }
        // Binding happens after the summary is written so the layout sees the updated subject
        // name.
        levelViewHolder.bind(academicLevel);
    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    public class TeacherLevelViewHolder extends RecyclerView.ViewHolder {

        AbstractAcademicLevelBinding binding;

        public TeacherLevelViewHolder(View itemView) {
            super(itemView);
            binding = (AbstractAcademicLevelBinding) android.databinding.DataBindingUtil.bind(itemView);

        }

        public void bind(AcademicLevelDetails academicLevel) {
            binding.setAcademicLevel(academicLevel);
        }
    }
}
