/*
 * Mutable holder for an ad error's code and message, which stay 0 and null until set.
 */
package unnamed;

/**
 * 广告出错的信息：错误码与错误描述（展示失败时交给 {@link AdCallback3#onAdShowFailed(AdErrorInfo)}）。
 */
public class AdErrorInfo {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
