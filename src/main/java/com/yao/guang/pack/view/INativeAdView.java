package com.yao.guang.pack.view;

/**
 * 原生广告视图（样式布局 NativeAdLayout 的上层接口）。
 */
public interface INativeAdView {
}
