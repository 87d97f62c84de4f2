/*
 * Holds one RecyclerView row and creates its ClassStoryItemBinding once from the row's view. The
 * adapter reuses it through getBinding() on each rebind.
 */
package com.dalverix.touchapp.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalverix.touchapp.databinding.ClassStoryItemBinding;

public class MemberViewHolder extends RecyclerView.ViewHolder {
    ClassStoryItemBinding binding;

    public MemberViewHolder(View itemView) {
        super(itemView);

        binding = android.databinding.DataBindingUtil.bind(itemView);
    }

    public ClassStoryItemBinding getBinding() {
        return this.binding;
    }
}
