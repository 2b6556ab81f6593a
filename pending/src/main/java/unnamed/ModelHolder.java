package unnamed;

public class ModelHolder {
    public ApiRequest request;
    public RequestSource source;

    public ModelHolder(RequestSource source) {
        this.source = source;
    }

    public ModelHolder(ApiRequest request) {
        this.request = request;
    }
}
