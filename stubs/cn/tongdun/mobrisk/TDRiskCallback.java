package cn.tongdun.mobrisk;

/**
 * Stand-in for the Tongdun risk SDK's black-box callback (the SDK is not served).
 */
public interface TDRiskCallback {

    void onEvent(String blackBox);
}
