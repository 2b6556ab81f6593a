/*
 * Decides whether an ad placement may be shown, using a JSON list of placement rules held in
 * memory and cached in MMKV. updateConfig parses new JSON into the map at once and writes the raw
 * string to the cache on a background task. canShowAd reads the map through getPlacements, which
 * loads from the cache while the map is still null. A rule passes when the days since the user's
 * activation are below its day limit and the launch count is within its times limit; the single
 * instance is reached through getInstance.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告位配置读取管理
 */
public class PlacementConfigManager {
    private static final String tagPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    //缓存key
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + PlacementConfigManager.class.getSimpleName();

    /**
     * Opened once in the constructor; holds the raw JSON last passed to updateConfig under
     * cacheKey.
     */
    private final MMKV mmkv;

    /**
     * Keyed by adPlacement. It stays null until a parse gets as far as creating it, and
     * getPlacements treats null as the cue to load from the cache.
     */
    private Map<String, PlacementConfig> placements;

    private PlacementConfigManager() {
        super();
        this.placements = null;
        this.mmkv = KeyValueStorage.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * While the map is null, each call rereads and reparses the cache, so a skipped or failed
     * parse is retried on the next call. It may still return null, which canShowAd treats as deny.
     */
    private Map<String, PlacementConfig> getPlacements() {
        if (placements == null) {
            String cache = mmkv.decodeString(cacheKey,"");
            parseConfig(cache);
        }
        return placements;
    }

    public static PlacementConfigManager getInstance() {
        return SingletonHolder.getInstance();
    }


    /**
     * 解析配置
     */
    private void parseConfig(String data){
        // With no device id, parsing is skipped and the map stays as it was, which is null on
        // first load.
        if (TextUtils.isEmpty(DeviceInfoCollector.getSafeDeviceId(AppUtils3.getApplication()))){
            return;
        }
        try {
            if (data != null) {
                // Malformed input throws and is swallowed by the catch below. The previous map
                // survives unless the failure comes after the new map is assigned, in which case
                // it holds only the entries put so far.
                List<PlacementConfig> configList = JSON.parseArray(data, PlacementConfig.class);
                if (configList != null) {
                    // The new map replaces the old one before any entry is added, so rules missing
                    // from the new list are dropped.
                    placements = new HashMap<>();
                    for (PlacementConfig config : configList) {
                        // A config is kept only if at least one of its user groups passes
                        // StringValidator.isValid. Several passing groups put the same entry
                        // again, and a later config with the same adPlacement overwrites an
                        // earlier one.
                        String [] userGroup = config.splitUserGroups();
                        for (String item : userGroup) {
                            if (StringValidator.isValid(item)){
                                placements.put(config.adPlacement,config);
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
        }
    }

    /**
     * 缓存配置
     */
    private void saveConfig(String config){
        try {
            // Runs on a TaskExecutor thread. Write errors are swallowed, so the in-memory map can
            // be newer than the cache.
            mmkv.encode(cacheKey,config);
        }catch (Exception e){
        }
    }

    /**
     * 外部配置更新
     */
    public void updateConfig(String config) {
        // Null or empty input is ignored, and neither the map nor the cache changes.
        if (TextUtils.isEmpty(config)){
            return;
        }
        // Parsing runs first on the caller's thread so canShowAd sees the new rules at once. The
        // raw string is cached even if parsing kept nothing, and it is reparsed only when the map
        // is null.
        parseConfig(config);
        TaskExecutor.getInstance().execute(() -> saveConfig(config));
    }

    /**
     * 广告位是否允许显示
     */
    public boolean canShowAd(String placement){
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String startMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{});

        // An unknown placement, a null or empty map, a null config or any exception all end in
        // false. Only a rule that passes both limits returns true.
        Map<String, PlacementConfig> placementConfigMap = getPlacements();
        if (placementConfigMap == null){
            String message = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});

            return false;
        }
        if (placementConfigMap.isEmpty()){
            String message = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});

            return false;
        }
        if (placementConfigMap.containsKey(placement)){
            PlacementConfig placementConfig = placementConfigMap.get(placement);
            if (placementConfig != null){

                String configMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                try {
                    String dayAndTimesStr = placementConfig.dayAndTimes;
                    // dayAndTimes must hold at least two integer parts: the day limit first, then
                    // the launch limit. Fewer parts, non-numbers or a null dayAndTimes throw and
                    // give false.
                    String[] dayAndTimesArr = dayAndTimesStr.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    int dayLimit = Integer.parseInt(dayAndTimesArr[0]);
                    int timesDayLimit = Integer.parseInt(dayAndTimesArr[1]);

                    String dayLimitMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + dayLimit;
                    String timesLimitMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + timesDayLimit;
                    //激活时间
                    UserAdConfig adConfig = ComponentManager.Companion.getInstance().getUserProvider().getUserInfo();
                    // Without user info, the activation time falls back to the current time.
                    long activateTime = System.currentTimeMillis();
                    if (adConfig != null){
                        activateTime = adConfig.activateTime;
                    }
                    long days = TimeFormatter.daysBetween(activateTime,System.currentTimeMillis());

                    String daysMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + days + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Worked case: with dayLimit 3 and timesDayLimit 5, days 2 with launchCount 5
                    // gives true, launchCount 6 gives false, and days 3 gives false whatever the
                    // count.
                    if (days < dayLimit){
                        String withinDaysMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + days;

                        // A times limit of -1 lifts the launch-count check inside the day window.
                        if (timesDayLimit == -1){
                            String unlimitedMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + timesDayLimit;
                            String resultMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});

                            return true;
                        }

                        long launchCount = AppPrefs.getLaunchCount();
                        String launchCountMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + launchCount + StringDecoder.decode(new byte[]{}, new byte[]{});

                        // The comparison is inclusive, so a count equal to the limit still passes.
                        if (launchCount <= timesDayLimit){
                            String limitMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + timesDayLimit;
                            String resultMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            return true;
                        }else {
                            String limitMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + days;
                            String resultMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            return false;
                        }
                    }else {
                        String overDaysMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + days;
                        String resultMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return false;
                    }
                }catch (Exception e){

                    String errorMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString();
                    String resultMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    return false;
                }
            }else {
                String message = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                String resultMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

            }
        }else {
            String message = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return false;
    }



    /**
     * The instance is built when this holder class is first initialised on the first getInstance
     * call, so JVM class initialisation ensures it is created once.
     */
    public static final class SingletonHolder {
        private static final PlacementConfigManager instance = new PlacementConfigManager();

        private SingletonHolder() {
            super();
        }

        public static PlacementConfigManager getInstance() {
            return SingletonHolder.instance;
        }
    }

    /**
     * One rule per JSON array element, filled by fastjson from the keys named in the annotations.
     */
    public static class PlacementConfig{
        /**
         * 广告位
         */
        @JSONField(name = "adPlacement")
        public String adPlacement;
        /**
         * 用户分层
         */
        @JSONField(name = "userGroup")
        public String userGroup;
        /**
         * N天M次数
         */
        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;

        /**
         * A null userGroup gives an empty array, so such a config is never stored by parseConfig.
         */
        public String[] splitUserGroups(){
            if (userGroup != null){
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return new String[0];
        }
    }
}
