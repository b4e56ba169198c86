/*
 * An empty final class with no fields, methods or behavior.
 */
package app.pip;

public final class PipEmptyHolder {
}
