/*
 * Shows one tile per dashboard module and, on a tap, opens MainActivity with the group and, for
 * known module names, a drawer item id. onBindViewHolder sets the tile image from the module,
 * passes the module to the row's binding and attaches a click listener. onModuleClicked then maps
 * the module name to a drawer id. The context must be a BaseActivity, because the click path casts
 * it to start the screen.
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
import com.dalverix.touchapp.databinding.DashboardSummaryBinding;
import com.dalverix.touchapp.model.entity.dashboard.DashboardDetail;
import com.dalverix.touchapp.model.entity.group.GroupDetail;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.activity.MainActivity;

import java.util.List;

public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.DashboardViewHolder> {
    private final Context context;
    /**
     * One entry per tile; getItemCount and every bind and click read this list by position.
     */
    private List<DashboardDetail> modules;
    /**
     * Sent unchanged with every tap under GROUP_DETAIL.
     */
    private GroupDetail group;

    public DashboardAdapter(Context context, List<DashboardDetail> modules, GroupDetail group) {
        this.modules = modules;
        this.context = context;
        this.group = group;
    }

    @Override
    public DashboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_myactivity_group_layout, parent, false);
        return new DashboardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DashboardViewHolder holder, final int position) {
        holder.binding.dashboardImage.setImageResource(modules.get(position).getModuleImage());
        // The listener keeps the position it was bound with, and onModuleClicked looks the module
        // up again by that index.
        holder.binding.container.setOnClickListener(view1 -> onModuleClicked(position, view1));
        holder.bind(modules.get(position));
    }

    private void onModuleClicked(int position, View view1) {
        String moduleName = modules.get(position).getModuleName();

        Bundle bundle = new Bundle();
        bundle.putSerializable("GROUP_DETAIL", group);
        // Names are compared ignoring case against localized strings, so a module name must equal
        // one of these six strings apart from letter case. A name that matches none leaves
        // DRAWER_ITEM out, but GROUP_DETAIL is still sent and the screen still starts.
        if (moduleName.equalsIgnoreCase(context.getString(R.string.assignment))) {
            bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_Assignment);
        } else if (moduleName.equalsIgnoreCase(context.getString(R.string.post))) {
            bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_post);
        } else if (moduleName.equalsIgnoreCase(context.getString(R.string.poll))) {
            bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_Poll);
        } else if (moduleName.equalsIgnoreCase(context.getString(R.string.announcement))) {
            bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_Announcement);
        } else if (moduleName.equalsIgnoreCase(context.getString(R.string.quiz))) {
            bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_Quiz);
        } else if (moduleName.equalsIgnoreCase(context.getString(R.string.class_story))) {
            bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_ClassStory);
        }
        ((BaseActivity) context).startScreen(context, MainActivity.class, true, true, bundle);
    }

    @Override
    public int getItemCount() {
        return modules.size();
    }

    public static class DashboardViewHolder extends RecyclerView.ViewHolder {
        DashboardSummaryBinding binding;

        public DashboardViewHolder(View itemView) {
            super(itemView);
            // The item view must be inflated from a data-binding layout, since bind writes through
            // this binding.
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(DashboardDetail detail) {
            binding.setDashboardDetail(detail);
        }
    }

}
