/*
 * Holds one RecyclerView row and binds its PendingStoryBinding once, at construction. The adapter
 * then reaches the row's views through getBinding() on every rebind.
 */
package com.dalverix.touchapp.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalverix.touchapp.databinding.PendingStoryBinding;

public class PhotoViewHolder extends RecyclerView.ViewHolder {
    PendingStoryBinding binding;

    public PhotoViewHolder(View itemView) {
        super(itemView);

        binding = android.databinding.DataBindingUtil.bind(itemView);
    }

    public PendingStoryBinding getBinding() {
        return this.binding;
    }
}
