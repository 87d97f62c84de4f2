/*
 * Shows a bottom sheet listing organization levels taken from its arguments, adds an All entry
 * when none is present, and applies the tapped level as a filter on the attendance list. The
 * arguments are read in onCreate, and setupDialog builds the list and configures the sheet
 * behavior. A row tap goes through onDialogAction to AttendanceFragment's static instance, and
 * then the sheet closes. Swiping the sheet fully hidden also dismisses the fragment.
 */
package com.dalverix.touchapp.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dialog.DialogCallback;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.AttendanceStandardAdapter;
import com.dalverix.touchapp.databinding.NewAccountBinding;
import com.dalverix.touchapp.model.entity.attendence.AttendanceStandradDetail;
import com.dalverix.touchapp.model.entity.response.AttendanceStandardResponse;
import com.dalverix.touchapp.util.ScreenMetrics;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import java.util.ArrayList;
import java.util.List;

public class AttendanceStandardDialog extends BottomSheetDialogFragment implements DialogCallback, OnItemActionListener {

    /**
     * Behavior read from the sheet's parent view in setupDialog, where its peek height is set.
     */
    BottomSheetBehavior bottomSheet;
    android.support.v4.app.FragmentActivity hostActivity;
    CoordinatorLayout.Behavior coordinatorBehavior;
    NewAccountBinding binding;
    private AttendanceStandardAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List<AttendanceStandradDetail> standardList;
    List<AttendanceStandardResponse> attendanceList;
    private Context context;
    /**
     * Placeholder row named All, added to the list when it has no such entry.
     */
    AttendanceStandradDetail allOption;

    public static AttendanceStandardDialog newInstance(Bundle bundle) {
        AttendanceStandardDialog f = new AttendanceStandardDialog();
        f.setArguments(bundle);
        return f;
    }

    /**
     * Dismisses the fragment once the sheet is swiped fully hidden.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
            new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        AttendanceStandardDialog.this.dismiss();
                    }
                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset) {

                }
            };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        allOption = new AttendanceStandradDetail();
        Bundle bundle = getArguments();
        if (bundle != null) {
            standardList = (ArrayList) bundle.getSerializable("ATTENDANCE STANDARD LIST");
            attendanceList = (ArrayList) bundle.getSerializable("ATTENDANCE LIST");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // The cast means attaching to any activity that is not a support FragmentActivity throws
        // ClassCastException.
        hostActivity = (android.support.v4.app.FragmentActivity) activity;
        super.onAttach(activity);
    }


    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.attendance_standard, null);
        binding = DataBindingUtil.bind(contentView);
        binding.recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));


        // Add an "All" entry unless the list already has one
        boolean isAvail=false;

        // A list that already has a level named All is left unchanged, so the entry is not added
        // twice.
        if(standardList!=null && !standardList.isEmpty()){
            for(AttendanceStandradDetail object: standardList) {
                if (object.getOrganizationLevelName().equals("All")) {
                 isAvail=true;
                 break;
                }
            }

        }
        if(!isAvail && standardList!=null){
            allOption.setOrganizationLevelName("All");
            standardList.add(allOption);
        }

        // With no standards, no adapter is set and the sheet stays empty.
        if (standardList != null && !standardList.isEmpty()) {
            adapter = new AttendanceStandardAdapter(getActivity(), standardList, this, this, dialog);
            binding.recyclerView.setAdapter(adapter);
        }

        dialog.setContentView(contentView);
        // Once setContentView has run, the content's parent is the sheet container in a
        // CoordinatorLayout, so its layout params carry the behavior.
        coordinatorBehavior = ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams()).getBehavior();
        bottomSheet = BottomSheetBehavior.from((View) contentView.getParent());
        ScreenMetrics screenMetrics = new ScreenMetrics(getActivity());
        // bottomSheet.setPeekHeight is given half the screen height, for example 960 on a 1920-pixel-high
        // screen.
        bottomSheet.setPeekHeight(screenMetrics.getScreenHeight() / 2);
        // The swipe-to-dismiss callback is attached only when that behavior is a
        // BottomSheetBehavior.
        if (coordinatorBehavior != null && coordinatorBehavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) coordinatorBehavior).setBottomSheetCallback(bottomSheetCallback);
        }
    }

    /**
     * Takes the level id of the tapped row and turns 0 into null, which filterByOrganizationLevel
     * sends as no level filter. With an empty list an alert is shown instead, and this class
     * handles its buttons. The sheet's dialog closes in both branches.
     */
    @Override
    public void onDialogAction(AttendanceStandardAdapter.StandardViewHolder view, int position, Dialog dialog) {
        if (standardList.size() > 0 && standardList != null) {
            Integer organizationLevelId = standardList.get(position).getOrganizationLevelId();
            if (organizationLevelId == 0) {
                organizationLevelId = null;
            }
            // Relies on an AttendanceFragment having been created, because getInstance returns the
            // reference set in its onCreate.
            AttendanceFragment.getInstance().filterByOrganizationLevel(organizationLevelId);
            dialog.dismiss();
        } else {
            CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert), context.getString(R.string.no_list), context.getString(R.string.ok), null, 0, this);
            dialog.dismiss();
        }


    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onItemAction(CustomToast customToast, int clickedButtonPosition) {
        // Button 0 of the alert closes it; other positions are ignored.
        if(clickedButtonPosition==0){
            customToast.dismiss();
        }
    }

    @Override
    public void onItemLongAction(CustomToast customToast, int clickedButtonPosition) {

    }
}
