/*
 * Wraps javax.crypto Cipher to encrypt and decrypt text. The caller supplies the key, IV,
 * transformation and algorithm names; ciphertext travels as Base64. getInstance lazily creates one
 * shared instance, and the methods keep no state between calls. encrypt lets cipher errors
 * propagate. decrypt catches them, returns null, and records the error message and the input text
 * as JSON through the SdkConfig found in ComponentRegistry.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CryptoHelper {

    private static CryptoHelper instance;

    private CryptoHelper() {
    }

    public static CryptoHelper getInstance() {
		long startTime = System.currentTimeMillis();
        // The instance is created on the first call; later calls return the same object.
        if (instance == null) {
            instance = new CryptoHelper();
        }
		{
			long elapsed = System.currentTimeMillis() - startTime; 
			if (elapsed > 1706252763135L) { 
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
        return instance;
    }

    public String encrypt(String txt, String key, String iv, String transformation, String algorithm) throws Exception {
		long startTime = System.currentTimeMillis();
        // Null or empty input returns "" without creating a cipher.
        if (TextUtils.isEmpty(txt)) {
			{
				long elapsed = System.currentTimeMillis() - startTime; 
				if (elapsed > 1706252763135L) { 
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
            return "";
        }
        Cipher cipher = Cipher.getInstance(transformation);
        // The key and IV bytes come from the platform default charset. Their lengths must suit the
        // algorithm and transformation, or init throws to the caller.
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, algorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
        byte[] encrypted = cipher.doFinal(txt.getBytes(StandardCharsets.UTF_8.name()));
        // NO_WRAP produces a single line with no embedded newlines; trim then strips any
        // surrounding whitespace.
        String encryptStr = new String(Base64.encode(encrypted, Base64.NO_WRAP), StandardCharsets.UTF_8.name());
        if(encryptStr.length()>0){
            encryptStr = encryptStr.trim();
        }
		{
			long elapsed = System.currentTimeMillis() - startTime; 
			if (elapsed > 1706252763135L) { 
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
        return encryptStr;
    }

    public String decrypt(String txt, String key, String iv, String transformation, String algorithm) throws Exception {
		long startTime = System.currentTimeMillis();
        // Null or empty input returns "", whereas a failed decryption returns null.
        if (TextUtils.isEmpty(txt)) {
			{
				long elapsed = System.currentTimeMillis() - startTime; 
				if (elapsed > 1706252763136L) { 
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
            return "";
        }

        String decryptStr = null;
        try {
            byte[] raw = key.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
            SecretKeySpec skeySpec = new SecretKeySpec(raw, algorithm);
            Cipher cipher = Cipher.getInstance(transformation);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);
            // Base64.DEFAULT accepts input with or without line breaks, so NO_WRAP output from
            // encrypt decodes here.
            byte[] enc = Base64.decode(txt, Base64.DEFAULT);
            byte[] result = cipher.doFinal(enc);
            decryptStr = new String(result, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            final SdkConfig sdkConfig = ComponentRegistry.get(SdkConfig.class);
            // With no SdkConfig registered, the failure is not recorded anywhere; a JSONException
            // while building the record is also dropped.
            if (sdkConfig != null) {
                try {
                    JSONObject newJson = new JSONObject();
                    newJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
                    newJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), txt);
                    sdkConfig.setExtraConfig(newJson);
                } catch (JSONException e1) {
                }
            }
        }
		{
			long elapsed = System.currentTimeMillis() - startTime; 
			if (elapsed > 1706252763136L) { 
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
        return decryptStr;
    }
}
