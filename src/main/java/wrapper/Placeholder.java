package wrapper;

/**
 * Declares no fields, constructors or methods, so it carries no state.
 */
public class Placeholder {
}
