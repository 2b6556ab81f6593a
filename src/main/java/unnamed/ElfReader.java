/*
 * Parses a fixed-layout header from a BinaryReader in the byte order the caller picks, storing the
 * values in the inherited Demuxer fields. Each track, frame or segment reader it creates then gets
 * the same BinaryReader and this instance.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfReader extends MediaExtractor.Demuxer {

    private final BinaryReader reader;

    /**
     * One 4-byte buffer in the chosen order is reused for every read: shorts at offset 16 and at
     * 42 through 50 in steps of two, and ints at 28 and 32. The bigEndian flag itself is kept in
     * eof.
     */
    public ElfReader(boolean bigEndian, BinaryReader reader) throws IOException {
        this.eof = bigEndian;
        this.reader = reader;
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        this.channels = reader.readShort(buffer, 16L);
        this.bitrate = reader.readInt(buffer, 28L);
        this.position = reader.readInt(buffer, 32L);
        this.cursor = reader.readShort(buffer, 42L);
        this.timescale = reader.readShort(buffer, 44L);
        this.state = reader.readShort(buffer, 46L);
        this.sampleRate = reader.readShort(buffer, 48L);
        this.bufferSize = reader.readShort(buffer, 50L);
    }

    @Override
    public MediaExtractor.Track openTrack(int index) throws IOException {
        return new OffsetEntryReader(this.reader, this, index);
    }

    @Override
    public MediaExtractor.Frame readFrame(long offset) throws IOException {
        return new BufferedEntry(this.reader, this, offset);
    }

    @Override
    public MediaExtractor.Segment seekTo(long offset, int index) throws IOException {
        return new SegmentEntry(this.reader, this, offset, index);
    }
}
