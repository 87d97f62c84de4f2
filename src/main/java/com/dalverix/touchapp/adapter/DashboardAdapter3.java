/*
 * Shows dashboard module tiles, each with an image and a count badge that appears only when the
 * count is non-zero. A tap on a tile image posts an EventMessage on the default EventBus; its
 * target is the dashboard string, and it carries the module name when that name equals one of the
 * known module strings. The constructor keeps the caller's list, while setModules replaces it with
 * a copy and rebinds every tile.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.DashboardItemBinding2;
import com.dalverix.touchapp.model.entity.dashboard.DashboardDetail;
import com.dalverix.touchapp.model.entity.other.EventMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DashboardAdapter3 extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Starts as the caller's list and becomes a private copy after setModules.
     */
    private List<DashboardDetail> modules;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDashboardViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDashboard((DashboardViewHolder) holder, position);
    }

    public DashboardAdapter3(Context context, List<DashboardDetail> modules) {
        this.modules  = modules;
        this.context = context;
    }

    public DashboardViewHolder createDashboardViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_dashboard_items_layout, parent, false);
        return new DashboardViewHolder(view);
    }

    public void bindDashboard(DashboardViewHolder holder, int position) {
        holder.binding.dashboardImage.setImageResource(modules.get(position).getModuleImage());

        // Hides the badge when the count is zero and shows it for any other value, including
        // negative counts.
        if(modules.get(position).getCount() !=  0)
            holder.binding.countText.setVisibility(View.VISIBLE);
        else
            holder.binding.countText.setVisibility(View.GONE);

        // The lambda captures this bind's position, which onModuleClick uses to look up the module
        // again when the tile is tapped.
        holder.binding.dashboardImage.setOnClickListener(view -> onModuleClick(position, view));
        holder.bind(modules.get(position));
    }

    private void onModuleClick(int position, View view) {
        EventMessage event = new EventMessage();
        // Compares the name exactly, case included, with each module string resource and copies
        // the matching resource text into the event. If no name matches, the module name is left
        // unset, but the event is still posted below.
        if (modules.get(position).getModuleName().equals(context.getString(R.string.assignment))) {
            event.setModuleName(context.getString(R.string.assignment));
        } else if (modules.get(position).getModuleName().equals(context.getString(R.string.post))) {
            event.setModuleName(context.getString(R.string.post));
        } else if (modules.get(position).getModuleName().equals(context.getString(R.string.class_story))) {
            event.setModuleName(context.getString(R.string.class_story));
        } else if (modules.get(position).getModuleName().equals(context.getString(R.string.poll))) {
            event.setModuleName(context.getString(R.string.poll));
        } else if (modules.get(position).getModuleName().equals(context.getString(R.string.announcement))) {
            event.setModuleName(context.getString(R.string.announcement));
        } else if (modules.get(position).getModuleName().equals(context.getString(R.string.group))) {
            event.setModuleName(context.getString(R.string.group));
        } else if (modules.get(position).getModuleName().equals(context.getString(R.string.quiz))) {
            event.setModuleName(context.getString(R.string.quiz));
        } else if (modules.get(position).getModuleName().equals(context.getString(R.string.attendance))) {
            event.setModuleName(context.getString(R.string.attendance));
        } else if (modules.get(position).getModuleName().equals(context.getString(R.string.student))) {
            event.setModuleName(context.getString(R.string.student));
        }else if (modules.get(position).getModuleName().equals(context.getString(R.string.schoolinfo))) {
            event.setModuleName(context.getString(R.string.schoolinfo));
        }else if (modules.get(position).getModuleName().equals(context.getString(R.string.time_table))) {
            event.setModuleName(context.getString(R.string.time_table));
        }else if (modules.get(position).getModuleName().equals(context.getString(R.string.calender))) {
            event.setModuleName(context.getString(R.string.calender));
        }else if (modules.get(position).getModuleName().equals(context.getString(R.string.communication))) {
            event.setModuleName(context.getString(R.string.communication));
        }else if (modules.get(position).getModuleName().equals(context.getString(R.string.schoolinfo_gallery))) {
            event.setModuleName(context.getString(R.string.schoolinfo_gallery));
        }else if (modules.get(position).getModuleName().equals(context.getString(R.string.upcomning_story))) {
            event.setModuleName(context.getString(R.string.upcomning_story));
        }


        // Every event from this adapter is marked for the dashboard, so subscribers can tell it
        // apart from other EventMessage posts, such as those of ModuleFilterAdapter.
        event.setForModule(context.getString(R.string.dashboard));
        EventBus.getDefault().post(event);
    }

    @Override
    public int getItemCount() {
        return modules.size();
    }

    public void setModules(List<DashboardDetail> modules) {
        // Copying into a new list means later changes to the caller's list no longer reach the
        // adapter.
        this.modules = new ArrayList<>();
        this.modules.addAll(modules);
        notifyDataSetChanged();
    }

    public static class DashboardViewHolder extends RecyclerView.ViewHolder {
        DashboardItemBinding2 binding;
        public DashboardViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
        public void bind(DashboardDetail module) {
            binding.setDashboardDetail(module);
        }
    }
}
