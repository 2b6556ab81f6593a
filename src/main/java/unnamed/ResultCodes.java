/*
 * Groups an integer error code constant under the nested ErrorCodes interface.
 */
package unnamed;

/**
 * 结果代码接口
 */
public interface ResultCodes {
    /**
     * 错误代码常量
     */
    interface ErrorCodes {
        int SERVICE_ERROR_CODE = 10005;
    }
}
