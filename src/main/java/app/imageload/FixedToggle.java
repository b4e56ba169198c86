/*
 * A Toggle whose answer is fixed at construction: both checks return the same flag, and the size
 * is ignored.
 */
package app.imageload;

import org.jetbrains.annotations.NotNull;

import coil.size.Size;

public final class FixedToggle implements Toggle {
    public final boolean enabled;

    public FixedToggle(boolean enabled2) {
        this.enabled = enabled2;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean shouldApply(@NotNull Size size) {
        return this.enabled;
    }
}
