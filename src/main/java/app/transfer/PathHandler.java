package app.transfer;

/**
 * An interface for handling a path given as a string
 */
public interface PathHandler {

    /**
     * Handle the given path
     * @param key the path to handle
     */
    public abstract void handlePath(String key);

}
