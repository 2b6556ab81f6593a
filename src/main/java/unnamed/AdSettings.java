/*
 * Declares the read-only settings that an implementation must supply to the rest of the program.
 * These are the Application, identifier and version strings, channel and referrer values, a key
 * string, a domain, device properties and many opaque named strings. The interface keeps no state
 * and needs no call order. Every value comes from whichever implementation is provided.
 */
package unnamed;

import android.app.Application;

public interface AdSettings {

    /**
     * Application instance, which callers can use wherever a Context is needed.
     */
    Application getApplication();

    String getUuid();

    String getAesSecretKey();

    String getAppVer();

    String getInThirdStoreIfAgree();

    String getProductId();

    String getChannel();

    String getSubCh();

    long getLastConfigTime();

    String getDomain();

    String getInstallReferrer();

    String getInstalledChannel();

    String getUid();

    String getSua();

    String getToken();

    String getCtt();

    String getOaId();

    String getGaId();

    String getAgent();

    String getProxy();

    String getSign();

    String getAd();

    String getAdFloatBall();

    String getSig();

    String getGKey();

    String getDt();

    String getFLock();

    String getFLock2();

    String getHttpCDe();

    String getTriple();

    String getSharedPre();

    String getFileName01();

    String getFileName02();

    int getUpdateId();

    String getAliId();

    String getBdId();

    String getOpId();

    String getVoId();

    String getHwId();

    String getMzId();

    String getUpdatePath();

    String getVendorA();

    String getVendorB();

    String getVendorC();

    String getEntryA();

    String getEntryB();

    /**
     * Boxed Float, so unlike the int getters an implementation may return null here.
     */
    Float getDensity();

    String getManufacturer();

    int getSdkInt();

    int getVerCode();

    String getVerName();

    String getBrandName();

    String getAkProductId();

    int getBdAnalysis();

    String getAmStat();

    String getSortId();

    String getWg();

    String getWgV();

    String getCth();

    String getCu();

    String getHkey();

    String getOk1();

    String getOk2();

    String getBdName();

    String getBdJpId();

    String getBdABrowse();
}
