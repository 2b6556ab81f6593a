/*
 * Volley error that carries a business error code and message, both set after construction.
 */
package com.yao.guang.base.net;

import com.android.volley.VolleyError;

/**
 * SDK 服务器返回的业务错误：错误码与服务器给的提示。
 */
public class YGServerError extends VolleyError {

    private int errorCode;
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Returns only the field set by setMessage and ignores any message VolleyError holds; null
     * until set.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
