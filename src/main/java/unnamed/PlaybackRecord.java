/*
 * Holds one playback record of five fields; Lombok's @Data supplies accessors, equals and
 * hashCode, and a no-argument constructor is generated. The hand-written toString joins each
 * getter's value with separator strings from StringDecoder.decode. It also times the build and
 * prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import lombok.Data;
import lombok.NoArgsConstructor;

/*
 *
 * 播放记录实体类。
 */

@Data

@NoArgsConstructor

public class PlaybackRecord {
    private String name;
    private String label;
    private double weight;
    private String source;
    private long timestamp;

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getWeight()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTimestamp()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
