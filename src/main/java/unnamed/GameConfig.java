/*
 * Holds game-page and ad settings mapped from JSON keys by the JSONField annotations. A fresh
 * instance starts with gamePageUrl and pageUrlHead at DEFAULT_PAGE_URL, backAdInterval at -1, and
 * every other field at its Java default.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Several JSON keys differ from the Java names: isDelayLoad fills delayLoad, openKeepAlive fills
 * keepAlive, isCloseAd fills closeAd, and pageUrlArraignmentHead fills pageUrlHead.
 */
public class GameConfig {
    /**
     * 答题页（H5）的默认地址：服务端（ConfigKeys.linkUrl）给出的页面
     */
    public static final String DEFAULT_PAGE_URL = ConfigKeys.linkUrl + "answer/index.html";

    /**
     * 是否延时加载
     */
    @JSONField(name = "isDelayLoad")
    public boolean delayLoad;
    /**
     * 是否开启外部广告
     */
    @JSONField(name = "openOuterAd")
    public boolean openOuterAd;
    /**
     * 是否开启保活
     */
    @JSONField(name = "openKeepAlive")
    public boolean keepAlive;
    /**
     * 游戏页面链接
     */
    @JSONField(name = "gamePageUrl")
    public String gamePageUrl = DEFAULT_PAGE_URL;
    /**
     * 是否关闭广告
     */
    @JSONField(name = "isCloseAd")
    public boolean closeAd;
    /**
     * 回调弹出间隔，单位秒
     */
    @JSONField(name = "callbackPopIntervalSec")
    public int callbackPopIntervalSec;

    /**
     * 主屏开关
     */
    @JSONField(name = "mainScreenSwitch")
    public boolean mainScreenSwitch;

    /**
     * 广告间隔，默认为 -1
     */
    @JSONField(name = "backAdInterval")
    public int backAdInterval = -1;

    /**
     * 页面链接头部参数
     */
    @JSONField(name = "pageUrlArraignmentHead")
    public String pageUrlHead = DEFAULT_PAGE_URL;

}
