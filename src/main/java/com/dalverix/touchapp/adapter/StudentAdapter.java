/*
 * Shows the students of one level in a RecyclerView in one of two modes chosen at construction. In
 * select mode a tap on a photo toggles a checkbox and reports the student to
 * SelectStudentActivity, and a dialog with request code 16 either returns the last checked student
 * or restores the initial check marks. In normal mode a tap opens the profile, and the options
 * icon offers detail, award, skill, edit and remove. Removal is confirmed through a dialog with
 * code 3 and then sent to the server. Name and division filters rebuild the displayed list from a
 * private full copy.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.databinding.StudentDetailBinding;
import com.dalverix.touchapp.model.entity.student.Division;
import com.dalverix.touchapp.model.entity.student.StudentDetail;
import com.dalverix.touchapp.presenter.StudentListPresenter;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.AddNewStudentActivity;
import com.dalverix.touchapp.view.activity.AwardActivity;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.activity.MyProfileActivity;
import com.dalverix.touchapp.view.activity.SelectStudentActivity;
import com.dalverix.touchapp.view.activity.SkillActivity;
import com.dalverix.touchapp.view.custom.ViewTooltip;
import com.dalverix.touchapp.view.fragment.StudentListFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class StudentAdapter extends RecyclerView.Adapter<StudentAdapter.StudentViewHolder> implements TabSelectionListener {

    /**
     * Full set copied in the constructor. Filters read from it, and afterwards only a confirmed
     * removal changes it.
     */
    private List<StudentDetail> allStudents = new ArrayList<>();
    /**
     * Student whose options menu was opened last; removal on dialog code 3 acts on it.
     */
    private StudentDetail selectedStudent = null;
    /**
     * Student that was checked when the screen opened; a declined code 16 dialog restores its
     * check mark by id.
     */
    private StudentDetail initialStudent = null;
    /**
     * Index into students of the most recently checked row, or -1 once a row is unchecked; the
     * confirmed code 16 dialog reads students at this index.
     */
    private int selectedPosition = -1;

    /**
     * Displayed rows, kept as a separate copy, so filtering and removal never change the list
     * passed to the constructor.
     */
    private List<StudentDetail> students = new ArrayList<>();
    private Context context;
    /**
     * Refreshed from the current user on every bind and passed to the edit screen.
     */
    private int userRoleDetailId;
    private final int levelId;
    private final boolean selectMode;
    /**
     * Its binding supplies the empty view and the list view that updateEmptyView switches, so it
     * must be set before any filter method runs.
     */
    private StudentListFragment studentListScreen;

    public StudentAdapter(Context context, List<StudentDetail> students, int levelId,
                          boolean selectMode, StudentListFragment studentListScreen, StudentDetail selectedStudent) {
        this.students.addAll(students);
        this.context = context;
        this.levelId = levelId;
        this.selectMode = selectMode;
        this.allStudents.addAll(this.students);
        this.studentListScreen = studentListScreen;
        this.initialStudent = selectedStudent;
    }

    @Override
    public StudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_student_items, parent, false);
        return new StudentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final StudentViewHolder holder, final int position) {
        final StudentDetail studentDetail = students.get(position);
        // Stores the displayed index in the item and tags the name text with the item for the
        // tooltip.
        studentDetail.setPosition(position);
        holder.bind(studentDetail);
        userRoleDetailId = ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId();
        holder.binding.studentNameText.setTag(studentDetail);
        // In select mode the profile image is also tagged, because onStudentClick toggles the
        // tagged student, and the options icon is hidden. The check_custom drawable is applied
        // here only for checked rows.
        if (selectMode) {
            holder.binding.studentProfileImage.setTag(studentDetail);
            holder.binding.optionsImage.setVisibility(View.GONE);
            holder.binding.selectStudentCheckBox.setChecked(studentDetail.isCheck());
            if (studentDetail.isCheck()) {
                holder.binding.selectStudentCheckBox.setButtonDrawable(R.drawable.check_custom);
            }
        } else {
            holder.binding.selectStudentCheckBox.setVisibility(View.GONE);
            holder.binding.selectStudentCheckBox.setChecked(false);
            // Students with the status PENDING_VERIFICATION, matched ignoring case, get a red
            // marker behind the photo; a blank or any other status gets the normal marker.
            if (!StringUtils.isBlank(studentDetail.getVerificationStatus()) && studentDetail.getVerificationStatus().equalsIgnoreCase("PENDING_VERIFICATION")) {
                holder.binding.selectionView.setBackground(ContextCompat.getDrawable(holder.binding.selectionView.getContext(), R.drawable.circle_background_red));
            } else {
                holder.binding.selectionView.setBackground(ContextCompat.getDrawable(holder.binding.selectionView.getContext(), R.drawable.circle_background));
            }

        }

        // position is the index at bind time and decides where the tooltip appears.
        holder.binding.studentNameText.setOnClickListener(view -> showNameTooltip(position, view));

        holder.binding.studentProfileImage.setOnClickListener(view -> onStudentClick(holder, position, studentDetail, view));

        // showPopupMenu records the student of this tag as the selected one, which removal acts on
        holder.binding.optionsImage.setTag(studentDetail);
        holder.binding.optionsImage.setOnClickListener(v -> showPopupMenu(holder, studentDetail, v));
    }

    private void showNameTooltip(int position, final View view) {
        if (view.getTag() != null && students != null && students.size() > 0) {
            StudentDetail studentDetail = (StudentDetail) view.getTag();
            String studentName = context.getString(R.string.user_display_name, studentDetail.getStudentFirstName(), studentDetail.getStudentLastName());
            // Names come from the user_display_name format with first and last name. With 24 rows
            // oneForth is 6 and lastChild is 20, so rows 20 to 23 show the tooltip above; lists of
            // up to 23 rows always show it below.
            int oneForth = students.size() / 4;
            int lastChild = students.size() - 4;
            // Short lists show the tooltip below; in longer lists the last rows show it above.
            if (oneForth <= 5) {
                CommonHelper.showTooltip(view, studentName, ViewTooltip.Position.BOTTOM);
            } else if (position >= lastChild) {
                CommonHelper.showTooltip(view, studentName, ViewTooltip.Position.TOP);
            } else {
                CommonHelper.showTooltip(view, studentName, ViewTooltip.Position.BOTTOM);
            }
        }
    }

    // Handles click events for the student
    private void onStudentClick(StudentViewHolder holder, int position, StudentDetail studentDetail, View v) {
        if (selectMode) {
            if (v.getTag() != null){
                StudentDetail tagStudentDetail = (StudentDetail) v.getTag();
                // Acts on the tagged student, which onBindViewHolder sets on the profile image
                // only in select mode.
                toggleCheck(holder, tagStudentDetail, position);
            }
        } else {
            // Outside select mode a tap opens the profile instead of changing any selection.
            openStudentProfile(studentDetail.getStudentId());
        }
    }

    // Shows the popup menu when options icon is clicked
    private void showPopupMenu(StudentViewHolder holder, StudentDetail studentDetail, View v) {
        // Records the tagged student before the menu appears, so a later removal confirmation
        // knows which student to remove.
        setSelectedStudent((StudentDetail) v.getTag());
        PopupMenu popup = new PopupMenu(context, holder.binding.optionsImage);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.student_popup_menu, popup.getMenu());
        Menu menu = popup.getMenu();
        // Award and skill items stay visible only when their app flags are true, and both are
        // hidden for students pending verification whatever the flags say.
        if (!ClassConnectApp.getBoolean("IS_SHOW_AWARD", false))
            menu.findItem(R.id.assignAwardForStudent).setVisible(false);
        if (!ClassConnectApp.getBoolean("IS_SHOW_SKILL", false))
            menu.findItem(R.id.assignSkillForStudent).setVisible(false);
        if (!StringUtils.isBlank(studentDetail.getVerificationStatus()) && studentDetail.getVerificationStatus().equalsIgnoreCase("PENDING_VERIFICATION")) {
            menu.findItem(R.id.assignAwardForStudent).setVisible(false);
            menu.findItem(R.id.assignSkillForStudent).setVisible(false);
        }
        popup.setOnMenuItemClickListener(item -> onPopupMenuItemClick(studentDetail, item));
        popup.show();
    }

    // Handles clicks on the popup menu items
    private boolean onPopupMenuItemClick(StudentDetail studentDetail, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.detailForStudent:
                Bundle detailBundle = new Bundle();
                // Detail always opens the profile with FROM_MODULE 1, while openStudentProfile
                // uses 0 for the signed-in user's own id.
                detailBundle.putInt("TEACHER_USER_ROLE_DETAIL_ID", ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
                detailBundle.putInt("USER_ROLE_DETAIL_ID", studentDetail.getStudentId());
                detailBundle.putInt("FROM_MODULE", 1);
                ((BaseActivity) context).launchActivity(context, MyProfileActivity.class, false, false, detailBundle);
                break;
            case R.id.assignAwardForStudent:
                Bundle bundle = new Bundle();
                bundle.putBoolean("Is_ASSIGN", true);
                bundle.putInt("LOGGEDIN_USER_ROLE_DETAIL_ID", ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
                bundle.putInt("USER_ROLE_DETAIL_ID", studentDetail.getStudentId());
                bundle.putString("ORG_DISPLAY_NAME", studentDetail.getStudentFirstName());
                // Award and skill launch only when the context is a BaseActivity; detail and edit
                // cast the context without that check.
                if (context instanceof BaseActivity)
                    ((BaseActivity) context).launchActivity(context, AwardActivity.class, false, false, bundle);
                break;

            case R.id.assignSkillForStudent:
                Bundle studentBundle = new Bundle();
                studentBundle.putBoolean("Is_ASSIGN", true);
                studentBundle.putInt("LOGGEDIN_USER_ROLE_DETAIL_ID", ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
                studentBundle.putInt("USER_ROLE_DETAIL_ID", studentDetail.getStudentId());
                studentBundle.putString("ORG_DISPLAY_NAME", studentDetail.getStudentFirstName());
                if (context instanceof BaseActivity)
                    ((BaseActivity) context).launchActivity(context, SkillActivity.class, false, false, studentBundle);
                break;

            case R.id.editStudent:
                Bundle editBundle = new Bundle();
                editBundle.putBoolean("IS_STUDENT_EDIT", true);
                editBundle.putInt("STUDENT_ID", studentDetail.getStudentId());
                editBundle.putInt("LEVEL_ID", levelId);
                // userRoleDetailId is the value stored by the last bind, not read again here.
                editBundle.putInt("USER_ROLE_DETAIL_ID", userRoleDetailId);
                editBundle.putSerializable("STUDENT_DETAIL", studentDetail);
                ((BaseActivity) context).launchActivity(context, AddNewStudentActivity.class, false, false, editBundle);
                break;

            case R.id.removeStudent:
                if (context instanceof BaseActivity) {
                    // The adapter is the dialog listener, and request code 3 comes back through
                    // onDialogConfirmed.
                    CommonHelper.showAlertDialog(context, context.getString(R.string.dialog_title_alert),
                            String.format(context.getString(R.string.dialog_msg_delete), context.getString(R.string.student)),
                            context.getString(R.string.ok), context.getString(R.string.Cancel),
                            false, this, 3);
                }
                break;
            default:
                break;
        }
        // Returns true for every item, marking the click as consumed.
        return true;
    }

    // Toggles the selection state of the student check box
    private void toggleCheck(StudentViewHolder holder, StudentDetail studentDetail, int position) {
        // Unchecking sets selectedPosition to -1 and removes the student from the activity's
        // selection; checking records this position and adds the student.
        if (studentDetail.isCheck()) {
            studentDetail.setCheck(false);
            holder.binding.selectStudentCheckBox.setChecked(false);
            holder.binding.selectStudentCheckBox.setButtonDrawable(R.drawable.check_custom);
            selectedPosition = -1;
            ((SelectStudentActivity) context).removeStudent(studentDetail);
        } else {
            studentDetail.setCheck(true);
            holder.binding.selectStudentCheckBox.setChecked(true);
            holder.binding.selectStudentCheckBox.setButtonDrawable(R.drawable.check_custom);
            selectedPosition = position;
            ((SelectStudentActivity) context).addStudent(studentDetail);
        }
        // Rebinds the row, so the checkbox and its drawable follow the model.
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    public final class StudentViewHolder extends RecyclerView.ViewHolder {

        StudentDetailBinding binding;

        public StudentViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        public void bind(StudentDetail profile) {
            binding.setStudentDetail(profile);
        }
    }

    // Filters the student list by name and division
    public void filterStudents(String charText, int divisionId) {
        // Both query and names are lowercased with the default locale. divisionId 0 means any
        // division, and an empty query keeps every student of the division. Example: first name
        // Alpha and last name Beta become alpha beta, which the query a b matches.
        charText = charText.toLowerCase(Locale.getDefault());
        students.clear();
        if (charText.length() == 0) {
            if (divisionId == 0) { // No division selected
                students.addAll(allStudents);
            } else {
                for (StudentDetail studentDetail : allStudents) {
                    if (divisionId == studentDetail.getDivisionId()) {
                        students.add(studentDetail);
                    }
                }
            }
        } else {
            for (StudentDetail student : allStudents) {
                try {
                    // Student Name filter
                    if (divisionId == 0) {
                        if (String.valueOf(student.getStudentFirstName() + " " + student.getStudentLastName()).toLowerCase(Locale.getDefault()).contains(charText))
                            students.add(student);
                    } else {
                        // Student Name and division filter
                        if (String.valueOf(student.getStudentFirstName() + " " + student.getStudentLastName()).toLowerCase(Locale.getDefault()).contains(charText)
                                && divisionId == student.getDivisionId()) {
                            students.add(student);
                        }
                    }
                } catch (Exception e) {
                    // An exception while reading a student is logged, and that student is left
                    // out.
                    Crashlytics.logException(e);
                }
            }
        }
        notifyDataSetChanged();
        // Runs after the refresh, so the empty view and the list follow the new size.
        updateEmptyView();
    }

    // Shows only the students of the given division; division id 0 shows all
    public void filterByDivision(Division selectedDivision, boolean filterByDivision) {
        // Division 0 keeps every student; otherwise division ids must match exactly.
        students.clear();
        if (selectedDivision.getDivisionId() == 0) {
            students.addAll(allStudents);
        } else {
            for (StudentDetail studentDetail : allStudents) {
                try {
                    if (studentDetail.getDivisionId() == selectedDivision.getDivisionId()) {
                        students.add(studentDetail);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
        notifyDataSetChanged();
        updateEmptyView();
        // Optionally sorts the result by name
        if (filterByDivision) {
            // Sorting after the first refresh notifies the adapter a second time.
            sortByName(selectedDivision);
        }
    }

    // Listener callback with the request code, e.g. 3 from the remove student dialog
    @Override
    public void onDialogConfirmed(int tabId) {
        // Request code 3 comes from the remove dialog in onPopupMenuItemClick; code 16 is the
        // selection confirmation.
        if (tabId == 3) {
            // Confirmed removal: the server takes the student out of this level, then the list
            StudentDetail student = getSelectedStudent();
            // Rows are removed only when the response status is 200. No failure callback is
            // passed, so any other outcome leaves the list as it is.
            new StudentListPresenter(context).removeStudent(levelId, student.getStudentId(), response -> {
                if (response.getStatus() == 200) {
                    // Removes the first element equal to the recorded student from both the
                    // displayed and the full list.
                    students.remove(student);
                    allStudents.remove(student);
                    notifyDataSetChanged();
                }
            }, null);
        } else if (tabId == 16) {
            if (selectedPosition != -1) {
                // Returns the student at the stored index of the current displayed list.
                finishWithResult(students.get(selectedPosition));
            }
        }
    }

    @Override
    public void onDialogDeclined(int tabId) {
        if (tabId == 16) {
            if (selectedPosition != -1) {
                // With an initial student, only the row whose id matches it is checked again;
                // without one, the check marks stay as they are and the rows are only redrawn.
                if (initialStudent != null) {
                    for (StudentDetail studentDetail : students) {
                        // If current student matches with the initial selected student from list then check it
                        if (studentDetail.getStudentId() == initialStudent.getStudentId()) {
                            studentDetail.setCheck(true);
                        } else {
                            studentDetail.setCheck(false);
                        }
                    }
                    notifyDataSetChanged();
                } else {
                    notifyDataSetChanged();
                }
            }
        }
    }

    // Finishes the activity with the selected student result
    private void finishWithResult(StudentDetail studentDetail) {
        Bundle bundle = new Bundle();
        // The student and level id are nested in a bundle under STUDENT_BUNDLE and returned with
        // result code 125 before the activity finishes, so the context must be
        // SelectStudentActivity.
        bundle.putSerializable("STUDENT_DETAIL", studentDetail);
        bundle.putInt("LEVEL_ID", levelId);

        Intent intent = new Intent();
        intent.putExtra("STUDENT_BUNDLE", bundle);

        ((SelectStudentActivity) context).setResult(125, intent);
        ((SelectStudentActivity) context).finish();
    }

    // Loads the student profile image
    public static void loadStudentImage(ImageView studentImage, String studentImagePath) {
        // A blank path shows the default student icon directly; otherwise the image loads rounded,
        // with that icon as placeholder.
        Drawable placeholder = ResourcesCompat.getDrawable(studentImage.getContext().getResources(), R.drawable.student_icon, null);
        if (!StringUtils.isBlank(studentImagePath)) {
            CommonHelper.loadRoundedImage(studentImage.getContext(), studentImagePath, placeholder, studentImage);
        } else {
            studentImage.setImageDrawable(placeholder);
        }
    }

    /**
     * Set by showPopupMenu; null until an options menu has been opened.
     */
    public StudentDetail getSelectedStudent() {
        return selectedStudent;
    }

    public void setSelectedStudent(StudentDetail student) {
        this.selectedStudent = student;
    }

    private void openStudentProfile(int studentId) {
        int fromModule = 0;
        // FROM_MODULE is 0 when the id equals the signed-in user's role detail id and 1 otherwise;
        // IS_TEACHER is always false here.
        if (studentId != ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId()) {
            fromModule = 1;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("TEACHER_USER_ROLE_DETAIL_ID", ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        bundle.putInt("USER_ROLE_DETAIL_ID", studentId);
        bundle.putInt("FROM_MODULE", fromModule);
        bundle.putBoolean("IS_TEACHER", false);
        if (context instanceof BaseActivity)
            ((BaseActivity) context).launchActivity(context, MyProfileActivity.class, false, false, bundle);
    }

    /**
     * Returns the live displayed list, not a copy.
     */
    public List<StudentDetail> getStudents() {
        return students;
    }

    /**
     * The nested scroll view holds the empty state and replaces the list whenever no student is
     * shown.
     */
    private void updateEmptyView() {
        if (students.isEmpty()) {
            studentListScreen.getBinding().nestedScrollView.setVisibility(View.VISIBLE);
            studentListScreen.getBinding().recyclerView.setVisibility(View.GONE);
        } else {
            studentListScreen.getBinding().nestedScrollView.setVisibility(View.GONE);
            studentListScreen.getBinding().recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void sortByName(Division selectedDivision) {
        try {
            // Sorts only the displayed list, and allStudents keeps its order. Any exception from
            // sorting is logged instead of thrown.
            Collections.sort(students, (StudentDetail1, StudentDetail2) -> compareByName(StudentDetail1, StudentDetail2));
            notifyDataSetChanged();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private static int compareByName(StudentDetail studentDetail1, StudentDetail studentDetail2) {
        // Compares first and last name joined by a space, ignoring case; a null part compares as
        // the text null. Example: alpha beta sorts before Alpha Gamma because b comes before g.
        return (studentDetail1.getStudentFirstName() + " " + studentDetail1.getStudentLastName()).compareToIgnoreCase(studentDetail2.getStudentFirstName() + " " + studentDetail2.getStudentLastName());
    }

    public void filterList(List<StudentDetail> filterStudentList, Division selectedDivision) {
        // Does nothing when no rows are shown or the argument is null. students is cleared before
        // the argument is read, so the argument must be a different list object from the one
        // getStudents returns.
        if (students != null && !students.isEmpty() && filterStudentList != null) {
            students.clear();
            List<StudentDetail> tempList = new ArrayList<>();
            // A null or 0 division keeps every given student. allStudents is not touched, so a
            // later filterStudents starts again from the full set.
            if (selectedDivision == null || selectedDivision.getDivisionId() == 0) {
                tempList.addAll(filterStudentList);
            } else {
                for (StudentDetail student : filterStudentList) {
                    if (selectedDivision.getDivisionId() == student.getDivisionId()) {
                        tempList.add(student);
                    }
                }
            }
            students.addAll(tempList);
            notifyDataSetChanged();
        }
    }
}
