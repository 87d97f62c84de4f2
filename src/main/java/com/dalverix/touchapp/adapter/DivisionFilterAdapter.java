/*
 * Shows divisions as a checkable list and picks one division by name, broadcasting each pick. Each
 * row's checkbox and menu button carry that row's Division as their tag, and a click on either
 * goes to the same toggle. The toggle rewrites the isSelected flags across the shared list, posts
 * the chosen Division on the default EventBus and rebinds every row. Turning off the current
 * choice falls back to the division named "All". Stable ids let RecyclerView match rows across
 * these full rebinds.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.DivisionItemBinding;
import com.dalverix.touchapp.model.entity.student.Division;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class DivisionFilterAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's list, not a copy, so the toggle changes the isSelected flag on the
     * caller's own Division objects.
     */
    private List<Division> divisions;
    private final Context context;

    public DivisionFilterAdapter(Context context, List<Division> divisions) {

        this.divisions = divisions;
        this.context = context;
        // This must run before the adapter is attached, because RecyclerView.Adapter rejects a
        // change to this flag once observers are registered.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((DivisionFilterViewHolder) holder, position);
    }

    public DivisionFilterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_division_filter, parent, false);
        return new DivisionFilterAdapter.DivisionFilterViewHolder(view);
    }

    public void bindViewHolder(DivisionFilterViewHolder divisionViewHolder, int position) {
        // The checked state is read only from the model flag, so a recycled row never keeps the
        // previous division's tick.
        divisionViewHolder.binding.checkBox.setChecked(divisions.get(position).isSelected());
        divisionViewHolder.binding.checkBox.setButtonDrawable(R.drawable.check_custom);
        divisionViewHolder.binding.checkBox.setTag(divisions.get(position));
        divisionViewHolder.binding.menuButton.setTag(divisions.get(position));
        // Both listeners read the Division from the view tag set just above, not from position, so
        // they act on the division the row currently shows.
        divisionViewHolder.binding.checkBox.setOnClickListener(view -> onCheckClick(divisionViewHolder, view));
        divisionViewHolder.binding.menuButton.setOnClickListener(view -> onRowClick(divisionViewHolder, view));
        divisionViewHolder.bind(divisions.get(position));

    }

    private void onCheckClick(final DivisionFilterViewHolder holder, View view) {

        if (view.getTag() != null) {
            toggleDivision(holder, (Division) view.getTag());
        }

    }

    private void onRowClick(final DivisionFilterViewHolder holder, View view) {

        if (view.getTag() != null) {
            toggleDivision(holder, (Division) view.getTag());
        }
    }

    private void toggleDivision(final DivisionFilterViewHolder holder, Division division) {

        // Example: clicking the selected "All" row clears it here, then selectAllDivision sets it
        // again and posts it, so "All" stays selected.
        if (division.isSelected()) {
            division.setSelected(false);
            holder.binding.checkBox.setChecked(false);
            holder.binding.checkBox.setButtonDrawable(R.drawable.check_custom);
            selectAllDivision();
        } else {
            // Matching is by name, not by id or reference. Every division with the clicked name is
            // selected and posted, and every other one is cleared.
            for (Division divisionIterator : divisions) {
                if (divisionIterator.getDivisionName().equals(division.getDivisionName())) {
                    divisionIterator.setSelected(true);
                    holder.binding.checkBox.setChecked(true);
                    holder.binding.checkBox.setButtonDrawable(R.drawable.check_custom);
                    postSelection(divisionIterator);
                } else {
                    divisionIterator.setSelected(false);
                    holder.binding.checkBox.setChecked(false);
                    holder.binding.checkBox.setButtonDrawable(R.drawable.check_custom);
                }
            }
        }
        // A full rebind is needed because other rows' flags changed too, and only this holder's
        // checkbox was set directly.
        notifyDataSetChanged();
    }

    private void selectAllDivision() {
        // The "All" division is found by exact name. If none exists, nothing is selected or
        // posted.
        for (Division d : divisions) {
            if (d.getDivisionName().equals("All")) {
                d.setSelected(true);
                postSelection(d);
            }
        }
    }

    private void postSelection(Division divisionIterator) {
        EventBus.getDefault().post(divisionIterator);
    }

    @Override
    public int getItemCount() {

        return divisions.size();
    }

    @Override
    public long getItemId(int position) {
        // The numeric id is turned into its decimal string and hashed. For example, id 12 gives
        // "12".hashCode() = 49*31 + 50 = 1569.
        return ("" + divisions.get(position).getDivisionId()).hashCode();
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    public static class DivisionFilterViewHolder extends RecyclerView.ViewHolder {

        DivisionItemBinding binding;

        public DivisionFilterViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(Division division) {
            binding.setDivision(division);
        }
    }

}
