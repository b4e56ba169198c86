package app.transfer;

import java.io.IOException;

public class DefaultReaderFactory implements ReaderFactory {

    public DefaultReaderFactory() {
    }

    @Override
    public FileReader createReader(String filepath) throws IOException {
        return new DefaultFileReader(filepath);
    }
}
