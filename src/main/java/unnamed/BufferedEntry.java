/*
 * Reads one fixed-layout sample record of four-byte words, taking the byte order and the record's
 * location from the demuxer.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BufferedEntry extends MediaExtractor.Frame {
    public BufferedEntry(BinaryReader binaryReader, MediaExtractor.Demuxer demuxer, long sampleNumber) throws IOException {

        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(demuxer.eof ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // Records are cursor bytes apart, starting after bitrate. For example, bitrate 100, cursor
        // 24 and sample 2 give 148, so size is read at 152 and offset at 168, skipping bytes 12 to
        // 19.
        long internalPosition = demuxer.bitrate + sampleNumber * demuxer.cursor;
        pts = binaryReader.readWord(buffer, internalPosition);
        size = binaryReader.readWord(buffer, internalPosition + 4);
        dts = binaryReader.readWord(buffer, internalPosition + 8);
        offset = binaryReader.readWord(buffer, internalPosition + 20);
    }
}
