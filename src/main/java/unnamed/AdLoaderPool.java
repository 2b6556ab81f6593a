/*
 * Keeps a capacity-limited set of ad loaders that several threads share, guarded by a read-write
 * lock. add compares the current count with maxSize and either rejects the loader or hands its
 * markCached step to TaskExecutor and inserts it under the write lock, logging the outcome either
 * way through reportToChannel. remove first tries an equals-based removal, then falls back to
 * matching the source id and position id. maxSize starts at 0, so every add is rejected until
 * setMaxSize is called.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 池基类
 */
public abstract class AdLoaderPool implements IAdLoaderPool {
    /**
     * 池中的loader持有总个数
     */
    public int maxSize;
    /**
     * Log tag built by reportToChannel from the first loader it logs for, then reused for every
     * later message, even those about other loaders.
     */
    public String cacheKey;

    /**
     * The write lock guards add and remove on loaders, and the read lock guards size.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * A HashSet collapses loaders that are equal, and add still returns true when the loader was
     * already present.
     */
    public Set<AdLoader> loaders = new HashSet<>();

    @Override
    public boolean add(final AdLoader adLoader) {
        long start = System.currentTimeMillis();

        // With maxSize 3, a count of 3 rejects the loader, while a count of 2 accepts it and
        // leaves the pool at 3.
        int currentCount = count();
        if (currentCount >= maxSize) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxSize
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            // The rejection message carries the channel name, the current count, the limit and the
            // loader's position id.
            reportToChannel(adLoader, msg);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762565L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // markCached is submitted to TaskExecutor before the loader is put into the set.
        TaskExecutor.execute(adLoader::markCached);
        lock.writeLock().lock();
        try {
            loaders.add(adLoader);
        } finally {
            lock.writeLock().unlock();
        }

        // currentCount here is the size before this insert, so a pool going from 2 to 3 logs 2.
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCount
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxSize
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        reportToChannel(adLoader, msg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void setMaxSize(int maxSize) {
        long start = System.currentTimeMillis();
        // The new limit applies only to later add calls, and loaders already held above it stay in
        // the set.
        this.maxSize = maxSize;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void remove(AdLoader adLoader, boolean isRenderSucceed) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Removal by equals comes first, and the id-based scan runs only when that finds
            // nothing.
            boolean remove = loaders.remove(adLoader);
            if (!remove) {
                removeLoader(adLoader);
            }
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762565L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs only from remove, which already holds the write lock. It drops at most the first loader
     * whose source id and position id both match, because of the break.
     */
    private void removeLoader(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        Iterator<AdLoader> iterator = loaders.iterator();
        while (iterator.hasNext()) {
            AdLoader loader = iterator.next();
            if (loader.getSourceId().equals(adLoader.getSourceId())) {
                if (loader.getPositionId().equals(adLoader.getPositionId())) {
                    iterator.remove();
                    break;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int size() {
        long start = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            return loaders.size();
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762565L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Used by add to test capacity before the write lock is taken.
     */
    public int count() {
        long start = System.currentTimeMillis();
        int size = loaders.size();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    public void reportToChannel(AdLoader adLoader, String msg) {
        long start = System.currentTimeMillis();
        // isEmpty covers both null and "", so the tag is derived only while none has been set.
        if (TextUtils.isEmpty(cacheKey)) {
            cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLogTag();
        }
        DebugLogger.logDebugChunked(cacheKey, msg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
