package app.transfer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A default implementation of the FileReader interface that will read files from the disk
 */
public class DefaultFileReader implements FileReader {

    public InputStream stream;
    public long size;

    public DefaultFileReader(String filepath) throws IOException {
        File file = new File(filepath);
        if (!file.exists()) {
            throw new IOException("File " + filepath + " to read does not exist");
        }
        if (!file.canRead()) {
            throw new IOException("File " + filepath + " does not have read permissions");
        }
        stream = new FileInputStream(filepath);
        size = file.length();
    }

    /**
     * Close the stream for this reader
     *
     * @throws java.io.IOException
     */
    @Override
    public void close() throws IOException {
        stream.close();
    }

    /**
     * Return the size of the file
     *
     * @return the size of the file
     */
    @Override
    public long getSize() {
        return size;
    }

    /**
     * Read the succeeding bytes in the file and place it in the supplied buffer
     *
     * @param buffer the buffer into which the bytes should be read
     * @return the number of bytes successfully read
     * @throws java.io.IOException
     */
    @Override
    public int read(byte[] buffer) throws IOException {
        return stream.read(buffer);
    }
}
