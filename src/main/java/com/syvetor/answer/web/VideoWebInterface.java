/*
 * Lets JavaScript running in a DWebView page drive a native answer screen through the dsbridge
 * JsBridge. Each handler reads its JSON argument, gets the AnswerWebView held by a weak reference,
 * and passes on video playback, loading and close-button visibility, touch-blocking areas,
 * full-screen, page selection and page closing. The splash-A methods share one CPOnSPage2 that is
 * created when first needed: preloadSplashInnerA warms a named configuration, showSplashInnerA
 * shows it and streams numeric status events back through a CompletionHandler, and
 * hideSplashInnerA dismisses it and drops it. setContainer must be called first; until then, or
 * once the view is collected, every handler that needs the container does nothing.
 */
package com.syvetor.answer.web;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.answer.a.style.CPOnSPage2;
import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.DisableTouchAreaBean;
import com.syvetor.answer.bean.ShowSplashInnerABean;
import com.syvetor.answer.bean.VideoInitBean;
import com.syvetor.answer.view.AnswerAView;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BackPressToggle;
import unnamed.JsBridge;
import unnamed.MediaStoreStorage;
import unnamed.TaskExecutor;
import unnamed.AdErrorInfo;
import unnamed.StringDecoder;
import unnamed.AnswerWebView;
import unnamed.AdInfo2;
import unnamed.FeatureFlags2;
import unnamed.AdController2;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

@Keep
public class VideoWebInterface implements JsBridge {

    /**
     * Weak, so the bridge never keeps the web view alive; once the view is collected, getContainer
     * returns null and the handlers skip their work.
     */
    public WeakReference<AnswerWebView> containerReference;

    /**
     * Created by the first showSplashInnerA that finds a content container, reused by later shows,
     * and set back to null by hideSplashInnerA so the next show builds a fresh one.
     */
    private CPOnSPage2 cpOnSPage2;

    /**
     * Returns the stored "test_ecpm" override, or "" when nothing is stored or the storage read
     * throws, so a caller only needs to test for emptiness.
     */
    private String getTestEcpm() {
        String directDecodeString = "";
        try {

            // An empty default means a missing key and a stored empty value look the same to
            // makeSourceCallback, which then falls back to the real price.
            directDecodeString = MediaStoreStorage.getInstance().getString("test_ecpm", "");
        } catch (Exception e) {

            e.printStackTrace();
        }
        return directDecodeString;
    }

