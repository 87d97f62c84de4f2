package com.dalverix.touchapp.view.custom;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds a screen's content and lets the user pull it away from one edge to close the screen. The
 * content follows the finger; let go past a quarter of the way it slides out and the activity
 * finishes, else it slides back. A pull is only taken while the content has nothing left to scroll
 * that way, so lists inside still scroll.
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * The edge the content is pulled away from: TOP means pulling down.
     */
    public enum DragEdge {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM
    }

    private static final float FINISH_FRACTION = 0.25f;

    private final ViewDragHelper dragHelper;
    private DragEdge dragEdge = DragEdge.TOP;
    private boolean enablePullToBack = true;
    /** How far the content is moved from its place, along the drag axis. */
    private int offset;
    private float downX;
    private float downY;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
    }

    public void setEnablePullToBack(boolean enablePullToBack) {
        this.enablePullToBack = enablePullToBack;
    }

    private boolean isVertical() {
        return dragEdge == DragEdge.TOP || dragEdge == DragEdge.BOTTOM;
    }

    /** +1 when pulling away from the edge moves the content to larger coordinates, else -1. */
    private int pullSign() {
        return dragEdge == DragEdge.TOP || dragEdge == DragEdge.LEFT ? 1 : -1;
    }

    private int dragRange() {
        return isVertical() ? getHeight() : getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enablePullToBack || getChildCount() == 0) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float pull = pullSign() * (isVertical() ? ev.getY() - downY : ev.getX() - downX);
            // A move the other way, or one the content can still scroll with, stays with the content.
            if (pull <= 0 || canScroll(getChildAt(0))) {
                return false;
            }
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enablePullToBack) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    /**
     * True when view or a view inside it can scroll towards the edge the content is pulled from.
     */
    private boolean canScroll(View view) {
        boolean scrolls;
        switch (dragEdge) {
            case TOP:
                scrolls = view.canScrollVertically(-1);
                break;
            case BOTTOM:
                scrolls = view.canScrollVertically(1);
                break;
            case LEFT:
                scrolls = view.canScrollHorizontally(-1);
                break;
            default:
                scrolls = view.canScrollHorizontally(1);
                break;
        }
        if (!scrolls && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount() && !scrolls; i++) {
                View child = group.getChildAt(i);
                scrolls = child.getVisibility() == VISIBLE && canScroll(child);
            }
        }
        return scrolls;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A layout pass puts the content back in its place; keep it where the drag has it.
        if (getChildCount() > 0 && offset != 0) {
            View child = getChildAt(0);
            if (isVertical()) {
                child.offsetTopAndBottom(offset);
            } else {
                child.offsetLeftAndRight(offset);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void finishActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.finish();
            // The content has already slid out, so no closing animation is played over it.
            activity.overridePendingTransition(0, 0);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return enablePullToBack && child == getChildAt(0);
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return isVertical() ? getHeight() : 0;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return isVertical() ? 0 : getWidth();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (!isVertical()) {
                return 0;
            }
            return pullSign() > 0 ? Math.max(0, Math.min(top, getHeight())) : Math.max(-getHeight(), Math.min(top, 0));
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if (isVertical()) {
                return 0;
            }
            return pullSign() > 0 ? Math.max(0, Math.min(left, getWidth())) : Math.max(-getWidth(), Math.min(left, 0));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            offset = isVertical() ? top : left;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int target = Math.abs(offset) > dragRange() * FINISH_FRACTION ? pullSign() * dragRange() : 0;
            if (isVertical()) {
                dragHelper.settleCapturedViewAt(0, target);
            } else {
                dragHelper.settleCapturedViewAt(target, 0);
            }
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Once the content has settled fully outside, the screen is closed.
            if (state == ViewDragHelper.STATE_IDLE && offset != 0 && Math.abs(offset) >= dragRange()) {
                finishActivity();
            }
        }
    }
}
