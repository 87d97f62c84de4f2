/*
 * Turns a tap on a division row into the matching attendance screen. When the host is a
 * DivisionListActivity, the click reads that activity's multiple-in-a-day setting. For
 * "MULTIPLE_IN_A_DAY" it loads the division's student attendance at once and opens
 * StandardSelectSubjectActivity. Otherwise it first asks the activity's attendance presenter to
 * check attendance, and on a 200 status it loads the same student list and opens
 * StudentAttendanceListActivity. Both paths use the organization level of the StandardDivision
 * given at construction plus the row's division id. Both show a toast for a server error or no
 * students, and log exceptions to Crashlytics instead of throwing.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.databinding.DivisionItemBinding2;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.StandardDivision;
import com.dalverix.touchapp.model.entity.response.StudentAttendanceListResponse;
import com.dalverix.touchapp.model.entity.student.Division;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.view.activity.DivisionListActivity;
import com.dalverix.touchapp.view.activity.StandardSelectSubjectActivity;
import com.dalverix.touchapp.view.activity.StudentAttendanceListActivity;
import com.dalverix.touchapp.view.custom.CustomToast;

import java.util.List;

/**
 * Adapter class use for Division List
 */
public class DivisionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Division> divisions;
    /**
     * The context is also treated as the host activity and cast to DivisionListActivity for
     * helper, presenter and navigation calls.
     */
    private Context context;
    /**
     * Holds one organization level for every row, whose id and name go into each attendance
     * request and screen bundle.
     */
    private StandardDivision standardDivision;

    public DivisionListAdapter(Context context, List<Division> divisions, StandardDivision standDivision) {
        this.divisions = divisions;
        this.context = context;
        standardDivision = standDivision;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_division_list_item_layout, parent, false);

        return new DivisionListAdapter.DivisionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        Division division = divisions.get(position);
        final DivisionViewHolder divisionViewHolder = (DivisionViewHolder) holder;
          divisionViewHolder.bind(division);

        // The lambda keeps the position from this bind. The adapter itself never changes the list,
        // so the index stays valid until the caller changes it.
        divisionViewHolder.binding.container.setOnClickListener(view -> onAttendanceClick(position, view));
    }

    private void onAttendanceClick(int position, final View view) {


         // Any other host context makes the click do nothing.
         if(context instanceof DivisionListActivity){

             Division division = divisions.get(position);
             String multipleInADay = ((DivisionListActivity) context).getMultipleInADay();


             // The comparison ignores case. Any other value goes through the attendance check
             // before the student list is loaded.
             if(multipleInADay.equalsIgnoreCase("MULTIPLE_IN_A_DAY")){
                 ((DivisionListActivity) context).getDivisionHelper().loadStudentAttendance(response-> openAttendanceStudents(division,(StudentAttendanceListResponse) response), standardDivision.getOrganizationLevelId(), division.getDivisionId());
             }
             else{
                 ((DivisionListActivity) context).getAttendancePresenter().checkAttendance(response-> fetchAttendance(division,(BaseResponse) response), standardDivision.getOrganizationLevelId(),null,division.getDivisionId());
             }

         }
    }

    private void openAttendanceStudents(Division division,StudentAttendanceListResponse response){

        // A null response ends the click silently, with no toast.
        if (response == null) {
            return;
        }

        try{

            // Only status 200 counts as success. Any other status shows the server's message.
            if (response.getStatus() == 200) {

                // A null member list and an empty one are treated alike: both show the no-student
                // toast instead of opening a screen.
                if(response.getAttendanceMemberList()!= null && !response.getAttendanceMemberList().isEmpty()){


                    Bundle bundle = new Bundle();
                    bundle.putInt("ORGANIZATION_LEVEL_ID", standardDivision.getOrganizationLevelId());
                    bundle.putInt("DIVISION_ID", division.getDivisionId());
                    // The full response is put in the bundle. putSerializable only accepts it
                    // because the response type is Serializable.
                    bundle.putSerializable("ATTENDENCE_STUDENT_DATA", response);
                    // The key reads SINGLE_IN_A_DAY, but it carries the activity's
                    // multiple-in-a-day value unchanged.
                    bundle.putString("SINGLE_IN_A_DAY", ((DivisionListActivity) context).getMultipleInADay());

                    ((DivisionListActivity) context).openActivity(context, StandardSelectSubjectActivity.class, false, false, bundle);

                }else{

                    CommonHelper.showToast(context, context.getString(R.string.no_student_found), Toast.LENGTH_SHORT);
                }

            } else {

                CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);

            }

        } catch (Exception exp) {

            // Exceptions, including a failed cast of the context, are logged rather than thrown,
            // so the click ends with nothing visible.
            Crashlytics.logException(exp);
        }
    }

    /**
     * This is the second step of the other path: a 200 from the attendance check triggers the
     * student list load, and only that inner response decides whether a screen opens.
     */
    private void fetchAttendance(Division division, BaseResponse response) {
        if (response == null) {
            return;
        }

        try {

            if (response.getStatus() == 200) {

            ((DivisionListActivity) context).getDivisionHelper().loadStudentAttendance(new ResponseCallback() {
                @Override
                public void getResponse(Object responseObject) {

                    handleAttendanceResponse((StudentAttendanceListResponse) responseObject);
                }

                //Handles the student attendance list response
                public void handleAttendanceResponse(StudentAttendanceListResponse response) {
                    if (response == null) {
                        return;
                    }

                    try {

                        // The success and empty-list rules here match openAttendanceStudents, but
                        // this branch sends ids and names instead of the response itself.
                        if (response.getStatus() == 200) {

                            if(response.getAttendanceMemberList()!= null && !response.getAttendanceMemberList().isEmpty()){

                                Bundle bundle = new Bundle();
                                bundle.putBoolean("IS_UPDATE_ATTENDANCE", false);
                                bundle.putInt("FROM_MODULE", 7);
                                bundle.putInt("ORGANIZATION_LEVEL_ID", standardDivision.getOrganizationLevelId());
                                bundle.putString("ORAGNIZATION_LEVEL_NAME", standardDivision.getOrganizationLevelName());
                                // The organization level name is sent twice, as the level name and
                                // as the subject.
                                bundle.putString("ATTENDANCE_SUBJECT", standardDivision.getOrganizationLevelName());
                                bundle.putInt("DIVISION_ID", division.getDivisionId());
                                bundle.putString("SINGLE_IN_A_DAY", ((DivisionListActivity) context).getMultipleInADay());
                                ((DivisionListActivity) context).openActivity(context, StudentAttendanceListActivity.class, false, false, bundle);
                            }else{

                                CommonHelper.showToast(context, context.getString(R.string.no_student_found), Toast.LENGTH_SHORT);
                            }

                        } else {

                            CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);

                        }

                    } catch (Exception exp) {

                        Crashlytics.logException(exp);
                    }
                }
            }, standardDivision.getOrganizationLevelId(),division.getDivisionId());


            }

            else {

                // A non-200 from the attendance check stops here with the server's message, and
                // the student list is never requested.
                CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);

            }
        } catch (Exception exp) {

            // This catch covers exceptions before the inner request is made. Failures inside the
            // callback are caught by its own try block.
            Crashlytics.logException(exp);
        }

    }

    @Override
    public int getItemCount() {
        return divisions.size();
    }

    /**
     * View Holder of Division List
     */
    public class DivisionViewHolder extends RecyclerView.ViewHolder {
        DivisionItemBinding2 binding;

        public DivisionViewHolder(View itemView) {
            super(itemView);
            binding = (DivisionItemBinding2) DataBindingUtil.bind(itemView);
        }

        public void bind(Division division){
            binding.setDivision(division);
        }
    }



}
