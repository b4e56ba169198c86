/*
 * Declares five priority levels from lowest to highest; ordinals run 0 through 4.
 */
package app.util;

public enum Priority {

    LOWEST,

    LOW,

    MEDIUM,

    HIGH,

    HIGHEST,
  }
