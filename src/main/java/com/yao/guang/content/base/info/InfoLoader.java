package com.yao.guang.content.base.info;

/**
 * 一个内容信息流（按内容 id 加载，加载成功后由 InfoLoaderRegistry 保存）。
 */
public interface InfoLoader {

    /** 内容 id */
    String getContentId();
}
