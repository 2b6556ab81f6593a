package unnamed;

/**
 * Matcher2 匹配的请求。
 */
public class Request2 {
}
