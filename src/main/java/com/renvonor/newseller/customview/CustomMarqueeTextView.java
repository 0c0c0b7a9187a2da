/*
 * A single-line TextView that scrolls its text as a marquee without end. It always reports itself
 * focused, so the scrolling starts without a tap. All three constructors run the same setup.
 */
package com.renvonor.newseller.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 单行跑马灯文字：一直视为获得焦点，所以不用点它也会滚动
 */
public class CustomMarqueeTextView extends TextView {

    public CustomMarqueeTextView(Context context) {
        super(context);
        init();
    }

    public CustomMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee forever instead of stopping after a count.
        setMarqueeRepeatLimit(-1);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * A TextView marquee only runs while the view is focused, so returning true keeps it scrolling
     * even when another view holds focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
