/*
 * Serves a fixed in-memory byte array as a Source. seek builds a fresh stream at the given offset,
 * read fills from it, and close does nothing, so seek must run before the first read.
 */
package unnamed;

import com.danikula.videocache.ProxyCacheException;

import java.io.ByteArrayInputStream;

public class ByteArraySource implements Source {
    private final byte[] data;
    private ByteArrayInputStream stream;

    public ByteArraySource(byte[] data) {
        this.data = data;
    }

    @Override
    public void seek(long offset) throws ProxyCacheException {
        this.stream = new ByteArrayInputStream(this.data);
        // Skipping past the end stops at the array's length, after which read returns -1.
        this.stream.skip(offset);
    }

    @Override
    public long length() throws ProxyCacheException {
        return (long) this.data.length;
    }

    @Override
    public int read(byte[] buffer) throws ProxyCacheException {
        return this.stream.read(buffer, 0, buffer.length);
    }

    @Override
    public void close() throws ProxyCacheException {
    }
}
