/*
 * Lets the user pick one teacher from a list by tapping a row and confirming in dialog 17.
 * Confirming returns the chosen teacher to the calling activity with result code 225 and finishes
 * that activity. Each teacher's check flag drives the row checkbox on bind. When a teacher was
 * passed in as already selected, a tap moves the check flag to the tapped teacher across the whole
 * list, and a declined dialog moves it back to the original teacher. Without one, a tap changes
 * only the tapped row's checkbox, and a decline rebinds every row from the unchanged flags.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.databinding.TeacherDetailBinding;
import com.dalverix.touchapp.model.entity.communication.TeacherDetail;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TeacherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TabSelectionListener {

    private Context context;
    /**
     * Row of the last tap that opened the dialog; -1 means none, and then both dialog callbacks do
     * nothing.
     */
    private int selectedPosition = -1;
    private List<TeacherDetail> teachers = new ArrayList<>();
    private List<TeacherDetail> allTeachers = new ArrayList<>();
    /**
     * Teacher chosen before this list opened, possibly null; it decides how taps and declines
     * update the check marks.
     */
    private TeacherDetail selectedTeacher;

    public TeacherAdapter(Context context, List<TeacherDetail> teacher, TeacherDetail selectedTeacher) {
        this.context = context;
        this.teachers.addAll(teacher);
        this.selectedTeacher = selectedTeacher;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_teacher_items, parent, false);
        return new TeacherViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final TeacherDetail teacher = teachers.get(position);
        final TeacherViewHolder viewHolder = (TeacherViewHolder) holder;
        viewHolder.bindTeacher(teacher);

        //Bind teacher detail and set the action
        viewHolder.binding.selectTeacherCheckBox.setChecked(teacher.isCheck());
        // Only the checked case sets the custom drawable here.
        if (teacher.isCheck())
            viewHolder.binding.selectTeacherCheckBox.setButtonDrawable(R.drawable.check_custom);
        viewHolder.binding.teacherContainer.setOnClickListener(view -> {
            onTeacherClick(viewHolder, teacher, position, view);
        });
    }

    private void onTeacherClick(TeacherViewHolder viewHolder, TeacherDetail teacher, int position, View view) {
        // Tapping a row that is already checked just unchecks its box and opens no dialog.
        if (viewHolder.binding.selectTeacherCheckBox.isChecked()) {
            viewHolder.binding.selectTeacherCheckBox.setChecked(false);
        } else {
            if (selectedTeacher != null) {
                for (TeacherDetail teacher1 : teachers) {
                    // Teachers are matched by user role detail id, so every entry that shares the
                    // tapped id becomes checked.
                    if (teacher1.getUserRoleDetailId() == teacher.getUserRoleDetailId()) {
                        teacher1.setCheck(true);
                    } else {
                        teacher1.setCheck(false);
                    }
                }
                // A full refresh makes every row redraw from the new check flags.
                notifyDataSetChanged();
            } else {
                viewHolder.binding.selectTeacherCheckBox.setChecked(true);
                viewHolder.binding.selectTeacherCheckBox.setButtonDrawable(R.drawable.check_custom);
            }
            // Saved because the confirmed teacher is later looked up by this position.
            selectedPosition = position;
            // When there is no display name, the first and last names are joined with a space; the
            // result becomes the dialog title.
            String teacherName = teacher.getDisplayName() == null ? teacher.getFirstName() + " " + teacher.getLastName()
                    : teacher.getDisplayName();

            //Show dialog for change teacher
            CommonHelper.showConfirmationDialog(context,
                    teacherName,
                    context.getString(R.string.dialog_select_teacher),
                    context.getString(R.string.ok),
                    context.getString(R.string.Cancel),
                    false, this, 17);
        }
    }

    @Override
    public int getItemCount() {
        return teachers.size();
    }

    @Override
    public void onDialogDeclined(int dialogId) {
        // Restores the marks: with an original teacher, the flag moves back to it; without one,
        // the refresh resets the boxes from the flags, which the tap left unchanged.
        if (dialogId == 17 && selectedPosition != -1) {
            if (selectedTeacher != null) {
                for (TeacherDetail teacher : teachers) {
                    if (teacher.getUserRoleDetailId() == selectedTeacher.getUserRoleDetailId()) {
                        teacher.setCheck(true);
                    } else {
                        teacher.setCheck(false);
                    }
                }
                notifyDataSetChanged();
            } else
                notifyDataSetChanged();
        }
    }

    @Override
    public void onDialogConfirmed(int dialogId) {
        // Fetches the teacher at the saved position in the current list and returns it to the
        // caller.
        if (dialogId == 17 && selectedPosition != -1)
            finishWithTeacher(teachers.get(selectedPosition));
    }

    public final class TeacherViewHolder extends RecyclerView.ViewHolder {
        TeacherDetailBinding binding;

        public void bindTeacher(TeacherDetail teacherDetail) {
            binding.setTeacherDetail(teacherDetail);
        }

        public TeacherViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    private void finishWithTeacher(TeacherDetail teacher) {
        Bundle extras = new Bundle();
        extras.putSerializable("TEACHER_DATA", teacher);
        Intent intent = new Intent();
        // The teacher is nested in a Bundle under "TEACHER_DATA", which goes into the intent under
        // "TEACHER_BUNDLE"; the context must be a BaseActivity for the casts below.
        intent.putExtra("TEACHER_BUNDLE", extras);
        ((BaseActivity) context).setResult(225, intent);
        ((BaseActivity) context).finish();
    }

    public static void loadTeacherImage(ImageView imageView, String
            teacherImageUrl) {

        // A blank url shows the teacher icon at once; otherwise the icon is the placeholder for
        // the rounded load.
        Drawable placeHolderImage = ResourcesCompat.getDrawable(imageView.getContext().getResources(), R.drawable.teacher_icon, null);
        if (!StringUtils.isBlank(teacherImageUrl)) {
            CommonHelper.loadRoundedImage(imageView.getContext(),
                    teacherImageUrl, placeHolderImage, imageView);
        } else {
            imageView.setImageDrawable(placeHolderImage);
        }
    }

}
