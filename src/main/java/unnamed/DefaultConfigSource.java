/*
 * Requester that at once reports false to the listener without reading the load data.
 */
package unnamed;

/**
 * 应用默认的配置请求方：不对配置数据另做处理，直接回调没有额外结果。
 */
public class DefaultConfigSource implements ResultRequester {

    @Override
    public void requestResult(AdLoadData loadData, ResultListener resultListener) {
        resultListener.onResult(false);
    }
}
