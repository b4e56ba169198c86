/*
 * Lets callers read and set one boolean active flag.
 */
package app.devicestate;

public interface ActiveState {

    boolean isActive();

    void setActive(boolean active);
}
