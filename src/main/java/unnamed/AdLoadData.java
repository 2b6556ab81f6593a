/*
 * Public-field data object for a config response, in which the code field decides most outcomes.
 */
package unnamed;

import java.util.List;

/**
 * 配置请求的数据（请求方 ResultRequester 处理的对象）：用户/开关配置的返回码与各项（ConfigParser 解析，ConfigManager 保存）。
 */
public class AdLoadData {
    /** 返回码：200 成功，-1 无网络，-2 已禁用，500 请求失败。 */
    public int code;
    public String token;
    public boolean flag;
    public int sourceType;
    public boolean switchOn;
    public boolean cacheValid;
    public long timestamp;
    public String id;
    public boolean enabled;
    public int priority;
    public int weight;
    public SubConfig subConfig;
    public boolean preload;
    public String adType;
    public boolean needLogin;
    public List<String> tags;
    /** 只上报其中的错误码（为空时都上报）。 */
    public List<String> filterList;

    /** 配置是否仍待用户同意（同 needsPolicy）：不用同意时 ConfigManager 放开暂停的统计与配置。 */
    public boolean isValid() {
        // Returns exactly what needsPolicy returns.
        return needsPolicy();
    }

    /** 是否需要弹出隐私协议：没有拿到配置，或配置要求用户先同意（need_login）。 */
    public boolean needsPolicy() {
        // Any code other than 200 also counts: for example, code -1 with needLogin false still
        // returns true.
        return code != 200 || needLogin;
    }
}
