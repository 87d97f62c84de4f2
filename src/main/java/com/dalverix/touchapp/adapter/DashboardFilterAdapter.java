/*
 * Shows dashboard filter entries, each with a module image and a checkbox, and steers the
 * selection toward a single entry. Tapping the checkbox or the image runs the same toggle logic.
 * That logic changes the selected flags on the shared DashboardDetail objects and posts an
 * EventMessage on the default EventBus naming the chosen module. It then rebinds every row with
 * notifyDataSetChanged. Subscribers get the module as a fixed key such as ASSIGNMENT or ALL, with
 * forModule taken from the class_story string.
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

public class DashboardFilterAdapter extends RecyclerView.Adapter<DashboardFilterAdapter.DashboardViewHolder> {

    /**
     * Held by reference, not copied, so the selected flags changed here are the same objects the
     * caller passed in, and rows read them back on each rebind.
     */
    private List<DashboardDetail> details;
    private final Context context;

    public DashboardFilterAdapter(Context context, List<DashboardDetail> details) {
        this.details = details;
        this.context = context;
    }

    @Override
    public DashboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_activity_filter, parent, false);
        return new DashboardViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DashboardViewHolder holder, final int position) {

        // getModuleImage must return a drawable resource id, because it is resolved through
        // getResources().getDrawable.
        holder.binding.menuButton.setBackgroundDrawable(context.getResources().getDrawable(details.get(position).getModuleImage()));
        DashboardDetail dashboardDetail = details.get(position);
        holder.binding.checkBox.setChecked(dashboardDetail.isSelected());
        holder.binding.checkBox.setButtonDrawable(R.drawable.check_custom);
        // Both views carry the bound item as their tag, so a click acts on whatever item the row
        // shows now. Recycled holders get the new tag on every bind.
        holder.binding.checkBox.setTag(dashboardDetail);
        holder.binding.menuButton.setTag(dashboardDetail);
        holder.binding.checkBox.setOnClickListener(view -> onCheckClicked(holder, view));

        holder.binding.menuButton.setOnClickListener( view -> onIconClicked(holder,view));

        // Passes the item to the generated binding so layout expressions can read it.
        holder.bind(details.get(position));
    }

    private void onCheckClicked(DashboardViewHolder holder, View view) {
        // A view with no tag has never been bound, and the click is then ignored.
        if (view.getTag() != null) {
            DashboardDetail dashboardDetail = (DashboardDetail) view.getTag();
            toggleSelection(holder, dashboardDetail);
        }
    }

    /**
     * Does the same as onCheckClicked, so tapping the image toggles exactly as tapping the
     * checkbox does.
     */
    private void onIconClicked(DashboardViewHolder holder, View view) {
        if (view.getTag() != null) {
            DashboardDetail dashboardDetail = (DashboardDetail) view.getTag();
            toggleSelection(holder, dashboardDetail);
        }
    }

    //Handles filter selection: deselecting an item falls back to 'All', selecting an item deselects all others
    private void toggleSelection(DashboardViewHolder holder, DashboardDetail dashboardDetail) {
        // Deselect path: the tapped entry is cleared, every entry named like filter_menu_all is
        // marked selected, and ALL is posted. For example, with Quiz selected, tapping Quiz again
        // leaves All selected and subscribers receive ALL. If the tapped entry is All itself, the
        // loop clears it and then selects it again.
        if (dashboardDetail.isSelected()) {
            dashboardDetail.setSelected(false);
            holder.binding.checkBox.setChecked(false);
            holder.binding.checkBox.setButtonDrawable(R.drawable.check_custom);
            for (DashboardDetail detail : details) {
                if (detail.getModuleName().equals(context.getString(R.string.filter_menu_all))) {
                    detail.setSelected(true);
                }
            }

            EventMessage eventMessage = new EventMessage();
            eventMessage.setForModule(context.getString(R.string.class_story));
            eventMessage.setModuleName("ALL");
            EventBus.getDefault().post(eventMessage);
        } else {
            // Select path: every entry is walked. Entries whose module name equals the tapped one
            // become selected and each posts its own event through sendFilterEvent; all others are
            // cleared. The match is by name, not identity, so duplicate names would all be
            // selected.
            for (DashboardDetail detail : details) {
                if (detail.getModuleName().equals(dashboardDetail.getModuleName())) {

                    detail.setSelected(true);
                    // These checkbox calls only touch the tapped row's holder. Other rows pick up
                    // their new state from the rebind below.
                    holder.binding.checkBox.setChecked(true);
                    holder.binding.checkBox.setButtonDrawable(R.drawable.check_custom);

                    sendFilterEvent(detail);
                } else {
                    detail.setSelected(false);
                    holder.binding.checkBox.setChecked(false);
                    holder.binding.checkBox.setButtonDrawable(R.drawable.check_custom);
                }
            }
        }
        // Rebinds every row so each checkbox shows the updated flags. Without it only the tapped
        // row would change.
        notifyDataSetChanged();
    }

    /**
     * Maps the entry's localized name to a fixed module key by comparing it with string resources.
     * A name that matches none of them leaves the module name unset, but the message is still
     * posted with forModule set.
     */
    private void sendFilterEvent(DashboardDetail detail){
        EventMessage eventMessage = new EventMessage();

        if (detail.getModuleName().equals(context.getString(R.string.filter_menu_assignment))) {
            eventMessage.setModuleName("ASSIGNMENT");
        } else if (detail.getModuleName().equals(context.getString(R.string.filter_menu_post))) {
            eventMessage.setModuleName("MEDIA_STORY");
        } else if (detail.getModuleName().equals(context.getString(R.string.filter_menu_quiz))) {
            eventMessage.setModuleName("QUIZ");
        } else if (detail.getModuleName().equals(context.getString(R.string.filter_menu_announcement))) {
            eventMessage.setModuleName("ANNOUNCEMENT");
        } else if (detail.getModuleName().equals(context.getString(R.string.filter_menu_poll))) {
            eventMessage.setModuleName("POLL");
        }else if (detail.getModuleName().equals(context.getString(R.string.filter_menu_all))) {
            eventMessage.setModuleName("ALL");
        }
        eventMessage.setForModule(context.getString(R.string.class_story));
        EventBus.getDefault().post(eventMessage);
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    /**
     * Static holder. The binding is created once per inflated view and reused across rebinds.
     */
    public static class DashboardViewHolder extends RecyclerView.ViewHolder {

        DashboardItemBinding binding;

        public DashboardViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        public void bind(DashboardDetail dashBoardDetail) {
            binding.setDashboardDetail(dashBoardDetail);
        }
    }
}
