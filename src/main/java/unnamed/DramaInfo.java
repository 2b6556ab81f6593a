/*
 * Holds one drama entry (title, index and id) with its tube details, in a form fastjson can map.
 * copy builds a new DramaInfo with a fresh TubeInfo, field by field, so changing the copy's tube
 * leaves the original's untouched.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DramaInfo {
    public String title;             // 剧的名称

    public int index;                // 剧的索引

    public long dramaId;             // 剧的id

    public TubeInfo tube;            // 剧的信息

    /**
     * target and target.tube must both be non-null, or the reads throw NullPointerException.
     * dramaData and the tube's desc are not copied and stay null in the result.
     */
    public static DramaInfo copy(DramaInfo target) {
        DramaInfo dramaInfo = new DramaInfo();

        TubeInfo dramaItem = new TubeInfo();
        dramaInfo.title = target.title;
        dramaInfo.index = target.index;
        dramaInfo.dramaId = target.dramaId;

        TubeInfo targetItem = target.tube;
        dramaItem.authorId = targetItem.authorId;
        dramaItem.authorName = targetItem.authorName;
        dramaItem.tubeId = targetItem.tubeId;
        dramaItem.tubeName = targetItem.tubeName;
        dramaItem.episodeNumber = targetItem.episodeNumber;
        dramaItem.totalEpisodeCount = targetItem.totalEpisodeCount;
        dramaItem.playCount = targetItem.playCount;
        dramaItem.coverUrl = targetItem.coverUrl;
        dramaItem.isFinished = targetItem.isFinished;
        dramaItem.locked = targetItem.locked;
        dramaItem.freeEpisodeCount = targetItem.freeEpisodeCount;
        dramaItem.unlockEpisodeCount = targetItem.unlockEpisodeCount;
        dramaInfo.tube = dramaItem;
        return dramaInfo;
    }

    /**
     * fastjson maps this field to the JSON key ksDPDrama rather than to its own name.
     */
    @JSONField(name = "ksDPDrama")
    public Object dramaData;    // 剧数据

    public static class TubeInfo {

        @JSONField(name = "authorId")
        public String authorId;

        @JSONField(name = "authorName")
        public String authorName;

        @JSONField(name = "tubeId")
        public long tubeId;

        @JSONField(name = "tubeName")
        public String tubeName;

        @JSONField(name = "episodeNumber")
        public int episodeNumber;

        @JSONField(name = "totalEpisodeCount")
        public int totalEpisodeCount;

        @JSONField(name = "playCount")
        public long playCount;

        @JSONField(name = "coverUrl")
        public String coverUrl;

        @JSONField(name = "isFinished")
        public boolean isFinished;

        @JSONField(name = "locked")
        public boolean locked;

        @JSONField(name = "freeEpisodeCount")
        public int freeEpisodeCount;

        @JSONField(name = "unlockEpisodeCount")
        public int unlockEpisodeCount;

        @JSONField(name = "desc")
        public String desc;


    }
}
