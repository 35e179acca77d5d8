/*
 * Draws a thumb and track over a FastScrollRecyclerView and turns touches near the thumb into
 * scrolling. The list calls setThumbPosition as it scrolls, while during a drag handleTouchEvent
 * and moveTo ask the list to jump to an item and show its section name in the popup. mIsDragging
 * ties these together: it makes the list skip scroll-driven thumb updates, stops the hide runnable
 * from hiding the thumb and keeps auto-hide from being scheduled. A drag runs from an ACTION_DOWN
 * near the thumb through MOVE events to an UP or CANCEL, which ends it and syncs the thumb with
 * the real scroll position again.
 */
package com.example.gemdungeon.fastscroll.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.IntDef;

import com.example.gemdungeon.R;
import com.example.gemdungeon.fastscroll.utils.FastScrollUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The thumb and track of a {@link FastScrollRecyclerView}, and its popup. A touch on the thumb
 * starts a drag that scrolls the list; with auto-hide on, the thumb hides a while after the list
 * stops moving.
 */
public class FastScroller {

    /** Where the popup stands: beside the thumb (0) or in the middle of the list (1). */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PopupPosition.ADJACENT, PopupPosition.CENTER})
    public @interface PopupPosition {
        int ADJACENT = 0;
        int CENTER = 1;
    }

    public final FastScrollRecyclerView mRecyclerView;
    public final FastScrollPopup mPopup;
    public final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for every rectangle drawn, so draw allocates nothing.
     */
    public final Rect mTmpRect = new Rect();
    /** The thumb's left edge and its top below the list's top padding; x is -1 while hidden. */
    public final Point mThumbPosition = new Point(-1, -1);

    /**
     * Fixed at 52 dp; no attribute sets it.
     */
    public int mThumbHeight;
    public int mWidth;
    public int mTrackWidth;
    /**
     * Distance from the thumb's top to the finger at touch-down, kept so the thumb does not jump
     * to put its top under the finger.
     */
    public int mTouchOffset;
    public boolean mIsDragging;
    /**
     * Cleared by mHideRunnable and set again by each setThumbPosition with x of 0 or more.
     */
    public boolean mVisible = true;
    public boolean mAutoHide;
    public int mAutoHideDelay;
    /**
     * If a drag is under way when this runs, the thumb stays shown.
     */
    public final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mIsDragging) {
                mVisible = false;
                mRecyclerView.invalidate();
            }
        }
    };

    public FastScroller(Context context, FastScrollRecyclerView recyclerView, AttributeSet attrs) {
        Resources res = context.getResources();
        mRecyclerView = recyclerView;
        mPopup = new FastScrollPopup(res, recyclerView);
        mThumbHeight = FastScrollUtils.dpToPx(res, 52);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FastScrollRecyclerView);
        try {
            mAutoHide = ta.getBoolean(R.styleable.FastScrollRecyclerView_fastScrollAutoHide, true);
            // Milliseconds, 1500 by default.
            mAutoHideDelay = ta.getInteger(R.styleable.FastScrollRecyclerView_fastScrollAutoHideDelay, 1500);
            mWidth = ta.getDimensionPixelSize(R.styleable.FastScrollRecyclerView_fastScrollThumbWidth,
                    FastScrollUtils.dpToPx(res, 8));
            // Defaults to the thumb width; a narrower track is centred under the thumb in draw.
            mTrackWidth = ta.getDimensionPixelSize(R.styleable.FastScrollRecyclerView_fastScrollTrackWidth, mWidth);
            mThumbPaint.setColor(ta.getColor(R.styleable.FastScrollRecyclerView_fastScrollThumbColor, 0xff000000));
            mTrackPaint.setColor(ta.getColor(R.styleable.FastScrollRecyclerView_fastScrollTrackColor, 0x33000000));
            mPopup.setBackgroundColor(ta.getColor(R.styleable.FastScrollRecyclerView_fastScrollPopupBgColor, 0xff000000));
            mPopup.setTextColor(ta.getColor(R.styleable.FastScrollRecyclerView_fastScrollPopupTextColor, Color.WHITE));
            mPopup.setTextSize(ta.getDimensionPixelSize(R.styleable.FastScrollRecyclerView_fastScrollPopupTextSize,
                    FastScrollUtils.spToPx(res, 32)));
            mPopup.setSize(ta.getDimensionPixelSize(R.styleable.FastScrollRecyclerView_fastScrollPopupBackgroundSize,
                    FastScrollUtils.dpToPx(res, 62)));
            mPopup.setPosition(ta.getInt(R.styleable.FastScrollRecyclerView_fastScrollPopupPosition, PopupPosition.ADJACENT));
            mPopup.setTextMode(ta.getInt(R.styleable.FastScrollRecyclerView_fastScrollPopupTextVerticalAlignmentMode, 0));
        } finally {
            ta.recycle();
        }
    }

    public int getThumbHeight() {
        return mThumbHeight;
    }

    public int getWidth() {
        return mWidth;
    }

    public boolean isDragging() {
        return mIsDragging;
    }

    /** Handles a touch on the list; true while the touch drags the thumb. */
    public boolean handleTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (isNearThumb(x, y)) {
                    // Example: thumb top 300 below a top padding of 20 and a finger at y 340 give
                    // an offset of 20.
                    mTouchOffset = y - mRecyclerView.getPaddingTop() - mThumbPosition.y;
                    mIsDragging = true;
                    // Keeps ancestor views from intercepting the rest of the drag.
                    mRecyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                    mPopup.setVisible(true);
                    // Moves at once so the list and popup reflect the touch-down point.
                    moveTo(x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIsDragging) {
                    moveTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsDragging) {
                    mIsDragging = false;
                    mPopup.setVisible(false);
                    // Places the thumb by the list's real pixel offset again, since the drag
                    // placed it by item share; with dragging now false, auto-hide is scheduled
                    // too.
                    mRecyclerView.onUpdateScrollbar();
                    // Consumes the event that ended the drag.
                    return true;
                }
                break;
        }
        // A DOWN away from the thumb returns false, so the list handles it normally.
        return mIsDragging;
    }

    /** Scrolls the list to the share of the track where the thumb's top is dragged to. */
    private void moveTo(int x, int y) {
        int available = mRecyclerView.getAvailableScrollBarHeight();
        // Clamps the top to 0 through available. Example: available 1000, padding 20, offset 20
        // and finger y 540 give top 500 and progress 0.5.
        int top = Math.max(0, Math.min(available, y - mRecyclerView.getPaddingTop() - mTouchOffset));
        String section = mRecyclerView.scrollToPositionAtProgress(available > 0 ? top / (float) available : 0f);
        mPopup.setText(section);
        // Keeps the current x; since a drag is under way, no hide is scheduled.
        setThumbPosition(mThumbPosition.x, top);
    }

    private boolean isNearThumb(int x, int y) {
        if (!mVisible || mThumbPosition.x < 0) {
            return false;
        }
        // Allows 16 dp of horizontal slop on each side, while vertically the touch must land on
        // the thumb itself.
        int slop = FastScrollUtils.dpToPx(mRecyclerView.getResources(), 16);
        int top = mRecyclerView.getPaddingTop() + mThumbPosition.y;
        return x >= mThumbPosition.x - slop && x <= mThumbPosition.x + mWidth + slop
                && y >= top && y <= top + mThumbHeight;
    }

    /** Moves the thumb (x -1 hides it), shows it and, with auto-hide on, hides it again later. */
    public void setThumbPosition(int x, int y) {
        mThumbPosition.set(x, y);
        // Only a negative x hides the thumb; y alone never does.
        mVisible = x >= 0;
        // Cancels any pending hide so the delay restarts from the latest move.
        mRecyclerView.removeCallbacks(mHideRunnable);
        if (mVisible && mAutoHide && !mIsDragging) {
            mRecyclerView.postDelayed(mHideRunnable, mAutoHideDelay);
        }
        // Passes the new thumb position to the popup before the redraw.
        mPopup.computeDirtyRect(mRecyclerView, y);
        mRecyclerView.invalidate();
    }

    /** Draws the track, the thumb and the popup. */
    public void draw(Canvas canvas) {
        // Nothing is drawn while hidden or before a first position is set.
        if (!mVisible || mThumbPosition.x < 0) {
            return;
        }
        int top = mRecyclerView.getPaddingTop();
        // Example: thumb width 8 and track width 4 put the track 2 px in from the thumb's left
        // edge.
        int trackLeft = mThumbPosition.x + (mWidth - mTrackWidth) / 2;
        // The track spans the list's height inside its top and bottom padding.
        mTmpRect.set(trackLeft, top, trackLeft + mTrackWidth, mRecyclerView.getHeight() - mRecyclerView.getPaddingBottom());
        canvas.drawRect(mTmpRect, mTrackPaint);
        mTmpRect.set(mThumbPosition.x, top + mThumbPosition.y, mThumbPosition.x + mWidth,
                top + mThumbPosition.y + mThumbHeight);
        canvas.drawRect(mTmpRect, mThumbPaint);
        // Drawn last so the popup lies over the track and thumb.
        mPopup.draw(canvas);
    }
}
