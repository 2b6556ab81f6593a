package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public interface AdFailureListener {

    /**
     * 位置配置加载失败回调
     *
     * @param errorCode    错误码
     * @param errorMessage 失败原因
     */
    void onPositionError(int errorCode, String errorMessage);

    void onPositionConfig(PositionConfigBean positionConfigBean);

}
