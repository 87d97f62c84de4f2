/*
 * Shows attendance standards as a radio list inside a dialog. Each tap is passed to a
 * DialogCallback together with the tapped holder, its position and the dialog, so the callback can
 * decide the selection and what happens to the dialog.
 */
package com.dalverix.touchapp.adapter;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dialog.DialogCallback;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.RadioItemBinding;
import com.dalverix.touchapp.model.entity.attendence.AttendanceStandradDetail;
import com.dalverix.touchapp.view.fragment.AttendanceStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class AttendanceStandardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This empty list is replaced by the constructor argument.
     */
    private List<AttendanceStandradDetail> standards = new ArrayList<>();
    private Context context;
    private AttendanceStandardDialog listener;
    DialogCallback selector;
    Dialog dialog;
    /**
     * A radio is checked only when its row position equals this value; -1 leaves every radio
     * unchecked.
     */
    private int selectedPosition = -1;

    public AttendanceStandardAdapter(Context context, List<AttendanceStandradDetail> standards, AttendanceStandardDialog listener, DialogCallback selector, Dialog dialog) {
        this.context = context;
        this.standards = standards;
        this.listener = listener;
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.attendance_standard_items, parent, false);
        return new StandardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttendanceStandradDetail standard = standards.get(position);
        StandardViewHolder viewHolder = (StandardViewHolder) holder;
        viewHolder.binding.name.setText(standard.getOrganizationLevelName());

        // Set on every bind, so a recycled row never keeps another row's checked state.
        viewHolder.binding.imgRadio.setChecked(selectedPosition == position);
        // The position is captured at bind time and passed unchanged to the callback.
        viewHolder.binding.rmtTitle.setOnClickListener(view -> onItemClicked(holder, position, view));
    }

    /**
     * Rebinds every row before calling the callback.
     */
    private void onItemClicked(RecyclerView.ViewHolder holder, int position, View view) {
        notifyDataSetChanged();
        selector.onDialogAction((StandardViewHolder) holder, position, dialog);
    }

    @Override
    public int getItemCount() {
        return standards.size();
    }

    /**
     * Passes the flag straight to the base adapter.
     */
    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    public class StandardViewHolder extends RecyclerView.ViewHolder {

        RadioItemBinding binding;

        public StandardViewHolder(View itemView) {
            super(itemView);
            binding = (RadioItemBinding) DataBindingUtil.bind(itemView);

        }

    }
}
