/*
 * Registered with ARouter as the web business service, it hands out a new VideoWebInterface as the
 * JavaScript bridge on each createJsBridge call; init does nothing.
 */
package com.syvetor.answer.router

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.answer.web.VideoWebInterface
import com.syvetor.basis.componentprovider.web.IWebBusinessService
import unnamed.JsBridge

/**
 * 通过ARouter注册的Web业务服务，提供视频网页的JS接口
 */
@Route(path = "/web_business/service/main")
class AnswerWebBusinessService: IWebBusinessService {

    override fun createJsBridge(): JsBridge {
        return VideoWebInterface()
    }

    override fun init(context: Context?) {
    }
}
