/*
 * Declares what a page hosting web-based answer content must provide: handling web callbacks,
 * showing loading, close and full-screen states, blocking touch regions, starting challenge or
 * video playback, closing, and exposing its content container and size.
 */
package unnamed;

import android.view.ViewGroup;

import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.DisableTouchAreaBean;
import com.syvetor.answer.bean.VideoInitBean;

import java.util.List;

public interface AnswerWebView {

    void handleWebCallback(AnswerWebCallbackBean webCallbackBean);

    /**
     * Takes a boxed Boolean, so callers may pass null, unlike setCloseVisible's primitive flag.
     */
    void setLoadingVisible(Boolean show);

    void setCloseVisible(boolean show);

    void setFullScreen(Boolean show);

    void setDisableTouchAreas(List<DisableTouchAreaBean> disableTouchArea);

    void setNewChallengeData(VideoInitBean videoInitBean);

    void playVideo(VideoInitBean videoInitBean);

    ViewGroup getContentContainer();

    void closePage();

    String getContainerSize();
}
