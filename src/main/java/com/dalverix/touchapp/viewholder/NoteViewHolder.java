/*
 * Holds one RecyclerView row whose ClassStoryProgressBinding is created once in the constructor.
 * getBinding() returns it so the adapter can update the row each time it is recycled.
 */
package com.dalverix.touchapp.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalverix.touchapp.databinding.ClassStoryProgressBinding;

public class NoteViewHolder extends RecyclerView.ViewHolder {
    ClassStoryProgressBinding binding;

    public NoteViewHolder(View itemView) {
        super(itemView);

        binding = android.databinding.DataBindingUtil.bind(itemView);
    }

    public ClassStoryProgressBinding getBinding() {
        return this.binding;
    }
}
