/*
 * Mutable holder for one ad's name, ids, source name, placement id, price and source type.
 */
package unnamed

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType

class AdInfo2 {
    var name: String? = null
    var adId: String? = null
    var sourceName: String? = null
    var placementId: String? = null
    var price = 0.0
    var sourceType: AInfoAdSourceType? = null
}
