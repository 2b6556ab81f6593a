/*
 * Marks itself changed before each notification, because java.util.Observable skips notifying
 * unless setChanged was called.
 */
package unnamed;

import java.util.Observable;

/**
 * 加载链的观察者列表（竞价组观察它的各层加载链）；每个事件都发给所有观察者。
 */
public class AdObservable extends Observable {

    public void notifyObservers(AdEvent event) {
        setChanged();
        super.notifyObservers(event);
    }
}
