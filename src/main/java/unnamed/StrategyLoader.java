/*
 * Loads ad auto-strategy data and tracks, in one shared instance, whether that load has finished.
 * fetchStrategy is the only path that changes the load state: its response or error moves state
 * out of idle, informs the caller, then releases every listener queued through whenReady onto
 * TaskExecutor. fetchStrategyJson and fetchStrategyFile fetch report templates, merge their
 * sections with ones the AdStrategyManager loads, and hand the result to a Volley listener without
 * touching state. Token calls go straight to a LoginService built on the same manager.
 */
package unnamed;

import com.android.volley.Response;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 策略管理加载器
 */
public class StrategyLoader {
    private static final String logTag = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final boolean DEBUG = false;
    /**
     * State moves from idle to success or failed. A failure never replaces an earlier success, but
     * a success after a failure sets success.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAILED = 2;

    private final AutoStrategyRequester client;
    /**
     * Listeners waiting for the first load result; every read and write takes this list's own
     * lock.
     */
    private final List<StateListener2<Boolean>> pendingCallbacks = new ArrayList<>();
    private int state = STATE_IDLE;
    private final AdStrategyManager manager;
    private final LoginService loginService;

    public StrategyLoader() {
        client = new AutoStrategyRequester(AppCore.getApplication());
        manager = AdStrategyManager.getInstance();
        // The loader registers itself as the manager's callback before the login service is built
        // on that same manager.
        manager.setCallback(this);
        loginService = new LoginService(manager);
    }

