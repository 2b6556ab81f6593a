/*
 * Base ad chain for one ad position. Its constructor sets positionId, logs it through chainHandler
 * and builds an AdLoadCoordinator as requestController. setPositionConfig keeps the config in this
 * class and passes it to the coordinator. isPreloaded reports true when that config is null or
 * empty.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public abstract class PositionAdLoader extends AbstractAdChain {
    /**
     * Field initializers run after the superclass constructor, so this key takes whatever adUnitId
     * that constructor left. getLogTag returns it.
     */
    public final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId;
    public Profile2 context2;
    public PositionConfigBean positionConfig;

    public PositionAdLoader(Profile2 context, PositionConfigBean config) {
        super(context, config);
        positionId = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.context2 = context;
        chainHandler.info(positionId);
        // shouldSkipLoad is evaluated once here, and the coordinator gets the value it had at
        // construction time.
        this.requestController = new AdLoadCoordinator(this, config, context, shouldSkipLoad());
    }

    @Override
    public String getLogTag() {
        long methodStart = System.currentTimeMillis();
        String returnString = this.cacheKey;
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1706252762475L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnString;
    }

    /**
     * Both copies of the config must stay in step: isPreloaded reads this field and the
     * coordinator reads its own copy.
     */
    public void setPositionConfig(PositionConfigBean config) {
        long methodStart = System.currentTimeMillis();
        this.positionConfig = config;
        this.requestController.setPositionConfig(config);
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1706252762475L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when there is no config or it is empty, so it is true before setPositionConfig is first
     * called.
     */
    @Override
    public boolean isPreloaded() {
        long methodStart = System.currentTimeMillis();
        boolean isNull = false;
        if (this.positionConfig == null || this.positionConfig.isEmpty()) {
            isNull = true;
        }
        boolean returnValue = isNull;
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1706252762475L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Passes the timeout on to setLoadTimeout, which is inherited.
     */
    public void setTimeout(long timeout) {
        long methodStart = System.currentTimeMillis();
        setLoadTimeout(timeout);
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1706252762475L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onReleased() {
        long methodStart = System.currentTimeMillis();
        super.onReleased();
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1706252762475L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
