package com.danikula.videocache;

/**
 * Stand-in for AndroidVideoCache's exception (the library is not served): a failure of a cached video source.
 */
public class ProxyCacheException extends Exception {

    public ProxyCacheException(String message) {
        super(message);
    }
}
