/*
 * Declares transfer metadata with getters and setters for content length, a chunked flag, content
 * type and a nullable filename, plus a buffer size and a read method taking a long and a byte
 * array.
 */
package app.download;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TransferInfo {

    long read(long i, @NotNull byte[] b);

    int getBufferSize();

    void setContentLength(long contentLength);

    long getContentLength();

    boolean isChunked();

    void setChunked(boolean chunked);

    @NotNull
    String getContentType();

    void setContentType(@NotNull String contentType);

    @Nullable
    String getFilename();

    void setFilename(@Nullable String filename);
}
