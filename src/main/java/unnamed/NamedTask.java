/*
 * Holds a fixed label for a task and an optional callback that starts as null; subclasses supply
 * the work itself.
 */
package unnamed;

public abstract class NamedTask {
    public final String label;
    /**
     * Public and mutable, so any holder may set or replace it; null means none is set.
     */
    public Runnable callback = null;

    public NamedTask(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * @param order 历史兼容参数，为 true 时仅记录一条警告
     */
    public NamedTask(String label, boolean order) {
        // The warning is logged under the concrete subclass's simple name, and the flag has no
        // other effect.
        this.label = label;
        if (order)
            DebugLogger.logWarning(getClass().getSimpleName(), String.format("do not handle ORDER any more, %s", label));
    }
}
