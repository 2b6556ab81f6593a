package unnamed;

import android.text.TextUtils;

import com.syvetor.web.webviewcache.GZCacheType;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheControlInterceptor implements Interceptor {

    public CacheControlInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String originalResponse = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Response response = chain.proceed(request);
        if (!TextUtils.isEmpty(originalResponse) && String.valueOf(GZCacheType.NORMAL.ordinal()).equals(originalResponse)) {
            return response;
        } else if (!TextUtils.isEmpty(originalResponse) && String.valueOf(GZCacheType.GZ_REVIEW_FORCE.ordinal()).equals(originalResponse)) {
            return response.newBuilder().removeHeader(StringDecoder.decode(new byte[]{}, new byte[]{
            })).removeHeader(StringDecoder.decode(new byte[]{}, new byte[]{
            })).header(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).build();
        }
        return response.newBuilder().build();
    }
}
