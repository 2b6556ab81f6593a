/*
 * Builds a bid request that describes the app, the ad slot and the device, posts it, and hands the
 * bid response to a BidCallback. The public requestBid reads a flag from AdConfigManager2 on each
 * call to pick one of two transports. One sends a protobuf Req built from GDTS2SBiddingBean
 * messages. The other sends a fastjson-serialized BidRequestBody and converts its JSON reply by
 * hand into a GDTS2SBiddingBean.Resp, so callers get the same response type either way. Both
 * transports gather device and screen data on the calling thread, queue the request and return;
 * results arrive later through the callback. The single instance is created lazily by a nested
 * holder class and keeps the application handed to its superclass.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

// Sends GDT server-to-server bidding requests, either as protobuf or as JSON.
public final class BidRequester extends AbstractBidSource {

    /**
     * Holder-class idiom: INSTANCE is created when this nested class is first initialized, on the
     * first call to either getInstance. The JVM's class-initialization locking makes that
     * construction happen once, even when several threads call at the same moment.
     */
    public static class SingletonHolder {
        /**
         * Runs the private constructor. Because the field is static final, the superclass keeps
         * the application that AppCore.getApplication() returns on first access for as long as the
         * class stays loaded.
         */
        private static final BidRequester INSTANCE = new BidRequester();

        /**
         * Private so the holder itself is never instantiated; only its static members are used.
         */
        private SingletonHolder() {
        }

        /**
         * Returns the one INSTANCE on every call; the outer public getInstance delegates here.
         */
        public static BidRequester getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            BidRequester instance = INSTANCE;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1706252763023L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Protobuf transport. It fills Ext, App, Imp and Device messages from the arguments and from
     * device and screen queries, wraps them in one Req and enqueues a POST. The reply or error is
     * forwarded to callback. token becomes Ext.buyerId. This method has no parameter for the ak
     * value that requestBid receives, so this path never sends it.
     */
    private void requestBidProto(final String appId,
                                 final String posId,
                                 final String token,
                                 final BidCallback<GDTS2SBiddingBean.Resp> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // Maps the current network type to the integer code sent as Device.connectiontype:
        // ethernet 1, wifi 2, 2G 4, 3G 5, 4G 6. Any other NetworkType value leaves net at its
        // initial 0, and the code 3 is never produced.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        int net = 0;
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            net = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            net = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            net = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            net = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            net = 6;
        }

        // Generated protobuf string setters throw NullPointerException on null. For that reason,
        // values that come from the arguments and from device lookups are routed through
        // ProtoStrings.orEmpty before they reach a setter. Ext carries only the buyer id.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(ProtoStrings.orEmpty(token))
                .build();

        // App identifies the caller: appId from the argument, plus this application's package name
        // and label as reported by AppUtils.
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(ProtoStrings.orEmpty(appId))
                .setBundle(ProtoStrings.orEmpty(AppUtils.getAppPackageName()))
                .setName(ProtoStrings.orEmpty(AppUtils.getAppName()))
                .build();

        // The request holds a single impression. posId becomes its tag id, and its video size is
        // the app window height and width from ScreenUtils. The floor currency comes from
        // StringDecoder.decode and is not wrapped in orEmpty.
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                )
                .setTagid(ProtoStrings.orEmpty(posId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build())
                .build();

        // Device describes the handset: web user agent, screen size, the connection code computed
        // above, the IMEI as ifa, and manufacturer, model and OS release from android.os.Build.
        // DeviceExt carries the OAID and DeviceInfo's client id as androidId. Height is the full
        // screen height from getScreenHeight, while width is the app window width; the JSON path
        // uses the same pair.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(ProtoStrings.orEmpty(DeviceInfo2.getWebUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(net)
                .setIfa(ProtoStrings.orEmpty(DeviceInfo2.getImei(AppCore.getApplication())))
                .setMake(ProtoStrings.orEmpty(Build.MANUFACTURER))
                .setModel(ProtoStrings.orEmpty(Build.MODEL))
                .setOs(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                )
                .setOsv(ProtoStrings.orEmpty(Build.VERSION.RELEASE))
                .setDevicetype(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                )
                .setLanguage(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                )
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder()
                        .setCountry(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{})
                        )
                        .build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid(ProtoStrings.orEmpty(DeviceInfoCollector.getOaid2(AppCore.getApplication())))
                        .setAndroidId(ProtoStrings.orEmpty(DeviceInfo.getClientId(AppCore.getApplication())))
                        .build())
                .build();

        // context is not declared in this class, so it is the field inherited from
        // AbstractBidSource, filled by the constructor's super call. The builder is typed on Resp
        // and seeded with its default instance, and the callbacks below cast the reply to Resp.
        ProtobufRequest.ProtobufRequestBuilder<GDTS2SBiddingBean.Resp> builder = ProtobufRequest.createBuilder(
                context,
                GDTS2SBiddingBean.Resp.getDefaultInstance()
        );
        // The body is one Req that holds the Ext, App, single Imp and Device built above.
        builder.setExtraMessage(GDTS2SBiddingBean.Req.newBuilder()
                .setExt(ext)
                .setApp(app)
                .addImp(imp)
                .setDevice(device)
                .build());

        // The endpoint is produced by DeviceInfo.buildSignature from the current region and the
        // fixed pieces api/ad/ and gdt-bid.
        builder.setUrl(DeviceInfo.buildSignature(
                DeviceInfo.getRegion(),
                "api/ad/",
                "gdt-bid"
        ));

        builder.setRequestMethod(Request.Method.POST);
        // Success path. The reply is rendered with JsonFormat and logged only when
        // DebugLogger.isEnabled() returns true, so that rendering is skipped otherwise. The same
        // object is then cast to Resp and passed to callback.onSuccess.
        builder.setCallback(response -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            if (DebugLogger.isEnabled()) {
                DebugLogger.logInfo(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}),
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{})
                                + new JsonFormat().printToString((GDTS2SBiddingBean.Resp) response)
                );
            }
            callback.onSuccess((GDTS2SBiddingBean.Resp) response);
            long l1 = System.currentTimeMillis() - currentTimeMillis1;
            if (l1 > 1706252763024L) {
                System.out.println(l1
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // Failure path: only the error's message string is forwarded to callback.onError, not the
        // error object itself.
        builder.setResponseHandler(error -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            callback.onError(error.getMessage());
            long l1 = System.currentTimeMillis() - currentTimeMillis1;
            if (l1 > 1706252763024L) {
                System.out.println(l1
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        ((ProtobufRequest) builder.build2()).enqueue();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252763024L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public accessor; delegates to the holder, so the instance is built on first use and then
     * reused.
     */
    public static BidRequester getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        BidRequester instance = SingletonHolder.getInstance();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252763024L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * JSON transport. It fills a BidRequestBody, serializes it with fastjson into an org.json
     * JSONObject, and POSTs it on RequestQueueManager's secondary queue. Unlike the protobuf path,
     * token goes to user.id and key goes to device.token. The reply is mapped by hand into a
     * GDTS2SBiddingBean.Resp so that both transports deliver the same type.
     */
    private void requestBidJson(final String appId,
                                final String posId,
                                final String token,
                                final String key,
                                final BidCallback<GDTS2SBiddingBean.Resp> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both the request id and the single impression's id come from
        // EventReporter2.getDeviceId().
        BidRequestBody body = new BidRequestBody();
        body.id = EventReporter2.getDeviceId();

        BidRequestBody.Imp imp = new BidRequestBody.Imp();
        imp.id = EventReporter2.getDeviceId();
        imp.bidFloorCurrency = StringDecoder.decode(
                new byte[]{},
                new byte[]{});

        // Video size is the app window height and width, the same values the protobuf path puts in
        // Imp.video.
        BidRequestBody.Imp.Video video = new BidRequestBody.Imp.Video();
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        imp.video = video;
        imp.tagId = posId;

        // A fresh one-element list, so this body carries exactly one impression, tagged with posId
        // as given.
        List<BidRequestBody.Imp> imps = new ArrayList<>();
        imps.add(imp);

        body.imps = imps;

        BidRequestBody.App app = new BidRequestBody.App();
        app.id = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.name = AppUtils.getAppName();

        body.app = app;

        // Fields here are set straight from the lookups, with no null substitution as in the
        // protobuf path.
        BidRequestBody.Device device = new BidRequestBody.Device();
        device.userAgent = DeviceInfo2.getWebUserAgent();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        // Same connection-code mapping as the protobuf path (ethernet 1, wifi 2, 2G 4, 3G 5, 4G
        // 6), with the fallback 0 written out explicitly.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            device.connectionType = 0;
        }
        // The IMEI is sent twice: raw in imei, and as ifa after passing through Md5Utils.md5.
        device.imei = DeviceInfo2.getImei(AppCore.getApplication());
        device.ifa = Md5Utils.md5(device.imei);
        // key is the ak argument of requestBid. Only this path uses it; requestBid does not pass
        // it to requestBidProto.
        device.token = key;

        BidRequestBody.Device.Geo geo = new BidRequestBody.Device.Geo();
        geo.country = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        device.geo = geo;

        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        device.osv = Build.VERSION.RELEASE;

        device.deviceType = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        device.language = StringDecoder.decode(
                new byte[]{},
                new byte[]{});

        // OAID and the client id go into the device extension, from the same sources as the
        // protobuf DeviceExt.
        BidRequestBody.Device.DeviceExt ext = new BidRequestBody.Device.DeviceExt();
        ext.oaid = DeviceInfoCollector.getOaid2(AppCore.getApplication());
        ext.androidId = DeviceInfo.getClientId(AppCore.getApplication());

        device.ext = ext;

        body.device = device;

        // token is the buyerId argument of requestBid. Here it becomes the user id; in the
        // protobuf path the same value is Ext.buyerId.
        BidRequestBody.User user = new BidRequestBody.User();
        user.id = token;

        body.user = user;

        // cafe is the POST target. It is computed once and captured by both listeners, which write
        // it into their logs.
        String cafe = StringDecoder.decode(
                new byte[]{},
                new byte[]{});

        // Anything thrown while building the JSONObject or the request, or while adding the
        // request to the queue, is reported through callback.onError with the exception's message
        // instead of reaching the caller. In that case onError may run before requestBid returns.
        try {
            // fastjson serializes body to a string, and org.json parses it back into the
            // JSONObject that is posted. With default settings fastjson leaves out fields whose
            // value is null, so an absent value drops its key rather than sending null.
            JSONObject params = new JSONObject(JSON.toJSONString(body));

            // These four calls log messages from StringDecoder.decode around the URL and the
            // serialized body. params.toString() runs on every request here, because these calls
            // have no isEnabled guard like the one in the protobuf path.
            DebugLogger.logVerbose(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{})
            );

            DebugLogger.logInfo(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + cafe
            );

            DebugLogger.logInfo(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + params.toString()
            );

            DebugLogger.logVerbose(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));

            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.POST,
                    cafe,
                    params,
                    out -> {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        // Success listener: out is the reply JSONObject. It is logged with the URL
                        // in the same pattern before it is parsed.
                        DebugLogger.logVerbose(
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}),
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{})
                        );

                        DebugLogger.logInfo(
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}),
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}) + cafe
                        );

                        DebugLogger.logInfo(
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}),
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}) + out.toString()
                        );

                        DebugLogger.logVerbose(
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}),
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{})
                        );

                        // Rebuilds a Resp from the reply. Each of the five top-level strings is
                        // read with optString and defaults to an empty string when missing, so a
                        // reply that lacks them still yields a Resp.
                        try {
                            GDTS2SBiddingBean.Resp.Builder builder = GDTS2SBiddingBean.Resp.newBuilder()
                                    .setId(out.optString(
                                            StringDecoder.decode(
                                                    new byte[]{},
                                                    new byte[]{}),
                                            ""
                                    ))
                                    .setBidid(out.optString(
                                            StringDecoder.decode(
                                                    new byte[]{},
                                                    new byte[]{}),
                                            ""
                                    ))
                                    .setCur(out.optString(
                                            StringDecoder.decode(
                                                    new byte[]{},
                                                    new byte[]{}),
                                            ""
                                    ))
                                    .setToken(out.optString(
                                            StringDecoder.decode(
                                                    new byte[]{},
                                                    new byte[]{}),
                                            ""
                                    ))
                                    .setNbr(out.optString(
                                            StringDecoder.decode(
                                                    new byte[]{},
                                                    new byte[]{}),
                                            ""
                                    ));
                            // optJSONArray returns null when the key is missing or its value is
                            // not an array. In that case, or when the array is empty, the Resp is
                            // delivered with no seat bids.
                            JSONArray array = out.optJSONArray(
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}));
                            if (array != null && array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    // Entries that are not JSON objects are skipped. Every object
                                    // entry adds one SeatBid, even one whose bid list is missing
                                    // or empty.
                                    JSONObject item = array.optJSONObject(i);
                                    if (item == null) {
                                        continue;
                                    }

                                    GDTS2SBiddingBean.SeatBid.Builder seatBuilder = GDTS2SBiddingBean.SeatBid.newBuilder().setSeat(
                                            item.optString(
                                                    StringDecoder.decode(
                                                            new byte[]{},
                                                            new byte[]{}),
                                                    ""
                                            )
                                    );

                                    // The nested bid list gets the same treatment: a missing or
                                    // non-array value gives a seat with no bids.
                                    JSONArray bidArray = item.optJSONArray(
                                            StringDecoder.decode(
                                                    new byte[]{},
                                                    new byte[]{}));
                                    if (bidArray != null && bidArray.length() > 0) {
                                        for (int j = 0; j < bidArray.length(); j++) {
                                            JSONObject bid = bidArray.optJSONObject(j);
                                            // Non-object bid entries are dropped. When a bid lacks
                                            // height or width, they default to the request's
                                            // device height and width, read from body, which this
                                            // listener captures.
                                            if (bid != null) {
                                                // The price is read as a string and parsed with
                                                // Double.parseDouble, and its fallback also comes
                                                // from StringDecoder.decode. A numeric 12.5 comes
                                                // back from optString as "12.5" and parses to 12.5.
                                                // A value such as "abc" throws
                                                // NumberFormatException, which the catch below turns
                                                // into onError, so one unparsable price fails the
                                                // whole response.
                                                seatBuilder.addBid(
                                                        GDTS2SBiddingBean.Bid.newBuilder()
                                                                .setPrice(
                                                                        Double.parseDouble(bid.optString(
                                                                                StringDecoder.decode(
                                                                                        new byte[]{},
                                                                                        new byte[]{}),
                                                                                StringDecoder.decode(
                                                                                        new byte[]{},
                                                                                        new byte[]{})
                                                                        ))
                                                                )
                                                                .setLurl(bid.optString(
                                                                        StringDecoder.decode(
                                                                                new byte[]{},
                                                                                new byte[]{}),
                                                                        ""
                                                                ))
                                                                .setNurl(bid.optString(
                                                                        StringDecoder.decode(
                                                                                new byte[]{},
                                                                                new byte[]{}),
                                                                        ""
                                                                ))
                                                                .setId(bid.optString(
                                                                        StringDecoder.decode(
                                                                                new byte[]{},
                                                                                new byte[]{}),
                                                                        ""
                                                                ))
                                                                .setImpid(bid.optString(
                                                                        StringDecoder.decode(
                                                                                new byte[]{},
                                                                                new byte[]{}),
                                                                        ""
                                                                ))
                                                                .setCid(bid.optString(
                                                                        StringDecoder.decode(
                                                                                new byte[]{},
                                                                                new byte[]{}),
                                                                        ""
                                                                ))
                                                                .setCrid(bid.optString(
                                                                        StringDecoder.decode(
                                                                                new byte[]{},
                                                                                new byte[]{}),
                                                                        ""
                                                                ))
                                                                .setBundle(bid.optString(
                                                                        StringDecoder.decode(
                                                                                new byte[]{},
                                                                                new byte[]{}),
                                                                        ""
                                                                ))
                                                                .setH(bid.optInt(
                                                                        StringDecoder.decode(
                                                                                new byte[]{},
                                                                                new byte[]{}),
                                                                        body.device.height
                                                                ))
                                                                .setW(bid.optInt(
                                                                        StringDecoder.decode(
                                                                                new byte[]{},
                                                                                new byte[]{}),
                                                                        body.device.width
                                                                ))
                                                                .build()
                                                );
                                            }
                                        }
                                    }
                                    // The seat is added after its bid loop, so seats and their
                                    // bids keep the order they have in the reply.
                                    builder.addSeatbid(seatBuilder.build());
                                }
                            }

                            // onSuccess is called inside the try block. An exception thrown by the
                            // callback itself is therefore also caught and passed to onError with
                            // its message.
                            callback.onSuccess(builder.build());
                        } catch (Exception e) {
                            callback.onError(e.getMessage());
                        }
                        long l1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (l1 > 1706252763024L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    },
                    error -> {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        // Error listener: the message starts as a string from StringDecoder.decode
                        // and is replaced by error.getMessage() only when error is not null.
                        String errorMsg = StringDecoder.decode(
                                new byte[]{},
                                new byte[]{});
                        if (error != null) {
                            errorMsg = error.getMessage();
                        }

                        // Logs the URL and the chosen message in the same pattern as the success
                        // listener, then reports the message through callback.onError.
                        DebugLogger.logVerbose(
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}),
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{})
                        );

                        DebugLogger.logInfo(
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}),
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}) + cafe
                        );

                        DebugLogger.logInfo(
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}),
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}) + errorMsg
                        );

                        DebugLogger.logVerbose(
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}),
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}));

                        callback.onError(errorMsg);
                        long l1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (l1 > 1706252763024L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
            );

            // The request is added to the secondary queue obtained for the application; the
            // listeners above run later, when a response or an error arrives.
            RequestQueueManager.getSecondaryQueue(AppCore.getApplication())
                    .add(request);
        } catch (Exception e) {
            callback.onError(e.getMessage());
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252763024L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks the transport on every call. When AdConfigManager2's flag is enabled, the JSON path
     * receives all five arguments. Otherwise the protobuf path runs, and ak is not passed on.
     * Results come only through callback, usually after this method has returned.
     */
    public void requestBid(final String appId,
                           final String posId,
                           final String buyerId,
                           final String ak,
                           final BidCallback<GDTS2SBiddingBean.Resp> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // The flag is read on each call, so a change to it takes effect from the next request
        // onward.
        if (AdConfigManager2.getInstance().isFlagEnabled()) {
            this.requestBidJson(appId, posId, buyerId, ak, callback);
        } else {
            this.requestBidProto(appId, posId, buyerId, callback);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252763024L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Private, so the only instance is the holder's. The superclass receives the application from
     * AppCore, and requestBidProto later reads it back as context.
     */
    private BidRequester() {
        super(AppCore.getApplication());
    }

    @Override
    public String getServiceName() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252763024L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
