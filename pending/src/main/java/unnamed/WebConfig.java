package unnamed;

/**
 * 网页容器的配置：要加载的页面地址。
 */
public class WebConfig {

    /** 页面地址 */
    public final String url;

    public WebConfig(String url) {
        this.url = url;
    }
}
