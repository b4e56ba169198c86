package app.transfer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.connect.WhisperLog;

/**
 * Simple implementation of the FileWriter2 interface that will write to the disk
 * <p/>
 * The location to write will be specified when creating the writer.
 */
public class DefaultFileWriter implements FileWriter2 {

    public OutputStream stream;

    public static final String TAG = "DefaultFileWriter";


    /**
     * Create a new writer for the destination path.
     * This constructor will allocate resources for writing to the destination path
     *
     * @param absoluteFilePath
     * @throws java.io.IOException
     */
    public DefaultFileWriter(String absoluteFilePath) throws IOException {
        WhisperLog.logDebug(TAG, "Absolute file path is :" + absoluteFilePath);
        File file = new File(absoluteFilePath);
        if (!file.getParentFile().canWrite()) {
            throw new IOException("File :" + absoluteFilePath + " does not have write permissions");
        }
        stream = new FileOutputStream(file);
    }

    /**
     * Close all allocated resources
     *
     * @throws java.io.IOException
     */
    @Override
    public void close() throws IOException {
        try {
            stream.flush();
        } finally {
            stream.close();
        }
    }

    /**
     * Write the bytes to disk
     *
     * @param bytes the bytes to be written to disk
     * @throws java.io.IOException
     */
    @Override
    public void write(byte[] bytes) throws IOException {
        stream.write(bytes);
    }

}
