/*
 * Builds common event-report parameters from the application's device information.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 事件上报的公共参数：本机的设备信息（DeviceInfo.buildDeviceInfo）。
 */
public class ParamsBuilder {

    public JSONObject build() {
        return DeviceInfo.buildDeviceInfo(AppCore.getApplication());
    }
}
