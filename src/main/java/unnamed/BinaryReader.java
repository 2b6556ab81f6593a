package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

/**
 * 读取 32 位 ELF 共享库：文件头、程序头与动态段，列出它依赖（DT_NEEDED）的库。
 */
public class BinaryReader implements Closeable {

    private static final long ELF_MAGIC = 0x464C457FL;
    private static final int PT_LOAD = 1;
    private static final int PT_DYNAMIC = 2;
    private static final int DT_NULL = 0;
    private static final int DT_NEEDED = 1;
    private static final int DT_STRTAB = 5;

    private final FileInputStream inputStream;
    private final FileChannel channel;

    public BinaryReader(File file) throws IOException {
        inputStream = new FileInputStream(file);
        channel = inputStream.getChannel();
    }

    public MediaExtractor.Demuxer readHeader() throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        if (readWord(buffer, 0) != ELF_MAGIC) {
            throw new IllegalArgumentException("Invalid ELF magic");
        }
        short elfClass = readByte(buffer, 4);
        boolean bigEndian = readByte(buffer, 5) == 2;
        if (elfClass != 1) {
            throw new IllegalStateException("Only 32-bit ELF files are read");
        }
        return new ElfReader(bigEndian, this);
    }

    public List<String> parseNeededDependencies() throws IOException {
        MediaExtractor.Demuxer header = readHeader();
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.eof ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long programHeaders = header.timescale;
        if (programHeaders == 0xFFFF) {
            // 程序头太多时，数目记在第 0 个节头的 sh_info 里
            programHeaders = header.openTrack(0).duration;
        }
        long dynamicOffset = 0;
        for (long i = 0; i < programHeaders; i++) {
            MediaExtractor.Frame programHeader = header.readFrame(i);
            if (programHeader.pts == PT_DYNAMIC) {
                dynamicOffset = programHeader.size;
                break;
            }
        }
        List<String> dependencies = new ArrayList<>();
        if (dynamicOffset == 0) {
            return dependencies;
        }
        List<Long> neededOffsets = new ArrayList<>();
        long stringTableAddress = 0;
        MediaExtractor.Segment entry;
        int index = 0;
        do {
            entry = header.seekTo(dynamicOffset, index++);
            if (entry.startTime == DT_NEEDED) {
                neededOffsets.add(entry.endTime);
            } else if (entry.startTime == DT_STRTAB) {
                stringTableAddress = entry.endTime;
            }
        } while (entry.startTime != DT_NULL);
        if (stringTableAddress == 0) {
            throw new IllegalStateException("String table offset not found");
        }
        long stringTableOffset = offsetOfAddress(header, programHeaders, stringTableAddress);
        for (long offset : neededOffsets) {
            dependencies.add(readString(stringTableOffset + offset));
        }
        return dependencies;
    }

    /**
     * 虚拟地址在文件中的位置（落在哪个 PT_LOAD 段中）。
     */
    private long offsetOfAddress(MediaExtractor.Demuxer header, long programHeaders, long address) throws IOException {
        for (long i = 0; i < programHeaders; i++) {
            MediaExtractor.Frame programHeader = header.readFrame(i);
            if (programHeader.pts == PT_LOAD && programHeader.dts <= address
                    && address <= programHeader.dts + programHeader.offset) {
                return address - programHeader.dts + programHeader.size;
            }
        }
        throw new IllegalStateException("Could not map vma to file offset");
    }

    private String readString(long offset) throws IOException {
        StringBuilder builder = new StringBuilder();
        ByteBuffer buffer = ByteBuffer.allocate(1);
        short b;
        while ((b = readByte(buffer, offset++)) != 0) {
            builder.append((char) b);
        }
        return builder.toString();
    }

    public short readByte(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 1);
        return (short) (buffer.get() & 0xFF);
    }

    public int readShort(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 2);
        return buffer.getShort() & 0xFFFF;
    }

    public long readWord(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 4);
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    public long readInt(ByteBuffer buffer, long offset) throws IOException {
        return readWord(buffer, offset);
    }

    private void read(ByteBuffer buffer, long offset, int length) throws IOException {
        buffer.position(0);
        buffer.limit(length);
        long read = 0;
        while (read < length) {
            int count = channel.read(buffer, offset + read);
            if (count == -1) {
                throw new EOFException();
            }
            read += count;
        }
        buffer.position(0);
    }

    @Override
    public void close() throws IOException {
        channel.close();
        inputStream.close();
    }
}
