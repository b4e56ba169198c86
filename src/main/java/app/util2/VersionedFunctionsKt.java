package app.util2;

import annotations.ExperimentalApi;
import annotations.ExperimentalMarker;
import annotations.SinceVersion;

/**
 * Holds version-tagged no-op markers; the bodies do nothing and exist only to carry their
 * annotations.
 */
public final class VersionedFunctionsKt {
    @SinceVersion(version = "1.1")
    public static final void legacyOperation() {
    }

    /**
     * Callers must opt in to the marker class before using this operation.
     */
    @ExperimentalApi(markerClass = ExperimentalMarker.class)
    @SinceVersion(version = "1.4")
    public static final void experimentalOperation() {
    }

    @SinceVersion(version = "1.1")
    public static final void standardOperation() {
    }
}
