/*
 * Holds the three identity strings taken from an authorization result map and returns them through
 * getters and a labelled toString. The constructor is the only place the fields are set, so an
 * instance does not change once built.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class AuthInfo {
    private String accessToken;
    private String openId;
    private String unionId;

    public AuthInfo(Map<String, String> data) {
        // A null map leaves all three fields null instead of throwing.
        if (data == null) {
            return;
        }

        for (Map.Entry<String, String> entry : data.entrySet()) {
            // TextUtils.equals is null-safe, so a null key matches nothing, and keys that match
            // none of the three names are ignored.
            if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                accessToken = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                openId = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                unionId = entry.getValue();
            }
        }
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    @Override
    public String toString() {
        // The values appear in the order access token, union id, open id, and any field that was
        // never set prints as null.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + accessToken + StringDecoder.decode(new byte[]{}, new byte[]{}) + unionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + openId + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
