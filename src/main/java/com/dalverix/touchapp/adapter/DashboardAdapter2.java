/*
 * Shows the calendar filter modules as rows with an icon button and a checkbox, and posts an
 * EventBus message naming the module to show. Both the checkbox and the icon carry the row's model
 * as a tag and call toggleModuleSelection. Selecting an unselected module marks every entry with
 * that name as selected and every other entry as unselected, posting a module event for each
 * match. Tapping a selected module clears it, posts an "All" event, and marks the entry named like
 * calender_all as selected. After each toggle, notifyDataSetChanged rebinds every row from the
 * isSelected flags.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.DashboardItemBinding;
import com.dalverix.touchapp.model.entity.dashboard.DashboardDetail;
import com.dalverix.touchapp.model.entity.other.EventMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class DashboardAdapter2 extends RecyclerView.Adapter<DashboardAdapter2.DashboardViewHolder> {
    private List<DashboardDetail> details;
    private final Context context;

    public DashboardAdapter2(Context context, List<DashboardDetail> details) {
        this.details = details;
        this.context = context;
    }

    @Override
    public DashboardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_activity_filter,
                viewGroup, false);
        return new DashboardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DashboardViewHolder holder, final int position) {
        // The module image is resolved as a drawable resource id and set as the icon button's
        // background.
        holder.binding.menuButton.setBackgroundDrawable(holder.binding.menuButton.getContext().getResources().getDrawable(
                details.get(position).getModuleImage()));
        DashboardDetail detail = details.get(position);
        holder.binding.checkBox.setChecked(detail.isSelected());
        holder.binding.checkBox.setButtonDrawable(R.drawable.check_custom);
        // Both views carry the same model, so either tap finds the entry through the view's tag.
        holder.binding.checkBox.setTag(detail);
        holder.binding.menuButton.setTag(detail);
        holder.binding.checkBox.setOnClickListener(v -> onCheckboxClicked(holder, v));
        holder.binding.menuButton.setOnClickListener(v -> {
            onRowClicked(holder, v);
        });
        holder.bind(details.get(position));
    }

    private void onCheckboxClicked(DashboardViewHolder holder, View v) {
        if (v.getTag() != null) {
            DashboardDetail detail = (DashboardDetail) v.getTag();
            toggleModuleSelection(holder, detail);
        }
    }

    private void onRowClicked(DashboardViewHolder holder, View v) {
        if (v.getTag() != null) {
                DashboardDetail detail = (DashboardDetail) v.getTag();
                toggleModuleSelection(holder, detail);
        }
    }

    private void toggleModuleSelection(DashboardViewHolder holder, DashboardDetail detail) {
        // Example: tapping the selected "Holiday" row unselects it, posts "All", and selects the
        // all entry, so the calendar returns to showing everything.
        if (detail.isSelected()) {
            detail.setSelected(false);
            holder.binding.checkBox.setChecked(false);
            holder.binding.checkBox.setButtonDrawable(R.drawable.check_custom);
            EventMessage event = new EventMessage();
            event.setForModule(context.getString(R.string.calender));
            event.setModuleName("All");
            EventBus.getDefault().post(event);
            selectAllModules();
        } else {
            for (DashboardDetail d : details) {
                // Matching is by module name, so every entry with the tapped name is selected and
                // each one posts an event. For example, tapping the exams row while holiday was
                // selected makes exams true, holiday false, and posts "Exam".
                if (d.getModuleName().equals(detail.getModuleName())) {
                    d.setSelected(true);
                    // The holder's checkbox is set again on each pass of the loop, but the rebind
                    // at the end redraws every row from the flags, so the flags decide what is
                    // shown.
                    holder.binding.checkBox.setChecked(true);
                    holder.binding.checkBox.setButtonDrawable(R.drawable.check_custom);
                    sendModuleEvent(d);
                } else {
                    d.setSelected(false);
                    holder.binding.checkBox.setChecked(false);
                    holder.binding.checkBox.setButtonDrawable(R.drawable.check_custom);
                }
            }
        }
        notifyDataSetChanged();
    }

    private void selectAllModules() {
        for (DashboardDetail d : details) {
            // Compares against the localized calender_all string, so the entry's name must equal
            // that resource text exactly.
            if (d.getModuleName().equals(context.getString(R.string.calender_all))) {
                d.setSelected(true);
            }
        }
    }

    private void sendModuleEvent(DashboardDetail detail) {
        EventMessage event = new EventMessage();
        // Localized names are mapped to fixed event names. A name that matches none of these
        // leaves moduleName unset, but the event is still posted with its forModule set.
        if (detail.getModuleName().equals(context.getString(R.string.calender_holiday))) {
            event.setModuleName("Holiday");
        } else if (detail.getModuleName().equals(context.getString(R.string.calender_exams))) {
            event.setModuleName("Exam");
        } else if (detail.getModuleName().equals(context.getString(R.string.calender_all))) {
            event.setModuleName("All");
        } else if (detail.getModuleName().equals(context.getString(R.string.calender_activity_due))) {
            event.setModuleName("activityDue");
        }
        event.setForModule(context.getString(R.string.calender));
        EventBus.getDefault().post(event);
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    public static class DashboardViewHolder extends RecyclerView.ViewHolder {
        DashboardItemBinding binding;

        public DashboardViewHolder(View itemView) {
            super(itemView);
            binding = (DashboardItemBinding) DataBindingUtil.bind(itemView);
        }

        public void bind(DashboardDetail detail) {
            binding.setDashboardDetail(detail);
        }
    }
}
