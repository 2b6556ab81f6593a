/*
 * Wraps another stream and forwards every read, skip, mark, reset and close call to it unchanged.
 * The only behaviour it changes is available, which returns the length fixed at construction.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends InputStream {

    private final InputStream stream;
    private final int limit;

    public LimitedInputStream(InputStream inputStream, int length) {
        this.stream = inputStream;
        this.limit = length;
    }

    /**
     * This value does not shrink as bytes are read, and no read is capped at it.
     */
    @Override
    public int available() {
        return limit;
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }

    @Override
    public void mark(int readlimit) {
        stream.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return stream.markSupported();
    }

    @Override
    public int read() throws IOException {
        return stream.read();
    }

    @Override
    public void reset() throws IOException {
        stream.reset();
    }

    @Override
    public long skip(long skipCount) throws IOException {
        return stream.skip(skipCount);
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return stream.read(buffer);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return stream.read(buffer, offset, length);
    }

}
