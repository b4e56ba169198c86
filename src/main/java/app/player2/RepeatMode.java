package app.player2;

/**
 * Shuffle is held as one of the repeat modes, so it cannot be combined with RepeatOne or
 * RepeatAll.
 */
public enum RepeatMode {
  Shuffle,

  RepeatOne,

  RepeatAll
}
