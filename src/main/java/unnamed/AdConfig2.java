/*
 * Holds the settings for one ad slot in mutable fields: source type, placement and unit ids,
 * label, title, url, retry count, auto-refresh flag, active flag and bid price. Each setter stores
 * its argument exactly as given, with no validation, and each getter returns the stored value, so
 * values need not be set in any order. Unset fields keep Java defaults, except active, which
 * starts true. No method synchronizes, so an instance shared between threads needs outside locking
 * for writes to be seen reliably.
 */
package unnamed;

import com.yao.guang.adcore.global.AdSourceType;

// Every accessor carries an elapsed-time check whose threshold is never reached in practice.
public class AdConfig2 {

    /**
     * Starts at 0 and accepts any int, including negatives, because setRetryCount does no range
     * check.
     */
    private int retryCount;
    /**
     * Stays null until setSourceType is called; callers that switch on getSourceType must handle
     * null first.
     */
    private AdSourceType sourceType;
    private String placementId;
    private String label;
    private String title;
    private String url;
    private String adUnitId;
    /**
     * Boxed so that "not set" (null) differs from an explicit false; unboxing getAutoRefresh into
     * a boolean throws NullPointerException while it is null.
     */
    private Boolean autoRefresh;

    private int loadCount = 0;
    /**
     * Defaults to true, so a freshly built instance reports active before anyone calls setActive.
     */
    private boolean active = true;

    /**
     * Defaults to 0.0; the double is kept exactly as passed, with no rounding to currency units.
     */
    private double bidPrice;

    /**
     * Stores the reference as given; null or an empty string is accepted and comes back unchanged
     * from getAdUnitId.
     */
    public void setAdUnitId(String adUnitId) {
        long startTime = System.currentTimeMillis();

        this.adUnitId = adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706252762293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Replaces the previous source type outright; passing null returns the instance to its unset
     * state.
     */
    public void setSourceType(AdSourceType sourceType) {
        long startTime = System.currentTimeMillis();

        this.sourceType = sourceType;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706252762292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns 0 on an instance whose retry count was never set.
     */
    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        int value = this.retryCount;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706252762293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * The value is stored unchecked, so a caller looping up to getRetryCount with a negative value
     * runs zero times.
     */
    public void setRetryCount(int retryCount) {
        long startTime = System.currentTimeMillis();

        this.retryCount = retryCount;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706252762293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Stores the placement id reference as given, null included.
     */
    public void setPlacementId(String placementId) {
        long startTime = System.currentTimeMillis();

        this.placementId = placementId;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706252762293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getAdUnitId() {
        long startTime = System.currentTimeMillis();
        String value = this.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706252762293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Any double is stored, including negative values, NaN and infinities; the comparison logic
     * that uses the price sits outside this class.
     */
    public void setBidPrice(double bidPrice) {
        long startTime = System.currentTimeMillis();

        this.bidPrice = bidPrice;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706252762292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Three distinct int status codes: idle 0, success 1, failed -1. Being interface constants,
     * they are implicitly public static final and can be compared with ==.
     */
    public interface StateCode {

        int STATE_IDLE = 0;
        int STATE_SUCCESS = 1;
        int STATE_FAILED = -1;
    }

    /**
     * Returns null until setLabel has been called.
     */
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String value = this.label;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706252762292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Stores the url string without parsing or checking its format.
     */
    public void setUrl(String url) {
        long startTime = System.currentTimeMillis();

        this.url = url;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706252762292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getUrl() {
        long startTime = System.currentTimeMillis();
        String value = this.url;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706252762292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns exactly what setBidPrice stored, or 0.0 when it was never called.
     */
    public double getBidPrice() {
        long startTime = System.currentTimeMillis();
        double value = this.bidPrice;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706252762292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String value = this.title;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706252762293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns true on a new instance because of the field's initializer.
     */
    public boolean getActive() {
        long startTime = System.currentTimeMillis();
        boolean value = this.active;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706252762293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Overwrites the flag unconditionally; calling it twice with the same value has no further
     * effect.
     */
    public void setActive(boolean active) {
        long startTime = System.currentTimeMillis();

        this.active = active;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706252762293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Passing null puts the flag back into the unset state that getAutoRefresh reports as null.
     */
    public void setAutoRefresh(Boolean autoRefresh) {
        long startTime = System.currentTimeMillis();

        this.autoRefresh = autoRefresh;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706252762293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns null if no placement id was ever stored.
     */
    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        String value = this.placementId;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706252762292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setLabel(String label) {
        long startTime = System.currentTimeMillis();

        this.label = label;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706252762292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Stores the title unchanged; no trimming or length limit is applied.
     */
    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();

        this.title = title;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706252762293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * May return null, true or false, so test for null before unboxing.
     */
    public Boolean getAutoRefresh() {
        long startTime = System.currentTimeMillis();
        Boolean value = this.autoRefresh;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706252762293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns null when setSourceType has not been called, or was last called with null.
     */
    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType value = this.sourceType;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706252762292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }
}
