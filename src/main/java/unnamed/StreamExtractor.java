/*
 * Extracts audio from an Ogg stream. Probing reads the first page and picks FlacReader,
 * VorbisReader or OpusReader from up to 8 peeked body bytes. read probes lazily, creates the
 * single track once, then runs the reader's state machine: 0 reads setup headers, 1 skips to the
 * start position, 2 emits packets or performs seeks, and 3 signals end of input. seek clears the
 * packet reader's page state and either restarts or retargets the reader.
 */
package unnamed;

import java.io.EOFException;
import java.util.Arrays;

public final class StreamExtractor implements Extractor {
	public ExtractorOutput output;
	public StreamReader reader;
	public boolean outputInitialized;

	public StreamExtractor() {
	}

	
	public final boolean probeContainer(ExtractorInput input) throws EOFException, ParserException {
		OggPageHeader header = new OggPageHeader();
		// Requires the header-type bit 2 on the first page; a body shorter than 8 bytes shortens
		// the peek.
		if (header.populate(input, true) && (header.headerType & 2) == 2) {
			int length = Math.min(header.bodySize, 8);
			ParsableByteArray scratch = new ParsableByteArray(length);
			input.peekFully(scratch.data, 0, length);
			scratch.setPosition(0);
			// Needs at least 5 bytes: a first byte of 127, then a 4-byte little-endian value equal
			// to the constant.
			if (scratch.bytesLeft() >= 5 && scratch.readUnsignedByte() == 127 && scratch.readLittleEndianUnsignedInt() == 1128352838L) {
				this.reader = new FlacReader();
			} else {
				scratch.setPosition(0);

				boolean verified = false;
				try {
					// A parse error while verifying counts as a mismatch, so the Opus check still
					// runs.
					verified = MapBuilder.verifyPacket(1, scratch, true);
				} catch (ParserException ex) {
					verified = false;
				}

				if (verified) {
					this.reader = new VorbisReader();
				} else {
					scratch.setPosition(0);
					// If no reader matches, probing returns false and reader stays null.
					if (!OpusReader.matchesId(scratch, OpusReader.OPUS_ID)) {
						return false;
					}

					this.reader = new OpusReader();
				}

			}

			return true;
		} else {
			return false;
		}
	}

	@Override
	public final boolean sniff(ExtractorInput input) throws EOFException {
		try {
			// Parse failures become false, while EOFException still propagates to the caller.
			return this.probeContainer(input);
		} catch (ParserException ex) {
			return false;
		}
	}

	@Override
	public final void init(ExtractorOutput output) {
		this.output = output;
	}

	@Override
	public final void seek(long position, long timeUs) {
		StreamReader reader = this.reader;
		if (reader != null) {
			OggPacketReader packetReader = reader.packetReader;
			OggPageHeader pageHeader = (OggPageHeader) packetReader.segmentTable;
			// Clears the current page header, payload buffer and segment index, so reading
			// restarts at a page boundary.
			pageHeader.headerType = 0;
			pageHeader.granulePosition = 0;
			pageHeader.pageSequence = 0;
			pageHeader.headerSize = 0;
			((OggPageHeader) packetReader.segmentTable).bodySize = 0;
			((ParsableByteArray) packetReader.payloadBuffer).reset(0);
			packetReader.segmentIndex = -1;
			packetReader.isPageContinued = false;
			if (position == 0L) {
				// A seek to 0 re-initializes the reader, passing true only while setup is not yet
				// done.
				this.reader.init(!this.reader.setupDone);
			} else if (this.reader.state != 0) {
				// Converts the time to samples: sampleRate 48000 with timeUs 500000 gives 24000.
				// While still in state 0, a nonzero seek only resets page state.
				long target = this.reader.seekTarget = this.reader.sampleRate * timeUs / 1000000L;
				SeekMap seeker = this.reader.seeker;
				String tag = AudioUtil.TAG;
				seeker.startSeek(target);
				this.reader.state = 2;
			}
		}
	}

