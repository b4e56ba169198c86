/*
 * Gets the current session from ConnectableMgr; the result may be null.
 */
package lib.player.casting;

import org.jetbrains.annotations.Nullable;

public final class CastSessionHolder {
    @Nullable
    public static final Connectable2 getSession() {
        return ConnectableMgr.getCurrent();
    }
}
