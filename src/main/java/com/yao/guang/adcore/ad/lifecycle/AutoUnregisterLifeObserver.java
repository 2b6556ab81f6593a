/*
 * Lifecycle observer that passes every event to a subclass hook and, on ON_DESTROY, removes itself
 * from the lifecycle it was registered with, so a destroyed page no longer holds it.
 */
package com.yao.guang.adcore.ad.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 页面销毁时自己从页面的 Lifecycle 上注销的观察者；LifecycleBinder 注册时把 Lifecycle 交给它。
 * 子类覆盖 {@link #onLifecycleEvent(Lifecycle.Event)}。
 */
public abstract class AutoUnregisterLifeObserver implements LifecycleEventObserver {

    private Lifecycle lifecycle;

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // The hook runs before removal, so subclasses still see ON_DESTROY itself.
        onLifecycleEvent(event);
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Uses the lifecycle handed over by setLifecycle, and falls back to the event source's
            // own lifecycle when none was set.
            Lifecycle owner = lifecycle != null ? lifecycle : source.getLifecycle();
            owner.removeObserver(this);
            // Clearing drops the reference to the destroyed page's lifecycle.
            lifecycle = null;
        }
    }

    protected void onLifecycleEvent(Lifecycle.Event event) {
    }
}