    /**
     * Returns the instance held by SingletonHolder, which is created when that holder class is
     * first initialised.
     */
    public static StrategyLoader getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        StrategyLoader strategyLoader = SingletonHolder.getInstance();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762273L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return strategyLoader;
    }

    /**
     * Passes straight to the login service; the token arrives only through callback.
     */
    public void fetchToken(String deviceId, String mockKey, BidCallback<String> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        loginService.requestToken(deviceId, mockKey, callback);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762274L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * True once fetchStrategy has finished either way; it does not tell success from failure, and
     * whenReady does.
     */
    public boolean isLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = state != STATE_IDLE;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762274L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return z;
    }

    /**
     * Under the list lock, posts one task per queued listener to TaskExecutor, then empties the
     * list, so each queued listener is notified once. The listeners run through the executor
     * rather than directly on the calling thread.
     */
    private void flushPending(final boolean isSuccess) {
        long currentTimeMillis = System.currentTimeMillis();
        synchronized (pendingCallbacks) {
            try {
                if (pendingCallbacks.size() > 0) {
                    DebugLogger.logWarning(null, StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                for (StateListener2<Boolean> callback : pendingCallbacks) {
                    TaskExecutor.execute(() -> {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        callback.onResult(isSuccess);
                        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                        if (currentTimeMillis3 > 1706252762274L) {
                            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    });
                }
                // Each posted task keeps its own listener reference, so clearing the list here
                // does not cancel the tasks already posted.
                pendingCallbacks.clear();
            } catch (Throwable $ex) {
                throw $ex;
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762274L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Removes only the first equal entry. If the same listener was queued twice, one copy stays;
     * an absent listener is ignored, as is any listener after the list was flushed.
     */
    public void removeCallback(StateListener2<Boolean> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        synchronized (pendingCallbacks) {
            try {
                pendingCallbacks.remove(callback);
            } catch (Throwable $ex) {
                throw $ex;
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762273L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Forwards the id and token to the login service unchanged.
     */
    public void updateToken(final String id, final String token) {
        long currentTimeMillis = System.currentTimeMillis();
        loginService.updateToken(id, token);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762274L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Outside idle, the listener is called at once on the caller's thread, with true only for
     * success. Example: after a failed load it gets false immediately and is never queued.
     */
    public void whenReady(final StateListener2<Boolean> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        if (state == STATE_IDLE) {
            // Not loaded yet: the callback runs once the strategy request finishes
            synchronized (pendingCallbacks) {
                try {
                    DebugLogger.logWarning(null, StringDecoder.decode(new byte[]{},new byte[]{}));
                    pendingCallbacks.add(callback);
                } catch (Throwable $ex) {
                    throw $ex;
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706252762273L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
                return;
            }
            return;
        }
        callback.onResult(state == STATE_SUCCESS);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1706252762273L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * State is set before the caller's callback runs, so a whenReady call made from inside that
     * callback is answered at once rather than queued. The caller receives the converted proto
     * response, then the queued listeners receive true.
     */
    private void handleProtoSuccess(final BidCallback callback, final AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long currentTimeMillis = System.currentTimeMillis();
        state = STATE_SUCCESS;
        callback.onSuccess(AutoStrategyConverter.convert(response));
        flushPending(true);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762274L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The caller gets the error message first. State becomes failed only if it is still idle, so
     * after an earlier success isLoaded and whenReady keep reporting success. The queued listeners
     * are then released with false.
     */
    private void handleError(final BidCallback callback, final VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        callback.onError(error.getMessage());
        if (state == STATE_IDLE) {
            state = STATE_FAILED;
        }
        flushPending(false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762274L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Requests a token. On success, the manager handles the deviceId and token passed in here, not
     * the token the request returned. An error is not forwarded anywhere.
     */
    public void loadStrategy(final String deviceId, final String token) {
        long currentTimeMillis = System.currentTimeMillis();
        loginService.requestToken(deviceId, token, new BidCallback<String>() {
            public void handleSuccess(String jwtToken) {
                long currentTimeMillis = System.currentTimeMillis();
                AdStrategyManager manager = getManager(StrategyLoader.this);
                manager.handleStrategyLoaded(deviceId, token);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1706252762272L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onError(String errorMsg) {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1706252762272L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onSuccess(String jwtToken) {
                long currentTimeMillis = System.currentTimeMillis();
                handleSuccess(jwtToken);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1706252762272L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762274L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Builds a template whose backup list collects, in order, the "templates" array parsed into
     * sections by fastjson, then the sections the manager loads from "strategies". The list is
     * attached before it is filled. The listener, when not null, is called only from the manager's
     * callback, after both parts are added.
     */
    private void handleJsonResponse(final Response.Listener<ReportTemplate> listener, final JSONObject json) {
        long currentTimeMillis = System.currentTimeMillis();
        final ReportTemplate template = new ReportTemplate();
        final ArrayList<ReportTemplate.Section> combined = new ArrayList<>();
        template.setBackupSections(combined);
        List<ReportTemplate.Section> templates = JSON.parseArray(json.optJSONArray("templates").toString(), ReportTemplate.Section.class);
        combined.addAll(templates);
        JSONArray strategies = json.optJSONArray("strategies");
        manager.loadStrategiesFromJson(strategies, (sections) -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            combined.addAll(sections);
            if (listener != null) {
                listener.onResponse(template);
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis3 > 1706252762274L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        });
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1706252762274L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Starts from the converter's template. Its main sections are cached in the manager one by
     * one, then its backup sections are sent for strategy loading. When loading finishes, the
     * backup list is replaced by the main sections followed by the loaded ones. Example: sections
     * [A, B], backups [C] and a manager result of [C2] give backups [A, B, C2].
     */
    private void handleFileResponse(final Response.Listener<ReportTemplate> listener, final AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long currentTimeMillis = System.currentTimeMillis();
        ReportTemplate template = AutoStrategyConverter.parseResponse(response);
        ArrayList<ReportTemplate.Section> mergedSections = new ArrayList<>();
        List<ReportTemplate.Section> sections = template.getSections();
        mergedSections.addAll(sections);
        for (ReportTemplate.Section section : sections) {
            manager.cacheStrategyTable(section);
        }
        manager.loadStrategiesForTables(template.getBackupSections(), (strategies) -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            mergedSections.addAll(strategies);
            template.setBackupSections(mergedSections);
            if (listener != null) {
                listener.onResponse(template);
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis3 > 1706252762274L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        });
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1706252762274L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Fetches the JSON strategy config. A response goes through handleJsonResponse, and failures
     * go straight to error; load state and queued listeners are untouched.
     */
    public void fetchStrategyJson(final Response.Listener<ReportTemplate> listener, final Response.ErrorListener error) {
        long currentTimeMillis = System.currentTimeMillis();
        client.requestStrategyJson((configs) -> {
            handleJsonResponse(listener, configs);
        }, error);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762274L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Fetches the proto strategy file and routes the response through handleFileResponse; like the
     * JSON fetch, it leaves load state alone.
     */
    public void fetchStrategyFile(final Response.Listener<ReportTemplate> listener, final Response.ErrorListener error) {
        long currentTimeMillis = System.currentTimeMillis();
        client.requestAutoStrategyFile((configs) -> {
            handleFileResponse(listener, configs);
        }, error);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762274L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The one request that drives state: both its success and its error release the listeners
     * queued by whenReady.
     */
    public void fetchStrategy(final BidCallback<ReportTemplate> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        client.requestAutoStrategy((response) -> {
            handleProtoSuccess(callback, response);
        }, (error) -> {
            handleError(callback, error);
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762273L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Static accessor for the manager, used by the anonymous token callback in loadStrategy.
     */
    public static AdStrategyManager getManager(StrategyLoader strategyLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdStrategyManager manager = strategyLoader.manager;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762274L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return manager;
    }

    /**
     * Holder idiom: the JVM creates the instance when this class is first initialised, and class
     * initialisation runs once even with concurrent callers.
     */
    public static final class SingletonHolder {
        private static final StrategyLoader instance = new StrategyLoader();

        public static StrategyLoader getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706252762273L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return instance;
        }

        private SingletonHolder() {
        }
    }
}
