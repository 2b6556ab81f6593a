package com.syvetor.backend;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.Message;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;
import com.yao.guang.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.yao.guang.base.net.proto.bean.NetProtobuf;
import com.yao.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;

/**
 * Stand-in for the ad-config part of the app's backend, on {@link BackendServer}: the configuration an
 * operator keeps on the server ({@link #set}, JSON by name) answered on the paths the ad SDK calls — JSON in the
 * app's envelope, protobuf in the NetProtobuf envelope. The per-network ids go out encrypted with the server's RSA
 * public key (the app holds the private key); the auto strategy's tables that are not sent inline are served as
 * files at addresses on this server. A config that is not set is the server's error.
 */
public final class AdConfigRoutes {

    public static final String GLOBAL = "/api/ad/global";
    public static final String POSITION = "/api/ad/position";
    public static final String HIGH_ECPM = "/api/ad/high-ecpm";
    public static final String PRELOAD = "/api/ad/preload";
    public static final String PRODID_MAP = "/api/ad/prodid-map";
    public static final String USER_CONFIG = "/api/ad/user-config";
    public static final String AUTO_STRATEGY_FILE = "/api/ad/auto-strategy/file";
    public static final String STRATEGY_TABLE = "/api/ad/strategy-table";

    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDE4I4CCG93l3JOetzPZBvQUa79oWtCW64u9th3"
            + "txeAb7PM489zX238Z1OUTf7wpGQ5S+G22CrQA1lntRxBwOU9WF75P5jtT/afQ9gZtEMX3PWdAQE9VwglChNXGt0ltnt7xOiMM1Bm"
            + "We3ybYfwyj2G253mJs+NxPA4YuvlLLYCxQIDAQAB";

    private static final Map<String, String> CONFIG = new ConcurrentHashMap<>();

    private AdConfigRoutes() {
    }

    /**
     * Sets a config: "global", "position/&lt;id&gt;", "highEcpm", "preload", "prodIdMap", "userConfig",
     * "autoStrategy", "strategyTable/&lt;id&gt;"; null removes it.
     */
    public static void set(String name, String json) {
        if (json == null) {
            CONFIG.remove(name);
        } else {
            CONFIG.put(name, json);
        }
    }

    static void register() {
        encrypted(HIGH_ECPM, request -> new JSONObject(config("highEcpm")));
        encrypted(PRELOAD, request -> new JSONObject(config("preload")));
        encrypted(USER_CONFIG, request -> new JSONObject(config("userConfig")));
        encrypted(PRODID_MAP, request -> new JSONObject().put("prodIdMappings", new JSONArray(config("prodIdMap"))));
        proto(GLOBAL, request -> {
            JSONObject global = new JSONObject(config("global"));
            JSONArray ids = global.optJSONArray("appSourceConfig");
            if (ids != null) {
                global.put("appSourceConfig", encrypt(ids.toString()));
            }
            return merge(global.toString(), GlobalConfigBeanPb.Resp.newBuilder());
        });
        proto(POSITION, request -> merge(config("position/"
                + AdConfigProto.AdConfigRequest.parseFrom(request.body).getPosition()), AdConfigProto.AdConfigResp.newBuilder()));
        proto(AUTO_STRATEGY_FILE, request -> {
            JSONObject strategy = new JSONObject(config("autoStrategy"));
            JSONArray addresses = strategy.optJSONArray("addr");
            for (int i = 0; addresses != null && i < addresses.length(); i++) {
                JSONObject address = addresses.getJSONObject(i);
                address.put("url", "http://" + request.header("Host") + STRATEGY_TABLE + "?id="
                        + address.getString("autoStrategyId"));
            }
            return merge(strategy.toString(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.newBuilder());
        });
        BackendServer.route(STRATEGY_TABLE, (BackendServer.RawHandler) request -> {
            try {
                return merge(config("strategyTable/" + request.query.replaceFirst("^id=", "").replaceFirst("&.*", "")),
                        AdAutoStrategyProto.AdAutoStrategy.newBuilder()).toByteArray();
            } catch (Exception e) {
                return new byte[0];
            }
        });
    }

    /** A JSON path whose envelope goes out encrypted (Convert), as JsonRequest reads it by default. */
    private static void encrypted(String path, BackendServer.Handler handler) {
        BackendServer.route(path, (BackendServer.RawHandler) request -> {
            String envelope;
            try {
                envelope = new JSONObject().put("code", 0).put("data", handler.handle(request)).toString();
            } catch (Exception e) {
                envelope = "{\"code\":-1,\"msg\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}";
            }
            return Convert.encrypt(envelope).getBytes(StandardCharsets.UTF_8);
        });
    }

    /** A protobuf path: the handler's message in the NetProtobuf envelope, or code -1 with the error. */
    static void proto(String path, BackendServer.Handler handler) {
        BackendServer.route(path, (BackendServer.RawHandler) request -> {
            NetProtobuf.Response.Builder envelope = NetProtobuf.Response.newBuilder();
            try {
                envelope.setData(((Message) handler.handle(request)).toByteString());
            } catch (Exception e) {
                envelope.setCode(-1).setMsg(String.valueOf(e.getMessage()));
            }
            return envelope.build().toByteArray();
        });
    }

    private static String config(String name) {
        String json = CONFIG.get(name);
        if (json == null) {
            throw new IllegalStateException("no " + name + " config");
        }
        return json;
    }

    private static Message merge(String json, Message.Builder builder) throws Exception {
        // org.json writes "/" as "\/", which JsonFormat does not read
        new JsonFormat().merge(json.replace("\\/", "/"), ExtensionRegistry.getEmptyRegistry(), builder);
        return builder.build();
    }

    /** RSA with the server's public key, in blocks of at most 117 bytes, Base64. */
    private static String encrypt(String text) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(PUBLIC_KEY)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += 117) {
            out.write(cipher.doFinal(data, offset, Math.min(117, data.length - offset)));
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
