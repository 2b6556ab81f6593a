/*
 * Server error that adds status, error code and raw response, all set only through setters. The
 * detail constructor also sets the message that getMessage returns.
 */
package com.syvetor.basis.net;

/**
 * 业务服务器返回的错误：状态、错误码、提示与原始应答。
 */
public class CommonServerError extends StarbabaServerError {

    private int status;
    private int errorCode;
    private String response;

    public CommonServerError() {
    }

    public CommonServerError(String detail) {
        super(detail);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
