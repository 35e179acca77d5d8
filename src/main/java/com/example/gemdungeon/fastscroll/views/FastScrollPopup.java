package com.example.gemdungeon.fastscroll.views;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.example.gemdungeon.fastscroll.utils.FastScrollUtils;

/**
 * Rounded text popup drawn on the recycler view. Its alpha is animated by name, so getAlpha and
 * setAlpha must keep their names.
 */
public class FastScrollPopup {
    public Path mPath = new Path();
    public RectF mRect = new RectF();
    public Paint mBackgroundPaint;
    public Paint mTextPaint;
    public int mBackgroundColor = Color.BLACK;

    public int mSize;
    public int mRadius;

    public Rect mDirtyRect = new Rect();
    public Rect mRectLocal = new Rect();
    public Rect mBounds = new Rect();
    public Rect mTextBounds = new Rect();

    @FastScroller.PopupPosition
    public int mPosition;

    public int mTextMode;
    public String mText;
    public float mAlpha = 1.0f;
    public boolean mVisible;
    public Resources mResources;
    public FastScrollRecyclerView mRecyclerView;
    public ObjectAnimator mAlphaAnimator;

    public FastScrollPopup(Resources res, FastScrollRecyclerView rv) {
        mResources = res;
        // Must be set before setTextSize and setSize, because both call invalidate on it.
        mRecyclerView = rv;
        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Setup the text label paint
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Text alpha is reset from mAlpha on every draw anyway.
        mTextPaint.setAlpha(0);

        setTextSize(FastScrollUtils.spToPx(mResources, 32f));
        // Radius becomes half the size, which gives fully rounded ends.
        setSize(FastScrollUtils.dpToPx(mResources, 62f));
    }

    /**
     * Sets the position of the popup relative to the thumb.
     */
    public void setPosition(@FastScroller.PopupPosition int position) {
        mPosition = position;
    }

    /**
     * Show or hide the popup with an animation.
     */
    public void setVisible(boolean visible) {
        // Repeated calls with the same state do not restart the running fade.
        if (mVisible != visible) {
            mVisible = visible;
            if (mAlphaAnimator != null) {
                // Cancels the previous animator so two animators never drive alpha at once.
                mAlphaAnimator.cancel();
            }
            // With only an end value given, the start value comes from getAlpha, so a fade
            // continues from the current alpha.
            mAlphaAnimator = ObjectAnimator.ofFloat(FastScrollPopup.this, "alpha", visible ? 1f : 0f);
            // Fades in over 200 ms and fades out over 150 ms.
            mAlphaAnimator.setDuration(visible ? 200 : 150);
            mAlphaAnimator.start();
        }
    }

    /**
     * Returns the corner radii in TL, TR, BR, BL order
     */
    public final float[] getCornerRadii() {
        // Centered popup: all corners rounded
        if (mPosition == 1) {
            // Each corner takes an x,y pair. Position 1 is the centered popup.
            return new float[]{mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius};
        } else if (FastScrollUtils.isRtl(mResources)) {
            // In RTL the bottom-left corner stays square.
            return new float[]{mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, 0, 0};
        } else {
            return new float[]{mRadius, mRadius, mRadius, mRadius, 0, 0, mRadius, mRadius};
        }
    }

    /**
     * Draws the popup, if possible.
     */
    public void draw(Canvas c) {
        if (!canDraw()) {
            return;
        }

        // Save and restore keep the translation from leaking into later drawing.
        int sc = c.save();
        c.translate(mBounds.left, mBounds.top);

        mRectLocal.set(mBounds);
        mRectLocal.offsetTo(0, 0);

        mPath.reset();
        mRect.set(mRectLocal);
        float[] corners = getCornerRadii();
        float ty;

        // Text mode 1 centers the baseline by font metrics
        if (mTextMode == 1) {
            Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
            // Ascent is negative. For example, with height 170, ascent -80 and descent 20, the
            // baseline is 115, centering the 100px box.
            ty = (mBounds.height() - metrics.ascent - metrics.descent) / 2f;
        } else {
            // This depends on each text's own bounds. For example, height 170 and text height 60
            // give a baseline at 115.
            ty = (mBounds.height() + mTextBounds.height()) / 2f;
        }

        mPath.addRoundRect(mRect, corners, Path.Direction.CW);

        // Scales the color's own alpha. For example, 255 at mAlpha 0.5 gives 127.
        int bgAlpha = (int) (Color.alpha(mBackgroundColor) * mAlpha);
        mBackgroundPaint.setAlpha(bgAlpha);

        // The alpha of the text color is replaced, not scaled.
        int textAlpha = (int) (255 * mAlpha);
        mTextPaint.setAlpha(textAlpha);

        c.drawPath(mPath, mBackgroundPaint);
        c.drawText(mText, (mBounds.width() - mTextBounds.width()) / 2f, ty, mTextPaint);

        c.restoreToCount(sc);
    }

