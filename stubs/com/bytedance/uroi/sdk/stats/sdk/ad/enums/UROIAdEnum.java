package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

/**
 * Stand-in for the ByteDance UROI ad-statistics SDK's enums (not served): only the ad networks the app names.
 */
public final class UROIAdEnum {

    private UROIAdEnum() {
    }

    /** The ad network of an ad. */
    public enum ADN {
        bytedance_pangle, gdt, baidu, other
    }
}
