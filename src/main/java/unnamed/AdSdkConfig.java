/*
 * Builds and caches one AdSourceConfig for the app, reached through a process-wide singleton.
 * getSdk assembles the config from ActivityLaunchConfig fields, static ConfigKeys values, device
 * and access checks, the app's channel metadata and name, and log categories chosen by
 * buildLogConfigs. It does this once. Later calls return the cached object and do not read their
 * argument.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.yao.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class AdSdkConfig {

    /**
     * Taken from Holder when the class initialises; both getInstance methods return this same
     * object.
     */
    private static final AdSdkConfig instance = Holder.getInstance();
    /**
     * Set on the first getSdk call and never cleared, so the first builderParams decide the config
     * for the rest of the process.
     */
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

    /**
     * Maps each true flag to one log category in a fixed order. A null argument falls back to
     * AD_LOAD and AD_SOURCE only. For example, flags with only getExpanded and getDirty true also
     * give [AD_LOAD, AD_SOURCE], while all flags false give an empty array.
     */
    private LogConfigE[] buildLogConfigs(FeatureFlags3 featureFlags) {
        if (featureFlags == null) {
            return new LogConfigE[]{
                    LogConfigE.AD_LOAD,
                    LogConfigE.AD_SOURCE,
            };
        }
        List<LogConfigE> configs = new ArrayList<>();
        if (featureFlags.getEnabled()) {
            configs.add(LogConfigE.USER_TAG);
        }
        if (featureFlags.getVisible()) {
            configs.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        }
        if (featureFlags.getLocked()) {
            configs.add(LogConfigE.AD_STATIST_LOG);
        }
        if (featureFlags.getSelected()) {
            configs.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        }
        if (featureFlags.getExpanded()) {
            configs.add(LogConfigE.AD_LOAD);
        }
        if (featureFlags.getPinned()) {
            configs.add(LogConfigE.HIGH_ECPM);
        }
        if (featureFlags.getHidden()) {
            configs.add(LogConfigE.NET_REQUEST);
        }
        if (featureFlags.getMuted()) {
            configs.add(LogConfigE.INNER_SENSORS_DATA);
        }
        if (featureFlags.getArchived()) {
            configs.add(LogConfigE.WIND_CONTROL);
        }
        if (featureFlags.getStarred()) {
            configs.add(LogConfigE.BEHAVIOR);
        }
        if (featureFlags.getDirty()) {
            configs.add(LogConfigE.AD_SOURCE);
        }
        if (featureFlags.getDeleted()) {
            configs.add(LogConfigE.PUSH);
        }
        if (featureFlags.getReadOnly()) {
            configs.add(LogConfigE.AD_LOADER_INTERCEPT);
        }
        return configs.toArray(new LogConfigE[0]);
    }

    /**
     * builderParams must be non-null on the first call; after that it is ignored because the
     * cached config is returned.
     */
    public AdSourceConfig getSdk(@NonNull ActivityLaunchConfig builderParams) {
        if (cachedSdk == null) {
            // Priority is 0 when isSourceOne holds, else 2 when isSourceTwo holds, else 1.
            // isSourceOne wins if both are true.
            AdSourceConfig.AdSourceConfigBuilder builder = AdSourceConfig.builder()
                    .setDebugMode(builderParams.onBackPressedEnable)
                    .setPriority(DeviceInfoCollector.isSourceOne() ? 0 : (DeviceInfoCollector.isSourceTwo() ? 2 : 1))
                    .setProductId(ConfigKeys.category)
                    .setServerHost(ConfigKeys.linkUrl);
            String placementId = ConfigKeys.placementId;
            // placementId feeds both the media id and the first app id. The callback lambda is
            // stored, and it queries the app provider each time it is invoked, not once here. The
            // chain ends with getDescription, whose result is what gets cached.
            cachedSdk = builder.setMediaId(placementId)
                    .setFirstAppId(placementId)
                    .setSubChannel(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setSecondAppId(ConfigKeys.deprecatedFlag)
                    .setShareKey(HashUtil.hash(AppUtils3.getApplication()))
                    .setFifthAppKey(ConfigKeys.appKey)
                    .setThirdAppId(ConfigKeys.width)
                    .setFourthAppId(ConfigKeys.minWidth)
                    .setAppName(AppUtils3.getApplication().getResources().getString(R.string.app_name))
                    .setCallback(() -> ComponentManager.Companion.getInstance().getAppProvider().getDataType())
                    .setFifthAppId(ConfigKeys.title)
                    .setSixthAppId(ConfigKeys.privacyUrl)
                    .setSeventhAppId(ConfigKeys.trackUrl)
                    .setEighthAppId(ConfigKeys.packageName)
                    .setNinthAppId(ConfigKeys.policy)
                    .setTenthAppId(ConfigKeys.action)
                    .setEleventhAppId(ConfigKeys.adName)
                    .setSeventhAppKey(ConfigKeys.appSecret)
                    .setChannel(MetaDataUtils.getMetaDataInApp("channel"))
                    .setTwelfthAppId(ConfigKeys.slotName)
                    .setModuleName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setTargetActivity(builderParams.targetActivity)
                    .setLogEnabled(FeatureFlags2.isVerboseMode())
                    .setTestMode(true)
                    .setPayloadHandlerClass(WhitelistEventHandler.class)
                    .setAuditMode(AccessChecker.isAllowedPackage())
                    .setAppType(AccessChecker.isVerified() ? 1 : 0)
                    .setNetworkMode(0)
                    .setTagList(AccessChecker.getAllowedPackages())
                    .setRequester(new DefaultConfigSource())
                    .setSaveLog(builderParams.enabled)
                    .setDisplayName(EnvironmentChecker.resolveLabel(AppUtils3.getApplication()))
                    .setBuildType(EnvironmentChecker.resolveVariant())
                    .setLogConfigs(buildLogConfigs(builderParams.callback))
                    .getDescription();
        }
        return cachedSdk;
    }

    /**
     * Private, so Holder's instance is the only one created.
     */
    private AdSdkConfig() {
    }
}
