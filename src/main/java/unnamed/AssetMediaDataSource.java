/*
 * Serves the bytes of a content Uri to the ijk media player. It reads the whole asset into memory
 * and answers random-access reads from that copy. fromUri opens the descriptor, and getSize fills
 * cachedData. getSize must run before readAt, which copies only from the cache. close releases the
 * descriptor and drops the cache.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class AssetMediaDataSource implements IMediaDataSource {

    private AssetFileDescriptor descriptor;

    private byte[] cachedData;

    /**
     * Prints the stack trace and returns null when the Uri cannot be opened, so callers must check
     * for null.
     */
    public static AssetMediaDataSource fromUri(Context c, Uri uri) {
        try {
            ContentResolver resolver = c.getContentResolver();
            AssetFileDescriptor descriptor = resolver.openAssetFileDescriptor(uri, "r");

            return new AssetMediaDataSource(descriptor);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Copies the stream in 1 KB chunks until read returns -1. The stream is not closed here.
     */
    private byte[] readAll(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int read = 0;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
        return output.toByteArray();
    }

    public AssetMediaDataSource(AssetFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public void close() throws IOException {
        if (descriptor != null) {
            descriptor.close();
        }
        descriptor = null;
        cachedData = null;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        if (position >= cachedData.length) {
            return -1; // -1 indicates EOF
        }
        // Shortens a read that runs past the end to the bytes that remain, capped at
        // buffer.length. For example, with a length of 100, a position of 90 and a size of 20, 10
        // bytes are copied and 10 is returned.
        if (size + position >= cachedData.length) {
            int remaining = (int) (cachedData.length - position);
            size = remaining > buffer.length ? buffer.length : remaining;
        }

        System.arraycopy(cachedData, (int) position, buffer, offset, size);
        return size;
    }

    @Override
    public long getSize() throws IOException {
        // The reported size comes from the descriptor's length, not from the length of the cached
        // array.
        long size = descriptor.getLength();
        // The first call reads the whole asset into memory, and later calls reuse that copy.
        if (cachedData == null) {
            cachedData = readAll(descriptor.createInputStream());
        }
        return size;
    }
}
