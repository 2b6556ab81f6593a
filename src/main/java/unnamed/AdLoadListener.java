/*
 * Single-method callback that receives a RecordData paired with an AdLoader.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdLoadListener {
    void onLoad(RecordData recordData, AdLoader adLoader);
}
