package com.syvetor.basis.componentprovider.main;

/**
 * 主业务服务的基类：业务模块继承它实现 {@link IMainBusinessService}。
 */
public abstract class SensorMainBusinessService implements IMainBusinessService {

    /**
     * 重置任务状态（子类在此之后清除自己的状态）
     */
    @Override
    public void resetTaskState() {
    }
}
