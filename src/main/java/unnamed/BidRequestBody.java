/*
 * Plain data holder for the bid request body. It carries a request id and a list of impressions,
 * each with a tag id, floor currency and video size, followed by app, device (with geo and extra
 * identifiers) and user. All fields are public and unset by default, so numbers start at 0 and
 * strings and objects at null.
 */
package unnamed;

import java.util.List;

/**
 * 广点通服务端竞价的 JSON 请求体（OpenRTB 形式）：请求 ID、广告位、应用、设备和用户（买方 ID）。
 * 由 fastjson 按公有字段序列化。
 */
public class BidRequestBody {

    public String id;
    /**
     * fastjson leaves null fields out by default, so an unset list or object does not appear in
     * the JSON.
     */
    public List<Imp> imps;
    public App app;
    public Device device;
    public User user;

    /** 广告位 */
    public static class Imp {
        public String id;
        public String bidFloorCurrency;
        public String tagId;
        public Video video;

        /** 视频尺寸 */
        public static class Video {
            public int height;
            public int width;
        }
    }

    /** 应用 */
    public static class App {
        public String id;
        public String bundle;
        public String name;
    }

    /** 设备 */
    public static class Device {
        public String userAgent;
        public int height;
        public int width;
        /**
         * An int left unset is sent as 0, not omitted like a null string.
         */
        public int connectionType;
        public String imei;
        public String ifa;
        public String token;
        public Geo geo;
        public String make;
        public String model;
        public String os;
        public String osv;
        public String deviceType;
        public String language;
        public DeviceExt ext;

        /** 地区 */
        public static class Geo {
            public String country;
        }

        /** 设备标识 */
        public static class DeviceExt {
            public String oaid;
            public String androidId;
        }
    }

    /** 用户（买方 ID） */
    public static class User {
        public String id;
    }
}
