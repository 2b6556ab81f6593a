package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

public class AutoStrategyRequester extends AdRequestBase {
    public AutoStrategyRequester(Context context) {
        super(context);
    }

    private String buildStrategyUrl(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        if (z) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706252762275L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1706252762275L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str2;
    }

    private String buildStrategyFileUrl(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        if (z) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706252762275L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1706252762275L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str2;
    }

    public void requestAutoStrategy(ResponseCallbacks.SuccessListener<AdAutoStrategyProto.AdAutoStrategyResponse> successListener, ResponseCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();

        String signUrl = signUrl(buildStrategyFileUrl(true));
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder newBuilder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
        ((RequestBuilder2) RequestBuilder2.createBuilder(AppInfo2.getApplication(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance()).setRequestMessage(newBuilder.build()).setUrl(signUrl).setMethod(1).setSuccessListener(successListener).setErrorListener(errorListener).build()).execute();

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762275L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long currentTimeMillis = System.currentTimeMillis();

        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762275L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }

    @Override
    public String getHostPrefix() {
        long currentTimeMillis = System.currentTimeMillis();

        if (ServiceLocator.get(CodeSwitch.class).getMode() == 0) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});

            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706252762275L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return decode;
        }
        String decode2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1706252762275L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode2;
    }

    @Override
    public String signUrl(String str) {
        long currentTimeMillis = System.currentTimeMillis();

        String buildSignature = ConfigProvider.buildSignature(getHostPrefix(), getBaseUrl(), str);

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762275L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildSignature;
    }

    public void requestAutoStrategyFile(ResponseCallbacks.SuccessListener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> successListener, ResponseCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();

        String signUrl = signUrl(buildStrategyUrl(true));
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder newBuilder = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        ((RequestBuilder2) RequestBuilder2.createBuilder(AppInfo2.getApplication(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance()).setRequestMessage(newBuilder.build()).setUrl(signUrl).setMethod(1).setSuccessListener(successListener).setErrorListener(errorListener).build()).execute();

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762276L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestStrategyJson(ResponseCallbacks.SuccessListener<JSONObject> successListener, ResponseCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();

        String signUrl = signUrl(buildStrategyUrl(false));
        JSONObject jSONObject = new JSONObject();
        ((ApiCall) ApiCall.newBuilder(AppInfo2.getApplication()).setUrl(signUrl).setBody(jSONObject).setSuccessListener(successListener).setShouldCache(false).setErrorListener(errorListener).setMethod(1).setRetryPolicy(new RetryPolicy(30000, 3, 1.0f)).build()).execute();

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762276L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
