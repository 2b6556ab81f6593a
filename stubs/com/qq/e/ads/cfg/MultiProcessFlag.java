package com.qq.e.ads.cfg;

/**
 * Stand-in for the GDT SDK's switch for ads in several processes.
 */
public final class MultiProcessFlag {

    private static volatile boolean multiProcess;

    private MultiProcessFlag() {
    }

    public static void setMultiProcess(boolean enable) {
        multiProcess = enable;
    }

    public static boolean isMultiProcess() {
        return multiProcess;
    }
}
