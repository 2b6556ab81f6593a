package com.qq.e.ads.cfg;

/**
 * Stand-in for the GDT SDK's switch for ads in several processes.
 */
public final class MultiProcessFlag {

    private MultiProcessFlag() {
    }

    public static void setMultiProcess(boolean enable) {
    }
}
