/*
 * Immutable wrapper for one boolean, fixed at construction and read back by getEnabled.
 */
package app.player3;

public final class Toggle {

    public final boolean enabled;

    public Toggle(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return enabled;
    }

}
