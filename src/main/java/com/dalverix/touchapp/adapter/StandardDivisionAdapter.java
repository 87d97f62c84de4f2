/*
 * Shows standard divisions and, when the host is StandardDivisionListActivity, opens
 * DivisionListActivity for the tapped item. Each row's container carries its StandardDivision as a
 * view tag, so the click handler reads the item from the tapped view and not from a position. The
 * selected division and the host's getSingleInADay value travel to the next activity in a Bundle.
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
import com.dalverix.touchapp.databinding.StandardDivisionItemBinding;
import com.dalverix.touchapp.model.entity.response.StandardDivision;
import com.dalverix.touchapp.view.activity.DivisionListActivity;
import com.dalverix.touchapp.view.activity.StandardDivisionListActivity;

import java.util.List;

public class StandardDivisionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied: changes the caller makes to this list appear after a refresh.
     */
    private List<StandardDivision> divisions;
    private Context context;

    public StandardDivisionAdapter(Context context, List<StandardDivision> standardDivisions) {
        this.divisions = standardDivisions;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_standard_division_list_item_layout, parent, false);

        return new StandardDivisionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final StandardDivision division = divisions.get(position);
        final StandardDivisionViewHolder viewHolder = (StandardDivisionViewHolder) holder;
        // The tag is set on every bind, so a recycled row always carries the division it now
        // shows.
        viewHolder.binding.container.setTag(division);
        viewHolder.bindDivision(division);

        //Open the division list for the selected standard division
        viewHolder.binding.container.setOnClickListener(view -> onDivisionClick(view));
    }

    private void onDivisionClick(View view) {
        // With any other host, or with no tag on the view, a tap does nothing.
        if (context instanceof StandardDivisionListActivity) {
            if (view.getTag() != null) {
                StandardDivision standardDivision = (StandardDivision) view.getTag();

                //Pass standard division detail to next activity
                Bundle bundle = new Bundle();
                // The division goes under "ATTENDENCE_DIVISION_DATA" and the host's
                // getSingleInADay value under "MULTIPLE_IN_A_DAY"; the two false flags are passed
                // to openActivity as they are.
                bundle.putSerializable("ATTENDENCE_DIVISION_DATA", standardDivision);
                bundle.putString("MULTIPLE_IN_A_DAY",
                        ((StandardDivisionListActivity) context).getSingleInADay());
                ((StandardDivisionListActivity) context).openActivity(context,
                        DivisionListActivity.class, false, false, bundle);
            }
        }
    }

    @Override
    public int getItemCount() {
        return divisions.size();
    }

    /**
     * The binding is created once for each inflated row and reused on every bind.
     */
    public class StandardDivisionViewHolder extends RecyclerView.ViewHolder {
        StandardDivisionItemBinding binding;

        public StandardDivisionViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bindDivision(StandardDivision division) {
            binding.setStandardDivision(division);
        }
    }

}
