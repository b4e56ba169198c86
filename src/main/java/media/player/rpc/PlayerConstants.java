/*
 * Holds fixed strings naming the player and server domain, and a 3000 ms (three-second) timeout.
 */
package media.player.rpc;

public class PlayerConstants {
  public static final String PLAYER_NAME = "AmazonSimpleMediaPlayer";

  public static final long TIMEOUT_MS = 3000L;
  public static final String SERVER_DOMAIN = "amzn.thin.pl";
}
