/*
 * Builds Ogg packets from pages read through a DataReader. readPage walks the page's lacing values
 * in PageHeader and appends each run of segments to payloadBuffer until a value below 255 ends a
 * packet. segmentIndex keeps the place across calls, and -1 means the next page header must be
 * read. readSegmentLength leaves the count of lacing values it consumed in bytePosition, and
 * readPage advances by that count. readPage needs an instance built by the no-argument
 * constructor, since the other one stores other types in both fields.
 */
package unnamed;

import com.google.android.material.listitem.ListItemLayout;

import java.io.EOFException;

public final class OggPacketReader {

    public final Object segmentTable;
    public final Object payloadBuffer;
    public int segmentIndex;
    public int bytePosition;
    public boolean isPageContinued;

    public OggPacketReader() {
        this.segmentTable = new PageHeader();
        // 65025 is 255 × 255, room for 255 lacing values of at most 255 bytes each.
        this.payloadBuffer = new PacketBuffer(0, new byte[65025]);
        this.segmentIndex = -1;
    }

    // Sums segment sizes from the given index until one is shorter than 255.
    public int readSegmentLength(int i) {
        // For sizes 255, 255, 10 from index 0 this returns 520 with bytePosition 3; if the page
        // runs out after a 255, the partial total is returned.
        int total = 0;
        this.bytePosition = 0;
        int size;
        do {
            int offset = this.bytePosition;
            int index = i + offset;
            PageHeader header = (PageHeader) this.segmentTable;
            int count = header.segmentCount;
            if (index >= count) {
                break;
            }
            int[] sizes = header.segmentSizes;
            this.bytePosition = offset + 1;
            size = sizes[index];
            total += size;
        } while (size == 255);
        return total;
    }

    public boolean readPage(DataReader reader) throws EOFException, MalformedStreamException {
        PageHeader segments = (PageHeader) this.segmentTable;
        PacketBuffer payload = (PacketBuffer) this.payloadBuffer;
        Checks.require(reader != null);
        // A packet finished by the previous call is dropped from the buffer before the next one is
        // built.
        if (this.isPageContinued) {
            this.isPageContinued = false;
            payload.reset(0);
        }
        while (!this.isPageContinued) {
            int index = this.segmentIndex;
            if (index < 0) {
                if (!segments.seekNextPage(reader, -1L) || !segments.readHeader(reader, true)) {
                    return false;
                }
                int headerSize = segments.headerSize;
                // Bit 1 of the header type marks a page that continues a packet. With an empty
                // buffer there is no start to join, so those leading segments are added to the
                // skip and the index moves past them.
                if ((segments.headerType & 1) == 1 && payload.limit == 0) {
                    headerSize += readSegmentLength(0);
                    index = this.bytePosition + 0;
                } else {
                    index = 0;
                }
                try {
                    reader.skipFully(headerSize);
                } catch (EOFException e) {
                    // On end of stream false is returned; any payload already appended stays in
                    // the buffer.
                    return false;
                }
                this.segmentIndex = index;
            }
            int segmentLength = readSegmentLength(index);
            int nextIndex = this.segmentIndex + this.bytePosition;
            // A zero total appends nothing and leaves the packet unfinished, so the loop moves on
            // to the following lacing values.
            if (segmentLength > 0) {
                payload.ensureCapacity(payload.limit + segmentLength);
                byte[] data = payload.data;
                int start = payload.limit;

                try {
                    reader.readFully(data, start, segmentLength);
                } catch (EOFException eof) {
                    return false;
                }

                payload.setLimit(payload.limit + segmentLength);
                // The packet is complete when the last lacing value consumed is not 255.
                this.isPageContinued = segments.segmentSizes[nextIndex - 1] != 0xFF;
            }
            // Reaching the page's segment count sets the index to -1, so the next pass reads a
            // fresh page header.
            if (nextIndex == segments.segmentCount) {
                nextIndex = -1;
            }
            this.segmentIndex = nextIndex;
        }
        return true;
    }

    public OggPacketReader(ListItemLayout listItemLayout) {
        this.payloadBuffer = listItemLayout;
        this.segmentTable = new IndexedCallback(this, (byte) 14);
    }
}
