package unnamed;

import org.json.JSONObject;

public class AdService extends BaseService {

    private static volatile AdService instance;

    private AdService() {
        super(AppContext.getApplication());
    }

    public static AdService getInstance() {
        AdService ref = instance;
        if (ref == null) {
            synchronized (AdService.class) {
                ref = instance;
                if (ref == null) {
                    ref = new AdService();
                    instance = ref;
                }
            }
        }
        return ref;
    }

    public RequestHandle request(String adId, String page, int count, ApiResponse.ResponseListener<JSONObject> listener, ApiResponse.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoCollector.buildSignedParams(StringDecoder.decode(new byte[]{}, new byte[]{}), getApplicationContext(), FeatureFlags2.isVerboseMode());
        JSONObject params = DeviceInfoCollector.getDeviceInfoFull(context);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        JsonPostRequest jsonPostRequest = new JsonPostRequest(url, DeviceInfoCollector.wrapWithCode(params, FeatureFlags2.isVerboseMode()), listener, errorListener);
        jsonPostRequest.setPrefixEnabled(true);
        requestQueue.add(jsonPostRequest);
        return RequestHandle.create(jsonPostRequest);
    }

    @Override
    public String getServiceName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
