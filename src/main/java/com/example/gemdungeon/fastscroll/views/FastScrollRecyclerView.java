/*
 * Extends RecyclerView with a FastScroller that draws over the list and gets each touch first. A
 * scroll listener calls onUpdateScrollbar after every scroll, mapping the pixel offset onto the
 * track and moving the thumb; during a drag the scroller calls scrollToPositionAtProgress instead,
 * which picks an item from the thumb's share of the track. Both directions measure the track with
 * getAvailableScrollBarHeight, so the thumb's top covers the same range either way.
 */
package com.example.gemdungeon.fastscroll.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gemdungeon.R;
import com.example.gemdungeon.fastscroll.utils.FastScrollUtils;

/**
 * A RecyclerView with a fast-scroll thumb on its edge: the thumb follows the scroll, and dragging
 * it scrolls the list to the same share of its items, with the item's section name in a popup
 * when the adapter is a {@link SectionedAdapter}.
 */
public class FastScrollRecyclerView extends RecyclerView {

    /** An adapter that names the section of each position, for the popup. */
    public interface SectionedAdapter {
        @NonNull
        String getSectionName(int position);
    }

    /**
     * Builds its own look from the same styleable attributes passed to this view.
     */
    public final FastScroller mScrollbar;
    /**
     * From fastScrollThumbEnabled, default true; when false the thumb is neither drawn nor given
     * touches, though its position still updates.
     */
    public boolean mFastScrollEnabled;

    public FastScrollRecyclerView(Context context) {
        this(context, null);
    }

    public FastScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FastScrollRecyclerView);
        try {
            mFastScrollEnabled = ta.getBoolean(R.styleable.FastScrollRecyclerView_fastScrollThumbEnabled, true);
        } finally {
            ta.recycle();
        }
        mScrollbar = new FastScroller(context, this, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Runs for every scroll, including ones started by code or by a thumb drag.
                onUpdateScrollbar();
            }
        });
    }

    public int getScrollBarWidth() {
        return mScrollbar.getWidth();
    }

    public int getScrollBarThumbHeight() {
        return mScrollbar.getThumbHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The scroller sees the event first; while it reports a drag, RecyclerView's own handling
        // is skipped.
        return (mFastScrollEnabled && mScrollbar.handleTouchEvent(ev)) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return (mFastScrollEnabled && mScrollbar.handleTouchEvent(ev)) || super.onTouchEvent(ev);
    }

    @Override
    public void draw(Canvas c) {
        // The thumb is drawn after the list content so it lies on top.
        super.draw(c);
        if (mFastScrollEnabled) {
            mScrollbar.draw(c);
        }
    }

    /** Moves the thumb to where the list stands, or hides it when everything fits. */
    public void onUpdateScrollbar() {
        // Pixels the content can scroll; e.g. range 2000 and extent 800 give 1200.
        int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
        // During a drag moveTo places the thumb under the finger, so scroll-driven updates are
        // skipped.
        if (mScrollbar.isDragging()) {
            return;
        }
        if (getAdapter() == null || range <= 0) {
            // x of -1 hides the thumb, and the scroller then ignores touches near it.
            mScrollbar.setThumbPosition(-1, -1);
            return;
        }
        // Example: offset 600 of a 1200 range gives 0.5; with 1000 px available the thumb's top
        // lands at 500.
        float progress = computeVerticalScrollOffset() / (float) range;
        // The thumb sits at the left edge in right-to-left layouts and at the right edge
        // otherwise.
        int x = FastScrollUtils.isRtl(getResources()) ? 0 : getWidth() - getScrollBarWidth();
        mScrollbar.setThumbPosition(x, (int) (progress * getAvailableScrollBarHeight()));
    }

    /** How far the top of the thumb can travel. */
    public int getAvailableScrollBarHeight() {
        // Can be zero or negative on a short list; moveTo then uses a progress of 0.
        return getHeight() - getPaddingTop() - getPaddingBottom() - mScrollbar.getThumbHeight();
    }

    /**
     * Scrolls to the item at the given share (0 to 1) of the list and returns its section name,
     * or "" when the adapter names none.
     */
    public String scrollToPositionAtProgress(float touchFraction) {
        Adapter<?> adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return "";
        }
        // Example: 0.5 of 40 items is position 20, while a fraction of 1.0 gives 40 and is clamped
        // to 39.
        int position = Math.min(adapter.getItemCount() - 1, (int) (touchFraction * adapter.getItemCount()));
        // Ends any fling so it cannot carry the list past the chosen item.
        stopScroll();
        if (getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
        } else {
            // Other layout managers only bring the item into view, not to the top.
            scrollToPosition(position);
        }
        return adapter instanceof SectionedAdapter ? ((SectionedAdapter) adapter).getSectionName(position) : "";
    }

}
