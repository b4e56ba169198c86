/*
 * Holds one static method whose body is empty and returns nothing.
 */
package app.pip;

public final class PipNoOp {

    public static final void doNothing() {
    }
}
