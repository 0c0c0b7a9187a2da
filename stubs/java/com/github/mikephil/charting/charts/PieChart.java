// Stand-in for com.github.mikephil.charting.charts.PieChart (MPAndroidChart 3.x), which no registry
// serves: a View that keeps the PieData it is given and draws it plainly with a Canvas: the slices from
// 12 o'clock clockwise, the value texts, the hole with its transparent ring, and the centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends View {
    private PieData mData;
    /**
     * These are kept only so callers can configure them. onDraw here draws neither the description
     * nor the legend, while the library draws each one that is enabled.
     */
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private boolean mUsePercentValues;
    private float mOffLeft, mOffTop, mOffRight, mOffBottom;
    private CharSequence mCenterText = "";
    private boolean mDrawCenterText = true;
    private float mCenterTextSize = 12f;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadius = 50f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mTransparentCircleRadius = 55f;
    private int mEntryLabelColor = Color.WHITE;
    private boolean mTouchEnabled = true;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        mData = data;
    }

    public PieData getData() {
        return mData;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    /** In dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mOffLeft = left;
        mOffTop = top;
        mOffRight = right;
        mOffBottom = bottom;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    /** In dp. */
    public void setCenterTextSize(float size) {
        mCenterTextSize = size;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setEntryLabelColor(int color) {
        // Stored only: this stub draws no entry labels, while the library draws each slice's label
        // in this colour.
        mEntryLabelColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        // Stored only: this view handles no touches, while the library's chart rotates and
        // highlights slices on touch when enabled.
        mTouchEnabled = enabled;
    }

    /** Nothing is highlighted here; null (as the code passes) clears the highlights, then it redraws. */
    public void highlightValues(Object[] highs) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float d = getResources().getDisplayMetrics().density;
        if (mData == null) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(12 * d);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        float left = getPaddingLeft() + mOffLeft * d, top = getPaddingTop() + mOffTop * d;
        float right = getWidth() - getPaddingRight() - mOffRight * d, bottom = getHeight() - getPaddingBottom() - mOffBottom * d;
        PieDataSet set = mData.getDataSet();
        // room for a highlighted slice to move out
        float radius = Math.min(right - left, bottom - top) / 2f - set.getSelectionShift() * d;
        if (radius <= 0) return;
        float cx = (left + right) / 2f, cy = (top + bottom) / 2f;
        RectF circle = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        int count = set.getEntries().size();
        float total = 0;
        for (int i = 0; i < count; i++) total += set.getEntries().get(i).getValue();
        float holeRadius = mDrawHole ? radius * mHoleRadius / 100f : 0;
        if (total > 0) {
            mPaint.setStyle(Paint.Style.FILL);
            float angle = 270f;
            for (int i = 0; i < count; i++) {
                float sweep = set.getEntries().get(i).getValue() / total * 360f;
                mPaint.setColor(set.getColor(i));
                canvas.drawArc(circle, angle, sweep, true, mPaint);
                angle += sweep;
            }
            if (set.getSliceSpace() > 0) {
                // the gaps: lines of the background colour along each slice's start
                mPaint.setColor(mHoleColor);
                mPaint.setStrokeWidth(set.getSliceSpace() * d);
                angle = 270f;
                for (int i = 0; i < count; i++) {
                    double a = Math.toRadians(angle);
                    canvas.drawLine(cx, cy, cx + radius * (float) Math.cos(a), cy + radius * (float) Math.sin(a), mPaint);
                    angle += set.getEntries().get(i).getValue() / total * 360f;
                }
            }
            // value texts, halfway between the hole and the rim
            mTextPaint.setColor(mData.getValueTextColor());
            mTextPaint.setTextSize(mData.getValueTextSize() * d);
            mTextPaint.setTypeface(mData.getValueTypeface());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float labelRadius = (radius + holeRadius) / 2f;
            angle = 270f;
            for (int i = 0; i < count; i++) {
                float value = set.getEntries().get(i).getValue();
                float sweep = value / total * 360f;
                double mid = Math.toRadians(angle + sweep / 2f);
                String text = mData.format(mUsePercentValues ? value / total * 100f : value);
                canvas.drawText(text, cx + labelRadius * (float) Math.cos(mid),
                        cy + labelRadius * (float) Math.sin(mid) + mTextPaint.getTextSize() / 3f, mTextPaint);
                angle += sweep;
            }
        }
        if (mDrawHole) {
            mPaint.setStyle(Paint.Style.FILL);
            if (mTransparentCircleAlpha > 0 && mTransparentCircleRadius > mHoleRadius) {
                mPaint.setColor(mTransparentCircleColor);
                mPaint.setAlpha(mTransparentCircleAlpha);
                canvas.drawCircle(cx, cy, radius * mTransparentCircleRadius / 100f, mPaint);
            }
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, holeRadius, mPaint);
        }
        if (mDrawCenterText && mCenterText.length() > 0) {
            int width = (int) Math.max(1, (holeRadius > 0 ? holeRadius : radius) * 2 * 0.9f);
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextSize(mCenterTextSize * d);
            mTextPaint.setTypeface(null);
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            StaticLayout layout = new StaticLayout(mCenterText, mTextPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }
}
