/*
 * VolleyError that keeps its own message field. getMessage returns that field, so after the no-arg
 * constructor it is null until setMessage is called.
 */
package com.syvetor.basis.net;

import com.android.volley.VolleyError;

/**
 * 业务服务器返回的错误，带服务器给的提示。
 */
public class StarbabaServerError extends VolleyError {

    private String message;

    public StarbabaServerError() {
    }

    public StarbabaServerError(String detail) {
        super(detail);
        this.message = detail;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
