/*
 * Stores and looks up SourceInfo by URL, and release frees the store.
 */
package unnamed;

/**
 * 视频源信息（长度、类型）的存储。
 */
public interface SourceInfoStorage {

    void put(String url, SourceInfo sourceInfo);

    SourceInfo get(String url);

    void release();
}
