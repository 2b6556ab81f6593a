/*
 * Accumulates lines, each ending in a newline, and returns the whole text. getTrace does not reset
 * the buffer.
 */
package unnamed;

/**
 * 一次加载的过程记录（调试日志用）：逐行追加，最后整段输出。
 */
public class LoadRecord {

    private final StringBuilder trace = new StringBuilder();

    public void addLine(String line) {
        trace.append(line).append('\n');
    }

    public String getTrace() {
        return trace.toString();
    }
}
