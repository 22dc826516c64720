/*
 * Exposes the buffer-index operations of an android.media.MediaCodec: dequeuing input and output
 * indices, fetching, queueing and releasing buffers by index, plus codec-wide flush, stop, release
 * and output configuration.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public interface CodecAdapter {
    void attachBuffers(ArrayList buffers);

    /**
     * Defaults to false, so an implementation supports no format unless it overrides this.
     */
    default boolean supports(FormatDescription format) {
        return false;
    }

    int dequeueInputIndex();

    int dequeueOutputIndex(MediaCodec.BufferInfo bufferInfo);

    void detachBuffers(ArrayList buffers);

    /**
     * By default the task runs at once on the calling thread, and any CodecFailure it throws
     * propagates.
     */
    default void executeOnDispatchThread(CodecTask task) throws CodecFailure {
        task.run();
    }

    void flush();

    ByteBuffer getInputBuffer(int index);

    MediaFormat getOutputFormat();

    ByteBuffer getOutputBuffer(int index);

    void queueSecureInputBuffer(int index, SampleCryptoInfo cryptoInfo, long presentationTimeUs, int flags);

    void queueInputBuffer(int index, int offset, int size, long presentationTimeUs);

    void release();

    void releaseBuffer(int index);

    void releaseOutputIndex(int index, long renderTimeNs);

    void setCallback(CodecCallback callback, Handler handler);

    void setOutputSurface(Surface surface);

    void setParameters(Bundle params);

    void setVideoScalingMode(int scalingMode);

    void stop();
}
