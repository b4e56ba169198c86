/*
 * Holds the file service id and transfer name as string constants.
 */
package fileservice;

public class FileTransferConstants {
    public static final String FILE_SERVICE_ID = "amzn.file";
    public static final String FILE_TRANSFER_NAME = "filetransfer";
}
