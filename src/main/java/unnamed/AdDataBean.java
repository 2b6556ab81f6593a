/*
 * Plain data holder that adds display fields to AdLoadData: texts, image, icon and deeplink URLs,
 * package name, a nullable Long expiry and flags for logo, close, shake and clickability.
 */
package unnamed;

import java.util.List;

public class AdDataBean extends AdLoadData {

    public String deeplink;

    public String iconUrl;

    public boolean showLogo;

    public String buttonText;

    public String packageName;
    public boolean clickable;

    public Long expireTime;
    public String title;
    public String imageUrl;
    public String discountText;

    public boolean shakeEnabled;

    public String desc;

    public List<String> imageUrls;
    public boolean showClose;


}
