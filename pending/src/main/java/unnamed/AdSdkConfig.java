package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.yao.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class AdSdkConfig {

    private static final AdSdkConfig instance = Holder.getInstance();
    private AdSourceConfig cachedSdk;

    /**
     * 静态内部类持有单例
     */
    public static class Holder {
        private static final AdSdkConfig instance = new AdSdkConfig();

        private Holder() {
        }

        public static AdSdkConfig getInstance() {
            return instance;
        }
    }

    public static AdSdkConfig getInstance() {
        return instance;
    }

    private LogConfigE[] buildLogConfigs(FeatureFlags3 featureFlags) {
        if (featureFlags == null) {
            return new LogConfigE[]{
                    LogConfigE.AD_LOAD,
                    LogConfigE.AD_SOURCE,
            };
        }
        List<LogConfigE> configs = new ArrayList<>();
        if (featureFlags.isUserTagEnabled()) {
            configs.add(LogConfigE.USER_TAG);
        }
        if (featureFlags.isAdStatUploadEnabled()) {
            configs.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        }
        if (featureFlags.isAdStatistLogEnabled()) {
            configs.add(LogConfigE.AD_STATIST_LOG);
        }
        if (featureFlags.isRecordAdShowCountEnabled()) {
            configs.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        }
        if (featureFlags.isAdLoadEnabled()) {
            configs.add(LogConfigE.AD_LOAD);
        }
        if (featureFlags.isHighEcpmEnabled()) {
            configs.add(LogConfigE.HIGH_ECPM);
        }
        if (featureFlags.isNetRequestEnabled()) {
            configs.add(LogConfigE.NET_REQUEST);
        }
        if (featureFlags.isInnerSensorsDataEnabled()) {
            configs.add(LogConfigE.INNER_SENSORS_DATA);
        }
        if (featureFlags.isWindControlEnabled()) {
            configs.add(LogConfigE.WIND_CONTROL);
        }
        if (featureFlags.isBehaviorEnabled()) {
            configs.add(LogConfigE.BEHAVIOR);
        }
        if (featureFlags.isAdSourceEnabled()) {
            configs.add(LogConfigE.AD_SOURCE);
        }
        if (featureFlags.isPushEnabled()) {
            configs.add(LogConfigE.PUSH);
        }
        if (featureFlags.isAdLoaderInterceptEnabled()) {
            configs.add(LogConfigE.AD_LOADER_INTERCEPT);
        }
        return configs.toArray(new LogConfigE[0]);
    }

    public AdSourceConfig getSdk(@NonNull ActivityLaunchConfig builderParams) {
        if (cachedSdk == null) {
            AdSourceConfig.AdSourceConfigBuilder builder = AdSourceConfig.getHasSplashValue()
                    .setChannel(builderParams.finishOnBack)
                    .setPriority(DeviceInfoCollector.isSourceOne() ? 0 : (DeviceInfoCollector.isSourceTwo() ? 2 : 1))
                    .setCategory(ConfigKeys.category)
                    .setLinkUrl(ConfigKeys.linkUrl);
            String placementId = ConfigKeys.placementId;
            cachedSdk = builder.setPlacementKey(placementId)
                    .setPlacementId(placementId)
                    .setExtraKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setDeprecatedFlag(ConfigKeys.deprecatedFlag)
                    .setUrl(HashUtil.hash(AppUtils3.getApplication()))
                    .setAppKey(ConfigKeys.appKey)
                    .setWidth(ConfigKeys.width)
                    .setMinWidth(ConfigKeys.minWidth)
                    .setAppId(AppUtils3.getApplication().getResources().getString(R.string.app_name))
                    .setDataType(() -> ComponentManager.Companion.getInstance().getProvider().getDataType())
                    .setTitle(ConfigKeys.title)
                    .setPrivacyUrl(ConfigKeys.privacyUrl)
                    .setTrackUrl(ConfigKeys.trackUrl)
                    .setPackageName(ConfigKeys.packageName)
                    .setPolicy(ConfigKeys.policy)
                    .setAction(ConfigKeys.action)
                    .setAdName(ConfigKeys.adName)
                    .setAppSecret(ConfigKeys.appSecret)
                    .setExtras(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .setSlotName(ConfigKeys.slotName)
                    .setImageUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setActivityClass(builderParams.targetActivity)
                    .setAdUnitId(FeatureFlags2.isVerboseMode())
                    .setTestMode(true)
                    .setTargetActivity(WhitelistEventHandler.class)
                    .setReceiver(AccessChecker.isAllowedPackage())
                    .setSplashMode(AccessChecker.isVerified() ? 1 : 0)
                    .setProxyPort(0)
                    .setTagList(AccessChecker.getAllowedPackages())
                    .setConfigType(new DefaultConfigSource())
                    .setDebugLogs(builderParams.skipOnClick)
                    .setTagName(EnvironmentChecker.resolveLabel(AppUtils3.getApplication()))
                    .setCacheDir(EnvironmentChecker.resolveVariant())
                    .setLogConfigs(buildLogConfigs(builderParams.callback))
                    .getDescription();
        }
        return cachedSdk;
    }

    private AdSdkConfig() {
    }
}
