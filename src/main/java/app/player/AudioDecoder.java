/*
 * Decodes the first audio track of a file into PCM shorts with MediaExtractor and MediaCodec.
 * dequeueOutput pushes compressed samples into the started codec until a decoded buffer comes out,
 * and decodeSamples copies that buffer out; outputIndex keeps the buffer until the next call
 * releases it. After an output carrying any flag the codec is released and nulled, so every later
 * call returns null.
 */
package app.player;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public class AudioDecoder {

    public MediaCodec codec;
    public MediaExtractor extractor;
    public MediaFormat format;
    public boolean endOfStream;

    /**
     * Takes the first track whose MIME type starts with audio/, so format ends up holding that
     * track's format. With no audio track, codec stays null and the constructor throws.
     */
    public AudioDecoder(String file) throws IOException {
        extractor = new MediaExtractor();
        extractor.setDataSource(file);

        int formats = extractor.getTrackCount();
        for (int i = 0; i < formats; i++) {
            format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith("audio/")) {
                extractor.selectTrack(i);
                codec = MediaCodec.createDecoderByType(mime);
                codec.configure(format, null, null, 0);

                break;
            }
        }
        if (codec == null) {
            throw new IllegalArgumentException("No decoder for file format");
        }
        codec.start();
        endOfStream = false;
    }

    public static short[] toShortArray(ShortBuffer data) {
        short[] buffer = new short[data.limit()];
        data.get(buffer);
        return buffer;
    }

    public short[] decodeSamples() {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        ByteBuffer data = dequeueOutput(info);
        if (data == null) {
            return null;
        }
        // The byte count is halved into 16-bit samples, e.g. an info.size of 4096 gives 2048
        // shorts; an odd trailing byte is dropped.
        int size = info.size / 2;
        short[] target = new short[size];
        ShortBuffer buffer = data.order(ByteOrder.nativeOrder()).asShortBuffer();
        // A direct codec buffer has no accessible array, so the samples are copied out with get().
        short[] src = new short[size];
        buffer.get(src);
        System.arraycopy(src, 0, target, 0, size);
        return target;
    }

    public int outputIndex = -1;

    public final ByteBuffer dequeueOutput(MediaCodec.BufferInfo info) {
        if (codec == null) {
            return null;
        }
        // Each pass feeds at most one input buffer, then waits up to 10000 µs (10 ms) for output,
        // and repeats until an output index arrives.
        while (true) {
            if (!endOfStream) {
                int index = codec.dequeueInputBuffer(10000);
                if (index >= 0) {
                    ByteBuffer buffer = codec.getInputBuffer(index);
                    int sampleSize = extractor.readSampleData(buffer, 0);
                    // A negative size means the extractor has no more samples, so one empty buffer
                    // flagged end of stream is queued and endOfStream stops further feeding.
                    if (sampleSize < 0) {
                        codec.queueInputBuffer(index,
                                0,
                                0,
                                0,
                                MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        endOfStream = true;
                    } else {
                        codec.queueInputBuffer(index, 0, sampleSize, extractor.getSampleTime(), 0);
                        extractor.advance();
                    }
                }
            }

            // Hands the previous call's buffer back to the codec before taking a new one, so the
            // caller must finish reading it before calling again.
            if (outputIndex >= 0) {
                ByteBuffer buffer = codec.getOutputBuffer(outputIndex);
                buffer.position(0);
                codec.releaseOutputBuffer(outputIndex, false);
            }
            outputIndex = codec.dequeueOutputBuffer(info, 10000);
            if (outputIndex >= 0) {
                break;
            }
        }

        // Any nonzero flag ends decoding here, and that buffer's data is not returned.
        if ((info.flags) != 0) {
            codec.stop();
            codec.release();
            codec = null;
            return null;
        } else {
            // The buffer stays with the caller until the next call hands it back to the codec.
            return codec.getOutputBuffer(outputIndex);
        }
    }

    public int getSampleRate() {
        return format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
    }
}
