/*
 * Base callback whose hooks all have empty defaults, so a subclass overrides only the
 * notifications it handles.
 */
package unnamed

abstract class StatsCallback {
    
    /**
     * Task wraps a single run action, handed to onEvent as its payload.
     */
    interface Task {
        fun run()
    }
    
    open fun onLaunch(params: Map<String, Any>?) {}

    open fun onProgress(percentage: Int, params: Map<String, Any>?) {}

    open fun onEvent(index: EventInfo?, payload: Task?, metadata: Map<String, Any>?) {}

    open fun onClose() {}

    open fun onBytes(bytes: Int, totalSize: Long) {}

    open fun onSuccess(data: Map<String, Any>?) {}

    /**
     * Defaults to false. This is the only hook here that returns a value.
     */
    open fun onIntercept(index: EventInfo?, template: Int, attributes: Map<String, Any>?): Boolean {
        return false
    }

    open fun onError(attributes: Map<String, Any>?) {}

    open fun onList(items: List<Map<String, Any>>?) {}

    open fun onFinish(attributes: Map<String, Any>?) {}

    open fun onRetry(attributes: Map<String, Any>?) {}

    open fun onCancel(attributes: Map<String, Any>?) {}

    open fun onFailure(errorCode: Int, message: String?, attributes: Map<String, Any>?) {}
}
