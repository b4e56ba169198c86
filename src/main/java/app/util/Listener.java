/*
 * Declares a one-method callback interface and a nested helper whose attach method does nothing.
 */
package app.util;

import org.jetbrains.annotations.NotNull;

public interface Listener {

    void onAction();

    final class Helper {

        public static void attachListener(final @NotNull Listener listener) {

        }
    }
}
