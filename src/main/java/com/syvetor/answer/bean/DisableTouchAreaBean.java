/*
 * Holds one rectangle that fastjson fills from the keys x, y, w and h into public int fields;
 * @Keep stops code shrinking from removing or renaming them.
 */
package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 网页的禁止触摸区域（dp）：区域内的触摸不转给答题视频
 */
@Keep
public class DisableTouchAreaBean {

    @JSONField(name = "x")
    public int x;

    @JSONField(name = "y")
    public int y;

    /** 宽度 */
    @JSONField(name = "w")
    public int w;

    /** 高度 */
    @JSONField(name = "h")
    public int h;
}
