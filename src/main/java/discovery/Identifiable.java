/*
 * Declares an item with an id, a type, a package name and reset.
 */
package discovery;

public interface Identifiable {
    String getId();
    String getType();

    String getPackageName();

    void reset();
}
