package unnamed;

/**
 * 配置请求的数据（请求方 ResultRequester 处理的对象）。
 */
public class AdLoadData {
}
