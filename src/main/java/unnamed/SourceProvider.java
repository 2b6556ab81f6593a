/*
 * Maps a channel name both to a new AdLoaderPool and to a concurrency config id.
 */
package unnamed;

/**
 * 并行加载通道的来源：按名字建一条通道（{@link LoaderFactory}）。
 */
public interface SourceProvider {

    AdLoaderPool createLoader(String name);

    /** 通道名对应的并发配置编号 */
    int getSourceId(String name);
}
