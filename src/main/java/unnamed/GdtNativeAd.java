/*
 * Loads one native ad through NativeUnifiedAD when bidding starts, keeps the first ad returned,
 * reports its price and extra info, and wraps it in a UnifiedNativeAdWrapper held as adContainer.
 * The win and loss callbacks, resumeAd and destroyAd all forward to that stored ad. nativeAd stays
 * null until onADLoaded receives a non-empty list, so those methods check it first.
 * getNativeAdJson reads nested fields by reflection to return the ad's raw JSON.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeAd extends RewardVideoAdBase {

  /**
   * Assigned only in onADLoaded; null means nothing has loaded yet or the load failed.
   */
  private NativeUnifiedADData nativeAd;

  public GdtNativeAd(Context context, AbstractLoader loader, PositionConfigBean.PositionConfigItem target, AdListener2 listener, AdCallback2 callback, String positionId) {
    super(context, loader, target, listener, callback, positionId);
  }

  @Override
  public void onBidStart() {
            NativeADUnifiedListener googleAdListener = new NativeADUnifiedListener() {
              @Override
              public void onNoAD(AdError error) {
                // On failure a loss is reported, then the error code and message are logged, the
                // attempt is marked finished, and code plus message become the stored error text.
                reportLoss("", 0, 3);
                DebugLogger.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                markFinished();
                setErrorMessage(error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
              }

              @Override
              public void onADLoaded(List<NativeUnifiedADData> nativeUnifiedADDataList) {
                // A null or empty list only marks the attempt finished: unlike onNoAD, it reports
                // no loss and stores no error message.
                if (nativeUnifiedADDataList == null || nativeUnifiedADDataList.isEmpty()) {
                  markFinished();
                } else {
                  // loadData(1) asks for one ad, so only the first entry is used.
                  nativeAd = nativeUnifiedADDataList.get(0);
                  reportPrice(nativeAd.getECPM(), nativeAd.getECPMLevel());
                  storeExtras(nativeAd.getExtraInfo());
                  adContainer = new UnifiedNativeAdWrapper(
                      nativeAd, adPositionId, getAdInfo().getAdUnitId(), adPositionId, adListener);
                  // ready is set before onAdLoaded fires, so a listener acting on that callback
                  // already sees the ad as ready.
                  ready = true;
                  if (adListener != null) {
                    adListener.onAdLoaded();
                  }
                }
              }

            };
            // With no bid token the plain constructor is used; otherwise the token is passed so
            // that the load belongs to that bid.
            boolean posIdIsEmpty = TextUtils.isEmpty(bidToken);
            NativeUnifiedAD nativeUnifiedAD = posIdIsEmpty ? new NativeUnifiedAD(context, adPositionId, googleAdListener) : new NativeUnifiedAD(context, adPositionId, googleAdListener, bidToken);
            nativeUnifiedAD.loadData(1);
  }

  @Override
  public void onBidSuccess2() {
    if (nativeAd != null) {
      // The win notification carries lowerPrice as the price.
      nativeAd.sendWinNotification(lowerPrice);
    }
  }

  @Override
  public Object getExtraJson() throws Throwable {
    return getNativeAdJson();
  }

  // Reads the raw ad JSON through the SDK's internal fields.
  public JSONObject getNativeAdJson() throws Throwable {
    // Takes a field of the ad, then a field of that object, then a field declared on the
    // superclass of the second object's class. A null nativeAd or a null intermediate value throws
    // at getClass, and getExtraJson passes any Throwable on to its caller.
    Object adDelegate = ReflectionUtil.getFieldValue(nativeAd, nativeAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    Object adDelegateData = ReflectionUtil.getFieldValue(adDelegate, adDelegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    return (JSONObject) ReflectionUtil.getFieldValue(adDelegateData, adDelegateData.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  @Override
  public void showAd(final Activity activity) {
    if (adContainer != null) {
      // Only the listener is replaced; refresh just delegates to the composite. markUsed runs even
      // when there is no container.
      adContainer.setAdListener(new CompositeAdListener(adListener, null) {
        @Override
        public void refresh() {
          super.refresh();
        }
      });
    }

    markUsed();
  }

  @Override
  public boolean isShowable() {
    return true;
  }

  @Override
  public boolean hasActivity() {
    return true;
  }

  @Override
  public NativeAdLayout wrapListener(NativeAdLayout nativeAdLayout) {
    // Only NativeAdStyle29 layouts get the app details before the base class wraps the layout.
    if (nativeAdLayout instanceof NativeAdStyle29) {
      NativeAdStyle29 adStyle = (NativeAdStyle29) nativeAdLayout;
      fillAppInfo(adStyle);
    }
    return super.wrapListener(nativeAdLayout);
  }

  public void fillAppInfo(NativeAdStyle29 nativeAdStyle){
    // Fields are copied only when the ad carries app info; otherwise the style keeps its current
    // values.
    if(null != nativeAd && null != nativeAd.getAppMiitInfo()){
      nativeAdStyle.setVersionName(nativeAd.getAppMiitInfo().getVersionName());
      nativeAdStyle.setAuthorName(nativeAd.getAppMiitInfo().getAuthorName());
      nativeAdStyle.setPrivacyAgreement(nativeAd.getAppMiitInfo().getPrivacyAgreement());
      nativeAdStyle.setPermissionsUrl(nativeAd.getAppMiitInfo().getPermissionsUrl());
    }
  }

  @Override
  public void resumeAd() {
    super.resumeAd();
    if (nativeAd != null) {
      nativeAd.resume();
    }
  }

  @Override
  public void destroyAd() {
    super.destroyAd();
    if (nativeAd != null) {
      nativeAd.destroy();
    }
  }

  @Override
  public void onBidFailure(String winObbPrice, int winSource) {
    if (nativeAd != null) {
      // Logs the ad unit, position, winning price and source before the loss notification is sent.
      DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdInfo().getAdUnitId() +
          StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId +
          StringDecoder.decode(new byte[]{}, new byte[]{}) + winObbPrice
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + winSource);
      nativeAd.sendLossNotification(winSource, 1, winObbPrice);
    }
  }
}
