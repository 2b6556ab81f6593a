package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

/**
 * HTTP连接接口。
 */
public interface HttpConnection {

    /**
     * HTTP GET方法标识符。值为0。
     */
    public static final int METHOD_GET = 0;

    /**
     * HTTP POST方法标识符。值为1。
     */
    public static final int METHOD_POST = 1;

    /**
     * 判断是否允许使用指定的HTTP方法。
     * @param method HTTP方法。
     * @throws ProtocolException 协议异常
     */
    boolean isMethodAllowed(String method) throws ProtocolException;

    /**
     * 设置HTTP请求长头信息。
     * @param name 长头信息名称。
     * @param value 长头信息值。
     */
    boolean setLongHeader(String name, long value);

    /**
     * 添加要包含在请求HTTP头中的字段。
     * @param name 要设置的头字段的名称。
     * @param value 头字段的值。
     */
    void addHeader(String name, String value);

    /**
     * 执行请求。
     * @throws java.io.IOException 执行请求过程中发生问题会抛出IOException异常。
     */
    void execute() throws IOException;

    /**
     * 获取请求的HTTP响应代码。
     * @return HTTP响应代码。
     * @throws IOException 读取响应代码过程中发生问题会抛出IOException异常。
     */
    int getResponseCode() throws IOException;

    /**
     * 查询响应中指定头字段的值。
     * @param name 头字段的名称。
     * @return 头字段的值。
     */
    String getResponseHeaderField(String name);

    /**
     * 获取当前响应头。
     * @return 响应头。
     */
    Map<String, List<String>> getResponseHeaders();

    /**
     * 获取当前请求头。
     * @return 请求头。
     */
    Map<String, List<String>> getRequestHeaders();

    /**
     * 获取响应的输入流。
     * @return 响应输入流。
     * @throws IOException 获取响应输入流时发生问题会抛出IOException异常。
     */
    InputStream getInputStream() throws IOException;

    /**
     * 断开连接。
     */
    void disconnect();
}
