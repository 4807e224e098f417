/*
 * Moves a handle to follow the list's scroll fraction. A press or drag maps the touch's share of
 * the bar's height to an adapter position, scrolls there and shows the adapter's bubble text, and
 * a lift or cancel hides the bubble.
 */
package com.lb.recyclerview_fast_scroller;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the RecyclerView fast scroller library, which no registry here serves: a bar beside
 * a RecyclerView whose handle follows the list's scroll position; dragging along the bar scrolls
 * the list there and shows a bubble with the adapter's text for the row reached.
 */
public class RecyclerViewFastScroller extends LinearLayout {
    private RecyclerView recyclerView;
    private TextView bubble;
    private View handle;

    public interface BubbleTextGetter {
        String getTextToShowInBubble(int pos);
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (handle != null && !handle.isSelected()) {
                    int range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent();
                    moveTo(range <= 0 ? 0 : rv.computeVerticalScrollOffset() / (float) range);
                }
            }
        });
    }

    public void setViewsToUse(int layoutResId, int bubbleResId, int handleResId) {
        LayoutInflater.from(getContext()).inflate(layoutResId, this, true);
        bubble = findViewById(bubbleResId);
        handle = findViewById(handleResId);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float fraction = Math.max(0, Math.min(1, event.getY() / getHeight()));
            int count = recyclerView.getAdapter().getItemCount();
            int position = Math.min(count - 1, (int) (fraction * count));
            handle.setSelected(true);
            moveTo(fraction);
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            bubble.setText(((BubbleTextGetter) recyclerView.getAdapter()).getTextToShowInBubble(position));
            bubble.setVisibility(VISIBLE);
            return true;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            handle.setSelected(false);
            bubble.setVisibility(INVISIBLE);
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(float fraction) {
        float y = fraction * (getHeight() - handle.getHeight());
        handle.setY(y);
        bubble.setY(Math.min(y, getHeight() - bubble.getHeight()));
    }
}
