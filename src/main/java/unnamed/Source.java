/*
 * The operations a video cache source offers (seek, length, read into a buffer, close), each of
 * which may throw ProxyCacheException.
 */
package unnamed;

import com.danikula.videocache.ProxyCacheException;

/**
 * 视频缓存的数据源：定位、长度与读取。
 */
public interface Source {

    void seek(long offset) throws ProxyCacheException;

    long length() throws ProxyCacheException;

    int read(byte[] buffer) throws ProxyCacheException;

    void close() throws ProxyCacheException;
}
