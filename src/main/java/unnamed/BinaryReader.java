/*
 * Reads unsigned 16- and 32-bit values at absolute file offsets into a caller-supplied buffer. The
 * buffer's byte order decides endianness, and it must hold at least 4 bytes.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * 按位置读 ELF 共享库文件中的半字与字（ElfReader 与各表项读取的底层）。
 */
public class BinaryReader {

    private FileChannel channel;

    public int readShort(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 2);
        // Masking with 0xFFFF keeps the value unsigned, so the bytes FF FF read as 65535 instead
        // of -1.
        return buffer.getShort() & 0xFFFF;
    }

    public long readWord(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 4);
        // Masking with 0xFFFFFFFFL keeps a 32-bit value unsigned in a long, so 0x80000000 reads as
        // 2147483648.
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    public long readInt(ByteBuffer buffer, long offset) throws IOException {
        return readWord(buffer, offset);
    }

    private void read(ByteBuffer buffer, long offset, int length) throws IOException {
        buffer.position(0);
        buffer.limit(length);
        long read = 0;
        // A positional read may return fewer bytes than asked, so it loops until length bytes are
        // in. A -1 result at end of file raises EOFException.
        while (read < length) {
            int count = channel.read(buffer, offset + read);
            if (count == -1) {
                throw new EOFException();
            }
            read += count;
        }
        // Rewinds so the following get reads from the start of the bytes just filled.
        buffer.position(0);
    }
}
