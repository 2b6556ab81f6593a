/*
 * Immutable holder for a single token string, which both getters return.
 */
package unnamed;

import androidx.annotation.NonNull;

public class TokenHolder {
    private final String token;

    public TokenHolder(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public String getTokenId() {
        return token;
    }

    @NonNull
    @Override
    public String toString() {
        // Joins decoded text, the token and Object's default identity string.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + token + StringDecoder.decode(new byte[]{}, new byte[]{}) + super.toString();
    }
}
