package com.syvetor.basis.componentprovider.push;

/**
 * 推送组件（由 ComponentManager 提供）。
 */
public interface IPushService {
}
