package app.transfer;

import java.io.IOException;

/**
 * Implementation of a writer factory that will create instances of DefaultFileWriter
 */
public class DefaultWriterFactory implements WriterFactory {
    public DefaultWriterFactory() {
        super();
    }

    /**
     * Create a writer that will write to the supplied absolute path
     *
     * @param absoluteFilePath the path of the file on disk
     * @return a file writer that can write to the path
     * @throws java.io.IOException thrown if the directory in which the file is to be written
     * cannot be written to or if the file cannot be opened for writing
     */
    @Override
    public FileWriter2 createWriter(String absoluteFilePath) throws IOException {
        return new DefaultFileWriter(absoluteFilePath);
    }
}
