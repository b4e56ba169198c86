/*
 * Holds one view identifier number in a public, reassignable static field.
 */
package app.annotations;

public final class ViewIds {

  public static final class Id {
    public static int value = 2131362980;
  }
}
