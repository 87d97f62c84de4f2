/*
 * Holds one RecyclerView row whose ClassStoryAnnouncementBinding is created once in the
 * constructor. The adapter fills the row through getBinding() each time the holder is recycled.
 */
package com.dalverix.touchapp.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalverix.touchapp.databinding.ClassStoryAnnouncementBinding;

public class FeedViewHolder extends RecyclerView.ViewHolder {
    ClassStoryAnnouncementBinding binding;

    public FeedViewHolder(View itemView) {
        super(itemView);

        binding = android.databinding.DataBindingUtil.bind(itemView);
    }

    public ClassStoryAnnouncementBinding getBinding() {
        return this.binding;
    }
}
