/*
 * Callback pair for a content feed load: the loader and a list of ids on success, or an error text
 * on failure.
 */
package com.yao.guang.content.base.info;

import java.util.List;

/**
 * 内容信息流的加载结果。
 */
public interface InfoListener {

    void onLoadSuccess(InfoLoader loader, List<String> idList);

    void onLoadFailure(String errInfo);
}
