/*
 * Shows filter rows, each with a module icon button and a checkbox, and keeps a single selection:
 * a tap on either control toggles that row. Selecting a row marks only modules with the same name
 * as selected, and posts an EventMessage targeted at the communication string with a fixed
 * uppercase type key. Deselecting posts "All" and marks the row named by calender_all as selected.
 * Every toggle ends with notifyDataSetChanged, so all checkboxes are rebound from each module's
 * isSelected state.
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

public class ModuleFilterAdapter extends RecyclerView.Adapter {
    private final Context context;
    private List<DashboardDetail> modules;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFilterViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFilter((FilterViewHolder) holder, position);
    }

    public ModuleFilterAdapter(Context context, List<DashboardDetail> modules) {
        this.modules  = modules;
        this.context = context;
    }

    public FilterViewHolder createFilterViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_activity_filter, parent, false);
        return new FilterViewHolder(view);
    }

    public void bindFilter(FilterViewHolder holder, int position) {

        // The module's image resource is used as the button background, not as an icon.
        holder.binding.menuButton.setBackgroundDrawable(holder.binding.menuButton.getContext().getResources().getDrawable(modules.get(position).getModuleImage()));
        DashboardDetail module = modules.get(position);
        // The checkbox is set from the model on every bind, because a recycled holder would
        // otherwise show the previous row's state.
        holder.binding.checkBox.setChecked(module.isSelected());
        holder.binding.checkBox.setButtonDrawable(R.drawable.check_custom);

        // Both controls carry the model as their tag, so the click handlers read the module from
        // the clicked view rather than from a position.
        holder.binding.checkBox.setTag(modules.get(position));
        holder.binding.menuButton.setTag(modules.get(position));

        holder.binding.checkBox.setOnClickListener(view -> onCheckClick(holder, view));
        holder.binding.menuButton.setOnClickListener(view -> onRowClick(holder, view));
        holder.bind(modules.get(position));
    }

    private void onCheckClick(FilterViewHolder holder, View view) {
        // Views with no tag are ignored.
        if (view.getTag() != null) {
            toggleSelection(holder, (DashboardDetail) view.getTag());
        }
    }

    private void onRowClick(FilterViewHolder holder, View view) {
        if (view.getTag() != null) {
            toggleSelection(holder, (DashboardDetail) view.getTag());
        }
    }

    private void toggleSelection(FilterViewHolder holder, DashboardDetail selectedFilter) {
        // Tapping an already selected row clears it and falls back to "All". For example,
        // deselecting the feedback row posts "All" and leaves only the calender_all row selected.
        if (selectedFilter.isSelected()) {
            selectedFilter.setSelected(false);
            holder.binding.checkBox.setChecked(false);
            holder.binding.checkBox.setButtonDrawable(R.drawable.check_custom);
            EventMessage event = new EventMessage();
            event.setForModule(context.getString(R.string.communication));
            event.setModuleName("All");
            EventBus.getDefault().post(event);
            selectAll();
        } else {
            // Selects every module whose name matches and clears all the others. If two modules
            // share a name, both are selected and an event is posted for each one.
            for (DashboardDetail item : modules) {
                if (item.getModuleName().equals(selectedFilter.getModuleName())) {
                    item.setSelected(true);
                    holder.binding.checkBox.setChecked(true);
                    holder.binding.checkBox.setButtonDrawable(R.drawable.check_custom);
                    postModuleEvent(item);
                } else {
                    item.setSelected(false);
                    holder.binding.checkBox.setChecked(false);
                    holder.binding.checkBox.setButtonDrawable(R.drawable.check_custom);
                }
            }
        }
        // The rebind overrides the checkbox calls above with the model state, for every row.
        notifyDataSetChanged();
    }

    private void selectAll() {
        for (DashboardDetail item : modules) {
            // This compares the exact text of calender_all. If no module has that name, nothing is
            // left selected.
            if (item.getModuleName().equals(context.getString(R.string.calender_all))) {
                item.setSelected(true);
            }
        }
    }

    /**
     * Maps display names to fixed keys; for example, a module named with the txt_feedback text
     * posts "FEEDBACK". Any other name posts the event with no module name set.
     */
    private void postModuleEvent(DashboardDetail module){
        EventMessage event = new EventMessage();
        if(module.getModuleName().equals(context.getString(R.string.txt_feedback))){
            event.setModuleName("FEEDBACK");
        }else if(module.getModuleName().equals(context.getString(R.string.txt_suggestion))){
            event.setModuleName("SUGGESTION");
        }else if(module.getModuleName().equals(context.getString(R.string.txt_complain))){
            event.setModuleName("COMPLAIN");
        }else if(module.getModuleName().equals(context.getString(R.string.calender_all))){
            event.setModuleName("All");
        }
        event.setForModule(context.getString(R.string.communication));
        EventBus.getDefault().post(event);
    }

    @Override
    public int getItemCount() {
        return modules.size();
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        DashboardItemBinding binding;
        public FilterViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
        public void bind(DashboardDetail module) {
            binding.setDashboardDetail(module);
        }
    }
}
