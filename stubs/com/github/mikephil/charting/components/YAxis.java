// Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart:v3.1.0), not served here: only the members the player-stats panel calls.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }
}
