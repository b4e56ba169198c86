package app.transfer;

import java.io.IOException;

/**
 * This is a simple interface that specifies an object that will be used to create
 * FileReader instances
 */
public interface ReaderFactory {

    /**
     * Creates a file reader instance for reading the contents of the specified path
     * <p/>
     * Implementations should ensure that the file can be opened for reading
     *
     * @param filepath The path of the file for reading
     * @return An instance of FileReader specialized for reading the contents of the path
     * @throws java.io.IOException If the file path cannot be opened for reading
     */
    public abstract FileReader createReader(String filepath) throws IOException;
}
