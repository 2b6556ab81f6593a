package unnamed;

/**
 * 配置加载结果（LoadCallback2.onResult）。
 */
public class Result {
}