    @FastScroller.PopupPosition
    public int getPosition() {
        return mPosition;
    }

    /**
     * Returns whether the popup can be drawn.
     */
    public boolean canDraw() {
        // Nothing is drawn once fully faded, or when the text is null or empty.
        return (mAlpha > 0f) && !TextUtils.isEmpty(mText);
    }

    /**
     * Returns the text mode.
     */
    public int getTextMode() {
        return mTextMode;
    }

    /**
     * Sets the size of the popup.
     */
    public void setSize(int size) {
        mSize = size;
        // Integer division means a size of 171 gives a radius of 85.
        mRadius = size / 2;
        // Invalidates the old bounds. New bounds come only from computeDirtyRect.
        mRecyclerView.invalidate(mBounds);
    }

    /**
     * Sets the color of the popup.
     */
    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
        mBackgroundPaint.setColor(color);
        mRecyclerView.invalidate(mBounds);
    }

    /**
     * Sets the text mode.
     */
    public void setTextMode(int textMode) {
        mTextMode = textMode;
    }

    /**
     * Sets the text of the popup.
     */
    public void setText(String text) {
        // Text must not be null. On the first call mText is null, so equals returns false and the
        // text is set.
        if (!text.equals(mText)) {
            mText = text;

            // Update the new text bounds
            mTextPaint.getTextBounds(text, 0, text.length(), mTextBounds);
            // Use the measured advance width for the right edge
            mTextBounds.right = (int) (mTextBounds.left + mTextPaint.measureText(text));
        }
    }

    /**
     * Sets the text color of the popup.
     */
    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        mRecyclerView.invalidate(mBounds);
    }

    /**
     * Sets the text typeface of the popup.
     */
    public void setTypeface(Typeface typeface) {
        mTextPaint.setTypeface(typeface);
        mRecyclerView.invalidate(mBounds);
    }

    /**
     * Sets the text size of the popup.
     */
    public void setTextSize(int size) {
        mTextPaint.setTextSize(size);
        mRecyclerView.invalidate(mBounds);
    }

    /**
     * Computes the dirty rect.
     */
    public Rect computeDirtyRect(FastScrollRecyclerView recyclerView, int thumbOffsetY) {
        // Starts from the old bounds so the area the popup leaves is redrawn too.
        mDirtyRect.set(mBounds);

        if (canDraw()) {
            int scrollBarWidth = recyclerView.getScrollBarWidth();
            // Always a multiple of 5. For example, size 170 and text height 60 give round(11.0)*5
            // = 55. It goes negative when the text is taller than the size.
            int padding = Math.round((mSize - mTextBounds.height()) / 10f) * 5;
            // Never narrower than mSize. For example, text width 100 plus 110 gives 210.
            int width = Math.max(mSize, mTextBounds.width() + (2 * padding));
            int height = mSize;

            if (mPosition == 1) {
                // Center horizontally
                mBounds.left = (recyclerView.getWidth() - width) / 2;
                mBounds.right = mBounds.left + width;
                // Center vertically
                mBounds.top = (recyclerView.getHeight() - height) / 2;
            } else {
                if (FastScrollUtils.isRtl(mResources)) {
                    // Align to the left
                    mBounds.left = recyclerView.getScrollBarWidth() * 2;
                    mBounds.right = mBounds.left + width;
                } else {
                    // Align to the right
                    mBounds.right = recyclerView.getWidth() - recyclerView.getScrollBarWidth() * 2;
                    mBounds.left = mBounds.right - width;
                }

                // Align with the thumb offset, shifted by half the thumb height
                mBounds.top = recyclerView.getPaddingTop() - recyclerView.getPaddingBottom() +
                        thumbOffsetY - height + recyclerView.getScrollBarThumbHeight() / 2;
                // Clamped inside the scroll bar margins. If the view is too short, the lower bound
                // wins.
                mBounds.top = Math.max(recyclerView.getPaddingTop() + scrollBarWidth,
                        Math.min(mBounds.top, recyclerView.getPaddingTop() +
                                recyclerView.getHeight() - scrollBarWidth - height));
            }

            mBounds.bottom = mBounds.top + height;
        } else {
            // Union with an empty rect leaves the dirty rect unchanged.
            mBounds.setEmpty();
        }

        // Include the new bounds in the dirty rect
        mDirtyRect.union(mBounds);
        // Returns the shared rect, which the next call overwrites.
        return mDirtyRect;
    }

    /**
     * Kept so the animator's reflective lookup by name still finds it.
     */
    @Keep
    public float getAlpha() {
        return mAlpha;
    }

    @Keep
    public void setAlpha(float alpha) {
        mAlpha = alpha;
        mRecyclerView.invalidate(mBounds);
    }
}
