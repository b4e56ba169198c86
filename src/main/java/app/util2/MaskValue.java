/*
 * Two int getters, one for a mask and one for a value.
 */
package app.util2;

public interface MaskValue {
    int getMask();
    int getValue();
}
