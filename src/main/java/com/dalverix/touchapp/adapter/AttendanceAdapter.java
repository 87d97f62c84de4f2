/*
 * Displays student attendance rows in a RecyclerView and lets a tap on a row advance that
 * student's status. Filtering, resetting and sorting change the displayed list in place and
 * rebuild it from a private copy of the full set. Filtering and resetting report empty or
 * non-empty results back to the hosting activity. The context is cast to
 * StudentAttendanceListActivity during status cycling and filtering, so the adapter must be
 * created with that activity.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.StudentAttendanceBinding;
import com.dalverix.touchapp.model.entity.response.StudentAttendanceList;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.StudentAttendanceListActivity;
import com.dalverix.touchapp.view.custom.ViewTooltip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class AttendanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Unfiltered source for filter and resetFilter; filled once in the constructor and never
     * reordered by sorting.
     */
    private List<StudentAttendanceList> allAttendance = new ArrayList<>();
    private List<StudentAttendanceList> displayedAttendance = new ArrayList<>();
    private Context context;

    public AttendanceAdapter(Context context, List<StudentAttendanceList> attendance) {
        // Keeps a reference to the caller's list rather than a copy, so that list shrinks, grows
        // and reorders with every filter, reset and sort.
        this.displayedAttendance = attendance;
        this.context = context;
        // Copies the items, so clearing the displayed list during filtering leaves the full set
        // intact.
        this.allAttendance.addAll(attendance);
    }

    @Override
    public AttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_student_attendance_list_item, parent, false);
        return new AttendanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final StudentAttendanceList studentAttendance = displayedAttendance.get(position);
        // Writes the current displayed index into the item, and the profile image is tagged with
        // the same item, which showNameTooltip reads back.
        studentAttendance.setPosition(position);
        AttendanceViewHolder attendanceViewHolder = (AttendanceViewHolder) holder;
        attendanceViewHolder.bind(studentAttendance);
        // false only draws the icon for the current status; it does not advance it.
        updateAttendanceStatus(attendanceViewHolder, studentAttendance, false);

        attendanceViewHolder.binding.memberProfileImage.setTag(studentAttendance);
        attendanceViewHolder.binding.attendanceLayout.setOnClickListener(v -> onAttendanceClick(attendanceViewHolder, studentAttendance, v));
        // The position captured here is the index at bind time, and it decides where the tooltip
        // appears.
        attendanceViewHolder.binding.memberProfileImage.setOnClickListener(v -> showNameTooltip(position, v));
    }

    private void onAttendanceClick(AttendanceViewHolder attendanceViewHolder, StudentAttendanceList studentAttendance, View v) {
        // Passing true advances the item's status one step and redraws the icon in this row
        // directly, without notifying the adapter.
        updateAttendanceStatus(attendanceViewHolder, studentAttendance, true);
    }

    private void showNameTooltip(int position, final View view) {
        if (view.getTag() != null && displayedAttendance != null && displayedAttendance.size() > 0) {
            StudentAttendanceList studentAttendanceList = (StudentAttendanceList) view.getTag();
            // oneForth <= 5 holds for up to 23 rows. Example: 24 rows give oneForth 6 and
            // lastChild 20, so rows 20 to 23 show the tooltip above and rows 0 to 19 below.
            int oneForth = displayedAttendance.size() / 4;
            int lastChild = displayedAttendance.size() - 4;
            // Short lists show the tooltip below; in longer lists the last rows show it above.
            if (oneForth <= 5) {
                CommonHelper.showTooltip(view, studentAttendanceList.getMemberName(), ViewTooltip.Position.BOTTOM);
            } else if (position >= lastChild) {
                CommonHelper.showTooltip(view, studentAttendanceList.getMemberName(), ViewTooltip.Position.TOP);
            } else {
                CommonHelper.showTooltip(view, studentAttendanceList.getMemberName(), ViewTooltip.Position.BOTTOM);
            }
        }
    }

    // Shows the status icon; on click moves the status to the next one
    private void updateAttendanceStatus(AttendanceViewHolder attendanceViewHolder, StudentAttendanceList studentAttendance, boolean isClicked) {
        // Statuses are matched case-insensitively against string resources. The click cycle goes
        // from present to late, from late to half day or absent, from half day to absent and from
        // absent back to present. A status matching none of the four leaves both the icon and the
        // item unchanged.
        if (studentAttendance.getAttendanceStatus().equalsIgnoreCase(context.getString(R.string.attendance_present))) {
            if (isClicked) {
                attendanceViewHolder.binding.selectionImage.setImageResource(R.drawable.attendance_late);
                studentAttendance.setAttendanceStatus(context.getString(R.string.attendance_late));
            } else {
                attendanceViewHolder.binding.selectionImage.setImageResource(R.drawable.attendance_present);
            }
        } else if (studentAttendance.getAttendanceStatus().equalsIgnoreCase(context.getString(R.string.attendance_late))) {
            if (isClicked) {

                // Half day is reachable only when the activity reports SINGLE_IN_A_DAY; otherwise
                // late goes straight to absent.
                if (((StudentAttendanceListActivity) (context)).getSingleInADay().equalsIgnoreCase("SINGLE_IN_A_DAY")) {
                    studentAttendance.setAttendanceStatus(context.getString(R.string.attendance_half_day));
                    attendanceViewHolder.binding.selectionImage.setImageResource(R.mipmap.attendance_half_day);
                } else {
                    studentAttendance.setAttendanceStatus(context.getString(R.string.attendance_absent));
                    attendanceViewHolder.binding.selectionImage.setImageResource(R.drawable.attendance_absent);
                }
            } else {
                attendanceViewHolder.binding.selectionImage.setImageResource(R.drawable.attendance_late);
            }
        } else if (studentAttendance.getAttendanceStatus().equalsIgnoreCase(context.getString(R.string.attendance_half_day))) {
            if (isClicked) {
                attendanceViewHolder.binding.selectionImage.setImageResource(R.drawable.attendance_absent);
                studentAttendance.setAttendanceStatus(context.getString(R.string.attendance_absent));
            } else {
                attendanceViewHolder.binding.selectionImage.setImageResource(R.mipmap.attendance_half_day);
            }
        } else if (studentAttendance.getAttendanceStatus().equalsIgnoreCase(context.getString(R.string.attendance_absent))) {
            if (isClicked) {
                attendanceViewHolder.binding.selectionImage.setImageResource(R.drawable.attendance_present);
                studentAttendance.setAttendanceStatus(context.getString(R.string.attendance_present));
            } else {
                attendanceViewHolder.binding.selectionImage.setImageResource(R.drawable.attendance_absent);
            }
        }
    }

    @Override
    public int getItemCount() {
        return displayedAttendance.size();
    }

    public class AttendanceViewHolder extends RecyclerView.ViewHolder {
        StudentAttendanceBinding binding;

        public AttendanceViewHolder(View view) {
            super(view);
            // Binds the generated binding to the inflated row once per holder; bind then only
            // swaps the bound item.
            binding = DataBindingUtil.bind(view);
        }

        public void bind(StudentAttendanceList profile) {
            binding.setStudentAttendance(profile);
        }
    }

    /**
     * A blank path shows the default student icon directly; otherwise the image loads rounded,
     * with that icon as placeholder.
     */
    public static void loadStudentImage(ImageView studentImage, String studentImagePath) {
        Drawable placeholder = ResourcesCompat.getDrawable(studentImage.getContext().getResources(), R.drawable.student_icon, null);
        if (!StringUtils.isBlank(studentImagePath)) {
            CommonHelper.loadRoundedImage(studentImage.getContext(), studentImagePath, placeholder, studentImage);
        } else {
            studentImage.setImageDrawable(placeholder);
        }
    }

    /**
     * Returns the live displayed list, not a copy, so callers see the current filter, sort order
     * and any status changes made by clicks.
     */
    public List<StudentAttendanceList> getAttendanceList() {
        return displayedAttendance;
    }

    public void filter(String charText) {
        // Lowercasing with the default locale on both sides makes matching ignore case. An empty
        // query restores every item.
        charText = charText.toLowerCase(Locale.getDefault());
        displayedAttendance.clear();
        if (charText.length() == 0) {
            displayedAttendance.addAll(allAttendance);
            ((StudentAttendanceListActivity) (context)).setListVisibility(true);
        } else {
            for (StudentAttendanceList studentAttendanceList : allAttendance) {
                // String.valueOf turns a null member name into the text null, so a missing name
                // does not throw. Any other exception for a row is logged and that row is skipped.
                try {
                    // Student Name filter
                    if (String.valueOf(studentAttendanceList.getMemberName()).toLowerCase(Locale.getDefault()).contains(charText)) {
                        displayedAttendance.add(studentAttendanceList);
                        ((StudentAttendanceListActivity) (context)).setListVisibility(true);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
        // Runs after either branch, so an empty full list or a query with no match hides the list;
        // before this, visibility is set true on each match.
        if (displayedAttendance.isEmpty()) {
            ((StudentAttendanceListActivity) (context)).setListVisibility(false);
        }
        notifyDataSetChanged();
    }

    private static int compareByName(StudentAttendanceList studentDetail1, StudentAttendanceList studentDetail2) {
        // Case-insensitive comparison of member names; a null name throws, and sortByName catches
        // it.
        return studentDetail1.getMemberName().compareToIgnoreCase(studentDetail2.getMemberName());
    }

    public void sortByName() {
        try {
            // Sorts only the displayed list; allAttendance keeps its original order, so the next
            // filter or reset shows unsorted rows.
            Collections.sort(displayedAttendance, (first, second) ->
                    AttendanceAdapter.compareByName(first, second));
            notifyDataSetChanged();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    public void resetFilter() {
        // Restores whenever the full list is non-empty, even if the displayed list is empty.
        if (displayedAttendance != null) {
            // With an empty full list nothing changes and no refresh is sent.
            if (allAttendance != null && !allAttendance.isEmpty()){
                displayedAttendance.clear();
                displayedAttendance.addAll(allAttendance);
                ((StudentAttendanceListActivity) (context)).setListVisibility(true);
                notifyDataSetChanged();
            }
        }
    }

}
