package app.shared;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the single shared instance of this class.
 */
public final class SharedInstance {

    /**
     * Created once, when the class is first loaded.
     */
    public static final @NotNull SharedInstance SHARED = new SharedInstance();
}
