/*
 * Holds one RecyclerView row and binds its MediaStoryBinding once, when constructed. getBinding()
 * then returns that same binding on every later rebind of the row.
 */
package com.dalverix.touchapp.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalverix.touchapp.databinding.MediaStoryBinding;

public class ContactViewHolder extends RecyclerView.ViewHolder {
    MediaStoryBinding binding;

    public ContactViewHolder(View itemView) {
        super(itemView);

        binding = android.databinding.DataBindingUtil.bind(itemView);
    }

    public MediaStoryBinding getBinding() {
        return this.binding;
    }

}
