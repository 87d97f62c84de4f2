/*
 * Shows the subjects of one division, each with its order number in a badge, and starts attendance
 * taking when one is tapped. The subject is stored as the row's view tag at bind time and read
 * back in onSubjectClicked, which asks the hosting StandardSelectSubjectActivity's organization
 * API whether attendance can be taken for that level, timetable slot and division. When the check
 * returns status 200, navigateToAttendance packs the subject, division and the attendance data
 * passed to the constructor into a bundle and opens StudentAttendanceListActivity.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.SubjectItemBinding;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.StudentAttendanceListResponse;
import com.dalverix.touchapp.model.entity.response.SubjectResponse;
import com.dalverix.touchapp.view.activity.StandardSelectSubjectActivity;
import com.dalverix.touchapp.view.activity.StudentAttendanceListActivity;
import com.dalverix.touchapp.view.custom.CustomToast;

import java.util.List;

public class SubjectSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SubjectResponse> subjects;
    /**
     * Passed unchanged into the bundle for whichever subject is tapped.
     */
    private StudentAttendanceListResponse attendanceData;

    private int divisionId;

    public SubjectSelectAdapter(Context context,List<SubjectResponse> list, int divisionId, StudentAttendanceListResponse studentAttendanceListResponse) {
        this.context=context;
        this.subjects=list;
        this.divisionId=divisionId;
        this.attendanceData=studentAttendanceListResponse;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_select_subject_item, parent, false);
        return new SubjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubjectResponse subject = subjects.get(position);

        SubjectViewHolder subjectViewHolder = (SubjectViewHolder) holder;
        // The int order is concatenated into a String because setText(int) would treat the number
        // as a resource id.
        subjectViewHolder.binding.roundedTextView.setText(""+subject.getOrder());
        subjectViewHolder.binding.roundedTextView.setSolidColor("#EAEAEA");
        // The tag is what the click handler reads, so it must be set on the same view the listener
        // is attached to.
        subjectViewHolder.binding.subjectLayout.setTag(subject);
        subjectViewHolder.bind(subject);
        subjectViewHolder.binding.subjectLayout.setOnClickListener(view -> {onSubjectClicked(view);});
    }

    private void onSubjectClicked(View view) {
        if (view.getTag()!=null) {
            SubjectResponse subjectResponse=(SubjectResponse)view.getTag();
            // Clicks do nothing unless the adapter was created with a
            // StandardSelectSubjectActivity as its context.
            if (context instanceof StandardSelectSubjectActivity) {
                ((StandardSelectSubjectActivity) context).getOrganizationApi().checkAttendance((baseResponse -> {
                    navigateToAttendance(subjectResponse,baseResponse);
                }),subjectResponse.getOrganizationLevelId(), subjectResponse.getTimetableDetailId(), Integer.valueOf(divisionId));
            }
        }
    }

    /**
     * Casts the context without a check, which holds only because it is reached solely through
     * onSubjectClicked after its instanceof test.
     */
    private void navigateToAttendance(SubjectResponse subjectResponse, BaseResponse baseResponse) {
        try {
            if (baseResponse != null) {
                if (baseResponse.getStatus() == 200) {
                    Bundle bundle = new Bundle();
                    // Marks the attendance screen as taking new attendance rather than updating an
                    // existing record.
                    bundle.putBoolean("IS_UPDATE_ATTENDANCE", false);
                    bundle.putInt("FROM_MODULE", 7);
                    bundle.putInt("ORGANIZATION_LEVEL_ID", subjectResponse.getOrganizationLevelId());
                    bundle.putString("ORAGNIZATION_LEVEL_NAME", subjectResponse.getOrganizationLevelName());
                    bundle.putString("ATTENDANCE_SUBJECT", subjectResponse.getLectureName());
                    bundle.putInt("TIMETABLEDETAILID", subjectResponse.getTimetableDetailId());
                    bundle.putString("SINGLE_IN_A_DAY", ((StandardSelectSubjectActivity) context).getSingleInADay());
                    bundle.putInt("DIVISION_ID", divisionId);
                    bundle.putSerializable("ATTENDENCE_STUDENT_DATA", attendanceData);

                    ((StandardSelectSubjectActivity) context).launchActivity(context, StudentAttendanceListActivity.class, false, false, bundle);
                }else{
                    CustomToast.show(context,baseResponse.getMessage(),Toast.LENGTH_SHORT);
                }
            }
        }catch (Exception ex){
            Crashlytics.logException(ex);
        }
    }


    @Override
    public int getItemCount() {
        return subjects.size();
    }

    public final class SubjectViewHolder extends RecyclerView.ViewHolder {

        private SubjectItemBinding binding;
        public SubjectViewHolder(View itemView) {
            super(itemView);
            binding = (SubjectItemBinding) android.databinding.DataBindingUtil.bind(itemView);
        }

        public void bind(SubjectResponse subjectResponse){
            binding.setSubjectResponse(subjectResponse);
        }
    }

}
