/*
 * Process-wide quiz counters and ad-display rules, reached through one lazily created instance.
 * setVideoInit must run first: it stores the VideoInitBean config and resets the counters, and
 * several decision methods dereference that config without a null check. The decision methods
 * compare the correct-answer counts against start and interval settings to decide when a video ad,
 * an ad box or an answer ad is due. shouldShowAdBoxNow also records the count at which a box fired
 * and throttles on the time since AdActivityController's last timestamp. setupGiveUpRewardTip
 * separately turns part of a TextView's text into a clickable link.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.answer.bean.VideoInitBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 答题广告和进行答题
 */
public class VideoRewardState {
    /**
     * Null until setVideoInit is called.
     */
    private VideoInitBean videoInit;
    /**
     * lastAdBoxCorrect is the correctTotal at which shouldShowAdBoxNow last fired or was
     * throttled; 0 means none since setVideoInit.
     */
    private int correctTotal, lastAdBoxCorrect;
    private int answerExamTotal;
    private long answerTimeoutSec;

    private VideoRewardState() {
    }

    private static VideoRewardState instance;

    public static VideoRewardState getInstance() {
        if (instance == null) {
            synchronized (VideoRewardState.class) {
                if (instance == null) instance = new VideoRewardState();
            }
        }
        return instance;
    }

    /**
     * Marks the substring found in the tip text as a link that runs onTipClick, drawn underlined
     * in a decoded colour.
     */
    public void setupGiveUpRewardTip(TextView giveUpRewardTipTv, Runnable onTipClick) {
        if (giveUpRewardTipTv == null) return;
        String tipText = StringDecoder.decode(new byte[]{}, new byte[]{});
        SpannableString spannableString = new SpannableString(tipText);
        int startIndex = tipText.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int endIndex = startIndex + StringDecoder.decode(new byte[]{}, new byte[]{}).length();
        ClickableSpan overrideSpan = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                if (onTipClick != null) {
                    onTipClick.run();
                }
                // Reports the click to the Sensors analytics helper after the callback runs.
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}))); // 设置文字颜色
                ds.setUnderlineText(true); // 设置是否显示下划线
            }
        };
        spannableString.setSpan(overrideSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        giveUpRewardTipTv.setText(spannableString);
        // Without LinkMovementMethod the span is drawn but taps never reach its onClick.
        giveUpRewardTipTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Returns true only when boxes are enabled, the given count is nonzero, and it equals the
     * count recorded by shouldShowAdBoxNow. For example, with lastAdBoxCorrect 7, input 7 gives
     * true and 8 gives false.
     */
    public boolean shouldShowAdBox(int itemBoxCorrectTotal) {
        if (videoInit.adBoxInterval == 0 || itemBoxCorrectTotal == 0) {
            return false;
        }
        if (lastAdBoxCorrect == 0 || itemBoxCorrectTotal != lastAdBoxCorrect) {
            return false;
        }
        return true;
    }

    public boolean shouldShowAdVideo() {
        // Returning early on zero also avoids a modulo by zero below.
        if (videoInit.adVideoInterval == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        // With adVideoStart 3 and adVideoInterval 5, correctTotal 7 gives 7>3 and (7-3+1)%5==0, so
        // true; the next is 12. A count equal to the start never qualifies.
        boolean showAd = correctTotal > videoInit.adVideoStart && (correctTotal - videoInit.adVideoStart + 1) % videoInit.adVideoInterval == 0;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // 调试信息，只拼接不输出
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(videoInit.adVideoStart);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(videoInit.adVideoInterval);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(correctTotal);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(showAd);
        return showAd;
    }

    public boolean shouldShowAdBoxNow() {
        if (videoInit.adBoxInterval == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        // Same start/interval formula as the video ad, using the box settings.
        boolean isBoxShow = correctTotal > videoInit.adBoxStart && (correctTotal - videoInit.adBoxStart + 1) % videoInit.adBoxInterval == 0;
        if (isBoxShow) {
            // The box already fired for this count, so repeated calls at the same correctTotal
            // return false.
            if (lastAdBoxCorrect == correctTotal) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(correctTotal);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            long lastShowTime = AdActivityController.getLastTimestamp();
            long now = System.currentTimeMillis();
            long interval = now - lastShowTime;
            // adVideoIntervalTime is in seconds. With 30 and a last ad 20 s ago, 20000 < 30000
            // suppresses the box. A timestamp of 0 means no previous ad, so no throttling.
            if (lastShowTime > 0 && interval < videoInit.adVideoIntervalTime * 1000L) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(interval / 1000L);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(correctTotal);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The count is recorded even when throttled, so this count is not retried.
                lastAdBoxCorrect = correctTotal;
                return false;
            }
            // Recording this count makes shouldShowAdBox(correctTotal) return true for it.
            lastAdBoxCorrect = correctTotal;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(videoInit.adBoxStart);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(videoInit.adBoxInterval);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(correctTotal);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(isBoxShow);
        return isBoxShow;
    }

    /**
     * These two getters return an empty string before setVideoInit rather than failing.
     */
    public String getAdBoxIconUrl() {
        return videoInit != null ? videoInit.adBoxIconUrl : "";
    }

    public String getAdIconUrl() {
        return videoInit != null ? videoInit.adIconUrl : "";
    }

    public boolean canSkipReward() {
        return videoInit.canSkipReward;
    }

    public void setCorrectTotal(int mCorrectTotal) {
        correctTotal = mCorrectTotal;
    }

    public void setAnswerExamTotal(int mAnswerExamTotal) {
        answerExamTotal = mAnswerExamTotal;
    }

    /**
     * The next exam number is one past the number already answered.
     */
    public int getNextExamNumber() {
        return answerExamTotal + 1;
    }

    public int getCorrectTotal() {
        return correctTotal;
    }

    public Integer getGameType() {
        return videoInit.gameType;
    }

    public boolean isGameTypeZero() {
        return videoInit.gameType == 0;
    }

    public boolean isGameTypeOne() {
        return videoInit.gameType == 1;
    }

    public boolean isGameTypeTwo() {
        return videoInit.gameType == 2;
    }

    private int correctTotalEachChallenge;

    public void setCorrectTotalEachChallenge(int correctTotalEachChallenge) {
        this.correctTotalEachChallenge = correctTotalEachChallenge;
    }

    public int getCorrectTotalEachChallenge() {
        return correctTotalEachChallenge;
    }

    public boolean shouldShowAnswerAd() {
        if (answerAdInterval == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        // With an interval of 3, counts 3 and 6 give true and 2 gives false. The <= check excludes
        // 0, which would otherwise pass the modulo test.
        boolean isAdShow = answerAdInterval <= correctTotalEachChallenge && correctTotalEachChallenge % answerAdInterval == 0;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(correctTotalEachChallenge);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(answerAdInterval);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(isAdShow);
        return isAdShow;
    }

    private int answerAdInterval;

    public long getAnswerTimeoutSec() {
        return answerTimeoutSec;
    }

    /**
     * Dereferences the bean immediately, so it must be non-null. Resets lastAdBoxCorrect to 0 and
     * starts the per-challenge count at 1.
     */
    public void setVideoInit(VideoInitBean videoInitBean) {
        videoInit = videoInitBean;
        answerExamTotal = videoInitBean.answerExamTotal;
        correctTotal = videoInitBean.correctTotal;
        lastAdBoxCorrect = 0;
        correctTotalEachChallenge = 1;
        answerTimeoutSec = videoInitBean.answerTimeoutSec;
        answerAdInterval = videoInitBean.answerAdInterval;
    }
}
