package unnamed;

/**
 * 维护一个开关变量来将工作线程优雅的停止。比如在没有办法停止线程的while循环中检查该开关的状态
 */
public class StopSignal {
    /**
     * 判断停止信号是不是处于停止状态。线程可在while循环中检查此变量的值，以决定是否继续执行循环体
     */
    public volatile boolean stopped;
}