    /**
     * Copies the current ad's identity and price into the caller's JSON object in place,
     * overwriting earlier values for the same keys; a null controller or null ad info leaves the
     * object unchanged.
     */
    private void makeSourceCallback(AdController2 adController, JSONObject jSONObject) {
        if (adController != null) {
            AdInfo2 adInfoDirectDecodeString = adController.getAdInfo();
            if (adInfoDirectDecodeString != null) {
                String adIdDirectDecodeString = adInfoDirectDecodeString.getAdId();
                String nameDirectDecodeString = adInfoDirectDecodeString.getName();
                double priceDirectDecodeString = adInfoDirectDecodeString.getPrice();

                try {
                    jSONObject.put("name", nameDirectDecodeString);
                    jSONObject.put("adId", adIdDirectDecodeString);
                    // sourceType is written only when the ad reports one, so a value from an
                    // earlier callback on the same object stays in place when a later ad has none.
                    AInfoAdSourceType adInfoAdSourceTypeDirectDecodeString = adInfoDirectDecodeString.getSourceType();
                    if (adInfoAdSourceTypeDirectDecodeString != null) {
                        jSONObject.put("sourceType", adInfoAdSourceTypeDirectDecodeString.getType());
                    }
                    // In verbose mode a stored test value replaces the price, and it goes in as a
                    // string: stored "12.5" gives ecpm "12.5", while nothing stored with a price
                    // of 3.2 gives the number 3.2.
                    if (FeatureFlags2.isVerboseMode()) {
                        String testEcpmDirectDecodeString = getTestEcpm();
                        if (!TextUtils.isEmpty(testEcpmDirectDecodeString)) {
                            jSONObject.put("ecpm", testEcpmDirectDecodeString);
                        } else {
                            jSONObject.put("ecpm", priceDirectDecodeString);
                        }

                    } else {
                        jSONObject.put("ecpm", priceDirectDecodeString);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }
    }

    /**
     * Replaces any earlier reference, so the bridge always talks to the container passed in last.
     */
    public void setContainer(AnswerWebView injectJSContainer) {
        containerReference = new java.lang.ref.WeakReference<>(injectJSContainer);
    }


    /**
     * Returns null both before setContainer has been called and after the referenced view has been
     * garbage-collected.
     */
    public AnswerWebView getContainer() {
        if (containerReference != null) {
            return containerReference.get();
        }
        return null;
    }

    /**
     * 关闭视频回答页面
     *
     * @param jSONObject
     */
    @JavascriptInterface
    public void resetVideoAnswer(JSONObject jSONObject) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String directDecodeString = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(String.valueOf(jSONObject));
        // There is no null check on the argument: String.valueOf turns a null object into "null",
        // so closing the page does not depend on what the page sends.
        AnswerWebView injectJSContainer = getContainer();

        if (injectJSContainer != null) {
            // closePage is handed to TaskExecutor instead of being called on the JavaScript bridge
            // thread.
            TaskExecutor.post(() -> {

                injectJSContainer.closePage();

            });
        }
    }

    /**
     * Runs synchronously, so the page receives the container's size string as the call's return
     * value.
     */
    @JavascriptInterface
    public String getContainerSize(JSONObject jSONObject) {
        AnswerWebView injectJSContainer = getContainer();

        if (injectJSContainer != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String directDecodeString = StringDecoder.decode(new byte[]{}, new byte[]{}) + injectJSContainer.getContainerSize();
            return injectJSContainer.getContainerSize();
        }
        // An empty string tells the page that no container is attached.
        return "";
    }

    @JavascriptInterface
    public void videoShow(JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String directDecodeString = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jSONObject.toString());
        // optBoolean gives false when "show" is missing or is not a boolean, so a malformed call
        // hides the loading view.
        boolean directDecodeString2 = jSONObject.optBoolean("show");
        AnswerWebView injectJSContainer = getContainer();

        if (injectJSContainer != null) {
            TaskExecutor.post(() -> {

                injectJSContainer.setLoadingVisible(directDecodeString2);


            });
        }

    }

    @JavascriptInterface
    public void videoGuideAnswer(JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing "guideAnswer" key reads as false, which hides the close button.
        boolean directDecodeString = jSONObject.optBoolean("guideAnswer");
        AnswerWebView injectJSContainer = getContainer();

        if (injectJSContainer != null) {
            // Unlike resetVideoAnswer and videoShow, the handlers that use execute(…, false) go
            // through a different TaskExecutor entry point; which thread they run on is set by
            // that flag.
            TaskExecutor.execute(() -> {

                injectJSContainer.setCloseVisible(directDecodeString);


            }, false);
        }
    }

    /**
     * JS 无触摸接口
     *
     * @param jSONObject
     */
    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String directDecodeString = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jSONObject.toString());
        // The "disableTouchArea" value is a JSON array given as a string, which is parsed into
        // beans; a missing key reads as "".
        List<DisableTouchAreaBean> disableTouchAreaBeans = JSON.parseArray(jSONObject.optString("disableTouchArea"), DisableTouchAreaBean.class);
        AnswerWebView injectJSContainer = getContainer();

