/*
 * Reports ad events to Sensors Data analytics. The three public methods differ only in event name
 * and position. Each goes through track, which builds one property set from the presenter's adInfo
 * and its slot, then sends it. Nothing is sent when the presenter or its adInfo is null.
 */
package com.syvetor.basis.statistics

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import unnamed.AdPresenter

/**
 * 广告展示的神策上报：展示、收益与广告位展示三个事件，属性取自广告的信息（AdInfo2）。
 */
class SensorsMustangAD private constructor() {

    /** 广告展示 */
    fun trackAdShow(presenter: AdPresenter?) = track(EVENT_AD_SHOW, presenter, null)

    /** 广告收益（展示的出价） */
    fun trackAdRevenue(presenter: AdPresenter?) = track(EVENT_AD_REVENUE, presenter, null)

    /** 广告位的展示 */
    fun trackPositionShow(presenter: AdPresenter?, position: String?) =
        track(EVENT_POSITION_SHOW, presenter, position)

    private fun track(event: String, presenter: AdPresenter?, position: String?) {
        val info = presenter?.adInfo ?: return
        val properties = JSONObject()
            .put("ad_position", position ?: presenter.delegate?.title)
            .put("ad_name", info.name)
            .put("ad_id", info.adId)
            .put("ad_source", info.sourceName)
            .put("ad_placement", info.placementId)
            .put("ad_ecpm", info.price)
            .put("ad_type", info.sourceType?.type)
        SensorsDataAPI.sharedInstance().track(event, properties)
    }

    companion object {
        private const val EVENT_AD_SHOW = "mustang_ad_show"
        private const val EVENT_AD_REVENUE = "mustang_ad_revenue"
        private const val EVENT_POSITION_SHOW = "mustang_ad_position_show"

        private val INSTANCE = SensorsMustangAD()

        fun getInstance(): SensorsMustangAD = INSTANCE
    }
}
