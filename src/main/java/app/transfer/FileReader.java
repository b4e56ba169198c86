package app.transfer;

import java.io.IOException;

/**
 * This is a general interface for reading files from various sources
 *
 * "Various" here means different destinations like hard disks, memory storage etc
 */
public interface FileReader {

    /**
     * This method should close all resources owned by the FileReader.
     * After close, reads to the source of the file should no longer be possible.
     *
     *
     * @throws java.io.IOException if there is an error when trying to close resources owned by the FileReader
     */
    public void close() throws IOException;

    /**
     * Retrieve the size of the file being read by this FileReader instance
     *
     * Value of size should be the size that the reader can read.
     * Value of 0 or above specifies that the file is that size. Negative means that retrieval of the size was unsuccessful
     *
     * @return 0 or above if able to obtain size of the file. negative value if file size is unable to be computed
     */
    public long getSize();

    /**
     * Read the next bytes of the file into the buffer
     *
     * @return the number of bytes read
     */
    public int read(byte[] bytes) throws IOException;
}
