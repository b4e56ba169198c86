package app.transfer;

import java.io.IOException;

/**
 * This interface specifies an object that will be used to create FileWriter2 instances
 */
public interface WriterFactory {

    /**
     * Creates a FileWriter2 instance that can be used to write to the specified resource
     *
     * @param absoluteFilePath The file path of the resource to be written
     * @return An instance of FileWriter2 for writing to the resource
     * @throws java.io.IOException If the resource cannot be opened for writing
     */
    public FileWriter2 createWriter(String absoluteFilePath) throws IOException;
}
