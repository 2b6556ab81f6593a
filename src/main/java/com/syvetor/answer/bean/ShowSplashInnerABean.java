package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 网页拉出页内开屏 A 时的说明文字与停留进度时长
 */
@Keep
public class ShowSplashInnerABean {

    /** 标题（可含 HTML） */
    @JSONField(name = "title")
    public String title;

    /** 描述（可含 HTML） */
    @JSONField(name = "desc")
    public String desc;

    /** 进度条走完的时长（毫秒） */
    @JSONField(name = "progressTimeMillis")
    public long progressTimeMillis;
}
