// Stands in for Android-SpinKit (com.github.ybq:Android-SpinKit:1.4.0), not served here: the styles the code names.
package com.github.ybq.android.spinkit;

public enum Style {
    ROTATING_PLANE,
    DOUBLE_BOUNCE,
    WANDERING_CUBES,
    CUBE_GRID
}
