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
}
