/*
 * Holds one int fixed at construction, read as a field or through the getter.
 */
package app.agent;

public final class Wrapper {
  public final int getValue() {
    return this.value;
  }

  public final int value;

  public Wrapper(int value) {
    this.value = value;
  }
}
