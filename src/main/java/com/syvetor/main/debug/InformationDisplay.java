/*
 * Builds the app-information page of the debug panel as a DebugModel of label and value rows, read
 * from the activity, AppUtils and AppCore at call time.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;
import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItem;

import unnamed.AppCore;

/**
 * 调试面板里的应用信息：包名、版本、渠道、设备与用户。
 */
public class InformationDisplay {

    public static DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "应用信息")
                .appendItem(new DebugModelItem("包名", activity.getPackageName()))
                .appendItem(new DebugModelItem("版本", AppUtils.getAppVersionName() + "(" + AppUtils.getAppVersionCode() + ")"))
                .appendItem(new DebugModelItem("渠道", AppCore.getChannelName()))
                .appendItem(new DebugModelItem("设备", AppCore.getConfig().getDeviceId()))
                .appendItem(new DebugModelItem("用户", AppCore.getConfig().getUserId()));
    }
}
