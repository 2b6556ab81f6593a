/*
 * Track whose duration is one 4-byte integer read from the demuxer's data.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OffsetEntryReader extends MediaExtractor.Track {
    public OffsetEntryReader(BinaryReader binaryReader, MediaExtractor.Demuxer demuxer, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(demuxer.eof ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // The read skips 28 bytes past the entry start; position 100, state 40 and index 2 read at
        // 208, and eof selects big-endian order.
        duration = binaryReader.readInt(buffer, demuxer.position + index * demuxer.state + 4 + 8 + 4 + 4 + 4 + 4);
    }
}
