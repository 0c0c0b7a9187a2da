// Stand-in for com.github.mikephil.charting.data.PieEntry (MPAndroidChart 3.x), which no registry
// serves: the value of one pie slice.
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float value;

    public PieEntry(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
