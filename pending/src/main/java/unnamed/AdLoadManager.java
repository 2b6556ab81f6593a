package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

// processLoader(AdLoader) and getLoaderFlags(AdLoadManager) are declared in other parts of this class.
public abstract class AdLoadManager extends AdLoadChain implements Observer {

    private static final int RETRY_LIMIT = 25;

    public static final int INVALID_VALUE = -1;
    public static final int STATE_ACTIVE = 1;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean needsRefresh;
    public AdLoaderManager2 fallbackManager;
    public boolean isFallbackAllowed;
    private boolean initialized;
    public boolean adShown;
    public boolean enabled;
    private boolean dispatched = false;
    private AdLoader headLoader;
    public AdLoadChain adGroup;
    private AdLoader pendingLoader;
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();
    private double ecpmThreshold = -1.0;
    public AdLoader currentLoader;
    private AdScheduler scheduler;
    public boolean isReleased;

    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long st2 = System.currentTimeMillis();
            if (msg.what == STATE_ACTIVE) {
                AdLoader adLoader = (AdLoader) msg.obj;
                getLoaderFlags(AdLoadManager.this).put(adLoader, true);
                DebugLogger.logInfoToFile(AdLoadManager.this.logPrefix, AdLoadManager.this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), AdLoadManager.this.filling);
            }
            long et2 = System.currentTimeMillis() - st2;
            if (et2 > 1706252762463L) {
                System.out.println(et2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };
    public boolean isShowing;
    public boolean biddingMode = false;

    public AdLoadManager(AdLoadContext context) {
        super(context);
    }

    // Returns a bidding loader that beats the best finished loader, or else that best finished loader.
    private AdLoader findBestLoader(AdLoader adLoader) {
        long st2 = System.currentTimeMillis();
        AdLoader head = this.firstLoader;
        AdLoader best = null;
        if (head == null) {
            long et2 = System.currentTimeMillis() - st2;
            if (et2 > 1706252762465L) {
                System.out.println(et2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        while (true) {
            if (head == null) {
                head = best;
                break;
            }
            if (head != adLoader) {
                if (head.isBiddingType() && head.isBidReturned()) {
                    if (best == null && head.ecpm != null) {
                        break;
                    }
                    Double ecpm = head.ecpm;
                    if (ecpm != null && ecpm > best.ecpm) {
                        break;
                    }
                }
                if (head.loadFinished && head.loadSucceeded) {
                    if (best != null || head.ecpm == null) {
                        Double ecpm = head.ecpm;
                        if (ecpm != null && ecpm > best.ecpm) {
                            best = head;
                        }
                    } else {
                        best = head;
                    }
                }
            }
            head = head.getNextLoader();
        }
        long et3 = System.currentTimeMillis() - st2;
        if (et3 > 1706252762465L) {
            System.out.println(et3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return head;
    }

    private boolean canLoadNext() {
        long st = System.currentTimeMillis();
        AdLoader adLoader = this.firstLoader;
        while (adLoader != null) {
            if (adLoader.isBiddingType() && adLoader.isBidReturned() && adLoader.isBidWaiting()) {
                long et = System.currentTimeMillis() - st;
                if (et > 1706252762465L) {
                    System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (adLoader.loadFinished) {
                if (adLoader.loadSucceeded) {
                    long et2 = System.currentTimeMillis() - st;
                    if (et2 > 1706252762465L) {
                        System.out.println(et2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                adLoader = adLoader.getNextLoader();
                continue;
            }
            long et3 = System.currentTimeMillis() - st;
            if (et3 > 1706252762465L) {
                System.out.println(et3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long et4 = System.currentTimeMillis() - st;
        if (et4 > 1706252762465L) {
            System.out.println(et4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void startLoad() {
        long st = System.currentTimeMillis();
        this.isReleased = true;
        DebugLogger.logInfoToFile(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.filling);
        processLoader(this.pendingLoader);
        long et = System.currentTimeMillis() - st;
        if (et > 1706252762466L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
