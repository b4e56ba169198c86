/*
 * Three precision choices, exact, inexact or automatic, with no behaviour attached.
 */
package ui.scale;

public enum PrecisionMode {
    EXACT,
    INEXACT,
    AUTOMATIC
}
