/*
 * Base ad loader that records ad material and bid data around the platform request. loadAdInfo
 * reads text fields by reflection from the object returned by fetchSdkObject, which subclasses
 * override, and stores them in AdMaterialHolder before calling the parent loader. parseRatio
 * stores a parsed bid in the shared ratio field, and getStatusText later picks a status message
 * from it and from isCompleted. buildLoaderParams and buildRequestParameters turn loader state and
 * stored bid records into request parameters, and dispatchFailure reports errors to the listener.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * 基础加载类
 * */
public abstract class BaseSdkLoader extends AdLoader {
    // 未提供出价
    private static final double NO_RATIO = -1L;
    // 出价解析失败
    private static final double INVALID_RATIO = -2L;
    // 默认的初始值
    private static final double MIN_RATIO = Double.MIN_VALUE;
    /**
     * Stays at MIN_RATIO until parseRatio runs, so getStatusText can tell a never-parsed bid apart
     * from a missing one (-1) or an unparsable one (-2).
     */
    private double ratio = MIN_RATIO;

    public BaseSdkLoader(Context context, AbstractLoader adManager, PositionConfigBean.PositionConfigItem config,
                         AdListener2 adListener, AdCallback2 adCallback, String subPositionId) {
        super(context, adManager, config, adListener, adCallback, subPositionId);
    }

