/*
 * Plain holder of public string fields that describe an app package, download and file; nothing
 * here sets or checks them.
 */
package unnamed;

public class ReportInfo {
    public String packageName;
    public String appId;
    public String appVersion;
    public String downloadUrl;
    public String title;
    public String iconUrl;
    public String description;
    public String filePath;
    public String md5;
    public String signature;
    public String fileSize;

}
