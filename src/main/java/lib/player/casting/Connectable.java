/*
 * A single query that reports whether something is connected at the moment.
 */
package lib.player.casting;

public interface Connectable {
    boolean isConnected();
}
