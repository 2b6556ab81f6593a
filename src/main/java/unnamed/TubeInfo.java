/*
 * Holds one drama series' metadata as fastjson maps it, each field bound to an explicit JSON key;
 * the key isFinished fills the field finished. copy builds a field-by-field duplicate, and
 * toString joins every field, detailParam included, into one line of text.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class TubeInfo {

    /**
     * 作者ID
     */
    @JSONField(name = "authorId")
    public String authorId;

    /**
     * 作者名称
     */
    @JSONField(name = "authorName")
    public String authorName;

    /**
     * 剧集ID
     */
    @JSONField(name = "tubeId")
    public long tubeId;

    /**
     * 剧集名称
     */
    @JSONField(name = "tubeName")
    public String tubeName;

    /**
     * 集数
     */
    @JSONField(name = "totalEpisodeCount")
    public int totalEpisodeCount;

    /**
     * 播放量
     */
    @JSONField(name = "playCount")
    public long playCount;

    /**
     * 封面URL
     */
    @JSONField(name = "coverUrl")
    public String coverUrl;

    /**
     * 是否完结
     */
    @JSONField(name = "isFinished")
    public boolean finished;

    /**
     * 免费集数
     */
    @JSONField(name = "freeEpisodeCount")
    public int freeEpisodeCount;

    /**
     * 已解锁集数
     */
    @JSONField(name = "unlockEpisodeCount")
    public int unlockEpisodeCount;

    /**
     * Untyped value, holding whatever fastjson produces for the kSTubeDetailParam key; copy does
     * not carry it over.
     */
    @JSONField(name = "kSTubeDetailParam")
    public Object detailParam;

    /**
     * Dereferences tubeInfo directly, so a null argument throws NullPointerException. The ten
     * other fields are assigned one by one, and the string fields share references with the
     * source.
     */
    public static TubeInfo copy(TubeInfo tubeInfo) {
        TubeInfo tubeInfoCopy = new TubeInfo();

        tubeInfoCopy.authorId = tubeInfo.authorId;
        tubeInfoCopy.authorName = tubeInfo.authorName;
        tubeInfoCopy.tubeId = tubeInfo.tubeId;
        tubeInfoCopy.tubeName = tubeInfo.tubeName;
        tubeInfoCopy.totalEpisodeCount = tubeInfo.totalEpisodeCount;
        tubeInfoCopy.playCount = tubeInfo.playCount;
        tubeInfoCopy.coverUrl = tubeInfo.coverUrl;
        tubeInfoCopy.finished = tubeInfo.finished;
        tubeInfoCopy.freeEpisodeCount = tubeInfo.freeEpisodeCount;
        tubeInfoCopy.unlockEpisodeCount = tubeInfo.unlockEpisodeCount;

        // The returned copy has detailParam null, whatever the source held.
        return tubeInfoCopy;
    }

    @Override
    public String toString() {
        // Each field is preceded by a decoded label. String fields get a closing apostrophe after
        // the value, numbers and booleans do not, and a final '}' closes the text.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                authorId + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + authorName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + playCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + coverUrl + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + finished +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + freeEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + detailParam +
                '}';
    }
}
