package unnamed;

/**
 * 网页 JS 调用的回调：广告的状态以 JSON 字符串交回网页。
 */
public interface JsCallback {

    /**
     * @param json 交给网页的结果（广告位与状态码）
     */
    void onResult(String json);
}
