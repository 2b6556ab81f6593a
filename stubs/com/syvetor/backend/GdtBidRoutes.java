package com.syvetor.backend;

import com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

/**
 * Stand-in for the GDT server-to-server bid on the app's backend, on {@link BackendServer}: the app sends
 * its buyer id, app and ad slot as GDTS2SBiddingBean.Req (protobuf, in the NetProtobuf envelope like the ad config);
 * the answer bids the set price (fen) for the slot, with a token for the load and win/loss notice addresses on this
 * server (with the price macro the app fills in), or no bid with the set reason code.
 */
public final class GdtBidRoutes {

    public static final String BID = "/api/ad/gdt-bid";
    public static final String NOTICE = "/api/ad/gdt-notice";

    /** The price bid, in fen. */
    public static volatile double price = 150;
    /** A reason code for not bidding; null bids. */
    public static volatile String noBidReason;

    private GdtBidRoutes() {
    }

    public static void reset() {
        price = 150;
        noBidReason = null;
    }

    static void register() {
        AdConfigRoutes.proto(BID, request -> {
            GDTS2SBiddingBean.Req req = GDTS2SBiddingBean.Req.parseFrom(request.body);
            String slot = req.getImpCount() > 0 ? req.getImp(0).getTagid() : "";
            GDTS2SBiddingBean.Resp.Builder resp = GDTS2SBiddingBean.Resp.newBuilder()
                    .setId(req.getApp().getId()).setCur("CNY");
            if (noBidReason != null) {
                return resp.setNbr(noBidReason).build();
            }
            String notice = "http://" + request.header("Host") + NOTICE + "?slot=" + slot;
            return resp.setToken("token:" + req.getExt().getBuyerId() + ":" + slot)
                    .addSeatbid(GDTS2SBiddingBean.SeatBid.newBuilder().setSeat("gdt")
                            .addBid(GDTS2SBiddingBean.Bid.newBuilder().setImpid(slot).setPrice(price)
                                    .setNurl(notice + "&win=1&price=${AUCTION_PRICE}")
                                    .setLurl(notice + "&win=0&price=${AUCTION_PRICE}")))
                    .build();
        });
        BackendServer.route(NOTICE, request -> null);
    }
}
