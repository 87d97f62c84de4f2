/*
 * Builds the dialog's whole content in the constructor. It inflates the layout, adds a title, adds
 * one text row per lecture in list order, and makes OK dismiss the dialog.
 */
package com.dalverix.touchapp.view.custom;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.AttendanceDialogBaseBinding;
import com.dalverix.touchapp.model.entity.response.AttendanceDetailResponse;

import java.util.List;

/**
 * Dialog listing a day's attendance lecture by lecture: each row names the lecture, its subject
 * and the status taken. OK closes it.
 */
public class AttendanceListView extends Dialog {

    public AttendanceListView(Context context, List<AttendanceDetailResponse> lectures) {
        super(context);
        AttendanceDialogBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_student_attendance_layout, null, false);
        // This gives the layout's binding expressions access to this dialog.
        binding.setAttendanceView(this);
        setContentView(binding.getRoot());

        TextView title = new TextView(context);
        title.setText(R.string.attendance);
        binding.dialogTitleLayout.addView(title);
        // An empty list leaves only the title and the OK button.
        for (AttendanceDetailResponse lecture : lectures) {
            TextView row = new TextView(context);
            // Example: lecture "L1", subject "Maths" and status "P" give "L1 (Maths): P".
            // Concatenation prints a null part as "null".
            row.setText(lecture.getLectureName() + " (" + lecture.getAttendanceSubjectName() + "): "
                    + lecture.getAttendanceStatus());
            binding.attendanceList.addView(row);
        }
        binding.okButton.setText(R.string.ok);
        binding.okButton.setOnClickListener(v -> dismiss());
    }
}
