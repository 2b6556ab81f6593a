package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Stand-in for the video view of the DKVideoPlayer fork the app used (not served; its members carry obfuscated
 * names): a DKPlayer {@link BaseVideoView} of dkplayer-java 3.3.7 with the fork's names for the calls the answer
 * video views make. The view keeps the address its caller asked for, which may differ from the one it plays
 * (a cached file).
 */
public class MyVideoView<P extends AbstractPlayer> extends BaseVideoView<P> {

    /** 播放状态监听（DKPlayer 的 OnStateChangeListener） */
    public interface Il1l {
        /** 播放器状态（普通、全屏、小窗） */
        void lliiliI1l(int playerState);

        void onPlayStateChanged(int playState);
    }

    /** 触摸事件的接收方 */
    public interface iIiil1 {
        void Ill1ll(MotionEvent event);
    }

    private String requestedUrl;
    private iIiil1 touchListener;

    public MyVideoView(Context context) {
        super(context);
    }

    /** 画面缩放方式 */
    public void I1IlII(int screenScaleType) {
        setScreenScaleType(screenScaleType);
    }

    /** 是否申请音频焦点 */
    public void lliIIliliI(boolean enableAudioFocus) {
        setEnableAudioFocus(enableAudioFocus);
    }

    public void i1IIIill(final Il1l listener) {
        addOnStateChangeListener(new OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                listener.lliiliI1l(playerState);
            }

            @Override
            public void onPlayStateChanged(int playState) {
                listener.onPlayStateChanged(playState);
            }
        });
    }

    public void II11Il1(iIiil1 listener) {
        touchListener = listener;
    }

    /** 恢复播放 */
    public void lilI1II1I() {
        resume();
    }

    /** 当前视频的地址（调用方给的地址） */
    public String liIil1lI1() {
        return requestedUrl;
    }

    /** 从头重播当前视频 */
    public void iiIlil() {
        replay(true);
    }

    /**
     * 播放视频
     *
     * @param playUrl 实际播放的地址（本地缓存或网络）
     * @param url     视频的地址
     */
    public void li1i1li(String playUrl, String url) {
        release();
        requestedUrl = url;
        setUrl(playUrl);
        start();
    }

    /** 释放播放器 */
    public void lli1lI1l() {
        release();
        requestedUrl = null;
    }
}
