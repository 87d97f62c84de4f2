/*
 * Ties a fixed list position to a click, so every click on the View calls the Callback's
 * onItemClick with the position stored at construction and the clicked view.
 */
package com.dalverix.touchapp.callback2;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    final int position;

    final Callback listener;

    public PositionClickListener(Callback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }


    public interface Callback {

        void onItemClick(int position, View view);
    }
}
