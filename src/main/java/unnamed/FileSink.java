package unnamed;

import java.io.IOException;

/**
 * 写入文件工具
 */
public interface FileSink {

    /**
     * Call method to persist bytes to storage.
     */
    void write(byte[] buffer, int offset, int length) throws IOException;

    /**
     * Must be called to ensure all resources are freed.
     */
    void close() throws IOException;

    /**
     * Must be called to ensure that all information is written to disk.
     */
    void flush() throws IOException;

    /**
     * Change current write position.
     */
    void seek(long offset) throws IOException, IllegalAccessException;

    /**
     * Set File length
     */
    void setLength(long length) throws IOException, IllegalAccessException;

}
