/*
 * Holds the result of one authorization: a result code, a message, an auth code, a region, an
 * active flag and nested settings. Callers check isPortZero for success before reading the code,
 * the region and the settings.
 */
package unnamed;

/**
 * 微信授权（登录/绑定）的结果：结果码（0 为成功）与说明、授权码、地区、是否已取得用户信息，以及换取用户信息用的授权配置。
 */
public class Account {

    /**
     * Defaults to 0, so isPortZero is true until a non-zero code is set.
     */
    private int port;
    private String host;
    private String secret;
    private String region;
    /**
     * Defaults to false.
     */
    private boolean active;
    private AccountOptions settings;

    /** 设置结果码，0 为成功。 */
    public void setPort(int port) {
        this.port = port;
    }

    /** 设置结果说明。 */
    public void setHost(String host) {
        this.host = host;
    }

    /** 设置授权码。 */
    public void setSecret(String secret) {
        this.secret = secret;
    }

    /** 设置授权用户的地区。 */
    public void setRegion(String region) {
        this.region = region;
    }

    /** 授权是否成功（结果码为 0）。 */
    public boolean isPortZero() {
        // Example: after setPort(0) this returns true; after setPort(-2) it returns false.
        return port == 0;
    }

    /** 是否已取得用户信息，无需再向服务端换取。 */
    public boolean isActive() {
        return active;
    }

    /** 授权码。 */
    public String getSecret() {
        return secret;
    }

    /** 授权用户的地区。 */
    public String getRegion() {
        return region;
    }

    /** 换取用户信息用的授权配置。 */
    public AccountOptions getSettings() {
        return settings;
    }

    /**
     * 授权配置：应用标识与备注。
     */
    public static class AccountOptions {

        private String code;
        private String note;

        public String getCode() {
            return code;
        }

        public String getNote() {
            return note;
        }
    }
}
