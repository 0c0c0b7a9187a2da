/*
 * Draws adapter texts in rows around a centre band and turns finger drags and flings into item
 * changes. Touch moves and Scroller ticks from computeScroll both feed doScroll. doScroll adds
 * pixels to scrollingOffset and moves currentItem one step per full row, clamped at both ends.
 * justify then starts a short Scroller run that brings the offset back to zero. onDraw only reads
 * currentItem and scrollingOffset, so every change ends with an invalidate.
 */
package com.renvonor.newseller.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.renvonor.newseller.wheel.widget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel. Dragging or flinging turns it; when it stops it settles on the item
 * in the middle, which is the current item. Every change of the current item (by touch or by
 * setCurrentItem) is told to the changing listeners. Changing the adapter keeps the current index,
 * even when the new list is shorter (the dialogs clamp it when they read it).
 */
public class WheelView extends View {

    private static final int DEF_VISIBLE_ITEMS = 5;
    private static final int COLOR_CURRENT = 0xFF333333;
    private static final int COLOR_OTHER = 0xFF999999;

    private ArrayWheelAdapter<?> viewAdapter;
    private int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    private boolean drawShadows = true;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * Each row is 40dp, fixed at construction. Every offset, step and snap threshold below is
     * measured in this height.
     */
    private final int itemHeight;
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;

