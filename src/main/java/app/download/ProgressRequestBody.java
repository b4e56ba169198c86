/*
 * Wraps another OkHttp RequestBody, passing its content type and length through and counting bytes
 * as they are written. writeTo routes the delegate's output through a fresh counting sink, so each
 * call starts from zero.
 */
package app.download;

import java.io.IOException;

import okio.ForwardingSink;
import okio.Sink;
import okio.BufferedSink;
import okio.Buffer;
import okio.Okio;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request body that reports the bytes written so far to a listener.
 */

public class ProgressRequestBody extends RequestBody {
    public RequestBody delegate;
    public ProgressListener listener;
    public ProgressSink sink;

    public ProgressRequestBody(RequestBody delegate, ProgressListener progressListener) {
        this.delegate = delegate;
        this.listener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        try {
            return delegate.contentLength();
        } catch (IOException e) {
            // -1 is OkHttp's marker for an unknown length, so a failed length query becomes
            // "unknown" rather than an error.
            return -1;
        }
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        this.sink = new ProgressSink(sink);
        BufferedSink bufferedSink = Okio.buffer(this.sink);

        delegate.writeTo(bufferedSink);

        // Flushing pushes the buffered tail through the counting sink; without it the last bytes
        // would be neither written nor reported.
        bufferedSink.flush();

    }

    public final class ProgressSink extends ForwardingSink {
        public long bytesWritten = 0;

        public ProgressSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            bytesWritten += byteCount;

            // For a 10000-byte body written as 8192 then 1808 bytes, the listener sees (8192,
            // 10000) then (10000, 10000). The total is re-queried from the delegate on every call.
            listener.onProgress(bytesWritten, ProgressRequestBody.this.contentLength());
        }
    }

    public interface ProgressListener {
        void onProgress(long progress, long total);
    }
}
