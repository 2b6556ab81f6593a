/*
 * Wraps either an ApiRequest or an AbstractBidSource; the constructor used decides which field is
 * set.
 */
package unnamed;

public class ModelHolder {
    public ApiRequest request;
    public AbstractBidSource source;

    public ModelHolder(AbstractBidSource source) {
        this.source = source;
    }

    public ModelHolder(ApiRequest request) {
        this.request = request;
    }
}
