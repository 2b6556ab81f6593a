package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

@Keep
public class VideoInitBean {

    public final static int GAME_TYPE_EXCITATION = 0;
    public final static int GAME_TYPE_TREASURE_BOX = 1;
    public final static int GAME_TYPE_EXCITATION_TREASURE_BOX = 2;
    public final static int GAME_TYPE_CHALLENGE = 3;

    /**
     * 答题超时时间（秒）
     */
    @JSONField(name = "answerTimeoutSec")
    public long answerTimeoutSec;

    /**
     * 主开关是否打开
     */
    @JSONField(name = "active")
    public boolean active;
    /**
     * 配置广告视频发布的位置，0 仅激励 1：仅宝箱 2：混合
     */
    @JSONField(name = "gameType")
    public int gameType;

    /**
     * 显示高度
     */
    @JSONField(name = "height")
    public int height;

    /**
     * 正确数量
     */
    @JSONField(name = "correctTotal")
    public int correctTotal;

    /**
     * 广告视频开始数量
     */
    @JSONField(name = "adVideoStart")
    public int adVideoStart;

    /**
     * 广告视频插入间隔
     */
    @JSONField(name = "adVideoInterval")
    public int adVideoInterval;

    /**
     * 广告图标链接
     */
    @JSONField(name = "adIconUrl")
    public String adIconUrl;

    /**
     * 宝箱图标链接
     */
    @JSONField(name = "adBoxIconUrl")
    public String adBoxIconUrl;

    /**
     * 答题区域距离底部高度
     */
    @JSONField(name = "answerBottom")
    public int answerBottom;

    /**
     * 穿插广告视频间隔
     */
    @JSONField(name = "adVideoIntervalTime")
    public int adVideoIntervalTime;

    /**
     * 宝箱广告开始数量
     */
    @JSONField(name = "adBoxStart")
    public int adBoxStart;

    /**
     * 宝箱广告数量间隔
     */
    @JSONField(name = "adBoxInterval")
    public int adBoxInterval;

    /**
     * 答题总数目
     */
    @JSONField(name = "answerExamTotal")
    public int answerExamTotal;

    /**
     * 答题广告间隔
     */
    @JSONField(name = "answerAdInterval")
    public int answerAdInterval;

    /**
     * 是否允许skip广告
     */
    @JSONField(name = "canSkipReward")
    public boolean canSkipReward;

    /**
     * 题目组
     */
    @JSONField(name = "examGroupInfo")
    public ExamGroupDto examGroupInfo;


    @Override
    public String toString() {
        return unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + active + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + height + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoStart + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoInterval + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adIconUrl + '\'' + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxIconUrl + '\'' + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + answerBottom + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + gameType + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoIntervalTime + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxStart + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxInterval + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + canSkipReward + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + examGroupInfo + '}';
    }
}