    /** Pixels the items are moved from the resting place of currentItem (down is positive). */
    private int scrollingOffset;
    /**
     * lastTouchY is the finger position at the last applied move. lastScrollY is the Scroller
     * position last handed to doScroll, and it is reset to 0 before each run because fling and
     * startScroll both start at 0.
     */
    private float lastTouchY;
    private int lastScrollY;
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final int minFlingVelocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        // Text size uses scaledDensity so it follows the user's font setting, while row height
        // uses plain density.
        textPaint.setTextSize(17 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFDDDDDD);
        // The divider is at least one pixel thick so it stays visible on low-density screens.
        linePaint.setStrokeWidth(Math.max(1, density));
        itemHeight = (int) (40 * density);
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        // Iterates over a copy, so a listener may add listeners during its callback without
        // breaking the loop.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    public void setVisibleItems(int count) {
        // requestLayout is needed because the measured height depends on this count. onDraw also
        // draws visibleItems / 2 + 1 rows on each side.
        visibleItems = count;
        requestLayout();
    }

    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
        invalidate();
    }

    public void setViewAdapter(ArrayWheelAdapter<?> viewAdapter) {
        this.viewAdapter = viewAdapter;
        // No listener is notified here. Rows outside the new list are drawn blank, because
        // getItemText returns null for them.
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Indices outside the list are ignored.
     */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount()) {
            return;
        }
        // Stops any fling or snap so computeScroll cannot move the wheel off the chosen item.
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }
        scrollingOffset = 0;
        changeCurrent(index);
        invalidate();
    }

    /**
     * Only a real change notifies, so setting the same index again is silent. Touch scrolling
     * reports each item it passes.
     */
    private void changeCurrent(int index) {
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getSuggestedMinimumWidth();
        if (viewAdapter != null) {
            for (int i = 0; i < viewAdapter.getItemsCount(); i++) {
                width = Math.max(width, (int) textPaint.measureText(viewAdapter.getItemText(i).toString()));
            }
        }
        // Adds half a row as margin to the widest text. For example, widest text 100 px at density
        // 2 (row 80 px) gives 140 px before padding.
        width += getPaddingLeft() + getPaddingRight() + itemHeight / 2;
        // The height fits exactly visibleItems rows. resolveSize lets an exact or smaller parent
        // size take precedence.
        int height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerY = getHeight() / 2;
        float centerX = getWidth() / 2f;
        if (viewAdapter != null) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Shifts the baseline so the glyphs' vertical centre sits on y. Ascent is negative, so
            // ascent -30 and descent 8 give a shift of 11.
            float baseShift = -(fm.ascent + fm.descent) / 2;
            // One extra row is drawn on each side so rows sliding in during a scroll are not
            // blank. With 5 visible items, i runs from -3 to 3.
            int half = visibleItems / 2 + 1;
            for (int i = -half; i <= half; i++) {
                // Indices past either end return null and are skipped, leaving blank space beyond
                // the first and last items.
                CharSequence text = viewAdapter.getItemText(currentItem + i);
                if (text == null) {
                    continue;
                }
                float y = centerY + i * itemHeight + scrollingOffset;
                // The dark colour goes to whichever row is within half a row of the centre.
                // doScroll changes currentItem only after a full row, so the highlight switches
                // earlier than the current item.
                textPaint.setColor(Math.abs(y - centerY) < itemHeight / 2f ? COLOR_CURRENT : COLOR_OTHER);
                canvas.drawText(text.toString(), centerX, y + baseShift, textPaint);
            }
        }
        // These two dividers bound the centre band, which is one row high.
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
        if (drawShadows) {
            drawShadows(canvas);
        }
    }

    private void drawShadows(Canvas canvas) {
        if (topShadow == null) {
            // Gradients from nearly opaque white to transparent cover 1.5 rows at the top and
            // bottom. They are created once, on the first draw.
            int[] colors = {0xEEFFFFFF, 0x00FFFFFF};
            topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        }
        int height = (int) (itemHeight * 1.5);
        topShadow.setBounds(0, 0, getWidth(), height);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, getHeight() - height, getWidth(), getHeight());
        bottomShadow.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true even when disabled or without an adapter, so the touch is consumed and does
        // not reach views behind.
        if (!isEnabled() || viewAdapter == null) {
            return true;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // A new touch stops a running fling or snap at once, leaving the wheel where it is
                // until release.
                scroller.forceFinished(true);
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only whole pixels are applied, and lastTouchY advances only when dy is non-zero,
                // so small moves add up instead of being lost.
                int dy = (int) (event.getY() - lastTouchY);
                if (dy != 0) {
                    lastTouchY = event.getY();
                    doScroll(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in pixels per second, and a positive value means the finger moved
                // down.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                lastScrollY = 0;
                // A cancel never flings. A slow release or a cancel snaps to the nearest row.
                if (Math.abs(velocity) > minFlingVelocity && event.getAction() == MotionEvent.ACTION_UP) {
                    // The fling starts at 0 with no real Y limits. computeScroll turns each change
                    // of currY into doScroll, and the ends are handled there.
                    scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                } else {
                    justify();
                }
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Moves the items by dy pixels; each whole item passed the middle changes the current item,
     * stopping at the first and the last item.
     */
    private void doScroll(int dy) {
        scrollingOffset += dy;
        int count = viewAdapter.getItemsCount();
        // steps truncates toward zero. With rows of 80 px, offset 170 gives steps 2, so the index
        // drops by two and the offset becomes 10. Offset -90 gives steps -1 and an offset of -10.
        int steps = scrollingOffset / itemHeight;
        int pos = currentItem - steps;
        // Past the first item, steps is cut so the index stops at 0. The offset is capped so item
        // 0 sits at most half a row below the centre. Example: current 1, row 80, offset 300 gives
        // steps 1, an offset of min(300, 120) - 80, which is 40.
        if (pos < 0) {
            steps = currentItem;
            pos = 0;
            scrollingOffset = Math.min(scrollingOffset, itemHeight / 2 + steps * itemHeight);
        } else if (pos >= count) {
            steps = currentItem - count + 1;
            pos = count - 1;
            scrollingOffset = Math.max(scrollingOffset, -itemHeight / 2 + steps * itemHeight);
        }
        scrollingOffset -= steps * itemHeight;
        // With an empty list, pos would be 0 or -1, neither of which is valid, so currentItem is
        // left unchanged.
        if (count > 0) {
            changeCurrent(pos);
        }
        invalidate();
    }

    /**
     * Settles on the item nearest the middle.
     */
    private void justify() {
        int offset = scrollingOffset;
        // An offset past half a row snaps to the neighbouring row. With rows of 80 px, offset 50
        // becomes -30, so the scroll runs 30 px further down, crosses the boundary and lands on
        // the previous item at offset 0. Offset 30 instead scrolls back 30 px to the same item.
        if (Math.abs(offset) > itemHeight / 2) {
            offset += offset > 0 ? -itemHeight : itemHeight;
        }
        lastScrollY = 0;
        if (offset != 0) {
            // The snap takes 200 ms. lastScrollY was zeroed above because startScroll begins at 0
            // and computeScroll passes on the differences.
            scroller.startScroll(0, 0, 0, -offset, 200);
        }
    }

    @Override
    public void computeScroll() {
        // Runs during drawing. Each Scroller step becomes doScroll movement, and postInvalidate
        // schedules the next step until the run ends.
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int delta = y - lastScrollY;
            lastScrollY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            // atEnd means the wheel is pushed past item 0 or the last item, where doScroll clamps
            // the offset. A fling that is still more than a row from its target there is stopped,
            // so the wheel does not sit against the end.
            boolean atEnd = (currentItem == 0 && scrollingOffset > 0)
                    || (currentItem == viewAdapter.getItemsCount() - 1 && scrollingOffset < 0);
            if (scroller.isFinished() || (atEnd && Math.abs(scroller.getFinalY() - y) > itemHeight)) {
                scroller.forceFinished(true);
                if (scrollingOffset != 0) {
                    // Snapping after the run starts a new Scroller run, so computeScroll continues
                    // with the justify animation.
                    justify();
                }
            }
            postInvalidate();
        }
    }
}
