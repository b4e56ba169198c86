package app.player2;

/**
 * Commands for starting the server and for playing or stopping.
 */
public enum PlaybackCommand {
  SERVER_START,

  PLAY,

  STOP
}
