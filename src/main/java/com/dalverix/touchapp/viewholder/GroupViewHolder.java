/*
 * Holds one RecyclerView row and binds its PollStoryBindingBase once, at construction.
 * getBinding() hands back that binding whenever the adapter refreshes the row.
 */
package com.dalverix.touchapp.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalverix.touchapp.databinding.PollStoryBindingBase;

public class GroupViewHolder extends RecyclerView.ViewHolder {
    PollStoryBindingBase binding;

    public GroupViewHolder(View itemView) {
        super(itemView);

        binding = android.databinding.DataBindingUtil.bind(itemView);
    }

    public PollStoryBindingBase getBinding() {
        return this.binding;
    }
}
