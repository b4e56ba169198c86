/*
 * A final class with no members, state or behavior.
 */
package lib.player.casting;

public final class EmptyCastHolder {
}
