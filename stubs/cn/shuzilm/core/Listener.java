package cn.shuzilm.core;

/**
 * Stand-in for the shuzilm device-id SDK's Listener (not served): receives an id the SDK looked up.
 */
public interface Listener {

    void handler(String id);
}
