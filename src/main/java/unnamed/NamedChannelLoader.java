/*
 * Extends AdLoaderPool with a fixed channel name. size, add, remove and setMaxSize delegate
 * straight to the superclass, each wrapped in the same elapsed-time check that prints only above a
 * fixed threshold. The only added state is the channel name, set once in the constructor and
 * returned by getChannelName.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class NamedChannelLoader extends AdLoaderPool {
    /**
     * Final and assigned only in the constructor, so a loader's channel never changes. A null
     * passed in is returned as is.
     */
    private final String channelName;

    public NamedChannelLoader(String channelName) {
        this.channelName = channelName;

    }

    @Override
    public int size() {
        long currentTimeMillis = System.currentTimeMillis();
        int result = super.size();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762568L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void remove(AdLoader adLoader, boolean force) {
        long currentTimeMillis = System.currentTimeMillis();
        super.remove(adLoader, force);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762568L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getChannelName() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = channelName;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762568L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the superclass's result unchanged, so acceptance or rejection of the loader follows
     * AdLoaderPool's rule.
     */
    @Override
    public boolean add(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean add = super.add( adLoader);

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762568L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return add;
    }

    @Override
    public void setMaxSize(int maxSize) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setMaxSize(maxSize);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762568L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
