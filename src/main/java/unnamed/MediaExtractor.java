/*
 * Declares the data shapes and operations of a media demuxer. Demuxer subclasses open tracks, seek
 * to a time and read frames, returning Track, Segment and Frame objects that carry durations, time
 * ranges and per-frame size, offset and timestamps. Classes nested in an interface are implicitly
 * public static, and all four are abstract, so each needs a concrete subclass.
 */
package unnamed;

import java.io.IOException;

public interface MediaExtractor {

    abstract class Segment {
        public static final int MODE_IDLE = 0;
        public static final int MODE_PLAY = 1;
        public static final int MODE_SEEK = 5;

        public long startTime = 0;
        public long endTime = 0;
    }

    abstract class Track {
        public long duration;
    }

    abstract class Frame {
        public static final int TYPE_VIDEO = 1;
        public static final int TYPE_AUDIO = 2;

        public long size;
        public long offset;
        public long pts;
        public long dts;
    }

    abstract class Demuxer {
        /**
         * The flags are 1, 2 and 4, distinct bits that can be OR-ed together; FLAG_NONE is 1, not
         * 0.
         */
        public static final int FLAG_NONE = 0x01;
        public static final int FLAG_PARTIAL = 0x01 << 0x01;
        public static final int FLAG_SYNC = 0x01 << 0x02;

        public int state;
        public int cursor;
        public int bufferSize;
        public boolean eof;
        public long position;
        public long bitrate;
        public int channels;
        public int sampleRate;
        public int timescale;

        public abstract Segment seekTo(long dts, int mode) throws IOException;

        public abstract Frame readFrame(long offset) throws IOException;

        public abstract Track openTrack(int trackType) throws IOException;
    }
}
