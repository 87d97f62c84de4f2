/*
 * Lists attendance records and opens the student attendance screen in update mode when a row's
 * edit button is tapped. The mode string chooses each row's title: MULTIPLE_IN_A_DAY, matched
 * case-insensitively, shows the subject name, and any other value shows the organization level
 * name. The same mode string is forwarded to the next screen.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.AttendanceStoryItemBindingBase;
import com.dalverix.touchapp.model.entity.response.AttendanceStoryResponse;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.activity.StudentAttendanceListActivity;

import java.util.List;

public class AttendanceAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<AttendanceStoryResponse> items;
    /**
     * Compared with equalsIgnoreCase on every bind, so it must not be null.
     */
    private String mode;

    public AttendanceAdapter2(Context context, List<AttendanceStoryResponse> items, String mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_attendance_items, parent, false);
        return new AttendanceViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttendanceStoryResponse item = items.get(position);
        AttendanceViewHolder viewHolder = (AttendanceViewHolder) holder;
        // The data-binding variable is set first, then the title is overwritten according to the
        // mode.
        viewHolder.bind(item);

        if (mode.equalsIgnoreCase("MULTIPLE_IN_A_DAY")) {
            viewHolder.binding.dateText.setText(item.getAttendanceSubjectName());
        } else {
            viewHolder.binding.dateText.setText(item.getOrganizationLevelDisplayName());
        }

        viewHolder.binding.editButton.setOnClickListener(view -> openAttendanceList(item, view));
    }

    /**
     * Does nothing unless the context is a BaseActivity. Otherwise it passes the record's master,
     * level and division ids, the last editor and the update flag.
     */
    private void openAttendanceList(AttendanceStoryResponse item, View view) {
        if (context instanceof BaseActivity) {
            Bundle bundle = new Bundle();
            bundle.putInt("FROM_MODULE", 6);
            bundle.putBoolean("IS_UPDATE_ATTENDANCE", true);
            bundle.putInt("ATTENDENCE_MASTER_ID", item.getAttendanceMasterId());
            bundle.putInt("ORGANIZATION_LEVEL_ID", item.getOrganizationLevelId());
            bundle.putInt("DIVISION_ID", item.getDivisionId());
            bundle.putString("LAST_MODIFIED_BY", item.getLastModifiedBy());
            // The mode is passed under the key SINGLE_IN_A_DAY whatever its value.
            bundle.putString("SINGLE_IN_A_DAY", mode);
            (( BaseActivity ) context).openActivity( context, StudentAttendanceListActivity.class, false, false,bundle );
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends to the list passed to the constructor and rebinds all rows.
     */
    public void addItems(List<AttendanceStoryResponse> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public class AttendanceViewHolder extends RecyclerView.ViewHolder {
        AttendanceStoryItemBindingBase binding;

        public AttendanceViewHolder(View itemView) {
            super(itemView);
            binding = (AttendanceStoryItemBindingBase) DataBindingUtil.bind(itemView);
        }

        public void bind(AttendanceStoryResponse brief) {
            binding.setAttendanceStory(brief);
        }
    }

}
