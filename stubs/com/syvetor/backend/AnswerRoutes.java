package com.syvetor.backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Stand-in for the quiz part of the app's backend, on {@link BackendServer}: the H5 quiz page
 * (GameConfig's page address, ConfigKeys.linkUrl + "answer/index.html") and the quiz videos it names. The page
 * defines the two functions the app calls into it (notifyGroupChanged, pushState) and shows what they carry; its
 * exam group is {@link #videoInit}, the argument the page hands to the app's videoInit. The videos are 4 KB of
 * filler (Robolectric's player does not decode). The ad slot of the page's in-page splash A ({@link #SPLASH_A}, the
 * testAName the page passes) is configured on {@link AdConfigRoutes} with a Baidu express feed ad, which the Baidu
 * stand-in fills once the global config gives Baidu its app id.
 */
public final class AnswerRoutes {

    public static final String PAGE = "/answer/index.html";
    /** The quiz videos: two questions, right and wrong feedback, the idle loop, the challenge's timeout. */
    public static final String[] VIDEOS = {"/answer/video/exam1.mp4", "/answer/video/exam2.mp4",
            "/answer/video/right.mp4", "/answer/video/wrong.mp4", "/answer/video/idle.mp4", "/answer/video/timeout.mp4"};
    /** The in-page splash A's name (its ad slot). */
    public static final String SPLASH_A = "answer_a";

    private static final String PAGE_HTML = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>答题</title>"
            + "</head><body><div id=\"exam\"></div><div id=\"state\"></div><script>"
            + "function notifyGroupChanged(d){document.getElementById('exam').textContent=d.exam.question;}"
            + "function pushState(d){document.getElementById('state').textContent=JSON.stringify(d);}"
            + "</script></body></html>";

    private AnswerRoutes() {
    }

    static void register() {
        BackendServer.route(PAGE, (BackendServer.RawHandler) request -> PAGE_HTML.getBytes(StandardCharsets.UTF_8));
        for (String video : VIDEOS) {
            BackendServer.route(video, (BackendServer.RawHandler) request -> filler(video));
        }
        AdConfigRoutes.set("position/" + SPLASH_A, "{\"stgId\":\"answer\",\"adPositionType\":3,\"configs\":"
                + "[{\"adId\":\"bd-answer-a\",\"adPlatform\":\"Baidu\",\"adType\":4,\"ecpm\":3.5}]}");
    }

    private static byte[] filler(String path) {
        byte[] bytes = new byte[4096];
        Arrays.fill(bytes, (byte) path.length());
        return bytes;
    }

    /**
     * The exam group the page sends with videoInit: two exams of two options (the first right), the feedback and
     * idle videos as the common addresses (g1s1 right, g2s1 wrong, g3 idle, g6 timeout); gameType 3 is the challenge mode,
     * whose ad comes after every right answer (answerAdInterval 1).
     */
    public static JSONObject videoInit(String baseUrl, int gameType) throws Exception {
        JSONArray exams = new JSONArray();
        String[][] questions = {{"1", "猫有几条腿？", "四条", "三条"}, {"2", "一年有几个月？", "十二个", "十个"}};
        for (String[] q : questions) {
            exams.put(new JSONObject().put("examId", Integer.parseInt(q[0])).put("question", q[1])
                    .put("playUrl", baseUrl + "answer/video/exam" + q[0] + ".mp4")
                    .put("answerVos", new JSONArray()
                            .put(new JSONObject().put("answerName", q[2]).put("correct", true))
                            .put(new JSONObject().put("answerName", q[3]).put("correct", false))));
        }
        JSONObject urls = new JSONObject().put("g1s1", baseUrl + "answer/video/right.mp4")
                .put("g2s1", baseUrl + "answer/video/wrong.mp4").put("g3", baseUrl + "answer/video/idle.mp4")
                .put("g6", baseUrl + "answer/video/timeout.mp4");
        return new JSONObject().put("active", true).put("gameType", gameType).put("answerTimeoutSec", 10)
                .put("answerAdInterval", 1)
                .put("answerExamTotal", 0).put("correctTotal", 0)
                .put("examGroupInfo", new JSONObject().put("exams", exams).put("commonUrls", urls));
    }
}
