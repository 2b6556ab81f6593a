/*
 * Process-wide static store for the most recent ad material: six volatile fields with plain
 * setters, plus a concurrent map for further source fields keyed by fixed names. Writes from any
 * thread become visible through the volatile fields, but separate setters are not updated as a
 * unit, so the fields can hold values from different requests.
 */
package unnamed;

/**
 * 最近一次请求的广告素材（标题、描述、图标、封面、附加信息）与竞价信息，由 {@link BaseSdkLoader} 在请求前记下。
 */
public final class AdMaterialHolder {

    private static volatile String adTitle;
    private static volatile String adDescription;
    private static volatile String adIconUrl;
    private static volatile String adCoverImgUrl;
    private static volatile String adExtraInfo;
    private static volatile String biddingInfo;

    private AdMaterialHolder() {
    }

    public static void setAdTitle(String value) {
        adTitle = value;
    }

    public static void setAdDescription(String value) {
        adDescription = value;
    }

    public static void setAdIconUrl(String value) {
        adIconUrl = value;
    }

    public static void setAdCoverImgUrl(String value) {
        adCoverImgUrl = value;
    }

    public static void setAdExtraInfo(String value) {
        adExtraInfo = value;
    }

    public static void setBiddingInfo(String value) {
        biddingInfo = value;
    }

    /** 穿山甲、快手广告源记下的其他素材字段（广告ID、类型、价格、来源、应用信息、附加信息、读不到素材的广告类名） */
    private static final java.util.Map<String, String> SOURCE_FIELDS = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * ConcurrentHashMap does not accept null values, so a null clears the key instead of being
     * stored.
     */
    private static void put(String key, String value) {
        // Setting a field to null erases the previous ad's value for that key.
        if (value == null) {
            SOURCE_FIELDS.remove(key);
        } else {
            SOURCE_FIELDS.put(key, value);
        }
    }

    public static void setAdId(String value) {
        put("adId", value);
    }

    public static void setAdType(String value) {
        put("adType", value);
    }

    public static void setAdPrice(String value) {
        put("adPrice", value);
    }

    public static void setAdSource(String value) {
        put("adSource", value);
    }

    public static void setExtraOne(String value) {
        put("extraOne", value);
    }

    public static void setExtraTwo(String value) {
        put("extraTwo", value);
    }

    public static void setAppName(String value) {
        put("appName", value);
    }

    public static void setCorporationName(String value) {
        put("corporationName", value);
    }

    public static void setPackageName(String value) {
        put("packageName", value);
    }

    public static void reportClassName(String value) {
        // Stored under the className key, like the other source fields.
        put("className", value);
    }
}
