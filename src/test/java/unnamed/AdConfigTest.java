package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.AdCoreTest.await;

import com.syvetor.backend.AdConfigRoutes;
import com.syvetor.backend.BackendServer;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.BottomAdPoolConfig;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PreLoadBean;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The ad config against the backend stand-in on the server host setting, as the start joins it
 * (AdConfigManager2 initialised by the Application).
 */
@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // The received(...) checks below read index 0 and exact sizes, so they rely on this
        // clearing before each test.
        backend = BackendServer.start(ConfigKeys.linkUrl);
        backend.clear();
    }

    @AfterClass
    public static void stopBackend() {
        // JUnit requires an @AfterClass method to be static, so the server is stopped once, after
        // the last test of the class.
        BackendServer.stopRunning();
    }

    /** Runs the main looper (where Volley delivers) until the condition holds. */
    /** Loads a position's config through ConfigLoader as the ad loader does; the listener's answer. */
    private static Object loadPosition(String position) throws InterruptedException {
        // The listener may answer off the test thread, so the answer is held in an AtomicReference
        // and polled by await.
        AtomicReference<Object> result = new AtomicReference<>();
        // The profile's name is "prod-" plus the position and its label is the position itself,
        // e.g. "prod-201" and "201".
        ConfigLoader.getInstance(RuntimeEnvironment.getApplication()).loadConfig(Profile.newBuilder()
                .setName("prod-" + position).setLabel(position).setPayload(new AdFailureListener() {
                    @Override
                    public void onPositionError(int errorCode, String errorMessage) {
                        // An error is stored as "code message", so a code of -1 reads "-1 ..." and
                        // callers cast it to String; a config is stored as the bean and cast to
                        // PositionConfigBean.
                        result.set(errorCode + " " + errorMessage);
                    }

                    @Override
                    public void onPositionConfig(PositionConfigBean bean) {
                        result.set(bean);
                    }
                }).build());
        // If neither callback fires, await fails with "timed out" rather than returning null.
        await(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void theStartAsksForTheGlobalConfigWhichGivesEachNetworksIds() throws Exception {
        AdConfigRoutes.set("global", "{\"appSourceConfig\":[{\"platform\":\"csj\",\"appId\":\"5001\",\"bidType\":2}],"
                + "\"positionAdTypeConfigs\":[{\"adType\":\"3\",\"expireTime\":60,\"overTime\":5}]}");
        // a start after the user agreed: the switch config's ad switch has the SDK ask the server for its global config
        UserAccountTest.launchWithConsentKept();
        AdConfigManager2 manager = AdConfigManager2.getInstance();
        // An expireTime of 60 for ad type 3 shows that the global config from the route above has
        // been applied.
        await(() -> manager.getAdSource(3).expireTime == 60);
        AdSourceConfigManager ids = AdSourceConfigManager.getInstance();
        // The server sends "csj" in lower case and the lookup uses "CSJ", so this also asserts
        // that the platform name matches across case.
        assertEquals("5001", ids.getConfig("CSJ").appId);
        assertEquals(Integer.valueOf(2), ids.getConfig("CSJ").bidType);
        assertEquals(5, AdCacheStore.getPositionList().positionList.get(0).overTime);
        // Ad type 7 is absent from the config, yet getAdSource still returns an entry, with
        // expireTime 0.
        assertEquals(0, manager.getAdSource(7).expireTime);

        // within 30 minutes a refresh takes the saved config instead of asking the server again
        manager.refreshConfig();
        // A null result means no second global request arrived within the 500 ms wait.
        assertNull(backend.await(AdConfigRoutes.GLOBAL, 2, 500));
    }

    @Test
    public void aPositionsConfigComesFromTheServerForItsItemsAndIsCached() throws Exception {
        AdConfigRoutes.set("position/201", "{\"stgId\":\"s9\",\"cpAdPosId\":\"cp201\",\"adPositionType\":2,"
                + "\"configs\":[{\"adId\":\"a1\",\"adPlatform\":\"CSJ\",\"ecpm\":12.5}]}");
        PositionConfigBean bean = (PositionConfigBean) loadPosition("201");

        PositionConfigBean.PositionConfigItem item = bean.getAdConfig().get(0);
        assertEquals("a1", item.getAdId());
        // The server's "ecpm" field is read back through getThirdEcpm.
        assertEquals(Double.valueOf(12.5), item.getThirdEcpm());
        // cpAdPosId, adPositionType and stgId are set on the position, not on the item, so each
        // item carries the position's values.
        assertEquals("cp201", item.getCpAdPosId());
        assertEquals(2, item.getAdPositionType());
        assertEquals("s9", item.getStgId());
        // The request body is the AdConfigRequest protobuf, and its position field names the
        // position being loaded.
        assertEquals("201", AdConfigProto.AdConfigRequest.parseFrom(backend.received(AdConfigRoutes.POSITION)
                .get(0).body).getPosition());
        // The cache is written after the listener has answered, so the test waits before reading
        // the stgId from it.
        await(() -> AdCacheStore.loadPositionConfig("201") != null);
        assertEquals("s9", AdCacheStore.getStgIdOfPosition("201"));
    }

    @Test
    public void aServerErrorOrNoServerGivesTheCachedConfig() throws Exception {
        AdConfigRoutes.set("position/301", "{\"stgId\":\"s1\",\"configs\":[{\"adId\":\"a1\"}]}");
        loadPosition("301");
        await(() -> AdCacheStore.loadPositionConfig("301") != null);

        // With the route cleared, the server fails the request, and the config cached by the load
        // above must answer instead.
        AdConfigRoutes.set("position/301", null);
        PositionConfigBean cached = (PositionConfigBean) loadPosition("301");
        assertTrue(cached.isLocalCacheConfig());
        assertEquals("a1", cached.getAdConfig().get(0).getAdId());
        // The reason is passed as the assertion message so a failure shows it; it starts with the
        // same -1 code the listener gets when nothing is cached.
        assertTrue(cached.getUseLocalStgReason(), cached.getUseLocalStgReason().startsWith("-1"));

        // a server that can't be reached
        AppCore.init(AppCore.getConfig().toBuilder().setServerHost("http://127.0.0.1:9/").getDescription());
        assertTrue(((PositionConfigBean) loadPosition("301")).isLocalCacheConfig());
        // nothing cached: the error reaches the listener
        assertTrue(((String) loadPosition("302")).startsWith("-1 "));
    }

    @Test
    public void highEcpmPoolsPreloadAndTheBundledBottomPool() throws Exception {
        AdConfigRoutes.set("highEcpm", "{\"poolConfigs\":[{\"adPoolId\":\"h1\",\"adPoolName\":\"high\","
                + "\"minCacheCount\":2,\"adConfig\":[{\"adId\":\"a7\"}]}]}");
        AdConfigRoutes.set("preload", "{\"adLoadQueueSize\":4,\"positionList\":[{\"adPosId\":\"101\"}]}");
        ConfigLoader loader = ConfigLoader.getInstance(RuntimeEnvironment.getApplication());
        AtomicReference<HighEcpmPositionConfigBean> high = new AtomicReference<>();
        AtomicReference<PreLoadBean> preload = new AtomicReference<>();
        loader.loadHighEcpmConfig(callback(high));
        loader.preLoad(callback(preload));
        await(() -> high.get() != null && preload.get() != null);

        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem pool = high.get().poolConfigs.get(0);
        // The pool's adPoolId and adPoolName surface as the position id and name, and the pool id
        // is copied onto each of its ad configs.
        assertEquals("h1", pool.getCpAdPosId());
        assertEquals("high", pool.getAdPosName());
        assertEquals("h1", pool.getAdConfig().get(0).getCpAdPosId());
        assertEquals(2, pool.minCacheCount);
        assertEquals(4, preload.get().adLoadQueueSize);
        assertEquals("101", preload.get().positionList.get(0).adPosId);

        AtomicReference<BottomAdPoolConfig> bottom = new AtomicReference<>();
        // No route is set and there is no await: the bottom pool is bundled, and the callback must
        // fire before loadConfig returns.
        new ConfigLoader2().loadConfig(callback(bottom));
        assertEquals("bottom", bottom.get().poolConfigs.get(0).getAdPoolId());
    }

    /**
     * An AssertionError thrown from onError on another thread does not reach JUnit; the test then
     * fails through await's timeout instead.
     */
    private static <T> BidCallback<T> callback(AtomicReference<T> result) {
        return new BidCallback<T>() {
            @Override
            public void onSuccess(T data) {
                result.set(data);
            }

            @Override
            public void onError(String error) {
                throw new AssertionError(error);
            }
        };
    }

    @Test
    public void theGlobalConfigProtobufBecomesTheConfigBeans() throws Exception {
        AdConfigRoutes.set("global", "{\"wiPrice\":1.5,\"bidCacheLimit\":3,\"adReqFreqConfigDto\":{\"freqTime\":30,"
                + "\"highPriceUnShowRecycleFields\":[{\"ecpm\":8.0,\"positionType\":2}]},"
                + "\"basePoolConfigList\":[{\"poolId\":\"b1\",\"positionId\":[\"101\",\"102\"]}],"
                + "\"waterfallParallelNum\":{\"csjParallelNum\":2},\"riskShowEcpm\":{\"riskEcpm\":9.5}}");
        AtomicReference<AdCacheSource> config = new AtomicReference<>();
        new ConfigApi(RuntimeEnvironment.getApplication()).fetchGlobalConfig(config::set, error -> {
            throw new AssertionError(error);
        });
        await(() -> config.get() != null);

        AdCacheSource source = config.get();
        // The number 1.5 from the server is kept as the string "1.5".
        assertEquals("1.5", source.wiPrice);
        assertEquals(3, source.bidCacheLimit);
        assertEquals(30, source.freqConfig.freqTime);
        // A delta of 0 requires the exact value.
        assertEquals(8.0, source.freqConfig.highPriceRecycleFields.get(0).ecpm, 0);
        assertEquals(Arrays.asList("101", "102"), source.basePoolConfigs.get(0).positionIdList);
        assertEquals(2, source.parallelConfig.csjParallelNum);
        assertEquals(9.5, source.formatInfo.riskEcpm, 0);
        // The global request carries a query string starting with "t=".
        assertTrue(backend.received(AdConfigRoutes.GLOBAL).get(0).query.startsWith("t="));

        // the user config: the SDK's counters go up as JSON
        AdConfigRoutes.set("userConfig", "{\"group\":\"b\"}");
        AtomicReference<JSONObject> user = new AtomicReference<>();
        new ConfigApi(RuntimeEnvironment.getApplication()).postConfigJson(user::set, error -> {
            throw new AssertionError(error);
        });
        await(() -> user.get() != null);
        assertEquals("b", user.get().getString("group"));
        // The user config is posted as JSON with the counters inside a "data" object.
        JSONObject sent = backend.received(AdConfigRoutes.USER_CONFIG).get(0).json().getJSONObject("data");
        assertTrue(sent.getBoolean("supportGroupPackages"));
        assertTrue(sent.has("operationCount"));
    }

    @Test
    public void theStrategyRequestKeepsItsTablesAndFetchesTheMissingOnes() throws Exception {
        // Strategy s1 carries its tables inline, while s2 arrives without tables, so they have to
        // be fetched from strategyTable/s2.
        AdConfigRoutes.set("autoStrategy", "{\"flash\":[{\"autoStrategyId\":\"s1\",\"adPositionType\":1,"
                + "\"adAutoStrategyTables\":[{\"abscissa\":1,\"bidPriceLow\":0,\"bidPriceHigh\":100,"
                + "\"adPlatforms\":[\"zh\"]}]}],\"addr\":[{\"autoStrategyId\":\"s2\",\"adPositionType\":5}]}");
        AdConfigRoutes.set("strategyTable/s2", "{\"autoStrategyId\":\"s2\",\"adPositionType\":5,"
                + "\"adAutoStrategyTables\":[{\"bidPriceLow\":10,\"bidPriceHigh\":20,\"autoStrategyDetails\":"
                + "[{\"ecpmGapLow\":0,\"ecpmGapHigh\":5,\"ordinate\":2,\"probability\":0.5}]}]}");

        AdConfigManager2.getInstance().requestConfig();
        // Section s2 can appear before its fetched table fills the rows, so both must be non-null
        // before reading.
        await(() -> section(AdCacheStore.getAdSourceCache(), "s2") != null
                && section(AdCacheStore.getAdSourceCache(), "s2").getRows() != null);

        ReportTemplate template = AdCacheStore.getAdSourceCache();
        ReportTemplate.Row row = section(template, "s2").getRows().get(0);
        // bidPriceLow 10 becomes the row's index, bidPriceHigh 20 its span, and the detail's
        // probability 0.5 the measurement's value.
        assertEquals(10, row.getIndex());
        assertEquals(20, row.getSpan());
        assertEquals(0.5, row.getMeasurements().get(0).getValue(), 0);
        // adPlatforms become the row's labels.
        assertEquals(Arrays.asList("zh"), section(template, "s1").getRows().get(0).getLabels());
        assertTrue(AdCacheStore.hasValidCache());
        assertNotNull(backend.await(AdConfigRoutes.STRATEGY_TABLE, 1, 5000));
    }

    /**
     * Gives null for a missing template, missing sections or no matching title, so await can poll
     * it before the cache exists.
     */
    private static ReportTemplate.Section section(ReportTemplate template, String title) {
        if (template == null || template.getBackupSections() == null) {
            return null;
        }
        for (ReportTemplate.Section section : template.getBackupSections()) {
            if (title.equals(section.getTitle())) {
                return section;
            }
        }
        return null;
    }

    @Test
    public void theRegionResolverPicksTheBandOfTheLanguageElseTheDefault() {
        ReportTemplate.Row chinese = row(0, 50, "zh");
        ReportTemplate.Row fallback = row(0, 100, "default");
        ReportTemplate.Section china = new ReportTemplate.Section();
        china.setTitle("CN");
        china.setRows(new ArrayList<>(Arrays.asList(chinese, fallback)));
        ReportTemplate template = new ReportTemplate();
        template.setBackupSections(new ArrayList<>(Arrays.asList(china)));
        AdCacheStore.saveAdSourceCache(template);

        RegionResolver.ResolveResult result = RegionResolver.resolve(1, "CN", 0, 20, "zh");
        assertEquals(chinese, result.band);
        // Both 23 and 40 lie outside the measurement's raw 0..10, so the lookup is not made on the
        // absolute value: 23 finds the segment with count 2 and 40 finds nothing.
        assertEquals(2, RegionResolver.findSegment(23, result).getCount());
        assertNull(RegionResolver.findSegment(40, result));
        // the language's band does not cover the progress: the default band does not stand in for it
        assertNull(RegionResolver.resolve(1, "CN", 0, 70, "zh"));
        // For "en" no language band exists, so the default band, 0 to 100, takes progress 70.
        assertEquals(fallback, RegionResolver.resolve(1, "CN", 0, 70, "en").band);
        // The template has no "JP" section.
        assertFalse(RegionResolver.isResolvable(1, "JP", 0));
        // resolveOrDefault still gives a result here, but one with no band.
        assertNull(RegionResolver.resolveOrDefault(1, "JP", 0, 10, "en").band);
    }

    /**
     * Every row built here has one measurement from 0 to 10 with a count of 2; only the index,
     * span and label differ.
     */
    private static ReportTemplate.Row row(int from, int to, String label) {
        ReportTemplate.Measurement segment = new ReportTemplate.Measurement();
        segment.setStart(0);
        segment.setEnd(10);
        segment.setCount(2);
        ReportTemplate.Row row = new ReportTemplate.Row();
        row.setIndex(from);
        row.setSpan(to);
        row.setLabels(Arrays.asList(label));
        row.setMeasurements(new ArrayList<>(Arrays.asList(segment)));
        return row;
    }

    @Test
    public void theStoresKeepShowCountsAndDropStaleStrategyTables() throws Exception {
        AdCacheStore.PositionShowCountCache counts = AdCacheStore.getPositionShowCount();
        counts.adPositionCurrentShowCountMap.put("101", 3);
        AdCacheStore.savePositionShowCount(counts);
        // The count is saved asynchronously, so the test waits for the key before reading its
        // value.
        await(() -> AdCacheStore.getPositionShowCount().adPositionCurrentShowCountMap.containsKey("101"));
        assertEquals(Integer.valueOf(3), AdCacheStore.getPositionShowCount().adPositionCurrentShowCountMap.get("101"));

        ReportTemplate.Section a = table("ta");
        ReportTemplate.Section b = table("tb");
        AdCacheStore.saveSourceConfigEntry(a);
        AdCacheStore.saveSourceConfigEntry(b);
        AdCacheStore.saveAdSourceCache(template(a, b));
        MMKV store = MmkvFactory.openMmkv(MmkvRecordCache.storeName);
        // Each section is stored under its own title, and the cache key lists the titles joined by
        // commas in save order, here "ta,tb".
        await(() -> store.decodeString("tb") != null && "ta,tb".equals(store.decodeString(MmkvRecordCache.cacheKey)));

        // Saving a template that no longer lists "tb" removes tb's stored entry while "ta" stays.
        AdCacheStore.saveAdSourceCache(template(a));
        await(() -> store.decodeString("tb") == null);
        assertNotNull(store.decodeString("ta"));
        assertTrue(AdCacheStore.hasValidCache());
    }

    private static ReportTemplate.Section table(String title) {
        ReportTemplate.Section section = new ReportTemplate.Section();
        section.setTitle(title);
        // The rows are an empty list rather than null.
        section.setRows(new ArrayList<>());
        return section;
    }

    private static ReportTemplate template(ReportTemplate.Section... backup) {
        ReportTemplate template = new ReportTemplate();
        template.setBackupSections(new ArrayList<>(Arrays.asList(backup)));
        return template;
    }
}
