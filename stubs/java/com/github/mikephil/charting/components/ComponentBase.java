// Stand-in for com.github.mikephil.charting.components.ComponentBase (MPAndroidChart 3.x), which no
// registry serves: what Legend and Description share.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mYOffset = 5f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }
}
