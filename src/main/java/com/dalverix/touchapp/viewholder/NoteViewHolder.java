package com.dalverix.touchapp.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalverix.touchapp.databinding.ClassStoryProgressBinding;

public class NoteViewHolder extends RecyclerView.w {
    ClassStoryProgressBinding binding;

    public NoteViewHolder(View itemView) {
        super(itemView);

        // Obtained from itemView once at construction; getBinding returns this same field.
        binding = android.databinding.e.a(itemView);
    }

    public ClassStoryProgressBinding getBinding() {
        return this.binding;
    }
}
