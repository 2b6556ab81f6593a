package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * Stand-in for the GDT SDK's listener of a reward video.
 */
public interface RewardVideoADListener {

    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    void onReward(Map<String, Object> info);

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError error);
}