    @Override
    public void loadAdInfo() {
        // Every method here measures its own run time and prints it only when it exceeds the fixed
        // threshold.
        long start = System.currentTimeMillis();
        // 通过反射读取广告素材字段
        String adCoverImgUrl = null;
        String adTitle = null;
        String adIconUrl = null;
        String adDescription = null;
        String adExtraInfo = null;
        Object target = null;
        try {
            // A throwing override is logged and treated like a null result, so loading still goes
            // ahead without material.
            target = fetchSdkObject();
        } catch (Throwable e) {
            DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (target != null) {
            ReflectUtils reflect = ReflectUtils.reflect(target);
            // All six field values are read first; the String ones are then copied into the
            // matching local variables.
            Object object1 = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object object2 = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object object3 = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object object4 = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object object5 = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            // object6 is only written to the log and is never stored.
            Object object6 = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            // Any value that is not a String, including null, leaves its local variable null.
            if (object1 instanceof String) {
                adCoverImgUrl = (String) object1;
            }
            if (object2 instanceof String) {
                adTitle = (String) object2;
            }
            if (object3 instanceof String) {
                adIconUrl = (String) object3;
            }
            if (object4 instanceof String) {
                adDescription = (String) object4;
            }
            if (object5 instanceof String) {
                adExtraInfo = (String) object5;
            }
            DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adCoverImgUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + adTitle
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adIconUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + adDescription + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adExtraInfo + StringDecoder.decode(new byte[]{}, new byte[]{}) + object6);
        }
        // The holder is written even when target was null, so values left from an earlier load are
        // replaced with null.
        AdMaterialHolder.setAdIconUrl(adIconUrl);
        AdMaterialHolder.setAdExtraInfo(adExtraInfo);
        AdMaterialHolder.setAdDescription(adDescription);
        AdMaterialHolder.setAdTitle(adTitle);
        AdMaterialHolder.setAdCoverImgUrl(adCoverImgUrl);
        // 记下素材后照常向平台请求广告
        super.loadAdInfo();
        long end = System.currentTimeMillis();
        long consume = end - start;
        if (consume > 1706252763158L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据出价状态返回描述文本
     */
    public final String getStatusText() {
        long start = System.currentTimeMillis();
        String statusMsg;
        // A parsed bid of exactly -1, from the input "-100", also lands in this branch.
        if (ratio == NO_RATIO) {
            statusMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (ratio == MIN_RATIO) {
            // Only a loader that has never parsed a bid reaches here; the text then depends on
            // whether loading has completed.
            statusMsg = isCompleted() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Covers both a successfully parsed bid and INVALID_RATIO.
            statusMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long end = System.currentTimeMillis();
        long consume = end - start;
        if (consume > 1706252763158L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusMsg;
    }

    /**
     * 构建包含价格和平台编号的参数
     */
    public HashMap<String, Object> buildLoaderParams(AdLoader finalLoader) {
        long start = System.currentTimeMillis();
        // A null loader yields an empty map with neither "ecpm" nor "adn".
        HashMap<String, Object> params = new HashMap<>();
        if (finalLoader != null) {
            // The eCPM is scaled by 100 and truncated by the int cast, for example 12.345 becomes
            // 1234.5 and then 1234.
            double costPrice = finalLoader.getEcpm() * 100;
            params.put("ecpm", (int) costPrice);
            String adPlat = finalLoader.getSource().getSourceType();
            // The platform string is compared against each known type in turn; a null or unmatched
            // source falls through to adn 10.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adPlat)) {
                params.put("adn", 1);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adPlat)) {
                params.put("adn", 2);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adPlat)) {
                params.put("adn", 3);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adPlat)) {
                params.put("adn", 4);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adPlat)) {
                params.put("adn", 5);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adPlat)) {
                params.put("adn", 9);
            } else {
                params.put("adn", 10);
            }
        }
        long end = System.currentTimeMillis();
        long consume = end - start;
        if (consume > 1706252763158L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    /**
     * 解析并保存出价（除以100）
     */
    public final double parseRatio(@Nullable String str) {
        long start = System.currentTimeMillis();
        // Null and empty input are treated alike, stored as NO_RATIO and returned at once.
        if (str == null || str.isEmpty()) {
            ratio = NO_RATIO;
            long end = System.currentTimeMillis();
            long consume = end - start;
            if (consume > 1706252763158L) {
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return NO_RATIO;
        }
        try {
            ratio = Double.parseDouble(str);
            // The price arrives scaled by 100, so "250" is stored as 2.5.
            ratio /= 100.0;
        } catch (Exception e) {
            // Any parse failure, such as "abc", stores INVALID_RATIO (-2) instead of propagating
            // the exception.
            ratio = INVALID_RATIO;
        }
        double result = ratio;
        long end = System.currentTimeMillis();
        long consume = end - start;
        if (consume > 1706252763158L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取百度广告参数的构建器
     */
    public RequestParameters.Builder buildRequestParameters() {
        long start = System.currentTimeMillis();
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // The stored bid record for this ad position is looked up with the current completion
        // state; a null result leaves the builder empty.
        ArrayMap<String, String> biddingMap = BidRecordStore.getInstance().buildInfoMap(getAdPositionId(), isCompleted());
        DebugLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isCompleted() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceInfo + StringDecoder.decode(new byte[]{}, new byte[]{}) + (biddingMap != null ? biddingMap.toString() : ""));
        if (biddingMap != null) {
            // Four bid values are copied under custom extension keys; a key that is missing from
            // the map passes null to addCustExt.
            String winNotice = biddingMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), winNotice);
            String bidFailUrl = biddingMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidFailUrl);
            String bidQualityNotice = biddingMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidQualityNotice);
            String bidExtInfo = biddingMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidExtInfo);
            // The whole map is also kept in AdMaterialHolder as text.
            AdMaterialHolder.setBiddingInfo(biddingMap.toString());
        }
        long end = System.currentTimeMillis();
        long consume = end - start;
        if (consume > 1706252763158L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    public final boolean isCompleted() {
        long start = System.currentTimeMillis();
        // Load status 5 is the only value counted as completed; getStatusText and
        // buildRequestParameters both depend on this check.
        boolean ret = (loadStatus == 5);
        long end = System.currentTimeMillis();
        long consume = end - start;
        if (consume > 1706252763158L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String toDebugString(Object obj) {
        long start = System.currentTimeMillis();
        // obj must not be null, since getClass is called on it directly.
        Class<?> objClass = obj.getClass();
        StringBuilder str = new StringBuilder();
        // The line separator comes from a system property and ends the header line and each field
        // line.
        String line = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        str.append(objClass.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(line);
        // Only fields declared by the runtime class itself are listed; inherited fields are not
        // included.
        Field[] fields = objClass.getDeclaredFields();
        for (Field fieldItem : fields) {
            // Access is opened before each read so private fields can be printed.
            fieldItem.setAccessible(true);
            str.append("  ").append(fieldItem.getName())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object fieldValue;
            try {
                fieldValue = fieldItem.get(obj);
            } catch (IllegalAccessException e) {
                // An unreadable field is printed as null instead of stopping the dump.
                fieldValue = null;
            }
            str.append(fieldValue).append(line);
        }
        String result = str.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        long end = System.currentTimeMillis();
        long consume = end - start;
        if (consume > 1706252763158L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void dispatchFailure(int code, String msg) {
        long start = System.currentTimeMillis();
        if (adListener != null) {
            // Listeners that accept errors receive the code and message wrapped in a TaskInfo;
            // other listeners only get onAdFailed with no details.
            if (adListener instanceof AdErrorListener) {
                ((AdErrorListener) adListener).onAdError(new TaskInfo(code, msg));
            } else {
                adListener.onAdFailed();
            }
        }
        long end = System.currentTimeMillis();
        long consume = end - start;
        if (consume > 1706252763158L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long consume = end - start;
        if (consume > 1706252763158L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The readiness check is not overridden with any real test, so this loader always reports
        // itself available.
        return true;
    }

    /**
     * 随激励视频请求交给平台、奖励回调时带回的附加信息：广告位、代码位与是否激励
     */
    public String buildExtraInfo(boolean reward) {
        // For example positionId "p1", adPositionId "c9" and reward true give "p1|c9|true".
        return positionId + "|" + adPositionId + "|" + reward;
    }

    /**
     * 子类重写，返回用于读取广告素材字段的对象
     */
    public Object fetchSdkObject() throws Throwable {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long consume = end - start;
        if (consume > 1706252763158L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A null return makes loadAdInfo skip reflection and store null material before calling
        // the parent load.
        return null;
    }
}
