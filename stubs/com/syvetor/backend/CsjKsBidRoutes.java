package com.syvetor.backend;

import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.yao.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

/**
 * Stand-in for the CSJ (Pangle) and Kuaishou server-to-server bids on the app's backend, on
 * {@link BackendServer}: the app sends the SDK's bid token and its ad slot (CSJS2SBiddingBean.Req,
 * KuaiShouS2SBiddingBean.Req; protobuf in the NetProtobuf envelope like the ad config); the answer bids the set
 * price for the slot, with the token as the ad markup for the load (with the price macro the app fills in) and
 * win/loss notice addresses on this server (the win notice, and Kuaishou's loss notice, with the price macro the app
 * fills in: the price the notice reports, in fen), or
 * no bid when the network's price is not set.
 */
public final class CsjKsBidRoutes {

    public static final String CSJ_BID = "/api/ad/bid/csj";
    public static final String KS_BID = "/api/ad/bid/ks";
    public static final String NOTICE = "/api/ad/bid/notice";

    /** The CSJ success status code that the app checks. */
    public static final int CSJ_OK = 20000;

    /** The CSJ price bid, in yuan per thousand; null bids nothing. */
    public static volatile Double csjPrice;
    /** The Kuaishou price bid, in fen per thousand; null bids nothing. */
    public static volatile Long ksPrice;

    private CsjKsBidRoutes() {
    }

    public static void reset() {
        csjPrice = null;
        ksPrice = null;
    }

    static void register() {
        AdConfigRoutes.proto(CSJ_BID, request -> {
            CSJS2SBiddingBean.Req req = CSJS2SBiddingBean.Req.parseFrom(request.body);
            if (csjPrice == null) {
                return CSJS2SBiddingBean.Resp.newBuilder().setStatusCode(40001).setDesc("no bid").build();
            }
            String notice = "http://" + request.header("Host") + NOTICE + "?net=csj";
            return CSJS2SBiddingBean.Resp.newBuilder().setStatusCode(CSJ_OK).setPrice(csjPrice)
                    .setAdm("csj-adm:${AUCTION_PRICE}:" + req.getToken())
                    .addWinNoticeUrl(notice + "&win=1&price=${AUCTION_PRICE}").addLossNoticeUrl(notice + "&win=0").build();
        });
        AdConfigRoutes.proto(KS_BID, request -> {
            KuaiShouS2SBiddingBean.Req req = KuaiShouS2SBiddingBean.Req.parseFrom(request.body);
            KuaiShouS2SBiddingBean.KsOriginResponse.Builder origin = KuaiShouS2SBiddingBean.KsOriginResponse
                    .newBuilder().setResult(ksPrice == null ? 40003 : 1);
            if (ksPrice != null) {
                String notice = "http://" + request.header("Host") + NOTICE + "?net=ks&pos="
                        + (req.getAdImpInfoCount() > 0 ? req.getAdImpInfo(0).getPosId() : 0);
                origin.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder().setEcpm(ksPrice).setBidEcpm(ksPrice)
                        .setWinNoticeUrl(notice + "&win=1&price=${AUCTION_PRICE}")
                        .setLossNoticeUrl(notice + "&win=0&price=${AUCTION_PRICE}"));
            }
            return KuaiShouS2SBiddingBean.Resp.newBuilder().setRequestId(req.getSdkToken())
                    .setKsOriginResponse(origin).build();
        });
        BackendServer.route(NOTICE, request -> null);
    }
}
