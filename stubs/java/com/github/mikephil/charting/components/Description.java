// Stand-in for com.github.mikephil.charting.components.Description (MPAndroidChart 3.x), which no
// registry serves: the chart's description label, which the code only switches off.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
