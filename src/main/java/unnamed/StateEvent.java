package unnamed;

/**
 * 应用前后台状态的变化（EventBus 事件）：1 回到前台，2 退到后台。
 */
public class StateEvent {

    public final int state;

    public StateEvent(int state) {
        this.state = state;
    }
}
