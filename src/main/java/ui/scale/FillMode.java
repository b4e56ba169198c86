/*
 * Two scaling choices, fill or fit, with no behaviour of their own.
 */
package ui.scale;

public enum FillMode {
    FILL,
    FIT
}
