/*
 * Turns touches on a RecyclerView into item tap and long-press callbacks. A GestureDetector reads
 * the events passed to onInterceptTouchEvent. A tap fires onItemClick there, while a long press
 * fires onItemLongClick from the detector's own callback. Each callback gets the child view under
 * the finger and its adapter position.
 */
package com.dalverix.touchapp.view.custom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener
{
    private OnItemClickListener listener;
    private GestureDetector gestureDetector;

    public interface OnItemClickListener
    {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener)
    {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener()
        {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent report true for the tap's up
                // event, and that result is the signal that fires onItemClick.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && RecyclerItemClickListener.this.listener != null) {
                    RecyclerItemClickListener.this.listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent)
    {
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // Because of the short-circuit, the detector only sees events that land on a child while a
        // listener is set.
        if (child != null && listener != null && gestureDetector.onTouchEvent(motionEvent))
        {
            listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }
        // Always returning false leaves the gesture with the RecyclerView, so scrolling and child
        // touches keep working.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent)
    {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept)
    {

    }
}
