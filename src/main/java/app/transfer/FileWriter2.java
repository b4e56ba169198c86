package app.transfer;

import java.io.IOException;

/**
 * This interface specifies general behavior of a writer for files.
 *
 * Implementations can be used to write to different locations
 * - The file system
 * - Other devices
 */
public interface FileWriter2 {

    /**
     * Close the writer
     *
     * This will free resources allocated to the writer.
     * Implementations should write pending bytes when this call is invoked.
     *
     * Close should be called after all writes have been completed.
     *
     * @throws java.io.IOException
     */
    public void close() throws IOException;


    /**
     * Write bytes to a final destination.
     *
     * Implementations should note the path of the final destination
     * when creating an instance.
     *
     * @param bytes the bytes to be written
     * @throws java.io.IOException can be thrown when writing the bytes to a final destination
     */
    public void write(byte[] bytes) throws IOException;
}
