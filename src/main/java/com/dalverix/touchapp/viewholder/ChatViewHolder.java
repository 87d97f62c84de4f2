/*
 * Holds one RecyclerView row and creates its ClassStoryBinding2 once, in the constructor. The
 * adapter can then reach the bound views through getBinding() each time the row is reused.
 */
package com.dalverix.touchapp.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalverix.touchapp.databinding.ClassStoryBinding2;

public class ChatViewHolder extends RecyclerView.ViewHolder {
    ClassStoryBinding2 binding;

    public ChatViewHolder(View itemView) {
        super(itemView);
        binding = android.databinding.DataBindingUtil.bind(itemView);
    }

    public ClassStoryBinding2 getBinding() {
        return this.binding;
    }
}
