package discovery;

/**
 * Provides the service explorers.
 */
public interface ExplorerProvider {

    /**
     * Returns the service explorers this provider supplies.
     */
    Explorer[] getExplorers();
}
