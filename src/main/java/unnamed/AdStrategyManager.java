/*
 * Loads ad auto-strategy data for report sections. It first looks in an in-memory source cache and
 * otherwise reads protobuf files kept under the app's external files directory. One lazily created
 * instance holds the application context and a StrategyLoader callback; that callback must be set
 * before handleStrategyLoaded runs or any load finds sections without rows, because both paths
 * call it without a null check. Sections come in as Section objects or as a JSON array. Matched
 * sections take the cached rows, and the rest are returned first and then fetched through the
 * loader. After a successful fetch, the strategy file is read, converted and written back to the
 * cache, or a token refresh is requested when the file holds no tables.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto.AdAutoStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ReportTemplate.Row;
import unnamed.ReportTemplate.Section;

public class AdStrategyManager {

    /**
     * Folder under the external files directory that holds one strategy file per source id, named
     * by that id.
     */
    private static final String dirName = "auto_strategy";
    /**
     * Passed to getExternalFilesDir, where a null type selects the app's root external files
     * directory rather than a typed subfolder.
     */
    private static final String subDirName = null;

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static AdStrategyManager instance;
    private final Context context;

    /**
     * Loader used both to fetch missing strategies and to request a token refresh; only one is
     * held at a time, and setCallback replaces it.
     */
    private StrategyLoader callback;

    private AdStrategyManager(Context context) {
        this.context = context;
    }

    /**
     * The instance is built from AppCore.getApplication() rather than a caller's context, so every
     * caller shares the same application context.
     */
    public static AdStrategyManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdStrategyManager(AppCore.getApplication());
        }
        AdStrategyManager manager = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    /**
     * Returns null when the file for sourceId is absent or unreadable, but a present file that
     * fails to parse throws instead of returning null.
     */
    @Nullable
    public AdAutoStrategy readStrategy(String sourceId) throws Exception {
        long startTime = System.currentTimeMillis();
        final File file = getStrategyFile(sourceId);
        if (file.exists() && file.canRead()) {
            //从sd卡中获取到数据,解析出来.
            AdAutoStrategy strategy = parseStrategyFile(file);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762268L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strategy;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Resolves the path externalFilesDir/auto_strategy/sourceId, so a sourceId of "abc" maps to a
     * file named "abc" in that folder. The folder is created if missing, but the returned file
     * itself may not exist yet.
     */
    public File getStrategyFile(String sourceId) {
        long startTime = System.currentTimeMillis();
        File filesDir = context.getExternalFilesDir(subDirName);
        File dirFile = new File(filesDir, dirName);
        // The mkdirs result is ignored; if creating the folder fails, the later exists and canRead
        // checks simply report that there is no file.
        if (!dirFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dirFile.mkdirs();
        }
        File strategyFile = new File(dirFile, sourceId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategyFile;
    }

    public void setCallback(StrategyLoader callback) {
        long startTime = System.currentTimeMillis();
        this.callback = callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 当策略文件加载完成以后,处理后续逻辑
     *
     * @param sourceId 策略文件标识
     * @param desc     描述
     */
    public void handleStrategyLoaded(String sourceId, String desc) {
        // Runs after a fetch completes for sourceId. Read errors are printed and then treated like
        // an empty result. A missing file, a parse failure and a strategy with zero tables all
        // lead to callback.updateToken(sourceId, desc), and only a non-empty strategy reaches the
        // cache.
        long startTime = System.currentTimeMillis();
        AdAutoStrategy strategyData = null;
        try {
            strategyData = readStrategy(sourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both a null strategy and one whose table list is empty count as having no valid
        // strategy.
        if (strategyData == null
                || strategyData.getAdAutoStrategyTablesList() == null
                || strategyData.getAdAutoStrategyTablesList().size() <= 0) {
            //读取不到有效策略,重新请求
            DebugLogger.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId);
            callback.updateToken(sourceId, desc);
        } else {
            // The converted Section gets desc as its footer. preloadMissingStrategies passes the
            // section's own footer here, so the cached entry keeps the footer of the section that
            // triggered the fetch.
            Section tabData = AutoStrategyConverter.convert(strategyData);
            tabData.setFooter(desc);
            //加载成功，直接刷新cache中数据
            AdCacheStore.saveSourceEntry(tabData);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 为表格加载策略列表
     *
     * @param data     需要加载策略的表格数据
     * @param callback 加载结束后回调
     */
    @WorkerThread
    public void loadStrategiesForTables(ArrayList<Section> data, ResultHandler<List<Section>> callback) {
        // Updates the passed Section objects in place. For null or empty data the callback
        // receives an empty list if it is non-null; on the non-empty path the callback is called
        // without a check and so must not be null.
        long startTime = System.currentTimeMillis();
        // 检查输入数据
        if (data == null || data.size() == 0) {
            if (callback != null) {
                callback.handle(new ArrayList<>());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762268L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // strategyNoExitList collects the sections with no usable cached rows, while result keeps
        // every section in input order, matched or not.
        List<Section> strategyNoExitList = new ArrayList<>();
        List<Section> result = new ArrayList<>();
        // The cache is read once, so every section in this call is matched against the same
        // template.
        final ReportTemplate currentAdSource = AdCacheStore.getAdSourceCache();
        for (int i = 0; i < data.size(); i++) {
            Section tabData = data.get(i);
            // Matching is by title: a section titled "X" takes the rows of the first backup
            // section titled "X", and only if there is none, those of the first regular section
            // with that title.
            ArrayList<Row> newRowStrategies = findStrategyTables(currentAdSource, tabData.getTitle());
            //如果能从源中根据标题查询到策略配置信息,直接使用查到的配置信息配置Row
            if (newRowStrategies != null && newRowStrategies.size() > 0) {
                tabData.setRows(newRowStrategies);
                result.add(tabData);
                continue;
            }
            // A null return means there is no cache or no section with this title, while a
            // non-null empty list means a section was found but had no rows. The two cases log
            // different messages but are handled the same way below.
            if (newRowStrategies == null) {
                DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + tabData.getTitle()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + tabData.getTitle()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Unmatched sections go into both lists, so the caller receives them now and they are
            // fetched afterwards.
            strategyNoExitList.add(tabData);
            result.add(tabData);
        }
        //先把结果返回表格
        callback.handle(result);
        //有未查询到策略的表格时,触发拉取
        if (strategyNoExitList.size() > 0) {
            // Runs only after the callback has received the result, so the caller gets the
            // sections before any fetch starts.
            preloadMissingStrategies(result, strategyNoExitList);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载策略,包括本地读取或者网络请求
     *
     * @param data     需要加载策略的表格数据
     * @param callback 加载结束后回调
     */
    @WorkerThread
    public void loadStrategiesFromJson(JSONArray data, ResultHandler<List<Section>> callback) {
        // Unlike loadStrategiesForTables, null or empty input gives callback.handle(null), not an
        // empty list.
        long startTime = System.currentTimeMillis();
        // 检查输入数据
        if (data == null || data.length() == 0) {
            if (callback != null) {
                callback.handle(null);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762268L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        List<Section> strategyNoExitList = new ArrayList<>();
        List<Section> result = new ArrayList<>();
        final ReportTemplate currentAdSource = AdCacheStore.getAdSourceCache();
        for (int i = 0; i < data.length(); i++) {
            JSONObject jsonObject = data.optJSONObject(i);
            // Each element is serialized back to text and parsed by fastjson into a new Section,
            // so the sections handed to the callback are new objects, not the JSONArray's
            // contents.
            String json = jsonObject.toString();
            Section tabData = JSON.parseObject(json, Section.class);
            // From here the matching, logging and splitting into matched and missing sections
            // repeat loadStrategiesForTables step for step.
            ArrayList<Row> newRowStrategies = findStrategyTables(currentAdSource, tabData.getTitle());
            //如果能从源中根据标题查询到策略配置信息,直接使用查到的配置信息配置Row
            if (newRowStrategies != null && newRowStrategies.size() > 0) {
                tabData.setRows(newRowStrategies);
                result.add(tabData);
                continue;
            }
            if (newRowStrategies == null) {
                DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + tabData.getTitle()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + tabData.getTitle()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            strategyNoExitList.add(tabData);
            result.add(tabData);
        }
        //先把结果返回表格
        callback.handle(result);
        //有未查询到策略的表格时,触发拉取
        if (strategyNoExitList.size() > 0) {
            preloadMissingStrategies(result, strategyNoExitList);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从源中查询sourceId对应的策略表格,并返回,否则返回null
     */
    private ArrayList<Row> findStrategyTables(ReportTemplate currentSource, String sourceId) {
        // Returns null when there is no cache or no title matches. sourceId must be non-null
        // whenever currentSource is non-null, because equals is called on it.
        long startTime = System.currentTimeMillis();
        if (currentSource == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762269L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Backup sections are searched before regular ones, so a title present in both resolves to
        // the backup rows. A null or empty backup list moves straight on to the regular sections.
        if (currentSource.getBackupSections() != null && currentSource.getBackupSections().size() > 0) {
            for (Section backupSection : currentSource.getBackupSections()) {
                if (sourceId.equals(backupSection.getTitle())) {
                    ArrayList<Row> rows = backupSection.getRows();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706252762269L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return rows;
                }
            }
        }

        // Within each list the first section with the title wins, and later duplicates are never
        // reached.
        if (currentSource.getSections() != null && currentSource.getSections().size() > 0) {
            for (Section section : currentSource.getSections()) {
                if (sourceId.equals(section.getTitle())) {
                    ArrayList<Row> rows = section.getRows();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706252762269L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return rows;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 保存单条来源配置到缓存中
     *
     * @param tabData 当前来源
     */
    public void cacheStrategyTable(Section tabData) {
        // Writes one section through saveSourceConfigEntry, a different AdCacheStore entry point
        // from the saveSourceEntry used after a fetch.
        long startTime = System.currentTimeMillis();
        AdCacheStore.saveSourceConfigEntry(tabData);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 为缺少策略的表格请求策略,并在后台等待全部请求结束后输出日志
     */
    private void preloadMissingStrategies(List<Section> tableData, List<Section> strategyNoExitList) {
        // Starts one fetch for each missing section that has no rows of its own, then returns
        // without blocking. A background task waits on a latch for all of them and logs the
        // outcome.
        long startTime = System.currentTimeMillis();
        if (strategyNoExitList.size() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762268L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The latch counts one for each missing section. For example, with three missing sections
        // of which one already holds rows, it starts at 3, drops to 2 in the loop, and reaches 0
        // only after the other two fetches report success or error.
        CountDownLatch countDownLatch = new CountDownLatch(strategyNoExitList.size());
        // Captured before any fetch is issued, so the logged total covers both the requests and
        // the waiting.
        long start = System.currentTimeMillis();
        for (Section row : strategyNoExitList) {
            String footer = row.getFooter();
            String title = row.getTitle();
            tableData.add(row);
            // A section that already carries its own non-empty rows needs no fetch. Counting it
            // down here keeps the latch total equal to the size of the list.
            if (row.getRows() != null && row.getRows().size() > 0) {
                countDownLatch.countDown();
                continue;
            }
            // The captured title and footer go back into handleStrategyLoaded, where title is the
            // strategy file name and footer becomes the cached section's footer.
            callback.fetchToken(title, footer, new BidCallback() {
                // The latch is counted down before handleStrategyLoaded runs, so the waiting task
                // can see completion before the file is read or the cache is written.
                public void handleLoaded(String adType) {
                    long callbackStart = System.currentTimeMillis();
                    countDownLatch.countDown();
                    handleStrategyLoaded(title, footer);
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1706252762267L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String message) {
                    long callbackStart = System.currentTimeMillis();
                    countDownLatch.countDown();
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1706252762267L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long callbackStart = System.currentTimeMillis();
                    handleLoaded((String) result);
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1706252762267L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // The wait runs on TaskExecutor so the calling worker thread is not held. await returns
        // false after 30 seconds if any fetch never reports back, and the log then includes the
        // remaining count.
        TaskExecutor.execute(() -> {
            long taskStart = System.currentTimeMillis();
            try {
                boolean await = countDownLatch.await(30L, TimeUnit.SECONDS);
                long total = System.currentTimeMillis() - start;
                DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (await ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                : StringDecoder.decode(new byte[]{}, new byte[]{}))
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + countDownLatch.getCount()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + total
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (InterruptedException ignore) {
            }
            long elapsed = System.currentTimeMillis() - taskStart;
            if (elapsed > 1706252762269L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves the same path as getStrategyFile but returns null unless the file exists and is
     * readable. Calling it still creates the auto_strategy folder.
     */
    public File getValidStrategyFile(String sessionId) {
        long startTime = System.currentTimeMillis();
        File file = getStrategyFile(sessionId);
        if (!file.exists() || !file.canRead()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762268L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    /**
     * The whole stream is parsed as one AdAutoStrategy protobuf message, and try-with-resources
     * closes it even when parseFrom throws. An empty file parses to a default message with no
     * tables, which handleStrategyLoaded treats as no valid strategy.
     */
    @Nullable
    public AdAutoStrategy parseStrategyFile(File strategyFile) throws Exception {
        long startTime = System.currentTimeMillis();
        AdAutoStrategy strategy;
        try (FileInputStream inputStream = new FileInputStream(strategyFile)) {
            strategy = AdAutoStrategy.parseFrom(inputStream);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * Returns false for a null or missing file and otherwise returns the result of delete. An
     * exception thrown by delete is logged with the file's absolute path, and the method then
     * returns false.
     */
    public boolean deleteFile(File strategyFile) {
        long startTime = System.currentTimeMillis();
        if (strategyFile != null && strategyFile.exists()) {
            try {
                boolean deleted = strategyFile.delete();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762268L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return deleted;
            } catch (Exception e) {
                DebugLogger.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + strategyFile.getAbsoluteFile());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