        if (injectJSContainer != null) {
            // Called directly on the bridge thread, with no TaskExecutor step in between.
            injectJSContainer.setDisableTouchAreas(disableTouchAreaBeans);
        }
    }

    /**
     * Accepts the call so the page can invoke it, and has no effect.
     */
    @JavascriptInterface
    public void setUserLabel(JSONObject jSONObject) {
    }

    /**
     * 播放视频
     *
     * @param jSONObject
     */
    @JavascriptInterface
    public void videoInit(JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String directDecodeString = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jSONObject.toString());


        AnswerWebView injectJSContainer = getContainer();
        if (injectJSContainer != null) {
            // The bean stays null if parsing fails, and playVideo is still called, so the
            // container must handle a null VideoInitBean.
            VideoInitBean videoInitBeanDirectDecodeString = null;
            try {
                videoInitBeanDirectDecodeString = JSON.parseObject(jSONObject.toString(), VideoInitBean.class);
            } catch (Exception e) {

                e.printStackTrace();
            }
            // Copied into a local that is assigned only once, because the lambda below may capture
            // only effectively final variables.
            VideoInitBean videoInitBean = videoInitBeanDirectDecodeString;
            TaskExecutor.execute(() -> {

                injectJSContainer.playVideo(videoInitBean);


            }, false);
        }
    }

    @JavascriptInterface
    public void videoCanAnswer(JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String directDecodeString = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jSONObject.toString());
        // A missing "canAnswer" reads as false, and that value is passed straight to setFullScreen
        // on the bridge thread.
        boolean directDecodeString2 = jSONObject.optBoolean("canAnswer");


        AnswerWebView injectJSContainer = getContainer();

        if (injectJSContainer != null) {
            injectJSContainer.setFullScreen(directDecodeString2);
        }
    }

    /**
     * 创建开屏A缓存
     *
     * @param jSONObject
     */
    @JavascriptInterface
    public void preloadSplashInnerA(JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String directDecodeString = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jSONObject.toString());
        AnswerWebView injectJSContainer = getContainer();

        if (injectJSContainer != null) {
            TaskExecutor.execute(() -> {


                // The content container is looked up inside the task, so a null there skips
                // preloading silently.
                ViewGroup contentContainerDirectDecodeString = injectJSContainer.getContentContainer();
                if (contentContainerDirectDecodeString != null) {
                    // optString gives "" when "testAName" is missing, and the preload then uses an
                    // empty name.
                    String testANameDirectDecodeString = jSONObject.optString("testAName");
                    //A配置的唯一标识

                    CPOnSPage2.Companion.preload(contentContainerDirectDecodeString, testANameDirectDecodeString);

                }
            }, false);
        }
    }

    /**
     * 拉出开屏A
     *
     * @param jSONObject
     * @param resultHandler
     */
    @JavascriptInterface
    public void showSplashInnerA(JSONObject jSONObject, CompletionHandler resultHandler) {
        // With a null argument the method returns before any listener is registered, so the
        // handler gets no progress data.
        if (jSONObject == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String directDecodeString = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jSONObject.toString());
        AnswerWebView injectJSContainer = getContainer();

        if (injectJSContainer != null) {
            TaskExecutor.execute(() -> {


                ShowSplashInnerABean showSplashInnerABeanObject = null;
                try {
                    showSplashInnerABeanObject = JSON.parseObject(jSONObject.toString(), ShowSplashInnerABean.class);
                } catch (Exception e) {

                    e.printStackTrace();
                }
                ShowSplashInnerABean showSplashInnerABean = showSplashInnerABeanObject;


                ViewGroup contentContainerDirectDecodeString = injectJSContainer.getContentContainer();
                if (contentContainerDirectDecodeString != null) {

                    // Built from the content container's context on first use; a later show reuses
                    // this instance until hideSplashInnerA clears it.
                    if (cpOnSPage2 == null) {
                        cpOnSPage2 = new CPOnSPage2(contentContainerDirectDecodeString.getContext());
                    }
                    AnswerAView answerAViewObject = null;
                    // If the JSON does not parse into a ShowSplashInnerABean, no AnswerAView is
                    // built and null is passed to show.
                    if (showSplashInnerABean != null) {
                        answerAViewObject = new AnswerAView(contentContainerDirectDecodeString.getContext());
                        answerAViewObject.bind(showSplashInnerABean);

                    }
                    AnswerAView answerAView = answerAViewObject;

                    String testANameDirectDecodeString = jSONObject.optString("testAName");
                    //A配置的唯一标识
                    long displayTimeDirectDecodeString = jSONObject.optLong("displayTime", 5000L);//A停留的时间

                    // One JSON object is shared by every listener callback below, so keys build up
                    // across events: after onAdShowFailed writes "errorMsg", later statuses still
                    // carry it.
                    JSONObject jSONObjectDirectDecodeString = new JSONObject();
                    try {
                        jSONObjectDirectDecodeString.put("testAName", testANameDirectDecodeString);
                    } catch (JSONException e) {


                    }

                    // Each callback sets a status code, adds ad details through makeSourceCallback
                    // and sends progress data: 1 shown, 2 failed, 3 clicked, 4 reward, 5 show
                    // failed, 6 completed, 7 started, 8 skipped, 9 closed, 10 expired.
                    cpOnSPage2.show(contentContainerDirectDecodeString, answerAView, testANameDirectDecodeString, displayTimeDirectDecodeString, new CPOnSPage2.AdListener() {
                        @Override
                        public void onAdStart() {
                            // The super call runs first so the base listener's own handling
                            // happens before the page is notified.
                            super.onAdStart();
                            try {


                                jSONObjectDirectDecodeString.put("status", 7);
                                // getAd() comes from the listener and may be null, in which case
                                // the event carries only testAName and status.
                                makeSourceCallback(getAd(), jSONObjectDirectDecodeString);
                                resultHandler.setProgressData(jSONObjectDirectDecodeString.toString());
                            } catch (JSONException e) {


                            }

                        }

                        @Override
                        public void onAdLoaded() {
                            // Loading only calls the base method; nothing is sent to the page for
                            // this event.
                            super.onAdLoaded();

                        }


                        @Override
                        public void onAdCompleted() {
                            super.onAdCompleted();
                            //播放结束
                            try {


                                jSONObjectDirectDecodeString.put("status", 6);
                                makeSourceCallback(getAd(), jSONObjectDirectDecodeString);
                                resultHandler.setProgressData(jSONObjectDirectDecodeString.toString());
                            } catch (JSONException e) {


                            }
                        }

                        @Override
                        public void onAdShowFailed(AdErrorInfo errorInfo) {
                            super.onAdShowFailed(errorInfo);
                            //播放出错
                            try {


                                jSONObjectDirectDecodeString.put("status", 5);
                                // errorInfo.getMessage() is stored as the error text; if put
                                // throws JSONException, the catch block is empty and this event is
                                // not reported.
                                jSONObjectDirectDecodeString.put("errorMsg", errorInfo.getMessage());
                                makeSourceCallback(getAd(), jSONObjectDirectDecodeString);
                                resultHandler.setProgressData(jSONObjectDirectDecodeString.toString());
                            } catch (JSONException e) {


                            }

                        }

                        @Override
                        public void onSkippedVideo() {
                            super.onSkippedVideo();
                            //跳过
                            try {


                                // A skip is reported as 8, which is separate from a manual close
                                // (9) and a normal finish (6), so the page can tell the three
                                // apart.
                                jSONObjectDirectDecodeString.put("status", 8);
                                makeSourceCallback(getAd(), jSONObjectDirectDecodeString);
                                resultHandler.setProgressData(jSONObjectDirectDecodeString.toString());
                            } catch (JSONException e) {


                            }
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            //点击
                            try {


                                jSONObjectDirectDecodeString.put("status", 3);
                                makeSourceCallback(getAd(), jSONObjectDirectDecodeString);
                                resultHandler.setProgressData(jSONObjectDirectDecodeString.toString());
                            } catch (JSONException e) {


                            }
                        }

                        @Override
                        public void onAdShow() {
                            super.onAdShow();
                            //展示
                            try {


                                jSONObjectDirectDecodeString.put("status", 1);
                                makeSourceCallback(getAd(), jSONObjectDirectDecodeString);
                                resultHandler.setProgressData(jSONObjectDirectDecodeString.toString());
                            } catch (JSONException e) {


                            }
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            //手动关闭

                            try {


                                jSONObjectDirectDecodeString.put("status", 9);
                                makeSourceCallback(getAd(), jSONObjectDirectDecodeString);
                                resultHandler.setProgressData(jSONObjectDirectDecodeString.toString());
                            } catch (JSONException e) {


                            }
                        }

                        @Override
                        public void onAdReward() {
                            super.onAdReward();

                            //激励通知
                            try {


                                jSONObjectDirectDecodeString.put("status", 4);
                                makeSourceCallback(getAd(), jSONObjectDirectDecodeString);
                                resultHandler.setProgressData(jSONObjectDirectDecodeString.toString());
                            } catch (JSONException e) {


                            }


                        }

                        @Override
                        public void onAdExpired() {
                            super.onAdExpired();
                            //广告销毁
                            try {


                                jSONObjectDirectDecodeString.put("status", 10);
                                makeSourceCallback(getAd(), jSONObjectDirectDecodeString);
                                resultHandler.setProgressData(jSONObjectDirectDecodeString.toString());
                            } catch (JSONException e) {


                            }

                        }

                        @Override
                        public void onAdFailed(String msg) {
                            super.onAdFailed(msg);

                            //视图展示
                            try {


                                // Status 2 is used for onAdFailed; the message passed in is given
                                // to the base listener but not copied into the JSON sent to the
                                // page.
                                jSONObjectDirectDecodeString.put("status", 2);
                                makeSourceCallback(getAd(), jSONObjectDirectDecodeString);
                                resultHandler.setProgressData(jSONObjectDirectDecodeString.toString());
                            } catch (JSONException e) {


                            }

                        }
                    });


                }
            }, false);
        }
    }

    /**
     * 隐藏开屏A
     *
     * @param jSONObject
     */
    @JavascriptInterface
    public void hideSplashInnerA(JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String directDecodeString = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jSONObject.toString());
        // Unlike the other handlers, this one does not need the container; it works only on the
        // shared CPOnSPage2 instance.
        TaskExecutor.execute(() -> {

            // The null check makes repeated hide calls, or a hide with no earlier show, do
            // nothing.
            if (cpOnSPage2 != null) {

                cpOnSPage2.dismiss();

                // Clearing the field after dismiss makes the next showSplashInnerA build a new
                // instance and not reuse a dismissed one.
                cpOnSPage2 = null;

            }

        }, false);
    }

    @JavascriptInterface
    public void pageSelect(JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String directDecodeString = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jSONObject.toString());
        AnswerWebCallbackBean answerWebCallbackBeanObject = null;
        try {
            // The JSON is parsed on the bridge thread before anything is posted, so only the bean
            // (null if parsing fails) is passed to handleWebCallback.
            answerWebCallbackBeanObject = JSON.parseObject(jSONObject.toString(), AnswerWebCallbackBean.class);
        } catch (Exception e) {

            e.printStackTrace();
        }
        AnswerWebCallbackBean answerWebCallbackBean = answerWebCallbackBeanObject;
        AnswerWebView injectJSContainer = getContainer();

        if (injectJSContainer != null) {
            TaskExecutor.post(() -> {


                injectJSContainer.handleWebCallback(answerWebCallbackBean);
            });
        }
    }

    @JavascriptInterface
    public void setNewChallengeData(JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String directDecodeString = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jSONObject.toString());
        AnswerWebView injectJSContainer = getContainer();

        if (injectJSContainer != null) {
            // Parsed with the same VideoInitBean type as videoInit, but given to
            // setNewChallengeData and not to playVideo; a parse failure also passes null here.
            VideoInitBean videoInitBeanObject = null;
            try {
                videoInitBeanObject = JSON.parseObject(jSONObject.toString(), VideoInitBean.class);
            } catch (Exception e) {

                e.printStackTrace();
            }
            VideoInitBean videoInitBean = videoInitBeanObject;
            TaskExecutor.execute(() -> {

                injectJSContainer.setNewChallengeData(videoInitBean);

            }, false);
        }
    }

    /**
     * Lifecycle hooks that JsBridge requires; this bridge keeps no per-view state to set up or
     * release in them.
     */
    @Override
    public void onCreate(DWebView dWebView, BackPressToggle injectJSContainer) {
    }

    @Override
    public void onDestroy(DWebView dWebView) {
    }
}
