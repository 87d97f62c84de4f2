/*
 * Holds one RecyclerView row and keeps a ClassStoryBindingBase created from the row's view at
 * construction. The adapter reuses it through getBinding() whenever the row is rebound.
 */
package com.dalverix.touchapp.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalverix.touchapp.databinding.ClassStoryBindingBase;

public class EventViewHolder extends RecyclerView.ViewHolder {
    ClassStoryBindingBase binding;

    public EventViewHolder(View itemView) {
        super(itemView);

        binding = android.databinding.DataBindingUtil.bind(itemView);
    }

    public ClassStoryBindingBase getBinding() {
        return this.binding;
    }
}
