// Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart:v3.1.0), not served here: only the members the player-stats panel calls.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawLabels = true;
    protected boolean mDrawGridLines = true;

    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }

    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
}
