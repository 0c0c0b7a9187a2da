// Stand-in for com.github.mikephil.charting.utils.MPPointF (MPAndroidChart 3.x), which no registry
// serves: a point, here the icon offset of a PieDataSet.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
