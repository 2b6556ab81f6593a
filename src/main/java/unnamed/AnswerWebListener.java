package unnamed;

import android.view.MotionEvent;

import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.VideoInitBean;

/**
 * 答题视频视图接收的网页事件：答题页（VideoQuanWebView）把网页的调用和触摸转给它。
 */
public interface AnswerWebListener {

    /** 视频信息初始化 */
    void onVideoInit(VideoInitBean videoInitBean);

    /** 网页重置答题（resetVideoAnswer） */
    void onVideoReady();

    /**
     * Video playback has started.
     */
    void onVideoStarted();

    /** 答题结束，网页回传的下一组题目和累计数据 */
    void onAnswerWebCallback(AnswerWebCallbackBean bean);

    /** 网页的引导开关：是否显示手指提示 */
    void onPlaybackStateChanged(boolean show);

    /** 网页的显示开关：是否播放、自动进入下一题 */
    void setAutoNextEnabled(boolean enabled);

    /** 网页的作答开关：是否可以作答 */
    void setSoundEnabled(boolean enabled);

    /** 网页未拦截的触摸事件 */
    void dispatchTouch(MotionEvent event);

    /**
     * Host page lifecycle: paused, matched by a later onResume.
     */
    void onPause();

    void onResume();
}
