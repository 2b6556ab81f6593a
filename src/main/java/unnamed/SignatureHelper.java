/*
 * Adds a key field and an HMAC-SHA256 signature to a JSON object. sign reads a decrypted key
 * string, which is cached after its first successful load. It then computes an uppercase hex
 * signature over a payload built from fields of the object, using a secret from SdkConfig as the
 * HMAC key. If either the key or the signature is empty, the object is left untouched, so callers
 * cannot assume the fields exist.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class SignatureHelper {

    private static final String keyFieldName = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String signFieldName = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String algorithm = "HmacSHA256";
    private static final String charsetName = "UTF-8";


    private static String readKeyPartA() {
        return ComponentRegistry.get(SdkConfig.class).getSignSecret();
    }

    private static String readKeyPartB() {
        return ComponentRegistry.get(SdkConfig.class).getEncodedKey();
    }

    private static volatile String cachedKey;

    private static String loadCachedKey() {
        // The key is loaded only while the cache is null. An empty encoded key or a failed decrypt
        // leaves it null, so the load is tried again on later calls.
        if(cachedKey == null) {
            synchronized (SignatureHelper.class) {
                String keyB = readKeyPartB();
                try {
                    cachedKey =!TextUtils.isEmpty(keyB) ? Base64Coder.decrypt(keyB) : null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return cachedKey;
    }

    private static String buildSignPayload(JSONObject object) {
        // When this field is empty but a second field is present, the second value is encrypted
        // and used in its place. If encryption throws, the raw value is kept.
        String b = object.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        if(TextUtils.isEmpty(b) && object.has(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            b = object.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
            try {
                b = Base64Coder.encrypt(b);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The payload joins decoded separators with a string field, the chosen value and a long
        // field. optLong yields 0 when that field is missing.
        String sb = StringDecoder.decode(new byte[]{},new byte[]{}) + object
                .optString(StringDecoder.decode(new byte[]{},new byte[]{}))
                + StringDecoder.decode(new byte[]{},new byte[]{}) + b
                + StringDecoder.decode(new byte[]{},new byte[]{}) + object
                .optLong(StringDecoder.decode(new byte[]{},new byte[]{}));
        return sb;
    }

    private static String hmacHex(String keyA, String data) throws Exception {
        // The key bytes come from the secret's UTF-8 encoding, and the data is encoded the same
        // way.
        SecretKeySpec secretKey = new SecretKeySpec(keyA.getBytes(charsetName), algorithm);
        Mac mac = Mac.getInstance(algorithm);
        mac.init(secretKey);

        byte[] macBytes = mac.doFinal(data.getBytes(charsetName));

        StringBuilder hexBuilder = new StringBuilder();
        for (byte b : macBytes) {
            // OR-ing with 0x100 forces three hex digits, so the substring keeps any leading zero.
            // For example, byte 0x0A gives "10a", then "0a", and later "0A" after uppercasing. A
            // 32-byte MAC therefore becomes 64 characters.
            hexBuilder.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
        }
        String hexString = hexBuilder.toString().toUpperCase();
        return hexString;
    }

    private static String computeSignature(JSONObject object) {
        String keyA = readKeyPartA();
        if (TextUtils.isEmpty(keyA)) {
            // Without a secret no signature is made, and sign then leaves the object unchanged.
            return null;
        }

        String signData = buildSignPayload(object);
        String signature = null;
        try {
            signature = hmacHex(keyA, signData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signature;
    }


    public static void sign(JSONObject object) {
        String key = loadCachedKey();
        String sign = computeSignature(object);
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(sign)) {
            return;
        }
        try {
            object.put(keyFieldName, key);
            object.put(signFieldName, sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
