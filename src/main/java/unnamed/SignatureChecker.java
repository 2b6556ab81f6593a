/*
 * Reads the app's first signing certificate from the package manager, hashes its encoding into
 * colon-separated upper-case hex, and then either posts that digest with the app id and version to
 * a server or compares an encoded form of it with an expected value. Both public entry points go
 * through computeSignatureDigest, which in turn calls formatHex, and each passes in a decoded
 * algorithm name. Neither entry point throws: a failure ends in a request that is never sent or in
 * a false result.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.android.volley.Request;
import com.yao.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignatureChecker {

    /**
     * Three string constants, each decoded once when the interface is initialised; nothing in this
     * class reads them.
     */
    public interface Keys {
        String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    public static void uploadSignature(final Context context) {
        long startTime = System.currentTimeMillis();

        // Returns before touching the package manager or building any request when AppCore reports
        // it is not enabled.
        if (!AppCore.isEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762619L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        try {
            // Any failure here, such as an unknown package, an empty signature array or an unknown
            // algorithm, jumps to the outer catch, so no request is sent and nothing is logged.
            String signatureDigest = computeSignatureDigest(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject json = new JSONObject();
            // A JSONException is only printed; the request still goes out carrying whichever
            // fields were put before the failure.
            try {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppCore.getAppId(AppCore.getApplication()));
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppCore.getAppVersion());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signatureDigest);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            int environment = ComponentRegistry.get(SdkConfig.class).getEnvironment();
            // Environment 0 selects one decoded host, and every other value selects the second.
            String domain = environment == 0
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});

            String apiPath = StringDecoder.decode(new byte[]{}, new byte[]{});

            String url = DeviceInfo.buildSignature(domain, apiPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
            JsonRequest jsonRequest = (JsonRequest) JsonRequest.newBuilder(context)
                    .setUrl(url)
                    .setParams(json)
                    .setRequestMethod(Request.Method.POST)
                    .setCallback(response -> {
                        long callbackStart = System.currentTimeMillis();

                        // A missing status field reads as -1, so only an explicit 1 counts as
                        // success; any other value, including 0, is logged as an error.
                        int status = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                        if (status == 1) {
                            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            DebugLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1706252762619L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setResponseHandler(error -> {
                        long callbackStart = System.currentTimeMillis();

                        // A failed request is only logged; nothing here retries it.
                        DebugLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1706252762619L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .build2();
            // enqueue returns at once and the callback or error handler runs later, so this method
            // finishes without waiting for the server.
            jsonRequest.enqueue();
        } catch (Exception e) {
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762619L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Formats the bytes as colon-separated, upper-case hex pairs.
    private static String formatHex(final byte[] data) {
        long startTime = System.currentTimeMillis();

        // The capacity is only a starting size; separators and longer pieces let the builder grow
        // past it.
        StringBuilder builder = new StringBuilder(data.length * 2);
        for (int i = 0; i < data.length; ++i) {
            // Integer.toHexString widens the signed byte first, so a negative byte gives eight
            // digits: 0xFF becomes "ffffffff", which the cut below reduces to "ff" and then "FF";
            // 0x1F gives "1f" unchanged, so {0xFF, 0x1F} formats as "FF:1F". An empty array yields
            // an empty string.
            String temp = Integer.toHexString(data[i]);
            int length = temp.length();
            // Bytes 0x00 to 0x0F give a single digit and get a decoded prefix before upper-casing.
            if (length == 1) {
                temp = StringDecoder.decode(new byte[]{}, new byte[]{}) + temp;
            }
            if (length > 2) {
                temp = temp.substring(length - 2, length);
            }
            builder.append(temp.toUpperCase());
            if (i < data.length - 1) {
                builder.append(':');
            }
        }
        String result = builder.toString();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762619L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static boolean verifySignature(final Context context, final String expected) {
        long startTime = System.currentTimeMillis();

        // The mark is set before the argument is checked, so it is recorded even when this returns
        // false for empty input.
        StandardManager.markChecked(2);
        if (expected == null || expected.length() == 0) {
            DebugLogger.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762619L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Stays false when the signature cannot be read.
        boolean expire = false;
        try {
            // The digest goes through Convert.encode before the comparison, so expected must be in
            // that encoded form rather than raw hex; TextUtils.equals also copes with a null
            // result without throwing.
            String signatureDigest = computeSignatureDigest(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            String converted = Convert.encode(signatureDigest);
            expire = TextUtils.equals(converted, expected);
        } catch (Exception e) {
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762619L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return expire;
    }

    private static String computeSignatureDigest(final Context context, final String algorithm) throws Exception {
        long startTime = System.currentTimeMillis();

        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        // Only the first signature is read; a package with none throws here, and both callers
        // catch it.
        Signature signature = packageInfo.signatures[0];
        byte[] signatureData = signature.toByteArray();
        InputStream inputStream = new ByteArrayInputStream(signatureData);
        CertificateFactory certificateFactory = CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        X509Certificate certificate = (X509Certificate) certificateFactory.generateCertificate(inputStream);
        // getEncoded returns the whole certificate encoding, so the digest covers the full
        // certificate and not just its key.
        byte[] publicKey = certificate.getEncoded();
        MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
        byte[] digest = messageDigest.digest(publicKey);
        String result = formatHex(digest);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762619L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

}
