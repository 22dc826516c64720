/*
 * Decodes audio buffers inside the SimpleDecoder pipeline by passing each input's bytes to an
 * AudioDecoderHandle. The constructor gives the base class two input and two output buffers and a
 * 1024-byte initial input size. The factory methods create the matching buffer types, and decode
 * copies the parse result and timing into the output buffer. Decoding failures are returned to the
 * base class, not thrown.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferAudioDecoder extends SimpleDecoder implements LongAcceptor {

	public final String name;
	public final AudioDecoderHandle decoderHandle;

	public BufferAudioDecoder(String name, AudioDecoderHandle decoderHandle) {
		super(new AudioInputBuffer[2], new AudioOutputBuffer[2]);
		this.name = name;
		this.setInitialInputBufferSize(1024);
		this.decoderHandle = decoderHandle;
	}

	@Override
	public final void accept(long value) {
	}

	@Override
	public final String getName() {
		return name;
	}

	@Override
	public final DecoderInputBuffer createInputBuffer() {
		return new AudioInputBuffer();
	}

	@Override
	public final DecoderOutputBuffer createOutputBuffer() {
		return new OwnedOutputBuffer(this);
	}

	@Override
	public final DecoderException decode(DecoderInputBuffer inputBuffer, DecoderOutputBuffer outputBuffer, boolean reset) {
		AudioInputBuffer input = (AudioInputBuffer) inputBuffer;
		AudioOutputBuffer output = (AudioOutputBuffer) outputBuffer;
		try {
			ByteBuffer data = input.data;
			byte[] array = data.array();
			int limit = data.limit();
			// Resetting first means the parse below starts from cleared handle state.
			if (reset) {
				decoderHandle.reset();
			}
			DecodedAudio decode = decoderHandle.parse(array, 0, limit);
			long timeUs = input.timeUs;
			long endTimeUs = input.endTimeUs;
			output.timeUs = timeUs;
			output.content = decode;
			// Long.MAX_VALUE marks an unknown end time, so the output then ends at its own start
			// time.
			output.endTimeUs = (endTimeUs != Long.MAX_VALUE ? endTimeUs : timeUs);
			output.skipped = false;
			// A null return tells the base class the buffer decoded; a caught
			// AudioDecoderException is returned for it to report.
			return null;
		} catch (AudioDecoderException decodeError) {
			return decodeError;
		}
	}

	@Override
	public final DecoderException createUnexpectedDecodeException(Throwable error) {
		return new AudioDecoderException("Unexpected decode error", error);
	}
}
