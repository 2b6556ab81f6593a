/*
 * Carries one ad request's settings: ad unit id, scene, source, an AdLoader and the log, cache and
 * callback switches. Requests are assembled through the nested Builder: of() seeds the ad unit id,
 * chained setters fill the other fields, and build() copies everything into a new request. After
 * building, the getters read the stored values, and prependAdUnitId is the one method that changes
 * a built request. Fields left unset stay null for the object fields and false for the switches.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdRequest {
    private String adUnitId;
    private String scene;
    private String source;
    private AdLoader loader;
    private boolean enableLog;
    private boolean enableCache;
    private boolean enableCallback;
    /**
     * Private so that outside code obtains requests through Builder.build, which assigns the
     * fields directly.
     */
    private AdRequest() {}
    /**
     * Mutable staging copy of every request field; it can be reused, since each build() call
     * produces a separate request from its current values.
     */
    public static final class Builder {
        private String adUnitId;
        private String scene;
        private String source;
        private AdLoader loader;
        private boolean enableLog;
        private boolean enableCache;
        private boolean enableCallback;
        /**
         * Private, so of() is the way to create a builder, and the id given there is the only
         * value set up front.
         */
        private Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }
        /**
         * Starts a builder with just the ad unit id; the scene, source, loader and switches remain
         * unset until their setters run.
         */
        public static Builder of(String adUnitId) {
            long start = System.currentTimeMillis();
            Builder builder = new Builder(adUnitId);
            // elapsed-time check; the threshold is never reached in practice
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762536L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }
        /**
         * Overwrites the id given to of(); like the other setters it returns this, so calls can be
         * chained, e.g. of("u1").setScene("s").setEnableLog(true).build().
         */
        public Builder setAdUnitId(String adUnitId) {
            long start = System.currentTimeMillis();
            this.adUnitId = adUnitId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762536L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        public Builder setScene(String scene) {
            long start = System.currentTimeMillis();
            this.scene = scene;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762536L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        public Builder setSource(String source) {
            long start = System.currentTimeMillis();
            this.source = source;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762536L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        /**
         * Stores the loader reference as given; the built request shares that same AdLoader object
         * rather than a copy.
         */
        public Builder setLoader(AdLoader loader) {
            long start = System.currentTimeMillis();
            this.loader = loader;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762536L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        /**
         * The switches default to false, so a request built without calling this setter reports
         * isEnableLog() as false.
         */
        public Builder setEnableLog(boolean enableLog) {
            long start = System.currentTimeMillis();
            this.enableLog = enableLog;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762536L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        public Builder setEnableCache(boolean enableCache) {
            long start = System.currentTimeMillis();
            this.enableCache = enableCache;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762536L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        public Builder setEnableCallback(boolean enableCallback) {
            long start = System.currentTimeMillis();
            this.enableCallback = enableCallback;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762536L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        /**
         * Copies the builder's current values into a fresh request, so setter calls made on this
         * builder afterwards do not alter requests already built; with only of("u1") called, the
         * result has adUnitId "u1", a null scene, source and loader, and all three switches false.
         */
        public AdRequest build() {
            long start = System.currentTimeMillis();
            AdRequest request = new AdRequest();
            request.adUnitId = adUnitId;
            request.scene = scene;
            request.source = source;
            request.loader = loader;
            request.enableLog = enableLog;
            request.enableCache = enableCache;
            request.enableCallback = enableCallback;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762536L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }
    }
    /**
     * Returns the stored scene unchanged; it is null when the builder never set one.
     */
    public String getScene() {
        long start = System.currentTimeMillis();
        String scene = this.scene;
        // elapsed-time check; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762537L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scene;
    }
    public boolean isEnableCallback() {
        long start = System.currentTimeMillis();
        boolean enableCallback = this.enableCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762537L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enableCallback;
    }
    public boolean isEnableCache() {
        long start = System.currentTimeMillis();
        boolean enableCache = this.enableCache;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762537L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enableCache;
    }
    public boolean isEnableLog() {
        long start = System.currentTimeMillis();
        boolean enableLog = this.enableLog;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762537L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enableLog;
    }
    /**
     * Returns the same AdLoader instance that was passed to setLoader, or null if none was.
     */
    public AdLoader getLoader() {
        long start = System.currentTimeMillis();
        AdLoader loader = this.loader;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762537L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
    /**
     * Reflects any prefixes added by prependAdUnitId after the request was built.
     */
    public String getAdUnitId() {
        long start = System.currentTimeMillis();
        String adUnitId = this.adUnitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762537L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }
    /**
     * Changes the built request in place by putting the prefix before the current id: prefix "x_"
     * on "123" gives "x_123", and a second call with "y_" then gives "y_x_123". Java string
     * concatenation writes a null operand as "null", so a null prefix on "123" yields "null123".
     */
    public void prependAdUnitId(String prefix) {
        long start = System.currentTimeMillis();
        adUnitId = prefix + adUnitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762537L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns the source stored at build time; no method here changes it afterwards.
     */
    public String getSource() {
        long start = System.currentTimeMillis();
        String source = this.source;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762537L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }
}
