package app.download;

import java.io.IOException;

import pj.c_2;
import pj.m1_2;
import pj.n_2;
import pj.o_2;
import pj.z0_2;
import app.network.b_2;
import app.network.f0_2;

/**
 * Request body that reports the bytes written so far to a listener.
 */

public class ProgressRequestBody extends f0_2 {
    public f0_2 delegate;
    public ProgressListener listener;
    public ProgressSink sink;

    /**
     * The sink is created fresh on each write, so the byte count restarts at zero every time the
     * body is written.
     */
    public ProgressRequestBody(f0_2 delegate, ProgressListener progressListener) {
        this.delegate = delegate;
        this.listener = progressListener;
    }

    @Override
    public b_2 y() {
        return delegate.y();
    }

    /**
     * A length that cannot be determined is reported as -1 rather than thrown.
     */
    @Override
    public long z() {
        try {
            return delegate.z();
        } catch (IOException e) {
            return -1;
        }
    }

    @Override
    public void i(n_2 sink) throws IOException {
        // Wrap the raw sink first so every byte the delegate writes passes through the counting
        // sink.
        this.sink = new ProgressSink(sink);
        n_2 bufferedSink = z0_2.w(this.sink);

        delegate.i(bufferedSink);

        // Flush so bytes still held in the buffer reach the counting sink before writing returns.
        bufferedSink.flush();

    }

    public final class ProgressSink extends c_2 {
        public long bytesWritten = 0;

        public ProgressSink(m1_2 delegate) {
            super(delegate);
        }

        @Override
        public void m0(o_2 source, long byteCount) throws IOException {
            // Count only after the write succeeds, so a failed write never inflates the progress.
            super.m0(source, byteCount);
            bytesWritten += byteCount;

            // The total is asked for again on each chunk and may be -1 when the length is unknown.
            listener.onProgress(bytesWritten, ProgressRequestBody.this.z());
        }
    }

    public interface ProgressListener {
        void onProgress(long progress, long total);
    }
}
