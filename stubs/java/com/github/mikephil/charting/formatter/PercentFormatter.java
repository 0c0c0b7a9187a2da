// Stand-in for com.github.mikephil.charting.formatter.PercentFormatter (MPAndroidChart 3.x), which no
// registry serves: writes a slice value as "12.0 %".
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter {
    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");

    public String getFormattedValue(float value) {
        return mFormat.format(value) + " %";
    }
}
