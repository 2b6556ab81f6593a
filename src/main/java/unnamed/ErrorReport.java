/*
 * Plain error payload of type, message and detail, serialized by EventReporter2.reportError.
 */
package unnamed;

/**
 * 上报的一条错误：类型和说明。
 */
public class ErrorReport {

    public String type;
    public String message;
    public String detail;
}