	@Override
	public final int read(ExtractorInput input, PositionHolder seekPosition) throws EOFException, ParserException {
		this.output.getClass();
		if (this.reader == null) {
			if (!this.probeContainer(input)) {
				throw ParserException.createForMalformed("Failed to determine bitstream type", null);
			}

			// Probing only peeks, so the peek position is rewound before real reads.
			input.resetPeekPosition();
		}

		// The track is created once, with the same arguments 0 and 1 each time, and is shared with
		// the reader before its first init.
		if (!this.outputInitialized) {
			TrackOutput trackOutput = this.output.track(0, 1);
			this.output.endTracks();
			this.reader.extractorOutput = this.output;
			this.reader.trackOutput = trackOutput;
			this.reader.init(true);
			this.outputInitialized = true;
		}

		StreamReader reader = this.reader;
		OggPacketReader packetReader = reader.packetReader;
		ParsableByteArray payloadBuffer = (ParsableByteArray) packetReader.payloadBuffer;
		reader.trackOutput.getClass();
		String tag = AudioUtil.TAG;
		
		byte state = reader.state;
		if (state != 0) {
			if (state != 1) {
				if (state != 2) {
					if (state != 3) {
						ResultKt.throwIllegalState();
						return 0;
					}

					return -1;
				} else {
					// A nonnegative value asks the caller to seek there (return 1). Values below
					// -1 encode a granule as -(position + 2), so -7 skips to 5; -1 means carry on.
					long position = reader.seeker.readPosition(input);
					if (position >= 0L) {
						seekPosition.position = position;
						return 1;
					} else {
						if (position < -1L) {
							reader.skipTo(-(position + (long)2));
						}

						// On the first payload pass, the seeker's packet supplies the header and
						// the track format.
						if (!reader.setupDone) {
							Packet mode = reader.seeker.createPacket();
							mode.getClass();
							reader.extractorOutput.setHeader(mode);
							reader.trackOutput.format(mode.getFormat());
							reader.setupDone = true;
						}

						// A pageSize left over from header reading means a page is already loaded,
						// so reading a new one is skipped.
						if (reader.pageSize <= 0L && !packetReader.readPage(input)) {
							reader.state = 3;
							return -1;
						} else {
							reader.pageSize = 0L;
							long packetSize = reader.readPacket(payloadBuffer);
							if (packetSize >= 0L) {
								long granule = reader.granule;
								// Packets before the seek target are dropped. The timestamp comes
								// from the granule: 24000 at 48000 Hz gives 500000 µs. Resetting
								// seekTarget to -1 then lets later packets through.
								if (granule + packetSize >= reader.seekTarget) {
									long timeUs = granule * 1000000L / (long)reader.sampleRate;
									reader.trackOutput.sampleData(payloadBuffer.limit, payloadBuffer);
									reader.trackOutput.sampleMetadata(timeUs, 1, payloadBuffer.limit, 0, null);
									reader.seekTarget = -1L;
								}
							}

							reader.granule += packetSize;
							return 0;
						}
					}
				}
			} else {
				input.skipFully((int)reader.startPosition);
				reader.state = 2;
				return 0;
			}
		} else {
			while(packetReader.readPage(input)) {
				long hdrPosition = input.getPosition() - reader.startPosition;
				reader.pageSize = hdrPosition;
				// True means more setup headers follow, so startPosition moves past the page just
				// read.
				if (reader.readSetupHeader(payloadBuffer, reader.startPosition, reader.setupHeader)) {
					reader.startPosition = input.getPosition();
				} else {
					Format format = (Format)reader.setupHeader.format;
					reader.sampleRate = format.sampleRate;
					if (!reader.formatSet) {
						reader.trackOutput.setFormat(format);
						reader.formatSet = true;
					}

					OggSeeker setupSeeker = (OggSeeker) reader.setupHeader.metadata;
					if (setupSeeker != null) {
						reader.seeker = setupSeeker;
					} else if (input.getLength() == -1L) {
						reader.seeker = new ParserHolder((byte) 24);
					} else {
						OggPageHeader header = (OggPageHeader)packetReader.segmentTable;
						boolean isLastPage;
						// Bit 4 of the header type marks the final page.
						if ((header.headerType & 4) != 0) {
							isLastPage = true;
						} else {
							isLastPage = false;
						}

						reader.seeker = new OggSeekMap(reader, reader.startPosition, input.getLength(), header.headerSize + header.bodySize, header.granulePosition, isLastPage);
					}

					reader.state = 2;
					byte[] data = payloadBuffer.data;
					// Grows the payload buffer to at least 65025 bytes unless it is already
					// exactly that size.
					if (data.length == 65025) {
						return 0;
					}

					byte[] grown = Arrays.copyOf(data, Math.max(65025, payloadBuffer.limit));
					payloadBuffer.setData(payloadBuffer.limit, grown);
					return 0;
				}
			}

			// Running out of pages during setup ends the stream with state 3.
			reader.state = 3;
			return -1;
		}
	}

	@Override
	public final void release() {
	}
}
