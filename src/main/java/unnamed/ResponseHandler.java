package unnamed;

import org.json.JSONObject;

/**
 * JSON响应处理器接口
 */
public interface ResponseHandler {
    /**
     * 处理响应数据的方法
     *
     * @param requestId 请求标识
     * @param response 响应的JSON数据
     * @return 处理结果
     */
    boolean handleResponse(String requestId, JSONObject response);
}
