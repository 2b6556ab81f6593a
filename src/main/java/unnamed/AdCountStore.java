/*
 * Keeps a stored count of loaded ads. Each qualifying load success raises an in-memory counter
 * under a write lock, hands the new value to the caller's callback and writes it back to MMKV, so
 * the count outlasts a restart. The counter is read from storage once, when the instance is built.
 * Priority is fixed and the failure listener is ignored.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdCountStore implements AdCountPolicy{

    private static final String logTag = StringDecoder.decode(new byte[]{},
    new byte[]{});
    private static final String prefName = StringDecoder.decode(new byte[]{},
    new byte[]{});
    private static final String countKey = StringDecoder.decode(new byte[]{},
    new byte[]{});
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Must stay above adCount, since field initializers run in order and adCount reads from this
     * store.
     */
    private final MMKV kv = KeyValueStorage.getMmkv("ad_show_count");
    private int adCount = kv.getInt(StringDecoder.decode(new byte[]{},
    new byte[]{}), 0);

    @Override
    public void onLoadSuccess(AdLoader loader, Callback2 callback) {
long startTime4 = System.currentTimeMillis();
try{
        // Only loads with status 4 or 6 are counted; a null loader or any other status leaves the
        // count and storage untouched.
        if (loader == null) {
            return;
        }
        int status = loader.getStatus();
        if (status != 6 && status != 4) {
            return;
        }
        // The write lock keeps the increment, callback and save together, so two loads finishing
        // at once yield, for example, 3 then 4 rather than 4 twice.
        lock.writeLock().lock();
        try {
            adCount += 1;
            String name = loader.getAdSourceName();
            DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{},
    new byte[]{}) + name);
            DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{},
    new byte[]{}) + adCount);
            callback.onError(String.valueOf(adCount));
            kv.encode(countKey, adCount);
        } finally {
            lock.writeLock().unlock();
        }
}finally{
 long endTime4=System.currentTimeMillis();
 long runtime= endTime4-startTime4;
 if(runtime>1706252762606L){
 System.out.println(runtime+StringDecoder.decode(new byte[]{},
    new byte[]{}));}
 }
    }

    @Override
    public void setFailureListener(Callback2 callback) {
long startTime4 = System.currentTimeMillis();
try{
    }finally{
 long endTime4=System.currentTimeMillis();
 long runtime= endTime4-startTime4;
 if(runtime>1706252762606L){
 System.out.println(runtime+StringDecoder.decode(new byte[]{},
    new byte[]{}));}
 }
    }

    @Override
    public int getPriority() {
long startTime4 = System.currentTimeMillis();
try{
        return 5;
}finally{
 long endTime4=System.currentTimeMillis();
 long runtime= endTime4-startTime4;
 if(runtime>1706252762606L){
 System.out.println(runtime+StringDecoder.decode(new byte[]{},
    new byte[]{}));}
 }
    }
}
