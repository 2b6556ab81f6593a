/*
 * Builds one AdLoaderPool per ad source type on first use and caps each pool's size with a
 * parallel-count setting. getLoader compares the loader's source type with fixed names. Each match
 * has its own cached field, which a BaseSource subclass fills on first use. That subclass's
 * getSourceId reads one count from the ParallelConfig in AdCacheStore's position list and falls
 * back to 1 when no config exists. createLoader wraps the name in a NamedChannelLoader and passes
 * the count to setMaxSize. Any source type that matches no name shares one fallback pool.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class LoaderFactory {
    /**
     * The field names do not line up with the Source subclasses; getLoader shows which subclass
     * fills each field.
     */
    private AdLoaderPool firstSourceCache;
    private AdLoaderPool fifthSourceCache;
    private AdLoaderPool fourthSourceCache;
    private AdLoaderPool secondSourceCache;
    private AdLoaderPool thirdSourceCache;

    /**
     * Subclasses supply only getSourceId, and createLoader turns that value into the pool's
     * maximum size. The private constructor limits subclasses and instances to classes nested in
     * LoaderFactory.
     */
    public abstract static class BaseSource implements SourceProvider {
        public static final int DEFAULT_ID = 1;

        private BaseSource() {
        }

        /**
         * Returns null when the position list or its parallelConfig is missing, and callers read
         * null as a count of 1. Each call reads AdCacheStore again, so the getSourceId methods,
         * which call it twice, read the store twice.
         */
        public AdCacheSource.ParallelConfig getSourceConfig() {
            long methodStart = System.currentTimeMillis();
            AdCacheSource config = AdCacheStore.getPositionList();
            if (config == null || config.parallelConfig == null) {
                long duration = System.currentTimeMillis() - methodStart;
                if (duration > 1706252762566L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            AdCacheSource.ParallelConfig returnConfig = config.parallelConfig;
            long duration2 = System.currentTimeMillis() - methodStart;
            if (duration2 > 1706252762566L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnConfig;
        }

        /**
         * The name is both the pool's channel name and the argument to getSourceId. A configured
         * count of 3, for example, gives a pool of at most 3.
         */
        @Override
        public AdLoaderPool createLoader(String name) {
            long methodStart = System.currentTimeMillis();
            AdLoaderPool loader = new NamedChannelLoader(name);
            int sourceId = getSourceId(name);
            loader.setMaxSize(sourceId);
            DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId);
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1706252762566L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
    }

    public static final class FourthSource extends BaseSource {
        private FourthSource() {
            super();
        }

        /**
         * Uses its own count field from the parallel config, or 1 when no config exists; adUnitId
         * is not used.
         */
        @Override
        public int getSourceId(String adUnitId) {
            long methodStart = System.currentTimeMillis();
            int returnId = getSourceConfig() != null ? getSourceConfig().baiduParallelNum : 1;
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1706252762567L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnId;
        }
    }

    public static final class FifthSource extends BaseSource {
        private FifthSource() {
            super();
        }

        /**
         * Same pattern as the other subclasses, using a different count field of the config, with
         * 1 when there is none.
         */
        @Override
        public int getSourceId(String adUnitId) {
            long methodStart = System.currentTimeMillis();
            int returnId = getSourceConfig() != null ? getSourceConfig().ksParallelNum : 1;
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1706252762568L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnId;
        }
    }

    public static final class SecondSource extends BaseSource {
        private SecondSource() {
            super();
        }

        /**
         * Reads another count field of the config and falls back to 1 the same way; the argument
         * is ignored.
         */
        @Override
        public int getSourceId(String adUnitId) {
            long methodStart = System.currentTimeMillis();
            int returnId = getSourceConfig() != null ? getSourceConfig().csjParallelNum : 1;
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1706252762566L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnId;
        }
    }

    public static final class ThirdSource extends BaseSource {
        private ThirdSource() {
            super();
        }

        /**
         * One more per-source count from the config, with the same fallback of 1 when no config is
         * present.
         */
        @Override
        public int getSourceId(String adUnitId) {
            long methodStart = System.currentTimeMillis();
            int returnId = getSourceConfig() != null ? getSourceConfig().gdtParallelNum : 1;
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1706252762567L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnId;
        }
    }

    public static final class SixthSource extends BaseSource {
        private SixthSource() {
            super();
        }

        /**
         * Serves the remaining configured source type; its count field covers platforms other than
         * those named above, with a fallback of 1.
         */
        @Override
        public int getSourceId(String adUnitId) {
            long methodStart = System.currentTimeMillis();
            int returnId = getSourceConfig() != null ? getSourceConfig().elsePlatformParallelNum : 1;
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1706252762567L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnId;
        }
    }

    /**
     * Each branch builds its pool once and then returns the same object, so all loaders of one
     * source type share a pool. The constant is the receiver of equals, so a null source type
     * matches no name and reaches the fallback branch.
     */
    public AdLoaderPool getLoader(AdLoader loader) {
        long methodStart = System.currentTimeMillis();
        String sourceName = loader.getAdSource().getSourceType();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceName)) {
            if (this.thirdSourceCache == null) {
                this.thirdSourceCache = new SixthSource().createLoader(sourceName);
            }
            AdLoaderPool sourceLoader = this.thirdSourceCache;
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1706252762568L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sourceLoader;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceName)) {
            if (this.secondSourceCache == null) {
                this.secondSourceCache = new ThirdSource().createLoader(sourceName);
            }
            AdLoaderPool sourceLoader2 = this.secondSourceCache;
            long duration2 = System.currentTimeMillis() - methodStart;
            if (duration2 > 1706252762568L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sourceLoader2;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceName)) {
            if (this.fifthSourceCache == null) {
                this.fifthSourceCache = new FifthSource().createLoader(sourceName);
            }
            AdLoaderPool sourceLoader3 = this.fifthSourceCache;
            long duration3 = System.currentTimeMillis() - methodStart;
            if (duration3 > 1706252762568L) {
                System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sourceLoader3;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceName)) {
            if (this.firstSourceCache == null) {
                this.firstSourceCache = new SecondSource().createLoader(sourceName);
            }
            AdLoaderPool sourceLoader4 = this.firstSourceCache;
            long duration4 = System.currentTimeMillis() - methodStart;
            if (duration4 > 1706252762568L) {
                System.out.println(duration4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sourceLoader4;
        } else {
            if (this.fourthSourceCache == null) {
                // A fixed name is used here rather than sourceName, so every unmatched type ends
                // up in this one pool.
                this.fourthSourceCache = new FourthSource().createLoader(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AdLoaderPool sourceLoader5 = this.fourthSourceCache;
            long duration5 = System.currentTimeMillis() - methodStart;
            if (duration5 > 1706252762568L) {
                System.out.println(duration5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sourceLoader5;
        }
    }
}
