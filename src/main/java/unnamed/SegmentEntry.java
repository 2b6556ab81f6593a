/*
 * Reads one 8-byte entry at baseOffset + index * 8, so index 3 starts at baseOffset + 24: the
 * first 4-byte word goes to startTime and the next to endTime, big-endian when header.eof is true
 * and little-endian otherwise.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * ELF 动态段中的一项（标签与值，各 4 字节）。
 */
public class SegmentEntry extends MediaExtractor.Segment {

    public SegmentEntry(BinaryReader reader, MediaExtractor.Demuxer header, long baseOffset, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.eof ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long offset = baseOffset + index * 8L;
        startTime = reader.readWord(buffer, offset);
        endTime = reader.readWord(buffer, offset + 4);
    }
}
